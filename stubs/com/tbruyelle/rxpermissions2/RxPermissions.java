// Stand-in for RxPermissions 0.10.x (com.tbruyelle.rxpermissions2, not served). The app only creates it.
package com.tbruyelle.rxpermissions2;

import androidx.fragment.app.Fragment;

/** Runtime-permission helper bound to a fragment; the app makes one and calls nothing on it. */
public class RxPermissions {

    private final Fragment fragment;

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
    }
}
