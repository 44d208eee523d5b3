/*
 * Fetches two lists through RxJavaDataImp and passes each parsed result to the one view object the
 * presenter was built with. Each of the four constructors stores exactly one receiver. getData
 * reports to the collection adapter or activity, and getErrList reports to the wrong-answer
 * adapter or activity, so calling the method that does not match the stored receiver sends its
 * results nowhere. Every subscription goes into a CompositeDisposable that is created on demand
 * and cleared by stop(). Each response is first checked for a top-level "data" key with fastjson
 * before Gson builds the bean.
 */
package io.dcloud.haichuang.presenter.NewQuestionPresenter;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import io.dcloud.haichuang.activity.newdoexeces.NewDoCollActivity;
import io.dcloud.haichuang.activity.newdoexeces.NewWrongActivity;
import io.dcloud.haichuang.adapter.NewDoCollAdapter;
import io.dcloud.haichuang.adapter.NewWrongAdapter;
import io.dcloud.haichuang.bean.NewCollBankBean;
import io.dcloud.haichuang.bean.NewWrongBankBean;
import io.dcloud.haichuang.model.RxJavaDataImp;
import io.dcloud.haichuang.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class NewBankCollPresenter implements Contract.BasePresenter {

    private RxJavaDataImp rxJavaDataImp;
    /**
     * Created on the first onSubscribe and set back to null by stop(), so it only holds requests
     * made since the last stop.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Only the field matching the constructor used is non-null, and the callbacks test each one
     * for null, which lets one observer body serve both an adapter and an activity.
     */
    private NewDoCollAdapter newDoCollAdapter;
    private NewWrongAdapter newWrongAdapter;
    private NewDoCollActivity newDoCollActivity;
    private NewWrongActivity newWrongActivity;

    @Override
    public void start() {

    }
    /**
     * Clearing disposes every tracked request so their callbacks stop. Nulling the field makes the
     * next onSubscribe build a fresh container.
     */
    public void stop() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }

    }
    /**
     * Built this way, only getData delivers anything, and it goes to the adapter.
     */
    public NewBankCollPresenter(NewDoCollAdapter newDoCollAdapter) {
        this.newDoCollAdapter=newDoCollAdapter;
        rxJavaDataImp=new RxJavaDataImp();
    }

    /**
     * Only getErrList results reach this activity.
     */
    public NewBankCollPresenter(NewWrongActivity newWrongActivity) {
        this.newWrongActivity=newWrongActivity;
        rxJavaDataImp=new RxJavaDataImp();
    }

    /**
     * Only getData results reach this activity.
     */
    public NewBankCollPresenter(NewDoCollActivity newDoCollActivity) {
        this.newDoCollActivity=newDoCollActivity;
        rxJavaDataImp=new RxJavaDataImp();
    }

    /**
     * Only getErrList results reach this adapter.
     */
    public NewBankCollPresenter(NewWrongAdapter newWrongAdapter) {
        this.newWrongAdapter=newWrongAdapter;
        rxJavaDataImp=new RxJavaDataImp();
    }

    /**
     * Sends the caller's header and body maps. The result arrives later in the observer, not as a
     * return value.
     */
    public void getData(Map<String, Object> headMap, Map<String, Object> requestMap) {
        rxJavaDataImp.getData("http://student.api.school.example/newtopic/t_clist",headMap, requestMap, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Lazy creation covers both the very first request and any request made after
                // stop() nulled the field.
                if (mCompositeDisposable == null) {
                    mCompositeDisposable = new CompositeDisposable();
                }
                if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // An OkHttp body can be read only once, so the text is kept in a local and
                    // reused for both parses below.
                    String string = responseBody.string();
                    Log.e("tag","onNext: "+string);
                    // fastjson is used here only to test whether the top-level "data" key exists.
                    // For example, a body of {"code":1} gives null, and the receivers get the
                    // fixed literal through onFaile instead of a bean.
                    JSONObject object = JSONObject.parseObject(string.trim());
                    Object data = object.get("data");
                    if(data==null){
                        if(newDoCollAdapter!=null){
                            newDoCollAdapter.onFaile("失败");
                        }
                        if(newDoCollActivity!=null){
                            newDoCollActivity.onFaile("失败");
                        }
                        return;
                    }
                    // Gson parses the original untrimmed string into the full bean once "data" is
                    // known to be present.
                    NewCollBankBean newCollBankBean = new Gson().fromJson(string, NewCollBankBean.class);
                    if(newDoCollAdapter!=null){
                        newDoCollAdapter.onScuess(newCollBankBean);
                    }
                    if(newDoCollActivity!=null){
                        newDoCollActivity.onScuess(newCollBankBean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if(newDoCollAdapter!=null){
                    newDoCollAdapter.onFaile(e.getMessage());
                }
                if(newDoCollActivity!=null){
                    newDoCollActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }
    /**
     * Follows the same flow as getData against a different endpoint. The body is checked for
     * "data", parsed into NewWrongBankBean, and delivered to the wrong-answer adapter or activity.
     */
    public void getErrList(Map<String, Object> headMap, Map<String, Object> requestMap) {
        rxJavaDataImp.getData("http://student.api.school.example/newtopic/t_elist",headMap, requestMap, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable == null) {
                    mCompositeDisposable = new CompositeDisposable();
                }
                if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    Log.e("tag","onNext: "+string.toString());
                    JSONObject object = JSONObject.parseObject(string.trim());
                    Object data = object.get("data");
                    // A missing "data" key sends the fixed literal to onFaile, matching getData's
                    // behaviour.
                    if(data==null){
                        if(newWrongAdapter!=null){
                            newWrongAdapter.onFaile("失败");
                        }
                        if(newWrongActivity!=null){
                            newWrongActivity.onFaile("失败");
                        }
                        return;
                    }
                    NewWrongBankBean wrongBankBean = new Gson().fromJson(string, NewWrongBankBean.class);
                    if(newWrongAdapter!=null){
                        newWrongAdapter.onScuess(wrongBankBean);
                    }
                    if(newWrongActivity!=null){
                        newWrongActivity.onScuess(wrongBankBean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if(newWrongAdapter!=null){
                    newWrongAdapter.onFaile(e.getMessage());
                }
                if(newWrongActivity!=null){
                    newWrongActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
