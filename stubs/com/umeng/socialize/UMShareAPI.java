// Stand-in for Umeng share's UMShareAPI (not served). Shares never leave the device here, so no
// platform activity is ever waiting for a result.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/** The share entry point; one per process. */
public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Hands a platform activity's result to the share in progress; none is ever in progress here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
