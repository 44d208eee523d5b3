package com.bokecc.vod.download;

import com.bokecc.sdk.mobile.download.VodDownloader;
import com.bokecc.vod.data.DataSet;
import com.bokecc.vod.data.DownloadInfo;
import com.bokecc.vod.utils.MultiUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Keeps the video downloads: the queue being downloaded (one at a time, the others waiting or
 * paused) and the finished ones, stored through DataSet, and tells its observers of every change.
 * Runs on the main thread.
 */
public class DownloadController {

    /** Files are named title + this. */
    private static final String FORMAT = ".mp4";

    /**
     * List order is start order: startWaiting takes the first waiting entry. Positions given to
     * parseItemClick and deleteDownloadingInfo index this list.
     */
    public static final List<DownloadWrapper> downloadingList = new ArrayList<>();
    /** The same list object for the whole run, so screens may keep a reference to it. */
    public static final List<DownloadWrapper> downloadedList = new ArrayList<>();
    private static final List<Observer> observers = new ArrayList<>();

    public interface Observer {
        void update();
    }

    /**
     * Loads the stored records; downloads that were running go back to waiting.
     *
     * @param userId the account the downloads are made for; the downloader needs none
     */
    public static void init(String userId) {
        // Stops the old queue's downloaders first, so none keeps writing after the lists are
        // rebuilt.
        for (DownloadWrapper wrapper : downloadingList) {
            if (wrapper.getDownloader() != null) {
                wrapper.getDownloader().pause();
                wrapper.setDownloader(null);
            }
        }
        downloadingList.clear();
        downloadedList.clear();
        // Observers are dropped too; screens must attach again after init.
        observers.clear();
        for (DownloadInfo info : DataSet.getDownloadInfos()) {
            if (info.getStatus() == VodDownloader.FINISH) {
                downloadedList.add(new DownloadWrapper(info));
            } else {
                // A download that ran when the app stopped has no downloader now, so it waits. The
                // change is not saved here; the stored record keeps DOWNLOAD until its next save.
                if (info.getStatus() == VodDownloader.DOWNLOAD) {
                    info.setStatus(VodDownloader.WAIT);
                }
                // Nothing is started here; DownloadService or the next queue change calls
                // startWaiting.
                downloadingList.add(new DownloadWrapper(info));
            }
        }
    }

    public static void attach(Observer observer) {
        // Attaching twice keeps one entry, so update runs once per change.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public static void detach(Observer observer) {
        observers.remove(observer);
    }

    /**
     * Queues a video. The verification code is the one of MultiUtils; the downloader needs none.
     */
    public static void newinsertDownloadInfos(String videoId, String verificationCode, String title, int downloadMode,
                                              String videoCover, int definition, String proTitle, String stuId,
                                              String proId, String subject, String subjectId, String course,
                                              String courseId, String videoTime) {
        // Nothing here checks for a repeated title; two records of one title write to the same
        // file.
        DownloadInfo info = new DownloadInfo();
        info.setVideoId(videoId);
        info.setTitle(title);
        info.setFormat(FORMAT);
        info.setDownloadMode(downloadMode);
        info.setVideoCover(videoCover);
        info.setDefinition(definition);
        info.setStatus(VodDownloader.WAIT);
        info.setCreateTime(new Date());
        info.setProTitle(proTitle);
        info.setStuId(stuId);
        info.setProId(proId);
        info.setSubject(subject);
        info.setSubjectId(subjectId);
        info.setCourse(course);
        info.setCourseId(courseId);
        info.setVideoTime(videoTime);
        // Saved before it joins the queue, so the record is kept even when another download runs
        // and this one only waits.
        DataSet.saveDownloadInfo(info);
        downloadingList.add(new DownloadWrapper(info));
        startWaiting();
        notifyObservers();
    }

    /** A tap on a queued download: pauses a running or waiting one, queues a paused one again. */
    public static void parseItemClick(int position) {
        // position indexes downloadingList; out of range throws IndexOutOfBoundsException.
        DownloadWrapper wrapper = downloadingList.get(position);
        DownloadInfo info = wrapper.getDownloadInfo();
        if (info.getStatus() == VodDownloader.PAUSE) {
            info.setStatus(VodDownloader.WAIT);
        } else {
            if (wrapper.getDownloader() != null) {
                wrapper.getDownloader().pause();
                // Cleared before the status changes, so a late report of the old downloader fails
                // isCurrent and is dropped.
                wrapper.setDownloader(null);
            }
            info.setStatus(VodDownloader.PAUSE);
        }
        DataSet.saveDownloadInfo(info);
        // Pausing the running download lets the next waiting one start; a requeued one starts only
        // if nothing runs.
        startWaiting();
        notifyObservers();
    }

    /** Removes a finished download's record; the caller deletes its file. */
    public static void deleteDownloadedInfo(int position) {
        // position indexes downloadedList, not downloadingList.
        DownloadWrapper wrapper = downloadedList.remove(position);
        DataSet.removeDownloadInfo(wrapper.getDownloadInfo());
        notifyObservers();
    }

    /** Removes a finished download's stored record; the caller takes it off downloadedList. */
    public static void deleteDownloadedWapper(DownloadWrapper wrapper) {
        DataSet.removeDownloadInfo(wrapper.getDownloadInfo());
    }

    /** Stops a queued download, deletes what it wrote and its record. */
    public static void deleteDownloadingInfo(int position) {
        DownloadWrapper wrapper = downloadingList.remove(position);
        if (wrapper.getDownloader() != null) {
            // cancel rather than pause, since the partial file is deleted next.
            wrapper.getDownloader().cancel();
            wrapper.setDownloader(null);
        }
        // The result is not checked: a file that was never written is no error here.
        fileOf(wrapper.getDownloadInfo()).delete();
        DataSet.removeDownloadInfo(wrapper.getDownloadInfo());
        startWaiting();
        notifyObservers();
    }

    /** Starts the first waiting download when none is running. */
    static void startWaiting() {
        // At most one download runs: any entry in DOWNLOAD ends the search.
        for (DownloadWrapper wrapper : downloadingList) {
            if (wrapper.getStatus() == VodDownloader.DOWNLOAD) {
                return;
            }
        }
        // The first WAIT in list order wins; an entry requeued after a pause keeps its place in
        // the list.
        for (DownloadWrapper wrapper : downloadingList) {
            if (wrapper.getStatus() == VodDownloader.WAIT) {
                start(wrapper);
                return;
            }
        }
    }

    private static void start(final DownloadWrapper wrapper) {
        final DownloadInfo info = wrapper.getDownloadInfo();
        final VodDownloader downloader = new VodDownloader(fileOf(info), info.getVideoId());
        downloader.setListener(new VodDownloader.Listener() {
            @Override
            public void onProgress(String videoId, long written, long total) {
                // The record is saved on every report, so start and end survive a restart.
                if (!isCurrent()) {
                    return;
                }
                wrapper.setProgress(written, total);
                DataSet.saveDownloadInfo(info);
                notifyObservers();
            }

            @Override
            public void onStatus(String videoId, int status) {
                if (!isCurrent()) {
                    return;
                }
                info.setStatus(status);
                if (status == VodDownloader.FINISH) {
                    // The wrapper moves lists with its record; without a downloader a finished
                    // entry is never started again.
                    wrapper.setDownloader(null);
                    downloadingList.remove(wrapper);
                    downloadedList.add(wrapper);
                }
                DataSet.saveDownloadInfo(info);
                // Any status but DOWNLOAD, finish and pause included, frees the slot for the next
                // waiting download.
                if (status != VodDownloader.DOWNLOAD) {
                    startWaiting();
                }
                notifyObservers();
            }

            /** Reports of a downloader that was stopped or replaced since are dropped. */
            private boolean isCurrent() {
                // A paused or deleted download may still report from its old downloader; both
                // checks drop those reports.
                return wrapper.getDownloader() == downloader && downloadingList.contains(wrapper);
            }
        });
        // Downloader, status and save come before start(), so a report arriving at once passes
        // isCurrent and startWaiting sees this one as running.
        wrapper.setDownloader(downloader);
        info.setStatus(VodDownloader.DOWNLOAD);
        DataSet.saveDownloadInfo(info);
        downloader.start();
    }

    private static File fileOf(DownloadInfo info) {
        // Same title and format give the same path in the download directory.
        return new File(MultiUtils.createDownloadPath(), info.getTitle() + info.getFormat());
    }

    private static void notifyObservers() {
        // Iterates a copy so an observer may detach itself inside update.
        for (Observer observer : new ArrayList<>(observers)) {
            observer.update();
        }
    }
}
