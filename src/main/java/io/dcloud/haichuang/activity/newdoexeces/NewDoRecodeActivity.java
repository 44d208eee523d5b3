/*
 * Shows the user's practice history in three parts: a paged list of past sessions, a bar chart of
 * how many items were done per day, week or month, and a one-line tip from comparing recent weeks.
 * Each part is fetched through its own NewDoRecodePresenter request, and every reply comes back to
 * onScuess, which tells them apart by bean class. The fields type (the filter) and t_type (the
 * chart range) are shared: the click handler changes them and re-requests data, and onScuess reads
 * t_type again when the chart reply arrives to decide how to group and label the buckets. The list
 * accumulates pages in list until clearData empties it for a new filter.
 */
package io.dcloud.haichuang.activity.newdoexeces;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.NewRecodeAdapter;
import io.dcloud.haichuang.adapter.StripAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.NewChartBean;
import io.dcloud.haichuang.bean.NewChartWeekBean;
import io.dcloud.haichuang.bean.NewRecodeBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewQuestionPresenter.NewDoRecodePresenter;
import io.dcloud.haichuang.util.DateUtil;
import io.dcloud.haichuang.util.NetUtil;
import io.dcloud.haichuang.util.OtherUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.view.GalleryLayoutManager;
import io.dcloud.haichuang.view.LooperLayoutManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class NewDoRecodeActivity extends BaseActivity implements Contract.BaseView {
    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.all)
    TextView all;
    @BindView(R.id.linian)
    TextView linian;
    @BindView(R.id.zhangjie)
    TextView zhangjie;
    @BindView(R.id.moni)
    TextView moni;
    @BindView(R.id.lin_day)
    LinearLayout linDay;
    @BindView(R.id.lin_week)
    LinearLayout linWeek;
    @BindView(R.id.lin_month)
    LinearLayout linMonth;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.week)
    TextView week;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.day_view)
    View dayView;
    @BindView(R.id.week_view)
    View weekView;
    @BindView(R.id.month_view)
    View monthView;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.dates)
    LinearLayout dates;
    @BindView(R.id.lin_ji)
    LinearLayout linJi;
    @BindView(R.id.lin_do)
    RelativeLayout linDo;
    @BindView(R.id.lin_recode)
    LinearLayout linRecode;
    @BindView(R.id.lin_kong)
    LinearLayout linKong;
    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.text_one)
    TextView textOne;
    @BindView(R.id.text_two)
    TextView textTwo;
    @BindView(R.id.retry)
    TextView retry;
    @BindView(R.id.img_net)
    ImageView imgNet;
    @BindView(R.id.net_lin)
    LinearLayout netLin;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.shoucang)
    TextView shoucang;
    @BindView(R.id.request)
    Button request;
    @BindView(R.id.recy_zhen)
    PullToRefreshRecyclerView recyZhen;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.text_ti)
    TextView textTi;
    /**
     * One-based page number sent as "page"; incremented by the delayed load-more task and reset to
     * 1 whenever the filter changes or retry is pressed.
     */
    private int page = 1;
    /**
     * Filter value sent as "type_id" for the list and as "t_type" for the chart; the tab buttons
     * set it to "0" through "3".
     */
    private String type = "0";
    private RelativeLayout foot_lin;
    private View footinflat;
    /**
     * Also picks which bucket set getDefaultData builds and which merge branch onScuess runs for a
     * NewChartBean reply.
     */
    private int t_type = 1;//1：天；2：周；3：月
    private TextView load_text;
    private TextView load_complete;
    private ProgressBar mtv_foot;
    private NewRecodeAdapter newRecodeAdapter;
    /**
     * All records loaded so far across pages; each page's rows are appended here and the whole
     * list is handed to the adapter again.
     */
    List<NewRecodeBean.DataBean.TTnlogListBean> list;
    private StripAdapter textAdapter;
    /**
     * Chart buckets for the current range, created with zero counts and then filled from the
     * server reply.
     */
    private List<NewChartBean.DataBean> defaultData;
    private ArrayList<NewChartBean.DataBean> listChart;
    /**
     * Top of the chart's value axis: a multiple of 40, never below 80, computed in bindData and
     * passed to the bar adapter.
     */
    private int maxValue;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Puts item n at the start of the viewport with no offset and then lays the list out from the
     * end, so the last chart bucket sits in view.
     */
    public static void MoveToPosition(LinearLayoutManager manager, int n) {
        manager.scrollToPositionWithOffset(n, 0);
        manager.setStackFromEnd(true);
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("做题记录");
        img.setBackground(ContextCompat.getDrawable(this, R.mipmap.wucuo));
        shoucang.setText("还没有做题记录哦～");
        netLin.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }

    @Override
    protected void initData() {
        listChart = new ArrayList<>();
        list = new ArrayList<>();
        textAdapter = new StripAdapter(listChart, NewDoRecodeActivity.this);
        recyclerView.setVisibility(View.VISIBLE);
        newRecodeAdapter = new NewRecodeAdapter(this, list);
        // Vertical scrolling is turned off so the record list moves with the outer
        // NestedScrollView; the scroll listener below then detects the bottom on that outer view.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Three requests go out: the chart for the current filter and range, the week comparison
        // with filter "0" and range 2 whatever the selected tab is, and page 1 of the records.
        getDatas(type, t_type);
        getDataWeek("0", 2);//显示周数据
        getData(page, type);
        // The widget's own pull-to-refresh and load-more gestures are off; more pages are started
        // from the outer scroll listener instead.
        recyZhen.setPullRefreshEnabled(false);
        recyZhen.setLoadingMoreEnabled(false);
        recyZhen.setLayoutManager(manager);
        recyZhen.setAdapter(newRecodeAdapter);
        // The footer holds a spinner with loading text and a separate end text; onScuess and the
        // scroll listener toggle which of them is visible.
        footinflat = LayoutInflater.from(this).inflate(R.layout.foot_item_layout, null);
        foot_lin = (RelativeLayout) footinflat.findViewById(R.id.foot_lin);
        mtv_foot = (ProgressBar) footinflat.findViewById(R.id.mtv_foot);
        load_text = (TextView) footinflat.findViewById(R.id.load_text);
        load_complete = (TextView) footinflat.findViewById(R.id.load_complete);
        load_complete.setText("没有更多记录了~");
        foot_lin.setVisibility(View.GONE);
        recyZhen.addFooterView(footinflat);
        recyZhen.loadMoreEnd();
        recyZhen.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onLoadMore() {
                // Waits 2000 ms before asking for the next page; recyZhen is checked first because
                // the view can be gone once the delay ends.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (recyZhen == null) {
                            return;
                        }
                        page++;
                        getData(page, type);
                        // Load-more is marked complete as soon as the request is sent, not when
                        // its reply arrives.
                        recyZhen.setLoadMoreComplete();
                    }
                }, 2000);
            }

            @Override
            public void onRefresh() {
            }
        });
// 滑动的距离要求等于内部View的高度-ScrollView的高度时，判断为滑到底部
        scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At the bottom only when the scroll offset equals content height minus viewport
                // height; e.g. with a 2400 px child in a 1600 px view, the bottom is scrollY 800.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // 底部
                    if (foot_lin == null) {
                        return;
                    }
                    if (newRecodeAdapter != null) {
                        int itemCount = newRecodeAdapter.getItemCount();
                        // A last page with fewer than 15 rows (the page size set in getData) means
                        // there is nothing more to load, so the footer spinner is not shown.
                        if (t_tnlog_list != null) {
                            if (t_tnlog_list.size() < 15) {
                                recyZhen.loadMoreEnd();
                                return;
                            }
                        }
                        // The spinner and loading text are shown only when there are already rows,
                        // so an empty list never shows a loading footer.
                        if (itemCount > 0) {
                            foot_lin.setVisibility(View.VISIBLE);
                            load_complete.setVisibility(View.GONE);
                            mtv_foot.setVisibility(View.VISIBLE);
                            load_text.setVisibility(View.VISIBLE);
                        }
                    }
                    recyZhen.onLoadMoare();
                }
            }
        });
    }

    /**
     * Requests one page of records: 15 per page, the given page number, the "new_sid" value from
     * preferences and the filter s, with the stored token as the Authorization header. The reply
     * comes back to onScuess as a NewRecodeBean.
     */
    public void getData(int page, String s) {
        String id = SharedPreferencesUtil.getInstance(NewDoRecodeActivity.this).getSP("new_sid");
        String token = SharedPreferencesUtil.getInstance(this).getSP("token");
        HashMap<String, Object> tokenMap = new HashMap<>();
        tokenMap.put("Authorization", token);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("pnum", "15");
        hashMap.put("page", page);
        hashMap.put("sid", id);
        hashMap.put("type_id", s);
        NewDoRecodePresenter presenter = new NewDoRecodePresenter(this);
        presenter.getData(tokenMap, hashMap);
    }

    /**
     * Requests chart counts for filter type and range n, from DateUtil.getChuo() up to the current
     * time. The reply arrives as a NewChartBean, and onScuess groups it by t_type as it is when
     * the reply comes, not by the n sent here.
     */
    public void getDatas(String type, int n) {
        String id = SharedPreferencesUtil.getInstance(NewDoRecodeActivity.this).getSP("new_sid");
        String token = SharedPreferencesUtil.getInstance(this).getSP("token");
        HashMap<String, Object> tokenMap = new HashMap<>();
        tokenMap.put("Authorization", token);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("data_type", n);//1：天，2：周，3：月
        hashMap.put("sid", id);
        hashMap.put("t_type", type);//做题类型
        long currentTime = DateUtil.getChuo();
        long curTime = DateUtil.getCurTimeLong();
        hashMap.put("b_at", currentTime);//开始时间
        hashMap.put("e_at", curTime);//结束时间
        NewDoRecodePresenter presenter = new NewDoRecodePresenter(this);
        presenter.getDatas(tokenMap, hashMap);
    }

    /**
     * Requests counts for the tip: the span runs from the second entry of the list built by
     * DateUtil.geLastLastWeekMonday to its second-to-last entry. The reply arrives as a
     * NewChartWeekBean.
     */
    public void getDataWeek(String typet, int n) {
        String id = SharedPreferencesUtil.getInstance(NewDoRecodeActivity.this).getSP("new_sid");
        String token = SharedPreferencesUtil.getInstance(this).getSP("token");
        HashMap<String, Object> tokenMap = new HashMap<>();
        tokenMap.put("Authorization", token);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("data_type", n);//1：天，2：周，3：月
        hashMap.put("sid", id);
        hashMap.put("t_type", typet);//做题类型
        List<String> dateList = DateUtil.geLastLastWeekMonday();
        long beginTime = DateUtil.getStringToDate(dateList.get(1));
        long endTime = DateUtil.getStringToDate(dateList.get(dateList.size() - 2));
        hashMap.put("b_at", beginTime);//开始时间
        hashMap.put("e_at", endTime);//结束时间
        NewDoRecodePresenter presenter = new NewDoRecodePresenter(this);
        presenter.getDatasWeek(tokenMap, hashMap);
    }

    /**
     * Rows of the most recent page only; fewer than 15 means it was the last page, and the scroll
     * listener checks this before loading more.
     */
    private List<NewRecodeBean.DataBean.TTnlogListBean> t_tnlog_list;

    @Override
    public void onScuess(Object object) {
        dismissLoading();
        if (netLin == null) {
            return;
        }
        netLin.setVisibility(View.GONE);
        linRecode.setVisibility(View.VISIBLE);
        if (object instanceof NewRecodeBean) {
            NewRecodeBean recodeBean = (NewRecodeBean) object;
            int err = recodeBean.getErr();
            // err 0 means success; any other value shows the load-failure panel.
            if (err == 0) {
                NewRecodeBean.DataBean data = recodeBean.getData();
                if (data != null) {
                    int total = data.getTotal();
                    if (linKong == null) {
                        return;
                    }
                    // A positive total shows the list; zero total shows the empty state and ends
                    // loading.
                    if (total > 0) {
                        linDo.setVisibility(View.VISIBLE);
                        linKong.setVisibility(View.GONE);
                        t_tnlog_list = data.getT_tnlog_list();
                        if (t_tnlog_list != null) {
                            if (t_tnlog_list.size() < 15) {
                                recyZhen.loadMoreEnd();
                            }
                        }
                        // Rows are appended, so pages stack up; a new filter must call clearData
                        // before page 1 or rows from the old filter would stay.
                        list.addAll(data.getT_tnlog_list());
                        newRecodeAdapter.setData(list);
                        // After each page the footer shows the end text rather than the spinner;
                        // the scroll listener swaps them back when the user reaches the bottom
                        // again.
                        foot_lin.setVisibility(View.VISIBLE);
                        textTi.setVisibility(View.VISIBLE);
                        mtv_foot.setVisibility(View.GONE);
                        load_text.setVisibility(View.GONE);
                        load_complete.setVisibility(View.VISIBLE);
                        // Once every row of the total has been loaded, loading is ended even if
                        // the last page was exactly 15 rows.
                        if (total == list.size()) {
                            recyZhen.loadMoreEnd();
                        }
                        // The listener is set again on every page; it reads list at click time, so
                        // positions always refer to the current contents.
                        newRecodeAdapter.setOnItemClickListener(new NewRecodeAdapter.OnItemClickListener() {
                            @Override
                            public void OnItemClick(View v, int pos) {
                                // Only when OtherUtils.isFastClick returns true does a click open
                                // the exercise screen; otherwise it is ignored.
                                if (!OtherUtils.isFastClick()) {
                                } else {
                                    if (list.size() <= 0) {
                                        return;
                                    }
                                    // The row's type_id and id go to NewDoExActivity as "type" and
                                    // "tq_id", with the fixed extras h_type 3, style 4, t_dotype 4
                                    // and s_type "[-1]".
                                    int type_id = list.get(pos).getType_id();
                                    int id = list.get(pos).getId();
                                    Intent intent = new Intent(NewDoRecodeActivity.this, NewDoExActivity.class);
                                    intent.putExtra("type", type_id);
                                    intent.putExtra("h_type", 3);
                                    intent.putExtra("style", 4);
                                    intent.putExtra("tq_id", id);
                                    intent.putExtra("t_dotype", 4);
                                    intent.putExtra("s_type", "[-1]");
                                    startActivity(intent);
                                }
                            }
                        });
                    } else {
                        linDo.setVisibility(View.GONE);
                        foot_lin.setVisibility(View.GONE);
                        linKong.setVisibility(View.VISIBLE);
                        recyZhen.loadMoreEnd();
                        textTi.setVisibility(View.GONE);
                    }
                }
            } else {
                loadFail();
            }
        } else if (object instanceof NewChartBean) {
            NewChartBean newChartBean = (NewChartBean) object;
            int err = newChartBean.getErr();
            if (err == 0) {
                List<NewChartBean.DataBean> data = newChartBean.getData();
                if (data != null) {
                    if (data.size() > 0) {
                        // Day range: server rows are relabelled by Day to the same form as the
                        // default buckets, and counts are copied where labels match. A row with an
                        // empty date returns from onScuess at once, so the chart is not rebound.
                        if (t_type == 1) {
                            List<NewChartBean.DataBean> day = Day(data);
                            defaultData = getDefaultData();
                            for (int j = 0; j < day.size(); j++) {
                                int num = day.get(j).getNum();
                                String update_at = day.get(j).getUpdate_at();
                                if (TextUtils.isEmpty(update_at)) {
                                    return;
                                }
                                for (int i = 0; i < defaultData.size(); i++) {
                                    if (update_at.equals(defaultData.get(i).getUpdate_at())) {
                                        defaultData.get(i).setNum(num);
                                    }
                                }
                            }
                            text.setText("日");
                        } else if (t_type == 2) {
                            // Week range: Week already returns a list in bucket order, so counts
                            // are copied by index, and only when it has exactly as many entries as
                            // defaultData; otherwise every bucket stays at zero.
                            List<NewChartBean.DataBean> week = Week(data);
                            defaultData = getDefaultData();
                            for (int j = 0; j < week.size(); j++) {
                                int num = week.get(j).getNum();
                                String update_at = week.get(j).getUpdate_at();
                                if (TextUtils.isEmpty(update_at)) {
                                    return;
                                }
                                for (int i = 0; i < defaultData.size(); i++) {
                                    if (week.size() == defaultData.size()) {
                                        if (j == i) {
                                            defaultData.get(i).setNum(num);
                                        }
                                    }
                                }
                            }
                            text.setText("周");
                        } else if (t_type == 3) {
                            // Month range: Mounth labels rows like the default buckets (month
                            // number plus "月") and counts are copied where labels match.
                            List<NewChartBean.DataBean> mounth = Mounth(data);
                            defaultData = getDefaultData();
                            for (int j = 0; j < mounth.size(); j++) {
                                int num = mounth.get(j).getNum();
                                String update_at = mounth.get(j).getUpdate_at();
                                if (TextUtils.isEmpty(update_at)) {
                                    return;
                                }
                                for (int i = 0; i < defaultData.size(); i++) {
                                    if (update_at.equals(defaultData.get(i).getUpdate_at())) {
                                        defaultData.get(i).setNum(num);
                                    }
                                }
                            }
                            text.setText("月");
                        }
                        // The axis is rebuilt with six labels and the bar adapter receives the
                        // filled buckets together with the range.
                        bindData(6, defaultData, t_type);
                        textAdapter.setListChart(defaultData, t_type);
                    } else {
                        // An empty reply still draws the chart, with every bucket at zero.
                        List<NewChartBean.DataBean> dataBeans = getDefaultData();
                        bindData(6, dataBeans, t_type);
                        textAdapter.setListChart(dataBeans, t_type);
                    }
                }
                new LooperLayoutManager().setLooperEnable(true);
                new GalleryLayoutManager(RecyclerView.HORIZONTAL).mRecyclerView = recyclerView;
                // A new horizontal layout manager is set on each chart reply, and the list is
                // scrolled to the last bucket so the newest period is visible.
                linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(textAdapter);
                MoveToPosition(linearLayoutManager, textAdapter.getItemCount() - 1);
            }
        } else if (object instanceof NewChartWeekBean) {
            NewChartWeekBean weekBean = (NewChartWeekBean) object;
            int err = weekBean.getErr();
            // Checks textTi because the reply can arrive after the views are gone.
            if (textTi == null) {
                return;
            }
            if (err == 0) {
                List<NewChartWeekBean.DataBean> dataweekBeans = weekBean.getData();
                if (dataweekBeans != null) {
                    // Week-of-year labels for the same span the request used; the second-to-last
                    // entry is compared with a single returned row.
                    List<String> dataListDate = DateUtil.getWeekOfYear(DateUtil.geLastLastWeekMonday());
                    if (dataweekBeans.size() > 0) {
                        // One row: the praise text if that row falls in the week given by the
                        // second-to-last label, else the encouragement text.
                        if (dataweekBeans.size() == 1) {
                            String date = dataListDate.get(dataListDate.size() - 2);
                            if (dataweekBeans.get(0).getUpdate_at().substring(5).equals(date)) {
                                textTi.setText("最近学习状态还不错嘛！继续保持!");
                            } else {
                                textTi.setText("加油！考试需要不断提升自己的激情。");
                            }
                        } else if (dataweekBeans.size() == 2) {
                            int num = dataweekBeans.get(0).getNum();
                            int num1 = dataweekBeans.get(1).getNum();
                            if (num > num1) {
                                textTi.setText("加油！考试需要不断提升自己的激情。");
                            } else if (num < num1) {
                                textTi.setText("最近学习状态还不错嘛！继续保持!");
                            } else if (num == num1) {
                                textTi.setText("同学,课程与试题结合会达到更好的效果哦!");
                            }
                        }
                    } else {
                        // No rows at all gives the courses-and-questions tip.
                        textTi.setText("同学,课程与试题结合会达到更好的效果哦!");
                    }
                }
            }
        }
    }

    /**
     * Builds zero-count buckets for the current t_type. Day labels come from DateUtil.main
     * formatted "MM.dd" with only a leading month zero removed, so "09.07" becomes "9.07". Month
     * labels drop a leading zero and add "月". The week branch also hands a second bucket list to
     * textAdapter, so textAdapter must already exist.
     */
    public List<NewChartBean.DataBean> getDefaultData() {
        List<NewChartBean.DataBean> dataBeans = new ArrayList<>();
        if (t_type == 1) {
            List<Date> list = DateUtil.main();
            for (int i = 0; i < list.size(); i++) {
                SimpleDateFormat format = new SimpleDateFormat("MM.dd");
                NewChartBean.DataBean bean = new NewChartBean.DataBean();
                String t = format.format(list.get(i).getTime());
                if (t.startsWith("0")) {
                    bean.setUpdate_at(t.substring(1));
                } else {
                    bean.setUpdate_at(t);
                }
                bean.setNum(0);
                dataBeans.add(bean);
            }
        } else if (t_type == 2) {
            // In the week list, index 0 is skipped; odd indices become the chart buckets and even
            // indices from 2 on go to the adapter's setWeekChart list.
            List<String> weekList = DateUtil.mainWeek(-12, 12);
            List<NewChartBean.DataBean> listLastData = new ArrayList<>();
            for (int i = 0; i < weekList.size(); i++) {

            }
            for (int i = 1; i < weekList.size(); i++) {
                if (i % 2 != 0) {
                    NewChartBean.DataBean bean = new NewChartBean.DataBean();
                    bean.setUpdate_at(weekList.get(i));
                    bean.setNum(0);
                    dataBeans.add(bean);
                } else {
                    NewChartBean.DataBean bean = new NewChartBean.DataBean();
                    bean.setUpdate_at(weekList.get(i));
                    bean.setNum(0);
                    listLastData.add(bean);
                }
            }
            textAdapter.setWeekChart(listLastData);
        } else if (t_type == 3) {
            List<String> month = DateUtil.getMonth();
            for (int i = 0; i < month.size(); i++) {
                NewChartBean.DataBean bean = new NewChartBean.DataBean();
                String t = month.get(i);
                if (t.startsWith("0")) {
                    bean.setUpdate_at(t.substring(1) + "月");
                } else {
                    bean.setUpdate_at(t + "月");
                }
                bean.setNum(0);
                dataBeans.add(bean);
            }
        }
        return dataBeans;
    }

    /**
     * Turns server dates into the day bucket label: characters from index 5 on are taken (a
     * "yyyy-MM-dd" value gives "MM-dd"), parsed, reformatted as "MM.dd" and stripped of a leading
     * zero. A value that fails to parse is logged and that row is skipped.
     */
    public List<NewChartBean.DataBean> Day(List<NewChartBean.DataBean> dataBeans) {
        List<NewChartBean.DataBean> list = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            SimpleDateFormat format = new SimpleDateFormat("MM-dd");
            SimpleDateFormat format1 = new SimpleDateFormat("MM.dd");
            NewChartBean.DataBean dataBean = new NewChartBean.DataBean();
            String sb = dataBeans.get(i).getUpdate_at().substring(5);
            Date date = null;
            try {
                date = format.parse(sb);
                String t = format1.format(date);
                if (t.startsWith("0")) {
                    dataBean.setUpdate_at(t.substring(1));
                } else {
                    dataBean.setUpdate_at(t);
                }
                dataBean.setNum(dataBeans.get(i).getNum());
                list.add(dataBean);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Builds the week buckets on its own (odd entries of the week-of-year list for the span from
     * DateUtil.mainWeeks(-12, 12)) and copies each server count into the bucket whose label equals
     * the server date from character 5 on. The result keeps bucket order, which is what lets
     * onScuess copy counts by index.
     */
    public List<NewChartBean.DataBean> Week(List<NewChartBean.DataBean> dataBeans) {
        List<NewChartBean.DataBean> list = new ArrayList<>();
        List<String> dataDaysMax = DateUtil.mainWeeks(-12, 12);
        List<String> arrayListWeek = DateUtil.getWeekOfYear(dataDaysMax);
        for (int i = 1; i < arrayListWeek.size(); i++) {
            if (i % 2 != 0) {
                NewChartBean.DataBean bean = new NewChartBean.DataBean();
                bean.setNum(0);
                bean.setUpdate_at(arrayListWeek.get(i));
                list.add(bean);
            }
        }
        for (int j = 0; j < dataBeans.size(); j++) {
            String at = dataBeans.get(j).getUpdate_at();
            int num = dataBeans.get(j).getNum();
            String st = at.substring(5);
            for (int i1 = 0; i1 < list.size(); i1++) {
                String s = list.get(i1).getUpdate_at();
                if (st.equals(s)) {
                    list.get(i1).setNum(num);
                }
            }
        }
        return list;
    }

    /**
     * Keeps update_at from character 5 onward, drops any leading zero and adds "月", so it
     * matches the default month keys.
     */
    public List<NewChartBean.DataBean> Mounth(List<NewChartBean.DataBean> dataBeans) {
        List<NewChartBean.DataBean> list = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            NewChartBean.DataBean bean = new NewChartBean.DataBean();
            String t = dataBeans.get(i).getUpdate_at().substring(5);
            if (t.startsWith("0")) {
                t = t.substring(1);
            }
            bean.setUpdate_at(t + "月");
            bean.setNum(dataBeans.get(i).getNum());
            list.add(bean);
        }
        return list;
    }

    /**
     * Works out the axis top and draws the six axis labels into dates. count only sets the weight
     * sum; each label gets an explicit height instead.
     */
    public void bindData(int count, List<NewChartBean.DataBean> listData, int type_t) {
        maxValue = 0;
        for (int i = 0; i < listData.size(); i++) {
            // Each new highest count is rounded up to the next multiple of 40, and later counts
            // are compared with that rounded value. E.g. 57: 57 % 40 = 17, 40 - 17 + 57 = 80. An
            // exact multiple still goes up one step: 80 becomes 120.
            if (maxValue < listData.get(i).getNum()) {
                maxValue = listData.get(i).getNum();
                int cha = maxValue % 40;
                maxValue = 40 - cha + maxValue;
            }
        }
        // The floor of 80 keeps the axis readable when all counts are small or zero.
        if (maxValue < 80) {
            maxValue = 80;
        }
        textAdapter.setnum(maxValue);
        dates.setWeightSum(count);
        dates.removeAllViews();
        // Label 0 is the unit "道", labels 1 to 4 step down in quarters and label 5 is 0. With
        // maxValue 80: 80, 60, 40, 20, 0. maxValue is always a multiple of 4, so maxValue / 4
        // loses nothing.
        for (int i = 0; i < 6; i++) {
            TextView textview = new TextView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0);
            textview.setTextSize(12);
            if (i == 0) {
                textview.setText("道");
            } else if (i != 5) {
                textview.setText(String.format("%d", maxValue / 4 * (4 - (i - 1))));
            } else {
                textview.setText(String.format("%d", 0));
            }
            // Each label's height is a fifth of 196 dp in pixels, adjusted by which pixel band
            // that falls in; e.g. at density 2, i1 = 392, which is below 400, so the height is 392
            // / 5 - 5 = 73.
            int i1 = OtherUtils.dip2px(NewDoRecodeActivity.this, 196);
            if (i1 < 400) {
                params.height = (i1 / 5) - 5;
            } else if (i1 > 600) {
                params.height = (i1 / 5) + 6;
            } else if (i1 > 400 && i1 < 550) {
                params.height = (i1 / 5) + 4;
            } else if (i1 > 400 && i1 < 600) {
                params.height = (i1 / 5) - 7;
            }
            params.gravity = Gravity.BOTTOM;
            dates.addView(textview, params);
        }
    }

    @Override
    public void onFaile(String code) {
        dismissLoading();
        if (textOne == null) {
            return;
        }
        if (!NetUtil.isNetworkAvailable(NewDoRecodeActivity.this)) {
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
        linRecode.setVisibility(View.GONE);
    }

    /**
     * Used when the list reply has a nonzero err; it always shows the load-failure text, whatever
     * the network state.
     */
    public void loadFail() {
        dismissLoading();
        if (imgNet == null) {
            return;
        }
        imgNet.setBackground(getResources().getDrawable(R.mipmap.load_fail));
        textOne.setText("数据加载失败");
        textTwo.setText("请点击重试");
        retry.setVisibility(View.VISIBLE);
        netLin.setVisibility(View.VISIBLE);
        linRecode.setVisibility(View.GONE);
    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_new_do_recode;
    }

    @OnClick({R.id.im_back, R.id.all, R.id.linian, R.id.zhangjie, R.id.moni, R.id.lin_day, R.id.lin_week, R.id.lin_month, R.id.start, R.id.retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Retry reloads the chart and the record list, with the type reset to all and the range
            // reset to day.
            case R.id.retry:
                type = "0";
                t_type = 1;
                page = 1;
                clearData();
                getDatas("0", 1);
                getData(page, type);
                changeAll();
                changeDay();
                break;
            // Returns result code 202 with the extra "name" = "activity" in the launching intent,
            // then closes.
            case R.id.start:
                Intent intent = getIntent();
                intent.putExtra("name", "activity");
                setResult(202, intent);
                finish();
                break;
            case R.id.im_back:
                finish();
                break;
            // A filter tab resets to page 1, empties the list, then re-requests both the chart and
            // the first page for the new filter; only the chosen tab turns orange.
            case R.id.all:
                type = "0";
                page = 1;
                clearData();
                getData(page, type);
                getDatas(type, t_type);
                changeAll();
                break;
            case R.id.linian:
                type = "1";
                page = 1;
                clearData();
                getDatas(type, t_type);
                getData(page, type);
                changeLi();
                break;
            case R.id.zhangjie:
                type = "2";
                page = 1;
                clearData();
                getDatas(type, t_type);
                getData(page, type);
                changeZhang();
                break;
            case R.id.moni:
                type = "3";
                page = 1;
                clearData();
                getDatas(type, t_type);
                getData(page, type);
                changeMo();
                break;
            // The range tabs re-request only the chart; the record list and its page are kept as
            // they are.
            case R.id.lin_day:
                t_type = 1;
                getDatas(type, t_type);
                changeDay();
                break;
            case R.id.lin_week:
                t_type = 2;
                getDatas(type, t_type);
                changeWeek();
                break;
            case R.id.lin_month:
                t_type = 3;
                getDatas(type, t_type);
                changeMonth();
                break;
        }
    }

    /**
     * Empties the shared list in place; the adapter is not told here, and the next page's reply
     * passes the list to it through setData.
     */
    public void clearData() {
        if (list != null) {
            list.clear();
        }
    }

    /**
     * Colours the chosen filter tab orange and the other three gray; the other change methods for
     * the filter tabs work the same way.
     */
    public void changeAll() {
        all.setTextColor(getResources().getColor(R.color.my_orange));
        linian.setTextColor(getResources().getColor(R.color.use_gray));
        zhangjie.setTextColor(getResources().getColor(R.color.use_gray));
        moni.setTextColor(getResources().getColor(R.color.use_gray));
    }

    public void changeZhang() {
        all.setTextColor(getResources().getColor(R.color.use_gray));
        linian.setTextColor(getResources().getColor(R.color.use_gray));
        zhangjie.setTextColor(getResources().getColor(R.color.my_orange));
        moni.setTextColor(getResources().getColor(R.color.use_gray));
    }

    public void changeLi() {
        all.setTextColor(getResources().getColor(R.color.use_gray));
        linian.setTextColor(getResources().getColor(R.color.my_orange));
        zhangjie.setTextColor(getResources().getColor(R.color.use_gray));
        moni.setTextColor(getResources().getColor(R.color.use_gray));
    }

    public void changeMo() {
        all.setTextColor(getResources().getColor(R.color.use_gray));
        linian.setTextColor(getResources().getColor(R.color.use_gray));
        zhangjie.setTextColor(getResources().getColor(R.color.use_gray));
        moni.setTextColor(getResources().getColor(R.color.my_orange));
    }

    /**
     * Range tabs use INVISIBLE rather than GONE for the unselected underlines, so the tab row
     * keeps its layout while only the chosen one shows.
     */
    public void changeDay() {
        dayView.setVisibility(View.VISIBLE);
        weekView.setVisibility(View.INVISIBLE);
        monthView.setVisibility(View.INVISIBLE);
        dayView.setBackground(getResources().getDrawable(R.drawable.origin_view));
        day.setTextColor(getResources().getColor(R.color.my_orange));
        week.setTextColor(getResources().getColor(R.color.use_gray));
        month.setTextColor(getResources().getColor(R.color.use_gray));
    }

    public void changeWeek() {
        dayView.setVisibility(View.INVISIBLE);
        weekView.setVisibility(View.VISIBLE);
        monthView.setVisibility(View.INVISIBLE);
        day.setTextColor(getResources().getColor(R.color.use_gray));
        weekView.setBackground(getResources().getDrawable(R.drawable.origin_view));
        week.setTextColor(getResources().getColor(R.color.my_orange));
        month.setTextColor(getResources().getColor(R.color.use_gray));
    }

    public void changeMonth() {
        dayView.setVisibility(View.INVISIBLE);
        weekView.setVisibility(View.INVISIBLE);
        monthView.setVisibility(View.VISIBLE);
        day.setTextColor(getResources().getColor(R.color.use_gray));
        week.setTextColor(getResources().getColor(R.color.use_gray));
        month.setTextColor(getResources().getColor(R.color.my_orange));
        monthView.setBackground(getResources().getDrawable(R.drawable.origin_view));
    }
}
