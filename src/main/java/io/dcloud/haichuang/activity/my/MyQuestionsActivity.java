/*
 * Lists the user's questions page by page. initData builds the Authorization header from the
 * stored token and sends the first page request through AskQuestionPresenter. Each successful
 * QuestionBean response appends its items to one shared list that backs the adapter, and scrolling
 * to the end raises page and requests the next one. An empty-state image and text stay visible
 * until the first non-empty page arrives. Pull to refresh only shows and hides the spinner and
 * sends no request.
 */
package io.dcloud.haichuang.activity.my;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.QuesListAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.QuestionBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.MyPresenter.AskQuestionPresenter;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyQuestionsActivity extends BaseActivity implements Contract.BaseView {

    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.shoucang)
    TextView shoucang;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.index)
    TextView index;
    /**
     * One-based number of the last page requested; load-more raises it and a failure lowers it
     * again.
     */
    private int page = 1;
    /**
     * The list grows by appending each page and items are never removed, so the adapter shows
     * every page loaded so far.
     */
    private List<QuestionBean.DataBean.ListBean> list;
    private Map<String, Object> hadmap;
    private AskQuestionPresenter askQuestionPresenter;
    private QuesListAdapter quesListAdapter;


    @Override
    protected void initView() {


        toolbarTitle.setText("我的提问");

    }

    @Override
    protected void initData() {
        img.setBackgroundResource(R.mipmap.noti);
        shoucang.setText("暂无提问记录");
        list = new ArrayList<>();

        hadmap = new HashMap<>();
        String sp = SharedPreferencesUtil.getInstance(MyQuestionsActivity.this).getSP("token");
        hadmap.put("Authorization", sp);

        askQuestionPresenter = new AskQuestionPresenter(this);

        // The request goes out before quesListAdapter is assigned further down. onScuess uses that
        // adapter, so a response must not be delivered before initData returns.
        runOnUiThread(() -> askQuestionPresenter.Question(page, hadmap));

        recyclerView.useDefaultLoadMore();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLoadMoreListener(loadMoreListener);

        refresh.setOnRefreshListener(refreshListener);

        quesListAdapter = new QuesListAdapter(1, list);
        recyclerView.setAdapter(quesListAdapter);
    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_my_questions;
    }


    @OnClick(R.id.im_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onScuess(Object o) {
        if (o instanceof QuestionBean) {
            QuestionBean over = (QuestionBean) o;
            if (over.getData() != null) {

                // A missing or empty page list leaves the empty-state views as they are.
                if (over.getData().getList() != null && over.getData().getList().size() > 0) {

                    img.setVisibility(View.GONE);
                    shoucang.setVisibility(View.GONE);

                    list.addAll(over.getData().getList());
                    quesListAdapter.setNewData(list);
                    if (recyclerView != null) {
                        // loadMoreFinish(false, true) marks the data as not empty and signals that
                        // more may follow, so the list can ask for the next page.
                        recyclerView.loadMoreFinish(false, true);
                    }
                } else {
                    // An empty page after the first means the end of the data, and
                    // loadMoreFinish(false, false) stops further load-more. An empty first page
                    // only keeps the empty-state views showing.
                    if (recyclerView != null && page > 1) {
                        recyclerView.loadMoreFinish(false, false);
                    }

                }

            }

        }

    }

    @Override
    public void onFaile(String t) {
        Log.e("tag", "onFaile: "+t );
        // Only a failed load-more rolls page back. For example, a failed request for page 3
        // returns page to 2 and re-enables load-more, so the next scroll retries page 3. A failed
        // first page changes nothing.
        if (page > 1) {
            page--;
            if (recyclerView != null) {
                recyclerView.loadMoreFinish(false, true);
            }
        }
    }

    /**
     * 刷新监听。
     */
    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The spinner clears about 3 seconds after the pull: 2000 ms, then a further
                    // 1000 ms.
                    recyclerView.postDelayed(() -> refresh.setRefreshing(false), 1000);
                }
            }, 2000);
        }
    };

    /**
     * 加载更多。
     */
    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The page advances before the request; a failed request moves it back.
            page++;
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // page is read when the delayed task runs, not when it was posted.
                    getData(page);
                }
            }, 1000);
        }
    };

    public void getData(int page) {
        askQuestionPresenter.Question(page, hadmap);
    }
}
