/*
 * Shows the signed-in user's course list and a time value on the "我的课程" screen. initData reads the
 * stored cid and token and asks ProjectMyPresenter for the course list and the time, and getData
 * asks for the time again on every onResume. Both answers come back through onScuess, which
 * branches on the result's type: a CourseBean fills the RecyclerView or ends the session, and a
 * CourseTimeBean fills the time TextView. The presenter is shared by these calls and is stopped in
 * onDestroyView and onDestroy.
 */
package io.dcloud.haichuang.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.course.MyCourseActivity;
import io.dcloud.haichuang.activity.course.ProjectDetailActivity;
import io.dcloud.haichuang.activity.course.RecodeActivity;
import io.dcloud.haichuang.activity.login.LoginActivity;
import io.dcloud.haichuang.activity.video.DownloadListActivity;
import io.dcloud.haichuang.adapter.MyCourseAdapter;
import io.dcloud.haichuang.base.BaseFragment;
import io.dcloud.haichuang.bean.CourseBean;
import io.dcloud.haichuang.bean.CourseTimeBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.ProjectFragmentPresenter.ProjectMyPresenter;
import io.dcloud.haichuang.push.TagAliasOperatorHelper;
import io.dcloud.haichuang.util.DateUtil;
import io.dcloud.haichuang.util.FileUtil;
import io.dcloud.haichuang.util.LogUtils;
import io.dcloud.haichuang.util.OtherUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectFragment extends BaseFragment implements Contract.BaseView {
    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.li_listener)
    LinearLayout liListener;
    @BindView(R.id.li_recode)
    LinearLayout liRecode;
    @BindView(R.id.li_off_line)
    LinearLayout liOffLine;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.shoucang)
    TextView shoucang;
    /**
     * Created in initData; getData, onDestroy and onDestroyView all use it, so getData depends on
     * initData having run first.
     */
    private ProjectMyPresenter projectMyPresenter;
    private EditText edname;
    private EditText edpswd;
    private ImageView sfEliminateImg;
    private ImageView eliminateImg;
    private Button btn;
    private boolean bool1;
    private boolean bool2;
    private InputMethodManager imm;
    /**
     * Holds the message of the last CourseBean; it is shown as a toast when err is non-zero and as
     * the text of the getPopu dialog.
     */
    private String msg;

    /**
     * action and isAliasAction are set only in the logout branch of onScuess, just before they are
     * copied into the TagAliasBean.
     */
    private int action;
    private boolean isAliasAction;

    /**
     * The presenter is also stopped in onDestroyView, so stop may be called twice; the null check
     * covers a fragment destroyed before initData created it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (projectMyPresenter!=null){
            projectMyPresenter.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (projectMyPresenter!=null){
            projectMyPresenter.stop();
        }
    }

    /**
     * Sends the course request with cid as a body value and the stored token as the Authorization
     * header; "" + cid turns a missing cid into the text "null".
     */
    @Override
    protected void initData() {
        Map<String,Object>map=new HashMap<>();
        Map<String,Object>headers=new HashMap<>();
        String cid = SharedPreferencesUtil.getInstance(getContext()).getSP("cid");
        String token = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        map.put("cid",""+cid);
        headers.put("Authorization",token);
        // The presenter is created just above, so the null check that follows always passes.
        projectMyPresenter = new ProjectMyPresenter(this);
        if (projectMyPresenter!=null){
            projectMyPresenter.courseCid(map,headers);
        }

        // Must come after the presenter is created, because getData dereferences it without a
        // check.
        getData();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The loading view is dismissed in the CourseBean branch of onScuess or in onFaile; the
        // time reply does not dismiss it.
        showLoading();
    }
    /**
     * Requests the time with only the Authorization header; the reply arrives in onScuess as a
     * CourseTimeBean.
     */
    public  void getData(){
        Map<String,Object>headers=new HashMap<>();
        headers.put("Authorization", SharedPreferencesUtil.getInstance(getContext()).getSP("token"));
        projectMyPresenter.getTime(headers);
    }

    /**
     * Hides the back button, sets the title, and shows the default empty-state image and text
     * until a course list with subjects arrives.
     */
    @Override
    protected void initView(View view) {

        imBack.setVisibility(View.GONE);
        shoucang.setText("暂无课程");
        toolbarTitle.setText("我的课程");
        img.setBackgroundResource(R.mipmap.noti);
        deleteFile();
    }

    /**
     * Only the time is refreshed on each resume; the course list is loaded once, in initData.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Removes the JiangYi directory under the external storage root every time initView runs.
     */
    public void deleteFile(){
        FileUtil.deleteDir(Environment.getExternalStorageDirectory() + "/JiangYi");
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_project;
    }

    /**
     * im_back is bound here but has no case, so its clicks do nothing; every case runs only when
     * OtherUtils.isFastClick() returns true.
     */
    @OnClick({R.id.im_back, R.id.li_listener, R.id.li_recode, R.id.li_off_line})
    public void onViewClicked(View view) {
        if (OtherUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.li_listener:
                    goTo(MyCourseActivity.class);
                    break;
                case R.id.li_recode:
                    goTo(RecodeActivity.class);
                    break;
                case R.id.li_off_line:
                    goTo(DownloadListActivity.class);
                    break;
            }
        }
    }

    /**
     * Results from both presenter requests arrive here and are told apart only by their runtime
     * type.
     */
    @Override
    public void onScuess(Object o) {
        if (o instanceof CourseBean) {
            List<CourseBean.InfoBean> info= ((CourseBean) o).getInfo();
            int err=((CourseBean) o).getErr();
            int error_code=((CourseBean) o).getError_code();
            // Dismissed before any branching, so the loading view closes on logout and on error
            // too.
            dismissLoading();
            msg=((CourseBean) o).getMsg();
            // An error_code of -1 ends the session: the push alias for the stored phone is
            // deleted, all preferences are cleared, and LoginActivity replaces the host activity.
            if (error_code==-1){
                String phone = SharedPreferencesUtil.getInstance(getContext()).getSP("phone");
                if (!TextUtils.isEmpty(phone)){
                    // remove the push alias bound to this phone
                    action = TagAliasOperatorHelper.ACTION_DELETE;
                    TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                    tagAliasBean.action = action;
                    // The shared sequence number is increased before handleAction, so each alias
                    // request is sent with a new number.
                    TagAliasOperatorHelper.sequence++;
                    isAliasAction = true;
                    tagAliasBean.alias = phone;
                    tagAliasBean.isAliasAction = isAliasAction;
                    TagAliasOperatorHelper.getInstance().handleAction(getContext(), TagAliasOperatorHelper.sequence,tagAliasBean);
                }
                // Cleared only after the phone has been read, because clear would otherwise erase
                // the value the alias deletion needs.
                SharedPreferencesUtil.getInstance(getContext()).clear();
                startActivity(new Intent(getContext(), LoginActivity.class));
                getActivity().finish();
            }else {
                if (err==0) {
                  // img is null once the view bindings are cleared, so a reply that arrives after
                  // the view is gone is dropped.
                  if (img==null){
                      return;
                  }
                    // A non-null but empty info list changes nothing on screen, while a null info
                    // list shows the "暂无购买课程" empty state.
                    if (info!=null){
                        if (info.size()>0) {
                            // The subjects of every InfoBean are gathered into one list shown by a
                            // single adapter.
                            List<CourseBean.InfoBean.SubjectBean> subject = new ArrayList<>();
                            for (int i=0;i<info.size();i++) {
                                List<CourseBean.InfoBean.SubjectBean> part = info.get(i).getSubject();
                                if (part != null) {
                                    subject.addAll(part);
                                }
                            }
                                // The empty state is hidden only when at least one subject exists;
                                // otherwise an adapter with an empty list is still set and the
                                // empty text stays visible.
                                if (subject.size() > 0) {
                                        img.setVisibility(View.GONE);
                                        shoucang.setVisibility(View.GONE);
                                }
                                // Built once from all subjects; the click listener below reads
                                // subject by position.
                                MyCourseAdapter myCourseAdapter = new MyCourseAdapter(1, subject);
                                recyclerView.setAdapter(myCourseAdapter);


                                myCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        // position indexes the combined list; for example, with
                                        // two InfoBeans holding 2 and 3 subjects, position 3 is
                                        // the second subject of the second InfoBean.
                                        int sid=subject.get(position).getK_id();
                                        String name=subject.get(position).getK_name();
                                        if (OtherUtils.isFastClick()){
                                            switch (view.getId()) {
                                                case R.id.study:
                                                    // Only the child view with id study opens the detail
                                                    // screen, passing the subject's k_id as "sid" and
                                                    // its k_name as "name".
                                                    Intent intent = new Intent(getContext(), ProjectDetailActivity.class);
                                                    intent.putExtra("sid",sid);
                                                    intent.putExtra("name",name);
                                                    startActivity(intent);
                                                    break;
                                            }
                                        }
                                    }
                                });
                        }
                    }else {
                        img.setVisibility(View.VISIBLE);
                        shoucang.setVisibility(View.VISIBLE);
                        shoucang.setText("暂无购买课程");
                    }
                }else {
                    // A non-zero err with an error_code other than -1 only shows the server
                    // message.
                    ToastUtil.showText(getContext(),msg);
                }
            }
        }else if (o instanceof CourseTimeBean){
            // The data value is formatted by DateUtil.toTime before display, and a non-zero err
            // leaves the old text unchanged.
            int err=((CourseTimeBean) o).getErr();
            if (err==0){
                if (time==null){
                    return;
                }
                String s = DateUtil.toTime(((CourseTimeBean) o).getData());
                time.setText(s);
            }

        }
    }

    /**
     * Builds a non-cancelable dialog showing msg with its cancel button hidden, so only the konw
     * button closes it, and that button also opens LoginActivity and finishes the host activity.
     */
    public void getPopu() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.new_order, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setView(inflate);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        Button kong =inflate.findViewById(R.id.konw);
        Button cancle = inflate.findViewById(R.id.cancle);
        TextView zhu = inflate.findViewById(R.id.zhu);
        zhu.setText(msg);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        cancle.setVisibility(View.GONE);
        kong.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            getActivity().startActivity(intent);
            getActivity().finish();
            dialog.dismiss();
        });


        dialog.show();
        // The transparent background is applied after show(), once the dialog's window exists.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
    /**
     * Failures are only logged and end the loading view; nothing is shown to the user.
     */
    @Override
    public void onFaile(String error) {
        LogUtils.e(error);
        dismissLoading();
    }
}
