/*
 * Binds NewCourseRecordActivity's views to its fields and sends clicks on the two tabs and the
 * back icon to its onViewClicked. It keeps those three views so unbind can remove their listeners.
 * Lookups are strict: any missing id or wrong view class throws while the constructor runs. unbind
 * clears every field, detaches the listeners, and throws if called again. retry is bound only as a
 * field here; the activity attaches its click handling itself.
 */
package io.dcloud.haichuang.activity.newcourse;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.haichuang.R;

public class NewCourseRecordActivity_ViewBinding implements Unbinder {

  /**
   * Activity being bound; cleared to null by unbind to mark the binding as spent.
   */
  private NewCourseRecordActivity target;

  /**
   * Kept for unbind, which clears the tv_zhaosheng listener; the next two fields do the same for
   * tv_xiaozu and iv_back.
   */
  private View view2131298270;

  private View view2131298267;

  private View view2131297126;

  /**
   * Searches from the decor view, so ids anywhere in the activity window resolve.
   */
  public NewCourseRecordActivity_ViewBinding(NewCourseRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewCourseRecordActivity_ViewBinding(final NewCourseRecordActivity target, View source) {
    this.target = target;

    View view;
    // Click-bound views are found untyped and cast to the declared field type. The same instance
    // is stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_zhaosheng, "field 'tv_zhaosheng' and method 'onViewClicked'");
    target.tv_zhaosheng = Utils.castView(view, R.id.tv_zhaosheng, "field 'tv_zhaosheng'", TextView.class);
    view2131298270 = view;
    // All three listeners forward to the single onViewClicked, which branches on the clicked
    // view's id. The debouncing base class drops a click that arrives too soon after the previous
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiaozu, "field 'tv_xiaozu' and method 'onViewClicked'");
    target.tv_xiaozu = Utils.castView(view, R.id.tv_xiaozu, "field 'tv_xiaozu'", TextView.class);
    view2131298267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain fields are resolved with findRequiredViewAsType, which also checks the class; for
    // example, ll must be a LinearLayout here.
    target.rankMain = Utils.findRequiredViewAsType(source, R.id.rank_main, "field 'rankMain'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.eoDay = Utils.findRequiredViewAsType(source, R.id.eo_day, "field 'eoDay'", TextView.class);
    target.courseMinute = Utils.findRequiredViewAsType(source, R.id.course_minute, "field 'courseMinute'", LinearLayout.class);
    target.dayCo = Utils.findRequiredViewAsType(source, R.id.day_co, "field 'dayCo'", TextView.class);
    target.courseDay = Utils.findRequiredViewAsType(source, R.id.course_day, "field 'courseDay'", LinearLayout.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.courseAddupMinute = Utils.findRequiredViewAsType(source, R.id.course_addup_minute, "field 'courseAddupMinute'", LinearLayout.class);
    target.courseTopline = Utils.findRequiredViewAsType(source, R.id.course_topline, "field 'courseTopline'", LinearLayout.class);
    target.courseZhu = Utils.findRequiredViewAsType(source, R.id.course_zhu, "field 'courseZhu'", TextView.class);
    target.courseTimeRl = Utils.findRequiredViewAsType(source, R.id.course_time_rl, "field 'courseTimeRl'", RelativeLayout.class);
    target.courseToplineToptext = Utils.findRequiredViewAsType(source, R.id.course_topline_toptext, "field 'courseToplineToptext'", TextView.class);
    target.courseToplineButtontext = Utils.findRequiredViewAsType(source, R.id.course_topline_buttontext, "field 'courseToplineButtontext'", TextView.class);
    target.courseToprl = Utils.findRequiredViewAsType(source, R.id.course_toprl, "field 'courseToprl'", RelativeLayout.class);
    target.reTab = Utils.findRequiredViewAsType(source, R.id.re_tab, "field 'reTab'", RelativeLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.imgNet = Utils.findRequiredViewAsType(source, R.id.img_net, "field 'imgNet'", ImageView.class);
    target.textOne = Utils.findRequiredViewAsType(source, R.id.text_one, "field 'textOne'", TextView.class);
    target.textTwo = Utils.findRequiredViewAsType(source, R.id.text_two, "field 'textTwo'", TextView.class);
    // retry gets no listener from this binding; NewCourseRecordActivity.initData attaches its own.
    target.retry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'retry'", TextView.class);
    target.netLin = Utils.findRequiredViewAsType(source, R.id.net_lin, "field 'netLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewCourseRecordActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, marking the binding spent before any field is touched.
    this.target = null;

    target.tv_zhaosheng = null;
    target.tv_xiaozu = null;
    target.rankMain = null;
    target.ivBack = null;
    target.eoDay = null;
    target.courseMinute = null;
    target.dayCo = null;
    target.courseDay = null;
    target.count = null;
    target.courseAddupMinute = null;
    target.courseTopline = null;
    target.courseZhu = null;
    target.courseTimeRl = null;
    target.courseToplineToptext = null;
    target.courseToplineButtontext = null;
    target.courseToprl = null;
    target.reTab = null;
    target.ll = null;
    target.imgNet = null;
    target.textOne = null;
    target.textTwo = null;
    target.retry = null;
    target.netLin = null;

    // Listener removal comes last and relies on the held views, since the target's fields are
    // already null at this point.
    view2131298270.setOnClickListener(null);
    view2131298270 = null;
    view2131298267.setOnClickListener(null);
    view2131298267 = null;
    view2131297126.setOnClickListener(null);
    view2131297126 = null;
  }
}
