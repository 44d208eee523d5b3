/*
 * Sends the registration screen's requests and reports their results to RegistActivity. start
 * loads the project list, getCode asks for an SMS verification code, and starts posts the
 * registration form. The first two use RxJavaDataImp.getData and registration uses postData. Each
 * request gets a ResponseObserver carrying the bean class for its reply. The parsed bean goes to
 * onScuess and errors go to onFaile, so all three replies share one success callback.
 */
package io.dcloud.haichuang.presenter.RegisterPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.haichuang.activity.login.RegistActivity;
import io.dcloud.haichuang.bean.ProjectBean;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.bean.SmsBean;
import io.dcloud.haichuang.model.RxJavaDataImp;
import io.dcloud.haichuang.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Old register screen: project list, SMS code and the registration itself.
 */
public class RegistPresenter implements Contract.BasePresenter {
    private final RegistActivity registActivity;
    private final RxJavaDataImp rxJavaDataImp;

    public RegistPresenter(RegistActivity registActivity) {
        this.registActivity = registActivity;
        // One data helper per presenter, used by all three requests.
        rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * Loads the projects to choose from; answers with a ProjectBean.
     */
    @Override
    public void start() {
        // This overload takes no parameters; the reply is parsed as a ProjectBean.
        rxJavaDataImp.getData("http://student.api.example/login/p_list", new ResponseObserver(ProjectBean.class));
    }

    /**
     * Sends an SMS code to params' phone; answers with an SmsBean.
     */
    public void getCode(Map<String, Object> params) {
        rxJavaDataImp.getData("http://student.api.example/login/sms", params, new ResponseObserver(SmsBean.class));
    }

    /**
     * Registers with params (phone, code, pass as MD5, pid, ...); answers with a RegistBean.
     */
    public void starts(Map<String, Object> params) {
        // Unlike the other two requests, this one is sent with postData.
        rxJavaDataImp.postData("http://student.api.example/login/register", params, new ResponseObserver(RegistBean.class));
    }

    private class ResponseObserver implements Observer<ResponseBody> {
        /**
         * The bean class Gson parses the reply into; it sets which bean reaches onScuess.
         */
        private final Class<?> type;

        ResponseObserver(Class<?> type) {
            this.type = type;
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(ResponseBody responseBody) {
            try {
                String s = responseBody.string();
                // The activity receives a ProjectBean, SmsBean or RegistBean through this same
                // method and must check the type. If reading the body throws an IOException, it is
                // printed and the activity hears nothing.
                registActivity.onScuess(new Gson().fromJson(s, type));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.i("error", e.getMessage() + "==========");
            // The error message is logged above and then handed on as text alone.
            registActivity.onFaile(e.getMessage());
        }

        @Override
        public void onComplete() {

        }
    }
}
