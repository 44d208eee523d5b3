/*
 * Shows a paged, grouped list of past sessions ("往期回顾") and fetches it through NewLivePresenter.
 * getData builds the request from SharedPreferences, and the presenter answers in onScuess or
 * onFaile. Most requests send the project ids directly. When no cached project list exists,
 * getData calls openproject first, and onScuess then sends the real request using the shared
 * headmap and page. Each page is appended to endList, and the whole list is regrouped by the
 * string DateUtil.getYear gives for live_lat before it goes to NewOpenBackAdapter. Refresh,
 * showing the fragment again and the retry button all restart or repeat this request cycle.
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
import io.dcloud.haichuang.adapter.NewLiveStreaming.NewLiveAdapter;
import io.dcloud.haichuang.adapter.NewLiveStreaming.NewOpenBackAdapter;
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

public class NewLookBackFragment extends BaseFragment implements Contract.BaseView {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    public NewLookBackFragment() {
        // Required empty public constructor
    }


    /**
     * One-based page index sent as "page". Refresh and onHiddenChanged reset it to 1, load-more
     * increments it, and retry sends the current value again.
     */
    private int page = 1;

    @BindView(R.id.course_record_recycler_view)
    RecyclerView courseRecordRecyclerView;
    @BindView(R.id.course_record_foot)
    ClassicsFooter courseRecordFoot;
    @BindView(R.id.course_record_refreshLayout)
    SmartRefreshLayout courseRecordRefreshLayout;
    @BindView(R.id.course_record_empty_img)
    ImageView courseRecordEmptyImg;
    @BindView(R.id.course_record_empty_text)
    TextView courseRecordEmptyText;
    @BindView(R.id.course_record_empty_rl)
    RelativeLayout courseRecordEmptyRl;
    @BindView(R.id.course_record_framelayout)
    FrameLayout courseRecordFramelayout;
    @BindView(R.id.img_net)
    ImageView imgNet;
    @BindView(R.id.text_one)
    TextView textOne;
    @BindView(R.id.text_two)
    TextView textTwo;
    @BindView(R.id.retry)
    TextView retry;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.net_lin)
    LinearLayout netLin;
    private NewLivePresenter newLivePresenter;
    /**
     * Holds every item received since the last page-1 response; it is regrouped in full on each
     * successful page.
     */
    private List<NewLiveStreamBean.DataBean.ListBean> endList;
    private NewOpenBackAdapter newPlaybackTimeAdapter;
    private NewLiveAdapter newLiveAdapter;
    /**
     * Authorization header built by getData and reused by onScuess when it chains the follow-up
     * request after openproject, so getData must run first.
     */
    private Map<String, Object> headmap;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NewLookBackFragment.
     */
    public static NewLookBackFragment newInstance(String param1, String param2) {
        // Stores both strings in the arguments Bundle so that onCreate can read them back,
        // including when the system recreates the fragment.
        NewLookBackFragment fragment = new NewLookBackFragment();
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

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {//非隐藏页面，即为显示的页面
            // Reset to page 1 and refetch; onScuess clears endList when page 1 returns any list,
            // so stale items from earlier pages are dropped.
            page = 1;
            getData();
            if (courseRecordRefreshLayout != null) {
                courseRecordRefreshLayout.setNoMoreData(false);//恢复上拉状态
            }
        }

    }


    @Override
    protected void initView(View view) {
        // Starts with the error/retry panel hidden; only onFaile and loadFail make it visible.
        netLin.setVisibility(View.GONE);//无网络登录之后第一次进入

    }

    @Override
    protected void initData() {
        // endList must exist before the first response reaches onScuess, which clears it and
        // appends to it without creating it.
        endList = new ArrayList<>();

        getData();
        // Assigns a static field of ClassicsFooter, so this text applies to every ClassicsFooter
        // in the process, not only this fragment's footer.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "没有更多了～";

        courseRecordRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // Waits 2000 ms before advancing the page. finishLoadMore runs as soon as the
                // request is issued, not when its response arrives.
                courseRecordRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        getData();
                        if (null != courseRecordRefreshLayout) {
                            courseRecordRefreshLayout.finishLoadMore();
                        }
                    }
                }, 2000);

            }
        });

        courseRecordRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {

                // Pull-to-refresh restarts at page 1 and empties the accumulated items before
                // refetching.
                page = 1;
                if (endList != null) {
                    //清空数组
                    endList.clear();
                    if (newPlaybackTimeAdapter != null) {
                        //刷新适配器
                        newPlaybackTimeAdapter.notifyDataSetChanged();
                    }
                }
                getData();
                if (null != courseRecordRefreshLayout) {
                    courseRecordRefreshLayout.finishRefresh();
                }
            }
        });
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries with the current page value, so a failed load-more asks for that same
                // page again.
                showLoading();
                getData();
            }
        });
    }

    public void getData() {
        // A new presenter and header map are made on each call; the chained request in onScuess
        // uses whichever instances were created last.
        newLivePresenter = new NewLivePresenter(this);
        headmap = new HashMap<>();
        String token = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        headmap.put("Authorization",token);
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // Page size 10 matches the "fewer than 10 means last page" test in onScuess.
        map.put("count", "10");
        map.put("rule", 2);

        String trial_pid = SharedPreferencesUtil.getInstance(getContext()).getSP(Constants.trialPid);
        // Users whose "is_stu" value is "2" get ids from the stored "like_list" JSON; everyone
        // else gets them from the cached project list.
        if (SharedPreferencesUtil.getInstance(getContext()).getSP("is_stu").equals("2")){
            String like_list = SharedPreferencesUtil.getInstance(getContext()).getSP("like_list");
            if (!TextUtils.isEmpty(like_list)){
                List<Integer> ids = new ArrayList<>();
                GsonUtil gsonUtil  = new GsonUtil();
                List<NewLoginBean.DataBean.PListBean> like_lists = gsonUtil.toList(like_list, NewLoginBean.DataBean.PListBean.class);
                for (int i = 0; i < like_lists.size(); i++) {
                    int id = like_lists.get(i).getId();
                    ids.add(id);
                }
                // Ids are joined with commas, for example ids 3 and 7 become "3,7", and sent as
                // "pid".
                String trials = org.greenrobot.essentials.StringUtils.join(ids, ",");
                map.put("pid", trials);
                // Inside this branch a request is sent only when like_list is non-empty, so an
                // empty value leaves the screen unchanged.
                newLivePresenter.LiveLookBack(headmap, map);
            }


        }else {
            String projectlist = SharedPreferencesUtil.getInstance(getContext()).getSP(Constants.PROJECTLIST);
            if (!TextUtils.isEmpty(projectlist)) {
                List<NewCourseProlistBean.DataBean> projectlist1 = GsonUtil.toList(projectlist, NewCourseProlistBean.DataBean.class);
                List<Integer> ids = new ArrayList<>();
                for (int i = 0; i < projectlist1.size(); i++) {
                    ids.add(projectlist1.get(i).getId());
                }
                String join = StringUtils.join(ids, ",");
                map.put("pid", join);
                newLivePresenter.LiveLookBack(headmap, map);
            } else {
                // No cached projects: fetch them first. The NewCourseProlistBean reply in onScuess
                // then issues LiveLookBack.
                newLivePresenter.openproject(headmap);
            }

        }

    }

    @Override
    public void onScuess(Object obj) {
        dismissLoading();

        if (obj instanceof NewLiveStreamBean) {
            NewLiveStreamBean liveStreamBean = (NewLiveStreamBean) obj;
            // A non-zero err shows the load-failure panel through loadFail.
            if (liveStreamBean.getErr() == 0) {
                List<NewLiveStreamListBean> beanList = new ArrayList<>();
                NewLiveStreamBean.DataBean data = liveStreamBean.getData();
                if (data != null) {
                    List<NewLiveStreamBean.DataBean.ListBean> list = data.getList();
                    if (list != null) {
                        // Views are already unbound after the fragment view was destroyed, so the
                        // response is dropped.
                        if (courseRecordRefreshLayout == null) {
                            return;
                        }
                        // A short page (0–9 items) marks the last page and turns off further
                        // load-more.
                        if (list.size() < 10) {
                            if (endList != null) {
                                if (page == 1) {
                                    endList.clear();
                                }
                            }

                            courseRecordRefreshLayout.finishLoadMoreWithNoMoreData();

                        }
                        if (list.size() > 0) {
                            if (page == 1) {
                                // Page 1 replaces the accumulated items instead of appending to
                                // them.
                                endList.clear();
                            }
                            netLin.setVisibility(View.GONE);//无网络登录之后第一次进入

                            //有数据
                            rl.setVisibility(View.VISIBLE);
                            courseRecordEmptyRl.setVisibility(View.GONE);
                            courseRecordRecyclerView.setVisibility(View.VISIBLE);

                            // The whole of endList is regrouped after each page, not just the new
                            // items, so the adapter always receives complete groups.
                            endList.addAll(list);
                            //实例化数组
                            for (int i = 0; i < endList.size(); i++) {
                                NewLiveStreamListBean newLiveStreamListBean = new NewLiveStreamListBean();
                                // One entry per item, keyed by the getYear string of live_lat;
                                // items in the same group produce duplicate keys.
                                newLiveStreamListBean.setTime(DateUtil.getYear(endList.get(i).getLive_lat()));
                                beanList.add(newLiveStreamListBean);
                            }
                            //去除相同时间
                            Set<String> times = new HashSet<>();
                            List<NewLiveStreamListBean> time_new = new ArrayList<>();
                            for (NewLiveStreamListBean liveStreamListBean1 : beanList) {
                                // HashSet.add returns false for a key already seen, so only the
                                // first entry per key is kept, in first-seen order.
                                if (times.add(liveStreamListBean1.getTime())) {
                                    time_new.add(liveStreamListBean1);
                                }
                            }

                            //遍历日期
                            for (int i = 0; i < time_new.size(); i++) {
                                String time = time_new.get(i).getTime();
                                NewLiveStreamListBean beans = time_new.get(i);
                                List<NewLiveStreamBean.DataBean.ListBean> arrays_time = new ArrayList<>();
                                //加载日期，遍历数据（年份对比）
                                for (int j = 0; j < endList.size(); j++) {
                                    String year = DateUtil.getYear(endList.get(j).getLive_lat());
                                    NewLiveStreamBean.DataBean.ListBean lists = endList.get(j);
                                    //如果相等
                                    if (time.equals(year)) {
                                        arrays_time.add(lists);
                                        // Attaches the same growing list after each match, so the
                                        // group ends up holding every item with that key.
                                        beans.setList(arrays_time);
                                    }
                                }
                            }

                            // The grouped list goes to SortListUtil with field "time" and "desc",
                            // and the returned list is what the adapter displays.
                            List<NewLiveStreamListBean> sort = SortListUtil.sort(time_new, "time", "desc");
                            // The adapter and layout manager are created once; later pages only
                            // replace its data.
                            if (newPlaybackTimeAdapter == null) {
                                newPlaybackTimeAdapter = new NewOpenBackAdapter(sort, getContext());
                                courseRecordRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                                courseRecordRecyclerView.setAdapter(newPlaybackTimeAdapter);
                            } else {
                                newPlaybackTimeAdapter.setData(sort);
                            }
                        } else {
                            // An empty page shows the empty view only when nothing has
                            // accumulated; on later pages the existing items stay visible.
                            noData();
                        }


                    } else {
                        noData();

                    }
                } else {
                    noData();

                }
            } else {
                loadFail();

            }
        } else if (obj instanceof NewCourseProlistBean) {
            NewCourseProlistBean newCourseProlistBean = (NewCourseProlistBean) obj;
            if (newCourseProlistBean.getErr() == 0) {
                List<NewCourseProlistBean.DataBean> data = newCourseProlistBean.getData();
                if (data != null) {
                    List<Integer> ids = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        ids.add(data.get(i).getId());
                    }
                    String join = org.greenrobot.essentials.StringUtils.join(ids, ",");
                    Map<String, Object> map = new HashMap<>();
                    map.put("pid", join);
                    map.put("page", page);
                    map.put("count", 10);
                    map.put("rule", 2);
                    newLivePresenter.LiveLookBack(headmap, map);
                }
            }
        }
    }

    /**
     * Shows the empty-state message when no items have accumulated, and returns early when the
     * views are unbound.
     */
    public void noData() {
        //无数据
        if (courseRecordRecyclerView == null) {
            return;
        }
        if (endList != null) {
            if (endList.size() == 0) {
                courseRecordRecyclerView.setVisibility(View.GONE);
                courseRecordEmptyRl.setVisibility(View.VISIBLE);
                courseRecordEmptyText.setText("暂时还没有往期回顾哦～");
            }
        } else {
            courseRecordRecyclerView.setVisibility(View.GONE);
            courseRecordEmptyRl.setVisibility(View.VISIBLE);
            courseRecordEmptyText.setText("暂时还没有往期回顾哦～");

        }
    }

    /**
     * Picks the message by connectivity: the network image and text when offline, otherwise the
     * load-fail ones. Either way it shows the retry panel and hides the list and empty views.
     */
    @Override
    public void onFaile(String msg) {
        Log.e("tag", "onFaile: " + msg);
        dismissLoading();

        if (textOne == null) {//防止切换fragment，findbeyid空指针
            return;
        }
        // Connectivity is checked at failure time, so a server error while online shows the
        // load-fail message.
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
        netLin.setVisibility(View.VISIBLE);//无网络登录之后第一次进入

        rl.setVisibility(View.GONE);
        courseRecordEmptyRl.setVisibility(View.GONE);
        courseRecordRecyclerView.setVisibility(View.GONE);
    }

    /**
     * 加载失败
     */
    public void loadFail() {
        // Used for a reply with a non-zero err code; unlike onFaile it always shows the load-fail
        // message regardless of connectivity.
        dismissLoading();
        if (textOne == null) {//防止切换fragment，findbeyid空指针
            return;
        }

        imgNet.setBackground(getResources().getDrawable(R.mipmap.load_fail));
        textOne.setText("数据加载失败");
        textTwo.setText("请点击重试");
        retry.setVisibility(View.VISIBLE);
        netLin.setVisibility(View.VISIBLE);//无网络登录之后第一次进入

        rl.setVisibility(View.GONE);
        courseRecordEmptyRl.setVisibility(View.GONE);
        courseRecordRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public int getFragmentLayoutId() {
        // Layout inflated by BaseFragment; it must contain every id bound by
        // NewLookBackFragment_ViewBinding.
        return R.layout.fragment_newlive;
    }
}
