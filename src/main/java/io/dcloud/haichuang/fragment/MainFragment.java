package io.dcloud.haichuang.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.HolderCreator;
import com.to.aboomy.banner.IndicatorView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.OnlineAnswerActivity;
import io.dcloud.haichuang.activity.course.MyCourseActivity;
import io.dcloud.haichuang.activity.course.RecodeActivity;
import io.dcloud.haichuang.activity.login.LoginActivity;
import io.dcloud.haichuang.activity.my.MyOrderActivity;
import io.dcloud.haichuang.activity.my.MyTeacherActivity;
import io.dcloud.haichuang.base.BaseFragment;
import io.dcloud.haichuang.base.Constants;
import io.dcloud.haichuang.bean.BannerListBean;
import io.dcloud.haichuang.bean.BuyClassBean;
import io.dcloud.haichuang.bean.RecommentBean;
import io.dcloud.haichuang.bean.RedStatusBean;
import io.dcloud.haichuang.bean.UpdateBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.MainPresenter.MainFragmentPresenter;
import io.dcloud.haichuang.presenter.MyPresenter.NewAskQuestionPresenter;
import io.dcloud.haichuang.push.TagAliasOperatorHelper;
import io.dcloud.haichuang.util.OtherUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;
import io.dcloud.haichuang.view.ShareCustomPopupWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class MainFragment extends BaseFragment implements Contract.BaseView {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.live_courses)
    TextView liveCourses;
    @BindView(R.id.teacher)
    TextView teacher;
    @BindView(R.id.my_course)
    TextView myCourse;
    @BindView(R.id.listener)
    TextView listener;
    @BindView(R.id.question)
    TextView question;
    @BindView(R.id.re_live)
    RelativeLayout reLive;
    @BindView(R.id.re_teacher)
    RelativeLayout reTeacher;
    @BindView(R.id.re_course)
    RelativeLayout reCourse;
    @BindView(R.id.re_question)
    RelativeLayout reQuestion;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.class_type)
    TextView classType;
    @BindView(R.id.re_answer)
    RelativeLayout reAnswer;
    @BindView(R.id.im_live_courses)
    ImageView imLiveCourses;
    @BindView(R.id.im_teacher)
    ImageView imTeacher;
    @BindView(R.id.im_course)
    ImageView imCourse;
    @BindView(R.id.im_question)
    ImageView imQuestion;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.call_phone)
    TextView callPhone;
    @BindView(R.id.banner1)
    Banner banner1;
    @BindView(R.id.spinner)
    Spinner spinner;
    private List<String> classname;
    private List<String> imglist;
    private String class_type;
    private String cid;
    private Map<String, Object> headmap;
    private Map<String, Object> bannermap;
    private MainFragmentPresenter mainFragmentPresenter;
    private List<BuyClassBean.DateBean.ListBean> list;
    private ArrayAdapter<String> adapter;
    private int selectId = 0;
    boolean isSpinnerFirst = true;
    private NewAskQuestionPresenter newAskQuestionPresenter;
    private ProgressDialog progressDialog;
    private String msg;
    private int action;
    private int height1;
    private boolean isAliasAction;
    @BindView(R.id.my_answer)
    TextView myAnswer;
    @BindView(R.id.lin_answer)
    RelativeLayout linAnswer;
    @BindView(R.id.re_listener)
    RelativeLayout reListener;
    @BindView(R.id.order)
    TextView order;
    @BindView(R.id.re_order)
    RelativeLayout reOrder;
    @BindView(R.id.im_answer)
    ImageView imAnswer;
    @BindView(R.id.im_listener)
    ImageView imListener;
    @BindView(R.id.re_recode)
    RelativeLayout reRecode;
    @BindView(R.id.recode)
    TextView recode;
    @BindView(R.id.im_recode)
    ImageView imRecode;
    @BindView(R.id.wu)
    TextView wu;
    @BindView(R.id.rl_see_more)
    LinearLayout rlSeeMore;
    boolean isloading = true;
    @BindView(R.id.red_test)
    TextView redTest;
    @BindView(R.id.im_order)
    ImageView imOrder;
    private int news;

    @Override
    protected void initView(View view) {

    }

    /**
     * Both presenters are stopped with the view, so their callbacks do not reach views that
     * ButterKnife has unbound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mainFragmentPresenter != null) {
            mainFragmentPresenter.stop();
        }
        if (newAskQuestionPresenter != null) {
            newAskQuestionPresenter.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mainFragmentPresenter != null) {
            mainFragmentPresenter.stop();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The red-dot status is requested again on every onStart, with a fresh Authorization
        // header and a new presenter, so the unread marker is current after returning from other
        // screens.
        String token = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        headmap = new HashMap<>();
        headmap.put("Authorization", token);
        newAskQuestionPresenter = new NewAskQuestionPresenter(this);
        newAskQuestionPresenter.getRed(headmap);
    }

    /**
     * Restores the saved class selection, triggers the update check, the banner and recommendation
     * requests and the purchased-class request, and sets up the spinner. A null bound view means
     * the view has already been destroyed, so nothing is done.
     */
    @Override
    protected void initData() {
//         判断MainFragment是否已经被销毁
        if (classType==null) {
            return;
        }
        String token = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        headmap = new HashMap<>();
        headmap.put("Authorization", token);
        String update = SharedPreferencesUtil.getInstance(getContext()).getSP("update");
        String highVersionsUrl = SharedPreferencesUtil.getInstance(getContext()).getSP("highVersionsUrl");
        mainFragmentPresenter = new MainFragmentPresenter(this);
        // A stored update flag of "1" shows the update prompt immediately from the saved URL. Any
        // other non-empty value skips the prompt, and only an empty value asks the server.
        if (!TextUtils.isEmpty(update)) {
            if (update.equals("1")) {
                showDialog(highVersionsUrl);
            }
        } else {
            mainFragmentPresenter.update();
        }
        class_type = SharedPreferencesUtil.getInstance(getContext()).getSP("class_type");
        cid = SharedPreferencesUtil.getInstance(getContext()).getSP("cid");
        String selectId = SharedPreferencesUtil.getInstance(getContext()).getSP("selectId");
        // selectId is saved as a string. Integer.valueOf throws NumberFormatException if the
        // stored text is not a whole number.
        if (!TextUtils.isEmpty(selectId)) {
            this.selectId = Integer.valueOf(selectId);
        }
        // With a saved class, its banner and recommendations load right away from the cached cid.
        // Either way, the purchased-class list is fetched so the spinner can be filled.
        if (!TextUtils.isEmpty(class_type)) {
            classType.setText(class_type);
            setBannerList(cid);
            setReClass(cid);
            mainFragmentPresenter.buyClass(headmap);
        } else {
            mainFragmentPresenter.buyClass(headmap);
        }

        showLoading();
        adapter = new ArrayAdapter<String>(getContext(), R.layout.simple_spinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The dropdown width and offset are placeholders until layout. The listener below replaces
        // the offset with the measured height of lin, so the dropdown opens just below that bar.
        spinner.setDropDownWidth(2000);

        spinner.setDropDownVerticalOffset(90);
        ViewTreeObserver vto = lin.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout pass, so the offset is computed
                // only once.
                lin.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height1 = lin.getMeasuredHeight();
                if (spinner != null) {
                    spinner.setDropDownVerticalOffset(height1 - 8);
                }
            }
        });
        spinner.setAdapter(adapter);
        // Replaced in onScuess once the class list arrives. This first version only hides the view
        // of the initial automatic selection, which the Spinner fires when an adapter is set.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (isSpinnerFirst) {
                    view.setVisibility(View.INVISIBLE);
                }
                isSpinnerFirst = false;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_main;
    }


    @OnClick({R.id.re_question, R.id.re_live, R.id.re_course, R.id.re_teacher, R.id.re_recode, R.id.re_order, R.id.re_listener, R.id.re_answer, R.id.call_phone, 2131297833})
    public void onViewClicked(View view) {
        // isFastClick gates every handler, so repeated taps within its interval are ignored.
        if (OtherUtils.isFastClick()) {

            switch (view.getId()) {

                // Tab indices 1, 2 and 3 refer to the shared TabHost held in Constants. The check
                // skips navigation when that host has not been set.
                case R.id.re_live:
                    if (Constants.TAB_HOST != null) {
                        Constants.TAB_HOST.setCurrentTab(2);
                    }

                    break;
                case R.id.re_course:
                    if (Constants.TAB_HOST != null) {
                        Constants.TAB_HOST.setCurrentTab(1);
                    }

                    break;
                case R.id.re_teacher:
                    goTo(MyTeacherActivity.class);
                    break;
                case R.id.re_question:
                    if (Constants.TAB_HOST != null) {
                        Constants.TAB_HOST.setCurrentTab(3);
                    }
                    break;
                case R.id.re_order:
                    goTo(MyOrderActivity.class);
                    break;
                case R.id.re_listener:
                    goTo(MyCourseActivity.class);
                    break;
                case R.id.call_phone:
                    Intent intent2 = new Intent();
                    intent2.setAction(Intent.ACTION_DIAL);
                    intent2.setData(Uri.parse("tel:00000000000"));
                    //开启系统拨号器
                    startActivity(intent2);

                    break;
                case R.id.re_answer:
                    Intent intent3 = new Intent(getContext(), OnlineAnswerActivity.class);
                    // The unread count from the last red-status response is passed on, or 0 if
                    // none has arrived yet.
                    intent3.putExtra("news", news);
                    startActivity(intent3);
                    break;
                case R.id.re_recode:
                    goTo(RecodeActivity.class);
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng share results come back through this fragment's onActivityResult and must be
        // forwarded so the share SDK can finish its callbacks.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
    }

    public void shareUsingUmeng(Activity activity, String title, String content,
                                UMImage umImage, String targetUrl) {
        ShareCustomPopupWindow.ShareModel shareModel = new ShareCustomPopupWindow.ShareModel();
        shareModel.appName = activity.getString(R.string.app_name);
        shareModel.title = title;
        shareModel.content = content;
        shareModel.umImage = umImage;
        shareModel.targetUrl = targetUrl;
        shareModel.urlPrefix = "";
        // An empty title falls back to the app name, so the share sheet always has a title.
        if (TextUtils.isEmpty(shareModel.title)) {
            shareModel.title = shareModel.appName;
        }
        ShareCustomPopupWindow shareCustomPopupWindow = new ShareCustomPopupWindow(activity);
        shareCustomPopupWindow.setShareModel(shareModel);
        shareCustomPopupWindow.setOnPlatformClickListener(new ShareCustomPopupWindow.OnPlatformClickListener() {
            @Override
            public void onPlatformClick(ShareCustomPopupWindow.SharePlatform sharePlatform, ShareCustomPopupWindow.ShareModel shareModel) {
                // Only the copy-link platform is handled here, and the toast appears only when
                // copying to the clipboard succeeds.
                if (sharePlatform == ShareCustomPopupWindow.COPYLINK) {
                    if (ShareCustomPopupWindow.copyToClipboard(activity, shareModel.targetUrl)) {
                        Toast.makeText(getContext(), "复制成功", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        shareCustomPopupWindow.show();
    }


    /**
     * Both request builders replace bannermap and send the same cid. The concatenation with ""
     * turns a null cid into the string "null".
     */
    public void setBannerList(String cid) {
        bannermap = new HashMap<>();
        bannermap.put("cid", cid + "");
        mainFragmentPresenter.bannerlist(bannermap, headmap);
    }

    public void setReClass(String cid) {
        bannermap = new HashMap<>();
        bannermap.put("cid", cid + "");
        mainFragmentPresenter.recommentClass(bannermap, headmap);
    }


    /**
     * A non-cancelable notice showing msg. The cancel button is hidden, so the only way out is the
     * confirm button, which opens login and finishes the host activity.
     */
    public void getPopu() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.new_order, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setView(inflate);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        Button konw = inflate.findViewById(R.id.konw);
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
        konw.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            getActivity().startActivity(intent);
            getActivity().finish();
            dialog.dismiss();

        });
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }


    @Override
    public void onScuess(Object o) {
        dismissLoading();
        if (o instanceof BuyClassBean) {
            classname = new ArrayList<>();
            BuyClassBean bean = (BuyClassBean) o;
            BuyClassBean.DateBean data = bean.getDate();
            int error_code = bean.getError_code();
            int err = bean.getErr();
            msg = bean.getMsg();
            // error_code -1 is treated as a logged-out session. If a phone number is stored, a
            // push alias action 3 with a new sequence number is sent for it. Then all preferences
            // are cleared and login replaces this screen.
            if (error_code == -1) {
                String mobile = SharedPreferencesUtil.getInstance(getContext()).getSP("phone");
                if (!TextUtils.isEmpty(mobile)) {
                    action = TagAliasOperatorHelper.ACTION_DELETE;
                    TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                    tagAliasBean.action = action;
                    TagAliasOperatorHelper.sequence++;
                    isAliasAction = true;
                    tagAliasBean.alias = mobile;
                    tagAliasBean.isAliasAction = isAliasAction;
                    TagAliasOperatorHelper.getInstance().handleAction(getContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
                }
                SharedPreferencesUtil.getInstance(getContext()).clear();
                startActivity(new Intent(getContext(), LoginActivity.class));
                getActivity().finish();

            } else {
                if (err == 0) {
                    // The spinner is filled only when the server reports a positive total. An
                    // empty list leaves the adapter and the saved selection unchanged.
                    if (data != null && data.getTotal() > 0) {
                        list = data.getList();
                        for (int i = 0; i < list.size(); i++) {
                            classname.add(list.get(i).getClass_cname());
                        }
                        // The selection is set before the items are added, so selectId is applied
                        // to the adapter as it stands at that moment.
                        spinner.setSelection(selectId);
                        adapter.addAll(classname);

                        // From here on, each selection saves cid, the class name and the position,
                        // and reloads the banner and recommendations for that class.
                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                selectId = position;
                                classType.setText(classname.get(position));
                                SharedPreferencesUtil.getInstance(getContext()).putSP("cid", list.get(position).getClass_cid() + "");
                                SharedPreferencesUtil.getInstance(getContext()).putSP("class_type", classname.get(position) + "");
                                SharedPreferencesUtil.getInstance(getContext()).putSP("selectId", selectId + "");
                                setBannerList(list.get(position).getClass_cid() + "");
                                setReClass(list.get(position).getClass_cid() + "");
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                        if (list != null && list.size() > 0) {
                            // With no saved class, the first class becomes the default and is
                            // saved with position 0.
                            if (TextUtils.isEmpty(class_type)) {
                                String class_cname = list.get(0).getClass_cname();
                                classType.setText(class_cname);
                                int class_cid = list.get(0).getClass_cid();
                                SharedPreferencesUtil.getInstance(getContext()).putSP("cid", class_cid + "");
                                SharedPreferencesUtil.getInstance(getContext()).putSP("class_type", class_cname + "");
                                SharedPreferencesUtil.getInstance(getContext()).putSP("selectId", "0");
                                setBannerList(class_cid + "");
                                setReClass(class_cid + "");
                            }
                        }
                    }

                } else {
                    ToastUtil.showText(getContext(), msg);
                }
            }

        } else if (o instanceof BannerListBean) {
            imglist = new ArrayList<>();
            BannerListBean bean = (BannerListBean) o;
            int err = bean.getErr();
            if (err == 0) {
                BannerListBean.ListBeanX data = bean.getList();
                if (data != null) {
                    List<BannerListBean.ListBeanX.ListBean> list = data.getList();
                    for (int i = 0; i < list.size(); i++) {
                        String rot_file = list.get(i).getRot().getRot_file();
                        imglist.add("https://" + rot_file);

                    }
                    if (imglist != null) {
                        initBanner1(imglist);
                    }
                }
            }

        } else if (o instanceof RecommentBean) {

        } else if (o instanceof UpdateBean) {
            UpdateBean bean = (UpdateBean) o;
            bean.getInfo();

        } else if (o instanceof RedStatusBean) {
            RedStatusBean bean = (RedStatusBean) o;
            RedStatusBean.DataBean data = bean.getData();
            int err = bean.getErr();
            if (err == 0 && data != null) {
                news = data.getNews();
                // The red badge shows only when the unread count is positive, and a count of zero
                // or less hides it.
                if (news > 0) {
                    redTest.setVisibility(View.VISIBLE);
                } else {
                    redTest.setVisibility(View.GONE);
                }
            }
        }
    }

    public void showDialog(final String path) {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.banben)
                .setMessage(R.string.geng)
                .setCancelable(false)
                .setNegativeButton("取消", null)
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        downLoad(path);
                    }
                }).show();
    }

    public static class IntentUtil {

        public static Intent getInstallAppIntent(Context context, String filePath) {
            File file = new File(filePath);
            if (!file.exists()) {
                return null;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // NEW_TASK lets the intent be started from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= 24) {
                Uri apkUri = FileProvider.getUriForFile(context,
                        context.getPackageName() + ".fileProvider", file);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            return intent;
        }
    }

    private void initBanner1(List<String> imglist) {
        // The banner may arrive after the view is unbound, in which case the response is ignored.
        if (banner1 == null) {
            return;
        }
        banner1.setHolderCreator(new ImageHolderCreator());
        banner1.setOuterPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        banner1.setIndicator(new IndicatorView(getContext())
                .setIndicatorColor(Color.BLACK)
                .setIndicatorSelectorColor(Color.WHITE));

        banner1.setPageMargin(OtherUtils.dip2px(getContext(), 10), OtherUtils.dip2px(getContext(), 10));
        banner1.setPages(imglist);
    }


    public class ImageHolderCreator implements HolderCreator {
        @Override
        public View createView(Context context, int position, Object data) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Images are decoded at 300 by 300 with 10 px rounded corners and then stretched to
            // the view by FIT_XY.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10)).override(300, 300);
            Glide.with(imageView)
                    .load(data)
                    .apply(options)
                    .into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            return imageView;
        }
    }

    /**
     * Fetches the update APK asynchronously, writes it to app-specific external storage, shows a
     * horizontal progress dialog, and starts the installer only after the signature check passes.
     * A network failure is only logged.
     */
    private void downLoad(String url) {
        final Activity activity = getActivity();
        progressDialog = new ProgressDialog(getContext());
        OkHttpClient client = new OkHttpClient.Builder().build();
        Request request = new Request.Builder().url(url).get().build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("tag", "onFailure: " + e.getMessage());
            }

            // Filled in on the main thread once the response arrives and read by the copy loop as
            // the divisor for progress.
            long contentLength;

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                InputStream inputStream = body.byteStream();
                byte[] b = new byte[1024];
                // The local file takes the last path segment of the URL. For example,
                // ".../app/release.apk" is saved as "release.apk" in the app's external files
                // directory, and an earlier file with that name is overwritten.
                String[] split = url.split("/");
                if (split != null) {
                    String filname = split[split.length - 1];

                    // The download is dropped without a message when external storage is not
                    // mounted or the app has no external files directory.
                    if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        //SD不存在或者不能读写
                        return;
                    }
                    File sdCardFile = activity.getExternalFilesDir(null);
                    if (sdCardFile == null) {
                        return;
                    }
                    File file = new File(sdCardFile, filname);

                    // The dialog is set up and shown on the main thread, while the copy loop below
                    // keeps running on the OkHttp worker thread.
                    activity.runOnUiThread(() -> {
                        contentLength = body.contentLength();
                        progressDialog.setTitle("正在下载中");
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//水平进度条
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.setCancelable(false);
                        // isloading lets the progress dialog be shown only once per fragment
                        // instance. After the first download starts it stays false, so later
                        // downloads reuse the dialog without calling show() again.
                        if (isloading) {
                            progressDialog.show();
                            isloading = false;
                        }
                    });

                    FileOutputStream outputStream = new FileOutputStream(file);
                    int length = 0;
                    int n = 0;
                    while ((length = inputStream.read(b)) != -1) {
                        outputStream.write(b, 0, length);


                        n += length;
                        // Progress is a percentage of the bytes read against the body length. For
                        // example, 512 KiB read of a 2 MiB body gives (524288 / 2097152) * 100 =
                        // 25.
                        int progress = (int) ((n * 1.0f / contentLength) * 100);
                        progressDialog.setProgress(progress);
                        Log.e("tag", "onResponse: " + progress);
                    }
                    //记得关闭流
                    outputStream.close();
                    inputStream.close();
                    // Dismissing the dialog and starting the installer touch the UI, so they run
                    // on the main thread after the streams are closed and the file is complete.
                    activity.runOnUiThread(() -> {
                        progressDialog.dismiss();
                        // The file is deleted and no installer is started unless the APK's
                        // signatures match the installed app's signatures exactly.
                        if (!hasSameSignature(activity, file)) {
                            file.delete();
                            return;
                        }
                        String path = file.getAbsolutePath();
                        Intent installAppIntent = IntentUtil.getInstallAppIntent(activity, path);
                        activity.startActivity(installAppIntent);
                    });
                }


            }
        });
    }

    /**
     * Compares the signer certificates of a downloaded APK with those of the running app. Returns
     * false when the archive cannot be parsed, carries no signatures, or the app's own package is
     * not found, so any doubt counts as a mismatch.
     */
    private static boolean hasSameSignature(Context context, File apk) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares element by element in order, so both arrays must hold the
            // same certificates in the same order and with the same length.
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Failures are only logged. The loading indicator is dismissed, so it does not stay on screen.
     */
    @Override
    public void onFaile(String error) {
        Log.e("tag", "onFaile: " + error);
        dismissLoading();
    }
}
