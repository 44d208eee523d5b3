/*
 * Pages through a question list using the list's load-more trigger and an Authorization header
 * built from the saved token. Each load-more step raises page and asks AskQuestionPresenter for
 * that page. Results come back through onScuess, which builds the adapter on the first non-empty
 * result and appends to it afterwards, while onFaile rolls page back. Pull-to-refresh only hides
 * its spinner after a delay and fetches nothing. The presenter is stopped on both view and
 * fragment teardown.
 */
package io.dcloud.haichuang.fragment.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.AllQuesListAdapter;
import io.dcloud.haichuang.base.BaseFragment;
import io.dcloud.haichuang.bean.AllQuestionBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.MyPresenter.AskQuestionPresenter;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Question list screen: shows nothing until a load-more request returns a non-empty page, then
 * lists that page and appends each later one.
 */
public class AllQuestionFragment extends BaseFragment implements Contract.BaseView {
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.shoucang)
    TextView shoucang;

    private AskQuestionPresenter askQuestionPresenter;
    private AllQuesListAdapter adapter;
    /**
     * Request headers holding only Authorization, read from saved preferences once in initData and
     * reused for every page request.
     */
    private Map<String, Object> hadmap;
    int count = 10;
    int page = 0;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_all_question;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (askQuestionPresenter != null) {
            askQuestionPresenter.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (askQuestionPresenter != null) {
            askQuestionPresenter.stop();
        }
    }

    @Override
    protected void initData() {
        hadmap = new HashMap<>();
        String token = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        hadmap.put("Authorization", token);
        askQuestionPresenter = new AskQuestionPresenter(this);

        recyclerView.useDefaultLoadMore();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setLoadMoreListener(loadMoreListener);
        refreshLayout.setOnRefreshListener(refreshListener);


    }

    /**
     * Fetches nothing: it only clears the spinner 1000 ms later, and the null check covers a
     * binding cleared during that delay, since unbind sets refreshLayout to null.
     */
    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                    }
                }
            }, 1000);
        }
    };
    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {


        @Override
        public void onLoadMore() {
            // Page advances before the request; a failed request moves it back.
            page++;
            // Example: page starts at 0, so the first trigger requests page 1.
            getActivity().runOnUiThread(() ->
                    askQuestionPresenter.allQuestion(page, hadmap));
        }

    };


    @Override
    public void onScuess(Object obj) {
        if (obj instanceof AllQuestionBean) {
            AllQuestionBean.DataBean data = ((AllQuestionBean) obj).getData();

            if (data != null) {
                List<AllQuestionBean.DataBean.ListBean> list = data.getList();
                int total = data.getTotal();
                // A zero total flags the list as empty with no more pages and leaves img and
                // shoucang visible; page keeps its advanced value.
                if (total == 0) {
                    recyclerView.loadMoreFinish(true, false);
                    return;
                } else {
                    img.setVisibility(View.GONE);
                    shoucang.setVisibility(View.GONE);
                    // The first non-empty result creates the adapter from that page's list; later
                    // results append into the adapter's own list and redraw everything.
                    if (adapter == null) {
                        adapter = new AllQuesListAdapter(1, list);
                        recyclerView.setAdapter(adapter);
                    } else {
                        adapter.getData().addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                    // Load-more stays open only while a page brings items; a null or empty list
                    // closes it even when total is non-zero.
                    recyclerView.loadMoreFinish(false, list != null && !list.isEmpty());
                }
            }

        }

    }

    @Override
    public void onFaile(String msg) {
        // Example: page 2 fails and drops back to 1, and loadMoreFinish(false, true) keeps
        // load-more open, so the next trigger asks for page 2 again.
        page--;
        if (recyclerView != null) {
            recyclerView.loadMoreFinish(false, true);
        }
    }


}
