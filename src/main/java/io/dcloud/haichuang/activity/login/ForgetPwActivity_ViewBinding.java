/*
 * Binds views from the forgot-password layout to fields of ForgetPwActivity and routes clicks on
 * three views to its onViewClicked method. The constructor must run after the activity's content
 * view exists, because each lookup is required and fails if the id is absent. The three clicked
 * views are kept here so unbind can detach their listeners. unbind then nulls the activity's view
 * fields and may be called only once.
 */
package io.dcloud.haichuang.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.haichuang.R;

public class ForgetPwActivity_ViewBinding implements Unbinder {
  private ForgetPwActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same view is also stored in
   * target.getVerif.
   */
  private View getVerifView;

  private View submitView;

  private View imBackView;

  public ForgetPwActivity_ViewBinding(ForgetPwActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwActivity_ViewBinding(final ForgetPwActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edVerif = Utils.findRequiredViewAsType(source, R.id.ed_verif, "field 'edVerif'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.get_verif, "field 'getVerif' and method 'onViewClicked'");
    target.getVerif = Utils.castView(view, R.id.get_verif, "field 'getVerif'", TextView.class);
    getVerifView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edPws = Utils.findRequiredViewAsType(source, R.id.ed_pws, "field 'edPws'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view gets a listener but no activity field, so imBackView holds the only reference
    // to it.
    view = Utils.findRequiredView(source, R.id.im_back, "method 'onViewClicked'");
    imBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.edPhone = null;
    target.edVerif = null;
    target.getVerif = null;
    target.edPws = null;
    target.submit = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    getVerifView.setOnClickListener(null);
    getVerifView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    imBackView.setOnClickListener(null);
    imBackView = null;
  }
}
