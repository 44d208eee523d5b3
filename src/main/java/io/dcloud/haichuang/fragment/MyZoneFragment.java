/*
 * Runs the signed-in user's profile page. It reads the cached name, phone and avatar for the
 * header, then uses the stored token as an Authorization header to ask a presenter for fresh
 * profile data and update info. Presenter replies come back through onScuess, which branches on
 * the bean type to refresh and cache the header, force a logout on error code -1, send a newly
 * uploaded avatar into a profile update, or toggle the answer badge. Row clicks open other
 * screens, dialogs and a call popup. The version dialog can download an APK on an OkHttp worker
 * thread, compare its signatures with the installed app's, and then launch the system installer.
 */
package io.dcloud.haichuang.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.AboutActivity;
import io.dcloud.haichuang.activity.ChangePwsActivity;
import io.dcloud.haichuang.activity.OnlineAnswerActivity;
import io.dcloud.haichuang.activity.login.LoginActivity;
import io.dcloud.haichuang.activity.my.AdviceFeedBackActivity;
import io.dcloud.haichuang.activity.my.MyOrderActivity;
import io.dcloud.haichuang.activity.my.MyTeacherActivity;
import io.dcloud.haichuang.activity.my.UpdateInfoActivity;
import io.dcloud.haichuang.activity.newlogin.NewLoginActivity;
import io.dcloud.haichuang.activity.newmy.MyAddressActivity;
import io.dcloud.haichuang.base.BaseFragment;
import io.dcloud.haichuang.base.Constants;
import io.dcloud.haichuang.bean.MyPersonalBean;
import io.dcloud.haichuang.bean.RedStatusBean;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.bean.UpdateBean;
import io.dcloud.haichuang.bean.UploadFileBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.MyPresenter.MyPersonalPresenter;
import io.dcloud.haichuang.presenter.MyPresenter.NewAskQuestionPresenter;
import io.dcloud.haichuang.push.TagAliasOperatorHelper;
import io.dcloud.haichuang.util.GlideEngine;
import io.dcloud.haichuang.util.GlideUtils;
import io.dcloud.haichuang.util.LogUtils;
import io.dcloud.haichuang.util.OtherUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;
import io.dcloud.haichuang.util.UpdateUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class MyZoneFragment extends BaseFragment implements Contract.BaseView {

    @BindView(R.id.li_course)
    LinearLayout liCourse;
    @BindView(R.id.im_course)
    ImageView imCourse;
    @BindView(R.id.li_answer)
    LinearLayout liAnswer;
    @BindView(R.id.im_answer)
    ImageView imAnswer;
    @BindView(R.id.li_order)
    LinearLayout liOrder;
    @BindView(R.id.im_order)
    ImageView imOrder;
    @BindView(R.id.li_teacher)
    LinearLayout liTeacher;
    @BindView(R.id.im_teacher)
    ImageView imTeacher;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.im_address)
    ImageView imAddress;
    @BindView(R.id.text_address)
    TextView textAddress;
    @BindView(R.id.address_next)
    ImageView addressNext;
    @BindView(R.id.rl_connection)
    RelativeLayout rlConnection;
    @BindView(R.id.im_connection)
    ImageView imConnection;
    @BindView(R.id.text_connection)
    TextView textConnection;
    @BindView(R.id.connection_next)
    ImageView connectionNext;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.im_coupon)
    ImageView imCoupon;
    @BindView(R.id.text_coupon)
    TextView textCoupon;
    @BindView(R.id.coupon_next)
    ImageView couponNext;
    @BindView(R.id.rl_question)
    RelativeLayout rlQuestion;
    @BindView(R.id.im_question)
    ImageView imQuestion;
    @BindView(R.id.text_question)
    TextView textQuestion;
    @BindView(R.id.question_next)
    ImageView questionNext;
    @BindView(R.id.rl_change_pws)
    RelativeLayout rlChangePws;
    @BindView(R.id.im_change_pws)
    ImageView imChangePws;
    @BindView(R.id.text_change_pws)
    TextView textChangePws;
    @BindView(R.id.change_pws_next)
    ImageView changePwsNext;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.im_feedback)
    ImageView imFeedback;
    @BindView(R.id.text_feedback)
    TextView textFeedback;
    @BindView(R.id.feedback_next)
    ImageView feedbackNext;
    @BindView(R.id.exit_version)
    ImageView exitVersion;
    @BindView(R.id.rl_version_updating)
    RelativeLayout rl_version_updating;
    @BindView(R.id.im_version)
    ImageView imVersion;
    @BindView(R.id.text_version)
    TextView textVersion;
    @BindView(R.id.exit_about)
    ImageView exitAbout;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.im_about)
    ImageView imAbout;
    @BindView(R.id.text_about)
    TextView textAbout;
    @BindView(R.id.exit_login_next)
    ImageView exitLoginNext;
    @BindView(R.id.rl_exit_login)
    RelativeLayout rlExitLogin;
    @BindView(R.id.image_red)
    ImageView imageRed;
    @BindView(R.id.im_exit_login)
    ImageView imExitLogin;
    @BindView(R.id.text_exit_login)
    TextView textExitLogin;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.li_bg)
    LinearLayout liBg;
    /**
     * Local path of the image picked in the gallery result; onActivityResult wraps this file into
     * the multipart avatar upload.
     */
    private String image_file;
    /**
     * Profile entries from the last successful MyPersonalBean; the first entry supplies the email
     * for the edit screen and for upload.
     */
    private List<MyPersonalBean.ListBean> list;
    private MyPersonalPresenter myPersonalPresenter;
    /**
     * Header map holding the Authorization token, built once in initData and reused for every
     * later presenter request in onStart.
     */
    private Map<String, Object> myZone;
    /**
     * stu_name, stu_phone and stu_file hold the values of the last entry in list, because the loop
     * in onScuess overwrites them on each pass.
     */
    private String stu_name;
    private String stu_phone;
    private String stu_file;
    private NewAskQuestionPresenter newAskQuestionPresenter;
    /**
     * Unread answer count from RedStatusBean; it drives the red dot and is passed to
     * OnlineAnswerActivity as the "news" extra.
     */
    private int news;
    private String msg;
    private Intent intent;
    /**
     * Message text of the latest profile response, shown in the error toast and in the getPopus
     * dialog.
     */
    private String msg1;
    /**
     * action and isAliasAction describe the push-alias delete request; both are set just before
     * each TagAliasBean is filled.
     */
    private int action = -1;
    private boolean isAliasAction = false;
    private ProgressDialog progressDialog;
    /**
     * Version state read by getPopu: 1 offers an update, while 0 and -1 both report the current
     * version as latest.
     */
    private int updateTag;
    /**
     * Download address handed to downLoad when the user confirms an update.
     */
    private String highVersionsUrl;


    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_my_zone;
    }




    @Override
    protected void initData() {
        // Makes the status and navigation bars transparent and lets the layout draw behind them
        // without system-window padding.
        ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar().fitsSystemWindows(false).fullScreen(false).init();
        myPersonalPresenter = new MyPersonalPresenter(this);
        String sp = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        myZone = new HashMap<>();
        myZone.put("Authorization", sp);
        // Requests the profile; the reply is handled in onScuess as a MyPersonalBean.
        myPersonalPresenter.postCode(myZone);
        myPersonalPresenter.update();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (myPersonalPresenter != null) {
            // Refreshes the profile on every start, but only once initData has created the
            // presenter.
            myPersonalPresenter.postCode(myZone);
        }
        // A new presenter is made on each start; its getRed reply reaches onScuess as a
        // RedStatusBean and sets the badge.
        newAskQuestionPresenter = new NewAskQuestionPresenter(this);
        newAskQuestionPresenter.getRed(myZone);

    }


    @Override
    protected void initView(View view) {
        //读取已存储的昵称、电话和头像
        String nickname = SharedPreferencesUtil.getInstance(getContext()).getSP("nickname");
        String phone1 = SharedPreferencesUtil.getInstance(getContext()).getSP("phone");
        String stu_file1 = SharedPreferencesUtil.getInstance(getContext()).getSP("stu_file");
        if (!stu_file1.equals("")) {
            GlideUtils.displayRoundImg(getContext(), "https://" + stu_file1, head);
        }

        if (!nickname.equals("")) {
            name.setText(nickname);
        } else {
            // Falls back to the placeholder label "昵称" (nickname) when no nickname is cached.
            name.setText("昵称");
        }
        phone.setText(phone1);
        String versionName = UpdateUtil.getInstance().getVersionName(getContext());
        version.setText("版本号:v" + versionName);

    }

    @OnClick({2131296965, 2131297212, 2131297794, 2131297829, 2131297800, 2131297789, 2131297787, 2131297793,
            2131297798, 2131297221, 2131297218, 2131297210, 2131297213, 2131297843, 2131297785})
    public void onViewClicked(View view) {
        // Every click is handled only when OtherUtils.isFastClick returns true; a click it rejects
        // does nothing.
        if (OtherUtils.isFastClick()) {
            switch (view.getId()) {
                //修改个人信息
                case R.id.head: {
                    Intent intent = new Intent(getContext(), UpdateInfoActivity.class);
                    // The edit screen gets profile extras only after a profile has loaded;
                    // otherwise it opens with no extras.
                    if (list != null && list.size() > 0) {
                        intent.putExtra("email", list.get(0).getStu_email());
                        intent.putExtra("address", list.get(0).getStu_email());
                        intent.putExtra("name", stu_name);
                        intent.putExtra("file", stu_file);
                    }
                    startActivity(intent);
                    break;
                }
                //我的课程
                case R.id.li_course:
                    if (Constants.TAB_HOST != null) {
                        // Switches the host tab bar to index 1 instead of opening a new screen.
                        Constants.TAB_HOST.setCurrentTab(1);
                    }
                    break;
                //我的答疑
                case R.id.li_answer: {
                    Intent intent = new Intent(getContext(), OnlineAnswerActivity.class);
                    intent.putExtra("news", news);
                    startActivity(intent);
                    break;
                }
                //我的订单
                case R.id.li_order:
                    goTo(MyOrderActivity.class);
                    break;
                //我的老师
                case R.id.li_teacher:
                    goTo(MyTeacherActivity.class);
                    break;
                //收货地址
                case R.id.rl_address:
                    goTo(MyAddressActivity.class);
                    break;
                //修改密码
                case R.id.rl_change_pws:
                    // Request code 1 is checked in onActivityResult, where a result of "3" leads
                    // to the relogin dialog.
                    startActivityForResult(new Intent(getContext(), ChangePwsActivity.class), 1);
                    break;
                //意见反馈
                case R.id.rl_feedback:
                    goTo(AdviceFeedBackActivity.class);
                    break;
                //关于我们
                case R.id.rl_about:
                    goTo(AboutActivity.class);
                    break;
                //联系我们
                case R.id.rl_connection:
                    getPopupWindow();
                    break;
                //退出登录
                case R.id.rl_exit_login:
                    AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                            .setMessage("确定退出登录?")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String phone = SharedPreferencesUtil.getInstance(getContext()).getSP("phone");
                                    // The push alias is the stored phone, so it is deleted only
                                    // when a phone is cached; the shared sequence is bumped so
                                    // this request gets a new id.
                                    if (!TextUtils.isEmpty(phone)) {
                                        action = TagAliasOperatorHelper.ACTION_DELETE;
                                        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                                        tagAliasBean.action = action;
                                        TagAliasOperatorHelper.sequence++;
                                        isAliasAction = true;
                                        String aliasStr = phone;
                                        if (isAliasAction) {
                                            tagAliasBean.alias = aliasStr;
                                        }
                                        tagAliasBean.isAliasAction = isAliasAction;
                                        TagAliasOperatorHelper.getInstance().handleAction(getContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
                                    }
                                    // Clears every cached value, token included, before going to
                                    // the login screen.
                                    SharedPreferencesUtil.getInstance(getContext()).clear();
                                    Intent intent = new Intent(getContext(), NewLoginActivity.class);
                                    startActivity(intent);
                                    // Finishes the host activity so that Back cannot return to the
                                    // signed-in screens.
                                    getActivity().finish();
                                }
                            }).create();
                    // Button colors are set in onShow because AlertDialog creates its buttons only
                    // when the dialog is shown.
                    alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialogInterface) {
                            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.lan));
                            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.textgray));

                        }
                    });
                    alertDialog.show();
                    break;
                case R.id.rl_version_updating:
                    getPopu();
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Builds a rounded dialog from the new_order layout and fills its text from updateTag.
     */
    public void getPopu() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.new_order, null);
        //创建构建器
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.Theme_AppCompat_Light_Dialog_Alert);
        //让自定义布局和构建器进行关联
        builder.setView(view);
        //创建dialog
        AlertDialog dialog = builder.create();
        Button konw = (Button) view.findViewById(R.id.konw);
        Button cancle = (Button) view.findViewById(R.id.cancle);
        TextView zhu = (TextView) view.findViewById(R.id.zhu);
        if (updateTag==0){
            zhu.setText("当前版本为最新版本");
        }else if (updateTag==1){
            zhu.setText("检测到新版本，是否更新");
        }else if (updateTag==-1){
            zhu.setText("当前版本为最新版本");
        }

        //点击取消
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //点击确定
        konw.setOnClickListener(v -> {
            // Confirm starts a download only when updateTag is 1; in every case it then closes the
            // dialog.
            if (updateTag==1){
                downLoad(highVersionsUrl);
            }
            dialog.dismiss();
        });
        dialog.show();
        //点击出现圆角
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Makes progressDialog.show run only once; nothing in this class sets the flag back to true.
     */
    boolean isloading=true;

    private void downLoad(String url) {
        // The activity is captured here on the calling thread, since the callbacks run on an
        // OkHttp worker thread.
        final Activity activity = getActivity();
        progressDialog = new ProgressDialog(getContext());
        //1、创建okhttp
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        //2、创建request
        Request request = new Request.Builder()
                .url(url)
                .get().build();
        //3、创建Call
        Call call = okHttpClient.newCall(request);
        //4、将Call加入调度（异步）
        call.enqueue(new Callback() {
            // Total body size, recorded on the UI thread and used as the divisor for the progress
            // percentage.
            private long contentLength;

            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request is only logged; no dialog is shown and nothing is retried.
                Log.e("tag", "onFailure: " + e.getMessage());
            }

            //请求服务器成功之后，会执行此方法
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                InputStream inputStream = body.byteStream();
                byte[] bytes = new byte[1024];
                // The saved file is named after the last URL segment, e.g. ".../app/v2.apk" gives
                // "v2.apk" in the external storage root.
                String[] split = url.split("/");
                if (split != null) {
                    //下载文件名
                    String filename = split[split.length - 1];
                    //判断当前SD卡是否可用
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                        //获得一个可用的SD卡的路径
                        File externalStorageDirectory = Environment.getExternalStorageDirectory();
                        //创建文件对象
                        File file = new File(externalStorageDirectory, filename);
                        // Dialog setup is posted to the UI thread because dialogs must be touched
                        // on the main thread.
                        activity.runOnUiThread(() -> {
                            contentLength = body.contentLength();
                            progressDialog.setTitle("正在下载中");
                            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                            progressDialog.setCanceledOnTouchOutside(false);
                            progressDialog.setCancelable(false);
                            if (isloading){
                                progressDialog.show();
                                isloading=false;
                            }

                        });
                        //创建文件输出流
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        int totalCount = 0;
                        int len = 0;
                        // Copies the body in 1024-byte chunks, adding each chunk's length to the
                        // running total.
                        while ((len = inputStream.read(bytes)) != -1) {

                            fileOutputStream.write(bytes, 0, len);
                            totalCount += len;
                            // Percentage of bytes received: 512000 of 2048000 gives 0.25 × 100 =
                            // 25.
                            int progress = (int) (( totalCount*1.0f) / contentLength * 100);
                            progressDialog.setProgress(progress);
                        }

                        fileOutputStream.close();
                        inputStream.close();
                        activity.runOnUiThread(
                                () -> {
                                    progressDialog.dismiss();
                                    String appPath = file.getAbsolutePath();
                                    // An APK whose signatures differ from the installed app is
                                    // deleted and not installed.
                                    if (!hasSameSignature(activity, appPath)) {
                                        file.delete();
                                        return;
                                    }
                                    //安装应用
                                    Intent intent = IntentUtil.getInstallAppIntent(activity, appPath);
                                    activity.startActivity(intent);

                                }
                        );


                    }
                }

            }
        });
    }

    /**
     * Returns true only when the archive parses, has signatures, carries this app's package name,
     * and its signature set equals the installed one.
     */
    private static boolean hasSameSignature(Context context, String apkPath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Comparing sets ignores order: installed {A,B} against archive {B,A} is true, but {A}
            // against {A,B} is false.
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Builds the ACTION_VIEW intent that hands a local APK to the system installer.
     */
    public static class IntentUtil {
        public static Intent getInstallAppIntent(Context context, String appPath) {
            File file = new File(appPath);
            if (!file.exists()) {
                return null;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The read grant lets the installer open the content URI; NEW_TASK allows starting it
            // from a non-activity context.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            return intent;
        }
    }

    /**
     * Non-cancelable notice that shows msg1, hides the cancel button, and lets confirm lead only
     * to the login screen.
     */
    public void getPopus() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.new_order, null);
        //创建构建器
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.Theme_AppCompat_Light_Dialog_Alert);
        //让自定义布局和构建器进行关联
        builder.setView(view);
        //让dialog不能被取消 false
        builder.setCancelable(false);
        //创建dialog
        AlertDialog dialog = builder.create();
        Button konw = (Button) view.findViewById(R.id.konw);
        Button cancle = (Button) view.findViewById(R.id.cancle);
        TextView zhu = (TextView) view.findViewById(R.id.zhu);
        zhu.setText("" + msg1);
        //点击取消
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //隐藏取消按钮
        cancle.setVisibility(View.GONE);
        //点击确定
        konw.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            getActivity().startActivity(intent);
            getActivity().finish();
            dialog.dismiss();
        });
        dialog.show();
        //点击出现圆角
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onFaile(String msg) {

    }

    @Override
    public void onScuess(Object obj) {
        // One callback serves several presenters, so the reply is routed by its bean type.
        if (obj instanceof MyPersonalBean) {
            MyPersonalBean myPersonalBean = (MyPersonalBean) obj;
            int err = myPersonalBean.getErr();
            int error_code = myPersonalBean.getError_code();
            msg1 = myPersonalBean.getMsg();
            if (err == 0) {
                list = myPersonalBean.getList();
                if (list != null) {
                    // Each pass overwrites the three fields, so when there are several entries the
                    // last one wins.
                    for (int i = 0; i < list.size(); i++) {
                        stu_name = list.get(i).getStu_name();
                        stu_phone = list.get(i).getStu_phone();
                        stu_file = list.get(i).getStu_file();
                    }
                    // Skips view updates when the bound views are null.
                    if (name != null) {
                        name.setText(stu_name);
                        phone.setText(stu_phone);
                        // The three values are cached only when an avatar path is present.
                        if (stu_file != null) {
                            if (stu_file.startsWith("http://") || stu_file.startsWith("https://")) {
                                GlideUtils.displayRoundImg(getContext(), stu_file, head);
                            } else {
                                GlideUtils.displayRoundImg(getContext(), "https://" + stu_file, head);
                            }
                            SharedPreferencesUtil.getInstance(getContext()).putSP("stu_file", stu_file);
                            SharedPreferencesUtil.getInstance(getContext()).putSP("nickname", stu_name);
                            SharedPreferencesUtil.getInstance(getContext()).putSP("phone", stu_phone);
                        }
                    }
                }
            } else if (error_code == -1) {
                String phone1 = SharedPreferencesUtil.getInstance(getContext()).getSP("phone");
                if (!TextUtils.isEmpty(phone1)) {
                    action = TagAliasOperatorHelper.ACTION_DELETE;
                    TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                    tagAliasBean.action = action;
                    TagAliasOperatorHelper.sequence++;
                    isAliasAction = true;
                    String aliasStr = phone1;
                    tagAliasBean.alias = aliasStr;
                    tagAliasBean.isAliasAction = isAliasAction;
                    TagAliasOperatorHelper.getInstance().handleAction(getContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
                }
                SharedPreferencesUtil.getInstance(getContext()).clear();
                startActivity(new Intent(getContext(), LoginActivity.class));
                getActivity().finish();
            } else {
                ToastUtil.showText(getContext(), msg1);
            }
        } else if (obj instanceof UploadFileBean) {
            //更新图片
            UploadFileBean bean = (UploadFileBean) obj;
            int error_code = bean.getError_code();
            // On success msg holds the stored avatar path; it is shown, cached, and then sent
            // through upload so the profile points at it.
            if (error_code == 0) {
                msg = bean.getMsg();
                GlideUtils.displayRoundImg(getContext(), "https://" + msg, head);
                SharedPreferencesUtil.getInstance(getContext()).putSP("stu_file", msg);
                upload(msg);
            }
        } else if (obj instanceof RegistBean) {
            //注册
            RegistBean bean = (RegistBean) obj;
            String m = bean.getMsg();
        } else if (obj instanceof UpdateBean) {
            //版本更新
            UpdateBean bean = (UpdateBean) obj;
            UpdateBean.InfoBean info = bean.getInfo();
            int err = bean.getErr();
        } else if (obj instanceof RedStatusBean) {
            //答疑红点显示或隐藏
            RedStatusBean bean = (RedStatusBean) obj;
            RedStatusBean.DataBean data = bean.getData();
            int err = bean.getErr();
            // The badge is shown when there is at least one unread answer and hidden at zero; an
            // error or empty data leaves it unchanged.
            if (err == 0 && data != null) {
                news = data.getNews();
                if (news > 0) {
                    imageRed.setVisibility(View.VISIBLE);
                } else {
                    imageRed.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Sends the profile update with the current displayed name and the given image path. Email and
     * an empty address (the profile holds none) are added only when profile data has already loaded.
     */
    public void upload(String image_file) {
        String sp = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        Map<String, Object> header = new HashMap<>();
        header.put("Authorization", sp);
        Map<String, Object> body = new HashMap<>();
        body.put("file", image_file);
        // Sends the name as it is currently displayed, so it matches the latest profile refresh or
        // the cached nickname.
        body.put("name", name.getText().toString());
        if (list != null && list.size() > 0) {
            body.put("email", list.get(0).getStu_email());
            body.put("address", "");
        }
        myPersonalPresenter.upload(body, header);
    }

    //从相册选择头像图片
    private void getShowImage() {
        // Single-image picker with camera, 4:3 crop and compression into getPath; the result comes
        // back under request code 188.
        PictureSelector.create(MyZoneFragment.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(1)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .synOrAsy(true)
                .compressSavePath(getPath())
                .glideOverride(160, 160)
                .withAspectRatio(4, 3)
                .isGif(false)
                .showCropFrame(true)
                .showCropGrid(false)
                .minimumCompressSize(100)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(188);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Returns the same folder path whether mkdirs created it just now or it already existed.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);

        if (file.mkdirs()) {
            return path;

        }
        return path;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The first switch handles picker results by result code; the second switch below handles
        // other screens by request code.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == 188) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    // An empty selection leaves image_file at its previous value.
                    if (selectList.size() > 0) {

                        LocalMedia media = selectList.get(0);
                        long duration = media.getDuration();
                        if (duration >= (60*1000+216)){
                            image_file =selectList.get(0).getPath();
                            LogUtils.e(selectList.get(0).getPath());
                        }else {
                            LogUtils.e(selectList.get(0).getPath());
                            image_file =selectList.get(0).getPath();
                        }

                    }
                    File file2 =  new File(image_file);
                    RequestBody fileBody = RequestBody.create(MediaType.parse("jpeg/jpg/png"),file2);
                    // Sends the image as form field "upload" under its file name; the reply
                    // reaches onScuess as an UploadFileBean.
                    MultipartBody.Part body = MultipartBody.Part.createFormData("upload", file2.getName(),fileBody);
                    myPersonalPresenter.UploadFile(body);
                }
                break;
        }
        switch (requestCode) {
            case 1:
                // ChangePwsActivity reports "3" through the "result" extra, and the user must then
                // sign in again.
                if (resultCode == Activity.RESULT_OK && data.getStringExtra("result").equals("3")) {
                    showTipsDialog();
                }
                break;
            case 1003:
                // Result code 202 from request 1003 switches the host to tab index 3.
                if (resultCode == 202) {
                    if (Constants.TAB_HOST != null) {
                        Constants.TAB_HOST.setCurrentTab(3);
                    }
                }
                break;
        }
    }

    /**
     * Non-cancelable dialog whose only way out is confirm, which opens login and finishes the host
     * activity.
     */
    public void showTipsDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setCancelable(false)
                .setMessage("请重新登录")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        getActivity().startActivity(intent);
                        getActivity().finish();
                    }
                }).create();
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.lan));
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.textgray));
            }
        });
        alertDialog.show();
    }

    /**
     * 弹窗提示客服电话
     */
    private void getPopupWindow() {
        String phone = "13000000000";

        View view = View.inflate(getContext(), R.layout.activity_details_cinema, null);
        // Created at full size, but the height is changed to WRAP_CONTENT below so the sheet only
        // covers its content.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is needed for outside touches to dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        //设置sw布局高度
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //给popupWindow设置动画
        popupWindow.setAnimationStyle(R.style.pop_shop_anim);
        // Anchors the sheet to the bottom center of the activity's decor view.
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        TextView tou = (TextView) view.findViewById(R.id.tou);
        TextView jishu = (TextView) view.findViewById(R.id.jishu);

        //监听弹窗关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window opacity when the popup closes.
                backgroundAlpha(1.0f);
            }
        });
        tou.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent localIntent = new Intent();
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                localIntent.setAction(Intent.ACTION_DIAL);//调用打电话的程序
                localIntent.setData(Uri.parse("tel:" + phone));
                startActivity(localIntent);
            }
        });
        jishu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent localIntent = new Intent();
                localIntent.setAction(Intent.ACTION_DIAL);//调用打电话的程序
                localIntent.setData(Uri.parse("tel:" + phone));
                startActivity(localIntent);
            }
        });
        //SW弹出时背景半透明
        if (popupWindow.isShowing()) {
            backgroundAlpha(0.8f);
        }
    }


    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window, so 0.8 fades everything behind the popup
        // and 1.0 restores it.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }
}
