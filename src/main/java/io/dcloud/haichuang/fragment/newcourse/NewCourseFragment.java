/*
 * Shows one of two course screens, chosen by the stored "is_stu" flag. For "1" it is a header of
 * study statistics above a ViewPager of subject tabs; for "2" it is a pull-to-refresh list of
 * trial lessons for a single project. onResume and the retry clicks call getData, which asks the
 * presenters for data. Results are handled in onScuess, which dispatches on the bean type with
 * instanceof, and onFaile replaces the active layout with an error panel. The methods share state
 * through SharedPreferencesUtil keys and fields set by the handlers, and the agreement and
 * identity dialogs only work when getPopRatifyAnAccord has run before Agreesuccess, AgreeFail or
 * the text watchers.
 */
package io.dcloud.haichuang.fragment.newcourse;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bokecc.vod.data.HuodeVideoInfo;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.AgreementActivity;
import io.dcloud.haichuang.activity.newcourse.NewChangeProjectActivity;
import io.dcloud.haichuang.activity.newcourse.NewCollectCourseActiity;
import io.dcloud.haichuang.activity.newcourse.NewCourseRecordActivity;
import io.dcloud.haichuang.activity.newcourse.NewDownloadCourseActivity;
import io.dcloud.haichuang.activity.newcourse.NewStudentAllProjectActivity;
import io.dcloud.haichuang.activity.newlogin.NewInterestedActivity;
import io.dcloud.haichuang.activity.newlogin.NewLoginActivity;
import io.dcloud.haichuang.activity.video.NewSpeedPlayActivity;
import io.dcloud.haichuang.adapter.newcourse.NewCourseAuditionAdapter;
import io.dcloud.haichuang.adapter.newcourse.NewCoursePagerAdapter;
import io.dcloud.haichuang.base.BaseFragment;
import io.dcloud.haichuang.base.Constants;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.bean.newbean.NewLoginBean;
import io.dcloud.haichuang.bean.newcourse.EstAddBean;
import io.dcloud.haichuang.bean.newcourse.NewAuditionBean;
import io.dcloud.haichuang.bean.newcourse.NewCourseDurationBean;
import io.dcloud.haichuang.bean.newcourse.NewCourseProlistBean;
import io.dcloud.haichuang.bean.newcourse.NewguidanceBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewCoursePresenter.NewAuditionPresenter;
import io.dcloud.haichuang.presenter.NewLoginPresenter.NewLoginPresenter;
import io.dcloud.haichuang.util.DateUtil;
import io.dcloud.haichuang.util.GsonUtil;
import io.dcloud.haichuang.util.NetTwoUtil;
import io.dcloud.haichuang.util.NetUtil;
import io.dcloud.haichuang.util.OSUtil;
import io.dcloud.haichuang.util.ScreenListenerUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;
import io.dcloud.haichuang.view.PopWindowView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements Contract.BaseView so the presenters built with "this" in this class can report back
 * through onScuess and onFaile.
 */
public class NewCourseFragment extends BaseFragment implements Contract.BaseView {
    @BindView(R.id.net_lin)
    LinearLayout netLin;
    @BindView(R.id.img_net)
    ImageView imgNet;
    @BindView(R.id.text_one)
    TextView textOne;
    @BindView(R.id.text_two)
    TextView textTwo;
    @BindView(R.id.retry)
    TextView retry;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    /**
     * Shown together with courseTopline when any study statistic is non-zero. Hidden when all
     * three are zero and on a student load error.
     */
    @BindView(R.id.zhu)
    TextView zhu;
    @BindView(R.id.activity_recycler_view)
    CoordinatorLayout activityRecyclerView;
    @BindView(R.id.activity_rl)
    RelativeLayout activityRl;
    @BindView(R.id.course_audition_data_tab_text)
    TextView courseAuditionDataTabText;
    @BindView(R.id.course_audition_tab_text)
    RelativeLayout courseAuditionTabText;
    @BindView(R.id.course_audition_recycler_view)
    RecyclerView courseAuditionRecyclerView;
    @BindView(R.id.course_audition_foot)
    ClassicsFooter courseAuditionFoot;
    @BindView(R.id.course_audition_refreshLayout)
    SmartRefreshLayout courseAuditionRefreshLayout;
    @BindView(R.id.course_audition_framelayout)
    FrameLayout courseAuditionFramelayout;
    @BindView(R.id.course_audition_rl)
    RelativeLayout courseAuditionRl;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.all)
    TextView all;
    @BindView(R.id.rl_collection)
    LinearLayout rlCollection;
    @BindView(R.id.rl_wrong)
    LinearLayout rlWrong;
    @BindView(R.id.rl_recode)
    LinearLayout rlRecode;
    @BindView(R.id.course_addup_minute)
    LinearLayout courseAddupMinute;
    @BindView(R.id.day_co)
    TextView dayCo;
    @BindView(R.id.count)
    TextView counts;
    @BindView(R.id.course_minute)
    LinearLayout courseMinute;
    @BindView(R.id.eo_day)
    TextView eoDay;
    @BindView(R.id.course_day)
    LinearLayout courseDay;
    @BindView(R.id.course_text)
    TextView courseText;
    @BindView(R.id.course_img)
    ImageView courseImg;
    @BindView(R.id.course_buttonline)
    LinearLayout courseButtonline;
    @BindView(R.id.course_rl)
    RelativeLayout courseRl;
    @BindView(R.id.course_audition_null_rl)
    RelativeLayout courseAuditionNullRl;
    @BindView(R.id.course_audition_null_img)
    ImageView courseAuditionNullImg;
    @BindView(R.id.course_audition_null_texta)
    TextView courseAuditionNullTexta;
    @BindView(R.id.course_audition_null_textb)
    TextView courseAuditionNullTextb;
    @BindView(R.id.course_audition_null_textc)
    TextView courseAuditionNullTextc;
    @BindView(R.id.course_topline_buttontext)
    TextView courseToplineButtontext;
    @BindView(R.id.course_topline_toptext)
    TextView courseToplineToptext;
    @BindView(R.id.course_topline)
    LinearLayout courseTopline;
    /**
     * Placeholder header shown instead of courseTopline when the statistics are all zero or the
     * student data failed to load.
     */
    @BindView(R.id.course_toprl)
    RelativeLayout courseToprl;
    /**
     * Retry button of the trial layout. onFaile shows it in trial mode; noListen and a successful
     * NewAuditionBean hide it.
     */
    @BindView(R.id.trial_retry)
    TextView trialRetry;
    /**
     * Agreement dialog. getPopAgreement creates it once and reuses it afterwards; it is dismissed
     * from the focus listeners, the screen-state listener, disMiss and onDestroy.
     */
    private AlertDialog agreedialog;
    private PopWindowView popupWindow;
    /**
     * edname and edpswd are assigned only in getPopRatifyAnAccord and stay null until that dialog
     * is first built, which is why keyboard-hiding code checks edname for null.
     */
    private EditText edname;
    private EditText edpswd;
    /**
     * Created in initView and replaced with a fresh instance on every onResume.
     */
    private NewAuditionPresenter newAuditionPresenter;

    private NewCourseAuditionAdapter newCourseAuditionAdapter;
    /**
     * Rebuilt on every joinClass callback with one HuodeVideoInfo per lesson of the tapped group,
     * then handed to the player as a parcelable list.
     */
    private ArrayList<HuodeVideoInfo> videoDatas;

    public NewCourseFragment() {

    }

    @Override
    protected void initView(View viewLists) {
        // Runs before any request so the empty-state line already carries its tappable phone
        // number when noListen shows it.
        settextSpnn();


        SharedPreferencesUtil preferencesUtil = SharedPreferencesUtil.getInstance(getActivity());
        String token = preferencesUtil.getSP("token");//token
        HashMap<String, Object> map = new HashMap<>();
        map.put("Authorization", token);
        newAuditionPresenter = new NewAuditionPresenter(this);

        // Load-more is turned off and marked as having no more data, so the trial list only
        // responds to pull-to-refresh.
        courseAuditionRefreshLayout.setEnableLoadMore(false);
        courseAuditionRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
        courseAuditionRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The view can already be unbound when the refresh gesture fires, so nothing is
                // scheduled in that case.
                if(null == courseAuditionRecyclerView) {
                    return;
                }
                //获取数据写这里
                courseAuditionRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //重新请求数据
                        getData();
                        //数据请求成功之后调用这个方法结束刷新
                        if(null == courseAuditionRefreshLayout) {
                            return;
                        }
                        courseAuditionRefreshLayout.finishRefresh();
                    }
                }, 2000);
            }
        });

    }

    //引导
    public void guidance() {
        // Sends the guidance request with the stored token. On a successful NewguidanceBean reply,
        // onScuess calls getDatas to reload the user info.
        SharedPreferencesUtil preferencesUtil = SharedPreferencesUtil.getInstance(getContext());
        String token = preferencesUtil.getSP("token");//token
        HashMap<String, Object> map = new HashMap<>();
        map.put("Authorization", token);
        newAuditionPresenter.yindao(map);
    }


    @Override
    protected void initData() {
        // The loading indicator started here is closed by dismissLoading in onScuess, onFaile or
        // loadFail.
        showLoading();
        SharedPreferencesUtil preference = SharedPreferencesUtil.getInstance(getContext());
        // Constants.trial holds a JSON list of PListBean, and the last entry counts as the current
        // trial project. With a two-entry list, index 1 supplies the tab title and the id stored
        // under Constants.trialPid.
        String like = preference.getSP(Constants.trial);
        if (!TextUtils.isEmpty(like)) {
            GsonUtil gsonUtil = new GsonUtil();
            List<NewLoginBean.DataBean.PListBean> PListBeans = null;
            PListBeans = gsonUtil.toList(like, NewLoginBean.DataBean.PListBean.class);
            if (PListBeans != null) {
                if (PListBeans.size() > 0) {
                    String name = PListBeans.get(PListBeans.size() - 1).getName();
                    int idstu = PListBeans.get(PListBeans.size() - 1).getId();
                    preference.putSP(Constants.trialPid, idstu + "");
                    courseAuditionDataTabText.setText(name);
                }
            }
        }
        courseAuditionRefreshLayout.setEnableLoadMore(false);
    }


    /**
     * fragment显示的时候请求数据
     */
    @Override
    public void onResume() {
        // A new presenter is created on each resume. Students first send estAdd, whose successful
        // EstAddBean reply triggers analyse. getData then runs for both modes.
        super.onResume();
        SharedPreferencesUtil preferencesUtil = SharedPreferencesUtil.getInstance(getContext());
        String token = preferencesUtil.getSP("token");//token

        newAuditionPresenter = new NewAuditionPresenter(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("Authorization", token);
        String is_stu = preferencesUtil.getSP("is_stu");
        if (is_stu.equals("1")) {//学生状态
            newAuditionPresenter.estAdd(map);

        }
        getData();
    }


    public void getData() {
        // Without a saved interest list, the interest picker opens with type 1 and no course data
        // is requested on this call.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance(getContext()).getSP("like_list"))) {
            Intent intent = new Intent(getContext(), NewInterestedActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        } else {
            SharedPreferencesUtil preferencesUtil = SharedPreferencesUtil.getInstance(getActivity());
            String token = preferencesUtil.getSP("token");//token
            HashMap<String, Object> map = new HashMap<>();
            map.put("Authorization", token);
            String is_stu = preferencesUtil.getSP("is_stu");
            // Student mode loads user info and agreement state through getDatas, sends analyse and
            // inprojList, and shows the student layout in place of the trial list.
            if (is_stu.equals("1")) {//学生状态
                getDatas();
                newAuditionPresenter.analyse(map);
                newAuditionPresenter.inprojList(map);
                courseAuditionRl.setVisibility(View.GONE);
                activityRl.setVisibility(View.VISIBLE);
            } else if (is_stu.equals("2")) {
                SharedPreferencesUtil preference = SharedPreferencesUtil.getInstance(getContext());
                String like = preference.getSP("like_list");
                if (!TextUtils.isEmpty(like)) {
                    GsonUtil gsonUtil = new GsonUtil();
                    List<NewLoginBean.DataBean.PListBean> PListBeans = null;
                    PListBeans = gsonUtil.toList(like, NewLoginBean.DataBean.PListBean.class);
                    if (PListBeans != null) {
                        if (PListBeans.size() > 0) {
                            String name = PListBeans.get(PListBeans.size() - 1).getName();
                            int idstu = PListBeans.get(PListBeans.size() - 1).getId();

                            // If no trial project is saved yet, the like_list project is stored as
                            // a one-element JSON list. Later calls and initData then read the same
                            // project from Constants.trial.
                            String trial_id = preference.getSP(Constants.trial);
                            if(!TextUtils.isEmpty(trial_id)) {
                                GsonUtil gsonUtils = new GsonUtil();
                                List<NewLoginBean.DataBean.PListBean> PListBeanstrial = null;
                                PListBeanstrial = gsonUtils.toList(trial_id, NewLoginBean.DataBean.PListBean.class);
                                if(null != PListBeanstrial) {
                                    if (PListBeanstrial.size() > 0) {
                                        name = PListBeanstrial.get(PListBeanstrial.size() - 1).getName();
                                        idstu = PListBeanstrial.get(PListBeanstrial.size() - 1).getId();
                                    }
                                }
                            } else {
                                NewLoginBean.DataBean.PListBean InseProjectPid = PListBeans.get(PListBeans.size() - 1);
                                List<NewLoginBean.DataBean.PListBean> InseProjectList = new ArrayList<>();
                                InseProjectList.add(InseProjectPid);
                                String InseProjectPidJson = GsonUtil.toJsonStr(InseProjectList);
                                preference.putSP(Constants.trial, InseProjectPidJson);
                            }

                            // The chosen project id goes to starts as "pid" and is also stored
                            // under Constants.trialPid; the trial layout replaces the student one.
                            HashMap<String, Object> map2 = new HashMap<>();
                            map2.put("pid", idstu);
                            preference.putSP(Constants.trialPid, idstu + "");
                            courseAuditionDataTabText.setText(name);
                            newAuditionPresenter.starts(map, map2);
                            courseAuditionRl.setVisibility(View.VISIBLE);
                            activityRl.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    //设置可点击的电话号码
    public void settextSpnn() {
        // The span from index 3 to 14 covers the eleven digits after the three-character prefix.
        // The raw flag 33 equals Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, the same flag used for the
        // clickable span.
        SpannableStringBuilder builder =
                new SpannableStringBuilder("或拨打12300000000");
        ForegroundColorSpan colorSpan =
                new ForegroundColorSpan(Color.parseColor("#4972FF"));
        builder.setSpan(colorSpan, 3, 14, 33);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        courseAuditionNullTextb.setMovementMethod(LinkMovementMethod.getInstance());
        builder.setSpan(new TextClick(), 3, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        courseAuditionNullTextb.setText(builder);
        // A white highlight keeps the pressed link from showing a coloured selection background.
        courseAuditionNullTextb.setHighlightColor(ContextCompat.getColor(Objects.requireNonNull(getContext()),R.color.white));
    }


    /**
     * Its empty updateDrawState replaces ClickableSpan's default underline and link colour, so the
     * ForegroundColorSpan colour shows unchanged. A tap opens the dialer with ACTION_DIAL, which
     * fills in the number without placing the call.
     */
    private class TextClick extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
        }

        @Override
        public void onClick(View widget) {
            Intent intent=new Intent();
            intent.setAction(Intent.ACTION_DIAL);//调用拨号页面
            Uri data=Uri.parse("tel:"+"12300000000");
            intent.setData(data);
            startActivity(intent);
        }
    }

    /**
     * 判断当前有没有网络
     */
    public  boolean isNetworkConnected(Context context) {
        // Returns false when the context is null or there is no active network, and otherwise
        // reports NetworkInfo.isAvailable.
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    @OnClick({R.id.retry,R.id.all,R.id.trial_retry,R.id.rl_collection,R.id.rl_wrong, R.id.rl_recode, R.id.course_audition_data_tab_text, R.id.course_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Retry on the student error panel shows the loader and re-runs the whole getData
            // flow.
            case R.id.retry://重试
                showLoading();
                getData();
                break;
            case R.id.rl_collection:// 下载
                goTo(NewDownloadCourseActivity.class);
                break;
            case R.id.rl_wrong:
                goTo(NewCollectCourseActiity.class);
                break;
            case R.id.rl_recode:
                goTo(NewCourseRecordActivity.class);
                break;
            // data is the project list from the last successful project-list response and is null
            // before it. Its size goes to the all-projects screen, opened for a result with
            // request code 1000.
            case R.id.all:
                if (null != data) {
                    Intent intent = new Intent(getContext(), NewStudentAllProjectActivity.class);
                    intent.putExtra("size",data.size());
                    startActivityForResult(intent,1000);
                }
                break;
            case R.id.course_audition_data_tab_text:
                startActivity(new Intent(getContext(), NewChangeProjectActivity.class));
                break;
            case R.id.trial_retry://重试
                showLoading();
                getData();
                break;
            default:
                break;
        }
    }


    /**
     * Copies of the subjects of the saved project as found in the latest project list. It is only
     * reassigned when a project name matches, so without a match it keeps the previous response's
     * list, or null on the first.
     */
    private List<NewCourseProlistBean.DataBean.SubjectListBean> listSearch;

    /**
     * Trial empty state. It restores the wording and the phone line that onFaile may have replaced
     * or hidden, and hides the trial retry button.
     */
    public void noListen(){
        Log.e("tag", "noListen: ");
        courseAuditionNullRl.setVisibility(View.VISIBLE);
        courseAuditionRecyclerView.setVisibility(View.GONE);
        courseAuditionNullImg.setBackground(getResources().getDrawable(R.mipmap.course_audition_null_img));
        courseAuditionNullTexta.setText("暂无试听课，可尝试切换项目");
        courseAuditionNullTextc.setText("了解更多课程");
        courseAuditionNullTextb.setVisibility(View.VISIBLE);
        trialRetry.setVisibility(View.GONE);
    }



    /**
     * 选中的科目是集合里面有的还是没没有的
     *
     * @param list
     * @param stuSkep
     * @return
     */
    public static boolean useList(List<NewCourseProlistBean.DataBean.SubjectListBean> list, String stuSkep) {
        // Collects the subject names and checks whether stuSkep is among them with exact,
        // case-sensitive equality. For names ["A","B"], "B" gives true and "b" gives false; a null
        // list gives false.
        List<String> listss = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                listss.add(list.get(i).getS_name());
            }
            return listss.contains(stuSkep);
        } else {
            return false;
        }
    }


    // 项目列表
    private List<NewCourseProlistBean.DataBean> data;


    @Override
    public void onScuess(Object datas) {
        // The loader is closed for every result type. A null pager means the views are unbound, so
        // the result is dropped.
        dismissLoading();
        if(pager == null){
            return;
        }
        if (datas instanceof NewAuditionBean) {
            NewAuditionBean bean = (NewAuditionBean) datas;
            int err = bean.getErr();
            int error_code = bean.getError_code();
            // A negative error_code clears the push alias, opens the login screen and finishes the
            // activity. Processing of this bean still continues below.
            if(error_code < 0){
                clearAlias();
                startActivity(new Intent(getContext(), NewLoginActivity.class));
                getActivity().finish();
            }
            if (err == 0) {
                pager.setVisibility(View.VISIBLE);
                netLin.setVisibility(View.GONE);
                trialRetry.setVisibility(View.GONE);
                List<NewAuditionBean.DataBean> data = bean.getData();
                if(null != data) {
                    if (data.size() > 0) {
                        // Only groups with at least one lesson in playCl are kept. Groups holding
                        // 2, 0 and null lessons leave just the first, and if none remain the empty
                        // state is shown.
                        List<NewAuditionBean.DataBean> dataList = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            List<NewAuditionBean.DataBean.PlayClBean> playCl = data.get(i).getPlayCl();
                            if(null != playCl) {
                                if (playCl.size() > 0) {
                                    dataList.add(data.get(i));
                                }
                            }
                        }
                        if(dataList.size() > 0) {
                            courseAuditionNullRl.setVisibility(View.GONE);
                            courseAuditionRecyclerView.setVisibility(View.VISIBLE);
                            // A new adapter and layout manager are set on every successful
                            // response, replacing whatever the list showed before.
                            newCourseAuditionAdapter = new NewCourseAuditionAdapter(dataList, getActivity());
                            courseAuditionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            courseAuditionRecyclerView.setAdapter(newCourseAuditionAdapter);

                            newCourseAuditionAdapter.setEvent(new NewCourseAuditionAdapter.EventT() {
                                @Override
                                public void joinClass(NewAuditionBean.DataBean.PlayClBean bean, int position) {
                                    // position indexes the filtered dataList, so the player
                                    // receives every lesson of the tapped group. bean, the tapped
                                    // lesson, supplies the starting video id, title, cid and sid.
                                    videoDatas = new ArrayList<>();
                                    List<NewAuditionBean.DataBean.PlayClBean> playCl = dataList.get(position).getPlayCl();
                                    for (int i = 0; i < playCl.size(); i++) {
                                        NewAuditionBean.DataBean.PlayClBean playClBean = playCl.get(i);
                                        String playName = playClBean.getPlay_name();
                                        int playDuration = playClBean.getPlay_duration();
                                        String playInstructor = playClBean.getPlay_instructor();
                                        String play_replay_id = playClBean.getPlay_replay_id();
                                        HuodeVideoInfo videoInfo = new HuodeVideoInfo(playName, play_replay_id, playDuration + "", "", playInstructor);
                                        videoInfo.setNickname(playInstructor);
                                        videoInfo.setVideoTime(playDuration + "");
                                        videoInfo.setVideoTitle(playName);
                                        videoInfo.setVideoId(play_replay_id);
                                        videoDatas.add(videoInfo);
                                    }
                                    int play_id = bean.getPlay_id();
                                    String videoId = bean.getPlay_replay_id();
                                    int sid = bean.getPlay_sid();
                                    String videoTitle = bean.getPlay_name();
                                    int playDuration = bean.getPlay_duration();
                                    Intent intent = new Intent(getContext(), NewSpeedPlayActivity.class);
                                    intent.putExtra("videoId", videoId);
                                    intent.putExtra("videoTitle", videoTitle);
                                    intent.putExtra("tag", "1");
                                    intent.putExtra("title", "目录");
                                    intent.putExtra("cid", play_id+ "");
                                    intent.putExtra("sid", sid + "");
                                    intent.putExtra("type", 0);
                                    intent.putParcelableArrayListExtra("videoDatas", videoDatas);
                                    startActivity(intent);
                                }
                            });

                        } else {
                            noListen();
                        }
                    } else {
                        noListen();
                    }
                } else {
                    noListen();
                }
            } else {
                // A non-zero err shows the student-style error panel via loadFail, even in trial
                // mode.
                loadFail();
            }
        } else if (datas instanceof NewCourseDurationBean) {
            NewCourseDurationBean durationBean = (NewCourseDurationBean) datas;
            int err = durationBean.getErr();
            if (err == 0) {
                // The seconds count and eo_day are converted with DateUtil.getMin before display;
                // day_co is shown as received.
                int count = durationBean.getCount();//学习时长秒
                int day_co = durationBean.getDay_co();
                int eo_day = durationBean.getEo_day();
                // Skips the update if the view was unbound before the reply arrived.
                if(null != counts) {
                    int hour = DateUtil.getMin(count);
                    int eoday = DateUtil.getMin(eo_day);
                    counts.setText(String.valueOf(hour));
                    dayCo.setText(String.valueOf(day_co));
                    eoDay.setText(String.valueOf(eoday));
                    // When all three values are zero, the placeholder header replaces the
                    // statistics row.
                    if (count == 0 && eo_day == 0 && day_co == 0) {
                        //设置布局
                        courseToprl.setVisibility(View.VISIBLE);
                        courseTopline.setVisibility(View.GONE);
                        zhu.setVisibility(View.GONE);
                    } else {
                        //设置布局
                        courseToprl.setVisibility(View.GONE);
                        courseTopline.setVisibility(View.VISIBLE);
                        zhu.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        else if (datas instanceof NewCourseProlistBean) { //选择要显示的科目
            // Project-list reply. It picks the project whose subjects become tabs, stores the
            // selection in preferences and rebuilds the ViewPager.
            NewCourseProlistBean bean = (NewCourseProlistBean) datas;
            int err = bean.getErr();
            String msg = bean.getMsg();
            int error_code = bean.getError_code();
            // Same session-expiry handling as the audition reply: clear alias, go to login,
            // finish.
            if(error_code < 0){
                clearAlias();
                startActivity(new Intent(getContext(), NewLoginActivity.class));
                getActivity().finish();
            }
            if (err == 0) { //科目列表请求成功

                List<String> subject_list_name = new ArrayList<>();
                List<String> subject_list_id = new ArrayList<>();
                data = bean.getData();
                if (null != data) {
                    if (data != null && data.size() > 0) {
                        pager.setVisibility(View.VISIBLE);
                        ll.setVisibility(View.GONE);
                        all.setVisibility(View.VISIBLE);
                        netLin.setVisibility(View.GONE);
                        // The whole list is cached as JSON under Constants.PROJECTLIST.
                        String jsonStr = GsonUtil.toJsonStr(data);
                        SharedPreferencesUtil.getInstance(getContext()).putSP(Constants.PROJECTLIST, jsonStr);

                        NewCourseProlistBean.DataBean stu = null;
                        // A saved project id leads to restoring the previous choice from
                        // Constants.stu; without one, the first project is used.
                        String stuSelectPro = SharedPreferencesUtil.getInstance(getContext()).getSP(Constants.STUSELECTPRO);
                        if (!TextUtils.isEmpty(stuSelectPro)) {
                            String project = SharedPreferencesUtil.getInstance(getContext()).getSP(Constants.stu);
                            if(!TextUtils.isEmpty(project)){
                                stu = GsonUtil.toObj(project, NewCourseProlistBean.DataBean.class);
                                String name = stu.getName();//项目名称
                                SharedPreferencesUtil.getInstance(getContext()).putSP(Constants.PROSELECTNAME, name);
                                SharedPreferencesUtil.getInstance(getContext()).putSP(Constants.downloadingProName, name);
                                List<NewCourseProlistBean.DataBean.SubjectListBean> subject_list = stu.getSubject_list();
                                // Finds the saved project by name in the fresh list. stu is
                                // reassigned on each pass, so afterwards it is the matched
                                // project, or the last one if no name matched.
                                for (int i = 0; i < data.size(); i++) {
                                    stu = data.get(i);
                                    List<NewCourseProlistBean.DataBean.SubjectListBean> subject_lists = data.get(i).getSubject_list();
                                    if (name.equals(data.get(i).getName())) {
                                        listSearch = new ArrayList<>();
                                        for (int k = 0; k < subject_lists.size(); k++) {
                                            NewCourseProlistBean.DataBean.SubjectListBean subjectListBeans = new NewCourseProlistBean.DataBean.SubjectListBean();
                                            subjectListBeans.setS_name(subject_lists.get(k).getS_name());
                                            subjectListBeans.setS_id(subject_lists.get(k).getS_id());
                                            subjectListBeans.setS_pid(subject_lists.get(k).getS_pid());
                                            listSearch.add(subjectListBeans);
                                        }
                                        break;
                                    }
                                }
                                // Checks the saved project's subjects against the fresh copy. The
                                // first subject that is missing (or any subject when listSearch is
                                // null) switches to the fallback below and ends the loop. Each
                                // subject that is found rebuilds the tab lists from listSearch.
                                for (int i = 0; i < subject_list.size(); i++) {
                                    String s_name = subject_list.get(i).getS_name();
                                    int s_id = subject_list.get(i).getS_id();
                                    if (useList(listSearch, s_name)) {
                                        subject_list_name.clear();
                                        subject_list_id.clear();
                                        for (int k = 0; k < listSearch.size(); k++) {
                                            subject_list_name.add(listSearch.get(k).getS_name());
                                            subject_list_id.add(listSearch.get(k).getS_id() + "");
                                        }
                                        // A default subject is written only when none is saved
                                        // yet, using the saved project's first subject.
                                        String bean1 = SharedPreferencesUtil.getInstance(getContext()).getSP(Constants.STUSELECT);
                                        if (TextUtils.isEmpty(bean1)) {
                                            SharedPreferencesUtil.getInstance(getContext()).putSP(Constants.STUSELECT, subject_list.get(0).getS_id() + "");
                                            SharedPreferencesUtil.getInstance(getContext()).putSP("course", subject_list.get(0).getS_name());
                                        }
                                    }else {
                                        // Fallback: the first project of the fresh list becomes
                                        // the selection, with its first subject as the current
                                        // course. Its id and name are stored under both the
                                        // selection keys and the download keys.
                                        stu = data.get(0);
                                        List<NewCourseProlistBean.DataBean.SubjectListBean> subject_list1 = data.get(0).getSubject_list();
                                        int id = data.get(0).getId();
                                        String name1 = data.get(0).getName();//项目名称
                                        subject_list_name.clear();
                                        subject_list_id.clear();
                                        for (int k = 0; k < subject_list1.size(); k++) {
                                            subject_list_name.add(subject_list1.get(k).getS_name());
                                            subject_list_id.add(subject_list1.get(k).getS_id() + "");
                                        }
                                        SharedPreferencesUtil.getInstance(getContext()).putSP(Constants.STUSELECT, subject_list1.get(0).getS_id() + "");
                                        SharedPreferencesUtil.getInstance(getContext()).putSP("course", subject_list1.get(0).getS_name());
                                        SharedPreferencesUtil.getInstance(getContext()).putSP(Constants.PROSELECTNAME, name1);
                                        SharedPreferencesUtil.getInstance(getContext()).putSP(Constants.downloadingProName, name1);
                                        SharedPreferencesUtil.getInstance(getContext()).putSP(Constants.STUSELECTPRO,id + "");
                                        SharedPreferencesUtil.getInstance(getContext()).putSP(Constants.downloadingProId,id + "");
                                        break;

                                    }

                                }
                            }
                        } else {
                            Log.e("tag", "onScuess:nnnn ");
                            // No saved project: the first project is used and its id and name are
                            // stored for selection and downloads.
                            stu = data.get(0);
                            int id = data.get(0).getId();
                            SharedPreferencesUtil.getInstance(getContext()).putSP(Constants.STUSELECTPRO,id + "");
                            SharedPreferencesUtil.getInstance(getContext()).putSP(Constants.downloadingProId,id + "");
                            String name = data.get(0).getName();//项目名称
                            SharedPreferencesUtil.getInstance(getContext()).putSP(Constants.PROSELECTNAME, name);
                            SharedPreferencesUtil.getInstance(getContext()).putSP(Constants.downloadingProName, name);
                            List<NewCourseProlistBean.DataBean.SubjectListBean> subject_list = data.get(0).getSubject_list();
                            for (int i = 0; i < subject_list.size(); i++) {
                                subject_list_name.add(subject_list.get(i).getS_name());
                                subject_list_id.add(subject_list.get(i).getS_id() + "");
                                // On the first pass an empty STUSELECT is filled with the first
                                // subject. Later passes then find it set and leave it alone.
                                String bean1 = SharedPreferencesUtil.getInstance(getContext()).getSP(Constants.STUSELECT);
                                if (TextUtils.isEmpty(bean1)) {
                                    SharedPreferencesUtil.getInstance(getContext()).putSP("course", subject_list.get(0).getS_name());
                                    SharedPreferencesUtil.getInstance(getContext()).putSP(Constants.STUSELECT, subject_list.get(0).getS_id() + "");
                                }
                            }
                        }

                        // The name and id lists are parallel, so tab i shows subject_list_name[i]
                        // and loads subject_list_id[i]. If no branch filled them, the pager gets
                        // no pages.
                        List<Fragment> list = new ArrayList<>();
                        for (int i = 0; i < subject_list_name.size(); i++) {
                            list.add(new NewCourseTabFragment().newInstance(subject_list_id.get(i), subject_list_name.get(i)));
                        }
                        // The chosen project is saved back under Constants.stu, where the next
                        // project-list reply reads it.
                        String stters = GsonUtil.toJsonStr(stu);
                        SharedPreferencesUtil.getInstance(getContext()).putSP(Constants.stu, stters);

                        NewCoursePagerAdapter infoPagerAdapter = new NewCoursePagerAdapter(getChildFragmentManager(), list, subject_list_name);
                        if(pager != null){
                            pager.setAdapter(infoPagerAdapter);
                            tab.setupWithViewPager(pager);
                        }
                        // The app bar is fully collapsed when verticalOffset plus its height is 0,
                        // for example a height of 300 and an offset of -300. Only then does lin
                        // switch to the plain dataBg colour.
                        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                if(null == appbar) {
                                    return;
                                }
                                if (verticalOffset + appbar.getHeight() == 0) {
                                    lin.setBackgroundResource(R.color.dataBg);
                                } else {
                                    lin.setBackgroundResource(R.drawable.pop_background_shape);
                                }
                            }
                        });


                        // Each page change stores the subject id and name, so the next reply
                        // restores this tab.
                        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }

                            @Override
                            public void onPageSelected(int position) {
                                String s_id = subject_list_id.get(position);
                                String s_name = subject_list_name.get(position);
                                SharedPreferencesUtil.getInstance(getContext()).putSP("course", s_name);
                                SharedPreferencesUtil.getInstance(getContext()).putSP(Constants.STUSELECT, s_id);
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {
                            }
                        });

                        // Re-selects the saved subject's tab. The loop has no break, so with
                        // duplicate ids the last match wins.
                        String s_id = SharedPreferencesUtil.getInstance(getContext()).getSP(Constants.STUSELECT);
                        if (!TextUtils.isEmpty(s_id)) {
                            for (int i = 0; i < subject_list_id.size(); i++) {
                                if (s_id.equals(subject_list_id.get(i))) {
                                    pager.setCurrentItem(i);
                                }
                            }
                        }

                    } else {
                        // An empty project list shows the no-project view and hides the pager and
                        // the "all" entry.
                        Log.e("tag", "onScuess: rrrr");
                        ll.setVisibility(View.VISIBLE);
                        all.setVisibility(View.GONE);
                        pager.setVisibility(View.GONE);
                        netLin.setVisibility(View.GONE);
                    }
                }
            } else {
                ToastUtil.showText(getContext(), msg);
            }
        } else if (datas instanceof RegistBean) {
            // Identity-check outcome. err 0 shows the success panel, 3 shows a toast and the
            // failure panel, 4 closes both dialogs and the keyboard, and any other code only shows
            // a toast.
            RegistBean registBean = (RegistBean) datas;
            int err = registBean.getErr();
            String msg = registBean.getMsg();
            if (err == 0) {//成功
                Agreesuccess();
            } else if (err == 3) { //失败
                ToastUtil.showText(getContext(), msg);
                AgreeFail();
            } else if (err == 4) {
                if (null != alertDialogs) {
                    alertDialogs.dismiss();
                }
                if (null != agreedialog) {
                    agreedialog.dismiss();
                }
                if (null != imm) {
                    if (null != edname) {
                        imm.hideSoftInputFromWindow(edname.getWindowToken(), 0);
                    }
                }
            } else {
                ToastUtil.showText(getContext(), msg);
            }
        } else if (datas instanceof NewLoginBean) {
            // User-info reply. is_help is stored before the branches below, because disMiss reads
            // it to decide on the guidance popup. The full data is saved as JSON under
            // "user_info".
            NewLoginBean bean = (NewLoginBean) datas;
            int err = bean.getErr();
            if (err == 0) {
                NewLoginBean.DataBean data = bean.getData();
                if (null != data) {
                    List<NewLoginBean.DataBean.AgreeIdAppListBean> agree_id_list = data.getAgree_id_app_list();
                    is_help = data.getIs_help();
                    //保存学生信息
                    String dataBeanJson = GsonUtil.toJsonStr(data);
                    Log.e("TAG", "onScuess: 课程" +dataBeanJson);
                    SharedPreferencesUtil.getInstance(getContext()).putSP("user_info", dataBeanJson);
                    if (agree_id_list != null) {
                        Log.e("TAG", "onClick: 课程" + agree_id_list.size());
                        if (agree_id_list.size() > 0) {
                            // Only the first pending agreement is tracked. agr_cou is later
                            // compared with 3 when the user accepts the agreement.
                            agreeId = agree_id_list.get(0).getAgr_id();
                            agr_cou = agree_id_list.get(0).getAgr_cou();
                            agree_type = agree_id_list.get(0).getType();
                            agreeIndex = 0;
                            if (null != imm) {
                                if (null != edname) {
                                    imm.hideSoftInputFromWindow(edname.getWindowToken(), 0);
                                }
                            }
                            if (null != alertDialogs) {
                                alertDialogs.dismiss();
                            }
                        } else {
                            // With no pending agreements, disMiss closes the dialogs and may show
                            // guidance. A null agreement list does neither.
                            disMiss();
                        }
                    }
                } else {
                    disMiss();
                }
            }
        }else if (datas instanceof NewguidanceBean) {
            NewguidanceBean yindao = (NewguidanceBean) datas;
            int err = yindao.getErr();
            String msg = yindao.getMsg();
            if (err == 0) {
                getDatas();

            }
        }else if (datas instanceof EstAddBean){
            // Once estAdd succeeds, the statistics are requested through analyse.
            EstAddBean bean = (EstAddBean) datas;
            int err = bean.getErr();
            if(err == 0){
                SharedPreferencesUtil preferencesUtil = SharedPreferencesUtil.getInstance(getActivity());
                String token = preferencesUtil.getSP("token");//token
                HashMap<String, Object> map = new HashMap<>();
                map.put("Authorization", token);
                newAuditionPresenter.analyse(map);
            }
        }
    }

    /**
     * Copied from the user-info reply. A value of 2 makes disMiss open the guidance popup.
     */
    private int is_help;

    /**
     * Closes both dialogs if they exist and hides the keyboard if the name field was ever created.
     * Then it shows the guidance popup when is_help is 2.
     */
    public void disMiss() {
        if (null != alertDialogs) {
            alertDialogs.dismiss();
        }
        if (null != agreedialog) {
            agreedialog.dismiss();
        }
        if (null != imm) {
            if (null != edname) {
                imm.hideSoftInputFromWindow(edname.getWindowToken(), 0);
            }
        }
        Log.e("TAG", "onClick: 222222222" + is_help);
        if (is_help == 2) {//弹引导页
            getPopguidance();
        }
    }

    /**
     * Requests student info with the token header and a body holding the push registration id from
     * JPushInterface, term_type 3 on tablets or 4 otherwise, and is_agree_sign 1. A new
     * NewLoginPresenter bound to this fragment is made on each call.
     */
    public void getDatas() {
        SharedPreferencesUtil preferencesUtil = SharedPreferencesUtil.getInstance(getContext());
        String token = preferencesUtil.getSP("token");//token
        HashMap<String, Object> map = new HashMap<>();
        map.put("Authorization", token);

        Map<String, Object> maps = new HashMap<>();
        maps.put("info", JPushInterface.getRegistrationID(getContext()));//唯一标识
        if (OSUtil.isPad(getContext())) {
            maps.put("term_type", 3);

        } else {
            maps.put("term_type", 4);
        }
        maps.put("is_agree_sign", 1);
        NewLoginPresenter loginPresenter = new NewLoginPresenter(this);
        loginPresenter.stuInfo(map, maps);
    }

    private ImageView eliminateImg;
    private ImageView sfEliminateImg;
    private AlertDialog alertDialogs;
    private Button btn;
    private TextView pop_text;
    private ImageView imgBtn;

    /**
     * Name and ID-number rows of the identity dialog. They are hidden once the success or failure
     * panel is shown.
     */
    private RelativeLayout pop_naneRl,pop_pswdRl;  //姓名和身份证框Rl
    /**
     * Attempt count from the first pending agreement. A value of 3 or more makes the consent
     * button jump straight to the failure panel.
     */
    private int agr_cou;//代表第几次认证
    private RelativeLayout pop_succeed_rl;
    private RelativeLayout pop_fall_rl;

    /**
     * Needs getPopRatifyAnAccord to have run first, since the panels, btn and pop_text are only
     * assigned there. The button then reloads user info over mobile or Wi-Fi, and that reply
     * closes the dialogs.
     */
    public void Agreesuccess() {
        pop_naneRl.setVisibility(View.GONE);
        pop_pswdRl.setVisibility(View.GONE);
        pop_succeed_rl.setVisibility(View.VISIBLE);
        pop_fall_rl.setVisibility(View.GONE);
        btn.setText("立刻学习");
        pop_text.setText("认证成功");
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int netWorkStart = NetTwoUtil.getNetWorkStart(getActivity());
                Log.e("TAG", "onViewClicked: ==-=-=" + netWorkStart);
                //关闭网络
                if (netWorkStart == NetTwoUtil.NETWORK_NONE) {
                    ToastUtil.showText(getActivity(), "网络不可用，请检查网络");
                } else if (netWorkStart == NetTwoUtil.NETWORK_MOBILE || netWorkStart == NetTwoUtil.NETWORK_WIFI) {//打开网络
                    Log.e("TAG", "onClick: 111111111");
                    getDatas();
                }
            }
        });
        // The empty listener makes the success panel take taps itself.
        pop_succeed_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        btn.setEnabled(true);
        btn.setBackground(getResources().getDrawable(R.drawable.origin_submit));
    }

    /**
     * Same precondition as Agreesuccess. The failure panel replaces the input rows, and the button
     * opens the dialer with the support number.
     */
    public void AgreeFail() {
        pop_succeed_rl.setVisibility(View.GONE);
        pop_naneRl.setVisibility(View.GONE);
        pop_pswdRl.setVisibility(View.GONE);
        pop_fall_rl.setVisibility(View.VISIBLE);
        pop_text.setText("认证失败");
        btn.setText("拨打电话");
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setAction(Intent.ACTION_DIAL);//调用拨号页面
                Uri data=Uri.parse("tel:"+"12300000000");
                intent.setData(data);
                startActivity(intent);
            }
        });

        btn.setEnabled(true);
        btn.setBackground(getResources().getDrawable(R.drawable.origin_submit));
    }

    @Override
    public void onFaile(String strMsg) {
        // The loader is always closed. The rest is skipped when the views are unbound, which a
        // null textOne indicates.
        Log.e("tag", "onFaile:bbb " + strMsg);
        dismissLoading();
        if(null !=textOne) {
            boolean netWorkConnected = NetUtil.isNetworkAvailable(getContext());
            String is_stu = SharedPreferencesUtil.getInstance(getContext()).getSP("is_stu");
            // Students get the shared error panel with the statistics header reset to its
            // placeholder. Trial users get the message in the trial empty state with the retry
            // button. NetUtil picks between the offline and load-failure wording and image.
            if (is_stu.equals("1")) {
                if (!netWorkConnected) {
                    textOne.setText("您的网络好像出现了点问题");
                    textTwo.setText("点击按钮再试一下吧!");
                    imgNet.setBackground(getResources().getDrawable(R.mipmap.net));
                } else {
                    imgNet.setBackground(getResources().getDrawable(R.mipmap.load_fail));
                    textOne.setText("数据加载失败");
                    textTwo.setText("请点击重试");
                }
                retry.setVisibility(View.VISIBLE);
                netLin.setVisibility(View.VISIBLE);
                pager.setVisibility(View.GONE);
                all.setVisibility(View.GONE);
                //设置布局
                courseToprl.setVisibility(View.VISIBLE);
                courseTopline.setVisibility(View.GONE);
                zhu.setVisibility(View.GONE);
            } else {
                if (!netWorkConnected) {
                    courseAuditionNullTexta.setText("您的网络好像出现了点问题");
                    courseAuditionNullTextc.setText("点击按钮再试一下吧!");
                    courseAuditionNullImg.setBackground(getResources().getDrawable(R.mipmap.net));
                } else {
                    courseAuditionNullImg.setBackground(getResources().getDrawable(R.mipmap.load_fail));
                    courseAuditionNullTexta.setText("数据加载失败");
                    courseAuditionNullTextc.setText("请点击重试");
                }
                courseAuditionNullTextb.setVisibility(View.GONE);
                courseAuditionRecyclerView.setVisibility(View.GONE);
                courseAuditionNullRl.setVisibility(View.VISIBLE);
                trialRetry.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Student-style load error with the retry button. Unlike onFaile, it does not check whether
     * the device is offline.
     */
    public void loadFail(){
        dismissLoading();
        all.setVisibility(View.GONE);
        imgNet.setBackground(getResources().getDrawable(R.mipmap.load_fail));
        textOne.setText("数据加载失败");
        textTwo.setText("请点击重试");
        retry.setVisibility(View.VISIBLE);
        netLin.setVisibility(View.VISIBLE);
        pager.setVisibility(View.GONE);
    }


    public void getPopguidance() {
        // This local InputMethodManager shadows the field and is not used below.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        View viewss = View.inflate(getContext(), R.layout.course_guidance_pop, null);
        // The PopupWindow is created only on the first call and keeps the view it was built with.
        if (popupWindow1 == null) {
            popupWindow1 = new PopupWindow(viewss, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }

        // Focusable and touchable with outside touches ignored, so the guide can only be closed by
        // its own button.
        popupWindow1.setTouchable(true);
        popupWindow1.setFocusable(true);
        popupWindow1.setOutsideTouchable(false);//点击外部不消失
        DisplayMetrics outMetric = new DisplayMetrics();
        popupWindow1.setBackgroundDrawable(new BitmapDrawable());
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetric);
        popupWindow1.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        //设置进出动画
        popupWindow1.setAnimationStyle(R.style.pop_shop_anim);
        // Shown centred over the activity's decor view at full width and height.
        popupWindow1.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        RelativeLayout yidaoRl = (RelativeLayout) viewss.findViewById(R.id.yidao_rl);
        ImageView guidanceXybImg = (ImageView) viewss.findViewById(R.id.guidance_xyb_img);
        RelativeLayout yidaoRlb = (RelativeLayout) viewss.findViewById(R.id.yidao_rlb);
        ImageView guidance_btn = (ImageView) viewss.findViewById(R.id.guidance_btn);
        // Tapping the first step's image hides it and shows the second step.
        guidanceXybImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yidaoRl.setVisibility(View.GONE);
                yidaoRlb.setVisibility(View.VISIBLE);
            }
        });
        // The final button sends the guidance request before closing the popup, so the server can
        // record that the guide was seen.
        guidance_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guidance();
                popupWindow1.dismiss();
            }
        });
        // Closing the popup returns the activity window to full opacity.
        popupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlphas(1.0f);

            }
        });
        // While the guide is showing, the activity window is dimmed to alpha 0.3.
        if (popupWindow1.isShowing()) {
            backgroundAlphas(0.3f);
        }
    }

    /**
     * Sets the alpha of the whole activity window and adds FLAG_DIM_BEHIND. 1.0 restores normal
     * display.
     */
    public void backgroundAlphas(float alpha) {
        LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }


    //校验姓名和身份证号
    public void getCheckCard() {
        // Sends the typed name, ID number and the tracked agreement id with the token. It does
        // nothing while newAuditionPresenter is null.
        SharedPreferencesUtil preferencesUtil = SharedPreferencesUtil.getInstance(getContext());
        String token = preferencesUtil.getSP("token");//token
        if (newAuditionPresenter != null) {
            Map<String, Object> maps = new HashMap<>();
            maps.put("Authorization", token);
            Map<String, Object> mapTwo = new HashMap<>();
            mapTwo.put("name", edname.getText().toString());
            mapTwo.put("id_card", edpswd.getText().toString());
            mapTwo.put("agr_id", agreeId);
            newAuditionPresenter.checkCard(maps, mapTwo);
        }
    }

    /**
     * The guidance popup kept across getPopguidance calls.
     */
    private PopupWindow popupWindow1;
    /**
     * Assigned in getPopRatifyAnAccord and null until then. The consent button calls that method
     * before using imm.
     */
    private InputMethodManager imm;


    public void getPopAgreement() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.course_pop, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setView(view);
        builder.setCancelable(false);
        // Only the first call creates the dialog; later calls reuse it.
        if (agreedialog == null) {
            agreedialog = builder.create();
        }
        final Button consent = (Button) view.findViewById(R.id.login_Dialog_consent_btn);
        TextView disagree = (TextView) view.findViewById(R.id.login_Dialog_disagree_btn);
        TextView atext = (TextView) view.findViewById(R.id.login_Dialog_atext);
        // agree_type 1 and 2 make the agreement title tappable. The span from 3 to 11, or from 3
        // to 13 for type 2, covers the title inside the book-title brackets. Any other type leaves
        // the text as the layout defines it.
        if(agree_type == 1){
            SpannableStringBuilder builders =
                    new SpannableStringBuilder("a 《示例学堂班型协议》主要用来约定学员与示例学堂公司权利与义务。");
            ForegroundColorSpan colorSpan =
                    new ForegroundColorSpan(Color.BLACK);
            builders.setSpan(colorSpan, 3, 11, 33);
            atext.setMovementMethod(LinkMovementMethod.getInstance());
            builders.setSpan(new TextClicks(), 3, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            atext.setText(builders);
            atext.setBackground(null);
            atext.setHighlightColor(ContextCompat.getColor(Objects.requireNonNull(getContext()),R.color.white));
        }else  if(agree_type == 2){
            SpannableStringBuilder builders =
                    new SpannableStringBuilder("a 《示例学堂高阶班型协议》主要用来约定学员与示例学堂公司权利与义务。");
            ForegroundColorSpan colorSpan =
                    new ForegroundColorSpan(Color.BLACK);
            builders.setSpan(colorSpan, 3, 13, 33);
            atext.setMovementMethod(LinkMovementMethod.getInstance());
            builders.setSpan(new TextClicks(), 3, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            atext.setText(builders);
            atext.setBackground(null);
            atext.setHighlightColor(ContextCompat.getColor(Objects.requireNonNull(getContext()),R.color.white));
        }
        // Any screen-on, screen-off or unlock event closes the agreement dialog.
        new ScreenListenerUtils(getActivity()).begin(new ScreenListenerUtils.ScreenStateListener() {
            @Override
            public void onScreenOn() {
                if (null != agreedialog) {
                    agreedialog.dismiss();
                }
                Log.e("TAG", "onScreenOff: 屏幕打开了");
            }

            @Override
            public void onScreenOff() {
                if (null != agreedialog) {
                    agreedialog.dismiss();
                }
                Log.e("TAG", "onScreenOff: 屏幕关闭了");
            }

            @Override
            public void onUserPresent() {
                if (null != agreedialog) {
                    agreedialog.dismiss();
                }
                Log.e("TAG", "onScreenOff: 解锁了");
            }
        });

        // The identity dialog is built before agr_cou is checked. That order matters because
        // AgreeFail writes to the views created there, and the keyboard call uses the imm assigned
        // there.
        consent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreedialog.dismiss();
                getPopRatifyAnAccord();
                //认证次数已满，认证失败
                if (agr_cou >= 3) {
                    Log.e("TAG", "getPopAgreement: 90909090");
                    AgreeFail();
                } else {
                    //显示输入法
                    imm.toggleSoftInput(2000, InputMethodManager.HIDE_NOT_ALWAYS);
                }

            }
        });


        // show is skipped if the reused dialog is already visible; the window animation and
        // background are set after it is shown.
        if (!agreedialog.isShowing()) {
            agreedialog.show();
        }

        agreedialog.getWindow().setWindowAnimations(R.style.NullAnimationDialog);
        Objects.requireNonNull(agreedialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
    }


    @Override
    public void onPause() {
        super.onPause();
        Log.e("tag", "onPause: ");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e("tag", "onDetach: ");
    }

    @Override
    public void onDestroy() {
        // Closes any open dialog so it does not outlive the fragment.
        super.onDestroy();
        Log.e("tag", "onDestroy: ");
        if(null != agreedialog){
            agreedialog.dismiss();
        }

        if(null != alertDialogs){
            alertDialogs.dismiss();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("tag", "onDestroyView: ");
    }

    //确认协议
    public void getPopRatifyAnAccord() {
        // A new dialog and new view references are created on every call, replacing the fields
        // used by Agreesuccess, AgreeFail and the text watchers.
        imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.ratify_an_accord_pop, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setView(view);
        builder.setCancelable(false);
        alertDialogs = builder.create();
        btn = (Button) view.findViewById(R.id.pop_btn);
        imgBtn = (ImageView) view.findViewById(R.id.pop_imgBtn);
        eliminateImg = (ImageView) view.findViewById(R.id.pop_eliminate_img);
        sfEliminateImg = (ImageView) view.findViewById(R.id.pop_sf_eliminate);
        ImageView succeedImg = (ImageView) view.findViewById(R.id.pop_succeed_img);
        ImageView fallImg = (ImageView) view.findViewById(R.id.pop_fall_img);

        pop_naneRl = (RelativeLayout) view.findViewById(R.id.pop_naneRl);
        pop_pswdRl = (RelativeLayout) view.findViewById(R.id.pop_pswdRl);
        pop_succeed_rl = (RelativeLayout) view.findViewById(R.id.pop_succeed_Rl);
        pop_fall_rl = (RelativeLayout) view.findViewById(R.id.pop_fall_Rl);
        TextView popFallText = (TextView) view.findViewById(R.id.pop_fall_text);
        TextView popSucceedText = (TextView) view.findViewById(R.id.pop_succeed_text);
        TextView popTexts = (TextView) view.findViewById(R.id.pop_fall_texts);
        pop_text = (TextView) view.findViewById(R.id.pop_text);

        edname = (EditText) view.findViewById(R.id.pop_name_ed);
        edpswd = (EditText) view.findViewById(R.id.pop_ed);
        pop_text.setText("签署协议");

        // Both fields share one watcher factory. The watcher tells them apart by view identity and
        // enables the submit button only when both have text.
        edname.addTextChangedListener(listener(edname));
        edpswd.addTextChangedListener(listener(edpswd));

        //焦点改变时显示或隐藏清除按钮
        edname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {//true激活,false未激活
                if (hasFocus) {
                    if (null != agreedialog) {
                        Log.e("tag", "getPopRatifyAnAccord: s");
                        agreedialog.dismiss();
                    }
                    eliminateImg.setVisibility(View.VISIBLE);
                    agreedialog.dismiss();
                } else {
                    eliminateImg.setVisibility(View.GONE);
                    agreedialog.dismiss();
                }
            }
        });
        edpswd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (null != agreedialog) {
                        agreedialog.dismiss();
                    }
                    sfEliminateImg.setVisibility(View.VISIBLE);
                    agreedialog.dismiss();
                } else {
                    sfEliminateImg.setVisibility(View.GONE);
                    agreedialog.dismiss();
                }
            }
        });

        // The close image reloads user info only over mobile or Wi-Fi, and closes the agreement
        // dialog in every case.
        imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int netWorkStart = NetTwoUtil.getNetWorkStart(getActivity());
                Log.e("TAG", "onViewClicked: ==-=-=" + netWorkStart);
                //关闭网络
                if (netWorkStart == NetTwoUtil.NETWORK_NONE) {
                    ToastUtil.showText(getActivity(), "网络不可用，请检查网络");
                } else if (netWorkStart == NetTwoUtil.NETWORK_MOBILE || netWorkStart == NetTwoUtil.NETWORK_WIFI) {//打开网络
                    alertDialogs.dismiss();
                    getDatas();
                }
                agreedialog.dismiss();
            }
        });

        SpannableStringBuilder build =
                new SpannableStringBuilder("请拨打4000000000");
        ForegroundColorSpan color = new ForegroundColorSpan(getResources().getColor(R.color.databule));
        // The span from index 3 to 13 covers the ten digits after the three-character prefix. Both
        // spans use the SPAN_EXCLUSIVE_EXCLUSIVE value 33.
        build.setSpan(color, 3, 13, 33);
        popFallText.setMovementMethod(LinkMovementMethod.getInstance());
        build.setSpan(new TextClickss(), 3, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        popFallText.setText(build);
        popFallText.setHighlightColor(ContextCompat.getColor(Objects.requireNonNull(getContext()),R.color.white));

        btn.setOnClickListener(new View.OnClickListener() {
            String regEx = "[^·\\u4E00-\\u9FA5A-Za-z.•]"; //过滤姓名的特殊符号
            String pswd= "(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x)$)"; //过滤身份证

            // Checks run in this order: network, then a name of at least two characters, then the
            // ID pattern. Only when all pass does getCheckCard send the request.
            @Override
            public void onClick(View v) {
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                int netWorkStart = NetTwoUtil.getNetWorkStart(getActivity());
                Log.e("TAG", "onViewClicked: ==-=-=" + netWorkStart);
                //关闭网络
                if (netWorkStart == NetTwoUtil.NETWORK_NONE) {
                    ToastUtil.showText(getActivity(), "网络不可用，请检查网络");
                } else if (netWorkStart == NetTwoUtil.NETWORK_MOBILE || netWorkStart == NetTwoUtil.NETWORK_WIFI) {//打开网络
                    if (edname.getText().toString().length() < 2) {//姓名不能小于两位
                        Toast.makeText(getActivity(), "请输入合法的姓名格式", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //身份证号 15个或18个数字，最后一位可以是X
                    if(!edpswd.getText().toString().trim().matches(pswd)){
                        Toast.makeText(getActivity(),"请输入18位或15位身份证号",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    getCheckCard(); //服务器调用用户信息，查看用户是否符合要求
                }
            }
        });

        // Window setup runs only when the dialog is newly shown. It anchors the dialog to the
        // bottom at full width with content height and no padding.
        if (!alertDialogs.isShowing()) {
            alertDialogs.show();
            Window window = alertDialogs.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.pop_shop_anim);
            window.getDecorView().setPadding(0, 0, 0, 0);
            LayoutParams lp = window.getAttributes();
            lp.width = LayoutParams.MATCH_PARENT;
            lp.height = LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            alertDialogs.getWindow().setBackgroundDrawableResource(android.R.color.white);
            alertDialogs.getWindow().setBackgroundDrawable(null);
        }
        // The transparent background is applied last, on every call, replacing the backgrounds set
        // above.
        Objects.requireNonNull(alertDialogs.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
    }


    /**
     * Same dimming as backgroundAlphas, but requireNonNull throws at once if the fragment is not
     * attached.
     */
    public void backgroundAlpha(float alpha) {
        LayoutParams lp = Objects.requireNonNull(getActivity()).getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Whether the name field (bool1) and the ID field (bool2) currently hold text. Both must be
     * true for the submit button to be enabled.
     */
    private boolean bool1, bool2;

    private TextWatcher listener(final View view) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Name field: removes every character that is not a middle dot, a CJK ideograph
                // from U+4E00 to U+9FA5, an ASCII letter, a dot or a bullet. For example, "Li
                // 3Lei" becomes "LiLei".
                if (view == edname) {
                    //姓名框里面的文字，等于0没文字，大于0有文字
                    bool1 = s.length() > 0;
                    String str = edname.getText().toString();
                    String all = str;
                    Pattern p = Pattern.compile("[^·\\u4E00-\\u9FA5A-Za-z.•]");
                    Matcher m = p.matcher(all);
                    all = m.replaceAll("");//去掉不允许的字符
                    // setText fires this watcher again, but the second pass finds nothing to
                    // remove, so it stops there. The cursor moves to the end of the filtered text.
                    if (!all.equals(str)) {
                        edname.setText(all);
                        edname.setSelection(all.length());//如果还有不符合的东西，就换成过滤后的内容
                    }
                    if (bool1) {//为true，姓名框的x，展示出来
                        eliminateImg.setVisibility(View.VISIBLE);
                        // The clear icon's listener is set again on every edit. Clearing the text
                        // also hides the icon.
                        eliminateImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                edname.setText("");
                                eliminateImg.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        eliminateImg.setVisibility(View.GONE);
                    }
                } else if (view == edpswd) {
                    bool2 = s.length() > 0;
                    String str = edpswd.getText().toString();
                    String all = str;
                    Pattern p = Pattern.compile("ABCGHDEFIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890");
                    Matcher m = p.matcher(all);
                    all = m.replaceAll("");//用替换表达式容器中的内容替换正则表达式
                    if (!all.equals(str)) {
                        edpswd.setText(all);
                        edpswd.setSelection(all.length());//如果还有不符合的东西，就换成过滤后的内容
                    }
                    // The ID field's clear icon is shown only while the field has text, just like
                    // the name field's.
                    if (bool2) {//为true，身份证框的x，展示出来
                        sfEliminateImg.setVisibility(View.VISIBLE);
                        sfEliminateImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                edpswd.setText("");
                                sfEliminateImg.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        sfEliminateImg.setVisibility(View.GONE);
                    }
                }

                //改变按钮颜色
                if (bool1 && bool2) {
                    btn.setEnabled(true);
                    btn.setBackground(getResources().getDrawable(R.drawable.origin_submit));
                } else {
                    btn.setEnabled(false);
                    btn.setBackground(getResources().getDrawable(R.drawable.no_origin_submit));
                }
            }
        };
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_course;
    }

    /**
     * Dial link in the failure panel. The empty updateDrawState leaves the digits without an
     * underline, in the databule span colour.
     */
    private class TextClickss extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {

        }

        @Override
        public void onClick(View widget) {
            Intent intent=new Intent();
            intent.setAction(Intent.ACTION_DIAL);//调用拨号页面
            Uri data=Uri.parse("tel:"+"12300000000");
            intent.setData(data);
            startActivity(intent);
        }
    }

    /**
     * Agreement id from the first pending agreement. It is sent by getCheckCard and passed to the
     * agreement screen.
     */
    private int agreeId;
    /**
     * Reset to 0 whenever a pending agreement list is read.
     */
    private int agreeIndex;//认证条目下标
    private List<Integer> agreeList;
    /**
     * Selects which agreement title getPopAgreement makes tappable, and is passed to the agreement
     * screen.
     */
    private int agree_type;
    /**
     * Agreement-title link. updateDrawState only turns on the underline, so the title keeps its
     * black span colour. Over mobile or Wi-Fi a tap closes both dialogs and opens the agreement
     * screen with the id and type; offline it shows a toast.
     */
    private class TextClicks extends ClickableSpan {
        @Override
        public void  updateDrawState(TextPaint ds) {
            ds.setUnderlineText(true);
        }

        @Override
        public void onClick(View widget) {
            int netWorkStart = NetTwoUtil.getNetWorkStart(getActivity());
            Log.e("TAG", "onViewClicked: ==-=-=" + netWorkStart);
            //关闭网络
            if (netWorkStart == NetTwoUtil.NETWORK_NONE) {
                ToastUtil.showText(getActivity(), "网络不可用，请检查网络");
            } else if (netWorkStart == NetTwoUtil.NETWORK_MOBILE || netWorkStart == NetTwoUtil.NETWORK_WIFI) {//打开网络
                if(agreedialog != null){
                    agreedialog.dismiss();
                }
                if(alertDialogs != null) {
                    alertDialogs.dismiss();
                }
                Log.e("------->", "点击了");
                Intent intent = new Intent(getContext(), AgreementActivity.class);
                intent.putExtra("agreeId", agreeId);
                intent.putExtra("agree_type",agree_type);
                startActivity(intent);
            }
        }
    }

}
