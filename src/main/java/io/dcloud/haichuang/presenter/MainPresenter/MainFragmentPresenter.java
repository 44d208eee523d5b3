/*
 * Presenter for the main screen. Each public method starts one request through RxJavaDataImp,
 * reads the whole response body as JSON, maps it with Gson into a bean and hands that bean to the
 * view's onScuess, or hands the error message to onFaile. Every subscription goes into one lazily
 * created CompositeDisposable, so stop() can cancel all pending requests at once. A request made
 * after stop() simply creates a new container. Which view receives results depends on the
 * constructor used: only one of mainFragment and mainActivity is ever set, and each callback
 * null-checks its target.
 */
package io.dcloud.haichuang.presenter.MainPresenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import io.dcloud.haichuang.MainActivity;
import io.dcloud.haichuang.bean.BannerListBean;
import io.dcloud.haichuang.bean.BuyClassBean;
import io.dcloud.haichuang.bean.RecommentBean;
import io.dcloud.haichuang.bean.UpdateBean;
import io.dcloud.haichuang.fragment.MainFragment;
import io.dcloud.haichuang.model.RxJavaDataImp;
import io.dcloud.haichuang.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class MainFragmentPresenter implements Contract.BasePresenter {

    private RxJavaDataImp rxJavaDataImp;
    private MainFragment mainFragment;
    /**
     * Tracks the Disposable of every request started here. It is null until the first onSubscribe
     * and again after stop(), so every onSubscribe must create it on demand.
     */
    private CompositeDisposable mCompositeDisposable;
    private int count = 15;
    private HashMap<String, Object> blist;
    private MainActivity mainActivity;

    /**
     * With this constructor, results and errors of all four requests reach the fragment.
     */
    public MainFragmentPresenter(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * With this constructor, only update() delivers to mainActivity. Results of the other three
     * requests have no receiver, and update() errors go only to mainFragment, so the activity
     * never gets onFaile.
     */
    public MainFragmentPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    @Override
    public void start() {

    }

    /**
     * clear() disposes every tracked request so its callbacks stop. Dropping the reference lets
     * the next request's onSubscribe start a fresh container, so the presenter stays usable after
     * stop().
     */
    public void stop() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }

    /**
     * Sends the caller's params for the class list and passes the reply, parsed as BuyClassBean,
     * to mainFragment.
     */
    public void buyClass(Map<String, Object> params) {
        rxJavaDataImp.getDatas("http://student.api.eduapp.example/class/c_list", params, new Observer<ResponseBody>() {

            @Override
            public void onSubscribe(Disposable d) {
                // Creating the container here, in onSubscribe, covers both the first request and
                // any request made after stop() has set the field to null.
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if ((mCompositeDisposable != null) && (!mCompositeDisposable.isDisposed())) {
                    mCompositeDisposable.add(d);
                }

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String s;
                try {
                    // string() consumes the body, so it is read once and the resulting text is
                    // reused for parsing.
                    s = responseBody.string();//这里输出请求的全部数据 数据类型为json
                    // An empty body is skipped quietly. Neither onScuess nor onFaile runs, so the
                    // view gets no callback for this request.
                    if (!TextUtils.isEmpty(s)) {
                        Gson gson = new Gson();
                        BuyClassBean bean = gson.fromJson(s, BuyClassBean.class);
                        if (mainFragment != null) {
                            mainFragment.onScuess(bean);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network and HTTP failures arrive here. The throwable's message is passed on
                // as-is and may be null.
                if (mainFragment != null) {
                    mainFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Asks for version information with no params. This is the only request here that can report
     * to mainActivity as well as mainFragment.
     */
    public void update() {
        rxJavaDataImp.getData("http://dept.api.eduapp.example/ver/android", new Observer<ResponseBody>() {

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
                    // The body is parsed twice: first with fastjson as a plain map, only to
                    // inspect the "info" field, and then with Gson into UpdateBean.
                    Map map = JSONObject.parseObject(s.trim());
                    Object info = map.get("info");
                    // A missing or null "info" means there is nothing to report, so the method
                    // returns without calling either view.
                    if (info == null) {
                        return;
                    }
                    // equals("") matches only a String value, so a body like {"info":""} stops
                    // here, while a value such as 0 or false goes on to parsing.
                    if (info.equals("")) {
                        return;
                    }
                    Log.e("tag", "onNext: " + s);
                    Gson gson = new Gson();
                    UpdateBean bean = gson.fromJson(s, UpdateBean.class);
                    // Both targets are tried, but at most one is non-null, depending on which
                    // constructor built the presenter.
                    if (mainFragment != null) {
                        mainFragment.onScuess(bean);
                    }
                    if (mainActivity != null) {
                        mainActivity.onScuess(bean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are logged, but only mainFragment is told. A presenter built for
                // MainActivity reports nothing to the view on failure.
                Log.e("tag", e.getMessage() + "更新==========");
                if (mainFragment != null) {
                    mainFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


/**
 * Posts the caller's params and headers for the recommended classes and passes a RecommentBean to
 * mainFragment. postData takes the header map before params, which is the reverse of this method's
 * own parameter order.
 */
public void recommentClass(Map<String, Object> params, Map<String, Object> header) {
    rxJavaDataImp.postData("http://student.api.eduapp.example/class/cp_ject",header,params, new Observer<ResponseBody>() {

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
                // There is no empty-body check here, unlike buyClass. Whatever Gson returns for
                // the text is handed on directly.
                RecommentBean bean = gson.fromJson(s, RecommentBean.class);
                if (mainFragment != null) {
                    mainFragment.onScuess(bean);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.i("error", e.getMessage() + "==========");
            if (mainFragment != null) {
                mainFragment.onFaile(e.getMessage());
            }
        }

        @Override
        public void onComplete() {

        }
    });
}


    /**
     * Follows the same flow as recommentClass, producing a BannerListBean. The header map again
     * goes before params in postData.
     */
    public void bannerlist(Map<String, Object> params, Map<String, Object> header) {
        rxJavaDataImp.postData("http://student.api.eduapp.example/blem/r_list",header,params, new Observer<ResponseBody>() {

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
                    BannerListBean bean = gson.fromJson(s, BannerListBean.class);
                    if (mainFragment != null) {
                        mainFragment.onScuess(bean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (mainFragment != null) {
                    mainFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
