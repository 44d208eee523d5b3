/*
 * Sends course-list, play-time, course-detail, resource-status and favourite requests for five
 * different screens, and parses each JSON reply into a bean for that screen. Each constructor
 * stores one view, leaving the other four fields null. Each request notifies only the views it
 * checks for, so a result reaches a screen only when both the constructor and the request match
 * it. All subscriptions go into one lazily created CompositeDisposable, which stop() clears and
 * sets to null. Read failures are printed and reach no view; network errors pass their message to
 * the view through onFaile.
 */
package io.dcloud.haichuang.presenter.ProjectFragmentPresenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import io.dcloud.haichuang.activity.bank.CollectionQuestionActivity;
import io.dcloud.haichuang.activity.course.ProjectDetailActivity;
import io.dcloud.haichuang.activity.course.ProjectItemActivity;
import io.dcloud.haichuang.activity.video.NewSpeedPlayActivity;
import io.dcloud.haichuang.base.CollQuesBean;
import io.dcloud.haichuang.bean.CourseBean;
import io.dcloud.haichuang.bean.CourseDetailBean;
import io.dcloud.haichuang.bean.CourseResoureBean;
import io.dcloud.haichuang.bean.CourseTimeBean;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.fragment.ProjectFragment;
import io.dcloud.haichuang.model.RxJavaDataImp;
import io.dcloud.haichuang.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class ProjectMyPresenter implements Contract.BasePresenter {
    /**
     * One of five view fields, each set only by its own constructor; at most one of them is
     * non-null in any instance.
     */
    private ProjectFragment projectFragment;
    private RxJavaDataImp rxJavaDataImp;
    /**
     * Created by the first request's onSubscribe and set back to null by stop(); it holds the
     * Disposables of requests started since then.
     */
    private CompositeDisposable mCompositeDisposable;

    private ProjectDetailActivity projectDetailActivity;
    private ProjectItemActivity projectItemActivity;
    private CollectionQuestionActivity collectionQuestionActivity;
    private NewSpeedPlayActivity newSpeedPlayActivity;


    public ProjectMyPresenter(ProjectFragment projectFragment) {
        this.projectFragment = projectFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public ProjectMyPresenter(ProjectDetailActivity projectDetailActivity) {
        this.projectDetailActivity = projectDetailActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public ProjectMyPresenter(ProjectItemActivity projectItemActivity) {
        this.projectItemActivity = projectItemActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public ProjectMyPresenter(CollectionQuestionActivity collectionQuestionActivity) {
        this.collectionQuestionActivity = collectionQuestionActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public ProjectMyPresenter(NewSpeedPlayActivity newSpeedPlayActivity) {
        this.newSpeedPlayActivity = newSpeedPlayActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    @Override
    public void start() {

    }

    /**
     * Disposes all outstanding requests and drops the container, so a later request starts a new
     * one; before any request it does nothing.
     */
    public void stop() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }


    /**
     * 获得栏目
     */
    public void courseCid(Map<String, Object> params, Map<String, Object> head) {
        // The header map is passed before params here; the parsed CourseBean reaches only
        // ProjectFragment, and a presenter built for any other screen discards it.
        rxJavaDataImp.getData("http://student.api.example/course/s_list", head, params, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed())
                    mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    // The whole body is read once with string(), because ResponseBody can be
                    // consumed only a single time.
                    CourseBean courseBean= new Gson().fromJson(string, CourseBean.class);
                    if(projectFragment!=null){
                        projectFragment.onScuess(courseBean);
                    }
                } catch (IOException e) {
                    // A failed read is only printed, and the fragment receives neither a success
                    // nor a failure callback.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A null message is logged as "null==========" and passed on as null.
                Log.i("errors", e.getMessage() + "==========");
                if (projectFragment != null) {

                    projectFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 公开课播放时长
     */
    public void getTime(Map<String, Object> Time) {
        // Takes a single map and no header map, and hands it to getDatas; the CourseTimeBean goes
        // to ProjectFragment through the same onScuess name as the course list.
        rxJavaDataImp.getDatas("http://student.api.example/class/rs_count", Time, new Observer<ResponseBody>() {

            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed())
                    mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String responseBody1 = responseBody.string();
                    CourseTimeBean courseTimeBean = new Gson().fromJson(responseBody1, CourseTimeBean.class);
                    if (projectFragment != null) {
                        projectFragment.onScuess(courseTimeBean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.i("errors", e.getMessage() + "==========");
                if (projectFragment != null) {
                    projectFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * 公开课详情
     */
    public void course(Map<String, Object> params, Map<String, Object> head) {
        // Detail results reach only ProjectDetailActivity; a presenter built for any other screen
        // sends the request but ignores the reply.
        rxJavaDataImp.getData("http://student.api.example/class/c_course", head, params, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed())
                    mCompositeDisposable.add(d);

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    CourseDetailBean courseBean = new Gson().fromJson(string, CourseDetailBean.class);
                    if (projectDetailActivity != null) {
                        projectDetailActivity.onScuess(courseBean);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.i("errors", e.getMessage() + "==========");
                if (projectDetailActivity != null) {
                    projectDetailActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 公开课资源收藏状态
     */
    public void courseGet(Map<String, Object> params, Map<String, Object> head) {
        // The reply is checked for the "date" key before Gson runs, so a missing payload becomes a
        // failure instead of an empty bean.
        rxJavaDataImp.postData("http://student.api.example/class/c_get", head, params, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed())
                    mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    // An empty body skips both branches, so neither onScuess nor onFaile fires and
                    // the screen gets no answer.
                    if (!TextUtils.isEmpty(string)) {
                        // fastjson's get returns null both for a missing key and for an explicit
                        // null. For example, a body with "date" set to null takes the else branch.
                        // Gson still parses the untrimmed text, which it accepts because JSON
                        // allows surrounding whitespace.
                        if (JSONObject.parseObject(string.trim()).get("date") != null) {
                            CourseResoureBean courseResoureBean = new Gson().fromJson(string, CourseResoureBean.class);
                            if (projectItemActivity != null) {
                                projectItemActivity.onScuess(courseResoureBean);
                            }

                        } else {
                            if (projectItemActivity != null) {
                                // A fixed failure text is sent instead of a server message,
                                // because the reply carried no "date" value.
                                projectItemActivity.onFaile("失败");
                            }


                        }

                    }

                } catch (IOException e) {
                    // Only IOException is caught; a fastjson or Gson parse error is unchecked and
                    // passes through this block.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("errors", e.getMessage() + "==========");
                if (projectItemActivity != null) {
                    projectItemActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 个人收藏的题
     */
    public void collList(Map<String, Object> params) {
        // Uses postDatas with params only and no header map; the parsed CollQuesBean goes only to
        // CollectionQuestionActivity.
        rxJavaDataImp.postDatas("http://student.api.example/topic/c_list", params, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed())
                    mCompositeDisposable.add(d);

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    Log.e("tag", "onNext: " + string);
                    // The raw text is logged before parsing, so it is visible even when the bean
                    // fields come out empty.
                    CollQuesBean collQuesBean = new Gson().fromJson(string, CollQuesBean.class);
                    if (collectionQuestionActivity != null) {
                        collectionQuestionActivity.onScuess(collQuesBean);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("errors", e.getMessage() + "==========");
                if (collectionQuestionActivity != null) {
                    collectionQuestionActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 删除收藏的题
     */
    public void colldelete(Map<String, Object> head, Map<String, Object> params) {
        // Deletion results reach CollectionQuestionActivity as a RegistBean, through the same
        // onScuess name that receives the list bean.
        rxJavaDataImp.getData("http://student.api.example/topic/c_del", head, params, new Observer<ResponseBody>() {

            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed())
                    mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    Log.e("tag", "onNext: " + string);
                    RegistBean dataBean = new Gson().fromJson(string, RegistBean.class);
                    if (collectionQuestionActivity != null) {
                        collectionQuestionActivity.onScuess(dataBean);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("errors", e.getMessage() + "==========");
                if (collectionQuestionActivity != null) {
                    collectionQuestionActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 添加收藏
     */
    public void collsubject(Map<String, Object> params, Map<String, Object> head) {
        // Both ProjectItemActivity and NewSpeedPlayActivity are checked below, but only the one
        // whose constructor built this presenter is non-null.
        rxJavaDataImp.getData("http://student.api.example/class/co_add", head, params, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed())
                    mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    Log.e("tag", "onNext: " + string);
                    RegistBean dataBean = new Gson().fromJson(string, RegistBean.class);
                    // The same RegistBean callback name is used for course-resource status and for
                    // adding a favourite on this screen.
                    if (projectItemActivity != null) {
                        projectItemActivity.onScuess(dataBean);
                    }
                    if (newSpeedPlayActivity != null) {
                        newSpeedPlayActivity.onScuess(dataBean);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors follow the same two-view check as success, so a presenter built for
                // another screen logs the error and does nothing more.
                Log.i("errors", e.getMessage() + "==========");
                if (projectItemActivity != null) {
                    projectItemActivity.onFaile(e.getMessage());
                }
                if (newSpeedPlayActivity != null) {
                    newSpeedPlayActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
