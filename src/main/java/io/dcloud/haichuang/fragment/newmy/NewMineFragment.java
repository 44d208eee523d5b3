/*
 * Shows the signed-in student's profile, study figures and unread markers, and routes taps on its
 * rows to other screens or dialogs. initView fills the name and picture from shared preferences.
 * initData builds the presenter and a header carrying the stored token, and each onStart sends the
 * profile and red-status requests. onScuess tells the two replies apart by bean class: the profile
 * reply updates the views, caches nickname and picture for the next initView, or logs out on a
 * negative error_code. The red-status reply sets news and the two dots, and onViewClicked
 * dispatches on view id after a fast-click check.
 */
package io.dcloud.haichuang.fragment.newmy;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.OnlineAnswerActivity;
import io.dcloud.haichuang.activity.my.MyTeacherActivity;
import io.dcloud.haichuang.activity.my.UpdateInfoActivity;
import io.dcloud.haichuang.activity.newcourse.NewCourseRecordActivity;
import io.dcloud.haichuang.activity.newcourse.NewDownloadCourseActivity;
import io.dcloud.haichuang.activity.newlogin.NewLoginActivity;
import io.dcloud.haichuang.activity.newmy.MyAddressActivity;
import io.dcloud.haichuang.activity.newmy.NewCollActivity;
import io.dcloud.haichuang.activity.newmy.NewFeedActivity;
import io.dcloud.haichuang.activity.newmy.NewInformationActivity;
import io.dcloud.haichuang.activity.newmy.NewOrderActivity;
import io.dcloud.haichuang.activity.newmy.NewUpdatePwsActivity;
import io.dcloud.haichuang.activity.zxing.activity.CaptureActivity;
import io.dcloud.haichuang.base.BaseFragment;
import io.dcloud.haichuang.base.Constants;
import io.dcloud.haichuang.bean.MyPersonalBean;
import io.dcloud.haichuang.bean.RedStatusBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.MyPresenter.NewAskQuestionPresenter;
import io.dcloud.haichuang.util.GlideUtils;
import io.dcloud.haichuang.util.OtherUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;
import io.dcloud.haichuang.view.OptionBottomDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的: profile header, study figures and the rows that open the mine screens. Profile and
 * figures come from blem/u_list, the red dots of unread messages and answers from blem/qstatus;
 * both are asked again on every onStart so changes made in other screens show on return.
 */
public class NewMineFragment extends BaseFragment implements Contract.BaseView {

    /**
     * Bound by ButterKnife from fragment_new_mine; they are null before binding and after
     * unbinding.
     */
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.lin_head)
    LinearLayout linHead;
    @BindView(R.id.red_img)
    ImageView redImg;
    @BindView(R.id.information)
    ImageView information;
    @BindView(R.id.scan)
    ImageView scan;
    @BindView(R.id.scan_lin)
    LinearLayout scanLin;
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    @BindView(R.id.edit_lin)
    LinearLayout editLin;
    @BindView(R.id.minute)
    TextView minute;
    @BindView(R.id.cont_attendance)
    TextView contAttendance;
    @BindView(R.id.cum_attendance)
    TextView cumAttendance;
    @BindView(R.id.time_lin)
    LinearLayout timeLin;
    @BindView(R.id.teacher_lin)
    LinearLayout teacherLin;
    @BindView(R.id.down_lin)
    LinearLayout downLin;
    @BindView(R.id.coll_lin)
    LinearLayout collLin;
    @BindView(R.id.online_lin)
    LinearLayout onlineLin;
    @BindView(R.id.study_lin)
    LinearLayout studyLin;
    @BindView(R.id.order_lin)
    LinearLayout orderLin;
    @BindView(R.id.feed_lin)
    LinearLayout feedLin;
    @BindView(R.id.address_lin)
    LinearLayout addressLin;
    @BindView(R.id.relation_lin)
    LinearLayout relationLin;
    @BindView(R.id.set_lin)
    LinearLayout setLin;
    @BindView(R.id.red_imgonline)
    ImageView redImgonline;
    @BindView(R.id.information_lin)
    LinearLayout informationLin;

    /**
     * Created in initData and used by onStart, so initData must have run before the first onStart.
     */
    private NewAskQuestionPresenter newAskQuestionPresenter;
    /**
     * Built once in initData, so every request reuses the token that was stored at that time.
     */
    private Map<String, Object> header;
    /**
     * Null until the first profile reply with a non-empty list; until then the profile editor
     * opens without extras.
     */
    private MyPersonalBean.ListBean user;
    /** Unread answers, handed to OnlineAnswerActivity for the red dot on its "我的提问" tab. */
    private int news;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_new_mine;
    }

    /**
     * Shows the name and picture stored by the last profile load until the new one arrives.
     */
    @Override
    protected void initView(View view) {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(getContext());
        String nickname = sp.getSP("nickname");
        // An empty or missing nickname falls back to the stored phone.
        name.setText(TextUtils.isEmpty(nickname) ? sp.getSP("phone") : nickname);
        showHead(sp.getSP("stu_file"));
    }

    @Override
    protected void initData() {
        newAskQuestionPresenter = new NewAskQuestionPresenter(this);
        header = new HashMap<>();
        header.put("Authorization", SharedPreferencesUtil.getInstance(getContext()).getSP("token"));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both requests go out on every start, and onScuess handles each reply by its class, not
        // by the order it arrives in.
        newAskQuestionPresenter.postCode(header);
        newAskQuestionPresenter.getRed(header);
    }

    public void onViewClicked(View view) {
        // The click goes ahead only when OtherUtils.isFastClick() returns true; otherwise it is
        // dropped.
        if (!OtherUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.top_lin:
            case R.id.lin_head:
            case R.id.head:
            // Four ids, from the header row down to the edit row, all open the same profile
            // editor.
            case R.id.edit_lin: {
                Intent intent = new Intent(getContext(), UpdateInfoActivity.class);
                // Extras come from the last profile reply; without one the editor gets none.
                if (user != null) {
                    intent.putExtra("email", user.getStu_email());
                    intent.putExtra("phone", user.getStu_phone());
                    intent.putExtra("name", user.getStu_name());
                    intent.putExtra("file", user.getStu_file());
                }
                startActivity(intent);
                break;
            }
            case R.id.information_lin:
            case R.id.red_img:
                goTo(NewInformationActivity.class);
                break;
            case R.id.scan_lin:
                goTo(CaptureActivity.class);
                break;
            case R.id.time_lin:
                goTo(NewCourseRecordActivity.class);
                break;
            case R.id.teacher_lin:
                goTo(MyTeacherActivity.class);
                break;
            case R.id.down_lin:
                goTo(NewDownloadCourseActivity.class);
                break;
            case R.id.coll_lin:
                goTo(NewCollActivity.class);
                break;
            case R.id.online_lin: {
                Intent intent = new Intent(getContext(), OnlineAnswerActivity.class);
                // news is the count from the latest red-status reply, or 0 if none has arrived.
                intent.putExtra("news", news);
                startActivity(intent);
                break;
            }
            case R.id.study_lin:
                // 我的课程 is the course tab of the home screen.
                if (Constants.TAB_HOST != null) {
                    // Selects index 1 of the home tab host; if the host is not set, the click does
                    // nothing.
                    Constants.TAB_HOST.setCurrentTab(1);
                }
                break;
            case R.id.order_lin:
                goTo(NewOrderActivity.class);
                break;
            case R.id.feed_lin:
                goTo(NewFeedActivity.class);
                break;
            case R.id.address_lin:
                goTo(MyAddressActivity.class);
                break;
            case R.id.relation_lin:
                showContact();
                break;
            case R.id.set_lin:
                showSettings();
                break;
            default:
                break;
        }
    }

    /** 联系我们: the service number, dialled on request. */
    private void showContact() {
        // The same Constants.PHONE is shown in the message and put into the tel: URI.
        new AlertDialog.Builder(getContext())
                .setTitle("联系我们")
                .setMessage("客服电话：" + Constants.PHONE)
                .setNegativeButton("取消", null)
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL opens the dialer with the number filled in and leaves
                        // placing the call to the user.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Constants.PHONE));
                        startActivity(intent);
                    }
                }).show();
    }

    /** 设置: change the password or log out. */
    private void showSettings() {
        // The list order fixes the positions the listener tests: 0 is the password change and 1 is
        // the logout.
        OptionBottomDialog dialog = new OptionBottomDialog((AppCompatActivity) getActivity(), Arrays.asList("修改密码", "退出登录"));
        dialog.setItemClickListener((parent, view, position, id) -> {
            // The sheet is dismissed first, before either choice is acted on.
            dialog.dismiss();
            if (position == 0) {
                goTo(NewUpdatePwsActivity.class);
            } else {
                new AlertDialog.Builder(getContext())
                        .setMessage("确定退出登录?")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                logout();
                            }
                        }).show();
            }
        });
    }

    /** Releases the push alias, clears the stored session and goes back to the login screen. */
    private void logout() {
        clearAlias();
        Intent intent = new Intent(getContext(), NewLoginActivity.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so pressing Back on the login screen
        // does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    private void showHead(String file) {
        if (TextUtils.isEmpty(file)) {
            return;
        }
        GlideUtils.displayRoundImg(getContext(), file.startsWith("http") ? file : "https://" + file, head);
    }

    @Override
    public void onScuess(Object obj) {
        // name is null once the views are unbound: a late answer is dropped.
        if (name == null) {
            return;
        }
        if (obj instanceof MyPersonalBean) {
            MyPersonalBean bean = (MyPersonalBean) obj;
            // error_code is checked before err, so a negative value logs out whatever err holds.
            if (bean.getError_code() < 0) {
                logout();
            } else if (bean.getErr() == 0) {
                List<MyPersonalBean.ListBean> list = bean.getList();
                // Only the first entry of the list is used as the profile.
                if (list != null && list.size() > 0) {
                    user = list.get(0);
                    String nickname = user.getStu_name();
                    name.setText(TextUtils.isEmpty(nickname) ? user.getStu_phone() : nickname);
                    showHead(user.getStu_file());
                    minute.setText(String.valueOf(user.getMinute()));
                    contAttendance.setText(String.valueOf(user.getCont_attendance()));
                    cumAttendance.setText(String.valueOf(user.getCum_attendance()));
                    SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(getContext());
                    // Null is stored as an empty string, so the next initView falls back to the
                    // phone and skips the picture.
                    sp.putSP("nickname", nickname == null ? "" : nickname);
                    sp.putSP("stu_file", user.getStu_file() == null ? "" : user.getStu_file());
                }
            } else {
                // Any other err shows the server's msg and leaves the views as they were.
                ToastUtil.showText(getContext(), bean.getMsg());
            }
        } else if (obj instanceof RedStatusBean) {
            RedStatusBean bean = (RedStatusBean) obj;
            RedStatusBean.DataBean data = bean.getData();
            if (bean.getErr() == 0 && data != null) {
                news = data.getNews();
                // news drives the online-answer dot and info_news drives the messages dot; a count
                // of 0 or less hides each.
                redImgonline.setVisibility(news > 0 ? View.VISIBLE : View.GONE);
                redImg.setVisibility(data.getInfo_news() > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onFaile(String msg) {
    }
}
