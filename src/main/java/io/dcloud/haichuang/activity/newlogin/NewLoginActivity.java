/*
 * Runs the login screen, which has two modes held in the field type: phone plus password (1) and
 * phone plus SMS code (2). Text watchers on the two inputs share the hasPhone and hasCode flags,
 * and the login button is enabled only while both flags are set. The click handler runs the checks
 * and then asks NewLoginPresenter to do the work, and every reply comes back through onScuess or
 * onFaile. The reply's bean class decides what happens next: a registration check either starts a
 * 60-second countdown and requests a code or shows a toast, a code request shows a toast, and a
 * login result is saved to SharedPreferences, sets the push alias and opens the next screen.
 */
package io.dcloud.haichuang.activity.newlogin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.UserAgreementActivity;
import io.dcloud.haichuang.activity.WebViewActivity;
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
import io.dcloud.haichuang.util.OtherUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class NewLoginActivity extends BaseActivity implements Contract.BaseView {
    //手机号
    @BindView(R.id.login_user)
    TextView loginUser;
    @BindView(R.id.login_wire)
    View loginWire;
    @BindView(R.id.get_verf)
    TextView getVerf;
    @BindView(R.id.login_sum)
    TextView loginSum;
    @BindView(R.id.login_wire_codeDemo)
    View loginWireCodeDemo;
    @BindView(R.id.ch_pws)
    CheckBox chPws;
    @BindView(R.id.login_forget_password)
    TextView loginForgetPassword;
    @BindView(R.id.login_btn)
    TextView loginBtn;

    @BindView(R.id.login_register)
    TextView loginRegister;
    @BindView(R.id.regist_lin)
    LinearLayout registLin;
    @BindView(R.id.login_img)
    TextView loginImg;
    @BindView(R.id.login_imgs)
    TextView loginImgs;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.login_request)
    TextView loginRequest;
    /**
     * Phone number input. Its text is sent as "phone" in every request map built here.
     */
    @BindView(R.id.login_ed)
    EditText loginEd;
    /**
     * Holds the password in mode 1 and the SMS code in mode 2. The mode switch changes its hint,
     * input type and masking.
     */
    @BindView(R.id.login_codeDemo_ed)
    EditText loginCodeDemoEd;
    /**
     * Clear button for the phone field. The phone watcher shows it only while that field has text.
     */
    @BindView(R.id.login_eliminate)
    ImageView loginEliminate;
    /**
     * Push tag/alias action code given to TagAliasOperatorHelper. It is 5 in initData and becomes
     * NOT_NOTICE after a successful login.
     */
    private int action;
    /**
     * Countdown for resending the code. It is created only when the registration check finds the
     * account, and onDestroy cancels it.
     */
    private CountDownTimer mTimer;
    /**
     * Set by the text watchers. hasPhone and hasCode together gate the login button.
     */
    private boolean hasPhone;
    private boolean hasCode;
    private NewLoginPresenter newLoginPresenter;
    /**
     * 2: 不允许通知 1：允许通知
     */
    private static final int NOT_NOTICE = 2;
    private boolean isAliasAction;
    @BindView(R.id.verf_login)
    TextView verfLogin;
    /**
     * Read by the watcher, so the eye toggle only appears in password mode, and by the login
     * button to pick getLogin or getLoginVerf.
     */
    int type = 1;//1:账号密码 2:验证码
    /**
     * Becomes true once a code has been requested and is not reset anywhere here. After that,
     * RegistBean replies with empty data no longer show their msg.
     */
    private boolean isvef = false;
    @BindView(R.id.login_policy)
    TextView loginPolicy;
    @BindView(R.id.login_protocol)
    TextView loginProtocol;
    /**
     * Agreement checkbox. The login button does nothing but show a toast unless it is checked.
     */
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    @Override
    public int getActivityLayoutId() {
        return R.layout.login_activity_login;
    }

    /**
     * Sets up the eye toggle for showing the password in plain text and attaches one shared
     * watcher factory to both inputs.
     */
    @Override
    protected void initView() {
        //点击密码明文显示
        chPws.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {
                //如果选中，显示密码
                loginCodeDemoEd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                chPws.setBackgroundResource(R.mipmap.yan);
            } else {
                //否则隐藏密码
                loginCodeDemoEd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                chPws.setBackgroundResource(R.mipmap.yan_nor);
            }
            // Changing the transformation method resets the cursor, so the cursor is moved back to
            // the end of the text.
            loginCodeDemoEd.setSelection(loginCodeDemoEd.getText().length());
        });

        loginCodeDemoEd.addTextChangedListener(listener(loginCodeDemoEd));
        loginEd.addTextChangedListener(listener(loginEd));
    }

    /**
     * Returns a watcher bound to one input. Only afterTextChanged does anything: it updates that
     * input's flag and then works out the button state from both flags.
     */
    private TextWatcher listener(View view) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                // Phone field: any non-empty text sets hasPhone and shows the clear button.
                // Emptying the field hides it again.
                if (view == loginEd) {
                    if (s.length() > 0) {
                        hasPhone = true;
                    } else {
                        hasPhone = false;
                    }
                    String string = loginEd.getText().toString();
                    if (hasPhone) {
                        loginEliminate.setVisibility(View.VISIBLE);
                    } else {
                        loginEliminate.setVisibility(View.GONE);
                    }
                } else if (view == loginCodeDemoEd) {
                    if (s.length() > 0) {
                        hasCode = true;
                    } else {
                        hasCode = false;
                    }
                    String string = loginCodeDemoEd.getText().toString();
                    // The eye toggle is shown or hidden only in password mode. In code mode the
                    // mode switch has already hidden it.
                    if (type == 1) {


                        if (hasCode) {
                            chPws.setVisibility(View.VISIBLE);
                        } else {
                            chPws.setVisibility(View.GONE);
                        }
                    }
                }
                // Example: phone "1" with an empty code field gives true and false, so the button
                // stays disabled with the grey drawable. Typing one code character enables it.
                if (hasPhone && hasCode) {
                    loginBtn.setEnabled(true);
                    loginBtn.setBackground(getResources().getDrawable(R.drawable.origin_submit));
                } else {
                    loginBtn.setEnabled(false);
                    loginBtn.setBackground(getResources().getDrawable(R.drawable.no_origin_submit));
                }
            }
        };
    }

    @Override
    protected void initData() {
        // With sequence 0 and isAliasAction set but no alias given, sends action 5 to the push
        // helper before the presenter exists.
        action = 5;
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = action;
        isAliasAction = true;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(this, 0, tagAliasBean);
        // Created last. getLogin and getLoginVerf check it for null before use.
        newLoginPresenter = new NewLoginPresenter(NewLoginActivity.this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks stop reaching the views once the activity is gone.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Marks that a code was requested and sends only the phone. The presenter's reply comes back
     * to onScuess as a RegistBean.
     */
    public void getVerf() {
        isvef = true;
        Map<String, Object> map = new HashMap<>();
        map.put("phone", loginEd.getText().toString());
        newLoginPresenter.getVerf(map);
    }

    /**
     * Asks whether the phone is registered. The HasRegistBean reply decides whether a code is
     * requested at all.
     */
    public void isRegist() {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", loginEd.getText().toString());
        newLoginPresenter.isRegist(map);
    }

    @OnClick({2131297741, 2131296939, 2131298288, 2131297394, 2131297389, 2131297395, 2131297412, 2131297404,
            2131297400})
    public void onViewClicked(View view) {
        // Acts only when OtherUtils.isFastClick returns true, so clicks it rejects are dropped.
        if (OtherUtils.isFastClick()) {
            switch (view.getId()) {


                case R.id.verf_login:
                    // Switching modes clears both fields. That fires the watchers, which reset
                    // both flags and disable the login button until the user types again.
                    if (type == 1) {
                        type = 2;
                        loginCodeDemoEd.setHint("请输入验证码");
                        verfLogin.setText("账号密码登录");
                        loginEd.setText("");
                        loginCodeDemoEd.setText("");
                        loginEd.clearFocus();
                        loginCodeDemoEd.clearFocus();
                        loginForgetPassword.setVisibility(View.GONE);
                        // Code mode: numeric keyboard, plain (unmasked) display, and the resend
                        // control is shown.
                        loginCodeDemoEd.setInputType(InputType.TYPE_CLASS_NUMBER);
                        getVerf.setVisibility(View.VISIBLE);
                        chPws.setVisibility(View.GONE);
                        loginCodeDemoEd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        type = 1;
                        loginCodeDemoEd.setHint("请输入密码");
                        verfLogin.setText("验证码登录");
                        loginEd.setText("");
                        loginCodeDemoEd.setText("");
                        loginEd.clearFocus();
                        loginCodeDemoEd.clearFocus();
                        loginForgetPassword.setVisibility(View.VISIBLE);
                        // Password mode: the key listener below accepts only ASCII digits and
                        // letters and reports TYPE_CLASS_TEXT as its input type. The field is
                        // masked again and the resend control is hidden.
                        loginCodeDemoEd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        loginCodeDemoEd.setKeyListener(new DigitsKeyListener() {
                            @Override
                            public int getInputType() {
                                return InputType.TYPE_CLASS_TEXT;
                            }

                            @Override
                            protected char[] getAcceptedChars() {
                                String str = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
                                char[] numberChars = str.toCharArray();
                                return numberChars;
                            }
                        });
                        getVerf.setVisibility(View.GONE);
                        loginCodeDemoEd.setTransformationMethod(PasswordTransformationMethod.getInstance());


                    }


                    break;

                case R.id.login_forget_password:
                    startActivity(new Intent(this,NewPwsForgetActivity.class));

                    break;

                // Opens NewInterestedActivity with type 2. The post-login routing below opens it
                // with type 1.
                case R.id.regist_lin:
                    Intent intent = new Intent(this, NewInterestedActivity.class);
                    intent.putExtra("type",2);
                    startActivity(intent);
                    break;

                // Clearing the text also fires the phone watcher, which sets hasPhone to false and
                // disables the login button.
                case R.id.login_eliminate:

                    loginEd.getText().clear();
                    loginEliminate.setVisibility(View.GONE);

                    break;
                case R.id.get_verf:
                    // A code is only requested on a mobile or Wi-Fi connection. With no network a
                    // toast is shown, and any other status does nothing.
                    int netWorkStart = NetTwoUtil.getNetWorkStart(this);
                    Log.e("TAG", "onViewClicked: ==-=-=" + netWorkStart);
                    switch (netWorkStart) {
                        case NetTwoUtil.NETWORK_NONE:
                            ToastUtil.showText(this,"网络不可用，请检查网络");
                            break;
                        case NetTwoUtil.NETWORK_MOBILE:
                        case NetTwoUtil.NETWORK_WIFI:
                            String s = loginEd.getText().toString();
                            // Only length is checked. An 11-character phone passes, while 10 or 12
                            // characters show the format toast.
                            if (s.length() == 0) {
                                ToastUtil.showText(this, "请输入手机号");
                                return;
                            }
                            if (s.length() != 11) {
                                ToastUtil.showText(this, "手机号格式不正确");
                                return;
                            }

                            // Does not request the code directly. The code is requested only after
                            // the registration reply reports that the account exists.
                            isRegist();


                            break;
                    }

                    break;
                case R.id.login_btn:
                    // The agreement box must be checked first. Then type picks the password path
                    // (1) or the code path (2).
                    if (checkbox.isChecked()) {
                        if (type == 1) {
                            getLogin();
                        } else if (type == 2) {
                            getLoginVerf();
                        }
                    }else {
                        Toast.makeText(this,"同意用户协议，隐私协议后方可登录",Toast.LENGTH_SHORT).show();
                    }


                    break;
                case R.id.login_protocol:
                    goTo(UserAgreementActivity.class);

                    break;
                // Opens the web view only when connected. It uses the same network-status switch
                // as the code button.
                case R.id.login_policy:
                    int netWorkStart1 = NetTwoUtil.getNetWorkStart(this);
                    Log.e("TAG", "onViewClicked: ==-=-=" + netWorkStart1);
                    switch (netWorkStart1) {
                        case NetTwoUtil.NETWORK_NONE:
                            ToastUtil.showText(this,"网络不可用，请检查网络");
                            break;
                        case NetTwoUtil.NETWORK_MOBILE:
                        case NetTwoUtil.NETWORK_WIFI:
                            goTo(WebViewActivity.class);
                            break;
                    }


                    break;
            }
        }
    }

    /**
     * Password login. It checks the phone length and a password of 6 to 16 characters, so 5
     * characters fail and 16 pass. It then sends type 1 with the password hashed through MD5Utils.
     */
    public void getLogin() {
        if (newLoginPresenter != null) {
            String phone = loginEd.getText().toString();
            String code = loginCodeDemoEd.getText().toString();
            if (phone.length() != 11) {
                ToastUtil.showText(this, "手机号格式不正确");
                return;
            }
            if (code.length() < 6 || code.length() > 16) {
                ToastUtil.showText(this, "密码格式不正确");
                return;
            }
            // A loading view is shown only on this path. onScuess and onFaile both dismiss it.
            showLoading();
            Map<String, Object> map = new HashMap<>();
            map.put("phone", phone);
            map.put("type", 1);
            map.put("pass", MD5Utils.MD5(code));
            // The JPush registration ID is sent as "info" along with the login.
            map.put("info", JPushInterface.getRegistrationID(this));
            boolean pad = OSUtil.isPad(this);
            Log.e("tag", "getLogin: " + pad);
            // Terminal type is 3 when OSUtil reports a tablet and 4 otherwise. Both login paths
            // use this same rule.
            if (pad) {
                map.put("term_type", 3);
            } else {
                map.put("term_type", 4);
            }
            // Always 1. The agreement checkbox is only checked before this method is called.
            map.put("is_agree_sign",1);

            newLoginPresenter.starts(map);

        }
    }

    /**
     * Code login. Only the phone length is checked, and the code is sent raw as veri_code with
     * type 2.
     */
    public void getLoginVerf() {
        if (newLoginPresenter != null) {
            String phone = loginEd.getText().toString();
            String code = loginCodeDemoEd.getText().toString();
            if (phone.length() != 11) {
                ToastUtil.showText(this, "手机号格式不正确");
                return;
            }

            Map<String, Object> map = new HashMap<>();
            map.put("phone", phone);
            map.put("type", 2);
            map.put("veri_code", code);
            map.put("info", JPushInterface.getRegistrationID(this));
            boolean pad = OSUtil.isPad(this);
            Log.e("tag", "getLogin: " + pad);
            if (pad) {
                map.put("term_type", 3);
            } else {
                map.put("term_type", 4);
            }
            map.put("is_agree_sign",1);
            newLoginPresenter.starts(map);

        }
    }

    /**
     * Builds a dialog that cannot be cancelled, with agreement text, an underlined decline link
     * and a consent button. Both buttons only dismiss the dialog.
     */
    public void getPop() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.login_new_dialog_agreement, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setView(inflate);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        Button consent_btn = inflate.findViewById(R.id.login_Dialog_consent_btn);
        TextView view = inflate.findViewById(R.id.login_Dialog_disagree_btn);
        view.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        view.getPaint().setAntiAlias(true);

        TextView textView = inflate.findViewById(R.id.login_Dialog_text);
        // Two clickable spans cover characters 33 to 39 and 40 to 46 of this text, with the end
        // excluded. Clicking either one only logs the widget's text.
        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append("亲爱的用户，感谢您信任并使用星辰学堂App,我们依据相关法律制定了《用户协议》和《隐私政策》，请您在点击同意之前仔细阅读并充分理解相关条款。");
        //设置ClcikSpan跳转
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //点击文字后的业务逻辑
                Log.e("------->","点击了sss"+((TextView) widget).getText().toString());
            }

            //调用父类方法，并设置clickableSpan的字体颜色和下划线
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.dataApp));
                ds.setUnderlineText(true);
            }
        }, 33, 39, 0);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //点击文字后的业务逻辑
                Log.e("------->","点击了xxx"+((TextView) widget).getText().toString());
            }

            //调用父类方法，并设置clickableSpan的字体颜色和下划线
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.dataApp));
                ds.setUnderlineText(true);
            }
        }, 40, 46, 0);

        //将合并起来的文字或者图片显示在TextView中
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // LinkMovementMethod is set first so that taps on the spans reach their onClick.
        textView.setText(span, TextView.BufferType.SPANNABLE);


        view.setOnClickListener(v -> {
            dialog.dismiss();
        });
        consent_btn.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
        Window window = dialog.getWindow();
        // Set after show(), once the dialog window exists, so the inflated layout's own background
        // shows through.
        Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Sends each reply by its bean type. Any other type only dismisses loading.
     */
    @Override
    public void onScuess(Object obj) {
        dismissLoading();
        if (obj instanceof RegistBean) {
            RegistBean registBean = (RegistBean) obj;
            registBean.getErr();
            String data = registBean.getData();
            String msg = registBean.getMsg();
            // A non-empty data string is shown first. Otherwise msg is shown only before any code
            // request, meaning while isvef is false.
            if (!TextUtils.isEmpty(data)) {
                ToastUtil.showText(this, data);
                return;
            } else {
                if (!isvef){
                    ToastUtil.showText(this, msg);
                    return;
                }
            }

        } else if (obj instanceof NewLoginBean) {
            //验证码登录或者密码登录的结果
            NewLoginBean loginBean = (NewLoginBean) obj;
            // err 0 means success. Any other value just shows the server msg and stays on this
            // screen.
            int err = loginBean.getErr();
            String msg = loginBean.getMsg();
            if (err == 0) {
                NewLoginBean.DataBean data = loginBean.getData();
                if (data != null) {

                    int userStatus = data.getIs_stu();
                    int singleStatus = data.getIs_select();
                    int isHelp = data.getIs_help();
                    // Every stored value is written through SharedPreferencesUtil. Numbers are
                    // stored as strings by prefixing "", except is_help.
                    SharedPreferencesUtil.getInstance(this).putSP("is_help", isHelp);
                    //课程id
                    String like_pid = data.getLike_pid();
                    data.getProjList();
                    //token
                    String token = data.getToken();
                    //学生信息
                    NewLoginBean.DataBean.UserBean user = data.getUser();

                    //学生电话
                    String stuPhone = user.getStu_phone();
                    int stuId = user.getStu_id();
                    int count_order = data.getCount_order();
                    int fagliv = data.getFagliv();
                    SharedPreferencesUtil.getInstance(this).putSP(Constants.SHOWdirect, "" + fagliv);

                    SharedPreferencesUtil.getInstance(this).putSP("token", token);
                    SharedPreferencesUtil.getInstance(this).putSP("phone", stuPhone);
                    SharedPreferencesUtil.getInstance(this).putSP("stu_id", "" + stuId);
                    SharedPreferencesUtil.getInstance(this).putSP("inte_pid", "" + like_pid);
                    // p_list is saved twice: whole as JSON under like_list, and through its last
                    // entry's id under trialPid.
                    List<NewLoginBean.DataBean.PListBean> p_list = data.getP_list();
                    Gson gson = new Gson();
                    String s = gson.toJson(p_list);
                    SharedPreferencesUtil.getInstance(this).putSP("like_list", s);
                    // Saves the full DataBean as JSON, using GsonUtil rather than the Gson
                    // instance above.
                    String s1 = GsonUtil.toJsonStr(data);
                    SharedPreferencesUtil.getInstance(this).putSP("user_info", s1);
                    // Example: ids [3, 7, 9] store "9" as trialPid. An empty list leaves trialPid
                    // as it was.
                    if (p_list.size() > 0) {
                        int id = p_list.get(p_list.size() - 1).getId();
                        SharedPreferencesUtil.getInstance(this).putSP(Constants.trialPid, "" + id);
                    }

                    // Each successful login registers a new receiver instance with the local
                    // broadcast manager.
                    registerMessageReceiver();
                    // Reads back the phone saved just above, so the alias is the stu_phone from
                    // this response.
                    String inPutAlias = getInPutAlias();
                    // The is_stu write and all navigation happen only in the else branch, so they
                    // require a non-empty stored phone.
                    if (TextUtils.isEmpty(inPutAlias)) {

                    } else {
                        isAliasAction = true;
                        // The alias is sent with action NOT_NOTICE (2) through the application
                        // context, with sequence 0.
                        action = NOT_NOTICE;
                        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                        tagAliasBean.action = action;
                        if (isAliasAction) {
                            tagAliasBean.alias = inPutAlias;
                        }
                        tagAliasBean.isAliasAction = isAliasAction;
                        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 0, tagAliasBean);

                        // Routing: is_stu 1 opens Home. For 2, any orders open Home on tab 3.
                        // Otherwise is_select 1 opens the interest page with type 1 and keeps this
                        // screen, and is_select 2 opens Home.
                        SharedPreferencesUtil.getInstance(this).putSP("is_stu", "" + userStatus);

                        //判断用户信息
                        if (userStatus == 1) {
                            startActivity(new Intent(this, HomeActivity.class));
                            finish();
                        } else if (userStatus == 2) {
                            if (count_order > 0) {
                                Intent i = new Intent(this, HomeActivity.class);
                                i.putExtra("tab", 3);
                                startActivity(i);
                                finish();
                            } else {
                                if (singleStatus == 1) {//选择学习方向页面
                                    Intent intent1 = new Intent(this, NewInterestedActivity.class);
                                    intent1.putExtra("type", 1);
                                    startActivity(intent1);
                                } else if (singleStatus == 2) {
                                    startActivity(new Intent(this, HomeActivity.class));
                                    finish();
                                }
                            }
                        }
                    }
                }
            } else {
                ToastUtil.showText(this, msg);
            }
        } else if (obj instanceof HasRegistBean) {
            String msg = ((HasRegistBean) obj).getMsg();
            if (!TextUtils.isEmpty(msg)) {
                // A msg containing "不存在" gives the not-registered toast. A msg containing "已存在"
                // starts the countdown and requests a code. Any other non-empty msg is shown as it
                // is.
                if (msg.contains("不存在")) {
                    ToastUtil.showText(this, "该账号未注册，请先注册");
                } else if (msg.contains("已存在")) {

                    // Runs 61000 ms with 1000 ms ticks, so the label can start at 60s. Each tick
                    // also disables the resend control.
                    mTimer = new CountDownTimer(60000 + 1000, 1000) {
                        @Override  //millisUntilFinished 还剩下的毫秒数
                        public void onTick(long millisUntilFinished) {
                            if (getVerf != null) {
                                getVerf.setClickable(false);
                                getVerf.setEnabled(false);
                                // Whole seconds, rounded down. If the first tick reports 61000,
                                // num is 61 and the label is clamped to "60s". A later 59998 gives
                                // 59.
                                long num = millisUntilFinished / 1000;
                                if (num == 61) {
                                    getVerf.setText("60s后重新获取");
                                } else {
                                    getVerf.setText(num + "s后重新获取");
                                }

                                getVerf.setTextColor(Color.parseColor("#9E9FA9"));
                            }
                        }

                        @Override
                        public void onFinish() {
                            if (getVerf != null) {
                                getVerf.setText("获取验证码");
                                getVerf.setTextColor(Color.parseColor("#FF8440"));
                                getVerf.setClickable(true);
                                getVerf.setEnabled(true);
                            }
                            // On finish, the control is enabled again and its text is restored.
                            cancel();
                        }
                    }.start();
                    // The code request is sent right after the countdown starts.
                    getVerf();
                } else {

                    ToastUtil.showText(this, msg);
                }
            }
        }
    }


    /**
     * 极光推送设置别名
     */
    private String getInPutAlias() {
        // Returns the stored phone, or null when it is missing or empty. The caller then skips the
        // alias and routing branch.
        String phone = SharedPreferencesUtil.getInstance(this).getSP("phone");
        Log.e("tag", "getInPutAlias: " + phone);
        if (TextUtils.isEmpty(phone)) {
            return null;
        } else {
            return phone;
        }
    }

    public void registerMessageReceiver() {
        MessageReceiver messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Listens for the same action string that onReceive checks again.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, filter);
    }

    /**
     * Inner, non-static receiver. It logs the action and, for the matching action, formats message
     * and extras into a local builder.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any exception thrown while reading the intent is caught and ignored.
            try {
                Log.e("tag", "onReceive: " + intent.getAction());
                if ("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                    String messge = intent.getStringExtra("message");
                    String extras = intent.getStringExtra("extras");
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append("message" + " : " + messge + "\n");
                    // The extras line is appended only when ExampleUtil.isEmpty reports the extras
                    // as non-empty.
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append("extras" + " : " + extras + "\n");
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Failure path: dismisses loading, logs the text and passes it to netError from the base
     * activity.
     */
    @Override
    public void onFaile(String s) {
        dismissLoading();
        Log.e("tag", "onFaile: " + s);
        netError(s);
    }
}
