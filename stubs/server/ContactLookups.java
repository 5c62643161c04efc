/* Stands in for the app's own CRM server (see CrmServer): the contact commands of the record screens, fun.contact_leave, fun.contact, fun.up_contact, fun.prjcontact and fun.revisitext; ContactLookups.init() registers them. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/*
 * fun.contact_leave {id}: the contact has left: islinkman 3 (the contact view then offers 离职 no
 * more) and no longer first contact of its customer. fun.contact {id} (收货人): {ok, data: {name,
 * mphone, addr}}, the contact's home address or else its customer's. fun.up_contact {cu_id}:
 * {list: [{id, name}]}, the customer's contacts (上级联系人). fun.prjcontact {id}: {list: [{id, nm}]},
 * the contacts of the project's customer. fun.revisitext {cu_id, con_id}: what a 回访 takes over from
 * the customer and contact chosen: {duties, tel, mphone, address, cu_name, con_name}.
 */
public final class ContactLookups {
    static {
        CrmServer.register("fun.contact_leave", ContactLookups::leave);
        CrmServer.register("fun.contact", ContactLookups::consignee);
        CrmServer.register("fun.up_contact", ContactLookups::ofCustomer);
        CrmServer.register("fun.prjcontact", ContactLookups::ofProject);
        CrmServer.register("fun.revisitext", ContactLookups::revisit);
    }

    public static void init() {
    }

    static Store st() {
        return CrmServer.store();
    }

    static JsonObject contact(CrmServer.Session s, String id) throws CrmServer.Refused {
        JsonObject c = st().get(s.com, "contact", id);
        if (c == null || !s.canRead(c)) throw new CrmServer.Refused("联系人不存在或您没有权限");
        return c;
    }

    static JsonElement leave(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        JsonObject c = contact(s, Store.str(p, "id"));
        if (!s.canWrite(c)) throw new CrmServer.Refused("您对该联系人没有编辑权限");
        if ("3".equals(Store.str(c, "islinkman"))) throw new CrmServer.Refused("该联系人已离职");
        JsonObject f = new JsonObject(), r = new JsonObject();
        f.addProperty("islinkman", "3");
        f.addProperty("leave_date", Store.now().substring(0, 10));
        st().update(s.com, "contact", Store.str(c, "id"), f);
        r.addProperty("ok", 1);
        r.addProperty("msg", Store.str(c, "name") + " 已离职");
        return r;
    }

    static JsonElement consignee(CrmServer.Session s, JsonObject p, JsonObject u) {
        JsonObject r = new JsonObject(), d = new JsonObject();
        try {
            JsonObject c = contact(s, Store.str(p, "id")), cu = st().get(s.com, "customer", Store.str(c, "cu_id"));
            d.addProperty("name", Store.str(c, "name"));
            d.addProperty("mphone", Store.str(c, "mphone").isEmpty() ? Store.str(c, "phone") : Store.str(c, "mphone"));
            d.addProperty("addr", !Store.str(c, "h_addr").isEmpty() || cu == null ? Store.str(c, "h_addr") : Store.address(cu));
            r.addProperty("ok", 1);
            r.add("data", d);
        } catch (CrmServer.Refused e) {
            r.addProperty("ok", 0);
            r.addProperty("msg", e.getMessage());
        }
        return r;
    }

    static JsonArray contacts(CrmServer.Session s, String cu, String nameKey) {
        JsonArray l = new JsonArray();
        for (JsonObject c : st().all(s.com, "contact"))
            if (!cu.isEmpty() && cu.equals(Store.str(c, "cu_id")) && s.canRead(c)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.str(c, "id"));
                o.addProperty(nameKey, Store.str(c, "name") + ("3".equals(Store.str(c, "islinkman")) ? "（已离职）" : ""));
                l.add(o);
            }
        return l;
    }

    static JsonElement ofCustomer(CrmServer.Session s, JsonObject p, JsonObject u) {
        JsonObject r = new JsonObject();
        r.add("list", contacts(s, Store.str(p, "cu_id"), "name"));
        return r;
    }

    static JsonElement ofProject(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        JsonObject prj = st().get(s.com, "project", Store.str(p, "id"));
        if (prj == null || !s.canRead(prj)) throw new CrmServer.Refused("项目不存在或您没有权限");
        JsonObject r = new JsonObject();
        r.add("list", contacts(s, Store.str(prj, "cu_id"), "nm"));
        return r;
    }

    static JsonElement revisit(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        JsonObject r = new JsonObject(), cu = st().get(s.com, "customer", Store.str(p, "cu_id"));
        if (cu != null && s.canRead(cu)) {
            r.addProperty("cu_name", Store.str(cu, "cu_name"));
            r.addProperty("address", Store.address(cu));
            r.addProperty("tel", Store.str(cu, "tel"));
        }
        if (!Store.str(p, "con_id").isEmpty()) {
            JsonObject c = contact(s, Store.str(p, "con_id"));
            r.addProperty("con_name", Store.str(c, "name"));
            r.addProperty("duties", Store.str(c, "headship"));
            r.addProperty("mphone", Store.str(c, "mphone"));
            if (!Store.str(c, "mphone").isEmpty()) r.addProperty("tel", Store.str(c, "mphone"));
        }
        return r;
    }
}
