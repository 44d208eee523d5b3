/*
 * Loads practice-record data for NewDoRecodeActivity from two endpoints. getData fetches the exam
 * log and delivers a NewRecodeBean. getDatas and getDatasWeek call the same second endpoint and
 * differ only in whether the JSON is read as NewChartBean or NewChartWeekBean. Each method follows
 * one path: a GET through RxJavaDataImp, the body read to a string, a Gson parse, then onScuess on
 * the activity, or onFaile with the error message. Subscriptions are registered in the field that
 * stop() clears.
 */
package io.dcloud.haichuang.presenter.NewQuestionPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.haichuang.activity.newdoexeces.NewDoRecodeActivity;
import io.dcloud.haichuang.bean.NewChartBean;
import io.dcloud.haichuang.bean.NewChartWeekBean;
import io.dcloud.haichuang.bean.NewRecodeBean;
import io.dcloud.haichuang.model.RxJavaDataImp;
import io.dcloud.haichuang.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class NewDoRecodePresenter implements Contract.BasePresenter {
    private RxJavaDataImp rxJavaDataImp;
    private NewDoRecodeActivity newDoRecodeActivity;




    /**
     * Every subscription assigns a new container here, so the field holds only the disposable of
     * the latest request. stop() clears that one and drops the reference.
     */
    private CompositeDisposable mCompositeDisposable;

    @Override
    public void start() {

    }

    /**
     * Calling this twice does nothing the second time, because the field is null after the first
     * call.
     */
    public void stop() {
        if(mCompositeDisposable!=null){
            mCompositeDisposable.clear();// // 切断所有的订阅关系
            mCompositeDisposable=null;
        }
    }

    public NewDoRecodePresenter(NewDoRecodeActivity activity){
        this.newDoRecodeActivity=activity;
        rxJavaDataImp=new RxJavaDataImp();

    }

    public void getData(Map<String,Object> header, Map<String, Object> params){
        rxJavaDataImp.getData("http://student.api.school.example/newtopic/t_examlog", header, params, new Observer<ResponseBody>() {


            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable=new CompositeDisposable();
                if(mCompositeDisposable!=null&&!mCompositeDisposable.isDisposed()){
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ResponseBody body) {
                String result = null;
                try {
                    result = body.string();
                    Gson gson = new Gson();
                    NewRecodeBean bean=gson.fromJson(result,NewRecodeBean.class);
                    if (newDoRecodeActivity!=null){
                        newDoRecodeActivity.onScuess(bean);
                    }
                } catch (IOException e) {
                    // A read failure is only printed, and the activity gets neither onScuess nor
                    // onFaile for this request.
                    e.printStackTrace();


                }

            }

            @Override
            public void onError(Throwable e) {

                // getMessage() may return null; the log line then shows the text null, and onFaile
                // receives null.
                Log.i("error",e.getMessage()+"==========");
                if (newDoRecodeActivity!=null){
                    newDoRecodeActivity.onFaile(e.getMessage());//显示失败原因

                }
            }

            @Override
            public void onComplete() {

            }


        });

    }
    public void getDatas(Map<String,Object> header, Map<String, Object> params){
        // Same endpoint as getDatasWeek; only the bean type used for parsing differs.
        rxJavaDataImp.getData("http://student.api.school.example/newtopic/t_examlog_ex", header, params, new Observer<ResponseBody>() {


            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable=new CompositeDisposable();
                if(mCompositeDisposable!=null&&!mCompositeDisposable.isDisposed()){
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ResponseBody body) {
                String result = null;
                try {
                    result = body.string();
                    // Logs the raw JSON before parsing; this is the only method in this class that
                    // does so.
                    Log.e("tag", "onNext: "+result );
                    Gson gson = new Gson();
                    // Gson ignores JSON fields that NewChartBean does not declare, and declared
                    // fields absent from the JSON keep their default values.
                    NewChartBean bean=gson.fromJson(result,NewChartBean.class);
                    if (newDoRecodeActivity!=null){
                        newDoRecodeActivity.onScuess(bean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();


                }

            }

            @Override
            public void onError(Throwable e) {

                Log.i("error",e.getMessage()+"==========");
                if (newDoRecodeActivity!=null){
                    newDoRecodeActivity.onFaile(e.getMessage());//显示失败原因

                }
            }

            @Override
            public void onComplete() {

            }


        });

    }
    public void getDatasWeek(Map<String,Object> header, Map<String, Object> params){
        // Reads the same response as getDatas but into NewChartWeekBean, so the two differ only in
        // the params the caller sends and the bean the activity receives.
        rxJavaDataImp.getData("http://student.api.school.example/newtopic/t_examlog_ex", header, params, new Observer<ResponseBody>() {


            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable=new CompositeDisposable();
                if(mCompositeDisposable!=null&&!mCompositeDisposable.isDisposed()){
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ResponseBody body) {
                String result = null;
                try {
                    result = body.string();
                    Gson gson = new Gson();
                    NewChartWeekBean bean=gson.fromJson(result,NewChartWeekBean.class);
                    if (newDoRecodeActivity!=null){
                        // Each of the three methods passes a different bean type to onScuess. The
                        // bean's type is therefore the only thing that tells the activity which
                        // request a result answers.
                        newDoRecodeActivity.onScuess(bean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();


                }

            }

            @Override
            public void onError(Throwable e) {

                Log.i("error",e.getMessage()+"==========");
                if (newDoRecodeActivity!=null){
                    newDoRecodeActivity.onFaile(e.getMessage());//显示失败原因

                }
            }

            @Override
            public void onComplete() {

            }


        });

    }


}
