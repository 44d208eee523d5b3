/*
 * Binds NewPayActivity's view fields to its layout and routes taps to onViewClicked. The tapped
 * views are the back button, the Alipay icon, the submit button and the two payment-method rows.
 * Each lookup is required, so a missing or wrongly typed view stops binding with an exception
 * naming the field. The clicked views are also kept in their own fields, so unbind can remove
 * their listeners after clearing the activity's references.
 */
package io.dcloud.haichuang.adapter.newmine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.haichuang.R;

public class NewPayActivity_ViewBinding implements Unbinder {
  private NewPayActivity target;

  /**
   * Each of these five fields keeps one clicked view so unbind can detach its listener.
   */
  private View view7f090319;

  private View view7f090846;

  private View view7f0906c4;

  private View view7f0903e1;

  private View view7f0903e4;

  public NewPayActivity_ViewBinding(NewPayActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public NewPayActivity_ViewBinding(final NewPayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    view7f090319 = view;
    // DebouncingOnClickListener filters rapid repeated taps before forwarding a tap to
    // onViewClicked, and every clickable view here forwards to that same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one call.
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    target.toolbarTitles = Utils.findRequiredViewAsType(source, R.id.toolbar_titles, "field 'toolbarTitles'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTest = Utils.findRequiredViewAsType(source, R.id.toolbar_right_test, "field 'toolbarRightTest'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.chZhifu = Utils.findRequiredViewAsType(source, R.id.ch_zhifu, "field 'chZhifu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.zhifubao, "field 'zhifubao' and method 'onViewClicked'");
    target.zhifubao = Utils.castView(view, R.id.zhifubao, "field 'zhifubao'", ImageView.class);
    view7f090846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view7f0906c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_wx, "field 'linWx' and method 'onViewClicked'");
    target.linWx = Utils.castView(view, R.id.lin_wx, "field 'linWx'", LinearLayout.class);
    view7f0903e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_zhi, "field 'linZhi' and method 'onViewClicked'");
    target.linZhi = Utils.castView(view, R.id.lin_zhi, "field 'linZhi'", LinearLayout.class);
    view7f0903e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewPayActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.index = null;
    target.toolbarTitles = null;
    target.toolbarTitle = null;
    target.toolbarRightTest = null;
    target.money = null;
    target.chZhifu = null;
    target.zhifubao = null;
    target.submit = null;
    target.linWx = null;
    target.linZhi = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that refer to the
    // activity.
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
    view7f090846.setOnClickListener(null);
    view7f090846 = null;
    view7f0906c4.setOnClickListener(null);
    view7f0906c4 = null;
    view7f0903e1.setOnClickListener(null);
    view7f0903e1 = null;
    view7f0903e4.setOnClickListener(null);
    view7f0903e4 = null;
  }
}
