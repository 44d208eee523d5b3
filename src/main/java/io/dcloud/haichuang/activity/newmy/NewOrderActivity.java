/*
 * Shows the user's orders in a two-page ViewPager, one NewOrderFragment per order state, under a
 * custom two-tab header. Selecting a page by swiping or by tapping a header recolours the header
 * through selectPay or selectNoPay, and tapping a header also moves the pager. The pager is also
 * stored in Constants.ORDERPAGER so it can be reached without a reference to this activity.
 */
package io.dcloud.haichuang.activity.newmy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.PagerAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.base.Constants;
import io.dcloud.haichuang.fragment.newmy.NewOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class NewOrderActivity extends BaseActivity {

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
    @BindView(R.id.no_pay)
    TextView noPay;
    @BindView(R.id.no_pay_view)
    View noPayView;
    @BindView(R.id.re_no)
    RelativeLayout reNo;
    @BindView(R.id.pay)
    TextView pay;
    @BindView(R.id.pay_view)
    View payView;
    @BindView(R.id.lin_pay)
    LinearLayout linPay;
    @BindView(R.id.question_pager)
    ViewPager questionPager;
    private TextView tv_tab_title;
    /**
     * Tab titles passed to the adapter; index i pairs with tabTypes[i], so both arrays must keep
     * the same length.
     */
    public static String[] tablist = new String[]{"待付款", "已付款"};

    /**
     * Order state handed to each fragment: "0" for the first page, "1" for the second.
     */
    String[] tabTypes = {"0", "1"};

    @Override
    protected void initView() {
        toolbarTitle.setText("我的订单");
        // tab

        List<Fragment> list = new ArrayList<Fragment>();
        for (int i = 0; i < tablist.length; i++) {
            // The second argument is always an empty string.
            list.add(NewOrderFragment.newInstance(tabTypes[i], ""));

        }
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), list, tablist);
        questionPager.setAdapter(adapter);
        questionPager.setCurrentItem(0);
        // Keeps the header in step with swipes: page 0 highlights the no_pay header, page 1 the
        // pay header.
        questionPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //viewPage 改变  或恢复
                if (position == 0) {
                    selectPay();
                } else if (position == 1) {
                    selectNoPay();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Stores the pager in a static field, replacing any earlier value.
        Constants.ORDERPAGER = questionPager;
    }

    /**
     * Highlights the no_pay header and shows its underline while greying the pay header; used for
     * page 0.
     */
    private void selectPay() {
        //待付款 选中
        noPay.setTextColor(getResources().getColor(R.color.dataSelect));
        //已付款 未选中
        pay.setTextColor(getResources().getColor(R.color.use_gray));
        payView.setVisibility(View.INVISIBLE);
        noPayView.setVisibility(View.VISIBLE);
    }

    /**
     * Mirror of selectPay for page 1: highlights the pay header and moves the underline under it.
     */
    private void selectNoPay() {
        //已付款 选中
        pay.setTextColor(getResources().getColor(R.color.dataSelect));
        //待付款 未选中
        noPay.setTextColor(getResources().getColor(R.color.use_gray));
        payView.setVisibility(View.VISIBLE);
        noPayView.setVisibility(View.INVISIBLE);

    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_new_order;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.im_back, R.id.re_no, R.id.lin_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.re_no:
                selectPay();
                // The header is recoloured before the page changes; when the page actually
                // changes, onPageSelected applies the same colours again.
                questionPager.setCurrentItem(0);
                break;
            case R.id.lin_pay:
                selectNoPay();
                questionPager.setCurrentItem(1);
                break;
        }
    }
}
