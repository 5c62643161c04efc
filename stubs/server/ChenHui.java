/*
 * Stands in for the app's morning-meeting ("chenhui") server (DsHttp.getChhostjava(), setting
 * chhostjava, by default the CRM stand-in's address), which cannot be had: POST form
 * /api/group/{add,list,read_msg}.do and /api/msg/{list,add,cancel}.do with uid (part + com), cid and
 * comi, answered {code:1, msg, data} or {code:0, msg}. The caller must be a user of cid who is logged
 * in. Meeting groups are Teamin groups of type 6 and their messages Teamin messages (Teamin), a recalled
 * one reading "撤销了一条消息"; new messages, groups and recalls are pushed on the meeting channel (Push.CHENHUI).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ChenHui {
    static final long TYPE = 6;

    static {
        CrmServer.context("/api/", ChenHui::handle);
    }

    /** Loads the class, which installs the paths. */
    public static void init() {
    }

    static void handle(HttpExchange ex) throws IOException {
        Map<String, String> f = CrmServer.form(ex.getRequestURI().getRawQuery(), new HashMap<>());
        CrmServer.form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), f);
        JsonObject p = new JsonObject();
        f.forEach(p::addProperty);
        JsonObject out = new JsonObject();
        try {
            Teamin.Req r = caller(p);
            String path = ex.getRequestURI().getPath();
            JsonElement data;
            switch (path) {
                case "/api/group/add.do": data = add(r); break;
                case "/api/group/list.do": data = list(r); break;
                case "/api/group/read_msg.do": data = Teamin.readMsg(r); break;
                case "/api/msg/list.do": data = msgs(r); break;
                case "/api/msg/add.do": data = Teamin.msgAdd(r).getAsJsonObject().get("_id"); break;
                case "/api/msg/cancel.do": data = Teamin.msgCancel(r, "撤销了一条消息"); break;
                default: throw new CrmServer.Refused("no such path: " + path);
            }
            out.addProperty("code", 1);
            out.addProperty("msg", "");
            out.add("data", data == null ? new JsonPrimitive("") : data);
        } catch (CrmServer.Refused e) {
            out.addProperty("code", 0);
            out.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) {
            out.addProperty("code", 0);
            out.addProperty("msg", "服务器错误: " + e);
        }
        CrmServer.reply(ex, 200, out);
    }

    /** The session of the user uid names (part + cid). */
    static Teamin.Req caller(JsonObject p) throws CrmServer.Refused {
        String uid = Store.str(p, "uid"), cid = Store.str(p, "cid");
        for (CrmServer.Session s : CrmServer.SESSIONS.values())
            if (s.com.equals(cid) && (s.uid + s.com).equals(uid)) return new Teamin.Req(s, p);
        throw new CrmServer.Refused(CrmServer.EXPIRED);
    }

    static JsonElement add(Teamin.Req r) throws CrmServer.Refused {
        List<String> who = Teamin.strs(r.p, "who");
        if (who.isEmpty()) throw new CrmServer.Refused("请选择成员!");
        for (String u : who) if (Teamin.name(r.com, u).isEmpty()) throw new CrmServer.Refused("没有此成员: " + u);
        Set<String> all = new LinkedHashSet<>(who);
        all.add(r.uid);
        String name = r.str("name").trim().isEmpty() ? "晨会" : r.str("name");
        return Teamin.newGroup(r.com, "", r.uid, name, TYPE, "", all).get("_id");
    }

    /** The caller's meeting groups, newest first; with time, those that last changed before it. */
    static JsonElement list(Teamin.Req r) {
        long before = r.p.has("time") ? Store.num(r.p, "time") : Long.MAX_VALUE;
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : Teamin.groups(r.com))
            if (Store.num(g, "type") == TYPE && Teamin.member(g, r.uid) && Store.num(g, "last_time") < before) l.add(Teamin.view(g, r.uid));
        l.sort(Comparator.comparingLong((JsonObject g) -> Store.num(g, "last_time")).reversed());
        JsonArray a = new JsonArray();
        l.stream().limit(20).forEach(a::add);
        return a;
    }

    static JsonElement msgs(Teamin.Req r) throws CrmServer.Refused {
        if (Store.num(r.p, "old") != 1) r.p.addProperty("mid", "");
        return Teamin.msgList(r).getAsJsonObject().get("msg");
    }
}
