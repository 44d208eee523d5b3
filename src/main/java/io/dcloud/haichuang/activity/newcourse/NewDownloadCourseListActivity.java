/*
 * Lists the downloaded videos whose subject equals the course title passed in the intent, and lets
 * the user select and delete them. onResume rebuilds the filtered list from the shared download
 * list and either creates the adapter or hands it the new data. The toolbar's right-hand text and
 * the select-all label carry the screen's state: their current strings decide what the next click
 * does. When a delete leaves zero items, an empty-state layout appears whose button opens the home
 * screen.
 */
package io.dcloud.haichuang.activity.newcourse;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.vod.data.DownloadInfo;
import com.bokecc.vod.download.DownloadController;
import com.bokecc.vod.download.DownloadWrapper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.home.HomeActivity;
import io.dcloud.haichuang.adapter.newcourse.NewDownloadCourseListAdapter;
import io.dcloud.haichuang.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class NewDownloadCourseListActivity extends BaseActivity {
    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.index)
    TextView index;
    @BindView(R.id.toolbar_titles)
    TextView toolbarTitles;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.collect_course_list_recycler_view)
    RecyclerView collectCourseListRecyclerView;
    @BindView(R.id.collect_course_list_foot)
    ClassicsFooter collectCourseListFoot;
    @BindView(R.id.collect_course_list_refreshLayout)
    SmartRefreshLayout collectCourseListRefreshLayout;
    @BindView(R.id.collect_course_list_fragment)
    FrameLayout collectCourseListFragment;
    @BindView(R.id.collect_course_list_rl_text)
    TextView collectCourseListRlText;
    @BindView(R.id.collect_course_list_rl_alltext)
    TextView collectCourseListRlAlltext;
    @BindView(R.id.collect_course_list_rl)
    RelativeLayout collectCourseListRl;
    @BindView(R.id.already_download_img)
    ImageView alreadyDownloadImg;
    @BindView(R.id.already_download_empty_text)
    TextView alreadyDownloadEmptyText;
    @BindView(R.id.already_download_empty_btn)
    TextView alreadyDownloadEmptyBtn;
    @BindView(R.id.already_download_rl)
    RelativeLayout alreadyDownloadRl;
    private Intent intent;
    private List<String> list;
    //拿到所有下载列表
    public static List<DownloadWrapper> downloadedInfos = DownloadController.downloadedList;
    //课程标题
    private String courseTitle;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_new_download_course_list;
    }

    /**
     * Reads the course title used as the filter in refreshData and shows it in the toolbar; the
     * right-hand text starts as "编辑", the string the click handler treats as "not editing".
     */
    @Override
    protected void initView() {
        intent = getIntent();
        courseTitle = intent.getStringExtra("courseTitle");
        toolbarTitles.setText(courseTitle);
        toolbarRightTest.setVisibility(View.VISIBLE);
        toolbarRightTest.setText("编辑");


    }

    private NewDownloadCourseListAdapter newDownloadCourseListAdapter;

    /**
     * Builds a fresh list of DownloadInfo whose subject equals courseTitle. For example, with
     * three downloads whose subjects are A, B, A and a title of A, two items are kept. courseTitle
     * is the receiver of equals, so it must be non-null.
     */
    public void refreshData() {//刷新数据
        List<DownloadInfo> beans = new ArrayList<>();
        Log.e("tag", "refreshData: " + beans.size());
        for (int i = 0; i < downloadedInfos.size(); i++) {
            DownloadInfo downloadInfo = downloadedInfos.get(i).getDownloadInfo();
            String subject = downloadInfo.getSubject();
            if (courseTitle.equals(subject)) {//相等说明有数据
                beans.add(downloadInfo);
                Log.e("tag", "refreshData: " + courseTitle + "===" + subject);
            }

        }
        // Creates the adapter and layout manager only on the first call, passing it the toolbar
        // and bottom-bar views so it can update them itself; later calls only swap the data
        // through setData.
        if (newDownloadCourseListAdapter == null) {
            newDownloadCourseListAdapter = new NewDownloadCourseListAdapter(beans, this, toolbarRightTest, collectCourseListRlText, collectCourseListRlAlltext, collectCourseListRl);
            collectCourseListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            collectCourseListRecyclerView.setAdapter(newDownloadCourseListAdapter);
        } else {
            newDownloadCourseListAdapter.setData(beans);
        }


    }

    /**
     * Refreshing here, not only at creation, makes the list pick up downloads that finished or
     * were removed while another screen was showing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * Load-more is switched off and marked finished because the whole list comes from local
     * download data in one pass.
     */
    @Override
    protected void initData() {
        collectCourseListRefreshLayout.setEnableLoadMore(false);
        collectCourseListRefreshLayout.finishLoadMoreWithNoMoreData();
    }


    /**
     * One handler for all five bound clickable views; the binding routes every click here and the
     * switch dispatches on the view id.
     */
    @OnClick({R.id.im_back, R.id.toolbar_right_test, R.id.collect_course_list_rl_text, R.id.collect_course_list_rl_alltext, R.id.already_download_empty_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                /**
                 * 上面箭头
                 */
                finish();
                break;
            case R.id.toolbar_right_test:
                /**
                 * 点击编辑
                 */
                String title = toolbarRightTest.getText().toString();
                if (title.equals("编辑")) {
                    collectCourseListRl.setVisibility(View.VISIBLE);
                    toolbarRightTest.setText("取消");
                    if (newDownloadCourseListAdapter != null) {
                        newDownloadCourseListAdapter.setGuan(true);
                    }

                } else if (title.equals("取消")) {
                    collectCourseListRl.setVisibility(View.GONE);
                    toolbarRightTest.setText("编辑");
                    if (newDownloadCourseListAdapter != null) {
                        newDownloadCourseListAdapter.unSelectAll();
                        newDownloadCourseListAdapter.setGuan(false);
                    }

                }
                break;
            case R.id.collect_course_list_rl_text:
                // The label doubles as the toggle state. From "全选", every item is selected and the
                // delete button shows the checked count; for example, with 4 items it reads
                // "删除(4)" and is enabled. Otherwise everything is unselected and the delete button
                // goes back to the plain, disabled "删除".
                if (collectCourseListRlText.getText().equals("全选")) {
                    //点击全选
                    if (newDownloadCourseListAdapter != null) {
                        newDownloadCourseListAdapter.selectAll();
                        int getchecked = newDownloadCourseListAdapter.getchecked();
                        collectCourseListRlAlltext.setTextColor(getResources().getColor(R.color.datadeepprogressbar));
                        collectCourseListRlAlltext.setText("删除(" + getchecked + ")");
                        collectCourseListRlAlltext.setEnabled(true);
                    }
                    collectCourseListRlText.setText("取消全选");
                } else {
                    //取消全选
                    collectCourseListRlText.setText("全选");
                    if (newDownloadCourseListAdapter != null) {
                        newDownloadCourseListAdapter.unSelectAll();
                        collectCourseListRlAlltext.setTextColor(getResources().getColor(R.color.datathinprogressbar));
                        collectCourseListRlAlltext.setText("删除");
                        collectCourseListRlAlltext.setEnabled(false);
                    }

                }
                break;
            case R.id.collect_course_list_rl_alltext:
                //删除数据
                if ((newDownloadCourseListAdapter != null && newDownloadCourseListAdapter.deletingData() == 0)) {
                    alreadyDownloadRl.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.already_download_empty_btn:
                // Opens the home screen with tab extra 2 and finishes this screen, so back does
                // not return to the empty list.
                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("tab", 2);
                startActivity(intent);
                finish();

                break;
        }
    }

}
