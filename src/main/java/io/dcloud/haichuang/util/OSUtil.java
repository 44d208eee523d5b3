package io.dcloud.haichuang.util;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Device checks.
 */
public class OSUtil {

    /**
     * True on a tablet: a screen of the large size class or bigger.
     */
    public static boolean isPad(Context context) {
        // The mask drops the other screenLayout flags. Both LARGE and XLARGE count as a pad.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
