/*
 * Connects the views of the CheckParsingActivity layout to the activity's fields and sends taps on
 * the back button and the title to onViewClicked. Each required id is found under the root view
 * and cast to the field's widget type. The two clickable views are also kept here so their
 * listeners can be removed later. unbind nulls every field it set, detaches both listeners, and
 * throws if it runs a second time.
 */
package io.dcloud.haichuang.activity.bank;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.haichuang.R;

public class CheckParsingActivity_ViewBinding implements Unbinder {
  private CheckParsingActivity target;

  private View imBackView;

  private View toolbarTitleView;

  @UiThread
  public CheckParsingActivity_ViewBinding(CheckParsingActivity target) {
    // Starting from the decor view means ids anywhere in the activity window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckParsingActivity_ViewBinding(final CheckParsingActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, ButterKnife's Utils throws, and this text names the field and the click
    // method that need it.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    imBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle' and method 'onViewClicked'");
    target.toolbarTitle = Utils.castView(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    toolbarTitleView = view;
    // Both clickable views share the one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarRightTest = Utils.findRequiredViewAsType(source, R.id.toolbar_right_test, "field 'toolbarRightTest'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.current = Utils.findRequiredViewAsType(source, R.id.current, "field 'current'", TextView.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckParsingActivity target = this.target;
    // target becomes null only after an earlier unbind, so this marks a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.index = null;
    target.toolbarTitle = null;
    target.toolbarRightTest = null;
    target.vp = null;
    target.current = null;
    target.all = null;

    imBackView.setOnClickListener(null);
    imBackView = null;
    toolbarTitleView.setOnClickListener(null);
    toolbarTitleView = null;
  }
}
