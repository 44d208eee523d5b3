/*
 * Downloads the PDF named by the "url" extra to temp.pdf in external storage and renders it in a
 * PDFView, showing progress meanwhile. initData titles the toolbar from the part of "name" after
 * its last slash and starts download; DownloadUtil then reports progress, success or failure, and
 * success loads the file on the UI thread while failure shows the error panel. The panel's retry
 * checks connectivity again and restarts the download only on a mobile or Wi-Fi connection. The
 * top bar re is toggled by taps on the document and shown or hidden by page changes and scrolling.
 */
package io.dcloud.haichuang.activity.jiangyi;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.util.DownloadUtil;
import io.dcloud.haichuang.util.NetTwoUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

public class ShowPdfActivity extends BaseActivity {
    @BindView(R.id.pdfview)
    PDFView pdfview;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.toolbar)
    TextView toolbar;
    @BindView(R.id.re)
    RelativeLayout re;
    private HttpURLConnection urlConnection;
    private URL url;
    @BindView(R.id.load_img)
    ImageView loadImg;
    private AnimationDrawable anim;
    /**
     * Set the first time a scroll reaches a page above 1; after that onPageScrolled no longer
     * hides re.
     */
    private boolean isfirst;
    @BindView(R.id.progress)
    ProgressBar progressbar;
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
    @BindView(R.id.ll)
    RelativeLayout ll;

    @Override
    protected void initView() {
        int netWorkStart = NetTwoUtil.getNetWorkStart(ShowPdfActivity.this);
        Log.e("TAG", "onViewClicked: ==-=-="+netWorkStart);
        // With no network the error panel and a toast appear right away.
        if (netWorkStart == NetTwoUtil.NETWORK_NONE){
            showErrorPanel();
            ToastUtil.showText(this,"网络不可用，请检查网络");
        }

        // Tapping the document toggles the top bar re between visible and gone.
        pdfview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(re == null){
                    return;
                }
                if(re.getVisibility() == View.VISIBLE){

                    re.setVisibility(View.GONE);
                }else {
                    re.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        final String url = intent.getStringExtra("url");
        String name = intent.getStringExtra("name");
        // Keeps only the text after the last slash, so "docs/a/b.pdf" becomes "b.pdf"; with no
        // slash lastIndexOf gives -1 and the whole name is kept. The "name" extra must be present,
        // or substring is called on null.
        String substring = name.substring(name.lastIndexOf("/") + 1);
        toolbar.setText(substring);
        download(url);

        // Retry checks the network again: with none the panel stays, with mobile or Wi-Fi the
        // download restarts and the progress bar and viewer come back, and any other value leaves
        // the screen unchanged.
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int netWorkStart = NetTwoUtil.getNetWorkStart(ShowPdfActivity.this);
                Log.e("TAG", "onViewClicked: ==-=-="+netWorkStart);
                if (netWorkStart == NetTwoUtil.NETWORK_NONE){
                    showErrorPanel();
                }else if(netWorkStart == NetTwoUtil.NETWORK_MOBILE||netWorkStart == NetTwoUtil.NETWORK_WIFI){

                    download(url);
                    netLin.setVisibility(View.GONE);
                    ll.setVisibility(View.GONE);
                    progressbar.setVisibility(View.VISIBLE);
                    pdfview.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void download(String url) {
        // Every download targets the same temp.pdf path under external storage.
        DownloadUtil.download(url, Environment.getExternalStorageDirectory().getAbsolutePath() + "/temp.pdf", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String localpath) {
                Log.e("MainActivity", "onDownloadSuccess: " + localpath);
                // Loading is posted through runOnUiThread because the listener may be called off
                // the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Builds the file from the fixed path rather than from localpath, then
                        // renders it.
                        File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/temp.pdf");
                        Log.e("tag", "run: "+f.exists() );
                        load(f);
                    }
                });
            }

            @Override
            public void onDownloading(int progress) {
                progressbar.setProgress(progress);
                Log.e("MainActivity", "onDownloading: " + progress);
            }

            @Override
            public void onDownloadFailed(String error) {
                // A failed download hides the progress bar and shows the error panel with retry.
                Log.e("MainActivity", "onDownloadFailed: " + error);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // netLin is null once the views are unbound, so a failure that arrives
                        // after that is ignored.
                        if (netLin == null) {
                            return;
                        }
                        showErrorPanel();
                    }
                });
            }
        });
    }

    /** Shows the error panel with its retry and hides the loading and the viewer. */
    private void showErrorPanel() {
        netLin.setVisibility(View.VISIBLE);
        retry.setVisibility(View.VISIBLE);
        ll.setVisibility(View.VISIBLE);
        loadImg.setVisibility(View.GONE);
        progressbar.setVisibility(View.GONE);
        pdfview.setVisibility(View.GONE);
    }

    /**
     * Renders the file from page 0 with vertical swiping and double-tap zoom; when loading
     * completes, the progress bar is hidden and the top bar shown. Page and load errors are only
     * logged. Returns early if the viewer has already been unbound.
     */
    public void load(File path) {
        if(pdfview == null) {
            return;
        }
        pdfview.fromFile(path)
                .enableSwipe(true) // 是否允许翻页，默认是允许翻

                .swipeHorizontal(false) // 设置翻页方向是否为水平滑动，默认是false，即为竖直滑动

                .enableDoubletap(true) // 是否允许双击缩放，默认是允许双击缩放

                .defaultPage(0)
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        Log.e("tag", "loadComplete: "+nbPages );
                        progressbar.setVisibility(View.GONE);
                        re.setVisibility(View.VISIBLE);
                    }
                })

                .onDraw(new OnDrawListener() {
                    @Override
                    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {
                    }
                })

                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        // Reaching index 1 shows the top bar, any later page hides it, and index 0
                        // leaves it as it was.
                        if(page == 1){
                            re.setVisibility(View.VISIBLE);
                        }else if( page!= 0 ){
                            re.setVisibility(View.GONE);
                        }
                    }
                })

                .onPageScroll(new OnPageScrollListener() {
                    @Override
                    public void onPageScrolled(int page, float positionOffset) {
                        // Hides the top bar the first time a scroll reports a page above 1, then
                        // sets isfirst so that later scrolls leave it alone.
                        if(positionOffset >=0 && page > 1 && isfirst == false){
                            isfirst = true;
                            re.setVisibility(View.GONE);
                        }
                    }
                })

                .onPageError(new OnPageErrorListener() {
                    @Override
                    public void onPageError(int page, Throwable t) {
                        Log.e("tag", "onPageError: "+t.getMessage() );
                    }
                })

                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        Log.e("tag", "onError: "+t.getMessage() );
                    }
                })

                .enableAnnotationRendering(false) // render annotations (such as comments, colors or forms)

                .password(null)

                .scrollHandle(null)

                .enableAntialiasing(true) // improve rendering a little bit on low-res screens


                // spacing between pages in dp. To define spacing color, set view background

                .spacing(0) // in dp

                .load();
    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_show_pdf;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }



    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's view fields through ButterKnife after super.onCreate has run.
        ButterKnife.bind(this);

    }


}
