/*
 * Binds the registration screen's views for RegistActivity in the ButterKnife style. Each required
 * view is looked up by resource id in a source view, cast, and stored in an activity field. Ten of
 * the views also get a debouncing click listener that forwards to the activity's single
 * onViewClicked method. Those ten views are kept in private fields so that unbind can detach their
 * listeners after nulling the activity fields; unbind may run only once per binding.
 */
package io.dcloud.haichuang.activity.login;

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

public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to mark the bindings as
   * cleared.
   */
  private RegistActivity target;

  /**
   * Each of these fields holds a view that received a click listener, so unbind can remove the
   * listener without looking the view up again.
   */
  private View educationView;
  private View projectView;
  private View getAutoCodeView;
  private View chPwsView;
  private View registerView;
  private View imBackView;
  private View clearView;
  private View yinsiView;
  private View xieyiView;
  private View smsView;

  public RegistActivity_ViewBinding(RegistActivity target) {
    // The decor view is the root of the activity window, so lookups search the whole layout. The
    // content view must already be set; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each view that becomes a field and also gets a click listener.
    View view;
    // Looks up and casts in one step. The description string names the binding in the error if the
    // id is absent or the view has the wrong type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // For clickable views, lookup and cast are separate steps so the uncast View can be stored in
    // educationView and given a listener.
    view = Utils.findRequiredView(source, R.id.education, "field 'education' and method 'onViewClicked'");
    target.education = Utils.castView(view, R.id.education, "field 'education'", TextView.class);
    educationView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before clicks are re-enabled
    // on the main thread, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view itself, so onViewClicked has to tell the ten
        // sources apart, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project, "field 'project' and method 'onViewClicked'");
    target.project = Utils.castView(view, R.id.project, "field 'project'", TextView.class);
    projectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.autoCode = Utils.findRequiredViewAsType(source, R.id.auto_code, "field 'autoCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_auto_code, "field 'getAutoCode' and method 'onViewClicked'");
    target.getAutoCode = Utils.castView(view, R.id.get_auto_code, "field 'getAutoCode'", TextView.class);
    getAutoCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liAuto = Utils.findRequiredViewAsType(source, R.id.li_auto, "field 'liAuto'", LinearLayout.class);
    target.edPws = Utils.findRequiredViewAsType(source, R.id.ed_pws, "field 'edPws'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ch_pws, "field 'chPws' and method 'onViewClicked'");
    // The checkbox is wired through a click listener like the others, not through a checked-change
    // listener.
    target.chPws = Utils.castView(view, R.id.ch_pws, "field 'chPws'", CheckBox.class);
    chPwsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liPws = Utils.findRequiredViewAsType(source, R.id.li_pws, "field 'liPws'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    // The back control is a RelativeLayout, so the cast type here must match the layout's element.
    // A mismatch makes castView fail at bind time.
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    imBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views such as toolbarRightTest and imPhone only become fields, so unbind has no listener to
    // remove for them.
    target.toolbarRightTest = Utils.findRequiredViewAsType(source, R.id.toolbar_right_test, "field 'toolbarRightTest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsi, "field 'yinsi' and method 'onViewClicked'");
    target.yinsi = Utils.castView(view, R.id.yinsi, "field 'yinsi'", TextView.class);
    yinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onViewClicked'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imPhone = Utils.findRequiredViewAsType(source, R.id.im_phone, "field 'imPhone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sms, "field 'sms' and method 'onViewClicked'");
    target.sms = Utils.castView(view, R.id.sms, "field 'sms'", TextView.class);
    smsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegistActivity target = this.target;
    // The target is read and checked before anything is cleared, so a second call throws without
    // changing any state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent even if a later step in this method throws.
    this.target = null;

    // Nulling the fields drops the activity's references to the views; code that reads these
    // fields after unbind gets null.
    target.toolbarTitle = null;
    target.education = null;
    target.project = null;
    target.phone = null;
    target.autoCode = null;
    target.getAutoCode = null;
    target.liAuto = null;
    target.edPws = null;
    target.chPws = null;
    target.liPws = null;
    target.register = null;
    target.imBack = null;
    target.toolbarRightTest = null;
    target.clear = null;
    target.yinsi = null;
    target.xieyi = null;
    target.imPhone = null;
    target.sms = null;

    // Each listener is an anonymous class holding the final target, so removing it stops the view
    // from keeping the activity reachable.
    educationView.setOnClickListener(null);
    educationView = null;
    projectView.setOnClickListener(null);
    projectView = null;
    getAutoCodeView.setOnClickListener(null);
    getAutoCodeView = null;
    chPwsView.setOnClickListener(null);
    chPwsView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    imBackView.setOnClickListener(null);
    imBackView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    yinsiView.setOnClickListener(null);
    yinsiView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    smsView.setOnClickListener(null);
    smsView = null;
  }
}
