/*
 * Fetches and updates a user's personal data and checks for an app update, on behalf of exactly
 * one screen. Each constructor stores one view (a fragment or one of three activities), leaving
 * the other view fields null. Each public method sends one request through RxJavaDataImp with an
 * anonymous Observer. The Observer reads the response body as a string, parses it with Gson into a
 * bean, and passes it to whichever stored view is non-null via onScuess. Errors go to onFaile with
 * the exception message. No call order is required, because start does nothing.
 */
package io.dcloud.haichuang.presenter.MyPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.haichuang.activity.AboutActivity;
import io.dcloud.haichuang.activity.my.UpdateInfoActivity;
import io.dcloud.haichuang.activity.newmy.NewNickActivity;
import io.dcloud.haichuang.bean.MyPersonalBean;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.bean.UpdateBean;
import io.dcloud.haichuang.bean.UploadFileBean;
import io.dcloud.haichuang.fragment.MyZoneFragment;
import io.dcloud.haichuang.model.RxJavaDataImp;
import io.dcloud.haichuang.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * 个人类
 */

public class MyPersonalPresenter implements Contract.BasePresenter {
    /**
     * Created in every constructor, so all four request methods can use it regardless of which
     * screen built the presenter.
     */
    private RxJavaDataImp rxJavaDataImp;
    /**
     * Only one of the view fields is ever set per instance. The callbacks choose their receiver
     * purely by null checks on these fields.
     */
    private MyZoneFragment myZoneFragment;
    private UpdateInfoActivity updateInfoActivity;

    public MyPersonalPresenter(MyZoneFragment myZoneFragment) {
        this.myZoneFragment = myZoneFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public MyPersonalPresenter(UpdateInfoActivity updateInfoActivity) {
        this.updateInfoActivity = updateInfoActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * Notified only by upload; the other requests never reach this activity.
     */
    private NewNickActivity newNickActivity;

    public MyPersonalPresenter(NewNickActivity newNickActivity) {
        this.newNickActivity = newNickActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }
    /**
     * Notified only by update.
     */
    private AboutActivity aboutActivity;

    public MyPersonalPresenter(AboutActivity aboutActivity) {
        this.aboutActivity = aboutActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * Empty, so the request methods can be called right after construction without any setup.
     */
    @Override
    public void start() {

    }

    /**
     * Uploads one multipart part with a fixed first argument of "1". The parsed UploadFileBean
     * goes to myZoneFragment or updateInfoActivity only; the other two screens never receive this
     * result.
     */
    public void UploadFile(MultipartBody.Part file) {
        rxJavaDataImp.uploadFile("1", file, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody requestBody) {
                try {
                    // string() consumes the whole body. If reading fails, the IOException is
                    // caught below and only printed, so no view gets onScuess or onFaile for that
                    // response.
                    String s = requestBody.string();
                    Gson gson = new Gson();
                    UploadFileBean uploadFileBean = gson.fromJson(s, UploadFileBean.class);
                    // This is an if/else-if chain, so the fragment takes priority if both were
                    // set. That cannot happen here, since each constructor sets a single view.
                    if (myZoneFragment != null)
                        myZoneFragment.onScuess(uploadFileBean);
                    else if (updateInfoActivity != null)
                        updateInfoActivity.onScuess(uploadFileBean);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // getMessage() may be null, in which case the log shows "null==========" and
                // onFaile receives null.
                Log.i("error", e.getMessage() + "==========");
                if (myZoneFragment != null)
                    myZoneFragment.onFaile(e.getMessage());
                else if (updateInfoActivity != null)
                    updateInfoActivity.onFaile(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Posts the given map and parses the reply as MyPersonalBean. Both success and failure are
     * delivered to myZoneFragment directly, with no null check.
     */
    public void postCode(Map<String, Object> map) {
        rxJavaDataImp.postDatas("http://student.api.school.example/blem/u_list", map, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String s = responseBody.string();
                    Gson gson = new Gson();
                    MyPersonalBean myPersonalBean = gson.fromJson(s, MyPersonalBean.class);
                    myZoneFragment.onScuess(myPersonalBean);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                myZoneFragment.onFaile(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Passes header before params to postData, the reverse of this method's argument order. The
     * reply is parsed as RegistBean and fans out to the fragment, updateInfoActivity or
     * newNickActivity.
     */
    public void upload(Map<String, Object> params, Map<String, Object> header) {
        rxJavaDataImp.postData("http://student.api.school.example/blem/u_set", header, params, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String s = responseBody.string();
                    Gson gson = new Gson();
                    RegistBean registBean = gson.fromJson(s, RegistBean.class);
                    if (myZoneFragment != null)
                        myZoneFragment.onScuess(registBean);
                    else if (updateInfoActivity != null)
                        updateInfoActivity.onScuess(registBean);
                    // A separate if, not part of the else-if chain, so newNickActivity is checked
                    // regardless of the branch above. Since only one view is set, exactly one
                    // screen gets the bean.
                    if (newNickActivity != null) {
                        newNickActivity.onScuess(registBean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (myZoneFragment != null)
                    myZoneFragment.onFaile(e.getMessage());
                else if (updateInfoActivity != null)
                    updateInfoActivity.onFaile(e.getMessage());
                // Mirrors the success path so the nickname screen also hears about failures.
                if (newNickActivity != null) {
                    newNickActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Requests the Android version info with a GET and parses it as UpdateBean for the fragment or
     * the about screen.
     */
    public void update() {
        rxJavaDataImp.getData("http://dept.api.school.example/ver/android", new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String s = responseBody.string();
                    Gson gson = new Gson();
                    UpdateBean updateBean = gson.fromJson(s, UpdateBean.class);
                    if (myZoneFragment != null)
                        myZoneFragment.onScuess(updateBean);
                    // An independent if, like the error path below. Each of the two possible
                    // receivers is checked on its own.
                    if (aboutActivity != null) {
                        aboutActivity.onScuess(updateBean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Uses the tag "errors" rather than "error", so a log filter on one tag misses
                // this request's failures.
                Log.i("errors", e.getMessage() + "==========");
                if (myZoneFragment != null)
                    myZoneFragment.onFaile(e.getMessage());
                if (aboutActivity != null) {
                    aboutActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
