/*
 * Presenter that sends HTTP requests through RxJavaDataImp for several live-course screens, parses
 * each JSON reply with Gson, and passes the result to whichever fragment it was built with. Each
 * constructor stores exactly one fragment and leaves the other four fields null, so every callback
 * tests the fields in a fixed order and reaches the one that is set. Most requests add their
 * Disposable to a CompositeDisposable that is created lazily, and stop() clears it and drops it so
 * that a later request starts a fresh one. checkCard is the exception: it does not add its
 * subscription, so stop() leaves that request running. livePlayBackCourse also reads an "err" code
 * with fastjson before the full Gson parse.
 */
package io.dcloud.haichuang.presenter.NewPresenter;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.bean.newcourse.NewCourseProlistBean;
import io.dcloud.haichuang.bean.newlive.NewLiveStreamBean;
import io.dcloud.haichuang.bean.newlive.NewPlaybackCourseBean;
import io.dcloud.haichuang.fragment.newliveopen.NewLookBackFragment;
import io.dcloud.haichuang.fragment.newliveopen.NewOpenClassFragment;
import io.dcloud.haichuang.fragment.newlivestreaming.NewLiveFragment;
import io.dcloud.haichuang.fragment.newlivestreaming.NewPlaybackCourseFragment;
import io.dcloud.haichuang.fragment.newlivestreaming.NewPlaybackTimeFragment;
import io.dcloud.haichuang.model.RxJavaDataImp;
import io.dcloud.haichuang.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class NewLivePresenter implements Contract.BasePresenter {
    /**
     * Only one of the five fragment fields is non-null in an instance, set by whichever
     * constructor was used; the request callbacks rely on this to decide which screen gets a
     * result.
     */
    private NewLiveFragment newLiveFragment;
    private RxJavaDataImp rxJavaDataImp;
    /**
     * Null until the first registering onSubscribe creates it, and null again after stop(); it is
     * touched only from the onSubscribe callbacks and stop().
     */
    private CompositeDisposable mCompositeDisposable;

    private NewOpenClassFragment newOpenClassFragment;
    private NewPlaybackTimeFragment newPlaybackTimeFragment;
    private NewPlaybackCourseFragment newPlaybackCourseFragment;
    private NewLookBackFragment newLookBackFragment;

    /**
     * Every constructor binds one fragment and gives the presenter its own RxJavaDataImp; none of
     * them creates mCompositeDisposable.
     */
    public NewLivePresenter(NewLookBackFragment newLookBackFragment) {
        this.newLookBackFragment = newLookBackFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public NewLivePresenter(NewLiveFragment newLiveFragment) {
        this.newLiveFragment = newLiveFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public NewLivePresenter(NewOpenClassFragment newOpenClassFragment) {
        this.newOpenClassFragment = newOpenClassFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public NewLivePresenter(NewPlaybackTimeFragment newPlaybackTimeFragment) {
        this.newPlaybackTimeFragment = newPlaybackTimeFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public NewLivePresenter(NewPlaybackCourseFragment newPlaybackCourseFragment) {
        this.newPlaybackCourseFragment = newPlaybackCourseFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }


    /**
     * Does nothing; a request starts only when a caller invokes one of the request methods below.
     */
    @Override
    public void start() {

    }

    /**
     * clear() disposes every tracked request. The field is then nulled, so the next onSubscribe
     * builds a new container instead of adding to this one.
     */
    public void stop() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }


    public void checkCard(Map<String, Object> headers, Map<String, Object> querys) {
        // GET with headers to the check_card endpoint. The result goes only to newLiveFragment.
        // Errors are logged but forwarded to no fragment, and the Disposable is not tracked, so
        // stop() cannot cancel this call.
        rxJavaDataImp.getData("http://api.lessons.example/agreement/check_card", headers, querys, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    // string() reads the whole body; an IOException here is printed and no
                    // fragment callback happens for this response.
                    String string = value.string();
                    RegistBean registBean = new Gson().fromJson(string, RegistBean.class);
                    if (newLiveFragment != null) {
                        newLiveFragment.onScuess(registBean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // getMessage() may be null, in which case the log line reads "null==========".
                Log.i("error", e.getMessage() + "==========");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void update(Map<String, Object> headers, Map<String, Object> querys) {
        // POST with headers to the live_not endpoint. The reply is parsed as NewLiveStreamBean and
        // delivered only to newLiveFragment; a presenter built for another fragment gets no
        // callback, on success or on error.
        rxJavaDataImp.postData("http://api.lessons.example/newclass/live_not", headers, querys, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the Disposable lets stop() cancel this request when the screen goes
                // away; the same block is repeated in each tracked request below.
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    String string = value.string();
                    // Logs the raw body under tag "tag" before parsing it.
                    Log.e("tag", "onNext: 直播预告" + string);
                    NewLiveStreamBean mDatas = new Gson().fromJson(string, NewLiveStreamBean.class);
                    if (newLiveFragment != null) {
                        newLiveFragment.onScuess(mDatas);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("errors", e.getMessage() + "==========");
                if (newLiveFragment != null) {
                    newLiveFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    public void openclass(Map<String, Object> headers, Map<String, Object> querys) {
        // POST with headers to the open_class endpoint. It uses the same NewLiveStreamBean shape
        // as update, but also serves a presenter built for NewOpenClassFragment.
        rxJavaDataImp.postData("http://api.lessons.example/newclass/open_class", headers, querys, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    String string = value.string();
                    NewLiveStreamBean mDatas = new Gson().fromJson(string, NewLiveStreamBean.class);
                    if (newLiveFragment != null) {
                        // newLiveFragment is tested first, so the open-class fragment is reached
                        // only when that field is null, which holds when the NewOpenClassFragment
                        // constructor was used.
                        newLiveFragment.onScuess(mDatas);
                    } else if (newOpenClassFragment != null) {
                        newOpenClassFragment.onScuess(mDatas);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("errors", e.getMessage() + "==========");
                if (newLiveFragment != null) {
                    newLiveFragment.onFaile(e.getMessage());
                } else if (newOpenClassFragment != null) {
                    newOpenClassFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void openproject(Map<String, Object> querys) {
        // GET through getDatas, which takes no header map. The reply is parsed as
        // NewCourseProlistBean and offered to the live, open-class and look-back fragments in that
        // order.
        rxJavaDataImp.getDatas("http://api.lessons.example/person/c_list", querys, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ResponseBody value) {

                try {
                    String string = value.string();
                    // The whole body is mapped to NewCourseProlistBean whatever its content; no
                    // error code is checked before it is handed to the fragment.
                    NewCourseProlistBean newCourseBean = new Gson().fromJson(string, NewCourseProlistBean.class);
                    if (newLiveFragment != null) {
                        newLiveFragment.onScuess(newCourseBean);
                    } else if (newOpenClassFragment != null) {
                        newOpenClassFragment.onScuess(newCourseBean);
                    } else if (newLookBackFragment != null) {
                        newLookBackFragment.onScuess(newCourseBean);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("errors", e.getMessage() + "==========");

                if (newLiveFragment != null) {
                    newLiveFragment.onFaile(e.getMessage());
                } else if (newOpenClassFragment != null) {
                    newOpenClassFragment.onFaile(e.getMessage());
                } else if (newLookBackFragment != null) {
                    newLookBackFragment.onFaile(e.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void LivePlayBackTime(Map<String, Object> headers, Map<String, Object> querys) {
        // POST with headers to the playback endpoint. The reply is a NewLiveStreamBean and goes to
        // the live fragment or, failing that, the playback-time fragment.
        rxJavaDataImp.postData("http://api.lessons.example/newclass/playback", headers, querys, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    String string = value.string();

                    // Logs the raw playback list under tag "tag".
                    Log.e("tag", "onNext: 按时间" + string);
                    NewLiveStreamBean mDatas = new Gson().fromJson(string, NewLiveStreamBean.class);
                    if (newLiveFragment != null) {
                        newLiveFragment.onScuess(mDatas);
                    } else if (newPlaybackTimeFragment != null) {
                        newPlaybackTimeFragment.onScuess(mDatas);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("errors", e.getMessage() + "==========");

                if (newLiveFragment != null) {
                    newLiveFragment.onFaile(e.getMessage());
                } else if (newPlaybackTimeFragment != null) {
                    newPlaybackTimeFragment.onFaile(e.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void livePlayBackCourse(Map<String, Object> querys) {
        // POST through postDatas with no header map. Only a presenter built for
        // NewPlaybackCourseFragment receives anything from this request.
        rxJavaDataImp.postDatas("http://api.lessons.example/newclass/curr_back", querys, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    String string = value.string();
                    // The body is trimmed and parsed with fastjson just to read "err", and the
                    // cast needs that value to be a JSON integer. For example, {"err":1,...} takes
                    // the failure branch below, while {"err":0,...} goes on to the full parse.
                    int code = (int) JSONObject.parseObject(string.trim()).get("err");
                    // Only a code of exactly 1 counts as failure; any other integer, including
                    // negatives, is parsed and delivered as data.
                    if (code ==1){
                        if (newPlaybackCourseFragment!=null){
                            // A fixed message is passed instead of server text, and the body is
                            // not parsed any further.
                            newPlaybackCourseFragment.onFaile("加载失败");
                        }
                    }else {
                        Log.e("tag", "onNext:ssssssssss bbbbb"+"按课程"+string);
                        // Gson parses the same string a second time into the typed bean that the
                        // fragment uses.
                        NewPlaybackCourseBean mDatas = new Gson().fromJson(string, NewPlaybackCourseBean.class);
                        if (newPlaybackCourseFragment!=null){
                            newPlaybackCourseFragment.onScuess(mDatas);
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport or observable errors end up here, separate from the err==1 case above;
                // both report through onFaile.
                Log.i("errors", e.getMessage() + "==========");

                if (newPlaybackCourseFragment != null) {
                        newPlaybackCourseFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void LiveLookBack(Map<String, Object> headers, Map<String, Object> querys) {
        // POST with headers to the review endpoint. The reply is a NewLiveStreamBean dispatched to
        // the live, playback-time or look-back fragment, in that order.
        rxJavaDataImp.postData("http://api.lessons.example/newclass/review", headers, querys, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    String string = value.string();
                    NewLiveStreamBean mDatas = new Gson().fromJson(string, NewLiveStreamBean.class);
                    // This is the same order as LivePlayBackTime with the look-back fragment added
                    // last; because only one field is ever set, the order matters only for which
                    // field is tested first.
                    if (newLiveFragment != null) {
                        newLiveFragment.onScuess(mDatas);
                    } else if (newPlaybackTimeFragment != null) {
                        newPlaybackTimeFragment.onScuess(mDatas);
                    } else if (newLookBackFragment != null) {
                        newLookBackFragment.onScuess(mDatas);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("errors", e.getMessage() + "==========");
                // Error routing follows the same three-way order, so the bound fragment gets
                // onFaile with the error's message, which may be null.
                if (newLiveFragment != null) {
                    newLiveFragment.onFaile(e.getMessage());
                } else if (newPlaybackTimeFragment != null) {
                    newPlaybackTimeFragment.onFaile(e.getMessage());
                } else if (newLookBackFragment != null) {
                    newLookBackFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
