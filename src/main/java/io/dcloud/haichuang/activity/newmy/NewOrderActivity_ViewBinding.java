/*
 * Wires the order screen's views: each field of the target activity is looked up in the source
 * view by id and cast to its type, and a required view that is missing fails through Utils. Back,
 * re_no and lin_pay get debounced listeners that pass the tapped view to onViewClicked. unbind
 * reverses all of it; a second call throws.
 */
package io.dcloud.haichuang.activity.newmy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.haichuang.R;

/**
 * Binds the order screen's views; back and the two tab headers route to onViewClicked.
 */
public class NewOrderActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null means the bindings were cleared.
   */
  private NewOrderActivity target;

  /**
   * Kept only so that unbind can take the listener off again.
   */
  private View imBackView;

  private View reNoView;

  private View linPayView;

  @UiThread
  public NewOrderActivity_ViewBinding(NewOrderActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewOrderActivity_ViewBinding(final NewOrderActivity target, View source) {
    this.target = target;

    View view;
    // The text names the field and the method for the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    imBackView = view;
    // The debounced listener passes on the tapped view, so onViewClicked learns which of the three
    // was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    target.toolbarTitles = Utils.findRequiredViewAsType(source, R.id.toolbar_titles, "field 'toolbarTitles'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTest = Utils.findRequiredViewAsType(source, R.id.toolbar_right_test, "field 'toolbarRightTest'", TextView.class);
    target.noPay = Utils.findRequiredViewAsType(source, R.id.no_pay, "field 'noPay'", TextView.class);
    // Plain View with no cast, unlike the typed lookups around it.
    target.noPayView = Utils.findRequiredView(source, R.id.no_pay_view, "field 'noPayView'");
    view = Utils.findRequiredView(source, R.id.re_no, "field 'reNo' and method 'onViewClicked'");
    target.reNo = Utils.castView(view, R.id.re_no, "field 'reNo'", RelativeLayout.class);
    reNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
    target.payView = Utils.findRequiredView(source, R.id.pay_view, "field 'payView'");
    // The third of the three views that route to onViewClicked.
    view = Utils.findRequiredView(source, R.id.lin_pay, "field 'linPay' and method 'onViewClicked'");
    target.linPay = Utils.castView(view, R.id.lin_pay, "field 'linPay'", LinearLayout.class);
    linPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager holding the order tab pages.
    target.questionPager = Utils.findRequiredViewAsType(source, R.id.question_pager, "field 'questionPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrderActivity target = this.target;
    // A second unbind fails here rather than clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding marks itself as released before it touches the fields.
    this.target = null;

    target.imBack = null;
    target.index = null;
    target.toolbarTitles = null;
    target.toolbarTitle = null;
    target.toolbarRightTest = null;
    target.noPay = null;
    target.noPayView = null;
    target.reNo = null;
    target.pay = null;
    target.payView = null;
    target.linPay = null;
    target.questionPager = null;

    // Removes the listeners so the views no longer hold the activity; each reference is then
    // dropped.
    imBackView.setOnClickListener(null);
    imBackView = null;
    reNoView.setOnClickListener(null);
    reNoView = null;
    linPayView.setOnClickListener(null);
    linPayView = null;
  }
}
