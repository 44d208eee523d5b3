/*
 * Shows one subject's live lessons in a pull-to-refresh list and opens the video player for
 * lessons whose live state is 3. initData wires the refresh, load-more and retry controls and
 * makes the first getData call. getData sends one page request through a new
 * NewCourseTabPresenter, which answers through onScuess or onFaile. onScuess installs a new
 * adapter over the returned list, or shows the empty-state layout instead. Its item click builds a
 * playlist from every state-3 lesson and a resume time for the clicked one. The fields page, list,
 * divide and lecture_at carry state between these callbacks across requests and clicks.
 */
package io.dcloud.haichuang.fragment.newcourse;

import android.content.Intent;
import android.os.Bundle;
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

import com.bokecc.vod.data.HuodeVideoInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.video.NewSpeedPlayActivity;
import io.dcloud.haichuang.adapter.newcourse.NewLiveLessonAdapter;
import io.dcloud.haichuang.base.BaseFragment;
import io.dcloud.haichuang.base.Constants;
import io.dcloud.haichuang.bean.LiveVideoBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewCoursePresenter.NewCourseTabPresenter;
import io.dcloud.haichuang.util.NetUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;
import io.dcloud.haichuang.util.XMathUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the presenter's view: the presenter calls back onScuess with the parsed response object
 * or onFaile with an error string.
 */
public class NewLiveLessonFragment extends BaseFragment implements Contract.BaseView{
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
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.course_livelesson_recycler_view)
    RecyclerView courseLivelessonRecyclerView;
    @BindView(R.id.course_livelesson_foot)
    ClassicsFooter courseLivelessonFoot;
    @BindView(R.id.course_livelesson_refreshLayout)
    SmartRefreshLayout courseLivelessonRefreshLayout;
    @BindView(R.id.already_download_img)
    ImageView alreadyDownloadImg;
    @BindView(R.id.already_download_empty_text)
    TextView alreadyDownloadEmptyText;
    @BindView(R.id.already_download_rl)
    RelativeLayout alreadyDownloadRl;
    /**
     * Playlist handed to the player; it is rebuilt on every item click from all lessons in list
     * with live state 3.
     */
    private ArrayList<HuodeVideoInfo> videoDatas;
    /**
     * Written inside the playlist loop, so it ends up holding the last qualifying lesson's year;
     * the click handler passes its own local years instead.
     */
    private int years;
    private NewLiveLessonAdapter newLiveLessonAdapter;
    /**
     * Lessons of the last successful response; each onScuess replaces it rather than appending,
     * and a refresh clears it.
     */
    private List<LiveVideoBean.DataBean.ListBean> list;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Subject id, sent as s_id in every request.
     */
    private String mParam1;
    /**
     * Sent to the player as the title extra.
     */
    private String mParam2;
    /**
     * Progress string of the clicked lesson's last rect entry; the value "100" makes the player
     * start at time 0.
     */
    private String divide;
    /**
     * Page number sent in each request; reset to 1 on first load, on refresh and whenever the
     * fragment becomes visible, and incremented by load-more.
     */
    private int page = 1;
    /**
     * Resume position passed as the time extra when divide is not "100".
     */
    private int lecture_at;
    private String total_at;
    /**
     * Scratch value for each rect entry while the playlist is being built.
     */
    private int lecture_at1;

    @Override
    protected void initView(View view) {
        //网络
        netLin.setVisibility(View.GONE);
    }

    /**
     * Keeps both strings in the arguments Bundle so onCreate can read them back, including after
     * Android recreates the fragment.
     */
    public static NewLiveLessonFragment newInstance(String param1, String param2) {
        NewLiveLessonFragment fragment = new NewLiveLessonFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_new_live_lesson;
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
     * Only resets the page counter and sends no request, so the next refresh starts from page 1
     * and the next load-more asks for page 2.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            page = 1;
        }
    }
    @Override
    protected void initData() {
        page = 1;
        // Load-more is switched off and the footer is put in its no-more-data state, so the
        // load-more listener below stays idle while this setting holds.
        courseLivelessonRefreshLayout.setEnableLoadMore(false);
        courseLivelessonRefreshLayout.finishLoadMoreWithNoMoreData();
        // Retry shows the loader, requests the current page again, and swaps the error layout back
        // for the content container before the answer arrives.
        retry.setOnClickListener(v -> {
            showLoading();
            getData();
            netLin.setVisibility(View.GONE);
            fl.setVisibility(View.VISIBLE);
        });
        courseLivelessonRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Runs after 1000 ms. The view may have been unbound by then, and unbind nulls the
                // bound fields, hence the null check before finishLoadMore; getData still runs
                // either way.
                courseLivelessonRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        getData();
                        if (courseLivelessonRefreshLayout == null) {
                            return;
                        }
                        courseLivelessonRefreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });
        courseLivelessonRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After 1000 ms the page resets to 1 and the old rows are cleared and redrawn
                // before the new request, so the list stays empty until onScuess installs a fresh
                // adapter.
                courseLivelessonRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        if (list != null) {
                            list.clear();
                            if (newLiveLessonAdapter != null) {
                                newLiveLessonAdapter.notifyDataSetChanged();
                            }
                        }
                        getData();
                        if (courseLivelessonRefreshLayout == null) {
                            return;
                        }
                        courseLivelessonRefreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        // First load, for page 1.
        getData();
    }

    /**
     * 获取数据
     */
    public void getData() {
        // The stored token is sent unchanged as the Authorization header value.
        String token = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        HashMap<String, Object> header = new HashMap<>();
        header.put("Authorization", token);
        // Request body: s_id from mParam1, typ 2, rule "1" and the current page; the answer
        // arrives asynchronously in onScuess or onFaile.
        HashMap<String, Object> map = new HashMap<>();
        map.put("s_id", mParam1);
        map.put("typ", 2);
        map.put("rule", "1");
        map.put("page", page);

        // A new presenter is created for every request, bound to this fragment as its view.
        NewCourseTabPresenter coursePresenter = new NewCourseTabPresenter(this);
        coursePresenter.startVideo(header,map);
    }

    /**
     * Only a LiveVideoBean with err 0 is handled as data. A non-zero err shows the load-failure
     * layout, and any other object type only hides the loader.
     */
    @Override
    public void onScuess(Object o) {
        dismissLoading();
        if (o instanceof LiveVideoBean) {
            LiveVideoBean liveVideoBean = (LiveVideoBean) o;
            if (liveVideoBean.getErr()==0){
            list = liveVideoBean.getData().getList();
            // A non-empty page replaces the adapter and layout manager outright; the null checks
            // return early when the views are already unbound.
            if (list.size() > 0) {
                if (alreadyDownloadRl == null) {
                    return;
                }
                alreadyDownloadRl.setVisibility(View.GONE);
                if (courseLivelessonRecyclerView == null) {
                    return;
                }
                courseLivelessonRecyclerView.setVisibility(View.VISIBLE);
                newLiveLessonAdapter = new NewLiveLessonAdapter(list, getActivity());
                courseLivelessonRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                courseLivelessonRecyclerView.setAdapter(newLiveLessonAdapter);
                // The clicked lesson's class_url is saved to preferences in every case. A lesson
                // with live state 3 opens the player, state 2 shows a toast, and any other state
                // does nothing more.
                newLiveLessonAdapter.setOnItemClickListener((view, position) -> {
                    videoDatas = new ArrayList<>();
                    int liveStates = list.get(position).getLive_states();
                    String class_url = list.get(position).getCla_url();
                    SharedPreferencesUtil.getInstance(getContext())
                            .putSP("class_url",class_url);
                    if (liveStates == 3) {
                        // The playlist collects every lesson in list with live state 3, in list
                        // order, not just the clicked one.
                        for (int i = 0; i < list.size(); i++) {
                            LiveVideoBean.DataBean.ListBean listBean = list.get(i);
                            if (listBean.getLive_states() == 3) {
                                String name = listBean.getLive_courseware();
                                int len = listBean.getLive_duration();
                                String desc = listBean.getLive_instructor();
                                String vid = listBean.getLive_revideo_id();
                                int mCourseId = listBean.getLive_s_id();
                                int cid = listBean.getLive_id();
                                int is_coll = listBean.getIs_coll();
                                years = listBean.getYears();
                                List<LiveVideoBean.DataBean.ListBean.RectBean> rect = listBean.getRect();
                                // Starts with live_duration as the length; a non-empty rect later
                                // overwrites it with the last entry's total_at.
                                HuodeVideoInfo info =
                                        new HuodeVideoInfo(name, vid, len + "", "", desc);

                                info.setNickname(desc);
                                info.setVideoTitle(name);
                                info.setVideoId(vid);
                                info.setSid(mCourseId + "");
                                info.setCid(cid + "");
                                info.setIs_coll(is_coll);
                                info.setYear(years + "");
                                info.setColId(cid + "");
                                if (rect != null && rect.size() > 0) {
                                    for (int j = 0; j < rect.size(); j++) {
                                        lecture_at1 = rect.get(j).getLecture_at();
                                        String total_at = rect.get(j).getTotal_at();
                                        // Percent watched, from lecture_at over total_at. Example:
                                        // 30 of "6000" gives 0.5, which falls inside (0, 1) and is
                                        // stored as "1". A value of 0 watched gives 0 and goes to
                                        // pronum. A non-numeric total_at throws
                                        // NumberFormatException.
                                        double v = (Double.valueOf(lecture_at1) / Double.valueOf(total_at)) * 100;
                                        if (v > 0 && v < 1) {
                                            info.setStrTimes("1");
                                        } else {
                                            String s = XMathUtil.pronum(lecture_at1, Integer.valueOf(total_at));
                                            info.setStrTimes(s);
                                            // A "100" result stores resume time 0, so the lesson
                                            // plays from the start; any other result resumes at
                                            // lecture_at1. The under-1 branch above leaves strTime
                                            // unset.
                                            if (s.equals("100")) {
                                                info.setStrTime(0);
                                            } else {
                                                info.setStrTime(lecture_at1);
                                            }
                                        }
                                        // With several rect entries, each pass overwrites
                                        // strTimes, strTime and len, so the last entry wins.
                                        len = Integer.valueOf(total_at);
                                    }
                                }
                                info.setVideoTime(len + "");
                                videoDatas.add(info);
                            }
                        }
                        // The launch extras come from the clicked lesson itself, not from its
                        // playlist entry.
                        LiveVideoBean.DataBean.ListBean listBean = list.get(position);
                        int live_id = listBean.getLive_id();
                        String live_revideo_id = listBean.getLive_revideo_id();
                        int subjectId = listBean.getLive_s_id();
                        String live_courseware = listBean.getLive_courseware();
                        // This local shadows the years field.
                        int years = listBean.getYears();
                        List<LiveVideoBean.DataBean.ListBean.RectBean> rect = listBean.getRect();
                        // The resume position comes from the last rect entry of the clicked
                        // lesson. A non-null but empty rect leaves divide and lecture_at at their
                        // values from an earlier click. If divide was never set, the check below
                        // treats the lesson as unfinished.
                        if (rect != null) {
                            for (int j = 0; j < rect.size(); j++) {
                                lecture_at = rect.get(j).getLecture_at();
                                total_at = rect.get(j).getTotal_at();
                                divide = XMathUtil.pronum(lecture_at, Integer.valueOf(total_at));
                            }
                        }else {
                            // A null rect counts as unfinished: "1" is not "100", so time takes
                            // lecture_at, which still holds its value from an earlier click, or 0.
                            divide = "1";
                        }
                        // The subject id is also saved to preferences under Constants.SUBJECT
                        // before the player starts.
                        SharedPreferencesUtil.getInstance(getContext()).putSP(Constants.SUBJECT, subjectId + "");
                        Intent intent = new Intent(getContext(), NewSpeedPlayActivity.class);
                        intent.putExtra("videoId", live_revideo_id);
                        intent.putExtra("videoTitle", live_courseware);
                        intent.putExtra("tag", "1");
                        intent.putExtra("title", mParam2);
                        intent.putExtra("cid", live_id + "");
                        intent.putExtra("sid", subjectId + "");
                        intent.putExtra("years", years);
                        // The playlist travels as Parcelable extras, so the player receives its
                        // own unparcelled copies.
                        intent.putParcelableArrayListExtra("videoDatas", videoDatas);
                        if ("100".equals(divide)) {
                            intent.putExtra("time", 0);
                        } else {
                            intent.putExtra("time", lecture_at);
                        }
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    } else if (liveStates == 2) {
                        ToastUtil.showText(getContext(), "回放生成中，请耐心等待");
                    }
                });
            } else {
                // An empty page hides the list and shows the empty-state layout.
                if (courseLivelessonRecyclerView == null || alreadyDownloadRl == null) {
                    return;
                }
                courseLivelessonRecyclerView.setVisibility(View.GONE);
                alreadyDownloadRl.setVisibility(View.VISIBLE);
            }
        } else {
                loadFail();
            }
        }
    }

    /**
     * Chooses the message by network state: with no connection it shows the network icon and text,
     * otherwise the load-failure icon and text. Both cases show retry and hide the content
     * container and the empty-state layout.
     */
    @Override
    public void onFaile(String e) {
        Log.e("tag", "onFaile: " + e);
        dismissLoading();
        // textOne is null once the view binding has been cleared, so a callback that arrives after
        // that only hides the loader.
        if (textOne == null) {
            return;
        }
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
        netLin.setVisibility(View.VISIBLE);
        fl.setVisibility(View.GONE);
        alreadyDownloadRl.setVisibility(View.GONE);
    }
    /**
     * Unlike onFaile, this does not hide the empty-state layout.
     */
    public void loadFail() {
        dismissLoading();
        if (textOne == null) {
            return;
        }
        // Always shows the load-failure message without checking the network, because it is
        // reached only when the server answered with a non-zero err.
        imgNet.setBackground(getResources().getDrawable(R.mipmap.load_fail));
        textOne.setText("数据加载失败");
        textTwo.setText("请点击重试");
        retry.setVisibility(View.VISIBLE);
        netLin.setVisibility(View.VISIBLE);
        fl.setVisibility(View.GONE);
    }
}
