/*
 * Shows the signed-in user's course track records as a paged list grouped under date keys, with an
 * empty panel and a failure panel. getData sends the stored token and the current page with a
 * count of 10. onScuess appends each page to listBeanList, regroups every held record by the key
 * DateUtil.getYear gives for its cord_at, and passes the groups to a single NewCourseTrackAdapter.
 * Becoming visible, resuming and pull-to-refresh reset page to 1 and clear the records first,
 * while load-more raises page and keeps them. Request failures and a non-zero err swap the list
 * for the retry panel in netLin.
 */
package io.dcloud.haichuang.fragment.newcourse;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.home.HomeActivity;
import io.dcloud.haichuang.adapter.newcourse.NewCourseTrackAdapter;
import io.dcloud.haichuang.base.BaseFragment;
import io.dcloud.haichuang.bean.NewTackBean;
import io.dcloud.haichuang.bean.newcourse.NewCourseTrackBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewCoursePresenter.NewCourseHistoryPresenter;
import io.dcloud.haichuang.util.DateUtil;
import io.dcloud.haichuang.util.NetUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NewCourseTrackFragment extends BaseFragment implements Contract.BaseView {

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
     * Every record received since the last reset, in arrival order; each response regroups this
     * whole list, not just the new page.
     */
    private List<NewCourseTrackBean.DataBean.ListBean> listBeanList;
    /**
     * Rebuilt on each successful page with one entry per held record, repeated keys included,
     * before they are reduced.
     */
    private List<NewTackBean> newTackBeans;
    /**
     * 1-based page number sent with each request; only load-more raises it.
     */
    private int page = 1;
    private NewCourseTrackAdapter newCourseTrackAdapter;
    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_new_course_track;
    }

    @Override
    protected void initView(View view) {
        // The retry panel starts hidden and is shown only by onFaile or loadFail.
        netLin.setVisibility(View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the fragment becomes visible once attached, the records are cleared and page 1
        // is requested again.
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("tag","isVisibleToUser: " );
        // getActivity() is null before attach, so a hint set at that point starts no request.
        if(isVisibleToUser&&getActivity()!=null){
            page = 1;
            if(listBeanList!=null){
                listBeanList.clear();
            }
            getData();
        }
    }

    @Override
    protected void initData() {
        page = 1;
        // onScuess appends to this list, so it must exist before the first successful response
        // arrives.
        listBeanList = new ArrayList<>();
        courseRecordRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After a 2000 ms delay, page is raised and the next page requested;
                // finishLoadMore is called right after the request is issued, not when its reply
                // arrives.
                courseRecordRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        getData();
                        // The null check covers a delayed run that lands after the views were
                        // unbound.
                        if (courseRecordRefreshLayout == null) return;
                        courseRecordRefreshLayout.finishLoadMore();

                    }
                }, 2000);
            }
        });
        courseRecordRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                courseRecordRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Back to page 1 with an empty record list, so the response replaces the
                        // groups rather than extending them.
                        page = 1;
                        if(listBeanList!=null){
                            listBeanList.clear();
                        if(newCourseTrackAdapter!=null){
                            newCourseTrackAdapter.notifyDataSetChanged();
                        }
                        }
                        getData();
                        if (courseRecordRefreshLayout == null) return;
                        courseRecordRefreshLayout.finishRefresh();

                    }
                }, 2000);
            }
        });

        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the request for the current page value without resetting it.
                showLoading();
                getData();
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Resets to page 1 and clears listBeanList, so page 1 replaces the records already held.
        page = 1;
        if(listBeanList!=null){
            listBeanList.clear();
        }
        getData();
    }

    /**
     * Builds two maps for NewCourseHistoryPresenter.track: one carries the token saved under
     * "token" as Authorization, the other the page and a fixed count of 10. A new presenter is
     * made per call and given this fragment as its view.
     */
    public void getData() {
        String token = SharedPreferencesUtil.getInstance(getActivity()).getSP("token");
        NewCourseHistoryPresenter newCourseHistoryPresenter = new NewCourseHistoryPresenter(this);
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", token);
        Map<String, Object> m = new HashMap<>();
        m.put("page", page);
        m.put("count", 10);
        newCourseHistoryPresenter.track(map, m);
    }

    @Override
    public void onScuess(Object object) {
        // Loading is dismissed for any result, even one that is not a NewCourseTrackBean, which is
        // otherwise ignored.
        dismissLoading();
        if (object instanceof NewCourseTrackBean) {
            NewCourseTrackBean newCourseTrackBean = (NewCourseTrackBean) object;
            if(newCourseTrackBean.getErr()==0){
                NewCourseTrackBean.DataBean dataBean = newCourseTrackBean.getData();
                if (dataBean != null) {
                    // A null netLin means the views are unbound, so the response is dropped.
                    if(netLin==null) return;
                    netLin.setVisibility(View.GONE);
                    rl.setVisibility(View.VISIBLE);
                    int total=dataBean.getTotal();
                    newTackBeans= new ArrayList<>();
                    List<NewCourseTrackBean.DataBean.ListBean> listBeans = dataBean.getList();
                    if (listBeans != null && listBeans.size() > 0) {
                        courseRecordEmptyRl.setVisibility(View.GONE);
                        // Fewer than the 10 requested marks the last page: 23 records arrive as
                        // 10, 10 and 3, and the page of 3 ends load-more.
                        if(listBeans.size()<10){
                            courseRecordRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        listBeanList.addAll(listBeans);
                        // Example: held records keyed A, A, B give three entries here; the dedup
                        // below keeps A then B in first-seen order, and the grouping gives A two
                        // records and B one.
                        for (int i = 0; i < listBeanList.size(); i++) {
                            NewTackBean newTackBean = new NewTackBean();
                            newTackBean.setTime(DateUtil.getYear(listBeanList.get(i).getCord_at()));
                            newTackBeans.add(newTackBean);
                        }
                        // Keep one entry per distinct date, then group the records under it
                        Set<String> set = new HashSet<>();
                        List<NewTackBean> newTackBeans1=new ArrayList<>();
                        for (NewTackBean temp : newTackBeans) {
                            // HashSet.add returns false for a key already seen, so only the first
                            // entry per key survives.
                            if (set.add(temp.getTime())) {
                                newTackBeans1.add(temp);
                            }
                        }
                        for (int i = 0; i < newTackBeans1.size(); i++) {
                            String time = newTackBeans1.get(i).getTime();
                            NewTackBean newTackBean = newTackBeans1.get(i);
                            List<NewCourseTrackBean.DataBean.ListBean> list = new ArrayList<>();
                            for (int x = 0; x < listBeanList.size(); x++) {
                               int cord_at = listBeanList.get(x).getCord_at();
                               NewCourseTrackBean.DataBean.ListBean listBeanList1 = listBeanList.get(x);
                                if(time.equals(DateUtil.getYear(cord_at))){
                                    list.add(listBeanList1);
                                    // The same list is set on every match, so the entry ends up
                                    // holding all of them; each key has at least one match because
                                    // it came from these records.
                                    newTackBean.setListBeans(list);
                                }
                            }

                        }
                        // The first successful page creates the adapter; later pages hand the
                        // regrouped list to the existing adapter, and a recreated view gets the
                        // adapter and layout manager.
                        if(newCourseTrackAdapter==null){
                            newCourseTrackAdapter = new NewCourseTrackAdapter(newTackBeans1,getContext());
                        }else {
                            newCourseTrackAdapter.setData(newTackBeans1);
                        }
                        // The identity check skips setting a new layout manager on later pages
                        // while this adapter is already attached.
                        if(courseRecordRecyclerView!=null&&courseRecordRecyclerView.getAdapter()!=newCourseTrackAdapter){
                            courseRecordRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                            courseRecordRecyclerView.setAdapter(newCourseTrackAdapter);
                        }

                    }else {
                        // An empty page with a non-zero total, such as one past the end, leaves
                        // the current list on screen; only a total of 0 shows the empty panel.
                        if(total==0){
                            courseRecordEmptyRl.setVisibility(View.VISIBLE);
                        }
                    }

                }else {
                    // A response with no data object shows the empty panel, guarded against
                    // unbound views.
                    if(courseRecordEmptyRl==null) return;
                    courseRecordEmptyRl.setVisibility(View.VISIBLE);
                }

            }else {
                // A non-zero err is treated as a load failure, not as an empty result.
                loadFail();
            }
        }
    }

    @Override
    public void onFaile(String msg) {
        dismissLoading();
        if(textOne==null) return;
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
        rl.setVisibility(View.GONE);
        courseRecordEmptyRl.setVisibility(View.GONE);
    }

    /**
     * Shows the load-failed retry panel for an err response; unlike onFaile, it neither checks the
     * network nor hides the empty panel.
     */
    public void loadFail() {
        dismissLoading();
        if(imgNet==null) return;
        imgNet.setBackground(getResources().getDrawable(R.mipmap.load_fail));
        textOne.setText("数据加载失败");
        textTwo.setText("请点击重试");
        retry.setVisibility(View.VISIBLE);
        netLin.setVisibility(View.VISIBLE);
        rl.setVisibility(View.GONE);
    }
    @OnClick({R.id.course_record_empty_text,R.id.course_record_empty_btn})
    public void onViewClicked(View view) {
        // The empty-panel button opens HomeActivity with the extra "tab" set to 2; a click on the
        // empty text does nothing.
        switch (view.getId()){
            case R.id.course_record_empty_btn:
                Intent intent=new Intent(getContext(),HomeActivity.class);
                intent.putExtra("tab",2);
                startActivity(intent);
               break;
            case R.id.course_record_empty_text:
                break;
        }
    }
}
