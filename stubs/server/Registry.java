/*
 * Stands in for the company-registry search service the app asks (工商查询, OKHttpMgr: GET <tycurl>?word=,
 * answer {error_code, reason, result:{total, items:[{id, name, legalPersonName, regCapital, ...}]}}),
 * which cannot be had, under /services/open/search/2.0 on the CRM stand-in's host; its companies are
 * the file data/registry.json. And the CRM server's side of it: fun.tianyancha {cu_id, result} keeps
 * the registry entry the user picked on the customer (field tyc; an empty address takes the
 * registered one) and answers {err:""} or {err:<why not>}; fun.tyc_check {cu_id} tells whether the
 * customer has one ({ok, checked, name, same}). Registry.init() registers them.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Registry {
    static JsonArray companies;

    static {
        CrmServer.context("/services/open/search/2.0", Registry::search);
        CrmServer.register("fun.tianyancha", Registry::keep);
        CrmServer.register("fun.tyc_check", Registry::check);
    }

    /** Loads the class, which registers the commands. */
    public static void init() {
    }

    static synchronized JsonArray companies() throws IOException {
        if (companies == null)
            companies = Store.read(new File(System.getProperty("server.data", "stubs/server/data"), "registry.json")).getAsJsonArray();
        return companies;
    }

    static void search(HttpExchange ex) throws IOException {
        Map<String, String> q = CrmServer.form(ex.getRequestURI().getRawQuery(), new HashMap<>());
        String word = q.getOrDefault("word", "").trim();
        JsonObject r = new JsonObject(), res = new JsonObject();
        JsonArray items = new JsonArray();
        for (JsonElement c : companies())
            if (!word.isEmpty() && Store.str(c.getAsJsonObject(), "name").contains(word)) items.add(c);
        if (word.isEmpty()) {
            r.addProperty("error_code", 300001);
            r.addProperty("reason", "请输入公司名称");
        } else if (items.size() == 0) {
            r.addProperty("error_code", 300000);
            r.addProperty("reason", "经查无结果");
        } else {
            r.addProperty("error_code", 0);
            r.addProperty("reason", "ok");
            res.addProperty("total", items.size());
            res.add("items", items);
            r.add("result", res);
        }
        byte[] b = Store.GSON.toJson(r).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    static JsonElement keep(CrmServer.Session s, JsonObject p, JsonObject u) {
        Store st = CrmServer.store();
        String id = Store.str(p, "cu_id");
        JsonObject cu = st.get(s.com, "customer", id), r = new JsonObject();
        JsonObject res = p.get("result") instanceof JsonObject ? p.getAsJsonObject("result") : new JsonObject();
        String err = cu == null ? "客户不存在或已删除" : !s.canWrite(cu) ? "您对该客户没有编辑权限"
                : Store.str(res, "name").isEmpty() ? "没有选中工商信息" : "";
        if (err.isEmpty()) {
            JsonObject f = new JsonObject();
            f.addProperty("tyc", res.toString());
            if (Store.str(cu, "address").isEmpty()) f.addProperty("address", Store.str(res, "regLocation"));
            st.update(s.com, "customer", id, f);
        }
        r.addProperty("err", err);
        return r;
    }

    static JsonElement check(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        JsonObject cu = CrmServer.store().get(s.com, "customer", Store.str(p, "cu_id")), r = new JsonObject();
        if (cu == null || !s.canRead(cu)) throw new CrmServer.Refused("客户不存在或已删除");
        String name = Store.str(cu, "tyc").isEmpty() ? "" : Store.str(JsonParser.parseString(Store.str(cu, "tyc")).getAsJsonObject(), "name");
        r.addProperty("ok", 1);
        r.addProperty("checked", name.isEmpty() ? 0 : 1);
        r.addProperty("name", name);
        r.addProperty("same", name.equals(Store.str(cu, "cu_name")) ? 1 : 0);
        return r;
    }
}
