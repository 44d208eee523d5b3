/*
 * Shows one course's lessons and starts playback. initData reads the course id, type, name and
 * year from the intent and calls getData, which sends them with the stored token through
 * NewCourseTabPresenter. A successful reply replaces list and builds a new
 * NewCopySowCatalogueAdapter on it; an error shows the netLin panel and hides rl. Tapping a row
 * calls play, which turns the lessons into HuodeVideoInfo objects through toVideo and starts
 * NewSpeedPlayActivity with the tapped lesson and the playlist. Pull-to-refresh, text_two and
 * retry all call getData again, and list is the shared state that play reads.
 */
package io.dcloud.haichuang.activity.newcourse;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.vod.data.HuodeVideoInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.video.NewSpeedPlayActivity;
import io.dcloud.haichuang.adapter.newcourse.NewCopySowCatalogueAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.base.Constants;
import io.dcloud.haichuang.bean.newcourse.NewCourseTabBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewCoursePresenter.NewCourseTabPresenter;
import io.dcloud.haichuang.util.NetUtil;
import io.dcloud.haichuang.util.OtherUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;
import io.dcloud.haichuang.util.XMathUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A course's catalogue (newclass/new_class): its lessons with progress; a lesson opens the player
 * with the course's playable lessons as the playlist. Extras: stype (1 course, 2 live playback),
 * s_id, s_name, years.
 */
public class NewCopySowCatalogueActivity extends BaseActivity implements Contract.BaseView {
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
    @BindView(R.id.course_audition_null_img)
    ImageView courseAuditionNullImg;
    @BindView(R.id.course_audition_null_texta)
    TextView courseAuditionNullTexta;
    @BindView(R.id.course_audition_null_rl)
    RelativeLayout courseAuditionNullRl;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.ll)
    RelativeLayout ll;

    /**
     * The request type from the intent, also passed to the player as "type"; it defaults to 1 when
     * the extra is missing.
     */
    private int stype;
    private String s_id;
    private String s_name;
    /**
     * The year from the intent, defaulting to 0 when absent; it is forwarded to the player
     * unchanged.
     */
    private int years;
    /**
     * This is the same list object given to the adapter, so a row position indexes it directly in
     * play.
     */
    private List<NewCourseTabBean.DataBean.ListBean> list;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_new_copy_sow_catalogue;
    }

    @Override
    protected void initView() {
        copySowCatalogueImg.setOnClickListener(v -> finish());
        copySowCatalogueRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The catalogue comes back in one reply, so only pull-to-refresh is enabled.
        copySowCatalogueRefreshLayout.setEnableLoadMore(false);
        copySowCatalogueRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getData();
            // The refresh indicator stops as soon as the request is sent, not when the reply
            // arrives; the reply then rebuilds the list on its own.
            copySowCatalogueRefreshLayout.finishRefresh();
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        stype = intent.getIntExtra("stype", 1);
        s_id = intent.getStringExtra("s_id");
        s_name = intent.getStringExtra("s_name");
        years = intent.getIntExtra("years", 0);
        copySowCatalogueTitle.setText(s_name);
        // Only the first load and the retry clicks open the dialog; getData itself does not, so a
        // pull-to-refresh shows none.
        showLoading();
        getData();
    }

    /**
     * 获取目录
     */
    public void getData() {
        String token = SharedPreferencesUtil.getInstance(this).getSP("token");
        HashMap<String, Object> header = new HashMap<>();
        header.put("Authorization", token);
        HashMap<String, Object> map = new HashMap<>();
        map.put("s_id", s_id);
        map.put("typ", stype);
        // typ carries stype, while rule is always "1".
        map.put("rule", "1");
        new NewCourseTabPresenter(this).starts(header, map);
    }

    @Override
    public void onScuess(Object data) {
        dismissLoading();
        // When netLin is null the bound views are gone, so a reply that arrives after the screen
        // is torn down is ignored.
        if (netLin == null) {
            return;
        }
        if (data instanceof NewCourseTabBean) {
            NewCourseTabBean bean = (NewCourseTabBean) data;
            if (bean.getErr() == 0) {
                netLin.setVisibility(View.GONE);
                rl.setVisibility(View.VISIBLE);
                // list is replaced even when the data is missing, so play can never read entries
                // from an earlier reply.
                list = bean.getData() != null ? bean.getData().getList() : null;
                if (list == null || list.size() == 0) {
                    copySowCatalogueRecyclerView.setVisibility(View.GONE);
                    courseAuditionNullRl.setVisibility(View.VISIBLE);
                    courseAuditionNullTexta.setText("暂无课程");
                    return;
                }
                courseAuditionNullRl.setVisibility(View.GONE);
                copySowCatalogueRecyclerView.setVisibility(View.VISIBLE);
                // Each successful reply gets a fresh adapter and click listener instead of an
                // update to the old one.
                NewCopySowCatalogueAdapter adapter = new NewCopySowCatalogueAdapter(list, this);
                adapter.setOnItemClickListener((v, position) -> play(position));
                copySowCatalogueRecyclerView.setAdapter(adapter);
            } else {
                // A server error only shows its msg, and the previous content or panel stays as it
                // was.
                ToastUtil.showText(this, bean.getMsg());
            }
        }
    }

    /**
     * 跳转播放页面; lessons whose replay is still being made (live_status 2) stay out of the list.
     */
    private void play(int position) {
        ArrayList<HuodeVideoInfo> videoDatas = new ArrayList<>();
        // The playlist skips lessons with live_status 2. The tapped lesson is still built
        // separately below, so it opens by its own id even if it is one of them.
        for (NewCourseTabBean.DataBean.ListBean item : list) {
            if (item.getLive_status() != 2) {
                videoDatas.add(toVideo(item));
            }
        }
        // Positions come from the adapter, which shows every lesson including skipped ones, so the
        // tapped row lines up with list but not always with videoDatas.
        NewCourseTabBean.DataBean.ListBean bean = list.get(position);
        HuodeVideoInfo clicked = toVideo(bean);
        SharedPreferencesUtil.getInstance(this).putSP(Constants.SUBJECT, bean.getPlay_sid() + "");
        Intent intent = new Intent(this, NewSpeedPlayActivity.class);
        intent.putExtra("videoId", bean.getPlay_replay_id());
        intent.putExtra("videoTitle", bean.getPlay_name());
        intent.putExtra("tag", "1");
        intent.putExtra("title", s_name);
        intent.putExtra("cid", bean.getPlay_id() + "");
        intent.putExtra("sid", bean.getPlay_sid() + "");
        // This is the resume position from toVideo: the last watched point, or 0 when nothing was
        // watched or the lesson is finished.
        intent.putExtra("time", clicked.getStrTime());
        intent.putExtra("type", stype);
        intent.putExtra("years", years);
        intent.putParcelableArrayListExtra("videoDatas", videoDatas);
        startActivity(intent);
    }

    /**
     * One lesson for the player; a watched position (rect) gives progress and resume time, and a
     * finished lesson starts again from 0.
     */
    private HuodeVideoInfo toVideo(NewCourseTabBean.DataBean.ListBean item) {
        // play_duration is used unless a numeric total_at from the watch record replaces it below.
        int duration = item.getPlay_duration();
        int lectureAt = 0;
        String strTimes = "0";
        List<NewCourseTabBean.DataBean.ListBean.RectBean> rect = item.getRect();
        if (rect != null && rect.size() > 0) {
            // Only the last entry of rect counts; earlier entries are ignored.
            NewCourseTabBean.DataBean.ListBean.RectBean last = rect.get(rect.size() - 1);
            if (OtherUtils.isNumeric(last.getTotal_at())) {
                int total = Integer.valueOf(last.getTotal_at());
                lectureAt = last.getLecture_at();
                // A total of 0 gives 0 percent, which avoids dividing by zero and leaves the "1"
                // case unused. For example, 30 of 4000 is 0.75 percent, so strTimes becomes "1"
                // and any started lesson shows at least 1; otherwise pronum decides the value.
                double percent = total == 0 ? 0 : lectureAt * 100.0 / total;
                strTimes = percent > 0 && percent < 1 ? "1" : XMathUtil.pronum(lectureAt, total);
                // When pronum returns "100", the resume point is cleared so a finished lesson
                // plays from the start.
                if (strTimes.equals("100")) {
                    lectureAt = 0;
                }
                duration = total;
            }
        }
        HuodeVideoInfo info = new HuodeVideoInfo(item.getPlay_name(), item.getPlay_replay_id(), duration + "", "", item.getPlay_instructor());
        info.setNickname(item.getPlay_instructor());
        info.setVideoTitle(item.getPlay_name());
        info.setVideoId(item.getPlay_replay_id());
        info.setVideoTime(duration + "");
        info.setStrTimes(strTimes);
        info.setStrTime(lectureAt);
        info.setIs_coll(item.getIs_coll());
        // colId and cid both take play_id, and sid takes play_sid, matching the extras play sends.
        info.setColId(item.getPlay_id() + "");
        info.setSid(item.getPlay_sid() + "");
        info.setCid(item.getPlay_id() + "");
        info.setYear(item.getS_year() + "");
        return info;
    }

    @Override
    public void onFaile(String msg) {
        dismissLoading();
        // This is the same torn-down check as in onScuess, using textOne.
        if (textOne == null) {
            return;
        }
        if (!NetUtil.isNetworkAvailable(this)) {
            textOne.setText("您的网络好像出现了点问题");
            textTwo.setText("点击按钮再试一下吧!");
            imgNet.setBackground(getResources().getDrawable(R.mipmap.net));
        } else {
            imgNet.setBackground(getResources().getDrawable(R.mipmap.load_fail));
            textOne.setText("数据加载失败");
            textTwo.setText("请点击重试");
        }
        retry.setVisibility(View.VISIBLE);
        netLin.setVisibility(View.VISIBLE);
        // Hiding rl leaves only the error panel; a later successful reply makes rl visible again.
        rl.setVisibility(View.GONE);
    }

    @OnClick({R.id.text_two, R.id.retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_two:
            case R.id.retry:
                // Both views reload with the loading dialog, unlike pull-to-refresh.
                showLoading();
                getData();
                break;
            default:
                break;
        }
    }
}
