/*
 * Stands in for the app's own CRM server (see CrmServer): the daily, weekly and monthly reports and the
 * analyses computed from the stored records.
 * - fdp pages dayreport (日报, table dayrep), weekrep (周报) and monthrep (月报): sel.owner (the caller
 *   when empty; he, his people or everyone for the boss), sel.day (yyyy-MM-dd, today when empty) and for
 *   the week and month sel.sel ("yyyy-ww" ISO week / "yyyy-MM"). m.dayrep {fl, cc 1} is the report of the
 *   period ("<table>|id", _d zj, jh, copyto, status 0 saved / 3 submitted, _i status, hf, hfname, name),
 *   cc 0 when there is none; m.day {s, e} the period; m.base what the owner did in it (xd actions, xdwc
 *   done, kh new customers, jh/jhje opportunities, ht/htje contracts, hk/hkje payments received, day,
 *   week, name); m.cust {id_list, list {"cust|<id>": {id, cu_name, num, title}}} the customers he acted on.
 *   sel.data {cmd, zj, jh, hf, copyto} (what the page's tempedit sends): cmd 2 submits (status 3, wtime
 *   in unix seconds), any other cmd saves zj/jh/copyto (an empty summary refused as "<今日总结>不能为空",
 *   a submitted report only with cmd 4 while kv s_enable_edit_after_daily_submit.enable is 1 and at
 *   most 3 days old); hf from his superior is the reply. Refusals come back as a toast command.
 *   The week and month report the owner has not written yet start as a draft whose summary gathers the
 *   daily reports of the period (kept up to date until he saves it himself).
 * - selday / selweek (sel.type 1 weeks, 2 months; the desktop's 日报, 周报 and 月报 tiles, pages.json): m.base {owner, name, type, list [{sel, s, e, id,
 *   status, zj}]}, the owner's reports, newest first, with the current period first when unwritten.
 * - radar: sel._id (contact|id) or sel.cu_id (customer|id): the contact and his customer (models contact,
 *   customer).
 * - action_list: the "action" table's list (as <table>list); zzbaction_list: m.todo the caller's open
 *   actions due today or earlier, m.record the actions dated today ("IDSFO:行动:" lists).
 * - excust.funnel {suser (user id, the caller and his people when empty), ntype (days), dtype (0 签约,
 *   1 回款, 2 nodes only)}: {data: {suser, sname, days, list [{status, name, num, je}] the opportunities
 *   found in the last ntype days by stage, total, done {name, num, je}}}.
 * - select_costdetail (选择费用明细): m.list the caller's latest 300 expenses (costdetail he owns or paid),
 *   newest first, less those already booked on sel.mainid ("<table>|id"); the record action cost_act
 *   {actflag 4, mainid, ids ",id,id,"} the page leaves on the main record books the expenses on it
 *   (the expense's field that refers to the main record's table, e.g. action_id for tx_action).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Reports {
    public static void init() {
        Fdp.page("dayreport", c -> report(c, 0));
        Fdp.page("weekrep", c -> report(c, 1));
        Fdp.page("monthrep", c -> report(c, 2));
        Fdp.page("selday", c -> choose(c, 0));
        Fdp.page("selweek", c -> choose(c, "2".equals(Store.str(c.sel, "type")) ? 2 : 1));
        Fdp.page("radar", Reports::radar);
        Fdp.page("action_list", c -> Fdp.list(c, "action", "action_list"));
        Fdp.page("zzbaction_list", Reports::actions);
        CrmServer.register("excust.funnel", Reports::funnel);
        Fdp.page("select_costdetail", Reports::costs);
    }

    /** The expense's field that refers to records of table t (null when none). */
    static String costRef(Store st, String t) {
        for (Map.Entry<String, JsonElement> f : st.fields("costdetail").entrySet())
            if (t.equals(st.refTable("costdetail", f.getKey()))) return f.getKey();
        return null;
    }

    static void costs(Fdp.Ctx c) {
        String[] main = Store.str(c.sel, "mainid").split("\\|");
        String ref = main.length == 2 ? costRef(c.st, main[0]) : null;
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : c.visible("costdetail"))
            if ((c.s.uid.equals(Store.str(r, "owner")) || c.s.uid.equals(Store.str(r, "who"))) && (ref == null || !main[1].equals(Store.str(r, ref)))) l.add(r);
        l.sort((a, b) -> (Store.str(b, "date") + Store.str(b, "create_time")).compareTo(Store.str(a, "date") + Store.str(a, "create_time")));
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < l.size() && i < 300; i++) ids.add(c.put("costdetail", l.get(i)));
        c.model("list", null, ids, ids.size());
    }

    /** cost_act: books the chosen expenses on the record (see the head). */
    static void act(Fdp.Ctx c, String key, String cmd, JsonElement v) {
        if (!cmd.equals("cost_act") || !(v instanceof JsonObject) || Store.num(v.getAsJsonObject(), "actflag") != 4) return;
        String[] main = key.split("\\|");
        String ref = main.length == 2 ? costRef(c.st, main[0]) : null;
        JsonObject rec = ref == null ? null : c.st.get(c.s.com, main[0], main[1]);
        if (rec == null || !c.s.canWrite(rec)) return;
        for (String id : Store.str(v.getAsJsonObject(), "ids").split(",")) {
            id = id.substring(id.indexOf('|') + 1);
            JsonObject cost = id.isEmpty() ? null : c.st.get(c.s.com, "costdetail", id);
            if (cost == null || !c.s.canWrite(cost)) continue;
            JsonObject f = new JsonObject();
            f.addProperty(ref, main[1]);
            c.st.update(c.s.com, "costdetail", id, f);
        }
    }

    static final String[] TABLE = {"dayrep", "weekrep", "monthrep"}, NOW = {"今日总结", "本周总结", "本月总结"};
    static final String[] WEEKDAY = {"一", "二", "三", "四", "五", "六", "日"};
    static final DecimalFormat MONEY = new DecimalFormat("0.00");

    static LocalDate day(String d) {
        try {
            return LocalDate.parse(d.length() > 10 ? d.substring(0, 10) : d);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** The period of the type holding the day: its first and last day. */
    static LocalDate[] period(int type, LocalDate d) {
        if (type == 0) return new LocalDate[]{d, d};
        if (type == 1) return new LocalDate[]{d.with(DayOfWeek.MONDAY), d.with(DayOfWeek.SUNDAY)};
        return new LocalDate[]{d.withDayOfMonth(1), YearMonth.from(d).atEndOfMonth()};
    }

    /** The key of the period (sel): the day, "yyyy-ww" or "yyyy-MM". */
    static String key(int type, LocalDate d) {
        if (type == 0) return d.toString();
        if (type == 1) return String.format("%d-%02d", d.get(IsoFields.WEEK_BASED_YEAR), d.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR));
        return YearMonth.from(d).toString();
    }

    /** The first day of the period sel names, or null when it names none. */
    static LocalDate start(int type, String sel) {
        try {
            if (type == 1 && sel.matches("\\d{4}-\\d{1,2}"))
                return LocalDate.of(Integer.parseInt(sel.split("-")[0]), 1, 4)
                        .with(IsoFields.WEEK_OF_WEEK_BASED_YEAR, Integer.parseInt(sel.split("-")[1])).with(DayOfWeek.MONDAY);
            if (type == 2 && sel.matches("\\d{4}-\\d{1,2}")) return YearMonth.of(Integer.parseInt(sel.split("-")[0]), Integer.parseInt(sel.split("-")[1])).atDay(1);
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    static boolean mayRead(Fdp.Ctx c, String owner) {
        return owner.equals(c.s.uid) || Store.num(c.s.user(), "type") == 0
                || ("," + c.st.underling(c.s.com, c.s.uid) + ",").contains("," + owner + ",");
    }

    /** The owner's report of the period, or null. */
    static JsonObject find(Fdp.Ctx c, int type, String owner, String key) {
        for (JsonObject r : c.st.all(c.s.com, TABLE[type]))
            if (owner.equals(Store.str(r, "owner")) && key.equals(type == 0 ? Store.str(r, "date") : Store.str(r, "sel"))) return r;
        return null;
    }

    static boolean in(String date, LocalDate[] p) {
        LocalDate d = day(date);
        return d != null && !d.isBefore(p[0]) && !d.isAfter(p[1]);
    }

    /** Tells the user why nothing was saved (a toast command, as the app runs them after the answer). */
    static void toast(Fdp.Ctx c, String key, String msg) {
        JsonObject step = new JsonObject(), j = new JsonObject(), k = new JsonObject(), cmd = new JsonObject();
        j.addProperty("msg", java.util.Base64.getEncoder().encodeToString(msg.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        step.addProperty("cmd", "toast");
        step.add("j", j);
        k.addProperty("bt", "");
        k.addProperty("step", 1);
        cmd.add("key", k);
        cmd.add("1", step);
        c.ret.getAsJsonObject("cmd").add(key + "|save", cmd);
    }

    static void report(Fdp.Ctx c, int type) throws CrmServer.Refused {
        String owner = Store.str(c.sel, "owner").isEmpty() ? c.s.uid : Store.str(c.sel, "owner");
        if (c.st.user(c.s.com, owner) == null || !mayRead(c, owner)) throw new CrmServer.Refused("没有查看该报告的权限");
        LocalDate d = type == 0 ? null : start(type, Store.str(c.sel, "sel"));
        if (d == null) d = day(Store.str(c.sel, "day"));
        if (d == null) d = LocalDate.now();
        LocalDate[] p = period(type, d);
        String t = TABLE[type], key = key(type, d);
        JsonObject rec = find(c, type, owner, key);
        if (c.sel.get("data") instanceof JsonObject) rec = save(c, type, owner, key, p, rec, c.sel.getAsJsonObject("data"));
        if (type > 0 && owner.equals(c.s.uid) && (rec == null || "1".equals(Store.str(rec, "auto")) && Store.num(rec, "status") == 0))
            rec = draft(c, type, owner, key, p, rec);
        List<String> ids = new ArrayList<>();
        if (rec != null) {
            String k = c.put(t, rec);
            JsonObject i = c.ds.getAsJsonObject(k).getAsJsonObject("_i");
            i.addProperty("status", Store.num(rec, "status"));
            i.addProperty("hf", Store.str(rec, "hf"));
            i.addProperty("hfname", Fdp.userName(c.st, c.s.com, Store.str(rec, "hfuser")));
            i.addProperty("name", Fdp.userName(c.st, c.s.com, owner));
            ids.add(k);
        }
        c.model("dayrep", null, ids, ids.size());
        JsonObject span = new JsonObject();
        span.addProperty("s", p[0].toString());
        span.addProperty("e", p[1].toString());
        c.m.add("day", span);
        base(c, owner, p);
    }

    static JsonObject save(Fdp.Ctx c, int type, String owner, String key, LocalDate[] p, JsonObject rec, JsonObject data) {
        String t = TABLE[type], zj = Store.str(data, "zj").trim(), hf = Store.str(data, "hf").trim();
        long cmd = Store.num(data, "cmd");
        JsonObject f = new JsonObject();
        if (!owner.equals(c.s.uid)) {
            // his superior answers the report
            if (rec == null || hf.isEmpty()) return rec;
            f.addProperty("hf", hf);
            f.addProperty("hfuser", c.s.uid);
            return c.st.update(c.s.com, t, Store.str(rec, "id"), f);
        }
        if (cmd == 2) {
            if (rec == null || Store.str(rec, "zj").trim().isEmpty()) {
                toast(c, t, "请先输入自我评价");
                return rec;
            }
            if (Store.num(rec, "status") == 3) return rec;
            f.addProperty("status", 3);
            f.addProperty("wtime", String.valueOf(System.currentTimeMillis() / 1000));
            f.addProperty("auto", "0");
            return c.st.update(c.s.com, t, Store.str(rec, "id"), f);
        }
        if (cmd == 0 && zj.isEmpty() && Store.str(data, "jh").trim().isEmpty() && Store.str(data, "copyto").isEmpty()) return rec;
        if (rec != null && Store.num(rec, "status") == 3) {
            boolean may = cmd == 4 && Store.num(c.st.schema.getAsJsonObject("kv").getAsJsonObject("s_enable_edit_after_daily_submit"), "enable") == 1
                    && !p[0].isBefore(LocalDate.now().minusDays(3));
            if (!may) {
                toast(c, t, "报告已提交，不能修改");
                return rec;
            }
        }
        if (zj.isEmpty()) {
            toast(c, t, NOW[type] + "不能为空");
            return rec;
        }
        f.addProperty("zj", zj);
        f.addProperty("jh", Store.str(data, "jh").trim());
        f.addProperty("copyto", Store.str(data, "copyto"));
        f.addProperty("auto", "0");
        if (rec != null) return c.st.update(c.s.com, t, Store.str(rec, "id"), f);
        f.addProperty("owner", owner);
        f.addProperty("date", p[0].toString());
        f.addProperty("sel", key);
        f.addProperty("status", 0);
        f.addProperty("hf", "");
        f.addProperty("wtime", "");
        return c.st.insert(c.s.com, t, f);
    }

    /** The week's or month's report begun from the daily reports of the period (null while there are none). */
    static JsonObject draft(Fdp.Ctx c, int type, String owner, String key, LocalDate[] p, JsonObject rec) {
        List<JsonObject> days = new ArrayList<>();
        for (JsonObject r : c.st.all(c.s.com, "dayrep"))
            if (owner.equals(Store.str(r, "owner")) && in(Store.str(r, "date"), p) && !Store.str(r, "zj").trim().isEmpty()) days.add(r);
        if (days.isEmpty()) return rec;
        days.sort((a, b) -> Store.str(a, "date").compareTo(Store.str(b, "date")));
        StringBuilder zj = new StringBuilder();
        for (JsonObject r : days) {
            LocalDate d = day(Store.str(r, "date"));
            zj.append(zj.length() > 0 ? "\n" : "").append(d.toString().substring(5)).append(" 周").append(WEEKDAY[d.getDayOfWeek().getValue() - 1])
                    .append("：").append(Store.str(r, "zj").trim());
        }
        JsonObject f = new JsonObject();
        f.addProperty("zj", zj.toString());
        f.addProperty("jh", Store.str(days.get(days.size() - 1), "jh"));
        if (rec != null) return Store.str(rec, "zj").equals(zj.toString()) ? rec : c.st.update(c.s.com, TABLE[type], Store.str(rec, "id"), f);
        f.addProperty("owner", owner);
        f.addProperty("date", p[0].toString());
        f.addProperty("sel", key);
        f.addProperty("status", 0);
        f.addProperty("copyto", "");
        f.addProperty("hf", "");
        f.addProperty("wtime", "");
        f.addProperty("auto", "1");
        return c.st.insert(c.s.com, TABLE[type], f);
    }

    /** What the owner did in the period, and the customers he acted on. */
    static void base(Fdp.Ctx c, String owner, LocalDate[] p) {
        long xd = 0, xdwc = 0, kh = 0, jh = 0, ht = 0, hk = 0;
        double jhje = 0, htje = 0, hkje = 0;
        Map<String, List<String>> acted = new LinkedHashMap<>();
        for (JsonObject a : c.st.all(c.s.com, "tx_action"))
            if (owner.equals(Store.str(a, "who")) && in(Store.str(a, "date"), p)) {
                xd++;
                if ("1".equals(Store.str(a, "status"))) xdwc++;
                if (!Store.str(a, "cu_id").isEmpty()) acted.computeIfAbsent(Store.str(a, "cu_id"), k -> new ArrayList<>()).add(Store.str(a, "title"));
            }
        for (JsonObject r : c.st.all(c.s.com, "customer")) if (owner.equals(Store.str(r, "owner")) && in(Store.str(r, "create_time"), p)) kh++;
        for (JsonObject r : c.st.all(c.s.com, "opport"))
            if (owner.equals(Store.str(r, "owner")) && in(Store.str(r, "st_time").isEmpty() ? Store.str(r, "create_time") : Store.str(r, "st_time"), p)) {
                jh++;
                jhje += Fdp.parse(Store.str(r, "money"));
            }
        for (JsonObject r : c.st.all(c.s.com, "contract"))
            if (owner.equals(Store.str(r, "owner")) && in(Store.str(r, "date"), p)) {
                ht++;
                htje += Fdp.parse(Store.str(r, "sum"));
            }
        for (JsonObject r : c.st.all(c.s.com, "gathering"))
            if (owner.equals(Store.str(r, "owner")) && "1".equals(Store.str(r, "status")) && in(Store.str(r, "date"), p)) {
                hk++;
                hkje += Fdp.parse(Store.str(r, "money"));
            }
        JsonObject b = new JsonObject();
        b.addProperty("owner", owner);
        b.addProperty("name", Fdp.userName(c.st, c.s.com, owner));
        b.addProperty("day", p[0].toString());
        b.addProperty("week", "周" + WEEKDAY[p[0].getDayOfWeek().getValue() - 1]);
        b.addProperty("xd", String.valueOf(xd));
        b.addProperty("xdwc", String.valueOf(xdwc));
        b.addProperty("kh", String.valueOf(kh));
        b.addProperty("jh", String.valueOf(jh));
        b.addProperty("jhje", MONEY.format(jhje));
        b.addProperty("ht", String.valueOf(ht));
        b.addProperty("htje", MONEY.format(htje));
        b.addProperty("hk", String.valueOf(hk));
        b.addProperty("hkje", MONEY.format(hkje));
        c.m.add("base", b);
        JsonObject cust = new JsonObject(), list = new JsonObject();
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : acted.entrySet()) {
            JsonObject r = c.st.get(c.s.com, "customer", e.getKey()), o = new JsonObject();
            if (r == null) continue;
            o.addProperty("id", e.getKey());
            o.addProperty("cu_name", Store.str(r, "cu_name"));
            o.addProperty("num", String.valueOf(e.getValue().size()));
            o.addProperty("title", String.join("，", e.getValue()));
            list.add("cust|" + e.getKey(), o);
            ids.add(e.getKey());
        }
        cust.addProperty("id_list", String.join(",", ids));
        cust.add("list", list);
        c.m.add("cust", cust);
    }

    /** The owner's reports of the type to pick from (selday, selweek). */
    static void choose(Fdp.Ctx c, int type) throws CrmServer.Refused {
        String owner = Store.str(c.sel, "owner").isEmpty() ? c.s.uid : Store.str(c.sel, "owner");
        if (c.st.user(c.s.com, owner) == null || !mayRead(c, owner)) throw new CrmServer.Refused("没有查看该报告的权限");
        List<JsonObject> recs = new ArrayList<>();
        for (JsonObject r : c.st.all(c.s.com, TABLE[type])) if (owner.equals(Store.str(r, "owner"))) recs.add(r);
        recs.sort((a, b) -> Store.str(b, "date").compareTo(Store.str(a, "date")));
        JsonArray l = new JsonArray();
        String now = key(type, LocalDate.now());
        if (find(c, type, owner, now) == null) l.add(one(type, LocalDate.now(), null));
        for (JsonObject r : recs) if (day(Store.str(r, "date")) != null) l.add(one(type, day(Store.str(r, "date")), r));
        JsonObject b = new JsonObject();
        b.addProperty("owner", owner);
        b.addProperty("name", Fdp.userName(c.st, c.s.com, owner));
        b.addProperty("type", type);
        b.add("list", l);
        c.m.add("base", b);
    }

    static JsonObject one(int type, LocalDate d, JsonObject rec) {
        LocalDate[] p = period(type, d);
        JsonObject o = new JsonObject();
        o.addProperty("sel", key(type, d));
        o.addProperty("s", p[0].toString());
        o.addProperty("e", p[1].toString());
        o.addProperty("id", rec == null ? "" : Store.str(rec, "id"));
        o.addProperty("status", rec == null ? "" : String.valueOf(Store.num(rec, "status")));
        o.addProperty("zj", rec == null ? "" : Store.str(rec, "zj"));
        return o;
    }

    static void radar(Fdp.Ctx c) {
        String[] con = Store.str(c.sel, "_id").split("\\|"), cu = Store.str(c.sel, "cu_id").split("\\|");
        String cuId = cu[cu.length - 1];
        // listed in models, so the app computes their shown values (_v)
        List<String> ids = new ArrayList<>();
        if (con.length == 2 && "contact".equals(con[0])) {
            JsonObject r = c.st.get(c.s.com, "contact", con[1]);
            if (r != null && c.s.canRead(r)) {
                ids.add(c.put("contact", r));
                if (cuId.isEmpty()) cuId = Store.str(r, "cu_id");
            }
        }
        c.model("contact", null, ids, ids.size());
        JsonObject r = cuId.isEmpty() ? null : c.st.get(c.s.com, "customer", cuId);
        ids = new ArrayList<>();
        if (r != null && c.s.canRead(r)) ids.add(c.put("customer", r));
        c.model("customer", null, ids, ids.size());
    }

    static void actions(Fdp.Ctx c) {
        String today = LocalDate.now().toString();
        List<String> todo = new ArrayList<>(), record = new ArrayList<>();
        for (JsonObject a : c.visible("action")) {
            String date = Store.str(a, "date");
            if ("0".equals(Store.str(a, "status")) && c.s.uid.equals(Store.str(a, "who")) && !date.isEmpty() && date.compareTo(today) <= 0)
                todo.add(c.put("action", a));
            if (date.equals(today)) record.add(c.put("action", a));
        }
        c.model("todo", "行动", todo, todo.size());
        c.model("record", "行动", record, record.size());
    }

    static JsonElement funnel(CrmServer.Session s, JsonObject param, JsonObject upr) throws CrmServer.Refused {
        Store st = CrmServer.store();
        String suser = Store.str(param, "suser");
        long days = Math.max(1, Store.num(param, "ntype") <= 0 ? 30 : Store.num(param, "ntype")), dtype = Store.num(param, "dtype");
        String users = suser.isEmpty() ? s.uid + "," + st.underling(s.com, s.uid) : suser;
        for (String u : suser.split(","))
            if (!u.isEmpty() && !(u.equals(s.uid) || Store.num(s.user(), "type") == 0 || ("," + st.underling(s.com, s.uid) + ",").contains("," + u + ",")))
                throw new CrmServer.Refused("没有查看该人员的权限");
        LocalDate[] p = {LocalDate.now().minusDays(days - 1), LocalDate.now()};
        String stages = Store.str(st.schema.getAsJsonObject("nlt"), "机会阶段");
        Map<String, double[]> by = new LinkedHashMap<>();
        Map<String, String> names = new LinkedHashMap<>();
        for (String o : stages.split(";")) {
            String[] kv = o.replace("*", "").split(":");
            if (kv.length == 2) {
                names.put(kv[0], kv[1]);
                by.put(kv[0], new double[2]);
            }
        }
        long total = 0;
        for (JsonObject o : st.all(s.com, "opport")) {
            if (!("," + users + ",").contains("," + Store.str(o, "owner") + ",")) continue;
            if (!in(Store.str(o, "st_time").isEmpty() ? Store.str(o, "create_time") : Store.str(o, "st_time"), p)) continue;
            double[] n = by.get(Store.str(o, "status"));
            if (n == null) continue;
            n[0]++;
            n[1] += Fdp.parse(Store.str(o, "money"));
            total++;
        }
        JsonArray l = new JsonArray();
        for (Map.Entry<String, double[]> e : by.entrySet()) {
            JsonObject one = new JsonObject();
            one.addProperty("status", e.getKey());
            one.addProperty("name", names.get(e.getKey()));
            one.addProperty("num", String.valueOf((long) e.getValue()[0]));
            one.addProperty("je", MONEY.format(e.getValue()[1]));
            l.add(one);
        }
        // what came of it: contracts signed (0) or payments received (1) in the period; 2 the nodes only
        long num = 0;
        double je = 0;
        if (dtype < 2)
            for (JsonObject r : st.all(s.com, dtype == 0 ? "contract" : "gathering")) {
                if (!("," + users + ",").contains("," + Store.str(r, "owner") + ",") || !in(Store.str(r, "date"), p)) continue;
                if (dtype == 1 && !"1".equals(Store.str(r, "status"))) continue;
                num++;
                je += Fdp.parse(Store.str(r, dtype == 0 ? "sum" : "money"));
            }
        JsonObject done = new JsonObject(), data = new JsonObject(), ret = new JsonObject();
        done.addProperty("name", dtype == 0 ? "签约" : dtype == 1 ? "回款" : "");
        done.addProperty("num", String.valueOf(num));
        done.addProperty("je", MONEY.format(je));
        data.addProperty("suser", suser);
        data.addProperty("sname", suser.isEmpty() ? "本人及下属" : Fdp.userName(st, s.com, suser));
        data.addProperty("days", String.valueOf(days));
        data.add("list", l);
        data.addProperty("total", String.valueOf(total));
        data.add("done", done);
        ret.add("data", data);
        return ret;
    }
}
