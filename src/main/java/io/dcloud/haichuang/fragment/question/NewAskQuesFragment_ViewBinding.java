/*
 * Connects the question-asking fragment's layout to its fields and click handler. Each of ten ids
 * is looked up in the source view and stored in a NewAskQuesFragment field. Six of those views
 * also get a click listener that forwards to the fragment's single onViewClicked method. The six
 * clickable views are also kept here so that unbind can detach their listeners and clear every
 * field again. The constructor must run once the fragment's view exists, and unbind runs once
 * after that.
 */
package io.dcloud.haichuang.fragment.question;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.haichuang.R;

/**
 * Binds the ask-a-question form of NewAskQuesFragment; the rows, the project picker and submit
 * call onViewClicked.
 */
public class NewAskQuesFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as the marker that the bindings are
   * still live.
   */
  private NewAskQuesFragment target;
  /**
   * These six references exist only for the views that get a click listener, so unbind can reach
   * them after the fragment's fields are cleared.
   */
  private View linTitleView;
  private View linTypeView;
  private View projectTypeView;
  private View linQuesTypeView;
  private View linContentView;
  private View submitView;

  @UiThread
  public NewAskQuesFragment_ViewBinding(final NewAskQuesFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the fragment field, and then
    // given its listener.
    View view;
    // findRequiredView fails when the id is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.lin_title, "field 'linTitle' and method 'onViewClicked'");
    // castView fails if the view under this id is not the named class, here a LinearLayout.
    target.linTitle = Utils.castView(view, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    linTitleView = view;
    // A debouncing listener drops a click that arrives before it re-enables itself, so a quick
    // double tap reaches onViewClicked once; the fragment tells the six views apart by the View it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_type, "field 'linType' and method 'onViewClicked'");
    target.linType = Utils.castView(view, R.id.lin_type, "field 'linType'", RelativeLayout.class);
    linTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_type, "field 'projectType' and method 'onViewClicked'");
    target.projectType = Utils.castView(view, R.id.project_type, "field 'projectType'", TextView.class);
    projectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_ques_type, "field 'linQuesType' and method 'onViewClicked'");
    target.linQuesType = Utils.castView(view, R.id.lin_ques_type, "field 'linQuesType'", RelativeLayout.class);
    linQuesTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // questionType is only displayed, so it is looked up and cast in one step, with no listener
    // and no saved reference.
    target.questionType = Utils.findRequiredViewAsType(source, R.id.question_type, "field 'questionType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_content, "field 'linContent' and method 'onViewClicked'");
    target.linContent = Utils.castView(view, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    linContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both text inputs and the photo list are read by the fragment but not clicked, so only their
    // fields are set.
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    target.edDesc = Utils.findRequiredViewAsType(source, R.id.ed_desc, "field 'edDesc'", EditText.class);
    target.photoRecy = Utils.findRequiredViewAsType(source, R.id.photo_recy, "field 'photoRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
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
    // Copied to a local so this.target can be cleared before the fragment's fields are reset.
    NewAskQuesFragment target = this.target;
    // A second unbind finds target null and throws, because each binding may be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the state check above trips on any later call.
    this.target = null;

    // Nulling the fragment's fields stops it holding views after its layout is gone; the fragment
    // must not touch them after unbind.
    target.linTitle = null;
    target.linType = null;
    target.projectType = null;
    target.linQuesType = null;
    target.questionType = null;
    target.linContent = null;
    target.edTitle = null;
    target.edDesc = null;
    target.photoRecy = null;
    target.submit = null;

    // The listeners are anonymous classes that capture target, so removing them drops those
    // references along with the saved views.
    linTitleView.setOnClickListener(null);
    linTitleView = null;
    linTypeView.setOnClickListener(null);
    linTypeView = null;
    projectTypeView.setOnClickListener(null);
    projectTypeView = null;
    linQuesTypeView.setOnClickListener(null);
    linQuesTypeView = null;
    linContentView.setOnClickListener(null);
    linContentView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
