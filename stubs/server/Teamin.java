/*
 * Stands in for the app's Teamin IM server (TeaminHttp.httpUrl, setting teaminhost, by default the CRM
 * stand-in's address), which cannot be had: POST /user/*, /group/*, /msg/*, /file/upload (+ GET
 * /file/get), /notify/*, /task/add, /msg_verify/* with uid, cid, sid, ssn, comi, device and the
 * command's fields (JSON body, form or multipart), answered {status:1, msg, dat} or {status:0, msg}.
 * The caller is the CRM session of sid; a Teamin uid is part + com. Groups (zz_group), messages
 * (zz_msg, ids that sort as text) and notices (zz_notify) are kept in the Store per company, files in
 * memory; what changes is pushed to the members through Push. Teamin.init() also installs the other
 * servers of the chat jobs (Zzb, ChenHui, Whisper, Push).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

public final class Teamin {
    /** One caller's request: the session, the Teamin uid and the fields sent. */
    static final class Req {
        final CrmServer.Session s;
        final String com, uid;
        final JsonObject p;
        byte[] file;
        String fileName = "";

        Req(CrmServer.Session s, JsonObject p) {
            this.s = s;
            this.com = s.com;
            this.uid = s.uid + s.com;
            this.p = p;
        }

        String str(String k) {
            return Store.str(p, k);
        }
    }

    interface Route {
        JsonElement run(Req r) throws CrmServer.Refused;
    }

    static final Map<String, Route> ROUTES = new HashMap<>();
    static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    // PushType ordinals of the app
    static final int NEW_MSG = 2, NEW_GROUP = 6, UPDATE_MSG = 7, NEW_NOTIFY = 8, EXIT_GROUP = 9, INTO_GROUP = 10, UPDATE_GROUP = 11;
    // GroupType / MsgType codes of the app
    static final long PEOPLE = 0, GROUP = 1, NOTIFY = 3, TASK = 4;
    static final int TEXT = 0, PIC = 1, VOICE = 2, MAP = 5, FILE = 6, SYS = 10;

    static {
        ROUTES.put("/user/login", Teamin::userLogin);
        ROUTES.put("/user/logout", r -> new JsonObject());
        ROUTES.put("/user/info", Teamin::userInfo);
        ROUTES.put("/user/getui_cid", r -> null);
        ROUTES.put("/user/getMsgSwitch", Teamin::msgSwitchOf);
        ROUTES.put("/user/msgSwitch", Teamin::msgSwitch);
        ROUTES.put("/group/get", Teamin::groupGet);
        ROUTES.put("/group/one", Teamin::groupOne);
        ROUTES.put("/group/hide", Teamin::groupHide);
        ROUTES.put("/group/hide_look_all", Teamin::hideLookAll);
        ROUTES.put("/group/task", r -> list(r, g -> Store.num(g, "type") == TASK));
        ROUTES.put("/group/search", r -> list(r, g -> Store.str(g, "name").contains(r.str("name"))));
        ROUTES.put("/group/read_msg", Teamin::readMsg);
        ROUTES.put("/group/read_msg_all", Teamin::readMsg);
        ROUTES.put("/group/add", Teamin::groupAdd);
        ROUTES.put("/group/custom", Teamin::groupCustom);
        ROUTES.put("/group/rename", Teamin::groupRename);
        ROUTES.put("/group/edit_user", Teamin::groupEditUser);
        ROUTES.put("/group/user", Teamin::groupUser);
        ROUTES.put("/msg/list", Teamin::msgList);
        ROUTES.put("/msg/add", Teamin::msgAdd);
        ROUTES.put("/msg/at", Teamin::msgAt);
        ROUTES.put("/msg/cancel", Teamin::msgCancel);
        ROUTES.put("/file/upload", Teamin::upload);
        ROUTES.put("/notify/add", Teamin::notifyAdd);
        ROUTES.put("/notify/list", Teamin::notifyList);
        ROUTES.put("/notify/read", Teamin::notifyRead);
        ROUTES.put("/notify/read_all", Teamin::notifyRead);
        ROUTES.put("/task/add", Zzb::teaminTaskAdd);
        for (String c : new String[]{"/user/", "/group/", "/msg/", "/file/", "/notify/", "/task/", "/msg_verify/"})
            CrmServer.context(c, Teamin::handle);
    }

    /** Loads the chat servers, which install themselves on the CRM stand-in's host. */
    public static void init() {
        Zzb.init();
        ChenHui.init();
        Whisper.init();
        Push.init();
    }

    static Store st() {
        return CrmServer.store();
    }

    // ---- wire ----
    static void handle(HttpExchange ex) throws IOException {
        JsonObject out = new JsonObject();
        try {
            Req r = request(ex);
            String path = ex.getRequestURI().getPath();
            if (path.equals("/file/get") && r != null && FILES.containsKey(r.str("fid"))) {
                byte[] b = FILES.get(r.str("fid"));
                ex.sendResponseHeaders(200, b.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(b);
                }
                return;
            }
            Route route = ROUTES.get(path);
            if (route == null) {
                CrmServer.reply(ex, 404, fail("no such path: " + path));
                return;
            }
            if (r == null) throw new CrmServer.Refused(CrmServer.EXPIRED);
            JsonElement dat = route.run(r);
            out.addProperty("status", 1);
            out.addProperty("msg", "");
            out.add("dat", dat == null ? new JsonPrimitive("") : dat);
        } catch (CrmServer.Refused e) {
            out = fail(e.getMessage());
        } catch (RuntimeException e) {
            out = fail("服务器错误: " + e);
        }
        CrmServer.reply(ex, 200, out);
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("msg", msg);
        return o;
    }

    /** The fields of the query and the body (JSON, form or multipart); null when sid is no session. */
    static Req request(HttpExchange ex) throws IOException {
        JsonObject p = new JsonObject();
        CrmServer.form(ex.getRequestURI().getRawQuery(), new HashMap<>()).forEach(p::addProperty);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] file = null;
        String fileName = "";
        if (type.contains("json") && body.length > 0) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(kv -> p.add(kv.getKey(), kv.getValue()));
        } else if (type.contains("multipart/")) {
            String raw = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : raw.split("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h), data = part.substring(h + 4, Math.max(h + 4, part.length() - 2));
                String name = field(head, "name");
                if (head.contains("filename=")) {
                    file = data.getBytes(StandardCharsets.ISO_8859_1);
                    fileName = field(head, "filename");
                } else if (!name.isEmpty()) {
                    p.addProperty(name, new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else {
            CrmServer.form(new String(body, StandardCharsets.UTF_8), new HashMap<>()).forEach(p::addProperty);
        }
        CrmServer.Session s = CrmServer.SESSIONS.get(Store.str(p, "sid"));
        if (s == null) return null;
        Req r = new Req(s, p);
        r.file = file;
        r.fileName = fileName;
        return r;
    }

    static String field(String head, String name) {
        int i = head.indexOf(" " + name + "=\"");
        return i < 0 ? "" : head.substring(i + name.length() + 3, head.indexOf('"', i + name.length() + 3));
    }

    /** A list field sent as a JSON array or as text ("[a, b]" or "a,b"). */
    static List<String> strs(JsonObject p, String k) {
        List<String> l = new ArrayList<>();
        JsonElement e = p.get(k);
        if (e instanceof JsonArray) {
            for (JsonElement x : e.getAsJsonArray()) l.add(x.getAsString());
        } else {
            for (String x : Store.str(p, k).replaceAll("[\\[\\]\"]", "").split(","))
                if (!x.trim().isEmpty()) l.add(x.trim());
        }
        return l;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The name of a Teamin uid (part + com). */
    static String name(String com, String uid) {
        JsonObject u = uid.endsWith(com) ? st().user(com, uid.substring(0, uid.length() - com.length())) : null;
        return u == null ? "" : Store.str(u, "name");
    }

    // ---- groups ----
    static List<JsonObject> groups(String com) {
        return st().all(com, "zz_group");
    }

    static JsonObject group(String com, String gid) {
        for (JsonObject g : groups(com)) if (Store.str(g, "_id").equals(gid)) return g;
        return null;
    }

    static boolean member(JsonObject g, String uid) {
        return strs(g, "who").contains(uid);
    }

    /** The group as the member sees it: his unread count, state 1 when he hid it. */
    static JsonObject view(JsonObject g, String uid) {
        JsonObject o = g.deepCopy();
        o.addProperty("unread_msg", Store.num(Store.obj(o, "unread"), uid));
        o.addProperty("state", strs(o, "hide").contains(uid) ? 1 : 0);
        for (String k : new String[]{"id", "unread", "hide", "create_time", "update_time"}) o.remove(k);
        return o;
    }

    static JsonObject mine(Req r, String gid) throws CrmServer.Refused {
        JsonObject g = group(r.com, gid);
        if (g == null || !member(g, r.uid)) throw new CrmServer.Refused("讨论组不存在或您不是成员");
        return g;
    }

    static JsonObject newGroup(String com, String gid, String owner, String name, long type, String taskId, Set<String> who) {
        JsonObject g = new JsonObject();
        g.addProperty("_id", gid);
        JsonArray w = new JsonArray();
        who.forEach(w::add);
        g.add("who", w);
        g.addProperty("cid", com);
        g.addProperty("uid", owner);
        g.addProperty("name", name);
        g.addProperty("last_uid", owner);
        g.addProperty("type", type);
        g.addProperty("state", 0);
        g.addProperty("task_id", taskId);
        g.addProperty("add_time", now());
        g.addProperty("last_time", now());
        g.addProperty("last_msg", name(com, owner) + "：发起沟通");
        g.add("unread", new JsonObject());
        g.add("hide", new JsonArray());
        g = st().insert(com, "zz_group", g);
        if (gid.isEmpty()) {
            g.addProperty("_id", String.format("%012d", Long.parseLong(Store.str(g, "id"))));
            save(com, g);
        }
        for (String u : who)
            if (!u.equals(owner)) Push.send(channel(g), com, List.of(u), type == ChenHui.TYPE ? NEW_GROUP : INTO_GROUP, "", view(g, u), 0);
        return g;
    }

    /** Meeting groups are pushed on the meeting channel, the others on Teamin's. */
    static String channel(JsonObject g) {
        return Store.num(g, "type") == ChenHui.TYPE ? Push.CHENHUI : Push.YEWU;
    }

    static void save(String com, JsonObject g) {
        st().update(com, "zz_group", Store.str(g, "id"), g);
    }

    static JsonArray list(Req r, Predicate<JsonObject> keep) {
        JsonArray a = new JsonArray();
        for (JsonObject g : groups(r.com)) if (member(g, r.uid) && keep.test(g)) a.add(view(g, r.uid));
        return a;
    }

    /** The caller's groups not hidden, newest first: 20 of those before (min_time, min_id) when given. */
    static JsonElement groupGet(Req r) {
        long minTime = r.p.has("min_time") ? Store.num(r.p, "min_time") : Long.MAX_VALUE;
        String minId = r.str("min_id");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : groups(r.com)) {
            long t = Store.num(g, "last_time");
            boolean before = t < minTime || (t == minTime && Store.str(g, "_id").compareTo(minId) < 0);
            if (member(g, r.uid) && !strs(g, "hide").contains(r.uid) && before) l.add(view(g, r.uid));
        }
        l.sort(Comparator.comparingLong((JsonObject g) -> Store.num(g, "last_time")).thenComparing(g -> Store.str(g, "_id")).reversed());
        JsonArray a = new JsonArray();
        l.stream().limit(20).forEach(a::add);
        JsonObject o = new JsonObject();
        o.add("list", a);
        o.addProperty("task_read", 0);
        return o;
    }

    static JsonElement groupOne(Req r) throws CrmServer.Refused {
        if (!r.str("task_id").isEmpty())
            for (JsonObject g : groups(r.com))
                if (Store.str(g, "task_id").equals(r.str("task_id")) && member(g, r.uid)) return view(g, r.uid);
        return view(mine(r, r.str("gid")), r.uid);
    }

    static JsonElement groupHide(Req r) throws CrmServer.Refused {
        JsonObject g = mine(r, r.str("gid"));
        if (!strs(g, "hide").contains(r.uid)) g.getAsJsonArray("hide").add(r.uid);
        save(r.com, g);
        return null;
    }

    /** Hides every task group of the caller whose task is over: {list:[gid]}. */
    static JsonElement hideLookAll(Req r) {
        JsonArray hidden = new JsonArray();
        for (JsonObject g : groups(r.com)) {
            if (!member(g, r.uid) || Store.num(g, "type") != TASK || strs(g, "hide").contains(r.uid)) continue;
            JsonObject t = Store.num(g, "task_id") > Zzb.TASK_BASE ? st().get(r.com, "zzb_task", String.valueOf(Store.num(g, "task_id") - Zzb.TASK_BASE)) : null;
            if (t == null || Store.num(t, "status") == 1) continue;
            g.getAsJsonArray("hide").add(r.uid);
            save(r.com, g);
            hidden.add(Store.str(g, "_id"));
        }
        JsonObject o = new JsonObject();
        o.add("list", hidden);
        return o;
    }

    static JsonElement readMsg(Req r) {
        boolean all = !r.p.has("gid") || r.str("gid").equals("1111");
        for (JsonObject g : groups(r.com)) {
            if (!member(g, r.uid) || (!all && !Store.str(g, "_id").equals(r.str("gid")))) continue;
            Store.obj(g, "unread").addProperty(r.uid, 0);
            save(r.com, g);
        }
        return null;
    }

    static JsonElement groupAdd(Req r) throws CrmServer.Refused {
        List<String> who = strs(r.p, "who");
        if (who.isEmpty()) throw new CrmServer.Refused("请选择成员!");
        for (String u : who) if (name(r.com, u).isEmpty()) throw new CrmServer.Refused("没有此成员: " + u);
        Set<String> all = new LinkedHashSet<>(who);
        all.add(r.uid);
        String name = r.str("name").trim().isEmpty() ? "讨论组" : r.str("name");
        return newGroup(r.com, "", r.uid, name, who.size() > 1 ? GROUP : PEOPLE, "", all).get("_id");
    }

    /** A record's group (gid given by the app): made on first use, else the members are added. */
    static JsonElement groupCustom(Req r) throws CrmServer.Refused {
        String gid = r.str("gid");
        if (gid.isEmpty()) throw new CrmServer.Refused("缺少讨论组");
        Set<String> who = new LinkedHashSet<>(strs(r.p, "who"));
        who.add(r.uid);
        JsonObject g = group(r.com, gid);
        if (g == null) newGroup(r.com, gid, r.uid, r.str("name"), r.p.has("type") ? Store.num(r.p, "type") : TASK, r.str("task_id"), who);
        else editUsers(r, g, new ArrayList<>(who), false);
        return new JsonPrimitive(gid);
    }

    static JsonElement groupRename(Req r) throws CrmServer.Refused {
        JsonObject g = mine(r, r.str("gid"));
        if (r.str("name").trim().isEmpty()) throw new CrmServer.Refused("请输入讨论组主题");
        g.addProperty("name", r.str("name"));
        g.addProperty("last_msg", name(r.com, r.uid) + "：修改讨论组主题");
        g.addProperty("last_uid", r.uid);
        g.addProperty("last_time", now());
        save(r.com, g);
        Push.send(channel(g), r.com, strs(g, "who"), UPDATE_GROUP, "", update(g, r.uid, strs(g, "who")), 0);
        return null;
    }

    static JsonObject update(JsonObject g, String uid, List<String> who) {
        JsonObject o = new JsonObject();
        o.addProperty("gid", Store.str(g, "_id"));
        o.addProperty("name", Store.str(g, "name"));
        o.addProperty("uid", uid);
        JsonArray w = new JsonArray();
        who.forEach(w::add);
        o.add("who", w);
        return o;
    }

    static JsonElement groupEditUser(Req r) throws CrmServer.Refused {
        editUsers(r, mine(r, r.str("gid")), strs(r.p, "uids"), Store.num(r.p, "cancel") == 1);
        return null;
    }

    static void editUsers(Req r, JsonObject g, List<String> uids, boolean cancel) throws CrmServer.Refused {
        for (String u : uids) if (name(r.com, u).isEmpty()) throw new CrmServer.Refused("没有此成员: " + u);
        List<String> before = strs(g, "who");
        Set<String> who = new LinkedHashSet<>(before);
        if (cancel) uids.forEach(who::remove);
        else who.addAll(uids);
        JsonArray w = new JsonArray();
        who.forEach(w::add);
        g.add("who", w);
        g.addProperty("last_time", now());
        g.addProperty("last_uid", r.uid);
        save(r.com, g);
        if (cancel) Push.send(channel(g), r.com, before, EXIT_GROUP, "", update(g, r.uid, uids), 0);
        else for (String u : who) if (!before.contains(u)) Push.send(channel(g), r.com, List.of(u), INTO_GROUP, "", view(g, u), 0);
    }

    /** The one-to-one group of the caller and uid2, made on first use: its gid. */
    static JsonElement groupUser(Req r) throws CrmServer.Refused {
        String other = r.str("uid2");
        if (name(r.com, other).isEmpty()) throw new CrmServer.Refused("没有此成员");
        Set<String> who = new LinkedHashSet<>(Arrays.asList(r.uid, other));
        for (JsonObject g : groups(r.com))
            if (Store.num(g, "type") == PEOPLE && new LinkedHashSet<>(strs(g, "who")).equals(who)) return g.get("_id");
        return newGroup(r.com, "", r.uid, r.str("name"), PEOPLE, "", who).get("_id");
    }

    // ---- messages ----
    static JsonObject msgOut(JsonObject m) {
        JsonObject o = m.deepCopy();
        for (String k : new String[]{"id", "create_time", "update_time"}) o.remove(k);
        return o;
    }

    /** Messages of the group: the newest page, or the page after (old=0) / before (old=1) mid. */
    static JsonElement msgList(Req r) throws CrmServer.Refused {
        String gid = r.str("gid"), mid = r.str("mid");
        mine(r, gid);
        boolean old = Store.num(r.p, "old") == 1;
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : st().all(r.com, "zz_msg")) {
            if (!Store.str(m, "gid").equals(gid)) continue;
            int c = Store.str(m, "_id").compareTo(mid);
            if (mid.isEmpty() || (old ? c < 0 : c > 0)) l.add(msgOut(m));
        }
        l.sort(Comparator.comparing(m -> Store.str(m, "_id")));
        List<JsonObject> page = old || mid.isEmpty() ? l.subList(Math.max(0, l.size() - 20), l.size()) : l.subList(0, Math.min(20, l.size()));
        JsonArray a = new JsonArray();
        page.forEach(a::add);
        JsonObject o = new JsonObject();
        o.add("msg", a);
        o.add("tasks", new JsonArray());
        o.addProperty("unread_task", 0);
        o.addProperty("unread_memo", 0);
        return o;
    }

    /** What the group list shows of a message (as zz_msg.getContentText). */
    static String contentText(int type, String txt) {
        try {
            if (type == VOICE) return Store.str(JsonParser.parseString(txt).getAsJsonObject(), "text");
            if (type == MAP) return "位置: " + Store.str(JsonParser.parseString(txt).getAsJsonObject(), "text");
            if (type == FILE) return "附件: " + Store.str(JsonParser.parseString(txt).getAsJsonObject(), "name");
        } catch (RuntimeException e) {
            return txt;
        }
        return type == PIC ? "图片" : txt;
    }

    /** Stores a message in the group, moves the group up, counts it unread for the others and pushes it. */
    static JsonObject post(String com, JsonObject g, String sender, int type, String txt, String fid, String table, String taskId) {
        JsonObject m = new JsonObject();
        m.addProperty("fid", fid);
        m.addProperty("gid", Store.str(g, "_id"));
        m.addProperty("sender", sender);
        m.addProperty("txt", txt);
        m.addProperty("table", table);
        m.addProperty("txt_index", "");
        m.addProperty("task_id", taskId);
        m.addProperty("has_task", 0);
        m.addProperty("type", type);
        m.addProperty("add_time", now());
        m.addProperty("last_time", now());
        m.add("ana", ana(com, g, txt));
        m = st().insert(com, "zz_msg", m);
        m.addProperty("_id", String.format("%012d", Long.parseLong(Store.str(m, "id"))));
        st().update(com, "zz_msg", Store.str(m, "id"), m);
        g.addProperty("last_time", now());
        g.addProperty("last_uid", sender);
        g.addProperty("last_msg", name(com, sender) + "：" + contentText(type, txt));
        List<String> others = new ArrayList<>(strs(g, "who"));
        others.remove(sender);
        for (String u : others) Store.obj(g, "unread").addProperty(u, Store.num(Store.obj(g, "unread"), u) + 1);
        g.add("hide", new JsonArray());
        save(com, g);
        JsonObject dat = new JsonObject();
        dat.add("msg", msgOut(m));
        String ch = channel(g);
        Push.send(ch, com, others, NEW_MSG, name(com, sender) + "：" + contentText(type, txt), ch.equals(Push.CHENHUI) ? msgOut(m) : dat, 1);
        return m;
    }

    /** The members a text names with @name: {users:[name], uids:[uid], time:{}}. */
    static JsonObject ana(String com, JsonObject g, String txt) {
        JsonObject a = new JsonObject();
        JsonArray users = new JsonArray(), uids = new JsonArray();
        for (String u : strs(g, "who")) {
            String n = name(com, u);
            if (!n.isEmpty() && txt.contains("@" + n)) {
                users.add(n);
                uids.add(u);
            }
        }
        a.add("users", users);
        a.add("uids", uids);
        a.add("time", new JsonObject());
        return a;
    }

    static JsonElement msgAdd(Req r) throws CrmServer.Refused {
        JsonObject g = mine(r, r.str("gid"));
        if (r.str("txt").trim().isEmpty() && r.str("fid").isEmpty()) throw new CrmServer.Refused("消息不能为空");
        JsonObject m = post(r.com, g, r.uid, (int) Store.num(r.p, "type"), r.str("txt"), r.str("fid"), r.str("table"), r.str("task_id"));
        JsonObject o = new JsonObject();
        o.add("_id", m.get("_id"));
        o.add("ana", m.get("ana"));
        return o;
    }

    /** An @ message to the members chosen, in the group (the text, else "@name ..."): {mid, gid}. */
    static JsonElement msgAt(Req r) throws CrmServer.Refused {
        JsonObject g = mine(r, r.str("gid"));
        StringBuilder t = new StringBuilder(r.str("txt").trim());
        if (t.length() == 0) for (String u : strs(r.p, "who")) t.append('@').append(name(r.com, u)).append(' ');
        if (t.length() == 0) throw new CrmServer.Refused("请选择成员!");
        JsonObject m = post(r.com, g, r.uid, TEXT, t.toString().trim(), "", "", "");
        JsonObject o = new JsonObject();
        o.add("mid", m.get("_id"));
        o.add("gid", g.get("_id"));
        return o;
    }

    static JsonElement msgCancel(Req r) throws CrmServer.Refused {
        return msgCancel(r, "撤销一条消息");
    }

    /** Recalls the caller's message: it becomes a system line with the text its chat shows. */
    static JsonElement msgCancel(Req r, String txt) throws CrmServer.Refused {
        for (JsonObject m : st().all(r.com, "zz_msg")) {
            if (!Store.str(m, "_id").equals(r.str("mid"))) continue;
            if (!Store.str(m, "sender").equals(r.uid)) throw new CrmServer.Refused("只能撤销自己的消息");
            m.addProperty("type", SYS);
            m.addProperty("txt", txt);
            m.addProperty("last_time", now());
            st().update(r.com, "zz_msg", Store.str(m, "id"), m);
            JsonObject g = group(r.com, Store.str(m, "gid"));
            if (g != null) Push.send(channel(g), r.com, strs(g, "who"), UPDATE_MSG, "", msgOut(m), 0);
            return null;
        }
        throw new CrmServer.Refused("消息不存在");
    }

    static JsonElement upload(Req r) throws CrmServer.Refused {
        if (r.file == null || r.file.length == 0) throw new CrmServer.Refused("没有文件");
        String fid = Store.md5(r.com + "/" + System.nanoTime() + "/" + r.fileName).substring(0, 24);
        FILES.put(fid, r.file);
        return new JsonPrimitive(fid);
    }

    // ---- notices, switches, user ----
    static JsonElement userLogin(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("push_id", r.uid);
        o.addProperty("host", "");
        o.addProperty("port", 0);
        o.addProperty("port2", 0);
        return o;
    }

    static JsonElement userInfo(Req r) {
        long n = 0;
        for (JsonObject g : groups(r.com)) if (member(g, r.uid)) n += Store.num(Store.obj(g, "unread"), r.uid);
        JsonObject o = new JsonObject();
        o.addProperty("unread_msg", n);
        return o;
    }

    static JsonObject switches(Req r) {
        return Store.obj(Store.obj(Store.obj(st().state, "teamin"), r.com), "msgSwitch");
    }

    /** The caller's message switch: {msgSwitch: 0 all pushes | 1 business notices (type 8) off}. */
    static JsonElement msgSwitchOf(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("msgSwitch", Store.num(switches(r), r.uid));
        return o;
    }

    static JsonElement msgSwitch(Req r) throws CrmServer.Refused {
        if (!r.str("msgSwitch").matches("[01]")) throw new CrmServer.Refused("开关值错误");
        switches(r).addProperty(r.uid, Long.parseLong(r.str("msgSwitch")));
        st().save();
        return msgSwitchOf(r);
    }

    /** A notice to each uid; it also moves the receiver's notice group (made on first use) up. */
    static JsonElement notifyAdd(Req r) {
        for (String u : strs(r.p, "uid")) {
            JsonObject n = new JsonObject();
            for (String k : new String[]{"sender", "txt", "title", "url"}) n.addProperty(k, r.str(k));
            n.addProperty("cid", r.com);
            n.addProperty("uid", u);
            n.addProperty("type", Store.num(r.p, "type"));
            n.addProperty("add_time", now());
            n.addProperty("unread", 1);
            n.addProperty("icon", Store.num(r.p, "icon"));
            n = st().insert(r.com, "zz_notify", n);
            n.addProperty("_id", String.format("%012d", Long.parseLong(Store.str(n, "id"))));
            st().update(r.com, "zz_notify", Store.str(n, "id"), n);
            JsonObject g = null;
            for (JsonObject x : groups(r.com)) if (Store.num(x, "type") == NOTIFY && member(x, u)) g = x;
            if (g == null) g = newGroup(r.com, "", u, "业务消息", NOTIFY, "", new LinkedHashSet<>(List.of(u)));
            g.addProperty("last_time", now());
            g.addProperty("last_msg", r.str("txt"));
            g.addProperty("last_uid", r.str("sender"));
            Store.obj(g, "unread").addProperty(u, Store.num(Store.obj(g, "unread"), u) + 1);
            save(r.com, g);
            if (Store.num(switches(r), u) != 1)
                Push.send(r.com, List.of(u), NEW_NOTIFY, r.str("title").isEmpty() ? r.str("txt") : r.str("title"), msgOut(n), 1);
        }
        return null;
    }

    /** The caller's notices of the type by id, newest first: older than id (old=1) or newer; unread=1 only unread ones. */
    static JsonElement notifyList(Req r) {
        boolean old = Store.num(r.p, "old") == 1, unread = Store.num(r.p, "unread") == 1;
        String id = r.str("id");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : st().all(r.com, "zz_notify")) {
            if (!Store.str(n, "uid").equals(r.uid) || (unread && Store.num(n, "unread") != 1)) continue;
            if (r.p.has("type") && Store.num(n, "type") != Store.num(r.p, "type")) continue;
            int c = Store.str(n, "_id").compareTo(id);
            if (id.isEmpty() || (old ? c < 0 : c > 0)) l.add(msgOut(n));
        }
        l.sort(Comparator.comparing((JsonObject n) -> Store.str(n, "_id")).reversed());
        JsonArray a = new JsonArray();
        l.stream().limit(20).forEach(a::add);
        return a;
    }

    static JsonElement notifyRead(Req r) {
        for (JsonObject n : st().all(r.com, "zz_notify")) {
            if (!Store.str(n, "uid").equals(r.uid) || (r.p.has("id") && !Store.str(n, "_id").equals(r.str("id")))) continue;
            n.addProperty("unread", 0);
            st().update(r.com, "zz_notify", Store.str(n, "id"), n);
        }
        return null;
    }
}
