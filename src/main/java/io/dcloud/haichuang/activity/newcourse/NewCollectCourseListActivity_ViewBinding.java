/*
 * Binds the views of a collected-course list screen to the fields of its activity and sends taps
 * on six of them to one shared onViewClicked handler. The two-argument constructor finds each view
 * by resource id under a root view, casts it to the field's type and stores it on the target. The
 * one-argument constructor uses the activity window's decor view as that root. Views that take
 * clicks are also kept in private fields, so unbind can later detach their listeners. unbind may
 * run only once: it nulls each bound field on the activity, then clears the six listeners.
 */
package io.dcloud.haichuang.activity.newcourse;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import io.dcloud.haichuang.R;

public class NewCollectCourseListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null here means the bindings have already been cleared.
   */
  private NewCollectCourseListActivity target;

  /**
   * Each click field keeps the exact view that got a listener, so unbind can still reach it after
   * the activity's own fields are nulled.
   */
  private View imBackClick;
  private View toolbarRightTestClick;
  private View collectCourseListRlTextClick;
  private View collectCourseListRlAlltextClick;
  private View collectCourseListRlClick;
  private View retryClick;

  public NewCollectCourseListActivity_ViewBinding(NewCollectCourseListActivity target) {
    // The decor view spans the whole window, so lookups search the full content hierarchy; the
    // activity's content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public NewCollectCourseListActivity_ViewBinding(final NewCollectCourseListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source; the description string names
    // both the field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    imBackClick = view;
    // The debouncing listener drops rapid repeat taps; it captures the final constructor
    // parameter, not this.target, so taps still reach the activity until unbind removes the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views share this handler, so onViewClicked has to tell them apart by
        // the id of v.
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step and throws if the view is
    // missing or of another class.
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    target.toolbarTitles = Utils.findRequiredViewAsType(source, R.id.toolbar_titles, "field 'toolbarTitles'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_test, "field 'toolbarRightTest' and method 'onViewClicked'");
    target.toolbarRightTest = Utils.castView(view, R.id.toolbar_right_test, "field 'toolbarRightTest'", TextView.class);
    toolbarRightTestClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list, footer, refresh layout and container are bound without listeners; the activity
    // drives them itself.
    target.collectCourseListRecyclerView = Utils.findRequiredViewAsType(source, R.id.collect_course_list_recycler_view, "field 'collectCourseListRecyclerView'", RecyclerView.class);
    target.collectCourseListFoot = Utils.findRequiredViewAsType(source, R.id.collect_course_list_foot, "field 'collectCourseListFoot'", ClassicsFooter.class);
    target.collectCourseListRefreshLayout = Utils.findRequiredViewAsType(source, R.id.collect_course_list_refreshLayout, "field 'collectCourseListRefreshLayout'", SmartRefreshLayout.class);
    target.collectCourseListFragment = Utils.findRequiredViewAsType(source, R.id.collect_course_list_fragment, "field 'collectCourseListFragment'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.collect_course_list_rl_text, "field 'collectCourseListRlText' and method 'onViewClicked'");
    target.collectCourseListRlText = Utils.castView(view, R.id.collect_course_list_rl_text, "field 'collectCourseListRlText'", TextView.class);
    collectCourseListRlTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_course_list_rl_alltext, "field 'collectCourseListRlAlltext' and method 'onViewClicked'");
    target.collectCourseListRlAlltext = Utils.castView(view, R.id.collect_course_list_rl_alltext, "field 'collectCourseListRlAlltext'", TextView.class);
    collectCourseListRlAlltextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_course_list_rl, "field 'collectCourseListRl' and method 'onViewClicked'");
    target.collectCourseListRl = Utils.castView(view, R.id.collect_course_list_rl, "field 'collectCourseListRl'", RelativeLayout.class);
    collectCourseListRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgNet = Utils.findRequiredViewAsType(source, R.id.img_net, "field 'imgNet'", ImageView.class);
    target.textOne = Utils.findRequiredViewAsType(source, R.id.text_one, "field 'textOne'", TextView.class);
    target.textTwo = Utils.findRequiredViewAsType(source, R.id.text_two, "field 'textTwo'", TextView.class);
    // The retry view's clicks go to the same handler as the others.
    view = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'onViewClicked'");
    target.retry = Utils.castView(view, R.id.retry, "field 'retry'", TextView.class);
    retryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.netLin = Utils.findRequiredViewAsType(source, R.id.net_lin, "field 'netLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewCollectCourseListActivity target = this.target;
    // A second unbind, for example from two teardown paths, fails here instead of touching views
    // that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so the guard above holds even if a later
    // step throws.
    this.target = null;

    target.imBack = null;
    target.index = null;
    target.toolbarTitles = null;
    target.toolbarTitle = null;
    target.toolbarRightTest = null;
    target.collectCourseListRecyclerView = null;
    target.collectCourseListFoot = null;
    target.collectCourseListRefreshLayout = null;
    target.collectCourseListFragment = null;
    target.collectCourseListRlText = null;
    target.collectCourseListRlAlltext = null;
    target.collectCourseListRl = null;
    target.imgNet = null;
    target.textOne = null;
    target.textTwo = null;
    target.retry = null;
    target.netLin = null;

    // Removing each listener drops the reference that its captured target keeps to the activity;
    // the view reference is then released too.
    imBackClick.setOnClickListener(null);
    imBackClick = null;
    toolbarRightTestClick.setOnClickListener(null);
    toolbarRightTestClick = null;
    collectCourseListRlTextClick.setOnClickListener(null);
    collectCourseListRlTextClick = null;
    collectCourseListRlAlltextClick.setOnClickListener(null);
    collectCourseListRlAlltextClick = null;
    collectCourseListRlClick.setOnClickListener(null);
    collectCourseListRlClick = null;
    retryClick.setOnClickListener(null);
    retryClick = null;
  }
}
