/*
 * A container with two tabs that swap which child fragment fills the rank_main frame. One child
 * shows replays by time and is shown first; the other is NewPlaybackCourseFragment. Both children
 * are created once with the container and reused on every switch through
 * ActivityUtils.addOrShowFragmentToActivity on the child fragment manager. A tab tap also swaps
 * the two tabs' backgrounds and text colours.
 */
package io.dcloud.haichuang.fragment.newlivestreaming;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.base.BaseFragment;
import io.dcloud.haichuang.util.ActivityUtils;

public class NewPlaybackFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.tv_zhaosheng)
    TextView tvZhaosheng;
    @BindView(R.id.tv_xiaozu)
    TextView tvXiaozu;
    @BindView(R.id.re_tab)
    RelativeLayout reTab;
    @BindView(R.id.rank_main)
    FrameLayout rankMain;
    private String mParam1;
    private String mParam2;

    /**
     * Created along with the fields, so each tab keeps one instance across switches.
     */
    NewPlaybackTimeFragment newPlaybackTimeFragment=new NewPlaybackTimeFragment();
    NewPlaybackCourseFragment newPlaybackCourseFragment=new NewPlaybackCourseFragment();

    public NewPlaybackFragment() {
        // Required empty public constructor
    }


    /**
     * Stores both strings in the argument Bundle that onCreate reads back.
     */
    public static NewPlaybackFragment newInstance(String param1, String param2) {
        NewPlaybackFragment fragment = new NewPlaybackFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_new_playback;
    }

    @Override
    protected void initView(View view) {

    }

    /**
     * Puts the time tab's fragment in the frame at start-up; the tab styling here is left to the
     * layout.
     */
    @Override
    protected void initData() {
        // 初始化 显示时间回放
        ActivityUtils.addOrShowFragmentToActivity(getChildFragmentManager(),newPlaybackTimeFragment,R.id.rank_main);

    }

    @OnClick({R.id.tv_zhaosheng, R.id.tv_xiaozu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zhaosheng:
                 tvXiaozu.setBackgroundResource(R.drawable.shape_rank_select_right);
                 tvZhaosheng.setBackgroundResource(R.drawable.shape_rank_common_left);

                 tvZhaosheng.setTextColor(getResources().getColor(R.color.dataApp));
                 tvXiaozu.setTextColor(getResources().getColor(R.color.use_gray));

                ActivityUtils.addOrShowFragmentToActivity(getChildFragmentManager(),newPlaybackTimeFragment,R.id.rank_main);
                break;
            // Shows the course-list fragment in the shared frame.
            case R.id.tv_xiaozu:
                tvZhaosheng.setBackgroundResource(R.drawable.shape_rank_select_left);
                tvXiaozu.setBackgroundResource(R.drawable.shape_rank_common_right);

                tvXiaozu.setTextColor(getResources().getColor(R.color.dataApp));
                tvZhaosheng.setTextColor(getResources().getColor(R.color.use_gray));
                ActivityUtils.addOrShowFragmentToActivity(getChildFragmentManager(),newPlaybackCourseFragment,R.id.rank_main);
                break;
        }
    }
}
