/*
 * Runs the phone-and-password login. initView wires the password-visibility checkbox, the login
 * button and the links to registration and password recovery, and initData creates the
 * LoginPresenter that login() calls. login() checks both fields locally and sends the phone with
 * an MD5 hash of the password. The presenter answers through onScuess or onFaile, and each of them
 * closes the loading dialog that login() opened. On a successful login the token and phone are
 * stored in shared preferences, then HomeActivity starts and this screen closes.
 */
package io.dcloud.haichuang.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.home.HomeActivity;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.base.LoginBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.LoginPresenter.LoginPresenter;
import io.dcloud.haichuang.util.MD5Utils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Old-generation login (phone + password, login/login); the old screens open it when the session
 * is gone. It leads to the old RegistActivity and ForgetPwActivity.
 */
public class LoginActivity extends BaseActivity implements Contract.BaseView {

    private EditText phone;
    private EditText edPws;
    private LoginPresenter loginPresenter;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        phone = findViewById(R.id.phone);
        edPws = findViewById(R.id.ed_pws);
        CheckBox chPws = findViewById(R.id.ch_pws);
        chPws.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checked shows the password as plain text, and unchecked masks it again.
            edPws.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            chPws.setBackgroundResource(isChecked ? R.mipmap.yan : R.mipmap.yan_nor);
            // Putting the cursor back after the last character keeps typing at the end after the
            // transformation changes.
            edPws.setSelection(edPws.getText().length());
        });
        findViewById(R.id.login).setOnClickListener(v -> login());
        findViewById(R.id.register).setOnClickListener(v -> goTo(RegistActivity.class));
        findViewById(R.id.forget).setOnClickListener(v -> goTo(ForgetPwActivity.class));
    }

    @Override
    protected void initData() {
        loginPresenter = new LoginPresenter(this);
    }

    private void login() {
        String account = phone.getText().toString();
        // The pattern needs exactly eleven digits with a leading 1, so ten digits or a leading 2
        // fail and the password is never checked.
        if (!account.matches("^(1)\\d{10}$")) {
            ToastUtil.showText(this, "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(edPws.getText().toString())) {
            ToastUtil.showText(this, "请输入密码");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", account);
        // The map gets only the MD5 of the password, under "pass"; the plain text is not put in
        // it.
        map.put("pass", MD5Utils.MD5(edPws.getText().toString()));
        showLoading();
        loginPresenter.starts(map);
    }

    @Override
    public void onScuess(Object o) {
        dismissLoading();
        // Any response that is not a LoginBean is dropped silently once the dialog is closed.
        if (!(o instanceof LoginBean)) {
            return;
        }
        LoginBean bean = (LoginBean) o;
        // Both err 0 and non-null data are required; any other combination shows the server's msg
        // and stays on this screen.
        if (bean.getErr() == 0 && bean.getData() != null) {
            SharedPreferencesUtil.getInstance(this).putSP("token", bean.getData().getToken());
            // The phone is read from the field when the reply arrives, not from the value that was
            // sent.
            SharedPreferencesUtil.getInstance(this).putSP("phone", phone.getText().toString());
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else {
            ToastUtil.showText(this, bean.getMsg());
        }
    }

    @Override
    public void onFaile(String s) {
        dismissLoading();
        netError(s);
    }
}
