// Stand-in for Aria's sample framework AbsFrame (com.arialyy.frame, not served). Only init is called.
package com.arialyy.frame.core;

import android.content.Context;

/** App-wide frame holder: keeps the application context once initialised. */
public class AbsFrame {

    private static volatile AbsFrame instance;
    private final Context context;

    private AbsFrame(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized AbsFrame init(Context context) {
        if (instance == null) {
            instance = new AbsFrame(context);
        }
        return instance;
    }
}
