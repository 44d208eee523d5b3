/*
 * Loads the bundled agreement page from the app's assets into the screen's WebView.
 */
package io.dcloud.haichuang.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.base.BaseActivity;

/**
 * 用户协议: shows the user agreement, which ships with the app (assets/user_agreement.html), so it
 * opens without a network check.
 */
public class UserAgreementActivity extends BaseActivity {

    /**
     * The android_asset scheme reads from the APK's assets folder, so no network is needed.
     */
    public static final String AGREEMENT_URL = "file:///android_asset/user_agreement.html";

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("用户协议");
        findViewById(R.id.im_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        WebView webView = findViewById(R.id.webview);
        // With a client set, links on the page load in this WebView rather than leaving for a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(AGREEMENT_URL);
    }
}
