/*
 * Shows the videos already downloaded through DownloadController, grouped into courses, and
 * switches to an empty panel with a home-page button when nothing remains. getData reads the
 * controller's downloaded list and deletes and drops entries without a subject. It groups the rest
 * by subject id and course title and hands the resulting course list to NewAlreadyDownloadAdapter;
 * tapping a course opens NewDownloadCourseListActivity. The list is rebuilt on resume, when the
 * fragment becomes visible, and two seconds after a pull-to-refresh. Between onResume and onPause
 * the fragment is registered as a controller observer, and each update callback only redraws the
 * existing adapter on the UI thread.
 */
package io.dcloud.haichuang.fragment.newcourse;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bokecc.vod.data.DownloadInfo;
import com.bokecc.vod.download.DownloadController;
import com.bokecc.vod.download.DownloadWrapper;
import com.bokecc.vod.utils.MultiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.home.HomeActivity;
import io.dcloud.haichuang.activity.newcourse.NewDownloadCourseListActivity;
import io.dcloud.haichuang.adapter.newcourse.NewAlreadyDownloadAdapter;
import io.dcloud.haichuang.adapter.newcourse.NewAlreadyDownloadTwoAdapter;
import io.dcloud.haichuang.base.BaseFragment;
import io.dcloud.haichuang.bean.newcourse.NewDownLoadInfo;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

public class NewAlreadyDownloadFragment extends BaseFragment implements DownloadController.Observer {

    private FragmentActivity activity;
    @BindView(R.id.already_download_recycler_view)
    RecyclerView alreadyDownloadRecyclerView;
    @BindView(R.id.already_download_foot)
    ClassicsFooter alreadyDownloadFoot;
    @BindView(R.id.course_livelesson_refreshLayout)
    SmartRefreshLayout courseLivelessonRefreshLayout;
    @BindView(R.id.already_download_framelayout)
    FrameLayout alreadyDownloadFramelayout;//数据
    @BindView(R.id.already_download_empty_text)
    TextView alreadyDownloadEmptyText;//空白数据
    @BindView(R.id.already_download_empty_btn)
    TextView alreadyDownloadEmptyBtn;
    @BindView(R.id.already_download_img)
    ImageView alreadyDownloadImg;
    @BindView(R.id.already_download_rl)
    RelativeLayout alreadyDownloadRl;

    private NewAlreadyDownloadAdapter newAlreadyDownloadAdapter;
    private NewAlreadyDownloadTwoAdapter newAlreadyDownloadTwoAdapter;

    /**
     * Same list object as DownloadController.downloadedList, so the iterator removals in getData
     * also shrink the controller's list.
     */
    public static List<DownloadWrapper> downloadedInfos = DownloadController.downloadedList;
    private List<NewDownLoadInfo> subjectListData;
    private List<String> list;

    @Override
    protected void initView(View view) {
        // Cached for update, which posts its redraw through this activity and does nothing while
        // it is still null.
        activity = getActivity();
        // Only pull-to-refresh is used; load-more is switched off and the footer is marked as
        // having no more data.
        courseLivelessonRefreshLayout.setEnableLoadMore(false);
        courseLivelessonRefreshLayout.finishLoadMoreWithNoMoreData();
        if (courseLivelessonRefreshLayout != null) {
            courseLivelessonRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // The rebuild runs 2000 ms after the pull, and the refresh is finished only
                    // after it; the null check covers the binding being cleared during the delay.
                    alreadyDownloadRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getData();
                            if (courseLivelessonRefreshLayout != null) {
                                courseLivelessonRefreshLayout.finishRefresh();
                            }
                        }
                    }, 2000);
                }
            });
        }
        onClick();
    }

    @Override
    protected void initData() {

    }

    public void onClick() {
        // Opens HomeActivity with extra "tab" set to 2 and finishes the host activity, so back
        // does not return to this screen.
        alreadyDownloadEmptyBtn.setOnClickListener(view -> {//列表为空时------去看看
            Intent homeIntent = new Intent(getContext(), HomeActivity.class);
            homeIntent.putExtra("tab", 2);
            startActivity(homeIntent);
            getActivity().finish();
        });
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_new_already_download;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Rebuilds the list each time the fragment becomes visible; getData returns early if the
        // views are not bound yet.
        if (isVisibleToUser) {
            getData();
        }
    }

    //获取数据
    public void getData() {

        // One entry per download holding only its courseId, proId and proTitle; used later to
        // match downloads to courses and to deduplicate by proId.
        List<NewDownLoadInfo> list = new ArrayList<>();
        // setUserVisibleHint can arrive before the views are bound, and then nothing is built.
        if (alreadyDownloadFramelayout == null) return;
        if (downloadedInfos != null) {

            if (downloadedInfos.size() > 0) {
                alreadyDownloadFramelayout.setVisibility(View.VISIBLE);
                alreadyDownloadRl.setVisibility(View.GONE);
                // Removes downloads with a null or empty subject: each is deleted from the
                // controller, its file createDownloadPath()/title+format is deleted if present,
                // and it is dropped from the list. A ListIterator is used because removing inside
                // a for-each loop would throw ConcurrentModificationException.
                ListIterator<DownloadWrapper> iterator = downloadedInfos.listIterator();
                while (iterator.hasNext()) {
                    DownloadWrapper wrapper = iterator.next();
                    DownloadInfo downloadInfo = wrapper.getDownloadInfo();
                    String subject = downloadInfo.getSubject();
                    if (subject == null || TextUtils.isEmpty(subject)) {
                        DownloadController.deleteDownloadedWapper(wrapper);
                        String targetDir = MultiUtils.createDownloadPath();
                        File file = new File(targetDir, downloadInfo.getTitle() + downloadInfo.getFormat());
                        if (file.exists()) {
                            Log.e("删除已下载", "删除已下载视频成功：" + file.getAbsolutePath());
                            file.delete();
                        }
                        iterator.remove();
                    }
                }
                for (int i = 0; i < downloadedInfos.size(); i++) {
                    DownloadInfo downloadInfo = downloadedInfos.get(i).getDownloadInfo();

                    String proTitle = downloadInfo.getProTitle();
                    String proId = downloadInfo.getProId();
                    String courseId = downloadInfo.getCourseId();
                    NewDownLoadInfo newDownLoadInfo = new NewDownLoadInfo();
                    newDownLoadInfo.setCourseId(courseId);
                    newDownLoadInfo.setProId(proId);
                    newDownLoadInfo.setProTitle(proTitle);
                    list.add(newDownLoadInfo);

                }
                List<NewDownLoadInfo.CourseBeanList.SubjectListData> subjectDatas = new ArrayList<>();
                List<NewDownLoadInfo.CourseBeanList> courseBeanLists = new ArrayList<>();
                List<DownloadInfo> downloadInfoList = new ArrayList<>();
                // Builds one course bean and one subject entry per download. Every subject entry
                // is first given the same downloadInfoList object, which ends up holding all
                // downloads; the per-subject loop below replaces it with a filtered list for
                // subjects with a non-empty id.
                for (int i = 0; i < downloadedInfos.size(); i++) {
                    NewDownLoadInfo.CourseBeanList.SubjectListData subjectListData = new NewDownLoadInfo.CourseBeanList.SubjectListData();
                    NewDownLoadInfo.CourseBeanList courseBeanList = new NewDownLoadInfo.CourseBeanList();
                    DownloadInfo downloadInfo = downloadedInfos.get(i).getDownloadInfo();
                    String courseId = downloadInfo.getCourseId();
                    String course = downloadInfo.getCourse();
                    String proId = downloadInfo.getProId();
                    String subjectId = downloadInfo.getSubjectId();
                    String subject = downloadInfo.getSubject();
                    String stuId = downloadInfo.getStuId();
                    courseBeanList.setCourseId(courseId);
                    courseBeanList.setCourseTitle(course);
                    courseBeanList.setProId(proId);
                    courseBeanList.setStuId(stuId);
                    courseBeanList.setSubjectId(subjectId);
                    courseBeanLists.add(courseBeanList);
                    subjectListData.setSubjecttitle(subject);
                    downloadInfoList.add(downloadInfo);
                    subjectListData.setDownloadInfos(downloadInfoList);
                    subjectListData.setSubjectId(subjectId);
                    subjectListData.setCourseTitle(course);
                    subjectDatas.add(subjectListData);
                }
                //去除重复的科目
                Set<String> set = new HashSet<>();
                List<NewDownLoadInfo.CourseBeanList.SubjectListData> newList = new ArrayList<>();
                // HashSet.add returns false for an id already seen, so the first entry per
                // subjectId is kept and later duplicates are dropped.
                for (NewDownLoadInfo.CourseBeanList.SubjectListData data : subjectDatas) {
                    if (set.add(data.getSubjectId())) {
                        newList.add(data);
                    }
                }
                // Each kept subject gets a fresh list of the downloads sharing its id, and num is
                // set to that count. Example: downloads A and B with subject S1 and C with S2 give
                // S1 → [A, B], num 2, and S2 → [C], num 1. Empty ids match nothing, so such a
                // subject keeps the list set above.
                for (int i = 0; i < newList.size(); i++) {
                    String subjectId = newList.get(i).getSubjectId();
                    List<DownloadInfo> downloadInfoList1 = new ArrayList<>();
                    for (int j = 0; j < downloadInfoList.size(); j++) {
                        DownloadInfo downloadInfo = downloadInfoList.get(j);

                        if (TextUtils.isEmpty(subjectId) || TextUtils.isEmpty(downloadInfoList.get(j).getSubjectId())) {

                        } else if (subjectId.equals(downloadInfoList.get(j).getSubjectId())) {
                            downloadInfoList1.add(downloadInfo);
                            newList.get(i).setNum(downloadInfoList1.size());
                            newList.get(i).setDownloadInfos(downloadInfoList1);
                        }
                    }
                }

                //去除重复的课程
                Set<String> set1 = new HashSet<>();
                List<NewDownLoadInfo.CourseBeanList> newList1 = new ArrayList<>();
                // Courses are deduplicated by title, not by id, so two courses with the same title
                // and different ids collapse into the first one.
                for (NewDownLoadInfo.CourseBeanList data : courseBeanLists) {
                    if (set1.add(data.getCourseTitle())) {
                        newList1.add(data);
                    }
                }
                //将科目添加到课程
                for (int i = 0; i < newList1.size(); i++) {
                    String courseTitle = newList1.get(i).getCourseTitle();//课程名字
                    NewDownLoadInfo.CourseBeanList courseBeanList = newList1.get(i);
                    List<NewDownLoadInfo.CourseBeanList.SubjectListData> newList2 = new ArrayList<>();
                    for (int j = 0; j < newList.size(); j++) {
                        NewDownLoadInfo.CourseBeanList.SubjectListData subjectListData = newList.get(j);
                        String courseTitle1 = newList.get(j).getCourseTitle();//课程名字

                        if (TextUtils.isEmpty(courseTitle1) || TextUtils.isEmpty(courseTitle)) {

                        } else if (courseTitle.equals(courseTitle1)) {
                            newList2.add(subjectListData);
                            courseBeanList.setSubjectListData(newList2);

                        }
                    }
                }
                // Every download whose courseId matches any deduplicated course is given the whole
                // deduplicated course list, not just the matching course.
                for (int i = 0; i < list.size(); i++) {
                    String courseId = list.get(i).getCourseId();
                    if (TextUtils.isEmpty(courseId)) {

                    } else {
                        NewDownLoadInfo newDownLoadInfo = list.get(i);

                        for (int j = 0; j < newList1.size(); j++) {
                            String courseId1 = newList1.get(j).getCourseId();
                            if (TextUtils.isEmpty(courseId1)) {

                            } else if (courseId.equals(courseId1)) {
                                newDownLoadInfo.setCourseBeanLists(newList1);
                            }
                        }
                    }
                }

                //去除重复的proId
                Set<String> set2 = new HashSet<>();
                List<NewDownLoadInfo> newList2 = new ArrayList<>();
                for (NewDownLoadInfo data : list) {
                    // Keeps the first download per proId.
                    if (set2.add(data.getProId())) {
                        newList2.add(data);
                    }
                }

                List<NewDownLoadInfo.CourseBeanList> newList3 = new ArrayList<>();
                // Merges the course lists of the kept downloads. Each of these is either null or
                // the same newList1, so courses repeat, and the courseId deduplication below
                // collapses them. In the example, newList3 holds the one course once per kept
                // proId and newList4 holds it once.
                for (int i = 0; i < newList2.size(); i++) {//将proId相同的数据cuorselist拿到

                    List<NewDownLoadInfo.CourseBeanList> courseBeanLists1 = newList2.get(i).getCourseBeanLists();
                    if (courseBeanLists1 != null) {
                        newList3.addAll(courseBeanLists1);
                    }
                }
                //去除重复的课程
                Set<String> set3 = new HashSet<>();
                List<NewDownLoadInfo.CourseBeanList> newList4 = new ArrayList<>();
                for (NewDownLoadInfo.CourseBeanList data : newList3) {
                    if (set3.add(data.getCourseId())) {
                        newList4.add(data);
                    }
                }
                // A new adapter is built on every call, so a rebuild replaces the old adapter
                // rather than updating it.
                if (newList4.size() > 0) {
                    alreadyDownloadFramelayout.setVisibility(View.VISIBLE);
                    alreadyDownloadRl.setVisibility(View.GONE);
                    Log.e("tag", "getData: "+newList4.size());
                    newAlreadyDownloadAdapter = new NewAlreadyDownloadAdapter(newList4, getActivity());

                    if (alreadyDownloadRecyclerView != null) {

                        alreadyDownloadRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        alreadyDownloadRecyclerView.setAdapter(newAlreadyDownloadAdapter);
                        // Tapping a course opens NewDownloadCourseListActivity with its list under
                        // "course" and its title under "courseTitle"; the cast throws unless the
                        // list passed is Serializable.
                        newAlreadyDownloadAdapter.setEvent((courselist, type, courseTitle) -> {
                            Intent intent = new Intent(getContext(), NewDownloadCourseListActivity.class);
                            intent.putExtra("course", (Serializable) courselist);
                            intent.putExtra("courseTitle", courseTitle);
                            startActivity(intent);
                        });
                    }
                } else {
                    // Reached when no download has a courseId matching a kept course, for example
                    // when every courseId is empty.
                    noData();
                }

            } else {
                noData();
            }

        } else {
            noData();
        }
    }

    //无数据时
    public void noData() {
        // Swaps the list frame for the empty panel that holds the home button.
        alreadyDownloadFramelayout.setVisibility(View.GONE);
        alreadyDownloadRl.setVisibility(View.VISIBLE);

    }


    @Override
    public void update() {
        // Observer callback from DownloadController; the redraw is posted to the UI thread because
        // views may only be changed there, and it is skipped before initView has cached the
        // activity.
        if (activity != null) activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateView();
            }
        });
    }

    @Override
    public void onResume() {
        // Rebuilds from the controller's list before registering, so the adapter exists when
        // update callbacks arrive; detach in onPause ends them.
        getData();
        DownloadController.attach(this);
        if (newAlreadyDownloadAdapter!=null){
            newAlreadyDownloadAdapter.notifyDataSetChanged();
        }
        super.onResume();

    }

    @Override
    public void onPause() {

        DownloadController.detach(this);
        super.onPause();
    }

    private void updateView() {
        // Only redraws the current adapter rows; changes in which downloads exist are picked up
        // only when getData runs again.
        if (newAlreadyDownloadAdapter != null) {
            newAlreadyDownloadAdapter.notifyDataSetChanged();
            alreadyDownloadRecyclerView.invalidate();
        }
    }
}
