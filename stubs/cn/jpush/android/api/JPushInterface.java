// Stand-in for the JPush device SDK's JPushInterface (cn.jiguang.sdk:jpush, not served). No network:
// the registration id and the alias are kept locally in the SharedPreferences file "jpush_stub".
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

/** Push registration: a stable per-install registration id and the alias set for this device. */
public class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush_stub";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static boolean debug;

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    /** Registers this install: makes its registration id on first use. */
    public static void init(Context context) {
        String id = getRegistrationID(context);
        if (debug) {
            Log.d(TAG, "init, registration id " + id);
        }
    }

    /** The id made for this install on first use and kept from then on. */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences sp = prefs(context);
        String id = sp.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        return id;
    }

    /** Sets this device's alias; sequence identifies the request in the caller's bookkeeping. */
    public static void setAlias(Context context, int sequence, String alias) {
        // Only stored locally. Unlike JPush, no result reaches a JPushMessageReceiver, so callers
        // never hear back.
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        if (debug) {
            Log.d(TAG, "setAlias #" + sequence + ": " + alias);
        }
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(KEY_ALIAS).apply();
        if (debug) {
            Log.d(TAG, "deleteAlias #" + sequence);
        }
    }
}
