/*
 * Shows downloaded and in-progress course videos in a tab-linked ViewPager and keeps the download
 * service running while the screen is visible. initView builds the pager and tabs, and shares one
 * DownloadingFragment instance. Page changes set ConfigUtil.DOWNLOADING and the toolbar edit
 * button. An intent extra downing equal to 1 opens the screen on the second page.
 */
package io.dcloud.haichuang.activity.newcourse;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bokecc.vod.ConfigUtil;
import com.bokecc.vod.download.DownloadService;
import com.bokecc.vod.download.DownloadingFragment;
import com.google.android.material.tabs.TabLayout;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.newcourse.NewDownloadCoursePagerAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.fragment.newcourse.NewAlreadyDownloadFragment;

import java.util.ArrayList;
import java.util.List;

public class NewDownloadCourseActivity extends BaseActivity {

    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.toolbar_titles)
    TextView toolbarTitles;
    @BindView(R.id.download_course_tab_layout)
    TabLayout downloadCourseTabLayout;
    @BindView(R.id.download_course_question_pager)
    ViewPager downloadCourseQuestionPager;
    @BindView(R.id.download_course_rl_tab)
    RelativeLayout downloadCourseRlTab;
    @BindView(R.id.index)
    TextView index;
    /**
     * Kept so that page changes can hand it the toolbar edit button.
     */
    private DownloadingFragment downloadingFragment;


    @Override
    protected void onResume() {
        super.onResume();
        // Started on every resume; calling startService on an already running service only
        // delivers another start request to it.
        startService(new Intent(this, DownloadService.class));
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("下载课程");
        Intent intent = getIntent();
        // Defaults to 0, which leaves the pager on its first page when the extra is absent.
        int downing = intent.getIntExtra("downing", 0);
        String[] tabs = new String[]{"已下载","下载中"};
        String[] position = new String[]{"0","1"};

        List<Fragment> lists = new ArrayList<>();
        downloadingFragment = new DownloadingFragment();
        for (int i = 0 ; i < 2  ; i++){
            lists.add(new NewAlreadyDownloadFragment());
            lists.add(downloadingFragment);
        }
        NewDownloadCoursePagerAdapter pagerAdapter = new NewDownloadCoursePagerAdapter(getSupportFragmentManager(), lists, tabs);
        downloadCourseQuestionPager.setAdapter(pagerAdapter);
        //注入TabLayout
        if (downloadCourseTabLayout !=null ){
        downloadCourseTabLayout.setupWithViewPager(downloadCourseQuestionPager);
        }
        onClick();
        downloadCourseTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (position == 0 && downloadCourseTabLayout.getTabAt(position).isSelected()){
                    ConfigUtil.DOWNLOADING=2;
                }else {
                    ConfigUtil.DOWNLOADING=1;
                }
            }
        });


        // 页面切换时更新编辑按钮和下载状态
        downloadCourseQuestionPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Page 1 shows the edit button, sets DOWNLOADING to 2, and passes the button to
            // downloadingFragment. Every other page hides the button and sets DOWNLOADING to 1.
            @Override
            public void onPageSelected(int i) {
                if (i == 1){
                    toolbarRightTest.setText("编辑");
                    toolbarRightTest.setVisibility(View.VISIBLE);
                    ConfigUtil.DOWNLOADING = 2;
                    if(downloadingFragment!=null){
                        downloadingFragment.newIntence(toolbarRightTest);
                    }
                }else {
                    ConfigUtil.DOWNLOADING = 1;
                    toolbarRightTest.setText("编辑");
                    toolbarRightTest.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int scrollState) {

            }
        });
        // Placed after the page listener is set, so moving to page 1 runs onPageSelected and sets
        // up the edit button; page 0 needs no call because it is already current.
        if(downing==1){
            downloadCourseQuestionPager.setCurrentItem(1);
        }


    }

    public void onClick(){
        // The back area closes this activity.
        imBack.setOnClickListener(v->{
            finish();
        });
    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_new_download_course;
    }

    @Override
    protected void initData() {

    }
}
