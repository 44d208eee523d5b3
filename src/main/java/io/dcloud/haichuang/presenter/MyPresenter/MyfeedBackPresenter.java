/*
 * Serves the feedback screen with two requests that share one RxJavaDataImp and report to the same
 * AdviceFeedBackActivity. postCode sends a parameter map to the u_list URL through postDatas and
 * delivers the Gson-parsed MyPersonalBean to onScuess. feed_add sends two maps to the f_add URL
 * through getData and delivers a RegistBean to that same onScuess. Both route failures to onFaile
 * with the error message. start does nothing, so requests begin only when the activity calls these
 * methods.
 */
package io.dcloud.haichuang.presenter.MyPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.haichuang.activity.my.AdviceFeedBackActivity;
import io.dcloud.haichuang.bean.MyPersonalBean;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.model.RxJavaDataImp;
import io.dcloud.haichuang.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 意见反馈
 */

public class MyfeedBackPresenter implements Contract.BasePresenter{
    private AdviceFeedBackActivity adviceFeedBackActivity;
    private RxJavaDataImp rxJavaDataImp;
    /**
     * The activity reference is kept for the presenter's whole life and used from every callback
     * below.
     */
    public MyfeedBackPresenter(AdviceFeedBackActivity adviceFeedBackActivity) {
        this.adviceFeedBackActivity = adviceFeedBackActivity;
        rxJavaDataImp=new RxJavaDataImp();
    }

    @Override
    public void start() {

    }
    public void postCode(Map<String,Object>map) {
        rxJavaDataImp.postDatas("http://student.api.school.example/blem/u_list", map, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // Reading the body can fail with IOException, which is only printed; in that
                    // case the activity gets neither onScuess nor onFaile.
                    String s = responseBody.string();
                    Gson gson=new Gson();
                    MyPersonalBean myPersonalBean = gson.fromJson(s, MyPersonalBean.class);
                    adviceFeedBackActivity.onScuess(myPersonalBean);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                adviceFeedBackActivity.onFaile(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * The maps reach getData in swapped order, with map1 as the second argument and map as the
     * third, so callers must pass them in this order.
     */
    public void feed_add(Map<String,Object>map,Map<String,Object>map1) {
        rxJavaDataImp.getData("http://student.api.school.example/blem/f_add", map1, map, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String s = responseBody.string();
                    Gson gson=new Gson();
                    RegistBean re = gson.fromJson(s, RegistBean.class);
                    // The activity receives a RegistBean here but a MyPersonalBean from postCode,
                    // both through the same onScuess name.
                    adviceFeedBackActivity.onScuess(re);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                adviceFeedBackActivity.onFaile(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
