/*
 * Loads the user's teachers and shows them in one of three states. getData sends the stored token
 * as the Authorization header through a new MyTeacherPresenter and opens the loading dialog. The
 * callbacks close that dialog and then choose a state. A non-empty list fills NewTeacherAdapter;
 * an empty list shows the netLin panel with an empty-state picture; an error shows the same panel
 * with a retry button. Retry calls getData again, so the three states can alternate for as long as
 * the screen is open.
 */
package io.dcloud.haichuang.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.newmine.NewTeacherAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.MyTeacherBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.MyPresenter.MyTeacherPresenter;
import io.dcloud.haichuang.util.NetUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的老师: the student's teachers (blem/t_list) with their phone, QQ and WeChat, each of which
 * NewTeacherAdapter copies to the clipboard ("复制成功"). Opened by "问老师" in an exercise.
 */
public class MyTeacherActivity extends BaseActivity implements Contract.BaseView {

    private RecyclerView recyclerView;
    private NewTeacherAdapter adapter;
    /**
     * netLin is one panel used for both the empty state and the error state; imgNet, textOne,
     * textTwo and retry are filled differently for each.
     */
    private LinearLayout netLin;
    private ImageView imgNet;
    private TextView textOne;
    private TextView textTwo;
    private TextView retry;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_my_teacher;
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        netLin = findViewById(R.id.net_lin);
        imgNet = findViewById(R.id.img_net);
        textOne = findViewById(R.id.text_one);
        textTwo = findViewById(R.id.text_two);
        retry = findViewById(R.id.retry);
        ((TextView) findViewById(R.id.toolbar_title)).setText("我的老师");
        findViewById(R.id.im_back).setOnClickListener(v -> finish());
        retry.setOnClickListener(v -> getData());
        // The adapter starts empty in initView, so the list exists before any reply; a successful
        // reply then fills it through setData.
        adapter = new NewTeacherAdapter(this, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        Map<String, Object> head = new HashMap<>();
        head.put("Authorization", SharedPreferencesUtil.getInstance(this).getSP("token"));
        showLoading();
        // Each call builds its own presenter, so a retry does not reuse the earlier one.
        new MyTeacherPresenter(this).postCode(head);
    }

    @Override
    public void onScuess(Object data) {
        dismissLoading();
        if (!(data instanceof MyTeacherBean)) {
            return;
        }
        MyTeacherBean bean = (MyTeacherBean) data;
        // A server error goes to onFaile with an empty message, so it looks the same as a failed
        // request and the text is not shown.
        if (bean.getErr() != 0) {
            onFaile("");
        } else if (bean.getList() == null || bean.getList().isEmpty()) {
            imgNet.setBackgroundResource(R.mipmap.wushou);
            textOne.setText("暂时没有老师信息");
            textTwo.setVisibility(View.GONE);
            retry.setVisibility(View.GONE);
            netLin.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            adapter.setData(bean.getList());
            netLin.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFaile(String msg) {
        dismissLoading();
        // Connectivity is checked when the failure arrives. Offline shows the network picture and
        // text; otherwise the load-failure picture is shown.
        if (!NetUtil.isNetworkAvailable(this)) {
            imgNet.setBackgroundResource(R.mipmap.net);
            textOne.setText("您的网络好像出现了点问题");
            textTwo.setText("点击按钮再试一下吧!");
        } else {
            imgNet.setBackgroundResource(R.mipmap.load_fail);
            textOne.setText("数据加载失败");
            textTwo.setText("请点击重试");
        }
        // These are shown again because the empty state may have hidden them on an earlier reply.
        textTwo.setVisibility(View.VISIBLE);
        retry.setVisibility(View.VISIBLE);
        netLin.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }
}
