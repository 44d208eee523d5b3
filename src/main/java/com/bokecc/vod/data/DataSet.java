package com.bokecc.vod.data;

import java.util.ArrayList;
import java.util.List;

import io.objectbox.Box;
import io.objectbox.BoxStore;

/**
 * The download records: in the ObjectBox store when it is open, else in memory.
 */
public class DataSet {

    /**
     * Only one of the two is in use: memory while downloadBox is null.
     */
    private static Box<DownloadInfo> downloadBox;
    private static final List<DownloadInfo> memory = new ArrayList<>();

    /** Called by ObjectBox.init with the opened store, or null when there is none. */
    static synchronized void init(BoxStore store) {
        downloadBox = store == null ? null : store.boxFor(DownloadInfo.class);
        // Records kept in memory are dropped on every init, so they do not outlive a new store or
        // a failed open.
        memory.clear();
    }

    /** Whether a video of this title is already downloaded or queued. */
    public static synchronized boolean hasDownloadInfo(String title) {
        for (DownloadInfo info : getDownloadInfos()) {
            // A null title never matches.
            if (title != null && title.equals(info.getTitle())) {
                return true;
            }
        }
        return false;
    }

    public static synchronized List<DownloadInfo> getDownloadInfos() {
        if (downloadBox != null) {
            return downloadBox.getAll();
        }
        // A copy, so callers may iterate it while records are added or removed.
        return new ArrayList<>(memory);
    }

    /** Adds a new record or stores the changes of a known one. */
    public static synchronized void saveDownloadInfo(DownloadInfo info) {
        if (downloadBox != null) {
            // An id of 0 inserts and the new id is written back into info; any other id replaces
            // that row.
            downloadBox.put(info);
        } else if (!memory.contains(info)) {
            memory.add(info);
        }
    }

    public static synchronized void removeDownloadInfo(DownloadInfo info) {
        if (downloadBox != null) {
            downloadBox.remove(info);
        } else {
            memory.remove(info);
        }
    }
}
