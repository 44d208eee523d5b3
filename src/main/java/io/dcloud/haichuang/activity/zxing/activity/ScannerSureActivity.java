/*
 * Asks the user to confirm a login on another device. Confirm sends the scanned code with the
 * user's token through NewScanPresenter and locks the button until an answer comes. Err 0 closes
 * the screen; any other answer or a network failure unlocks the button so the user can try again.
 */
package io.dcloud.haichuang.activity.zxing.activity;

import android.widget.TextView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.base.Constants;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewMinePresenter.NewScanPresenter;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Confirms a login on another device whose QR code CaptureActivity scanned (extra
 * Constants.INTENT_EXTRA_KEY_QR_SCAN), through person/qr_login_cfmd.
 */
public class ScannerSureActivity extends BaseActivity implements Contract.BaseView {

    private TextView sure;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_scanner_sure;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("登录确认");
        findViewById(R.id.im_back).setOnClickListener(v -> finish());
        // Cancel only closes; nothing is sent to the server.
        findViewById(R.id.scan_cancel).setOnClickListener(v -> finish());
        sure = findViewById(R.id.scan_sure);
        sure.setOnClickListener(v -> confirm());
    }

    @Override
    protected void initData() {
    }

    private void confirm() {
        Map<String, Object> header = new HashMap<>();
        header.put("Authorization", SharedPreferencesUtil.getInstance(this).getSP("token"));
        Map<String, Object> map = new HashMap<>();
        // The scanned code comes from the intent extra.
        map.put("code", getIntent().getStringExtra(Constants.INTENT_EXTRA_KEY_QR_SCAN));
        // Locked so repeated taps don't send the code more than once.
        sure.setEnabled(false);
        new NewScanPresenter(this).getScanLogin(header, map);
    }

    @Override
    public void onScuess(Object obj) {
        // Ignores answers that come once the screen is closing, or that are not a RegistBean.
        if (isFinishing() || !(obj instanceof RegistBean)) {
            return;
        }
        RegistBean bean = (RegistBean) obj;
        ToastUtil.showText(this, bean.getMsg());
        // The server's message is shown either way; only err 0 closes the screen.
        if (bean.getErr() == 0) {
            finish();
        } else {
            sure.setEnabled(true);
        }
    }

    @Override
    public void onFaile(String msg) {
        if (isFinishing()) {
            return;
        }
        sure.setEnabled(true);
        // A failure shows a fixed message rather than the error text.
        ToastUtil.showText(this, "网络不可用，请检查网络");
    }
}
