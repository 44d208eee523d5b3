/*
 * Shows the user's exercise history as a list and links each entry to redoing it or viewing its
 * answers. initData reads the stored cid and token, and BankAddPresenter sends them as the
 * exam-list request, reporting back through onScuess or onFaile. onScuess fills the RecyclerView
 * only when the reply reports a positive total, and then hides the empty-state picture and text
 * that initView prepared. Each row's child buttons open GoOnExerciseActivity or
 * CheckParsingActivity with that row's ids. The presenter is stopped in onDestroy.
 */
package io.dcloud.haichuang.activity.course;

import android.content.Intent;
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
import io.dcloud.haichuang.activity.bank.CheckParsingActivity;
import io.dcloud.haichuang.activity.bank.GoOnExerciseActivity;
import io.dcloud.haichuang.adapter.ExanListAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.ExamListBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.QuestionPresenter.BankAddPresenter;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 做题记录
 */
public class ExerciseRecodeActivity extends BaseActivity implements Contract.BaseView {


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
    /**
     * Null until initData runs, which is why onDestroy checks it before calling stop.
     */
    private BankAddPresenter bankAddPresenter;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_exercise_recode;
    }

    @Override
    protected void initView() {
        // The empty-state text and image are set up front, and onScuess hides them only when a
        // reply has a positive total.
        toolbarTitle.setText("做题记录");
        shoucang.setText("暂无做题记录");
        img.setBackgroundResource(R.mipmap.ztjl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bankAddPresenter != null) {
            bankAddPresenter.stop();
        }
    }

    @Override
    protected void initData() {
        // The stored token goes as the Authorization header and the cid as the only body
        // parameter, and neither is checked for emptiness before sending.
        Map<String, Object> datas = new HashMap<>();
        Map<String, Object> headdatas = new HashMap<>();
        String cid = SharedPreferencesUtil.getInstance(this).getSP("cid");
        String Authorization = SharedPreferencesUtil.getInstance(this).getSP("token");
        headdatas.put("Authorization", Authorization);
        datas.put("cid", cid);
        bankAddPresenter = new BankAddPresenter(this);
        bankAddPresenter.examlist(datas, headdatas);
    }

    /**
     * Failures are dropped: the list stays as it was and no message is shown.
     */
    @Override
    public void onFaile(String mess) {
    }


    @Override
    public void onScuess(Object result) {
        // Results of any other type are ignored, as is a reply with null data or a total of zero
        // or less, which leaves the empty-state views untouched.
        if (result instanceof ExamListBean) {
            ExamListBean body = (ExamListBean) result;
            ExamListBean.DataBean data = body.getData();
            if (data != null) {

                List<ExamListBean.DataBean.ListBean> list = data.getList();
                int total = data.getTotal();
                if (total > 0) {
                    img.setVisibility(View.GONE);
                    shoucang.setVisibility(View.GONE);
                    // The adapter and layout manager are built per reply, and the listener below
                    // captures this same list, so a tapped position indexes the row that was
                    // drawn.
                    ExanListAdapter anListAdapter = new ExanListAdapter(1, list);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    recyclerView.setAdapter(anListAdapter);
                    anListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // All three values are read before the view id is checked, so a click
                            // on any other child view still reads the row but starts nothing.
                            int exam_sid = list.get(position).getExam_sid();
                            int exam_nid = list.get(position).getExam_nid();
                            String exam_name = list.get(position).getExam_name();


                            switch (view.getId()) {
                                case R.id.redo:

                                    Intent intent = new Intent(ExerciseRecodeActivity.this, GoOnExerciseActivity.class);
                                    // The ids go as strings here but as ints in the parsing
                                    // branch, so each target must read them with the matching
                                    // getter; exam_sid 12 reaches GoOnExerciseActivity as "12" and
                                    // CheckParsingActivity as the int 12.
                                    intent.putExtra("s_id", exam_sid + "");
                                    intent.putExtra("n_id", exam_nid + "");
                                    intent.putExtra("title", exam_name);
                                    startActivity(intent);
                                    break;
                                case R.id.parsing:
                                    Intent intent1 = new Intent(ExerciseRecodeActivity.this, CheckParsingActivity.class);
                                    // Unlike the redo branch, no title extra is sent here.
                                    intent1.putExtra("s_id", exam_sid);
                                    intent1.putExtra("n_id", exam_nid);

                                    startActivity(intent1);
                                    break;

                            }
                        }
                    });
                }
            }
        }
    }

    @OnClick({R.id.im_back, R.id.toolbar_title})
    public void onViewClicked(View view) {
        // The title view is routed here too but has no branch, so tapping it does nothing.
        if (view.getId() == R.id.im_back) {
            finish();
        }
    }
}
