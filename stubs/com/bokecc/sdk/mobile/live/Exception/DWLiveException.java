// Stand-in for the CC live SDK's DWLiveException (not served).
package com.bokecc.sdk.mobile.live.Exception;

/** A failed live-SDK call, e.g. a login that could not be made. */
public class DWLiveException extends Exception {

    public DWLiveException(String message) {
        super(message);
    }
}
