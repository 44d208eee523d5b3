/*
 * Shows the full project list in a RecyclerView and lets the user pick one, with an error panel
 * and a retry path when loading fails. initData creates a NewLoginPresenter, passing this activity
 * as its view, and calls intest; results reach the Contract.BaseView callbacks onScuess and
 * onFaile. A NewInterestBean with err 0 and a non-null list fills the list and shows the submit
 * button. A null list or a failure hides the content area rl and shows the error layout ll with
 * netLin. The retry button reverses that swap and repeats the request, so the visibility of rl, ll
 * and netLin is the state that all of these paths share.
 */
package io.dcloud.haichuang.activity.newcourse;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.home.HomeActivity;
import io.dcloud.haichuang.adapter.newcourse.NewAllProAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.bean.newbean.NewInterestBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewLoginPresenter.NewLoginPresenter;
import io.dcloud.haichuang.util.NetUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.util.List;

public class NewAuditionAllProjectActivity extends BaseActivity implements Contract.BaseView {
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
    @BindView(R.id.dong)
    ImageView dong;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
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
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.ll)
    RelativeLayout ll;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * Replaced on every retry, and each new instance is bound to this activity as its view.
     */
    private NewLoginPresenter newLoginPresenter;
    /**
     * Read from the launching Intent's "type" extra; it is 0 when the extra is absent.
     */
    private int type;
    /**
     * pid and p_name hold the position and name last reported by the adapter's OnItemClick.
     */
    private int pid;
    private String p_name;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_new_interested;
    }

    @Override
    protected void initView() {

        toolbarTitle.setText("全部项目");
        // The error panel starts hidden; onFaile and loadFail are the paths that show it.
        netLin.setVisibility(View.GONE);


    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 0);

        newLoginPresenter = new NewLoginPresenter(this);
        // Starts the first load; nothing on screen changes until onScuess or onFaile runs.
        newLoginPresenter.intest();

        // Retry shows the loading indicator, builds a fresh presenter and repeats the request,
        // then switches from the error layout back to the content area before any answer arrives.
        retry.setOnClickListener(view -> {
            showLoading();
            newLoginPresenter = new NewLoginPresenter(this);
            newLoginPresenter.intest();
            netLin.setVisibility(View.GONE);
            ll.setVisibility(View.GONE);
            rl.setVisibility(View.VISIBLE);
        });

        Log.e("tag", "initData: ssss");
    }


    /**
     * Only im_back has a case, and it closes the screen.
     */
    @OnClick({R.id.im_back, R.id.net_lin, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
        }
    }

    /**
     * Branches on the result's type: a NewInterestBean carries the project list, and a RegistBean
     * with err 0 opens HomeActivity. For the list, err 0 means success; any other err shows msg as
     * a toast and leaves the screen unchanged.
     */
    @Override
    public void onScuess(Object data) {
        // Loading is dismissed first, so every branch, including the early returns, ends with the
        // indicator gone.
        dismissLoading();

        if (data instanceof NewInterestBean) {
            NewInterestBean newInterestBean = (NewInterestBean) data;
            int err = newInterestBean.getErr();
            String msg = newInterestBean.getMsg();
            if (err == 0) {
                List<NewInterestBean.DataBean> data1 = newInterestBean.getData();
                if (data1 != null) {
                    // Bound views are null once unbind has run, so a reply that arrives after that
                    // returns here without touching the screen.
                    if (submit == null) {
                        return;
                    }
                    submit.setVisibility(View.VISIBLE);
                    if (recyclerView == null) {
                        return;
                    }
                    rl.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // A new adapter and layout manager are built on each successful reply, and
                    // they replace whatever list was shown before.
                    NewAllProAdapter newAllProAdapter = new NewAllProAdapter(data1, this, 0, submit, this);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    recyclerView.setAdapter(newAllProAdapter);
                    newAllProAdapter.setOnItemClickListener(new NewAllProAdapter.OnItemClickListener() {
                        @Override
                        public void OnItemClick(int position, String name) {
                            // Only the latest tap is kept: tapping position 2 and then position 5
                            // leaves pid at 5 and p_name at that item's name.
                            pid = position;
                            p_name = name;
                        }

                        @Override
                        public void OnItemClicks(int pid, View view) {

                        }
                    });

                } else {
                    // A successful reply that has no list is handled like a load failure.
                    loadFail();
                }
            } else {
                ToastUtil.showText(this, msg);
            }

        } else if (data instanceof RegistBean) {
            RegistBean registBean = (RegistBean) data;
            int err = registBean.getErr();
            if (err == 0) {

                Intent intent = new Intent(this, HomeActivity.class);

                startActivity(intent);
            }
        }


    }

    /**
     * Chooses the error wording by connectivity: with no network it shows the network icon and
     * texts, otherwise the load-failure icon and texts. In both cases the content area is hidden
     * and the error panel and retry button are shown.
     */
    @Override
    public void onFaile(String msg) {
        Log.e("tag", "onFaile: " + msg);
        dismissLoading();
        // A null textOne means the bindings were cleared, so no view is touched.
        if (textOne == null) {
            return;
        }
        if (!NetUtil.isNetworkAvailable(NewAuditionAllProjectActivity.this)) {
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
        ll.setVisibility(View.VISIBLE);
        rl.setVisibility(View.GONE);
    }

    /**
     * Reaches the same end state as the load-failure branch of onFaile, but checks neither
     * connectivity nor the bindings; onScuess calls it when the list is null.
     */
    public void loadFail() {
        dismissLoading();
        imgNet.setBackground(getResources().getDrawable(R.mipmap.load_fail));
        textOne.setText("数据加载失败");
        textTwo.setText("请点击重试");
        retry.setVisibility(View.VISIBLE);
        netLin.setVisibility(View.VISIBLE);
        ll.setVisibility(View.VISIBLE);
        rl.setVisibility(View.GONE);
    }
}
