/* Stands in for the app's own CRM server (see CrmServer): the commands the edit form's fields and dialogs send, fun.onedit, fun.ngen, fun.db_mingxi, fun.mult_select, fun.getcontract, fun.getzyzy, fun.upgladnewshf, fun.getribaosql, fun.kmtype and fun.seluser; FieldCommands.init() registers them. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/*
 * fun.onedit {_id, field, _u}: after field changed, the lists of the record's 二级关联 fields
 * (fsv "T:id,name") that hang on it: the rows of T whose field has the new value, each sent as a
 * set_i step ({cmd: {_id: {key, 1.., initview}}}). fun.ngen {controller, action, param}: the
 * server's data calls; Dao.Customer.PriceStrategy.ProductPrice getPrice {customerAndProductIds:
 * {cu_id: [p_id]}} gives {data: {cu_id: {p_id: {price}}}}, the price agreed with the customer
 * (table cu_price: cu_id, pid, price), "0" when none. fun.db_mingxi {type getAllEditTypes, db, id}:
 * the table's special detail modes, its schema entry mingxi ({url, settings}, none: {url: []}).
 * fun.mult_select {key, dt, field}: the table's schema entry named key, {data: {len, json}} (len 0
 * when none). fun.getcontract {id}: {res: the contract}. fun.getzyzy {kind, fsv (the options, or
 * the name of their nlt list)}: what the resources of an approval kind are taken by, {ret: [{resource: who and when | 无数据}]} from the
 * pending and passed approvals (oa_approve kind, name, status 0/1, qita). fun.upgladnewshf {id, hf}:
 * a like or reply to a 喜报, added to its hf list [{u, n, t}]. fun.getribaosql {key}: {sql} that
 * finds the daily reports whose summary, plan or reply holds key. fun.kmtype {key}: the knowledge
 * entries (km) whose title or content hold key, [{id, title, content, type}]. fun.seluser: {zaizhi:
 * [{id, name}]} the active users of the caller's dealer (of the company when none). info (called by
 * Fdp.item) gives the _i these field types read: 收货人 con_id, 预算 and 上级联系人 the names, sfa事件接收人
 * the customer's contacts [{id, name}], sfa执行动作 its subject.
 */
public final class FieldCommands {
    static {
        CrmServer.register("fun.onedit", FieldCommands::onedit);
        CrmServer.register("fun.ngen", FieldCommands::ngen);
        CrmServer.register("fun.db_mingxi", FieldCommands::mingxi);
        CrmServer.register("fun.mult_select", FieldCommands::multSelect);
        CrmServer.register("fun.getcontract", FieldCommands::contract);
        CrmServer.register("fun.getzyzy", FieldCommands::occupied);
        CrmServer.register("fun.upgladnewshf", FieldCommands::gladReply);
        CrmServer.register("fun.getribaosql", FieldCommands::reportSql);
        CrmServer.register("fun.kmtype", FieldCommands::knowledge);
        CrmServer.register("fun.seluser", FieldCommands::users);
    }

    public static void init() {
    }

    static Store st() {
        return CrmServer.store();
    }

    static JsonObject table(String dt) throws CrmServer.Refused {
        JsonObject t = st().table(dt.replaceFirst("^dt_", ""));
        if (t == null) throw new CrmServer.Refused("未知数据表: " + dt);
        return t;
    }

    static JsonObject step(String cmd, JsonObject j, int next) {
        JsonObject o = new JsonObject();
        o.addProperty("cmd", cmd);
        o.add("j", j);
        if (next > 0) o.addProperty("y", next);
        return o;
    }

    /** What the record's field types read from _i (Fdp.item): 收货人 the JSON list [{id, name}] of its customer's contacts as con_id, 预算 the budget's title, 上级联系人 the contact's name. */
    static void info(CrmServer.Session s, String t, JsonObject rec, JsonObject i) {
        for (Map.Entry<String, JsonElement> f : st().fields(t).entrySet()) {
            String type = f.getValue().getAsJsonArray().get(1).getAsString(), v = Store.str(rec, f.getKey());
            if (type.equals("收货人")) i.addProperty("con_id", ContactLookups.contacts(s, Store.str(rec, "cu_id"), "name").toString());
            // a sales process's 事件接收人 are picked among its customer's contacts; its 执行动作 shows as the action's subject
            if (type.equals("sfa事件接收人")) i.addProperty(f.getKey(), ContactLookups.contacts(s, Store.str(rec, "cu_id"), "name").toString());
            if (type.equals("sfa执行动作") && v.trim().startsWith("{"))
                i.addProperty(f.getKey(), Store.str(Store.obj(Store.obj(JsonParser.parseString(v).getAsJsonObject(), "edit"), "textarea"), "value"));
            JsonObject r = v.isEmpty() ? null : type.equals("预算") ? st().get(s.com, "budgetdetail", v) : type.equals("上级联系人") ? st().get(s.com, "contact", v) : null;
            if (r != null) i.addProperty(f.getKey(), Store.str(r, type.equals("预算") ? "title" : "name"));
        }
    }

    static JsonElement onedit(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        String id = Store.str(p, "_id"), field = Store.str(p, "field"), t = id.split("\\|")[0];
        table(t);
        JsonObject vals = p.get("_u") instanceof JsonObject ? p.getAsJsonObject("_u")
                : Store.str(p, "_u").trim().startsWith("{") ? JsonParser.parseString(Store.str(p, "_u")).getAsJsonObject() : new JsonObject();
        String v = Store.str(vals, field);
        JsonObject run = new JsonObject(), key = new JsonObject();
        key.addProperty("bt", "");
        key.addProperty("step", 1);
        run.add("key", key);
        int n = 1;
        for (Map.Entry<String, JsonElement> f : st().fields(t).entrySet()) {
            JsonArray d = f.getValue().getAsJsonArray();
            String fsv = d.get(2).getAsString();
            if (!d.get(1).getAsString().equals("二级关联") || !fsv.contains(":")) continue;
            String rt = fsv.split(":")[0], show = fsv.split(":")[1].split(",").length > 1 ? fsv.split(":")[1].split(",")[1] : "name";
            if (st().table(rt) == null || !st().fields(rt).has(field)) continue;
            JsonArray rows = new JsonArray();
            if (!v.isEmpty())
                for (JsonObject r : st().all(s.com, rt))
                    if (v.equals(Store.str(r, field)) && s.canRead(r)) {
                        if (!r.has(show)) r.addProperty(show, Store.str(r, Store.str(st().table(rt), "nf")));
                        rows.add(r);
                    }
            JsonObject j = new JsonObject();
            j.addProperty("_id", id);
            j.addProperty("field", f.getKey());
            j.add("value", rows);
            run.add(String.valueOf(n), step("set_i", j, n + 1));
            n++;
        }
        run.add(String.valueOf(n), step("initview", new JsonObject(), 0));
        JsonObject cmd = new JsonObject(), r = new JsonObject();
        cmd.add(id, run);
        r.add("cmd", cmd);
        return r;
    }

    static JsonElement ngen(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        String api = Store.str(p, "controller") + "." + Store.str(p, "action");
        if (!api.equals("Dao.Customer.PriceStrategy.ProductPrice.getPrice")) throw new CrmServer.Refused("未知接口: " + api);
        JsonObject ask = p.get("param") instanceof JsonObject ? Store.obj(p.getAsJsonObject("param"), "customerAndProductIds") : new JsonObject();
        JsonObject data = new JsonObject();
        for (Map.Entry<String, JsonElement> e : ask.entrySet()) {
            JsonObject prices = new JsonObject();
            if (e.getValue() instanceof JsonArray)
                for (JsonElement pid : e.getValue().getAsJsonArray()) {
                    JsonObject pr = new JsonObject();
                    pr.addProperty("price", "0");
                    for (JsonObject c : st().all(s.com, "cu_price"))
                        if (e.getKey().equals(Store.str(c, "cu_id")) && pid.getAsString().equals(Store.str(c, "pid"))) pr.addProperty("price", Store.str(c, "price"));
                    prices.add(pid.getAsString(), pr);
                }
            data.add(e.getKey(), prices);
        }
        JsonObject r = new JsonObject();
        r.add("data", data);
        return r;
    }

    static JsonElement mingxi(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        if (!"getAllEditTypes".equals(Store.str(p, "type"))) throw new CrmServer.Refused("未知操作: " + Store.str(p, "type"));
        JsonObject t = table(Store.str(p, "db")), r = t.get("mingxi") instanceof JsonObject ? t.getAsJsonObject("mingxi").deepCopy() : new JsonObject();
        if (!(r.get("url") instanceof JsonArray)) r.add("url", new JsonArray());
        if (!r.has("settings")) r.add("settings", new JsonObject());
        return r;
    }

    static JsonElement multSelect(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        JsonObject t = table(Store.str(p, "dt")), data = t.get(Store.str(p, "key")) instanceof JsonObject ? t.getAsJsonObject(Store.str(p, "key")).deepCopy() : new JsonObject();
        if (!data.has("len")) data.addProperty("len", 0);
        if (!(data.get("json") instanceof JsonObject)) data.add("json", new JsonObject());
        if (!data.getAsJsonObject("json").has("base")) data.getAsJsonObject("json").add("base", new JsonArray());
        JsonObject r = new JsonObject();
        r.add("data", data);
        return r;
    }

    static JsonElement contract(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        JsonObject c = st().get(s.com, "contract", Store.str(p, "id"));
        if (c == null || !s.canRead(c)) throw new CrmServer.Refused("合同不存在或您没有权限");
        JsonObject r = new JsonObject();
        r.add("res", c);
        return r;
    }

    static JsonElement occupied(CrmServer.Session s, JsonObject p, JsonObject u) {
        JsonArray ret = new JsonArray();
        String fsv = Store.str(p, "fsv");
        // a list name (the app appends the kind to it) stands for its options in nlt
        if (!fsv.contains(";") && st().schema.getAsJsonObject("nlt").has(fsv)) fsv = Store.str(st().schema.getAsJsonObject("nlt"), fsv);
        for (String opt : fsv.split(";")) {
            if (!opt.contains(":")) continue;
            String val = opt.split(":")[0].replace("*", ""), label = opt.split(":", 2)[1].split("\\|")[0];
            StringBuilder b = new StringBuilder();
            for (JsonObject a : st().all(s.com, "oa_approve"))
                if (val.equals(Store.str(a, "name")) && Store.str(p, "kind").equals(Store.str(a, "kind")) && Store.str(a, "status").matches("0|1"))
                    b.append(b.length() > 0 ? "<br>" : "").append(Fdp.userName(st(), s.com, Store.str(a, "owner"))).append(" ").append(Store.str(a, "qita"))
                            .append("0".equals(Store.str(a, "status")) ? "（待审批）" : "");
            JsonObject o = new JsonObject();
            o.addProperty(label, b.length() == 0 ? "无数据" : b.toString());
            ret.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("ret", ret);
        return r;
    }

    static JsonElement gladReply(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        JsonObject g = st().get(s.com, "glad_news", Store.str(p, "id"));
        if (g == null) throw new CrmServer.Refused("喜报不存在");
        if (Store.str(p, "hf").trim().isEmpty()) throw new CrmServer.Refused("请输入回复内容");
        JsonArray hf = Store.str(g, "hf").trim().startsWith("[") ? JsonParser.parseString(Store.str(g, "hf")).getAsJsonArray() : new JsonArray();
        JsonObject one = new JsonObject(), f = new JsonObject();
        one.addProperty("u", s.uid);
        one.addProperty("n", Store.str(p, "hf").trim());
        one.addProperty("t", Store.now().substring(0, 16));
        hf.add(one);
        f.addProperty("hf", hf.toString());
        st().update(s.com, "glad_news", Store.str(g, "id"), f);
        JsonObject r = new JsonObject();
        r.addProperty("ok", 1);
        r.add("hf", hf);
        return r;
    }

    static JsonElement reportSql(CrmServer.Session s, JsonObject p, JsonObject u) {
        String key = Store.str(p, "key").trim().replace("'", "''");
        JsonObject r = new JsonObject();
        r.addProperty("sql", key.isEmpty() ? "" : "(zj like '%" + key + "%' or jh like '%" + key + "%' or hf like '%" + key + "%')");
        return r;
    }

    static JsonElement knowledge(CrmServer.Session s, JsonObject p, JsonObject u) {
        String key = Store.str(p, "key").trim().toLowerCase();
        JsonArray l = new JsonArray();
        for (JsonObject k : st().all(s.com, "km"))
            if (!key.isEmpty() && s.canRead(k) && Records.hit(k, key, "title", "content")) {
                JsonObject o = new JsonObject();
                for (String f : new String[]{"id", "title", "content", "type"}) o.addProperty(f, Store.str(k, f));
                l.add(o);
            }
        return l;
    }

    static JsonElement users(CrmServer.Session s, JsonObject p, JsonObject u) {
        long dealer = Store.num(s.user(), "dea_id");
        JsonArray l = new JsonArray();
        for (JsonObject one : st().users(s.com))
            if (Store.num(one, "status") == 1 && Store.num(one, "dea_id") == dealer) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.str(one, "id"));
                o.addProperty("name", Store.str(one, "name"));
                l.add(o);
            }
        JsonObject r = new JsonObject();
        r.add("zaizhi", l);
        return r;
    }
}
