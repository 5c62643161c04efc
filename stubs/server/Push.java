/*
 * Stands in for the app's push servers, which cannot be had: the gates GET /gate/get and /gate/get2 on
 * the CRM stand-in's host (settings pomelogate / pomelogate2 of the app point at it) answer the
 * socket.io server's address ({host, port} and {status, dat:{host, port}}); the socket.io server
 * (netty-socketio on a loopback port) has the app's three channels as namespaces: the Teamin push
 * (YEWU: {type, msg, sound, notify, id, dat}), the morning meeting (CHENHUI, same form) and whisper
 * messages (TOUMING: {msgid, msg}), each sent as the event SIO_MESSAGE_DOWN with the JSON as text. A
 * client is known by the query of its connection: uid (the Teamin uid; on TOUMING
 * md5(uid + salt + deviceId)). What is pushed to someone not connected waits until he connects.
 */
package server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Push {
    public static final String YEWU = "/POMELO_APP_KEY", CHENHUI = "/r5o8sl1r", TOUMING = "/PLACEHOLDER_APP_KEY";
    static final String SALT = "YOUR_UID_SALT";
    static final Map<String, List<String>> WAITING = new ConcurrentHashMap<>();
    static SocketIOServer io;
    static int port;

    static {
        CrmServer.context("/gate/", Push::gate);
    }

    /** Loads the class, which installs the gates. */
    public static void init() {
    }

    /** Starts the socket.io server (once) and returns its port. */
    public static synchronized int start() throws IOException {
        if (io != null) return port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Configuration c = new Configuration();
        c.setHostname("127.0.0.1");
        c.setPort(port);
        io = new SocketIOServer(c);
        for (String ns : new String[]{YEWU, CHENHUI, TOUMING}) {
            SocketIONamespace n = io.addNamespace(ns);
            n.addConnectListener(client -> {
                List<String> w = WAITING.remove(ns + "|" + client.getHandshakeData().getSingleUrlParam("uid"));
                if (w != null) w.forEach(m -> client.sendEvent("SIO_MESSAGE_DOWN", m));
            });
        }
        io.start();
        return port;
    }

    public static synchronized void stop() {
        if (io != null) io.stop();
        io = null;
        WAITING.clear();
    }

    static void gate(HttpExchange ex) throws IOException {
        JsonObject o = new JsonObject(), dat = new JsonObject();
        dat.addProperty("host", "127.0.0.1");
        dat.addProperty("port", start());
        o.addProperty("host", "127.0.0.1");
        o.addProperty("port", port);
        o.addProperty("status", 1);
        o.addProperty("msg", "");
        o.add("dat", dat);
        CrmServer.reply(ex, 200, o);
    }

    /** A Teamin push (type: the app's PushType ordinal) to the uids, on the Teamin channel. */
    static void send(String com, Collection<String> uids, int type, String msg, JsonObject dat, int notify) {
        send(YEWU, com, uids, type, msg, dat, notify);
    }

    static void send(String ns, String com, Collection<String> uids, int type, String msg, JsonObject dat, int notify) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("msg", msg);
        o.addProperty("sound", "default");
        o.addProperty("notify", notify);
        o.addProperty("id", Store.md5(ns + "/" + System.nanoTime() + "/" + CrmServer.RND.nextLong()).substring(0, 24));
        o.add("dat", dat);
        to(ns, com, uids, o);
    }

    /** Sends the JSON to each uid's clients on the channel, or keeps it until he connects. */
    static void to(String ns, String com, Collection<String> uids, JsonObject o) {
        String text = o.toString();
        SocketIONamespace n = io == null ? null : io.getNamespace(ns);
        for (String uid : uids) {
            boolean sent = false;
            if (n != null)
                for (SocketIOClient c : n.getAllClients()) {
                    String id = c.getHandshakeData().getSingleUrlParam("uid");
                    if (uid.equals(id) || Store.md5(uid + SALT + c.getHandshakeData().getSingleUrlParam("deviceId")).equals(id)) {
                        c.sendEvent("SIO_MESSAGE_DOWN", text);
                        sent = true;
                    }
                }
            if (!sent && !ns.equals(TOUMING)) WAITING.computeIfAbsent(ns + "|" + uid, k -> new ArrayList<>()).add(text);
        }
    }
}
