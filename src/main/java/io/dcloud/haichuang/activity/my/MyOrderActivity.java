/*
 * Shows the user's orders in two swipeable tabs. Each tab holds an OrderFragment created with a
 * type code; a ViewPager pages them and a TabLayout labels them, and the back button closes the
 * screen.
 */
package io.dcloud.haichuang.activity.my;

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
import io.dcloud.haichuang.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {


    /**
     * These are parallel arrays: entry i of tablist is the tab label and entry i of tabTypes is
     * the code passed to that fragment, so tabTypes must be at least as long as tablist.
     */
    String[] tablist = {"未支付订单", "已支付订单"};
    String[] tabTypes = {"0", "1"};
    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.question_pager)
    ViewPager questionPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        toolbarTitle.setText("我的订单");
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < tablist.length; i++) {
            list.add(OrderFragment.newIntence(tabTypes[i]));
        }
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), list, tablist);
        questionPager.setAdapter(adapter);

        if (tabLayout != null) {

            // Links the tabs and pages both ways: selecting a tab moves the pager, and swiping
            // updates the selected tab.
            tabLayout.setupWithViewPager(questionPager);

        }

    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_my_order;
    }


    @OnClick({R.id.im_back, R.id.toolbar_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            // Clicking the title is bound to this handler but has no effect.
            case R.id.toolbar_title:
                break;
        }
    }
}
