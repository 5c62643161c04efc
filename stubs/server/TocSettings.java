/* Stands in for the app's own CRM server (see CrmServer): the 三一客 settings, fun.settingKey (a key node saved), excust.templist (the node templates), excust.nextstep (the key nodes taken over as follow-up steps) and fun.memoSave (a setting kept by name); TocSettings.init() registers them. */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/*
 * Key nodes are table toc_key {name, icon, disable, sortcd}: fun.settingKey {savedata: {id, name,
 * icon, disable, sortcd}} adds one (no id) or changes it. excust.templist: {list: {<id>: {name,
 * nodes}}} the node templates (table toc_template: name, nodes). excust.nextstep: the key nodes in
 * use, by sortcd, become follow-up steps (excust_node: name, days = sortcd) unless a step of that
 * name is there: {ok, num added}. fun.memoSave {k, v}: the company setting k is v (table memo: k, v).
 * The fdp pages: toc_setting_key, the key nodes by sortcd (ds "toc_key|<id>" {_o: the fields and
 * the row's t1 name, t2 排序, t3 停用}, m.list);
 * toc_setting_qty, the memo toc_setting_qty (m.qty._o {status "true"/"false", unit}).
 */
public final class TocSettings {
    static {
        CrmServer.register("fun.settingKey", TocSettings::saveKey);
        CrmServer.register("excust.templist", TocSettings::templates);
        CrmServer.register("excust.nextstep", TocSettings::nextStep);
        CrmServer.register("fun.memoSave", TocSettings::memo);
        Fdp.page("toc_setting_key", TocSettings::keys);
        Fdp.page("toc_setting_qty", TocSettings::qty);
    }

    public static void init() {
    }

    static Store st() {
        return CrmServer.store();
    }

    static JsonElement saveKey(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        JsonObject in = p.get("savedata") instanceof JsonObject ? p.getAsJsonObject("savedata") : new JsonObject(), f = new JsonObject();
        if (Store.str(in, "name").trim().isEmpty()) throw new CrmServer.Refused("请输入描述");
        for (String k : new String[]{"name", "icon", "disable", "sortcd"}) f.addProperty(k, Store.str(in, k).trim());
        String id = Store.str(in, "id");
        JsonObject r = new JsonObject();
        if (!id.isEmpty() && st().get(s.com, "toc_key", id) != null) r.add("data", st().update(s.com, "toc_key", id, f));
        else r.add("data", st().insert(s.com, "toc_key", f));
        return r;
    }

    static JsonElement templates(CrmServer.Session s, JsonObject p, JsonObject u) {
        JsonObject list = new JsonObject();
        for (JsonObject t : st().all(s.com, "toc_template")) {
            JsonObject o = new JsonObject();
            o.addProperty("name", Store.str(t, "name"));
            o.addProperty("nodes", Store.str(t, "nodes"));
            list.add(Store.str(t, "id"), o);
        }
        JsonObject r = new JsonObject();
        r.add("list", list);
        return r;
    }

    static JsonElement nextStep(CrmServer.Session s, JsonObject p, JsonObject u) {
        List<JsonObject> keys = new ArrayList<>();
        for (JsonObject k : st().all(s.com, "toc_key")) if (!"1".equals(Store.str(k, "disable"))) keys.add(k);
        keys.sort(Comparator.comparingLong(k -> Store.num(k, "sortcd")));
        int added = 0;
        for (JsonObject k : keys) {
            boolean have = false;
            for (JsonObject n : st().all(s.com, "excust_node")) have |= Store.str(n, "name").equals(Store.str(k, "name"));
            if (have) continue;
            JsonObject n = new JsonObject();
            n.addProperty("name", Store.str(k, "name"));
            n.addProperty("days", String.valueOf(Store.num(k, "sortcd")));
            st().insert(s.com, "excust_node", n);
            added++;
        }
        JsonObject r = new JsonObject();
        r.addProperty("ok", 1);
        r.addProperty("num", added);
        return r;
    }

    static JsonElement memo(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        String k = Store.str(p, "k");
        if (k.isEmpty()) throw new CrmServer.Refused("缺少设置名");
        JsonObject f = new JsonObject();
        f.addProperty("k", k);
        f.add("v", p.has("v") ? p.get("v") : new JsonObject());
        for (JsonObject m : st().all(s.com, "memo"))
            if (k.equals(Store.str(m, "k"))) {
                st().update(s.com, "memo", Store.str(m, "id"), f);
                return new JsonObject();
            }
        st().insert(s.com, "memo", f);
        return new JsonObject();
    }

    static void keys(Fdp.Ctx c) {
        List<JsonObject> keys = st().all(c.s.com, "toc_key");
        keys.sort(Comparator.comparingLong((JsonObject k) -> Store.num(k, "sortcd")).thenComparingLong(k -> Store.num(k, "id")));
        List<String> ids = new ArrayList<>();
        for (JsonObject k : keys) {
            JsonObject o = new JsonObject(), it = new JsonObject();
            for (String f : new String[]{"id", "name", "icon", "disable", "sortcd"}) o.addProperty(f, Store.str(k, f));
            // the row (obj_toc_setting_key) shows t1..t3: the name, the order, whether it is off
            o.addProperty("t1", Store.str(k, "name"));
            o.addProperty("t2", Store.str(k, "sortcd").isEmpty() ? "" : "排序 " + Store.str(k, "sortcd"));
            o.addProperty("t3", "1".equals(Store.str(k, "disable")) ? "停用" : "");
            it.add("_o", o);
            c.ds.add("toc_key|" + Store.str(k, "id"), it);
            ids.add("toc_key|" + Store.str(k, "id"));
        }
        c.model("list", null, ids, ids.size());
    }

    static void qty(Fdp.Ctx c) {
        JsonObject o = new JsonObject(), m = new JsonObject();
        o.addProperty("status", "false");
        o.addProperty("unit", "");
        for (JsonObject r : st().all(c.s.com, "memo"))
            if ("toc_setting_qty".equals(Store.str(r, "k")) && r.get("v") instanceof JsonObject) {
                JsonObject v = r.getAsJsonObject("v");
                o.addProperty("status", "true".equals(Store.str(v, "status")) ? "true" : "false");
                o.addProperty("unit", Store.str(v, "unit"));
            }
        m.add("_o", o);
        c.m.add("qty", m);
    }
}
