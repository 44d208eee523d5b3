/*
 * Shows the courses saved in one collection and opens the player for whichever entry the user
 * taps. getData asks NewTopicCollPresenter for the list, and onScuess receives every presenter
 * result, telling the responses apart by their bean class. A tap stores the chosen entry and asks
 * NewCourseTabPresenter for that course's recorded or live lessons. When that answer arrives,
 * onScuess turns its lessons into HuodeVideoInfo items and setData starts NewSpeedPlayActivity. An
 * edit mode, switched from the toolbar, lets the adapter select and delete entries.
 */
package io.dcloud.haichuang.activity.newcourse;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.dwlivedemo.DWApplication;
import com.bokecc.vod.data.HuodeVideoInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.video.NewSpeedPlayActivity;
import io.dcloud.haichuang.adapter.newcourse.NewCollectCourseListAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.base.Constants;
import io.dcloud.haichuang.bean.newbean.NewCollListBean;
import io.dcloud.haichuang.bean.newcourse.NewCourseTabBean;
import io.dcloud.haichuang.bean.newlive.LiveCourseBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewCoursePresenter.NewCourseTabPresenter;
import io.dcloud.haichuang.presenter.NewMinePresenter.NewTopicCollPresenter;
import io.dcloud.haichuang.util.NetUtil;
import io.dcloud.haichuang.util.OtherUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;
import io.dcloud.haichuang.util.XMathUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the Contract.BaseView for both presenters it creates, so list loads, course detail loads
 * and failures all come back through onScuess and onFaile.
 */
public class NewCollectCourseListActivity extends BaseActivity implements Contract.BaseView {

    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_titles)
    TextView toolbarTitles;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.collect_course_list_rl_text)
    TextView collectCourseListRlText;
    @BindView(R.id.collect_course_list_rl_alltext)
    TextView collectCourseListRlAlltext;
    @BindView(R.id.collect_course_list_rl)
    RelativeLayout collectCourseListRl;
    @BindView(R.id.net_lin)
    LinearLayout netLin;
    @BindView(R.id.collect_course_list_refreshLayout)
    SmartRefreshLayout collectCourseListRefreshLayout;
    @BindView(R.id.collect_course_list_recycler_view)
    RecyclerView collectCourseListRecyclerView;
    @BindView(R.id.img_net)
    ImageView imgNet;
    @BindView(R.id.index)
    TextView index;
    @BindView(R.id.text_one)
    TextView textOne;
    @BindView(R.id.text_two)
    TextView textTwo;
    @BindView(R.id.retry)
    TextView retry;
    @BindView(R.id.collect_course_list_fragment)
    FrameLayout collectCourseListFragment;
    @BindView(R.id.collect_course_list_foot)
    ClassicsFooter collectCourseListFoot;
    /**
     * Read from the "coll_id" extra and sent as "course_id" on every list request.
     */
    private String coll_id;
    private String name;
    /**
     * Playlist built from the latest course-detail response and passed to the player; each detail
     * response replaces it with a new list.
     */
    private ArrayList<HuodeVideoInfo> videoDatas;
    /**
     * Entry the user last tapped; setData reads it when the detail response arrives, so it must be
     * set before that request is sent.
     */
    private NewCollListBean.DataBean dataBean;
    /**
     * Progress of the current recorded lesson; kept as a field, so the empty-rect branch must
     * reset it.
     */
    private int lecture_at;
    private String strTimes;
    /**
     * Same role as lecture_at for the live branch, reset there when rect is missing or empty.
     */
    private int lecture_at1;
    /**
     * Replaced on every successful list load; stays null until the first non-empty list, which is
     * why every click handler checks it.
     */
    private NewCollectCourseListAdapter newCollectCourseListAdapter;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_new_collect_course_list;
    }


    @Override
    protected void initView() {
        // The label also stores the edit state, since onViewClicked compares the text with "编辑" to
        // decide which way to toggle.
        toolbarRightTest.setVisibility(View.VISIBLE);
        toolbarRightTest.setText("编辑");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when the activity first opens, so together with the call in initData
        // the list is requested twice at start; it reloads again after returning from the player.
        getData();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        coll_id = intent.getStringExtra("coll_id");
        name = intent.getStringExtra("name");
        toolbarTitle.setText(name);

        // coll_id must be read above this call, because getData sends it as the request parameter.
        getData();

        collectCourseListRefreshLayout.setEnableLoadMore(true);
        // Load-more stays enabled but is marked finished at once, so the footer never triggers a
        // page load; the list arrives in a single request.
        collectCourseListRefreshLayout.finishLoadMoreWithNoMoreData();
        // REFRESH_FOOTER_NOTHING is a static field of ClassicsFooter, so clearing it changes the
        // no-more-data text for every ClassicsFooter in the app, not only this screen.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "";
        collectCourseListRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (isFinishing()) return;
            //这里执行下拉刷新的代码
            //扔进主线程中去
            collectCourseListRecyclerView.postDelayed(() -> {
                getData();
                if (collectCourseListRefreshLayout == null) return;
                collectCourseListRefreshLayout.finishRefresh();
            }, 2000);
        });
    }

    public void getData() {
        // The stored token is sent unchanged as the Authorization header.
        String sp = SharedPreferencesUtil.getInstance(this).getSP("token");
        NewTopicCollPresenter newTopicCollPresenter = new NewTopicCollPresenter(this);
        Map<String, Object> mapHeader = new HashMap<>();
        mapHeader.put("Authorization", sp);

        Map<String, Object> map = new HashMap<>();
        map.put("course_id", coll_id);

        newTopicCollPresenter.co_list(mapHeader, map);
    }

    /**
     * 设置无数据界面
     */
    public void noData() {
        // Shows the shared status area with the empty-collection image and hides the list; unlike
        // errorData it leaves the retry button as it is.
        netLin.setVisibility(View.VISIBLE);
        imgNet.setBackgroundResource(R.mipmap.wushou);
        textOne.setText("还没有收藏课程哦～");
        textTwo.setVisibility(View.GONE);
        collectCourseListRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onScuess(Object data) {
        dismissLoading();
        if (data instanceof NewCollListBean) {
            NewCollListBean newCollListBean = (NewCollListBean) data;
            int err = newCollListBean.getErr();
            String msg = newCollListBean.getMsg();
            if (err == 0) {
                List<NewCollListBean.DataBean> dataBeans = newCollListBean.getData();
                if (dataBeans != null) {
                    if (dataBeans.size() > 0) {
                        // The null checks on bound views stop the update when the views are no
                        // longer bound.
                        if (netLin == null) return;
                        netLin.setVisibility(View.GONE);
                        if (collectCourseListRecyclerView == null) return;
                        collectCourseListRecyclerView.setVisibility(View.VISIBLE);
                        // The adapter gets the toolbar button and the bottom bar views as well, so
                        // it can update the edit controls itself.
                        newCollectCourseListAdapter = new NewCollectCourseListAdapter(this, dataBeans, this,
                                toolbarRightTest, collectCourseListRlText, collectCourseListRlAlltext, collectCourseListRl);
                        collectCourseListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                        collectCourseListRecyclerView.setAdapter(newCollectCourseListAdapter);

                        // The click lambda captures dataBeans from this load, so positions refer
                        // to the list that was current when the adapter was built.
                        newCollectCourseListAdapter.setOnItemClickListener((view, position) -> {
                            // Stored in the field so setData can read the tapped entry once the
                            // detail response arrives.
                            dataBean = dataBeans.get(position);
                            int type = dataBeans.get(position).getType();
                            int kc_id = dataBeans.get(position).getKc_id();
                            String sp = SharedPreferencesUtil.getInstance(NewCollectCourseListActivity.this).getSP("token");
                            HashMap<String, Object> headerMap = new HashMap<>();

                            headerMap.put("Authorization", sp);
                            HashMap<String, Object> map = new HashMap<>();
                            // The course is sent as s_id and its type as typ, with rule fixed at
                            // "1".
                            map.put("s_id", kc_id);
                            map.put("typ", type);
                            map.put("rule", "1");
                            Log.e("tag", "OnItemClick: " + type);

                            if (NetUtil.isNetworkAvailable(NewCollectCourseListActivity.this)) {
                                // type 1 asks for recorded lessons, answered as a
                                // NewCourseTabBean; any other type asks for live lessons, answered
                                // as a LiveCourseBean.
                                if (type == 1) {
                                    NewCourseTabPresenter newCourseTabPresenter = new NewCourseTabPresenter(NewCollectCourseListActivity.this);
                                    newCourseTabPresenter.starts(headerMap, map);
                                } else {
                                    NewCourseTabPresenter newCourseTabPresenter = new NewCourseTabPresenter(NewCollectCourseListActivity.this);
                                    newCourseTabPresenter.startsLive(headerMap, map);
                                }
                            } else {
                                ToastUtil.showText(NewCollectCourseListActivity.this, "网络不可用，请检查网络");
                            }
                        });
                    } else {
                        noData();
                    }
                } else {
                    noData();
                }

            } else {
                ToastUtil.showText(this, msg);
            }

        }
        // This check is separate from the NewCollListBean check above, and LiveCourseBean is
        // tested only when data is not a NewCourseTabBean.
        if (data instanceof NewCourseTabBean) {
            NewCourseTabBean newCourseTabBean = (NewCourseTabBean) data;
            int err = newCourseTabBean.getErr();
            String msg = newCourseTabBean.getMsg();
            if (err == 0) {
                // An err == 0 response with no data is treated as an empty list.
                NewCourseTabBean.DataBean dataBean = newCourseTabBean.getData();
                List<NewCourseTabBean.DataBean.ListBean> list = dataBean != null ? dataBean.getList() : null;

                if (list != null && list.size() > 0) {
                    // Built only when the list has entries, so a response with an empty list
                    // leaves the previous videoDatas in place and opens nothing.
                    videoDatas = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        NewCourseTabBean.DataBean.ListBean listBean = list.get(i);
                        List<NewCourseTabBean.DataBean.ListBean.RectBean> rect = listBean.getRect();
                        // Fallback duration, used unchanged only when rect is missing or empty.
                        int play_duration = listBean.getPlay_duration();
                        if (rect != null && rect.size() > 0) {
                            for (int j = 0; j < rect.size(); j++) {
                                // Each rect entry overwrites lecture_at, strTimes and
                                // play_duration, so only the last entry decides them.
                                lecture_at = rect.get(j).getLecture_at();
                                String total_at = rect.get(j).getTotal_at();
                                if (OtherUtils.isNumeric(total_at)) {
                                    int i1 = Integer.valueOf(total_at);
                                    // Progress as a percent of total_at; a value strictly between
                                    // 0 and 1 shows as "1", so any progress at all reads as at
                                    // least one percent. Example: lecture_at 3 with total_at "600"
                                    // gives 0.5, so strTimes is "1"; lecture_at 300 gives 50 and
                                    // goes to XMathUtil.pronum(300, 600).
                                    Double aDouble = Double.valueOf(lecture_at) / Double.valueOf(total_at) * 100;
                                    if (aDouble > 0 && aDouble < 1) {
                                        strTimes = "1";
                                    } else {
                                        strTimes = XMathUtil.pronum(lecture_at, i1);
                                    }
                                    // A numeric total_at replaces the list item's play_duration; a
                                    // non-numeric one sets progress "0" and duration 0.
                                    play_duration = Integer.valueOf(total_at);
                                } else {
                                    strTimes = "0";
                                    play_duration = 0;
                                }

                            }
                        } else {
                            // Resets the shared fields so a lesson without rect data does not
                            // inherit the previous lesson's progress.
                            strTimes = "0";
                            lecture_at = 0;
                        }

                        String play_name = listBean.getPlay_name();
                        String play_instructor = listBean.getPlay_instructor();
                        String play_replay_id = listBean.getPlay_replay_id();
                        int is_coll = listBean.getIs_coll();
                        int play_id = listBean.getPlay_id();
                        int play_sid = listBean.getPlay_sid();

                        // The duration is passed as a string both to the constructor and to
                        // setVideoTime; play_id fills both ColId and Cid.
                        HuodeVideoInfo video = new HuodeVideoInfo(play_name, play_replay_id, play_duration + "", "", play_instructor);
                        video.setNickname(play_instructor);
                        video.setVideoTime(play_duration + "");
                        video.setVideoTitle(play_name);
                        video.setVideoId(play_replay_id);
                        video.setStrTimes(strTimes);
                        video.setStrTime(lecture_at);
                        video.setIs_coll(is_coll);
                        video.setColId(play_id + "");
                        video.setSid(play_sid + "");
                        video.setCid(play_id + "");
                        videoDatas.add(video);
                    }

                    // Reached only when at least one lesson was built, so the player always gets a
                    // non-empty list from this branch.
                    setData();
                }
            } else {
                ToastUtil.showText(this, msg);
            }
        } else if (data instanceof LiveCourseBean) {
            // Unlike the recorded branch, a non-zero err here shows no message.
            LiveCourseBean realizeDetailBean = (LiveCourseBean) data;
            int err = realizeDetailBean.getErr();
            if (err == 0) {
                LiveCourseBean.DataBean dataBean = realizeDetailBean.getData();
                if (dataBean != null) {
                    List<LiveCourseBean.DataBean.ListBean> list1 = dataBean.getList();

                    if (list1 != null && list1.size() > 0) {
                        // A new list is made even if no lesson passes the state filter below;
                        // setData then skips the launch because the list is empty.
                        videoDatas = new ArrayList<>();
                        for (int i = 0; i < list1.size(); i++) {
                            LiveCourseBean.DataBean.ListBean listBean = list1.get(i);
                            String live_courseware = listBean.getLive_courseware();
                            int live_duration = listBean.getLive_duration();
                            String live_revideo_id = listBean.getLive_revideo_id();
                            String live_instructor = listBean.getLive_instructor();
                            int is_coll = listBean.getIs_coll();
                            int live_id = listBean.getLive_id();
                            int live_s_id = listBean.getLive_s_id();
                            int live_states = listBean.getLive_states();

                            // Only lessons with live_states 3 are added to the playlist; all
                            // others are left out.
                            if (live_states == 3) {
                                List<LiveCourseBean.DataBean.ListBean.RectBean> rect = listBean.getRect();
                                // Built with an empty instructor argument, and the instructor is
                                // set afterwards through setNickname.
                                HuodeVideoInfo videos = new HuodeVideoInfo(live_courseware, live_revideo_id, live_duration + "", "", "");
                                videos.setNickname(live_instructor);
                                videos.setVideoTitle(live_courseware);
                                videos.setVideoId(live_revideo_id);
                                videos.setIs_coll(is_coll);
                                videos.setColId(live_id + "");
                                videos.setSid(live_s_id + "");
                                videos.setCid(live_id + "");
                                if (rect != null && rect.size() > 0) {
                                    if (rect.size() > 0) {
                                        for (int j = 0; j < rect.size(); j++) {
                                            // As in the recorded branch, the last rect entry wins.
                                            // lecture_at1 is a field, so it is reset below when
                                            // rect is missing or empty.
                                            lecture_at1 = rect.get(j).getLecture_at();
                                            String total_at = rect.get(j).getTotal_at();
                                            videos.setStrTime(lecture_at1);
                                            if (OtherUtils.isNumeric(total_at)) {
                                                Double aDouble = Double.valueOf(lecture_at1) / Double.valueOf(total_at) * 100;
                                                if (aDouble > 0 && aDouble < 1) {
                                                    videos.setStrTimes("1");
                                                } else {
                                                    videos.setStrTimes(XMathUtil.pronum(lecture_at1, Integer.valueOf(total_at)));
                                                }
                                                live_duration = Integer.valueOf(total_at);
                                            } else {
                                                videos.setStrTimes("0");
                                                live_duration = 0;
                                            }

                                        }
                                    }
                                } else {
                                    // When rect is missing or empty, live_duration keeps the value
                                    // from the list item.
                                    videos.setStrTimes("0");
                                    lecture_at1 = 0;
                                }

                                // Written again after the loop so that the reset in the else
                                // branch also reaches the video.
                                videos.setStrTime(lecture_at1);
                                videos.setVideoTime(live_duration + "");


                                videoDatas.add(videos);
                            }
                        }

                        // Called whenever the response has a non-empty list, even if no lesson was
                        // added; setData's size check then prevents the launch.
                        setData();
                    }
                }
            }

        }
    }

    /**
     * 跳转播放页面
     */
    public void setData() {
        // Needs dataBean from an earlier item click; a detail response arriving with no click
        // before it would find the field null.
        String coll_url = dataBean.getColl_url();
        int kc_id = dataBean.getKc_id();
        String coll_name = dataBean.getColl_name();
        dataBean.getColl_lecture_at();
        int coll_sid = dataBean.getColl_sid();
        int type = dataBean.getType();

        // The subject id is written to shared preferences before the player starts, even when the
        // launch is skipped below.
        SharedPreferencesUtil.getInstance(DWApplication.getContext()).putSP(Constants.SUBJECT, kc_id + "");

        Intent intent = new Intent(this, NewSpeedPlayActivity.class);
        intent.putExtra("videoId", coll_url);
        intent.putExtra("videoTitle", coll_name);
        intent.putExtra("tag", "1");
        intent.putExtra("title", name);
        intent.putExtra("cid", coll_sid + "");
        intent.putExtra("sid", kc_id + "");
        // The playlist travels as a Parcelable list, so HuodeVideoInfo must be Parcelable, and the
        // player gets its own copy.
        intent.putParcelableArrayListExtra("videoDatas", videoDatas);
        intent.putExtra("type", type);

        // The player opens only when there is at least one video to play.
        if (videoDatas != null && videoDatas.size() > 0) {
            startActivity(intent);
        }
    }

    @Override
    public void onFaile(String faile) {
        dismissLoading();
        errorData();
    }

    /**
     * 错误页面的展示
     */
    public void errorData() {
        // The textOne check skips the update when the views are no longer bound.
        if (textOne == null) return;
        if (!NetUtil.isNetworkAvailable(this)) {
            textOne.setText("您的网络好像出现了点问题");
            textTwo.setText("点击按钮再试一下吧!");
            imgNet.setBackground(getResources().getDrawable(R.mipmap.net));
        } else {
            imgNet.setBackground(getResources().getDrawable(R.mipmap.load_fail));
            textOne.setText("数据加载失败");
            textTwo.setText("请点击重试");
        }
        // Unlike noData, this shows the retry button and hides the list, so a retry tap shows the
        // loader and calls getData again.
        retry.setVisibility(View.VISIBLE);
        netLin.setVisibility(View.VISIBLE);

        collectCourseListRecyclerView.setVisibility(View.GONE);

    }

    @OnClick({R.id.toolbar_right_test, R.id.im_back, R.id.retry,
            R.id.collect_course_list_rl_text, R.id.collect_course_list_rl_alltext, R.id.collect_course_list_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.retry:
                showLoading();
                getData();
                break;
            case R.id.toolbar_right_test:
                // The label is the only record of edit mode: "编辑" means not editing, so a tap
                // enters edit mode, shows the bottom bar and tells the adapter.
                if (toolbarRightTest.getText().equals("编辑")) {
                    toolbarRightTest.setText("取消");
                    collectCourseListRl.setVisibility(View.VISIBLE);
                    if (newCollectCourseListAdapter != null) {
                        newCollectCourseListAdapter.setGuan(true);
                    }
                } else {
                    toolbarRightTest.setText("编辑");
                    if (newCollectCourseListAdapter != null) {
                        newCollectCourseListAdapter.setGuan(false);
                        collectCourseListRlAlltext.setText("删除");
                        // Leaving edit mode clears the selection and resets the delete label; the
                        // bottom bar is hidden only when an adapter exists.
                        newCollectCourseListAdapter.unSelectAll();
                        collectCourseListRl.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.collect_course_list_rl_text:
                // The select-all label doubles as its own state, switching between "全选" and "取消全选"
                // on each tap.
                if (collectCourseListRlText.getText().equals("全选")) {
                    if (newCollectCourseListAdapter != null) {
                        newCollectCourseListAdapter.selectAll();
                        int getchecked = newCollectCourseListAdapter.getchecked();
                        collectCourseListRlAlltext.setTextColor(getResources().getColor(R.color.datadeepprogressbar));
                        // The delete button shows how many entries the adapter reports as checked,
                        // for example "删除(5)" after selecting five, and is enabled only while a
                        // selection is shown.
                        collectCourseListRlAlltext.setText("删除(" + getchecked + ")");
                        collectCourseListRlAlltext.setEnabled(true);
                    }
                    collectCourseListRlText.setText("取消全选");
                } else {
                    collectCourseListRlText.setText("全选");
                    if (newCollectCourseListAdapter != null) {

                        newCollectCourseListAdapter.unSelectAll();
                        collectCourseListRlAlltext.setTextColor(getResources().getColor(R.color.datathinprogressbar));
                        collectCourseListRlAlltext.setText("删除");
                        collectCourseListRlAlltext.setEnabled(false);
                    }
                }
                break;
            case R.id.collect_course_list_rl_alltext:
                if (newCollectCourseListAdapter != null) {
                    // Deletion is left to the adapter.
                    newCollectCourseListAdapter.deletingData();
                }
                break;
        }
    }
}
