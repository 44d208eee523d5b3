/*
 * Wires WrongQuestionActivity's annotated views and back button to its layout, following the
 * pattern Butter Knife generates. The constructor finds and casts each id under source into the
 * activity's fields and puts a debouncing listener on im_back that calls the no-argument
 * onViewClicked. unbind nulls the fields, detaches that listener, and throws if it is called
 * again.
 */
package io.dcloud.haichuang.activity.bank;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.haichuang.R;

public class WrongQuestionActivity_ViewBinding implements Unbinder {
  private WrongQuestionActivity target;

  /**
   * Only the back button has a listener, so it is the one view kept for unbind to detach.
   */
  private View imBackViewRef;

  public WrongQuestionActivity_ViewBinding(WrongQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @SuppressWarnings("ConstantConditions")
  public WrongQuestionActivity_ViewBinding(final WrongQuestionActivity target, View source) {
    this.target = target;

    View view;
    // A missing im_back id fails here, and the field and method are named in the message.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    imBackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTest = Utils.findRequiredViewAsType(source, R.id.toolbar_right_test, "field 'toolbarRightTest'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.shoucang = Utils.findRequiredViewAsType(source, R.id.shoucang, "field 'shoucang'", TextView.class);
  }

  @Override
  public void unbind() {
    WrongQuestionActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.index = null;
    target.toolbarTitle = null;
    target.toolbarRightTest = null;
    target.recyclerView = null;
    target.img = null;
    target.shoucang = null;

    imBackViewRef.setOnClickListener(null);
    imBackViewRef = null;
  }
}
