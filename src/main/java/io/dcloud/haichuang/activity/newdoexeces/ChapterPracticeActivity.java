/*
 * Lets the user choose question types in a chapter and start practising. getData sends the token
 * and the "new_sid" subject from preferences with the chapter id through NewChapterPresenter. A
 * successful reply puts an "all" entry with id -1 before the server's types and shows them in a
 * three-column grid through NewTypeAdapter. The start button gathers the adapter's selected ids
 * into s_type and opens NewDoExActivity with the chapter and fixed mode extras. typeAdapter stays
 * null until the first successful reply, so start does nothing before that.
 */
package io.dcloud.haichuang.activity.newdoexeces;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.NewTypeAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.NewChapterBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewQuestionPresenter.NewChapterPresenter;
import io.dcloud.haichuang.util.NetUtil;
import io.dcloud.haichuang.util.OtherUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 章节练习: loads the question types of a chapter ("n_id", title "n_name"), lets the user pick
 * 全部 or some types (NewTypeAdapter) and starts the exercise in NewDoExActivity. "is_do" comes
 * with the 继续做题 card and is passed on, so the exercise resumes.
 */
public class ChapterPracticeActivity extends BaseActivity implements Contract.BaseView {

    private int n_id;
    private int is_do;
    private RecyclerView recyclerView;
    private LinearLayout netLin;
    private ImageView imgNet;
    private TextView textOne;
    private TextView textTwo;
    private NewTypeAdapter typeAdapter;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_chapter_practice;
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        netLin = findViewById(R.id.net_lin);
        imgNet = findViewById(R.id.img_net);
        textOne = findViewById(R.id.text_one);
        textTwo = findViewById(R.id.text_two);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        findViewById(R.id.im_back).setOnClickListener(v -> finish());
        findViewById(R.id.retry).setOnClickListener(v -> getData());
        findViewById(R.id.start).setOnClickListener(v -> start());
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Both ids default to 0 when the extras are missing.
        n_id = intent.getIntExtra("n_id", 0);
        is_do = intent.getIntExtra("is_do", 0);
        ((TextView) findViewById(R.id.toolbar_title)).setText(intent.getStringExtra("n_name"));
        getData();
    }

    private void getData() {
        Map<String, Object> head = new HashMap<>();
        head.put("Authorization", SharedPreferencesUtil.getInstance(this).getSP("token"));
        Map<String, Object> map = new HashMap<>();
        map.put("n_id", n_id);
        // "new_sid" is the subject that NewAllProjectActivity.saveSubject stores.
        map.put("sid", SharedPreferencesUtil.getInstance(this).getSP("new_sid"));
        showLoading();
        new NewChapterPresenter(this).getData(head, map);
    }

    /** s_type is the JSON list of the chosen type ids; 全部 is [-1]. */
    private void start() {
        // Start is ignored when no reply has built the adapter yet, and also when
        // OtherUtils.isFastClick() returns false.
        if (typeAdapter == null || !OtherUtils.isFastClick()) {
            return;
        }
        List<Integer> ids = new ArrayList<>();
        // The ids come in the order getSelect returns them, and may include -1 for the "all"
        // entry.
        for (NewChapterBean.DataBean bean : typeAdapter.getSelect()) {
            ids.add(bean.getId());
        }
        Intent intent = new Intent(this, NewDoExActivity.class);
        intent.putExtra("t_dotype", 1);
        intent.putExtra("type", 2);
        intent.putExtra("n_id", n_id);
        intent.putExtra("is_do", is_do);
        intent.putExtra("tag", 2);
        intent.putExtra("style", 1);
        // List.toString gives "[3, 5]", and removing the spaces gives "[3,5]"; "all" alone becomes
        // "[-1]".
        intent.putExtra("s_type", ids.toString().replace(" ", ""));
        startActivity(intent);
    }

    @Override
    public void onScuess(Object data) {
        dismissLoading();
        if (!(data instanceof NewChapterBean)) {
            return;
        }
        NewChapterBean bean = (NewChapterBean) data;
        // An error code or missing data shows the failure panel, and typeAdapter is left
        // unchanged.
        if (bean.getErr() != 0 || bean.getData() == null) {
            onFaile("");
            return;
        }
        List<NewChapterBean.DataBean> list = new ArrayList<>();
        // The synthetic entry is always first, so index 0 in the grid is "all" and the server's
        // types follow from index 1.
        NewChapterBean.DataBean all = new NewChapterBean.DataBean();
        all.setId(-1);
        all.setName("全部");
        list.add(all);
        list.addAll(bean.getData());
        // Every successful reply replaces the adapter, so a retry also clears any earlier
        // selection.
        typeAdapter = new NewTypeAdapter(this, list);
        recyclerView.setAdapter(typeAdapter);
        netLin.setVisibility(View.GONE);
        findViewById(R.id.content).setVisibility(View.VISIBLE);
    }

    @Override
    public void onFaile(String msg) {
        dismissLoading();
        if (!NetUtil.isNetworkAvailable(this)) {
            imgNet.setBackgroundResource(R.mipmap.net);
            textOne.setText("您的网络好像出现了点问题");
            textTwo.setText("点击按钮再试一下吧!");
        } else {
            imgNet.setBackgroundResource(R.mipmap.load_fail);
            textOne.setText("数据加载失败");
            textTwo.setText("请点击重试");
        }
        // The content area and the panel are swapped, so only one of them is visible at a time.
        netLin.setVisibility(View.VISIBLE);
        findViewById(R.id.content).setVisibility(View.GONE);
    }
}
