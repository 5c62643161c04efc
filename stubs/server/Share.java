/*
 * Stands in for the app's own CRM server (see CrmServer): the company's file library and what is
 * shared into the app from WeChat. document.dirlist lists the folders (table document_dir: title,
 * type 公有/私有; private ones are the owner's) grouped by type; document.filelist {dir_id, skey,
 * limit} lists their files (table document: dir_id, filename, key = the OSS object, size, upart,
 * utime), newest first, those whose name holds one of skey when given. fun.findCusByWxname {wx_name}
 * finds the customers whose contact has that WeChat name or nickname; fun.findConByCusId {cu_id}
 * lists a customer's contacts; fun.weixinaction {_u} keeps a shared chat as an action of the
 * user; cmd.add_huikuan {money, cu_id | lxr/mphone of a contact, memo}, a chat's "新回款" command,
 * books a received payment of the customer ({ok, msg, pn, pm}: the page that shows it); the other
 * chat commands (cmd.add_order, _order_expense, _imprest, _expense) are in ChatOrders. Share.init()
 * registers these.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class Share {
    static {
        CrmServer.register("document.dirlist", Share::dirlist);
        CrmServer.register("document.filelist", Share::filelist);
        CrmServer.register("fun.findCusByWxname", Share::findCustomer);
        CrmServer.register("fun.findConByCusId", Share::findContacts);
        CrmServer.register("fun.weixinaction", Share::weixinAction);
        CrmServer.register("cmd.add_huikuan", Share::addGathering);
    }

    /** Loads the class, which registers the commands. */
    public static void init() {
    }

    static boolean mayOpen(CrmServer.Session s, JsonObject dir) {
        return !"私有".equals(Store.str(dir, "type")) || s.uid.equals(Store.str(dir, "owner"));
    }

    static JsonElement dirlist(CrmServer.Session s, JsonObject p, JsonObject u) {
        JsonObject list = new JsonObject();
        for (JsonObject d : CrmServer.store().all(s.com, "document_dir")) {
            if (!mayOpen(s, d)) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "title", "type"}) o.addProperty(k, Store.str(d, k));
            if (!list.has(Store.str(d, "type"))) list.add(Store.str(d, "type"), new JsonArray());
            list.getAsJsonArray(Store.str(d, "type")).add(o);
        }
        JsonObject r = new JsonObject();
        r.add("list", list);
        return r;
    }

    static JsonElement filelist(CrmServer.Session s, JsonObject p, JsonObject u) {
        Store st = CrmServer.store();
        String dir = Store.str(p, "dir_id");
        List<String> keys = new ArrayList<>();
        if (p.get("skey") instanceof JsonArray) for (JsonElement e : p.getAsJsonArray("skey")) keys.add(e.getAsString().toLowerCase());
        List<JsonObject> files = new ArrayList<>();
        for (JsonObject f : st.all(s.com, "document")) {
            JsonObject d = st.get(s.com, "document_dir", Store.str(f, "dir_id"));
            if (d == null || !mayOpen(s, d) || (!dir.isEmpty() && !dir.equals(Store.str(f, "dir_id")))) continue;
            String name = Store.str(f, "filename").toLowerCase();
            if (keys.isEmpty() || keys.stream().anyMatch(name::contains)) files.add(f);
        }
        files.sort(Comparator.comparingLong((JsonObject f) -> Store.num(f, "utime")).reversed());
        long limit = Store.num(p, "limit") > 0 ? Store.num(p, "limit") : 100;
        JsonArray list = new JsonArray();
        for (JsonObject f : files) if (list.size() < limit) list.add(f);
        JsonObject r = new JsonObject();
        r.add("list", list);
        return r;
    }

    static JsonObject result(boolean ok, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("ok", ok ? 1 : 0);
        if (msg != null) r.addProperty("msg", msg);
        return r;
    }

    static JsonElement findCustomer(CrmServer.Session s, JsonObject p, JsonObject u) {
        Store st = CrmServer.store();
        String name = Store.str(p, "wx_name").trim();
        JsonArray data = new JsonArray();
        if (!name.isEmpty())
            for (JsonObject c : st.all(s.com, "contact")) {
                if (!name.equals(Store.str(c, "wx_name")) && !name.equals(Store.str(c, "weixin"))) continue;
                JsonObject cu = st.get(s.com, "customer", Store.str(c, "cu_id"));
                if (cu == null || !s.canRead(cu)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.str(cu, "id"));
                o.addProperty("m_name", Store.str(cu, "cu_name"));
                o.addProperty("conid", Store.str(c, "id"));
                data.add(o);
            }
        JsonObject r = result(true, null);
        r.add("data", data);
        return r;
    }

    static JsonElement findContacts(CrmServer.Session s, JsonObject p, JsonObject u) {
        Store st = CrmServer.store();
        JsonObject cu = st.get(s.com, "customer", Store.str(p, "cu_id"));
        if (cu == null || !s.canRead(cu)) return result(false, "客户不存在或无权查看");
        JsonArray data = new JsonArray();
        for (JsonObject c : st.all(s.com, "contact"))
            if (Store.str(cu, "id").equals(Store.str(c, "cu_id"))) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "name", "wx_name", "mphone"}) o.addProperty(k, Store.str(c, k));
                data.add(o);
            }
        JsonObject r = result(true, null);
        r.add("data", data);
        return r;
    }

    static JsonElement weixinAction(CrmServer.Session s, JsonObject p, JsonObject u) {
        Store st = CrmServer.store();
        JsonObject in = p.get("_u") instanceof JsonObject ? p.getAsJsonObject("_u") : new JsonObject(), rec = new JsonObject();
        if (Store.str(in, "content").trim().isEmpty()) return result(false, "请填写行动描述");
        String cu = Store.str(in, "cu_id");
        JsonObject customer = cu.isEmpty() ? null : st.get(s.com, "customer", cu);
        if (!cu.isEmpty() && (customer == null || !s.canRead(customer))) return result(false, "客户不存在或无权查看");
        JsonObject fields = st.fields("action");
        for (Map.Entry<String, JsonElement> f : in.entrySet())
            if (fields.has(f.getKey()) && !f.getKey().matches("id|owner|create_time|update_time|rpower|wpower|sflag")) rec.add(f.getKey(), f.getValue());
        if (Store.str(rec, "title").isEmpty()) rec.addProperty("title", Store.str(in, "content").split("\n")[0]);
        rec.addProperty("date", Store.str(in, "stdate"));
        rec.addProperty("time", Store.str(in, "sttime"));
        rec.addProperty("who", s.uid);
        rec.addProperty("owner", s.uid);
        JsonObject r = result(true, null);
        r.addProperty("viewId", "action|" + Store.str(st.insert(s.com, "action", rec), "id"));
        return r;
    }

    static JsonElement addGathering(CrmServer.Session s, JsonObject p, JsonObject u) {
        Store st = CrmServer.store();
        double money = Fdp.parse(Store.str(p, "money"));
        if (money <= 0) return result(false, "缺少回款金额");
        JsonObject cu = Store.str(p, "cu_id").isEmpty() ? null : st.get(s.com, "customer", Store.str(p, "cu_id"));
        if (cu == null)
            for (JsonObject c : st.all(s.com, "contact"))
                if ((!Store.str(p, "mphone").isEmpty() && Store.str(p, "mphone").equals(Store.str(c, "mphone")))
                        || (Store.str(p, "mphone").isEmpty() && !Store.str(p, "lxr").isEmpty() && Store.str(p, "lxr").equals(Store.str(c, "name"))))
                    cu = st.get(s.com, "customer", Store.str(c, "cu_id"));
        if (cu == null || !s.canWrite(cu)) return result(false, "未找到客户或无权登记回款");
        JsonObject g = new JsonObject();
        g.addProperty("cu_id", Store.str(cu, "id"));
        g.addProperty("money", String.format("%.2f", money));
        g.addProperty("date", Store.now().substring(0, 10));
        g.addProperty("status", "1");
        g.addProperty("who", s.uid);
        g.addProperty("memo", Store.str(p, "memo"));
        g.addProperty("owner", s.uid);
        String id = Store.str(st.insert(s.com, "gathering", g), "id");
        JsonObject r = result(true, Store.str(cu, "cu_name") + " 回款 " + String.format("%.2f", money) + " 已登记");
        r.addProperty("pn", "view");
        r.addProperty("pm", "_id=gathering|" + id);
        return r;
    }
}
