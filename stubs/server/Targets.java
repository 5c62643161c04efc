/*
 * Stands in for the app's own CRM server (see CrmServer): the monthly targets (目标) of the fdp page
 * mubiaolist. sel.wn is the month (yyyyMM); the user sees himself and the people under him (the boss
 * everyone), each as "mubiao|<uid>" with his target, what his contracts of the month reached and
 * his target customers (those with open opportunities, "mb_item|<id>" in m.mbitem_<uid>), and their
 * departments as "mb_dept|<id>" with the sums. sel._u {cmd 9, _id, ym, money (yuan x 10000 / 万)}
 * sets a person's target for the month. The targets are kept in the store's table "mubiao".
 */
package server;

import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Targets {
    public static void init() {
        Fdp.page("mubiaolist", Targets::list);
    }

    static final DecimalFormat WAN = new DecimalFormat("0.##");

    /** The person's target of the month in yuan (0 when none is set). */
    public static double target(Store st, String com, String uid, String ym) {
        for (JsonObject t : st.all(com, "mubiao"))
            if (Store.str(t, "bid").equals(uid) && Store.str(t, "ym").equals(ym)) return Fdp.parse(Store.str(t, "money"));
        return 0;
    }

    static void set(Fdp.Ctx c, JsonObject u) throws CrmServer.Refused {
        String[] id = Store.str(u, "_id").split("\\|");
        String uid = id.length > 1 ? id[1] : "", ym = Store.str(u, "ym");
        if (!"mubiao".equals(id[0]) || c.st.user(c.s.com, uid) == null) throw new CrmServer.Refused("只能给人员设定目标");
        if (!ym.matches("\\d{6}")) throw new CrmServer.Refused("月份错误");
        boolean mine = uid.equals(c.s.uid) || Store.num(c.s.user(), "type") == 0
                || ("," + c.st.underling(c.s.com, c.s.uid) + ",").contains("," + uid + ",");
        if (!mine) throw new CrmServer.Refused("没有设定该人员目标的权限");
        JsonObject rec = new JsonObject();
        rec.addProperty("bid", uid);
        rec.addProperty("ym", ym);
        rec.addProperty("money", Store.num(u, "money"));
        for (JsonObject t : c.st.all(c.s.com, "mubiao"))
            if (Store.str(t, "bid").equals(uid) && Store.str(t, "ym").equals(ym)) {
                c.st.update(c.s.com, "mubiao", Store.str(t, "id"), rec);
                return;
            }
        rec.addProperty("owner", c.s.uid);
        c.st.insert(c.s.com, "mubiao", rec);
    }

    static JsonObject figures(double mb, double wc) {
        JsonObject o = new JsonObject();
        o.addProperty("mb", WAN.format(mb / 10000));
        o.addProperty("wc", WAN.format(wc / 10000));
        o.addProperty("wcl", mb > 0 ? Math.round(wc * 100 / mb) + "%" : "");
        return o;
    }

    static void list(Fdp.Ctx c) throws CrmServer.Refused {
        String wn = Store.str(c.sel, "wn");
        if (!wn.matches("\\d{6}")) wn = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMM"));
        if (c.sel.get("_u") instanceof JsonObject && Store.num(c.sel.getAsJsonObject("_u"), "cmd") == 9) set(c, c.sel.getAsJsonObject("_u"));
        String month = wn.substring(0, 4) + "-" + wn.substring(4);
        boolean boss = Store.num(c.s.user(), "type") == 0;
        String under = "," + c.st.underling(c.s.com, c.s.uid) + ",";
        List<String> ids = new ArrayList<>();
        Map<String, double[]> depts = new LinkedHashMap<>();
        for (JsonObject u : c.st.users(c.s.com)) {
            String uid = Store.str(u, "id");
            if (!boss && !uid.equals(c.s.uid) && !under.contains("," + uid + ",") || Store.num(u, "status") != 1) continue;
            double mb = target(c.st, c.s.com, uid, wn), wc = 0;
            for (JsonObject k : c.visible("contract"))
                if (uid.equals(Store.str(k, "owner")) && Store.str(k, "date").startsWith(month)) wc += Fdp.parse(Store.str(k, "sum"));
            JsonObject o = figures(mb, wc);
            o.addProperty("id", uid);
            o.addProperty("bid", uid);
            o.addProperty("dpt", Store.str(u, "dep"));
            o.addProperty("lev", uid.equals(c.s.uid) ? 0 : 1);
            ids.add(put(c, "mubiao|" + uid, o));
            double[] d = depts.computeIfAbsent(Store.str(u, "dep"), k -> new double[2]);
            d[0] += mb;
            d[1] += wc;
            // the target customers: his customers with open opportunities, with their amount
            List<String> items = new ArrayList<>();
            for (JsonObject r : c.visible("customer")) {
                if (!uid.equals(Store.str(r, "owner"))) continue;
                double je = 0;
                boolean open = false;
                for (JsonObject op : Fdp.related(c, "opport", Store.str(r, "id")))
                    if (Store.num(op, "status") < 5) {
                        open = true;
                        je += Fdp.parse(Store.str(op, "money"));
                    }
                if (!open) continue;
                JsonObject it = new JsonObject();
                it.addProperty("cu_id", Store.str(r, "id"));
                it.addProperty("cu_name", Store.str(r, "cu_name"));
                it.addProperty("je", WAN.format(je / 10000));
                items.add(put(c, "mb_item|" + Store.str(r, "id"), it));
            }
            c.model("mbitem_" + uid, null, items, items.size());
        }
        for (Map.Entry<String, double[]> d : depts.entrySet()) {
            JsonObject o = figures(d.getValue()[0], d.getValue()[1]);
            o.addProperty("id", d.getKey());
            o.addProperty("dpt", d.getKey());
            put(c, "mb_dept|" + d.getKey(), o);
        }
        JsonObject mo = c.model("mubiao", null, ids, ids.size()), o = new JsonObject();
        o.addProperty("dept", Store.str(c.s.user(), "dep"));
        // 0: the boss sees the departments up to the top; 1: up to his own department
        o.addProperty("tp", boss ? "0" : "1");
        o.addProperty("kind", "");
        mo.add("_o", o);
    }

    static String put(Fdp.Ctx c, String key, JsonObject o) {
        JsonObject it = new JsonObject();
        it.add("_o", o);
        c.ds.add(key, it);
        return key;
    }
}
