/*
 * Application startup that initialises the media, download, DRM, analytics, sharing and push
 * libraries in onCreate. It also starts the download and upload services. The DRM server, its port
 * and the WeChat API object are kept in static fields, and the static getters make them available
 * to other code. Each of these is filled only once onCreate has reached the matching step. DW
 * storage is backed by a private preferences file. MultiDex is installed in attachBaseContext,
 * ahead of all of this.
 */
package io.dcloud.haichuang.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import cn.dreamtobe.filedownloader.OkHttp3Connection;
import cn.jpush.android.api.JPushInterface;

import com.arialyy.aria.core.Aria;
import com.arialyy.frame.core.AbsFrame;
import com.bokecc.livemodule.LiveSDKHelper;
import com.bokecc.sdk.mobile.drm.DRMServer;
import com.bokecc.sdk.mobile.util.DWSdkStorage;
import com.bokecc.sdk.mobile.util.DWStorageUtil;
import com.bokecc.vod.data.ObjectBox;
import com.bokecc.vod.download.DownloadController;
import com.bokecc.vod.download.DownloadService;
import com.bokecc.vod.upload.UploadService;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class BaseApp extends Application {

    /**
     * Set in onCreate and later overwritten by BaseActivity.onCreate, so it may hold either this
     * application or the latest activity.
     */
    public static Context mContext;
    private List<Activity> activities = new ArrayList<Activity>();
    /**
     * Null until regToWx runs in onCreate; getWxApi returns this field as is.
     */
    private static IWXAPI api;

    /**
     * 产生的DRMServer的端口号
     */
    private static int drmServerPort;
    /**
     * Created at most once by startDRMServer and reused on later calls; stopped in onTerminate.
     */
    private static DRMServer drmServer;


    @Override
    public void onCreate() {
        // Assigned before super.onCreate and before any library init, so code run during
        // initialisation already sees a context.
        mContext = this;
        super.onCreate();
        ObjectBox.init(this);
        DownloadController.init("null");
        AbsFrame.init(this);
        Aria.init(this);
        // The storage adapter is installed before the DRM server starts and before the SDKs are
        // set up in init.
        initDWStorage();
        startDRMServer();
        init();
        // Both services are started at process start, independent of any activity.
        Intent intent = new Intent(this, DownloadService.class);
        startService(intent);
        Intent intent2 = new Intent(this, UploadService.class);
        startService(intent2);
        regToWx();
        UMConfigure.setLogEnabled(true);
        //替换为自己在友盟申请的key值
        UMConfigure.init(mContext, 1, "");

        //初始化分享配置 可以用友盟后台配置
        initShare();


        //页面采集模式设为自动
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // The registration id is only logged here, not stored.
        String rid = JPushInterface.getRegistrationID(this);
        Log.e("tag", "onCreate: registrationID====-=-=-=-========" + rid);

    }

    /**
     * Registers share keys for each platform with the sharing library; it runs after analytics
     * init in onCreate.
     */
    public void initShare() {
        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //新浪微博 appkey appsecret
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET",
                "http://sns.whalecloud.com");
        // 易信
        PlatformConfig.setYixin("YOUR_YIXIN_APP_KEY");
        //QQ和Qzone appid appkey
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        //Twitter appkey appsecret
        PlatformConfig.setTwitter("YOUR_TWITTER_APP_KEY", "YOUR_TWITTER_APP_SECRET");
        //支付宝
        PlatformConfig.setAlipay("YOUR_ALIPAY_APP_ID");
        //来往
        PlatformConfig.setLaiwang("YOUR_LAIWANG_APP_ID", "YOUR_LAIWANG_APP_SECRET");
        //Pinterest
        PlatformConfig.setPinterest("YOUR_PINTEREST_APP_ID");
        //kakao
        PlatformConfig.setKakao("YOUR_KAKAO_APP_KEY");
        //钉钉
        PlatformConfig.setDing("YOUR_DING_APP_ID");
        //vk登录授权
        PlatformConfig.setVKontakte("YOUR_VK_APP_ID", "YOUR_VK_APP_SECRET");
        //Dropbox登录授权
        PlatformConfig.setDropbox("YOUR_DROPBOX_APP_KEY", "YOUR_DROPBOX_APP_SECRET");
    }

    /*
	 * 微信分享
	 */
    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");

    }

    public static IWXAPI getWxApi() {

        return api;
    }

    /**
     * Builds the server once with 20 total fetch attempts, then starts it. A start failure is
     * caught and shown as a long toast with the exception message, leaving the port at its
     * previous value (0 if never set).
     */
    public void startDRMServer() {
        if (null == drmServer) {
            drmServer = new DRMServer();
            // 设置回源的总尝试次数
            drmServer.setRequestRetryCount(20);
        }
        try {
            drmServer.start();// 启动DRM解码服务

            // The port is read back after start so getDrmServerPort returns the one the server
            // actually bound.
            setDrmServerPort(drmServer.getPort());// 设置DRM解码端口号， 后续方法调用中要用到DRM服务端口号
        } catch (Exception e) {
            Toast.makeText(
                    getApplicationContext(),
                    "启动解密服务失败，请检查网络限制情况:"
                            + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    /***
     * 初始化frame
     */
    private void init() {
        // onCreate has already set mContext, so this fallback matters only if init runs without
        // it.
        if (mContext == null) {
            mContext = this;
        }

        OkHttpClient.Builder b = new OkHttpClient.Builder();
        // 20 * 1000 ms gives FileDownloader's OkHttp connections a 20-second connect timeout.
        b.connectTimeout(20 * 1000, TimeUnit.MILLISECONDS);
        FileDownloader.setupOnApplicationOnCreate(this)
                .connectionCreator(new OkHttp3Connection.Creator(b))
                .commit();

        // 初始化直播和录播SDK
        LiveSDKHelper.initSDK(this);
    }

    private void initDWStorage() {
        // Storage for the video SDK kept in the private "mystorage" preferences: get returns ""
        // for a missing key, and put writes at once with commit.
        DWStorageUtil.setDWSdkStorage(new DWSdkStorage() {
            private SharedPreferences sp = BaseApp.this
                    .getApplicationContext().getSharedPreferences(
                            "mystorage", Context.MODE_PRIVATE);

            @Override
            public void put(String key, String value) {
                SharedPreferences.Editor editor = this.sp.edit();
                editor.putString(key, value);
                editor.commit();

            }

            @Override
            public String get(String key) {
                return this.sp.getString(key, "");
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here so classes in secondary dex files can load before onCreate initialises
        // the libraries.
        MultiDex.install(this);
    }

    @Override
    public void onTerminate() {
        // Stops the server only if startDRMServer created it.
        if (null != drmServer) {
            drmServer.stop();
        }
        super.onTerminate();
    }

    /**
     * Activities are only appended; nothing in this class removes or reads them.
     */
    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * 获取 DRM服务的端口号
     */
    public static int getDrmServerPort() {
        // Returns 0 until a successful startDRMServer has stored the real port.
        return drmServerPort;
    }

    /**
     * 设置DRM服务的端口号
     */
    public void setDrmServerPort(int drmServerPort) {
        BaseApp.drmServerPort = drmServerPort;
    }

    /**
     * 获取DRM服务实例
     */
    public static DRMServer getDRMServer() {
        return drmServer;
    }

}
