/*
 * Sends two QR login requests, a scan report and a confirmation, each through
 * RxJavaDataImp.getData with a header map and a parameter map. The reply is read as text and
 * parsed with Gson into a RegistBean. Each instance is tied by its constructor to either the
 * capture screen or the confirm screen. getScan reports to whichever of the two is set, checking
 * the capture screen first. getScanLogin reports only to the confirm screen.
 */
package io.dcloud.haichuang.presenter.NewMinePresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.haichuang.activity.newmy.NewFeedListActivity;
import io.dcloud.haichuang.activity.zxing.activity.CaptureActivity;
import io.dcloud.haichuang.activity.zxing.activity.ScannerSureActivity;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.model.RxJavaDataImp;
import io.dcloud.haichuang.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class NewScanPresenter implements Contract.BasePresenter {

    /**
     * Network helper created in each constructor and used by both requests.
     */
    private RxJavaDataImp rxJavaDataImp;

    private CaptureActivity captureActivity;
    private NewFeedListActivity newFeedListActivity;
    private CompositeDisposable mCompositeDisposable;
    private ScannerSureActivity scannerSureActivity;

    /**
     * With this constructor getScanLogin still sends its request, but its result is not delivered
     * anywhere.
     */
    public NewScanPresenter(CaptureActivity captureActivity) {
        this.captureActivity = captureActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * Presenter for the confirm screen, which can receive replies from both getScan and
     * getScanLogin.
     */
    public NewScanPresenter(ScannerSureActivity scannerSureActivity) {
        this.scannerSureActivity = scannerSureActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    @Override
    public void start() {

    }


    /**
     * Posts the scanned QR data with header and parameters; the reply goes to the capture screen
     * or the confirm screen.
     */
    public void getScan(Map<String, Object> header,Map<String, Object> map) {
        rxJavaDataImp.getData("http://student.api.school.example/loginnew/qr_login_scan", header,map,  new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String s;
                try {
                    s = responseBody.string();
                    Log.e("tag", "onNextnnnnnn: " + s);
                    // No empty-body check: Gson returns null for empty text, so the screen may get
                    // a null bean.
                    RegistBean registBean = new Gson().fromJson(s, RegistBean.class);
                    // The capture screen is checked first. Since each constructor sets only one
                    // screen, the else branch serves presenters built for the confirm screen.
                    if (captureActivity != null) {
                        captureActivity.onScuess(registBean);
                    }else if (scannerSureActivity != null) {
                        scannerSureActivity.onScuess(registBean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // The error message follows the same capture-first order as the success path.
            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (captureActivity != null) {
                    captureActivity.onFaile(e.getMessage());
                }else if (scannerSureActivity != null) {
                    scannerSureActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Confirms the login with header and parameters; only the confirm screen is notified.
     */
    public void getScanLogin(Map<String, Object> header,Map<String, Object> map) {
        rxJavaDataImp.getData("http://student.api.school.example/person/qr_login_cfmd", header,map,  new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String s;
                try {
                    s = responseBody.string();
                    Log.e("tag", "onNextnnnnnn: " + s);
                    // Parsed without an empty-body check, so an empty reply reaches the screen as
                    // null.
                    RegistBean registBean = new Gson().fromJson(s, RegistBean.class);
                     if (scannerSureActivity != null) {
                        scannerSureActivity.onScuess(registBean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Errors likewise go only to the confirm screen, as message text.
            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                 if (scannerSureActivity != null) {
                    scannerSureActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
