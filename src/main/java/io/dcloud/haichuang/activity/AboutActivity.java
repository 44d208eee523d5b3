/*
 * Shows an about screen whose version row asks the presenter for update information and reacts to
 * the result. The presenter answers through onScuess, which compares the installed version name
 * with the server's highest version and, when the server is newer and flags an update, opens an
 * update dialog. Choosing to update streams the package with OkHttp into external storage,
 * advancing the dialog's progress bar, then passes the file to the system installer through
 * IntentUtil. onScuess stores updateTag and highVersionsUrl, which getPopu later reads, so getPopu
 * gives a real answer only after a check has finished.
 */
package io.dcloud.haichuang.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.UpdateBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.MyPresenter.MyPersonalPresenter;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;
import io.dcloud.haichuang.util.UpdateUtil;
import io.dcloud.haichuang.util.OtherUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/*
    关于
 */

public class AboutActivity extends BaseActivity implements Contract.BaseView {

    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.index)
    TextView index;
    @BindView(R.id.toolbar_titles)
    TextView toolbarTitles;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.login_head)
    ImageView loginHead;
    @BindView(R.id.yuxue)
    TextView yuxue;
    @BindView(R.id.jiancha)
    TextView jiancha;
    @BindView(R.id.re)
    RelativeLayout re;
    @BindView(R.id.yinsi)
    TextView yinsi;
    @BindView(R.id.re_yinsi)
    RelativeLayout reYinsi;

    /**
     * Result of OtherUtils.compareVersion(installed, server); both onScuess and getPopu treat a
     * negative value as "server is newer", and the default 0 reads as up to date.
     */
    private int updateTag;
    /**
     * Download address from the last successful check, used by the download dialog and by
     * getPopu's browser fallback.
     */
    private String highVersionsUrl;
    private ProgressDialog progressDialog;
    boolean isloading = true;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        toolbarTitle.setText("关于海创教育app");
    }

    @OnClick({R.id.im_back, R.id.re, R.id.re_yinsi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.re:
                // A fresh presenter per tap; its answer returns to onScuess or onFaile on this
                // view.
                new MyPersonalPresenter(this).update();
                break;
            case R.id.re_yinsi:
                // 隐私协议
                goTo(WebViewActivity.class);
                break;
        }
    }

    @Override
    public void onScuess(Object data) {
        // Results of any other type are ignored, and a null info shows neither the dialog nor a
        // toast.
        if (data instanceof UpdateBean) {
            UpdateBean bean = (UpdateBean) data;
            UpdateBean.InfoBean info = bean.getInfo();
            if (info != null) {
                String ver_name = info.getHighVer();
                String oldVersionName = UpdateUtil.getInstance().getVersionName(this);
                highVersionsUrl = info.getHighVerUrl();
                updateTag = OtherUtils.compareVersion(oldVersionName, ver_name);
                int needUpdate = info.getNeedUpdate();
                int mustUpdate = info.getMustUpdate();
                String updateContent = info.getUpdateContent();
                String mVersionName = info.getHighVer();

                // Both conditions are required: a negative compare result and needUpdate equal to
                // 1; equal versions, a newer install or needUpdate 0 all fall to the "already
                // latest" toast.
                if (updateTag<0&&needUpdate==1){ //有更新版本
                    getUpdateApp(highVersionsUrl,updateContent,mustUpdate,mVersionName);
                }else{
                    ToastUtil.showText(this, "当前版本为最新版本");
                }

            }


        }
    }
    /**
     * showUponExit carries the mustUpdate flag. When it is 1, only the centred update button is
     * shown, so the dialog cannot be left without downloading. Any other value shows separate
     * update and cancel buttons.
     */
    private void getUpdateApp(String mVersionUrl, String mUpdateContent, int showUponExit, String mVersionName) {
        View view = LayoutInflater.from(this).inflate(R.layout.update_app, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setView(view);
        // Back presses and outside touches cannot close the dialog, so one of its buttons must be
        // used.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();

        TextView cancelUpdate = (TextView) view.findViewById(R.id.cancel_update);
        TextView updateCenter = (TextView) view.findViewById(R.id.update_center);
        TextView update = (TextView) view.findViewById(R.id.update);
        TextView versionNumber=(TextView) view.findViewById(R.id.version_number);
        TextView loginTxt=(TextView) view.findViewById(R.id.login_txt);
        ProgressBar progressBar=(ProgressBar) view.findViewById(R.id.progress);

        if (showUponExit == 1) {
            updateCenter.setVisibility(View.VISIBLE);
            update.setVisibility(View.GONE);
            cancelUpdate.setVisibility(View.GONE);
        }else{
            updateCenter.setVisibility(View.GONE);
            update.setVisibility(View.VISIBLE);
            cancelUpdate.setVisibility(View.VISIBLE);
        }
        loginTxt.setText(mUpdateContent);
        versionNumber.setText("V"+mVersionName);
        // Both update buttons run the same download, revealing the progress bar first so the
        // percentage is visible while bytes arrive.
        updateCenter.setOnClickListener(view1 -> {
            progressBar.setVisibility(View.VISIBLE);
            downLoad(mVersionUrl, progressBar, dialog);
        });
        update.setOnClickListener(view12 -> {

            progressBar.setVisibility(View.VISIBLE);
            downLoad(mVersionUrl, progressBar, dialog);
        });
        cancelUpdate.setOnClickListener(view2 -> {
            // Cancelling stores an empty string under the "update" key before closing the dialog.
            SharedPreferencesUtil.getInstance(this).putSP("update", "");
            dialog.dismiss();
        });

        dialog.show();
        Window window = dialog.getWindow();
        // The window exists once show() has run, so requireNonNull passes; the transparent
        // background lets the layout's own shape show instead of the default dialog frame.
        Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);

    }

    /**
     * Builds a new client per download. enqueue runs the callbacks on an OkHttp worker thread,
     * which is why the closing UI work goes through runOnUiThread.
     */
    private void downLoad(String s, ProgressBar progressBar, AlertDialog dialog) {
        OkHttpClient client = new OkHttpClient.Builder().build();
        Request request = new Request.Builder().url(s).get().build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            // Total byte count of the response body, the divisor for the percentage.
            private long length;

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("tag", "onFailure: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                InputStream is = body.byteStream();
                byte[] b = new byte[1024];
                int c;
                FileOutputStream fos;

                String[] split = s.split("/");
                if (split != null) {
                    String name = split[split.length - 1];
                    // The file is written only while external storage is mounted; otherwise the
                    // callback returns and the dialog stays open.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        File destFileDir = Environment.getExternalStorageDirectory();

                        // Saved in the root of external storage; FileOutputStream truncates any
                        // existing file with the same name.
                        File file = new File(destFileDir, name);
                        runOnUiThread(() -> length = body.contentLength());
                        fos = new FileOutputStream(file);
                        int count = 0;
                        // Copies in 1024-byte chunks while count sums the bytes so far; e.g.
                        // 512000 of 1024000 gives progress 0.5 and m = 50.
                        while ((c = is.read(b)) != -1) {
                            fos.write(b, 0, c);
                            count += c;
                            float progress = (count * 1.0f) / length;
                            int m = (int) (progress * 100);
                            if (progressBar != null) {
                                progressBar.setProgress(m);
                            }
                            Log.e("tag", "onResponse: " + m);
                        }
                        fos.close();
                        is.close();
                        // Runs after both streams are closed, so the installer receives a complete
                        // file.
                        runOnUiThread(() -> {
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                                dialog.dismiss();
                            }
                            String absolutePath = file.getAbsolutePath();
                            Intent intent = IntentUtil.getInstallAppIntent(AboutActivity.this, absolutePath);
                            startActivity(intent);
                        });
                    }
                }
            }
        });
    }
    /**
     * Builds an ACTION_VIEW intent carrying the APK mime type, or returns null when the path does
     * not exist. From Android N, file URIs cannot be handed to other apps, so the file is wrapped
     * with FileProvider under the authority packageName + ".fileProvider", which must match a
     * provider declared for the app or getUriForFile throws. The read-grant flag lets the
     * installer open that content URI. NEW_TASK allows a non-activity context to launch it.
     */
    public static class IntentUtil {
        public static Intent getInstallAppIntent(Context mContext, String filePath) {
            File file = new File(filePath);
            if (!file.exists()) return null;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri contentUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileProvider", file);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }

            return intent;
        }
    }
    /**
     * Yes/no dialog whose text follows updateTag; confirming opens highVersionsUrl in a browser
     * only when updateTag is negative, and either button closes it.
     */
    public void getPopu(){
        View view = LayoutInflater.from(this).inflate(R.layout.new_order, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setView(view);

        AlertDialog   dialog = builder.create();
        Button konwButton=view.findViewById(R.id.konw);
        Button cancelButton=view.findViewById(R.id.cancle);
        TextView tipText=view.findViewById(R.id.zhu);
        if (updateTag<0){
            tipText.setText("检测到新版本，是否更新");
        }else if(updateTag>=0){
            tipText.setText("当前版本为最新版本");
        }


        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        konwButton.setOnClickListener(v -> {

            if (updateTag<0){
                openBrowser(this,highVersionsUrl);

            }
            dialog.dismiss();
        });

        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    /**
     * Failures from the update check produce no message on screen.
     */
    @Override
    public void onFaile(String errorMsg) {

    }
    /**
     * Shows a browser chooser when some app can handle the URL; otherwise it shows a toast asking
     * the user to install a browser.
     */
    public static void openBrowser(Activity activity, String targetUrl){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(targetUrl));
        if (intent.resolveActivity(activity.getPackageManager()) != null){
            intent.resolveActivity(activity.getPackageManager());
            activity.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            Toast.makeText(activity.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }
    }
}
