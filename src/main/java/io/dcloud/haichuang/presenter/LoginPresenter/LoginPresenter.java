/*
 * Sends login parameters to the login endpoint through RxJavaDataImp and reports back to the
 * LoginActivity it holds. A non-empty JSON reply is parsed with Gson into a LoginBean and passed
 * to onScuess, while a request error passes its message to onFaile.
 */
package io.dcloud.haichuang.presenter.LoginPresenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.haichuang.activity.login.LoginActivity;
import io.dcloud.haichuang.base.LoginBean;
import io.dcloud.haichuang.model.RxJavaDataImp;
import io.dcloud.haichuang.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class LoginPresenter implements Contract.BasePresenter {


    private final LoginActivity mLoginActivity;
    private RxJavaDataImp rxJavaDataImp;

    public LoginPresenter(LoginActivity mLoginActivity) {
        this.mLoginActivity = mLoginActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }
    @Override
    public void start() {

    }

    /**
     * The login request is issued here, not in start; params are handed to getData unchanged.
     */
    public void starts(Map<String, Object> params) {
        rxJavaDataImp.getData("http://student.api.eduapp.example/login/login", params, new Observer<ResponseBody>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String s;
                // If the body is empty, or reading it throws IOException, the activity receives
                // neither onScuess nor onFaile.
                try {
                    s = responseBody.string();//这里输出请求的全部数据 数据类型为json
                    if(!TextUtils.isEmpty(s)){
                        Gson gson = new Gson();
                        LoginBean bean = gson.fromJson(s, LoginBean.class);
                        mLoginActivity.onScuess(bean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                // Only errors delivered through the observable reach the activity here.
                mLoginActivity.onFaile(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
