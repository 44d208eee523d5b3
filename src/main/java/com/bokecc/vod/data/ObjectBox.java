package com.bokecc.vod.data;

import android.content.Context;
import android.util.Log;

import java.io.File;

import io.objectbox.BoxStore;

/**
 * Opens the store that keeps the download records. ObjectBox's native library is not there on
 * every host (its JVM build exists only for x86-64); without it the records live in memory only.
 */
public class ObjectBox {

    private static BoxStore boxStore;

    public static void init(Context context) {
        // A second init closes the old store first; ObjectBox opens one directory with only one
        // store at a time.
        if (boxStore != null) {
            boxStore.close();
            boxStore = null;
        }
        try {
            boxStore = MyObjectBox.builder()
                    .directory(new File(context.getFilesDir(), "objectbox"))
                    .build();
        } catch (LinkageError e) {
            Log.w("ObjectBox", "no native library, download records are kept in memory only", e);
        }
        // Runs in both cases, so DataSet falls back to memory when the store is null.
        DataSet.init(boxStore);
    }
}
