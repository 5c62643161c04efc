/* Stands in for the app's own CRM server (see CrmServer): the project view page (fdp projectview) and its commands; Projects.init() registers it. */
package server;

import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/*
 * fdp page projectview (sel._id project|id): the record and its related tables as Fdp's view sends
 * them (contracts with their left/right texts for the view's 项目内合约), and what op_project reads
 * besides: caiwu.data (the project's money: contract_o contracts, deli_note_o delivered, hk_m
 * received payments, pj_m invoices, purchase_o purchases (none kept per project), pay_note_o paid,
 * costdetail_o costs, szcha_o received less paid and costs, costm / costa the approved costs of the
 * project's customer / of the project) and contact (the project's contacts, con_id). A command of the
 * view comes as sel._u {cmd, ...} (op_project.tempedit): cmd 2 adds the contacts con_id ("a,b,") to
 * the project; it is answered with the view as it is then.
 */
public final class Projects {
    static {
        Fdp.page("projectview", Projects::view);
    }

    public static void init() {
    }

    static String money(double v) {
        return new DecimalFormat("0.00").format(v);
    }

    static double sum(Fdp.Ctx c, String t, String id, String field, String onlyField, String onlyValue) {
        double s = 0;
        for (JsonObject r : Fdp.related(c, t, "project", id))
            if (onlyField == null || onlyValue.equals(Store.str(r, onlyField))) s += Fdp.parse(Store.str(r, field));
        return s;
    }

    static void view(Fdp.Ctx c) throws CrmServer.Refused {
        String id = Store.str(c.sel, "_id").replaceFirst("^project\\|", "");
        JsonObject prj = c.st.get(c.s.com, "project", id);
        if (prj != null && c.s.canRead(prj) && c.sel.get("_u") instanceof JsonObject) {
            command(c, prj, c.sel.getAsJsonObject("_u"));
            prj = c.st.get(c.s.com, "project", id);
        }
        Fdp.view(c);
        if (prj == null || !c.s.canRead(prj)) return;
        for (String k : c.ds.keySet())
            if (k.startsWith("contract|")) {
                JsonObject d = c.ds.getAsJsonObject(k).getAsJsonObject("_d"), i = c.ds.getAsJsonObject(k).getAsJsonObject("_i");
                i.addProperty("left", Store.str(d, "subject"));
                i.addProperty("right", Fdp.display(c.st, c.s.com, "contract", "sum", Store.str(d, "sum"), i));
            }
        double hk = sum(c, "gathering", id, "money", "status", "1"), pay = sum(c, "pay_note", id, "money", null, null),
                cost = sum(c, "costdetail", id, "money", null, null);
        JsonObject data = new JsonObject(), caiwu = new JsonObject();
        data.addProperty("contract_o", money(sum(c, "contract", id, "sum", null, null)));
        data.addProperty("deli_note_o", money(sum(c, "contract", id, "dn_sum", null, null)));
        data.addProperty("hk_m", money(hk));
        data.addProperty("pj_m", money(sum(c, "bill", id, "money", null, null)));
        data.addProperty("purchase_o", money(0));
        data.addProperty("pay_note_o", money(pay));
        data.addProperty("costdetail_o", money(cost));
        data.addProperty("szcha_o", money(hk - pay - cost));
        double costm = 0;
        for (JsonObject r : Fdp.related(c, "costdetail", Store.str(prj, "cu_id")))
            if ("1".equals(Store.str(r, "aprv_status"))) costm += Fdp.parse(Store.str(r, "money"));
        data.addProperty("costm", money(costm));
        data.addProperty("costa", money(sum(c, "costdetail", id, "money", "aprv_status", "1")));
        caiwu.add("data", data);
        c.m.add("caiwu", caiwu);
        List<String> ids = new ArrayList<>();
        for (String one : Store.str(prj, "con_id").split(",")) {
            JsonObject ct = one.isEmpty() ? null : c.st.get(c.s.com, "contact", one);
            if (ct != null && c.s.canRead(ct)) ids.add(c.put("contact", ct));
        }
        c.model("contact", null, ids, ids.size());
    }

    static void command(Fdp.Ctx c, JsonObject prj, JsonObject u) throws CrmServer.Refused {
        if (!c.s.canWrite(prj)) throw new CrmServer.Refused("您对该项目没有编辑权限");
        String cmd = Store.str(u, "cmd");
        if (!cmd.equals("2")) throw new CrmServer.Refused("不支持的项目命令: " + cmd);
        Set<String> cons = new LinkedHashSet<>();
        for (String one : (Store.str(prj, "con_id") + "," + Store.str(u, "con_id")).split(","))
            if (!one.isEmpty()) cons.add(one);
        JsonObject f = new JsonObject();
        f.addProperty("con_id", String.join(",", cons));
        c.st.update(c.s.com, "project", Store.str(prj, "id"), f);
    }
}
