/*
 * Looks up the fragment's four annotated views in the inflated layout and assigns them to its
 * fields, then clears them again on `unbind`. Butter Knife's `findRequiredViewAsType` throws if an
 * id is missing or the view has the wrong type.
 */
package io.dcloud.haichuang.fragment.bank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.haichuang.R;

public class PastExamFragment_ViewBinding implements Unbinder {

  private PastExamFragment target;

  public PastExamFragment_ViewBinding(PastExamFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.shoucang = Utils.findRequiredViewAsType(source, R.id.shoucang, "field 'shoucang'", TextView.class);
    target.classType = Utils.findRequiredViewAsType(source, R.id.class_type, "field 'classType'", TextView.class);
  }

  @Override
  public void unbind() {
    PastExamFragment target = this.target;
    // `unbind` works only once; a second call throws because `target` was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.img = null;
    target.shoucang = null;
    target.classType = null;
  }
}
