// Stand-in for the CC SDK's DWStorageUtil (not served): holds the app's DWSdkStorage.
package com.bokecc.sdk.mobile.util;

public class DWStorageUtil {

    private static DWSdkStorage storage;

    public static void setDWSdkStorage(DWSdkStorage sdkStorage) {
        storage = sdkStorage;
    }
}
