/*
 * Declares a playback course list screen whose view fields are filled by its companion binding
 * class. The fields cover a list, a refresh layout with its footer, and a network-error panel with
 * a retry label. initView and initData are both empty, so the screen does nothing beyond inflating
 * its layout and binding those views.
 */
package io.dcloud.haichuang.activity.newlivestreaming;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.NewLiveStreaming.NewPlaybackCourseListAdapter;
import io.dcloud.haichuang.base.BaseActivity;

public class NewPlaybackCourseListActivity extends BaseActivity {
    @BindView(R.id.copy_sow_catalogue_img)
    ImageView copySowCatalogueImg;
    @BindView(R.id.copy_sow_catalogue_title)
    TextView copySowCatalogueTitle;
    @BindView(R.id.copy_sow_catalogue_rl)
    RelativeLayout copySowCatalogueRl;
    @BindView(R.id.copy_sow_catalogue_recycler_view)
    RecyclerView copySowCatalogueRecyclerView;
    @BindView(R.id.copy_sow_catalogue_foot)
    ClassicsFooter copySowCatalogueFoot;
    @BindView(R.id.copy_sow_catalogue_refreshLayout)
    SmartRefreshLayout copySowCatalogueRefreshLayout;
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
    private NewPlaybackCourseListAdapter newPlaybackCourseListAdapter;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }


    @Override
    public int getActivityLayoutId() {
        // BaseActivity uses this to inflate the screen, and the layout must contain every id the
        // binding class looks up.
        return R.layout.activity_new_playback_course_list;
    }
}
