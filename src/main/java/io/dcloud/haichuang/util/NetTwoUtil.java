/*
 * Classifies the active network from ConnectivityManager into one of three int codes.
 */
package io.dcloud.haichuang.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state as a code: 0 mobile or other network, 1 no network, 2 Wi-Fi.
 */
public class NetTwoUtil {
    public static final int NETWORK_MOBILE = 0;
    public static final int NETWORK_NONE = 1;
    public static final int NETWORK_WIFI = 2;

    public static int getNetWorkStart(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both lead to NETWORK_NONE.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that is only connecting, not yet connected, also counts as none.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Any connected type other than Wi-Fi, such as Ethernet, is reported as NETWORK_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }
}
