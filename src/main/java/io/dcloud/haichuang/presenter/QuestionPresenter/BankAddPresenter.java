/*
 * Sends question-bank requests through RxJavaDataImp and hands each parsed reply to the screen
 * that built the presenter. Each constructor stores one view and leaves the other three null, so
 * the null checks in the callbacks send a reply only to that view. addCourse reports a RegistBean
 * to the two fragments, and examlist reports an ExamListBean to the two activities; a presenter
 * built for an activity gets no callback from addCourse, and the reverse holds too. Subscriptions
 * from both requests go into one CompositeDisposable, which is created on demand and which stop()
 * empties.
 */
package io.dcloud.haichuang.presenter.QuestionPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.haichuang.activity.bank.WrongQuestionActivity;
import io.dcloud.haichuang.activity.course.ExerciseRecodeActivity;
import io.dcloud.haichuang.bean.ExamListBean;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.fragment.bank.GoOnQuestionFragment;
import io.dcloud.haichuang.fragment.bank.QuestionItemFragment;
import io.dcloud.haichuang.model.RxJavaDataImp;
import io.dcloud.haichuang.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 *  题库添加
 */
public class BankAddPresenter implements Contract.BasePresenter{
    /**
     * Created by the first onSubscribe of any request and shared by all of them; after stop() sets
     * it to null, the next request builds a fresh one.
     */
    private CompositeDisposable mCompositeDisposable;
   private RxJavaDataImp rxJavaDataImp;
    /**
     * Only the field passed to the constructor that was called is ever non-null, and the callbacks
     * test each one to pick who receives the result.
     */
    private QuestionItemFragment questionItemFragment;
    private GoOnQuestionFragment goOnQuestionFragment;
    private ExerciseRecodeActivity exerciseRecodeActivity;
    private WrongQuestionActivity wrongQuestionActivity;
    public BankAddPresenter(QuestionItemFragment questionItemFragment) {
        this.questionItemFragment=questionItemFragment;
        rxJavaDataImp=new RxJavaDataImp();
    }

    public BankAddPresenter(ExerciseRecodeActivity exerciseRecodeActivity) {
        this.exerciseRecodeActivity=exerciseRecodeActivity;
        rxJavaDataImp=new RxJavaDataImp();
    }

    public BankAddPresenter(WrongQuestionActivity wrongQuestionActivity) {
        this.wrongQuestionActivity=wrongQuestionActivity;
        rxJavaDataImp=new RxJavaDataImp();
    }

    public BankAddPresenter(GoOnQuestionFragment goOnQuestionFragment) {
        this.goOnQuestionFragment=goOnQuestionFragment;
        rxJavaDataImp=new RxJavaDataImp();
    }

    @Override
    public void start() {

    }

    /**
     * Clearing the container disposes the subscriptions it tracks, so those requests stop
     * delivering. Setting the field to null lets a later onSubscribe start a new container instead
     * of reusing this one.
     */
    public void stop() {
        if (mCompositeDisposable != null){
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }
    /**
     * Passes head before map to getData and parses the whole body as a RegistBean, which goes to
     * QuestionItemFragment or GoOnQuestionFragment.
     */
    public void addCourse(Map<String,Object> map, Map<String,Object> head){
        rxJavaDataImp.getData("http://student.api.question-bank.example/topic/t_add",head,map, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The container is made here, not in the constructor, so a presenter that never
                // sends a request never allocates one.
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // string() reads the whole body. If it throws IOException, the stack trace is
                    // printed and the view gets neither onScuess nor onFaile.
                    String json=responseBody.string();
                    RegistBean bean=new Gson().fromJson(json, RegistBean.class);
                    if(questionItemFragment!=null)
                        questionItemFragment.onScuess(bean);
                    if(goOnQuestionFragment!=null)
                        goOnQuestionFragment.onScuess(bean);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                // getMessage() can be null; the log line then reads null followed by the dashes,
                // and onFaile receives null.
                Log.i("errors",e.getMessage()+"==========");
                if(questionItemFragment!=null)
                    questionItemFragment.onFaile(e.getMessage());
                if(goOnQuestionFragment!=null)
                    goOnQuestionFragment.onFaile(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Follows the same pattern as addCourse but goes through postData. It decodes an ExamListBean
     * for ExerciseRecodeActivity or WrongQuestionActivity.
     */
    public void examlist(Map<String,Object> map, Map<String,Object> head){
        rxJavaDataImp.postData("http://student.api.question-bank.example/topic/exam_list",head,map, new Observer<ResponseBody>() {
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
                    String json=responseBody.string();
                    ExamListBean bean=new Gson().fromJson(json, ExamListBean.class);
                    if(exerciseRecodeActivity!=null)
                    exerciseRecodeActivity.onScuess(bean);
                    if(wrongQuestionActivity!=null)
                    wrongQuestionActivity.onScuess(bean);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.i("errors",e.getMessage()+"==========");
                if(exerciseRecodeActivity!=null)
                    exerciseRecodeActivity.onFaile(e.getMessage());
                if(wrongQuestionActivity!=null)
                    wrongQuestionActivity.onFaile(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
