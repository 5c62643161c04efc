/*
 * Stands in for the app's ZZB server (see Zzb, which serves its other paths): the legacy log-in POST
 * /inf2/api.xt (form action = MD.decode(..., "ENCODE") of cmd=DSFLOGIN with company, user and
 * password, or a WeChat unionid) answered with the user's fields {ok:1, uid, type, username, comname,
 * ...} or {ok:0, errmsg}; the release list GET /3g/update/ver.json (data/versions.json); and the
 * collected-leads ("集客") commands: sync_d_jk_collectd {id} (the lead of table jk_collect with the
 * share form it came from, jk_share) and sync_d_jk_act {id, act, cu_id} (0 new customer from the
 * lead, 1 new opportunity for cu_id, 2 a to-do action, for cu_id or none, 3 mark the lead invalid),
 * through Zzb's sync_d path; fun.jk_collect_chachong {id} lists the customers and contacts with the
 * lead's phone or company. A share form (jk_share) goes out with its card in _i (shareInfo). ZzbCrm.init() registers them.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ZzbCrm {
    static {
        CrmServer.context("/inf2/api.xt", ZzbCrm::api);
        CrmServer.context("/3g/update/ver.json", ZzbCrm::versions);
        Zzb.syncD("sync_d_jk_collectd", ZzbCrm::collectd);
        Zzb.syncD("sync_d_jk_act", ZzbCrm::act);
        CrmServer.register("fun.jk_collect_chachong", ZzbCrm::chachong);
    }

    public static void init() {
    }

    /** A share form's card as the app reads it from the record's _i: link, form, words, picture and kind (1 picture, 2 link). */
    static void shareInfo(String t, JsonObject rec, JsonObject i) {
        if (!t.equals("jk_share")) return;
        for (String k : new String[]{"url", "form_id", "desc", "url_pic", "flag"}) i.addProperty(k, Store.str(rec, k));
    }

    static Store st() {
        return CrmServer.store();
    }

    // ---- /inf2/api.xt ----
    static void api(HttpExchange ex) throws IOException {
        Map<String, String> f = CrmServer.form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), new HashMap<>());
        JsonObject out;
        try {
            Map<String, String> a = CrmServer.form(Zzb.decode(f.getOrDefault("action", ""), System.getProperty("server.zzbkey", "YOUR_KEY")), new HashMap<>());
            if (!"DSFLOGIN".equals(a.get("cmd"))) throw new CrmServer.Refused("未知命令: " + a.get("cmd"));
            out = login(a);
        } catch (CrmServer.Refused | IllegalArgumentException e) {
            out = new JsonObject();
            out.addProperty("ok", 0);
            out.addProperty("errmsg", e.getMessage());
        }
        CrmServer.reply(ex, 200, out);
    }

    static JsonObject login(Map<String, String> a) throws CrmServer.Refused {
        JsonObject user = null;
        if ("1".equals(a.get("logintype"))) {
            for (JsonObject u : st().users(null))
                if (!Store.str(u, "unionid").isEmpty() && Store.str(u, "unionid").equals(a.get("uid"))) user = u;
            if (user == null) throw new CrmServer.Refused("该微信未绑定账号，请用公司名、用户名和密码登录");
        } else {
            JsonObject co = st().companyByInput(a.getOrDefault("cominput", ""));
            if (co != null)
                for (JsonObject u : st().users(Store.str(co, "com")))
                    if (Store.str(u, "user").equalsIgnoreCase(a.getOrDefault("user", "").trim()) && CrmServer.passwordOk(u, a.getOrDefault("pass", "")))
                        user = u;
            if (user == null) throw new CrmServer.Refused("公司名、用户名或密码错误");
        }
        if (Store.num(user, "status") != 1) throw new CrmServer.Refused("该账号已停用");
        JsonObject co = st().company(Store.str(user, "com")), o = new JsonObject();
        o.addProperty("ok", 1);
        o.addProperty("uid", Store.str(user, "id") + Store.str(user, "com"));
        o.addProperty("type", Store.num(user, "type"));
        o.addProperty("username", Store.str(user, "name"));
        o.addProperty("comname", Store.str(co, "comname"));
        o.addProperty("accountexpires", Store.str(co, "expires"));
        o.addProperty("cti_caiji", 0);
        o.addProperty("cti_luyin", 0);
        o.addProperty("key", Long.toHexString(CrmServer.RND.nextLong()));
        o.addProperty("pomelo_id", "");
        return o;
    }

    static void versions(HttpExchange ex) throws IOException {
        byte[] b = Files.readAllBytes(new File(System.getProperty("server.data", "stubs/server/data"), "versions.json").toPath());
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    // ---- collected leads ----
    static JsonObject lead(CrmServer.Session s, String id) throws CrmServer.Refused {
        JsonObject r = st().get(s.com, "jk_collect", id);
        if (r == null || !s.canRead(r)) throw new CrmServer.Refused("线索不存在或已删除");
        return r;
    }

    /** The lead's form answers, "key:value" a line. */
    static Map<String, String> answers(JsonObject lead) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String line : Store.str(lead, "content").split("\n")) {
            int i = line.indexOf(':') < 0 ? line.indexOf('：') : line.indexOf(':');
            if (i > 0) m.put(line.substring(0, i).trim(), line.substring(i + 1).trim());
        }
        return m;
    }

    static JsonElement collectd(CrmServer.Session s, Map<String, String> a) throws CrmServer.Refused {
        JsonObject r = lead(s, a.getOrDefault("id", "")), d = new JsonObject(), out = new JsonObject();
        JsonObject share = st().get(s.com, "jk_share", Store.str(r, "form_id"));
        JsonArray content = new JsonArray();
        for (Map.Entry<String, String> e : answers(r).entrySet()) {
            JsonObject kv = new JsonObject();
            kv.addProperty("key", e.getKey());
            kv.addProperty("val", e.getValue());
            content.add(kv);
        }
        d.addProperty("id", Store.str(r, "id"));
        d.addProperty("title", share == null ? "" : Store.str(share, "desc"));
        d.addProperty("url", share == null ? "" : Store.str(share, "url"));
        d.addProperty("page_id", Store.str(r, "form_id"));
        d.addProperty("name", Fdp.userName(st(), s.com, Store.str(r, "owner")));
        d.add("content", content);
        d.addProperty("creatdate", Store.str(r, "creatstm"));
        d.addProperty("status", Fdp.display(st(), s.com, "jk_collect", "status", Store.str(r, "status"), new JsonObject()));
        d.addProperty("add_cust", Store.str(r, "cus_id").isEmpty() ? 0 : 1);
        d.addProperty("add_order", Store.num(r, "add_order") > 0 ? 1 : 0);
        d.addProperty("add_action", Store.num(r, "add_action") > 0 ? 1 : 0);
        d.addProperty("use_flag", "0".equals(Store.str(r, "use_flag")) ? 0 : 1);
        out.add("data", d);
        return out;
    }

    static JsonElement act(CrmServer.Session s, Map<String, String> a) throws CrmServer.Refused {
        JsonObject r = lead(s, a.getOrDefault("id", "")), f = new JsonObject(), out = new JsonObject();
        if (!s.canWrite(r)) throw new CrmServer.Refused("您对该线索没有编辑权限");
        Map<String, String> ans = answers(r);
        String who = ans.getOrDefault("姓名", Store.str(r, "phone")), company = ans.getOrDefault("公司", who);
        String cu = a.getOrDefault("cu_id", "0"), act = a.getOrDefault("act", "");
        JsonObject customer = cu.equals("0") ? null : st().get(s.com, "customer", cu);
        if (!cu.equals("0") && (customer == null || !s.canRead(customer))) throw new CrmServer.Refused("客户不存在或已删除");
        String msg;
        switch (act) {
            case "0":
                if (!Store.str(r, "cus_id").isEmpty()) throw new CrmServer.Refused("该线索已新增客户");
                JsonObject c = new JsonObject(), con = new JsonObject();
                c.addProperty("cu_name", company);
                c.addProperty("tel", Store.str(r, "phone"));
                c.addProperty("source", Store.str(r, "source"));
                c.addProperty("memo", Store.str(r, "content"));
                c.addProperty("owner", s.uid);
                String cid = Store.str(st().insert(s.com, "customer", c), "id");
                con.addProperty("name", who);
                con.addProperty("cu_id", cid);
                con.addProperty("mphone", Store.str(r, "phone"));
                con.addProperty("owner", s.uid);
                st().insert(s.com, "contact", con);
                f.addProperty("cus_id", cid);
                f.addProperty("status", "1");
                msg = "已新增客户：" + company;
                break;
            case "1":
                if (customer == null) throw new CrmServer.Refused("请选择客户");
                JsonObject op = new JsonObject();
                op.addProperty("oppname", ans.getOrDefault("需求", company));
                op.addProperty("cu_id", cu);
                op.addProperty("status", "1");
                op.addProperty("st_time", LocalDate.now().toString());
                op.addProperty("owner", s.uid);
                st().insert(s.com, "opport", op);
                f.addProperty("add_order", "1");
                msg = "已新增项目";
                break;
            case "2":
                JsonObject ac = new JsonObject();
                ac.addProperty("title", "跟进线索：" + who);
                ac.addProperty("cu_id", customer == null ? "" : cu);
                ac.addProperty("type", "1");
                ac.addProperty("status", "0");
                ac.addProperty("date", LocalDate.now().toString());
                ac.addProperty("who", s.uid);
                ac.addProperty("memo0", Store.str(r, "content"));
                ac.addProperty("owner", s.uid);
                st().insert(s.com, "tx_action", ac);
                f.addProperty("add_action", "1");
                msg = "已新增待办";
                break;
            case "3":
                f.addProperty("use_flag", "0");
                f.addProperty("status", "2");
                msg = "已标记为无效信息";
                break;
            default:
                throw new CrmServer.Refused("未知操作: " + act);
        }
        st().update(s.com, "jk_collect", Store.str(r, "id"), f);
        out.addProperty("ok", 1);
        out.addProperty("msg", msg);
        return out;
    }

    static JsonElement chachong(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        JsonObject r = lead(s, Store.str(p, "id")), out = new JsonObject();
        String phone = Store.str(r, "phone"), company = answers(r).getOrDefault("公司", "");
        JsonArray same = new JsonArray();
        for (JsonObject c : st().all(s.com, "customer"))
            if ((!phone.isEmpty() && phone.equals(Store.str(c, "tel"))) || (!company.isEmpty() && Store.str(c, "cu_name").equals(company)))
                same.add("客户「" + Store.str(c, "cu_name") + "」，负责人" + Fdp.userName(st(), s.com, Store.str(c, "owner")));
        for (JsonObject c : st().all(s.com, "contact"))
            if (!phone.isEmpty() && (phone.equals(Store.str(c, "mphone")) || phone.equals(Store.str(c, "phone"))))
                same.add("联系人「" + Store.str(c, "name") + "」，负责人" + Fdp.userName(st(), s.com, Store.str(c, "owner")));
        out.addProperty("ok", 1);
        out.addProperty("ret", same.size() == 0 ? "没有重复的客户或联系人" : "发现重复：" + String.join("；", Store.GSON.fromJson(same, String[].class)));
        out.add("list", same);
        return out;
    }
}
