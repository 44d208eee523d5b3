/*
 * Checked exception that offers Exception's four constructors, so a message, a cause, both or
 * neither can be given.
 */
package com.bokecc.sskt.base.socket.client;

public class SocketIOException extends Exception {

    public SocketIOException() {
        super();
    }

    public SocketIOException(String message) {
        super(message);
    }

    public SocketIOException(String message, Throwable cause) {
        super(message, cause);
    }

    public SocketIOException(Throwable cause) {
        super(cause);
    }

}
