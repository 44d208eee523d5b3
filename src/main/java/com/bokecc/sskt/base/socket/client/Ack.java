/*
 * Callback that takes any number of untyped arguments through its single call method.
 */
package com.bokecc.sskt.base.socket.client;

public interface Ack {
    void call(Object... args);
}
