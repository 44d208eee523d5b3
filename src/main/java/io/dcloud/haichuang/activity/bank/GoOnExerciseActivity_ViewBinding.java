/*
 * Connects GoOnExerciseActivity's annotated fields to views in its layout and routes clicks on the
 * back, hand-in, time and answer-sheet views to onViewClicked. The constructor looks up each view
 * by id and casts it to the field's type. It also keeps the four clickable views so unbind can
 * detach their listeners. unbind then sets every bound field to null.
 */
package io.dcloud.haichuang.activity.bank;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.haichuang.R;

public class GoOnExerciseActivity_ViewBinding implements Unbinder {
  private GoOnExerciseActivity target;

  /**
   * The four view fields keep the clickable views so unbind can remove their listeners after the
   * target's fields are cleared.
   */
  private View view7f090319;

  private View view7f0902c4;

  private View view7f090717;

  private View view7f0900a6;

  @UiThread
  public GoOnExerciseActivity_ViewBinding(GoOnExerciseActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoOnExerciseActivity_ViewBinding(final GoOnExerciseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is not in
    // the layout, and castView throws when the view has the wrong type, so binding fails at once
    // instead of later.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    view7f090319 = view;
    // DebouncingOnClickListener shares one enabled flag across its instances and resets it by
    // posting to the main thread, so a second click before that post runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTest = Utils.findRequiredViewAsType(source, R.id.toolbar_right_test, "field 'toolbarRightTest'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.handin, "field 'handin' and method 'onViewClicked'");
    target.handin = Utils.castView(view, R.id.handin, "field 'handin'", TextView.class);
    view7f0902c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onViewClicked'");
    target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
    view7f090717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_sheet, "field 'answerSheet' and method 'onViewClicked'");
    target.answerSheet = Utils.castView(view, R.id.answer_sheet, "field 'answerSheet'", TextView.class);
    view7f0900a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    target.toolbarTitles = Utils.findRequiredViewAsType(source, R.id.toolbar_titles, "field 'toolbarTitles'", TextView.class);
  }

  @Override
  public void unbind() {
    GoOnExerciseActivity target = this.target;
    // A second unbind throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.toolbarTitle = null;
    target.toolbarRightTest = null;
    target.vp = null;
    target.handin = null;
    target.time = null;
    target.answerSheet = null;
    target.index = null;
    target.toolbarTitles = null;

    // Detaching the listeners drops their references back to the activity.
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
    view7f0902c4.setOnClickListener(null);
    view7f0902c4 = null;
    view7f090717.setOnClickListener(null);
    view7f090717 = null;
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
  }
}
