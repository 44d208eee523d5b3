/*
 * Lists the exams that hold wrongly answered questions for the stored cid, and lets the user redo
 * one or read its explanations. Each onResume posts an examlist request through a new
 * BankAddPresenter, using the cid and token from SharedPreferences, so the list reloads whenever
 * the screen returns. onScuess then either fills the RecyclerView with an ErrorListAdapter or
 * shows the empty-state image and text. Child clicks on a row open DoExerciseActivity or
 * CheckErrorParsingActivity for that row's exam.
 */
package io.dcloud.haichuang.activity.bank;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.ErrorListAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.ExamListBean;
import io.dcloud.haichuang.bean.ExamWrongBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.QuestionPresenter.BankAddPresenter;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WrongQuestionActivity extends BaseActivity implements Contract.BaseView {

    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.index)
    TextView index;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.shoucang)
    TextView shoucang;
    private BankAddPresenter bankAddPresenter;
    private int page = 1;


    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_wrong_question;
    }

    @Override
    protected void initView() {
        // Sets the toolbar title and the empty-state content; onScuess later decides whether they
        // are visible.
        toolbarTitle.setText("错题练习");
        img.setBackgroundResource(R.mipmap.noti);
        shoucang.setText("暂无错题记录");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onResume replaces bankAddPresenter each time, so this stops the one created by the
        // latest resume.
        if (bankAddPresenter != null) {
            bankAddPresenter.stop();
        }

    }



    @Override
    protected void initData() {
        getIntent().getIntExtra("sid", 0);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The body carries only cid and the header map only the Authorization token.
        Map<String, Object> stringObjectMap = new HashMap<>();
        Map<String, Object> stringObjectMap1 = new HashMap<>();
        String cid = SharedPreferencesUtil.getInstance(this).getSP("cid");
        String token = SharedPreferencesUtil.getInstance(this).getSP("token");
        stringObjectMap1.put("Authorization", token);
        stringObjectMap.put("cid", cid);
        // A fresh presenter and request on every resume mean that returning from a redo refreshes
        // the list.
        bankAddPresenter = new BankAddPresenter(this);
        bankAddPresenter.examlist(stringObjectMap, stringObjectMap1);
    }


    @OnClick(R.id.im_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onScuess(Object t) {
        if (t instanceof ExamWrongBean) {
            ExamWrongBean examWrongBean = (ExamWrongBean) t;
        } else if (t instanceof ExamListBean) {
            // 加载错题练习列表
            if (img == null) {
                return;
            }
            ExamListBean examListBean = (ExamListBean) t;
            ExamListBean.DataBean data = examListBean.getData();
            // A reply with no data leaves the screen as it was.
            if (data != null) {
                int total = data.getTotal();
                // With a total of zero, the empty-state image and text are shown and the adapter
                // is removed.
                if (total > 0) {
                    img.setVisibility(View.GONE);
                    shoucang.setVisibility(View.GONE);
                    List<ExamListBean.DataBean.ListBean> list = data.getList();
                    // Each reply sets a new adapter and layout manager. The listener reads from
                    // the list captured here, so position indexes the rows this adapter shows.
                    ErrorListAdapter errorListAdapter = new ErrorListAdapter(1, list);
                    recyclerView.setLayoutManager(new LinearLayoutManager(WrongQuestionActivity.this));
                    recyclerView.setAdapter(errorListAdapter);
                    errorListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            int s_id = list.get(position).getExam_sid();
                            int n_id = list.get(position).getExam_nid();
                            String title = list.get(position).getExam_name();
                            switch (view.getId()) {
                                case R.id.redo://本条重做
                                    Intent intent = new Intent(WrongQuestionActivity.this, DoExerciseActivity.class);
                                    // Here s_id and n_id go out as strings, while the parsing
                                    // branch below sends them as ints. The two target screens get
                                    // different extra types for the same keys.
                                    intent.putExtra("s_id", "" + s_id);
                                    intent.putExtra("n_id", "" + n_id);
                                    intent.putExtra("title", title);
                                    intent.putExtra("num", 0);
                                    startActivity(intent);
                                    break;
                                case R.id.parsing:
                                    Intent intent1 = new Intent(WrongQuestionActivity.this, CheckErrorParsingActivity.class);
                                    intent1.putExtra("s_id", s_id);
                                    intent1.putExtra("n_id", n_id);
                                    startActivity(intent1);
                                    break;
                            }
                        }
                    });
                } else {
                    // With a total of zero the adapter is removed, so rows from an earlier reply
                    // no longer show.
                    img.setVisibility(View.VISIBLE);
                    shoucang.setVisibility(View.VISIBLE);
                    recyclerView.setAdapter(null);
                }
            }
        }
    }

    @Override
    public void onFaile(String error) {
        Log.e("tag", "onFaile: " + error);
    }
}
