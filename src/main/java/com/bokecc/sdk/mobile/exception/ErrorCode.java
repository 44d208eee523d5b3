package com.bokecc.sdk.mobile.exception;

/**
 * Codes are grouped by hundreds: 1xx playback, 2xx download, 3xx upload, 4xx ads, 5xx DRM. 110 is
 * not used. Nothing checks that codes are unique, so check by hand before adding a constant.
 */
public enum ErrorCode {
    //copy 为空
    COPY_IS_NULL(101),

    //播放视频信息为空
    VIDEO_COPY_IS_NULL(102),

    //播放音频信息为空
    AUDIO_COPY_IS_NULL(103),

    //播放时授权校验失败
    AUTH_VERIFY_FAIL(104),

    //播放时视频状态错误（视频解析失败或转换失败）
    PLAYINFO_STATUS_ERROR(105),

    //播放时PlayInfo为空
    PLAYINFO_RESULT_IS_NULL(106),

    //播放时获取播放地址时请求异常
    HTTP_RESPONSE_ERROR(107),

    //请求异常
    REQUEST_FAIL(108),

    //视频被删除
    VIDEO_IS_DELETED(109),

    //播放时未知错误
    PLAY_REQUEST_UNKNOW_ERROR(111),

    //播放时获取解码格式失败
    PLAY_GET_DEFINITION_ERROR(112),

    //播放时本地缓存视频未知错误
    PLAY_OFFLINE_VIDEO_UNKNOW_ERROR(113),

    //DownloadUrl为空
    DOWNLOADURL_IS_NULL(201),

    //下载视频信息为空
    DOWNLOAD_VIDEO_COPY_IS_NULL(202),

    //下载视频解析异常
    DOWNLOAD_VIDEO_STATUS_ERROR(203),

    //下载时授权校验失败
    DOWNLOAD_AUTH_VERIFY_FAIL(204),

    //下载时视频信息解析错误
    DOWNLOAD_RESULT_IS_NULL(205),

    //下载 ResponseCode 不正常
    DOWNLOAD_RESPONSE_ERROR(206),

    //下载 解析 result异常
    DOWNLOAD_RESULT_FAIL(207),

    //下载时 未设置 解码质量 监听
    DOWNLOAD_DEFINITION_LISTENER_NULL(208),

    //下载时 setEnd 参数错误
    DOWNLOAD_SET_END_ERROR(209),

    //下载请求 ResponseCode 异常
    DOWNLOAD_RESPONSECODE_ERROR(210),

    //下载时 创建文件失败
    DOWNLOAD_FILE_IS_NULL(211),

    //初始化下载发生 IOException
    DOWNLOAD_INIT_IOEXCEPTION(212),

    //初始化下载发生 JSONException
    DOWNLOAD_INIT_JSONEXCEPTION(213),

    //初始化下载发生 NullPointerException
    DOWNLOAD_INIT_NULLPOINTEREXCEPTION(214),

    //初始化下载发生未知异常
    DOWNLOAD_INIT_EXCEPTION(215),

    //断点下载发生未知 IOException
    DOWNLOAD_RESUME_IOEXCEPTION(216),

    //断点下载发生未知 JSONException
    DOWNLOAD_RESUME_JSONEXCEPTION(217),

    //断点下载发生未知 NullPointerException
    DOWNLOAD_RESUME_NULLPOINTEREXCEPTION(218),

    //断点下载发生未知异常
    DOWNLOAD_RESUME_EXCEPTION(219),

    //下载时获取解码格式失败
    DOWNLOAD_GET_DEFINITION_JSONEXCEPTION(220),

    //下载时 获取文件名失败
    DOWNLOAD_FILE_NAME_IS_NULL(221),

    //上传时 上传文档 当前状态为不可用状态
    UPLOAD_DOCUMENT_IS_NULL(301),

    //上传时 初次上传 spark校验未通过
    UPLOAD_SPARK_ERROR(302),

    //上传时 初次上传 CheckUpload First 请求异常
    UPLOAD_CHECK_FIRST_ERROR(303),

    //上传时 初次上传 CheckUpload 请求 result 状态异常
    UPLOAD_CHECKUPLOAD_RESULT_ERROR(304),

    //上传时 初次上传 CheckUpload 请求 Result IS NULL
    UPLOAD_CHECKUPLOAD_RESULT_IS_NULL(305),

    //上传时获取到的断点续传失败 range is error
    UPLOAD_CHECKUPLOAD_RANGE_ERROR(306),

    //上传时获取到的断点续传失败 该任务不存在
    UPLOAD_CHECKUPLOAD_RANGE_NOT_EXIST(307),

    //断点续传时 httpUrlConnection 初始化失败
    UPLOAD_HTTPURLCONNECTION_IS_NULL(308),

    //上传时断点续传失败
    UPLOAD_RESUME_ERROR(309),

    //上传时断点续传未知错误
    UPLOAD_RESUME_UNKNOW_ERROR(310),

    //上传时请求参数无效
    UPLOAD_REQUEST_PARAM_INVALID(311),

    //上传时 获取spark 时 IOException
    UPLOAD_GET_SPARK_IOEXCEPTION(312),

    //上传时 getSpark 文件读写 IOException
    UPLOAD_FILE_IOEXCEPTION(313),

    //上传时 getSpark 线程 InterruptedException
    UPLOAD_INTERRUPTED_EXCEPTION(314),

    //上传时 getUploadSpark XmlException
    UPLOAD_SPARK_XMLEXCEPTION(315),

    //上传时 setWaterMaskColor 颜色参数错误
    UPLOAD_WATERMARK_COLOR_ERROR(316),

    //上传时 setWaterMaskText 文字参数错误
    UPLOAD_WATERMARK_TEXT_ERROR(317),

    //前贴广告请求失败
    AD_FRONT_REQUEST_FAIL(401),

    //前贴广告JSON解析失败
    AD_FRONT_JSON_FAIL(402),

    //暂停广告请求失败
    AD_PAUSE_REQUEST_FAIL(403),

    //暂停广告JSON解析失败
    AD_PAUSE_JSON_FAIL(404),

    //前贴广告json为空
    AD_FRONT_JSON_IS_NULL(405),

    //前贴广告json错误
    AD_FRONT_JSON_IS_ERROR(406),

    //暂停广告json为空
    AD_PAUSE_JSON_IS_NULL(407),

    //暂停广告json错误
    AD_PAUSE_JSON_IS_ERROR(408),

    //后贴广告请求失败
    AD_END_REQUEST_FAIL(409),

    //后贴广告JSON解析失败
    AD_END_JSON_FAIL(410),

    //后贴广告json为空
    AD_END_JSON_IS_NULL(411),

    //后贴广告json错误
    AD_END_JSON_IS_ERROR(412),

    //DRM 文件为空
    DRM_FILE_IS_NULL(501),

    //DRM 非 .pcm 文件
    DRM_NOT_PCM_FILE(502),

    //DRM 文件版本号错误
    DRM_VERSION_NUMBER_WRONG(503),

    //DRM原始文件不存在
    DRM_SOURCE_FILE_IS_NULL(504),

    //DRM加载数据错误
    DRM_LOAD_DATA_FAIL(505);

    /**
     * The code is fixed per constant and differs from ordinal(). For example,
     * PLAY_REQUEST_UNKNOW_ERROR has ordinal 9 but code 111. Reordering constants changes only the
     * ordinals.
     */
    private int code;

    ErrorCode(int code) {
        this.code = code;
    }

    /**
     * Compare and report errors by this value, not by ordinal() or name(), because only this
     * number follows the grouping scheme above.
     */
    public int Value() {
        return code;
    }
}
