/*
 * Shows an unpaid order and lets the user pay for it with Alipay or WeChat Pay. The order's price,
 * number, time and name come from Intent extras in initView. initData asks MyOrderPresenter for
 * the order's items, and onScuess turns an OrderInfo result into the RecyclerView rows. Tapping
 * submit sends the order id to OrderDetailPresenter's pay or WXpay, depending on the zhifu field.
 * A PayBean reply starts the Alipay SDK on a worker thread whose result returns through mHandler,
 * and a WXPayBean reply becomes a WeChat PayReq. Each request carries the stored "token" value as
 * its Authorization header.
 */
package io.dcloud.haichuang.activity.my;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.OrderDetailItemAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.base.BaseApp;
import io.dcloud.haichuang.bean.OrderInfo;
import io.dcloud.haichuang.bean.PayBean;
import io.dcloud.haichuang.bean.PayResult;
import io.dcloud.haichuang.bean.WXPayBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.MyPresenter.MyOrderPresenter;
import io.dcloud.haichuang.presenter.MyPresenter.OrderDetailPresenter;
import io.dcloud.haichuang.util.Arith;
import io.dcloud.haichuang.util.Base64Utils;
import io.dcloud.haichuang.util.DateUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailActivity extends BaseActivity implements Contract.BaseView {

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
    @BindView(R.id.class_name)
    TextView className;
    @BindView(R.id.youxiao)
    TextView youxiao;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.ch_zhifu)
    ImageView chZhifu;
    @BindView(R.id.ch_weixin)
    ImageView chWeixin;
    @BindView(R.id.agree)
    CheckBox agree;
    @BindView(R.id.real_pay)
    TextView realPay;
    @BindView(R.id.submit)
    LinearLayout submit;
    @BindView(R.id.order_id)
    TextView orderId;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ch_yibao)
    ImageView chYibao;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.li_zhifu)
    LinearLayout liZhifu;
    @BindView(R.id.li_weixin)
    LinearLayout liWeixin;

    private int select;
    private MyOrderPresenter myOrderPresenter;
    /**
     * Rows for the adapter, rebuilt from the four lists of each OrderInfo result; stays null until
     * an OrderInfo with a non-null info arrives.
     */
    private List<OrderInfo.orderBean> orderBean;

    private IWXAPI api;
    /**
     * Taken from the "orderid" extra and sent as "order_id" both for the detail request and for
     * either payment request.
     */
    private String orderid;
    // 1 - Alipay, 0 - WeChat Pay
    private int zhifu = 1;
    private int weixin = 0;
    private boolean ischeck = true;

    /**
     * Message.what value used to route the Alipay result from the pay thread into mHandler.
     */
    private static final int SDK_PAY_FLAG = 10;

    /**
     * Created during field initialization on the main thread, so the no-argument Handler is tied
     * to the main looper and handleMessage may update the UI and finish the activity.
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
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // "9000" closes the screen after a success toast, "6001" only shows a
                    // cancellation toast, and any other status is dropped without feedback,
                    // leaving the user on this screen.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(OrderDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        Log.e("tag", "handleMessage: 成功");
                        finish();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        Toast.makeText(OrderDetailActivity.this, "您已取消支付", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("购买课程");
        Intent intent = getIntent();
        // The price extra must be a numeric string, since Double.valueOf throws on null or
        // non-numeric text.
        String price = intent.getStringExtra("price");
        String ord_bill_no = intent.getStringExtra("ord_bill_no");
        String order_at = intent.getStringExtra("order_at");
        String name = intent.getStringExtra("name");
        String format = DateUtil.changeYue(order_at);
        // orderid is assigned here and read by initData and by the submit click, so it must be set
        // before either of them runs.
        orderid = intent.getStringExtra("orderid");
        // Arith.div is called with a divisor of 100 and scale 2, and the result is then rounded
        // half-up to two places. The double is printed with Java's default formatting, so 20.00
        // shows as "￥20.0" and 12.50 as "￥12.5".
        double cate_id = Arith.div(Double.valueOf(price), 100, 2);
        BigDecimal b1 = new BigDecimal(cate_id);
        double bigDecimal = b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        this.price.setText("合计 ￥" + bigDecimal);
        realPay.setText("￥" + bigDecimal);
        orderId.setText("订单编号: " + ord_bill_no);
        orderTime.setText("下单时间:" + format);

        className.setText(name);


    }

    @Override
    protected void initData() {

        // This instance sends the WeChat PayReq in onScuess, while the installed-app check there
        // goes through BaseApp.getWxApi() instead.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        String sp = SharedPreferencesUtil.getInstance(this).getSP("token");
        myOrderPresenter = new MyOrderPresenter(this);
        Map<String, Object> header = new HashMap<>();
        header.put("Authorization", sp);
        Map<String, Object> body = new HashMap<>();
        body.put("order_id", orderid);
        // onScuess handles the reply, where an OrderInfo result fills the item list.
        myOrderPresenter.noPayDetail(body, header);
    }

    @OnClick({R.id.im_back, R.id.li_weixin, R.id.li_zhifu, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:

                // Writes the same "refsh" = "1" flag that onScuess stores when an Alipay payment
                // starts, then leaves.
                SharedPreferencesUtil.getInstance(this).putSP("refsh", "1");
                finish();
                break;

            case R.id.li_weixin:
                // Choosing a method only flips zhifu and swaps the check images; nothing is sent
                // until submit is tapped.
                zhifu = 0;
                chWeixin.setBackgroundResource(R.drawable.gou);
                chZhifu.setBackgroundResource(R.drawable.moren);
                break;

            case R.id.li_zhifu:
                zhifu = 1;
                chZhifu.setBackgroundResource(R.drawable.gou);
                chWeixin.setBackgroundResource(R.drawable.moren);
                break;

            case R.id.submit:

                String sp = SharedPreferencesUtil.getInstance(this).getSP("token");
                Map<String, Object> header = new HashMap<>();
                header.put("Authorization", sp);
                Map<String, Object> body = new HashMap<>();
                body.put("order_id", orderid);
                // A new presenter is built on every tap. zhifu == 1 goes to pay, which matches the
                // PayBean branch of onScuess; any other value goes to WXpay, which matches the
                // WXPayBean branch.
                OrderDetailPresenter orderDetailPresenter = new OrderDetailPresenter(this);
                if (zhifu == 1) {
                    orderDetailPresenter.pay(header, body);
                } else {
                    orderDetailPresenter.WXpay(header, body);
                }

                break;
        }
    }


    @Override
    public void onScuess(Object result) {
        // When err is 0, msg is Base64-decoded into the order string handed to Alipay; otherwise
        // msg itself is shown as the error text.
        if (result instanceof PayBean) {
            PayBean payBean = (PayBean) result;
            String msg = payBean.getMsg();
            if (payBean.getErr() == 0) {
                String s = Base64Utils.decodeToString(msg);
                SharedPreferencesUtil.getInstance(this).putSP("refsh", "1");
                // payV2 blocks until the user leaves the Alipay flow, so it runs on its own
                // thread. It hands its result map to mHandler as an SDK_PAY_FLAG message instead
                // of touching views directly.
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(this);
                    Map<String, String> result1 = alipay.payV2(s, true);
                    Message msg1 = mHandler.obtainMessage();
                    msg1.what = SDK_PAY_FLAG;
                    msg1.obj = result1;
                    mHandler.sendMessage(msg1);
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {
                ToastUtil.showText(this, msg);
            }

        }
        if (result instanceof OrderInfo) {
            OrderInfo orderInf = ((OrderInfo) result);
            OrderInfo.InfoBean info = orderInf.getInfo();
            if (info != null) {
                List<OrderInfo.InfoBean.ClaBean> cla = info.getCla();
                List<OrderInfo.InfoBean.CerBean> cer = info.getCer();
                List<OrderInfo.InfoBean.SchBean> sch = info.getSch();
                List<OrderInfo.InfoBean.SigBean> sig = info.getSig();
                // The four lists are flattened into one row list in the order cer, sch, sig, cla.
                // For example, 2 cer, 1 sch, 0 sig and 1 cla entries give 4 rows with the cer rows
                // first. Each list must be non-null because size() is called on it.
                orderBean = new ArrayList<>();
                if (cer.size() > 0) {
                    for (int i = 0; i < cer.size(); i++) {
                        OrderInfo.orderBean cer_bean = new OrderInfo.orderBean();
                        cer_bean.setCla_cname(cer.get(i).getCer_uname());
                        cer_bean.setCla_pname(cer.get(i).getCer_name());
                        orderBean.add(cer_bean);
                    }

                }

                if (sch.size() > 0) {
                    for (int i = 0; i < sch.size(); i++) {
                        OrderInfo.orderBean sch_bean = new OrderInfo.orderBean();
                        sch_bean.setCla_cname(sch.get(i).getSch_sname());
                        sch_bean.setCla_pname(sch.get(i).getSch_ssion_name());
                        orderBean.add(sch_bean);
                    }
                }

                if (sig.size() > 0) {
                    for (int i = 0; i < sig.size(); i++) {
                        OrderInfo.orderBean stu_bean = new OrderInfo.orderBean();
                        // sig entries carry no cname, so an empty string is stored.
                        stu_bean.setCla_cname("");
                        stu_bean.setCla_pname(sig.get(i).getSig_pname());
                        orderBean.add(stu_bean);
                    }
                }


                if (cla.size() > 0) {
                    for (int i = 0; i < cla.size(); i++) {
                        OrderInfo.orderBean cla_bean = new OrderInfo.orderBean();
                        // Unlike the other lists, cla entries are stored crosswise: the source
                        // pname goes into cla_cname and the source cname into cla_pname.
                        cla_bean.setCla_cname(cla.get(i).getCla_pname());
                        cla_bean.setCla_pname(cla.get(i).getCla_cname());
                        orderBean.add(cla_bean);
                    }

                }


            }
            // Each OrderInfo result replaces the adapter and layout manager. If info was null,
            // orderBean keeps whatever value it had before.
            OrderDetailItemAdapter itemAdapter = new OrderDetailItemAdapter(1, orderBean);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(itemAdapter);
        } else if (result instanceof WXPayBean) {
            WXPayBean wxPayBean = (WXPayBean) result;
            int code = wxPayBean.getCode();
            // A non-zero code, or a null data object, ends here without any message to the user.
            if (code == 0) {
                WXPayBean.DataBean data = wxPayBean.getData();
                if (BaseApp.getWxApi().isWXAppInstalled()) {
                    if (data != null) {
                        PayReq req = new PayReq();
                        req.appId = data.getAppId();
                        req.partnerId = data.getMchId();
                        req.prepayId = data.getPrepayId();//prepay_id
                        // "Sign=WXPay" is the fixed package value for WeChat app payment. The
                        // other fields are copied unchanged from the server's prepay data, which
                        // the sign was computed over.
                        req.packageValue = "Sign=WXPay";
                        req.nonceStr = data.getNonceStr();// nonceStr
                        req.timeStamp = data.getTimeStamp();//timestamp
                        req.sign = data.getPaySign();//  sign
                        api.sendReq(req);
                    }

                } else {
                    Toast.makeText(this, "您还未安装微信，无法进行支付。", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    @Override
    public void onFaile(String throwable) {
        // Failures are only logged, and the screen shows nothing.
        Log.e("tag", "onFaile: " + throwable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the presenter created in initData is stopped here.
        if (myOrderPresenter != null) {
            myOrderPresenter.stop();
        }

    }
}
