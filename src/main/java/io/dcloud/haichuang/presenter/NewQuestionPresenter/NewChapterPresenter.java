/*
 * Fetches chapter-practice data for ChapterPracticeActivity. getData issues a GET through
 * RxJavaDataImp, turns the response body into a NewChapterBean with Gson, and hands it to the
 * activity's onScuess; on error it passes the error message to onFaile instead. Every subscription
 * is collected in a shared CompositeDisposable, so calling stop() disposes any request still in
 * flight.
 */
package io.dcloud.haichuang.presenter.NewQuestionPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.haichuang.activity.newdoexeces.ChapterPracticeActivity;
import io.dcloud.haichuang.bean.NewChapterBean;
import io.dcloud.haichuang.model.RxJavaDataImp;
import io.dcloud.haichuang.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * @描述 新题库---章节练习
 */

public class NewChapterPresenter implements Contract.BasePresenter{
    private ChapterPracticeActivity chapterPracticeActivity;
    private RxJavaDataImp rxJavaDataImp;
    /**
     * Created on the first subscription and reused by later requests. stop() clears it and sets it
     * to null, so the next request starts a fresh container.
     */
    private CompositeDisposable mCompositeDisposable;

    @Override
    public void start() {

    }

    public void stop() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();// // 切断所有的订阅关系
            mCompositeDisposable = null;
        }
    }

    public NewChapterPresenter(ChapterPracticeActivity activity) {
        this.chapterPracticeActivity = activity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * @描述 获取章节练习数据
     */
    public void getData(Map<String, Object> header, Map<String, Object> params) {
        rxJavaDataImp.getData("http://student.api.school.example/newtopic/t_s_typeReList", header, params, new Observer<ResponseBody>() {


            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ResponseBody body) {
                String result = null;
                try {
                    // string() reads the whole body into memory in one go and consumes it, so the
                    // body cannot be read a second time.
                    result = body.string();
                    Gson gson = new Gson();
                    NewChapterBean bean = gson.fromJson(result, NewChapterBean.class);
                    // The activity reference is set only in the constructor, so this check matters
                    // only if null was passed there.
                    if (chapterPracticeActivity != null) {
                        chapterPracticeActivity.onScuess(bean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();


                }

            }

            @Override
            public void onError(Throwable e) {

                Log.i("error", e.getMessage() + "==========");
                if (chapterPracticeActivity != null) {
                    chapterPracticeActivity.onFaile(e.getMessage());//显示失败原因

                }
            }

            @Override
            public void onComplete() {

            }


        });

    }
}
