package io.dcloud.haichuang.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Version information of the installed app.
 */
public class UpdateUtil {
    /**
     * One shared instance; the class holds no state between calls, so every caller can use it.
     */
    private static final UpdateUtil instance = new UpdateUtil();

    public static UpdateUtil getInstance() {
        return instance;
    }

    /**
     * The manifest's versionName, or "" when the package cannot be read.
     */
    public String getVersionName(Context context) {
        try {
            // Flags 0 asks for no extra package details, since versionName needs none.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
