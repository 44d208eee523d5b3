/*
 * Fetches agreement-signing info for AgreementActivity. starts passes both caller maps and the
 * fixed agree_sign_info endpoint to RxJavaDataImp.getData. The anonymous Observer maps a non-empty
 * response body to a NewAgreementBean with Gson and hands it to onScuess. A stream error goes to
 * onFaile with the exception message. start does nothing, so no request is made until starts is
 * called.
 */
package io.dcloud.haichuang.presenter.NewCoursePresenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import io.dcloud.haichuang.activity.AgreementActivity;
import io.dcloud.haichuang.bean.newcourse.NewAgreementBean;
import io.dcloud.haichuang.model.RxJavaDataImp;
import io.dcloud.haichuang.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class NewAgreementPresenter implements Contract.BasePresenter {

    private final AgreementActivity agreementActivity;
    private RxJavaDataImp rxJavaDataImp;
    public NewAgreementPresenter(AgreementActivity agreementActivity) {
        this.agreementActivity = agreementActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    @Override
    public void start() {

    }
    /**
     * The activity reference is final and is null-checked in both callbacks, so a presenter built
     * with null still sends the request but discards the outcome.
     */
    public void starts(Map<String, Object> params, Map<String, Object> map) {
        rxJavaDataImp.getData("http://student.api.learning.example/agreement/agree_sign_info", params,map, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    // string() reads the whole body at once. An IOException here is only printed,
                    // so the activity gets neither onScuess nor onFaile.
                    String string = value.string();
                    Log.e("tag", "onNext: "+string);
                    // A null or empty body ends the call silently, with no callback to the
                    // activity.
                    if (!TextUtils.isEmpty(string)) {
                        JSONObject jsonObject = JSONObject.parseObject(string);
                        NewAgreementBean bean = new Gson().fromJson(string, NewAgreementBean.class);
                        if (agreementActivity != null) {
                            agreementActivity.onScuess(bean);
                        }

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage()+"==========");
                if (agreementActivity != null) {
                    agreementActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {


            }
        });
    }

}
