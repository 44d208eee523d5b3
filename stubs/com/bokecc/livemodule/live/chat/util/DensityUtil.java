// Stand-in for the CC live demo module's DensityUtil (not served).
package com.bokecc.livemodule.live.chat.util;

import android.content.Context;

public class DensityUtil {

    /** dp to whole pixels, rounded. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
