/*
 * Connects a MyZoneFragment to its layout views: the constructor finds each of 50 views in source
 * by resource id and stores it in the fragment, and for the clickable ones also keeps a private
 * copy and attaches a debouncing listener that forwards to onViewClicked. unbind reverses this in
 * two passes, nulling the fragment's fields and then removing and dropping each listener through
 * the private copies. After unbind the binding cannot be reused, and a second unbind throws
 * IllegalStateException.
 */
package io.dcloud.haichuang.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.haichuang.R;

/**
 * Binds MyZoneFragment's views and routes the fifteen ids of its @OnClick to onViewClicked.
 */
public class MyZoneFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared as the first step of unbind; its null value is the only
   * record that unbinding has happened.
   */
  private MyZoneFragment target;

  /**
   * Fifteen private copies, one per clickable view, kept apart from the fragment's fields so
   * unbind can still reach each view after those fields are nulled.
   */
  private View liCourseView;
  private View liAnswerView;
  private View liOrderView;
  private View liTeacherView;
  private View rlAddressView;
  private View rlConnectionView;
  private View rlCouponView;
  private View rlQuestionView;
  private View rlChangePwsView;
  private View rlFeedbackView;
  private View rl_version_updatingView;
  private View rlAboutView;
  private View rlExitLoginView;
  /**
   * head is an ImageView but is held here only as View, because clearing its listener needs
   * nothing more specific.
   */
  private View headView;
  private View liBgView;

  @UiThread
  public MyZoneFragment_ViewBinding(final MyZoneFragment target, View source) {
    this.target = target;

    // One local reused for each clickable view; after each block it holds the view just stored,
    // then is overwritten by the next lookup.
    View view;
    // Throws IllegalStateException if source has no view with this id, and castView throws the
    // same if the view is not a LinearLayout; either failure leaves the fragment fields assigned
    // before it already set.
    view = Utils.findRequiredView(source, R.id.li_course, "field 'liCourse' and method 'onViewClicked'");
    target.liCourse = Utils.castView(view, R.id.li_course, "field 'liCourse'", LinearLayout.class);
    liCourseView = view;
    // The anonymous listener captures the final constructor parameter, so it keeps a reference to
    // the fragment until unbind removes it from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself; for this listener its id is R.id.li_course, which is what
        // lets one onViewClicked handle all fifteen sources.
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener and without a private copy; unbind has only the fragment field to
    // clear for it.
    target.imCourse = Utils.findRequiredViewAsType(source, R.id.im_course, "field 'imCourse'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.li_answer, "field 'liAnswer' and method 'onViewClicked'");
    target.liAnswer = Utils.castView(view, R.id.li_answer, "field 'liAnswer'", LinearLayout.class);
    liAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imAnswer = Utils.findRequiredViewAsType(source, R.id.im_answer, "field 'imAnswer'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.li_order, "field 'liOrder' and method 'onViewClicked'");
    target.liOrder = Utils.castView(view, R.id.li_order, "field 'liOrder'", LinearLayout.class);
    liOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imOrder = Utils.findRequiredViewAsType(source, R.id.im_order, "field 'imOrder'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.li_teacher, "field 'liTeacher' and method 'onViewClicked'");
    target.liTeacher = Utils.castView(view, R.id.li_teacher, "field 'liTeacher'", LinearLayout.class);
    liTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imTeacher = Utils.findRequiredViewAsType(source, R.id.im_teacher, "field 'imTeacher'", ImageView.class);
    // Bound as a RelativeLayout, unlike the four LinearLayout entries above; the cast type and the
    // fragment field's declared type must agree or castView throws.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row and the next five each follow one pattern: a clickable RelativeLayout, then an
    // ImageView, a TextView and a second ImageView bound without listeners.
    target.imAddress = Utils.findRequiredViewAsType(source, R.id.im_address, "field 'imAddress'", ImageView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
    target.addressNext = Utils.findRequiredViewAsType(source, R.id.address_next, "field 'addressNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_connection, "field 'rlConnection' and method 'onViewClicked'");
    target.rlConnection = Utils.castView(view, R.id.rl_connection, "field 'rlConnection'", RelativeLayout.class);
    rlConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imConnection = Utils.findRequiredViewAsType(source, R.id.im_connection, "field 'imConnection'", ImageView.class);
    target.textConnection = Utils.findRequiredViewAsType(source, R.id.text_connection, "field 'textConnection'", TextView.class);
    target.connectionNext = Utils.findRequiredViewAsType(source, R.id.connection_next, "field 'connectionNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'onViewClicked'");
    target.rlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    rlCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imCoupon = Utils.findRequiredViewAsType(source, R.id.im_coupon, "field 'imCoupon'", ImageView.class);
    target.textCoupon = Utils.findRequiredViewAsType(source, R.id.text_coupon, "field 'textCoupon'", TextView.class);
    target.couponNext = Utils.findRequiredViewAsType(source, R.id.coupon_next, "field 'couponNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_question, "field 'rlQuestion' and method 'onViewClicked'");
    target.rlQuestion = Utils.castView(view, R.id.rl_question, "field 'rlQuestion'", RelativeLayout.class);
    rlQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imQuestion = Utils.findRequiredViewAsType(source, R.id.im_question, "field 'imQuestion'", ImageView.class);
    target.textQuestion = Utils.findRequiredViewAsType(source, R.id.text_question, "field 'textQuestion'", TextView.class);
    target.questionNext = Utils.findRequiredViewAsType(source, R.id.question_next, "field 'questionNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_pws, "field 'rlChangePws' and method 'onViewClicked'");
    target.rlChangePws = Utils.castView(view, R.id.rl_change_pws, "field 'rlChangePws'", RelativeLayout.class);
    rlChangePwsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imChangePws = Utils.findRequiredViewAsType(source, R.id.im_change_pws, "field 'imChangePws'", ImageView.class);
    target.textChangePws = Utils.findRequiredViewAsType(source, R.id.text_change_pws, "field 'textChangePws'", TextView.class);
    target.changePwsNext = Utils.findRequiredViewAsType(source, R.id.change_pws_next, "field 'changePwsNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onViewClicked'");
    target.rlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imFeedback = Utils.findRequiredViewAsType(source, R.id.im_feedback, "field 'imFeedback'", ImageView.class);
    target.textFeedback = Utils.findRequiredViewAsType(source, R.id.text_feedback, "field 'textFeedback'", TextView.class);
    target.feedbackNext = Utils.findRequiredViewAsType(source, R.id.feedback_next, "field 'feedbackNext'", ImageView.class);
    // exitVersion is bound like any other plain view; lookup order does not change what each field
    // receives, since each lookup reads its own id.
    target.exitVersion = Utils.findRequiredViewAsType(source, R.id.exit_version, "field 'exitVersion'", ImageView.class);
    // The description string spells the field as rl_version_updating, matching the field name, so
    // a failure message points to the right field; renaming the field means updating the string
    // too.
    view = Utils.findRequiredView(source, R.id.rl_version_updating, "field 'rl_version_updating' and method 'onViewClicked'");
    target.rl_version_updating = Utils.castView(view, R.id.rl_version_updating, "field 'rl_version_updating'", RelativeLayout.class);
    rl_version_updatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imVersion = Utils.findRequiredViewAsType(source, R.id.im_version, "field 'imVersion'", ImageView.class);
    target.textVersion = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'textVersion'", TextView.class);
    target.exitAbout = Utils.findRequiredViewAsType(source, R.id.exit_about, "field 'exitAbout'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClicked'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imAbout = Utils.findRequiredViewAsType(source, R.id.im_about, "field 'imAbout'", ImageView.class);
    target.textAbout = Utils.findRequiredViewAsType(source, R.id.text_about, "field 'textAbout'", TextView.class);
    target.exitLoginNext = Utils.findRequiredViewAsType(source, R.id.exit_login_next, "field 'exitLoginNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_exit_login, "field 'rlExitLogin' and method 'onViewClicked'");
    target.rlExitLogin = Utils.castView(view, R.id.rl_exit_login, "field 'rlExitLogin'", RelativeLayout.class);
    rlExitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imageRed gets no listener, so it has no private copy and only its fragment field is cleared
    // in unbind.
    target.imageRed = Utils.findRequiredViewAsType(source, R.id.image_red, "field 'imageRed'", ImageView.class);
    target.imExitLogin = Utils.findRequiredViewAsType(source, R.id.im_exit_login, "field 'imExitLogin'", ImageView.class);
    target.textExitLogin = Utils.findRequiredViewAsType(source, R.id.text_exit_login, "field 'textExitLogin'", TextView.class);
    // Bound as a TextView without a listener; only the fragment field holds it, and unbind nulls
    // that field.
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    // head is an ImageView and clickable, so a tap on the image itself reaches onViewClicked just
    // as the rows do.
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onViewClicked'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", ImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // liBg is the last of the fifteen clickable views; its listener is also the last one removed
    // in unbind.
    view = Utils.findRequiredView(source, R.id.li_bg, "field 'liBg' and method 'onViewClicked'");
    target.liBg = Utils.castView(view, R.id.li_bg, "field 'liBg'", LinearLayout.class);
    liBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyZoneFragment target = this.target;
    // Second and later calls land here, because the next line clears target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the guard above trips on repeat calls even if a later step
    // throws.
    this.target = null;

    // Nulls all 50 fields the constructor assigned, in the same order; a field added to the
    // constructor needs a line here too, or the fragment keeps holding that view.
    target.liCourse = null;
    target.imCourse = null;
    target.liAnswer = null;
    target.imAnswer = null;
    target.liOrder = null;
    target.imOrder = null;
    target.liTeacher = null;
    target.imTeacher = null;
    target.rlAddress = null;
    target.imAddress = null;
    target.textAddress = null;
    target.addressNext = null;
    target.rlConnection = null;
    target.imConnection = null;
    target.textConnection = null;
    target.connectionNext = null;
    target.rlCoupon = null;
    target.imCoupon = null;
    target.textCoupon = null;
    target.couponNext = null;
    target.rlQuestion = null;
    target.imQuestion = null;
    target.textQuestion = null;
    target.questionNext = null;
    target.rlChangePws = null;
    target.imChangePws = null;
    target.textChangePws = null;
    target.changePwsNext = null;
    target.rlFeedback = null;
    target.imFeedback = null;
    target.textFeedback = null;
    target.feedbackNext = null;
    target.exitVersion = null;
    target.rl_version_updating = null;
    target.imVersion = null;
    target.textVersion = null;
    target.exitAbout = null;
    target.rlAbout = null;
    target.imAbout = null;
    target.textAbout = null;
    target.exitLoginNext = null;
    target.rlExitLogin = null;
    target.imageRed = null;
    target.imExitLogin = null;
    target.textExitLogin = null;
    target.version = null;
    target.head = null;
    target.name = null;
    target.phone = null;
    target.liBg = null;

    // Listener removal uses the private copies because the fragment's fields are already null;
    // removing each listener drops the view's path back to the fragment's onViewClicked.
    liCourseView.setOnClickListener(null);
    liCourseView = null;
    liAnswerView.setOnClickListener(null);
    liAnswerView = null;
    liOrderView.setOnClickListener(null);
    liOrderView = null;
    liTeacherView.setOnClickListener(null);
    liTeacherView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlConnectionView.setOnClickListener(null);
    rlConnectionView = null;
    rlCouponView.setOnClickListener(null);
    rlCouponView = null;
    rlQuestionView.setOnClickListener(null);
    rlQuestionView = null;
    rlChangePwsView.setOnClickListener(null);
    rlChangePwsView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    // The same two steps apply to every clickable view: detach its listener, then drop the private
    // copy.
    rl_version_updatingView.setOnClickListener(null);
    rl_version_updatingView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    rlExitLoginView.setOnClickListener(null);
    rlExitLoginView = null;
    headView.setOnClickListener(null);
    headView = null;
    // After these last two lines every field of the binding is null and the fragment's view fields
    // were nulled above, so the binding holds no reference to any view.
    liBgView.setOnClickListener(null);
    liBgView = null;
  }
}
