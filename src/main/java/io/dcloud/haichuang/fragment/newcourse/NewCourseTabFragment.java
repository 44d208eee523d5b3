/*
 * Requests the courses of one subject and lists them, opening a course's catalogue on tap.
 * newInstance stores the subject id and name as arguments, and onCreate reads back the id.
 * initView prepares the list and pull-to-refresh, and initData shows a loading indicator and sends
 * the first request. Each request goes through a new NewAuditionPresenter, whose reply lands in
 * onScuess or onFaile. Both hide the loading indicator and then replace the list's adapter, either
 * with courses or with its error mode.
 */
package io.dcloud.haichuang.fragment.newcourse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.newcourse.NewCopySowCatalogueActivity;
import io.dcloud.haichuang.adapter.newcourse.NewCourseCollQuesAdapter;
import io.dcloud.haichuang.base.BaseFragment;
import io.dcloud.haichuang.bean.newcourse.NewClassBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewCoursePresenter.NewAuditionPresenter;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One page of the course tab: the courses of a purchased subject (newclass/c_course) with the
 * last studied lesson on top. A course opens its catalogue; on failure the list shows the retry row.
 */
public class NewCourseTabFragment extends BaseFragment implements Contract.BaseView {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /** subject id */
    private String mParam1;
    private SmartRefreshLayout courseTabRefreshLayout;
    private RecyclerView courseTabRecyclerView;

    public NewCourseTabFragment() {
    }

    /** param1: subject id, param2: subject name (the tab title) */
    public static NewCourseTabFragment newInstance(String param1, String param2) {
        NewCourseTabFragment fragment = new NewCourseTabFragment();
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
            // This is read in onCreate, so mParam1 is set before initData builds the first
            // request.
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_new_course_tab;
    }

    @Override
    protected void initView(View view) {
        courseTabRefreshLayout = view.findViewById(R.id.course_tab_refreshLayout);
        courseTabRecyclerView = view.findViewById(R.id.course_tab_recycler_view);
        courseTabRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Pulling up is disabled because there is no paging: each request asks for the whole
        // subject by s_id alone.
        courseTabRefreshLayout.setEnableLoadMore(false);
        courseTabRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshData();
            // finishRefresh is called right after the request is sent, so the spinner closes
            // without waiting for the reply.
            courseTabRefreshLayout.finishRefresh();
        });
    }

    @Override
    protected void initData() {
        showLoading();
        refreshData();
    }

    /**
     * 请求该科目的课程
     */
    public void refreshData() {
        // The token is read on every call, so a refresh picks up any token stored since the last
        // one.
        String token = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        HashMap<String, Object> header = new HashMap<>();
        header.put("Authorization", token);
        HashMap<String, Object> map = new HashMap<>();
        map.put("s_id", mParam1);
        // A fresh presenter is made for each call, and its reply goes to this fragment's onScuess
        // or onFaile.
        new NewAuditionPresenter(this).getListClass(header, map);
    }

    @Override
    public void onScuess(Object data) {
        // Called before the guard so the loading indicator from initData is hidden even when the
        // page is gone.
        dismissLoading();
        // The reply can arrive after the page is gone.
        if (courseTabRecyclerView == null || getActivity() == null) {
            return;
        }
        if (data instanceof NewClassBean) {
            NewClassBean bean = (NewClassBean) data;
            if (bean.getErr() == 0) {
                List<NewClassBean.DataBean.ListBean> list = null;
                if (bean.getData() != null) {
                    list = bean.getData().getList();
                }
                // A null list becomes an empty one, so the adapter is still replaced and the old
                // rows are cleared.
                if (list == null) {
                    list = new ArrayList<>();
                }
                final List<NewClassBean.DataBean.ListBean> courses = list;
                NewCourseCollQuesAdapter adapter = new NewCourseCollQuesAdapter(courses, getActivity(), bean.getData1());
                // position indexes courses, the same list that was handed to the adapter.
                adapter.setOnItemClickListener((view, position) -> openCatalogue(courses.get(position)));
                courseTabRecyclerView.setAdapter(adapter);
            } else {
                // A non-zero err takes the failure path, so it also ends in the adapter's error
                // mode.
                onFaile("err " + bean.getErr());
            }
        }
    }

    /**
     * 跳转课程目录
     */
    private void openCatalogue(NewClassBean.DataBean.ListBean course) {
        // The class url goes into shared preferences rather than the intent, and is stored before
        // the activity starts.
        SharedPreferencesUtil.getInstance(getContext()).putSP("class_url", course.getS_class_url());
        int year = course.getS_year();
        Intent intent = new Intent(getContext(), NewCopySowCatalogueActivity.class);
        intent.putExtra("stype", course.getS_typ());
        // s_id is sent as a String, while years is sent as an int.
        intent.putExtra("s_id", course.getS_id() + "");
        // A non-zero year is put before the name with no separator: year 3 and name "A" give "3A",
        // and year 0 leaves the name alone.
        intent.putExtra("s_name", year != 0 ? year + course.getS_name() : course.getS_name());
        intent.putExtra("years", year);
        startActivity(intent);
    }

    @Override
    public void onFaile(String msg) {
        dismissLoading();
        if (courseTabRecyclerView == null || getActivity() == null) {
            return;
        }
        courseTabRecyclerView.setAdapter(new NewCourseCollQuesAdapter(true, getActivity(), this));
    }
}
