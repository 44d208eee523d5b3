/*
 * Connects an AboutActivity to the views of its layout. The constructor looks up each required
 * view by id and assigns it to the activity's fields. Clicks on the back button, the re row and
 * the reYinsi row all go to the activity's one onViewClicked(View) handler. Those three clickable
 * views are also kept here so that unbind can remove their listeners after it clears the
 * activity's fields. unbind can succeed only once.
 */
package io.dcloud.haichuang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.haichuang.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View imBackView;

  private View reView;

  private View reYinsiView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set
   * before this constructor runs.
   */
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field, if its id is missing from the layout or has the wrong
   * type. A layout change that drops any of these ids therefore breaks construction.
   */
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    imBackView = view;
    // The clicked view is passed through, so onViewClicked must tell the three rows apart by the
    // view's id. The debouncing base class filters out rapid repeated clicks.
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
    target.loginHead = Utils.findRequiredViewAsType(source, R.id.login_head, "field 'loginHead'", ImageView.class);
    target.yuxue = Utils.findRequiredViewAsType(source, R.id.yuxue, "field 'yuxue'", TextView.class);
    target.jiancha = Utils.findRequiredViewAsType(source, R.id.jiancha, "field 'jiancha'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re, "field 're' and method 'onViewClicked'");
    target.re = Utils.castView(view, R.id.re, "field 're'", RelativeLayout.class);
    reView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yinsi = Utils.findRequiredViewAsType(source, R.id.yinsi, "field 'yinsi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_yinsi, "field 'reYinsi' and method 'onViewClicked'");
    target.reYinsi = Utils.castView(view, R.id.re_yinsi, "field 'reYinsi'", RelativeLayout.class);
    reYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // target is nulled before anything else, so a second unbind call fails here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.index = null;
    target.toolbarTitles = null;
    target.toolbarTitle = null;
    target.toolbarRightTest = null;
    target.loginHead = null;
    target.yuxue = null;
    target.jiancha = null;
    target.re = null;
    target.yinsi = null;
    target.reYinsi = null;

    // Removing the listeners stops these views from keeping anonymous listeners that reference the
    // unbound activity.
    imBackView.setOnClickListener(null);
    imBackView = null;
    reView.setOnClickListener(null);
    reView = null;
    reYinsiView.setOnClickListener(null);
    reYinsiView = null;
  }
}
