package io.dcloud.haichuang.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.base.Constants;

/**
 * 隐私政策: shows the privacy policy page in a WebView (opened by the login, old register and
 * about screens, which check the network first).
 */
public class WebViewActivity extends BaseActivity {

    /** The privacy policy among the agreement pages (Constants.XIEYI). */
    public static final String POLICY_URL = Constants.XIEYI + "privacy.html";

    @Override
    public int getActivityLayoutId() {
        // Shares the agreement screen's layout; only the title set in initView differs.
        return R.layout.activity_agreement;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("隐私政策");
        findViewById(R.id.im_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        WebView webView = findViewById(R.id.webview);
        // Links open inside this screen instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        // The page is loaded from the network. This screen makes no network check of its own; the
        // screens that open it do.
        webView.loadUrl(POLICY_URL);
    }
}
