/*
 * Binds sixteen views of a NewDownloadCourseListActivity by resource id, and gives five of them
 * click listeners that all call the activity's onViewClicked. Those five views are also stored in
 * this object, so unbind can detach their listeners after it has nulled the activity's fields. The
 * one-argument constructor searches from the window decor view. Unbind may run once; a second call
 * throws because the target has already been cleared.
 */
package io.dcloud.haichuang.activity.newcourse;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import io.dcloud.haichuang.R;

public class NewDownloadCourseListActivity_ViewBinding implements Unbinder {
  private NewDownloadCourseListActivity target;

  /**
   * Holds the five clickable views so unbind can remove their listeners; each anonymous listener
   * keeps a reference to the final target.
   */
  private View view7f090319;

  private View view7f090728;

  private View view7f090146;

  private View view7f090145;

  private View view7f090098;

  /**
   * Searches the whole window through its decor view and hands off to the constructor that does
   * the binding.
   */
  public NewDownloadCourseListActivity_ViewBinding(NewDownloadCourseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewDownloadCourseListActivity_ViewBinding(final NewDownloadCourseListActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first so it can be cast into the field,
    // kept for unbind, and given a listener.
    View view;
    // The error text names both the field and the method, because this view is needed for the
    // click binding as well as the field.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    view7f090319 = view;
    // Butter Knife's debouncing listener drops a rapid repeat click, so a double tap does not run
    // the handler twice; the view is passed through so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that take no clicks are bound with a single typed lookup and are not kept here.
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    target.toolbarTitles = Utils.findRequiredViewAsType(source, R.id.toolbar_titles, "field 'toolbarTitles'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_test, "field 'toolbarRightTest' and method 'onViewClicked'");
    target.toolbarRightTest = Utils.castView(view, R.id.toolbar_right_test, "field 'toolbarRightTest'", TextView.class);
    view7f090728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.collectCourseListRecyclerView = Utils.findRequiredViewAsType(source, R.id.collect_course_list_recycler_view, "field 'collectCourseListRecyclerView'", RecyclerView.class);
    target.collectCourseListFoot = Utils.findRequiredViewAsType(source, R.id.collect_course_list_foot, "field 'collectCourseListFoot'", ClassicsFooter.class);
    target.collectCourseListRefreshLayout = Utils.findRequiredViewAsType(source, R.id.collect_course_list_refreshLayout, "field 'collectCourseListRefreshLayout'", SmartRefreshLayout.class);
    target.collectCourseListFragment = Utils.findRequiredViewAsType(source, R.id.collect_course_list_fragment, "field 'collectCourseListFragment'", FrameLayout.class);
    // The select-all label and the delete text below are wired the same way as the toolbar views,
    // so all five clicks end up in one handler.
    view = Utils.findRequiredView(source, R.id.collect_course_list_rl_text, "field 'collectCourseListRlText' and method 'onViewClicked'");
    target.collectCourseListRlText = Utils.castView(view, R.id.collect_course_list_rl_text, "field 'collectCourseListRlText'", TextView.class);
    view7f090146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_course_list_rl_alltext, "field 'collectCourseListRlAlltext' and method 'onViewClicked'");
    target.collectCourseListRlAlltext = Utils.castView(view, R.id.collect_course_list_rl_alltext, "field 'collectCourseListRlAlltext'", TextView.class);
    view7f090145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.collectCourseListRl = Utils.findRequiredViewAsType(source, R.id.collect_course_list_rl, "field 'collectCourseListRl'", RelativeLayout.class);
    target.alreadyDownloadImg = Utils.findRequiredViewAsType(source, R.id.already_download_img, "field 'alreadyDownloadImg'", ImageView.class);
    target.alreadyDownloadEmptyText = Utils.findRequiredViewAsType(source, R.id.already_download_empty_text, "field 'alreadyDownloadEmptyText'", TextView.class);
    // The empty-state button is the last clickable view; its click takes the user to the home
    // screen.
    view = Utils.findRequiredView(source, R.id.already_download_empty_btn, "field 'alreadyDownloadEmptyBtn' and method 'onViewClicked'");
    target.alreadyDownloadEmptyBtn = Utils.castView(view, R.id.already_download_empty_btn, "field 'alreadyDownloadEmptyBtn'", TextView.class);
    view7f090098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.alreadyDownloadRl = Utils.findRequiredViewAsType(source, R.id.already_download_rl, "field 'alreadyDownloadRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewDownloadCourseListActivity target = this.target;
    // Reaching here with a null target means unbind already ran; failing loudly stops listeners
    // being cleared on views whose fields are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.alreadyDownloadImg = null;
    target.alreadyDownloadEmptyText = null;
    target.alreadyDownloadEmptyBtn = null;
    target.alreadyDownloadRl = null;

    // Removing each listener ends the link from the view back to the activity through the
    // listener, and then the stored views are dropped as well.
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
    view7f090728.setOnClickListener(null);
    view7f090728 = null;
    view7f090146.setOnClickListener(null);
    view7f090146 = null;
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
  }
}
