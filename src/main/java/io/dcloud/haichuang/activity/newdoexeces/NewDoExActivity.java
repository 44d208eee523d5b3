/*
 * Hosts an exercise web page in a WebView and feeds it the learner's context. Parameters come from
 * Intent extras, from a resume JSON in the "content" extra, and from shared preferences. They are
 * turned into a query string for the first load. Once a page from the same origin finishes
 * loading, a JSON payload picked by `tag` is pushed into the page's `getDataByAndroid` function.
 * The page calls back through `jsInterface.nativeShare` to close the screen, report an error or
 * open the teacher screen. Spinner, offline and load-failure overlays are switched by the WebView
 * callbacks and by the retry button.
 */
package io.dcloud.haichuang.activity.newdoexeces;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.my.MyTeacherActivity;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.Bridge;
import io.dcloud.haichuang.util.NetUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.view.LollipopFixedWebView;

public class NewDoExActivity extends BaseActivity {
    private static final int COMPLETED = 0;
    private int is_do;
    private int type;
    private int n_id;
    private int t_dotype;
    private String s_type;
    private int style;
    private int do_at;
    private String new_pid;
    private String new_sid;
    private String token;
    @BindView(R.id.webview)
    LollipopFixedWebView webView;
    /**
     * Cleared only by the legacy `onReceivedError` overload and set back to true by retry.
     * `onPageFinished` reads it to decide between showing the page and pushing data, or just
     * stopping the spinner.
     */
    private boolean isSuccess = true;
    @BindView(R.id.dong)
    ImageView dong;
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
    @BindView(R.id.re_webs)
    RelativeLayout reWebs;
    @BindView(R.id.errorLayout)
    FrameLayout errorLayout;
    @BindView(R.id.im_back)
    RelativeLayout imBack;
    private AnimationDrawable anim;
    /**
     * Once a retry has happened, `onProgressChanged` stops turning the spinner on for partial
     * progress.
     */
    private boolean isRetry = false;
    private String name;
    private int version = 0;
    private String endurl;
    private WebView mweb;
    /**
     * Built when the activity is constructed on the main thread, so posts from the JavaScript
     * bridge thread run their view changes on the UI thread.
     */
    final Handler myHandler = new Handler();
    /**
     * When this is 1, the screen resumes an earlier session and takes its ids from the "content"
     * JSON instead of the plain extras.
     */
    private int countinue;
    private int tq_id;
    private int tag;
    /**
     * Base page address. Retry reloads it, and `isExercisePage` compares loaded pages against its
     * origin.
     */
    private String url;
    /**
     * Query string that every `setJson*` builder overwrites as a side effect. Only `setJson`
     * returns it.
     */
    private String url1;

    private int type1;
    /**
     * Kept as `Object` because the resume JSON may carry `s_type` as any JSON type. It is copied
     * into payloads and the query string unchanged.
     */
    private Object s_types;



    @Override
    protected void initView() {

        // Every missing int extra defaults to 0, which then goes into the query string and the
        // payloads as "0".
        Intent intent = getIntent();

        is_do = intent.getIntExtra("is_do", 0);
        type = intent.getIntExtra("type", 0);
        n_id = intent.getIntExtra("n_id", 0);
        t_dotype = intent.getIntExtra("t_dotype", 0);
        tq_id = intent.getIntExtra("tq_id", 0);
        tag = intent.getIntExtra("tag", 0);
        s_type = intent.getStringExtra("s_type");
        do_at = intent.getIntExtra("do_at", 0);
        style = intent.getIntExtra("style", 0);
        intent.getIntExtra("h_type", 0);

        countinue = intent.getIntExtra("countinue", 0);
        String content = intent.getStringExtra("content");

        // The token and the pid/sid pair come from shared preferences, not from the Intent. The
        // same values are used in every payload.
        token = SharedPreferencesUtil.getInstance(this).getSP("token");
        new_sid = SharedPreferencesUtil.getInstance(this).getSP("new_sid");
        new_pid = SharedPreferencesUtil.getInstance(this).getSP("new_pid");
        // In resume mode the JSON must hold integer `tq_id`, `is_do`, `t_dotype` and `type`. The
        // `(int)` casts unbox `Integer` values, so a missing key or a non-integer number throws at
        // startup.
        if (countinue == 1) {
            String results = content;
            JSONObject jsonOject = JSONObject.parseObject(results);
            tq_id = (int) jsonOject.get("tq_id");
            is_do = (int) jsonOject.get("is_do");
            s_types = (Object) jsonOject.get("s_type");
            t_dotype = (int) jsonOject.get("t_dotype");
            type = (int) jsonOject.get("type");
        }
        // Reduces the Android release string to a flag sent as `handSetInfo`: major version 6 or
        // higher gives 0, lower gives 1. For example "5.1.1" splits to major 5, giving 1, and "10"
        // gives 0.
        String currentVersion = android.os.Build.VERSION.RELEASE;
        if (!TextUtils.isEmpty(currentVersion)) {
            String[] versionNumer = currentVersion.split("\\.");
            if (versionNumer.length == 0) {
                version = Integer.valueOf(currentVersion);
            } else {
                for (int i = 0; i < versionNumer.length; i++) {
                    version = Integer.valueOf(versionNumer[0]);

                }
            }
            if (version >= 6) {
                version = 0;
            } else {
                version = 1;
            }
        }
        // `setJson` returns the "&key=value" query string, not JSON. It is appended after
        // `handSetInfo`, giving for example `?handSetInfo=0&token=...&t_dotype=1...`.
        endurl = setJson();
        url = "http://exercises.example/?handSetInfo=" + version + endurl;
        Log.e("tag", "initView: handSetInfo=" + version);
        webView.loadUrl(url);
        // DOM storage, an application cache of 20 MB (1024 * 1024 * 20 = 20,971,520 bytes) in the
        // app's cache directory, and a web database are enabled for the page.
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheMaxSize(1024 * 1024 * 20);
        String appCachePath = getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptEnabled(true);//这句话必须保留，否则无法使用javascript
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // The page reaches the bridge object as `window.jsInterface`. Only methods marked
        // `@JavascriptInterface` are callable from it.
        webView.addJavascriptInterface(new JsInterface(), "jsInterface");

        webSettings.getJavaScriptCanOpenWindowsAutomatically();

        webView.setWebViewClient(new WebViewClient() {

            // Every navigation is loaded inside this same WebView. Returning true stops the system
            // from handing links to an external browser.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                Log.e("tag", "shouldOverrideUrlLoading: " );

                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // Last payload sent to the page. It is kept across page loads, so a `tag` outside 1 to
            // 4 reuses whatever was set before (initially null).
            private String json;

            // Only pages whose scheme, host and port match the base URL receive data. `tag` picks
            // the builder: 1 `setJson`, 2 `setJson2`, 3 `setJson3`, 4 `setJson4`.
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mweb = view;
                if (isSuccess) {
                    webView.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                    if (isExercisePage(url)) {
                        if (tag == 1) {
                            json = setJson().toString();
                        } else if (tag == 2) {
                            json = setJson2().toString();
                        } else if (tag == 3) {
                            json = setJson3().toString();
                        } else if (tag == 4) {
                            json = setJson4().toString();
                        }
                        // `evaluateJavascript` exists from API 19 (KitKat). Older devices run the
                        // call through a "javascript:" URL instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            //调用
                            webView.evaluateJavascript("javascript:getDataByAndroid(" + json + ")", null);
                        } else {
                            webView.loadUrl("javascript:getDataByAndroid(" + json + ")");
                            webView.reload();
                        }
                    }
                } else {
                    // On a failed load only the spinner is stopped. The error overlay itself is
                    // shown by the bridge's "error" message, or by `NoNet` when offline.
                    if (anim != null) {
                        anim.stop();
                    }
                    dong.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
                super.onReceivedClientCertRequest(view, request);
                Log.e("tag", "onReceivedClientCertRequest: " );
            }

            // The default implementation of this newer overload forwards main-frame errors to the
            // legacy overload below. Calling `super` is therefore what lets those errors clear
            // `isSuccess` on newer devices.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.e("tag", "onReceivedError: " + error);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                isSuccess = false;

            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.e("tag", "onReceivedTitle: " + title);
            }

            // Alerts are confirmed at once without any dialog. `confirm()` and `prompt()` are
            // cancelled below, so in the page they return false and null.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Log.e("tag", "onReceiveValuessss: " + message.toString());
                result.confirm();


                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                Log.e("tag", "onReceiveValuessssnnnnnnn: " + message.toString());
                result.cancel();


                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                Log.e("tag", "onReceiveValuessssnnnnnnndddd: " + message.toString());
                result.cancel();


                return true;
            }

            // At 100% the spinner goes away and the page is shown, and then `NoNet` may cover it
            // with the offline overlay. Below 100% the spinner shows only if no retry has happened
            // yet.
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                if (progress == 100) {
                    if (anim != null) {
                        anim.stop();
                    }
                    dong.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                    NoNet();
                } else {
                    if (!isRetry) {
                        dong.setVisibility(View.VISIBLE);
                    }
                }
            }


        });

    }

    @Override
    protected void initData() {

    }

    /**
     * Compares origin only; path and query are ignored. A redirect to another path on the same
     * host still counts as the exercise page. Missing ports compare equal because both sides
     * return -1.
     */
    private boolean isExercisePage(String pageUrl) {
        if (pageUrl == null || url == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri base = Uri.parse(url);
        return TextUtils.equals(page.getScheme(), base.getScheme())
                && TextUtils.equals(page.getHost(), base.getHost())
                && page.getPort() == base.getPort();
    }

    //自定义Js代码
    private class JsInterface {
        /**
         * Called on a WebView background thread, which is why the view changes for "error" are
         * posted through `myHandler`. The message is a `Bridge` JSON whose `name` selects the
         * action and whose `type` is stored in `type1`. Names other than the four handled here are
         * ignored.
         */
        @JavascriptInterface
        public void nativeShare(String msgJson) {
            Gson gson = new Gson();

            Bridge bridge = gson.fromJson(msgJson,
                    Bridge.class);
            name = bridge.getName();
            type1 = bridge.getType();
            // "back" is the page's way to leave the screen, because the hardware back key is
            // consumed in `onKeyDown`.
            if (name.equals("back")) {
                finish();
            } else if (name.equals("error")) {
                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        netLin.setVisibility(View.VISIBLE);
                        imgNet.setBackground(getResources()
                                .getDrawable(R.mipmap.load_fail));
                        textOne.setText("数据加载失败");
                        textTwo.setText("请点击重试");
                        retry.setVisibility(View.VISIBLE);
                    }
                });

            } else if (name.equals("askTeacher")) {
                Intent intent = new Intent(NewDoExActivity.this, MyTeacherActivity.class);
                startActivity(intent);
            }else if (name.equals("onKeyDown")){
                Log.e("tag", "nativeShare: "+name );
            }

        }
    }
    /**
     * Does nothing while a network is available. When offline, it posts an overlay that hides the
     * page and shows the network icon, the offline texts and the retry button.
     */
    public void NoNet() {
        final boolean networkAvailable = NetUtil.isNetworkAvailable(this);
        if (!networkAvailable) {

            myHandler.post(new Runnable() {
                @Override
                public void run() {
                    webView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    netLin.setVisibility(View.VISIBLE);
                    if (!networkAvailable) {
                        textOne.setText("您的网络好像出现了点问题");
                        textTwo.setText("点击按钮再试一下吧!");
                        imgNet.setBackground(getResources()
                                .getDrawable(R.mipmap.net));
                    } else {
                        imgNet.setBackground(getResources()
                                .getDrawable(R.mipmap.load_fail));
                        textOne.setText("数据加载失败");
                        textTwo.setText("请点击重试");
                    }
                    imgNet.setBackground(getResources()
                            .getDrawable(R.mipmap.load_fail));
                    textOne.setText("您的网络好像出现了点问题");
                    textTwo.setText("点击按钮再试一下吧!");
                    imgNet.setBackground(getResources()
                            .getDrawable(R.mipmap.net));

                    retry.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Builds the query string for the first load, starting with "&" so it can follow
     * `handSetInfo`, and returns that string. `s_type` comes from `s_types` when resuming and from
     * the extra otherwise. Null fields appear as the text "null".
     */
    public String setJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("t_dotype", t_dotype);
            jsonObject.put("is_do", is_do);
            jsonObject.put("type", type);
            jsonObject.put("tq_id", tq_id);
            jsonObject.put("do_at", do_at);
            jsonObject.put("style", style);
            jsonObject.put("pid", new_pid);
            jsonObject.put("sid", new_sid);
            jsonObject.put("n_id", n_id);
            if (countinue == 1) {
                jsonObject.put("s_type", s_types);
                url1 = ("&token="+ token + "&t_dotype="+ t_dotype + "&is_do="+is_do + "&type="
                        +type + "&tq_id="+ tq_id + "&s_type="+s_types + "&do_at="
                        +do_at+ "&style="+ style + "&pid="+ new_pid + "&sid="+ new_sid + "&n_id="+ n_id);
            }else {
                jsonObject.put("s_type", s_type);
                url1 = ("&token=" + token + "&t_dotype=" + t_dotype + "&is_do=" + is_do + "&type="
                        + type + "&tq_id=" + tq_id + "&s_type=" + s_type + "&do_at="
                        + do_at + "&style=" + style + "&pid=" + new_pid + "&sid=" + new_sid + "&n_id=" + n_id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return url1;
    }

    /**
     * Returns a JSON payload with token, t_dotype, is_do, type, n_id, s_type, do_at, style, pid
     * and sid. It also overwrites `url1`.
     */
    public String setJson2() {

        JSONObject jsonObject = new JSONObject();


        try {

            jsonObject.put("token", token);
            jsonObject.put("t_dotype", t_dotype);
            jsonObject.put("is_do", is_do);
            jsonObject.put("type", type);
            jsonObject.put("n_id", n_id);
            if (countinue == 1) {
                jsonObject.put("s_type", s_types);
            } else {
                jsonObject.put("s_type", s_type);
            }
            jsonObject.put("do_at", do_at);
            jsonObject.put("style", style);
            jsonObject.put("pid", new_pid);
            jsonObject.put("sid", new_sid);
            url1 = ( "token="+ token + "&t_dotype="+ t_dotype + "&is_do="+is_do + "&type="
                    +type + "&n_id="+ n_id + "&s_type="+s_type + "&do_at="
                    +do_at+ "&style="+ style + "&pid="+ new_pid + "&sid="+ new_sid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Same as `setJson2` but carries `tq_id` instead of `n_id` and omits `s_type`.
     */
    public String setJson3() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("token", token);
            jsonObject.put("t_dotype", t_dotype);
            jsonObject.put("is_do", is_do);
            jsonObject.put("type", type);
            jsonObject.put("tq_id", tq_id);
            jsonObject.put("do_at", do_at);
            jsonObject.put("style", style);
            jsonObject.put("pid", new_pid);
            jsonObject.put("sid", new_sid);
            url1 = ("token="+ token + "&t_dotype="+ t_dotype + "&is_do="+is_do + "&type="
                    +type + "&tq_id="+ tq_id +  "&do_at="
                    +do_at+ "&style="+ style + "&pid="+ new_pid + "&sid="+ new_sid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
    /**
     * Smallest payload: no style, tq_id, n_id or s_type. It also overwrites `url1`.
     */
    public String setJson4() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("token", token);
            jsonObject.put("t_dotype", t_dotype);
            jsonObject.put("is_do", is_do);
            jsonObject.put("type", type);
            jsonObject.put("do_at", do_at);
            jsonObject.put("pid", new_pid);
            jsonObject.put("sid", new_sid);
            url1 = ("token="+ token + "&t_dotype="+ t_dotype + "&is_do="+is_do + "&type="
                    +type  +  "&do_at="
                    +do_at+  "&pid="+ new_pid + "&sid="+ new_sid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
    /**
     * Holds the same keys as `setJson4` but returns the `JSONObject` itself rather than its text.
     */
    public JSONObject setJson5(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("t_dotype", t_dotype);
            jsonObject.put("is_do", is_do);
            jsonObject.put("type", type);
            jsonObject.put("do_at", do_at);
            jsonObject.put("pid", new_pid);
            jsonObject.put("sid", new_sid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    /**
     * `clearCache(true)` also deletes the WebView's disk cache. Setting `webView` to null makes
     * the retry handler skip work after destruction.
     */
    @Override
    protected void onDestroy() {
        if (anim != null) {
            anim.stop();
        }
        if (webView != null) {
            webView.clearCache(true);
            webView.destroy();
            webView = null;
        }


        super.onDestroy();
    }

    /**
     * Retry resets both flags before reloading the base URL, so the next `onPageFinished` pushes
     * data again. The spinner restarts only when an animation exists.
     */
    @OnClick({R.id.im_back, R.id.retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.retry:
                if (webView != null) {
                    isRetry = true;
                    isSuccess = true;
                    errorLayout.setVisibility(View.GONE);
                    webView.loadUrl(url);
                    webView.reload();
                    if (anim != null) {
                        anim.start();
                        dong.setVisibility(View.VISIBLE);
                    }
                }
                break;

        }
    }

    public void getUrl() {


    }

    /**
     * The back key is always consumed and only logged. Leaving the screen relies on the `im_back`
     * button or the page's "back" message.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.e("tag", "onKeyDown: "+type1 );
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_new_do_ex;
    }

}
