/*
 * Downloads one URL in the background to a local file and reports the outcome through
 * OnDownloadListener. download enqueues a request on a shared OkHttpClient, and OkHttp later runs
 * either onFailure or onResponse. A non-2xx status or an IOException during the copy ends in
 * onDownloadFailed. A completed copy ends in onDownloadSuccess, preceded by onDownloading calls
 * only when the body length is known.
 */
package io.dcloud.haichuang.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL to a file with OkHttp. The listener is called on OkHttp's thread.
 */
public class DownloadUtil {
    /**
     * Every download shares this one client, so they reuse its connection pool and dispatcher.
     */
    private static final OkHttpClient okHttpClient = new OkHttpClient();

    public static void download(String url, final String savePath, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        // enqueue returns at once, so download never blocks its caller.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    // A status such as 404 is reported as "HTTP 404" and nothing is written to
                    // savePath.
                    listener.onDownloadFailed("HTTP " + response.code());
                    // The body is never read on this path, so closing the response releases its
                    // connection.
                    response.close();
                    return;
                }
                File file = new File(savePath);
                ResponseBody body = response.body();
                // try-with-resources closes both streams even when a read or write throws; an
                // existing file at savePath is truncated and overwritten.
                try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                    // contentLength is -1 when the server sends no length, which turns progress
                    // reporting off below.
                    long total = body.contentLength();
                    long sum = 0;
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Multiplying before dividing keeps whole percents from collapsing to
                            // 0, e.g. 4096 of 16384 bytes gives 409600 / 16384 = 25.
                            listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                    fos.flush();
                } catch (IOException e) {
                    // The bytes written so far stay in the file, and success is not reported.
                    listener.onDownloadFailed(e.getMessage());
                    return;
                }
                // Reached only after the whole body was written and both streams were closed.
                listener.onDownloadSuccess(file.getAbsolutePath());
            }
        });
    }

    public interface OnDownloadListener {
        /**
         * The file is complete at localpath.
         */
        void onDownloadSuccess(String localpath);

        /**
         * progress is a percentage, 0 to 100.
         */
        void onDownloading(int progress);

        void onDownloadFailed(String error);
    }
}
