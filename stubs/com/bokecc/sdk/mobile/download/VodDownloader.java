// Stand-in for the CC VOD SDK's video downloader (not served). There is no vendor server here: it
// writes the video file it is given with the stand-in's own media (a line naming the video, then
// filler) of SIZE bytes, at a steady rate, and reports progress and status through its listener.
package com.bokecc.sdk.mobile.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Downloads one video, given by id, into one file; a paused download goes on where it stopped. */
public class VodDownloader {

    public static final int WAIT = 100;
    public static final int DOWNLOAD = 200;
    public static final int PAUSE = 300;
    public static final int FINISH = 400;

    /** Length of every stand-in video file. */
    static final long SIZE = 2 * 1024 * 1024;
    private static final int CHUNK = 128 * 1024;
    /** Time between two chunks: about 1 MB a second. */
    private static final long CHUNK_MILLIS = 125;

    /** Told on the main thread. */
    public interface Listener {
        void onProgress(String videoId, long written, long total);

        void onStatus(String videoId, int status);
    }

    private final File file;
    private final String videoId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Listener listener;
    private volatile int status = WAIT;
    private Thread worker;

    public VodDownloader(File file, String videoId) {
        this.file = file;
        this.videoId = videoId;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Starts, or goes on with, the download. */
    public synchronized void start() {
        if (status == DOWNLOAD || status == FINISH) {
            return;
        }
        setStatus(DOWNLOAD);
        worker = new Thread(this::download, "download-" + videoId);
        worker.start();
    }

    public synchronized void pause() {
        if (status == FINISH || status == PAUSE) {
            return;
        }
        setStatus(PAUSE);
        stopWorker();
    }

    /** Stops the download and deletes what was written. */
    public synchronized void cancel() {
        status = PAUSE;
        stopWorker();
        file.delete();
    }

    private void stopWorker() {
        if (worker != null) {
            worker.interrupt();
            try {
                worker.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            worker = null;
        }
    }

    private void download() {
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            long written = out.length();
            out.seek(written);
            byte[] head = ("video " + videoId + "\n").getBytes(StandardCharsets.UTF_8);
            byte[] chunk = new byte[CHUNK];
            while (written < SIZE && status == DOWNLOAD) {
                Arrays.fill(chunk, (byte) ' ');
                if (written == 0) {
                    System.arraycopy(head, 0, chunk, 0, Math.min(head.length, CHUNK));
                }
                int n = (int) Math.min(CHUNK, SIZE - written);
                out.write(chunk, 0, n);
                written += n;
                final long done = written;
                main.post(() -> {
                    if (listener != null) {
                        listener.onProgress(videoId, done, SIZE);
                    }
                });
                Thread.sleep(CHUNK_MILLIS);
            }
            if (written >= SIZE) {
                setStatus(FINISH);
            }
        } catch (InterruptedException e) {
            // paused or cancelled: what is written stays for the next start
        } catch (IOException e) {
            setStatus(PAUSE);
        }
    }

    private void setStatus(int newStatus) {
        status = newStatus;
        main.post(() -> {
            if (listener != null) {
                listener.onStatus(videoId, newStatus);
            }
        });
    }
}
