// Stand-in for the CC SDK's DWSdkStorage (not served): the key-value store the app lends the SDK.
package com.bokecc.sdk.mobile.util;

public interface DWSdkStorage {
    void put(String key, String value);

    String get(String key);
}
