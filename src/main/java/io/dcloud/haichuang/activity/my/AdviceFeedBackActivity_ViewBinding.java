/*
 * Connects AdviceFeedBackActivity to its layout. The constructor looks up each view by ID under a
 * root view, casts it to the field's type and stores it in the activity. It also attaches
 * debounced click listeners to the back and submit views, and both forward to onViewClicked.
 * unbind clears the activity's fields and detaches both listeners, and it may run only once
 * because target is nulled on the first call.
 */
package io.dcloud.haichuang.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.haichuang.R;

public class AdviceFeedBackActivity_ViewBinding implements Unbinder {
  private AdviceFeedBackActivity target;

  private View imBackView;

  private View btnSubmitView;

  @UiThread
  public AdviceFeedBackActivity_ViewBinding(AdviceFeedBackActivity target) {
    // With no root given, lookups start at the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdviceFeedBackActivity_ViewBinding(final AdviceFeedBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent, so removing a bound view from the layout fails
    // at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    // The view is kept here so that unbind can remove its listener after the activity's field has
    // been cleared.
    imBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTest = Utils.findRequiredViewAsType(source, R.id.toolbar_right_test, "field 'toolbarRightTest'", TextView.class);
    target.feedbackView = Utils.findRequiredView(source, R.id.feedback_view, "field 'feedbackView'");
    target.suggestText = Utils.findRequiredViewAsType(source, R.id.suggest_text, "field 'suggestText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviceFeedBackActivity target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.toolbarTitle = null;
    target.toolbarRightTest = null;
    target.feedbackView = null;
    target.suggestText = null;
    target.btnSubmit = null;
    target.title = null;

    imBackView.setOnClickListener(null);
    imBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
