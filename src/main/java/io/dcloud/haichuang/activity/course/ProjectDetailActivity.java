/*
 * Shows the list of subjects for one course and lets the user open one. initView puts the saved
 * token into the Authorization header map and reads the saved class type. initData then reads the
 * name and sid extras, shows the name and asks ProjectMyPresenter for the course detail. The
 * presenter answers through onScuess or onFaile. A CourseDetailBean with err 0 fills the
 * RecyclerView, whose item buttons open either the subject's resource list or its handouts, and
 * the presenter is stopped in onDestroy.
 */
package io.dcloud.haichuang.activity.course;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.jiangyi.JiangDownActivity;
import io.dcloud.haichuang.activity.jiangyi.NewJiangYiActivity;
import io.dcloud.haichuang.adapter.CourseDetailAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.CourseDetailBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.ProjectFragmentPresenter.ProjectMyPresenter;
import io.dcloud.haichuang.util.OtherUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectDetailActivity extends BaseActivity implements Contract.BaseView {
    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.index)
    TextView index;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Request headers for every presenter call from this screen; holds only the saved token under
     * "Authorization".
     */
    private Map<String, Object> headmap;

    private ProjectMyPresenter projectMyPresenter;
    private String names;
    /**
     * Saved class type, passed on to both screens that are opened from the list.
     */
    private String class_type;

    @Override
    protected void initView() {
        // initData sends headmap with its request, so it relies on this method having run first.
        headmap=new HashMap<>();
        String sp = SharedPreferencesUtil.getInstance(this).getSP("token");
        class_type = SharedPreferencesUtil.getInstance(this).getSP("class_type");
        headmap.put("Authorization",sp);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is only created in initData, so it is checked for null before stopping.
        if (projectMyPresenter!=null){
            projectMyPresenter.stop();
        }
    }

    @Override
    protected void initData() {
        String sp = SharedPreferencesUtil.getInstance(this).getSP("cid");
        Map<String, Object> hashMap=new HashMap<>();
        Intent intent = getIntent();
        names = intent.getStringExtra("name");
        // A missing sid extra is sent as 0.
        int sid = intent.getIntExtra("sid", 0);
        hashMap.put("c_id",sp);
        hashMap.put("s_id",sid);
        name.setText(names);
        toolbarTitle.setText(names);
        projectMyPresenter = new ProjectMyPresenter(this);
        // The answer comes back through onScuess or onFaile.
        projectMyPresenter.course(hashMap,headmap);
    }

    @Override
    public void onScuess(Object success) {
        // Any other result type, a non-zero err or a null date leaves the list as it was.
        if (success instanceof CourseDetailBean){
            CourseDetailBean courseDetailBean= (CourseDetailBean) success;
            int err = courseDetailBean.getErr();
            if (err==0){
                CourseDetailBean.DateBean date = courseDetailBean.getDate();
                if (date!=null){
                    List<CourseDetailBean.DateBean.ListBean> list = date.getList();

                    // A new adapter and layout manager are set on each successful response,
                    // replacing any list shown before.
                    CourseDetailAdapter courseDetailAdapter = new CourseDetailAdapter(1, list);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    recyclerView.setAdapter(courseDetailAdapter);
                    courseDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // Reads from the list captured with this adapter, so position matches
                            // the row that was tapped.
                            int s_id = list.get(position).getS_id();
                            String s_name = list.get(position).getS_name();
                            int s_year = list.get(position).getS_year();
                            // Taps that OtherUtils.isFastClick rejects are ignored.
                            if (OtherUtils.isFastClick()) {
                                switch (view.getId()) {
                                    case R.id.go_study:
                                        Intent intent = new Intent(ProjectDetailActivity.this, ProjectItemActivity.class);
                                        // sid goes as an int here because ProjectItemActivity
                                        // reads it with getIntExtra.
                                        intent.putExtra("sid", s_id);
                                        // The title is the year, a space, then the name: for
                                        // s_year 3 and s_name "Intro" it is "3 Intro".
                                        intent.putExtra("name", s_year + " " + s_name);
                                        intent.putExtra("class_type", class_type);
                                        startActivity(intent);
                                        break;
                                    case R.id.xia:
                                        Intent intent_y = new Intent(ProjectDetailActivity.this, NewJiangYiActivity.class);
                                        // Here sid is sent as a String, unlike the int sent for
                                        // go_study, and the class type travels under the key
                                        // "name".
                                        intent_y.putExtra("sid", s_id+"");
                                        intent_y.putExtra("videoTitle", s_year + " " + s_name+"");
                                        intent_y.putExtra("name",class_type);
                                        startActivity(intent_y);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    });
                }
            }
        }

    }

    /**
     * Failures are ignored, and the screen keeps whatever it last showed.
     */
    @Override
    public void onFaile(String fail) {

    }


    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_project_detail;
    }

    @OnClick({R.id.im_back, R.id.toolbar_right_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.toolbar_right_test:
                // Opens the download screen with no extras.
                startActivity(new Intent(this, JiangDownActivity.class));
                break;
        }
    }
}
