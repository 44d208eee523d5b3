/*
 * Runs a password-reset screen. The user enters a phone number, asks for a verification code, then
 * submits the code with a new password that is MD5-hashed before sending. Clicks fill one of two
 * reused maps and hand it to ForgetPwsPresenter, which answers through onScuess with a RegistBean
 * or an SmsBean. A Timer posts a message each second to a main-thread Handler, so the code button
 * counts down from 60 and stays disabled until the count ends. Lifecycle callbacks cancel the
 * Timer when the screen leaves the foreground and restart it on resume if the countdown was
 * unfinished.
 */
package io.dcloud.haichuang.activity.login;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.bean.SmsBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.RegisterPresenter.ForgetPwsPresenter;
import io.dcloud.haichuang.util.LogUtils;
import io.dcloud.haichuang.util.MD5Utils;
import io.dcloud.haichuang.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ForgetPwActivity extends BaseActivity implements Contract.BaseView{


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_verif)
    EditText edVerif;
    @BindView(R.id.get_verif)
    TextView getVerif;
    @BindView(R.id.ed_pws)
    EditText edPws;
    @BindView(R.id.submit)
    Button submit;
    /**
     * Seconds left on the countdown. Only the handler changes it, so the value survives pause and
     * resume.
     */
    private int time = 60;
    private Timer timer;
    /**
     * Both maps live for the whole screen, and each click overwrites the same keys instead of
     * building a new map.
     */
    private Map<String,Object> smsMap;
    private Map<String,Object> forgetMap;
    private ForgetPwsPresenter forgetPwsPresenter;
    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .transparentNavigationBar()
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    protected void initData() {
           toolbarTitle.setText("忘记密码");
           smsMap=new HashMap<>();
           forgetMap=new HashMap<>();
           // The presenter gets this activity as its view, so results come back to onScuess and
           // onFaile.
           forgetPwsPresenter=new ForgetPwsPresenter(this);
    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_forget_pw;
    }


    @OnClick({R.id.get_verif, R.id.submit,R.id.im_back})
    public void onViewClicked(View view) {
        String phone=edPhone.getText().toString();
        String verif=edVerif.getText().toString();
        String pws=edPws.getText().toString();
        switch (view.getId()) {
            case R.id.get_verif:
                //调用发送短信接口
                if (TextUtils.isEmpty(phone)){
                    ToastUtil.showText(this,"请输入正确的手机号");
                }else {
                    smsMap.put("phone",phone);
                    forgetPwsPresenter.getCode(smsMap);
                    startCountdown();
                    // The disabled state is what onResume checks to tell that a countdown is still
                    // running.
                    getVerif.setEnabled(false);
                }
                break;
            case R.id.submit:
                    // The server receives the hash, not the typed password, under the key "pass".
                    String newpws=MD5Utils.MD5(pws);
                    forgetMap.put("phone",phone);
                    forgetMap.put("code",verif);
                    forgetMap.put("pass",newpws);

                    forgetPwsPresenter.forgetPws(forgetMap);

                break;
            case R.id.im_back:
                finish();
                break;
        }
    }

    @Override
    public void onFaile(String error) {

    }

    @Override
    public void onScuess(Object obj) {
        // Results are told apart by bean type. For a RegistBean, err 0 means the reset succeeded
        // and the screen closes; any other value shows the server's message.
        if (obj instanceof RegistBean) {
            RegistBean bean = (RegistBean) obj;
            if (bean.getErr() == 0) {
                ToastUtil.showText(this, "修改成功");
                finish();
            } else {
                ToastUtil.showText(this, bean.getMsg());
            }
        } else if (obj instanceof SmsBean) {
            SmsBean bean = (SmsBean) obj;
            LogUtils.e(bean.getMsg()+"====="+bean.getErr());

        }
    }

    /**
     * The Handler is created with the activity, so handleMessage runs on the main thread and may
     * update the button. TimerTask runs on the timer's own thread and only sends messages. With
     * time at 60, the first tick shows 59. After 60 ticks time reaches 0, and the 61st tick
     * cancels the timer, restores the label, resets time to 60 and enables the button.
     */
    Handler handlers = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (time > 0) {
                    time--;
                    getVerif.setText("倒计时:" + time);
                } else {
                    timer.cancel();
                    getVerif.setText("获取验证码");
                    time = 60;
                    getVerif.setEnabled(true);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (timer != null) {
            timer.cancel();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();

        if (timer != null) {
            timer.cancel();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // This restarts only a countdown that was cut short, continuing from the current value of
        // time.
        if (timer != null && !getVerif.isEnabled()) {
            startCountdown();
        }

    }

    /** Ticks the code button's countdown once a second. */
    private void startCountdown() {
        // A cancelled Timer cannot take new tasks, so each start creates a fresh one. The first
        // tick comes after one second.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handlers.sendEmptyMessage(1);
            }
        }, 1000, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The pause, stop and destroy callbacks each cancel the timer, and cancelling it again has
        // no further effect.
        if (timer != null) {
            timer.cancel();
        }

    }

}
