/*
 * Binds BankDeatilActivity's views with Butter Knife. Each required id is found in the source view
 * and assigned to the activity field. im_back and toolbar_title get debounced listeners that call
 * onViewClicked. unbind nulls those fields, detaches both listeners, and throws if called a second
 * time.
 */
package io.dcloud.haichuang.activity.bank;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import io.dcloud.haichuang.R;

public class BankDeatilActivity_ViewBinding implements Unbinder {
  private BankDeatilActivity target;

  private View view6a9;

  private View view2a9;

  /**
   * Searches the window's decor view, so the layout must be set before binding.
   */
  public BankDeatilActivity_ViewBinding(BankDeatilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankDeatilActivity_ViewBinding(final BankDeatilActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws, and the text names the field and method for the error message.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    view6a9 = view;
    // Debouncing drops a click that comes while an earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title view is both a field and a click target, so it is found once and then cast instead
    // of going through findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle' and method 'onViewClicked'");
    target.toolbarTitle = Utils.castView(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view2a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarRightTest = Utils.findRequiredViewAsType(source, R.id.toolbar_right_test, "field 'toolbarRightTest'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BankDeatilActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeat unbind fail at the null check.
    this.target = null;

    target.imBack = null;
    target.toolbarTitle = null;
    target.toolbarRightTest = null;
    target.rlToolbar = null;
    target.tab = null;
    target.pager = null;

    // Both stored views lose their listeners so that they no longer reach the activity.
    view6a9.setOnClickListener(null);
    view6a9 = null;
    view2a9.setOnClickListener(null);
    view2a9 = null;
  }
}
