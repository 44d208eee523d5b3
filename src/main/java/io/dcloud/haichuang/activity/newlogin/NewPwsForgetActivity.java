/*
 * Drives a forgot-password screen that resets the password and then signs the user in with the new
 * one. Four text watchers keep one flag per input, and the submit button is enabled only while the
 * phone, code and both password fields all hold text. Tapping the code button checks the phone,
 * asks NewLoginPresenter whether it is registered, and an "exists" reply starts a resend countdown
 * and requests a code. Submitting validates the input and sends MD5-hashed passwords. Every
 * presenter reply comes back through onScuess, which picks a branch by the reply's runtime type:
 * password change, then login, which saves the session, sets the push alias and opens the next
 * screen.
 */
package io.dcloud.haichuang.activity.newlogin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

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
import io.dcloud.haichuang.push.ExampleUtil;
import io.dcloud.haichuang.push.TagAliasOperatorHelper;
import io.dcloud.haichuang.util.GsonUtil;
import io.dcloud.haichuang.util.MD5Utils;
import io.dcloud.haichuang.util.NetTwoUtil;
import io.dcloud.haichuang.util.OSUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the Contract.BaseView handed to NewLoginPresenter in initData, so all request results
 * for this screen return through onScuess or onFaile.
 */
public class NewPwsForgetActivity extends BaseActivity implements Contract.BaseView {

    @BindView(R.id.login_eliminate)
    ImageView loginEliminate;
    @BindView(R.id.login_cant_get_verification_code)
    TextView loginCantGetVerificationCode;
    @BindView(R.id.login_forget_password_leftarrows)
    ImageView loginForgetPasswordLeftarrows;
    @BindView(R.id.login_text)
    TextView loginText;
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etCheckCode)
    EditText etCheckCode;
    @BindView(R.id.tvCheckCode)
    TextView tvCheckCode;
    @BindView(R.id.new_pws)
    EditText newPws;
    @BindView(R.id.ch_pws)
    CheckBox chPws;
    @BindView(R.id.sure_new_pws)
    EditText sureNewPws;
    @BindView(R.id.sure_ch_pws)
    CheckBox sureChPws;
    @BindView(R.id.btSubmit)
    Button btSubmit;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.lin)
    LinearLayout lin;
    /**
     * alias, isAliasAction and action are written only in the login-success branch of onScuess,
     * where they fill the TagAliasBean sent to TagAliasOperatorHelper.
     */
    private String alias;
    private boolean isAliasAction;
    private int action;
    /**
     * Non-empty flags for etAccount, etCheckCode, newPws and sureNewPws, in that order; each
     * watcher updates only its own flag, so the submit state always reflects all four fields
     * together.
     */
    private boolean bool1, bool2, bool3, bool4;
    /**
     * Resend countdown for tvCheckCode, created when the registration check answers that the phone
     * exists and cancelled in onDestroy.
     */
    private CountDownTimer mTimer;
    private NewLoginPresenter newLoginPresenter;
    /**
     * Set each time registerMessageReceiver runs after a successful login.
     */
    private MessageReceiver mMessageReceiver;

    @Override
    protected void initView() {
        // Each watcher receives its own EditText so that afterTextChanged can tell which field
        // fired by comparing references.
        etAccount.addTextChangedListener(listener(etAccount));
        etCheckCode.addTextChangedListener(listener(etCheckCode));
        newPws.addTextChangedListener(listener(newPws));
        sureNewPws.addTextChangedListener(listener(sureNewPws));
        // The eye checkbox switches newPws between plain and masked text; the watcher keeps it
        // hidden while the field is empty.
        chPws.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //选中，显示密码
                    newPws.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    chPws.setBackgroundResource(R.mipmap.yan);
                } else {
                    //否则，隐藏密码
                    newPws.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    chPws.setBackgroundResource(R.mipmap.yan_nor);
                }
                //获取EditText的文字数目并使光标在文字末尾
                newPws.setSelection(newPws.getText().length());
            }
        });
        // Same toggle for the confirmation field, with its own checkbox and icons.
        sureChPws.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //选中，显示密码
                    sureNewPws.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    sureChPws.setBackgroundResource(R.mipmap.yan);
                } else {
                    //否则，隐藏密码
                    sureNewPws.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    sureChPws.setBackgroundResource(R.mipmap.yan_nor);
                }
                //获取EditText的文字数目并使光标在文字末尾
                sureNewPws.setSelection(sureNewPws.getText().length());
            }
        });
    }

    /**
     * Builds a watcher bound to one field; only afterTextChanged does work, the other two
     * callbacks are left empty.
     */
    private TextWatcher listener(View v) {
        return new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Branches by identity against the bound fields; a view matching none of them
                // changes no flag but still re-evaluates the button.
                if (v == etAccount) {
                    if (s.length() > 0) {
                        bool1 = true;
                    } else {
                        bool1 = false;
                    }

                    String string = etAccount.getText().toString();

                } else if (v == etCheckCode) {
                    if (s.length() > 0) {
                        bool2 = true;
                    } else {
                        bool2 = false;
                    }

                    String string = etCheckCode.getText().toString();

                } else if (v == newPws) {
                    if (s.length() > 0) {
                        bool3 = true;
                    } else {
                        bool3 = false;
                    }
                    //有内容时才显示密码可见切换
                    if (bool3) {
                        chPws.setVisibility(View.VISIBLE);
                    } else {
                        chPws.setVisibility(View.GONE);
                    }

                    String string = newPws.getText().toString();
                } else if (v == sureNewPws) {
                    if (s.length() > 0) {
                        bool4 = true;
                    } else {
                        bool4 = false;
                    }
                    // Same rule as the first password: the confirmation toggle is visible only
                    // while that field has text.
                    if (bool4) {
                        sureChPws.setVisibility(View.VISIBLE);
                    } else {
                        sureChPws.setVisibility(View.GONE);
                    }

                    String string = sureNewPws.getText().toString();
                }
                // Example: phone, code and new password filled but confirmation empty leaves bool4
                // false, so the button stays disabled at 50% alpha; lengths and matching are
                // checked only when it is clicked.
                if (bool1 && bool2 && bool3 && bool4) {
                    btSubmit.setEnabled(true);
                    btSubmit.setAlpha(1f);
                    btSubmit.setBackground(getResources().getDrawable(R.drawable.origin_submit));
                } else {
                    btSubmit.setEnabled(false);
                    btSubmit.setAlpha(0.5f);
                    btSubmit.setBackground(getResources().getDrawable(R.drawable.no_origin_submit));
                }
            }
        };
    }


    @Override
    protected void initData() {
        // submitData, getVerf and isRegist call this presenter without a null check; only getLogin
        // guards against it being null.
        newLoginPresenter = new NewLoginPresenter(this);
    }


    /**
     * Sends the password reset request; it is reached only after onViewClicked has checked the
     * phone length, both password lengths and that the two passwords match.
     */
    public void submitData() {
        Map<String, Object> map = new HashMap<>();
        // Both entries are hashed separately and sent as pass and pass1, so the request carries
        // only MD5 digests and never the typed text.
        String pass = MD5Utils.MD5(newPws.getText().toString());
        String pass1 = MD5Utils.MD5(sureNewPws.getText().toString());
        map.put("phone", etAccount.getText().toString());
        map.put("code", etCheckCode.getText().toString());
        map.put("pass", pass);
        map.put("pass1", pass1);
        map.put("type", 1);
        newLoginPresenter.forgetPws(map);
    }

    /**
     * Runs after the server confirms the password change and signs in with the phone and the
     * password just set, read again from the fields.
     */
    public void getLogin() {
        if (newLoginPresenter != null) {
            String account = etAccount.getText().toString();
            String pws = newPws.getText().toString();
            int length = account.length();
            Map map = new HashMap<>();
            map.put("phone", account);
            map.put("type", 1);
            map.put("pass", MD5Utils.MD5(pws));
            // info carries the JPush registration ID of this device.
            map.put("info", JPushInterface.getRegistrationID(NewPwsForgetActivity.this));
            boolean pad = OSUtil.isPad(NewPwsForgetActivity.this);
            Log.e("tag", "getLogin: " + pad);
            // term_type is 3 when OSUtil.isPad reports a tablet and 4 otherwise.
            if (pad) {
                map.put("term_type", 3);
            } else {
                map.put("term_type", 4);
            }
            map.put("is_agree_sign", 1);
            newLoginPresenter.starts(map);
        }
    }

    /**
     * Requests a verification code; it is only called from the registration-check reply when the
     * phone already exists.
     */
    public void getVerf() {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", etAccount.getText().toString());
        newLoginPresenter.getVerf(map);
    }

    /**
     * First step of getting a code: the reply arrives in onScuess as a HasRegistBean.
     */
    public void isRegist() {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", etAccount.getText().toString());
        newLoginPresenter.isRegist(map);
    }

    @OnClick({R.id.tvCheckCode, R.id.btSubmit, R.id.login_cant_get_verification_code, R.id.login_eliminate, R.id.rl, R.id.login_text, R.id.ivImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCheckCode:
                String account = etAccount.getText().toString();
                // The empty check runs first so it gets its own message; after that, only the
                // character count is tested and it must be exactly 11.
                if (account.length() == 0) {
                    ToastUtil.showText(this, "请输入手机号");
                    return;
                }
                if (account.length() != 11) {
                    ToastUtil.showText(this, "手机号格式不正确");
                    return;
                }
                isRegist();
                break;
            case R.id.btSubmit:
                //1无网络 wifi和其他都有网络
                int i = NetTwoUtil.getNetWorkStart(this);
                Log.e("TAG", "onViewClicked: ==-=-=" + i);
                if (i == NetTwoUtil.NETWORK_NONE) {
                    ToastUtil.showText(this, "网络不可用，请检查网络");
                } else if (i == NetTwoUtil.NETWORK_MOBILE || i == NetTwoUtil.NETWORK_WIFI) {
                    String string = etAccount.getText().toString();
                    String ver = etCheckCode.getText().toString();
                    String pws = newPws.getText().toString();
                    String one2Pwd = sureNewPws.getText().toString();
                    // Checks run in order phone length, new password 6–16 characters, confirmation
                    // 6–16, then equality, and the first failure shows its toast and stops; for
                    // example a 5-character password fails at the second check even when both
                    // entries match.
                    if (string.length() != 11) {
                        ToastUtil.showText(this, "手机号格式不正确");
                    } else if (pws.length() < 6 || pws.length() > 16) {
                        ToastUtil.showText(this, "密码格式不正确");
                    } else if (one2Pwd.length() < 6 || one2Pwd.length() > 16) {
                        ToastUtil.showText(this, "密码格式不正确");
                    } else if (!pws.equals(one2Pwd)) {
                        ToastUtil.showText(this, "两次输入的密码不一致");
                    } else {
                        submitData();
                    }
                }
                break;
            // Clearing the phone text makes the account watcher set bool1 false, so the submit
            // button is disabled again.
            case R.id.login_eliminate:
                Editable editable = etAccount.getText();
                editable.clear();
                loginEliminate.setVisibility(View.GONE);
                break;
            case R.id.login_cant_get_verification_code:
                // The help dialog is inflated with no parent and made non-cancelable, so only
                // logen_btn inside it can dismiss it.
                View inflate = LayoutInflater.from(NewPwsForgetActivity.this).inflate(R.layout.login_dialog_verification_code, null);
                final AlertDialog.Builder builder = new AlertDialog.Builder(NewPwsForgetActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
                builder.setView(inflate);
                builder.setCancelable(false);
                final AlertDialog dialog = builder.create();
                Button logen_btn = (Button) inflate.findViewById(R.id.logen_btn);
                logen_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                // The transparent background is applied after show, so the dialog window already
                // exists when it is changed.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                break;
            // Tapping the rl area closes this screen.
            case R.id.rl:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls once the screen is gone; the
        // callbacks also null-check tvCheckCode themselves.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void onScuess(Object object) {
        // Password change reply: whatever err is, a non-empty data string is shown as the toast,
        // otherwise msg is shown.
        if (object instanceof RegistBean) {
            RegistBean registBean = (RegistBean) object;
            int errs = registBean.getErr();
            String data = registBean.getData();
            String msg = ((RegistBean) object).getMsg();

            if (errs == 0) {
                // Returns early when the bound views are gone, since getLogin reads the input
                // fields.
                if (etAccount == null) return;
                if (!TextUtils.isEmpty(data)) {
                    ToastUtil.showText(NewPwsForgetActivity.this, data);
                } else {
                    // Only this exact success text with err 0 and empty data triggers the
                    // automatic sign-in; every other message is just shown.
                    if (msg.equals("密码修改成功")) {
                        getLogin();
                    }
                    Log.e("tag", "onScuess: sssssssssss");
                    ToastUtil.showText(NewPwsForgetActivity.this, msg);
                }
            } else {
                if (!TextUtils.isEmpty(data)) {
                    ToastUtil.showText(NewPwsForgetActivity.this, data);
                } else {
                    ToastUtil.showText(NewPwsForgetActivity.this, msg);
                }
            }
            Log.e("tag", "onScuess: " + errs + "-==-" + data);
        } else if (object instanceof NewLoginBean) {
            NewLoginBean newLoginBean = (NewLoginBean) object;
            int err = newLoginBean.getErr();
            String msg = newLoginBean.getMsg();
            if (err == 0) {
                NewLoginBean.DataBean data = newLoginBean.getData();
                if (data != null) {
                    int is_stu = data.getIs_stu();
                    int is_select = data.getIs_select();
                    int is_help = data.getIs_help();
                    // The session is stored before the alias step and before navigation, because
                    // getInPutAlias reads back the phone saved here.
                    SharedPreferencesUtil.getInstance(this).putSP("is_help", is_help);
                    String like_pid = data.getLike_pid();
                    data.getProjList();
                    int count_order = data.getCount_order();
                    String token = data.getToken();
                    NewLoginBean.DataBean.UserBean user = data.getUser();
                    String stu_phone = user.getStu_phone();
                    int index = user.getStu_id();
                    int fagliv = data.getFagliv();
                    String dataJson = GsonUtil.toJsonStr(data);
                    // user_info holds the whole data object as JSON, and the project list is saved
                    // separately as like_list.
                    SharedPreferencesUtil.getInstance(this).putSP("user_info", dataJson);
                    SharedPreferencesUtil.getInstance(this).putSP(Constants.SHOWdirect, fagliv + "");
                    SharedPreferencesUtil.getInstance(this).putSP("token", token);
                    SharedPreferencesUtil.getInstance(this).putSP("phone", stu_phone);
                    SharedPreferencesUtil.getInstance(this).putSP("stu_id", index + "");
                    SharedPreferencesUtil.getInstance(this).putSP("inte_pid", like_pid + "");
                    List<NewLoginBean.DataBean.PListBean> p_list = data.getP_list();
                    String likeListJson = new Gson().toJson(p_list);
                    SharedPreferencesUtil.getInstance(this).putSP("like_list", likeListJson);
                    // The message receiver is registered before the alias check, so it is in place
                    // even when the method returns early below.
                    registerMessageReceiver();

                    alias = getInPutAlias();
                    // When no phone was stored, the method returns here, so neither the alias nor
                    // the navigation below happens and the screen stays open.
                    if (TextUtils.isEmpty(alias)) {
                        return;
                    }
                    //以手机号作为推送别名
                    isAliasAction = true;
                    action = TagAliasOperatorHelper.ACTION_SET;
                    TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                    tagAliasBean.action = action;
                    if (isAliasAction) {
                        tagAliasBean.alias = alias;
                    }
                    tagAliasBean.isAliasAction = isAliasAction;
                    // The prepared alias request is handed to TagAliasOperatorHelper with the
                    // application context and sequence 0.
                    TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 0, tagAliasBean);

                    // Routing: is_stu 1 opens HomeActivity; is_stu 2 with orders opens
                    // HomeActivity on tab 3; otherwise is_select 1 opens NewInterestedActivity
                    // with type 1 and keeps this screen, is_select 2 opens HomeActivity. Any other
                    // combination leaves the user here.
                    if (is_stu == 1) {
                        startActivity(new Intent(NewPwsForgetActivity.this, HomeActivity.class));
                        finish();
                    } else if (is_stu == 2) {
                        if (count_order > 0) {
                            Intent intent = new Intent(this, HomeActivity.class);
                            intent.putExtra("tab", 3);
                            startActivity(intent);
                            finish();
                        } else {
                            if (is_select == 1) {
                                Intent intent = new Intent(NewPwsForgetActivity.this, NewInterestedActivity.class);
                                intent.putExtra("type", 1);
                                startActivity(intent);
                            } else if (is_select == 2) {
                                startActivity(new Intent(this, HomeActivity.class));
                                finish();
                            }
                        }
                    }
                }
            } else {
                ToastUtil.showText(NewPwsForgetActivity.this, msg);
            }

        } else if (object instanceof HasRegistBean) {
            String msg = ((HasRegistBean) object).getMsg();
            if (msg.equals("不存在")) {
                ToastUtil.showText(this, "该账号未注册，请先注册");
            } else if (msg.equals("已存在")) {
                //1无网络 wifi和其他都有网络
                int i = NetTwoUtil.getNetWorkStart(this);
                Log.e("TAG", "onViewClicked: ==-=-=" + i);
                if (i == NetTwoUtil.NETWORK_NONE) {
                    ToastUtil.showText(NewPwsForgetActivity.this, "网络不可用，请检查网络");
                } else if (i == NetTwoUtil.NETWORK_MOBILE || i == NetTwoUtil.NETWORK_WIFI) {
                    //弄一个计时器
                    mTimer = new CountDownTimer((60 + 1) * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (tvCheckCode != null) {
                                tvCheckCode.setClickable(false);
                                tvCheckCode.setEnabled(false);
                                long seconds = millisUntilFinished / 1000;
                                if (seconds == 61) {
                                    tvCheckCode.setText("60s后重新获取");
                                } else {
                                    tvCheckCode.setText(seconds + "s后重新获取");
                                }
                                tvCheckCode.setTextColor(Color.parseColor("#9E9FA9"));
                            }
                        }

                        @Override
                        public void onFinish() {
                            if (tvCheckCode != null) {
                                tvCheckCode.setText("获取验证码");
                                tvCheckCode.setTextColor(Color.parseColor("#FF8440"));
                                tvCheckCode.setClickable(true);
                                tvCheckCode.setEnabled(true);
                            }
                            // Cancels the finished timer after restoring the button's text, color
                            // and clickability.
                            cancel();
                        }
                    }.start();
                }
                // The code request is sent after the network check whatever its result; only the
                // countdown depends on the network state.
                getVerf();
            } else {
                ToastUtil.showText(this, msg);
            }
        }

    }

    /**
     * Returns the phone saved during login, or null when none is stored, so the caller can skip
     * the alias step.
     */
    private String getInPutAlias() {
        String spPhone = SharedPreferencesUtil.getInstance(NewPwsForgetActivity.this).getSP("phone");
        Log.e("tag", "getInPutAlias: " + spPhone);
        if (TextUtils.isEmpty(spPhone)) {
            return null;
        } else {
            return spPhone;
        }
    }

    //for receive customer msg from jpush server
    public void registerMessageReceiver() {
        // Registers through LocalBroadcastManager, so only broadcasts sent through that manager
        // inside this app with the matching action reach the receiver.
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    /**
     * Handles the local push-message broadcast by building a text from the message and any
     * non-empty extras; any exception thrown while doing so is caught and ignored.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Log.e("tag", "onReceive: " + intent.getAction());
                if ("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                    String messge = intent.getStringExtra("message");
                    String extras = intent.getStringExtra("extras");
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append("message : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append("extras : " + extras + "\n");
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Request failures hide the loading indicator and pass the message to BaseActivity.netError.
     */
    @Override
    public void onFaile(String msg) {
        dismissLoading();
        netError(msg);
        Log.e("tag", "onFaile: " + msg);
    }



    @Override
    public int getActivityLayoutId() {
        // Layout that the BindView and OnClick ids in this class refer to.
        return R.layout.login_activity_pwd_forget;
    }
}
