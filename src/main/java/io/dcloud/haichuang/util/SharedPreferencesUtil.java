package io.dcloud.haichuang.util;

import android.content.Context;
import android.content.SharedPreferences;

import io.dcloud.haichuang.base.BaseApp;

/**
 * The app's key-value store. getSP returns null for a key never written.
 */
public class SharedPreferencesUtil {
    private static final String NAME = "haichuang_sp";
    private final SharedPreferences sp;

    /** A fragment not attached yet passes a null context: the app's own is used then. */
    private SharedPreferencesUtil(Context context) {
        // The application context is used so the store never holds an activity. Each instance
        // wraps the same cached preferences file.
        sp = (context != null ? context : BaseApp.mContext).getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtil getInstance(Context context) {
        return new SharedPreferencesUtil(context);
    }

    public void putSP(String key, String value) {
        // apply writes to disk in the background. The value can be read from memory at once.
        sp.edit().putString(key, value).apply();
    }

    public void putSP(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public String getSP(String key) {
        return sp.getString(key, null);
    }

    /**
     * The int stored under key, or 0.
     */
    public int getIntSP(String key) {
        // A stored 0 and a missing key both give 0. A key holding a string throws
        // ClassCastException.
        return sp.getInt(key, 0);
    }

    /**
     * Removes every stored value.
     */
    public void clear() {
        sp.edit().clear().apply();
    }
}
