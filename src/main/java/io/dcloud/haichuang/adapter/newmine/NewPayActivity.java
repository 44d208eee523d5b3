/*
 * Shows an order's payable amount and pays it with WeChat or Alipay. initData reads the order id
 * and the price from the launching intent. onViewClicked switches zhifu between 0 (WeChat, the
 * default) and 1 (Alipay). On submit it sends order_id through OrderDetailPresenter, with the
 * stored token as the Authorization header. onScuess handles a PayBean by decoding its msg into
 * Alipay order info and running PayTask on a worker thread, whose result comes back to mHandler.
 * It turns a WXPayBean into a PayReq sent through the WeChat API. An Alipay success sets result
 * code 100 and closes the screen.
 */
package io.dcloud.haichuang.adapter.newmine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.base.BaseApp;
import io.dcloud.haichuang.bean.PayBean;
import io.dcloud.haichuang.bean.PayResult;
import io.dcloud.haichuang.bean.WXPayBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.MyPresenter.OrderDetailPresenter;
import io.dcloud.haichuang.util.Arith;
import io.dcloud.haichuang.util.Base64Utils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 订单支付页面
 */
public class NewPayActivity extends BaseActivity implements Contract.BaseView {

    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.index)
    TextView index;
    @BindView(R.id.toolbar_titles)
    TextView toolbarTitles;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.ch_zhifu)
    ImageView chZhifu;
    @BindView(R.id.zhifubao)
    ImageView zhifubao;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.lin_wx)
    LinearLayout linWx;
    @BindView(R.id.lin_zhi)
    LinearLayout linZhi;
    private String orderid;
    /**
     * Only 0 and 1 are ever assigned; submit treats any value other than 1 as WeChat.
     */
    private int zhifu = 0;//0微信1支付宝
    private IWXAPI api;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_new_pay;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("安全支付");
    }

    @Override
    protected void initData() {
        // Created here so it exists before a WeChat response reaches onScuess, which sends the
        // payment request through it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

        Intent intent = getIntent();
        orderid = intent.getStringExtra("orderid");
        Log.e("tag", "initData: "+orderid );
        // Double.valueOf throws if the price extra is missing or not numeric. After rounding, the
        // value is shown as double text, so 12.5 is displayed as 12.5, not 12.50.
        double div = Arith.div(Double.valueOf(intent.getStringExtra("price")), 100, 2);
        BigDecimal zz= new BigDecimal(div);
        //保留两位小数，四舍五入
        double s1=   zz.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        money.setText("" + s1);
    }


    @OnClick({R.id.im_back,R.id.lin_zhi, R.id.zhifubao, R.id.submit, R.id.lin_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.lin_wx://选择微信
                zhifu = 0;
                // Both icons are updated together, so exactly one payment method appears selected.
                zhifubao.setBackgroundResource(R.drawable.moren);
                chZhifu.setBackgroundResource(R.mipmap.select);
                break;
            case R.id.zhifubao://选择支付宝
                zhifu = 1;
                zhifubao.setBackgroundResource(R.mipmap.select);
                chZhifu.setBackgroundResource(R.drawable.moren);
                break;
            case R.id.submit://去付款
                //0微信1支付宝
                String toke = SharedPreferencesUtil.getInstance(this).getSP("token");
                Map<String, Object> headers = new HashMap<>();
                headers.put("Authorization", toke);
                Map map = new HashMap();
                map.put("order_id",orderid);
                Log.e("tag", "onViewClicked: "+map );
                // A new presenter is created per tap, and each tap on submit sends a new request.
                OrderDetailPresenter presenter = new OrderDetailPresenter(this);
                if (zhifu == 1) {
                      presenter.pay(headers,map);
                } else {
                    presenter.WXpay(headers, map);
                }
                break;
        }
    }

    @Override
    public void onScuess(Object t) {
        if (t instanceof PayBean) {
            PayBean payBean = (PayBean) t;
            String order = payBean.getMsg();
            int err = payBean.getErr();
            if (err == 0) {
                final String orderInfo;
                // When err is 0, msg holds Base64-encoded Alipay order info; otherwise msg is
                // shown as an error text.
                orderInfo = Base64Utils.decodeToString(order);   // 订单信息

                // The refsh flag is stored as soon as payment starts, before the result is known.
                SharedPreferencesUtil.getInstance(this).putSP("refsh", "1");
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(NewPayActivity.this);
                    // payV2 blocks until the Alipay flow ends, which is why it runs on its own
                    // thread; the result map is posted to mHandler so UI work happens on the
                    // handler's thread.
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = mHandler.obtainMessage();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                };

                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {
                ToastUtil.showText(NewPayActivity.this, order);
            }

        } else if (t instanceof WXPayBean) {

            WXPayBean baseInfo = (WXPayBean) t;
            int code = baseInfo.getCode();
            WXPayBean.DataBean data = baseInfo.getData();
            String msg = baseInfo.getMsg();
            int err = baseInfo.getErr();
            // With code 0, err 1 and a non-empty msg, the msg is shown; with code 0 and any other
            // err or an empty msg, payment goes ahead; a non-zero code shows msg.
            if (code == 0) {
                if (err == 1 && !TextUtils.isEmpty(msg)) {
                    ToastUtil.showText(this, msg);
                } else {
                    // The install check uses the app-wide API from BaseApp, while the request
                    // itself goes through this screen's api.
                    if (!BaseApp.getWxApi().isWXAppInstalled()) {
                        Toast.makeText(NewPayActivity.this, "您还未安装微信，无法进行支付。", Toast.LENGTH_SHORT).show();
                    } else {
                        // When data is null, nothing is sent and no message is shown.
                        if (data != null) {
                            PayReq req = new PayReq();
                            req.appId = data.getAppId();
                            req.partnerId = data.getMchId();
                            req.prepayId = data.getPrepayId();
                            // The package value is the fixed string that the WeChat app-pay
                            // request expects, not a value taken from the response.
                            req.packageValue = "Sign=WXPay";
                            req.nonceStr = data.getNonceStr();
                            req.timeStamp = data.getTimeStamp();
                            req.sign = data.getPaySign();
                            api.sendReq(req);
                        }
                    }
                }
            }else {
                ToastUtil.showText(this, msg);
            }
        }
    }

    /**
     * Failure text from the presenter is not shown; the screen stays as it is.
     */
    @Override
    public void onFaile(String msg) {

    }

    private static final int SDK_PAY_FLAG = 10;
    /**
     * Created at field initialization on the activity's thread, so handleMessage runs there; it
     * reacts only to SDK_PAY_FLAG.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult(); // 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(NewPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        Log.e("tag", "handleMessage: 成功");
                        // The extra goes into this activity's own intent, which is not passed to
                        // setResult, so the caller receives only result code 100.
                        getIntent().putExtra("type", 2);
                        setResult(100);
                        finish();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        Toast.makeText(NewPayActivity.this, "您已取消支付", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    };
}
