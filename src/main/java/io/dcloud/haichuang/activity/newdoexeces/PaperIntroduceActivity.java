/*
 * Shows how many questions of each type a paper has and starts the paper. initData reads the paper
 * id and type from the launching intent, sets both titles and calls getData, which requests the
 * breakdown for that n_id through NewBankIntrucesPresenter. onScuess fills the list and shows the
 * content; onFaile hides it behind a retry panel that calls getData again. The start button opens
 * the same paper in NewDoExActivity whether or not the breakdown has loaded.
 */
package io.dcloud.haichuang.activity.newdoexeces;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.NewIntrduceAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.IntroduceBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewQuestionPresenter.NewBankIntrucesPresenter;
import io.dcloud.haichuang.util.NetUtil;
import io.dcloud.haichuang.util.OtherUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 试卷介绍 (from PreviousPastActivity: "n_id", "type", "typename", "name"): the number of questions
 * of each type (t_type_num, NewIntrduceAdapter) and 开始做题, which opens the paper in
 * NewDoExActivity.
 */
public class PaperIntroduceActivity extends BaseActivity implements Contract.BaseView {

    /**
     * Paper id from the intent; 0 when the extra is absent, and the request then goes out with
     * n_id 0.
     */
    private int n_id;
    /**
     * Only passed on to NewDoExActivity; this screen does not otherwise read it.
     */
    private int type;
    private RecyclerView recyclerView;
    private LinearLayout netLin;
    private ImageView imgNet;
    private TextView textOne;
    private TextView textTwo;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_paper_introduce;
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        netLin = findViewById(R.id.net_lin);
        imgNet = findViewById(R.id.img_net);
        textOne = findViewById(R.id.text_one);
        textTwo = findViewById(R.id.text_two);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.im_back).setOnClickListener(v -> finish());
        findViewById(R.id.retry).setOnClickListener(v -> getData());
        findViewById(R.id.start).setOnClickListener(v -> start());
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        n_id = intent.getIntExtra("n_id", 0);
        type = intent.getIntExtra("type", 0);
        ((TextView) findViewById(R.id.toolbar_title)).setText(intent.getStringExtra("typename"));
        ((TextView) findViewById(R.id.paper_name)).setText(intent.getStringExtra("name"));
        getData();
    }

    private void getData() {
        Map<String, Object> head = new HashMap<>();
        head.put("Authorization", SharedPreferencesUtil.getInstance(this).getSP("token"));
        Map<String, Object> map = new HashMap<>();
        map.put("n_id", n_id);
        showLoading();
        new NewBankIntrucesPresenter(this).getData(head, map);
    }

    private void start() {
        // start proceeds only when OtherUtils.isFastClick returns true; otherwise the tap is
        // ignored.
        if (!OtherUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(this, NewDoExActivity.class);
        // The paper id is sent as both tq_id and n_id; t_dotype 1, tag 3, style 1 and s_type
        // "[-1]" are fixed values this screen always sends.
        intent.putExtra("t_dotype", 1);
        intent.putExtra("type", type);
        intent.putExtra("tq_id", n_id);
        intent.putExtra("n_id", n_id);
        intent.putExtra("tag", 3);
        intent.putExtra("style", 1);
        intent.putExtra("s_type", "[-1]");
        startActivity(intent);
    }

    @Override
    public void onScuess(Object data) {
        dismissLoading();
        if (!(data instanceof IntroduceBean)) {
            return;
        }
        IntroduceBean bean = (IntroduceBean) data;
        if (bean.getErr() != 0 || bean.getData() == null) {
            onFaile("");
            return;
        }
        IntroduceBean.DataBean data1 = bean.getData();
        // A missing type list is shown as an empty list rather than treated as a failure.
        recyclerView.setAdapter(new NewIntrduceAdapter(this, data1.getTq_type_list() != null
                ? data1.getTq_type_list() : new ArrayList<>()));
        netLin.setVisibility(View.GONE);
        // The content container and the error panel are toggled opposite each other; onFaile does
        // the reverse.
        findViewById(R.id.content).setVisibility(View.VISIBLE);
    }

    @Override
    public void onFaile(String msg) {
        dismissLoading();
        // The connectivity check only chooses the picture and messages; both branches end with the
        // retry panel shown and the content hidden.
        if (!NetUtil.isNetworkAvailable(this)) {
            imgNet.setBackgroundResource(R.mipmap.net);
            textOne.setText("您的网络好像出现了点问题");
            textTwo.setText("点击按钮再试一下吧!");
        } else {
            imgNet.setBackgroundResource(R.mipmap.load_fail);
            textOne.setText("数据加载失败");
            textTwo.setText("请点击重试");
        }
        netLin.setVisibility(View.VISIBLE);
        findViewById(R.id.content).setVisibility(View.GONE);
    }
}
