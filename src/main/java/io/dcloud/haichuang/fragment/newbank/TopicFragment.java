/*
 * Drives the question-bank tab: it decides from stored preferences whether to offer an app update,
 * whether the user may see the bank, and then loads project, chapter list, statistics and resume
 * data through NewBankQuestionPresenter. Every presenter reply comes back through onScuess, which
 * tells the replies apart by bean type and fills the matching views. The project reply drives the
 * rest: it stores the chosen subject in SharedPreferences and then calls getData, getStatic and
 * getCountinue, which read that subject id back. Failures go to onFaile or loadFail, which swap
 * the content area for a retry panel. Update downloads run on an OkHttp thread, check the APK's
 * signature, and then start the system installer.
 */
package io.dcloud.haichuang.fragment.newbank;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.gyf.barlibrary.ImmersionBar;
import com.moos.library.CircleProgressView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.newdoexeces.ChapterPracticeActivity;
import io.dcloud.haichuang.activity.newdoexeces.NewAllProjectActivity;
import io.dcloud.haichuang.activity.newdoexeces.NewDoCollActivity;
import io.dcloud.haichuang.activity.newdoexeces.NewDoExActivity;
import io.dcloud.haichuang.activity.newdoexeces.NewDoRecodeActivity;
import io.dcloud.haichuang.activity.newdoexeces.NewWrongActivity;
import io.dcloud.haichuang.activity.newdoexeces.PreviousPastActivity;
import io.dcloud.haichuang.activity.newlogin.NewLoginActivity;
import io.dcloud.haichuang.adapter.TopicItemAdapter;
import io.dcloud.haichuang.base.BaseFragment;
import io.dcloud.haichuang.base.Constants;
import io.dcloud.haichuang.bean.CountinueBean;
import io.dcloud.haichuang.bean.NewProjectBean;
import io.dcloud.haichuang.bean.NewTopicBean;
import io.dcloud.haichuang.bean.StatisticsBean;
import io.dcloud.haichuang.bean.UpdateBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewQuestionPresenter.NewBankQuestionPresenter;
import io.dcloud.haichuang.util.DateUtil;
import io.dcloud.haichuang.util.GsonUtil;
import io.dcloud.haichuang.util.NetUtil;
import io.dcloud.haichuang.util.OtherUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Acts as the presenter's view: requests go out through newBankQuestionPresenter and results come
 * back through onScuess or onFaile. The ButterKnife-bound fields below are null until the view is
 * bound, so callbacks check one of them before touching the UI.
 */
public class TopicFragment extends BaseFragment implements Contract.BaseView{

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.zhen)
    TextView zhen;
    @BindView(R.id.refuel)
    TextView refuel;
    @BindView(R.id.data_card)
    RelativeLayout dataCard;
    @BindView(R.id.data_card_title)
    TextView dataCardTitle;

    @BindView(R.id.data_card_line)
    LinearLayout dataCardLine;
    @BindView(R.id.data_card_errors)
    LinearLayout dataCardErrors;
    @BindView(R.id.data_card_philosophy)
    LinearLayout dataCardPhilosophy;
    @BindView(R.id.data_card_rental)
    LinearLayout dataCardRental;
    @BindView(R.id.data_card_rl)
    RelativeLayout dataCardRl;
    @BindView(R.id.text_do)
    TextView textDo;
    @BindView(R.id.text_all)
    TextView textAll;
    @BindView(R.id.text_err)
    TextView textErr;
    /**
     * Ring that shows done questions as a percentage of all questions; setProgress animates it to
     * a new end value.
     */
    @BindView(R.id.progressView_circle)
    CircleProgressView progressViewCircle;
    /**
     * Chapter list of the current subject, fed from tagbean through topicItemAdapter.
     */
    @BindView(R.id.data_question_bank)
    RecyclerView dataQuestionBank;

    // 按钮
    @BindView(R.id.rl_record)
    LinearLayout rlRecord;
    @BindView(R.id.rl_collection)
    LinearLayout rlCollection;
    @BindView(R.id.rl_wrong)
    LinearLayout rlWrong;
    @BindView(R.id.rl_favorite)
    LinearLayout rlFavorite;
    @BindView(R.id.rl_recode)
    LinearLayout rlRecode;
    /**
     * Image for the shared error and restricted-access panel (netLin); the code swaps its drawable
     * between no network, load failure and student-only states.
     */
    @BindView(R.id.img_net)
    ImageView imgNet;
    @BindView(R.id.text_one)
    TextView textOne;
    @BindView(R.id.text_two)
    TextView textTwo;
    @BindView(R.id.retry)
    TextView retry;
    /**
     * Panel shown in place of reTopic when loading fails or the user is not a student; onFaile and
     * loadFail make it visible.
     */
    @BindView(R.id.net_lin)
    LinearLayout netLin;
    @BindView(R.id.data_tab_text)
    TextView dataTabText;
    @BindView(R.id.data_tab_text_el)
    RelativeLayout dataTabTextEl;
    @BindView(R.id.no_question)
    TextView noQuestion;
    @BindView(R.id.no_question_img)
    ImageView noQuestionImg;
    @BindView(R.id.lin1)
    LinearLayout lin1;
    @BindView(R.id.data_question_lin)
    LinearLayout dataQuestionLin;
    /**
     * Holds the chapter list; onScuess shows it only when the reply's total is above zero.
     */
    @BindView(R.id.re_listview)
    RelativeLayout reListview;
    @BindView(R.id.distance_text)
    TextView distanceText;
    /**
     * Main content area; it is hidden whenever netLin is shown, so that only one of the two is
     * visible.
     */
    @BindView(R.id.re_topic)
    RelativeLayout reTopic;
    @BindView(R.id.scrll)
    NestedScrollView scrll;
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copied from the arguments bundle in onCreate; they stay null when the fragment was built
     * without arguments.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Shares the tagbean list instance, so clearing tagbean and calling notifyDataSetChanged
     * empties the list on screen.
     */
    private TopicItemAdapter topicItemAdapter;
    /**
     * Backing list for the chapter adapter; it is created in initView and refilled in place by
     * onScuess.
     */
    private List<NewTopicBean.DataBean.TpListBean> tagbean;
    /**
     * Projects from the last project reply; startIntent searches it for the stored project id and
     * stays null until that reply arrives.
     */
    private List<NewProjectBean.DataBean.TprojListBean> tproj_list;
    private View footinflat;
    private RelativeLayout foot_lin;
    /**
     * Created in initData and replaced with a new instance on every getFirst call; getData checks
     * it for null, getStatic does not.
     */
    private NewBankQuestionPresenter newBankQuestionPresenter;
    int page=1;
    /**
     * Authorization header map, rebuilt from the stored token by getFirst, getData and
     * getCountinue; getStatic reuses whichever map was built last.
     */
    private Map<String, Object> tokenHead;
    /**
     * JSON text of the last resume point from a CountinueBean reply; the data card click parses
     * tq_id, is_do and name out of it.
     */
    private String content;
    /**
     * Kind of resume point from the same reply: 0 opens NewDoExActivity and 1 opens
     * ChapterPracticeActivity.
     */
    private int types;
    private ProgressDialog progressDialog;
    boolean isloading=true;
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    /**
     * Block shown when the chapter total is zero. onScuess also uses it as the sign that the view
     * is still bound.
     */
    @BindView(R.id.lin_ti)
    LinearLayout linTi;

    public TopicFragment() {

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TopicFragment.
     */
    public static TopicFragment newInstance(String param1, String param2) {
        // Packs both strings into the arguments bundle, so they survive the fragment being
        // recreated and onCreate can read them back.
        TopicFragment fragment = new TopicFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the public no-arg constructor is used directly; both fields
        // then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }



    /**
     * Builds the non-cancelable update dialog. A mustupdate value of 1 leaves only the forced
     * update button. Any other value shows both a normal update button and a cancel button. Both
     * update buttons reveal the progress bar and pass the dialog to downLoad, which closes it when
     * the download ends.
     */
    private void getUpdateApp(final String url, String content, int mustupdate, String highver) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View update = inflater.inflate(R.layout.update_app, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getContext()), R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setView(update);
        builder.setCancelable(false);//点击屏幕不消失
        final AlertDialog dialog = builder.create();

        TextView cancel = update.findViewById(R.id.cancel_update);
        TextView update_center = update.findViewById(R.id.update_center);
        TextView update_1 = update.findViewById(R.id.update);
        TextView version_number = update.findViewById(R.id.version_number);
        TextView login_txt = update.findViewById(R.id.login_txt);
        //获取组件
        ProgressBar bar = update.findViewById(R.id.progress);

        // Forced update: with cancel gone and setCancelable(false), the dialog can only end
        // through the download.
        if (mustupdate==1){
            update_center.setVisibility(View.VISIBLE);
            update_1.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
        }else {
            update_center.setVisibility(View.GONE);
            update_1.setVisibility(View.VISIBLE);
            cancel.setVisibility(View.VISIBLE);
        }
        login_txt.setText(content);
        version_number.setText("V"+highver);

        // Both update buttons run the same download with the same URL and dialog; only their
        // visibility differs.
        update_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bar.setVisibility(View.VISIBLE);
                downLoad(url,bar,dialog);
            }
        });
        //设置点击事件
        update_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bar.setVisibility(View.VISIBLE);
                downLoad(url,bar,dialog);
            }
        });
        // Clicking cancel stores an empty "update" value, which makes initData ask the presenter
        // for update info again on its next run instead of showing this dialog.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferencesUtil.getInstance(getContext()).putSP("update","");
                dialog.dismiss();
            }
        });
        dialog.show();
        // The window background is cleared after show(), so the custom layout's own shape is the
        // only visible frame.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
    }







    /**
     * Streams the file at url onto external storage under the last path segment of the URL.
     * Progress is reported to progressBar while the bytes are written. The APK's signatures are
     * then compared with the installed app's. On a match, the UI thread hides the bar, closes the
     * dialog and starts the installer. On a mismatch the file is deleted and no installer is
     * started. A network failure is only logged and the dialog stays open.
     */
    private void downLoad(String url,ProgressBar progressBar,AlertDialog dialog){
        final Activity activity = getActivity();
        // A fresh client per download; the call is enqueued, so onResponse runs on an OkHttp
        // worker thread, not the UI thread.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
            Request request = new Request.Builder()
                    .url(url)//网络地址
                    .get()//get请求
                    .build();//创建Request 对象
            okHttpClient.newCall
                    (request).enqueue(new Callback() {
                // Total size used as the divisor for the progress percentage; it is set from the
                // response body's declared length.
                private long contentLength;

                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("tag","onFailure: "+e.getMessage());


                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    ResponseBody body = response.body();
                    InputStream stream = body.byteStream();
                    byte[] bytes = new byte[1024];
                    // The local file name is the text after the last slash, e.g. a URL ending in
                    // /files/app.apk gives app.apk.
                    String[] split = url.split("/");
                    if (split!=null){
                        String s = split[split.length - 1];
                        // When external storage is not mounted, nothing is written and no UI
                        // update is posted, so the dialog stays open.
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                            File externalStorageDirectory = Environment.getExternalStorageDirectory();
                            File file = new File(externalStorageDirectory, s);
                            int  index=0;
                            int progress = 0;
                            activity.runOnUiThread(() -> {
                                long contentLength1 = body.contentLength();
                                contentLength=contentLength1;
                            });
                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            // Copies in 1024-byte chunks; read returns -1 at end of stream, and
                            // index holds the byte count of each chunk.
                            while ((index=stream.read(bytes))!=-1){
                                fileOutputStream.write(bytes,0,index);
                                 progress += index;
                                // Cumulative bytes over total length times 100; e.g. 512000 of
                                // 1024000 bytes gives 50.
                                int pro= (int) (progress*1.0f/contentLength*100);

                                    if (progressBar!=null){
                                        progressBar.setProgress(pro);
                                    }

                                Log.e("tag","onResponse: "+pro);
                            }
                            fileOutputStream.close();
                            stream.close();
                            //从流的字节里面生成文件
                            final boolean signatureMatches = isSignedLikeThisApp(activity, file);
                            if (!signatureMatches) {
                                file.delete();
                            }

                            // Views and startActivity must be touched on the main thread, so the
                            // closing work is posted to the activity.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //安装文件
                                    if (progressBar!=null){
                                        progressBar.setVisibility(View.GONE);
                                        dialog.dismiss();
                                    }
                                    if (!signatureMatches) {
                                        return;
                                    }

                                    String absolutePath = file.getAbsolutePath();
                                    // Builds the install intent from the saved path; on Android
                                    // 7.0 and later this goes through FileProvider.
                                    Intent installAppIntent = IntentUtil.getInstallAppIntent(activity, absolutePath);
                                    activity.startActivity(installAppIntent);
                                }
                            });


                        }
                    }
                }
            });

    }


    /**
     * Returns true only if the APK at apk declares this app's package name and its signer set
     * equals the set of the installed app. A null context or file, a missing file, an unreadable
     * archive, missing signatures or a package lookup failure all return false.
     */
    private static boolean isSignedLikeThisApp(Context context, File apk) {
        if (context == null || apk == null || !apk.exists()) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        // Reads the package name and signatures straight from the archive file, without installing
        // it.
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Wrapping both arrays in HashSet makes the comparison ignore order and repeats, e.g.
            // signers {A, B} and {B, A} are equal.
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * 打开浏览器
     *
     * @param activity 当前Activity，不能为空
     * @param link     跳转的URL链接
     */
    public static void openBrowser(Activity activity, String link) {
        // Opens link in a browser the user picks; if no app can handle the VIEW intent, a toast
        // appears instead and nothing is launched.
        String url = link;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);

        // resolveActivity returns null when no installed app accepts the intent; starting it
        // anyway would throw ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            intent.resolveActivity(activity.getPackageManager());
            activity.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            Toast.makeText(activity.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void initData() {
        // Runs once the view exists. It creates the presenter, decides between showing the update
        // dialog and asking the server for update info, styles the status bar, shows the
        // restricted panel for non-students, and puts any stored subject name into the two title
        // views.
        newBankQuestionPresenter=new NewBankQuestionPresenter(this);
        String update = SharedPreferencesUtil.getInstance(getContext()).getSP("update");
        String highVersionsUrl = SharedPreferencesUtil.getInstance(getContext()).getSP("highVersionsUrl");
        String update_andro = SharedPreferencesUtil.getInstance(getContext()).getSP(Constants.UPDATEANDROID);
       // A non-empty "update" value means update info was already fetched and cached under
       // Constants.UPDATEANDROID; an empty one triggers presenter.update().
       if (!TextUtils.isEmpty(update)){
           if (!TextUtils.isEmpty(update_andro)){
               UpdateBean.InfoBean infoBean = GsonUtil.toObj(update_andro, UpdateBean.InfoBean.class);
               if (infoBean!=null){
                   int needUpdate = infoBean.getNeedUpdate();
                   int mustUpdate = infoBean.getMustUpdate();
                   String updateContent = infoBean.getUpdateContent();
                   String highVer = infoBean.getHighVer();
                   // The stored flag is parsed as an int, so a non-numeric value throws
                   // NumberFormatException. The dialog appears only for a negative value when the
                   // cached info also has needUpdate 1.
                   int upDate = Integer.valueOf(update);
                   if (upDate<0&&needUpdate==1){
                       getUpdateApp(highVersionsUrl,updateContent,mustUpdate,highVer);
                   }

               }
           }
       }else {
            // Its reply is an UpdateBean, which onScuess receives but does nothing with.
            newBankQuestionPresenter.update();
           }
        Log.e("tag", "initData: " );
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .transparentNavigationBar()  //透明导航栏，不写默认黑色(设置此方法，fullScreen()方法自动为true)
                .fitsSystemWindows(false)//解决状态栏和布局重叠问题，任选其一，默认为false，当为true时一定要指定statusBarColor()，不然状态栏为透明色
                .fullScreen(false)      //有导航栏的情况下，activity全屏显示，也就是activity最下面被导航栏覆盖，不写默认非全屏
        .init();
        // An empty "is_stu" value (no login) and the value "2" (visitor) both hide the bank behind
        // the same student-only panel; any other value leaves the layout as initView set it.
        String is_stu = SharedPreferencesUtil.getInstance(getContext()).getSP("is_stu");
        if (TextUtils.isEmpty(is_stu)){
        //没有学生登陆的信息
            reTopic.setVisibility(View.GONE);
            netLin.setVisibility(View.VISIBLE);
            imgNet.setBackground(Objects.requireNonNull(getContext()).getResources().getDrawable(R.mipmap.wushou));
            textOne.setText("题库仅对学员开放");
            settextSpnn();
        }else if(!TextUtils.isEmpty(is_stu)&&is_stu.equals("2")){
            Log.e("tag", "initData: " );
           //是游客
            reTopic.setVisibility(View.GONE);
            netLin.setVisibility(View.VISIBLE);
            imgNet.setBackground(Objects.requireNonNull(getContext()).getResources().getDrawable(R.mipmap.wushou));
            textOne.setText("题库仅对学员开放");
            settextSpnn();
        }
         // A subject chosen earlier keeps its name across launches through this preference.
         String new_name = SharedPreferencesUtil.getInstance(getContext()).getSP("new_name");
        if (!TextUtils.isEmpty(new_name)){
            dataTabText.setText(new_name);
            dataCardTitle.setText(new_name);
        }
    }

    /**
     * Asks for the last unfinished practice of the stored subject (new_sid); the CountinueBean
     * reply sets content and types and shows or hides the resume card.
     */
    private void getCountinue() {
        String token = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        //建立token
        tokenHead=new HashMap<>();
        tokenHead.put("Authorization",token);
        Map<String, Object> map = new HashMap<>();
        String sid = SharedPreferencesUtil.getInstance(getContext()).getSP("new_sid");
        map.put("s_id",sid);
        newBankQuestionPresenter.getcontinue(tokenHead,map);
    }

    /**
     * Colors the contact part of the student-only message and makes it tappable. Tapping it runs
     * TextClick, which opens the dialer.
     */
    private void settextSpnn() {
        //点击的内容以及位置
            SpannableStringBuilder spannableString = new SpannableStringBuilder("若需购买课程,联系 13000000000");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#4972FF"));
            // The span runs from index 9 to 21: index 9 is the space after the colon-like comma
            // phrase and 21 is the end of the 21-character string, so it covers the space and the
            // number.
            int atstrind = 9;
            int atendind = 21;
            spannableString.setSpan(colorSpan, atstrind, atendind, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A ClickableSpan receives taps only when the TextView has LinkMovementMethod set.
            textTwo.setMovementMethod(LinkMovementMethod.getInstance());
            spannableString.setSpan(new TextClick(),atstrind,atendind,SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            textTwo.setText(spannableString);
            // The highlight color is set to white so that tapping the span does not leave the
            // default colored highlight.
            textTwo.setHighlightColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.white));

    }

    /**
     * Risk notice shown when the project reply has fist_topic 0. The consent button closes it and
     * opens PreviousPastActivity with type "1", the same screen the collection button opens; the
     * close icon only dismisses it.
     */
    private void getPop() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View register = inflater.inflate(R.layout.login_dialog_agreement, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getContext()), R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setView(register);
        builder.setCancelable(false);//点击屏幕不消失
        final AlertDialog dialog = builder.create();

        ImageView login_dialog_cancel_btn = register.findViewById(R.id.login_pop_cancel);
        TextView textView = register.findViewById(R.id.login_Dialog_consent_btn);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示政策内容并且同意
                dialog.dismiss();
                Intent intent=new Intent(getContext(), PreviousPastActivity.class);
                intent.putExtra("type","1");
                startActivity(intent);
            }
        });

        login_dialog_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关闭这个对话框
                dialog.dismiss();
            }
        });
        dialog.show();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
    }
    /**
     * Click target for the phone span built in settextSpnn; it only opens the dialer with the
     * number filled in and does not place the call.
     */
    private class TextClick extends ClickableSpan {
        @Override
        public void onClick(View view) {
            // 在这里实现点击跳转
            Intent intent = new Intent();
            intent.setAction("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + "13000000000"));
            startActivity(intent);
        }

        /**
         * Left empty so the span keeps the ForegroundColorSpan color and gets no underline or link
         * color from the default drawing.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
        }
    }
    /**
     * Reloads on every start, but only for users whose "is_stu" is "1"; visitors and logged-out
     * users keep the restricted panel from initData.
     */
    @Override
    public void onStart() {
       super.onStart();
        String is_stu = SharedPreferencesUtil.getInstance(getContext()).getSP("is_stu");
        if (!TextUtils.isEmpty(is_stu)&&is_stu.equals("1")){
            refreshData();
            Log.e("tag", "onStart: " );
        }
    }

    /**
     * Shows the loading indicator and starts the chain: its reply arrives in onScuess and, on
     * success, leads to getData, getStatic and getCountinue.
     */
    private void getFirst() {
       showLoading();

        String token = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        //建立token
        tokenHead=new HashMap<>();
        tokenHead.put("Authorization",token);
        // Replaces the presenter made in initData, so later calls go through this newest instance.
        newBankQuestionPresenter=new NewBankQuestionPresenter(this);
        newBankQuestionPresenter.getFirst(tokenHead);
    }

    /**
     * Returns early while the view is unbound. Otherwise it animates from the current start to
     * progress, a percentage computed in onScuess, over 10 duration units.
     */
    public void setProgress(int progress) {
        if (progressViewCircle == null) return;
        progressViewCircle.setEndProgress(progress);
        progressViewCircle.setProgressDuration(10);
        progressViewCircle.startProgressAnimation();

    }




    /**
     * Runs before data arrives: it empties the chapter list, hides the error panel and sets the
     * ring's start to 0.
     */
    @Override
    protected void initView(View view) {

        tagbean = new ArrayList<>();

        netLin.setVisibility(View.GONE);
        progressViewCircle.setStartProgress(0);

        //展示一级目录
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        topicItemAdapter = new TopicItemAdapter(tagbean, getContext());
        dataQuestionBank.setLayoutManager(layoutManager);
        dataQuestionBank.setAdapter(topicItemAdapter);

    }



    /**
     * Closes any loading dialog still open, since onScuess and onFaile may never run once the
     * fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 1.跳转到项目界面
     * 2.查看做题记录
     * 3.收藏夹
     */
    @OnClick({R.id.data_card_rl, R.id.data_tab_text_el, R.id.retry, R.id.rl_collection, R.id.rl_favorite, 2131297799, R.id.rl_recode, R.id.rl_record, R.id.rl_wrong})
    public void onViewClicked(View view) {
        // Clicks that OtherUtils.isFastClick rejects are dropped, so a double tap does not start
        // two activities.
        if (!OtherUtils.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.rl_collection://查看收藏
                Intent wrong=new Intent(getContext(), PreviousPastActivity.class);
                wrong.putExtra("type","1");
                startActivity(wrong);
                break;
            case R.id.rl_wrong://查看错题
                goTo(NewWrongActivity.class);
                break;
            case R.id.rl_favorite://我的收藏
                String new_sid = SharedPreferencesUtil.getInstance(getContext()).getSP("new_sid");
                Intent intent1=new Intent(getContext(), NewDoCollActivity.class);
                intent1.putExtra("sid",new_sid);
                startActivity(intent1);
                break;
            case R.id.rl_recode://查看做题记录
                Intent  wrong1=new Intent(getContext(), PreviousPastActivity.class);
                wrong1.putExtra("type","3");
                startActivity(wrong1);
                break;
            case R.id.rl_record://进入做题页面
                // Request code 1003 is matched in onActivityResult; a 202 result switches the host
                // tabs to the first tab.
                startActivityForResult(new Intent(getContext(), NewDoRecodeActivity.class),1003);
                break;
            case R.id.data_tab_text_el://选择项目
                startIntent();
                break;
            //继续做题
            case R.id.data_card_rl:
                // Only a non-empty resume JSON opens a screen; with no content the click does
                // nothing.
                if (content!=null&&!TextUtils.isEmpty(content)){
                    JSONObject object = JSONObject.parseObject(content);
                    int tq_id = (Integer) object.get("tq_id");
                    int is_do = (Integer) object.get("is_do");
                    String name = (String) object.get("name");
                    // types picks the target: 0 resumes a paper in NewDoExActivity with the raw
                    // JSON, 1 reopens the chapter with tq_id as n_id; other values do nothing.
                    if (types==0){//进入任务试卷做题
                        Intent intent = new Intent(getContext(), NewDoExActivity.class);
                        intent.putExtra("content",content);
                        intent.putExtra("countinue",1);
                        startActivity(intent);
                    }else if (types==1){//章节练习界面继续做题
                        Intent intent = new Intent(getContext(), ChapterPracticeActivity.class);
                        intent.putExtra("n_id",tq_id);
                        intent.putExtra("is_do",is_do);
                        intent.putExtra("n_name",name);
                        startActivity(intent);

                    }
                }

                break;
            case R.id.retry://重试
                // Retry resets the page and reloads only the chapter list; statistics and resume
                // data are not requested again here.
                page=1;
                getData(1);
                Log.e("tag", "onViewClicked: " );
                break;

        }
    }

    /**
     * Code 1000 comes from the project chooser in startIntent; a 200 result means the selection
     * changed, so everything is reloaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==1000&&resultCode==200){
            refreshData();
        }else if (requestCode==1003&&resultCode==202){//接收是否点击返回首页
            if (Constants.TAB_HOST!=null){
                Constants.TAB_HOST.setCurrentTab(0);
            }
        }

    }

    /**
     * Empties the chapter list on screen, then restarts the load chain through getFirst and
     * redraws the exam countdown from the stored exam_at value.
     */
    private void refreshData() {
        if (tagbean!=null){
            tagbean.clear();
            if (topicItemAdapter!=null){
                topicItemAdapter.notifyDataSetChanged();
            }
        }
        getFirst();
        int intsp = SharedPreferencesUtil.getInstance(getContext()).getIntSP("exam_at");
        setDay(intsp);
    }


    /**
     * @param Page 页码
     */
    public void getData(int Page) {
        // Requests page Page of the current subject's chapters with the fixed query values below;
        // the reply is a NewTopicBean handled in onScuess.
        String token = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        //建立token
        tokenHead=new HashMap<>();
        tokenHead.put("Authorization",token);
        String sid = SharedPreferencesUtil.getInstance(getContext()).getSP("new_sid");
        Map<String, Object> map = new HashMap<>();
        // Page size is sent as the string "15", while the other numeric query values are sent as
        // ints.
        map.put("pnum","15");
        map.put("page",Page);
        map.put("order",0);
        map.put("orule",0);
        map.put("type_id",2);
        map.put("sid",sid);
        if (newBankQuestionPresenter!=null){
            newBankQuestionPresenter.getData(tokenHead,map);
        }

    }
    /**
     * Opens NewAllProjectActivity for the project whose id equals the stored new_pid. It passes
     * that project in a one-item list plus the size of the full list. Nothing opens while
     * tproj_list is null or has no matching id.
     */
    private void startIntent() {
        List<NewProjectBean.DataBean.TprojListBean> oldtaglist = new ArrayList<>();
        String s_id1 = SharedPreferencesUtil.getInstance(getContext()).getSP("new_pid");
        SharedPreferencesUtil.getInstance(getContext()).getSP("new_name");
        if (tproj_list!=null){
            for (int i = 0; i < tproj_list.size(); i++) {
                int id = tproj_list.get(i).getId();
                if (!TextUtils.isEmpty(s_id1)&&s_id1.equals(String.valueOf(id))){
                    oldtaglist.add(tproj_list.get(i));
                    Intent intent = new Intent(getContext(), NewAllProjectActivity.class);
                    intent.putExtra("size", tproj_list.size());
                    intent.putExtra("data", (Serializable) oldtaglist);
                    startActivityForResult(intent,1000);
                }

            }
        }

    }

    /**
     * 倒计时的实现
     *
     */
    private void setDay(int time1) {
        // A stored exam_at of 0 means no exam date. Otherwise the day count from DateUtil.day,
        // parsed as an int, shows the countdown when it is 0 or more, and the "not yet announced"
        // text when it is negative.
        if (time1!=0){
            String day = DateUtil.day(time1);
            if (Integer.valueOf(day) >= 0) {
                distanceText.setText("距离考试还有");
                time.setText(day);
                refuel.setText( "天,加油！");
            } else {
                distanceText.setText("考试时间暂未公布～");
                time.setText( "");
                refuel.setText("");
            }
        }else {
            distanceText.setText("考试时间暂未公布～");
            time.setText( "");
            refuel.setText("");
        }



    }
    /**
     * Handles every presenter success, told apart by bean class: NewTopicBean for chapters,
     * NewProjectBean for projects, StatisticsBean for the ring and counters, CountinueBean for the
     * resume card.
     */
    @Override
    public void onScuess(Object t) {
        // A null linTi means the views are no longer bound, so the late reply is ignored.
        if (linTi==null){
            return;
        }
       dismissLoading();
        if (t instanceof NewTopicBean){
            NewTopicBean newTopicBean= (NewTopicBean) t;
            // A negative error_code clears the push alias and sends the user to the login screen,
            // finishing the host activity.
            if (newTopicBean.getError_code()<0){
                clearAlias();
                Intent intent=new Intent(getContext(), NewLoginActivity.class);
                startActivity(intent);
                Objects.requireNonNull(getActivity()).finish();
            }

            int err = newTopicBean.getErr();
            if (err==0){
                NewTopicBean.DataBean data = newTopicBean.getData();
                if (data!=null){
                    if (reListview==null){
                        return;
                    }
                    // total, not the list size, decides below whether the list or the empty-state
                    // block is shown.
                    int total = data.getTotal();
                    if (data.getTp_list()!=null){
                        List<NewTopicBean.DataBean.TpListBean> tp_list = data.getTp_list();
                        if (tagbean != null) {
                            tagbean.clear();
                        }
                        tagbean.addAll(tp_list);
                        topicItemAdapter.setData(tagbean);
                        topicItemAdapter.notifyDataSetChanged();
                        // The click listener reads tagbean at tap time, so it always uses the
                        // positions of the list currently shown.
                        topicItemAdapter.setOnItemClickListener(new TopicItemAdapter.OnItemClickListener(){

                            @Override
                            public void OnItemClick(int position, View view) {
                                String n_name = tagbean.get(position).getN_name();
                                int n_id = tagbean.get(position).getN_id();
                                Intent intent = new Intent(getContext(), ChapterPracticeActivity.class);
                                intent.putExtra("n_id",n_id);
                                intent.putExtra("n_name",n_name);
                                startActivity(intent);
                            }

                        });
                    }
                        if (total>0){
                            reListview.setVisibility(View.VISIBLE);
                            linTi.setVisibility(View.GONE);
                            netLin.setVisibility(View.GONE);
                            reTopic.setVisibility(View.VISIBLE);
                        }else if (total==0){
                            linTi.setVisibility(View.VISIBLE);
                            reListview.setVisibility(View.GONE);
                        }


                }

            }else {


                loadFail();
            }
        }else if (t instanceof NewProjectBean){//项目
            NewProjectBean bean= (NewProjectBean) t;
            int err = bean.getErr();
            if (err==0){
                NewProjectBean.DataBean data = bean.getData();
                if (data!=null){
                    // fist_topic 0 makes the risk notice pop up at the end of this branch.
                    int fist_topic = data.getFist_topic();
                    tproj_list =  data.getTproj_list();
                    if (tproj_list != null&&tproj_list.size()>0) {
                        int exam_at = tproj_list.get(0).getExam_at();
                        String name =  tproj_list.get(0).getName();
                        List<NewProjectBean.DataBean.TprojListBean.SubjectListBean> subject_list = tproj_list.get(0).getSubject_list();
                        String new_name = SharedPreferencesUtil.getInstance(getContext()).getSP("new_name");
                        if (subject_list!=null){
                            // With no subject stored yet, the first subject of the first project
                            // becomes the current one. Its id, parent id, name, project name and
                            // exam date are all saved, and later requests read them back.
                            if (TextUtils.isEmpty(new_name)){
                                if (subject_list.size()>0){
                                    String s_name = subject_list.get(0).getS_name();
                                    int s_id = subject_list.get(0).getS_id();
                                    int s_pid = subject_list.get(0).getS_pid();
                                    dataTabText.setText(s_name);
                                    dataCardTitle.setText(s_name);
                                     SharedPreferencesUtil.getInstance(getContext()).putSP("new_sid",s_id+"");
                                    SharedPreferencesUtil.getInstance(getContext()).putSP("new_pid",s_pid+"");
                                    SharedPreferencesUtil.getInstance(getContext()).putSP("new_name",s_name+"");
                                    SharedPreferencesUtil.getInstance(getContext()).putSP("new_class_type",name+"");
                                    SharedPreferencesUtil.getInstance(getContext()).putSP("exam_at", exam_at);
                                }

                            }else {
                                dataTabText.setText(new_name);
                                dataCardTitle.setText(new_name);

                            }
                            // The follow-up requests run only when the first project has a subject
                            // list; with a null list the screen keeps its loading-free empty
                            // state.
                            page=1;
                            int intsp = SharedPreferencesUtil.getInstance(getContext()).getIntSP("exam_at");
                            setDay(intsp);
                            getData(page);
                            getStatic();
                            getCountinue();
                            if (fist_topic==0){
                                getPop();//弹出风险性提示
                            }
                        }

                    }


                }
            }else {
                loadFail();
            }
        }else if (t instanceof StatisticsBean){
            StatisticsBean statisticsBean= (StatisticsBean) t;
            int err = statisticsBean.getErr();
            if (err==0){
                StatisticsBean.DataBean data = statisticsBean.getData();
                if (data!=null){
                    //正常
                    int all =data.getAll();//总条数
                    int doX = data.getDoX();//已做
                    int err1 = data.getErr();//错题
                    textDo.setText(doX+"");
                    textAll.setText(all+"");
                    textErr.setText(err1+"");
                    if (doX==0){
                        int i=0;
                        setProgress(i);
                    }else {
                        // Done over all times 100, rounded up; e.g. 7 of 30 gives 23.33, shown as
                        // 24. doX 0 is handled apart and gives 0.
                        int i= (int) Math.ceil((double) doX  / all * 100);
                        setProgress(i);
                    }
                }

            }else {
                loadFail();
            }
        }else if (t instanceof CountinueBean){
            CountinueBean continueBean= (CountinueBean) t;
            if (continueBean.getErr()==0){
                CountinueBean.DataBean data = continueBean.getData();
                if (data!=null){
                    //返回的是json字符串
                     content = data.getContent();
                     //看所属于那个界面的
                    types = data.getType();
                    // The resume card is shown only when there is something to resume.
                    if (TextUtils.isEmpty(content)){
                        dataCardRl.setVisibility(View.GONE);
                    }else {
                        dataCardRl.setVisibility(View.VISIBLE);
                    }
                }

            }else {
                loadFail();
            }

        }else if (t instanceof UpdateBean){

        }
    }

    /**
     * 获取统计
     *
     */
    public void getStatic() {
        // Reuses tokenHead from the last header build; in the onScuess chain getData runs first,
        // so the map is already filled.
        String new_sid = SharedPreferencesUtil.getInstance(getContext()).getSP("new_sid");
        Map<String,Object> map=new HashMap<>();
        map.put("sid",new_sid);
        newBankQuestionPresenter.getStatistics(tokenHead,map);

    }

    /**
     * Shows the retry panel with one of two messages: a network warning when NetUtil reports no
     * connection, or a generic load failure otherwise.
     */
    @Override
    public void onFaile(String msg) {
        dismissLoading();
        //进行网络判断
        if (textOne==null){
            // textOne is null once the view is unbound, so a late failure skips the UI changes
            // after closing the loading dialog.
            return;
        }
        //没有网络的时候直接判断网络
        boolean networkAvailable = NetUtil.isNetworkAvailable(Objects.requireNonNull(getContext()));
        if (!networkAvailable){
            textOne.setText("您的网络好像出现了点问题");
            textTwo.setText("点击按钮再试一下吧!");
            imgNet.setBackground(getResources().getDrawable(R.mipmap.net));
        }else {
            imgNet.setBackground(getResources().getDrawable(R.mipmap.load_fail));
            textOne.setText("数据加载失败");
            textTwo.setText("请点击重试");
        }
        retry.setVisibility(View.VISIBLE);
        netLin.setVisibility(View.VISIBLE);
        reTopic.setVisibility(View.GONE);
    }
    /**
     * Used when the server answers with a non-zero err. It shows the same panel as the failure
     * case in onFaile but skips the network check.
     */
    public void loadFail(){
        dismissLoading();
        imgNet.setBackground(getResources().getDrawable(R.mipmap.load_fail));
        textOne.setText("数据加载失败");
        textTwo.setText("请点击重试");
        retry.setVisibility(View.VISIBLE);
        netLin.setVisibility(View.VISIBLE);
        reTopic.setVisibility(View.GONE);
    }
    @Override
    public int getFragmentLayoutId() {
        // Layout that BaseFragment inflates and binds the fields above against.
        return R.layout.fragment_topic;
    }

    /**
     * Builds the installer intent for a downloaded APK; it is used by downLoad after the signature
     * check passes.
     */
    public static class IntentUtil {
        /*
         *  获取安装app的意图
         *  @param context 上下文
         *  @param filePath 文件的绝对路径
         * */
        public static Intent getInstallAppIntent(Context context, String filePath) {
            File file = new File(filePath);
            // Returns null for a missing file, so callers get no intent at all rather than one
            // pointing at nothing.
            if (!file.exists()) return null;
            /*在Android 7.0之后，不能直接操作含有file://的URI
            了，否则将会出现FileUriExposedException异常，而要用
            FileProvider来注册一个内容提供者来对共享文件进行管理*/
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //临时授权访问
            // The intent may be started from a non-activity context, which needs
            // FLAG_ACTIVITY_NEW_TASK to open a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 没有任务栈id的设置会出现崩溃错误
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);//参数2的唯一标识
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            return intent;
        }
    }
}
