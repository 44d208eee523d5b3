// Stand-in for the CC live demo module's LiveSDKHelper (not served): SDK start-up.
package com.bokecc.livemodule;

import android.content.Context;

/** Called once from the Application; keeps the application context for the live screens. */
public class LiveSDKHelper {

    private static Context context;

    public static void initSDK(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }
}
