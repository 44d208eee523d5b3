/*
 * The page number and loadingMore together decide how a question page answer is merged and how a
 * failure is undone. getData resets both to page 1, and load-more increments page and sets the
 * flag. A page-1 answer clears the adapter, a short page ends further loading, and a failed
 * further page steps page back so the same page is asked for again. The user-info answer updates
 * preferences that the adapter reads and then redraws the rows.
 */
package io.dcloud.haichuang.fragment.question;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.CommentAdapters;
import io.dcloud.haichuang.base.BaseFragment;
import io.dcloud.haichuang.bean.MyPersonalBean;
import io.dcloud.haichuang.bean.QuestListBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.MyPresenter.NewAskQuestionPresenter;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的提问 (tab of OnlineAnswerActivity): the user's questions with their reply floors, paged
 * (blem/qlist). The user's name and avatar that the rows show are fetched once (blem/u_list) and
 * kept in the preferences the adapter reads. Reloads from page 1 on pull-down and whenever the tab
 * becomes visible.
 */
public class NewQuesListFragment extends BaseFragment implements Contract.BaseView {
    /**
     * Page size; a page shorter than this is taken as the last.
     */
    private static final int COUNT = 10;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private View emptyView;
    private NewAskQuestionPresenter newAskQuestionPresenter;
    /**
     * Built once from the stored token and reused for every request of this fragment.
     */
    private HashMap<String, Object> tokenHead;
    private CommentAdapters adapter;
    /** The questions shown, in the adapter's own list. */
    private final List<QuestListBean.DataBean.QuesBean> questions = new ArrayList<>();
    private int page = 1;
    /** Whether the request in flight is for a further page. */
    private boolean loadingMore;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_new_ques_list;
    }

    @Override
    protected void initView(View view) {
        refreshLayout = view.findViewById(R.id.ques_refreshLayout);
        recyclerView = view.findViewById(R.id.ques_recycler_view);
        emptyView = view.findViewById(R.id.ques_empty);
    }

    @Override
    protected void initData() {
        tokenHead = new HashMap<>();
        tokenHead.put("Authorization", SharedPreferencesUtil.getInstance(getContext()).getSP("token"));
        newAskQuestionPresenter = new NewAskQuestionPresenter(this);
        adapter = new CommentAdapters(this, questions);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Pull-down restarts from page 1 through getData.
        refreshLayout.setOnRefreshListener(layout -> getData());
        refreshLayout.setOnLoadMoreListener(layout -> {
            page++;
            loadingMore = true;
            getQuesList();
        });
        // The user info is requested once, when the fragment's data is first set up.
        newAskQuestionPresenter.postCode(tokenHead);
        // The question list loads here only if the tab is already showing; otherwise
        // setUserVisibleHint loads it.
        if (getUserVisibleHint()) {
            getData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The presenter null check skips calls that arrive before initData has run.
        if (isVisibleToUser && newAskQuestionPresenter != null) {
            getData();
        }
    }

    /** The id of the question in a row, for a follow-up to it. */
    public int questionId(int position) {
        // The position indexes the same list the adapter shows, so it matches the row the user
        // tapped.
        return questions.get(position).getId();
    }

    /** Loads the first page again. */
    public void getData() {
        page = 1;
        loadingMore = false;
        // Re-enables load-more, which an earlier short page may have switched off.
        refreshLayout.setNoMoreData(false);
        getQuesList();
    }

    private void getQuesList() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("count", COUNT);
        newAskQuestionPresenter.getquesList(tokenHead, map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (newAskQuestionPresenter != null) {
            newAskQuestionPresenter.stop();
        }
    }

    @Override
    public void onScuess(Object data) {
        if (refreshLayout == null) {
            return;
        }
        if (data instanceof QuestListBean) {
            loadingMore = false;
            // Both indicators are stopped, because the answer may belong to either a refresh or a
            // load-more.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            QuestListBean bean = (QuestListBean) data;
            // After an error or a missing data block the list is left as it was.
            if (bean.getErr() != 0 || bean.getData() == null) {
                return;
            }
            List<QuestListBean.DataBean.QuesBean> ques = bean.getData().getQues();
            if (page == 1) {
                // Page 1 replaces the list, so the old rows are removed before the new ones are
                // added.
                adapter.clear();
            }
            if (ques != null) {
                adapter.setData(ques);
            } else {
                // With no rows on this page the list may just have been cleared, so the view is
                // redrawn.
                adapter.notifyDataSetChanged();
            }
            // For example, 7 rows on page 2 ends loading; a full page of 10 allows one more
            // request, which comes back empty and ends it then.
            if (ques == null || ques.size() < COUNT) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        } else if (data instanceof MyPersonalBean) {
            MyPersonalBean bean = (MyPersonalBean) data;
            List<MyPersonalBean.ListBean> list = bean.getList();
            if (bean.getErr() == 0 && list != null && list.size() > 0) {
                // The last entry of the list is taken as the current user.
                MyPersonalBean.ListBean me = list.get(list.size() - 1);
                SharedPreferencesUtil.getInstance(getContext()).putSP("stu_name", me.getStu_name());
                SharedPreferencesUtil.getInstance(getContext()).putSP("stu_file", me.getStu_file());
                // Rows are redrawn so they pick up the name and avatar just stored.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFaile(String msg) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        if (loadingMore) {
            loadingMore = false;
            // The page that failed is given back; for example, a failed page 3 resets page to 2,
            // so the next pull-up asks for page 3 again.
            page--;
        }
        refreshLayout.finishLoadMore();
        netError(msg);
    }
}
