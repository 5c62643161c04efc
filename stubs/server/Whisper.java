/*
 * Stands in for the app's own servers (see CrmServer, Teamin) for whisper messages and the danmaku feed:
 * fun.touMingXiaoXi {time, uid (part + com), content} keeps the message for that user and pushes it on
 * the whisper channel (Push.TOUMING) as {msgid, msg}; Teamin's /msg_verify/pass_again (and the message
 * host's /msg/pass_again) gives the user's messages not yet confirmed, each content with its msgid, and
 * /msg_verify/pass_delete (/msg/pass_delete) {msgid} confirms one. fun.gettodaynewdata
 * counts today's new records. The danmaku server is a TCP line server (setting server.danmuPort, 0 =
 * any free port; port() tells it): "#>LG:<com>_<part>_<sid>" logs in, "#>AT" is the heartbeat (both
 * answered {"t":0,"d":{cmd,msg}}); each record a colleague of the company adds is sent as
 * {"t":1,"d":{part, bt}}.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Whisper {
    /** Tables whose new records the danmaku and the day's counts report, with the key of the count. */
    static final String[][] TABLES = {{"customer", "customer"}, {"tx_action", "action"}, {"contract", "contract"}, {"costdetail", "costdetail"},
            {"cu_service", "cu_service"}, {"lodge", "lodge"}, {"jk_collect", "jk_collect"}, {"gathering", "gathering1"}};
    static final Map<Socket, String> DANMU = new ConcurrentHashMap<>();
    static ServerSocket danmu;
    static Store watched;
    static final Map<String, Long> SEEN = new HashMap<>();

    static {
        CrmServer.register("fun.touMingXiaoXi", Whisper::send);
        CrmServer.register("fun.gettodaynewdata", Whisper::today);
        Teamin.ROUTES.put("/msg_verify/pass_again", Whisper::again);
        Teamin.ROUTES.put("/msg_verify/pass_delete", Whisper::confirm);
        Teamin.ROUTES.put("/msg/pass_again", Whisper::again);
        Teamin.ROUTES.put("/msg/pass_delete", Whisper::confirm);
    }

    /** Loads the class, which registers the commands. */
    public static void init() {
    }

    static JsonElement send(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        String to = Store.str(p, "uid");
        if (Teamin.name(s.com, to).isEmpty()) throw new CrmServer.Refused("没有此接收人");
        if (!(p.get("content") instanceof JsonObject)) throw new CrmServer.Refused("缺少消息内容");
        JsonObject m = new JsonObject();
        m.addProperty("uid", to);
        m.addProperty("sender", s.uid + s.com);
        m.add("msg", p.get("content"));
        m.addProperty("done", 0);
        m = CrmServer.store().insert(s.com, "whisper", m);
        m.addProperty("msgid", Store.md5(s.com + "/" + Store.str(m, "id")).substring(0, 16));
        CrmServer.store().update(s.com, "whisper", Store.str(m, "id"), m);
        JsonObject push = new JsonObject();
        push.add("msgid", m.get("msgid"));
        push.addProperty("msg", p.get("content").toString());
        Push.to(Push.TOUMING, s.com, List.of(to), push);
        JsonObject r = new JsonObject();
        r.addProperty("ok", 1);
        r.addProperty("msgid", Store.str(m, "msgid"));
        r.add("params", p.getAsJsonObject("content").get("params"));
        r.addProperty("sendpart", s.uid);
        return r;
    }

    static JsonElement again(Teamin.Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject m : CrmServer.store().all(r.com, "whisper"))
            if (Store.str(m, "uid").equals(r.uid) && Store.num(m, "done") == 0) {
                JsonObject c = m.getAsJsonObject("msg").deepCopy();
                c.add("msgid", m.get("msgid"));
                a.add(c);
            }
        return a;
    }

    static JsonElement confirm(Teamin.Req r) throws CrmServer.Refused {
        for (JsonObject m : CrmServer.store().all(r.com, "whisper")) {
            if (!Store.str(m, "msgid").equals(r.str("msgid")) || !Store.str(m, "uid").equals(r.uid)) continue;
            m.addProperty("done", 1);
            CrmServer.store().update(r.com, "whisper", Store.str(m, "id"), m);
            return null;
        }
        throw new CrmServer.Refused("消息不存在");
    }

    /** Today's new records the caller may see, per table: {ok:1, data:[{customer, action, ..., gathering2 (sum)}]}. */
    static JsonElement today(CrmServer.Session s, JsonObject p, JsonObject u) {
        String day = LocalDate.now().toString();
        JsonObject d = new JsonObject();
        double sum = 0;
        for (String[] t : TABLES) {
            int n = 0;
            for (JsonObject r : CrmServer.store().all(s.com, t[0])) {
                if (!Store.str(r, "create_time").startsWith(day) || !s.canRead(r)) continue;
                n++;
                if (t[0].equals("gathering")) sum += Double.parseDouble("0" + Store.str(r, "money").replaceAll("[^0-9.]", ""));
            }
            d.addProperty(t[1], n);
        }
        d.addProperty("gathering2", String.format("%.2f", sum));
        d.addProperty("cti_log", 0);
        JsonArray a = new JsonArray();
        a.add(d);
        JsonObject r = new JsonObject();
        r.addProperty("ok", 1);
        r.add("data", a);
        return r;
    }

    // ---- danmaku ----
    /** The danmaku server's port, started on first use. */
    public static synchronized int port() throws IOException {
        if (danmu == null) {
            danmu = new ServerSocket(Integer.getInteger("server.danmuPort", 0), 50, InetAddress.getLoopbackAddress());
            daemon(Whisper::accept);
            daemon(Whisper::watch);
        }
        return danmu.getLocalPort();
    }

    static void daemon(Runnable r) {
        Thread t = new Thread(r, "danmu-server");
        t.setDaemon(true);
        t.start();
    }

    static void accept() {
        while (true) {
            try {
                Socket c = danmu.accept();
                daemon(() -> serve(c));
            } catch (IOException e) {
                return;
            }
        }
    }

    static void serve(Socket c) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.startsWith("#>LG:")) {
                    String[] a = line.substring(5).split("_");
                    CrmServer.Session s = a.length == 3 ? CrmServer.SESSIONS.get(a[2]) : null;
                    boolean ok = s != null && s.com.equals(a[0]) && s.uid.equals(a[1]);
                    if (ok) {
                        look(s.com, false);
                        DANMU.put(c, s.com);
                    }
                    answer(c, "LG", ok ? "LOGIN OK" : "LOGIN FAIL");
                } else if (line.equals("#>AT")) {
                    answer(c, "AT", DANMU.containsKey(c) ? "OK" : "NOT LOGIN");
                }
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            DANMU.remove(c);
        }
    }

    static void answer(Socket c, String cmd, String msg) throws IOException {
        JsonObject d = new JsonObject(), o = new JsonObject();
        d.addProperty("cmd", cmd);
        d.addProperty("msg", msg);
        o.addProperty("t", 0);
        o.add("d", d);
        line(c, o);
    }

    static void line(Socket c, JsonObject o) throws IOException {
        synchronized (c) {
            OutputStream os = c.getOutputStream();
            os.write((o + "\r\n").getBytes(StandardCharsets.UTF_8));
            os.flush();
        }
    }

    /** Every half second: records added since the last look go to the company's danmaku clients. */
    static void watch() {
        while (true) {
            try {
                Thread.sleep(500);
                for (String com : new java.util.HashSet<>(DANMU.values())) look(com, true);
            } catch (InterruptedException e) {
                return;
            } catch (IOException | RuntimeException e) {
                // a client went away; it is dropped when its reader ends
            }
        }
    }

    /** Sends the company's records added since the last look (send false: only notes where they are). */
    static synchronized void look(String com, boolean send) throws IOException {
        Store st = CrmServer.store();
        if (st == null) return;
        if (st != watched) SEEN.clear();
        watched = st;
        for (String[] t : TABLES) {
            Long seen = SEEN.get(com + "/" + t[0]);
            if (!send && seen != null) continue;
            long max = seen == null ? 0 : seen;
            for (JsonObject r : st.all(com, t[0])) {
                max = Math.max(max, Store.num(r, "id"));
                if (!send || seen == null || Store.num(r, "id") <= seen) continue;
                JsonObject d = new JsonObject(), o = new JsonObject();
                d.addProperty("part", Store.str(r, "owner"));
                d.addProperty("bt", Store.str(st.table(t[0]), "nm") + "：" + Store.str(r, Store.str(st.table(t[0]), "nf")));
                o.addProperty("t", 1);
                o.add("d", d);
                for (Map.Entry<Socket, String> c : DANMU.entrySet())
                    if (c.getValue().equals(com)) line(c.getKey(), o);
            }
            SEEN.put(com + "/" + t[0], max);
        }
    }
}
