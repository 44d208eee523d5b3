/*
 * Lists the course entries returned by RecodeCoursePresenter.recodeCourse in a pull-to-refresh
 * XRecyclerView, and lets the user open an entry in SpeedPlayActivity or cancel it. initData wires
 * the adapter to the shared list, reads cid from shared preferences and calls getDatas, which
 * sends the request with the stored token as the Authorization header. Both requests answer
 * through onScuess: a RecodeCourseBean fills list and the parallel videoDatas and installs the
 * item handlers, while a RegistBean answers a cancel and removes the entry whose index was saved
 * in postions. The empty-state text and image appear when the reported total is zero or the last
 * entry is removed.
 */
package io.dcloud.haichuang.activity.course;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.vod.data.HuodeVideoInfo;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.video.SpeedPlayActivity;
import io.dcloud.haichuang.adapter.RecodeCourseAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.RecodeCourseBean;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.ProjectFragmentPresenter.RecodeCoursePresenter;
import io.dcloud.haichuang.util.OtherUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecodeActivity extends BaseActivity implements Contract.BaseView {

    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private RecodeCourseAdapter recodeCourseAdapter;
    /**
     * Backing list handed to the adapter as the same instance in initData, so clearing or
     * appending here and then notifying the adapter changes what is shown; it stays null until
     * initData runs.
     */
    private List<RecodeCourseBean.DataBean.ListBean> list = null;
    private RecodeCoursePresenter recodeCoursePresenter;
    private Map<String, Object> headmap;
    private Map<String, Object> paramap;
    /**
     * Index of the entry whose cancel request is in flight; onScuess removes list at this index
     * when a RegistBean with err 0 arrives, so it must still point at that entry then.
     */
    private int postions;
    @BindView(R.id.shoucang)
    TextView shoucang;
    @BindView(R.id.img)
    ImageView img;

    /**
     * One HuodeVideoInfo per list entry in the same order, passed whole to the player; the two
     * stay aligned because onRefresh clears both before getDatas refills them.
     */
    private ArrayList<HuodeVideoInfo> videoDatas;
    /**
     * Read once in initData and sent as the cid extra on every launch intent.
     */
    private String cid;


    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_recode;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("课程收藏");
        img.setBackgroundResource(R.mipmap.soucang);
    }

    @Override
    protected void initData() {

        list = new ArrayList<>();
        recyclerView.setRefreshProgressStyle(17);
        recyclerView.setLoadingMoreProgressStyle(17);
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);

        recyclerView.setFootViewText("加载中", "没有更多了~");

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The reload runs 2000 ms later on a Handler tied to this thread's looper; both
                // lists are emptied first so the response appends to empty lists instead of
                // duplicating entries.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (list != null) {
                            list.clear();
                            if (recodeCourseAdapter != null) {
                                recodeCourseAdapter.notifyDataSetChanged();
                            }
                        }
                        if (videoDatas != null){
                            videoDatas.clear();
                        }
                        getDatas();

                        // refreshComplete is called right after the request is sent, not when its
                        // response arrives; the null check covers views being cleared during the
                        // delay.
                        if(recyclerView!=null)
                        recyclerView.refreshComplete();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {

            }
        });

        recodeCourseAdapter = new RecodeCourseAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recodeCourseAdapter);

        videoDatas = new ArrayList<>();

        cid = SharedPreferencesUtil.getInstance(this).getSP("cid");

        getDatas();
    }

    /**
     * Builds fresh header and parameter maps on each call, with paramap left empty until a cancel
     * puts an id into it. Each call also creates a new presenter that replaces the previous one,
     * and onDestroy stops only that latest one.
     */
    public void getDatas() {

        String token = SharedPreferencesUtil.getInstance(this).getSP("token");

        headmap = new HashMap<>();
        headmap.put("Authorization", token);

        paramap = new HashMap<>();

        recodeCoursePresenter = new RecodeCoursePresenter(this);
        recodeCoursePresenter.recodeCourse(headmap);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null check because the presenter is only created in getDatas.
        if (recodeCoursePresenter != null) {
            recodeCoursePresenter.stop();
        }
    }

    @Override
    public void onScuess(Object data) {
        // One callback serves both the list request and the cancel request, so the result type
        // decides the branch.
        if (data instanceof RecodeCourseBean) {
            RecodeCourseBean recodeCourseBean = (RecodeCourseBean) data;
            RecodeCourseBean.DataBean data1 = recodeCourseBean.getData();
            if (data1 == null) {
                return;
            }
            // The server's total, not the size of the returned list, decides between showing
            // entries and showing the empty state.
            int total = data1.getTotal();
            //获取到收藏总数量
            if (total > 0) {
                // Returns early when the bound view fields are null, which is what unbind leaves
                // behind.
                if (shoucang == null) {
                    return;
                }
                shoucang.setVisibility(View.GONE);
                img.setVisibility(View.GONE);

                List<RecodeCourseBean.DataBean.ListBean> list2 = data1.getList();
                // Appends rather than replaces, which relies on onRefresh having cleared list
                // beforehand.
                list.addAll(list2);

                recodeCourseAdapter.setNewData(list);
                // Walks all of list rather than only list2; for example, a first load of 3 entries
                // adds 3 HuodeVideoInfo objects, which matches list only because videoDatas
                // started empty.
                for (int i = 0; i < list.size(); i++) {
                    HuodeVideoInfo huodeVideoInfo = new HuodeVideoInfo(list.get(i).getColl_name(), list.get(i).getColl_url());
                    videoDatas.add(huodeVideoInfo);
                }

                // Turns off further loading so the footer shows its second, no-more text.
                recyclerView.setNoMore(true);

                // The listener is reinstalled after every successful load and reads list at click
                // time, so positions refer to the current contents.
                recodeCourseAdapter.setOnItemClickListener(new RecodeCourseAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClick(View view, int position) {
// Proceeds only when OtherUtils.isFastClick() returns true.
if(OtherUtils.isFastClick()){
                        String coll_url = list.get(position).getColl_url();
                        String coll_name = list.get(position).getColl_name();
                        int coll_sid = list.get(position).getColl_sid();
                        String sp = SharedPreferencesUtil.getInstance(RecodeActivity.this).getSP("class_type");
                        Intent intent = new Intent(RecodeActivity.this, SpeedPlayActivity.class);
                        intent.putExtra("videoId", coll_url);
                        intent.putExtra("videoTitle", coll_name);
                        // Concatenation with "" turns the value into a String, so a null cid is
                        // sent as "null" and a coll_sid of 42 becomes "42".
                        intent.putExtra("cid", "" + cid);
                        intent.putExtra("sid", "" + coll_sid);
                        intent.putExtra("tag", "1");
                        intent.putExtra("title", sp);
                        intent.putParcelableArrayListExtra("videoDatas", videoDatas);
                        startActivity(intent);
}

                    }

                    @Override
                    public void OnCancelClick(View view, int position) {
                        if(OtherUtils.isFastClick()) {
                            int coll_id = list.get(position).getColl_id();
                            // The position is stored before sending because the cancel response
                            // carries no index, and the RegistBean branch needs it to know which
                            // row to drop.
                            postions = position;
                            // paramap is reused, so each cancel overwrites the previous "id"
                            // value.
                            paramap.put("id", coll_id);
                            recodeCoursePresenter.cancelCourse(headmap, paramap);
                        }
                    }
                });

            } else {
                shoucang.setVisibility(View.VISIBLE);
                img.setVisibility(View.VISIBLE);
            }
        } else if (data instanceof RegistBean) {
            RegistBean registBean = (RegistBean) data;
            String msg = registBean.getMsg();
            // The server message is shown whether or not the cancel succeeded; only err 0 removes
            // the row.
            ToastUtil.showText(this, msg);
            if (registBean.getErr() == 0) {
                if (shoucang == null) {
                    return;
                }
                // The size check keeps remove from running on an empty list; postions must still
                // be below the current size.
                if (list.size() > 0) {
                    list.remove(postions);
                    recodeCourseAdapter.setNewData(list);
                }
                // Shows the empty-state views once the last entry has been removed.
                if (list.size() == 0) {
                    shoucang.setVisibility(View.VISIBLE);
                    img.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onFaile(String msg) {

    }

    @OnClick({R.id.im_back, R.id.toolbar_right_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
        }
    }
}
