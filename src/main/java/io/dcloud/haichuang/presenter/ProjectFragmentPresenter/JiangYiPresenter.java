/*
 * Fetches handout pages and deletes handouts over the network for whichever of two handout screens
 * built this presenter. Each JSON reply is parsed with Gson, and the result or error message goes
 * back to that screen. Each constructor sets exactly one view field, and every callback checks
 * both fields, so results reach only the screen that created the presenter. Every request's
 * subscription is collected in one lazily created CompositeDisposable that stop() clears and sets
 * to null.
 */
package io.dcloud.haichuang.presenter.ProjectFragmentPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.haichuang.activity.jiangyi.JiangYiActivity;
import io.dcloud.haichuang.activity.jiangyi.NewJiangYiActivity;
import io.dcloud.haichuang.bean.HandOutBean;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.model.RxJavaDataImp;
import io.dcloud.haichuang.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class JiangYiPresenter implements Contract.BasePresenter {

    private JiangYiActivity jiangYiActivity;
    private RxJavaDataImp rxJavaDataImp;
    /**
     * Null until the first request subscribes, and null again after stop(); holds the Disposable
     * of each request started since then.
     */
    private CompositeDisposable mCompositeDisposable;
    private NewJiangYiActivity newJiangYiActivity;

    public JiangYiPresenter(JiangYiActivity jiangYiActivity) {
        this.jiangYiActivity = jiangYiActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public JiangYiPresenter(NewJiangYiActivity newJiangYiActivity) {
        this.newJiangYiActivity = newJiangYiActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }


    @Override
    public void start() {

    }

    /**
     * Disposes every in-flight request, then drops the container so the next onSubscribe builds a
     * fresh one; before any request, or on a second call, it does nothing.
     */
    public void stop() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
            Log.e("tag", "stop: ");
        }
    }

    /**
     * 讲义列表
     */
    public void handouts(int Page, String sid, Map<String, Object> headers) {
        // For page 2 the body carries count "15" as a String, page 2 as an Integer and the given
        // sid; headers travel in the separate map.
        Map<String, Object> params = new HashMap<>();
        params.put("count", "15");
        params.put("page", Page);
        params.put("sid", sid);
        rxJavaDataImp.postData("http://student.api.example/newclass/new_handout", headers, params, new Observer<ResponseBody>() {

            @Override
            public void onSubscribe(Disposable d) {
                // The container is created here rather than in a constructor because stop() may
                // have set it to null between requests.
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed())
                    mCompositeDisposable.add(d);

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // The body is not read or parsed while the container is null, which holds
                    // after stop() until another request subscribes.
                    if (mCompositeDisposable != null) {
                        // ResponseBody.string() reads the whole body and can be consumed only
                        // once, so the text is kept for both the log and Gson.
                        String string = responseBody.string();
                        Log.e("tag", "onNext: " + string);
                        HandOutBean HandOutBean = new Gson().fromJson(string, HandOutBean.class);
                        // Both checks run, but only the field set by the constructor is non-null,
                        // so exactly one screen is notified.
                        if(jiangYiActivity!=null){
                            jiangYiActivity.onScuess(HandOutBean);
                        }
                        if(newJiangYiActivity!=null){
                            newJiangYiActivity.onScuess(HandOutBean);
                        }
                    }
                } catch (IOException e) {
                    // A read failure is only printed; neither onScuess nor onFaile runs.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // getMessage() may be null; the log then shows "null==========" and onFaile
                // receives null.
                Log.i("errors", e.getMessage() + "==========");
                if(jiangYiActivity!=null){
                    jiangYiActivity.onFaile(e.getMessage());
                }
                if(newJiangYiActivity!=null){
                    newJiangYiActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 删除讲义
     */
    public void deletelisten(Map<String, Object> head, Map<String, Object> params) {
        // The reply goes only to JiangYiActivity, so a presenter built for NewJiangYiActivity
        // sends the request but drops its result and error.
        rxJavaDataImp.getData("http://student.api.example/class/r_del", params, head, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed())
                    mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // No container check guards this path, unlike the handout list.
                    String string = responseBody.string();
                    Log.i("zhuce", string + "-----------------");
                    RegistBean dataBean = new Gson().fromJson(string, RegistBean.class);
                    if (jiangYiActivity != null) {
                        // Arrives through the same onScuess name as the handout list, but as a
                        // RegistBean.
                        jiangYiActivity.onScuess(dataBean);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (jiangYiActivity != null) {
                    jiangYiActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
