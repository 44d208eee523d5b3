/*
 * Lists the user's lecture-viewing records with pull-to-refresh, lets a record be replayed in
 * SpeedPlayActivity, and lets it be deleted after a confirm dialog. initData creates the shared
 * record list and video list, has getDatas send the request through CourseActivityPresenter, and
 * attaches an adapter over that list. onScuess appends the returned records, rebuilds the parallel
 * video list and wires row clicks. A refresh clears both lists and requests again. A delete passes
 * through the fields positions and objectObjectHashMap: the row's delete click sets them, and the
 * dialog's confirm button reads them, removes the row locally and sends the delete request.
 */
package io.dcloud.haichuang.activity.course;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.vod.data.HuodeVideoInfo;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.video.SpeedPlayActivity;
import io.dcloud.haichuang.adapter.ListenerCourseAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.ListenerCourseBean;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.ProjectFragmentPresenter.CourseActivityPresenter;
import io.dcloud.haichuang.util.OtherUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 听课记录
 */
public class MyCourseActivity extends BaseActivity implements Contract.BaseView {
    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.class_type)
    TextView classType;
    /**
     * Replaced by a new instance on every getDatas call, and onDestroy stops whichever one is
     * current.
     */
    private CourseActivityPresenter courseActivityPresenter;
    private Map<String, Object> parmsmap;
    /**
     * Kept as a field because getPopu reuses it as the header of the delete request.
     */
    private Map<String, Object> headmap;
    @BindView(R.id.img)
    ImageView img;
    /**
     * Body of the delete request, holding the record id from the last delete click, and read by
     * getPopu's confirm button.
     */
    private HashMap<String, Object> objectObjectHashMap;
    @BindView(R.id.shoucang)
    TextView shoucang;

    private String class_type;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private ListenerCourseAdapter listenerCourseAdapter;
    /**
     * The adapter is built over this exact instance, so clearing or appending here is what the
     * rows show after a notify or setNewData.
     */
    private List<ListenerCourseBean.DataBean.ListBean> list;
    /**
     * Parallel to list: onScuess builds entry i from record i, and the whole list is handed to the
     * player.
     */
    private ArrayList<HuodeVideoInfo> videoDatas;
    /**
     * Row index of the last item or delete click, and the confirm button removes the record at
     * this index.
     */
    private int positions;


    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_my_course;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("听课记录");
        shoucang.setText("暂无听课记录");
        img.setBackgroundResource(R.mipmap.tingkejilu);
    }

    @Override
    protected void initData() {
        // Both lists are created before the first request, so onScuess and the refresh task write
        // into existing lists.
        list = new ArrayList<>();
        videoDatas = new ArrayList<>();
        getDatas();
        recyclerView.setRefreshProgressStyle(17);
        recyclerView.setLoadingMoreProgressStyle(17);
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recyclerView.setFootViewText("加载中", "没有更多了~");
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The reload runs 2000 ms later on this thread's looper, and the recyclerView
                // check covers views that were unbound during that wait.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (list != null) {
                            // Both lists are emptied before the new request; otherwise onScuess
                            // would append the new records after the old rows and add each video a
                            // second time.
                            list.clear();
                            if (listenerCourseAdapter != null)
                                listenerCourseAdapter.notifyDataSetChanged();
                        }
                        if (videoDatas != null) {
                            videoDatas.clear();
                        }
                        getDatas();
                        // refreshComplete is called as soon as getDatas returns, not when its
                        // reply is handled.
                        if (recyclerView != null)
                            recyclerView.refreshComplete();
                    }
                }, 2000);

            }

            // Nothing more is loaded here, and onScuess marks the list complete with setNoMore
            // after each successful load.
            @Override
            public void onLoadMore() {


            }


        });
        // onScuess calls this adapter directly, so it has to be assigned before a reply is
        // handled.
        listenerCourseAdapter = new ListenerCourseAdapter(list, this);
        recyclerView.setAdapter(listenerCourseAdapter);

    }

    private void getDatas() {
        // Fresh maps are built on each call, and the request goes out only when both token and
        // class_type are stored, with cid as its single parameter.
        parmsmap = new HashMap<>();
        headmap = new HashMap<>();
        String cid = SharedPreferencesUtil.getInstance(this).getSP("cid");
        String token = SharedPreferencesUtil.getInstance(this).getSP("token");
        class_type = SharedPreferencesUtil.getInstance(this).getSP("class_type");
        headmap.put("Authorization", token);
        courseActivityPresenter = new CourseActivityPresenter(this);
        if (!TextUtils.isEmpty(token)) {
            if (!TextUtils.isEmpty(class_type)) {
                // If the views are already unbound, the method returns before touching them, which
                // also skips the layout manager call below.
                if (classType == null) {
                    return;
                }

                parmsmap.put("cid", cid);
                classType.setText(class_type);
                courseActivityPresenter.listenerCourse(parmsmap, headmap);
            }

        }
        // This runs even when no request was sent, so an empty list still gets a layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (courseActivityPresenter != null)
            courseActivityPresenter.stop();
    }

    @Override
    public void onFaile(String mess) {
    }

    @Override
    public void onScuess(Object result) {
        // img is nulled when the views are unbound, so a reply that arrives after that is dropped.
        if (img == null) {
            return;
        }
        if (result instanceof ListenerCourseBean) {
            ListenerCourseBean body = (ListenerCourseBean) result;
            ListenerCourseBean.DataBean data = body.getData();
            if (data != null) {
                int total = data.getTotal();
                // A nonzero total shows rows, and zero brings back the empty-state image and text,
                // for example after refreshing a history that is now empty.
                if (total != 0) {
                    img.setVisibility(View.GONE);
                    shoucang.setVisibility(View.GONE);

                    // Records are appended, not replaced, because the refresh task is what clears
                    // the old rows first.
                    list.addAll(data.getList());
                    listenerCourseAdapter.setNewData(list);
                    // The whole list is walked, so videoDatas mirrors it index for index: with 3
                    // records, entries 0 to 2 hold the name and url of records 0 to 2.
                    for (int i = 0; i < list.size(); i++) {
                        HuodeVideoInfo bean = new HuodeVideoInfo(list.get(i).getCord_name(), list.get(i).getCord_url());
                        videoDatas.add(bean);
                    }
                    recyclerView.setNoMore(true);
                    listenerCourseAdapter.setOnItemClickListener(new ListenerCourseAdapter.OnItemClickListener() {
                        @Override
                        public void OnItemClick(View view, int pos) {
                            positions = pos;
                            String cord_url = list.get(pos).getCord_url();
                            String cord_name = list.get(pos).getCord_name();
                            int cord_id = list.get(pos).getCord_id();
                            int cord_sid = list.get(pos).getCord_sid();
                            int cord_lecture_at = list.get(pos).getCord_lecture_at();


                            // The player starts only when OtherUtils.isFastClick() returns true,
                            // but positions has already been updated either way.
                            boolean fastClick = OtherUtils.isFastClick();
                            if (fastClick) {

                                Intent intent = new Intent(MyCourseActivity.this, SpeedPlayActivity.class);
                                intent.putExtra("videoId", cord_url);
                                intent.putExtra("videoTitle", cord_name);
                                intent.putExtra("tag", "1");
                                intent.putExtra("title", class_type);
                                // cid and sid go as strings while time goes as an int:
                                // cord_lecture_at 75 becomes 75000, and the product stays exact
                                // only for values up to 2147483.
                                intent.putExtra("cid", cord_id + "");
                                intent.putExtra("sid", cord_sid + "");
                                // The full video list goes along with the chosen videoId, so the
                                // player receives every record, not just the tapped one.
                                intent.putParcelableArrayListExtra("videoDatas", videoDatas);
                                intent.putExtra("time", cord_lecture_at * 1000);


                                startActivity(intent);

                            }
                        }

                        @Override
                        public void OndeleteClick(View view, int pos) {
                            positions = pos;
                            boolean fastClick = OtherUtils.isFastClick();
                            if (fastClick) {
                                int cord_id = list.get(pos).getCord_id();
                                // The id map is kept in a field because the request is sent only
                                // later, from the dialog's confirm button.
                                objectObjectHashMap = new HashMap<>();
                                objectObjectHashMap.put("id", cord_id);
                                getPopu();
                            }
                        }
                    });
                } else {
                    img.setVisibility(View.VISIBLE);
                    shoucang.setVisibility(View.VISIBLE);
                    shoucang.setText("暂无听课记录");
                }
            }
        } else if (result instanceof RegistBean) {
            // A RegistBean reply only shows its message, and the list is not reloaded.
            ToastUtil.showText(this, ((RegistBean) result).getMsg());
        }

    }

    /**
     * Builds and shows the delete confirm dialog, which acts on positions and objectObjectHashMap
     * as the last delete click left them.
     */
    public void getPopu() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.new_order, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setView(view);
        AlertDialog dialog = builder.create();

        Button konw = view.findViewById(R.id.konw);
        Button cancle = view.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        konw.setOnClickListener(v -> {
            // The row is removed locally before the delete request is sent, and neither a
            // RegistBean reply nor a failure puts it back.
            list.remove(positions);
            listenerCourseAdapter.setNewData(list);
            courseActivityPresenter.deletelisten(objectObjectHashMap, headmap);
            // Removing the last row brings back the empty-state views without a new request.
            if (list.size() == 0) {
                img.setVisibility(View.VISIBLE);
                shoucang.setVisibility(View.VISIBLE);
                shoucang.setText("暂无听课记录");
            }

            dialog.dismiss();


        });
        dialog.show();
        Window window = dialog.getWindow();
        // The background is cleared after show, so only the inflated layout's own background is
        // drawn.
        window.setBackgroundDrawableResource(android.R.color.transparent);

    }


    @OnClick({R.id.im_back, R.id.toolbar_right_test})
    public void onViewClicked(View view) {
        // toolbar_right_test is routed here too but has no branch, so only the back button acts.
        int id = view.getId();
        if (id == R.id.im_back) {
            finish();
        }
    }
}
