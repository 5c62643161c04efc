/*
 * Stands in for the app's own CRM server (see CrmServer): its AI features. There is no language model
 * here, and the answers say so: they are put together from the data the server holds.
 * fun.aiexpert_work {id, var} keeps the questions filled in for the AI expert (table ai_expert) as an
 * aiznt record and answers {err:"", result:{prompt_id}}; GET /system/sse/ai_expert.xt?sid&expert_id&
 * prompt_id streams the answer to it as server-sent events {content} (markdown): the expert, the
 * questions with their answers, and the records and knowledge entries of the company that contain
 * those answers. fun.up_action_intention {action_id, intention} keeps the intention (-1, 0, 1) the user
 * gave an action record; fun.LikeSuggest {action:"match", param:[table, text, n]} lists up to n names
 * of that table's records that contain the text ({ok, data:[{text, id}]}). Ai.init() registers them.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Ai {
    /** Tables whose records an answer may quote (searched in their search fields and name). */
    static final String[] QUOTED = {"customer", "contact", "tx_action", "opport", "km"};

    static {
        CrmServer.register("fun.aiexpert_work", Ai::work);
        CrmServer.register("fun.up_action_intention", Ai::intention);
        CrmServer.register("fun.LikeSuggest", Ai::likeSuggest);
        CrmServer.context("/system/sse/ai_expert.xt", Ai::sse);
    }

    /** Loads the class, which registers the commands. */
    public static void init() {
    }

    static Store st() {
        return CrmServer.store();
    }

    static JsonElement work(CrmServer.Session s, JsonObject p, JsonObject u) {
        JsonObject r = new JsonObject(), res = new JsonObject();
        JsonObject expert = st().get(s.com, "ai_expert", Store.str(p, "id"));
        if (expert == null || !s.canRead(expert)) {
            r.addProperty("err", "没有这个AI专家");
            return r;
        }
        if (!(p.get("var") instanceof JsonObject) || blank(p.getAsJsonObject("var"))) {
            r.addProperty("err", "请填写问题");
            return r;
        }
        JsonObject q = new JsonObject();
        q.addProperty("field0", p.get("var").toString());
        q.addProperty("pid", Store.str(expert, "id"));
        q.addProperty("owner", s.uid);
        res.addProperty("prompt_id", Store.str(st().insert(s.com, "aiznt", q), "id"));
        res.addProperty("pagename", "sseAi");
        r.addProperty("err", "");
        r.add("result", res);
        return r;
    }

    /** Whether no question was answered: every value (or every item of a list) empty or spaces. */
    static boolean blank(JsonObject var) {
        for (Map.Entry<String, JsonElement> e : var.entrySet())
            for (JsonElement v : e.getValue().isJsonArray() ? e.getValue().getAsJsonArray() : java.util.List.of(e.getValue()))
                if (!(v.isJsonPrimitive() ? v.getAsString() : v.toString()).trim().isEmpty()) return false;
        return true;
    }

    /** The answer to a kept question, as markdown pieces in the order they are sent. */
    static List<String> answer(CrmServer.Session s, JsonObject expert, JsonObject var) {
        List<String> out = new ArrayList<>();
        out.add("## " + Store.str(expert, "name") + "\n\n");
        out.add("> 本服务器没有语言模型：以下是服务器按你填写的内容，从本公司已有数据中查到的结果。\n\n");
        out.add("| 问题 | 你的回答 |\n| --- | --- |\n");
        List<String> words = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : var.entrySet()) {
            List<String> vals = new ArrayList<>();
            if (e.getValue().isJsonArray()) for (JsonElement v : e.getValue().getAsJsonArray()) vals.add(v.getAsString());
            else vals.add(e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            for (String v : vals) if (!v.trim().isEmpty()) words.add(v.trim());
            out.add("| " + e.getKey() + " | " + String.join("、", vals).replace("|", "/") + " |\n");
        }
        out.add("\n");
        int found = 0;
        for (String t : QUOTED) {
            JsonObject tb = st().table(t);
            for (JsonObject r : st().all(s.com, t)) {
                if (!s.canRead(r)) continue;
                List<String> hit = new ArrayList<>();
                for (String f : (Store.str(tb, "search") + "," + Store.str(tb, "nf")).split(","))
                    for (String w : words)
                        if (!f.isEmpty() && Store.str(r, f).contains(w) && !hit.contains(w)) hit.add(w);
                if (hit.isEmpty()) continue;
                if (found++ == 0) out.add("### 相关数据\n\n");
                String text = t.equals("km") ? "：" + Store.str(r, "content") : "";
                out.add("- " + Store.str(tb, "nm") + "「" + Store.str(r, Store.str(tb, "nf")) + "」" + text + "（含：" + String.join("、", hit) + "）\n");
            }
        }
        if (found == 0) out.add("没有找到含有这些内容的数据。\n");
        if (!Store.str(expert, "memo").isEmpty()) out.add("\n专家说明：" + Store.str(expert, "memo") + "\n");
        return out;
    }

    /** GET /system/sse/ai_expert.xt: the answer as an event stream, one event a piece, then the end. */
    static void sse(HttpExchange ex) throws IOException {
        Map<String, String> q = CrmServer.form(ex.getRequestURI().getRawQuery(), new HashMap<>());
        CrmServer.Session s = CrmServer.SESSIONS.get(q.getOrDefault("sid", ""));
        JsonObject prompt = s == null ? null : st().get(s.com, "aiznt", q.getOrDefault("prompt_id", ""));
        JsonObject expert = s == null ? null : st().get(s.com, "ai_expert", q.getOrDefault("expert_id", ""));
        String refused = s == null ? CrmServer.EXPIRED : prompt == null || !Store.str(prompt, "pid").equals(q.get("expert_id"))
                || !s.uid.equals(Store.str(prompt, "owner")) || expert == null ? "没有这个提问" : null;
        if (refused != null) {
            byte[] b = refused.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            ex.sendResponseHeaders(s == null ? 401 : 404, b.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(b);
            }
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream os = ex.getResponseBody()) {
            int n = 0;
            for (String piece : answer(s, expert, JsonParser.parseString(Store.str(prompt, "field0")).getAsJsonObject())) {
                JsonObject e = new JsonObject();
                e.addProperty("content", piece);
                os.write(("id: " + (++n) + "\ndata: " + Store.GSON.toJson(e) + "\n\n").getBytes(StandardCharsets.UTF_8));
                os.flush();
            }
        }
    }

    static JsonElement intention(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        String id = Store.str(p, "action_id"), v = Store.str(p, "intention");
        if (!v.matches("-1|0|1")) throw new CrmServer.Refused("意向只能是 -1、0 或 1");
        JsonObject a = st().get(s.com, "action", id);
        if (a == null) throw new CrmServer.Refused("行动不存在或已删除");
        if (!s.canWrite(a)) throw new CrmServer.Refused("您对该数据没有编辑权限");
        JsonObject f = new JsonObject(), r = new JsonObject();
        f.addProperty("intention", v);
        st().update(s.com, "action", id, f);
        r.addProperty("action_id", id);
        r.addProperty("intention", v);
        JsonArray l = new JsonArray();
        l.add(r);
        return l;
    }

    static JsonElement likeSuggest(CrmServer.Session s, JsonObject p, JsonObject u) {
        JsonObject r = new JsonObject();
        JsonArray a = p.get("param") instanceof JsonArray ? p.getAsJsonArray("param") : new JsonArray();
        String t = a.size() > 0 ? a.get(0).getAsString() : "", text = a.size() > 1 ? a.get(1).getAsString().trim() : "";
        long n = a.size() > 2 ? a.get(2).getAsLong() : 5;
        if (!"match".equals(Store.str(p, "action")) || st().table(t) == null) {
            r.addProperty("ok", 0);
            r.addProperty("msg", "不能查相似项: " + t);
            return r;
        }
        String nf = Store.str(st().table(t), "nf");
        JsonArray data = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject rec : st().all(s.com, t)) {
            String name = Store.str(rec, nf);
            if (data.size() >= n || !s.canRead(rec) || text.isEmpty() || !name.toLowerCase().contains(text.toLowerCase()) || seen.contains(name)) continue;
            seen.add(name);
            JsonObject o = new JsonObject();
            o.addProperty("text", name);
            o.addProperty("id", Store.str(rec, "id"));
            data.add(o);
        }
        r.addProperty("ok", 1);
        r.add("data", data);
        return r;
    }
}
