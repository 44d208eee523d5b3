/*
 * Presenter for the order screens. It loads the order list, requests payment data from two
 * endpoints and fetches signed agreements, each with one GET through RxJavaDataImp that takes two
 * maps. Response text is parsed with Gson into a bean and passed to the view the constructor set,
 * through onScuess, or the error message goes to onFaile. Each method checks the views in its own
 * order, and not every view is served by every method. Registered subscriptions are held in a
 * CompositeDisposable created on demand, which stop() clears.
 */
package io.dcloud.haichuang.presenter.MyPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.haichuang.activity.my.OrderDetailActivity;
import io.dcloud.haichuang.adapter.newmine.NewPayActivity;
import io.dcloud.haichuang.bean.NewOrderListBean;
import io.dcloud.haichuang.bean.PayBean;
import io.dcloud.haichuang.bean.WXPayBean;
import io.dcloud.haichuang.bean.newlive.LookOrderBean;
import io.dcloud.haichuang.fragment.newmy.NewOrderFragment;
import io.dcloud.haichuang.model.RxJavaDataImp;
import io.dcloud.haichuang.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class OrderDetailPresenter implements Contract.BasePresenter {

    /**
     * Exactly one of these three view fields is non-null, chosen by the constructor used. Every
     * callback routes by testing them.
     */
    private OrderDetailActivity orderDetailActivity;
    private NewPayActivity newPayActivity;
    private NewOrderFragment newOrderActivity;
    private Map<String, Object> paramp;
    int count = 15;
    /**
     * Created by the first registering onSubscribe and set back to null by stop(), so a request
     * made after stop() starts a fresh container.
     */
    private CompositeDisposable mCompositeDisposable;
    private RxJavaDataImp rxJavaDataImp;
    public OrderDetailPresenter( OrderDetailActivity orderDetailActivity) {
        this.orderDetailActivity=orderDetailActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }
    public OrderDetailPresenter( NewPayActivity newPayActivity) {
        this.newPayActivity=newPayActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }
    public OrderDetailPresenter( NewOrderFragment newOrderActivity) {
        this.newOrderActivity=newOrderActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * Does nothing. Callers must start each request by calling its method directly.
     */
    @Override
    public void start() {

    }

    /**
     * clear() disposes every registered request so that no callback reaches a view that is
     * closing. getLookOrder never registers its request, so it is not cancelled here.
     */
    public void stop() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }

    /**
     * Fetches the order list. A NewOrderListBean goes to orderDetailActivity, or else to
     * newOrderActivity. A presenter built for NewPayActivity gets no callback from this request.
     */
    public void getOrder(Map<String, Object> stringStringMap, Map<String, Object> stringObjectMap) {

        String baseurl = "http://student.api.school.example/person/my_order";
        rxJavaDataImp.getData(baseurl,stringStringMap, stringObjectMap,  new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registers the request so that stop() can cancel it. The container is created
                // here on first use.
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null &&
                        !mCompositeDisposable.isDisposed()) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String data = responseBody.string();
                    Log.e("tag", "onNext: "+data );
                    NewOrderListBean orderBean = new Gson().fromJson(data, NewOrderListBean.class);

                    if(orderDetailActivity!=null){
                        orderDetailActivity.onScuess(orderBean);
                    }else if(newOrderActivity!=null){
                        newOrderActivity.onScuess(orderBean);
                    }



                } catch (IOException e) {
                    // A body read failure is only printed. onFaile is not called, so the screen
                    // gets no callback.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error",e.getMessage()+"==========");
                if(orderDetailActivity!=null){
                    orderDetailActivity.onFaile(e.getMessage());

                }else if(newOrderActivity!=null){
                    newOrderActivity.onFaile(e.getMessage());

                }

            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Requests payment data. The PayBean goes to the first non-null of orderDetail, newOrder and
     * newPay, so all three screens can use this method.
     */
    public void pay(Map<String, Object> stringStringMap, Map<String, Object> stringObjectMap) {

        String baseurl = "http://student.api.school.example/order/apppay_order";
        rxJavaDataImp.getData(baseurl,stringStringMap, stringObjectMap,  new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null &&
                        !mCompositeDisposable.isDisposed()) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String data = responseBody.string();
                    PayBean orderBean = new Gson().fromJson(data, PayBean.class);

                    if(orderDetailActivity!=null){
                        orderDetailActivity.onScuess(orderBean);
                    }else if(newOrderActivity!=null){
                        newOrderActivity.onScuess(orderBean);
                    }else if(newPayActivity!=null){
                        newPayActivity.onScuess(orderBean);
                    }



                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error",e.getMessage()+"==========");
                if(orderDetailActivity!=null){
                    orderDetailActivity.onFaile(e.getMessage());
                }else if(newOrderActivity!=null){
                    newOrderActivity.onFaile(e.getMessage());
                }else if(newPayActivity!=null){
                    newPayActivity.onFaile(e.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Has the same call shape as pay but parses a WXPayBean, and newOrderActivity is never
     * checked: only orderDetailActivity or newPayActivity are notified.
     */
    public void WXpay(Map<String, Object> stringStringMap, Map<String, Object> stringObjectMap) {

        String baseurl = "http://student.api.school.example/order/appwxpay_order";
        rxJavaDataImp.getData(baseurl,stringStringMap, stringObjectMap,  new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null &&
                        !mCompositeDisposable.isDisposed()) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String data = responseBody.string();
                    Log.e("tag", "onNext: "+data );
                    WXPayBean orderBean = new Gson().fromJson(data, WXPayBean.class);

                    if(orderDetailActivity!=null){
                        orderDetailActivity.onScuess(orderBean);

                    }
                    else if(newPayActivity!=null){
                        newPayActivity.onScuess(orderBean);
                    }



                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error",e.getMessage()+"==========");
                if(orderDetailActivity!=null){
                    orderDetailActivity.onFaile(e.getMessage());

                }else if(newPayActivity!=null){
                    newPayActivity.onFaile(e.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads the signed agreement list. Unlike the other methods, it calls newOrderActivity without
     * a null check, so the presenter must have been built with a NewOrderFragment, or both
     * callbacks throw NullPointerException.
     */
    public void getLookOrder(Map<String, Object> stringStringMap, Map<String, Object> stringObjectMap) {
        String baseurl="http://student.api.school.example/agreement/agree_sign_list";
        rxJavaDataImp.getData(baseurl, stringStringMap,stringObjectMap,new Observer<ResponseBody>() {

            // The Disposable is not registered, so stop() leaves this request running and its
            // callbacks still fire.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String data = responseBody.string();
                    Log.e("tag", "onNext:查看协议 "+data );
                    LookOrderBean zxZxBean = new Gson().fromJson(data, LookOrderBean.class);
                        newOrderActivity.onScuess(zxZxBean);


                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error",e.getMessage()+"==========");
                    newOrderActivity.onFaile(e.getMessage());

            }

            @Override
            public void onComplete() {

            }
        });
    }



}
