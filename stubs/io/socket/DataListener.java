// Stand-in for the Pomelo client classes (not served): a Pomelo client that really connects and exchanges messages, on the served socket.io client.
package io.socket;

public interface DataListener {
    void receiveData(DataEvent event);
}
