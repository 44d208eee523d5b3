/*
 * Registration is driven by a chain of presenter answers that all arrive through one onScuess
 * callback. onScuess tells them apart by bean type. A HasRegistBean answers the phone check and
 * triggers the SMS request and the countdown. A RegistBean is either the SMS answer or the
 * register answer, and the registering flag decides which. A successful register calls login(),
 * whose NewLoginBean leads to saveAndRoute. onFaile clears registering, so a later RegistBean is
 * never taken for a register answer.
 */
package io.dcloud.haichuang.activity.newlogin;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.home.HomeActivity;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.base.Constants;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.bean.newbean.NewLoginBean;
import io.dcloud.haichuang.bean.newcourse.HasRegistBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewLoginPresenter.NewLoginPresenter;
import io.dcloud.haichuang.push.TagAliasOperatorHelper;
import io.dcloud.haichuang.util.GsonUtil;
import io.dcloud.haichuang.util.MD5Utils;
import io.dcloud.haichuang.util.NetTwoUtil;
import io.dcloud.haichuang.util.OSUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册: opened by NewInterestedActivity (type 2) with the chosen project ("pid", "pname"). The
 * phone must not be registered yet (ck_phone), a code is sent (login/sms), the account is created
 * through forget_pass with type 2 and the project as like_pid, then the user is logged in with the
 * new password (loginnew/login) and routed like the other login screens.
 */
public class NewRegistActivity extends BaseActivity implements Contract.BaseView, View.OnClickListener {

    private EditText etAccount;
    private EditText etCheckCode;
    private EditText newPws;
    private EditText sureNewPws;
    private TextView tvCheckCode;
    private CountDownTimer mTimer;
    private NewLoginPresenter newLoginPresenter;
    /**
     * Defaults to 0 when the opener passes no "pid"; it is sent unchanged as like_pid.
     */
    private int pid;
    /** Set while the register request is out, so its RegistBean is told apart from the SMS one. */
    private boolean registering;

    @Override
    public int getActivityLayoutId() {
        return R.layout.login_activity_regist;
    }

    @Override
    protected void initView() {
        etAccount = findViewById(R.id.etAccount);
        etCheckCode = findViewById(R.id.etCheckCode);
        newPws = findViewById(R.id.new_pws);
        sureNewPws = findViewById(R.id.sure_new_pws);
        tvCheckCode = findViewById(R.id.tvCheckCode);
        tvCheckCode.setOnClickListener(this);
        findViewById(R.id.btSubmit).setOnClickListener(this);
        findViewById(R.id.rl).setOnClickListener(this);
        // Each eye checkbox toggles the visibility of its own password field.
        showPassword(R.id.ch_pws, newPws);
        showPassword(R.id.sure_ch_pws, sureNewPws);
    }

    private void showPassword(int checkId, EditText editText) {
        CheckBox checkBox = findViewById(checkId);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            editText.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            checkBox.setBackgroundResource(isChecked ? R.mipmap.yan : R.mipmap.yan_nor);
            // Puts the cursor back at the end after the field's text is shown in its new form.
            editText.setSelection(editText.getText().length());
        });
    }

    @Override
    protected void initData() {
        pid = getIntent().getIntExtra("pid", 0);
        String pname = getIntent().getStringExtra("pname");
        ((TextView) findViewById(R.id.regist_project)).setText("已选项目：" + (pname == null ? "" : pname));
        newLoginPresenter = new NewLoginPresenter(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl:
                finish();
                break;
            case R.id.tvCheckCode:
                String phone = etAccount.getText().toString();
                // The checks run in order: empty phone, then a length other than 11, then no
                // network. Only if all pass is the phone checked with the server.
                if (phone.length() == 0) {
                    ToastUtil.showText(this, "请输入手机号");
                } else if (phone.length() != 11) {
                    ToastUtil.showText(this, "手机号格式不正确");
                } else if (NetTwoUtil.getNetWorkStart(this) == NetTwoUtil.NETWORK_NONE) {
                    ToastUtil.showText(this, "网络不可用，请检查网络");
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("phone", phone);
                    // Only asks whether the phone is registered; the SMS code is requested later,
                    // in onScuess, once the answer says it is not.
                    newLoginPresenter.isRegist(map);
                }
                break;
            case R.id.btSubmit:
                submit();
                break;
        }
    }

    private void submit() {
        String phone = etAccount.getText().toString();
        String code = etCheckCode.getText().toString();
        String pws = newPws.getText().toString();
        String pws1 = sureNewPws.getText().toString();
        if (NetTwoUtil.getNetWorkStart(this) == NetTwoUtil.NETWORK_NONE) {
            ToastUtil.showText(this, "网络不可用，请检查网络");
        } else if (phone.length() != 11) {
            ToastUtil.showText(this, "手机号格式不正确");
        } else if (code.length() == 0) {
            ToastUtil.showText(this, "请输入验证码");
        } else if (pws.length() < 6 || pws.length() > 16 || pws1.length() < 6 || pws1.length() > 16) {
            ToastUtil.showText(this, "密码格式不正确");
        } else if (!pws.equals(pws1)) {
            ToastUtil.showText(this, "两次输入的密码不一致");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("phone", phone);
            map.put("code", code);
            // Only MD5 hashes of the passwords leave the device, and both are sent so the server
            // can compare them.
            map.put("pass", MD5Utils.MD5(pws));
            map.put("pass1", MD5Utils.MD5(pws1));
            map.put("type", 2);
            map.put("like_pid", pid);
            // Set just before the request, so the next RegistBean is read as the register answer
            // and not as an SMS answer.
            registering = true;
            newLoginPresenter.forgetPws(map);
        }
    }

    private void login() {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", etAccount.getText().toString());
        map.put("type", 1);
        map.put("pass", MD5Utils.MD5(newPws.getText().toString()));
        map.put("info", JPushInterface.getRegistrationID(this));
        // Terminal type is 3 on a tablet and 4 otherwise.
        map.put("term_type", OSUtil.isPad(this) ? 3 : 4);
        map.put("is_agree_sign", 1);
        newLoginPresenter.starts(map);
    }

    private void startTimer() {
        // One second is added so the first tick, at about 61000 ms left, still shows 60: min(60,
        // 61) gives 60. The count then falls to 1 before onFinish re-enables the button.
        mTimer = new CountDownTimer(60000 + 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Guards against ticks arriving when the view reference is gone.
                if (tvCheckCode != null) {
                    tvCheckCode.setEnabled(false);
                    long num = Math.min(60, millisUntilFinished / 1000);
                    tvCheckCode.setText(num + "s后重新获取");
                    tvCheckCode.setTextColor(Color.parseColor("#9E9FA9"));
                }
            }

            @Override
            public void onFinish() {
                if (tvCheckCode != null) {
                    tvCheckCode.setText("获取验证码");
                    tvCheckCode.setTextColor(Color.parseColor("#FF8440"));
                    tvCheckCode.setEnabled(true);
                }
            }
        }.start();
    }

    @Override
    public void onScuess(Object object) {
        dismissLoading();
        if (object instanceof HasRegistBean) {
            String msg = ((HasRegistBean) object).getMsg();
            // The answer is recognised by the text of its message. "不存在" means the phone is new,
            // so the countdown starts and the code is requested; "已存在" asks the user to log in;
            // any other message is shown as it is.
            if (msg != null && msg.contains("不存在")) {
                startTimer();
                Map<String, Object> map = new HashMap<>();
                map.put("phone", etAccount.getText().toString());
                newLoginPresenter.getVerf(map);
            } else if (msg != null && msg.contains("已存在")) {
                ToastUtil.showText(this, "该手机号已注册，请直接登录");
            } else {
                ToastUtil.showText(this, msg);
            }
        } else if (object instanceof RegistBean) {
            RegistBean bean = (RegistBean) object;
            // The flag is cleared on the first RegistBean after a submit. Only a successful
            // register (err 0) goes on to log in; a failed register, or an SMS answer, falls
            // through to the toast.
            if (registering) {
                registering = false;
                if (bean.getErr() == 0) {
                    login();
                    return;
                }
            }
            // The data text is shown when it is non-empty; otherwise the msg is shown.
            ToastUtil.showText(this, TextUtils.isEmpty(bean.getData()) ? bean.getMsg() : bean.getData());
        } else if (object instanceof NewLoginBean) {
            NewLoginBean bean = (NewLoginBean) object;
            // A login needs both err 0 and a data block, because saveAndRoute reads every session
            // field from that data.
            if (bean.getErr() == 0 && bean.getData() != null) {
                saveAndRoute(bean.getData());
            } else {
                ToastUtil.showText(this, bean.getMsg());
            }
        }
    }

    /** Stores the session as NewLoginActivity does and opens the next screen. */
    private void saveAndRoute(NewLoginBean.DataBean data) {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(this);
        NewLoginBean.DataBean.UserBean user = data.getUser();
        sp.putSP("is_help", data.getIs_help());
        sp.putSP(Constants.SHOWdirect, "" + data.getFagliv());
        sp.putSP("token", data.getToken());
        sp.putSP("phone", user.getStu_phone());
        sp.putSP("stu_id", "" + user.getStu_id());
        sp.putSP("inte_pid", "" + data.getLike_pid());
        sp.putSP("like_list", new Gson().toJson(data.getP_list()));
        sp.putSP("user_info", GsonUtil.toJsonStr(data));
        sp.putSP("is_stu", "" + data.getIs_stu());
        // the phone number is the push alias, as after every login
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
        tagAliasBean.alias = user.getStu_phone();
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 0, tagAliasBean);

        Intent intent;
        // A student (is_stu 2) with no orders and is_select 1 is sent to pick interests (type 1).
        // Everyone else goes home, and a student with at least one order opens on tab 3.
        if (data.getIs_stu() == 2 && data.getCount_order() <= 0 && data.getIs_select() == 1) {
            intent = new Intent(this, NewInterestedActivity.class);
            intent.putExtra("type", 1);
        } else {
            intent = new Intent(this, HomeActivity.class);
            if (data.getIs_stu() == 2 && data.getCount_order() > 0) {
                intent.putExtra("tab", 3);
            }
        }
        startActivity(intent);
        // Finishing means Back from the next screen does not return to registration.
        finish();
    }

    @Override
    public void onFaile(String msg) {
        dismissLoading();
        registering = false;
        netError(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer ticks on views of a destroyed screen.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
