/*
 * Hosts two question pages, an AskQuestionFragment and a QuestionFragment, in a NoScrollViewPager
 * with a TabLayout on top. A tab listener moves the pager to the chosen page and restyles the tab
 * text, giving the selected tab one colour and style and unselected tabs another. The tab layout
 * is also published through Constants.PAGER so that code outside this activity can reach it.
 */
package io.dcloud.haichuang.activity.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.PagerAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.base.Constants;
import io.dcloud.haichuang.fragment.question.AskQuestionFragment;
import io.dcloud.haichuang.fragment.question.QuestionFragment;
import io.dcloud.haichuang.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionActivity extends BaseActivity {
    String[] tablist = {"我要提问", "我的提问"};


    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;
    @BindView(R.id.question_pager)
    NoScrollViewPager questionPager;

    @Override
    protected void initView() {
        AskQuestionFragment askQuestionFragment = new AskQuestionFragment();
        QuestionFragment questionFragment = new QuestionFragment();
        List<Fragment> list = new ArrayList<>();
        list.add(askQuestionFragment);
        list.add(questionFragment);
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), list, tablist);
        questionPager.setAdapter(adapter);
        // This is a static reference, so it outlives this activity unless it is overwritten.
        Constants.PAGER = tabLayout;


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            public void onTabSelected(TabLayout.Tab tab) {
                questionPager.setCurrentItem(tab.getPosition());
                // The custom text view is inflated the first time a tab changes state and is
                // reused after that.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_layout_text);
                }
                // The custom layout must contain a TextView with the ID android.R.id.text1, or tv
                // is null here.
                TextView tv = tab.getCustomView().findViewById(android.R.id.text1);
                tv.setTextColor(getResources().getColor(R.color.buletext));
                tv.setTextAppearance(MyQuestionActivity.this,R.style.TabLayoutTextSize);
            }

            public void onTabUnselected(TabLayout.Tab tab) {
                // TabLayout reports the old tab as unselected before it reports the new tab as
                // selected, so the pager ends on the selected tab's page.
                questionPager.setCurrentItem(tab.getPosition());

                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_layout_text);
                }
                TextView tv = tab.getCustomView().findViewById(android.R.id.text1);
                tv.setTextColor(getResources().getColor(R.color.questionAnalysis));
                tv.setTextAppearance(MyQuestionActivity.this,R.style.TabLayoutTextSize_two);

            }

            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // This is called after the listener is added, and setupWithViewPager builds the tabs from
        // the pager's adapter.
        tabLayout.setupWithViewPager(questionPager);
    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_my_question;
    }

    @Override
    protected void initData() {

    }


    @OnClick(R.id.im_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.im_back) {
            finish();
        }
    }
}
