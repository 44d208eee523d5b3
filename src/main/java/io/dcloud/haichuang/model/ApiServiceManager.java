/*
 * Builds one shared OkHttp client with a 20 MB disk cache and cache-steering interceptors, and
 * wraps it in two Retrofit instances that differ only in base URL, both returning RxJava 2 types.
 * Callers go through getManagerInstance, which creates the single manager on first use;
 * getApiService and getApiServices then produce ApiService proxies for the first or second host.
 * The application interceptor picks each request's cache policy from current connectivity, and the
 * network interceptor rewrites server responses so they stay cacheable for 60 seconds.
 * BaseApp.mContext must be set before the first call, because the cache directory and the
 * connectivity checks read it.
 */
package io.dcloud.haichuang.model;

import android.util.Log;

import io.dcloud.haichuang.base.BaseApp;
import io.dcloud.haichuang.util.NetUtil;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * ApiService管理类，提供ApiService实例，ApiServiceManager为单例
 */
public class ApiServiceManager {

    /**
     * 缓存时间
     */
    int maxStale = 60 * 60 * 24 * 3;//3天

    //设置缓存大小
    private static final long MAX_CACHE_SIZE = 1024 * 1024 * 20;
    /**
     * Backs getApiService; it shares its client with mRetrofits, so both hosts use the same cache
     * and connection pool.
     */
    private Retrofit mRetrofit;
    private Retrofit mRetrofits;
    private static ApiServiceManager mManager;

    private ApiServiceManager() {
        initRetrofit();
    }

    private void initRetrofit() {

        // The cache lives in the app's cache directory under "cache2" and is capped at
        // 1024*1024*20 = 20,971,520 bytes, past which OkHttp evicts older entries.
        File cacheFile= new File(BaseApp.mContext.getCacheDir(), "cache2");
        Cache cache = new Cache(cacheFile, MAX_CACHE_SIZE);

        // 日志拦截器，创建后未加入客户端
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // CacheInterceptor runs before the cache lookup, so its CacheControl decides whether the
        // cache may answer. CacheNetworkInterceptor runs only when a real network call happens, so
        // its header edits shape what gets stored.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new CacheInterceptor())//拦截器
                .addNetworkInterceptor(new CacheNetworkInterceptor())//缓存拦截器
                .cache(cache)
                .build();

        mRetrofit = new Retrofit.Builder()
                .baseUrl("http://student.api.example/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//解决Rxjava返回结果
                .client(client)
                .build();
        mRetrofits = new Retrofit.Builder()
                .baseUrl("https://file.api.example/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//解决Rxjava返回结果
                .client(client)
                .build();

    }

    /**
     * The outer null check skips locking once the manager exists. The inner check, inside the
     * class lock, stops two threads that both saw null from each building a manager.
     */
    public static ApiServiceManager getManagerInstance() {
        if (mManager == null) {
            synchronized (ApiServiceManager.class) {
                if (mManager == null) {
                    mManager = new ApiServiceManager();
                }
            }
        }
        return mManager;
    }

    public ApiService getApiService() {
        return mRetrofit.create(ApiService.class);
    }

    /**
     * Same as getApiService but bound to the second base URL.
     */
    public ApiService getApiServices() {
        return mRetrofits.create(ApiService.class);
    }

    /**
     * Offline, this rewrites the response's Cache-Control to only-if-cached with max-stale =
     * 60*60*24*3 = 259,200 seconds.
     */
    class LoggingInterceptor implements Interceptor {
        private String TAG = "okhttp";
        @Override
        public Response intercept(Chain chain) throws IOException {
            //这个chain里面包含了request和response，所以你要什么都可以从这里拿
            Request request = chain.request();
            if(NetUtil.isNetworkConnected(BaseApp.mContext)){
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_NETWORK)
                        .build();
                Log.e("okhttps", "intercept:request ");
            }else{
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
                Log.e("okhttps", "intercept:request1 ");
            }

            Response response = chain.proceed(chain.request());//拿到这次请求的Response

            // string() reads the entire body into memory, so a large download through this
            // interceptor is held whole as text.
            String s = response.body().string();//打印出请求返回的json

            Log.e(TAG, "response body:" + s);
            //response.body().string()之后，response中的流会被关闭，
            //需要用读出的内容创建一个新的response给应用层处理
            MediaType mediaType = response.body().contentType();

            if(NetUtil.isNetworkConnected(BaseApp.mContext)) {

                response = response.newBuilder()
                        .body(ResponseBody.create(mediaType, s))
                        .build();
                Log.e("okhttps", "intercept:request2 ");
            }else{
                Log.e("okhttps", "intercept:request3");
                response = response.newBuilder()
                        .removeHeader("Pragma")
                        .removeHeader("Cache-Control")//清除头信息，因为服务器如果不支持，会返回一些干扰信息
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .build();
            }
            return response;
        }

    }

    static class CacheInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            /*
             * 有网络时缓存有效期为1秒，无网络时只读缓存，可接受过期30天
             */
            Request requesttens = null;
            // With a network, max-age of 1 second makes nearly every cached entry stale, so the
            // network almost always answers. Offline, only-if-cached with a 30-day max-stale
            // serves a stored entry up to 30 days past expiry; with no entry, OkHttp returns a 504
            // instead of going to the network.
            if (NetUtil.isNetworkConnected(BaseApp.mContext)) {

                //有网络条件下的请求策略
                    requesttens = chain.request()
                            .newBuilder()

                            .cacheControl(new CacheControl.Builder().maxAge(1,TimeUnit.SECONDS).build())
                            .build();
            } else {
                // 如果连接不到网络，就使用缓存
                //max_stale=[s]:最大过期时间，客户端可接受的过期时间

                        requesttens = chain.request()
                                .newBuilder()
                                //缓存30天
                                .cacheControl(new CacheControl.Builder().onlyIfCached().maxStale(30, TimeUnit.DAYS).build())
                                .build();



            }
        /*
         * 拦截器是针对请求的，所以这里我们拦截的是请求，
         * 向下传递之后就得到了请求的响应
         */
            Response response = chain.proceed(requesttens);
            // Passes the downstream response on unchanged as a rebuilt copy.
            return response.newBuilder().build();

        }


    }

    class CacheNetworkInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            // The network interceptor sees the server's raw response before the cache does, so
            // "max-age=60" makes every fetched response count as fresh for 60 seconds when stored.
            // addHeader appends to, rather than replaces, any Cache-Control header the server
            // sent.
            Response originalResponse = chain.proceed(request);
            return originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    // 清除头信息，因为服务器如果不支持，会返回一些干扰信息
                    .addHeader("Cache-Control", "max-age=60")
                    // 这里设置客户端 60s 内读取缓存
                    .build();
        }
    }


}
