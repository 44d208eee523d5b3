// Stand-in for the CC live SDK's Viewer (not served): the logged-in viewer.
package com.bokecc.sdk.mobile.live.pojo;

public class Viewer {

    private final String name;

    public Viewer(String name) {
        this.name = name;
    }
}
