/*
 * Issues the live-class requests for one screen or list adapter and hands the parsed JSON, or the
 * error message, back to that caller. Each request goes through RxJavaDataImp at a fixed endpoint,
 * with an anonymous Observer. On the main thread that Observer parses the body with Gson into a
 * bean and calls the caller's onScuess or onFaile. Every subscription joins one lazily created
 * CompositeDisposable, which stop() clears. Each request method checks only some of the caller
 * fields, in a fixed order, so a presenter built for a caller that a method does not check still
 * sends the request but delivers its result nowhere.
 */
package io.dcloud.haichuang.presenter.LivePresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.haichuang.adapter.LiveListAdapter;
import io.dcloud.haichuang.adapter.NewLiveStreaming.NewLiveOpenTwoAdapter;
import io.dcloud.haichuang.adapter.NewLiveStreaming.NewLiveTwoAdapter;
import io.dcloud.haichuang.adapter.newcourse.NewLiveStreamAdapter;
import io.dcloud.haichuang.bean.LiveListBean;
import io.dcloud.haichuang.bean.MyPersonalBean;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.fragment.DirectFragment;
import io.dcloud.haichuang.model.RxJavaDataImp;
import io.dcloud.haichuang.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class LiveDirePresenter implements Contract.BasePresenter {

    /**
     * Only the field matching the constructor used is non-null; the others stay null for the
     * presenter's life.
     */
    private LiveListAdapter liveListAdapter;
    private DirectFragment directFragment;
    private RxJavaDataImp rxJavaDataImp;
    /**
     * Created in the first onSubscribe and set back to null by stop(), so it is null until a
     * request is made.
     */
    private CompositeDisposable mCompositeDisposable;
    private NewLiveTwoAdapter newLiveTwoAdapter;
    private NewLiveStreamAdapter newLiveStreamAdapter;
    private NewLiveOpenTwoAdapter newLiveOpenTwoAdapter;


    /**
     * Every constructor stores one callback target and a fresh RxJavaDataImp; no constructor sets
     * more than one target.
     */
    public LiveDirePresenter(NewLiveOpenTwoAdapter newLiveOpenTwoAdapter) {
        this.newLiveOpenTwoAdapter = newLiveOpenTwoAdapter;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public LiveDirePresenter(DirectFragment directFragment) {
        this.directFragment = directFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public LiveDirePresenter(NewLiveStreamAdapter newLiveStreamAdapter) {
        this.newLiveStreamAdapter = newLiveStreamAdapter;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public LiveDirePresenter(LiveListAdapter liveListAdapter) {
        this.liveListAdapter = liveListAdapter;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public LiveDirePresenter(NewLiveTwoAdapter newLiveTwoAdapter) {
        this.newLiveTwoAdapter = newLiveTwoAdapter;
        rxJavaDataImp = new RxJavaDataImp();
    }

    @Override
    public void start() {


    }

    /**
     * Cancels every pending request so no callback reaches a caller that is gone. Requests made
     * later still work, because onSubscribe rebuilds the container.
     */
    public void stop() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            // clear() leaves the container reusable, but nulling it makes the next onSubscribe
            // allocate a fresh one.
            mCompositeDisposable = null;
        }
    }


    /**
     * The arguments are swapped on the way down: strings decides the branch. With empty strings
     * and map {k=v}, the call becomes getDatas(url, {k=v}).
     */
    public void update(Map<String,Object> strings,Map<String,Object> map) {
        rxJavaDataImp.getData("http://dept.api.school.example/live/atset", map,strings, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The lazy creation makes the second test always pass here, so the disposable is
                // always added.
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // string() reads and consumes the body, so it can be read only once. An
                    // IOException is printed and no callback fires.
                    String result = responseBody.string();
                    RegistBean json = new Gson().fromJson(result, RegistBean.class);
                    // Only liveListAdapter is notified, so a presenter built with any other target
                    // parses the result and drops it.
                    if (liveListAdapter != null) {
                        liveListAdapter.onScuess(json);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // getMessage() may be null; it is logged and passed on as is.
                Log.i("errors", e.getMessage() + "==========");
                if (liveListAdapter != null) {
                    liveListAdapter.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * mStringStringMap decides the branch in postData. With it empty, map alone is posted; with
     * both empty, only the URL is sent.
     */
    public void LiveList(Map<String, Object> map,Map<String,Object> mStringStringMap) {
        rxJavaDataImp.postData("http://student.api.school.example/class/live", mStringStringMap,map, new Observer<ResponseBody>() {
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
                    String result = responseBody.string();
                    // A body containing this fixed notice text is neither parsed nor reported, so
                    // the caller gets neither onScuess nor onFaile.
                    if (!result.contains("直播暂时值支持高端班型")) {
                        LiveListBean json = new Gson().fromJson(result, LiveListBean.class);
                        // Only directFragment or liveListAdapter is notified, with directFragment
                        // checked first.
                        if (directFragment != null) {
                            directFragment.onScuess(json);
                        } else if (liveListAdapter != null) {
                            liveListAdapter.onScuess(json);
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("errors", e.getMessage() + "==========");
                if (directFragment != null) {
                    directFragment.onFaile(e.getMessage());
                } else if (liveListAdapter != null) {
                    liveListAdapter.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }


    /**
     * Goes through the two-argument postDatas, which calls the service's map-first postData. An
     * empty map sends the URL only.
     */
    public void postCode(Map<String, Object> map) {
        rxJavaDataImp.postDatas("http://student.api.school.example/blem/u_list", map, new Observer<ResponseBody>() {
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
                    String result = responseBody.string();
                    MyPersonalBean json = new Gson().fromJson(result, MyPersonalBean.class);
                    // The priority order is directFragment, then newLiveTwoAdapter, then
                    // newLiveOpenTwoAdapter; with one target set, this just finds that target.
                    if (directFragment != null) {
                        directFragment.onScuess(json);
                    } else if (newLiveTwoAdapter != null) {
                        newLiveTwoAdapter.onScuess(json);
                    } else if (newLiveOpenTwoAdapter != null) {
                        newLiveOpenTwoAdapter.onScuess(json);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (directFragment != null) {
                    directFragment.onFaile(e.getMessage());
                } else if (newLiveTwoAdapter != null) {
                    newLiveTwoAdapter.onFaile(e.getMessage());
                } else if (newLiveOpenTwoAdapter != null) {
                    newLiveOpenTwoAdapter.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }


    /**
     * map1 decides the branch: if it is empty, only map is sent, through getDatas.
     */
    public void closeLive(Map<String, Object> map,Map<String,Object> map1) {
        rxJavaDataImp.getData("http://student.api.school.example/newclass/live_close",map,map1, new Observer<ResponseBody>() {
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
                    String result = responseBody.string();
                    RegistBean json = new Gson().fromJson(result, RegistBean.class);
                    // NewLiveStreamAdapter and NewLiveOpenTwoAdapter callers are not checked here,
                    // so they receive nothing from this request.
                    if (directFragment != null) {
                        directFragment.onScuess(json);
                    } else if (newLiveTwoAdapter != null) {
                        newLiveTwoAdapter.onScuess(json);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (directFragment != null) {
                    directFragment.onFaile(e.getMessage());
                } else if (newLiveTwoAdapter != null) {
                    newLiveTwoAdapter.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }



    /**
     * Same branching as closeLive, with map1 deciding whether both maps are sent.
     */
    public void to_Order(Map<String, Object> map,Map<String, Object> map1) {
        rxJavaDataImp.getData("http://student.api.school.example/newclass/to_order", map,map1, new Observer<ResponseBody>() {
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
                    String result = responseBody.string();
                    RegistBean json = new Gson().fromJson(result, RegistBean.class);
                    // Four of the five targets are checked, so only a LiveListAdapter-built
                    // presenter misses this result.
                    if (directFragment != null) {
                        directFragment.onScuess(json);
                    } else if (newLiveTwoAdapter != null) {
                        newLiveTwoAdapter.onScuess(json);
                    } else if (newLiveStreamAdapter != null) {
                        newLiveStreamAdapter.onScuess(json);
                    } else if (newLiveOpenTwoAdapter != null) {
                        newLiveOpenTwoAdapter.onScuess(json);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                // Errors go to the same target, in the same order, that onNext would use.
                if (directFragment != null) {
                    directFragment.onFaile(e.getMessage());
                } else if (newLiveTwoAdapter != null) {
                    newLiveTwoAdapter.onFaile(e.getMessage());
                } else if (newLiveStreamAdapter != null) {
                    newLiveStreamAdapter.onFaile(e.getMessage());
                } else if (newLiveOpenTwoAdapter != null) {
                    newLiveOpenTwoAdapter.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
