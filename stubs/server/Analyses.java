/*
 * Stands in for the app's own CRM server (see CrmServer): the analysis pages computed from the stored
 * records of the caller and his people (the boss: everyone).
 * - hgkpi (宏观KPI): m.hgkpi._o {pow 1 for the boss and those he granted (power "hgkpi"), else 0;
 *   tp "0" when the caller may change the targets (the boss); data: the month so far, for each KPI of
 *   the setting hgkpi (xd actions, kh new customers, jh new opportunities, hk payments received) its
 *   <k> done, <k>_mb target (the boss's setting per person x people), <k>_wcl percent reached, and
 *   month, rs (people), list [{key, nm, wc, mb, wcl}]}.
 * - ryryhz (人员日月汇总): m.ryryhz._o {tp as above, data [{p (user id), cnt actions, cnt1 done actions,
 *   c new customers, c1 new opportunities, g payments received, g1 contracts signed}]} over the last
 *   "days" days of the boss's setting zhtj (30 by default).
 * - customer_sbc (the desktop's 客户分布, bwhere=life): sel.bwhere names a customer field kept as a
 *   dictionary (生命周期 life by default): m.sbc._o {ret 1, data {list "k1,k2,..", obj {k: {cnt, nm,
 *   bw "<field>|k" (the customer list's filter)}}, chart {height, chartdata [counts], chartX [names]}
 *   (the piechart row)}} the customers he may read by that field (ret 0 and msg for a field that is none).
 * - xssj_chart (销售图表): m.act1._o {bt, act1bt, xtitle1..4, ytitle1..4, chartX1..4 / chartData1..4 (JSON
 *   texts of the last 6 months' labels and values: 1 contracts signed, 2 payments received, 3 new
 *   customers, 4 new opportunities' amount)}.
 * - desktop_xssj (销售数据, as fsBindObj.desktopXssj reads it): act1._o {bt 本月, mny1 payments, mny2
 *   contracts of the month}, act2._o {bt 今日, mny1 payments, mny2 contracts, cnt3 new customers of
 *   today}, act3._o {bt 应收, mny1 payments against contracts, mny2 receivable (contracts' sum less
 *   those)}, act4._o {show 1, mny1 the month's payments, mny2 its expenses, mny3 payments in advance
 *   (customers' imprest_money), mny4 payments less expenses}; each dtN the table its figure N opens.
 * - customer_rfm (RFM分析): m.view._o {total, r_avg days since the last contract, f_avg contracts,
 *   m_avg amount, list [{nm, cnt}] of the eight RFM classes (each of R, F, M against its average)}.
 * - customer_fglsyj (复购和流失预警): m.view._o {fg_cnt, ls_cnt, fg [{id, cu_name, last, next}] customers
 *   whose next purchase (the last one plus their mean interval) falls in the next 30 days, ls [...]
 *   those whose next purchase is more than 30 days overdue}.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Analyses {
    public static void init() {
        Fdp.page("hgkpi", Analyses::hgkpi);
        Fdp.page("ryryhz", Analyses::ryryhz);
        Fdp.page("customer_sbc", Analyses::sbc);
        Fdp.page("xssj_chart", Analyses::chart);
        Fdp.page("desktop_xssj", Analyses::xssj);
        Fdp.page("customer_rfm", Analyses::rfm);
        Fdp.page("customer_fglsyj", Analyses::fglsyj);
    }

    static boolean boss(Fdp.Ctx c) {
        return Store.num(c.s.user(), "type") == 0;
    }

    /** The caller and his people, or everyone for the boss. */
    static List<String> people(Fdp.Ctx c) {
        String under = "," + c.st.underling(c.s.com, c.s.uid) + ",";
        List<String> l = new ArrayList<>();
        for (JsonObject u : c.st.users(c.s.com))
            if (boss(c) || Store.str(u, "id").equals(c.s.uid) || under.contains("," + Store.str(u, "id") + ",")) l.add(Store.str(u, "id"));
        return l;
    }

    /** The value of a boss's setting (the first boss who saved it), else its default. */
    static double setting(Store st, String com, String name, String field, double def) {
        for (JsonObject u : st.users(com)) {
            JsonObject v = Store.num(u, "type") == 0 ? Setup.values(st, com, Store.str(u, "id"), name) : new JsonObject();
            if (v.has(field)) return Fdp.parse(Store.str(v, field));
        }
        return def;
    }

    static double setting(Store st, String com, String name, String field) throws Exception {
        return setting(st, com, name, field, Fdp.parse(Setup.defs().getAsJsonObject(name).getAsJsonObject("fs").getAsJsonArray(field).get(3).getAsString()));
    }

    /** Counts (and sums of field sum) of the records of the people in the period, dated by the field date. */
    static double[] count(Fdp.Ctx c, String t, List<String> who, String owner, String date, String sum, LocalDate[] p, String status) {
        double[] n = new double[2];
        for (JsonObject r : c.st.all(c.s.com, t)) {
            if (!who.contains(Store.str(r, owner)) || status != null && !status.equals(Store.str(r, "status"))) continue;
            String d = Store.str(r, date).isEmpty() ? Store.str(r, "create_time") : Store.str(r, date);
            if (!Reports.in(d, p)) continue;
            n[0]++;
            if (sum != null) n[1] += Fdp.parse(Store.str(r, sum));
        }
        return n;
    }

    static void hgkpi(Fdp.Ctx c) throws Exception {
        JsonObject o = new JsonObject(), data = new JsonObject();
        boolean pow = boss(c) || Store.str(c.s.user(), "power").contains("\"hgkpi\"");
        o.addProperty("pow", pow ? 1 : 0);
        o.addProperty("tp", boss(c) ? "0" : "1");
        if (pow) {
            List<String> who = people(c);
            LocalDate[] p = {LocalDate.now().withDayOfMonth(1), LocalDate.now()};
            double[][] done = {count(c, "tx_action", who, "who", "date", null, p, null), count(c, "customer", who, "owner", "create_time", null, p, null),
                    count(c, "opport", who, "owner", "st_time", null, p, null), count(c, "gathering", who, "owner", "date", "money", p, "1")};
            String[] keys = {"xd", "kh", "jh", "hk"}, names = {"行动数", "新增客户数", "新增机会数", "回款金额"};
            JsonArray l = new JsonArray();
            for (int i = 0; i < keys.length; i++) {
                double wc = i == 3 ? done[i][1] : done[i][0], mb = setting(c.st, c.s.com, "hgkpi", keys[i]) * who.size();
                String wcl = mb <= 0 ? "0" : String.valueOf(Math.round(wc * 100 / mb));
                String v = i == 3 ? Reports.MONEY.format(wc) : String.valueOf((long) wc), t = i == 3 ? Reports.MONEY.format(mb) : String.valueOf((long) mb);
                data.addProperty(keys[i], v);
                data.addProperty(keys[i] + "_mb", t);
                data.addProperty(keys[i] + "_wcl", wcl);
                JsonObject one = new JsonObject();
                one.addProperty("key", keys[i]);
                one.addProperty("nm", names[i]);
                one.addProperty("wc", v);
                one.addProperty("mb", t);
                one.addProperty("wcl", wcl);
                l.add(one);
            }
            data.addProperty("month", YearMonth.now().toString());
            data.addProperty("rs", String.valueOf(who.size()));
            data.add("list", l);
        }
        o.add("data", data);
        JsonObject h = new JsonObject();
        h.add("_o", o);
        c.m.add("hgkpi", h);
    }

    static void ryryhz(Fdp.Ctx c) {
        long days = Math.max(1, (long) setting(c.st, c.s.com, "zhtj", "days", 30));
        LocalDate[] p = {LocalDate.now().minusDays(days - 1), LocalDate.now()};
        JsonArray data = new JsonArray();
        for (String u : people(c)) {
            List<String> one = java.util.Collections.singletonList(u);
            JsonObject r = new JsonObject();
            r.addProperty("p", u);
            r.addProperty("cnt", (long) count(c, "tx_action", one, "who", "date", null, p, null)[0]);
            r.addProperty("cnt1", (long) count(c, "tx_action", one, "who", "date", null, p, "1")[0]);
            r.addProperty("c", (long) count(c, "customer", one, "owner", "create_time", null, p, null)[0]);
            r.addProperty("c1", (long) count(c, "opport", one, "owner", "st_time", null, p, null)[0]);
            r.addProperty("g", Reports.MONEY.format(count(c, "gathering", one, "owner", "date", "money", p, "1")[1]));
            r.addProperty("g1", Reports.MONEY.format(count(c, "contract", one, "owner", "date", "sum", p, null)[1]));
            data.add(r);
        }
        JsonObject o = new JsonObject(), h = new JsonObject();
        o.addProperty("tp", boss(c) ? "0" : "1");
        o.addProperty("days", String.valueOf(days));
        o.add("data", data);
        h.add("_o", o);
        c.m.add("ryryhz", h);
    }

    /** The entries of a dictionary ("k:v;..." with * default, # unused, |icon) in their order. */
    static Map<String, String> dict(Store st, String name) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String e : Store.str(st.schema.getAsJsonObject("nlt"), name).split(";")) {
            String[] kv = e.split(":", 2);
            if (kv.length == 2 && !kv[1].startsWith("#")) m.put(kv[0], kv[1].replace("*", "").split("\\|")[0]);
        }
        return m;
    }

    static void sbc(Fdp.Ctx c) {
        String f = Store.str(c.sel, "bwhere").isEmpty() ? "life" : Store.str(c.sel, "bwhere");
        JsonObject o = new JsonObject(), h = new JsonObject();
        h.add("_o", o);
        c.m.add("sbc", h);
        com.google.gson.JsonArray fd = c.st.fields("customer").has(f) ? c.st.fields("customer").getAsJsonArray(f) : null;
        if (fd == null || !"数字状态".equals(fd.get(1).getAsString())) {
            o.addProperty("ret", "0");
            o.addProperty("msg", "没有这个分类: " + f);
            return;
        }
        Map<String, String> d = dict(c.st, fd.get(2).getAsString());
        Map<String, Integer> n = new LinkedHashMap<>();
        for (String k : d.keySet()) n.put(k, 0);
        for (JsonObject r : c.visible("customer")) if (n.containsKey(Store.str(r, f))) n.merge(Store.str(r, f), 1, Integer::sum);
        JsonObject obj = new JsonObject(), data = new JsonObject(), chart = new JsonObject();
        JsonArray values = new JsonArray(), names = new JsonArray();
        for (Map.Entry<String, Integer> e : n.entrySet()) {
            JsonObject one = new JsonObject();
            one.addProperty("cnt", String.valueOf(e.getValue()));
            one.addProperty("nm", d.get(e.getKey()));
            one.addProperty("bw", f + "|" + e.getKey());
            obj.add(e.getKey(), one);
            values.add(e.getValue());
            names.add(d.get(e.getKey()));
        }
        chart.addProperty("height", 600);
        chart.add("chartdata", values);
        chart.add("chartX", names);
        data.addProperty("list", String.join(",", n.keySet()));
        data.add("obj", obj);
        data.add("chart", chart);
        o.addProperty("ret", "1");
        o.add("data", data);
    }

    static void chart(Fdp.Ctx c) {
        List<String> who = people(c);
        String[] ytitle = {"签约金额(元)", "回款金额(元)", "新增客户(个)", "新增机会金额(元)"};
        JsonObject o = new JsonObject(), h = new JsonObject();
        o.addProperty("bt", "销售图表");
        o.addProperty("act1bt", (boss(c) ? "全公司" : "本人及下属") + "近6个月");
        for (int i = 1; i <= 4; i++) {
            JsonArray x = new JsonArray(), v = new JsonArray();
            for (int k = 5; k >= 0; k--) {
                YearMonth ym = YearMonth.now().minusMonths(k);
                LocalDate[] p = {ym.atDay(1), ym.atEndOfMonth()};
                double[] n = i == 1 ? count(c, "contract", who, "owner", "date", "sum", p, null) : i == 2 ? count(c, "gathering", who, "owner", "date", "money", p, "1")
                        : i == 3 ? count(c, "customer", who, "owner", "create_time", null, p, null) : count(c, "opport", who, "owner", "st_time", "money", p, null);
                x.add(ym.getMonthValue() + "月");
                v.add(i == 3 ? n[0] : n[1]);
            }
            o.addProperty("xtitle" + i, "月份");
            o.addProperty("ytitle" + i, ytitle[i - 1]);
            o.addProperty("chartX" + i, x.toString());
            o.addProperty("chartData" + i, v.toString());
        }
        h.add("_o", o);
        c.m.add("act1", h);
    }

    static void xssj(Fdp.Ctx c) {
        List<String> who = people(c);
        LocalDate now = LocalDate.now();
        LocalDate[] day = {now, now}, month = {now.withDayOfMonth(1), now};
        double hk = 0, ys = 0, yyk = 0;
        for (JsonObject r : c.st.all(c.s.com, "contract")) if (who.contains(Store.str(r, "owner"))) ys += Fdp.parse(Store.str(r, "sum"));
        for (JsonObject r : c.st.all(c.s.com, "gathering"))
            if (who.contains(Store.str(r, "owner")) && "1".equals(Store.str(r, "status")) && !Store.str(r, "co_id").isEmpty()) hk += Fdp.parse(Store.str(r, "money"));
        for (JsonObject r : c.st.all(c.s.com, "customer")) if (who.contains(Store.str(r, "owner"))) yyk += Fdp.parse(Store.str(r, "imprest_money"));
        double sr = count(c, "gathering", who, "owner", "date", "money", month, "1")[1], zc = count(c, "costdetail", who, "owner", "date", "money", month, null)[1];
        act(c, 1, "bt", "本月", "mny1", Reports.MONEY.format(sr), "dt1", "gathering",
                "mny2", Reports.MONEY.format(count(c, "contract", who, "owner", "date", "sum", month, null)[1]), "dt2", "contract");
        act(c, 2, "bt", "今日", "mny1", Reports.MONEY.format(count(c, "gathering", who, "owner", "date", "money", day, "1")[1]), "dt1", "gathering",
                "mny2", Reports.MONEY.format(count(c, "contract", who, "owner", "date", "sum", day, null)[1]), "dt2", "contract",
                "cnt3", String.valueOf((long) count(c, "customer", who, "owner", "create_time", null, day, null)[0]), "dt3", "customer");
        act(c, 3, "bt", "应收", "mny1", Reports.MONEY.format(hk), "dt1", "gathering", "mny2", Reports.MONEY.format(Math.max(0, ys - hk)), "dt2", "contract");
        act(c, 4, "show", "1", "mny1", Reports.MONEY.format(sr), "mny2", Reports.MONEY.format(zc), "mny3", Reports.MONEY.format(yyk),
                "mny4", Reports.MONEY.format(sr - zc), "dt1", "customer", "dt2", "gathering", "dt3", "costdetail");
    }

    /** m.act<n>._o of the pairs key, value. */
    static void act(Fdp.Ctx c, int n, String... kv) {
        JsonObject o = new JsonObject(), h = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        h.add("_o", o);
        c.m.add("act" + n, h);
    }

    /** The signed contracts of each customer the caller may read, by date (customer id -> contracts). */
    static Map<String, List<JsonObject>> bought(Fdp.Ctx c) {
        Map<String, List<JsonObject>> m = new LinkedHashMap<>();
        for (JsonObject cu : c.visible("customer")) m.put(Store.str(cu, "id"), new ArrayList<>());
        for (JsonObject r : c.st.all(c.s.com, "contract"))
            if (m.containsKey(Store.str(r, "cu_id")) && Reports.day(Store.str(r, "date")) != null) m.get(Store.str(r, "cu_id")).add(r);
        for (List<JsonObject> l : m.values()) l.sort((a, b) -> Store.str(a, "date").compareTo(Store.str(b, "date")));
        return m;
    }

    static void rfm(Fdp.Ctx c) {
        Map<String, List<JsonObject>> m = bought(c);
        List<double[]> rfm = new ArrayList<>();
        double[] sum = new double[3];
        for (List<JsonObject> l : m.values()) {
            if (l.isEmpty()) continue;
            double money = 0;
            for (JsonObject r : l) money += Fdp.parse(Store.str(r, "sum"));
            double[] v = {ChronoUnit.DAYS.between(Reports.day(Store.str(l.get(l.size() - 1), "date")), LocalDate.now()), l.size(), money};
            rfm.add(v);
            for (int i = 0; i < 3; i++) sum[i] += v[i];
        }
        String[] names = {"重要价值客户", "重要发展客户", "重要保持客户", "重要挽留客户", "一般价值客户", "一般发展客户", "一般保持客户", "一般挽留客户"};
        int[] cnt = new int[8];
        int n = rfm.size();
        for (double[] v : rfm) {
            // R recent (below the mean days), F frequent, M high: M picks 重要/一般, then F and R
            boolean r = v[0] <= sum[0] / n, f = v[1] >= sum[1] / n, hm = v[2] >= sum[2] / n;
            cnt[(hm ? 0 : 4) + (r ? (f ? 0 : 1) : (f ? 2 : 3))]++;
        }
        JsonObject o = new JsonObject(), h = new JsonObject();
        JsonArray l = new JsonArray();
        for (int i = 0; i < 8; i++) {
            JsonObject one = new JsonObject();
            one.addProperty("nm", names[i]);
            one.addProperty("cnt", String.valueOf(cnt[i]));
            l.add(one);
        }
        o.addProperty("total", String.valueOf(n));
        o.addProperty("r_avg", n == 0 ? "0" : String.valueOf(Math.round(sum[0] / n)));
        o.addProperty("f_avg", n == 0 ? "0" : new java.text.DecimalFormat("0.#").format(sum[1] / n));
        o.addProperty("m_avg", Reports.MONEY.format(n == 0 ? 0 : sum[2] / n));
        o.add("list", l);
        h.add("_o", o);
        c.m.add("view", h);
    }

    static void fglsyj(Fdp.Ctx c) {
        JsonArray fg = new JsonArray(), ls = new JsonArray();
        LocalDate now = LocalDate.now();
        for (Map.Entry<String, List<JsonObject>> e : bought(c).entrySet()) {
            List<JsonObject> l = e.getValue();
            if (l.size() < 2) continue;
            LocalDate first = Reports.day(Store.str(l.get(0), "date")), last = Reports.day(Store.str(l.get(l.size() - 1), "date"));
            LocalDate next = last.plusDays(Math.max(1, ChronoUnit.DAYS.between(first, last) / (l.size() - 1)));
            JsonObject one = new JsonObject();
            one.addProperty("id", e.getKey());
            one.addProperty("cu_name", Store.str(c.st.get(c.s.com, "customer", e.getKey()), "cu_name"));
            one.addProperty("last", last.toString());
            one.addProperty("next", next.toString());
            if (!next.isBefore(now) && !next.isAfter(now.plusDays(30))) fg.add(one);
            else if (next.isBefore(now.minusDays(30))) ls.add(one);
        }
        JsonObject o = new JsonObject(), h = new JsonObject();
        o.addProperty("fg_cnt", String.valueOf(fg.size()));
        o.addProperty("ls_cnt", String.valueOf(ls.size()));
        o.add("fg", fg);
        o.add("ls", ls);
        h.add("_o", o);
        c.m.add("view", h);
    }
}
