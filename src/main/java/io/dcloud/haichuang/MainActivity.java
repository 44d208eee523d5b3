/*
 * Acts as the launch screen: it asks for an update check, makes sure runtime permissions are
 * granted, then decides where the user goes. With a stored token it sends the JPush registration
 * id and device type to the student-info call; without one it opens NewLoginActivity. Both
 * presenters report back through onScuess, which branches on the result type. An UpdateBean saves
 * version data to shared preferences, while a NewLoginBean refreshes the saved session, sets the
 * push alias from the phone number and routes by is_stu, count_order and is_select. onFaile
 * repeats that routing from values saved by an earlier success.
 */
package io.dcloud.haichuang;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import io.dcloud.haichuang.activity.home.HomeActivity;
import io.dcloud.haichuang.activity.newlogin.NewInterestedActivity;
import io.dcloud.haichuang.activity.newlogin.NewLoginActivity;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.base.Constants;
import io.dcloud.haichuang.bean.UpdateBean;
import io.dcloud.haichuang.bean.newbean.NewLoginBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.MainPresenter.MainFragmentPresenter;
import io.dcloud.haichuang.presenter.NewLoginPresenter.NewLoginPresenter;
import io.dcloud.haichuang.push.ExampleUtil;
import io.dcloud.haichuang.push.TagAliasOperatorHelper;
import io.dcloud.haichuang.util.GsonUtil;
import io.dcloud.haichuang.util.OSUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;
import io.dcloud.haichuang.util.UpdateUtil;
import io.dcloud.haichuang.util.OtherUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity implements Contract.BaseView {
    /**
     * Replaced by a new receiver on each successful login response in registerMessageReceiver.
     */
    private MessageReceiver mMessageReceiver;
    /**
     * The tag/alias operation code given to TagAliasOperatorHelper. It is set to ACTION_SET before
     * each alias request.
     */
    private int action;
    /**
     * The saved phone number used as the push alias, or null when no phone is saved.
     */
    private String alias;
    /**
     * Set to true just before each alias request, so the bean carries the alias.
     */
    private boolean isAliasAction;

    @Override
    protected void initView() {
        // Draws content under transparent status and navigation bars. fitsSystemWindows(false)
        // stops the layout from being padded for those bars.
        ImmersionBar.with(this).transparentStatusBar()
                .transparentNavigationBar()
                .fitsSystemWindows(false)
                .init();
    }

    /**
     * 允许安装未知来源的APK，用代码的形式来开启该设置
     * @param context
     */
    public static void allowUnKnowSrc(Context context){
        // Writes the global install-from-unknown-sources setting. A SecurityException, thrown when
        // the app may not write global settings, is caught and ignored so startup goes on.
        try {
            Settings.Global.putInt(context.getContentResolver(), Settings.Global.INSTALL_NON_MARKET_APPS, 1);
        } catch (SecurityException e) {
        }
    }

    /**
     * Collects each of the four permissions not yet granted. Only when none is missing does it go
     * straight to haslogin; otherwise the answer comes back in onRequestPermissionsResult under
     * request code 1024.
     */
    private void checkAndRequestPermission(){
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!(checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (!(checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.CAMERA);
        }
        allowUnKnowSrc(this);

        // 权限都已经有了，直接检查登录状态
        if (lackedPermission.size() == 0) {
            haslogin();
        } else {
            // 请求所缺少的权限，在onRequestPermissionsResult中再看是否赋予权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // 1024 must match the request code checked in onRequestPermissionsResult.
            requestPermissions(requestPermissions, 1024);
        }
    }
    /**
     * Sends the stored token as the Authorization header. The body holds the JPush registration
     * id, a term_type of 3 for a tablet (per OSUtil.isPad) or 4 otherwise, and is_agree_sign 1.
     * The reply arrives in onScuess or onFaile.
     */
    public void getData() {
        String token = SharedPreferencesUtil.getInstance(this).getSP("token");

        HashMap<String, Object> heads = new HashMap<>();
        heads.put("Authorization", token);
        Map<String, Object> map = new HashMap<>();
        map.put("info", JPushInterface.getRegistrationID(this));
        if (OSUtil.isPad(this)) {
            map.put("term_type", 3);
        } else {
            //手机
            map.put("term_type", 4);
        }
        map.put("is_agree_sign", 1);
        new NewLoginPresenter(this).stuInfo(heads,map);
    }


    @Override
    protected void initData() {

        // The update check starts before the permission step, and its UpdateBean reply is handled
        // separately in onScuess.
        MainFragmentPresenter presenter = new MainFragmentPresenter(this);
        presenter.update();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //手机系统版本23（Android 6.0）及以上，运行时权限
            checkAndRequestPermission();
        } else {
            // Below API 23, permissions are granted at install time, so instead of asking, a 2000
            // ms countdown delays the login check. The 1000 ms ticks do nothing.
            CountDownTimer timer = new CountDownTimer(2000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    haslogin();
                }
            };
            timer.start();
        }


    }

    /**
     * A null or empty token opens NewLoginActivity and closes this screen; otherwise the session
     * is refreshed through getData.
     */
    public void haslogin() {
        if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance(this).getSP("token"))) {
            startActivity(new Intent(this, NewLoginActivity.class));
            finish();
        } else {
               getData();
        }
    }

    //依次判断权限是否赋予
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        // Returns false at the first denied entry. An empty array gives true.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    //权限申请结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, or any denied permission, takes the else branch. That branch
        // opens this app's system settings page and closes the activity.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
           //已经全部赋予权限，直接走流程
            haslogin();
        } else {
          //  不同时赋予权限
            Toast.makeText(MainActivity.this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package: URI tells the settings screen which app's details to show.
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            finish();
        }
    }
    @Override
    public int getActivityLayoutId() {
        // Android accepts requestWindowFeature only before content is added to the window, so this
        // must run before the returned layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        return R.layout.activity_main;
    }

    @Override
    public void onScuess(Object str) {
        // Branches on the runtime type of the presenter result; results of any other type are
        // ignored.
        if (str instanceof UpdateBean) {
            UpdateBean updateBean = (UpdateBean) str;

            UpdateBean.InfoBean info = updateBean.getInfo();
            String highVer = info.getHighVer();
          String versionName = UpdateUtil.getInstance().getVersionName(this);
         String highVerUrl = info.getHighVerUrl();
            int compare = 0;
            // With no highVer nothing is saved, so any earlier update values in preferences stay
            // as they were.
            if (highVer != null) {
                // Version names are compared part by part, each part as the number its digits make.
                compare = OtherUtils.compareVersion(versionName, highVer);
                // The comparison result is stored as a string, so a compare of 1 becomes "1". The
                // download url and the whole info object as JSON are saved next to it.
                SharedPreferencesUtil.getInstance(this).putSP("update",compare+"");
                SharedPreferencesUtil.getInstance(this).putSP("highVersionsUrl",highVerUrl);
                String json = GsonUtil.toJsonStr(info);
                SharedPreferencesUtil.getInstance(this).putSP(Constants.UPDATEANDROID, json);
            }
        } else if (str instanceof NewLoginBean){
            NewLoginBean bean= (NewLoginBean) str;
            int error = bean.getErr();
            String msg = bean.getMsg();
            int error_code = bean.getError_code();
            // A negative error_code calls clearAlias, opens NewLoginActivity and closes this
            // screen.
            if (error_code<0){
                clearAlias();
                startActivity(new Intent(MainActivity.this,NewLoginActivity.class));
                finish();
            }
            // An err of 0 means the data is used; any other value shows msg as a toast.
            if (error == 0) {

                NewLoginBean.DataBean data = bean.getData();
                if (data!=null){
                    int is_stu=data.getIs_stu();
                    int is_select=data.getIs_select();
                    int is_help=data.getIs_help();
                    SharedPreferencesUtil.getInstance(this).putSP("is_help",is_help);
                    String like_pid = data.getLike_pid();
                    String token = data.getToken();
                    NewLoginBean.DataBean.UserBean user = data.getUser();
                    String stu_phone = user.getStu_phone();
                    int stu_id = user.getStu_id();
                    int count_order = data.getCount_order();
                    int fagliv = data.getFagliv();
                    // These writes replace the token, phone, stu_id, inte_pid and SHOWdirect
                    // values from any earlier session. The phone saved here becomes the push alias
                    // below.
                    SharedPreferencesUtil.getInstance(this).putSP(Constants.SHOWdirect,fagliv+"");
                    SharedPreferencesUtil.getInstance(this).putSP("token",token);
                    SharedPreferencesUtil.getInstance(this).putSP("phone",stu_phone);
                    SharedPreferencesUtil.getInstance(this).putSP("stu_id",stu_id+"");
                    SharedPreferencesUtil.getInstance(this).putSP("inte_pid",like_pid+"");

                    List<NewLoginBean.DataBean.PListBean> p_list = data.getP_list();
                    String user_info = GsonUtil.toJsonStr(data);
                    SharedPreferencesUtil.getInstance(this).putSP("user_info",user_info);
                    String likeListBeans = new Gson().toJson(p_list);
                    String like_list = SharedPreferencesUtil.getInstance(this).getSP("like_list");
                    // The id of the last p_list entry is saved as trialPid; for example, ids [4,
                    // 9] store "9".
                    if (p_list.size()>0){
                        int id = p_list.get(p_list.size() - 1).getId();
                        SharedPreferencesUtil.getInstance(this).putSP(Constants.trialPid,id+"");
                    }
                    // like_list is written only when none is saved yet, so a list already stored
                    // on the device is kept over the server's.
                    if (TextUtils.isEmpty(like_list)){
                        SharedPreferencesUtil.getInstance(this).putSP("like_list",likeListBeans);
                    }
                    // Registers a new local receiver on each successful response.
                    registerMessageReceiver();  // 用于接收自定义消息
                    alias = getInPutAlias();
                    // Without a saved phone there is no alias. The method then returns before
                    // is_stu is saved or any navigation happens, leaving this screen open.
                    if (TextUtils.isEmpty(alias)) {
                        return;
                    }
                    isAliasAction = true;
                    action = TagAliasOperatorHelper.ACTION_SET;
                    TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                    tagAliasBean.action = action;
                    if (isAliasAction) {
                        tagAliasBean.alias = alias;
                    }
                    tagAliasBean.isAliasAction = isAliasAction;
                    // Passes sequence 0 with the alias bean, and TagAliasOperatorHelper carries
                    // out the ACTION_SET request.
                    TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 0, tagAliasBean);
                    SharedPreferencesUtil.getInstance(this).putSP("is_stu",is_stu+"");
                    Log.e("tag", "onFailess: "+is_stu );
                    // An is_stu of 1 goes straight to HomeActivity and 2 chooses by count_order,
                    // then is_select. Any other value leaves this screen open.
                    if (is_stu==1){
                        startActivity(new Intent(MainActivity.this,HomeActivity.class));
                        finish();


                    }else if (is_stu==2){
                        // With orders, the home screen opens on tab 3. Otherwise is_select 1 opens
                        // NewInterestedActivity with type 1 and is_select 2 opens HomeActivity.
                        // For example, count_order 0 with is_select 1 leads to
                        // NewInterestedActivity.
                        if (count_order>0){
                            Intent intent=new Intent(MainActivity.this,HomeActivity.class);
                            intent.putExtra("tab",3);
                            startActivity(intent);
                            finish();

                        }else if (is_select==1){
                            Intent intent= new Intent(MainActivity.this, NewInterestedActivity.class);
                            intent.putExtra("type",1);
                            startActivity(intent);
                            finish();

                        }else if (is_select==2){
                            startActivity(new Intent(MainActivity.this,HomeActivity.class));
                            finish();

                        }
                    }

                }
            } else {
                ToastUtil.showText(this, msg);
            }
        }
    }

    private String getInPutAlias() {
        // Returns the saved phone, or null when it is empty or missing, so callers never get an
        // empty string.
        String sp = SharedPreferencesUtil.getInstance(MainActivity.this).getSP("phone");
        Log.e("tag", "getInPutAlias: "+sp);
        if (TextUtils.isEmpty(sp)) {
            return null;
        } else {
            return sp;
        }
    }
    /**
     * 注册接收自定义消息的本地广播
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // LocalBroadcastManager delivers only intents sent through it inside this process,
        // whatever the filter priority.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }
    /**
     * 注册消息的广播类
     *
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // For intents with the matching action, reads the message and extras strings and
            // formats them into text. Any exception is caught and dropped.
            try {
                Log.e("tag", "onReceive: "+intent.getAction() );
                if ("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                    String messge = intent.getStringExtra("message");
                    String extras = intent.getStringExtra("extras");
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append("message : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append("extras : " + extras + "\n");
                    }
                }
            } catch (Exception e){
            }
        }
    }


    @Override
    public void onFaile(String str) {
        // With a saved token, routing falls back to the is_stu and user_info saved by an earlier
        // success. Without a token, NewLoginActivity opens.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getInstance(this).getSP("token"))){
            String is_stu = SharedPreferencesUtil.getInstance(this).getSP("is_stu");
            Log.e("tag", "onFaile: "+is_stu );
            // is_stu is compared as the string onScuess saved, "1" or "2".
            if (is_stu.equals("1")){
                startActivity(new Intent(MainActivity.this,HomeActivity.class));
                finish();
            }else if (is_stu.equals("2")){
                String user_info = SharedPreferencesUtil.getInstance(this).getSP("user_info");
                if (!TextUtils.isEmpty(user_info)){
                    GsonUtil gosn=new GsonUtil();
                    // Rebuilds the DataBean saved as JSON in user_info so its count_order and
                    // is_select can be reused.
                    NewLoginBean.DataBean dataBean = gosn.toObj(user_info, NewLoginBean.DataBean.class);
                    if (dataBean!=null){
                        int count_order = dataBean.getCount_order();
                        int is_select=dataBean.getIs_select();
                        // Follows the same routing as the is_stu 2 branch in onScuess.
                        if (count_order>0){
                            Intent intent=new Intent(MainActivity.this,HomeActivity.class);
                            intent.putExtra("tab",3);
                            startActivity(intent);
                            finish();

                        }else if (is_select==1){
                            Intent intent= new Intent(MainActivity.this, NewInterestedActivity.class);
                            intent.putExtra("type",1);
                            startActivity(intent);
                            finish();

                        }else if (is_select==2){
                            startActivity(new Intent(MainActivity.this,HomeActivity.class));
                            finish();

                        }
                    }
                }else {
                    // With no cached user_info, the user is sent to log in again.
                    startActivity(new Intent(MainActivity.this,NewLoginActivity.class));
                    finish();
                }
            }
        }else {
            startActivity(new Intent(MainActivity.this,NewLoginActivity.class));
            finish();
        }
    }
}
