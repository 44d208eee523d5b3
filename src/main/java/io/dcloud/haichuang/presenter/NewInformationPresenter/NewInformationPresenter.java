/*
 * Fetches message data from two endpoints and hands the parsed result to whichever activity built
 * this presenter. Each constructor stores one activity and creates its own RxJavaDataImp, leaving
 * the other activity field null, so every callback checks the fields to find its target. starts
 * asks for message types and delivers a NewInformationBean, while information asks for a message
 * list and delivers a NewInformationListBean. Both read the response body as text, log it, and
 * parse it with Gson before calling onScuess, or pass the error message to onFaile.
 */
package io.dcloud.haichuang.presenter.NewInformationPresenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import io.dcloud.haichuang.activity.newmy.NewInformationActivity;
import io.dcloud.haichuang.activity.newmy.NewInformationListActivity;
import io.dcloud.haichuang.bean.newbean.NewInformationBean;
import io.dcloud.haichuang.bean.newbean.NewInformationListBean;
import io.dcloud.haichuang.model.RxJavaDataImp;
import io.dcloud.haichuang.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class NewInformationPresenter implements Contract.BasePresenter {

    /**
     * Set only by the first constructor, so it stays null when the presenter is built for the list
     * activity.
     */
    private NewInformationActivity newInformationActivity;
    private NewInformationListActivity newInformationListActivity;
    private RxJavaDataImp rxJavaDataImp;

    public NewInformationPresenter(NewInformationActivity newInformationActivity) {
        this.newInformationActivity = newInformationActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public NewInformationPresenter(NewInformationListActivity newInformationListActivity) {
        this.newInformationListActivity = newInformationListActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * Does nothing; requests begin only through starts or information.
     */
    @Override
    public void start() {

    }

    /**
     * Sends params through getDatas to the message type endpoint; the result goes to the list
     * activity when it is present, otherwise to the detail activity.
     */
    public void starts(Map<String, Object> params) {
        rxJavaDataImp.getDatas("http://student.api.edu-portal.example/person/msg_type", params, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onNext(ResponseBody value) {
                try {
                    // Reading the body consumes it; if that throws IOException, the trace is
                    // printed and neither activity is called back.
                    String str = value.string();
                    Log.e("tag", "onNext: " + str);
                    // An empty body ends here silently, with neither onScuess nor onFaile called.
                    if (!TextUtils.isEmpty(str)) {
                        // fastjson parses the same text before Gson, so text that is not JSON
                        // fails here before Gson runs.
                        JSONObject jsonObject = JSONObject.parseObject(str);
                        NewInformationBean union = new Gson().fromJson(str, NewInformationBean.class);
                        if (newInformationListActivity != null) {
                            newInformationListActivity.onScuess(union);
                        } else if (newInformationActivity != null) {
                            newInformationActivity.onScuess(union);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A null error message is logged as "null==========" and passed to onFaile as
                // null.
                Log.i("error", e.getMessage() + "==========");
                if (newInformationListActivity != null) {
                    newInformationListActivity.onFaile(e.getMessage());
                } else if (newInformationActivity != null) {
                    newInformationActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends both maps through getData to the message list endpoint; only the list activity is told
     * the result, so a presenter built with NewInformationActivity gets no callback.
     */
    public void information(Map<String, Object> params, Map<String, Object> mapAtten) {
        rxJavaDataImp.getData("http://student.api.edu-portal.example/person/msg_list", params, mapAtten, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    String str = value.string();
                    Log.e("tag", "onNext: " + str);
                    if (!TextUtils.isEmpty(str)) {
                        JSONObject jsonObject = JSONObject.parseObject(str);
                        NewInformationListBean union = new Gson().fromJson(str, NewInformationListBean.class);
                        if (newInformationListActivity != null) {
                            newInformationListActivity.onScuess(union);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (newInformationListActivity != null) {
                    newInformationListActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
