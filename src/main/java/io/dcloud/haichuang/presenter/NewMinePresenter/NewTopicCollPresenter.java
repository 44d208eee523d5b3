/*
 * Loads saved-item lists for the collection screens: saved topics, saved classes and a
 * collected-course list. Each method hands a URL and maps to RxJavaDataImp with an Observer that
 * parses the text body with Gson into a bean type specific to that call. The constructor picks one
 * of four screens and leaves the rest null. Each method reports only to the screens it checks:
 * colltopic to the topic fragment, collPro to the class fragment or the course activity, and
 * co_list to the course list activity. colltopic and collPro send only parameters, while co_list
 * also sends a header map.
 */
package io.dcloud.haichuang.presenter.NewMinePresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.haichuang.activity.newcourse.NewCollectCourseActiity;
import io.dcloud.haichuang.activity.newcourse.NewCollectCourseListActivity;
import io.dcloud.haichuang.bean.newbean.NewCollListBean;
import io.dcloud.haichuang.bean.newbean.NewCollProBean;
import io.dcloud.haichuang.bean.newbean.NewTopicColl;
import io.dcloud.haichuang.fragment.newmy.NewCollClassFragment;
import io.dcloud.haichuang.fragment.newmy.NewTopicCollFragment;
import io.dcloud.haichuang.model.RxJavaDataImp;
import io.dcloud.haichuang.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 *
 * 收藏
 */
public class NewTopicCollPresenter implements Contract.BasePresenter {

    /**
     * Network helper created in each constructor and used by every list request.
     */
    private RxJavaDataImp rxJavaDataImp;
    private NewTopicCollFragment newTopicCollFragment;
    private NewCollClassFragment newCollClassFragment;
    private NewCollectCourseActiity newCollectCourseActiity;
    private NewCollectCourseListActivity newCollectCourseListActivity;
    private CompositeDisposable mCompositeDisposable;

    /**
     * Each constructor sets one screen; the null checks in the callbacks below choose the receiver
     * based on that.
     */
    public NewTopicCollPresenter(NewTopicCollFragment newTopicCollFragment) {
        this.newTopicCollFragment = newTopicCollFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public NewTopicCollPresenter(NewCollClassFragment newCollClassFragment) {
        this.newCollClassFragment = newCollClassFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * The course activity shares collPro with the class fragment but is only reached when the
     * fragment is null.
     */
    public NewTopicCollPresenter(NewCollectCourseActiity newCollectCourseActiity) {
        this.newCollectCourseActiity = newCollectCourseActiity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public NewTopicCollPresenter(NewCollectCourseListActivity newCollectCourseListActivity) {
        this.newCollectCourseListActivity = newCollectCourseListActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    @Override
    public void start() {

    }


    /**
     * Fetches saved topics through getDatas with one parameter map; only the topic fragment is
     * notified.
     */
    public void colltopic(Map<String, Object> map) {
        rxJavaDataImp.getDatas("http://student.api.school.example/newtopic/t_subject_list", map, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String s;
                try {
                    s = responseBody.string();
                    Log.e("tag", "onNextnnnnnn: " + s);
                    // No empty-body check; Gson gives null for empty text, so the fragment can
                    // receive a null bean.
                    NewTopicColl newTopicColl = new Gson().fromJson(s, NewTopicColl.class);
                    if (newTopicCollFragment!=null){
                        newTopicCollFragment.onScuess(newTopicColl);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (newTopicCollFragment!=null){
                    newTopicCollFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Fetches saved classes and reports a NewCollProBean to the class fragment or the course
     * activity.
     */
    public void collPro(Map<String, Object> map) {
        rxJavaDataImp.getDatas("http://student.api.school.example/person/coll_class_list", map, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String s;
                try {
                    s = responseBody.string();
                    Log.e("tag", "onNextnnnnnn: " + s);
                    NewCollProBean newCollProBean = new Gson().fromJson(s, NewCollProBean.class);
                    // The fragment is checked first; since only one screen is ever set, the else
                    // branch serves presenters built for the course activity.
                    if (newCollClassFragment!=null){
                        newCollClassFragment.onScuess(newCollProBean);
                    }else if (newCollectCourseActiity!=null){
                        newCollectCourseActiity.onScuess(newCollProBean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Errors follow the same fragment-first order as successes and carry only the message
            // text.
            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (newCollClassFragment!=null){
                    newCollClassFragment.onFaile(e.getMessage());
                }else if (newCollectCourseActiity!=null){
                    newCollectCourseActiity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches the collected-course list through getData with a header map and parameters; the
     * result goes only to the course list activity.
     */
    public void co_list(Map<String,Object> header,Map<String,Object> map ) {
        rxJavaDataImp.getData("http://student.api.school.example/person/co_list", header,map,  new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String s;
                try {
                    s = responseBody.string();
                    Log.e("tag", "onNextnnnnnn: " + s);
                    // Parsed as NewCollListBean despite the local name, and as elsewhere a null
                    // bean is possible on an empty body.
                    NewCollListBean newCollProBean = new Gson().fromJson(s, NewCollListBean.class);
                    if (newCollectCourseListActivity!=null){
                        newCollectCourseListActivity.onScuess(newCollProBean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // A presenter built for any other screen sends this request but drops the error
            // without notifying anyone.
            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (newCollectCourseListActivity!=null){
                    newCollectCourseListActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
