/*
 * Loads courses, question-type lists and chapter questions, and submits or reviews exam answers,
 * for the question-bank screens. Each request method passes its two maps to RxJavaDataImp, parses
 * the body into a bean, and calls onScuess or onFaile on the screens it serves. Eight constructors
 * each bind a single fragment or activity, and the null checks in the callbacks route every result
 * to that one screen, so a screen gets no callback from a method that does not list it. TypeClass
 * also checks for an info key before parsing. All subscriptions share one CompositeDisposable,
 * which is created on demand and emptied by stop().
 */
package io.dcloud.haichuang.presenter.QuestionPresenter;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import io.dcloud.haichuang.activity.bank.CheckErrorParsingActivity;
import io.dcloud.haichuang.activity.bank.CheckParsingActivity;
import io.dcloud.haichuang.activity.bank.DoExerciseActivity;
import io.dcloud.haichuang.activity.bank.GoOnExerciseActivity;
import io.dcloud.haichuang.activity.bank.ResultReportActivity;
import io.dcloud.haichuang.bean.ChaperBean;
import io.dcloud.haichuang.bean.CourseBean;
import io.dcloud.haichuang.bean.ExamWrongBean;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.bean.TypeBean;
import io.dcloud.haichuang.fragment.BankQuestionFragment;
import io.dcloud.haichuang.fragment.bank.ChapterPracticeFragment;
import io.dcloud.haichuang.fragment.bank.PastExamFragment;
import io.dcloud.haichuang.model.RxJavaDataImp;
import io.dcloud.haichuang.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class BankListPresenter implements Contract.BasePresenter {
    /**
     * Shared by all five request methods. It is built by the first onSubscribe and set to null by
     * stop(), so the next request after stop() starts a new one.
     */
    private CompositeDisposable mCompositeDisposable;
   private RxJavaDataImp rxJavaDataImp;
    /**
     * Of these eight view fields, only the one given to the constructor is non-null. That is why a
     * method that lists several receivers still notifies just one.
     */
    private BankQuestionFragment bankQuestionFragment;
    private ChapterPracticeFragment chapterPracticeFragment;
    private PastExamFragment pastExamFragment;
    private DoExerciseActivity doExerciseActivity;
    private ResultReportActivity resultReportActivity;
    /**
     * The field name does not match its type: it holds a CheckErrorParsingActivity, set by the
     * constructor that takes one. It receives the results of examAdd and examWrong.
     */
    private CheckErrorParsingActivity wrongQuestionActivity;
    private CheckParsingActivity checkParsingActivity;
    private GoOnExerciseActivity goOnExerciseActivity;
    /**
     * Every constructor also makes its own RxJavaDataImp, so presenters never share a data source.
     */
    public BankListPresenter(BankQuestionFragment bankQuestionFragment) {
        this.bankQuestionFragment=bankQuestionFragment;
        rxJavaDataImp=new RxJavaDataImp();
    }

    public BankListPresenter(ResultReportActivity resultReportActivity) {
        this.resultReportActivity=resultReportActivity;
        rxJavaDataImp=new RxJavaDataImp();
    }

    public BankListPresenter(ChapterPracticeFragment chapterPracticeFragment) {
        this.chapterPracticeFragment=chapterPracticeFragment;
        rxJavaDataImp=new RxJavaDataImp();
    }

    public BankListPresenter(PastExamFragment pastExamFragment) {
        this.pastExamFragment=pastExamFragment;
        rxJavaDataImp=new RxJavaDataImp();
    }

    public BankListPresenter(DoExerciseActivity doExerciseActivity) {
        this.doExerciseActivity=doExerciseActivity;
        rxJavaDataImp=new RxJavaDataImp();

    }

    public BankListPresenter(CheckParsingActivity checkParsingActivity) {
        this.checkParsingActivity=checkParsingActivity;
        rxJavaDataImp=new RxJavaDataImp();

    }

    public BankListPresenter(CheckErrorParsingActivity wrongQuestionActivity) {
        this.wrongQuestionActivity=wrongQuestionActivity;
        rxJavaDataImp=new RxJavaDataImp();

    }

    public BankListPresenter(GoOnExerciseActivity goOnExerciseActivity) {
        this.goOnExerciseActivity=goOnExerciseActivity;
        rxJavaDataImp=new RxJavaDataImp();

    }

    @Override
    public void start() {

    }

    /**
     * Disposing the tracked subscriptions stops pending requests from calling back. The null reset
     * forces a new container on the next subscribe.
     */
    public void stop() {

        if (mCompositeDisposable != null){
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }

    }
    /**
     * This is the only method that takes head first, then map; like the others, it passes head
     * before map to getData. The CourseBean reply goes only to BankQuestionFragment.
     */
    public void questionCourse(Map<String,Object> head, Map<String,Object> map){
        rxJavaDataImp.getData("http://student.api.question-bank.example/course/s_list",head,map, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Each request adds its Disposable here so that one stop() call cancels everything
                // still running.
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // An IOException while reading the body is only printed, and no onScuess or
                    // onFaile follows.
                    String json=responseBody.string();
                    CourseBean courseBean=new Gson().fromJson(json,CourseBean.class);
                    if(bankQuestionFragment!=null)
                        bankQuestionFragment.onScuess(courseBean);

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                // getMessage() may be null, and onFaile then receives null.
                Log.i("errors",e.getMessage()+"==========");
                if(bankQuestionFragment!=null)
                    bankQuestionFragment.onFaile(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }
    /**
     * Serves PastExamFragment and ChapterPracticeFragment. A reply counts as a success only when
     * its info entry is present.
     */
    public void TypeClass(Map<String,Object> map, Map<String,Object> head){
        rxJavaDataImp.getData("http://student.api.question-bank.example/course/lib_type",head,map, new Observer<ResponseBody>() {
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
                    // a response without "info" is reported as a failure
                    Object object = JSONObject.parseObject(json.trim()).get("info");
                    if (object == null) {
                        if(pastExamFragment!=null)
                        pastExamFragment.onFaile("失败");
                        if(chapterPracticeFragment!=null)
                        chapterPracticeFragment.onFaile("失败");
                    } else {
                        // Gson parses the full untrimmed text into TypeBean, not just the info
                        // value.
                        TypeBean bean=new Gson().fromJson(json, TypeBean.class);
                        if(pastExamFragment!=null)
                            pastExamFragment.onScuess(bean);
                        if(chapterPracticeFragment!=null)
                            chapterPracticeFragment.onScuess(bean);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.i("error",e.getMessage()+"==========");
                if(pastExamFragment!=null)
                    pastExamFragment.onFaile(e.getMessage());
                if(chapterPracticeFragment!=null)
                    chapterPracticeFragment.onFaile(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }
    /**
     * Goes through postData and decodes a ChaperBean, which is sent to CheckParsingActivity,
     * DoExerciseActivity or GoOnExerciseActivity.
     */
    public void chapter(Map<String,Object> map, Map<String,Object> head){
        rxJavaDataImp.postData("http://student.api.question-bank.example/topic/to_list",head,map, new Observer<ResponseBody>() {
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
                    // Logs the raw reply before it is parsed.
                    Log.i("zhuces",json.toString()+"-----------------");
                    ChaperBean chaperBean=new Gson().fromJson(json, ChaperBean.class);
                    if(checkParsingActivity!=null)
                    checkParsingActivity.onScuess(chaperBean);
                    if(doExerciseActivity!=null)
                    doExerciseActivity.onScuess(chaperBean);
                    if(goOnExerciseActivity!=null)
                    goOnExerciseActivity.onScuess(chaperBean);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.i("error",e.getMessage()+"==========");
                if(checkParsingActivity!=null)
                    checkParsingActivity.onFaile(e.getMessage());
                if(doExerciseActivity!=null)
                    doExerciseActivity.onFaile(e.getMessage());
                if(goOnExerciseActivity!=null)
                    goOnExerciseActivity.onFaile(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }
    /**
     * Goes through getData and decodes the reply as a RegistBean. It can notify four different
     * activities, but only the bound one is non-null.
     */
    public void examAdd(Map<String,Object> map, Map<String,Object> head){
        rxJavaDataImp.getData("http://student.api.question-bank.example/topic/exam_add",head,map, new Observer<ResponseBody>() {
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
                    // Logs the raw reply before it is parsed.
                    Log.i("zhucev",json.toString()+"-----------------");
                    RegistBean bean=new Gson().fromJson(json, RegistBean.class);
                    if(doExerciseActivity!=null)
                    doExerciseActivity.onScuess(bean);
                    if(resultReportActivity!=null)
                    resultReportActivity.onScuess(bean);
                    if(wrongQuestionActivity!=null)
                    wrongQuestionActivity.onScuess(bean);
                    if(goOnExerciseActivity!=null)
                    goOnExerciseActivity.onScuess(bean);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.i("error",e.getMessage()+"==========");
                if(doExerciseActivity!=null)
                    doExerciseActivity.onFaile(e.getMessage());
                if(resultReportActivity!=null)
                    resultReportActivity.onFaile(e.getMessage());
                if(wrongQuestionActivity!=null)
                    wrongQuestionActivity.onFaile(e.getMessage());
                if(goOnExerciseActivity!=null)
                    goOnExerciseActivity.onFaile(e.getMessage());

            }

            @Override
            public void onComplete() {

            }
        });

    }
    /**
     * Goes through postData and decodes an ExamWrongBean. Only the CheckErrorParsingActivity held
     * in wrongQuestionActivity is notified.
     */
    public void examWrong(Map<String,Object> map, Map<String,Object> head){
        rxJavaDataImp.postData("http://student.api.question-bank.example/topic/exam_wrong",head,map, new Observer<ResponseBody>() {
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
                    // Logs the raw reply before it is parsed.
                    Log.i("zhucebbb",json.toString()+"-----------------");
                    ExamWrongBean bean=new Gson().fromJson(json, ExamWrongBean.class);
                    if(wrongQuestionActivity!=null)
                    wrongQuestionActivity.onScuess(bean);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                // The error is logged under the tag error, as in TypeClass, chapter and examAdd;
                // questionCourse logs under errors.
                Log.i("error",e.getMessage()+"==========");
                if(wrongQuestionActivity!=null)
                    wrongQuestionActivity.onFaile(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }

}
