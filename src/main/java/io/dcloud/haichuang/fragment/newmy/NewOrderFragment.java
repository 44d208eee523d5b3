/*
 * Shows one list of orders, filtered by the state string passed as the first argument, and lets
 * the user pay for an order or view its contents in a dialog. Every onResume calls getData, which
 * sends the saved token and the state through a new OrderDetailPresenter. The presenter answers
 * through onScuess or onFaile. onScuess tells responses apart by type: a NewOrderListBean fills
 * the main RecyclerView, while a LookOrderBean, requested from an item's second click callback,
 * opens the dialog built in getPopAgreement and fills the dialog's list. Empty or failed results
 * replace the list with the netLin panel through noData or errorData.
 */
package io.dcloud.haichuang.fragment.newmy;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.jiangyi.ShowPdfActivity;
import io.dcloud.haichuang.adapter.newmine.NewLookOrderListAdapter;
import io.dcloud.haichuang.adapter.newmine.NewOrderListAdapter;
import io.dcloud.haichuang.adapter.newmine.NewPayActivity;
import io.dcloud.haichuang.base.BaseFragment;
import io.dcloud.haichuang.base.Constants;
import io.dcloud.haichuang.bean.NewOrderListBean;
import io.dcloud.haichuang.bean.newlive.LookOrderBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.MyPresenter.OrderDetailPresenter;
import io.dcloud.haichuang.util.NetUtil;
import io.dcloud.haichuang.util.ScreenListenerUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class NewOrderFragment extends BaseFragment implements Contract.BaseView {
    /**
     * Argument keys. param1 is the order state sent to the server and passed to the list adapter;
     * param2 is only read into mParam2 in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    @BindView(R.id.data_question_bank)
    RecyclerView dataQuestionBank;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.foot)
    ClassicsFooter foot;
    @BindView(R.id.img_net)
    ImageView imgNet;
    @BindView(R.id.retry)
    TextView retry;
    @BindView(R.id.text_one)
    TextView textOne;
    @BindView(R.id.text_two)
    TextView textTwo;
    @BindView(R.id.net_lin)
    LinearLayout netLin;
    /**
     * content_text, recycler and imgBtn point into the dialog most recently built by
     * getPopAgreement. They stay null until the first dialog is built and are reassigned each time
     * another one opens.
     */
    private TextView content_text;
    private ArrayList<LookOrderBean> lookOrderBeans;
    private RecyclerView recycler;
    private ImageView imgBtn;

    public static NewOrderFragment newInstance(String param1, String param2) {
        // The parameters go into the arguments Bundle, and onCreate reads them back into the
        // fields.
        NewOrderFragment fragment = new NewOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_new_order;
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both params stay null, so getData then sends a null state.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void initData() {
        // The empty/error panel starts hidden and is made visible only by noData or errorData.
        netLin.setVisibility(View.GONE);
    }

    public void getData() {
        // Each call builds a new presenter. The headers carry the saved token under Authorization
        // and the params carry only the state, so which orders come back depends on mParam1 alone.
        OrderDetailPresenter orderDetailPresenter = new OrderDetailPresenter(this);
        String sp = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        Map<String, Object> loginParams = new HashMap<>();
        loginParams.put("Authorization", sp);
        Map<String, Object> textParam = new HashMap<>();
        textParam.put("state", mParam1);
        Log.e("tag", "getData: " + textParam.toString());
        orderDetailPresenter.getOrder(loginParams, textParam);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads on every resume, for example after returning from NewPayActivity or the
        // PDF viewer, and each response rebuilds the adapter from scratch.
        getData();
    }

    /**
     * Only a click from the view whose id is R.id.retry does anything. It shows the loading
     * indicator and repeats the request, and the answer dismisses the indicator again in onScuess
     * or onFaile.
     */
    @OnClick({2131297766, 2131297485})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.retry:
                showLoading();
                getData();
                break;
        }
    }

    @Override
    public void onScuess(Object model) {
        // The loading indicator is dismissed first, whatever type of response arrived.
        dismissLoading();
        // A null dataQuestionBank means the fragment's views are not bound, so a response arriving
        // then is dropped without touching any view.
        if (dataQuestionBank == null) {
            return;
        }
        if (model instanceof NewOrderListBean) {
            NewOrderListBean newOrderListBean = (NewOrderListBean) model;

            int err = newOrderListBean.getErr();
            String msg = newOrderListBean.getMsg();
            // A non-zero err shows the server message as a toast and leaves the list and the panel
            // as they were.
            if (err == 0) {
                List<NewOrderListBean.DataBean> data = newOrderListBean.getData();
                if (data != null) {
                    if (data.size() > 0) {
                        // Non-empty data makes the list visible and installs a fresh layout
                        // manager and adapter on every response, so the previous adapter and its
                        // scroll state are replaced.
                        dataQuestionBank.setVisibility(View.VISIBLE);
                        netLin.setVisibility(View.GONE);
                        NewOrderListAdapter newOrderListAdapter = new NewOrderListAdapter(getContext(), data, mParam1);
                        dataQuestionBank.setLayoutManager(new LinearLayoutManager(getContext()));
                        dataQuestionBank.setAdapter(newOrderListAdapter);
                        // Both callbacks index into the data list captured here, which is the same
                        // list the adapter shows, so a position maps straight to its order.
                        newOrderListAdapter.setOnItemClickListener(new NewOrderListAdapter.OnItemClickListener() {
                            @Override
                            public void OnItemClick(View view, int position) {
                                // First callback: opens NewPayActivity with the order id turned
                                // into a string and the order's real price. Request code 1002 lets
                                // onActivityResult react when that screen returns.
                                int id = data.get(position).getId();
                                String real_price = data.get(position).getReal_price();

                                Intent intent = new Intent(getContext(), NewPayActivity.class);
                                intent.putExtra("orderid", "" + id);
                                intent.putExtra("price", real_price);
                                startActivityForResult(intent, 1002);
                            }

                            @Override
                            public void OnItemClicks(View view, int position) {
                                // Second callback: asks for the order's contents with the token
                                // header and order_id. Because the presenter is given this
                                // fragment, the LookOrderBean answer comes back into onScuess and
                                // opens the dialog.
                                int id = data.get(position).getId();
                                Map<String, Object> headers = new HashMap<>();
                                headers.put("Authorization", SharedPreferencesUtil.getInstance(getContext()).getSP("token"));
                                Map<String, Object> params = new HashMap<>();
                                params.put("order_id", id);
                                new OrderDetailPresenter(NewOrderFragment.this).getLookOrder(headers, params);
                            }
                        });
                    } else {
                        noData();
                    }
                } else {
                    noData();
                }
            } else {
                ToastUtil.showText(getContext(), msg);
            }
        } else if (model instanceof LookOrderBean) {
            // For content responses, a non-zero err or an empty list shows neither a toast nor a
            // dialog.
            LookOrderBean lookOrderBean = (LookOrderBean) model;
            int err = lookOrderBean.getErr();
            String msg = lookOrderBean.getMsg();
            if (err == 0) {
                List<LookOrderBean.DataBean> data = lookOrderBean.getData();
                if (data != null && data.size() > 0) {
                    // The dialog is built first because building it assigns recycler, which the
                    // following lines fill.
                    getPopAgreement();
                    NewLookOrderListAdapter newLookOrderListAdapter = new NewLookOrderListAdapter(getContext(), data);
                    recycler.setLayoutManager(new LinearLayoutManager(this.getContext()));
                    recycler.setAdapter(newLookOrderListAdapter);
                    newLookOrderListAdapter.setOnItemClickListener(new NewLookOrderListAdapter.OnItemClickListener() {
                        @Override
                        public void OnItemClick(View view, int position) {
                            // The PDF viewer opens only when the item's url is non-empty and is
                            // not the string "0". For example, an item whose url is "0" ignores
                            // the click.
                            if (!TextUtils.isEmpty(data.get(position).getUrl()) && !data.get(position).getUrl().equals("0")) {
                                Intent intent = new Intent(getContext(), ShowPdfActivity.class);
                                Log.e("TAG", "OnItemClick: 0000009999" + data.get(position).getUrl());
                                intent.putExtra("url", data.get(position).getUrl());
                                intent.putExtra("name", "");
                                startActivity(intent);

                            }
                        }
                    });
                }
            }


        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // switch the order pager to its second page
        if (requestCode == 1002 && resultCode == 100) {
            // This runs only when request 1002 comes back with result 100. A null
            // Constants.ORDERPAGER is skipped, and any other result leaves the pager where it was.
            if (Constants.ORDERPAGER != null)
                Constants.ORDERPAGER.setCurrentItem(1);
        }

    }

    public void errorData() {
        // Returns early when the views are not bound. The network check picks the content: with no
        // network it shows the connection texts and the net image, otherwise the load-failure
        // image and retry texts. Both cases show the retry button and the panel and hide the list.
        if (textOne == null) {
            return;
        }
        if (!NetUtil.isNetworkAvailable(getContext())) {
            textOne.setText("您的网络好像出现了点问题");
            textTwo.setText("点击按钮再试一下吧!");

            imgNet.setBackground(getResources().getDrawable(R.mipmap.net));
        } else {
            imgNet.setBackground(getResources().getDrawable(R.mipmap.load_fail));
            textOne.setText("数据加载失败");
            textTwo.setText("请点击重试");
        }
        retry.setVisibility(View.VISIBLE);
        netLin.setVisibility(View.VISIBLE);
        dataQuestionBank.setVisibility(View.GONE);
    }

    public void noData() {
        // noData is called only from onScuess, after the null check on dataQuestionBank, so the
        // bound views are present here.
        dataQuestionBank.setVisibility(View.GONE);
        netLin.setVisibility(View.VISIBLE);
        textOne.setText("暂无订单");
        // These colour and visibility changes persist afterwards, because errorData sets only
        // texts, the image and the retry, panel and list visibility.
        textOne.setTextColor(getResources().getColor(R.color.dataTextHint));
        textTwo.setVisibility(View.GONE);

        imgNet.setBackgroundResource(R.mipmap.elc_tea);
        // With retry hidden, the empty state reloads only through the next onResume.
        retry.setVisibility(View.GONE);
    }

    @Override
    public void onFaile(String msg) {
        // Any failure, from either the order request or the content request, ends on the error
        // panel, which also hides the main list.
        dismissLoading();
        errorData();
    }

    public void getPopAgreement() {
        // Builds a dialog from look_order_content, stores its three views in fields for the caller
        // and shows it. The caller fills recycler only after this returns.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.look_order_content, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.Theme_AppCompat_Light_Dialog_Alert);

        builder.setView(view);
        // With cancelable set to false, back presses and outside touches leave the dialog open.
        // Only the close button or a screen event dismisses it.
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setWindowAnimations(R.style.NullAnimationDialog);

        imgBtn = view.findViewById(R.id.look_order_content_dialog_imgBtn);
        recycler = view.findViewById(R.id.look_order_content_Recycler);
        content_text = view.findViewById(R.id.look_order_content_text);

        // Any screen on, off or unlock event dismisses the dialog. Each dialog starts its own
        // listener, which is stopped when that dialog is dismissed.
        ScreenListenerUtils screenListenerUtils = new ScreenListenerUtils(this.getContext());
        screenListenerUtils.begin(new ScreenListenerUtils.ScreenStateListener() {
            @Override
            public void onScreenOn() {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                Log.e("TAG", "onScreenOff: 屏幕打开了");
            }

            //监听锁屏事件
            @Override
            public void onScreenOff() {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                Log.e("TAG", "onScreenOff: 屏幕关闭了");
            }

            //监听解锁事件
            @Override
            public void onUserPresent() {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                Log.e("TAG", "onScreenOff: 解锁了");
            }
        });
        alertDialog.setOnDismissListener(dialog -> screenListenerUtils.stop());
        imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button dismisses the dialog, which also triggers the dismiss listener
                // above and stops the screen listener.
                alertDialog.dismiss();
            }
        });

        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
        // The transparent background is applied to the dialog's window after show. requireNonNull
        // throws a NullPointerException if the dialog has no window.
        Window window = alertDialog.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);

    }
}
