// Stand-in for the Pomelo client classes (not served): a Pomelo client that really connects and exchanges messages, on the served socket.io client.
package io.socket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URISyntaxException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import rxaa.df.Func1;

/**
 * Pomelo over socket.io: a request is sent as a "message" {"id", "route", "msg"} and answered by a
 * message with the same id and a "body"; a message with a route and no id is a push to the
 * listeners of that route.
 */
public class PomeloClient {
    private final String url;
    private Socket socket;
    private int nextId = 1;
    private final Map<Integer, DataCallBack> callbacks = new ConcurrentHashMap<>();
    private final Map<String, List<DataListener>> listeners = new ConcurrentHashMap<>();
    private Runnable onConnect, onDisConnect;
    private Func1<SocketIOException> onError;
    private boolean callBackOnDisconnect = true;

    public PomeloClient(String host, int port) {
        url = (host.startsWith("http") ? host : "http://" + host) + ":" + port;
    }

    public Runnable getOnConnect() { return onConnect; }
    public void setOnConnect(Runnable r) { onConnect = r; }
    public Runnable getOnDisConnect() { return onDisConnect; }
    public void setOnDisConnect(Runnable r) { onDisConnect = r; }
    public Func1<SocketIOException> getOnError() { return onError; }
    public void setOnError(Func1<SocketIOException> f) { onError = f; }

    /** Connects; onConnect, onDisConnect and onError report what happens. */
    public void init() {
        IO.Options opts = new IO.Options();
        opts.reconnection = false;
        opts.forceNew = true;
        try {
            socket = IO.socket(url, opts);
        } catch (URISyntaxException e) {
            error(new SocketIOException("bad address " + url, e));
            return;
        }
        socket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
            @Override public void call(Object... args) { if (onConnect != null) onConnect.run(); }
        });
        socket.on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
            @Override public void call(Object... args) { if (callBackOnDisconnect && onDisConnect != null) onDisConnect.run(); }
        });
        socket.on(Socket.EVENT_CONNECT_ERROR, new Emitter.Listener() {
            @Override public void call(Object... args) {
                Throwable cause = args.length > 0 && args[0] instanceof Throwable ? (Throwable) args[0] : null;
                error(new SocketIOException("connect error " + url, cause));
            }
        });
        socket.on(Socket.EVENT_MESSAGE, new Emitter.Listener() {
            @Override public void call(Object... args) { for (Object a : args) receive(a); }
        });
        socket.connect();
    }

    private void error(SocketIOException e) {
        try {
            if (onError != null) onError.run(e);
        } catch (Exception ignored) {
            // the app's handler failed; nothing more to tell
        }
    }

    private void receive(Object data) {
        try {
            if (data instanceof String) data = ((String) data).trim().startsWith("[") ? new JSONArray((String) data) : new JSONObject((String) data);
            if (data instanceof JSONArray) {
                JSONArray arr = (JSONArray) data;
                for (int i = 0; i < arr.length(); i++) receive(arr.get(i));
                return;
            }
            JSONObject m = (JSONObject) data;
            int id = m.optInt("id", 0);
            if (id > 0) {
                DataCallBack cb = callbacks.remove(id);
                if (cb != null) cb.responseData(m.optJSONObject("body"));
                return;
            }
            List<DataListener> ls = listeners.get(m.optString("route"));
            if (ls != null) for (DataListener l : ls) l.receiveData(new DataEvent(this, m));
        } catch (JSONException | ClassCastException e) {
            error(new SocketIOException("bad message", e));
        }
    }

    public void request(String route, JSONObject msg, DataCallBack callback) {
        if (socket == null) return;
        int id;
        synchronized (this) { id = nextId++; }
        callbacks.put(id, callback);
        try {
            socket.send(new JSONObject().put("id", id).put("route", route).put("msg", msg == null ? new JSONObject() : msg).toString());
        } catch (JSONException e) {
            callbacks.remove(id);
            error(new SocketIOException("bad request", e));
        }
    }

    public void notify(String route, JSONObject msg) {
        if (socket == null) return;
        try {
            socket.send(new JSONObject().put("route", route).put("msg", msg == null ? new JSONObject() : msg).toString());
        } catch (JSONException e) {
            error(new SocketIOException("bad notify", e));
        }
    }

    public void on(String route, DataListener listener) {
        List<DataListener> ls = listeners.get(route);
        if (ls == null) listeners.put(route, ls = new CopyOnWriteArrayList<>());
        ls.add(listener);
    }

    public boolean isConnected() { return socket != null && socket.connected(); }

    public void disconnect() {
        if (socket != null) socket.disconnect();
    }

    /** Disconnects without calling onDisConnect. */
    public void disconnectNotCallBack() {
        callBackOnDisconnect = false;
        disconnect();
    }
}
