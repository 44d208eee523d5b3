/*
 * Wraps four address requests for the screen that owns the presenter. Each public method passes a
 * URL, parameter maps and an anonymous Observer to a shared RxJavaDataImp. The observer reads the
 * reply body as text, parses it with Gson and hands either the bean or the error message to the
 * screen given at construction. Each constructor sets exactly one screen reference, so a method
 * only reports back when its target screen is the one that was set. getAddress reports to the
 * address list screen, while addAddress, updateAddress and deleteAddress all report to the edit
 * screen.
 */
package io.dcloud.haichuang.presenter.NewMinePresenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.haichuang.activity.newlogin.NewInterestedActivity;
import io.dcloud.haichuang.activity.newlogin.NewRegistActivity;
import io.dcloud.haichuang.activity.newmy.EditAddressActivity;
import io.dcloud.haichuang.activity.newmy.MyAddressActivity;
import io.dcloud.haichuang.bean.NewAddressListBean;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.model.RxJavaDataImp;
import io.dcloud.haichuang.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 *
 * 地址
 */
public class NewAddressPresenter implements Contract.BasePresenter {

    /**
     * Network helper created by each constructor; every request method in this class sends through
     * it.
     */
    private RxJavaDataImp rxJavaDataImp;
    private MyAddressActivity myAddressActivity;
    private EditAddressActivity editAddressActivity;
    private NewInterestedActivity newInterestedActivity;
    private NewRegistActivity newRegistActivity;

    /**
     * Each constructor stores one screen and leaves the other screen fields null, which the null
     * checks in every callback depend on.
     */
    public NewAddressPresenter(MyAddressActivity myAddressActivity) {
        this.myAddressActivity = myAddressActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public NewAddressPresenter(EditAddressActivity editAddressActivity) {
        this.editAddressActivity = editAddressActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public NewAddressPresenter(NewInterestedActivity newInterestedActivity) {
        this.newInterestedActivity = newInterestedActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public NewAddressPresenter(NewRegistActivity newRegistActivity) {
        this.newRegistActivity = newRegistActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * Does nothing; requests start only when a screen calls one of the methods below.
     */
    @Override
    public void start() {

    }

    /**
     * Fetches the address list through getDatas with a single parameter map and no header map,
     * then delivers a NewAddressListBean to the list screen.
     */
    public void getAddress(Map<String, Object> map) {
        rxJavaDataImp.getDatas("http://student.api.school.example/person/my_address", map, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String str;
                try {
                    // string() reads the whole body in one go; if it throws IOException the trace
                    // is only printed, and the screen hears neither success nor failure.
                    str = responseBody.string();
                    Log.e("tag", "onNextnnnnnn: " + str);
                    // An empty body skips both parsing and the callback. For example, a body of ""
                    // leads to no onScuess call and no onFaile call.
                    if (!TextUtils.isEmpty(str)) {
                        NewAddressListBean registBean = new Gson().fromJson(str, NewAddressListBean.class);
                        if (myAddressActivity != null) {
                            myAddressActivity.onScuess(registBean);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Only the message text is handed on, and it may be null. In that case the log shows
            // "null==========" and onFaile receives null.
            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (myAddressActivity != null) {
                    myAddressActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Sends a new address through getData with a header map plus parameters. The reply is parsed
     * as a RegistBean and goes to the edit screen.
     */
    public void addAddress(Map<String, Object> header, Map<String, Object> map) {
        rxJavaDataImp.getData("http://student.api.school.example/person/add_address", header, map, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String str;
                try {
                    str = responseBody.string();
                    Log.e("tag", "onNext: " + str);
                    if (!TextUtils.isEmpty(str)) {
                        // Gson throws an unchecked exception on malformed text, and the
                        // IOException handler here does not catch it.
                        RegistBean registBean = new Gson().fromJson(str, RegistBean.class);
                        if (editAddressActivity != null) {
                            editAddressActivity.onScuess(registBean);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (editAddressActivity != null) {
                    editAddressActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Same flow as addAddress against a different endpoint. The edit screen gets the same
     * RegistBean type for add, update and delete, so it has to keep track of which request it
     * sent.
     */
    public void updateAddress(Map<String, Object> header, Map<String, Object> map) {
        rxJavaDataImp.getData("http://student.api.school.example/person/update_address", header, map, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String str;
                try {
                    str = responseBody.string();
                    Log.e("tag", "onNext: " + str);
                    if (!TextUtils.isEmpty(str)) {
                        RegistBean registBean = new Gson().fromJson(str, RegistBean.class);
                        if (editAddressActivity != null) {
                            editAddressActivity.onScuess(registBean);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (editAddressActivity != null) {
                    editAddressActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Reports only to the edit screen. A presenter built with any other screen still sends the
     * request but delivers no result or error.
     */
    public void deleteAddress(Map<String,Object> header,Map<String,Object> map){
        rxJavaDataImp.getData("http://student.api.school.example/person/del_address", header, map, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String str;
                try {
                    str = responseBody.string();
                    Log.e("tag", "onNext: " + str);
                    if (!TextUtils.isEmpty(str)) {
                        RegistBean registBean = new Gson().fromJson(str, RegistBean.class);
                        if (editAddressActivity != null) {
                            editAddressActivity.onScuess(registBean);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Errors reach the edit screen as message text only, the same as for add and update.
            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (editAddressActivity != null) {
                    editAddressActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
