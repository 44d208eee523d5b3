/*
 * Sets up the two question fragments in the same order as the tab titles, then lets TabLayout
 * build its tabs from the pager. The second tab gets a custom view holding a red dot. The "news"
 * extra decides whether the dot starts visible. A selection listener hides the dot for good once
 * that tab is chosen.
 */
package io.dcloud.haichuang.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.PagerAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.fragment.question.NewAskQuesFragment;
import io.dcloud.haichuang.fragment.question.NewQuesListFragment;
import io.dcloud.haichuang.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线答疑: two tabs over a pager that does not swipe, asking a question and the user's questions
 * with their replies. The extra "news" (unread replies, from blem/qstatus) puts a red dot on the
 * second tab until it is opened.
 */
public class OnlineAnswerActivity extends BaseActivity {
    /**
     * Titles in the same order as the fragment list below, so index 0 asks and index 1 lists.
     */
    private final String[] tablist = {"我要提问", "我的提问"};

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_my_question;
    }

    @Override
    protected void initView() {
        findViewById(R.id.im_back).setOnClickListener(v -> finish());
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        NoScrollViewPager questionPager = findViewById(R.id.question_pager);
        List<Fragment> list = new ArrayList<>();
        list.add(new NewAskQuesFragment());
        list.add(new NewQuesListFragment());
        // PagerAdapter receives the fragments and titles together; the two must be the same length
        // and order.
        questionPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), list, tablist));
        // This creates the tabs from the pager, so getTabAt(1) returns a tab only after this call.
        tabLayout.setupWithViewPager(questionPager);

        TabLayout.Tab mine = tabLayout.getTabAt(1);
        // The dot lives in this custom layout, so it must be set before the dot can be found.
        mine.setCustomView(R.layout.tab_layout_text);
        View redDot = mine.getCustomView().findViewById(R.id.tab_red);
        // A missing extra counts as 0, so the dot is shown only for a positive count.
        if (getIntent().getIntExtra("news", 0) > 0) {
            redDot.setVisibility(View.VISIBLE);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Compared by identity with the captured tab; nothing in this screen shows the dot
                // again once it is hidden.
                if (tab == mine) {
                    redDot.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initData() {
    }
}
