/*
 * Loads the user's favourited questions and shows them as groups in an expandable list, or shows a
 * panel for the empty, no-network or failed-load case. Each onStart and each retry tap calls
 * getDatas, which sends the stored token as the Authorization header and the intent's "sid"
 * through NewBankCollPresenter. The answer comes back through the Contract.BaseView callbacks
 * onScuess or onFaile. onScuess builds up to three group beans and hands them to NewDoCollAdapter,
 * and it toggles netLin against expand so the panel and the list are not both made visible.
 */
package io.dcloud.haichuang.activity.newdoexeces;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.NewDoCollAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.NewCollBankBean;
import io.dcloud.haichuang.bean.NewWrongBankBean;
import io.dcloud.haichuang.library.expand.XExpandableListView;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewQuestionPresenter.NewBankCollPresenter;
import io.dcloud.haichuang.util.NetUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收藏的试题
 */

public class NewDoCollActivity extends BaseActivity implements
        ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupClickListener,
        Contract.BaseView {


    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.toolbar_titles)
    TextView toolbarTitles;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.expand)
    XExpandableListView expand;
    @BindView(R.id.index)
    TextView index;
    @BindView(R.id.net_lin)
    LinearLayout netLin;
    @BindView(R.id.img_net)
    ImageView imgNet;
    @BindView(R.id.text_one)
    TextView textOne;
    @BindView(R.id.text_two)
    TextView textTwo;
    @BindView(R.id.retry)
    TextView retry;

    /**
     * Rebuilt from scratch on every successful response, so groups from an earlier load never
     * carry over.
     */
    private List<NewCollBankBean> taglist;
    private List<NewWrongBankBean> wrongbean;

    /**
     * Preloads the panel with the empty-collection image and text; onFaile overwrites both texts
     * when a request fails.
     */
    @Override
    protected void initView() {
        imgNet.setBackgroundResource(R.mipmap.wushou);
        textOne.setText("还没有收藏试题哦～");
        textTwo.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The title comes from the "s_name" extra and falls back to the fixed title when that
        // extra is null or empty.
        String tag_name = getIntent().getStringExtra("s_name");
        if (!TextUtils.isEmpty(tag_name)) {
            toolbarTitle.setText(tag_name);
        } else {
            toolbarTitle.setText("收藏试题");
        }
        expand.setGroupIndicator(null);
        expand.setOnChildClickListener(this);
        expand.setOnGroupClickListener(this);
        expand.setPullLoadEnable(true);
        // Pull-to-refresh and load-more fetch nothing here: each only ends its spinner after 2000
        // ms.
        expand.setXListViewListener(new XExpandableListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // expand is set to null when the bindings are cleared, so this guard and the one
                // inside the Runnable drop callbacks that arrive after that.
                if (expand == null) {
                    return;
                }
                expand.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (expand == null) {
                            return;
                        }
                        expand.stopRefresh();
                    }
                },2000);
            }

            @Override
            public void onLoadMore() {
                if (expand == null) {
                    return;
                }
                expand.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (expand == null) {
                            return;
                        }
                        expand.stopLoadMore();
                    }
                },2000);
            }
        });
    }

    /**
     * Retry shows the loading indicator before refetching; both onScuess and onFaile dismiss it.
     */
    @OnClick({R.id.im_back, R.id.retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.retry:
                showLoading();
                getDatas();
                break;
        }
    }

    /**
     * Fetching in onStart reloads the list every time the activity becomes visible again, not only
     * when it is first created.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getDatas();
    }

    /**
     * Builds a new presenter on each call with this activity as its view, so the callbacks land in
     * onScuess or onFaile.
     */
    private void getDatas() {
        String sid = getIntent().getStringExtra("sid");
        String token = SharedPreferencesUtil.getInstance(this).getSP("token");
        NewBankCollPresenter newwrongPresenter = new NewBankCollPresenter(this);
        Map<String, Object> headMap = new HashMap<>();
        headMap.put("Authorization", token);
        SharedPreferencesUtil.getInstance(this).getSP("new_sid");
        Map<String, Object> map = new HashMap<>();
        map.put("sid", sid);
        Log.e("tag", "getDatas: " + map.toString());
        newwrongPresenter.getData(headMap, map);
    }

    /**
     * Ends up holding the type of the last group appended, and that value goes to the adapter.
     * Example: with o_total 4, th_total 0 and a non-empty sq_list, it becomes 1 and then 2, so the
     * adapter gets 2.
     */
    int type = 1;

    @Override
    public void onScuess(Object data) {
        dismissLoading();
        // A null netLin means the views were already unbound, so a late response is ignored.
        if (netLin == null) {
            return;
        }
        if (data instanceof NewCollBankBean) {
            NewCollBankBean bean = (NewCollBankBean) data;
            // Only err == 0 with non-null data changes the screen; any other response leaves the
            // views as they were.
            if (bean.getErr() == 0) {
                NewCollBankBean.DataBean data1 = bean.getData();
                if (data1 != null) {
                    int o_total = data1.getO_total();
                    int th_total = data1.getTh_total();
                    List<NewCollBankBean.DataBean.SqListBean> sq_list = data1.getSq_list();
                    // Groups are added in a fixed order: past papers (type 1), mock exams (type
                    // 3), then chapter practice (type 2). Only the chapter group carries data1
                    // through setData.
                    taglist = new ArrayList<>();
                    NewCollBankBean bean1 = new NewCollBankBean();
                    if (o_total != 0) {
                        bean1.setTitle("历年真题");
                        type = 1;
                        bean1.setType(1);
                        taglist.add(bean1);
                    }
                    NewCollBankBean bean2 = new NewCollBankBean();
                    if (th_total != 0) {
                        bean2.setTitle("模拟试题");
                        type = 3;
                        bean2.setType(3);
                        taglist.add(bean2);
                    }
                    if (sq_list != null && sq_list.size() > 0) {
                        NewCollBankBean bean3 = new NewCollBankBean();
                        bean3.setTitle("章节练习");
                        type = 2;
                        bean3.setType(2);
                        bean3.setData(data1);
                        taglist.add(bean3);
                    }
                    // For example, o_total 0, th_total 2 and an empty sq_list give one mock-exam
                    // group, so the list is shown.
                    if (taglist.size() > 0) {
                        netLin.setVisibility(View.GONE);
                        expand.setVisibility(View.VISIBLE);
                        NewDoCollAdapter adapter = new NewDoCollAdapter(taglist, NewDoCollActivity.this, expand,type);
                        expand.setAdapter(adapter);
                    } else {
                        imgNet.setBackground(getResources().getDrawable(R.mipmap.wushou));
                        textOne.setText("还没有收藏试题哦～");
                        textTwo.setVisibility(View.GONE);
                        retry.setVisibility(View.GONE);
                        expand.setVisibility(View.GONE);
                        netLin.setVisibility(View.VISIBLE);
                    }
                }
            }
        }


    }

    /**
     * Closes any loading indicator still open if the activity is destroyed while a request is
     * pending.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }

    @Override
    public void onFaile(String errMsg) {
        dismissLoading();
        // The network state is read before the null guard; it decides which of the two failure
        // messages is shown.
        boolean isNetCan = NetUtil.isNetworkAvailable(this);
        if (textOne == null) {
            return;
        }
        // With no network, the panel shows the network image; otherwise it shows the load-failure
        // image and text.
        if (!isNetCan) {
            textOne.setText("您的网络好像出现了点问题");
            textTwo.setText("点击按钮再试一下吧!");
            imgNet.setBackground(getResources().getDrawable(R.mipmap.net));
        } else {
            imgNet.setBackground(getResources().getDrawable(R.mipmap.load_fail));
            textOne.setText("数据加载失败");
            textTwo.setText("请点击重试");
        }
        // Both failure branches show the retry button and the second line of text, which the empty
        // case hides.
        retry.setVisibility(View.VISIBLE);
        netLin.setVisibility(View.VISIBLE);
        textTwo.setVisibility(View.VISIBLE);
    }

    @Override
    public int getActivityLayoutId() {
        // Uses the activity_new_wrong layout, which must contain every view id bound in
        // NewDoCollActivity_ViewBinding.
        return R.layout.activity_new_wrong;
    }

    /**
     * Returning true consumes child clicks, so the list itself takes no further action on them.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        return true;
    }

    /**
     * Returning false lets ExpandableListView expand or collapse the tapped group as usual.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return false;
    }
}
