/*
 * Changes the password of the logged-in account. The phone is read from preferences, shown masked,
 * and used for both the SMS code request and the change request. The submit button is disabled
 * while a change request is out and enabled again by either callback. Only a RegistBean with err 0
 * and empty data counts as success, which ends in onPasswordChanged and a fresh login screen.
 */
package io.dcloud.haichuang.activity.newmy;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.newlogin.NewLoginActivity;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewLoginPresenter.NewLoginPresenter;
import io.dcloud.haichuang.util.MD5Utils;
import io.dcloud.haichuang.util.NetTwoUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码 while logged in: an SMS code sent to the account's phone and the new password twice,
 * through loginnew/forget_pass. Afterwards the user logs in again with the new password.
 */
public class NewUpdatePwsActivity extends BaseActivity implements Contract.BaseView {

    private EditText etCheckCode;
    private EditText newPws;
    private EditText sureNewPws;
    private TextView tvCheckCode;
    private TextView btSubmit;
    private String phone;
    private NewLoginPresenter newLoginPresenter;
    private CountDownTimer mTimer;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_new_update_pws;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("修改密码");
        findViewById(R.id.im_back).setOnClickListener(v -> finish());
        etCheckCode = findViewById(R.id.etCheckCode);
        newPws = findViewById(R.id.new_pws);
        sureNewPws = findViewById(R.id.sure_new_pws);
        tvCheckCode = findViewById(R.id.tvCheckCode);
        btSubmit = findViewById(R.id.btSubmit);
        // The phone stored at login. If none is stored it becomes an empty string, so the masking
        // below and the requests never see null.
        phone = SharedPreferencesUtil.getInstance(this).getSP("phone");
        if (phone == null) {
            phone = "";
        }
        TextView phoneText = findViewById(R.id.phone);
        // An 11-digit number is masked as, for example, 13812345678 → 138****5678; any other
        // length is shown as it is.
        phoneText.setText(phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
        tvCheckCode.setOnClickListener(v -> getVerf());
        btSubmit.setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
        newLoginPresenter = new NewLoginPresenter(this);
    }

    /** Sends the SMS code and locks the button for 60 s. */
    private void getVerf() {
        if (NetTwoUtil.getNetWorkStart(this) == NetTwoUtil.NETWORK_NONE) {
            ToastUtil.showText(this, "网络不可用，请检查网络");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        newLoginPresenter.getVerf(map);
        // The button is locked as soon as the request is sent, whatever the server answers, and
        // stays locked until the 60 s countdown ends.
        tvCheckCode.setEnabled(false);
        mTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 1 makes the label count 60 down to 1; for example, 59990 ms left gives 59
                // + 1 = 60.
                tvCheckCode.setText((millisUntilFinished / 1000 + 1) + "s后重新获取");
            }

            @Override
            public void onFinish() {
                tvCheckCode.setText("获取验证码");
                tvCheckCode.setEnabled(true);
            }
        }.start();
    }

    private void submit() {
        // Only the code is trimmed; the passwords are checked and hashed exactly as typed.
        String code = etCheckCode.getText().toString().trim();
        String pws = newPws.getText().toString();
        String pws1 = sureNewPws.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showText(this, "请输入验证码");
        } else if (pws.length() < 6 || pws.length() > 16 || pws1.length() < 6 || pws1.length() > 16) {
            ToastUtil.showText(this, "密码格式不正确");
        } else if (!pws.equals(pws1)) {
            ToastUtil.showText(this, "两次输入的密码不一致");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("phone", phone);
            map.put("code", code);
            map.put("pass", MD5Utils.MD5(pws));
            map.put("pass1", MD5Utils.MD5(pws1));
            // Type 1 is a password change for an existing account; registration sends 2.
            map.put("type", 1);
            // Blocks a second submit while the request is out.
            btSubmit.setEnabled(false);
            newLoginPresenter.forgetPws(map);
        }
    }

    /** The password is changed: the stored session is dropped and the user logs in again. */
    protected void onPasswordChanged() {
        clearAlias();
        Intent intent = new Intent(this, NewLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onScuess(Object obj) {
        // Any RegistBean, including an SMS-code answer, re-enables submit and shows its data or
        // msg.
        if (isFinishing() || !(obj instanceof RegistBean)) {
            return;
        }
        btSubmit.setEnabled(true);
        RegistBean bean = (RegistBean) obj;
        String data = bean.getData();
        ToastUtil.showText(this, TextUtils.isEmpty(data) ? bean.getMsg() : data);
        // A RegistBean carrying data text is only shown, never treated as a completed change.
        if (bean.getErr() == 0 && TextUtils.isEmpty(data)) {
            onPasswordChanged();
        }
    }

    @Override
    public void onFaile(String msg) {
        if (isFinishing()) {
            return;
        }
        btSubmit.setEnabled(true);
        // Shows a fixed network message and ignores the msg passed in.
        ToastUtil.showText(this, "网络不可用，请检查网络");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown from touching the views after destroy.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
