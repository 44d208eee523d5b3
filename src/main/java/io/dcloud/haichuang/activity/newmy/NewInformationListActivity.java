/*
 * Shows a list of notification entries of the kind named by the "type" intent extra, fetched
 * through NewInformationPresenter with the stored token as the Authorization header. initData
 * sends the first request and wires pull-to-refresh, the retry button sends another, and every
 * request goes through getData. Replies arrive in onScuess, which fills the RecyclerView or shows
 * the empty placeholder, and in onFaile, which swaps in a network or load-failure panel through
 * errorData. The bound view fields are null after the bindings are cleared, so the callbacks check
 * a field before touching views.
 */
package io.dcloud.haichuang.activity.newmy;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.newmine.NewInformationListAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.newbean.NewInformationListBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewInformationPresenter.NewInformationPresenter;
import io.dcloud.haichuang.util.NetUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Implements Contract.BaseView so the presenter built in getData, which receives this activity,
 * has onScuess and onFaile to report back through.
 */
public class NewInformationListActivity extends BaseActivity implements Contract.BaseView {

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
    @BindView(R.id.collect_course_recycler_view)
    RecyclerView collectCourseRecyclerView;
    @BindView(R.id.collect_course_foot)
    ClassicsFooter collectCourseFoot;
    @BindView(R.id.collect_course_refreshLayout)
    SmartRefreshLayout collectCourseRefreshLayout;
    @BindView(R.id.collect_course_fragment)
    FrameLayout collectCourseFragment;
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
    /**
     * Notification category from the launching intent, sent unchanged as the "type" parameter of
     * every request.
     */
    private String type;
    private NewInformationListAdapter newInformationListAdapter;
    private NewInformationPresenter newInformationPresenter;

    /**
     * Sets the toolbar title and primes the placeholder panel with the empty-list text and image,
     * hiding its second line.
     */
    @Override
    protected void initView() {
        toolbarTitle.setText("系统通知");
        textOne.setText("空空如也");
        textTwo.setVisibility(View.GONE);
        imgNet.setBackgroundResource(R.mipmap.information_null_img);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");

        getData();

        collectCourseRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh spinner runs for a fixed 2000 ms, then a new request is sent and the
                // spinner is closed at once, without waiting for the reply.
                collectCourseRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                        // The activity may have been unbound during the delay, leaving this field
                        // null, so the callback stops here instead of throwing.
                        if (collectCourseRefreshLayout == null) {
                            return;
                        }
                        collectCourseRefreshLayout.finishRefresh();
                    }
                }, 2000);

            }
        });
    }

    public void getData() {
        // A new presenter is built on each call, so the first load, each refresh and each retry
        // get their own instance.
        newInformationPresenter = new NewInformationPresenter(this);
        String token = SharedPreferencesUtil.getInstance(this).getSP("token");
        HashMap<String, Object> header = new HashMap<>();
        header.put("Authorization", token);
        HashMap<String, Object> map = new HashMap<>();
        // If the intent carried no "type" extra, null is put here.
        map.put("type", type);
        newInformationPresenter.information(header, map);
    }

    @OnClick({R.id.im_back, R.id.retry, R.id.collect_course_recycler_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.retry:
                // Shows the loading indicator before sending again; onScuess and onFaile both
                // dismiss it.
                showLoading();
                getData();
                break;
        }
    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_new_information_list;
    }

    @Override
    public void onScuess(Object o) {
        dismissLoading();
        // retry is null once the bindings are cleared, so a reply that arrives after the screen is
        // gone is dropped here.
        if (retry == null) {
            return;
        }
        if (o instanceof NewInformationListBean) {
            NewInformationListBean newInformationListBean = (NewInformationListBean) o;
            String msg = newInformationListBean.getMsg();
            int err = newInformationListBean.getErr();
            // Resets the placeholder to its empty-list state first, undoing any failure text and
            // image that errorData left behind.
            retry.setVisibility(View.GONE);
            textOne.setText("空空如也");
            imgNet.setBackground(getResources().getDrawable(R.mipmap.information_null_img));
            // err 0 means success; any other value only shows the server message as a toast and
            // leaves the list as it was.
            if (err == 0) {
                List<NewInformationListBean.DataBean> data = newInformationListBean.getData();
                if (data != null) {
                    if (data.size() > 0) {
                        // Each successful non-empty reply builds a fresh adapter and layout
                        // manager, replacing whatever list was shown before.
                        newInformationListAdapter = new NewInformationListAdapter(data, this);
                        collectCourseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                        collectCourseRecyclerView.setAdapter(newInformationListAdapter);
                        collectCourseFragment.setVisibility(View.VISIBLE);
                    } else {
                        collectCourseFragment.setVisibility(View.GONE);
                        textOne.setText("空空如也");
                        textTwo.setVisibility(View.GONE);
                    }
                } else {
                    collectCourseFragment.setVisibility(View.GONE);
                    textOne.setText("空空如也");
                    textTwo.setVisibility(View.GONE);
                }
            } else {
                ToastUtil.showText(this, msg);
            }
        }
    }

    /**
     * Switches the screen into its failure state; reached from onFaile.
     */
    public void errorData() {
        if (textOne == null) {
            return;
        }
        Log.e("tag", "errorData: ");
        // Picks the text and image by whether the device reports a network connection: no
        // connection gives the network message, otherwise a generic load-failure message.
        if (!NetUtil.isNetworkAvailable(this)) {
            textOne.setText("您的网络好像出现了点问题");
            textTwo.setText("点击按钮再试一下吧!");
            imgNet.setBackground(getResources().getDrawable(R.mipmap.net));
        } else {
            imgNet.setBackground(getResources().getDrawable(R.mipmap.load_fail));
            textOne.setText("数据加载失败");
            textTwo.setText("请点击重试");
        }
        // Both failure variants show the second text line, the retry button and the placeholder
        // panel, and hide the list.
        textTwo.setVisibility(View.VISIBLE);
        retry.setVisibility(View.VISIBLE);
        netLin.setVisibility(View.VISIBLE);
        collectCourseFragment.setVisibility(View.GONE);
    }

    @Override
    public void onFaile(String s) {
        // Closes any loading indicator a retry opened, logs the reason and shows the failure
        // panel.
        dismissLoading();
        Log.e("tag", "onFaile: " + s);
        errorData();
    }
}
