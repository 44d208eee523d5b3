/*
 * Lists the projects passed in "data" with their subjects through NewSubjectAdapter, without
 * sending any request. Tapping a subject calls select, which finds the matching project, stores
 * the subject through saveSubject, returns 200 and closes the screen. The project-switch action
 * opens NewHaveBuyActivity with request code 1000. A 201 reply carrying a non-empty "result" list
 * replaces list, refreshes the adapter and sets 200 in advance, so the caller sees a change even
 * if the user then just goes back. onScuess and onFaile exist only to satisfy Contract.BaseView.
 */
package io.dcloud.haichuang.activity.newdoexeces;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.NewSubjectAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.NewProjectBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部科目 of the question bank: the current project ("data") with its subjects; picking one makes
 * it the bank's subject and returns 200 to TopicFragment. With more than one project ("size")
 * 切换项目 opens NewHaveBuyActivity.
 */
public class NewAllProjectActivity extends BaseActivity implements Contract.BaseView {

    private List<NewProjectBean.DataBean.TprojListBean> list;
    private NewSubjectAdapter adapter;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_buy;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("全部科目");
        findViewById(R.id.im_back).setOnClickListener(v -> finish());
        // The panel is hidden from the start because this screen has nothing to load.
        findViewById(R.id.net_lin).setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        int size = getIntent().getIntExtra("size", 0);
        // The extra is cast without checks. A missing extra becomes an empty list, so the adapter
        // and select never get null.
        list = (List<NewProjectBean.DataBean.TprojListBean>) getIntent().getSerializableExtra("data");
        if (list == null) {
            list = new ArrayList<>();
        }
        adapter = new NewSubjectAdapter(list, this, size);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new NewSubjectAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position, String name) {
                select(position, name);
            }

            @Override
            public void OnItemClicks(int position, View v) {
                startActivityForResult(new Intent(NewAllProjectActivity.this, NewHaveBuyActivity.class), 1000);
            }
        });
    }

    /** Stores the subject at index position named name as the bank's subject and goes back. */
    private void select(int position, String name) {
        // The first project that has an index position whose name equals name wins. For example,
        // position 1 named "B" skips a project with one subject and matches a project whose second
        // subject is "B". If nothing matches, nothing is stored and the screen stays open.
        for (NewProjectBean.DataBean.TprojListBean project : list) {
            List<NewProjectBean.DataBean.TprojListBean.SubjectListBean> subjects = project.getSubject_list();
            if (subjects != null && position < subjects.size() && name.equals(subjects.get(position).getS_name())) {
                saveSubject(this, project, subjects.get(position));
                setResult(200, getIntent());
                finish();
                return;
            }
        }
    }

    /** The preferences TopicFragment and NewDoExActivity read the current subject from. */
    static void saveSubject(BaseActivity activity, NewProjectBean.DataBean.TprojListBean project,
                            NewProjectBean.DataBean.TprojListBean.SubjectListBean subject) {
        // Values that are concatenated with "" are stored as the text "null" when they are null,
        // while exam_at is stored as returned.
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(activity);
        sp.putSP("new_sid", subject.getS_id() + "");
        sp.putSP("new_pid", subject.getS_pid() + "");
        sp.putSP("new_name", subject.getS_name() + "");
        sp.putSP("new_class_type", project.getName() + "");
        sp.putSP("exam_at", project.getExam_at());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // NewHaveBuyActivity has already stored the picked subject; show its project here.
        if (requestCode == 1000 && resultCode == 201 && data != null) {
            List<NewProjectBean.DataBean.TprojListBean> result =
                    (List<NewProjectBean.DataBean.TprojListBean>) data.getSerializableExtra("result");
            if (result != null && result.size() > 0) {
                list = result;
                // The adapter is reloaded with the new list and 0 as its second argument, in place
                // of the size passed at creation.
                adapter.setData(list, 0);
                setResult(200, getIntent());
            }
        }
    }

    /** This screen sends no request of its own; NewHaveBuyActivity loads the projects. */
    @Override
    public void onScuess(Object o) {
    }

    @Override
    public void onFaile(String message) {
    }
}
