/*
 * Presenter for the question screens: posting a question, uploading a file part, and fetching two
 * paged question lists. Each method sends one request through RxJavaDataImp, parses the full JSON
 * body with Gson and reports to the view the constructor stored. The other view fields stay null,
 * and every callback null-checks its target. All subscriptions go into one lazily created
 * CompositeDisposable; stop() clears it and drops it, so requests can be started again afterwards.
 */
package io.dcloud.haichuang.presenter.MyPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.haichuang.activity.my.MyQuestionsActivity;
import io.dcloud.haichuang.bean.AllQuestionBean;
import io.dcloud.haichuang.bean.QuestionBean;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.bean.UploadFileBean;
import io.dcloud.haichuang.fragment.question.AllQuestionFragment;
import io.dcloud.haichuang.fragment.question.AskQuestionFragment;
import io.dcloud.haichuang.fragment.question.QuestionFragment;
import io.dcloud.haichuang.model.RxJavaDataImp;
import io.dcloud.haichuang.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public class AskQuestionPresenter implements Contract.BasePresenter {

    private RxJavaDataImp rxJavaDataImp;
    /**
     * Null until the first onSubscribe and again after stop(). Every onSubscribe below creates it
     * when needed.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Query map for the paging calls. It is rebuilt on every call, so each request keeps the map
     * it was given even if a later call replaces the field.
     */
    private HashMap<String, Object> blist;
    /**
     * Page size sent with both paging requests.
     */
    private int count = 15;
    private QuestionFragment questionFragment;
    private AskQuestionFragment askQuestionFragment;
    private MyQuestionsActivity myQuestionsActivity;
    private AllQuestionFragment allQuestionFragment;

    /**
     * Each constructor sets exactly one view field, and only the methods whose callbacks check
     * that field report back. With this constructor, only Question() delivers results and errors.
     */
    public AskQuestionPresenter(MyQuestionsActivity myQuestionsActivity) {
        this.myQuestionsActivity = myQuestionsActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * With this constructor, only allQuestion() reports back.
     */
    public AskQuestionPresenter(AllQuestionFragment allQuestionFragment) {
        this.allQuestionFragment = allQuestionFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * With this constructor, AddQuestion() and UploadFile() report back, each through onScuess
     * with its own bean type.
     */
    public AskQuestionPresenter(AskQuestionFragment askQuestionFragment) {
        this.askQuestionFragment = askQuestionFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * With this constructor, only Question() reports back.
     */
    public AskQuestionPresenter(QuestionFragment questionFragment) {
        this.questionFragment = questionFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }

    @Override
    public void start() {

    }

    /**
     * Disposes every tracked request, then discards the container so the next onSubscribe builds a
     * new one.
     */
    public void stop() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }

    /**
     * Posts the new question with the caller's headers and params and passes the reply, parsed as
     * RegistBean, to askQuestionFragment. Here the parameter order is header then params, matching
     * postData.
     */
    public void AddQuestion(Map<String, Object> header, Map<String, Object> params) {
        rxJavaDataImp.postData("http://student.api.eduapp.example/blem/b_add", header, params, new Observer<ResponseBody>() {

            @Override
            public void onSubscribe(Disposable d) {
                // Lazy creation covers both the first request and any request made after stop().
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if ((mCompositeDisposable != null) && (!mCompositeDisposable.isDisposed())) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String s;
                try {
                    // string() consumes the body, so the text is read once and reused.
                    s = responseBody.string();//这里输出请求的全部数据 数据类型为json
                    Gson gson = new Gson();
                    RegistBean bean = gson.fromJson(s, RegistBean.class);
                    if (askQuestionFragment != null) {
                        askQuestionFragment.onScuess(bean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (askQuestionFragment != null) {
                    askQuestionFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends one multipart part, with the literal "1" as the first argument, and passes the reply,
     * parsed as UploadFileBean, to askQuestionFragment.
     */
    public void UploadFile(MultipartBody.Part file) {
        rxJavaDataImp.uploadFile("1", file, new Observer<ResponseBody>() {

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
                    // The same fragment receives both RegistBean and UploadFileBean through
                    // onScuess, so results are told apart by bean type.
                    UploadFileBean bean = gson.fromJson(s, UploadFileBean.class);
                    if (askQuestionFragment != null) {
                        askQuestionFragment.onScuess(bean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (askQuestionFragment != null) {
                    askQuestionFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds the page map and sends it through getData with the caller's headers. For example,
     * page 3 sends count=15 and page=3. Only allQuestionFragment receives the result.
     */
    public void allQuestion(int page, Map<String, Object> header) {
        // A fresh map per call avoids mutating a map an earlier request may still be holding.
        blist = new HashMap<>();
        blist.put("count", count);
        blist.put("page", page);
        rxJavaDataImp.getData("http://student.api.eduapp.example/blem/b_mlistall", header,blist, new Observer<ResponseBody>() {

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
                    AllQuestionBean bean = gson.fromJson(s, AllQuestionBean.class);
                    if (allQuestionFragment != null) {
                        allQuestionFragment.onScuess(bean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (allQuestionFragment != null) {
                    allQuestionFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Uses the same page map as allQuestion but sends it with postData to a different endpoint.
     * Results go to questionFragment or myQuestionsActivity, whichever was constructed.
     */
    public void Question(int page, Map<String, Object> header) {
        blist = new HashMap<>();
        blist.put("count", count);
        blist.put("page", page);
        rxJavaDataImp.postData("http://student.api.eduapp.example/blem/b_mlist", header,blist, new Observer<ResponseBody>() {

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
                    QuestionBean bean = gson.fromJson(s, QuestionBean.class);
                    // Both targets are checked because two constructors lead here. At most one is
                    // set.
                    if (questionFragment != null) {
                        questionFragment.onScuess(bean);
                    }
                    if (myQuestionsActivity != null) {
                        myQuestionsActivity.onScuess(bean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                // The error is logged and then forwarded to whichever of the two targets exists.
                Log.i("error", e.getMessage() + "==========");
                if (questionFragment != null) {
                    questionFragment.onFaile(e.getMessage());
                }
                if (myQuestionsActivity != null) {
                    myQuestionsActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
