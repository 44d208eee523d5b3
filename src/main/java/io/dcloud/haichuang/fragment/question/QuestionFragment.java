/*
 * The single page counter links the three request paths: getData resets it to 1, load-more
 * increments it, and a failure decrements it again. An answer for page 1 replaces the shared list
 * and later pages append to it. Rows found keep load-more open, and an empty later page closes it.
 * The empty-state image and text follow the list's size after each answer.
 */
package io.dcloud.haichuang.fragment.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.QuesListAdapter;
import io.dcloud.haichuang.base.BaseFragment;
import io.dcloud.haichuang.bean.QuestionBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.MyPresenter.AskQuestionPresenter;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的提问 (tab of MyQuestionActivity): the user's questions, paged, over an empty-state image and
 * text. Reloads from page 1 on pull-down and whenever the tab becomes visible.
 */
public class QuestionFragment extends BaseFragment implements Contract.BaseView {
    private SwipeRecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private ImageView img;
    private TextView shoucang;
    private int page = 1;
    private List<QuestionBean.DataBean.ListBean> list;
    /**
     * Header map holding the login token, built once and reused for every page request.
     */
    private Map<String, Object> hadmap;
    private AskQuestionPresenter askQuestionPresenter;
    private QuesListAdapter quesListAdapter;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_all_question;
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        img = view.findViewById(R.id.img);
        shoucang = view.findViewById(R.id.shoucang);
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        hadmap = new HashMap<>();
        hadmap.put("Authorization", SharedPreferencesUtil.getInstance(getContext()).getSP("token"));
        askQuestionPresenter = new AskQuestionPresenter(this);

        recyclerView.useDefaultLoadMore();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setLoadMoreListener(() -> {
            // The counter moves forward before the request, so the answer is treated as a further
            // page.
            page++;
            askQuestionPresenter.Question(page, hadmap);
        });
        refreshLayout.setOnRefreshListener(this::getData);
        quesListAdapter = new QuesListAdapter(1, list);
        recyclerView.setAdapter(quesListAdapter);
        // Loads on setup no matter whether the tab is visible; becoming visible loads again from
        // page 1.
        getData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Calls that arrive before initData are skipped, because the presenter does not exist yet.
        if (isVisibleToUser && askQuestionPresenter != null) {
            getData();
        }
    }

    /** Loads the first page again. */
    public void getData() {
        page = 1;
        askQuestionPresenter.Question(page, hadmap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (askQuestionPresenter != null) {
            askQuestionPresenter.stop();
        }
    }

    @Override
    public void onScuess(Object o) {
        if (refreshLayout != null) {
            // The refresh spinner is stopped on every answer, whatever its type.
            refreshLayout.setRefreshing(false);
        }
        if (o instanceof QuestionBean) {
            QuestionBean bean = (QuestionBean) o;
            if (bean.getData() == null || recyclerView == null) {
                return;
            }
            List<QuestionBean.DataBean.ListBean> data = bean.getData().getList();
            if (page == 1) {
                // A first page replaces the list instead of adding to it.
                list.clear();
            }
            if (data != null && data.size() > 0) {
                list.addAll(data);
                // The library's loadMoreFinish takes (dataEmpty, hasMore); a page with rows keeps
                // load-more open.
                recyclerView.loadMoreFinish(false, true);
            } else if (page > 1) {
                // An empty later page closes load-more; an empty page 1 only shows the empty
                // state.
                recyclerView.loadMoreFinish(false, false);
            }
            quesListAdapter.setNewData(list);
            // The image and text show only when no question is listed.
            img.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            shoucang.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onFaile(String t) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // A failed first page changes nothing. A failed later page steps the counter back and
        // reopens load-more, so the same page can be asked for again.
        if (page > 1) {
            page--;
            if (recyclerView != null) {
                recyclerView.loadMoreFinish(false, true);
            }
        }
    }
}
