/*
 * Sends the forgot-password requests and reports their results to ForgetPwActivity. getCode asks
 * the server to text a verification code, and forgetPws submits the new password; both go through
 * RxJavaDataImp.getData. Each request gets its own ResponseObserver that knows which bean class to
 * parse the reply into. The parsed bean goes to onScuess and a request error goes to onFaile, so
 * the activity receives both kinds of reply through the same callback.
 */
package io.dcloud.haichuang.presenter.RegisterPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.haichuang.activity.login.ForgetPwActivity;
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
 * Old forgot-password screen: SMS code and setting the new password.
 */
public class ForgetPwsPresenter implements Contract.BasePresenter {
    private final ForgetPwActivity forgetPwActivity;
    private final RxJavaDataImp rxJavaDataImp;

    public ForgetPwsPresenter(ForgetPwActivity forgetPwActivity) {
        this.forgetPwActivity = forgetPwActivity;
        // One data helper per presenter, shared by both requests.
        rxJavaDataImp = new RxJavaDataImp();
    }

    @Override
    public void start() {

    }

    /**
     * Sends an SMS code to params' phone; answers with an SmsBean.
     */
    public void getCode(Map<String, Object> params) {
        rxJavaDataImp.getData("http://student.api.example/login/sms", params, new ResponseObserver(SmsBean.class));
    }

    /**
     * Sets a new password from params (phone, code, pass as MD5); answers with a RegistBean.
     */
    public void forgetPws(Map<String, Object> params) {
        rxJavaDataImp.getData("http://student.api.example/login/forget_pass", params, new ResponseObserver(RegistBean.class));
    }

    private class ResponseObserver implements Observer<ResponseBody> {
        /**
         * The bean class Gson fills from the reply body; it is the only difference between the
         * observers of the two requests.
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
                // string() reads the whole body at once.
                String s = responseBody.string();
                // The activity gets the bean as a plain object and must tell an SmsBean from a
                // RegistBean itself. If reading the body fails, the exception is printed and
                // neither callback runs.
                forgetPwActivity.onScuess(new Gson().fromJson(s, type));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.i("error", e.getMessage() + "==========");
            // Only the message is passed on, not the exception.
            forgetPwActivity.onFaile(e.getMessage());
        }

        @Override
        public void onComplete() {

        }
    }
}
