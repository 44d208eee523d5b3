package io.dcloud.haichuang.model;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 自定义ApiService接口，封装HTTP请求
 *
 */
public interface ApiService {
    /**
     * GET请求
     */
    @GET
    Observable<ResponseBody> getData(@Url String path);

    /**
     * 下载文件
     *
     * @param fileUrl 下载地址
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String fileUrl);

    /**
     * GET请求,带参数
     */
    @GET
    Observable<ResponseBody> getData(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * GET请求,带参数，带请求头header
     */
    @GET
    Observable<ResponseBody> getData(@Url String url, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> params);

    /**
     * GET请求，带header
     */
    @GET
    Observable<ResponseBody> getDatas(@HeaderMap Map<String, Object> header, @Url String url);

    /**
     * POST
     */
    @POST
    Observable<ResponseBody> postData(@Url String url);

    /**
     * POST，带参数
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postData(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * POST请求，带请求头和参数
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postData(@HeaderMap Map<String, Object> header, @Url String url, @FieldMap Map<String, Object> params);

    /**
     * POST：带json参数
     */
    @POST
    Observable<ResponseBody> postData(@Url String url, @Body RequestBody body);
    /**
     * POST：带请求头和json参数
     */
    @POST
    Observable<ResponseBody> postData(@HeaderMap  Map<String, Object> header,@Url String url, @Body RequestBody body);
    /**
     * POST：带请求头
     */
    @POST
    Observable<ResponseBody> postData(@HeaderMap Map<String, Object>header,@Url String url);
    /**
     * POST：带请求头和表单参数
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postbody(@HeaderMap Map<String, Object>header,@Url String url,@FieldMap HashMap<String, Object> params);
    /**
     * POST：带请求头和表单参数
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postDatas(@HeaderMap Map<String, Object>header,@Url String url,@FieldMap HashMap<String, Object> params);
    /**
     * 普通文件上传
     */
    @Multipart
    @POST("file/user")
    Observable<ResponseBody> uploadFile(@Part MultipartBody.Part file);
}
