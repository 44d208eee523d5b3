// Stand-in for the CC SDK's DRMServer (not served): the local decryption proxy. It holds a free
// loopback port from start() to stop(); nothing is decrypted here.
package com.bokecc.sdk.mobile.drm;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;

/** A local server on the loopback address whose port the player is given. */
public class DRMServer {

    private ServerSocket socket;
    private int requestRetryCount;

    /** How often a request to the source is tried before it fails. */
    public void setRequestRetryCount(int count) {
        // Only stored. This stub forwards no requests, so unlike the SDK's proxy nothing is ever
        // retried.
        requestRetryCount = count;
    }

    /** Takes a free loopback port; a running server keeps its port. */
    public synchronized void start() {
        if (socket != null && !socket.isClosed()) {
            return;
        }
        try {
            socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The port taken by start(), or 0 when not running. */
    public synchronized int getPort() {
        return socket == null || socket.isClosed() ? 0 : socket.getLocalPort();
    }

    public synchronized void stop() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // closing a listening socket that is already broken: nothing left to release
            }
            socket = null;
        }
    }
}
