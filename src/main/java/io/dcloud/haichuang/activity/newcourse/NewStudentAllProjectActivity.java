/*
 * Shows the currently chosen project and its subjects, and records which subject or project the
 * user picks. initData reads the project JSON stored under Constants.stu, wraps it in a one-item
 * list and shows it through NewStuAllProAdapter. Tapping a subject runs setSelects, which stores
 * that subject and returns the list with result code 200. The other adapter tap opens
 * NewStuHaveBuyActivity with request code 1000, and a 201 reply rewrites the stored project, its
 * first subject and the JSON, then refreshes the adapter. All state moves through
 * SharedPreferences keys, which NewStuHaveBuyActivity also reads.
 */
package io.dcloud.haichuang.activity.newcourse;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.NewSubjectAdapter;
import io.dcloud.haichuang.adapter.newcourse.NewStuAllProAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.base.Constants;
import io.dcloud.haichuang.bean.NewProjectBean;
import io.dcloud.haichuang.bean.newcourse.NewCourseProlistBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.util.GsonUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewStudentAllProjectActivity extends BaseActivity implements Contract.BaseView {

    @BindView(R.id.dong)
    ImageView mDong;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private NewSubjectAdapter newBuyAdapter;
    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Only onScuess fills this list, appending to it without clearing, so repeated successes add
     * up.
     */
    private List<NewProjectBean.DataBean.TprojListBean> tagBeans;
    @BindView(R.id.img_net)
    ImageView imgNet;
    @BindView(R.id.text_one)
    TextView textOne;
    @BindView(R.id.text_two)
    TextView textTwo;
    @BindView(R.id.retry)
    TextView retry;
    @BindView(R.id.net_lin)
    LinearLayout netLin;
    /**
     * Holds the list from the latest setSelects call, which is also sent back as the result.
     */
    private List<NewCourseProlistBean.DataBean> taglist;
    private HashMap<String, Object> tokenHead;
    /**
     * Taken from the launching intent's "size" extra, defaulting to 0, and passed unchanged to
     * both adapters.
     */
    private int size;


    @Override
    protected void initView() {
        // Static handle to the most recently set-up instance of this screen.
        instance = this;
        tagBeans = new ArrayList<>();
        toolbarTitle.setText("全部科目");
        mDong = (ImageView) findViewById(R.id.dong);
        netLin.setVisibility(View.GONE);
    }

    /**
     * Builds one new entry per project in list, keeping the project name and only the subjects
     * named s. A project with no match goes back with its name only and no subject list. For
     * example, list [P{Math, English}] with s = "English" yields [P{English}] and stores English's
     * id under STUSELECT and "English" under "course". subject_list must not be null.
     */
    public List<NewCourseProlistBean.DataBean> setSelects(String s) {
        taglist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            List<NewCourseProlistBean.DataBean.SubjectListBean> subject_list = list.get(i).getSubject_list();
            String name = list.get(i).getName();
            list.get(i).getExam_at();
            NewCourseProlistBean.DataBean dataBean = new NewCourseProlistBean.DataBean();
            for (int j = 0; j < subject_list.size(); j++) {
                if (s.equals(subject_list.get(j).getS_name())) {
                    // A fresh one-item list is made per match, so if two subjects in one project
                    // share the name, the last one wins both here and in preferences.
                    List<NewCourseProlistBean.DataBean.SubjectListBean> listBean = new ArrayList<>();
                    listBean.add(subject_list.get(j));
                    dataBean.setSubject_list(listBean);
                    if (listBean.size() > 0) {
                        int s_id = listBean.get(0).getS_id();
                        String s_name = listBean.get(0).getS_name();
                        listBean.get(0).getS_pid();
                        SharedPreferencesUtil.getInstance(NewStudentAllProjectActivity.this).putSP(Constants.STUSELECT, s_id+"");
                        SharedPreferencesUtil.getInstance(NewStudentAllProjectActivity.this).putSP("course", s_name);
                    }
                }
            }
            // Adding before setName still works because the list holds the same object.
            taglist.add(dataBean);
            dataBean.setName(name);
        }
        Intent intent = getIntent();
//         把返回数据存入Intent
        intent.putExtra("result", (Serializable) taglist);
//        设置返回数据
        setResult(200, intent);
        // The activity finishes before the list is returned; the return value matters only to
        // direct callers.
        finish();
        return taglist;
    }

    @Override
    protected void initData() {
        size = getIntent().getIntExtra("size", 0);

        String stu = SharedPreferencesUtil.getInstance(this).getSP(Constants.stu);
        Log.e("tag", "initData: " + stu);
        GsonUtil gsonUtil = new GsonUtil();
        // The list always gets exactly one element, the parsed stored project, no matter what the
        // JSON holds.
        NewCourseProlistBean.DataBean dataBean = gsonUtil.toObj(stu, NewCourseProlistBean.DataBean.class);
        list = new ArrayList<NewCourseProlistBean.DataBean>();
        list.add(dataBean);

        if (list != null) {
            newStuAllProAdapter = new NewStuAllProAdapter(list, this, size);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(newStuAllProAdapter);
            // OnItemClick delivers a subject name to setSelects; OnItemClicks opens the
            // purchased-projects chooser.
            newStuAllProAdapter.setOnItemClickListener(new NewStuAllProAdapter.OnItemClickListener() {
                @Override
                public void OnItemClick(int position, String data) {
                    setSelects(data);
                }

                @Override
                public void OnItemClicks(int position, View view) {
                    Intent intent = new Intent(NewStudentAllProjectActivity.this, NewStuHaveBuyActivity.class);
                    // Request code 1000 is what onActivityResult checks to recognise this reply.
                    startActivityForResult(intent, 1000);
                }
            });
        }
    }

    public static NewStudentAllProjectActivity instance;

    private NewStuAllProAdapter newStuAllProAdapter;
    private List<NewCourseProlistBean.DataBean> list;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply to request 1000 with code 201 is handled; a cancelled or other result
        // leaves everything as it was.
        if (requestCode == 1000 && resultCode == 201) {
            List<NewCourseProlistBean.DataBean> listBean = (List<NewCourseProlistBean.DataBean>) data.getSerializableExtra("result");
            if (listBean != null && listBean.size() > 0) {
                // Replacing list means later subject taps in setSelects search the newly chosen
                // project.
                list = listBean;
                NewCourseProlistBean.DataBean results = listBean.get(0);
                List<NewCourseProlistBean.DataBean.SubjectListBean> subjectList = list.get(0).getSubject_list();
                String projName = list.get(0).getName();
                int projId = list.get(0).getId();
                list.get(0).getExam_at();
                // The project name is saved even when the project has no subjects, but the project
                // id and subject keys change only when at least one subject exists.
                SharedPreferencesUtil.getInstance(NewStudentAllProjectActivity.this).putSP(Constants.PROSELECTNAME, projName);
                if (subjectList != null && subjectList.size() > 0) {
                    String course = subjectList.get(0).getS_name();
                    int s_id = subjectList.get(0).getS_id();
                    subjectList.get(0).getS_pid();
                    // NewStuHaveBuyActivity compares this id with each project's id to pre-select
                    // it next time.
                    SharedPreferencesUtil.getInstance(NewStudentAllProjectActivity.this).putSP(Constants.STUSELECTPRO, projId+"");
                    SharedPreferencesUtil.getInstance(NewStudentAllProjectActivity.this).putSP(Constants.STUSELECT, s_id+"");
                    SharedPreferencesUtil.getInstance(NewStudentAllProjectActivity.this).putSP("course", course);
                }
                GsonUtil gsonUtil = new GsonUtil();
                // Saving the first project as JSON under Constants.stu means the next initData
                // shows this project.
                String result = gsonUtil.toJsonStr(results);
                SharedPreferencesUtil.getInstance(NewStudentAllProjectActivity.this).putSP(Constants.stu, result);
                newStuAllProAdapter.setData(listBean, 1);
            }
        }
    }


    @OnClick(R.id.im_back)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void onScuess(Object o) {

        // Handles only a NewProjectBean with err 0 and a non-null list; it appends to tagBeans and
        // then replaces the RecyclerView's adapter with a NewSubjectAdapter whose click handlers
        // do nothing.
        if (o instanceof NewProjectBean) {
            NewProjectBean bean = (NewProjectBean) o;
            if (bean.getErr() == 0) {
                NewProjectBean.DataBean dataBean = bean.getData();
                if (dataBean != null) {
                    List<NewProjectBean.DataBean.TprojListBean> tproj_list = dataBean.getTproj_list();
                    if (tproj_list != null) {
                        tagBeans.addAll(tproj_list);

                        NewSubjectAdapter adapter = new NewSubjectAdapter(tagBeans, this, size);
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                        mRecyclerView.setAdapter(adapter);

                        adapter.setOnItemClickListener(new NewSubjectAdapter.OnItemClickListener() {
                            @Override
                            public void OnItemClick(int position, String data) {

                            }

                            @Override
                            public void OnItemClicks(int position, View view) {

                            }
                        });
                    }


                }


            }
        }


    }

    /**
     * Failures are ignored here: no error panel is shown and the views stay as they were.
     */
    @Override
    public void onFaile(String message) {
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_buy;
    }

}
