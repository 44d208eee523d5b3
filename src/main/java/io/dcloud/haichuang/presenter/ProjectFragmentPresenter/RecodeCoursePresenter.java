/*
 * Loads a list for the recorded-course screen and cancels favourites from it. Each reply is parsed
 * with Gson and passed to RecodeActivity, the only view this presenter holds. Both requests
 * register their subscription in one CompositeDisposable, which is created on first use and
 * cleared and set to null by stop(). Later requests then start a new container.
 */
package io.dcloud.haichuang.presenter.ProjectFragmentPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.haichuang.activity.course.RecodeActivity;
import io.dcloud.haichuang.bean.RecodeCourseBean;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.model.RxJavaDataImp;
import io.dcloud.haichuang.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class RecodeCoursePresenter implements Contract.BasePresenter {

    private RecodeActivity recodeActivity;
    private RxJavaDataImp rxJavaDataImp;
    /**
     * Null before the first request and after stop(); collects the Disposable of every request
     * started in between.
     */
    private CompositeDisposable mCompositeDisposable;


    public RecodeCoursePresenter(RecodeActivity recodeActivity) {
        this.recodeActivity = recodeActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }


    @Override
    public void start() {

    }

    /**
     * Disposes any running list or cancel requests; with no request since construction or since
     * the last stop() it does nothing.
     */
    public void stop() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }


    /**
     * 记录讲义
     */
    public void recodeCourse(Map<String, Object> parms) {
        // Sends only the given map, with no separate headers, through postDatas; the reply becomes
        // a RecodeCourseBean.
        rxJavaDataImp.postDatas("http://student.api.example/class/co_list", parms, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed())
                    mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // The body is read once into a String, because ResponseBody can be consumed
                    // only a single time.
                    String string = responseBody.string();
                    RecodeCourseBean recodeCourseBean = new Gson().fromJson(string, RecodeCourseBean.class);
                    if (recodeActivity != null) {
                        recodeActivity.onScuess(recodeCourseBean);
                    }
                } catch (IOException e) {
                    // A read failure is printed and the activity receives no callback at all.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // getMessage() can be null; the log then shows "null==========" and onFaile
                // receives null.
                Log.i("errors", e.getMessage() + "==========");
                if (recodeActivity != null) {
                    recodeActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 取消收藏
     */
    public void cancelCourse(Map<String, Object> head, Map<String, Object> params) {
        // Headers come first and params second in this call; the parsed reply goes to
        // RecodeActivity.
        rxJavaDataImp.getData("http://student.api.example/class/co_del", head, params, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed())
                    mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    // Reaches the activity through the same onScuess name as the list result, but
                    // as a RegistBean rather than a RecodeCourseBean.
                    RegistBean dataBean = new Gson().fromJson(string, RegistBean.class);
                    if (recodeActivity != null) {
                        recodeActivity.onScuess(dataBean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("errors", e.getMessage() + "==========");
                if (recodeActivity != null) {
                    recodeActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
