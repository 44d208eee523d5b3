/*
 * Presenter for the question screens. Each public method sends one HTTP request through
 * RxJavaDataImp, turns the response body text into a bean with Gson, and hands it to a view
 * reference through onScuess, or passes the error message to onFaile. The constructor chosen sets
 * exactly one view field, so the null-check chains in every callback decide which screen hears
 * back. Most requests register their subscription in a CompositeDisposable created on demand, and
 * stop() clears it so those requests stop calling back into a view that is going away.
 */
package io.dcloud.haichuang.presenter.MyPresenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import io.dcloud.haichuang.bean.MyPersonalBean;
import io.dcloud.haichuang.bean.ProjectBean;
import io.dcloud.haichuang.bean.QuestListBean;
import io.dcloud.haichuang.bean.RedStatusBean;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.bean.UploadFileBean;
import io.dcloud.haichuang.fragment.MainFragment;
import io.dcloud.haichuang.fragment.MyZoneFragment;
import io.dcloud.haichuang.fragment.newmy.NewMineFragment;
import io.dcloud.haichuang.fragment.question.NewAskQuesFragment;
import io.dcloud.haichuang.fragment.question.NewQuesListFragment;
import io.dcloud.haichuang.fragment.question.QuestionFragment;
import io.dcloud.haichuang.model.RxJavaDataImp;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.view.FloorView;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

//我的提问
public class NewAskQuestionPresenter implements Contract.BasePresenter {
    /**
     * Only the view passed to the constructor is non-null. The other view fields stay null for the
     * presenter's whole life, and every callback below routes by testing them.
     */
    private NewQuesListFragment newQuesListFragment;
    private HashMap<String,Object> blist;
    private NewAskQuesFragment newAskQuesFragment;
    private MyZoneFragment myZoneFragment;
    private QuestionFragment questionFragment;
    private NewMineFragment newMineFragment;
    private FloorView floorView;
    private int count=15;
    /**
     * Created by the first onSubscribe rather than in a constructor, and set back to null by
     * stop(). The next request after stop() therefore builds a fresh container.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Each presenter owns its own RxJavaDataImp, built in whichever constructor ran, so every
     * request method can use it without a null check.
     */
    private RxJavaDataImp rxJavaDataImp;
    private MainFragment mainFragment;

    /**
     * Every constructor follows this pattern: store one view and create the data source. For
     * example, a presenter built here receives getRed results through mainFragment and nothing
     * from start, postCode or the upload and submit methods.
     */
    public NewAskQuestionPresenter(MainFragment mainFragment){
        this.mainFragment=mainFragment;
        rxJavaDataImp=new RxJavaDataImp();
    }

    public NewAskQuestionPresenter(MyZoneFragment myZoneFragment){
        this.myZoneFragment=myZoneFragment;
        rxJavaDataImp=new RxJavaDataImp();
    }
    public NewAskQuestionPresenter(NewMineFragment newMineFragment){
        this.newMineFragment=newMineFragment;
        rxJavaDataImp=new RxJavaDataImp();
    }
    public NewAskQuestionPresenter(NewAskQuesFragment newAskQuesFragment) {
        this.newAskQuesFragment = newAskQuesFragment;
        rxJavaDataImp=new RxJavaDataImp();
    }
    public NewAskQuestionPresenter(NewQuesListFragment newQuesListFragment) {
        this.newQuesListFragment=newQuesListFragment;
        rxJavaDataImp=new RxJavaDataImp();
    }


    public NewAskQuestionPresenter(FloorView floorView) {
        this.floorView=floorView;
        rxJavaDataImp=new RxJavaDataImp();
    }

    /**
     * Fetches the project list with no parameters. Only newAskQuesFragment receives the
     * ProjectBean or the error, so on a presenter built for any other view the response is read
     * and then dropped.
     */
    @Override
    public void start() {

        String baseurl="http://student.api.school.example/login/p_list";
        rxJavaDataImp.getData(baseurl, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Creates the container if needed and registers this request's Disposable so that
                // stop() can cancel it. Registration is skipped only when the container has
                // already been disposed.
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null &&
                        !mCompositeDisposable.isDisposed()) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // string() reads the whole body into memory and can be consumed only once. A
                    // read failure raises IOException, which is caught below.
                    String data = responseBody.string();
                    ProjectBean zxZxBean = new Gson().fromJson(data, ProjectBean.class);
                    if(newAskQuesFragment!=null){
                        newAskQuesFragment.onScuess(zxZxBean);
                    }



                } catch (IOException e) {
                    // A body read failure is only printed. onFaile is not called, so the view
                    // receives neither callback for this request.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // getMessage() may return null, in which case the log shows null before the
                // marker; the same null is then passed on to onFaile.
                Log.i("error",e.getMessage()+"==========");

                if(newAskQuesFragment!=null){
                    newAskQuesFragment.onFaile(e.getMessage());
                }




            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * clear() disposes every registered request but leaves the container usable. The field is
     * still set to null, so the next onSubscribe creates a new one. Requests whose onSubscribe is
     * empty are never in the container and keep running after this call.
     */
    public void stop() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }



    /**
     * Requests status flags using the given query map. A RedStatusBean goes to the first non-null
     * view, checked in this order: myZone, newAskQues, main, newMine.
     */
    public void getRed(Map<String, Object> map) {
        String baseurl="http://student.api.school.example/blem/qstatus";
        rxJavaDataImp.getDatas(baseurl,map, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null &&
                        !mCompositeDisposable.isDisposed()) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String data = responseBody.string();
                    Log.e("tag", "onNext:red "+data );
                    // An empty or null body skips parsing and produces no callback at all.
                    if(!TextUtils.isEmpty(data)){
                        JSONObject parse = JSONObject.parseObject(data.trim());
                        // The text is parsed once with fastjson only to check the data key. When
                        // that key is missing or JSON null, the method returns without telling the
                        // view, so a reply with no data field leaves the screen unchanged.
                        if(parse.get("data")==null){
                            return;
                        }
                        // Gson then parses the same text a second time into the typed bean that
                        // the views consume.
                        RedStatusBean zxZxBean = new Gson().fromJson(data, RedStatusBean.class);

                        if(myZoneFragment!=null){
                            myZoneFragment.onScuess(zxZxBean);
                        }else if(newAskQuesFragment!=null){
                            newAskQuesFragment.onScuess(zxZxBean);
                        }else if(mainFragment!=null){
                            mainFragment.onScuess(zxZxBean);
                        }else if(newMineFragment!=null){
                            newMineFragment.onScuess(zxZxBean);
                        }

                    }


                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error",e.getMessage()+"==========");
                // Errors follow the same view order as success, so the view that would have
                // received the bean is the one told about the failure.
                if(myZoneFragment!=null){
                    myZoneFragment.onFaile(e.getMessage());
                }else if(newAskQuesFragment!=null){
                    newAskQuesFragment.onFaile(e.getMessage());
                }else if(mainFragment!=null){

                    mainFragment.onFaile(e.getMessage());

                }else if(newMineFragment!=null){
                    newMineFragment.onFaile(e.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Posts the map and delivers a MyPersonalBean to the list fragment or the mine fragment.
     */
    public void postCode(Map<String, Object> map) {
        String baseurl="http://student.api.school.example/blem/u_list";
        rxJavaDataImp.postDatas(baseurl, map, new Observer<ResponseBody>() {
            // The Disposable is not registered here, so stop() does not cancel this request and
            // its callbacks can still reach the view afterwards.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String data = responseBody.string();
                    MyPersonalBean zxZxBean = new Gson().fromJson(data, MyPersonalBean.class);


                    // These two checks are independent rather than else-if, so every non-null view
                    // among them is notified. Because one view is set per presenter, that is at
                    // most one call.
                    if(newQuesListFragment!=null){
                        newQuesListFragment.onScuess(zxZxBean);
                    }
                    if(newMineFragment!=null){
                        newMineFragment.onScuess(zxZxBean);
                    }




                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error",e.getMessage()+"==========");
                if(newQuesListFragment!=null){
                    newQuesListFragment.onFaile(e.getMessage());
                }
                if(newMineFragment!=null){
                    newMineFragment.onFaile(e.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Loads the question list, passing both maps straight to the three-argument getData of
     * RxJavaDataImp.
     */
    public void getquesList(Map<String, Object> map,  Map<String, Object> map1) {
        String baseurl="http://student.api.school.example/blem/qlist";
        rxJavaDataImp.getData(baseurl, map,map1,new Observer<ResponseBody>() {

            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null &&
                        !mCompositeDisposable.isDisposed()) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String data = responseBody.string();
                    QuestListBean zxZxBean = new Gson().fromJson(data, QuestListBean.class);

                    // Success reaches only newQuesListFragment, and only when myZoneFragment is
                    // null. A presenter built for MyZoneFragment receives errors from this request
                    // but never the list.
                    if(myZoneFragment!=null){

                    }else if(newQuesListFragment!=null){
                        newQuesListFragment.onScuess(zxZxBean);
                    }


                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error",e.getMessage()+"==========");
                if(myZoneFragment!=null){
                    myZoneFragment.onFaile(e.getMessage());
                }else if(newQuesListFragment!=null){
                    newQuesListFragment.onFaile(e.getMessage());
                }




            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Submits a question by POST with both maps through postDatanns. The RegistBean result and any
     * error go only to newAskQuesFragment.
     */
    public void submitquesList(Map<String, Object> stringObjectMap,  HashMap<String, Object> map1) {
        String baseurl="http://student.api.school.example/blem/qsubmit";
        rxJavaDataImp.postDatanns(baseurl, stringObjectMap,map1,new Observer<ResponseBody>() {

            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null &&
                        !mCompositeDisposable.isDisposed()) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String data = responseBody.string();
                    RegistBean zxZxBean = new Gson().fromJson(data, RegistBean.class);
                    if(newAskQuesFragment!=null){
                        newAskQuesFragment.onScuess(zxZxBean);
                    }


                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error",e.getMessage()+"==========");
                if(newAskQuesFragment!=null){
                    newAskQuesFragment.onFaile(e.getMessage());
                }


            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Uploads a single multipart part. The UploadFileBean goes to myZoneFragment, or to
     * newAskQuesFragment when the zone fragment is null.
     */
    public void UploadFile(MultipartBody.Part partToken) {


        // The literal first argument is passed to uploadFile unchanged. No URL is built in this
        // method, unlike the others.
        rxJavaDataImp.uploadFile("1",partToken,  new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null &&
                        !mCompositeDisposable.isDisposed()) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String data = responseBody.string();
                    Log.e("tag", "onNext: "+data );
                    UploadFileBean zxZxBean = new Gson().fromJson(data, UploadFileBean.class);

                    if(myZoneFragment!=null){
                        myZoneFragment.onScuess(zxZxBean);
                    }else if(newAskQuesFragment!=null){
                        newAskQuesFragment.onScuess(zxZxBean);
                    }




                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error",e.getMessage()+"==========");
                if(myZoneFragment!=null){
                    myZoneFragment.onFaile(e.getMessage());
                }else if(newAskQuesFragment!=null){
                    newAskQuesFragment.onFaile(e.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Has the same call shape and result type as submitquesList, but reports to floorView, the
     * only method that uses that field.
     */
    public void quest_again(Map<String, Object> stringObjectMap,  HashMap<String, Object> map1) {
        String baseurl="http://student.api.school.example/blem/qagain";
        rxJavaDataImp.postDatanns(baseurl, stringObjectMap,map1,new Observer<ResponseBody>() {

            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
                if (mCompositeDisposable != null &&
                        !mCompositeDisposable.isDisposed()) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String data = responseBody.string();
                    RegistBean zxZxBean = new Gson().fromJson(data, RegistBean.class);
                    // A presenter not built with a FloorView reads and parses the response and
                    // then drops it.
                    if(floorView!=null){
                        floorView.onScuess(zxZxBean);
                    }


                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error",e.getMessage()+"==========");
                if(floorView!=null){
                    floorView.onFaile(e.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }


}
