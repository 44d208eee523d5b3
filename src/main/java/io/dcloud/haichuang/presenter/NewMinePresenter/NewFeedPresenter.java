/*
 * Handles three feedback requests: submitting feedback, fetching the feedback list and uploading a
 * file. Each goes through RxJavaDataImp with an anonymous Observer. Reply bodies are read as text,
 * parsed with Gson into the bean for that call, and passed to whichever of the two screens was
 * given at construction. Submit and upload both report to the feedback-entry screen, and the list
 * fetch reports to the list screen. Unlike the address requests, these callbacks parse without
 * first checking for an empty body.
 */
package io.dcloud.haichuang.presenter.NewMinePresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.haichuang.activity.newmy.NewFeedActivity;
import io.dcloud.haichuang.activity.newmy.NewFeedListActivity;
import io.dcloud.haichuang.bean.NewFeedListBean;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.bean.UploadFileBean;
import io.dcloud.haichuang.model.RxJavaDataImp;
import io.dcloud.haichuang.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 *
 *
 * 反馈
 */
public class NewFeedPresenter implements Contract.BasePresenter {

    private RxJavaDataImp rxJavaDataImp;
    private NewFeedActivity newFeedActivity;
    private NewFeedListActivity newFeedListActivity;
    /**
     * Holds the subscription of the most recent upload, assigned inside UploadFile's onSubscribe.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Presenter for the feedback-entry screen, which receives the results of addfeed and
     * UploadFile.
     */
    public NewFeedPresenter(NewFeedActivity newFeedActivity) {
        this.newFeedActivity = newFeedActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * Presenter for the list screen, which receives only getFeed results.
     */
    public NewFeedPresenter(NewFeedListActivity newFeedListActivity) {
        this.newFeedListActivity = newFeedListActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    @Override
    public void start() {

    }

    /**
     * Submits feedback through postData, passing the two maps in the order given, and reports a
     * RegistBean to the entry screen.
     */
    public void addfeed(Map<String, Object> map,Map<String, Object> parm) {
        rxJavaDataImp.postData("http://student.api.school.example/person/f_add", map,parm, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String s;
                try {
                    s = responseBody.string();
                    Log.e("tag", "onNextnnnnnn: " + s);
                    // Parsing runs even on an empty body; Gson returns null for empty text, so
                    // onScuess can receive null.
                    RegistBean registBean = new Gson().fromJson(s, RegistBean.class);
                    if (newFeedActivity!=null){
                        newFeedActivity.onScuess(registBean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (newFeedActivity!=null){
                    newFeedActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches the feedback list through getDatas with one parameter map and hands a
     * NewFeedListBean to the list screen.
     */
    public void getFeed(Map<String, Object> map) {
        rxJavaDataImp.getDatas("http://student.api.school.example/person/f_list", map, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String s;
                try {
                    s = responseBody.string();
                    Log.e("tag", "onNextnnnnnn: " + s);
                    // As in addfeed, an empty body here produces a null bean rather than skipping
                    // the callback.
                    NewFeedListBean newFeedListBean = new Gson().fromJson(s, NewFeedListBean.class);
                    if (newFeedListActivity!=null){
                        newFeedListActivity.onScuess(newFeedListBean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (newFeedListActivity!=null){
                    newFeedListActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Uploads one multipart part, passing the literal "1" unchanged to uploadFile. The entry
     * screen receives an UploadFileBean here and a RegistBean from addfeed, so it tells the two
     * apart by bean type.
     */
    public void UploadFile( MultipartBody.Part body) {
        rxJavaDataImp.uploadFile("1", body,new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Each upload creates a new CompositeDisposable and adds its Disposable, so the
                // field only reaches the latest upload's subscription.
                mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String str;
                try {
                    str = responseBody.string();
                    Log.e("tag", "onNext: " + str);
                    UploadFileBean uploadFileBean = new Gson().fromJson(str, UploadFileBean.class);
                    if (newFeedActivity!=null) {
                        newFeedActivity.onScuess(uploadFileBean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Upload errors go to the same entry screen as submit errors, as message text only.
            @Override
            public void onError(Throwable e) {
                Log.i("error",e.getMessage()+"==========");
                if (newFeedActivity!=null){
                    newFeedActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
