/*
 * Connects NewStuHaveBuyActivity's fields to views inside a root view and sends clicks on the back
 * and retry views to onViewClicked. It keeps those two clickable views in its own fields so that
 * unbind can remove their listeners after clearing every bound field. The one-argument constructor
 * uses the window's decor view, so it needs the content view to be set first.
 */
package io.dcloud.haichuang.activity.newcourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.view.MultiLineChooseLayout;

public class NewStuHaveBuyActivity_ViewBinding implements Unbinder {
  private NewStuHaveBuyActivity target;

  /**
   * Kept only so unbind can detach the back view's listener; the next field does the same for the
   * retry view.
   */
  private View view7f090319;

  private View view7f0905e6;

  public NewStuHaveBuyActivity_ViewBinding(NewStuHaveBuyActivity target) {
    // Looks up views from the whole window, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public NewStuHaveBuyActivity_ViewBinding(final NewStuHaveBuyActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is missing or the view has the wrong type, so
    // a layout change breaks binding at once instead of leaving a null field.
    target.mDong = Utils.findRequiredViewAsType(source, R.id.dong, "field 'mDong'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    view7f090319 = view;
    // ButterKnife's debouncing listener drops a further click that arrives before the current one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.imgNet = Utils.findRequiredViewAsType(source, R.id.img_net, "field 'imgNet'", ImageView.class);
    target.textOne = Utils.findRequiredViewAsType(source, R.id.text_one, "field 'textOne'", TextView.class);
    target.textTwo = Utils.findRequiredViewAsType(source, R.id.text_two, "field 'textTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'onViewClicked'");
    target.retry = Utils.castView(view, R.id.retry, "field 'retry'", TextView.class);
    view7f0905e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.netLin = Utils.findRequiredViewAsType(source, R.id.net_lin, "field 'netLin'", LinearLayout.class);
    target.floow = Utils.findRequiredViewAsType(source, R.id.floow, "field 'floow'", MultiLineChooseLayout.class);
  }

  @Override
  public void unbind() {
    NewStuHaveBuyActivity target = this.target;
    // A second unbind is rejected, and target is cleared before the fields so this check catches
    // repeats.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what lets NewStuHaveBuyActivity.onFaile detect, through textOne, that
    // its views are gone.
    target.mDong = null;
    target.imBack = null;
    target.toolbarTitle = null;
    target.imgNet = null;
    target.textOne = null;
    target.textTwo = null;
    target.retry = null;
    target.netLin = null;
    target.floow = null;

    // Removes the listeners, whose anonymous classes hold the activity.
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
    view7f0905e6.setOnClickListener(null);
    view7f0905e6 = null;
  }
}
