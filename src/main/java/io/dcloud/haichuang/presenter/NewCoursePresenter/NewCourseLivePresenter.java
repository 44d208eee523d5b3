/*
 * Fetches course data over HTTP and hands the parsed result to whichever screen built the
 * presenter. Each of the three constructors stores one view and leaves the other two view fields
 * null, so the null checks in the callbacks decide who receives a result. Each request method
 * sends one call through RxJavaDataImp, reads the body as text, maps it with Gson to a bean and
 * calls onScuess, or passes the error message to onFaile. starts reports only to the
 * live-streaming fragment, inprojList only to the course fragment, and analyse to the information
 * list activity or the course fragment.
 */
package io.dcloud.haichuang.presenter.NewCoursePresenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import io.dcloud.haichuang.activity.newmy.NewInformationListActivity;
import io.dcloud.haichuang.bean.newcourse.CourseLiveBean;
import io.dcloud.haichuang.bean.newcourse.NewCourseDurationBean;
import io.dcloud.haichuang.bean.newcourse.NewCourseProlistBean;
import io.dcloud.haichuang.fragment.newcourse.NewCourseFragment;
import io.dcloud.haichuang.fragment.newcourse.NewLiveStreamingFragment;
import io.dcloud.haichuang.model.RxJavaDataImp;
import io.dcloud.haichuang.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class NewCourseLivePresenter implements Contract.BasePresenter {

    /**
     * Set only by the first constructor; the callbacks of starts report to it and do nothing when
     * it is null.
     */
    private NewLiveStreamingFragment newLiveStreamingFragment;
    private RxJavaDataImp rxJavaDataImp;
    /**
     * Set only by the second constructor; it receives the results of analyse and inprojList.
     */
    private NewCourseFragment newCourseFragment;
    /**
     * Set only by the third constructor; in analyse it is checked before newCourseFragment.
     */
    private NewInformationListActivity newInformationListActivity;

    public NewCourseLivePresenter(NewLiveStreamingFragment newLiveStreamingFragment) {
        this.newLiveStreamingFragment = newLiveStreamingFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public NewCourseLivePresenter(NewCourseFragment newCourseFragment) {
        this.newCourseFragment = newCourseFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public NewCourseLivePresenter(NewInformationListActivity newInformationListActivity) {
        this.newInformationListActivity = newInformationListActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * Left empty; requests are made only through the named methods below.
     */
    @Override
    public void start() {

    }

    /**
     * headMap and params are passed to postData together; unlike the other two methods this call
     * has a separate header map.
     */
    public void starts(Map<String, Object> headMap, Map<String, Object> params) {
        rxJavaDataImp.postData("https://student.api.course-service.example/newclass/live_notice", headMap, params, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    // ResponseBody.string() reads and consumes the whole body, so it can be read
                    // only once.
                    String returnValue = value.string();
                    Log.e("tag", "onNext: " + returnValue);
                    // An empty body ends the call with no callback to the view, neither success
                    // nor failure.
                    if (!TextUtils.isEmpty(returnValue)) {
                        // The parsed object is not kept; fastjson throws a runtime exception on
                        // malformed JSON, and only IOException is caught below.
                        JSONObject.parseObject(returnValue);
                        // Gson maps the same text onto CourseLiveBean; fields absent from the JSON
                        // keep their default values.
                        CourseLiveBean courseChapterListBean = new Gson().fromJson(returnValue, CourseLiveBean.class);
                        if (newLiveStreamingFragment != null) {
                            newLiveStreamingFragment.onScuess(courseChapterListBean);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onError(Throwable e) {
                // getMessage() may be null; string concatenation then logs "null==========" while
                // onFaile receives null itself.
                Log.i("error", e.getMessage() + "==========");
                if (newLiveStreamingFragment != null) {
                    newLiveStreamingFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }



    public void analyse(Map<String, Object> maps) {
        // Uses getDatas with a single map rather than postData with headers and params.
        rxJavaDataImp.getDatas("https://student.api.course-service.example/newclass/analyse", maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    String returnValue = value.string();
                    Log.e("tag", "onNext: " + returnValue);
                    if (!TextUtils.isEmpty(returnValue)) {
                        JSONObject.parseObject(returnValue);
                        NewCourseDurationBean newCourseDurationBean = new Gson().fromJson(returnValue, NewCourseDurationBean.class);
                        // Because each constructor sets only one view, at most one of these
                        // branches can apply.
                        if(newInformationListActivity !=null){
                            newInformationListActivity.onScuess(newCourseDurationBean);
                        }else  if (newCourseFragment != null) {
                            newCourseFragment.onScuess(newCourseDurationBean);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                // Failures follow the same order as successes: the activity first, then the course
                // fragment.
                if(newInformationListActivity !=null){
                    newInformationListActivity.onFaile(e.getMessage());
                }else if (newCourseFragment != null) {
                    newCourseFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }



    public void inprojList(Map<String, Object> maps) {
        // Results of this request reach only newCourseFragment; a presenter built for another view
        // drops them.
        rxJavaDataImp.getDatas("https://student.api.course-service.example/person/c_list", maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    String returnValue = value.string();
                    // Unlike the other two methods, the raw body is not logged here.
                    if (!TextUtils.isEmpty(returnValue)) {
                        JSONObject.parseObject(returnValue);
                        NewCourseProlistBean newCourseProlistBean = new Gson().fromJson(returnValue, NewCourseProlistBean.class);
                        if (newCourseFragment != null) {
                            newCourseFragment.onScuess(newCourseProlistBean);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (newCourseFragment != null) {
                    newCourseFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }



}
