/*
 * Loads a learner's course history, learning track and an enable flag, and returns each result to
 * the fragment or adapter that created the presenter. Each of the four constructors stores one
 * receiver plus a fresh RxJavaDataImp and leaves the other receiver fields null, and the callbacks
 * use null checks to find it. history and track send both caller maps through postData, while
 * forbidden uses getData. Each onNext maps the body with Gson to the endpoint's bean and calls
 * onScuess; onError logs the message and calls onFaile.
 */
package io.dcloud.haichuang.presenter.NewCoursePresenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import io.dcloud.haichuang.adapter.newcourse.NewCourseCollQuesAdapter;
import io.dcloud.haichuang.adapter.newcourse.NewCourseHistoryTwoAdapter;
import io.dcloud.haichuang.bean.newcourse.ForbiddenBean;
import io.dcloud.haichuang.bean.newcourse.NewCourseHistoryBean;
import io.dcloud.haichuang.bean.newcourse.NewCourseTrackBean;
import io.dcloud.haichuang.fragment.newcourse.NewCourseHistoryFragment;
import io.dcloud.haichuang.fragment.newcourse.NewCourseTrackFragment;
import io.dcloud.haichuang.model.RxJavaDataImp;
import io.dcloud.haichuang.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class NewCourseHistoryPresenter implements Contract.BasePresenter {
    /**
     * Only the receiver passed to the constructor is non-null. history notifies the history
     * fragment, track the track fragment, and forbidden the two adapters.
     */
    private NewCourseHistoryFragment newCourseHistoryFragment;
    private RxJavaDataImp rxJavaDataImp;
    private NewCourseTrackFragment newCourseTrackFragment;
    private NewCourseHistoryTwoAdapter newCourseHistoryTwoAdapter;
    private NewCourseCollQuesAdapter newCourseCollQuesAdapter;

    /**
     * Stores the given NewCourseCollQuesAdapter, which forbidden checks second.
     */
    public NewCourseHistoryPresenter(NewCourseCollQuesAdapter newCourseHistoryTwoAdapter) {
        this.newCourseCollQuesAdapter = newCourseHistoryTwoAdapter;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public NewCourseHistoryPresenter(NewCourseHistoryTwoAdapter newCourseHistoryTwoAdapter) {
        this.newCourseHistoryTwoAdapter = newCourseHistoryTwoAdapter;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public NewCourseHistoryPresenter(NewCourseHistoryFragment newCourseHistoryFragment) {
        this.newCourseHistoryFragment = newCourseHistoryFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public NewCourseHistoryPresenter(NewCourseTrackFragment newCourseTrackFragment) {
        this.newCourseTrackFragment = newCourseTrackFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }


    @Override
    public void start() {

    }

    /**
     * POSTs to record_list and sends the NewCourseHistoryBean to newCourseHistoryFragment. A
     * presenter built for any other receiver still makes the call but drops the result.
     */
    public void history(Map<String, Object> params, Map<String, Object> param) {
        rxJavaDataImp.postData("http://student.api.learning.example/newclass/record_list", params, param, new Observer<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    Log.e("tag", "onNextnnnnnn: 历史" + string);
                    // There is no empty-body check here, so an empty response gives a null bean
                    // from Gson.
                    NewCourseHistoryBean bean = new Gson().fromJson(string, NewCourseHistoryBean.class);
                    if (newCourseHistoryFragment != null) {
                        newCourseHistoryFragment.onScuess(bean);
                    }
                } catch (IOException e) {
                    // A read failure is only printed; the fragment receives neither onScuess nor
                    // onFaile.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (newCourseHistoryFragment != null) {

                    newCourseHistoryFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * POSTs to record_orbit and returns a NewCourseTrackBean only to newCourseTrackFragment, with
     * the same empty-body and read-failure handling as history.
     */
    public void track(Map<String, Object> params, Map<String, Object> param) {
        rxJavaDataImp.postData("http://student.api.learning.example/newclass/record_orbit", params, param, new Observer<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    Log.e("tag", "onNextnnnnnn: 轨迹" + string);
                    NewCourseTrackBean bean = new Gson().fromJson(string, NewCourseTrackBean.class);
                    if (newCourseTrackFragment != null) {
                        newCourseTrackFragment.onScuess(bean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (newCourseTrackFragment != null) {
                    newCourseTrackFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * GETs newclass/enable. The ForbiddenBean goes to the history adapter if it is set, otherwise
     * to the collected-questions adapter.
     */
    public void forbidden(Map<String, Object> params, Map<String, Object> param) {
        rxJavaDataImp.getData("http://student.api.learning.example/newclass/enable", params, param, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    String string = value.string();
                    Log.e("tag", "onNext: live" + string);
                    // An empty or null body produces no callback to either adapter.
                    if (!TextUtils.isEmpty(string)) {
                        JSONObject jsonObject = JSONObject.parseObject(string);
                        ForbiddenBean bean = new Gson().fromJson(string, ForbiddenBean.class);
                        if (newCourseHistoryTwoAdapter != null) {
                            newCourseHistoryTwoAdapter.onScuess(bean);
                        } else if (newCourseCollQuesAdapter != null) {
                            newCourseCollQuesAdapter.onScuess(bean);
                        }

                    }
                } catch (IOException e) {
                    // A read failure is only printed, so the adapter is left without onScuess or
                    // onFaile.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                // Failures follow the same adapter order as success, so exactly the adapter that
                // owns this presenter is told.
                if (newCourseHistoryTwoAdapter != null) {
                    newCourseHistoryTwoAdapter.onFaile(e.getMessage());
                } else if (newCourseCollQuesAdapter != null) {
                    newCourseCollQuesAdapter.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {


            }
        });
    }

}
