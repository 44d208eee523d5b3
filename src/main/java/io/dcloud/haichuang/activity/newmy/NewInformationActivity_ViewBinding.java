/*
 * Binds NewInformationActivity's fields to views in its layout and forwards clicks on the back,
 * close, open and retry views to the activity's onViewClicked. All lookups run against a given
 * source view, or against the window's decor view when only the activity is passed. unbind clears
 * every bound field and removes the four click listeners, and it throws if it is called a second
 * time.
 */
package io.dcloud.haichuang.activity.newmy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import io.dcloud.haichuang.R;

public class NewInformationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings have been cleared.
   */
  private NewInformationActivity target;

  /**
   * Remembered so that unbind can detach the back view's click listener.
   */
  private View view7f090319;

  /**
   * Remembered so that unbind can detach the close view's click listener.
   */
  private View view7f090342;

  /**
   * Remembered so that unbind can detach the open view's click listener.
   */
  private View view7f0904ea;

  /**
   * Remembered so that unbind can detach the retry view's click listener.
   */
  private View view7f0905e6;

  @UiThread
  public NewInformationActivity_ViewBinding(NewInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewInformationActivity_ViewBinding(final NewInformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    view7f090319 = view;
    // DebouncingOnClickListener drops rapid repeat clicks and hands the clicked view on, and
    // onViewClicked then switches on its id.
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
    target.collectCourseRecyclerView = Utils.findRequiredViewAsType(source, R.id.collect_course_recycler_view, "field 'collectCourseRecyclerView'", RecyclerView.class);
    target.collectCourseFoot = Utils.findRequiredViewAsType(source, R.id.collect_course_foot, "field 'collectCourseFoot'", ClassicsFooter.class);
    target.collectCourseRefreshLayout = Utils.findRequiredViewAsType(source, R.id.collect_course_refreshLayout, "field 'collectCourseRefreshLayout'", SmartRefreshLayout.class);
    target.collectCourseFragment = Utils.findRequiredViewAsType(source, R.id.collect_course_fragment, "field 'collectCourseFragment'", RelativeLayout.class);
    // Views that are both fields and click targets are found first and then cast. Views bound only
    // as fields use findRequiredViewAsType instead.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view7f090342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open, "field 'open' and method 'onViewClicked'");
    target.open = Utils.castView(view, R.id.open, "field 'open'", TextView.class);
    view7f0904ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner container is bound only as a field. The activity hides it through this reference
    // from onViewClicked and onResume.
    target.reNoti = Utils.findRequiredViewAsType(source, R.id.re_noti, "field 'reNoti'", RelativeLayout.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    NewInformationActivity target = this.target;
    // Throws on a repeated call, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, the activity's textOne == null checks make late presenter
    // callbacks return early.
    target.imBack = null;
    target.index = null;
    target.toolbarTitles = null;
    target.toolbarTitle = null;
    target.toolbarRightTest = null;
    target.collectCourseRecyclerView = null;
    target.collectCourseFoot = null;
    target.collectCourseRefreshLayout = null;
    target.collectCourseFragment = null;
    target.imgClose = null;
    target.open = null;
    target.reNoti = null;
    target.imgNet = null;
    target.textOne = null;
    target.textTwo = null;
    target.retry = null;
    target.netLin = null;

    // Removing the listeners stops any later click from calling onViewClicked on the released
    // activity.
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
    view7f090342.setOnClickListener(null);
    view7f090342 = null;
    view7f0904ea.setOnClickListener(null);
    view7f0904ea = null;
    view7f0905e6.setOnClickListener(null);
    view7f0905e6 = null;
  }
}
