/*
 * Displays an agreement page in a WebView. initData reads agreeId and agree_type from the
 * launching intent plus the stored token, then setWebViews builds the page address from them and
 * loads it. The activity itself is registered as the JavaScript object "javatojs", so the page can
 * call getData. That call returns datas as JSON, and datas is filled only when onScuess receives a
 * NewAgreementBean with err 0. Until then Gson serialises the null list as "null". finish and
 * onDestroy detach and destroy the WebView.
 */
package io.dcloud.haichuang.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.ViewGroup;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.Bridge;
import io.dcloud.haichuang.bean.newcourse.NewAgreementBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.util.EncodingUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.view.LollipopFixedWebView;

import java.io.InputStream;
import java.util.List;

public class AgreementActivity extends BaseActivity implements Contract.BaseView{

    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.index)
    TextView index;
    @BindView(R.id.toolbar_titles)
    TextView toolbarTitles;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.webview)
    LollipopFixedWebView webview;
    /**
     * Full address last handed to loadUrl, including the query parameters.
     */
    private String local;
    private String token;
    private int agreeId;
    /**
     * 1 selects index.html; every other value selects Hindex.html.
     */
    private int agree_type;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    private List<NewAgreementBean.DataBean> datas;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("");
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        // Missing extras fall back to 0, which still produces a URL with agr_id=0.
        agreeId = intent.getIntExtra("agreeId", 0);
        agree_type = intent.getIntExtra("agree_type",0);
        // Read before setWebViews because the token is part of the page address.
        token = SharedPreferencesUtil.getInstance(this).getSP("token");

        setWebViews();
    }
    @OnClick(R.id.im_back)
    public void onViewClicked() {
        finish();
    }
    @Override
    public void onScuess(Object data) {
        if (data instanceof NewAgreementBean){
            NewAgreementBean bean= (NewAgreementBean) data;
            // A non-zero err leaves any previous list in place.
            if (bean.getErr()==0){
                datas = bean.getData();
            }

        }
    }

    @Override
    public void onFaile(String errorMsg) {

    }
    public void setWebViews() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setDomStorageEnabled(true);
        // 20 MB (20,971,520 bytes) of application cache, stored under the app's cache directory.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 20);
        String appCacheDir = this.getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCacheDir);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Fits the page to the screen width while still allowing pinch zoom.
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.getJavaScriptCanOpenWindowsAutomatically();
        // E.g. agreeId 5 with agree_type 1 yields index.html?agr_id=5&type=1&token=..., and with
        // agree_type 2 yields Hindex.html with the same parameters.
        if (agree_type ==1) {
            local = "http://crm.example/agreementH5/index.html?agr_id=" + agreeId + "&type=" + agree_type + "&token=" + token;
        } else {
            local = "http://crm.example/agreementH5/Hindex.html?agr_id=" + agreeId + "&type=" + agree_type+ "&token=" + token;
        }
        // the token is kept out of the log
        Log.e("tag", "setWebViews: agr_id=" + agreeId + "&type=" + agree_type);
        webview.loadUrl(local);
        // Exposes this activity's @JavascriptInterface methods, which is getData here, under the
        // name javatojs.
        webview.addJavascriptInterface(this, "javatojs");
        webview.setWebViewClient(new WebViewClient() {

            // Every navigation is reloaded inside this same WebView, and returning true stops the
            // default handling from opening another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.e("tag", "shouldOverrideUrlLoading: " + url);
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
                super.onReceivedClientCertRequest(view, request);
                Log.e("tag", "onReceivedClientCertRequest: ");
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.e("tag", "onReceivedError: " + error.getDescription());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.e("tag", "onReceivedTitle: " + title);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Log.e("tag", "onReceiveValuessss: " + message.toString());
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                //弹出confirm对话框时毁掉，可以在这里处理客户端的JavaScript活动，用户通过确定或者取消来返回结果。
                Log.e("tag", "onReceiveValuessssnnnnnnn: " + message.toString());
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                //弹出prompt对话框时被回调，可以在这里处理客户端的JavaScript活动，用户通过确定或者取消来返回结果。
                Log.e("tag", "onReceiveValuessssnnnnnnndddd: " + message.toString());
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The null check keeps a second call from touching a destroyed view; clearCache(true) also
        // removes the on-disk cache files.
        if (webview != null) {
            webview.clearCache(true);
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        Log.e("TAG", "finish: hahahahaha+0=1111111111");
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        super.finish();
    }
    @JavascriptInterface
    public String getData(int aint) {
        String data = new Gson().toJson(datas);
        Log.e("tag", "getData: "+data);
        return data;
    }

    /**
     * Holds a context and an agreement list that only the constructor sets.
     */
    public class MyObject{
        public final String TAG = MyObject.class.getSimpleName();
        private Context mContext;
        private List<NewAgreementBean.DataBean> data;

        public MyObject(Context context,List<NewAgreementBean.DataBean> data){
            this.data=data;
            this.mContext=context;
        }
    }
    /**
     * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8; any
     * exception prints its trace and yields "".
     */
    public String getFromAssets(String fileName) {
        try {
            InputStream inputStream = getResources().getAssets().open(fileName);
            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes);
            return EncodingUtils.getString(bytes, "UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * nativeShare turns the page's JSON string into a Bridge object with Gson.
     */
    private class JsInterface {

        @JavascriptInterface
        public void nativeShare(String jsonStr) {
            Gson gson = new Gson();
            //json 转对象
            Bridge bridge = gson.fromJson(jsonStr, Bridge.class);

        }
    }
}
