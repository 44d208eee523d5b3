/*
 * Binds AnswerSheetActivity's views with Butter Knife. The constructor looks up each required id
 * in the source view and stores it in the matching activity field. It also gives im_back, li_no_do
 * and li_do debounced click listeners that forward to onViewClicked. unbind reverses this by
 * nulling every field and detaching the three listeners, and it may run only once.
 */
package io.dcloud.haichuang.activity.bank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.haichuang.R;

public class AnswerSheetActivity_ViewBinding implements Unbinder {
  private AnswerSheetActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View view6a9;

  private View view9bf;

  private View viewbf5;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   */
  public AnswerSheetActivity_ViewBinding(AnswerSheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnswerSheetActivity_ViewBinding(final AnswerSheetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    view6a9 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType both finds and casts, failing if the view has another type.
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTest = Utils.findRequiredViewAsType(source, R.id.toolbar_right_test, "field 'toolbarRightTest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.li_no_do, "field 'liNoDo' and method 'onViewClicked'");
    target.liNoDo = Utils.castView(view, R.id.li_no_do, "field 'liNoDo'", LinearLayout.class);
    view9bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_do, "field 'liDo' and method 'onViewClicked'");
    target.liDo = Utils.castView(view, R.id.li_do, "field 'liDo'", LinearLayout.class);
    viewbf5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.danRecy = Utils.findRequiredViewAsType(source, R.id.report_gv, "field 'danRecy'", RecyclerView.class);
    target.moreRecy = Utils.findRequiredViewAsType(source, R.id.more_recy, "field 'moreRecy'", RecyclerView.class);
    target.peiRecy = Utils.findRequiredViewAsType(source, R.id.pei_recy, "field 'peiRecy'", RecyclerView.class);
    target.duoTest = Utils.findRequiredViewAsType(source, R.id.duo_test, "field 'duoTest'", TextView.class);
    target.peiText = Utils.findRequiredViewAsType(source, R.id.pei_text, "field 'peiText'", TextView.class);
    target.panText = Utils.findRequiredViewAsType(source, R.id.pan_text, "field 'panText'", TextView.class);
    target.panRecy = Utils.findRequiredViewAsType(source, R.id.pan_recy, "field 'panRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AnswerSheetActivity target = this.target;
    // A second call throws, since the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind stops at the null check above.
    this.target = null;

    target.imBack = null;
    target.index = null;
    target.toolbarTitle = null;
    target.toolbarRightTest = null;
    target.liNoDo = null;
    target.liDo = null;
    target.danRecy = null;
    target.moreRecy = null;
    target.peiRecy = null;
    target.duoTest = null;
    target.peiText = null;
    target.panText = null;
    target.panRecy = null;

    // Listeners are removed so that the views stop calling back into the finished activity.
    view6a9.setOnClickListener(null);
    view6a9 = null;
    view9bf.setOnClickListener(null);
    view9bf = null;
    viewbf5.setOnClickListener(null);
    viewbf5 = null;
  }
}
