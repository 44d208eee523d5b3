/*
 * Looks up the nine views of a NewLiveLessonActivity by resource id and stores them in its fields,
 * and nulls those same fields again on unbind. No click listeners are set here, because the
 * activity attaches its own back-button listener in initView. The one-argument constructor
 * searches from the window decor view. Unbind works once; a second call throws because the target
 * is already null.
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

public class NewLiveLessonActivity_ViewBinding implements Unbinder {
  private NewLiveLessonActivity target;

  /**
   * Uses the decor view so the lookups cover the whole activity layout.
   */
  public NewLiveLessonActivity_ViewBinding(NewLiveLessonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails at bind time if its id is missing or the view has the wrong type,
   * so the activity can use these fields without null checks.
   */
  public NewLiveLessonActivity_ViewBinding(NewLiveLessonActivity target, View source) {
    this.target = target;

    target.imBack = Utils.findRequiredViewAsType(source, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    target.toolbarTitles = Utils.findRequiredViewAsType(source, R.id.toolbar_titles, "field 'toolbarTitles'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTest = Utils.findRequiredViewAsType(source, R.id.toolbar_right_test, "field 'toolbarRightTest'", TextView.class);
    target.courseLivelessonTabLayout = Utils.findRequiredViewAsType(source, R.id.course_livelesson_tab_layout, "field 'courseLivelessonTabLayout'", TabLayout.class);
    target.courseLivelessonRlTab = Utils.findRequiredViewAsType(source, R.id.course_livelesson_rl_tab, "field 'courseLivelessonRlTab'", RelativeLayout.class);
    // The field is declared as a plain View, so the untyped lookup is enough and no cast check is
    // needed.
    target.courseLivelessonTabView = Utils.findRequiredView(source, R.id.course_livelesson_tab_view, "field 'courseLivelessonTabView'");
    target.courseLivelessonQuestionPager = Utils.findRequiredViewAsType(source, R.id.course_livelesson_question_pager, "field 'courseLivelessonQuestionPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Nulling the stored target before clearing fields is what makes the second-call check above
    // work.
    NewLiveLessonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.index = null;
    target.toolbarTitles = null;
    target.toolbarTitle = null;
    target.toolbarRightTest = null;
    target.courseLivelessonTabLayout = null;
    target.courseLivelessonRlTab = null;
    target.courseLivelessonTabView = null;
    target.courseLivelessonQuestionPager = null;
  }
}
