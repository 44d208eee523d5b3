/*
 * Sends course-related requests through RxJavaDataImp and hands parsed RegistBean results or error
 * messages back to whichever screen built the presenter. Each constructor stores exactly one view
 * and creates its own RxJavaDataImp, so at most one of the two player activity fields is non-null.
 * The request methods each pass a URL, the caller's maps and an anonymous Observer. In onNext the
 * Observer reads the body as text, logs it and parses it; in onError it logs the error and
 * forwards the message to the stored activity.
 */
package io.dcloud.haichuang.presenter.ProjectFragmentPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.haichuang.activity.video.NewSpeedPlayActivity;
import io.dcloud.haichuang.activity.video.SpeedPlayActivity;
import io.dcloud.haichuang.adapter.newcourse.NewCollectCourseListAdapter;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.model.RxJavaDataImp;
import io.dcloud.haichuang.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class AddLiCoursePresenter implements Contract.BasePresenter{
    /**
     * Only one of these view references is set per instance; the callbacks null-check them in a
     * fixed order, with speedPlayActivity tried first.
     */
    private SpeedPlayActivity speedPlayActivity;
    private NewSpeedPlayActivity newSpeedPlayActivity;
    private RxJavaDataImp rxJavaDataImp;
    private NewCollectCourseListAdapter  newCollectCourseListAdapter;

    @Override
    public void start() {

    }

    public AddLiCoursePresenter(SpeedPlayActivity activity) {
        this.speedPlayActivity = activity;
        rxJavaDataImp = new RxJavaDataImp();

    }
    /**
     * With this constructor neither player activity is set, so the null checks in every callback
     * skip delivery and results are only logged.
     */
    public AddLiCoursePresenter(NewCollectCourseListAdapter activity){
        this.newCollectCourseListAdapter=activity;
        rxJavaDataImp=new RxJavaDataImp();
    }
    public AddLiCoursePresenter(NewSpeedPlayActivity activity){
        this.newSpeedPlayActivity=activity;
        rxJavaDataImp=new RxJavaDataImp();

    }
    /**
     * Uses getDatas with a single map, unlike the other three requests, which call getData with
     * two maps; the parsed bean is not passed to any view.
     */
    public void estAdd(Map<String,Object> map){
        rxJavaDataImp.getDatas("http://student.api.school.example/newclass/est_add",map, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                String result = null;
                try {
                    // OkHttp response bodies can be read only once, so the text is captured here
                    // and reused for both the log and the parse.
                    result = value.string();
                    Gson gson = new Gson();
                    Log.e("tag", "onNext:增加连续听课天数 "+result );

                    // If the body is not valid JSON for RegistBean, Gson throws a
                    // JsonSyntaxException, which this catch of IOException does not handle.
                    RegistBean   bean=gson.fromJson(result,RegistBean.class);

                } catch (IOException e) {
                    e.printStackTrace();


                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error",e.getMessage()+"==========");

            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * @描述 删除收藏
     */
    public void deleteColl(Map<String,Object> map,Map<String, Object> data) {
        // Note that data is passed before map, the reverse of this method's parameter order;
        // callers must keep that pairing when changing getData.
        rxJavaDataImp.getData("http://student.api.school.example/person/co_del", data, map,new Observer<ResponseBody>(){
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                // Success is only logged here; no view receives a callback on this path.
                String result = null;
                try {
                    result = value.string();
                    Log.e("tag", "onNext: "+result );


                    Gson gson = new Gson();

                } catch (IOException e) {
                    e.printStackTrace();


                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("errors",e.getMessage()+"==========");
                // If e.getMessage() is null, the log line above still prints "null" through string
                // concatenation, but the activity receives a null reason.
                if (speedPlayActivity != null) {
                    speedPlayActivity.onFaile(e.getMessage());//显示失败原因

                }else if(newSpeedPlayActivity!=null){
                    newSpeedPlayActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void addColl(Map<String,Object> map,Map<String, Object> data) {
        // Same argument order as deleteColl: data first, then map.
        rxJavaDataImp.getData("http://student.api.school.example/person/co_add", data, map,new Observer<ResponseBody>(){
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                String result = null;
                try {
                    result = value.string();
                    Log.e("tag", "onNext: "+result );


                    Gson gson = new Gson();
                    RegistBean bean=gson.fromJson(result,RegistBean.class);
                    // Delivery happens inside the try, so a failed body read skips the callback
                    // entirely and the screen gets neither success nor failure.
                    if (speedPlayActivity != null) {
                        speedPlayActivity.onScuess(bean);
                    }else if(newSpeedPlayActivity!=null){
                        newSpeedPlayActivity.onScuess(bean);
                    }

                } catch (IOException e) {
                    e.printStackTrace();


                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("errors",e.getMessage()+"==========");
                if (speedPlayActivity != null) {
                    speedPlayActivity.onFaile(e.getMessage());//显示失败原因

                }else if(newSpeedPlayActivity!=null){
                    newSpeedPlayActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void addlistenerCourse(Map<String,Object> map,Map<String, Object> data){
        // Posts a listening record with the same two-map getData call and the same success and
        // failure routing as addColl.
        rxJavaDataImp.getData("http://student.api.school.example/newclass/new_record", data, map,new Observer<ResponseBody>(){
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                String result = null;
                try {
                    result = value.string();
                    Log.e("tag", "onNext: "+result );


                    Gson gson = new Gson();
                    // A body of "null" makes Gson return null, which is then passed on to onScuess
                    // unchanged.
                    RegistBean bean=gson.fromJson(result,RegistBean.class);
                    if (speedPlayActivity != null) {
                        speedPlayActivity.onScuess(bean);
                    }else if(newSpeedPlayActivity!=null){
                        newSpeedPlayActivity.onScuess(bean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();


                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("errors", e.getMessage() + "==========");
                // When the presenter was built from the adapter, both fields are null and the
                // error is only logged.
                if (speedPlayActivity != null) {
                speedPlayActivity.onFaile(e.getMessage());//显示失败原因
                }else if(newSpeedPlayActivity!=null){
                    newSpeedPlayActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

}
