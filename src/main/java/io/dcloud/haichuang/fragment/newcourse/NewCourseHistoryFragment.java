/*
 * Shows the user's course history as a paged, pull-to-refresh list split into three groups: today,
 * within a week, and earlier. getData asks NewCourseHistoryPresenter for one page of ten, and the
 * presenter reports back through onScuess or onFaile as the Contract.BaseView. onScuess appends
 * each page's items to field lists that persist across pages, rebuilds the non-empty groups and
 * hands them to the adapter. Refresh clears those lists in place and starts again at page 1.
 * Failure paths replace the list container rl with the error panel netLin, whose retry button
 * requests the page again.
 */
package io.dcloud.haichuang.fragment.newcourse;

import android.content.Context;
import android.content.Intent;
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
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.home.HomeActivity;
import io.dcloud.haichuang.adapter.newcourse.NewCourseHistroyAdapter;
import io.dcloud.haichuang.base.BaseFragment;
import io.dcloud.haichuang.bean.NewRecodeHistory;
import io.dcloud.haichuang.bean.newcourse.NewCourseHistoryBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewCoursePresenter.NewCourseHistoryPresenter;
import io.dcloud.haichuang.util.DateUtil;
import io.dcloud.haichuang.util.NetUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 记录
 */

public class NewCourseHistoryFragment extends BaseFragment implements Contract.BaseView {


    /**
     * These fields are bound by NewCourseHistoryFragment_ViewBinding, whose unbind sets each one
     * back to null, which is why the delayed and network callbacks check a view for null before
     * touching the layout.
     */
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
    @BindView(R.id.course_record_empty_btn)
    TextView courseRecordEmptyBtn;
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
    /**
     * Page number sent to the server; it starts at 1, load-more adds one and refresh resets it to
     * 1.
     */
    private int page = 1;
    /**
     * Created on the first non-empty page and reused afterwards through setData.
     */
    private NewCourseHistroyAdapter newCourseHistroyAdapter;
    /**
     * Three group templates in fixed order (today, within a week, earlier); onScuess addresses
     * them by index 0, 1 and 2, so this order must match.
     */
    private List<NewRecodeHistory> newRecodeHistories;
    /**
     * Every item received since the last refresh, in arrival order.
     */
    private List<NewCourseHistoryBean.DataBean.ListBean> endlist;
    /**
     * Items dated today, accumulated across pages; the today template holds this same list object.
     */
    private List<NewCourseHistoryBean.DataBean.ListBean> beanList;
    /**
     * Items placed in the earlier group, accumulated across pages like beanList.
     */
    private List<NewCourseHistoryBean.DataBean.ListBean> longAgo;
    //近一周
    private List<NewCourseHistoryBean.DataBean.ListBean> weekList;

    @Override
    protected void initView(View view) {
        // The error panel starts hidden; onFaile and loadFail show it.
        netLin.setVisibility(View.GONE);
        newRecodeHistories=new ArrayList<>();
        NewRecodeHistory newRecodeHistory = new NewRecodeHistory();
        newRecodeHistory.setTitle("今天");
        newRecodeHistories.add(newRecodeHistory);
        NewRecodeHistory newRecodeHistory2 = new NewRecodeHistory();
        newRecodeHistory2.setTitle("一周内");
        newRecodeHistories.add(newRecodeHistory2);
        NewRecodeHistory newRecodeHistory3 = new NewRecodeHistory();
        newRecodeHistory3.setTitle("更早");
        newRecodeHistories.add(newRecodeHistory3);

        // Load more waits 2000 ms and then requests the next page. finishLoadMore is called right
        // after the request is sent, not when the response arrives. The null check skips the work
        // if the views were unbound during the delay.
        courseRecordRefreshLayout.setOnLoadMoreListener(refreshLayout ->
                courseRecordRecyclerView.postDelayed(() -> {
                    if (courseRecordRefreshLayout == null) return;
                    page = page + 1;
                    getData();
                    courseRecordRefreshLayout.finishLoadMore();


                }, 2000));
        // 下拉加载监听
        courseRecordRefreshLayout.setOnRefreshListener(refreshLayout ->
                courseRecordRecyclerView.postDelayed(() -> {
                    if (courseRecordRefreshLayout == null) return;
                    // Clearing the group lists in place also empties the templates in
                    // newRecodeHistories, which hold these same list objects, so the next response
                    // rebuilds the groups from page 1 only.
                    page = 1;
                    if (endlist != null)
                        endlist.clear();
                    if (beanList != null)
                        beanList.clear();
                    if (longAgo != null)
                        longAgo.clear();
                    if (weekList != null)
                        weekList.clear();

                    // Redraws the adapter while the first page is being fetched again.
                    if (newCourseHistroyAdapter != null) {
                        newCourseHistroyAdapter.notifyDataSetChanged();
                    }
                    getData();
                    courseRecordRefreshLayout.finishRefresh();
                }, 2000));


    }


    @Override
    protected void initData() {
        // The accumulating lists must exist before the first request, since onScuess adds to them
        // without null checks.
        endlist = new ArrayList<>();
        beanList = new ArrayList<>();
        longAgo = new ArrayList<>();
        weekList = new ArrayList<>();
        getData();
        // Retry shows the loading indicator and requests the current page again, leaving page and
        // the accumulated lists unchanged.
        retry.setOnClickListener(view -> {
            showLoading();
            getData();
        });
        retry.setOnClickListener(view -> {
            showLoading();
            getData();
        });
    }


    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_new_course_history;
    }


    /**
     * Builds one request for the current page with 10 items, sending the stored token as the
     * Authorization header; a new presenter is created on each call. The page size of 10 matches
     * the threshold onScuess uses to stop load-more.
     */
    public void getData() {
        String token = SharedPreferencesUtil.getInstance(getActivity()).getSP("token");
        NewCourseHistoryPresenter newCourseHistoryPresenter = new NewCourseHistoryPresenter(this);
        Map<String, Object> header = new HashMap<>();
        header.put("Authorization", token);
        Map<String, Object> body = new HashMap<>();
        body.put("page", page);
        body.put("count", 10);
        newCourseHistoryPresenter.history(header, body);
    }

    /**
     * Same request as getData but without a count entry, so the page size is left to the server.
     */
    public void getDatas() {
        String token = SharedPreferencesUtil.getInstance(getActivity()).getSP("token");
        NewCourseHistoryPresenter newCourseHistoryPresenter = new NewCourseHistoryPresenter(this);
        Map<String, Object> header = new HashMap<>();
        header.put("Authorization", token);
        Map<String, Object> body = new HashMap<>();
        body.put("page", page);
        newCourseHistoryPresenter.history(header, body);
    }


    @Override
    public void onScuess(Object result) {
        // A result that is not a NewCourseHistoryBean only hides the loading indicator.
        dismissLoading();

        if (result instanceof NewCourseHistoryBean) {

            NewCourseHistoryBean newCourseHistoryBean = (NewCourseHistoryBean) result;

            // An err of 0 marks success; any other value shows the load-fail panel.
            if (newCourseHistoryBean.getErr() == 0) {

                NewCourseHistoryBean.DataBean data = newCourseHistoryBean.getData();
                if (data != null) {
                    List<NewCourseHistoryBean.DataBean.ListBean> list = data.getList();
                    int total = data.getTotal();

                    // netLin is null after unbind, so a response that arrives after the view is
                    // gone stops here.
                    if (netLin == null) return;
                    netLin.setVisibility(View.GONE);
                    rl.setVisibility(View.VISIBLE);
                    if (list != null && list.size() > 0) {
                        courseRecordRecyclerView.setVisibility(View.VISIBLE);
                        courseRecordEmptyRl.setVisibility(View.GONE);
                        // For example, a total of 6 is below the page size of 10, so the footer is
                        // told that no more data will come.
                        if (total < 10) {

                            courseRecordRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        endlist.addAll(list);


                        // only the newly loaded page is sorted into the groups
                        for (int i = 0; i < list.size(); i++) {
                            NewCourseHistoryBean.DataBean.ListBean listBean = list.get(i);

                            list.get(i).getCord_s_id();
                            //时间戳
                            int cord_at = list.get(i).getCord_at();


                            //判断是否为今天
                            boolean today = DateUtil.isToday(cord_at);
                            //时间戳转换日期
                            String stringTimesss = DateUtil.getStringTimesss(cord_at);

                            //一周 减7
                            String oldDate = DateUtil.getOldDate(-7);
                            // Both comparisons take the record date as text and compare it with
                            // the dates from DateUtil.getOldDate for one and seven days back;
                            // their integer results select the group below.
                            int i1 = DateUtil.timeCompares(stringTimesss, DateUtil.getOldDate(-1));//昨天
                            int i13 = DateUtil.timeCompares(stringTimesss, oldDate);//7天前


                            // After each add, the same list is set on the template again; the
                            // reference does not change, so the template sees all accumulated
                            // items.
                            if (today) {
                                beanList.add(listBean);
                                newRecodeHistories.get(0).setNewCourseHistoryBeans(beanList);
                            } else {
                                // The week test comes before the older-group test, so an item
                                // within seven days goes to "一周内" before it can reach "更早".
                                if ((i13 == 3 && i1 == 1) || i1 == 2 || i13 == 2) {
                                    weekList.add(listBean);
                                    newRecodeHistories.get(1).setNewCourseHistoryBeans(weekList);

                                } else if (i1 == 1) {
                                    // Items whose comparison results match neither branch join no
                                    // group, though they remain in endlist.
                                    longAgo.add(listBean);
                                    newRecodeHistories.get(2).setNewCourseHistoryBeans(longAgo);
                                }
                            }
                        }
                        // Only groups with at least one item are passed on, as new
                        // NewRecodeHistory objects that share the accumulated lists. If only today
                        // and earlier have items, the adapter gets two entries, in that order.
                        List<NewRecodeHistory> newRecodeHistories1 = new ArrayList<>();
                        for (int i = 0; i < newRecodeHistories.size(); i++) {
                            String title = newRecodeHistories.get(i).getTitle();
                            List<NewCourseHistoryBean.DataBean.ListBean> newCourseHistoryBeans = newRecodeHistories.get(i).getNewCourseHistoryBeans();
                            if (newCourseHistoryBeans != null && newCourseHistoryBeans.size() > 0) {
                                NewRecodeHistory recodeHistory = new NewRecodeHistory();
                                recodeHistory.setNewCourseHistoryBeans(newCourseHistoryBeans);
                                recodeHistory.setTitle(title);
                                newRecodeHistories1.add(recodeHistory);
                            }
                        }
                        // The layout manager and adapter are attached once, on the first non-empty
                        // page; later pages replace the group list through setData.
                        if (newCourseHistroyAdapter == null) {
                            newCourseHistroyAdapter = new NewCourseHistroyAdapter(newRecodeHistories1, getContext());
                            courseRecordRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                            courseRecordRecyclerView.setAdapter(newCourseHistroyAdapter);
                        } else {
                            newCourseHistroyAdapter.setData(newRecodeHistories1);
                        }
                        if (newCourseHistroyAdapter != null) {
                            // The item event listener is set again on each non-empty page and does
                            // nothing.
                            newCourseHistroyAdapter.setEvent((list1, position) -> {
                            });
                        }

                    } else if (total == 0) {

                        // Only a total of 0 shows the empty panel. An empty list with a nonzero
                        // total leaves the current list as it is.
                        courseRecordEmptyRl.setVisibility(View.VISIBLE);
                        courseRecordRecyclerView.setVisibility(View.GONE);
                    }

                } else {

                    // A missing data object also shows the empty panel, without hiding the
                    // recycler view.
                    if (courseRecordEmptyRl == null) return;
                    courseRecordEmptyRl.setVisibility(View.VISIBLE);
                }

            } else {
                if (netLin == null) return;
                loadFail();
            }
        }


    }


    @Override
    public void onFaile(String result) {

        Log.e("tag", "onFaile: " + result);

        dismissLoading();

        // textOne is null after unbind, so a late failure stops here. Objects.requireNonNull
        // throws if the fragment has no context.
        if (textOne == null) return;
        // The message and image depend on network availability: with no network the network image
        // is shown, otherwise the load-fail image.
        if (!NetUtil.isNetworkAvailable(Objects.requireNonNull(getContext()))) {
            textOne.setText("您的网络好像出现了点问题");
            textTwo.setText("点击按钮再试一下吧!");
            imgNet.setBackground(getResources().getDrawable(R.mipmap.net));

        } else {
            imgNet.setBackground(getResources().getDrawable(R.mipmap.load_fail));
            textOne.setText("数据加载失败");
            textTwo.setText("请点击重试");
        }
        // The error panel takes the place of both the list container and the empty panel.
        retry.setVisibility(View.VISIBLE);
        netLin.setVisibility(View.VISIBLE);
        rl.setVisibility(View.GONE);
        courseRecordEmptyRl.setVisibility(View.GONE);
    }


    /**
     * Called when the server answers with a nonzero err. Unlike onFaile, it leaves
     * courseRecordEmptyRl unchanged and does not check for null views, so its caller checks netLin
     * first.
     */
    public void loadFail() {
        dismissLoading();
        imgNet.setBackground(getResources().getDrawable(R.mipmap.load_fail));
        textOne.setText("数据加载失败");
        textTwo.setText("请点击重试");
        retry.setVisibility(View.VISIBLE);
        netLin.setVisibility(View.VISIBLE);
        rl.setVisibility(View.GONE);

    }


    @OnClick({R.id.course_record_empty_text, R.id.course_record_empty_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The empty-state button opens HomeActivity with a tab extra of 2; clicks on the empty
            // text are received but do nothing.
            case R.id.course_record_empty_btn:

                //去往首页
                Intent intent = new Intent(getContext(), HomeActivity.class);
                intent.putExtra("tab", 2);
                startActivity(intent);
                break;
            case R.id.course_record_empty_text:
                break;
        }
    }
}
