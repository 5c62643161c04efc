/*
 * Stands in for the app's own CRM server (the host behind DsHttp.getHost() / HttpUtil.url, requests
 * "<host>open/?cmd=...&appid=...&param=...&upr=...&stamp=...&md=..."), which cannot be had. It runs on
 * this machine on a loopback port with the JDK's HTTP server and does the real work on real data
 * (Store): the wire format with its md signature, user.login with sessions, sync.sync with the schema
 * and its versions, fdp.getfdp (Fdp). Other command families register here with register(...).
 * Settings (system properties): server.port (0 = any free), server.appid, server.appkey,
 * server.data (folder of the seed files, default stubs/server/data), server.store (JSON file that keeps
 * the data across runs; unset = memory), server.sessionTtl (seconds, 0 = no expiry).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class CrmServer {
    /** One command of the server: gets the caller's session (null for user.login), param and upr. */
    public interface Cmd {
        JsonElement run(Session s, JsonObject param, JsonObject upr) throws Exception;
    }

    /** A refusal: answered as {"err":{"errmsg":...}} without ret. */
    public static final class Refused extends Exception {
        private static final long serialVersionUID = 1L;

        public Refused(String msg) {
            super(msg);
        }
    }

    public static final class Session {
        public final String sid, ssn, key, com, uid;
        public final JsonObject phoneinfo;
        volatile long last = System.currentTimeMillis();

        Session(String sid, String ssn, String key, String com, String uid, JsonObject phoneinfo) {
            this.sid = sid;
            this.ssn = ssn;
            this.key = key;
            this.com = com;
            this.uid = uid;
            this.phoneinfo = phoneinfo;
        }

        public JsonObject user() {
            return store.user(com, uid);
        }

        /** Boss (type 0) sees everything; others their own, their people's, shared and member records, and the work orders they execute (who of the tx_action record with that id). */
        public boolean canRead(JsonObject rec) {
            return canWrite(rec) || ("," + Store.str(rec, "rpower") + ",").contains("," + uid + ",");
        }

        public boolean canWrite(JsonObject rec) {
            String owner = Store.str(rec, "owner");
            return Store.num(user(), "type") == 0 || owner.equals(uid) || owner.isEmpty()
                    || ("," + store.underling(com, uid) + ",").contains("," + owner + ",")
                    || "1".equals(Store.str(rec, "sflag")) || ("," + Store.str(rec, "wpower") + ",").contains("," + uid + ",")
                    || uid.equals(Store.str(rec, "who")) && rec.equals(store.get(com, "tx_action", Store.str(rec, "id")));
        }
    }

    public static final String EXPIRED = "session已经失效，请进行重新登录!";
    public static final String SALT = "YOUR_PASSWORD_SALT";
    static final Map<String, Cmd> CMDS = new ConcurrentHashMap<>();
    static final Map<String, Session> SESSIONS = new ConcurrentHashMap<>();
    static final Map<String, HttpHandler> CONTEXTS = new ConcurrentHashMap<>();
    static final SecureRandom RND = new SecureRandom();
    static Store store;
    static HttpServer http;
    static String appid, appkey;

    static {
        register("user.login", CrmServer::login);
        register("sync.sync", CrmServer::sync);
        register("fdp.getfdp", Fdp::getfdp);
        Ocr.install();
        Products.init();
        TaskCalendar.init();
        Records.init();
        PrintTemplates.init();
        Workflow.init();
        Workspace.init();
        Account.init();
        Web.init();
        OpenWeb.init();
        Targets.init();
        Reports.init();
        Setup.init();
        Analyses.init();
        Teamin.init();
        Maps.init();
        AutoJobs.init();
        Oss.init();
        NewCustomer.init();
        Templates.init();
        Recognize.init();
        Share.init();
        ChatOrders.init();
        ContactLookups.init();
        Reimburse.init();
        FieldCommands.init();
        TocSettings.init();
        Invites.init();
        Projects.init();
    }

    public static void register(String cmd, Cmd c) {
        CMDS.put(cmd, c);
    }

    /** Serves another path of this host (help pages, cdn files, ...), now and after each start. */
    public static synchronized void context(String path, HttpHandler h) {
        CONTEXTS.put(path, h);
        if (http != null) http.createContext(path, h);
    }

    public static Store store() {
        return store;
    }

    public static HttpServer http() {
        return http;
    }

    public static String appid() {
        return appid;
    }

    public static String appkey() {
        return appkey;
    }

    /** The port of the last start: a start with port 0 takes it again, since the app keeps addresses it read once. */
    static int lastPort;

    /** Starts the server on 127.0.0.1:port (0 = any free port) and returns the port. */
    public static synchronized int start(int port) throws IOException {
        if (http != null) return http.getAddress().getPort();
        appid = System.getProperty("server.appid", "hyquick");
        appkey = System.getProperty("server.appkey", "hyquick-stub-key");
        String st = System.getProperty("server.store", "");
        store = new Store(new File(System.getProperty("server.data", "stubs/server/data")), st.isEmpty() ? null : new File(st));
        SESSIONS.clear();
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port == 0 ? lastPort : port), 0);
        } catch (java.net.BindException e) {
            if (port != 0 || lastPort == 0) throw e;
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        }
        lastPort = http.getAddress().getPort();
        http.createContext("/", CrmServer::handle);
        for (Map.Entry<String, HttpHandler> c : CONTEXTS.entrySet()) http.createContext(c.getKey(), c.getValue());
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "crm-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return http.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** The address the app's DsHttp.getHost()/HttpUtil.url should carry. */
    public static String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/open/?";
    }

    public static void main(String[] args) throws IOException {
        int port = start(Integer.parseInt(System.getProperty("server.port", args.length > 0 ? args[0] : "8090")));
        System.out.println("CRM stand-in server on " + baseUrl() + " (appid " + appid + ")");
    }

    // ---- wire format ----
    static Map<String, String> form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return into;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return into;
    }

    static void handle(HttpExchange ex) throws IOException {
        JsonObject out;
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.equals("/") && !path.startsWith("/open")) {
                reply(ex, 404, error("no such path: " + path));
                return;
            }
            Map<String, String> f = form(ex.getRequestURI().getRawQuery(), new HashMap<>());
            if ("POST".equalsIgnoreCase(ex.getRequestMethod()))
                form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), f);
            out = answer(f);
        } catch (Throwable e) {
            out = error("服务器错误: " + e);
        }
        reply(ex, 200, out);
    }

    static JsonObject answer(Map<String, String> f) throws Exception {
        String cmd = f.getOrDefault("cmd", ""), param = f.getOrDefault("param", ""), upr = f.getOrDefault("upr", "");
        String stamp = f.getOrDefault("stamp", "");
        if (!appid.equals(f.get("appid"))) return error("appid错误");
        if (!stamp.matches("\\d+")) return error("stamp错误");
        if (!Store.md5(param + stamp + upr + cmd + appkey).equalsIgnoreCase(f.getOrDefault("md", ""))) return error("签名错误");
        Cmd c = CMDS.get(cmd);
        if (c == null) return error("未知命令: " + cmd);
        JsonObject p, u;
        try {
            p = param.isEmpty() ? new JsonObject() : JsonParser.parseString(param).getAsJsonObject();
            u = upr.isEmpty() ? new JsonObject() : JsonParser.parseString(upr).getAsJsonObject();
        } catch (RuntimeException e) {
            return error("参数不是JSON对象");
        }
        Session s = null;
        if (!cmd.equals("user.login")) {
            s = SESSIONS.get(Store.str(u, "sid"));
            long ttl = Long.getLong("server.sessionTtl", 0L) * 1000;
            if (s != null && ttl > 0 && System.currentTimeMillis() - s.last > ttl) {
                SESSIONS.remove(s.sid);
                s = null;
            }
            if (s == null) {
                JsonObject r = new JsonObject();
                r.add("err", errmsg(EXPIRED));
                r.addProperty("sid", 0);
                r.addProperty("syu16", 0);
                return ret(r);
            }
            s.last = System.currentTimeMillis();
        }
        try {
            return ret(c.run(s, p, u));
        } catch (Refused e) {
            return error(e.getMessage());
        }
    }

    static JsonObject errmsg(String msg) {
        JsonObject e = new JsonObject();
        e.addProperty("errmsg", msg);
        return e;
    }

    static JsonObject error(String msg) {
        JsonObject o = new JsonObject();
        o.add("err", errmsg(msg));
        return o;
    }

    static JsonObject ret(JsonElement r) {
        JsonObject o = new JsonObject();
        o.add("ret", r == null ? JsonNull.INSTANCE : r);
        return o;
    }

    static void reply(HttpExchange ex, int code, JsonObject o) throws IOException {
        byte[] b = Store.GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    // ---- user.login ----
    static boolean passwordOk(JsonObject user, String sent) {
        String pw = Store.str(user, "password").toLowerCase();
        String inner = Store.md5(pw);
        return sent.equalsIgnoreCase(Store.md5(SALT + inner)) || sent.equalsIgnoreCase(Store.md5(SALT + inner.toUpperCase()));
    }

    static JsonElement login(Session none, JsonObject param, JsonObject upr) throws Refused {
        JsonObject a = upr.has("cominput") || upr.has("uid") || upr.has("register") ? upr : param;
        JsonObject user = null;
        if (a.has("cominput")) {
            JsonObject co = store.companyByInput(Store.str(a, "cominput"));
            if (co != null)
                for (JsonObject u : store.users(Store.str(co, "com")))
                    if (Store.str(u, "user").equalsIgnoreCase(Store.str(a, "user").trim()) && passwordOk(u, Store.str(a, "passwd")))
                        user = u;
            if (user == null) throw new Refused("公司名、用户名或密码错误");
        } else if (a.has("uid")) {
            for (JsonObject u : store.users(null))
                if (!Store.str(u, "unionid").isEmpty() && Store.str(u, "unionid").equals(Store.str(a, "uid"))) user = u;
            if (user == null) throw new Refused("该微信未绑定账号，请用公司名、用户名和密码登录");
        } else {
            throw new Refused("请输入公司名、用户名和密码");
        }
        if (Store.num(user, "status") != 1) throw new Refused("该账号已停用");
        String com = Store.str(user, "com"), uid = Store.str(user, "id");
        String sid = String.valueOf(100000000 + RND.nextInt(2000000000 - 100000000));
        Session s = new Session(sid, String.valueOf(1 + RND.nextInt(999999)), Long.toHexString(RND.nextLong()), com, uid,
                a.get("phoneinfo") instanceof JsonObject ? a.getAsJsonObject("phoneinfo") : new JsonObject());
        SESSIONS.put(sid, s);
        JsonObject r = new JsonObject();
        r.addProperty("com", com);
        r.addProperty("part", uid);
        r.addProperty("key", s.key);
        r.addProperty("sid", sid);
        r.addProperty("ssn", s.ssn);
        r.addProperty("osid", sid);
        r.addProperty("ossn", s.ssn);
        r.addProperty("occn", com);
        r.add("session", session(s));
        return r;
    }

    /** The session object the app keeps as d.session. */
    static JsonObject session(Session s) {
        JsonObject u = s.user(), co = store.company(s.com), o = new JsonObject();
        String under = store.underling(s.com, s.uid);
        o.addProperty("part", s.uid);
        o.addProperty("com", s.com);
        o.addProperty("comname", Store.str(co, "comname"));
        o.addProperty("comi", Store.str(co, "comi"));
        o.addProperty("db_ser", Store.str(co, "db_ser"));
        o.addProperty("app", Store.str(co, "app"));
        o.addProperty("name", Store.str(u, "name"));
        o.addProperty("user", Store.str(u, "user"));
        JsonObject dealer = new JsonObject();
        dealer.addProperty("dea_id", Store.num(u, "dea_id"));
        o.add("dealer", dealer);
        o.addProperty("workspace", u.has("workspace") ? Store.num(u, "workspace") : Store.num(co, "workspace"));
        o.addProperty("size", Store.num(co, "size"));
        o.add("property", co.has("property") ? co.get("property") : new JsonObject());
        o.addProperty("underling", under);
        o.addProperty("under", under.isEmpty() ? s.uid : under + "," + s.uid);
        o.addProperty("type", Store.num(u, "type"));
        o.addProperty("admin", u.has("admin") ? Store.str(u, "admin") : "0");
        o.addProperty("supervise", Store.str(u, "supervise"));
        JsonObject power = new JsonObject();
        if (u.has("power")) for (JsonElement p : u.getAsJsonArray("power")) power.addProperty(p.getAsString(), 1);
        o.add("power", power);
        JsonObject pp = new JsonObject();
        com.google.gson.JsonArray w = new com.google.gson.JsonArray();
        if (Store.num(u, "type") == 0 || power.has("s_product_tax")) w.add("0");
        pp.add("write", w);
        o.add("productpower", pp);
        return o;
    }

    // ---- sync.sync ----
    static JsonObject dbDefs() {
        JsonObject db = new JsonObject();
        for (Map.Entry<String, JsonElement> e : store.schema.getAsJsonObject("tables").entrySet()) {
            String t = e.getKey();
            JsonObject src = e.getValue().getAsJsonObject(), dt = new JsonObject(), fs = new JsonObject();
            StringBuilder own = new StringBuilder();
            for (Map.Entry<String, JsonElement> f : store.fields(t).entrySet()) {
                JsonObject fd = new JsonObject();
                fd.addProperty("cn", f.getValue().getAsJsonArray().get(0).getAsString());
                fd.addProperty("fs", f.getValue().getAsJsonArray().get(1).getAsString());
                fd.addProperty("fsv", f.getValue().getAsJsonArray().get(2).getAsString());
                fs.add(f.getKey(), fd);
                if (src.getAsJsonObject("fs").has(f.getKey())) own.append(own.length() > 0 ? "," : "").append(f.getKey());
            }
            String nm = Store.str(src, "nm");
            dt.addProperty("nm", nm);
            dt.addProperty("key", Store.str(src, "key"));
            dt.addProperty("dbnull", Store.str(src, "dbnull"));
            dt.add("fs", fs);
            if (src.has("AdvSearch")) dt.add("AdvSearch", src.get("AdvSearch"));
            JsonObject def = src.has("def") ? src.getAsJsonObject("def").deepCopy() : new JsonObject();
            if (!def.has("view")) def.addProperty("view", nm + ":" + own + ",owner,create_time");
            JsonObject edit = Store.obj(def, "edit");
            if (Store.str(edit, "e1").isEmpty()) edit.addProperty("e1", nm + ":" + own);
            for (String k : new String[]{"e2", "d_sh", "onedit", "editsm"}) if (!edit.has(k)) edit.addProperty(k, "");
            JsonObject list = Store.obj(def, "list");
            if (!list.has("t1")) list.addProperty("t1", "{#" + Store.str(src, "nf") + "}");
            if (!list.has("t2")) list.addProperty("t2", "{!owner}");
            // the templates also fill rows whose op_<table> gives only their colours (db_base.GetListObjCore)
            if (!list.has("_isove")) list.addProperty("_isove", 1);
            dt.add("def", def);
            db.add("dt_" + t, dt);
        }
        return db;
    }

    static JsonObject dbCache;
    static Store dbCacheOf;

    /** The table definitions as synced; the schema does not change while the server runs. */
    static synchronized JsonObject dbDefsCached() {
        if (dbCacheOf != store) {
            dbCache = dbDefs();
            dbCacheOf = store;
        }
        return dbCache;
    }

    static JsonObject pr(String com) {
        JsonObject pr = new JsonObject(), user = new JsonObject(), names = new JsonObject(), icon = new JsonObject(), ut = new JsonObject();
        JsonObject dept = new JsonObject();
        Map<String, String> depName = new HashMap<>();
        for (JsonObject d : store.depts(com)) depName.put(Store.str(d, "id"), Store.str(d, "nm"));
        for (JsonObject d : store.depts(com)) {
            JsonObject o = new JsonObject();
            StringBuilder us = new StringBuilder();
            for (JsonObject u : store.users(com)) if (Store.str(u, "dep").equals(Store.str(d, "id"))) us.append(Store.str(u, "id")).append(',');
            o.addProperty("id", Store.str(d, "id"));
            o.addProperty("nm", Store.str(d, "nm"));
            o.addProperty("parent", Store.str(d, "parent"));
            o.addProperty("pd", Store.str(d, "parent"));
            o.addProperty("us", us.toString());
            dept.add("dept|" + Store.str(d, "id"), o);
        }
        for (JsonObject u : store.users(com)) {
            String id = Store.str(u, "id");
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("part", id);
            o.addProperty("user", Store.str(u, "user"));
            o.addProperty("name", Store.str(u, "name"));
            o.addProperty("dep", depName.getOrDefault(Store.str(u, "dep"), ""));
            o.addProperty("dept_id", Store.str(u, "dep"));
            o.addProperty("dep_id", Store.str(u, "dep"));
            o.addProperty("type", Store.num(u, "type"));
            o.addProperty("status", Store.num(u, "status"));
            o.addProperty("issuper", Store.num(u, "issuper"));
            o.addProperty("supervise", Store.str(u, "supervise"));
            o.addProperty("zhicheng", Store.str(u, "zhicheng"));
            o.addProperty("mphone", Store.str(u, "mphone"));
            o.addProperty("mt", Store.str(u, "mphone"));
            user.add(id, o);
            names.addProperty(id, Store.str(u, "name"));
            icon.addProperty(id, Store.str(u, "headericon"));
            ut.addProperty(id, Store.num(u, "type"));
        }
        pr.add("user", user);
        pr.add("pr", names);
        pr.add("dept", dept);
        pr.add("headericon", icon);
        pr.add("ut", ut);
        return pr;
    }

    /** syu16, the marker the app compares on every fdp answer: the schema version. */
    static long syu16() {
        return Store.num(store.schema, "version");
    }

    static JsonElement sync(Session s, JsonObject param, JsonObject upr) {
        JsonObject have = param.get("st_ver") instanceof JsonObject ? param.getAsJsonObject("st_ver") : new JsonObject();
        JsonObject pr = pr(s.com), nlt = new JsonObject(), sydata = new JsonObject(), syver = new JsonObject();
        nlt.add("nlt", store.schema.get("nlt"));
        syver.addProperty("pro", Store.num(store.schema.getAsJsonObject("pro"), "ver"));
        syver.addProperty("db", syu16());
        syver.addProperty("nlt", Store.md5(nlt.toString()).substring(0, 12));
        syver.addProperty("pr", Store.md5(pr.toString()).substring(0, 12));
        if (!Store.str(have, "db").equals(Store.str(syver, "db"))) {
            sydata.add("db", dbDefsCached());
            sydata.add("kv", store.schema.get("kv"));
            sydata.add("ot", store.schema.get("ot"));
            sydata.add("help", store.schema.get("help"));
        }
        if (!Store.str(have, "nlt").equals(Store.str(syver, "nlt"))) sydata.add("nlt", nlt);
        if (!Store.str(have, "pr").equals(Store.str(syver, "pr"))) sydata.add("pr", pr);
        if (!Store.str(have, "pro").equals(Store.str(syver, "pro"))) sydata.add("pro", store.schema.getAsJsonObject("pro"));
        JsonObject r = new JsonObject();
        r.addProperty("syu16", syu16());
        r.add("sydata", sydata);
        r.add("syver", syver);
        return r;
    }
}
