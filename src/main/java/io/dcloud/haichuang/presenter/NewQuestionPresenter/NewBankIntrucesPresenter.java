/*
 * Loads introduction data for PaperIntroduceActivity. getData sends the caller's header and
 * request maps through RxJavaDataImp, and Gson turns the response into an IntroduceBean. The
 * activity's onScuess or onFaile then receives the outcome. Each subscription is added to a
 * CompositeDisposable that is created on demand and cleared by stop().
 */
package io.dcloud.haichuang.presenter.NewQuestionPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.haichuang.activity.newdoexeces.PaperIntroduceActivity;
import io.dcloud.haichuang.bean.IntroduceBean;
import io.dcloud.haichuang.model.RxJavaDataImp;
import io.dcloud.haichuang.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class NewBankIntrucesPresenter implements Contract.BasePresenter {

    private RxJavaDataImp rxJavaDataImp;
    private CompositeDisposable mCompositeDisposable;
    private PaperIntroduceActivity paperIntroduceActivity;

    @Override
    public void start() {

    }
    /**
     * Disposes pending requests and drops the container; a later getData creates a new one in
     * onSubscribe.
     */
    public void stop() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }

    }
    /**
     * The activity is the only receiver and is stored for every later callback.
     */
    public NewBankIntrucesPresenter(PaperIntroduceActivity paperIntroduceActivity) {
        this.paperIntroduceActivity=paperIntroduceActivity;
        rxJavaDataImp=new RxJavaDataImp();
    }
    public void getData(Map<String, Object> headMap, Map<String, Object> requestMap) {
        rxJavaDataImp.getData("http://student.api.school.example/newtopic/t_type_num",headMap, requestMap, new Observer<ResponseBody>(){
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    // The body is not checked for a "data" key before parsing. Whatever Gson
                    // yields is passed on, including null for an empty body.
                    IntroduceBean introduceBean = new Gson().fromJson(string, IntroduceBean.class);
                    if(paperIntroduceActivity!=null){
                        paperIntroduceActivity.onScuess(introduceBean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The message may be null; it is logged and passed to the activity as is.
                Log.i("error", e.getMessage() + "==========");
                if(paperIntroduceActivity!=null){
                    paperIntroduceActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
