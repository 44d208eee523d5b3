package io.dcloud.haichuang.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.File;

/**
 * File system helpers.
 */
public class FileUtil {

    /**
     * Deletes a directory and everything below it; a missing path is ignored.
     */
    public static void deleteDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            return;
        }
        // listFiles gives null for a plain file or an unreadable directory. Then only the path
        // itself is deleted.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Subdirectories are emptied first because delete fails on a non-empty
                    // directory. Failed deletes are not reported.
                    deleteDir(file.getAbsolutePath());
                } else {
                    file.delete();
                }
            }
        }
        dir.delete();
    }

    /**
     * Free space of the internal data partition, formatted for display (e.g. "1.50 GB").
     */
    public static String getInternalAvailSize(Context context) {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        // Counts only the bytes usable by the app, not blocks reserved by the system.
        return Formatter.formatFileSize(context, statFs.getAvailableBytes());
    }
}
