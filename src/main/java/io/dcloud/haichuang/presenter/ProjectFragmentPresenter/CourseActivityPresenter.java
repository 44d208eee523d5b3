/*
 * Loads and deletes the courses shown in MyCourseActivity. listenerCourse posts to the course-list
 * endpoint and delivers a ListenerCourseBean. deletelisten sends a GET to the delete endpoint and
 * delivers a RegistBean. Both results go to the same onScuess, and any error message goes to
 * onFaile. Requests share one CompositeDisposable, created on first use, which stop() clears.
 */
package io.dcloud.haichuang.presenter.ProjectFragmentPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.haichuang.activity.course.MyCourseActivity;
import io.dcloud.haichuang.bean.ListenerCourseBean;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.model.RxJavaDataImp;
import io.dcloud.haichuang.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * @描述 加载MyCourse信息的逻辑类
 */

public class CourseActivityPresenter implements Contract.BasePresenter {
    private MyCourseActivity myCourseActivity;
    private RxJavaDataImp rxJavaDataImp;
    private CompositeDisposable mCompositeDisposable;


    public CourseActivityPresenter(MyCourseActivity myCourseActivity) {
        this.myCourseActivity = myCourseActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }



    @Override
    public void start() {


    }

    public void stop() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();// // 切断所有的订阅关系
            mCompositeDisposable = null;
        }
    }

    /**
     * data is handed to postData ahead of map, the reverse of this method's own parameter order.
     */
    public void listenerCourse(Map<String,Object> map,Map<String, Object> data) {
        rxJavaDataImp.postData("http://student.api.school.example/class/r_list", data, map,new Observer<ResponseBody>(){

            @Override
            public void onSubscribe(Disposable d) {
                // Reusing the existing container keeps every in-flight request registered, so one
                // stop() call disposes them all.
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ResponseBody value) {
                String result = null;
                try {
                    // string() consumes the body, so result is the only copy of the response text.
                    result = value.string();


                    Gson gson = new Gson();
                    // If the body is not valid JSON for ListenerCourseBean, Gson throws an
                    // unchecked exception, which this catch of IOException does not cover.
                    ListenerCourseBean bean=gson.fromJson(result,ListenerCourseBean.class);
                    if (myCourseActivity != null) {
                        myCourseActivity.onScuess(bean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("errors",e.getMessage()+"==========");
                if (myCourseActivity != null) {
                    myCourseActivity.onFaile(e.getMessage());//显示失败原因

                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void deletelisten(Map<String,Object> map,Map<String, Object> data){
        // Sends a GET through getData, with data and map in the same swapped order as
        // listenerCourse.
        rxJavaDataImp.getData("http://student.api.school.example/class/r_del", data, map,new Observer<ResponseBody>(){
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ResponseBody value) {
                String result = null;

                    try {
                        result = value.string();

                        // Logs the raw delete response before it is parsed.
                        Log.i("zhucebbbbnnn",result+"-----------------");
                        Gson gson = new Gson();
                        RegistBean bean=gson.fromJson(result,RegistBean.class);
                        if (myCourseActivity != null) {
                            // The delete result reaches the same onScuess as the course list, so
                            // the activity tells the two apart by the RegistBean type.
                            myCourseActivity.onScuess(bean);
                        }


                    } catch (IOException e) {
                        e.printStackTrace();

                    }






            }

            @Override
            public void onError(Throwable e) {
                // If the throwable's message is null, the log still shows the text null, and
                // onFaile receives null.
                Log.i("error",e.getMessage()+"==========");
                if (myCourseActivity != null) {
                    myCourseActivity.onFaile(e.getMessage());//显示失败原因

                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
