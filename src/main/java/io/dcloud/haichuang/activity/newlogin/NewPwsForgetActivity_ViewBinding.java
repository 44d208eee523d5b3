/*
 * Binds the views of a password-reset screen to fields of NewPwsForgetActivity and routes their
 * clicks back to it. The constructor looks up each view by resource id in a root view, casts it to
 * the field's declared type and stores it on the target. Seven of the views also get a debounced
 * click listener, and every one of those listeners calls the same target.onViewClicked. unbind
 * undoes all of this: it nulls the target's fields, detaches each listener and can run only once.
 */
package io.dcloud.haichuang.activity.newlogin;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.haichuang.R;

public class NewPwsForgetActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value marks the bindings as already cleared.
   */
  private NewPwsForgetActivity target;

  /**
   * Each of the seven *ClickView fields keeps the exact view that received a listener, so unbind
   * can detach it without a second lookup.
   */
  private View rlClickView;

  private View loginEliminateClickView;

  private View tvCheckCodeClickView;

  private View btSubmitClickView;

  private View loginCantGetVerificationCodeClickView;

  private View chPwsClickView;

  private View sureChPwsClickView;

  /**
   * Uses the window's decor view as the search root. The activity's layout must already be
   * inflated, or the first required lookup fails.
   */
  public NewPwsForgetActivity_ViewBinding(NewPwsForgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewPwsForgetActivity_ViewBinding(final NewPwsForgetActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView and its typed variant throw if the id is absent from source. The
    // quoted description names the field in that error.
    target.loginForgetPasswordLeftarrows = Utils.findRequiredViewAsType(source, R.id.login_forget_password_leftarrows, "field 'loginForgetPasswordLeftarrows'", ImageView.class);
    // For a clickable view, the result is looked up once and reused for the cast, for the stored
    // click view and for the listener. The field and its listener therefore refer to the same
    // instance.
    view = Utils.findRequiredView(source, R.id.rl, "field 'rl' and method 'onViewClicked'");
    target.rl = Utils.castView(view, R.id.rl, "field 'rl'", RelativeLayout.class);
    rlClickView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click is
    // still being handled. The forwarded View lets onViewClicked tell the seven sources apart, for
    // example by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.loginText = Utils.findRequiredViewAsType(source, R.id.login_text, "field 'loginText'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_eliminate, "field 'loginEliminate' and method 'onViewClicked'");
    target.loginEliminate = Utils.castView(view, R.id.login_eliminate, "field 'loginEliminate'", ImageView.class);
    loginEliminateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.etCheckCode, "field 'etCheckCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvCheckCode, "field 'tvCheckCode' and method 'onViewClicked'");
    target.tvCheckCode = Utils.castView(view, R.id.tvCheckCode, "field 'tvCheckCode'", TextView.class);
    tvCheckCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSubmit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.btSubmit, "field 'btSubmit'", Button.class);
    btSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_cant_get_verification_code, "field 'loginCantGetVerificationCode' and method 'onViewClicked'");
    target.loginCantGetVerificationCode = Utils.castView(view, R.id.login_cant_get_verification_code, "field 'loginCantGetVerificationCode'", TextView.class);
    loginCantGetVerificationCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.newPws = Utils.findRequiredViewAsType(source, R.id.new_pws, "field 'newPws'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ch_pws, "field 'chPws' and method 'onViewClicked'");
    // The listener only forwards clicks on this CheckBox. It neither reads nor changes the checked
    // state.
    target.chPws = Utils.castView(view, R.id.ch_pws, "field 'chPws'", CheckBox.class);
    chPwsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sureNewPws = Utils.findRequiredViewAsType(source, R.id.sure_new_pws, "field 'sureNewPws'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure_ch_pws, "field 'sureChPws' and method 'onViewClicked'");
    target.sureChPws = Utils.castView(view, R.id.sure_ch_pws, "field 'sureChPws'", CheckBox.class);
    sureChPwsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Call this once the target's views are no longer needed, so that neither the binding nor the
   * views keep the activity reachable.
   */
  @Override
  public void unbind() {
    NewPwsForgetActivity target = this.target;
    // A second call, or a call after a failed cleanup, throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated call is rejected even if a later step in this
    // method throws.
    this.target = null;

    target.loginForgetPasswordLeftarrows = null;
    target.rl = null;
    target.ivImg = null;
    target.loginText = null;
    target.etAccount = null;
    target.loginEliminate = null;
    target.etCheckCode = null;
    target.tvCheckCode = null;
    target.btSubmit = null;
    target.lin = null;
    target.loginCantGetVerificationCode = null;
    target.newPws = null;
    target.chPws = null;
    target.sureNewPws = null;
    target.sureChPws = null;

    // Removing the listeners drops the anonymous classes, and with them their captured reference
    // to the activity. The click views are then nulled so this binding holds no views either.
    rlClickView.setOnClickListener(null);
    rlClickView = null;
    loginEliminateClickView.setOnClickListener(null);
    loginEliminateClickView = null;
    tvCheckCodeClickView.setOnClickListener(null);
    tvCheckCodeClickView = null;
    btSubmitClickView.setOnClickListener(null);
    btSubmitClickView = null;
    loginCantGetVerificationCodeClickView.setOnClickListener(null);
    loginCantGetVerificationCodeClickView = null;
    chPwsClickView.setOnClickListener(null);
    chPwsClickView = null;
    sureChPwsClickView.setOnClickListener(null);
    sureChPwsClickView = null;
  }
}
