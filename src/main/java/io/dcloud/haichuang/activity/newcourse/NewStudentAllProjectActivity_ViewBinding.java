/*
 * Connects NewStudentAllProjectActivity's fields to views inside a root view and sends clicks on
 * the back view to the activity's no-argument onViewClicked. The retry view is bound only as a
 * field, without a click handler. unbind clears every bound field and removes the back view's
 * listener, and it can run only once.
 */
package io.dcloud.haichuang.activity.newcourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.haichuang.R;

public class NewStudentAllProjectActivity_ViewBinding implements Unbinder {
  private NewStudentAllProjectActivity target;

  /**
   * Kept only so unbind can detach the back view's listener.
   */
  private View view7f090319;

  public NewStudentAllProjectActivity_ViewBinding(NewStudentAllProjectActivity target) {
    // Looks up views from the whole window, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public NewStudentAllProjectActivity_ViewBinding(final NewStudentAllProjectActivity target,
      View source) {
    this.target = target;

    View view;
    target.mDong = Utils.findRequiredViewAsType(source, R.id.dong, "field 'mDong'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Utils.findRequiredView throws if the id is absent, so a missing back view breaks binding
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    view7f090319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.imgNet = Utils.findRequiredViewAsType(source, R.id.img_net, "field 'imgNet'", ImageView.class);
    target.textOne = Utils.findRequiredViewAsType(source, R.id.text_one, "field 'textOne'", TextView.class);
    target.textTwo = Utils.findRequiredViewAsType(source, R.id.text_two, "field 'textTwo'", TextView.class);
    // Bound without a listener, so tapping retry here does nothing.
    target.retry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'retry'", TextView.class);
    target.netLin = Utils.findRequiredViewAsType(source, R.id.net_lin, "field 'netLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewStudentAllProjectActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDong = null;
    target.mRecyclerView = null;
    target.imBack = null;
    target.toolbarTitle = null;
    target.imgNet = null;
    target.textOne = null;
    target.textTwo = null;
    target.retry = null;
    target.netLin = null;

    // Removes the listener so the view no longer refers to the activity through the anonymous
    // class.
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
  }
}
