/*
 * Shows a paged list of live-stream playbacks grouped by year, with empty, error and retry states.
 * getData sends one page request through NewLivePresenter with the saved token. The result comes
 * back through onScuess or onFaile, which switch between the list area, the empty panel and the
 * network-error panel. page is the shared cursor: load-more increments it, while refresh, resume
 * and un-hiding reset it to 1. Rows accumulate in endList across pages, and every successful page
 * regroups the whole list into one entry per year before handing it to the adapter.
 */
package io.dcloud.haichuang.fragment.newlivestreaming;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.NewLiveStreaming.NewPlaybackTimeAdapter;
import io.dcloud.haichuang.base.BaseFragment;
import io.dcloud.haichuang.base.Constants;
import io.dcloud.haichuang.bean.newlive.NewLiveStreamBean;
import io.dcloud.haichuang.bean.newlive.NewLiveStreamListBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewPresenter.NewLivePresenter;
import io.dcloud.haichuang.util.DateUtil;
import io.dcloud.haichuang.util.NetUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.SortListUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 回放时间轴
 */
public class NewPlaybackTimeFragment extends BaseFragment implements Contract.BaseView{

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
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private NewPlaybackTimeAdapter newPlaybackTimeAdapter;
    /**
     * 1-based page number sent with each request. onScuess reads page == 1 to decide whether to
     * clear endList and build a fresh adapter.
     */
    private int page = 1;
    /**
     * Request headers, rebuilt on every getData call so the current saved token is used.
     */
    private Map<String, Object> headmap;
    /**
     * All rows loaded so far across pages. Each successful response appends to it and regroups the
     * whole list, not just the new page.
     */
    private List<NewLiveStreamBean.DataBean.ListBean> endList;
    private String mParam1;
    private String mParam2;


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NewPlaybackTimeFragment.
     */
    public static NewPlaybackTimeFragment newInstance(String param1, String param2) {
        // The arguments go into a Bundle so they survive recreation of the fragment; onCreate
        // reads them back.
        NewPlaybackTimeFragment fragment = new NewPlaybackTimeFragment();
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
    protected void initView(View view) {
        // The network-error panel stays hidden until onFaile or loadFail shows it.
        netLin.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        endList = new ArrayList<>();
        // The spinner stays up until onScuess or onFaile calls dismissLoading.
        showLoading();
        getData();

        // REFRESH_FOOTER_NOTHING is a static field, so the no-more-data text is set for the
        // ClassicsFooter class, not just this footer.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "没有更多了～";
        courseRecordRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // After a 2000 ms delay the next page is requested. finishLoadMore runs right
                // after the request is sent, not when the response arrives. The no-more-data state
                // is set later in onScuess when a page is short.
                courseRecordRecyclerView.postDelayed(() -> {
                    page = page + 1;
                    getData();
                    courseRecordRefreshLayout.finishLoadMore();
                }, 2000);
            }
        });
        courseRecordRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh resets to page 1 at once. After 2000 ms it empties the shown rows before
                // reloading, so the list is blank until the response arrives.
                page = 1;
                courseRecordRecyclerView.postDelayed(() -> {
                    if (endList != null) {
                        if (endList.size() > 0) {
                            endList.clear();
                            if (newPlaybackTimeAdapter != null) {
                                newPlaybackTimeAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    getData();
                    courseRecordRefreshLayout.finishRefresh();
                }, 2000);

            }
        });
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the request for the current page value, whatever page last failed.
                showLoading();
                getData();
            }
        });


    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_new_playback_time;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page counter is reset and page 1 is reloaded, so the visible list matches the counter.
        page = 1;
        getData();
        if (courseRecordRefreshLayout != null) {
            // Clears a no-more-data state left by an earlier short page, so load-more works again.
            courseRecordRefreshLayout.setNoMoreData(false);
        }
        Log.e("tag", "onResume: ");

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
        } else {
            // Reloads page 1 each time the fragment is shown again; hiding it does nothing.
            page = 1;
            getData();
            if (courseRecordRefreshLayout != null) {
                courseRecordRefreshLayout.setNoMoreData(false);
            }
        }
    }

    public void getData() {
        // A new presenter is made per request, and its response is delivered to this view's
        // onScuess or onFaile.
        NewLivePresenter newLivePresenter = new NewLivePresenter(this);
        headmap = new HashMap<>();
        String token = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        headmap.put("Authorization", token);
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // count is sent as the string "10", which matches the short-page test of 10 in onScuess.
        map.put("count", "10");
        newLivePresenter.LivePlayBackTime(headmap, map);
    }

    @Override
    public void onScuess(Object data) {
        dismissLoading();
        // A response of any other type only dismisses the spinner.
        if (data instanceof NewLiveStreamBean) {
            NewLiveStreamBean beanlist = (NewLiveStreamBean) data;
            // A non-zero err goes to loadFail, which shows the retry panel.
            if (beanlist.getErr() == 0) {
                List<NewLiveStreamListBean> newLiveStreamListBeans = new ArrayList<>();
                NewLiveStreamBean.DataBean dauta = beanlist.getData();
                if (dauta != null) {
                    List<NewLiveStreamBean.DataBean.ListBean> listBeanset = dauta.getList();
                    if (listBeanset != null) {
                        // A page with fewer than 10 rows is treated as the last one. For example,
                        // 7 rows disables further load-more.
                        if (listBeanset.size() < 10) {
                            courseRecordRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        // An empty page shows the empty state only on page 1, so loading past the
                        // end keeps rows that were already shown.
                        if (listBeanset.size() > 0) {
                            if (endList != null) {
                                if (page == 1) {
                                    // Page 1 replaces the old rows instead of appending to them,
                                    // so a reload on resume does not duplicate entries.
                                    endList.clear();
                                }
                            }
                            rl.setVisibility(View.VISIBLE);
                            netLin.setVisibility(View.GONE);
                            courseRecordEmptyRl.setVisibility(View.GONE);
                            courseRecordRecyclerView.setVisibility(View.VISIBLE);
                            endList.addAll(listBeanset);

                            courseRecordEmptyRl.setVisibility(View.GONE);
                            //获取年
                            for (int i = 0; i < endList.size(); i++) {
                                NewLiveStreamListBean newLiveStreamListBean = new NewLiveStreamListBean();
                                String year = DateUtil.getYear(endList.get(i).getLive_lat());
                                newLiveStreamListBean.setTime(year);
                                newLiveStreamListBeans.add(newLiveStreamListBean);
                            }

                            // one entry per distinct year
                            Set<String> set = new HashSet<>();
                            List<NewLiveStreamListBean> newList = new ArrayList<>();
                            for (NewLiveStreamListBean cd : newLiveStreamListBeans) {
                                // HashSet.add returns false for a year already seen, so newList
                                // keeps the first entry of each year, in row order.
                                if (set.add(cd.getTime())) {
                                    newList.add(cd);
                                }
                            }
                            // For each distinct year, this collects every loaded row with that
                            // year. For example, rows with years Y1, Y2, Y1 give Y1 → rows 0 and 2
                            // at position 0, and Y2 → row 1 at position 1. position is the index
                            // before sorting.
                            for (int a = 0; a < newList.size(); a++) {
                                String firstTime = newList.get(a).getTime();

                                NewLiveStreamListBean newLiveStreamListBean = newList.get(a);
                                List<NewLiveStreamBean.DataBean.ListBean> listBean = new ArrayList<>();
                                for (int j = 0; j < endList.size(); j++) {
                                    String secondTime = DateUtil.getYear(endList.get(j).getLive_lat());
                                    NewLiveStreamBean.DataBean.ListBean listBean1 = endList.get(j);
                                    if (firstTime.equals(secondTime)) {
                                        listBean.add(listBean1);
                                        newLiveStreamListBean.setPosition(a);
                                        newLiveStreamListBean.setList(listBean);
                                    }
                                }
                            }
                            // SortListUtil is asked to order the year groups by their time field,
                            // descending.
                            List<NewLiveStreamListBean> newLivelist = SortListUtil.sort(newList, "time", "desc");

                            // Later pages hand the regrouped full list to the existing adapter.
                            // Page 1, or a missing adapter, builds a new adapter and layout
                            // manager.
                            if (newPlaybackTimeAdapter != null && page != 1) {
                                if (newPlaybackTimeAdapter != null) {
                                    newPlaybackTimeAdapter.setData(newLivelist);
                                }
                            } else {
                                newPlaybackTimeAdapter = new NewPlaybackTimeAdapter(newLivelist, getContext());
                                courseRecordRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                                courseRecordRecyclerView.setAdapter(newPlaybackTimeAdapter);
                            }
                        } else if (page == 1) {
                            noData();
                        }
                    } else {
                        // A null list or null data shows the empty state on any page, not only
                        // page 1.
                        noData();
                    }

                } else {
                    noData();
                }
            } else {
                loadFail();
            }
        }
    }

    public void noData() {
        //空数据
        if (courseRecordRecyclerView == null) {
            return;
        }
        netLin.setVisibility(View.GONE);
        rl.setVisibility(View.VISIBLE);
        // Both flags come from SharedPreferences. Only the value "1" selects the student branch
        // and, within it, the first message.
        String is_show = SharedPreferencesUtil.getInstance(getContext()).getSP(Constants.SHOWdirect);
        String is_stu = SharedPreferencesUtil.getInstance(getContext()).getSP("is_stu");
        if (is_stu.equals("1")) {//学生
            if (is_show.equals("1")) {
                courseRecordRecyclerView.setVisibility(View.GONE);
                courseRecordEmptyRl.setVisibility(View.VISIBLE);
                courseRecordEmptyText.setText("您报的班型不包含直播课哦，先看看公开课吧！若有疑问请联系您的班主任");

            } else {
                courseRecordRecyclerView.setVisibility(View.GONE);
                courseRecordEmptyRl.setVisibility(View.VISIBLE);
                courseRecordEmptyText.setText("暂无直播回放哦～");
            }

        } else {
            // Non-students get the clickable purchase-contact message built by settextSpnn.
            courseRecordEmptyRl.setVisibility(View.VISIBLE);
            settextSpnn();
        }

    }

    @Override
    public void onFaile(String error) {
        dismissLoading();
        if (textOne == null) {
            return;
        }
        // The icon and wording depend on whether any network is reachable: no network gets the
        // network image, otherwise the generic load-failure image.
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
        // The list area and empty panel are hidden so that only the error panel with retry is
        // shown.
        rl.setVisibility(View.GONE);
        courseRecordEmptyRl.setVisibility(View.GONE);
    }

    /**
     * Used when the server answers with a non-zero err. It shows the same panel as onFaile's
     * load-failure branch without checking the network.
     */
    public void loadFail() {
        dismissLoading();
        if (textOne == null) {
            return;
        }
        imgNet.setBackground(getResources().getDrawable(R.mipmap.load_fail));
        textOne.setText("数据加载失败");
        textTwo.setText("请点击重试");
        retry.setVisibility(View.VISIBLE);
        netLin.setVisibility(View.VISIBLE);
        rl.setVisibility(View.GONE);

    }

    public void settextSpnn() {
        courseRecordEmptyRl.setVisibility(View.VISIBLE);
        courseRecordRecyclerView.setVisibility(View.GONE);


        // Span indices 24 to 35 cover the last 11 characters of this text, the digits after 请联系,
        // so the text and the indices must change together.
        String text = "您还未购买课程，先看看公开课吧！若需购买，请联系13000000000";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        ForegroundColorSpan blueColor = new ForegroundColorSpan(Color.parseColor("#4972FF"));
        spannableStringBuilder.setSpan(blueColor, 24, 35, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the TextView does not pass touches to the ClickableSpan.
        courseRecordEmptyText.setMovementMethod(LinkMovementMethod.getInstance());
        TextClick textClick = new TextClick();
        spannableStringBuilder.setSpan(textClick, 24, 35, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        courseRecordEmptyText.setText(spannableStringBuilder);
        // Sets the color drawn behind the span while it is pressed.
        courseRecordEmptyText.setHighlightColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    /**
     * Makes the digit span open the dialer.
     */
    private class TextClick extends ClickableSpan {

        /**
         * Left empty so ClickableSpan's default link color and underline are not applied; the blue
         * comes only from the ForegroundColorSpan.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {

        }

        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent();
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call
            // itself.
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + "13000000000"));
            startActivity(intent);
        }
    }
}
