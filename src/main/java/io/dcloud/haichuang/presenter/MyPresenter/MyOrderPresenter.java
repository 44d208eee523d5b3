/*
 * Presenter for the order screens: two order-list requests that differ only in their state value,
 * and one order-detail request. List results go to orderFragment as NoPayOrderBean. Detail results
 * go as OrderInfo to whichever of the two adapters or the detail activity built this presenter.
 * Every request except pay() is tracked in a lazily created CompositeDisposable, which stop()
 * clears and discards.
 */
package io.dcloud.haichuang.presenter.MyPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.haichuang.activity.my.OrderDetailActivity;
import io.dcloud.haichuang.adapter.NoOrderListAdapter;
import io.dcloud.haichuang.adapter.OrderListAdapter;
import io.dcloud.haichuang.bean.NoPayOrderBean;
import io.dcloud.haichuang.bean.OrderInfo;
import io.dcloud.haichuang.fragment.OrderFragment;
import io.dcloud.haichuang.model.RxJavaDataImp;
import io.dcloud.haichuang.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class MyOrderPresenter implements Contract.BasePresenter {
    private RxJavaDataImp rxJavaDataImp;
    /**
     * Request map shared by the list calls and replaced on each call. A request keeps the map it
     * was handed.
     */
    private Map<String, Object> paramp;
    private OrderFragment orderFragment;
    private CompositeDisposable mCompositeDisposable;
    private Disposable disposable;
    /**
     * Page size for both order lists.
     */
    int count = 6;
    private OrderListAdapter orderListAdapter;
    private NoOrderListAdapter noOrderListAdapter;
    private OrderDetailActivity orderDetailActivity;

    /**
     * Each constructor sets a single target. pay() and noPay() call orderFragment without a null
     * check, so they need the OrderFragment constructor.
     */
    public MyOrderPresenter(OrderDetailActivity orderDetailActivity) {
        this.orderDetailActivity = orderDetailActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }


    public MyOrderPresenter(NoOrderListAdapter noOrderListAdapter) {
        this.noOrderListAdapter = noOrderListAdapter;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public MyOrderPresenter(OrderListAdapter orderListAdapter) {
        this.orderListAdapter = orderListAdapter;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public MyOrderPresenter(OrderFragment orderFragment) {
        this.orderFragment = orderFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }

    @Override
    public void start() {

    }

    /**
     * Lists orders with state "1". For example, page 2 sends count=6, page=2, state="1".
     */
    public void pay(Map<String, Object> header, int page) {
        paramp = new HashMap<>();
        paramp.put("count", count);
        paramp.put("page", page);
        paramp.put("state", "1");
        rxJavaDataImp.postData("http://student.api.eduapp.example/order/order_list", header, paramp, new Observer<ResponseBody>() {

            @Override
            public void onNext(ResponseBody responseBody) {
                String s;
                try {
                    s = responseBody.string();//这里输出请求的全部数据 数据类型为json
                    Log.e("tag", "onNext: " + s.toString());
                    Gson gson = new Gson();
                    NoPayOrderBean bean = gson.fromJson(s, NoPayOrderBean.class);
                    // orderFragment is used directly, so it must be set before this callback runs.
                    orderFragment.onScuess(bean);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                orderFragment.onFaile(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            // This onSubscribe stores nothing, so stop() cannot cancel a pay() request, and its
            // callbacks can still arrive after stop().
            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Same request as pay() but with state "0". Unlike pay(), this subscription is tracked, so
     * stop() cancels it.
     */
    public void noPay(Map<String, Object> header, int page) {
        paramp = new HashMap<>();
        paramp.put("count", count);
        paramp.put("page", page);
        paramp.put("state", "0");
        rxJavaDataImp.postData("http://student.api.eduapp.example/order/order_list", header, paramp, new Observer<ResponseBody>() {

            @Override
            public void onSubscribe(Disposable d) {
                // Creates the container on demand, including after stop() has nulled it.
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if ((mCompositeDisposable != null) && (!mCompositeDisposable.isDisposed())) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String s;
                try {
                    s = responseBody.string();//这里输出请求的全部数据 数据类型为json
                    Log.e("tag", "onNext: " + s);
                    Gson gson = new Gson();
                    // Both list calls parse into the same bean type. orderFragment receives the
                    // two lists through the same onScuess.
                    NoPayOrderBean bean = gson.fromJson(s, NoPayOrderBean.class);
                    orderFragment.onScuess(bean);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                orderFragment.onFaile(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Fetches one order's details using the caller's params and headers. The OrderInfo reply, or
     * the error message, reaches every non-null target, and with any one constructor exactly one
     * target is set.
     */
    public void noPayDetail(Map<String, Object> params, Map<String, Object> header) {
        rxJavaDataImp.postData("http://student.api.eduapp.example/order/info", header, params, new Observer<ResponseBody>() {

            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if ((mCompositeDisposable != null) && (!mCompositeDisposable.isDisposed())) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String s;
                try {
                    s = responseBody.string();//这里输出请求的全部数据 数据类型为json
                    Gson gson = new Gson();
                    // A Gson parse error here is unchecked and is not caught by the IOException
                    // handler.
                    OrderInfo bean = gson.fromJson(s, OrderInfo.class);
                    if (noOrderListAdapter != null) {
                        noOrderListAdapter.onScuess(bean);
                    }
                    if (orderDetailActivity != null) {
                        orderDetailActivity.onScuess(bean);
                    }
                    if (orderListAdapter != null) {
                        orderListAdapter.onScuess(bean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (noOrderListAdapter != null) {
                    noOrderListAdapter.onFaile(e.getMessage());
                }
                if (orderDetailActivity != null) {
                    orderDetailActivity.onFaile(e.getMessage());
                }
                if (orderListAdapter != null) {
                    orderListAdapter.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * clear() disposes the tracked detail and noPay() requests. Nulling the field lets a later
     * request start a new container.
     */
    public void stop() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }
}
