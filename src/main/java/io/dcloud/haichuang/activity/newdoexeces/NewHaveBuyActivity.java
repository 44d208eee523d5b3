/*
 * Loads the student's projects with their subjects, lists them and, when a subject is tapped,
 * saves it as the current subject and returns its project to the caller. getData sends the
 * token-authenticated request through NewBankQuestionPresenter. The reply arrives in onScuess,
 * which fills projects and builds the adapter, or in onFaile, which swaps the list for an error
 * panel whose retry button calls getData again. select depends on projects already being set,
 * which holds because onScuess assigns it before it creates the adapter that calls select.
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
import io.dcloud.haichuang.adapter.NewBuyAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.NewProjectBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewQuestionPresenter.NewBankQuestionPresenter;
import io.dcloud.haichuang.util.NetUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已购题库项目: every project of the student (t_first) with its subjects (NewBuyAdapter); the
 * picked subject becomes the bank's subject and its project goes back to NewAllProjectActivity
 * (result 201, "result").
 */
public class NewHaveBuyActivity extends BaseActivity implements Contract.BaseView {

    private RecyclerView recyclerView;
    private LinearLayout netLin;
    private ImageView imgNet;
    private TextView textOne;
    private TextView textTwo;
    /**
     * Set only by a successful load, before the adapter that calls select is created, so select
     * never sees it null.
     */
    private List<NewProjectBean.DataBean.TprojListBean> projects;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_new_have_buy;
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        netLin = findViewById(R.id.net_lin);
        imgNet = findViewById(R.id.img_net);
        textOne = findViewById(R.id.text_one);
        textTwo = findViewById(R.id.text_two);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((TextView) findViewById(R.id.toolbar_title)).setText("已购题库项目");
        findViewById(R.id.im_back).setOnClickListener(v -> finish());
        findViewById(R.id.retry).setOnClickListener(v -> getData());
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        Map<String, Object> tokenHead = new HashMap<>();
        // The stored token is sent unchanged as the Authorization header.
        tokenHead.put("Authorization", SharedPreferencesUtil.getInstance(this).getSP("token"));
        showLoading();
        new NewBankQuestionPresenter(this).getFirst(tokenHead);
    }

    /** The adapter reports the subject's index and name; the first project holding it wins. */
    private void select(int position, String name) {
        for (NewProjectBean.DataBean.TprojListBean project : projects) {
            List<NewProjectBean.DataBean.TprojListBean.SubjectListBean> subjects = project.getSubject_list();
            // Both the index and the name must match within one project. Example: with projects
            // holding subjects [A, B] and [C, D], a tap reporting (1, "D") skips the first project
            // because its subject 1 is B, and picks the second.
            if (subjects != null && position < subjects.size() && name.equals(subjects.get(position).getS_name())) {
                NewAllProjectActivity.saveSubject(this, project, subjects.get(position));
                List<NewProjectBean.DataBean.TprojListBean> result = new ArrayList<>();
                result.add(project);
                // The launching intent is reused as the result, so its extras go back along with
                // "result". The list holds one project and is put as Serializable, so the project
                // bean has to be serializable for the result to be delivered.
                Intent intent = getIntent();
                intent.putExtra("result", (Serializable) result);
                setResult(201, intent);
                finish();
                return;
            }
        }
    }

    @Override
    public void onScuess(Object o) {
        dismissLoading();
        // Replies of any other type are ignored; the loading dialog is already dismissed and the
        // screen stays as it was.
        if (!(o instanceof NewProjectBean)) {
            return;
        }
        NewProjectBean bean = (NewProjectBean) o;
        // A nonzero err, missing data or a missing project list all show the same load-failure
        // panel as a network error, by way of onFaile.
        if (bean.getErr() != 0 || bean.getData() == null || bean.getData().getTproj_list() == null) {
            onFaile("");
            return;
        }
        projects = bean.getData().getTproj_list();
        NewBuyAdapter adapter = new NewBuyAdapter(projects, this);
        adapter.setOnItemClickListener(this::select);
        recyclerView.setAdapter(adapter);
        netLin.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFaile(String message) {
        dismissLoading();
        // The connectivity check only chooses the picture and the two messages; in both cases the
        // retry panel replaces the list.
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
        recyclerView.setVisibility(View.GONE);
    }
}
