/*
 * Shows a learner's course study totals and switches a FrameLayout between a history fragment and
 * a track fragment. initData puts the history fragment in rank_main and requests the totals. The
 * presenter is given this activity as its view, and onScuess fills the three counters or falls
 * back to an empty or failure panel. The retry button repeats the same request behind a loading
 * indicator. Two header tabs swap the fragments and restyle themselves, and the back icon closes
 * the screen.
 */
package io.dcloud.haichuang.activity.newcourse;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.newcourse.NewCourseDurationBean;
import io.dcloud.haichuang.fragment.newcourse.NewCourseHistoryFragment;
import io.dcloud.haichuang.fragment.newcourse.NewCourseTrackFragment;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewCoursePresenter.NewAuditionPresenter;
import io.dcloud.haichuang.util.ActivityUtils;
import io.dcloud.haichuang.util.DateUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.util.HashMap;

public class NewCourseRecordActivity extends BaseActivity implements Contract.BaseView {


    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_zhaosheng)
    TextView tv_zhaosheng;
    @BindView(R.id.tv_xiaozu)
    TextView tv_xiaozu;
    @BindView(R.id.rank_main)
    FrameLayout rankMain;
    @BindView(R.id.eo_day)
    TextView eoDay;
    @BindView(R.id.course_minute)
    LinearLayout courseMinute;
    @BindView(R.id.day_co)
    TextView dayCo;
    @BindView(R.id.course_day)
    LinearLayout courseDay;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.course_addup_minute)
    LinearLayout courseAddupMinute;
    @BindView(R.id.course_topline)
    LinearLayout courseTopline;
    @BindView(R.id.course_zhu)
    TextView courseZhu;
    @BindView(R.id.course_time_rl)
    RelativeLayout courseTimeRl;
    @BindView(R.id.course_topline_toptext)
    TextView courseToplineToptext;
    @BindView(R.id.course_topline_buttontext)
    TextView courseToplineButtontext;
    @BindView(R.id.course_toprl)
    RelativeLayout courseToprl;
    @BindView(R.id.re_tab)
    RelativeLayout reTab;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.img_net)
    ImageView imgNet;
    @BindView(R.id.text_one)
    TextView textOne;
    @BindView(R.id.text_two)
    TextView textTwo;
    @BindView(R.id.retry)
    TextView retry;
    @BindView(R.id.net_lin)
    LinearLayout netLin;

    // 学习记录
    NewCourseHistoryFragment newCourseHistoryFragment = new NewCourseHistoryFragment();
    // 学习历程
    NewCourseTrackFragment newCourseTrackFragment = new NewCourseTrackFragment();


    private NewAuditionPresenter newAuditionPresenter;
    private int day_time;
    private int all;


    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

        // History is the fragment shown on entry; the tabs later add or show the track or history
        // fragment in the same container.
        ActivityUtils.addOrShowFragmentToActivity(getSupportFragmentManager(), newCourseHistoryFragment, R.id.rank_main);

        getData();


        // Retry is wired here rather than through onViewClicked, whose @OnClick list covers only
        // the back icon and the two tabs.
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                getData();
            }
        });


    }

    /**
     * Builds a fresh presenter on each call and sends the saved token under the Authorization key.
     * The outcome comes back through onScuess or onFaile on this activity.
     */
    public void getData() {
        NewAuditionPresenter presenter = new NewAuditionPresenter(NewCourseRecordActivity.this);
        String sp = SharedPreferencesUtil.getInstance(NewCourseRecordActivity.this).getSP("token");
        HashMap<String, Object> map = new HashMap<>();
        map.put("Authorization", sp);
        presenter.analyse(map);
    }


    @OnClick({R.id.iv_back, R.id.tv_xiaozu, R.id.tv_zhaosheng})
    public void onViewClicked(View view) {
        // The two tab branches mirror each other: the tapped tab gets the dataApp text color and
        // the other gets use_gray, then the tapped tab's fragment is added or shown in rank_main.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_xiaozu:
                tv_zhaosheng.setBackgroundResource(R.drawable.shape_rank_select_left);
                tv_xiaozu.setBackgroundResource(R.drawable.shape_rank_common_right);
                tv_xiaozu.setTextColor(getResources().getColor(R.color.dataApp));
                tv_zhaosheng.setTextColor(getResources().getColor(R.color.use_gray));

                ActivityUtils.addOrShowFragmentToActivity(getSupportFragmentManager(), newCourseTrackFragment, R.id.rank_main);

                break;
            case R.id.tv_zhaosheng:
                tv_xiaozu.setBackgroundResource(R.drawable.shape_rank_select_right);
                tv_zhaosheng.setBackgroundResource(R.drawable.shape_rank_common_left);

                tv_zhaosheng.setTextColor(getResources().getColor(R.color.dataApp));
                tv_xiaozu.setTextColor(getResources().getColor(R.color.use_gray));


                ActivityUtils.addOrShowFragmentToActivity(getSupportFragmentManager(), newCourseHistoryFragment, R.id.rank_main);

                break;


        }
    }

    @Override
    public void onScuess(Object data) {
        dismissLoading();
        // Bound views are null after unbind, so a reply that lands after the screen is gone stops
        // here instead of throwing.
        if (netLin == null) {
            return;
        }
        // Only a NewCourseDurationBean is handled; any other type leaves the screen as it is, with
        // only the loading indicator dismissed.
        if (data instanceof NewCourseDurationBean) {
            NewCourseDurationBean newCourseDurationBean = (NewCourseDurationBean) data;
            //请求成功
            if (newCourseDurationBean.getErr() == 0) {

                netLin.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);

                // count and eo_day go through DateUtil.getMin before display, while day_co is
                // shown unchanged.
                int count1 = newCourseDurationBean.getCount();//all

                int day_co1 = newCourseDurationBean.getDay_co();//day

                int eo_day1 = newCourseDurationBean.getEo_day();//last

                int min = DateUtil.getMin(count1);
                int min1 = DateUtil.getMin(eo_day1);

                count.setText(min + "");
                dayCo.setText(day_co1 + "");
                eoDay.setText(min1 + "");

                // The empty panel courseToprl replaces the totals only when all three values are
                // zero. For example, count 0, day_co 1 and eo_day 0 still shows the totals and
                // courseZhu.
                if (count1 == 0 && eo_day1 == 0 && day_co1 == 0) {
                    courseToprl.setVisibility(View.VISIBLE);
                    courseTopline.setVisibility(View.GONE);
                    courseZhu.setVisibility(View.GONE);

                } else {
                    courseToprl.setVisibility(View.GONE);
                    courseTopline.setVisibility(View.VISIBLE);
                    courseZhu.setVisibility(View.VISIBLE);
                }

            } else {
                // A response with a non-zero err goes to the network-failure panel with retry.
                loadFail();
            }

        }

    }

    @Override
    public void onFaile(String data) {
        Log.e("tag", "onFaile: " + data);
        dismissLoading();
        // textOne serves as the same unbind guard that netLin does in onScuess.
        if (textOne == null) {
            return;
        }
        // A failed request shows the empty-state panel, not the retry panel that loadFail shows.
        courseToprl.setVisibility(View.VISIBLE);
        courseTopline.setVisibility(View.GONE);
        courseZhu.setVisibility(View.GONE);
    }

    //数据加载失败
    public void loadFail() {
        // Swaps the totals area ll for netLin with a load-fail image, a message and a visible
        // retry; tapping retry runs getData again.
        dismissLoading();
        imgNet.setBackground(getResources().getDrawable(R.mipmap.load_fail));
        textOne.setText("数据加载失败");
        textTwo.setText("请点击重试");
        retry.setVisibility(View.VISIBLE);
        netLin.setVisibility(View.VISIBLE);
        ll.setVisibility(View.GONE);
    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_new_course_record;
    }
}
