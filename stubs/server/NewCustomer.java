/*
 * Stands in for the app's own CRM server (see CrmServer): a new sv_customer row (a customer typed in
 * together with its first contact: contacts import, business cards, added friends, shared text) is
 * kept as a customer and a contact of it. The row answers with the customer's id (the app opens
 * customer|<id> for sv_customer|<id>) and ins_con_id, the contact's id. A row without company name is
 * a private person's: the customer takes the contact's name. NewCustomer.init() registers it.
 */
package server;

import com.google.gson.JsonObject;

public final class NewCustomer {
    static {
        Fdp.insert("sv_customer", NewCustomer::insert);
    }

    /** Loads the class, which registers the table. */
    public static void init() {
    }

    static JsonObject insert(Fdp.Ctx c, JsonObject rec) {
        JsonObject cu = new JsonObject(), co = new JsonObject();
        String name = Store.str(rec, "name").trim(), company = Store.str(rec, "cu_name").trim();
        cu.addProperty("cu_name", company.isEmpty() ? name : company);
        cu.addProperty("tel", Store.str(rec, Store.str(rec, "phone").isEmpty() ? "mphone" : "phone"));
        for (String f : new String[]{"address", "fax", "web", "owner"}) cu.addProperty(f, Store.str(rec, f));
        cu.addProperty("memo", Store.str(rec, "cu_remark"));
        String cuId = Store.str(c.st.insert(c.s.com, "customer", cu), "id");
        for (String f : new String[]{"name", "mphone", "phone", "email", "fax", "department", "headship", "weixin", "wx_name", "qq_name", "msn", "owner"})
            co.addProperty(f, Store.str(rec, f));
        co.addProperty("cu_id", cuId);
        co.addProperty("islinkman", "1");
        String conId = Store.str(c.st.insert(c.s.com, "contact", co), "id");
        JsonObject row = rec.deepCopy();
        row.addProperty("id", cuId);
        row.addProperty("ins_con_id", conId);
        row.addProperty("create_time", Store.now());
        return row;
    }
}
