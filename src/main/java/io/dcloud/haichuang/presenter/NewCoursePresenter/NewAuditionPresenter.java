/*
 * Issues course-page requests for several screens and routes each parsed response back to
 * whichever screen built the presenter. Each constructor stores one view and creates its own
 * RxJavaDataImp, so each instance has at most one non-null view field, and the callbacks test
 * these fields to pick the receiver. Every request method passes the caller's map or maps with a
 * fixed endpoint to getData or getDatas. In onNext it reads the body as a string, maps it with
 * Gson to that endpoint's bean and calls the view's onScuess. Stream errors are logged and, for
 * most methods, also sent to onFaile.
 */
package io.dcloud.haichuang.presenter.NewCoursePresenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import io.dcloud.haichuang.activity.newcourse.NewCourseRecordActivity;
import io.dcloud.haichuang.activity.newcourse.NewStuHaveBuyActivity;
import io.dcloud.haichuang.activity.newcourse.NewStudentAllProjectActivity;
import io.dcloud.haichuang.activity.newmy.NewInformationListActivity;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.bean.newcourse.EstAddBean;
import io.dcloud.haichuang.bean.newcourse.NewAuditionBean;
import io.dcloud.haichuang.bean.newcourse.NewClassBean;
import io.dcloud.haichuang.bean.newcourse.NewCourseDurationBean;
import io.dcloud.haichuang.bean.newcourse.NewCourseProlistBean;
import io.dcloud.haichuang.bean.newcourse.NewguidanceBean;
import io.dcloud.haichuang.fragment.newcourse.NewCourseFragment;
import io.dcloud.haichuang.fragment.newcourse.NewCourseTabFragment;
import io.dcloud.haichuang.model.RxJavaDataImp;
import io.dcloud.haichuang.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class NewAuditionPresenter implements Contract.BasePresenter {
    /**
     * View fields: each is set by at most one constructor and the rest stay null, which is what
     * the null checks in every callback rely on.
     */
    private NewCourseFragment newCourseFragment;
    private RxJavaDataImp rxJavaDataImp;
    private NewCourseTabFragment newCourseTabFragment;
    private NewInformationListActivity newInformationListActivity;
    private NewStudentAllProjectActivity studentAllProjectActivity;
    private NewStuHaveBuyActivity newStuHaveBuyActivity;
    private NewCourseRecordActivity newCourseRecordActivity;

    /**
     * Use for the course home fragment. estAdd, checkCard and yindao deliver results only to this
     * view, and estAdd and checkCard call it with no null check.
     */
    public NewAuditionPresenter(NewCourseFragment newCourseFragment) {
        this.newCourseFragment = newCourseFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * Use for the tab fragment; getListClass is the only method that delivers to it.
     */
    public NewAuditionPresenter(NewCourseTabFragment newCourseTabFragment) {
        this.newCourseTabFragment = newCourseTabFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * The all-projects activity receives results only from inprojList.
     */
    public NewAuditionPresenter(NewStudentAllProjectActivity studentAllProjectActivity) {
        this.studentAllProjectActivity = studentAllProjectActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * The purchased-course activity likewise receives results only from inprojList.
     */
    public NewAuditionPresenter(NewStuHaveBuyActivity newStuHaveBuyActivity) {
        this.newStuHaveBuyActivity = newStuHaveBuyActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * The learning-record activity receives results only from analyse.
     */
    public NewAuditionPresenter(NewCourseRecordActivity newCourseRecordActivity) {
        this.newCourseRecordActivity = newCourseRecordActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    @Override
    public void start() {

    }

    /**
     * Sends params to est_add (consecutive listening days) via getDatas and passes the EstAddBean
     * to newCourseFragment. Callers must have built the presenter with a NewCourseFragment.
     */
    public void estAdd(Map<String, Object> params) {
        rxJavaDataImp.getDatas("http://student.api.learning.example/newclass/est_add", params, new Observer<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    Log.e("tag", "onNext:连续听课天数 " + string);
                    // There is no emptiness check here, and Gson returns null for an empty body,
                    // so onScuess may receive null.
                    EstAddBean bean = new Gson().fromJson(string, EstAddBean.class);
                    newCourseFragment.onScuess(bean);
                } catch (IOException e) {
                    // A read failure is only printed, so the fragment gets no callback at all.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged; no view receives onFaile from this request.
                Log.i("error", e.getMessage() + "==========");
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Two-map request to check_card via getData. The response is read as a RegistBean and given to
     * newCourseFragment, with the same preconditions as estAdd.
     */
    public void checkCard(Map<String, Object> params, Map<String, Object> params1) {
        rxJavaDataImp.getData("http://student.api.learning.example/agreement/check_card", params, params1, new Observer<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    RegistBean registBean = new Gson().fromJson(string, RegistBean.class);
                    newCourseFragment.onScuess(registBean);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // As in estAdd, a failure is only logged.
                Log.i("error", e.getMessage() + "==========");
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Fetches audition data from audition_sid. The else-if chain hands the NewAuditionBean to a
     * single view, checking newInformationListActivity before newCourseFragment.
     */
    public void starts(Map<String, Object> params, Map<String, Object> param) {
        rxJavaDataImp.getData("http://student.api.learning.example/newclass/audition_sid", params, param, new Observer<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    // A null or empty body ends the call with no view callback.
                    if (!TextUtils.isEmpty(string)) {
                        JSONObject jsonObject = JSONObject.parseObject(string);
                        NewAuditionBean bean = new Gson().fromJson(string, NewAuditionBean.class);
                        if (newInformationListActivity != null) {
                            newInformationListActivity.onScuess(bean);
                        } else if (newCourseFragment != null) {
                            newCourseFragment.onScuess(bean);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // getMessage() can be null. The concatenation then logs "null==========", and
                // onFaile receives that null unchanged.
                Log.i("error", e.getMessage() + "==========");
                // Failure routing follows the same order as success, so the view that would have
                // received the bean is the one told of the error.
                if (newInformationListActivity != null) {
                    newInformationListActivity.onFaile(e.getMessage());
                } else if (newCourseFragment != null) {
                    newCourseFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {


            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Loads course-duration statistics from analyse via getDatas. The dispatch chain adds
     * NewCourseRecordActivity as a third candidate, after the two views used by starts.
     */
    public void analyse(Map<String, Object> params) {
        rxJavaDataImp.getDatas("http://student.api.learning.example/newclass/analyse", params, new Observer<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    Log.e("tag", "onNext: " + string);
                    if (!TextUtils.isEmpty(string)) {
                        JSONObject jsonObject = JSONObject.parseObject(string);
                        NewCourseDurationBean bean = new Gson().fromJson(string, NewCourseDurationBean.class);
                        // For example, a presenter built with NewCourseRecordActivity finds the
                        // first two fields null and reaches the third branch.
                        if (newInformationListActivity != null) {
                            newInformationListActivity.onScuess(bean);
                        } else if (newCourseFragment != null) {
                            newCourseFragment.onScuess(bean);
                        } else if (newCourseRecordActivity != null) {//学习记录
                            newCourseRecordActivity.onScuess(bean);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (newInformationListActivity != null) {
                    newInformationListActivity.onFaile(e.getMessage());
                } else if (newCourseFragment != null) {
                    newCourseFragment.onFaile(e.getMessage());
                } else if (newCourseRecordActivity != null) {
                    newCourseRecordActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {


            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Requests the project list from person/c_list. The NewCourseProlistBean goes to the home
     * fragment, the all-projects activity or the purchased activity, in that order.
     */
    public void inprojList(Map<String, Object> params) {
        rxJavaDataImp.getDatas("http://student.api.learning.example/person/c_list", params, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    String string = value.string();
                    if (!TextUtils.isEmpty(string)) {
                        JSONObject jsonObject = JSONObject.parseObject(string);
                        NewCourseProlistBean newBannerBean = new Gson().fromJson(string, NewCourseProlistBean.class);
                        if (newCourseFragment != null) {
                            newCourseFragment.onScuess(newBannerBean);
                        } else if (studentAllProjectActivity != null) {
                            studentAllProjectActivity.onScuess(newBannerBean);
                        } else if (newStuHaveBuyActivity != null) {
                            newStuHaveBuyActivity.onScuess(newBannerBean);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                // The same three views, in the same order, receive onFaile, keeping error routing
                // aligned with the success path.
                if (newCourseFragment != null) {
                    newCourseFragment.onFaile(e.getMessage());
                } else if (studentAllProjectActivity != null) {
                    studentAllProjectActivity.onFaile(e.getMessage());
                } else if (newStuHaveBuyActivity != null) {
                    newStuHaveBuyActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {


            }
        });
    }

    /**
     * Loads class data from newclass/c_course through getData with both maps.
     */
    public void getListClass(Map<String, Object> params, Map<String, Object> param) {
        rxJavaDataImp.getData("http://student.api.learning.example/newclass/c_course", params, param, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    String string = value.string();
                    if (!TextUtils.isEmpty(string)) {
                        JSONObject jsonObject = JSONObject.parseObject(string);
                        Log.e("tag", "onNext: " + string);
                        NewClassBean newBannerBean = new Gson().fromJson(string, NewClassBean.class);
                        // Unlike the other methods, this uses two independent ifs rather than
                        // else-if, so both fragments would be notified if both were set. Because
                        // each constructor sets only one, one of them is.
                        if (newCourseFragment != null) {
                            newCourseFragment.onScuess(newBannerBean);
                        }
                        if (newCourseTabFragment != null) {
                            newCourseTabFragment.onScuess(newBannerBean);
                        }

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (newCourseFragment != null) {
                    newCourseFragment.onFaile(e.getMessage());
                }
                // Error delivery mirrors the two independent checks used on success.
                if (newCourseTabFragment != null) {
                    newCourseTabFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {


            }
        });
    }

    /**
     * Calls person/no_help and delivers a NewguidanceBean only to newCourseFragment. Presenters
     * built for other views make the request but drop the result.
     */
    public void yindao(Map<String, Object> params) {
        rxJavaDataImp.getDatas("http://student.api.learning.example/person/no_help", params, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    String string = value.string();
                    Log.e("TAG", "onNext: string====-=-=" + string);
                    // The body is mapped without the emptiness check used elsewhere, so an empty
                    // body reaches Gson and yields a null bean.
                    NewguidanceBean bean = new Gson().fromJson(string, NewguidanceBean.class);
                    if (newCourseFragment != null) {
                        newCourseFragment.onScuess(bean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                // Only the home fragment is told of a failure, matching the success path.
                if (newCourseFragment != null) {
                    newCourseFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {


            }
        });
    }

}
