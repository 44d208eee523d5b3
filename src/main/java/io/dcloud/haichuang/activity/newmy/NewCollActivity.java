/*
 * Switches between two collection lists, kept as fragments, inside the rank_main container, using
 * two tab-like text views. Both fragments are created once with the activity. Each time its tab is
 * chosen, a fragment is handed to ActivityUtils.addOrShowFragmentToActivity, so repeated switches
 * reuse the same instances. initData places newClass there first.
 */
package io.dcloud.haichuang.activity.newmy;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.fragment.newmy.NewCollClassFragment;
import io.dcloud.haichuang.fragment.newmy.NewTopicCollFragment;
import io.dcloud.haichuang.util.ActivityUtils;

public class NewCollActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_zhaosheng)
    TextView tv_zhaosheng;
    @BindView(R.id.tv_xiaozu)
    TextView tv_xiaozu;

    @BindView(R.id.rank_main)
    FrameLayout rankMain;

    /**
     * Field initializers run when the activity object is built, before any lifecycle method, so
     * these two instances exist for the activity's whole life.
     */
    NewCollClassFragment newClass=new NewCollClassFragment();
    NewTopicCollFragment newTopic=new NewTopicCollFragment();

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_new_coll;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        ActivityUtils.addOrShowFragmentToActivity(getSupportFragmentManager(),
                newClass,
                R.id.rank_main);
    }
    @OnClick({R.id.iv_back,R.id.tv_xiaozu,R.id.tv_zhaosheng})
    public void onViewClicked(View view) {
      switch (view.getId()){
          case R.id.iv_back:
              finish();
              break;
          case R.id.tv_zhaosheng:
              // The chosen tab gets the "common" drawable and the dataApp text color, and the
              // other tab gets the "select" drawable and use_gray. Each case sets all four values,
              // so the result does not depend on which tab was shown before.
              tv_xiaozu.setBackgroundResource(R.drawable.shape_rank_select_right);
              tv_zhaosheng.setBackgroundResource(R.drawable.shape_rank_common_left);
              tv_zhaosheng.setTextColor(getResources().getColor(R.color.dataApp));
              tv_xiaozu.setTextColor(getResources().getColor(R.color.use_gray));
              ActivityUtils.addOrShowFragmentToActivity(getSupportFragmentManager(),
                      newClass,
                      R.id.rank_main);
              break;
          case R.id.tv_xiaozu:
              tv_zhaosheng.setBackgroundResource(R.drawable.shape_rank_select_left);
              tv_xiaozu.setBackgroundResource(R.drawable.shape_rank_common_right);
              tv_xiaozu.setTextColor(getResources().getColor(R.color.dataApp));
              tv_zhaosheng.setTextColor(getResources().getColor(R.color.use_gray));
              ActivityUtils.addOrShowFragmentToActivity(getSupportFragmentManager(),
                      newTopic,
                      R.id.rank_main);
              break;

      }
    }
}
