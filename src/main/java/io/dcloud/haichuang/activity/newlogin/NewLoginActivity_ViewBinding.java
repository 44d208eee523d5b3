/*
 * Connects the login screen's layout views to the fields of a NewLoginActivity and routes clicks
 * on nine of them to its onViewClicked method. The constructor looks up each view by resource id,
 * stores it in the activity, and attaches a debounced click listener where a method is bound. It
 * also keeps its own reference to each clickable view, so that unbind can later detach those
 * listeners and null every field it set. Construction must come before unbind, and unbind works
 * only once.
 */
package io.dcloud.haichuang.activity.newlogin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.haichuang.R;

/**
 * Holds the activity and the clickable views for the lifetime of one binding. It implements
 * Unbinder so the owner can release everything with a single call.
 */
public class NewLoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. The null value then marks the binding as already
     * released.
     */
    private NewLoginActivity target;

    /**
     * These nine fields keep the clickable views only so that unbind can remove their listeners.
     * The activity's own fields are cleared separately.
     */
    private View view7f090472;
    private View view7f09046d;
    private View view7f090473;
    private View view7f090484;
    private View view7f09047c;
    private View view7f090478;
    private View view7f0907f0;
    private View view7f0902ab;
    private View view7f0905cd;

    /**
     * Uses the window's decor view as the search root, so every id below is looked up across the
     * whole window's view tree.
     */
    public NewLoginActivity_ViewBinding(NewLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A lookup fails if an id is missing from source or the view has an unexpected class. The
     * quoted description names the field in the resulting error. The target parameter is final
     * because each anonymous listener below captures it.
     */
    public NewLoginActivity_ViewBinding(final NewLoginActivity target, View source) {
        this.target = target;

        View view;
        // Finds the view and casts it in one call, for fields that need no click listener.
        target.loginImg = Utils.findRequiredViewAsType(source, R.id.login_img, "field 'loginImg'", TextView.class);
        target.loginImgs = Utils.findRequiredViewAsType(source, R.id.login_imgs, "field 'loginImgs'", TextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
        target.loginEd = Utils.findRequiredViewAsType(source, R.id.login_ed, "field 'loginEd'", EditText.class);
        // Finds the view once, as a plain View. It is then cast for the field, and the same object
        // is kept for attaching and later removing the listener.
        view = Utils.findRequiredView(source, R.id.login_eliminate, "field 'loginEliminate' and method 'onViewClicked'");
        target.loginEliminate = Utils.castView(view, R.id.login_eliminate, "field 'loginEliminate'", ImageView.class);
        view7f090472 = view;
        // A debouncing listener ignores a click that arrives right after another accepted click,
        // so a rapid double tap triggers onViewClicked once. Every bound view calls the same
        // method, which has to tell them apart by the id of p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Stored as a plain View with no cast, so any view class at this id is accepted.
        target.loginWire = Utils.findRequiredView(source, R.id.login_wire, "field 'loginWire'");
        target.loginCodeDemoEd = Utils.findRequiredViewAsType(source, R.id.login_codeDemo_ed, "field 'loginCodeDemoEd'", EditText.class);
        target.loginWireCodeDemo = Utils.findRequiredView(source, R.id.login_wire_codeDemo, "field 'loginWireCodeDemo'");
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
        target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
        view7f09046d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_forget_password, "field 'loginForgetPassword' and method 'onViewClicked'");
        target.loginForgetPassword = Utils.castView(view, R.id.login_forget_password, "field 'loginForgetPassword'", TextView.class);
        view7f090473 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_user, "field 'loginUser' and method 'onViewClicked'");
        target.loginUser = Utils.castView(view, R.id.login_user, "field 'loginUser'", TextView.class);
        view7f090484 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a field only. No listener is attached here, so taps on it are not routed to
        // onViewClicked by this class.
        target.loginRegister = Utils.findRequiredViewAsType(source, R.id.login_register, "field 'loginRegister'", TextView.class);
        target.loginRequest = Utils.findRequiredViewAsType(source, R.id.login_request, "field 'loginRequest'", TextView.class);
        view = Utils.findRequiredView(source, R.id.login_protocol, "field 'loginProtocol' and method 'onViewClicked'");
        target.loginProtocol = Utils.castView(view, R.id.login_protocol, "field 'loginProtocol'", TextView.class);
        view7f09047c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.loginSum = Utils.findRequiredViewAsType(source, R.id.login_sum, "field 'loginSum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.login_policy, "field 'loginPolicy' and method 'onViewClicked'");
        target.loginPolicy = Utils.castView(view, R.id.login_policy, "field 'loginPolicy'", TextView.class);
        view7f090478 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.verf_login, "field 'verfLogin' and method 'onViewClicked'");
        target.verfLogin = Utils.castView(view, R.id.verf_login, "field 'verfLogin'", TextView.class);
        view7f0907f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.get_verf, "field 'getVerf' and method 'onViewClicked'");
        target.getVerf = Utils.castView(view, R.id.get_verf, "field 'getVerf'", TextView.class);
        view7f0902ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.chPws = Utils.findRequiredViewAsType(source, R.id.ch_pws, "field 'chPws'", CheckBox.class);
        // The click target here is a LinearLayout, not a TextView. A tap anywhere inside it
        // reaches onViewClicked, unless a child consumes the tap first.
        view = Utils.findRequiredView(source, R.id.regist_lin, "field 'registLin' and method 'onViewClicked'");
        target.registLin = Utils.castView(view, R.id.regist_lin, "field 'registLin'", LinearLayout.class);
        view7f0905cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    }

    /**
     * Releases the binding in two steps: first the activity's fields are nulled, then the stored
     * views lose their listeners.
     */
    @Override
    public void unbind() {
        NewLoginActivity target = this.target;
        // A second call finds target already null and throws, so double release is reported rather
        // than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets. The binding therefore counts as released even if a
        // later step throws.
        this.target = null;

        // Nulling each field drops the activity's references to the views. Code that reads these
        // fields after unbind will see null.
        target.loginImg = null;
        target.loginImgs = null;
        target.ivImg = null;
        target.loginEd = null;
        target.loginEliminate = null;
        target.loginWire = null;
        target.loginCodeDemoEd = null;
        target.loginWireCodeDemo = null;
        target.loginBtn = null;
        target.loginForgetPassword = null;
        target.loginUser = null;
        target.loginRegister = null;
        target.loginRequest = null;
        target.loginProtocol = null;
        target.loginSum = null;
        target.loginPolicy = null;
        target.verfLogin = null;
        target.getVerf = null;
        target.chPws = null;
        target.registLin = null;
        target.checkbox = null;

        // Removing each listener breaks the path from the view back to the activity, because the
        // anonymous listener holds the captured target. Each stored view is non-null here, since
        // the constructor assigned all nine before any unbind could run.
        view7f090472.setOnClickListener(null);
        view7f090472 = null;
        view7f09046d.setOnClickListener(null);
        view7f09046d = null;
        view7f090473.setOnClickListener(null);
        view7f090473 = null;
        view7f090484.setOnClickListener(null);
        view7f090484 = null;
        view7f09047c.setOnClickListener(null);
        view7f09047c = null;
        view7f090478.setOnClickListener(null);
        view7f090478 = null;
        view7f0907f0.setOnClickListener(null);
        view7f0907f0 = null;
        view7f0902ab.setOnClickListener(null);
        view7f0902ab = null;
        view7f0905cd.setOnClickListener(null);
        view7f0905cd = null;
    }
}
