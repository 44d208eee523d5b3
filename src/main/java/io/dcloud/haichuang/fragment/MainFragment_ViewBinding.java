/*
 * Connects a MainFragment to its layout views: the constructor looks up each view in source by
 * resource id and stores it in a fragment field, and for ten of them attaches a listener that
 * forwards clicks to onViewClicked. Those ten are also kept in private fields, because unbind
 * nulls the fragment's fields first and still needs the views to detach their listeners. unbind
 * may run only once; a second call throws IllegalStateException.
 */
package io.dcloud.haichuang.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.to.aboomy.banner.Banner;

import io.dcloud.haichuang.R;

/**
 * Written by hand in the shape ButterKnife generates (the first commit has none for this class):
 * finds each bound view and routes the clicks to onViewClicked.
 */
public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null first, and that null is how a
   * repeated unbind is detected.
   */
  private MainFragment target;

  /**
   * Private copies of the ten clickable views, untouched when the fragment's own fields are
   * nulled, so unbind can still remove their listeners.
   */
  private View viewReQuestion;
  private View viewReLive;
  private View viewReCourse;
  private View viewReTeacher;
  private View viewReRecode;
  private View viewReOrder;
  private View viewReListener;
  private View viewReAnswer;
  private View viewCallPhone;
  private View viewRlSeeMore;

  /**
   * Each lookup throws IllegalStateException, with the quoted description naming the field, if
   * source lacks the id or the view has another type; a failure stops the constructor partway,
   * leaving the fields assigned so far set and no binding returned.
   */
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // Reused for every clickable view so the same view can be cast into the fragment field,
    // remembered for unbind and given a listener.
    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.liveCourses = Utils.findRequiredViewAsType(source, R.id.live_courses, "field 'liveCourses'", TextView.class);
    target.teacher = Utils.findRequiredViewAsType(source, R.id.teacher, "field 'teacher'", TextView.class);
    target.myCourse = Utils.findRequiredViewAsType(source, R.id.my_course, "field 'myCourse'", TextView.class);
    target.listener = Utils.findRequiredViewAsType(source, R.id.listener, "field 'listener'", TextView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    // Found as a plain View first because the listener and the private copy need only View, while
    // the fragment field gets the RelativeLayout cast.
    view = Utils.findRequiredView(source, R.id.re_live, "field 'reLive' and method 'onViewClicked'");
    target.reLive = Utils.castView(view, R.id.re_live, "field 'reLive'", RelativeLayout.class);
    viewReLive = view;
    // DebouncingOnClickListener drops further clicks until a re-enable posted on the clicked view
    // runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so for this listener p0.getId() equals R.id.re_live; one
        // onViewClicked serves all ten views, and the view passed in is what distinguishes them.
        // The call goes to the captured constructor parameter, not this.target, so it keeps
        // reaching the fragment until unbind removes the listener.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_teacher, "field 'reTeacher' and method 'onViewClicked'");
    target.reTeacher = Utils.castView(view, R.id.re_teacher, "field 'reTeacher'", RelativeLayout.class);
    viewReTeacher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_course, "field 'reCourse' and method 'onViewClicked'");
    target.reCourse = Utils.castView(view, R.id.re_course, "field 'reCourse'", RelativeLayout.class);
    viewReCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_question, "field 'reQuestion' and method 'onViewClicked'");
    target.reQuestion = Utils.castView(view, R.id.re_question, "field 'reQuestion'", RelativeLayout.class);
    viewReQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a click handler are looked up and cast in one step and are not kept in a
    // private field, since unbind has no listener to remove from them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.classType = Utils.findRequiredViewAsType(source, R.id.class_type, "field 'classType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_answer, "field 'reAnswer' and method 'onViewClicked'");
    target.reAnswer = Utils.castView(view, R.id.re_answer, "field 'reAnswer'", RelativeLayout.class);
    viewReAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imLiveCourses = Utils.findRequiredViewAsType(source, R.id.im_live_courses, "field 'imLiveCourses'", ImageView.class);
    target.imTeacher = Utils.findRequiredViewAsType(source, R.id.im_teacher, "field 'imTeacher'", ImageView.class);
    target.imCourse = Utils.findRequiredViewAsType(source, R.id.im_course, "field 'imCourse'", ImageView.class);
    target.imQuestion = Utils.findRequiredViewAsType(source, R.id.im_question, "field 'imQuestion'", ImageView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    // Bound as a TextView rather than a layout, so the cast here and the fragment field type must
    // change together if the layout changes the view's class.
    view = Utils.findRequiredView(source, R.id.call_phone, "field 'callPhone' and method 'onViewClicked'");
    target.callPhone = Utils.castView(view, R.id.call_phone, "field 'callPhone'", TextView.class);
    viewCallPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Banner comes from com.to.aboomy.banner; the cast fails at binding time if the layout puts
    // any other class under R.id.banner1.
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.myAnswer = Utils.findRequiredViewAsType(source, R.id.my_answer, "field 'myAnswer'", TextView.class);
    target.linAnswer = Utils.findRequiredViewAsType(source, R.id.lin_answer, "field 'linAnswer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.re_listener, "field 'reListener' and method 'onViewClicked'");
    target.reListener = Utils.castView(view, R.id.re_listener, "field 'reListener'", RelativeLayout.class);
    viewReListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_order, "field 'reOrder' and method 'onViewClicked'");
    target.reOrder = Utils.castView(view, R.id.re_order, "field 'reOrder'", RelativeLayout.class);
    viewReOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imAnswer = Utils.findRequiredViewAsType(source, R.id.im_answer, "field 'imAnswer'", ImageView.class);
    target.imListener = Utils.findRequiredViewAsType(source, R.id.im_listener, "field 'imListener'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_recode, "field 'reRecode' and method 'onViewClicked'");
    target.reRecode = Utils.castView(view, R.id.re_recode, "field 'reRecode'", RelativeLayout.class);
    viewReRecode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recode = Utils.findRequiredViewAsType(source, R.id.recode, "field 'recode'", TextView.class);
    target.imRecode = Utils.findRequiredViewAsType(source, R.id.im_recode, "field 'imRecode'", ImageView.class);
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", TextView.class);
    // Bound as a LinearLayout, unlike the RelativeLayout rows above, and routed to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_see_more, "field 'rlSeeMore' and method 'onViewClicked'");
    target.rlSeeMore = Utils.castView(view, R.id.rl_see_more, "field 'rlSeeMore'", LinearLayout.class);
    viewRlSeeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.redTest = Utils.findRequiredViewAsType(source, R.id.red_test, "field 'redTest'", TextView.class);
    target.imOrder = Utils.findRequiredViewAsType(source, R.id.im_order, "field 'imOrder'", ImageView.class);
  }

  /**
   * Clears the fragment's 35 view fields and then detaches and drops the ten listeners, releasing
   * the views and the click path back to the fragment.
   */
  @Override
  public void unbind() {
    MainFragment target = this.target;
    // Reached on a second call because the next line sets target to null; the exception makes a
    // double unbind fail loudly instead of touching already nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, 35 in all; a field added to the
    // constructor needs a matching line here or the fragment keeps holding that view.
    target.img = null;
    target.liveCourses = null;
    target.teacher = null;
    target.myCourse = null;
    target.listener = null;
    target.question = null;
    target.reLive = null;
    target.reTeacher = null;
    target.reCourse = null;
    target.reQuestion = null;
    target.recyclerView = null;
    target.classType = null;
    target.reAnswer = null;
    target.imLiveCourses = null;
    target.imTeacher = null;
    target.imCourse = null;
    target.imQuestion = null;
    target.lin = null;
    target.callPhone = null;
    target.banner1 = null;
    target.spinner = null;
    target.myAnswer = null;
    target.linAnswer = null;
    target.reListener = null;
    target.order = null;
    target.reOrder = null;
    target.imAnswer = null;
    target.imListener = null;
    target.reRecode = null;
    target.recode = null;
    target.imRecode = null;
    target.wu = null;
    target.rlSeeMore = null;
    target.redTest = null;
    target.imOrder = null;

    // Setting the listener to null removes the anonymous listener and with it its reference to the
    // fragment, so a view that outlives the binding no longer calls onViewClicked.
    viewReQuestion.setOnClickListener(null);
    viewReQuestion = null;
    viewReLive.setOnClickListener(null);
    viewReLive = null;
    viewReCourse.setOnClickListener(null);
    viewReCourse = null;
    viewReTeacher.setOnClickListener(null);
    viewReTeacher = null;
    viewReRecode.setOnClickListener(null);
    viewReRecode = null;
    viewReOrder.setOnClickListener(null);
    viewReOrder = null;
    viewReListener.setOnClickListener(null);
    viewReListener = null;
    viewReAnswer.setOnClickListener(null);
    viewReAnswer = null;
    viewCallPhone.setOnClickListener(null);
    viewCallPhone = null;
    viewRlSeeMore.setOnClickListener(null);
    viewRlSeeMore = null;
  }
}
