/*
 * Looks up eight views of a NewDownloadCourseActivity by resource id and writes them into its
 * fields, then clears those fields on unbind. The one-argument constructor searches from the
 * activity's window decor view and hands off to the two-argument constructor, which does all the
 * lookups. Each lookup is a required one, so a missing id or a view of the wrong type fails right
 * away during binding. Unbind works only once, because it nulls its own target first.
 */
package io.dcloud.haichuang.activity.newcourse;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import io.dcloud.haichuang.R;

public class NewDownloadCourseActivity_ViewBinding implements Unbinder {
  private NewDownloadCourseActivity target;

  /**
   * Uses the window's decor view as the search root, so every view in the activity's layout can be
   * found; the two-argument constructor does the work.
   */
  public NewDownloadCourseActivity_ViewBinding(NewDownloadCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType both finds the view under source and checks it against the given
   * class; the quoted field name is used only in the error text if that fails.
   */
  public NewDownloadCourseActivity_ViewBinding(NewDownloadCourseActivity target, View source) {
    this.target = target;

    target.imBack = Utils.findRequiredViewAsType(source, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    target.toolbarTitles = Utils.findRequiredViewAsType(source, R.id.toolbar_titles, "field 'toolbarTitles'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTest = Utils.findRequiredViewAsType(source, R.id.toolbar_right_test, "field 'toolbarRightTest'", TextView.class);
    target.downloadCourseTabLayout = Utils.findRequiredViewAsType(source, R.id.download_course_tab_layout, "field 'downloadCourseTabLayout'", TabLayout.class);
    target.downloadCourseRlTab = Utils.findRequiredViewAsType(source, R.id.download_course_rl_tab, "field 'downloadCourseRlTab'", RelativeLayout.class);
    target.downloadCourseQuestionPager = Utils.findRequiredViewAsType(source, R.id.download_course_question_pager, "field 'downloadCourseQuestionPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local and nulls the field first, so a second unbind call reaches
    // the check below and throws instead of clearing fields twice.
    NewDownloadCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.index = null;
    target.toolbarTitles = null;
    target.toolbarTitle = null;
    target.toolbarRightTest = null;
    target.downloadCourseTabLayout = null;
    target.downloadCourseRlTab = null;
    target.downloadCourseQuestionPager = null;
  }
}
