/*
 * Serves the question-bank screens with five requests through RxJavaDataImp, each parsed with Gson
 * into its own bean: NewTopicBean, NewProjectBean, UpdateBean, CountinueBean or StatisticsBean.
 * Each bean is sent to the onScuess or onFaile of whichever receiver the constructor stored:
 * TopicFragment, NewAllProjectActivity or NewHaveBuyActivity. getData, update and getStatistics
 * report only to a TopicFragment, while getFirst and getcontinue report to any of the three. All
 * subscriptions share one CompositeDisposable, created on the first onSubscribe and dropped by
 * stop(), so stopping cancels every outstanding call together.
 */
package io.dcloud.haichuang.presenter.NewQuestionPresenter;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import io.dcloud.haichuang.activity.newdoexeces.NewAllProjectActivity;
import io.dcloud.haichuang.activity.newdoexeces.NewHaveBuyActivity;
import io.dcloud.haichuang.bean.CountinueBean;
import io.dcloud.haichuang.bean.NewProjectBean;
import io.dcloud.haichuang.bean.NewTopicBean;
import io.dcloud.haichuang.bean.StatisticsBean;
import io.dcloud.haichuang.bean.UpdateBean;
import io.dcloud.haichuang.fragment.newbank.TopicFragment;
import io.dcloud.haichuang.model.RxJavaDataImp;
import io.dcloud.haichuang.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class NewBankQuestionPresenter implements Contract.BasePresenter {

    private RxJavaDataImp rxJavaDataImp;
    private CompositeDisposable mCompositeDisposable;
    /**
     * At most one of these three is non-null, as set by the constructor; each callback checks them
     * in turn.
     */
    private TopicFragment topicFragment;
    private NewAllProjectActivity newAllProjectActivity;
    private NewHaveBuyActivity newHaveBuyActivity;

    @Override
    public void start() {

    }
    /**
     * Disposes every request of every method at once, then nulls the container so a later request
     * builds a new one.
     */
    public void stop() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }

    }
    /**
     * A presenter built with a fragment receives results from all five request methods.
     */
    public NewBankQuestionPresenter(TopicFragment topicFragment) {
        this.topicFragment=topicFragment;
        rxJavaDataImp=new RxJavaDataImp();
    }

    /**
     * Only getFirst and getcontinue deliver anything to this activity.
     */
    public NewBankQuestionPresenter(NewAllProjectActivity newAllProjectActivity) {
        this.newAllProjectActivity=newAllProjectActivity;
        rxJavaDataImp=new RxJavaDataImp();
    }
    /**
     * As with NewAllProjectActivity, only getFirst and getcontinue reach this activity.
     */
    public NewBankQuestionPresenter(NewHaveBuyActivity newHaveBuyActivity) {
        this.newHaveBuyActivity=newHaveBuyActivity;
        rxJavaDataImp=new RxJavaDataImp();
    }

    /**
     * Sends the caller's header and body maps. The parsed NewTopicBean reaches only topicFragment,
     * so presenters built for either activity get no reply.
     */
    public void getData(Map<String, Object> headMap, Map<String, Object> requestMap) {
        rxJavaDataImp.getData("http://student.api.school.example/newtopic/t_list",headMap, requestMap, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    // No field of the body is checked before parsing, so any JSON shape is turned
                    // into a NewTopicBean.
                    NewTopicBean topicBean = new Gson().fromJson(string, NewTopicBean.class);
                    if(topicFragment!=null){
                        topicFragment.onScuess(topicBean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if(topicFragment!=null){
                    topicFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }
    /**
     * Uses getDatas and hands it only the header map, unlike the other requests, which also pass a
     * request map.
     */
    public void getFirst(Map<String, Object> headMap) {
        rxJavaDataImp.getDatas("http://student.api.school.example/newtopic/t_first",headMap, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    // One NewProjectBean instance goes to every non-null receiver in turn, and the
                    // constructor leaves only one of them set.
                    NewProjectBean projectBean = new Gson().fromJson(string, NewProjectBean.class);
                    if(topicFragment!=null){
                        topicFragment.onScuess(projectBean);
                    }
                    if(newAllProjectActivity!=null){
                        newAllProjectActivity.onScuess(projectBean);
                    }
                    if(newHaveBuyActivity!=null){
                        newHaveBuyActivity.onScuess(projectBean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures are fanned out to the same three receivers as successes.
                Log.i("error", e.getMessage() + "==========");
                if(topicFragment!=null){
                    topicFragment.onFaile(e.getMessage());
                }
                if(newAllProjectActivity!=null){
                    newAllProjectActivity.onFaile(e.getMessage());
                }
                if(newHaveBuyActivity!=null){
                    newHaveBuyActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }
    /**
     * Passes only the address and the observer, with no caller maps. The result is delivered
     * solely to topicFragment.
     */
    public void update() {
        rxJavaDataImp.getData("http://dept.api.school.example/ver/android",new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    // fastjson reads the top-level "info" value first. A missing key or an empty
                    // string ends the call silently; for example, {"info":""} returns here and
                    // neither onScuess nor onFaile runs.
                    Object info = JSONObject.parseObject(string.trim()).get("info");
                    if (info == null) {
                        return;
                    }
                    // equals("") is true only when info is the String ""; a non-string value such
                    // as a number passes on to Gson.
                    if (info.equals("")) {
                        return;
                    }
                    // Gson reparses the whole original string, because the body stream has already
                    // been consumed.
                    UpdateBean urlbean= new Gson().fromJson(string, UpdateBean.class);
                    if(topicFragment!=null){
                        topicFragment.onScuess(urlbean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("tag",e.getMessage() + "==========");
                // Request failures still reach the fragment, unlike the silent returns for a
                // missing or empty "info".
                if(topicFragment!=null){
                    topicFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Sends the caller's maps and delivers the resulting CountinueBean to whichever of the three
     * receivers exists.
     */
    public void getcontinue(Map<String, Object> headMap, Map<String, Object> requestMap) {
        rxJavaDataImp.getData("http://student.api.school.example/newtopic/t_do_continue",headMap, requestMap, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    // The full response text is written to the log before it is parsed.
                    Log.e("tag","onNext: "+string);
                    // No "data" check comes first, so the bean is built from whatever the server
                    // returned.
                    CountinueBean continueBean = new Gson().fromJson(string, CountinueBean.class);
                    if(topicFragment!=null){
                        topicFragment.onScuess(continueBean);
                    }
                    if(newAllProjectActivity!=null){
                        newAllProjectActivity.onScuess(continueBean);
                    }
                    if(newHaveBuyActivity!=null){
                        newHaveBuyActivity.onScuess(continueBean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if(topicFragment!=null){
                    topicFragment.onFaile(e.getMessage());
                }
                if(newAllProjectActivity!=null){
                    newAllProjectActivity.onFaile(e.getMessage());
                }
                if(newHaveBuyActivity!=null){
                    newHaveBuyActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }
    /**
     * Requests statistics with the caller's maps. Only topicFragment is notified, so the two
     * activities get neither success nor failure.
     */
    public void getStatistics(Map<String, Object> headMap, Map<String, Object> requestMap) {
        rxJavaDataImp.getData("http://student.api.school.example/newtopic/h_study",headMap, requestMap, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    // As in the other methods, the body string is parsed without checking its
                    // contents.
                    StatisticsBean statisticsBean = new Gson().fromJson(string, StatisticsBean.class);
                    if(topicFragment!=null){
                        topicFragment.onScuess(statisticsBean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if(topicFragment!=null){
                    topicFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
