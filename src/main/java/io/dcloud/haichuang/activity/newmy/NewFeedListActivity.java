/*
 * Shows the signed-in user's feedback records as a list. initData calls getData, which reads the
 * stored token, puts it under "Authorization" in a request map and passes it to a new
 * NewFeedPresenter. The presenter reports back through onScuess or onFaile from Contract.BaseView.
 * A response with items fills the RecyclerView, an empty one shows the netLin panel in its empty
 * look, and a failure shows the same panel in an error look with a retry button. Retry shows the
 * loading indicator and calls getData again. Each of these three paths makes one of the list and
 * the panel visible and hides the other.
 */
package io.dcloud.haichuang.activity.newmy;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.newmine.NewFeedListAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.NewFeedListBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewMinePresenter.NewFeedPresenter;
import io.dcloud.haichuang.util.NetUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewFeedListActivity extends BaseActivity implements Contract.BaseView {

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
    @BindView(R.id.recy_feed_back)
    RecyclerView recyFeedBack;
    @BindView(R.id.foot)
    ClassicsFooter foot;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_net)
    ImageView imgNet;
    @BindView(R.id.text_one)
    TextView textOne;
    @BindView(R.id.text_two)
    TextView textTwo;
    @BindView(R.id.retry)
    TextView retry;
    @BindView(R.id.net_lin)
    LinearLayout netLin;

    @Override
    protected void initView() {
        toolbarTitle.setText("反馈记录");
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Builds a new presenter on every call, so each retry sends a fresh request with whatever
     * token is stored at that moment under the key "token".
     */
    public void getData() {
        NewFeedPresenter newFeedPresenter = new NewFeedPresenter(NewFeedListActivity.this);
        SharedPreferencesUtil su = SharedPreferencesUtil.getInstance(this);
        String token = su.getSP("token");
        Map<String, Object> stringStringMap = new HashMap<>();
        stringStringMap.put("Authorization", token);
        newFeedPresenter.getFeed(stringStringMap);
    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_new_feed_list;
    }

    @OnClick({R.id.im_back, R.id.retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.retry:
                showLoading();
                getData();
                break;
        }
    }

    @Override
    public void onScuess(Object t) {
        dismissLoading();
        if (t instanceof NewFeedListBean) {
            NewFeedListBean newFeedListBean = (NewFeedListBean) t;
            int err = newFeedListBean.getErr();
            String msg = newFeedListBean.getMsg();
            if (err == 0) {
                // textOne is nulled when the bindings are cleared, so a response that arrives
                // after the views are released returns here instead of touching them.
                if (textOne == null) {
                    return;
                }
                List<NewFeedListBean.DataBean> data = newFeedListBean.getData();
                // A null list and an empty list are treated alike. Both show the empty image and
                // text, with the second line and the retry button hidden because there is nothing
                // to retry.
                if (data != null && data.size() > 0) {
                    netLin.setVisibility(View.GONE);
                    recyFeedBack.setVisibility(View.VISIBLE);
                    // A new adapter and layout manager are installed on each successful load,
                    // replacing any list shown before.
                    NewFeedListAdapter newFeedListAdapter = new NewFeedListAdapter(this, data);
                    recyFeedBack.setLayoutManager(new LinearLayoutManager(this));
                    recyFeedBack.setAdapter(newFeedListAdapter);
                }else {
                    netLin.setVisibility(View.VISIBLE);
                    recyFeedBack.setVisibility(View.GONE);
                    imgNet.setBackgroundResource(R.mipmap.kongqeu);
                    textOne.setText("空空如也");
                    textTwo.setVisibility(View.GONE);
                    retry.setVisibility(View.GONE);
                }
            } else {
                ToastUtil.showText(this, msg);
            }
        }
    }

    /**
     * Picks the error look by checking connectivity at the moment of failure. With no network it
     * shows the network image and messages; with a network it shows the load-failed image and
     * messages. In both cases retry becomes visible, so the user can call getData again.
     */
    public void errorData() {
        if (textOne == null) {
            return;
        }
        boolean networkAvailable = NetUtil.isNetworkAvailable(this);
        if (!networkAvailable) {
            textOne.setText("您的网络好像出现了点问题");
            textTwo.setText("点击按钮再试一下吧!");
            Drawable drawable = getResources().getDrawable(R.mipmap.net);
            imgNet.setBackground(drawable);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.load_fail);
            imgNet.setBackground(drawable);
            textOne.setText("数据加载失败");
            textTwo.setText("请点击重试");
        }
        retry.setVisibility(View.VISIBLE);
        netLin.setVisibility(View.VISIBLE);
        recyFeedBack.setVisibility(View.GONE);
    }

    @Override
    public void onFaile(String result) {
        dismissLoading();
        errorData();
    }

}
