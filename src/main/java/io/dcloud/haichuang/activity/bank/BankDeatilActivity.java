/*
 * Shows a two-tab pager holding a ChapterPracticeFragment and a PastExamFragment. Each fragment is
 * created with its type id plus the sid and kname extras. The toolbar title comes from the stored
 * "class_type" preference. The "name" extra picks the starting tab by matching one of the tab
 * titles.
 */
package io.dcloud.haichuang.activity.bank;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.PagerAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.fragment.bank.ChapterPracticeFragment;
import io.dcloud.haichuang.fragment.bank.PastExamFragment;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class BankDeatilActivity extends BaseActivity {
    /**
     * Tab titles, also compared against the "name" extra to choose the first page shown.
     */
    String[] tablist = {"章节练习", "历年真题"};
    /**
     * Type ids passed to the fragments, paired by position with tablist: "2" for the first tab,
     * "1" for the second.
     */
    String[] typeIds = {"2", "1"};

    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.pager)
    ViewPager pager;
    @Override
    protected void initView() {
        Intent intent = getIntent();
        String sid = intent.getStringExtra("sid");
        String kname = intent.getStringExtra("kname");
        String name = intent.getStringExtra("name");
        // The title comes from saved preferences, not from the intent.
        String class_type = SharedPreferencesUtil.getInstance(this).getSP("class_type");
        toolbarTitle.setText(class_type);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ChapterPracticeFragment.newIntence(typeIds[0], sid, kname));
        fragments.add(PastExamFragment.newIntence(typeIds[1], sid, kname));
        // Fragments and titles are matched by index, so both arrays must stay in the same order.
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), fragments, tablist);
        pager.setAdapter(adapter);
        tab.setupWithViewPager(pager);
        // The "name" extra must be non-null. A value matching neither title leaves the pager on
        // its first page.
        if (name.equals(tablist[0])){
            pager.setCurrentItem(0);
        }else if (name.equals(tablist[1])){
            pager.setCurrentItem(1);
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_bank_deatil;
    }

    @OnClick({R.id.im_back, R.id.toolbar_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;

        }
    }
}
