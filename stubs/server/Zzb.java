/*
 * Stands in for the app's ZZB server (cfg.ZZBhost2, by default the CRM stand-in's address), which
 * cannot be had: POST /inf2/zzbapi.xt?cmd=&sid=&ssn=&ccn=&cr=md5("sid=..&ssn=..&ccn=..") with the
 * task commands TASKLIST, TASKVIEW, TASKCRUD (answers {ok:1, Res} or {ok:0, errmsg}); POST
 * /inf/sync/d.xt with action=<MD.decode(form, key, "ENCODE")> (sync_d_ord_cuinfo,
 * sync_d_ord_searchcust) answered {filemd, new_stamp} and the answer itself as gzip under GET
 * /system/mpinf_down.xt?<filemd>.gz; GET /inf2/index.xt (reflushMSG, the push client id). Tasks are
 * kept in the Store (zzb_task) with the customers and contacts they name; a task made through
 * Teamin's /task/add gets its task group (Teamin).
 * Settings: server.zzbkey, the key of the action encoding (default the app's cfg.key).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPOutputStream;

public final class Zzb {
    static final Map<String, byte[]> DOWN = new ConcurrentHashMap<>();

    /** A sync_d_* command another part of the server adds (syncD): the session and the decoded form. */
    public interface SyncCmd {
        JsonElement run(CrmServer.Session s, Map<String, String> a) throws CrmServer.Refused;
    }

    static final Map<String, SyncCmd> SYNC = new ConcurrentHashMap<>();

    public static void syncD(String cmd, SyncCmd c) {
        SYNC.put(cmd, c);
    }
    static final long TASK_BASE = 10000000;

    static {
        CrmServer.context("/inf2/", Zzb::handle);
        CrmServer.context("/inf/sync/", Zzb::sync);
        CrmServer.context("/system/mpinf_down.xt", Zzb::down);
    }

    /** Loads the class, which installs the paths. */
    public static void init() {
    }

    static Store st() {
        return CrmServer.store();
    }

    static void handle(HttpExchange ex) throws IOException {
        Map<String, String> f = CrmServer.form(ex.getRequestURI().getRawQuery(), new HashMap<>());
        CrmServer.form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), f);
        String path = ex.getRequestURI().getPath();
        if (path.equals("/inf2/index.xt")) {
            String md = Store.md5(f.getOrDefault("cmd", "") + f.getOrDefault("comuser", "") + f.getOrDefault("part", "") + f.getOrDefault("clientid", ""));
            text(ex, md.substring(0, 5).equals(f.get("md")) ? "ok" : "md error");
            return;
        }
        JsonObject out;
        try {
            if (!path.equals("/inf2/zzbapi.xt")) throw new CrmServer.Refused("no such path: " + path);
            String auth = "sid=" + f.get("sid") + "&ssn=" + f.get("ssn") + "&ccn=" + f.get("ccn");
            CrmServer.Session s = CrmServer.SESSIONS.get(String.valueOf(f.get("sid")));
            if (s == null || !Store.md5(auth).equals(f.get("cr")) || !s.com.equals(f.get("ccn"))) throw new CrmServer.Refused(CrmServer.EXPIRED);
            JsonObject p = new JsonObject();
            f.forEach(p::addProperty);
            out = new JsonObject();
            out.add("Res", cmd(s, f.getOrDefault("cmd", ""), p));
            out.addProperty("ok", 1);
        } catch (CrmServer.Refused e) {
            out = new JsonObject();
            out.addProperty("ok", 0);
            out.addProperty("errmsg", e.getMessage());
        } catch (RuntimeException e) {
            out = new JsonObject();
            out.addProperty("ok", 0);
            out.addProperty("errmsg", "服务器错误: " + e);
        }
        CrmServer.reply(ex, 200, out);
    }

    static void text(HttpExchange ex, String t) throws IOException {
        byte[] b = t.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    static JsonElement cmd(CrmServer.Session s, String cmd, JsonObject p) throws CrmServer.Refused {
        switch (cmd) {
            case "TASKLIST":
                return taskList(s, Store.str(p, "offset_id"));
            case "TASKVIEW":
                return out(s, task(s, Store.str(p, "id")));
            case "TASKCRUD":
                JsonObject d = JsonParser.parseString(Store.str(p, "data").isEmpty() ? "{}" : Store.str(p, "data")).getAsJsonObject();
                return crud(s, Store.str(p, "action"), d);
            default:
                throw new CrmServer.Refused("未知命令: " + cmd);
        }
    }

    // ---- tasks: {id, owner, who "2,3,", content, endate, entime, status, cu_id, con_id, op_id, prj_id, gid, creatstm} ----
    static String tid(JsonObject t) {
        return String.valueOf(TASK_BASE + Store.num(t, "id"));
    }

    static boolean sees(CrmServer.Session s, JsonObject t) {
        return Store.str(t, "owner").equals(s.uid) || ("," + Store.str(t, "who")).contains("," + s.uid + ",");
    }

    static JsonObject task(CrmServer.Session s, String id) throws CrmServer.Refused {
        JsonObject t = id.matches("\\d+") && Long.parseLong(id) > TASK_BASE
                ? st().get(s.com, "zzb_task", String.valueOf(Long.parseLong(id) - TASK_BASE)) : null;
        if (t == null || !sees(s, t)) throw new CrmServer.Refused("待办不存在");
        return t;
    }

    static JsonObject ref(String com, String table, long id, String nf) {
        JsonObject o = new JsonObject();
        JsonObject r = id > 0 ? st().get(com, table, String.valueOf(id)) : null;
        o.addProperty("real", r == null ? 0 : id);
        o.addProperty("show", r == null ? "" : Store.str(r, nf));
        return o;
    }

    /** The task as the app's TaskInfo reads it; wpower: who may change it (the owner). */
    static JsonObject out(CrmServer.Session s, JsonObject t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", tid(t));
        for (String k : new String[]{"owner", "who", "content", "endate", "entime", "gid", "creatstm"}) o.addProperty(k, Store.str(t, k));
        o.addProperty("status", Store.num(t, "status"));
        JsonArray w = new JsonArray();
        w.add(Store.str(t, "owner"));
        o.add("wpower", w);
        o.add("cu_id", ref(s.com, "customer", Store.num(t, "cu_id"), "cu_name"));
        o.add("con_id", ref(s.com, "contact", Store.num(t, "con_id"), "name"));
        return o;
    }

    static JsonElement taskList(CrmServer.Session s, String offset) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : st().all(s.com, "zzb_task"))
            if (sees(s, t) && (offset.isEmpty() || tid(t).compareTo(offset) < 0)) l.add(out(s, t));
        l.sort(Comparator.comparing((JsonObject t) -> Store.str(t, "id")).reversed());
        JsonArray a = new JsonArray();
        l.stream().limit(20).forEach(a::add);
        return a;
    }

    static JsonElement crud(CrmServer.Session s, String action, JsonObject d) throws CrmServer.Refused {
        String id = Store.str(d, "id");
        if (action.equals("add") && (id.isEmpty() || id.equals("0"))) {
            JsonObject t = add(s, d);
            JsonObject r = new JsonObject();
            r.addProperty("id", tid(t));
            r.addProperty("gid", Store.str(t, "gid"));
            return r;
        }
        JsonObject t = task(s, id);
        if (!Store.str(t, "owner").equals(s.uid) && !action.equals("change_status")) throw new CrmServer.Refused("只有发起人可以修改");
        String key = String.valueOf(Long.parseLong(id) - TASK_BASE);
        switch (action) {
            case "delete":
                st().delete(s.com, "zzb_task", key);
                return new JsonObject();
            case "change_status":
                if (!String.valueOf(Store.num(d, "status")).matches("[123]")) throw new CrmServer.Refused("状态错误");
                t.addProperty("status", Store.num(d, "status"));
                return out(s, st().update(s.com, "zzb_task", key, t));
            case "add":
                fields(t, d);
                t = st().update(s.com, "zzb_task", key, t);
                JsonObject r = new JsonObject();
                r.addProperty("id", tid(t));
                r.addProperty("gid", Store.str(t, "gid"));
                return r;
            default:
                throw new CrmServer.Refused("未知操作: " + action);
        }
    }

    static void fields(JsonObject t, JsonObject d) throws CrmServer.Refused {
        if (Store.str(d, "content").trim().isEmpty()) throw new CrmServer.Refused("请输入描述");
        if (!Store.str(d, "endate").isEmpty() && !Store.str(d, "endate").matches("\\d{4}-\\d{2}-\\d{2}")) throw new CrmServer.Refused("截止日期错误");
        for (String k : new String[]{"content", "endate", "entime", "who"}) t.addProperty(k, Store.str(d, k));
        for (String k : new String[]{"cu_id", "con_id", "op_id", "prj_id"}) t.addProperty(k, Store.num(d, k));
        if (d.has("status")) t.addProperty("status", Store.num(d, "status"));
    }

    /** A new task of the caller; its executors are who (parts, comma list), the caller when none. */
    static JsonObject add(CrmServer.Session s, JsonObject d) throws CrmServer.Refused {
        JsonObject t = new JsonObject();
        fields(t, d);
        if (Store.str(t, "who").replace(",", "").isEmpty()) t.addProperty("who", s.uid + ",");
        for (String part : Store.str(t, "who").split(","))
            if (!part.isEmpty() && st().user(s.com, part) == null) throw new CrmServer.Refused("没有此执行人: " + part);
        t.addProperty("owner", s.uid);
        t.addProperty("status", 1);
        t.addProperty("gid", "");
        t.addProperty("creatstm", Store.now());
        return st().insert(s.com, "zzb_task", t);
    }

    /** Teamin /task/add: the task and its task group (owner and executors): {id, gid, group}. */
    static JsonElement teaminTaskAdd(Teamin.Req r) throws CrmServer.Refused {
        JsonObject t = add(r.s, r.p);
        Set<String> who = new LinkedHashSet<>();
        who.add(r.uid);
        for (String part : Store.str(t, "who").split(",")) if (!part.isEmpty()) who.add(part + r.com);
        JsonObject g = Teamin.newGroup(r.com, "", r.uid, "任务：" + Store.str(t, "content"), Teamin.TASK, tid(t), who);
        t.addProperty("gid", Store.str(g, "_id"));
        st().update(r.com, "zzb_task", Store.str(t, "id"), t);
        Teamin.post(r.com, g, r.uid, Teamin.SYS, Teamin.name(r.com, r.uid) + "发起待办：" + Store.str(t, "content"), "", "", tid(t));
        JsonObject o = new JsonObject();
        o.addProperty("id", tid(t));
        o.addProperty("gid", Store.str(g, "_id"));
        o.add("group", Teamin.view(Teamin.group(r.com, Store.str(g, "_id")), r.uid));
        return o;
    }

    // ---- /inf/sync/d.xt ----
    static void sync(HttpExchange ex) throws IOException {
        Map<String, String> f = CrmServer.form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), new HashMap<>());
        JsonObject out = new JsonObject();
        try {
            Map<String, String> a = CrmServer.form(decode(f.getOrDefault("action", ""), System.getProperty("server.zzbkey", "YOUR_KEY")), new HashMap<>());
            CrmServer.Session s = CrmServer.SESSIONS.get(String.valueOf(a.get("sid")));
            if (s == null || !s.ssn.equals(a.get("ssn"))) throw new CrmServer.Refused(CrmServer.EXPIRED);
            JsonElement ans = syncCmd(s, a.getOrDefault("cmd", ""), a);
            byte[] b = gzip(ans.toString());
            String md = Store.md5(s.sid + "/" + System.nanoTime());
            DOWN.put(md, b);
            out.addProperty("filemd", md);
            out.addProperty("new_stamp", System.currentTimeMillis() / 1000);
        } catch (CrmServer.Refused | IllegalArgumentException e) {
            out.addProperty("errmsg", e.getMessage());
        }
        CrmServer.reply(ex, 200, out);
    }

    static void down(HttpExchange ex) throws IOException {
        byte[] b = DOWN.remove(String.valueOf(ex.getRequestURI().getRawQuery()).replace(".gz", ""));
        if (b == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    static byte[] gzip(String s) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (GZIPOutputStream z = new GZIPOutputStream(bo)) {
            z.write(s.getBytes(StandardCharsets.UTF_8));
        }
        return bo.toByteArray();
    }

    static JsonElement syncCmd(CrmServer.Session s, String cmd, Map<String, String> a) throws CrmServer.Refused {
        if (cmd.equals("sync_d_ord_cuinfo")) {
            String id = a.getOrDefault("cu_id", "");
            JsonObject cu = st().get(s.com, "customer", id);
            if (cu == null || !s.canRead(cu)) throw new CrmServer.Refused("客户不存在");
            JsonObject o = new JsonObject();
            o.addProperty("cu_id", Long.parseLong(id));
            o.addProperty("cu_name", Store.str(cu, "cu_name"));
            o.addProperty("address", Store.address(cu));
            JsonArray con = new JsonArray(), op = new JsonArray();
            for (JsonObject c : st().all(s.com, "contact")) {
                if (!Store.str(c, "cu_id").equals(id)) continue;
                JsonObject x = new JsonObject();
                x.addProperty("id", Store.num(c, "id"));
                x.addProperty("nm", Store.str(c, "name"));
                con.add(x);
            }
            for (JsonObject c : st().all(s.com, "opport")) {
                if (!Store.str(c, "cu_id").equals(id)) continue;
                JsonObject x = new JsonObject();
                x.addProperty("id", Store.num(c, "id"));
                x.addProperty("name", Store.str(c, "oppname"));
                op.add(x);
            }
            o.addProperty("success", 1);
            o.addProperty("count", con.size());
            o.add("contact", con);
            o.add("opport", op);
            return o;
        }
        if (cmd.equals("sync_d_ord_searchcust")) {
            String key = a.getOrDefault("key", "");
            JsonObject o = new JsonObject();
            int n = 0;
            for (JsonObject c : st().all(s.com, "customer")) {
                if (!s.canRead(c) || !Store.str(c, "cu_name").contains(key)) continue;
                JsonObject x = new JsonObject();
                x.addProperty("id", Store.str(c, "id"));
                x.addProperty("nm0", Store.str(c, "cu_name"));
                o.add(String.valueOf(n++), x);
            }
            o.addProperty("count", n);
            return o;
        }
        if (SYNC.containsKey(cmd)) return SYNC.get(cmd).run(s, a);
        throw new CrmServer.Refused("未知命令: " + cmd);
    }

    /** Reads MD.decode's "ENCODE" output (authcode: 4-char salt + RC4 of expiry, check and text, Base64). */
    static String decode(String s, String key) {
        if (s.length() < 5) throw new IllegalArgumentException("action错误");
        String k = Store.md5(key), keya = Store.md5(k.substring(0, 16)), keyb = Store.md5(k.substring(16, 32));
        String keyc = s.substring(0, 4), b64 = s.substring(4);
        byte[] cryptkey = (keya + Store.md5(keya + keyc)).getBytes(StandardCharsets.UTF_8);
        byte[] data = Base64.getDecoder().decode(b64 + "===".substring(0, (4 - b64.length() % 4) % 4));
        int[] box = new int[256];
        for (int i = 0; i < 256; i++) box[i] = i;
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + box[i] + (cryptkey[i % cryptkey.length] & 0xff)) % 256;
            int t = box[i]; box[i] = box[j]; box[j] = t;
        }
        byte[] out = new byte[data.length];
        for (int i = 0, a = 0, j = 0; i < data.length; i++) {
            a = (a + 1) % 256;
            j = (j + box[a]) % 256;
            int t = box[a]; box[a] = box[j]; box[j] = t;
            out[i] = (byte) (data[i] ^ box[(box[a] + box[j]) % 256]);
        }
        String r = new String(out, StandardCharsets.UTF_8);
        if (r.length() < 26) throw new IllegalArgumentException("action错误");
        long exp = Long.parseLong(r.substring(0, 10));
        String text = r.substring(26);
        if ((exp != 0 && exp < System.currentTimeMillis() / 1000) || !r.substring(10, 26).equals(Store.md5(text + keyb).substring(0, 16)))
            throw new IllegalArgumentException("action校验失败");
        return text;
    }
}
