// Stand-in for the Pomelo client classes (not served): a Pomelo client that really connects and exchanges messages, on the served socket.io client.
package io.socket;

public class SocketIOException extends Exception {
    public SocketIOException(String message, Throwable cause) { super(message, cause); }
}
