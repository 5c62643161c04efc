/*
 * Stands in for the app's own CRM server (see CrmServer): the monthly targets (目标) of the fdp page
 * mubiaolist. sel.wn is the month (yyyyMM); the user sees himself and the people under him (the boss
 * everyone), each as "mubiao|<uid>" with his target, what his contracts of the month reached and
 * his target customers (those with open opportunities, "mb_item|<id>" in m.mbitem_<uid>), and their
 * departments as "mb_dept|<id>" with the sums; each row's id names it and its month ("mubiao|<uid>|
 * <yyyyMM>", "mb_dept|<id>|<yyyyMM>"). sel._u {cmd 9, _id, ym, money (yuan x 10000 / 万)} sets a
 * person's target for the month. The page mubiaoset (a target's page mb_set: sel {_id: the row's id,
 * wn 0}) sends that row again with its month's figures, and a person's target customers. The
 * targets are kept in the store's table "mubiao".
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
        Fdp.page("mubiaoset", Targets::detail);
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

    /** The people whose targets the user sees: himself and those under him (the boss everyone), in post. */
    static List<JsonObject> people(Fdp.Ctx c) {
        boolean boss = Store.num(c.s.user(), "type") == 0;
        String under = "," + c.st.underling(c.s.com, c.s.uid) + ",";
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject u : c.st.users(c.s.com)) {
            String uid = Store.str(u, "id");
            if ((boss || uid.equals(c.s.uid) || under.contains("," + uid + ",")) && Store.num(u, "status") == 1) l.add(u);
        }
        return l;
    }

    /** A person's target of the month wn (yyyyMM) and what his contracts of the month reached, in yuan. */
    static double[] reach(Fdp.Ctx c, String uid, String wn) {
        String month = wn.substring(0, 4) + "-" + wn.substring(4);
        double wc = 0;
        for (JsonObject k : c.visible("contract"))
            if (uid.equals(Store.str(k, "owner")) && Store.str(k, "date").startsWith(month)) wc += Fdp.parse(Store.str(k, "sum"));
        return new double[]{target(c.st, c.s.com, uid, wn), wc};
    }

    static JsonObject person(Fdp.Ctx c, JsonObject u, String wn, double[] f) {
        String uid = Store.str(u, "id");
        JsonObject o = figures(f[0], f[1]);
        o.addProperty("id", "mubiao|" + uid + "|" + wn);
        o.addProperty("bid", uid);
        o.addProperty("dpt", Store.str(u, "dep"));
        o.addProperty("lev", uid.equals(c.s.uid) ? 0 : 1);
        return o;
    }

    static JsonObject dept(String dep, String wn, double[] f) {
        JsonObject o = figures(f[0], f[1]);
        o.addProperty("id", "mb_dept|" + dep + "|" + wn);
        o.addProperty("dpt", dep);
        return o;
    }

    /** The person's target customers: his customers with open opportunities, with their amount. */
    static List<String> items(Fdp.Ctx c, String uid) {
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
        return items;
    }

    static void list(Fdp.Ctx c) throws CrmServer.Refused {
        String wn = Store.str(c.sel, "wn");
        if (!wn.matches("\\d{6}")) wn = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMM"));
        if (c.sel.get("_u") instanceof JsonObject && Store.num(c.sel.getAsJsonObject("_u"), "cmd") == 9) set(c, c.sel.getAsJsonObject("_u"));
        List<String> ids = new ArrayList<>();
        Map<String, double[]> depts = new LinkedHashMap<>();
        for (JsonObject u : people(c)) {
            String uid = Store.str(u, "id");
            double[] f = reach(c, uid, wn), d = depts.computeIfAbsent(Store.str(u, "dep"), k -> new double[2]);
            ids.add(put(c, "mubiao|" + uid, person(c, u, wn, f)));
            d[0] += f[0];
            d[1] += f[1];
            List<String> items = items(c, uid);
            c.model("mbitem_" + uid, null, items, items.size());
        }
        for (Map.Entry<String, double[]> d : depts.entrySet()) put(c, "mb_dept|" + d.getKey(), dept(d.getKey(), wn, d.getValue()));
        JsonObject mo = c.model("mubiao", null, ids, ids.size()), o = new JsonObject();
        o.addProperty("dept", Store.str(c.s.user(), "dep"));
        // 0: the boss sees the departments up to the top; 1: up to his own department
        o.addProperty("tp", Store.num(c.s.user(), "type") == 0 ? "0" : "1");
        o.addProperty("kind", "");
        mo.add("_o", o);
    }

    /** mubiaoset, wn 0: the target a row's id names, with its month's figures (a department's summed over the people the user sees). */
    static void detail(Fdp.Ctx c) throws CrmServer.Refused {
        if (Store.num(c.sel, "wn") != 0) return;
        String[] id = Store.str(c.sel, "_id").split("\\|");
        if (id.length != 3 || !id[0].matches("mubiao|mb_dept") || !id[2].matches("\\d{6}")) throw new CrmServer.Refused("目标错误");
        double[] sum = new double[2];
        boolean seen = false;
        for (JsonObject u : people(c)) {
            String uid = Store.str(u, "id");
            if (!id[1].equals("mubiao".equals(id[0]) ? uid : Store.str(u, "dep"))) continue;
            double[] f = reach(c, uid, id[2]);
            seen = true;
            sum[0] += f[0];
            sum[1] += f[1];
            if ("mubiao".equals(id[0])) {
                put(c, "mubiao|" + uid, person(c, u, id[2], f));
                items(c, uid);
            }
        }
        if (!seen) throw new CrmServer.Refused("没有查看该目标的权限");
        if ("mb_dept".equals(id[0])) put(c, "mb_dept|" + id[1], dept(id[1], id[2], sum));
    }

    static String put(Fdp.Ctx c, String key, JsonObject o) {
        JsonObject it = new JsonObject();
        it.add("_o", o);
        c.ds.add(key, it);
        return key;
    }
}
