// Stand-in for the CC live demo module's DWApplication (not served). The app uses only its static
// context; the app's own Application class is io.dcloud.haichuang.base.BaseApp.
package com.bokecc.dwlivedemo;

import android.app.Application;
import android.content.Context;

public class DWApplication extends Application {

    /** The running Application (whatever its class), found through ActivityThread. */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no current Application", e);
        }
    }
}
