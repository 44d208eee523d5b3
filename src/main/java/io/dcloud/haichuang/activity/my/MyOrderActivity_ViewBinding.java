/*
 * Connects MyOrderActivity to its layout. Each view is looked up by ID under a root view, cast to
 * its field's type and stored in the activity. The back button and toolbar title get debounced
 * click listeners, and both forward to onViewClicked. unbind nulls the fields and detaches both
 * listeners, and it throws if called again after the first time.
 */
package io.dcloud.haichuang.activity.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import io.dcloud.haichuang.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  private View imBackView;

  private View toolbarTitleView;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // The decor view serves as the lookup root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required: a missing ID, or a view of another type, makes binding fail
    // with an exception.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.questionPager = Utils.findRequiredViewAsType(source, R.id.question_pager, "field 'questionPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    imBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle' and method 'onViewClicked'");
    target.toolbarTitle = Utils.castView(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    toolbarTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarRightTest = Utils.findRequiredViewAsType(source, R.id.toolbar_right_test, "field 'toolbarRightTest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.questionPager = null;
    target.imBack = null;
    target.toolbarTitle = null;
    target.toolbarRightTest = null;

    // The listeners are detached through the saved view references, because the activity's fields
    // were nulled just above.
    imBackView.setOnClickListener(null);
    imBackView = null;
    toolbarTitleView.setOnClickListener(null);
    toolbarTitleView = null;
  }
}
