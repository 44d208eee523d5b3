/*
 * Sends an add-to-collection request through RxJavaDataImp and hands the result to whichever view
 * this presenter was built for. onNext reads the response body, parses it into a RegistBean with
 * Gson and passes it to onScuess. onError passes the error message to onFaile.
 */
package io.dcloud.haichuang.presenter.QuestionPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.haichuang.adapter.ChaperAdapter;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.fragment.bank.PastExamFragment;
import io.dcloud.haichuang.model.RxJavaDataImp;
import io.dcloud.haichuang.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class BankCollectPresenter implements Contract.BasePresenter {
    private RxJavaDataImp rxJavaDataImp;
    private PastExamFragment pastExamFragment;
    private ChaperAdapter chaperAdapter;
    /**
     * Each constructor sets only one of the two receivers. The other stays null, so the callbacks
     * below skip it.
     */
    public BankCollectPresenter(ChaperAdapter chaperAdapter) {
        this.chaperAdapter=chaperAdapter;
        rxJavaDataImp=new RxJavaDataImp();
    }

    public BankCollectPresenter(PastExamFragment pastExamFragment) {
        this.pastExamFragment=pastExamFragment;
        rxJavaDataImp=new RxJavaDataImp();
    }

    @Override
    public void start() {

    }
    public void addCollect(Map<String,Object> map, Map<String,Object> head){
        rxJavaDataImp.getData("http://student.api.question-bank.example/topic/c_add",head,map, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    // string() reads the whole body. If it throws an IOException, the exception is
                    // only printed, and neither onScuess nor onFaile is called.
                    String json=responseBody.string();
                    RegistBean bean=new Gson().fromJson(json, RegistBean.class);
                    if(pastExamFragment!=null)
                    pastExamFragment.onScuess(bean);
                    if(chaperAdapter!=null)
                    chaperAdapter.onScuess(bean);

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                // getMessage() can be null. In that case the log line reads "null==========" and
                // onFaile receives null.
                Log.i("errors",e.getMessage()+"==========");
                if(pastExamFragment!=null)
                    pastExamFragment.onFaile(e.getMessage());
                if(chaperAdapter!=null)
                    chaperAdapter.onFaile(e.getMessage());

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
