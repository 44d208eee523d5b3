package com.bokecc.vod;

import android.app.Activity;

/**
 * Shared state of the download screens.
 */
public class ConfigUtil {
    /**
     * Which tab of the download screen is in front: 1 the downloaded list, 2 the downloading list.
     */
    public static int DOWNLOADING;
    /** The app's home screen, set when it is created. */
    public static Activity activity;
}
