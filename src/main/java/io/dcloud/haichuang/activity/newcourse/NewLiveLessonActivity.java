/*
 * Shows a live-course screen: a tabbed pager whose tabs are built from two fixed titles, with
 * fragments made for the course id and name taken from the intent. The bound views come from the
 * generated binding. initView attaches the back button and initData fills the pager, so the views
 * must be bound before either runs. onScuess and onFaile are the presenter's result callbacks;
 * only a CourseLiveBean result is looked at.
 */
package io.dcloud.haichuang.activity.newcourse;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.newcourse.NewLiveLessonPagerAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.newcourse.CourseLiveBean;
import io.dcloud.haichuang.fragment.newcourse.NewLiveLessonFragment;
import io.dcloud.haichuang.fragment.newcourse.NewLiveStreamingFragment;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播课程
 */
public class NewLiveLessonActivity extends BaseActivity implements Contract.BaseView {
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
    @BindView(R.id.course_livelesson_tab_layout)
    TabLayout courseLivelessonTabLayout;
    @BindView(R.id.course_livelesson_rl_tab)
    RelativeLayout courseLivelessonRlTab;
    @BindView(R.id.course_livelesson_tab_view)
    View courseLivelessonTabView;
    @BindView(R.id.course_livelesson_question_pager)
    ViewPager courseLivelessonQuestionPager;

    private String s_name;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_new_live_lesson;
    }

    /**
     * Only the back button is wired here; the pager is filled in initData.
     */
    @Override
    protected void initView() {
        onClick();
    }

    /**
     * Takes the course id and name from the intent extras "s_id" and "s_name"; the name becomes
     * the toolbar title and is also passed to the lesson fragments.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        String s_id = intent.getStringExtra("s_id");
        String name = intent.getStringExtra("s_name");
        toolbarTitle.setText(name);

        SharedPreferencesUtil.getInstance(this).getSP("token");

        String[] titles = {"直播预告", "直播回放"};
        String[] titlenum = {"0", "1"};
        List<Fragment> list = new ArrayList<>();
        NewLiveStreamingFragment newLiveStreamingFragment;
        NewLiveLessonFragment newLiveLessonFragment;
        // Each time through the loop it adds one streaming fragment (given s_id and an empty name)
        // and one lesson fragment (given s_id and the name). With the two titles, the list holds
        // four fragments in the order streaming, lesson, streaming, lesson, while the adapter gets
        // only two titles.
        for (int i = 0; i < titles.length; i++) {
            newLiveStreamingFragment = new NewLiveStreamingFragment();
            Fragment fragment = newLiveStreamingFragment.newInstance(s_id, "");
            list.add(fragment);

            newLiveLessonFragment = new NewLiveLessonFragment();
            list.add(newLiveLessonFragment.newInstance(s_id, name));
        }

        NewLiveLessonPagerAdapter newLiveLessonPagerAdapter = new NewLiveLessonPagerAdapter(getSupportFragmentManager(), list, titles);
        courseLivelessonQuestionPager.setAdapter(newLiveLessonPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab
        // selection and page swipes in step.
        if (courseLivelessonTabLayout != null) {//将tablayout和viewpager关联起来
            courseLivelessonTabLayout.setupWithViewPager(courseLivelessonQuestionPager);
        }
    }

    public void onClick() {
        imBack.setOnClickListener(view -> {
            /**
             * 退出
             */
            finish();
        });

    }

    @Override
    public void onScuess(Object data) {
        dismissLoading();
        if (data instanceof CourseLiveBean) {
            CourseLiveBean bean = (CourseLiveBean) data;
            if (bean.getErr() == 0) {
                bean.getData();
            }
        }
    }

    @Override
    public void onFaile(String err) {

    }
}
