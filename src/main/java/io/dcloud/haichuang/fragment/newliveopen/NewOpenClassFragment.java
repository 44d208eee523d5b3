/*
 * Shows a paged list of open classes, grouped by the year string taken from each item's live_lat,
 * with pull-to-refresh, delayed load-more, an empty view and a retry view for failures. getData
 * builds the request from the stored token and project ids and passes it to NewLivePresenter.
 * Results come back through the Contract.BaseView callbacks onScuess and onFaile. When no project
 * ids are cached, openproject runs first, and its NewCourseProlistBean response in onScuess sends
 * the class request. The listeners and onScuess share the page counter and the accumulated
 * endlist, which must exist before the first response arrives.
 */
package io.dcloud.haichuang.fragment.newliveopen;

import android.os.Bundle;
import android.text.TextUtils;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.NewLiveStreaming.NewLiveOpenAdapter;
import io.dcloud.haichuang.base.BaseFragment;
import io.dcloud.haichuang.base.Constants;
import io.dcloud.haichuang.bean.newbean.NewLoginBean;
import io.dcloud.haichuang.bean.newcourse.NewCourseProlistBean;
import io.dcloud.haichuang.bean.newlive.NewLiveStreamBean;
import io.dcloud.haichuang.bean.newlive.NewLiveStreamListBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewPresenter.NewLivePresenter;
import io.dcloud.haichuang.util.DateUtil;
import io.dcloud.haichuang.util.GsonUtil;
import io.dcloud.haichuang.util.NetUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.SortListUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.essentials.StringUtils;

public class NewOpenClassFragment extends BaseFragment implements Contract.BaseView {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.course_record_recycler_view)
    RecyclerView courseRecordRecyclerView;
    @BindView(R.id.course_record_foot)
    ClassicsFooter courseRecordFoot;
    @BindView(R.id.course_record_refreshLayout)
    SmartRefreshLayout courseRecordRefreshLayout;
    @BindView(R.id.course_record_framelayout)
    FrameLayout courseRecordFramelayout;
    @BindView(R.id.course_record_empty_img)
    ImageView courseRecordEmptyImg;
    @BindView(R.id.course_record_empty_text)
    TextView courseRecordEmptyText;
    @BindView(R.id.course_record_empty_rl)
    RelativeLayout courseRecordEmptyRl;

    @BindView(R.id.rl)
    RelativeLayout rl;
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

    private NewLivePresenter newLivePresenter;
    /**
     * Request headers built by getData. Kept as a field so the follow-up openclass call in
     * onScuess can reuse the same Authorization token.
     */
    private Map<String, Object> headmap;
    /**
     * Every item received since the last page-1 response. Each response regroups this whole list,
     * not just the newest page.
     */
    private List<NewLiveStreamBean.DataBean.ListBean> endlist;
    /**
     * 1-based page number sent with each request. Refresh and re-showing the fragment reset it to
     * 1, and load-more increments it.
     */
    private int page = 1;
    private NewLiveOpenAdapter newLiveAdapter;

    private String mParam1;
    private String mParam2;


    public NewOpenClassFragment() {
        // Required empty public constructor
    }


    /**
     * Stores the two strings in the arguments bundle so they survive fragment recreation; onCreate
     * reads them back into mParam1 and mParam2.
     */
    public static NewOpenClassFragment newInstance(String param1, String param2) {
        NewOpenClassFragment fragment = new NewOpenClassFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    /**
     * Reloads from the first page whenever the fragment becomes visible again. It also re-enables
     * load-more, which an earlier short page may have turned off through
     * finishLoadMoreWithNoMoreData.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            page = 1;
            getData();
            if (courseRecordRefreshLayout != null) {
                courseRecordRefreshLayout.setNoMoreData(false);
            }
        }

    }

    @Override
    protected void initView(View rootView) {
        netLin.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Created before the first request because onScuess adds to it on the non-empty path
        // without a null check.
        endlist = new ArrayList<>();
        getData();
        // REFRESH_FOOTER_NOTHING is a static field, so this text applies to every ClassicsFooter,
        // not only this fragment's footer.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "没有更多了～";
        courseRecordRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is requested after a 2000 ms delay. finishLoadMore runs right
                // after the request is issued, not when its response arrives.
                courseRecordRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        getData();
                        if (courseRecordRefreshLayout != null) {
                            courseRecordRefreshLayout.finishLoadMore();
                        }

                    }
                }, 2000);
            }
        });
        courseRecordRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing endlist and notifying the adapter first empties the list on screen
                // until the page-1 response regroups it.
                page = 1;
                if (endlist != null) {
                    endlist.clear();
                    if (newLiveAdapter != null) {
                        newLiveAdapter.notifyDataSetChanged();
                    }

                }
                getData();
                // finishRefresh likewise runs without waiting for the response.
                if (courseRecordRefreshLayout != null) {
                    courseRecordRefreshLayout.finishRefresh();
                }
            }
        });
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loading indicator again; onScuess and onFaile both dismiss it.
                showLoading();
                getData();
            }
        });
    }

    /**
     * Requests one page of 10 items with rule 1. pid is a comma-joined list of project ids, for
     * example ids 3, 7 and 9 become "3,7,9". Where the ids come from depends on the stored is_stu
     * value.
     */
    public void getData() {
        // A new presenter and header map are made on every call, replacing the ones used by
        // earlier requests.
        newLivePresenter = new NewLivePresenter(this);
        headmap = new HashMap<>();
        String token = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        headmap.put("Authorization", token);
        Map<String, Object> bodymap = new HashMap<>();
        bodymap.put("page", page);
        bodymap.put("count", 10);
        bodymap.put("rule", 1);
        String isstu = SharedPreferencesUtil.getInstance(getContext()).getSP("is_stu");
        // When is_stu is "2", the ids come from the stored like_list. If like_list is empty, no
        // request is sent, so neither callback runs.
        if (isstu.equals("2")) {
            String like_list = SharedPreferencesUtil.getInstance(getContext()).getSP("like_list");
            if (!TextUtils.isEmpty(like_list)) {
                List proidlist = new ArrayList();
                GsonUtil gsonUtil = new GsonUtil();
                List<NewLoginBean.DataBean.PListBean> list = gsonUtil.toList(like_list, NewLoginBean.DataBean.PListBean.class);
                for (int i = 0; i < list.size(); i++) {
                    int id = list.get(i).getId();
                    proidlist.add(id);
                }
                String pids = org.greenrobot.essentials.StringUtils.join(proidlist, ",");
                bodymap.put("pid", pids);
                newLivePresenter.openclass(headmap, bodymap);

            }
        } else {
            // Otherwise the ids come from the cached project list. If that cache is empty,
            // openproject fetches the project list, and onScuess sends the class request once it
            // arrives.
            String projectlist = SharedPreferencesUtil.getInstance(getContext()).getSP(Constants.PROJECTLIST);
            if (!TextUtils.isEmpty(projectlist)) {
                List<NewCourseProlistBean.DataBean> list = GsonUtil.toList(projectlist, NewCourseProlistBean.DataBean.class);
                List proidlist = new ArrayList();
                for (int i = 0; i < list.size(); i++) {
                    int pid = list.get(i).getId();
                    proidlist.add(pid);
                }
                String pids = org.greenrobot.essentials.StringUtils.join(proidlist, ",");
                bodymap.put("pid", pids);
                newLivePresenter.openclass(headmap, bodymap);
            } else {
                newLivePresenter.openproject(headmap);
            }
        }

    }


    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_newlive;
    }

    /**
     * Handles both response types: NewLiveStreamBean fills the list, and NewCourseProlistBean
     * carries the project ids needed for the class request.
     */
    @Override
    public void onScuess(Object data) {
        dismissLoading();
        // netLin is null once the view bindings are cleared, so a response that arrives after the
        // view is gone is dropped here.
        if (netLin == null){
            return;
        }
        if (data instanceof NewLiveStreamBean) {
            NewLiveStreamBean newLiveStreamBean = (NewLiveStreamBean) data;
            if (newLiveStreamBean.getErr() == 0) {
                List<NewLiveStreamListBean> listBeans = new ArrayList<>();
                NewLiveStreamBean.DataBean data1 = newLiveStreamBean.getData();
                if (data1 != null) {
                    List<NewLiveStreamBean.DataBean.ListBean> list = data1.getList();
                    if (list != null) {
                        // A page shorter than 10 items means there is nothing more to load. The
                        // footer then stops offering load-more until setNoMoreData(false) in
                        // onHiddenChanged.
                        if (list.size() < 10) {
                            if (page == 1) {
                                if (endlist != null) {
                                    endlist.clear();
                                }
                            }
                            if (courseRecordRefreshLayout != null) {
                                courseRecordRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        if (list.size() > 0) {
                            // A page-1 response replaces what was accumulated, so refreshing or
                            // re-showing the fragment does not duplicate items.
                            if (page == 1) {
                                if (endlist != null) {
                                    endlist.clear();
                                }
                            }
                            netLin.setVisibility(View.GONE);
                            rl.setVisibility(View.VISIBLE);
                            courseRecordEmptyRl.setVisibility(View.GONE);
                            courseRecordRecyclerView.setVisibility(View.VISIBLE);
                            endlist.addAll(list);
                            // Builds one group per distinct year string from getYear(live_lat), in
                            // order of first appearance, then fills each group with every endlist
                            // item of that year. For example, items whose year strings are X, Y, X
                            // give two groups: X holds the first and third items, and Y holds the
                            // second.
                            for (int i = 0; i < endlist.size(); i++) {
                                NewLiveStreamListBean newLiveStreamListBean = new NewLiveStreamListBean();
                                newLiveStreamListBean.setTime(DateUtil.getYear(endlist.get(i).getLive_lat()));
                                listBeans.add(newLiveStreamListBean);
                            }
                            Set<String> set = new HashSet<>();
                            List<NewLiveStreamListBean> listx = new ArrayList<NewLiveStreamListBean>();
                            for (NewLiveStreamListBean op : listBeans) {
                                if (set.add(op.getTime())) {
                                    listx.add(op);
                                }
                            }
                            for (int i = 0; i < listx.size(); i++) {
                                String time = listx.get(i).getTime();
                                NewLiveStreamListBean newLiveStreamListBean = listx.get(i);
                                List<NewLiveStreamBean.DataBean.ListBean> data2 = new ArrayList<>();
                                for (int j = 0; j < endlist.size(); j++) {
                                    String year = DateUtil.getYear(endlist.get(j).getLive_lat());
                                    NewLiveStreamBean.DataBean.ListBean listBean = endlist.get(j);
                                    if (time.equals(year)) {
                                        data2.add(listBean);
                                        newLiveStreamListBean.setList(data2);
                                    }
                                }

                            }
                            // SortListUtil orders the groups by their time field. The adapter and
                            // layout manager are created on the first non-empty response; later
                            // responses only pass new data to the adapter.
                            List sortdata = SortListUtil.sort(listx, "time");
                            if (newLiveAdapter == null) {
                                newLiveAdapter = new NewLiveOpenAdapter(sortdata, getContext(), getActivity());
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                                courseRecordRecyclerView.setLayoutManager(layoutManager);
                                courseRecordRecyclerView.setAdapter(newLiveAdapter);
                            } else {
                                newLiveAdapter.setData(sortdata);
                            }
                        } else {
                            // An empty page shows the empty view only when nothing has been
                            // accumulated, so an empty later page keeps the items already on
                            // screen.
                            if (endlist.size() == 0) {
                                courseRecordEmptyRl.setVisibility(View.VISIBLE);
                                courseRecordRecyclerView.setVisibility(View.GONE);
                                courseRecordEmptyText.setText("暂无公开课哦～");
                            }

                        }
                    } else {
                        // A missing list or data object is shown the same way as no classes.
                        courseRecordEmptyRl.setVisibility(View.VISIBLE);
                        courseRecordRecyclerView.setVisibility(View.GONE);
                        courseRecordEmptyText.setText("暂无公开课哦～");
                    }
                } else {
                    courseRecordEmptyRl.setVisibility(View.VISIBLE);
                    courseRecordRecyclerView.setVisibility(View.GONE);
                    courseRecordEmptyText.setText("暂无公开课哦～");
                }
            } else {
                // A nonzero err code shows the retry view.
                loadFail();
            }
        } else if (data instanceof NewCourseProlistBean) {
            NewCourseProlistBean newCourseProlistBean = (NewCourseProlistBean) data;
            if (newCourseProlistBean.getErr() == 0) {
                List<NewCourseProlistBean.DataBean> list = newCourseProlistBean.getData();
                // A null project list ends here without sending a class request.
                if (list != null) {
                    List proidlist = new ArrayList();
                    for (int i = 0; i < list.size(); i++) {
                        int pid = list.get(i).getId();
                        proidlist.add(pid);
                    }
                    String pids = StringUtils.join(proidlist, ",");
                    Map<String, Object> map = new HashMap<>();
                    map.put("pid", pids);
                    map.put("page", page);
                    map.put("count", 10);
                    map.put("rule", 1);
                    Log.e("tag", "onScuess: "+map.toString() );
                    // Uses the headmap and presenter stored by the getData call that sent
                    // openproject, together with the current page.
                    newLivePresenter.openclass(headmap, map);
                }
            }
        }


    }

    @Override
    public void onFaile(String st) {
        dismissLoading();
        // textOne is null after unbinding, so failures that arrive late are ignored.
        if (textOne == null){
            return;
        }
        if (!NetUtil.isNetworkAvailable(getContext())) {//判断网络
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
        rl.setVisibility(View.GONE);
        courseRecordEmptyRl.setVisibility(View.GONE);
        courseRecordRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Shows the same retry view as onFaile, but for a server error code and without the network
     * check. It is reached only from onScuess, after the netLin null check.
     */
    public void loadFail() {
        dismissLoading();
        imgNet.setBackground(getResources().getDrawable(R.mipmap.load_fail));
        textOne.setText("数据加载失败");
        textTwo.setText("请点击重试");
        retry.setVisibility(View.VISIBLE);
        netLin.setVisibility(View.VISIBLE);
        rl.setVisibility(View.GONE);
        courseRecordEmptyRl.setVisibility(View.GONE);
        courseRecordRecyclerView.setVisibility(View.GONE);
    }
}
