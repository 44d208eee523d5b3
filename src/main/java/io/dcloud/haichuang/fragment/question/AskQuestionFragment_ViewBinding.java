/*
 * ButterKnife binding for AskQuestionFragment. The constructor finds every bound view by id and
 * assigns it to the fragment's field. The five views named in @OnClick are also kept in this class
 * and given a listener that forwards the clicked view to onViewClicked, where a switch on its id
 * decides the action. unbind reverses this: it clears the fragment's fields, then removes the
 * listeners and drops the stored views, and it may run only once.
 */
package io.dcloud.haichuang.fragment.question;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.haichuang.R;

public class AskQuestionFragment_ViewBinding implements Unbinder {
  private AskQuestionFragment target;

  /**
   * These five fields exist so unbind can still reach the clickable views after the fragment's own
   * fields are cleared.
   */
  private View classChooseView;

  private View rlTitleView;

  private View quesTypeView;

  private View uploadFileView;

  private View btnSubmitView;

  public AskQuestionFragment_ViewBinding(final AskQuestionFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: found with findRequiredView, cast to the field's
    // type with castView, stored, then given its listener.
    View view;
    target.textChoose = Utils.findRequiredViewAsType(source, R.id.text_choose, "field 'textChoose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.class_choose, "field 'classChoose' and method 'onViewClicked'");
    target.classChoose = Utils.castView(view, R.id.class_choose, "field 'classChoose'", TextView.class);
    classChooseView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on a bound view
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onViewClicked switches on its id, so all five listeners share
        // one handler.
        target.onViewClicked(p0);
      }
    });
    target.imClaChoose = Utils.findRequiredViewAsType(source, R.id.im_cla_choose, "field 'imClaChoose'", ImageView.class);
    target.rlClass = Utils.findRequiredViewAsType(source, R.id.rl_class, "field 'rlClass'", RelativeLayout.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.edQuesTitle = Utils.findRequiredViewAsType(source, R.id.ed_ques_title, "field 'edQuesTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle' and method 'onViewClicked'");
    target.rlTitle = Utils.castView(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    rlTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'textType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ques_type, "field 'quesType' and method 'onViewClicked'");
    target.quesType = Utils.castView(view, R.id.ques_type, "field 'quesType'", TextView.class);
    quesTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    target.rlDesc = Utils.findRequiredViewAsType(source, R.id.rl_desc, "field 'rlDesc'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.upload_file, "field 'uploadFile' and method 'onViewClicked'");
    target.uploadFile = Utils.castView(view, R.id.upload_file, "field 'uploadFile'", TextView.class);
    uploadFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlDescItem = Utils.findRequiredViewAsType(source, R.id.rl_desc_item, "field 'rlDescItem'", RelativeLayout.class);
    // btn_submit is the last clickable view; its listener is what leads to the AddQuestion call.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edDesc = Utils.findRequiredViewAsType(source, R.id.ed_desc, "field 'edDesc'", EditText.class);
    target.selectImage = Utils.findRequiredViewAsType(source, R.id.select_image, "field 'selectImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    AskQuestionFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field clearing goes through the local copy, since this.target is already null.
    target.textChoose = null;
    target.classChoose = null;
    target.imClaChoose = null;
    target.rlClass = null;
    target.textTitle = null;
    target.edQuesTitle = null;
    target.rlTitle = null;
    target.textType = null;
    target.quesType = null;
    target.rlType = null;
    target.textDesc = null;
    target.rlDesc = null;
    target.uploadFile = null;
    target.rlDescItem = null;
    target.btnSubmit = null;
    target.edDesc = null;
    target.selectImage = null;

    // Listeners are removed so the views no longer keep the fragment reachable through the target
    // each listener captured.
    classChooseView.setOnClickListener(null);
    classChooseView = null;
    rlTitleView.setOnClickListener(null);
    rlTitleView = null;
    quesTypeView.setOnClickListener(null);
    quesTypeView = null;
    uploadFileView.setOnClickListener(null);
    uploadFileView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
