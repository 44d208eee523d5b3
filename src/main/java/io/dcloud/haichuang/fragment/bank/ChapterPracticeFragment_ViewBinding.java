/*
 * Connects the three view fields of ChapterPracticeFragment to views in the inflated layout, and
 * clears them again on unbind.
 */
package io.dcloud.haichuang.fragment.bank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.haichuang.R;

public class ChapterPracticeFragment_ViewBinding implements Unbinder {
  private ChapterPracticeFragment target;

  public ChapterPracticeFragment_ViewBinding(ChapterPracticeFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.classType = Utils.findRequiredViewAsType(source, R.id.class_type, "field 'classType'", TextView.class);
    target.li = Utils.findRequiredViewAsType(source, R.id.li, "field 'li'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChapterPracticeFragment target = this.target;
    // unbind may run once per binding; a second call throws because target was already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.classType = null;
    target.li = null;
  }
}
