/*
 * Shows a two-tab screen that swaps between two fragments in the rank_main container. initData
 * puts the first fragment in place. onViewClicked, wired up by the companion binding class,
 * restyles both tab labels and shows the fragment for the tapped tab, or finishes the activity
 * when the back icon is tapped. Both fragments are created once with the activity and reused on
 * every switch, so each tab always gets the same instance back.
 */
package io.dcloud.haichuang.activity.newlivestreaming;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.fragment.newliveopen.NewLookBackFragment;
import io.dcloud.haichuang.fragment.newliveopen.NewOpenClassFragment;
import io.dcloud.haichuang.util.ActivityUtils;

public class NewLiveOpenClassActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_zhaosheng)
    TextView tv_zhaosheng;
    @BindView(R.id.tv_xiaozu)
    TextView tv_xiaozu;
    @BindView(R.id.re_tab)
    RelativeLayout reTab;
    @BindView(R.id.rank_main)
    FrameLayout rankMain;
    /**
     * Created as fields so repeated tab taps hand the same instance to addOrShowFragmentToActivity
     * instead of building a new fragment each time.
     */
    NewOpenClassFragment newOpenClassFragment = new NewOpenClassFragment();
    NewLookBackFragment newLookBackFragment = new NewLookBackFragment();

    @Override
    protected void initView() {


    }

    @Override
    protected void initData() {
        // Starts on the first tab without touching the tab styling, which only changes in
        // onViewClicked after a tap.
        ActivityUtils.addOrShowFragmentToActivity(getSupportFragmentManager(), newOpenClassFragment, R.id.rank_main);
    }


    @OnClick({R.id.tv_zhaosheng, R.id.tv_xiaozu, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The two tab branches mirror each other, swapping background drawables and text
            // colours, so any change to one label's look must be matched on the other to keep the
            // pair consistent.
            case R.id.tv_zhaosheng:
                tv_xiaozu.setBackgroundResource(R.drawable.shape_rank_select_right);
                tv_zhaosheng.setBackgroundResource(R.drawable.shape_rank_common_left);
                tv_zhaosheng.setTextColor(getResources().getColor(R.color.dataApp));
                tv_xiaozu.setTextColor(getResources().getColor(R.color.use_gray));
                ActivityUtils.addOrShowFragmentToActivity(getSupportFragmentManager(), newOpenClassFragment, R.id.rank_main);
                break;
            case R.id.tv_xiaozu:
                tv_zhaosheng.setBackgroundResource(R.drawable.shape_rank_select_left);
                tv_xiaozu.setBackgroundResource(R.drawable.shape_rank_common_right);
                tv_xiaozu.setTextColor(getResources().getColor(R.color.dataApp));
                tv_zhaosheng.setTextColor(getResources().getColor(R.color.use_gray));
                ActivityUtils.addOrShowFragmentToActivity(getSupportFragmentManager(), newLookBackFragment, R.id.rank_main);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_new_live_open_class;
    }
}
