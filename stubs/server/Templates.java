/*
 * Stands in for the app's own CRM server (see CrmServer): the texts the voice-input screens offer.
 * fun.quick_template {key, tp}: tp 0 lists the quick templates filed under key ("<table>:<field>",
 * field fkey; "quick_template:template" lists them all) as {cnt, list:[{id, nm}]}; tp 1 gives the
 * template whose id is key as {template}. excust.getpush {id}: the push steps of the customer's
 * follow-up plan (table excust_node: name, days) with the dates set for this customer (table
 * excust_push: cu_id, kid, pushdate) as {data:[{id, name, days, pushdate}]}. Templates.init()
 * registers them.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public final class Templates {
    static {
        CrmServer.register("fun.quick_template", Templates::quickTemplate);
        CrmServer.register("excust.getpush", Templates::getpush);
    }

    /** Loads the class, which registers the commands. */
    public static void init() {
    }

    static JsonElement quickTemplate(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        Store st = CrmServer.store();
        String key = Store.str(p, "key");
        JsonObject r = new JsonObject();
        if (Store.num(p, "tp") == 1) {
            JsonObject t = st.get(s.com, "quick_template", key);
            if (t == null || !s.canRead(t)) throw new CrmServer.Refused("模板不存在或已删除");
            r.addProperty("template", Store.str(t, "template"));
            return r;
        }
        JsonArray list = new JsonArray();
        for (JsonObject t : st.all(s.com, "quick_template")) {
            if (!s.canRead(t) || "0".equals(Store.str(t, "status"))) continue;
            if (!key.equals("quick_template:template") && !key.equals(Store.str(t, "fkey"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.num(t, "id"));
            o.addProperty("nm", Store.str(t, "title"));
            list.add(o);
        }
        r.addProperty("cnt", list.size());
        r.add("list", list);
        return r;
    }

    static JsonElement getpush(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        Store st = CrmServer.store();
        String cu = Store.str(p, "id");
        JsonObject rec = st.get(s.com, "customer", cu);
        if (rec == null || !s.canRead(rec)) throw new CrmServer.Refused("客户不存在或无权查看");
        List<JsonObject> nodes = st.all(s.com, "excust_node").stream()
                .sorted(Comparator.comparingLong(n -> Store.num(n, "days"))).collect(Collectors.toList());
        JsonArray data = new JsonArray();
        for (JsonObject n : nodes) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.str(n, "id"));
            o.addProperty("name", Store.str(n, "name"));
            o.addProperty("days", Store.str(n, "days"));
            o.addProperty("pushdate", "");
            for (JsonObject d : st.all(s.com, "excust_push"))
                if (cu.equals(Store.str(d, "cu_id")) && Store.str(n, "id").equals(Store.str(d, "kid"))) o.addProperty("pushdate", Store.str(d, "pushdate"));
            data.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("data", data);
        return r;
    }
}
