/*
 * Shows a course's live sessions, fetched through NewCourseLivePresenter, and switches between a
 * list, an empty-state panel and an error panel with a retry button. getData sends the stored
 * token as the Authorization header and the first fragment argument as s_id. The presenter answers
 * through onScuess or onFaile from Contract.BaseView. A response with err 0 and a non-empty list
 * is sorted by live_lat ascending and shown in a new adapter, an empty list shows the empty panel,
 * and any other err value goes to loadFail. Pull-to-refresh and the retry button both call getData
 * again.
 */
package io.dcloud.haichuang.fragment.newcourse;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.newcourse.NewLiveStreamAdapter;
import io.dcloud.haichuang.base.BaseFragment;
import io.dcloud.haichuang.bean.newcourse.CourseLiveBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewCoursePresenter.NewCourseLivePresenter;
import io.dcloud.haichuang.util.NetUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.SortListUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link NewLiveStreamingFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NewLiveStreamingFragment extends BaseFragment implements Contract.BaseView {

    @BindView(R.id.already_download_img)
    ImageView alreadyDownloadImg;
    @BindView(R.id.already_download_empty_text)
    TextView alreadyDownloadEmptyText;
    /**
     * The already_download views act as the empty-state panel; onScuess shows it when the list is
     * empty, and onFaile hides it.
     */
    @BindView(R.id.already_download_rl)
    RelativeLayout alreadyDownloadRl;
    @BindView(R.id.course_audition_recycler_view)
    RecyclerView courseAuditionRecyclerView;
    @BindView(R.id.course_audition_foot)
    ClassicsFooter courseAuditionFoot;
    @BindView(R.id.course_audition_refreshLayout)
    SmartRefreshLayout courseAuditionRefreshLayout;
    @BindView(R.id.course_audition_framelayout)
    FrameLayout courseAuditionFramelayout;
    private NewLiveStreamAdapter newLiveStreamAdapter;
    /**
     * The list from the last successful response; item clicks read from it by adapter position,
     * and refresh clears it.
     */
    private List<CourseLiveBean.DataBean.ListBean> list;
    @BindView(R.id.img_net)
    ImageView imgNet;
    @BindView(R.id.text_one)
    TextView textOne;
    @BindView(R.id.text_two)
    TextView textTwo;
    @BindView(R.id.retry)
    TextView retry;
    /**
     * Error panel: initView and retry hide it, and onFaile and loadFail show it in place of the
     * content frame.
     */
    @BindView(R.id.net_lin)
    LinearLayout netLin;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * mParam1 is sent as s_id in every request.
     */
    private String mParam1;
    private String mParam2;

    public NewLiveStreamingFragment() {
        // Required empty public constructor
    }

    @Override
    protected void initView(View view) {
        // The error panel starts hidden, so only a failure callback can show it.
        netLin.setVisibility(View.GONE);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NewLiveStreamingFragment.
     */
    public static NewLiveStreamingFragment newInstance(String param1, String param2) {
        // Arguments go into a Bundle so that Android can restore them when it recreates the
        // fragment; onCreate reads them back.
        NewLiveStreamingFragment fragment = new NewLiveStreamingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, as with the empty constructor, mParam1 stays null and getData sends a
        // null s_id.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void initData() {
        // Load-more is turned off and the footer is marked finished because the whole list arrives
        // in one request.
        courseAuditionRefreshLayout.setEnableLoadMore(false);
        courseAuditionRefreshLayout.finishLoadMoreWithNoMoreData();
        getData();
        courseAuditionRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // After a one-second delay, the old rows are cleared and redrawn so the list shows
                // empty during the refetch; the refresh indicator is stopped once the request is
                // sent, not when the reply arrives.
                courseAuditionRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (list != null && list.size() > 0) {
                            list.clear();
                            //刷新数据
                            if (newLiveStreamAdapter != null) {
                                newLiveStreamAdapter.notifyDataSetChanged();
                            }
                        }
                        getData();
                        // The delayed runnable can run after unbind has nulled the bound views, so
                        // it checks before touching the layout.
                        if (courseAuditionRefreshLayout != null) {
                            //结束刷新
                            courseAuditionRefreshLayout.finishRefresh();
                        }

                    }
                }, 1000); //延迟一秒
            }
        });

        retry.setOnClickListener((View view) -> {
            // Shows the loading indicator before refetching; both onScuess and onFaile dismiss it.
            showLoading();
            getData();
            netLin.setVisibility(View.GONE);
            courseAuditionFramelayout.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_new_live_streaming;
    }

    public void getData() {
        // The token is read fresh on each call, and each request uses a new presenter bound to
        // this view.
        String val = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        NewCourseLivePresenter newCoursePresenter = new NewCourseLivePresenter(this);
        Map<String, Object> mapHead = new HashMap<>();
        mapHead.put("Authorization", val);
        Map<String, Object> map = new HashMap<>();
        map.put("s_id", mParam1);
        newCoursePresenter.starts(mapHead, map);
    }

    @Override
    public void onScuess(Object model) {
        //一次正常请求数据成功后隐藏正在加载
        dismissLoading();
        if (model instanceof CourseLiveBean) {
            CourseLiveBean courseLiveBean = (CourseLiveBean) model;
            if (courseLiveBean.getErr() == 0) {
                // err 0 means success; any other value is handled as a load failure.
                list = courseLiveBean.getData().getList();
                if (list.size() > 0) {
                    // A null bound view means the bindings were cleared before the reply arrived,
                    // so no views are touched.
                    if (alreadyDownloadRl == null)
                        return;
                    alreadyDownloadRl.setVisibility(View.GONE);
                    courseAuditionRecyclerView.setVisibility(View.VISIBLE);
                    List sort = SortListUtil.sort(list, "live_lat", "asc");
                    // A new adapter and layout manager are set on each success, so a refresh
                    // replaces the rows instead of adding to them.
                    newLiveStreamAdapter = new NewLiveStreamAdapter(sort, getActivity(),getActivity());
                    courseAuditionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    courseAuditionRecyclerView.setAdapter(newLiveStreamAdapter);
                    newLiveStreamAdapter.setOnItemClickListener((View view, int position) -> {
                        // Only live_states 1 reacts to a click, with a toast saying the live
                        // session has not started yet and to keep following it.
                        if (list.get(position).getLive_states() == 1) {
                            ToastUtil.showText(getContext(),"直播未开始，请持续关注");
                        }

                    });
                } else {
                    if (alreadyDownloadRl == null)
                        return;
                    alreadyDownloadRl.setVisibility(View.VISIBLE);
                    courseAuditionRecyclerView.setVisibility(View.GONE);
                }
            } else {
                loadFail();
            }

        }
    }

    @Override
    public void onFaile(String e) {
        Log.e("tag", "onFaile: " + e);
        dismissLoading();
        // textOne is null once the bindings are cleared, so nothing on screen is updated.
        if (textOne == null)
            return;
        // Connectivity at the moment of failure picks the message: a network-problem image and
        // text when offline, otherwise a generic load-failed message.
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
        // The content frame and the empty panel are hidden so only the error panel is visible.
        courseAuditionFramelayout.setVisibility(View.GONE);

        alreadyDownloadRl.setVisibility(View.GONE);
    }

    /**
     * Used when the server replies with a nonzero err; it always shows the load-failed message
     * without checking the network, and it leaves alreadyDownloadRl as it is.
     */
    public void loadFail() {
        dismissLoading();
        if (textOne == null)
            return;
        imgNet.setBackground(getResources().getDrawable(R.mipmap.load_fail));
        textOne.setText("数据加载失败");
        textTwo.setText("请点击重试");
        retry.setVisibility(View.VISIBLE);
        netLin.setVisibility(View.VISIBLE);
        courseAuditionFramelayout.setVisibility(View.GONE);

    }

}
