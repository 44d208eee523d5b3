/*
 * Presenter shared by the login, registration, password, interest-selection, course, live and main
 * screens and one adapter. Each constructor binds exactly one caller and leaves every other view
 * field null. Each request method sends its maps to a backend endpoint through RxJavaDataImp with
 * an anonymous Observer. On a response, onNext reads the body as a string, maps it with Gson onto
 * a bean and hands it through onScuess to the first non-null view in that method's else-if chain;
 * onError passes the throwable's message to onFaile the same way. Because only one field is ever
 * set, these chains act as a dispatch on which caller built the presenter, and a caller missing
 * from a chain gets no callback.
 */
package io.dcloud.haichuang.presenter.NewLoginPresenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import io.dcloud.haichuang.MainActivity;
import io.dcloud.haichuang.activity.newcourse.NewAuditionAllProjectActivity;
import io.dcloud.haichuang.activity.newlogin.NewInterestedActivity;
import io.dcloud.haichuang.activity.newlogin.NewLoginActivity;
import io.dcloud.haichuang.activity.newlogin.NewPwsForgetActivity;
import io.dcloud.haichuang.activity.newlogin.NewRegistActivity;
import io.dcloud.haichuang.activity.newmy.NewUpdatePwsActivity;
import io.dcloud.haichuang.adapter.newcourse.NewAllDetailAdapter;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.bean.newbean.NewInterestBean;
import io.dcloud.haichuang.bean.newbean.NewLoginBean;
import io.dcloud.haichuang.bean.newcourse.HasRegistBean;
import io.dcloud.haichuang.fragment.newcourse.NewCourseFragment;
import io.dcloud.haichuang.fragment.newlivestreaming.NewLiveFragment;
import io.dcloud.haichuang.model.RxJavaDataImp;
import io.dcloud.haichuang.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class NewLoginPresenter implements Contract.BasePresenter{

    /**
     * View callbacks: exactly one of these is non-null for a given instance, set by the
     * constructor that built it. None is ever cleared, so the presenter keeps that screen or
     * adapter referenced for as long as it lives.
     */
    private  NewLoginActivity mLoginActivity;
    private NewRegistActivity newRegistActivity;
    private NewPwsForgetActivity newPwsForgetActivity;
    private NewInterestedActivity newInterestedActivity;
    private NewAuditionAllProjectActivity newAllProjectActivity;
    private NewUpdatePwsActivity newUpdatePwsActivity;
    private NewAllDetailAdapter newAllDetailAdapter;
    private MainActivity mainActivity;
    /**
     * Created by every constructor, so every request method can use it without a null check.
     */
    private RxJavaDataImp rxJavaDataImp;
    private NewCourseFragment newCourseFragment;
    private NewLiveFragment newLiveFragment;

    /**
     * Each constructor stores its single argument and creates the helper; the argument's type
     * decides which branches of the dispatch chains below can fire.
     */
    public NewLoginPresenter(NewLoginActivity mLoginActivity) {
        this.mLoginActivity = mLoginActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public NewLoginPresenter(NewLiveFragment newLiveFragment) {
        this.newLiveFragment = newLiveFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public NewLoginPresenter(NewCourseFragment newCourseFragment) {
        this.newCourseFragment = newCourseFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public NewLoginPresenter(NewAllDetailAdapter newAllDetailAdapter) {
        this.newAllDetailAdapter = newAllDetailAdapter;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public NewLoginPresenter(NewAuditionAllProjectActivity newAllProjectActivity) {
        this.newAllProjectActivity = newAllProjectActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public NewLoginPresenter(NewUpdatePwsActivity newUpdatePwsActivity) {
        this.newUpdatePwsActivity = newUpdatePwsActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public NewLoginPresenter(NewPwsForgetActivity newPwsForgetActivity) {
        this.newPwsForgetActivity = newPwsForgetActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public NewLoginPresenter(NewInterestedActivity newInterestedActivity) {
        this.newInterestedActivity = newInterestedActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public NewLoginPresenter(NewRegistActivity newRegistActivity) {
        this.newRegistActivity = newRegistActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public NewLoginPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * Does nothing, so there is no setup step: callers invoke the request methods directly after
     * construction.
     */
    @Override
    public void start() {

    }

    /**
     * Sends contmap through getDatas, where the other methods use getData, and notifies no view on
     * either outcome; the response and any error only reach the log.
     */
    public void estAdd(Map<String, Object> contmap) {
        rxJavaDataImp.getDatas("http://student.api.edu-portal.example/newclass/est_add", contmap, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                String str = null;
                try {
                    // string() reads the whole body in one go and may throw IOException; that is
                    // printed and swallowed, so no caller hears about it.
                    str = value.string();
                    Log.e("tag", "onNext:连续听课天数 " + str);
                    RegistBean bean = new Gson().fromJson(str, RegistBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //获取用户详细信息
    public void stuInfo(Map<String, Object> headers, Map<String, Object> params) {
        // Sends headers and params together; success and failure go to whichever of the main
        // activity, course fragment or live fragment built this presenter, checked in that order.
        rxJavaDataImp.getData("http://student.api.edu-portal.example/person/stu_info", headers, params, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    String str = value.string();
                    // An empty body fires neither onScuess nor onFaile, so the bound view gets no
                    // answer at all.
                    if (!TextUtils.isEmpty(str)) {
                        // fastjson parses the body before Gson runs, so malformed JSON fails here
                        // with an unchecked exception that the IOException catch below does not
                        // take.
                        JSONObject jsonObject = JSONObject.parseObject(str);
                        NewLoginBean loginBean = new Gson().fromJson(str, NewLoginBean.class);
                        if (mainActivity != null) {
                            mainActivity.onScuess(loginBean);
                        } else if (newCourseFragment != null) {
                            newCourseFragment.onScuess(loginBean);
                        } else if (newLiveFragment != null) {
                            newLiveFragment.onScuess(loginBean);
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // If getMessage() returns null, the log shows "null" before the marker and the
                // view's onFaile receives null.
                Log.i("error", e.getMessage() + "==========");
                if (mainActivity != null) {
                    mainActivity.onFaile(e.getMessage());
                } else if (newCourseFragment != null) {
                    newCourseFragment.onFaile(e.getMessage());
                } else if (newLiveFragment != null) {
                    newLiveFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //登录接口
    public void starts(Map<String, Object> getparams) {
        // Used by the registration, login and forgot-password screens. The success chain checks
        // registration first while the failure chain checks login first; since only one field is
        // set, the order never changes who is called.
        rxJavaDataImp.getData("http://student.api.edu-portal.example/loginnew/login", getparams, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    String str = value.string();
                    if (!TextUtils.isEmpty(str)) {
                        JSONObject jsonObject = JSONObject.parseObject(str);
                        // The body must hold an integer err field. If it is missing, get returns
                        // null and unboxing in the cast throws NullPointerException; if it holds a
                        // non-Integer value such as a Long, the cast throws ClassCastException.
                        // Either way no view is notified.
                        int err = (int) jsonObject.get("err");
                        String msg = (String) jsonObject.get("msg");
                        NewLoginBean loginBean = new Gson().fromJson(str, NewLoginBean.class);
                        // Example: a presenter built with NewRegistActivity sends a successful
                        // login to newRegistActivity.onScuess. On a network error, mLoginActivity
                        // is null, so the failure chain falls through to
                        // newRegistActivity.onFaile.
                        if (newRegistActivity != null) {
                            newRegistActivity.onScuess(loginBean);
                        } else if (mLoginActivity != null) {
                            mLoginActivity.onScuess(loginBean);
                        } else if (newPwsForgetActivity != null) {
                            newPwsForgetActivity.onScuess(loginBean);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (mLoginActivity != null) {
                    mLoginActivity.onFaile(e.getMessage());
                } else if (newRegistActivity != null) {
                    newRegistActivity.onFaile(e.getMessage());
                } else if (newPwsForgetActivity != null) {
                    newPwsForgetActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //获取课程方向
    public void intest() {
        // Takes no parameters and uses the URL-only getData overload; the NewInterestBean result
        // goes to the interest-selection screen or else the all-projects screen.
        rxJavaDataImp.getData("http://student.api.edu-portal.example/loginnew/p_list", new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    String str = value.string();
                    Log.e("tag", "onNext: " + str);
                    if (!TextUtils.isEmpty(str)) {
                        NewInterestBean interestedBean = new Gson().fromJson(str, NewInterestBean.class);
                        if (newInterestedActivity != null) {
                            newInterestedActivity.onScuess(interestedBean);
                        } else if (newAllProjectActivity != null) {
                            newAllProjectActivity.onScuess(interestedBean);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                // The failure chain also covers the registration and forgot-password screens. This
                // method sends them no success, so a presenter built for either would only ever
                // see failures here.
                if (newInterestedActivity != null) {
                    newInterestedActivity.onFaile(e.getMessage());
                } else if (newRegistActivity != null) {
                    newRegistActivity.onFaile(e.getMessage());
                } else if (newPwsForgetActivity != null) {
                    newPwsForgetActivity.onFaile(e.getMessage());
                } else if (newAllProjectActivity != null) {
                    newAllProjectActivity.onFaile(e.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void up_like_pid(Map<String, Object> headers, Map<String, Object> params) {
        // Sends headers and params and returns a RegistBean to the interest screen or, failing
        // that, to the course detail adapter.
        rxJavaDataImp.getData("http://student.api.edu-portal.example/person/up_like_pid", headers, params, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    String str = value.string();
                    Log.e("tag", "onNext: " + str);
                    if (!TextUtils.isEmpty(str)) {
                        RegistBean registBean = new Gson().fromJson(str, RegistBean.class);
                        if (newInterestedActivity != null) {
                            newInterestedActivity.onScuess(registBean);
                        } else if (newAllDetailAdapter != null) {
                            newAllDetailAdapter.onScuess(registBean);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                // As in intest, the registration and forgot-password screens appear only in the
                // failure chain.
                if (newInterestedActivity != null) {
                    newInterestedActivity.onFaile(e.getMessage());
                } else if (newRegistActivity != null) {
                    newRegistActivity.onFaile(e.getMessage());
                } else if (newPwsForgetActivity != null) {
                    newPwsForgetActivity.onFaile(e.getMessage());
                } else if (newAllDetailAdapter != null) {
                    newAllDetailAdapter.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //忘记密码
    public void forgetPws(Map<String, Object> params) {
        // Shared by the registration, forgot-password and update-password screens, each of which
        // receives the parsed RegistBean.
        rxJavaDataImp.getData("http://student.api.edu-portal.example/loginnew/forget_pass", params, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    String str = value.string();
                    if (!TextUtils.isEmpty(str)) {
                        RegistBean forgetBean = new Gson().fromJson(str, RegistBean.class);
                        if (newRegistActivity != null) {
                            newRegistActivity.onScuess(forgetBean);
                        } else if (newPwsForgetActivity != null) {
                            newPwsForgetActivity.onScuess(forgetBean);
                        }
                        // This check is a separate if rather than part of the chain above. Only
                        // one view is ever bound, so at most one screen still receives the bean.
                        if (newUpdatePwsActivity != null) {
                            newUpdatePwsActivity.onScuess(forgetBean);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                // The update-password screen sits last in this chain. It is reached only when the
                // other two fields are null, which always holds for a presenter built with
                // NewUpdatePwsActivity.
                if (newRegistActivity != null) {
                    newRegistActivity.onFaile(e.getMessage());
                } else if (newPwsForgetActivity != null) {
                    newPwsForgetActivity.onFaile(e.getMessage());
                } else if (newUpdatePwsActivity != null) {
                    newUpdatePwsActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //获取验证码
    public void getVerf(Map<String, Object> contmap) {
        // Success reaches the registration screen; failures go to the forgot-password screen first
        // and then to the registration screen.
        rxJavaDataImp.getData("http://student.api.edu-portal.example/login/sms", contmap, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    String str = value.string();
                    if (!TextUtils.isEmpty(str)) {
                        // The body is mapped onto RegistBean, the same type the password and
                        // interest requests return.
                        RegistBean forgetBean = new Gson().fromJson(str, RegistBean.class);
                        if (newRegistActivity != null) {
                            newRegistActivity.onScuess(forgetBean);
                        } else if (newPwsForgetActivity != null) {

                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (newPwsForgetActivity != null) {
                    newPwsForgetActivity.onFaile(e.getMessage());
                } else if (newRegistActivity != null) {
                    newRegistActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //判断手机号是否被注册
    public void isRegist(Map<String, Object> getparams) {
        // Sends getparams and maps the reply onto HasRegistBean for the registration,
        // forgot-password or login screen, checked in that order.
        rxJavaDataImp.getData("http://student.api.edu-portal.example/loginnew/ck_phone", getparams, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    String str = value.string();
                    Log.e("tag", "onNext: " + str);
                    if (!TextUtils.isEmpty(str)) {
                        HasRegistBean hasRegist = new Gson().fromJson(str, HasRegistBean.class);
                        if (newRegistActivity != null) {
                            newRegistActivity.onScuess(hasRegist);
                        } else if (newPwsForgetActivity != null) {
                            newPwsForgetActivity.onScuess(hasRegist);
                        }else if (mLoginActivity != null) {
                            mLoginActivity.onScuess(hasRegist);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                // Failures reach only the forgot-password and registration screens. A presenter
                // built with NewLoginActivity logs the error, but its view gets no onFaile.
                if (newPwsForgetActivity != null) {
                    newPwsForgetActivity.onFaile(e.getMessage());
                } else if (newRegistActivity != null) {
                    newRegistActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
