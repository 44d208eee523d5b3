/*
 * Registration screen that collects a phone number, an SMS code, a password, an education level
 * and a project, checks them and sends them through RegistPresenter. The presenter reports back
 * through onScuess, which branches on the result type: a project list fills the project picker's
 * data, an SMS result is only logged, and a registration result is shown and closes the screen on
 * success. Pressing the code button starts a one-second Timer whose ticks go through the handlers
 * Handler to run the button's countdown; onStop cancels it and onStart resumes it. The pickers
 * store the chosen education number and project id in fields that register() later reads.
 */
package io.dcloud.haichuang.activity.login;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.UserAgreementActivity;
import io.dcloud.haichuang.activity.WebViewActivity;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.ProjectBean;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.bean.SmsBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.RegisterPresenter.RegistPresenter;
import io.dcloud.haichuang.util.LogUtils;
import io.dcloud.haichuang.util.MD5Utils;
import io.dcloud.haichuang.util.ToastUtil;
import io.dcloud.haichuang.view.CenterDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the presenter's view, so onScuess and onFaile are its only way to receive results.
 */
public class RegistActivity extends BaseActivity implements Contract.BaseView {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.education)
    TextView education;
    @BindView(R.id.project)
    TextView project;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.auto_code)
    EditText autoCode;
    @BindView(R.id.get_auto_code)
    TextView getAutoCode;
    @BindView(R.id.li_auto)
    LinearLayout liAuto;
    @BindView(R.id.ed_pws)
    EditText edPws;
    @BindView(R.id.ch_pws)
    CheckBox chPws;
    @BindView(R.id.li_pws)
    LinearLayout liPws;
    @BindView(R.id.register)
    Button register;
    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.yinsi)
    TextView yinsi;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.im_phone)
    ImageView imPhone;
    @BindView(R.id.sms)
    TextView sms;
    private SinglePicker<String> picker;
    private RegistPresenter registPresenter;
    private List<String> datelist;
    /**
     * Kept in step with datelist, so a picker index on the project names gives the matching id at
     * the same index.
     */
    private List<Integer> p_idlist;
    /**
     * Stays 0 until a project is picked, and register() sends it as pid.
     */
    private int project_id;
    /**
     * Education number sent to the server; 2 matches the education picker's default selection at
     * index 1.
     */
    private int education1 = 2;
    /**
     * Null until the project list arrives, which makes the project picker show a toast instead of
     * opening.
     */
    private String[] stringArray;
    private Map<String, Object> regMap;
    private Map<String, Object> smsMap;
    /**
     * Replaced by a new Timer on each start, because a cancelled Timer cannot schedule again.
     */
    private Timer timer;
    private List<ProjectBean.DateBean> date;

    @Override
    protected void initView() {
        datelist = new ArrayList<>();
        p_idlist = new ArrayList<>();
        regMap = new HashMap<>();
        smsMap = new HashMap<>();
        chPws.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    edPws.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    chPws.setBackgroundResource(R.mipmap.yan);
                } else {
                    edPws.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    chPws.setBackgroundResource(R.mipmap.yan_nor);
                }
                // 切换后将EditText光标置于末尾
                CharSequence charSequence = edPws.getText();
                edPws.setSelection(charSequence.length());
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStop cancels the timer, so if the countdown was still running (button disabled) it is
        // restarted here; the time field keeps its value, so the count continues from where it
        // stopped.
        if (timer != null && getAutoCode != null && !getAutoCode.isEnabled()) {
            startCountdown();
        }

    }

    /** Ticks the code button's countdown once a second. */
    private void startCountdown() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so the view update goes through the
                // Handler rather than touching views here.
                handlers.sendEmptyMessage(1);
            }
        }, 1000, 1000);
    }

    @Override
    protected void initData() {
        toolbarTitle.setText("");
        // start() is what requests the project list; until onScuess receives it, the project
        // picker has no items.
        registPresenter = new RegistPresenter(this);
        registPresenter.start();
    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    public void onScuess(Object o) {
        if (o instanceof ProjectBean) {
            date = ((ProjectBean) o).getDate();
            if (date != null) {
                // The lists are only appended to and never cleared, so each ProjectBean that
                // arrives adds its entries after the existing ones.
                for (int i = 0; i < date.size(); i++) {
                    datelist.add(date.get(i).getP_name());
                    p_idlist.add(Integer.valueOf(date.get(i).getP_id()));
                }
                if (datelist != null) {
                    stringArray = datelist.toArray(new String[datelist.size()]);
                }
            }

        } else if (o instanceof SmsBean) {
            LogUtils.e(((SmsBean) o).getMsg());
        } else if (o instanceof RegistBean) {
            RegistBean data = (RegistBean) o;
            ToastUtil.showTextCenter(RegistActivity.this, data.getMsg());
            // An err of 0 counts as success; any other value still shows the server message but
            // leaves the screen open.
            if (data.getErr() == 0) {
                ToastUtil.showTextCenter(RegistActivity.this, "注册成功");
                finish();
            }
        }
    }

    @Override
    public void onFaile(String s) {

        LogUtils.e(s);
    }

    @OnClick({R.id.im_back, R.id.get_auto_code, R.id.education, R.id.ch_pws, R.id.register, R.id.project, R.id.clear, R.id.yinsi, R.id.xieyi,
            R.id.sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.clear:
                phone.setText("");
                break;
            case R.id.education:
                onEducationPicker(1);
                break;
            case R.id.project:
                onEducationPicker(2);
                break;
            case R.id.get_auto_code:
                // Both empty and badly formed numbers get the same toast, and neither sends a
                // request or starts the countdown.
                if (TextUtils.isEmpty(phone.getText().toString())) {
                    ToastUtil.showText(RegistActivity.this, "请输入正确的手机号");
                    return;
                }
                // Accepts exactly 11 digits beginning with 1, for example 13800138000; 10 or 12
                // digits, or a leading 2, fail.
                String regEx = "^(1)\\d{10}$";
                if (!phone.getText().toString().matches(regEx)) {
                    ToastUtil.showText(RegistActivity.this, "请输入正确的手机号");
                    return;
                }
                smsMap.put("phone", phone.getText().toString());
                registPresenter.getCode(smsMap);
                //发送验证码后开始60秒倒计时
                startCountdown();
                // The disabled button is the flag onStart checks to decide whether to resume the
                // countdown.
                getAutoCode.setEnabled(false);
                break;
            case R.id.ch_pws:

                break;
            case R.id.yinsi:
                goTo(WebViewActivity.class);
                break;
            case R.id.xieyi:
                goTo(UserAgreementActivity.class);
                break;
            case R.id.register:
                register();
                break;
            case R.id.sms:
                showDialog();
                break;
        }
    }

    public void showDialog() {
        CenterDialog centerDialog = new CenterDialog(RegistActivity.this, "", "继续提问", "去查看", 2);
        centerDialog.setCancelable(false);
        centerDialog.show();
        centerDialog.setClicklistener(new CenterDialog.ClickListenerInterface() {
            @Override
            public void doSure() {
            }

            @Override
            public void doProceed() {
                centerDialog.dismiss();
            }
        });
    }

    public void register() {
        // Checks run in order and stop at the first failure, so only one toast shows per press.
        if (TextUtils.isEmpty(phone.getText().toString())) {
            ToastUtil.showText(RegistActivity.this, "请输入正确的手机号");
            return;
        }
        String regEx = "^(1)\\d{10}$";
        if (!phone.getText().toString().matches(regEx)) {
            ToastUtil.showText(RegistActivity.this, "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(autoCode.getText().toString())) {
            ToastUtil.showText(RegistActivity.this, "请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(edPws.getText().toString())) {
            ToastUtil.showText(RegistActivity.this, "请输入密码");
            return;
        }

        // The project text counts as missing if it is empty or still equals the prompt text.
        if (TextUtils.isEmpty(project.getText().toString()) || project.getText().equals("请选择项目")) {
            ToastUtil.showText(RegistActivity.this, "项目不能为空");
            return;
        }
        // Only the MD5 hash of the password goes into the request, under the key pass.
        String mad5method = MD5Utils.MD5(edPws.getText().toString());
        // regMap is reused across presses, so each put overwrites the value from the previous
        // attempt.
        regMap.put("education", education1);
        regMap.put("phone", phone.getText().toString());
        regMap.put("code", autoCode.getText().toString());
        regMap.put("pass", mad5method);
        regMap.put("pname", project.getText().toString());
        regMap.put("pid", project_id);
        regMap.put("prothe", "4");

        // The outcome arrives asynchronously as a RegistBean in onScuess.
        registPresenter.starts(regMap);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the tick thread so it does not keep posting messages after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The remaining seconds stay in time, which lets onStart carry on the countdown after the
        // screen returns.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 更新UI
     */
    Handler handlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Checks whether the bound button view is still set before each tick, and returns
            // without doing anything if it is null.
            if (getAutoCode == null) {
                return;
            }
            if (msg.what == 1) {
                // Counts 60 down to 0, one step per tick, showing the seconds left; the tick after
                // 0 is shown cancels the timer, so the button stays disabled for about 61 seconds.
                if (time > 0) {
                    time--;
                    getAutoCode.setText("获取验证码(" + time + "s)");
                } else {
                    timer.cancel();
                    getAutoCode.setText("获取验证码");
                    // Resetting to 60 lets the next code request start a full countdown.
                    time = 60;
                    getAutoCode.setEnabled(true);
                }
            }
        }
    };

    /**
     * Shared between the Handler and onStart's restart, and survives onStop.
     */
    int time = 60;

    /**
     * tag为1时选择学历，为2时选择项目
     */
    public void onEducationPicker(final int tag) {
        String[] textArrayEn = null;
        String[] textArrayCn = {"无学历", "中专", "大专", "本科", "研究生"};
        // When the default locale's display language contains 中文 the Chinese labels are used;
        // otherwise the English list of the same length and order is used, so indexes map to the
        // same education number.
        boolean isEn = Locale.getDefault().getDisplayLanguage().contains("中文");
        if (tag == 1) {
            if (isEn) {
                textArrayEn = textArrayCn;
            } else {
                textArrayEn = new String[]{"No record", "technical secondary school", "junior college",
                        "regular college course", "graduate student"};
            }
            picker = new SinglePicker<>(this, textArrayEn);
            // Preselects index 1, which matches the default education1 value of 2.
            picker.setSelectedIndex(1);
        } else if (tag == 2) {
            // When the project list has not arrived, the picker is not rebuilt for projects.
            if (stringArray != null) {
                picker = new SinglePicker<>(this, stringArray);
                picker.setSelectedIndex(0);
            }

        }
        // Styling and the listener are applied on every call because a new picker is built each
        // time.
        if (picker != null) {

            picker.setCanLoop(false);
            picker.setTopBackgroundColor(0xFFEEEEEE);
            picker.setTopHeight(50);
            picker.setTitleTextSize(12);
            picker.setCancelTextColor(getResources().getColor(R.color.text_gray));
            picker.setCancelTextSize(13);
            picker.setSubmitTextColor(getResources().getColor(R.color.lan));
            picker.setSubmitTextSize(13);
            picker.setSelectedTextColor(getResources().getColor(R.color.lan));
            picker.setUnSelectedTextColor(0xFF999999);
            picker.setWheelModeEnable(false);
            LineConfig config = new LineConfig();
            config.setColor(Color.BLACK);//线颜色
            config.setAlpha(120);//线透明度
            picker.setLineConfig(config);
            picker.setItemWidth(320);
            picker.setBackgroundColor(0xFFE1E1E1);
            picker.setOnItemPickListener(new OnItemPickListener<String>() {
                @Override
                public void onItemPicked(int index, String item) {
                    if (tag == 1) {
                        // Stores index plus one, so the first item gives 1 and the fifth gives 5.
                        education1 = index + 1;
                        education.setText(item);
                    } else if (tag == 2) {
                        project.setText(item);
                        // Looks up the id at the same index as the picked name, which relies on
                        // datelist and p_idlist being filled together.
                        project_id = p_idlist.get(index);
                    }
                }
            });
            // The education picker always opens; the project picker opens only when there is at
            // least one project, and otherwise a toast says there are none.
            if (tag == 1 || (stringArray != null && stringArray.length > 0)) {
                picker.show();
            } else {
                ToastUtil.showText(RegistActivity.this, "暂无项目");
            }
        }

    }

}
