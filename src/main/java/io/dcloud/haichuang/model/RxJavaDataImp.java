/*
 * Wraps each request to a shared Retrofit-style service from ApiServiceManager in the same RxJava
 * pipeline: check the URL, call one service method, run it on the io scheduler, and deliver the
 * raw ResponseBody to the caller's Observer on the Android main thread. The map-taking overloads
 * pick a service method by whether their maps hold entries. When a map is null or empty they fall
 * back to a simpler overload, so calls step down a chain that ends at the URL-only getData or
 * postData. Nothing is kept between calls; each call builds and subscribes a new request.
 */
package io.dcloud.haichuang.model;

import android.text.TextUtils;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class RxJavaDataImp {

    private HashMap<String,String> map;


    /**
     * Terminal GET of the fallback chain: sends only the URL through the service's getData(url).
     */
    public void getData(String url, Observer<ResponseBody> observer){
        // TextUtils.isEmpty is true for both null and "", so both throw here synchronously, before
        // any subscription; the observer then gets no onSubscribe or onError.
        if (TextUtils.isEmpty(url)){
            throw new IllegalArgumentException("url请求地址不能为空");
        }
        // subscribeOn(Schedulers.io()) runs the call off the main thread; observeOn(mainThread)
        // moves every observer callback onto the Android main thread, so callers may touch views
        // directly in onNext or onError.
        ApiServiceManager.getManagerInstance()
                .getApiService()
                .getData(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * With entries in map it calls the service's getData(url, map); otherwise it drops to
     * getData(url, observer).
     */
    public void getData(String url, Map<String,Object> map, Observer<ResponseBody> observer){
        if (TextUtils.isEmpty(url)){
            throw new IllegalArgumentException("url请求地址不能为空");
        }
        if (map != null && map.size() > 0){
            ApiServiceManager.getManagerInstance()
                    .getApiService()
                    .getData(url,map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }else if (map == null || map.size() == 0){
            // The else-if test is the exact opposite of the if, so exactly one request is always
            // made.
            getData(url,observer);
        }

    }

    /**
     * Same shape as getData(url, map), but calls the service's getDatas, which takes the map
     * before the URL. An empty or null map also falls back to the URL-only getData.
     */
    public void getDatas(String url,Map<String,Object> map, Observer<ResponseBody> observer){
        if (TextUtils.isEmpty(url)){
            throw new IllegalArgumentException("url请求地址不能为空");
        }
        if (map != null && map.size() > 0){
            ApiServiceManager.getManagerInstance()
                    .getApiService()
                    .getDatas(map,url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }else if (map == null || map.size() == 0){
            getData(url,observer);
        }

    }

    /**
     * The choice turns on strings, not map. For example, map {a=1} with empty strings goes to
     * getDatas(url, {a=1}), and empty map with empty strings ends at getData(url). A non-empty
     * strings passes map through unchecked.
     */
    public void getData(String url,Map<String,Object> map,Map<String,Object> strings, Observer<ResponseBody> observer){
        if (TextUtils.isEmpty(url)){
            throw new IllegalArgumentException("url请求地址不能为空");
        }
        if (strings != null && strings.size() > 0){
            ApiServiceManager.getManagerInstance()
                    .getApiService()
                    .getData(url,map,strings)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }else if (strings == null || strings.size() == 0){
            getDatas(url,map,observer);
        }

    }

    /**
     * The choice turns on map here. With map empty, strings becomes the only map for postData(url,
     * map), and with both empty the call ends at postData(url).
     */
    public void postData(String url, Map<String,Object> map,Map<String,Object> strings, Observer<ResponseBody> observer){
        if (TextUtils.isEmpty(url)){
            throw new IllegalArgumentException("url请求地址不能为空");
        }
        if (map != null && map.size() > 0){
            ApiServiceManager.getManagerInstance()
                    .getApiService()
                    .postData(map,url,strings)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }else {
            postData(url,strings,observer);
        }
    }

    /**
     * Same branching as the postData above, but it sends through the service's postbody, and
     * strings must be a HashMap.
     */
    public void postDatanns(String url, Map<String,Object> map, HashMap<String,Object> strings, Observer<ResponseBody> observer){
        if (TextUtils.isEmpty(url)){
            throw new IllegalArgumentException("url请求地址不能为空");
        }

        if (map != null && map.size() > 0){
            ApiServiceManager.getManagerInstance()
                    .getApiService()
                    .postbody(map,url,strings)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }else {
            postData(url,strings,observer);
        }

    }

    /**
     * Same branching again, sending through the service's postDatas(map, url, strings).
     */
    public void postDatas(String url, Map<String,Object> map, HashMap<String,Object> strings, Observer<ResponseBody> observer){
        if (TextUtils.isEmpty(url)){
            throw new IllegalArgumentException("url请求地址不能为空");
        }

        if (map != null && map.size() > 0){
            ApiServiceManager.getManagerInstance()
                    .getApiService()
                    .postDatas(map,url,strings)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }else {
            postData(url,strings,observer);
        }
    }

    /**
     * Posts map through the service's postData(url, map), or sends a bare postData(url) when map
     * is null or empty.
     */
    public void postData(String url, Map<String,Object> map, Observer<ResponseBody> observer){
        if (TextUtils.isEmpty(url)){
            throw new IllegalArgumentException("url请求地址不能为空");
        }
        if (map != null && map.size() > 0){
            ApiServiceManager.getManagerInstance()
                    .getApiService()
                    .postData(url,map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }else {
            postData(url,observer);
        }
    }

    /**
     * Unlike postData(url, map), this calls the service's map-first postData(map, url), which is a
     * different service overload. It has the same empty-map fallback.
     */
    public void postDatas(String url,  Map<String,Object> map, Observer<ResponseBody> observer){
        if (TextUtils.isEmpty(url)){
            throw new IllegalArgumentException("url请求地址不能为空");
        }
        if (map != null && map.size() > 0){
            ApiServiceManager.getManagerInstance()
                    .getApiService()
                    .postData(map,url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }else {
            postData(url,observer);
        }

    }

    /**
     * Terminal POST of the fallback chain, sending the URL alone.
     */
    public void postData(String url,Observer<ResponseBody> observer){
        if (TextUtils.isEmpty(url)){
            throw new IllegalArgumentException("url请求地址不能为空");
        }
        ApiServiceManager.getManagerInstance()
                .getApiService()
                .postData(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends a caller-built RequestBody as is; only the URL is checked.
     */
    public void postData(String url, RequestBody requestBody,Observer<ResponseBody> observer){
        if (TextUtils.isEmpty(url)){
            throw new IllegalArgumentException("url请求地址不能为空");
        }
        ApiServiceManager.getManagerInstance()
                .getApiService()
                .postData(url,requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Without map entries this drops to postData(url, requestBody), so the body is always sent.
     */
    public void postData(String url,Map<String,Object> map, RequestBody requestBody,Observer<ResponseBody> observer){
        if (TextUtils.isEmpty(url)){
            throw new IllegalArgumentException("url请求地址不能为空");
        }
        if (map != null && map.size() > 0){
            ApiServiceManager.getManagerInstance()
                    .getApiService()
                    .postData(map,url,requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }else {
            postData(url,requestBody,observer);
        }
    }

    /**
     * Same pipeline through the service's downloadFile. The observer gets the raw ResponseBody on
     * the main thread.
     */
    public void downloadFile(String url,Observer<ResponseBody> observer){
        if (TextUtils.isEmpty(url)){
            throw new IllegalArgumentException("url请求地址不能为空");
        }
        ApiServiceManager.getManagerInstance()
                .getApiService()
                .downloadFile(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * The url is validated but not passed on: the request is built from part alone, through
     * getApiServices() rather than getApiService().
     */
    public void uploadFile(String url,MultipartBody.Part part,Observer<ResponseBody> observer){
        Log.e("tag", "uploadFile: "+part );
        if (TextUtils.isEmpty(url)){
            throw new IllegalArgumentException("url请求地址不能为空");
        }
        ApiServiceManager.getManagerInstance()
                .getApiServices()
                .uploadFile(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }
}
