package com.bokecc.vod.download;

import android.content.Context;
import android.os.SystemClock;
import android.text.format.Formatter;

import com.bokecc.sdk.mobile.download.VodDownloader;
import com.bokecc.vod.data.DownloadInfo;

/**
 * A download record with the downloader that works on it (none once it is finished) and the
 * speed measured between two progress reports.
 */
public class DownloadWrapper {

    private final DownloadInfo downloadInfo;
    private VodDownloader downloader;
    private long speed;
    private long lastBytes;
    private long lastTime;

    public DownloadWrapper(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public int getStatus() {
        return downloadInfo.getStatus();
    }

    /** Done share in percent, 0 to 100. */
    public float getDownloadProgressBarValue() {
        long end = downloadInfo.getEnd();
        // A size of 0 before the first report gives 0, not a division by zero; 512 of 2048 bytes
        // gives 25.0.
        return end > 0 ? downloadInfo.getStart() * 100f / end : 0;
    }

    /** Such as "1.2 MB/2.0 MB". */
    public String getDownloadProgressText(Context context) {
        return Formatter.formatFileSize(context, downloadInfo.getStart()) + "/"
                + Formatter.formatFileSize(context, downloadInfo.getEnd());
    }

    /** Such as "512 KB/s". */
    public String getSpeed(Context context) {
        return Formatter.formatFileSize(context, speed) + "/s";
    }

    VodDownloader getDownloader() {
        return downloader;
    }

    void setDownloader(VodDownloader downloader) {
        this.downloader = downloader;
        // A new downloader starts a new measurement, so no speed spans the gap between two
        // downloaders.
        lastTime = 0;
        speed = 0;
    }

    /** Takes a progress report into the record and the speed. */
    void setProgress(long written, long total) {
        long now = SystemClock.uptimeMillis();
        // Needs an earlier report and time passed; the first report after setDownloader only sets
        // the base. 1,000,000 bytes more in 2000 ms give 500,000 bytes/s.
        if (lastTime > 0 && now > lastTime) {
            speed = (written - lastBytes) * 1000 / (now - lastTime);
        }
        lastBytes = written;
        lastTime = now;
        downloadInfo.setStart(written);
        downloadInfo.setEnd(total);
    }
}
