/*
 * Shows a paged list of course resources for one subject, and from each row opens the video player
 * or sends the item to the presenter's collsubject call. initView reads the extras and token,
 * creates ProjectMyPresenter and requests the first page, while initData sets up the list, adapter
 * and the load-more and refresh listeners. Each successful page is appended to list, and the
 * player list videoDatas is rebuilt from all of it. Load-more raises page and requests it after a
 * one-second delay, and onFaile moves page back if that request fails. collsubject results come
 * back as RegistBean and are shown as a toast.
 */
package io.dcloud.haichuang.activity.course;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.vod.data.HuodeVideoInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.video.NewSpeedPlayActivity;
import io.dcloud.haichuang.adapter.CourseResouceAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.CourseResoureBean;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.ProjectFragmentPresenter.ProjectMyPresenter;
import io.dcloud.haichuang.util.OtherUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectItemActivity extends BaseActivity implements Contract.BaseView {
    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.index)
    TextView index;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.name)
    TextView names;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.li)
    LinearLayout li;
    private ProjectMyPresenter projectMyPresenter;
    /**
     * Authorization header with the saved token, sent with every request.
     */
    private Map<String, Object> headmap;
    /**
     * Replaced with a new map on each getData call.
     */
    private Map<String, Object> paramap;
    private int s_id;
    private String name;
    /**
     * Every item loaded so far, across all pages; the adapter is given this same list.
     */
    private List<CourseResoureBean.DateBean.ListBean> list;
    private CourseResouceAdapter courseResouceAdapter;
    /**
     * Player entries built from list, one per item and in the same order.
     */
    private ArrayList<HuodeVideoInfo> videoDatas;
    private String class_type;


    @Override
    protected void initView() {
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        // Used here only as the toolbar title.
        class_type = intent.getStringExtra("class_type");

        String sp = SharedPreferencesUtil.getInstance(ProjectItemActivity.this).getSP("token");
        headmap = new HashMap<>();
        headmap.put("Authorization", sp);

        // A missing sid extra is sent as 0.
        s_id = intent.getIntExtra("sid", 0);
        names.setText(name);
        toolbarTitle.setText(class_type);
        projectMyPresenter = new ProjectMyPresenter(this);
        // onScuess writes into list and the adapter that initData creates, so it relies on
        // initData running before this first page's response comes back.
        getData(page);
    }

    public void getData(int page) {
        paramap = new HashMap<>();
        paramap.put("s_id", s_id);
        paramap.put("page", page);
        paramap.put("count", count);
        // Marks a page request as outstanding; onFaile only moves page back and closes the footer
        // while this is set.
        loadingPage = true;
        projectMyPresenter.courseGet(paramap, headmap);

    }


    @Override
    protected void initData() {
        // Only ever appended to; nothing in this screen clears it.
        list = new ArrayList<>();
        videoDatas = new ArrayList<>();
        // Uses the library's default footer, which calls loadMoreListener when the user scrolls to
        // the end.
        recyclerView.useDefaultLoadMore();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLoadMoreListener(loadMoreListener);
        refresh.setOnRefreshListener(refreshListener);
        courseResouceAdapter = new CourseResouceAdapter(1, list);
        recyclerView.setAdapter(courseResouceAdapter);
    }

    @Override
    public void onFaile(String fail) {
        // collsubject failures also arrive here, but loadingPage is false then, so only the toast
        // is shown.
        if (loadingPage) {
            loadingPage = false;
            // Example: after two load-mores page is 3. If that request fails, page goes back to 2
            // and the next load-more asks for 3 again. Page never drops below 1.
            if (page > 1) {
                page--;
            }
            if (recyclerView != null) {
                // Reports that data is present and more may follow, so the footer can try again.
                recyclerView.loadMoreFinish(false, true);
            }
        }
        ToastUtil.showText(this, fail);
    }

    @OnClick(R.id.im_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * page starts at 1 and goes up with each load-more; a failed page request moves it back.
     * Pull-to-refresh does not reset it.
     */
    int page = 1;
    /**
     * True from getData until that page's response arrives; onScuess clears it only for a
     * CourseResoureBean.
     */
    private boolean loadingPage;
    /**
     * Page size sent as "count", 15 items per request.
     */
    int count = 15;
    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // 开始刷新。
            if (recyclerView != null) {
                // Only hides the spinner after two seconds; no request is sent and list is
                // unchanged.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Both fields are checked again because unbind sets them to null, and that
                        // may happen during the delay.
                        if (recyclerView != null && refresh != null) {
                            refresh.setRefreshing(false); // 结束刷新。
                        }
                    }
                }, 2000);
            }
        }
    };
    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The page number goes up before the delayed request. A failed request moves it back,
            // so that page is requested again on the next try.
            page++;
            // 1秒后请求下一页。
            if (recyclerView != null) {
                recyclerView.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Reads page when the runnable runs, so the request uses the value raised
                        // in onLoadMore.
                        getData(page);
                    }
                }, 1000);
            }
        }
    };

    @Override
    public void onScuess(Object success) {
        if (success instanceof CourseResoureBean) {
            loadingPage = false;
            CourseResoureBean courseResouceGetBean = (CourseResoureBean) success;
            CourseResoureBean.DateBean date = courseResouceGetBean.getDate();
            if (date != null) {
                List<CourseResoureBean.DateBean.ListBean> list1 = date.getList();
                if (list1 != null) {
                    // For a non-empty page, append it and give the whole list back to the adapter.
                    if (list1.size() > 0) {
                        list.addAll(list1);
                        courseResouceAdapter.setNewData(list);
                        if (videoDatas != null) {
                            // videoDatas is rebuilt from the full list, not just the new page, so
                            // its indexes match adapter positions. After pages of 15 and 4 items,
                            // both hold 19 entries.
                            videoDatas.clear();
                        }
                        for (int i = 0; i < list.size(); i++) {
                            HuodeVideoInfo videoInfo = new HuodeVideoInfo(list.get(i).getS_name(), list.get(i).getR_url());
                            videoDatas.add(videoInfo);
                        }
                        // The listener is set again after every page, and each call reads the
                        // shared list by position.
                        courseResouceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                String r_url = list.get(position).getR_url();
                                list.get(position).getR_at();
                                String videoName = list.get(position).getS_name();
                                list.get(position).getP_name();
                                // Course id from preferences, sent to the player as a string.
                                String sp = SharedPreferencesUtil.getInstance(ProjectItemActivity.this).getSP("cid");
                                int videoSno = list.get(position).getS_id();
                                if (OtherUtils.isFastClick()) {
                                    switch (view.getId()) {
                                        //视屏播放
                                        case R.id.ready_study:
                                            Intent intent = new Intent(ProjectItemActivity.this, NewSpeedPlayActivity.class);
                                            intent.putExtra("videoId", r_url);
                                            intent.putExtra("videoTitle", videoName);
                                            intent.putExtra("cid", sp + "");
                                            intent.putExtra("sid", "" + videoSno);
                                            intent.putExtra("tag", "1");
                                            intent.putExtra("title", name);
                                            // The player gets both the built HuodeVideoInfo list
                                            // and the raw item list.
                                            intent.putParcelableArrayListExtra("videoDatas", videoDatas);
                                            intent.putExtra("videoList", (Serializable) list);
                                            startActivity(intent);
                                            break;
                                        case R.id.cancel_coll:
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("sid", videoSno);
                                            map.put("name", videoName);
                                            map.put("url", r_url);
                                            // The result comes back to onScuess as a RegistBean.
                                            projectMyPresenter.collsubject(map, headmap);
                                            break;
                                    }
                                }
                            }
                        });

                /*通知刷新过后得有结束刷新，刷新成功或失败都需要结束刷新，否则刷新会一直在转圈;*/
                        if (recyclerView != null) {
                            // Data is present and more may follow, so the footer can load the next
                            // page.
                            recyclerView.loadMoreFinish(false, true);
                        }


                    } else if (list.size() > 0) {
                        // 查询结束。
                        recyclerView.loadMoreFinish(false, false);
                    } else {
                        // Reached only when the first page is empty and list has no items: the li
                        // view is shown and the name text hidden.
                        li.setVisibility(View.VISIBLE);
                        names.setVisibility(View.GONE);
                    }


                }

            }
        } else if (success instanceof RegistBean) {
            ToastUtil.showText(this, ((RegistBean) success).getMsg());

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (projectMyPresenter != null) {
            // The presenter is created in initView but is still checked for null before stopping.
            projectMyPresenter.stop();
        }

    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_project_item;
    }
}
