/*
 * Sends course-related requests through RxJavaDataImp and passes the parsed result back to
 * whichever screen or list adapter created the presenter. Each constructor stores one receiver and
 * creates its own RxJavaDataImp. Each request method has the same flow. It reads the response body
 * as text, checks it with fastjson, maps it with Gson into a bean for that endpoint, and calls
 * onScuess on the first non-null receiver in a fixed if/else chain. Transport errors go to that
 * receiver's onFaile. Receivers that a method's chain does not list get no callback from that
 * method.
 */
package io.dcloud.haichuang.presenter.NewCoursePresenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import io.dcloud.haichuang.activity.newcourse.NewCollectCourseListActivity;
import io.dcloud.haichuang.activity.newcourse.NewCopySowCatalogueActivity;
import io.dcloud.haichuang.activity.newmy.NewInformationListActivity;
import io.dcloud.haichuang.adapter.NewLiveStreaming.NewOpenBackTwoAdapter;
import io.dcloud.haichuang.adapter.NewLiveStreaming.NewPlaybackTimeTwoAdapter;
import io.dcloud.haichuang.adapter.newcourse.NewCourseCollQuesAdapter;
import io.dcloud.haichuang.adapter.newcourse.NewCourseHistoryTwoAdapter;
import io.dcloud.haichuang.bean.LiveVideoBean;
import io.dcloud.haichuang.bean.newcourse.NewCourseDurationBean;
import io.dcloud.haichuang.bean.newcourse.NewCourseProlistBean;
import io.dcloud.haichuang.bean.newcourse.NewCourseTabBean;
import io.dcloud.haichuang.bean.newlive.LiveCourseBean;
import io.dcloud.haichuang.bean.newlive.OpenBackBean;
import io.dcloud.haichuang.fragment.newcourse.NewCourseFragment;
import io.dcloud.haichuang.fragment.newcourse.NewLiveLessonFragment;
import io.dcloud.haichuang.model.RxJavaDataImp;
import io.dcloud.haichuang.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class NewCourseTabPresenter implements Contract.BasePresenter {

    /**
     * Every constructor creates its own instance, so no state is shared between presenters.
     * postData takes a URL, a field map and a value map. getDatas takes a URL and a value map.
     */
    private RxJavaDataImp rxJavaDataImp;
    /**
     * Receiver slots. Each constructor fills just one of them. Every callback below checks them in
     * a fixed order and stops at the first non-null one, so the order only matters if more than
     * one slot is filled.
     */
    private NewCopySowCatalogueActivity newCopySowCatalogueActivity;
    private NewInformationListActivity newInformationListActivity;
    private NewCollectCourseListActivity newCollectCourseListActivity;
    private NewCourseFragment newCourseFragment;
    private NewLiveLessonFragment newLiveLessonFragment;
    private NewCourseCollQuesAdapter newCourseCollQuesAdapter;
    private NewCourseHistoryTwoAdapter newCourseHistoryTwoAdapter;
    private NewPlaybackTimeTwoAdapter newPlaybackTimeTwoAdapter;
    private NewOpenBackTwoAdapter newOpenBackTwoAdapter;

    /**
     * Each constructor follows the same two steps: store the caller in its own slot, then create
     * the data helper. Presenters built this way receive results only from methods whose chains
     * list that caller's slot.
     */
    public NewCourseTabPresenter(NewCopySowCatalogueActivity newCopySowCatalogueActivity) {
        this.newCopySowCatalogueActivity = newCopySowCatalogueActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public NewCourseTabPresenter(NewCollectCourseListActivity newCollectCourseListActivity) {
        this.newCollectCourseListActivity = newCollectCourseListActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * Presenters built from a list adapter are reached by starts, startPlayBack and startsLive,
     * depending on each chain. They are not reached by startVideo, analyse or inprojList.
     */
    public NewCourseTabPresenter(NewPlaybackTimeTwoAdapter newPlaybackTimeTwoAdapter) {
        this.newPlaybackTimeTwoAdapter = newPlaybackTimeTwoAdapter;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public NewCourseTabPresenter(NewLiveLessonFragment newLiveLessonFragment) {
        this.newLiveLessonFragment = newLiveLessonFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public NewCourseTabPresenter(NewCourseCollQuesAdapter newCourseCollQuesAdapter) {
        this.newCourseCollQuesAdapter = newCourseCollQuesAdapter;
        rxJavaDataImp = new RxJavaDataImp();

    }

    public NewCourseTabPresenter(NewOpenBackTwoAdapter newOpenBackTwoAdapter) {
        this.newOpenBackTwoAdapter = newOpenBackTwoAdapter;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public NewCourseTabPresenter(NewCourseHistoryTwoAdapter newCourseHistoryTwoAdapter) {
        this.newCourseHistoryTwoAdapter = newCourseHistoryTwoAdapter;
        rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * Required by Contract.BasePresenter and intentionally empty. Requests start only when one of
     * the named methods below is called.
     */
    @Override
    public void start() {

    }

    /**
     * Loads course tab data from the new_class endpoint as a NewCourseTabBean. The request
     * parameters come entirely from the caller's two maps.
     */
    public void starts(Map<String, Object> fildMap, Map<String, Object> valueMap) {
        // Both maps are passed to postData unchanged. This presenter adds no defaults or tokens of
        // its own.
        rxJavaDataImp.postData("http://student.api.example/newclass/new_class", fildMap, valueMap, new Observer<ResponseBody>() {
            // The Disposable is not kept. Once started, a request cannot be cancelled through this
            // presenter.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                String response = null;
                try {
                    // OkHttp's ResponseBody.string() reads the whole body and closes it. It can be
                    // called only once per response.
                    response = value.string();
                    Log.e("tag", "onNext: starts" + response);

                    // TextUtils.isEmpty is true for both null and "". An empty body produces no
                    // callback at all, neither success nor failure.
                    if (!TextUtils.isEmpty(response)) {

                        // The parsed object is thrown away; this line only checks the text.
                        // fastjson throws a runtime JSONException on malformed text. The
                        // IOException catch below does not catch it, so such an error escapes the
                        // observer before Gson runs.
                        JSONObject.parseObject(response);
                        // Gson maps the same text into the typed bean. Fields missing from the
                        // JSON stay at their Java defaults, and a type mismatch throws
                        // JsonSyntaxException.
                        NewCourseTabBean newCourseTabBean = new Gson().fromJson(response, NewCourseTabBean.class);

                        // Since the result is passed as a NewCourseTabBean, every receiver in this
                        // chain must declare an onScuess overload that accepts that type. The same
                        // holds for each bean type in the other methods.
                        if (newCopySowCatalogueActivity != null) {
                            newCopySowCatalogueActivity.onScuess(newCourseTabBean);


                        } else if (newCourseFragment != null) {
                            newCourseFragment.onScuess(newCourseTabBean);

                        } else if (newLiveLessonFragment != null) {
                            newLiveLessonFragment.onScuess(newCourseTabBean);

                        } else if (newCourseCollQuesAdapter != null) {
                            newCourseCollQuesAdapter.onScuess(newCourseTabBean);

                        } else if (newPlaybackTimeTwoAdapter != null) {
                            newPlaybackTimeTwoAdapter.onScuess(newCourseTabBean);

                        } else if (newCollectCourseListActivity != null) {
                            newCollectCourseListActivity.onScuess(newCourseTabBean);

                        } else if (newCourseHistoryTwoAdapter != null) {
                            newCourseHistoryTwoAdapter.onScuess(newCourseTabBean);
                        }
                    }
                } catch (IOException e) {
                    // A failure while reading the body is only printed. The receiver's onFaile is
                    // not called, so the caller sees neither a result nor an error.
                    e.printStackTrace();


                }

            }

            @Override
            public void onError(Throwable e) {

                // Throwable.getMessage() can be null. In that case the log shows "null=========="
                // and onFaile receives null, so receivers should allow a null message.
                Log.i("error", e.getMessage() + "==========");
                if (newCopySowCatalogueActivity != null) {
                    newCopySowCatalogueActivity.onFaile(e.getMessage());

                } else if (newCourseFragment != null) {
                    newCourseFragment.onFaile(e.getMessage());

                } else if (newLiveLessonFragment != null) {
                    newLiveLessonFragment.onFaile(e.getMessage());

                } else if (newCourseCollQuesAdapter != null) {
                    newCourseCollQuesAdapter.onFaile(e.getMessage());

                } else if (newPlaybackTimeTwoAdapter != null) {
                    newPlaybackTimeTwoAdapter.onFaile(e.getMessage());

                } else if (newCollectCourseListActivity != null) {
                    newCollectCourseListActivity.onFaile(e.getMessage());

                } else if (newCourseHistoryTwoAdapter != null) {
                    newCourseHistoryTwoAdapter.onFaile(e.getMessage());
                }


            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Loads replay data from the review_s endpoint as an OpenBackBean. Its chain adds
     * newOpenBackTwoAdapter and checks the history adapter before the collect-list screen.
     */
    public void startPlayBack(Map<String, Object> fildMap, Map<String, Object> valueMap) {
        rxJavaDataImp.postData("http://student.api.example/newclass/review_s", fildMap, valueMap, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                String response = null;
                try {
                    response = value.string();
                    Log.e("tag", "onNext: live" + response);

                    if (!TextUtils.isEmpty(response)) {

                        JSONObject.parseObject(response);
                        // Each request parses into a fresh bean. Nothing is cached, so repeated
                        // calls each trigger a new network round trip and a new callback.
                        OpenBackBean openBackBean = new Gson().fromJson(response, OpenBackBean.class);

                        if (newCopySowCatalogueActivity != null) {
                            newCopySowCatalogueActivity.onScuess(openBackBean);


                        } else if (newCourseFragment != null) {
                            newCourseFragment.onScuess(openBackBean);

                        } else if (newLiveLessonFragment != null) {
                            newLiveLessonFragment.onScuess(openBackBean);

                        } else if (newCourseCollQuesAdapter != null) {
                            newCourseCollQuesAdapter.onScuess(openBackBean);

                        } else if (newPlaybackTimeTwoAdapter != null) {
                            newPlaybackTimeTwoAdapter.onScuess(openBackBean);

                        } else if (newOpenBackTwoAdapter != null) {
                            // This receiver appears only in the startPlayBack and startsLive
                            // chains. A presenter built from NewOpenBackTwoAdapter gets no
                            // callback from starts.
                            newOpenBackTwoAdapter.onScuess(openBackBean);

                        } else if (newCourseHistoryTwoAdapter != null) {
                            newCourseHistoryTwoAdapter.onScuess(openBackBean);

                        } else if (newCollectCourseListActivity != null) {
                            newCollectCourseListActivity.onScuess(openBackBean);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();


                }

            }

            @Override
            public void onError(Throwable e) {

                // Error routing mirrors the success chain above in the same order, so the same
                // receiver gets either onScuess or onFaile for a given request.
                Log.i("error", e.getMessage() + "==========");
                if (newCopySowCatalogueActivity != null) {
                    newCopySowCatalogueActivity.onFaile(e.getMessage());

                } else if (newCourseFragment != null) {
                    newCourseFragment.onFaile(e.getMessage());

                } else if (newLiveLessonFragment != null) {
                    newLiveLessonFragment.onFaile(e.getMessage());

                } else if (newCourseCollQuesAdapter != null) {
                    newCourseCollQuesAdapter.onFaile(e.getMessage());

                } else if (newPlaybackTimeTwoAdapter != null) {
                    newPlaybackTimeTwoAdapter.onFaile(e.getMessage());

                } else if (newOpenBackTwoAdapter != null) {
                    newOpenBackTwoAdapter.onFaile(e.getMessage());

                } else if (newCourseHistoryTwoAdapter != null) {
                    newCourseHistoryTwoAdapter.onFaile(e.getMessage());

                } else if (newCollectCourseListActivity != null) {
                    newCollectCourseListActivity.onFaile(e.getMessage());
                }

            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Uses the same new_class URL as starts but maps the response into a LiveCourseBean. The
     * caller's maps decide which data the server returns, and the caller must pick the method
     * whose bean matches that data.
     */
    public void startsLive(Map<String, Object> fildMap, Map<String, Object> valueMap) {
        rxJavaDataImp.postData("http://student.api.example/newclass/new_class", fildMap, valueMap, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                String response = null;
                try {
                    response = value.string();
                    Log.e("tag", "onNext: live" + response);

                    if (!TextUtils.isEmpty(response)) {

                        JSONObject.parseObject(response);
                        // If the server's JSON doesn't fit LiveCourseBean, Gson leaves fields
                        // unset, or throws if a JSON type conflicts with a field type.
                        LiveCourseBean liveCourseBean = new Gson().fromJson(response, LiveCourseBean.class);

                        // This chain lists the same eight slots as startPlayBack, in the same
                        // order, so either method reaches the same receiver.
                        if (newCopySowCatalogueActivity != null) {
                            newCopySowCatalogueActivity.onScuess(liveCourseBean);


                        } else if (newCourseFragment != null) {
                            newCourseFragment.onScuess(liveCourseBean);

                        } else if (newLiveLessonFragment != null) {
                            newLiveLessonFragment.onScuess(liveCourseBean);

                        } else if (newCourseCollQuesAdapter != null) {
                            newCourseCollQuesAdapter.onScuess(liveCourseBean);

                        } else if (newPlaybackTimeTwoAdapter != null) {
                            newPlaybackTimeTwoAdapter.onScuess(liveCourseBean);

                        } else if (newOpenBackTwoAdapter != null) {
                            newOpenBackTwoAdapter.onScuess(liveCourseBean);

                        } else if (newCourseHistoryTwoAdapter != null) {
                            newCourseHistoryTwoAdapter.onScuess(liveCourseBean);
                        } else if (newCollectCourseListActivity != null) {
                            newCollectCourseListActivity.onScuess(liveCourseBean);

                        }

                    }
                } catch (IOException e) {
                    e.printStackTrace();


                }

            }

            @Override
            public void onError(Throwable e) {

                Log.i("error", e.getMessage() + "==========");
                if (newCopySowCatalogueActivity != null) {
                    newCopySowCatalogueActivity.onFaile(e.getMessage());

                } else if (newCourseFragment != null) {
                    newCourseFragment.onFaile(e.getMessage());

                } else if (newLiveLessonFragment != null) {
                    newLiveLessonFragment.onFaile(e.getMessage());

                } else if (newCourseCollQuesAdapter != null) {
                    newCourseCollQuesAdapter.onFaile(e.getMessage());

                } else if (newPlaybackTimeTwoAdapter != null) {
                    newPlaybackTimeTwoAdapter.onFaile(e.getMessage());

                } else if (newOpenBackTwoAdapter != null) {
                    newOpenBackTwoAdapter.onFaile(e.getMessage());

                } else if (newCourseHistoryTwoAdapter != null) {
                    newCourseHistoryTwoAdapter.onFaile(e.getMessage());
                } else if (newCollectCourseListActivity != null) {
                    newCollectCourseListActivity.onFaile(e.getMessage());
                }

            }

            @Override
            public void onComplete() {
            }
        });
    }


    /**
     * Also posts to new_class, this time mapping the response into a LiveVideoBean.
     */
    public void startVideo(Map<String, Object> fildMap, Map<String, Object> valueMap) {
        rxJavaDataImp.postData("http://student.api.example/newclass/new_class", fildMap, valueMap, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                String response = null;
                try {
                    response = value.string();
                    Log.e("tag", "onNext: ssssssssss" + response);

                    if (!TextUtils.isEmpty(response)) {

                        JSONObject.parseObject(response);
                        LiveVideoBean liveVideoBean = new Gson().fromJson(response, LiveVideoBean.class);

                        // Only three slots are checked here. A presenter built from any adapter or
                        // from NewCollectCourseListActivity parses the response but calls nothing.
                        if (newCopySowCatalogueActivity != null) {
                            newCopySowCatalogueActivity.onScuess(liveVideoBean);


                        } else if (newCourseFragment != null) {
                            newCourseFragment.onScuess(liveVideoBean);

                        } else if (newLiveLessonFragment != null) {
                            newLiveLessonFragment.onScuess(liveVideoBean);

                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();


                }

            }

            @Override
            public void onError(Throwable e) {

                Log.i("error", e.getMessage() + "==========");
                // The failure path checks the same three slots, so the receivers outside that list
                // get no error callback from this method either.
                if (newCopySowCatalogueActivity != null) {
                    newCopySowCatalogueActivity.onFaile(e.getMessage());

                } else if (newCourseFragment != null) {
                    newCourseFragment.onFaile(e.getMessage());

                } else if (newLiveLessonFragment != null) {
                    newLiveLessonFragment.onFaile(e.getMessage());

                }

            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Loads duration or statistics data from the analyse endpoint through getDatas. Unlike the
     * post methods, it takes only a value map and no field map.
     */
    public void analyse(Map<String, Object> valueMap) {
        rxJavaDataImp.getDatas("http://student.api.example/newclass/analyse", valueMap, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                String response = null;
                try {
                    response = value.string();
                    Log.e("tag", "onNext: " + response);

                    if (!TextUtils.isEmpty(response)) {

                        JSONObject.parseObject(response);
                        // Mapped into NewCourseDurationBean. Receivers in this chain need an
                        // onScuess overload for that type.
                        NewCourseDurationBean newCourseDurationBean = new Gson().fromJson(response, NewCourseDurationBean.class);

                        // Only newInformationListActivity and newCourseFragment are checked here.
                        // A presenter built by any constructor above fills neither slot, so its
                        // result goes nowhere.
                        if (newInformationListActivity != null) {
                            newInformationListActivity.onScuess(newCourseDurationBean);


                        } else if (newCourseFragment != null) {
                            newCourseFragment.onScuess(newCourseDurationBean);

                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();


                }

            }

            @Override
            public void onError(Throwable e) {

                Log.i("error", e.getMessage() + "==========");
                // Same two slots and order as the success path.
                if (newInformationListActivity != null) {
                    newInformationListActivity.onFaile(e.getMessage());

                } else if (newCourseFragment != null) {
                    newCourseFragment.onFaile(e.getMessage());

                }

            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Loads a project or course list from the person/c_list endpoint through getDatas and maps it
     * into NewCourseProlistBean.
     */
    public void inprojList(Map<String, Object> valueMap) {
        rxJavaDataImp.getDatas("http://student.api.example/person/c_list", valueMap, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                String response = null;
                try {
                    // Unlike the other methods, this one does not log the response text.
                    response = value.string();

                    if (!TextUtils.isEmpty(response)) {

                        JSONObject.parseObject(response);
                        NewCourseProlistBean newCourseProlistBean = new Gson().fromJson(response, NewCourseProlistBean.class);

                        // newCourseFragment is the only receiver checked. The other slots are
                        // ignored for this request.
                        if (newCourseFragment != null) {
                            newCourseFragment.onScuess(newCourseProlistBean);


                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();


                }

            }

            @Override
            public void onError(Throwable e) {

                Log.i("error", e.getMessage() + "==========");
                // The failure path likewise reaches newCourseFragment alone. Errors from a
                // presenter without it are only logged.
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
