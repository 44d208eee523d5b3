/*
 * Connects ResultReportActivity's annotated fields and click handler to the inflated layout, in
 * the form Butter Knife generates. The two-argument constructor finds each id under source, casts
 * it to the field's type and writes it into the activity's package-visible fields. im_back and
 * re_parsing also get a debouncing listener that forwards to onViewClicked. unbind reverses all of
 * this, nulling every field and detaching both listeners, and it may run only once.
 */
package io.dcloud.haichuang.activity.bank;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.haichuang.R;

public class ResultReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private ResultReportActivity target;

  /**
   * The two clickable views are kept here so that unbind can still remove their listeners after
   * the activity's fields are cleared.
   */
  private View imBackViewRef;
  private View reParsingViewRef;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public ResultReportActivity_ViewBinding(ResultReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @SuppressWarnings("ConstantConditions")
  public ResultReportActivity_ViewBinding(final ResultReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    imBackViewRef = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType finds and casts in one step. A view of another class fails with the
    // field name in the message.
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTest = Utils.findRequiredViewAsType(source, R.id.toolbar_right_test, "field 'toolbarRightTest'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.times = Utils.findRequiredViewAsType(source, R.id.time, "field 'times'", TextView.class);
    target.accuracy = Utils.findRequiredViewAsType(source, R.id.accuracy, "field 'accuracy'", TextView.class);
    target.passGrad = Utils.findRequiredViewAsType(source, R.id.pass_grad, "field 'passGrad'", TextView.class);
    target.totalNum = Utils.findRequiredViewAsType(source, R.id.total_num, "field 'totalNum'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.correctDan = Utils.findRequiredViewAsType(source, R.id.correct_dan, "field 'correctDan'", TextView.class);
    target.danNum = Utils.findRequiredViewAsType(source, R.id.dan_num, "field 'danNum'", TextView.class);
    target.correctDuo = Utils.findRequiredViewAsType(source, R.id.correct_duo, "field 'correctDuo'", TextView.class);
    target.duoNum = Utils.findRequiredViewAsType(source, R.id.duo_num, "field 'duoNum'", TextView.class);
    target.imParsing = Utils.findRequiredViewAsType(source, R.id.im_parsing, "field 'imParsing'", ImageView.class);
    target.textParsing = Utils.findRequiredViewAsType(source, R.id.text_parsing, "field 'textParsing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_parsing, "field 'reParsing' and method 'onViewClicked'");
    target.reParsing = Utils.castView(view, R.id.re_parsing, "field 'reParsing'", RelativeLayout.class);
    reParsingViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.zong = Utils.findRequiredViewAsType(source, R.id.zong, "field 'zong'", TextView.class);
    target.classType = Utils.findRequiredViewAsType(source, R.id.class_type, "field 'classType'", TextView.class);
    target.duanDan = Utils.findRequiredViewAsType(source, R.id.duan_dan, "field 'duanDan'", TextView.class);
    target.duanNum = Utils.findRequiredViewAsType(source, R.id.duan_num, "field 'duanNum'", TextView.class);
    target.peiDan = Utils.findRequiredViewAsType(source, R.id.pei_dan, "field 'peiDan'", TextView.class);
    target.peiNum = Utils.findRequiredViewAsType(source, R.id.pei_num, "field 'peiNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ResultReportActivity target = this.target;
    // Calling unbind a second time throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.index = null;
    target.toolbarTitle = null;
    target.toolbarRightTest = null;
    target.score = null;
    target.times = null;
    target.accuracy = null;
    target.passGrad = null;
    target.totalNum = null;
    target.image = null;
    target.correctDan = null;
    target.danNum = null;
    target.correctDuo = null;
    target.duoNum = null;
    target.imParsing = null;
    target.textParsing = null;
    target.reParsing = null;
    target.zong = null;
    target.classType = null;
    target.duanDan = null;
    target.duanNum = null;
    target.peiDan = null;
    target.peiNum = null;

    // The stored references let the listeners be detached after the target's fields are already
    // null.
    imBackViewRef.setOnClickListener(null);
    imBackViewRef = null;
    reParsingViewRef.setOnClickListener(null);
    reParsingViewRef = null;
  }
}
