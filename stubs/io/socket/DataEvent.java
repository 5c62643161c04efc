// Stand-in for the Pomelo client classes (not served): a Pomelo client that really connects and exchanges messages, on the served socket.io client.
package io.socket;

import org.json.JSONObject;

/** A message the server pushed on a route: the whole message, {"route": ..., "body": {...}}. */
public class DataEvent {
    private final Object source;
    private final JSONObject message;

    public DataEvent(Object source, JSONObject message) {
        this.source = source;
        this.message = message;
    }

    public Object getSource() { return source; }

    public JSONObject getMessage() { return message; }
}
