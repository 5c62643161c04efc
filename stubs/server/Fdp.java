/*
 * Stands in for the app's own CRM server (see CrmServer): the fdp.getfdp command. Every call first
 * saves the pending edits the app sends in "up" (new rows get their id back as _s.newid, changed rows
 * come back merged, deleted rows as _s.del "2"), then answers the page named by dsname from the store:
 * "<table>list" (paging, search key, preset lists wn/bwhere, bwhere "<field>|<value>", advanced search advsql, order), "<table>view" (one record with its
 * related tables and timeline), "desktop", "workspace", "dbup" (save only). Other pages register with
 * page(...). Records go out as the app keeps them: ds {"<table>|<id>": {_d, _i, _o}} and m {<model>:
 * {fl:"IDSFV:ids" | "IDSFO:<type>:ids", cc}}.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Fdp {
    /** A page of fdp.getfdp: fills c.m and c.ds from c.sel. */
    public interface Page {
        void fill(Ctx c) throws Exception;
    }

    static final Map<String, Page> PAGES = new ConcurrentHashMap<>();

    public static void page(String dsname, Page p) {
        PAGES.put(dsname, p);
    }

    /** A table whose new rows the server keeps in other tables (sv_customer: a customer and its contact). */
    public interface Insert {
        JsonObject insert(Ctx c, JsonObject rec);
    }

    static final Map<String, Insert> INSERTS = new ConcurrentHashMap<>();

    public static void insert(String table, Insert i) {
        INSERTS.put(table, i);
    }

    /** A table whose rows the server keeps elsewhere (sv_dept: the departments of the accounts): the row by id, and saving fields into it. */
    public interface Kept {
        JsonObject get(Ctx c, String id);

        JsonObject update(Ctx c, String id, JsonObject fields);
    }

    static final Map<String, Kept> KEPT = new ConcurrentHashMap<>();

    /** One fdp.getfdp call: who asks, what, and the answer being built. */
    public static final class Ctx {
        public final CrmServer.Session s;
        public final Store st = CrmServer.store;
        public final JsonObject param, sel, ret = new JsonObject(), ds = new JsonObject(), m = new JsonObject();

        Ctx(CrmServer.Session s, JsonObject param) {
            this.s = s;
            this.param = param;
            sel = param.get("sel") instanceof JsonObject ? param.getAsJsonObject("sel") : new JsonObject();
        }

        /** Records of a table the user may read. */
        public List<JsonObject> visible(String t) {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : st.all(s.com, t)) if (s.canRead(r)) l.add(r);
            return l;
        }

        /** Puts a record into ds and returns its key "table|id". */
        public String put(String t, JsonObject rec) {
            String key = t + "|" + Store.str(rec, "id");
            ds.add(key, item(this, t, rec));
            return key;
        }

        /** A model of the page: {fl:"IDSFV:ids" (or "IDSFO:<type>:ids" when type is given), cc}. */
        public JsonObject model(String name, String type, List<String> ids, long cc) {
            JsonObject o = new JsonObject();
            o.addProperty("fl", (type == null ? "IDSFV:" : "IDSFO:" + type + ":") + String.join(",", ids));
            o.addProperty("cc", String.valueOf(cc));
            m.add(name, o);
            return o;
        }
    }

    static JsonElement getfdp(CrmServer.Session s, JsonObject param, JsonObject upr) throws Exception {
        Ctx c = new Ctx(s, param);
        c.ret.add("ds", c.ds);
        c.ret.add("m", c.m);
        c.ret.add("cmd", new JsonObject());
        c.ret.add("cmdrun", new JsonObject());
        c.ret.add("updateok", new JsonObject());
        c.ret.addProperty("upnum", 0);
        c.ret.addProperty("syu16", CrmServer.syu16());
        c.ret.addProperty("sid", s.sid);
        if (param.get("up") instanceof JsonObject) save(c, param.getAsJsonObject("up"));
        String dsname = Store.str(param, "dsname");
        Page p = PAGES.get(dsname);
        if (p != null) p.fill(c);
        else if (dsname.endsWith("list") && c.st.table(dsname.substring(0, dsname.length() - 4)) != null)
            list(c, dsname.substring(0, dsname.length() - 4), dsname);
        else if (dsname.endsWith("view") && c.st.table(dsname.substring(0, dsname.length() - 4)) != null) view(c);
        else if (dsname.equals("desktop")) desktop(c);
        else if (dsname.equals("workspace")) workspace(c);
        // nothing to send goes as the empty list "[]", the form the app checks for (GetFDP_RET)
        if (c.ds.size() == 0) c.ret.add("ds", new JsonArray());
        return c.ret;
    }

    // ---- the record as the app keeps it ----
    static JsonObject def(String t) {
        return CrmServer.dbDefsCached().getAsJsonObject("dt_" + t);
    }

    static String nameOf(Store st, String com, String t, String id) {
        JsonObject r = id.isEmpty() || st.table(t) == null ? null : st.get(com, t, id);
        return r == null ? "" : Store.str(r, Store.str(st.table(t), "nf"));
    }

    static String userName(Store st, String com, String ids) {
        List<String> l = new ArrayList<>();
        for (String id : ids.split(","))
            if (!id.isEmpty()) {
                JsonObject u = st.user(com, id);
                l.add(u == null ? id : Store.str(u, "name"));
            }
        return String.join(",", l);
    }

    /** The text the app shows for a value (what its field types compute into _v). */
    static String display(Store st, String com, String t, String f, String v, JsonObject i) {
        JsonElement d = st.fields(t).get(f);
        if (d == null || v.isEmpty()) return v;
        String fs = d.getAsJsonArray().get(1).getAsString(), fsv = d.getAsJsonArray().get(2).getAsString();
        switch (fs) {
            case "数字状态": case "json_单选": case "选择状态": case "单选":
                if (!fsv.contains(":") && st.schema.getAsJsonObject("nlt").has(fsv)) fsv = Store.str(st.schema.getAsJsonObject("nlt"), fsv);
                for (String o : fsv.split(";")) {
                    String[] kv = o.replace("*", "").replace("#", "").split(":");
                    if (kv.length == 2 && kv[0].equals(v)) return kv[1].split("\\|")[0];
                }
                return v;
            case "人员单选": case "人员多选": case "人员单选txaction": case "人员单选电话":
                return userName(st, com, v);
            case "金额":
                try {
                    return "￥ " + new DecimalFormat(",###,##0.00").format(Double.parseDouble(v));
                } catch (NumberFormatException e) {
                    return v;
                }
            case "百分比":
                return v + "%";
            default:
                return i.has(f) ? Store.str(i, f) : v;
        }
    }

    static String fill(String tpl, JsonObject d, JsonObject i, Store st, String com, String t) {
        java.util.regex.Matcher mt = java.util.regex.Pattern.compile("\\{([!#@])(.*?)\\}").matcher(tpl);
        StringBuffer sb = new StringBuffer();
        while (mt.find()) {
            String f = mt.group(2), v = mt.group(1).equals("#") ? Store.str(d, f) : mt.group(1).equals("@") ? Store.str(i, f)
                    : display(st, com, t, f, Store.str(d, f), i);
            mt.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(v));
        }
        mt.appendTail(sb);
        return sb.toString().trim();
    }

    static JsonObject item(Ctx c, String t, JsonObject rec) {
        Store st = c.st;
        String com = c.s.com, id = Store.str(rec, "id");
        JsonObject d = new JsonObject(), i = new JsonObject(), o = new JsonObject(), it = new JsonObject();
        for (Map.Entry<String, JsonElement> f : st.fields(t).entrySet()) {
            JsonElement v = rec.get(f.getKey());
            d.add(f.getKey(), v == null || v.isJsonNull() ? new com.google.gson.JsonPrimitive("") : v);
            String rt = st.refTable(t, f.getKey());
            if (rt != null && !Store.str(rec, f.getKey()).isEmpty()) {
                List<String> names = new ArrayList<>();
                for (String one : Store.str(rec, f.getKey()).split(",")) if (!one.isEmpty()) names.add(nameOf(st, com, rt, one));
                i.addProperty(f.getKey(), String.join(",", names));
            }
            // the html types are drawn from _i: their html as stored
            if (java.util.Set.of("json_超链接", "富文本", "富文本语音录入", "标准文章含emoji", "预估毛利提示").contains(f.getValue().getAsJsonArray().get(1).getAsString())) i.add(f.getKey(), d.get(f.getKey()));
            // a product list's row is edited and saved from _i (xm_product): the list as stored
            if (java.util.Set.of("产品明细", "采购明细").contains(f.getValue().getAsJsonArray().get(1).getAsString())) i.add(f.getKey(), d.get(f.getKey()));
            // 喜报图片 is drawn from _i as a stored file is: {key} of the picture the field holds
            if (f.getValue().getAsJsonArray().get(1).getAsString().equals("喜报图片") && !Store.str(rec, f.getKey()).isEmpty()) Store.obj(i, f.getKey()).add("key", d.get(f.getKey()));
        }
        d.addProperty("_id", t + "|" + id);
        // op_goods's header (basetext_status) reads the sample's name from _i
        if (t.equals("goods")) i.add("name", d.get("name"));
        if (t.equals("customer")) {
            customerInfo(c, rec, i);
            d.addProperty("public_flag", Store.num(rec, "pool_type") == 1 ? 1 : 2);
        }
        Maps.info(st, com, t, rec, i);
        Pickers.info(st, com, t, rec, i);
        Oss.filelist(st, com, t, id, i);
        Workflow.info(st, com, t, rec, i);
        Processes.info(st, com, t, rec, i, c.s.canWrite(rec));
        ZzbCrm.shareInfo(t, rec, i);
        FieldCommands.info(c.s, t, rec, i);
        Products.foreignPrices(t, rec, i);
        Products.snCounts(com, t, rec, d);
        JsonObject list = def(t).getAsJsonObject("def").getAsJsonObject("list");
        for (Map.Entry<String, JsonElement> e : list.entrySet())
            if (e.getValue().isJsonPrimitive()) o.addProperty(e.getKey(), fill(e.getValue().getAsString(), d, i, st, com, t));
        o.addProperty("title", Store.str(rec, Store.str(st.table(t), "nf")));
        o.addProperty("id", id);
        o.addProperty("_id", t + "|" + id);
        it.add("_d", d);
        it.add("_i", i);
        if (c.s.canWrite(rec)) it.add("_a", actions(t, id));
        if (KEPT.containsKey(t) && it.has("_a")) it.getAsJsonObject("_a").remove("del");
        Reimburse.actions(t, rec, it);
        if (c.s.canWrite(rec)) Products.actions(t, rec, it.getAsJsonObject("_a"));
        Workflow.actions(c.s, t, rec, it);
        it.add("_o", o);
        return it;
    }

    /** What the user may do with a record he can write: 编辑 (bottom bar, p 0) opens the edit page; del (toolbar icon i, p 1) asks and deletes. */
    static JsonObject actions(String t, String id) {
        JsonObject a = new JsonObject(), edit = new JsonObject(), del = new JsonObject(), j = new JsonObject(), w = new JsonObject();
        j.addProperty("page", "edit");
        j.addProperty("param", "_id=" + t + "|" + id);
        edit.addProperty("p", 0);
        edit.addProperty("t", 1);
        edit.add("j", j);
        a.add("编辑", edit);
        w.addProperty("title", "提示");
        w.addProperty("message", "确定删除这条数据吗？");
        del.addProperty("p", 1);
        del.addProperty("i", "del");
        del.addProperty("t", 4);
        del.add("j", new JsonObject());
        del.getAsJsonObject("j").add("warning", w);
        a.add("del", del);
        return a;
    }

    /** The customer's figures the app shows on its list rows and view (opportunities, contracts, ...). */
    static void customerInfo(Ctx c, JsonObject rec, JsonObject i) {
        String id = Store.str(rec, "id");
        long jihui = related(c, "opport", id).size(), qianyue = related(c, "contract", id).size();
        double huikuan = 0;
        for (JsonObject g : related(c, "gathering", id)) if ("1".equals(Store.str(g, "status"))) huikuan += parse(Store.str(g, "money"));
        List<JsonObject> acts = related(c, "tx_action", id);
        String last = "";
        for (JsonObject a : acts) if (Store.str(a, "date").compareTo(last) > 0) last = Store.str(a, "date");
        i.addProperty("jihui", String.valueOf(jihui));
        i.addProperty("jhflag", jihui > 0 ? "1" : "0");
        i.addProperty("qianyue", String.valueOf(qianyue));
        i.addProperty("qyflag", qianyue > 0 ? "1" : "0");
        i.addProperty("huikuan", new DecimalFormat("0.00").format(huikuan));
        i.addProperty("hkflag", huikuan > 0 ? "1" : "0");
        i.addProperty("step_cnt", String.valueOf(acts.size()));
        i.addProperty("sanyike", "");
        i.addProperty("tianyancha", "[]");
        i.addProperty("sykflag", "0");
        i.addProperty("mubiao", jihui > 0 ? "1" : "0");
        i.addProperty("jiazhiflag", Store.str(rec, "hotlevel"));
        i.addProperty("c1", userName(c.st, c.s.com, Store.str(rec, "owner")));
        i.addProperty("c2", display(c.st, c.s.com, "customer", "type", Store.str(rec, "type"), i));
        i.addProperty("c3", display(c.st, c.s.com, "customer", "life", Store.str(rec, "life"), i));
        i.addProperty("c4", last);
        i.addProperty("c5", Store.str(rec, "tel"));
        JsonObject pool = new JsonObject(), kv = c.st.schema.getAsJsonObject("kv").getAsJsonObject("custpool");
        long mine = 0;
        for (JsonObject r : c.st.all(c.s.com, "customer")) if (c.s.uid.equals(Store.str(r, "owner"))) mine++;
        pool.addProperty("type", Store.num(rec, "pool_type"));
        pool.addProperty("show_flag", Store.num(rec, "pool_type") == 1 ? 1 : 0);
        pool.addProperty("useday", Store.str(kv, "upday"));
        pool.addProperty("nownum", String.valueOf(mine));
        pool.addProperty("maxnum", Store.str(kv, "max"));
        i.add("public_pool", pool);
    }

    static double parse(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Visible records of table s that point at record id of the table the link fields name (cu_id → customer...). */
    static List<JsonObject> related(Ctx c, String s, String id) {
        return related(c, s, "customer", id);
    }

    static List<JsonObject> related(Ctx c, String s, String t, String id) {
        List<String> links = new ArrayList<>();
        for (String f : c.st.fields(s).keySet()) if (t.equals(c.st.refTable(s, f))) links.add(f);
        List<JsonObject> l = new ArrayList<>();
        if (!links.isEmpty())
            for (JsonObject r : c.visible(s))
                for (String f : links)
                    if (("," + Store.str(r, f) + ",").contains("," + id + ",")) {
                        l.add(r);
                        break;
                    }
        return l;
    }

    // ---- saving the pending edits ----
    static void save(Ctx c, JsonObject up) {
        JsonObject updateok = c.ret.getAsJsonObject("updateok"), cmdrun = c.ret.getAsJsonObject("cmdrun");
        int n = 0;
        for (Map.Entry<String, JsonElement> e : up.entrySet()) {
            String key = e.getKey();
            if (!(e.getValue() instanceof JsonObject)) continue;
            JsonObject it = e.getValue().getAsJsonObject();
            JsonObject s = it.get("_s") instanceof JsonObject ? it.getAsJsonObject("_s") : new JsonObject();
            JsonObject u = it.get("_u") instanceof JsonObject ? it.getAsJsonObject("_u") : new JsonObject();
            String[] k = key.split("\\|");
            String t = k[0], id = k.length > 1 ? k[1] : "";
            JsonObject out = new JsonObject(), os = new JsonObject();
            if (it.get("_ua") instanceof JsonObject) {
                JsonObject ack = new JsonObject();
                for (Map.Entry<String, JsonElement> a : it.getAsJsonObject("_ua").entrySet()) {
                    c.st.log(c.s.com, c.s.uid, key, a.getKey(), a.getValue());
                    Records.act(c, key, a.getKey());
                    Products.act(c, key, a.getKey(), a.getValue());
                    Workflow.act(c, key, a.getKey(), a.getValue());
                    Reports.act(c, key, a.getKey(), a.getValue());
                    ack.addProperty(a.getKey(), 1);
                }
                cmdrun.add(key, ack);
            }
            boolean del = "1".equals(Store.str(s, "del")), upd = "1".equals(Store.str(s, "up"));
            // a record that carries only commands counts as carried out (upnum: the app then marks the page that opened it stale)
            if (!del && !upd && it.get("_ua") instanceof JsonObject) n++;
            if (!del && !upd) continue;
            long num = id.matches("-?\\d+") ? Long.parseLong(id) : 0;
            JsonObject old = c.st.table(t) == null || num <= 0 ? null : KEPT.containsKey(t) ? KEPT.get(t).get(c, id) : c.st.get(c.s.com, t, id);
            String em = "";
            int ec = 0;
            if (c.st.table(t) == null) {
                ec = 2;
                em = "未知数据表: " + t;
            } else if (num > 0 && old == null) {
                ec = 2;
                em = "数据不存在或已删除";
            } else if (old != null && !c.s.canWrite(old)) {
                ec = 1;
                em = "您对该数据没有编辑权限";
            } else if (del) {
                if (old != null) c.st.delete(c.s.com, t, id);
                os.addProperty("del", "2");
            } else {
                JsonObject fields = c.st.fields(t), rec = new JsonObject();
                for (Map.Entry<String, JsonElement> f : u.entrySet())
                    if (fields.has(f.getKey()) && !f.getKey().matches("id|owner|create_time|update_time|rpower|wpower|sflag"))
                        rec.add(f.getKey(), f.getValue());
                // 库位's editor sends its three boxes as location0..2; the field keeps them as "a,b,c"
                for (Map.Entry<String, JsonElement> f : fields.entrySet())
                    if (f.getValue().getAsJsonArray().get(1).getAsString().equals("库位") && u.has("location0"))
                        rec.addProperty(f.getKey(), Store.str(u, "location0") + "," + Store.str(u, "location1") + "," + Store.str(u, "location2"));
                for (String f : Store.str(c.st.table(t), "dbnull").split(","))
                    if (!f.isEmpty() && (old == null || rec.has(f)) && Store.str(rec, f).trim().isEmpty()) {
                        ec = 1;
                        em = fields.getAsJsonArray(f).get(0).getAsString() + "不能为空";
                    }
                if (ec == 0 && old == null) {
                    rec.addProperty("owner", c.s.uid);
                    JsonObject added = INSERTS.containsKey(t) ? INSERTS.get(t).insert(c, rec) : c.st.insert(c.s.com, t, rec);
                    String nk = c.put(t, added);
                    os.addProperty("newid", nk);
                    for (String f : new String[]{"page", "param", "mk"}) if (s.has(f)) os.add(f, s.get(f));
                } else if (ec == 0) {
                    out = item(c, t, KEPT.containsKey(t) ? KEPT.get(t).update(c, id, rec) : c.st.update(c.s.com, t, id, rec));
                }
            }
            if (ec != 0) {
                os = s.deepCopy();
                os.addProperty("ec", ec);
            } else {
                updateok.addProperty(key, 1);
                n++;
            }
            os.addProperty("em", em);
            out.add("_s", os);
            c.ds.add(key, out);
        }
        c.ret.addProperty("upnum", n);
    }

    // ---- lists ----
    static JsonObject presets(Store st, String t) {
        JsonObject p = new JsonObject();
        JsonObject mine = new JsonObject(), under = new JsonObject();
        mine.addProperty("snr", "我负责的");
        mine.add("f", new JsonObject());
        mine.getAsJsonObject("f").addProperty("owner", "$me");
        under.addProperty("snr", "下属负责的");
        under.add("f", new JsonObject());
        under.getAsJsonObject("f").addProperty("owner", "$under");
        p.add("1", mine);
        p.add("2", under);
        if (st.table(t).has("wn")) for (Map.Entry<String, JsonElement> e : st.table(t).getAsJsonObject("wn").entrySet()) p.add(e.getKey(), e.getValue());
        return p;
    }

    static boolean matches(Ctx c, JsonObject rec, JsonObject filter, String arg) {
        String under = "," + c.st.underling(c.s.com, c.s.uid) + ",";
        for (Map.Entry<String, JsonElement> f : filter.entrySet()) {
            String want = f.getValue().getAsString(), have = Store.str(rec, f.getKey());
            boolean ok = want.equals("$me") ? have.equals(c.s.uid) : want.equals("$under") ? !have.isEmpty() && under.contains("," + have + ",")
                    : want.equals("$arg") ? have.equals(arg) : have.equals(want);
            if (!ok) return false;
        }
        return true;
    }

    static int cmp(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    static void list(Ctx c, String t, String dsname) throws CrmServer.Refused {
        JsonObject sel = c.sel, pre = presets(c.st, t);
        String wn = Store.str(sel, "wn").isEmpty() ? "0" : Store.str(sel, "wn"), key = Store.str(sel, "key").trim().toLowerCase();
        String[] bw = Store.str(sel, "bwhere").split("\\|", 2);
        String order = Store.str(sel, "order").isEmpty() ? "id" : Store.str(sel, "order");
        boolean desc = Store.num(sel, "fx") == 1;
        long start = Math.max(0, Store.num(sel, "start")), limit = Store.num(sel, "limit") <= 0 ? 20 : Store.num(sel, "limit");
        List<JsonObject> rows = new ArrayList<>(), all = c.visible(t);
        String[] search = (Store.str(c.st.table(t), "search") + "," + Store.str(c.st.table(t), "nf")).split(",");
        for (JsonObject r : all) {
            if (pre.has(wn) && !matches(c, r, pre.getAsJsonObject(wn).getAsJsonObject("f"), "")) continue;
            if (pre.has(bw[0]) && !matches(c, r, pre.getAsJsonObject(bw[0]).getAsJsonObject("f"), bw.length > 1 ? bw[1] : "")) continue;
            if (!pre.has(bw[0]) && bw.length > 1 && c.st.fields(t).has(bw[0]) && !bw[1].equals(Store.str(r, bw[0]))) continue;
            if (!Records.where(Store.str(sel, "advsql"), r)) continue;
            boolean hit = key.isEmpty();
            for (String f : search) if (!f.isEmpty() && Store.str(r, f).toLowerCase().contains(key)) hit = true;
            if (hit) rows.add(r);
        }
        Comparator<JsonObject> by = (a, b) -> {
            int x = cmp(Store.str(a, order), Store.str(b, order));
            return x != 0 ? x : cmp(Store.str(a, "id"), Store.str(b, "id"));
        };
        rows.sort(desc ? by.reversed() : by);
        List<String> ids = new ArrayList<>();
        for (int i = (int) start; i < rows.size() && i < start + limit; i++) ids.add(c.put(t, rows.get(i)));
        c.model("list", null, ids, rows.size());
        List<String> sys = new ArrayList<>();
        for (Map.Entry<String, JsonElement> p : pre.entrySet()) {
            long cnt = 0;
            for (JsonObject r : all) if (matches(c, r, p.getValue().getAsJsonObject().getAsJsonObject("f"), "")) cnt++;
            JsonObject o = new JsonObject(), it = new JsonObject();
            o.addProperty("snr", Store.str(p.getValue().getAsJsonObject(), "snr"));
            o.addProperty("bt", Store.str(p.getValue().getAsJsonObject(), "snr"));
            o.addProperty("wn", p.getKey());
            o.addProperty("num", String.valueOf(cnt));
            it.add("_o", o);
            c.ds.add("sys-" + dsname + "|" + p.getKey(), it);
            sys.add("sys-" + dsname + "|" + p.getKey());
        }
        c.model("search", null, sys, sys.size());
    }

    // ---- one record ----
    static void view(Ctx c) {
        String key = Store.str(c.sel, "_id");
        String[] k = key.split("\\|");
        String t = k[0], id = k.length > 1 ? k[1] : "";
        JsonObject rec = c.st.table(t) == null ? null : KEPT.containsKey(t) ? KEPT.get(t).get(c, id) : c.st.get(c.s.com, t, id);
        if (rec == null || !c.s.canRead(rec)) {
            JsonObject gone = new JsonObject(), s = new JsonObject();
            s.addProperty("del", "2");
            gone.add("_s", s);
            c.ds.add(key, gone);
            return;
        }
        c.model("data", null, java.util.Collections.singletonList(c.put(t, rec)), 1);
        // a stock slip's (or a purchase's) item rows name their products (_id product|N); its view reads their names from those records
        for (Map.Entry<String, JsonElement> f : c.st.fields(t).entrySet())
            if (java.util.Set.of("出库单明细", "出入库单明细", "退货明细", "采购明细").contains(f.getValue().getAsJsonArray().get(1).getAsString()))
                for (JsonElement r : Products.rows(rec, f.getKey())) {
                    JsonObject p = c.st.get(c.s.com, "product", Products.pid(r.getAsJsonObject()));
                    if (p != null) c.put("product", p);
                }
        JsonArray subs = new JsonArray();
        if (c.st.table(t).has("sub"))
            for (JsonElement e : c.st.table(t).getAsJsonArray("sub")) {
                String sub = e.getAsString();
                List<String> ids = new ArrayList<>();
                List<JsonObject> rel = related(c, sub, t, id);
                for (JsonObject r : rel) if (ids.size() < 20) ids.add(c.put(sub, r));
                JsonObject mo = c.model(sub, null, ids, rel.size()), o = new JsonObject();
                JsonObject list = def(sub).getAsJsonObject("def").getAsJsonObject("list");
                o.addProperty("title", Store.str(c.st.table(sub), "nm"));
                o.addProperty("nm", Store.str(c.st.table(sub), "nm"));
                o.addProperty("dt", sub);
                o.addProperty("cc", String.valueOf(rel.size()));
                o.addProperty("t1", Store.str(list, "t1"));
                o.addProperty("t2", Store.str(list, "t2"));
                mo.add("_o", o);
                subs.add(sub);
            }
        JsonObject st = new JsonObject();
        st.add("val", subs);
        c.m.add("sub_table", st);
        if (t.equals("customer")) {
            todo(c, id);
            timeline(c, id);
            Nurture.customerSteps(c, id);
        }
    }

    /** Open collection plans (回款计划) of the customer. */
    static void todo(Ctx c, String id) {
        List<String> ids = new ArrayList<>();
        JsonObject o = new JsonObject();
        for (JsonObject g : related(c, "gathering", id))
            if (!"1".equals(Store.str(g, "status"))) {
                String k = c.put("gathering", g);
                JsonObject one = new JsonObject();
                one.addProperty("_id", k);
                one.addProperty("daiban", Store.str(g, "memo"));
                one.addProperty("dt", Store.str(g, "date"));
                one.addProperty("mny", display(c.st, c.s.com, "gathering", "money", Store.str(g, "money"), new JsonObject()));
                o.add(k, one);
                ids.add(k);
            }
        c.model("todo", null, ids, ids.size()).add("_o", o);
    }

    /** What happened with the customer, newest first; t indexes p.ot.tm. */
    static void timeline(Ctx c, String id) {
        JsonObject types = c.st.schema.getAsJsonObject("tmt"), o = new JsonObject();
        List<JsonObject> all = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : types.entrySet())
            for (JsonObject r : related(c, e.getKey(), id)) {
                String t = e.getKey(), tm = Store.str(r, "date").isEmpty() ? Store.str(r, "create_time") : Store.str(r, "date");
                JsonObject one = new JsonObject(), it = item(c, t, r);
                one.addProperty("_id", t + "|" + Store.str(r, "id"));
                one.addProperty("t", e.getValue().getAsInt());
                one.addProperty("nr", fill(def(t).getAsJsonObject("def").getAsJsonObject("list").get("t1").getAsString(),
                        it.getAsJsonObject("_d"), it.getAsJsonObject("_i"), c.st, c.s.com, t));
                one.addProperty("pt", userName(c.st, c.s.com, Store.str(r, "owner")));
                // the app reads tm as unix seconds
                one.addProperty("tm", seconds(tm));
                all.add(one);
            }
        all.sort((a, b) -> Long.compare(Store.num(b, "tm"), Store.num(a, "tm")));
        List<String> ids = new ArrayList<>();
        for (JsonObject one : all) {
            o.add(Store.str(one, "_id"), one);
            ids.add(Store.str(one, "_id"));
        }
        c.model("tm", null, ids, ids.size()).add("_o", o);
    }

    /** "yyyy-MM-dd[ HH:mm:ss]" as unix seconds (0 when it is no such time). */
    static long seconds(String tm) {
        try {
            return java.time.LocalDateTime.parse(tm.length() == 10 ? tm + "T00:00:00" : tm.replace(' ', 'T'))
                    .atZone(java.time.ZoneId.systemDefault()).toEpochSecond();
        } catch (java.time.format.DateTimeParseException e) {
            return 0;
        }
    }

    // ---- desktop and workspace ----
    static JsonObject acts(Ctx c) {
        JsonObject acts = c.st.pages.getAsJsonObject("acts"), out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : acts.entrySet()) {
            JsonObject a = e.getValue().getAsJsonObject().deepCopy(), sub = new JsonObject();
            long num = Store.str(a, "todo").isEmpty() ? 0 : pending(c).size();
            sub.addProperty("show", num > 0);
            sub.addProperty("num", num);
            a.add("subscript", sub);
            a.addProperty("key", e.getKey());
            out.add(e.getKey(), a);
        }
        return out;
    }

    /** The user's open actions. */
    static List<JsonObject> pending(Ctx c) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : c.visible("tx_action"))
            if ("0".equals(Store.str(a, "status")) && c.s.uid.equals(Store.str(a, "who"))) l.add(a);
        return l;
    }

    static void count(Ctx c, String model, long n) {
        JsonObject o = new JsonObject();
        o.addProperty("cnt", n);
        c.m.add(model, o);
    }

    static JsonObject vk(String v, String k) {
        JsonObject o = new JsonObject();
        o.addProperty("v", v);
        o.addProperty("k", k);
        return o;
    }

    /** Where each session's 智能推荐 starts. */
    static final Map<String, Integer> SMART = new ConcurrentHashMap<>();

    static void desktop(Ctx c) {
        JsonObject acts = acts(c), act = new JsonObject();
        JsonArray vp = new JsonArray();
        for (JsonElement e : c.st.pages.getAsJsonObject("desktop").getAsJsonArray("viewpager")) vp.add(acts.get(e.getAsString()));
        act.add("viewpager", vp);
        c.m.add("act", act);
        List<JsonObject> cust = c.visible("customer");
        count(c, "kong", cust.size());
        count(c, "actnum", pending(c).size());
        String today = LocalDate.now().toString(), month = LocalDate.now().minusDays(30).toString();
        JsonObject mag = new JsonObject(), sales = new JsonObject();
        // 0 the boss, 1 a manager (people under him: the team cards), 2 a salesman (his target)
        mag.addProperty("usertype", Store.num(c.s.user(), "type") == 0 ? "0" : c.st.underling(c.s.com, c.s.uid).isEmpty() ? "2" : "1");
        double target = Store.num(c.s.user(), "target"), done = 0, open = 0;
        for (String f : new String[]{"", "0"}) {
            boolean team = f.equals("0");
            long gq = 0, wl = 0, mb = 0;
            double je = 0;
            for (JsonObject a : c.visible("tx_action"))
                if ((team || c.s.uid.equals(Store.str(a, "who"))) && "0".equals(Store.str(a, "status")) && Store.str(a, "date").compareTo(today) < 0) gq++;
            List<String> mbIds = new ArrayList<>(), star = new ArrayList<>();
            for (JsonObject r : cust) {
                if (!team && !c.s.uid.equals(Store.str(r, "owner"))) continue;
                String rid = Store.str(r, "id"), last = "";
                for (JsonObject a : related(c, "tx_action", rid)) if (Store.str(a, "date").compareTo(last) > 0) last = Store.str(a, "date");
                if (last.compareTo(month) < 0) wl++;
                if (!related(c, "opport", rid).isEmpty()) mbIds.add(c.put("customer", r));
                if (Store.num(r, "rg") > 0) star.add(c.put("customer", r));
            }
            for (JsonObject o : c.visible("opport"))
                if ((team || c.s.uid.equals(Store.str(o, "owner"))) && Store.num(o, "status") < 5) {
                    mb++;
                    je += parse(Store.str(o, "money"));
                }
            mag.add("gq" + f, vk(String.valueOf(gq), "gq"));
            mag.add("wl" + f, vk(String.valueOf(wl), "wl"));
            JsonObject m = vk(String.valueOf(mb), "mb");
            m.addProperty("je", new DecimalFormat("0.00").format(je));
            mag.add("mb" + f, m);
            c.model("cust_mb" + f, "客户列表", mbIds, mbIds.size());
            c.model("customer" + f, "客户列表", star, star.size());
        }
        for (JsonObject co : c.visible("contract"))
            if (c.s.uid.equals(Store.str(co, "owner")) && Store.str(co, "date").startsWith(today.substring(0, 4))) done += parse(Store.str(co, "sum"));
        for (JsonObject o : c.visible("opport"))
            if (c.s.uid.equals(Store.str(o, "owner")) && Store.num(o, "status") < 5) open += parse(Store.str(o, "money"));
        sales.addProperty("mb", (long) target);
        sales.addProperty("wc", done);
        sales.addProperty("ls", open);
        c.m.add("mag", mag);
        c.m.add("salesmb", sales);
        // 智能推荐: the user's customers that have waited longest since their last action.
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : cust) if (c.s.uid.equals(Store.str(r, "owner"))) mine.add(r);
        mine.sort(Comparator.comparing(r -> {
            String last = "";
            for (JsonObject a : related(c, "tx_action", Store.str(r, "id"))) if (Store.str(a, "date").compareTo(last) > 0) last = Store.str(a, "date");
            return last;
        }));
        // 换一批 (sel.nextdata): the next five, round the list
        int from = Store.num(c.sel, "nextdata") > 0 && !mine.isEmpty() ? SMART.merge(c.s.sid, 5, Integer::sum) % mine.size() : 0;
        SMART.put(c.s.sid, from);
        List<String> smart = new ArrayList<>();
        for (int k = 0; k < Math.min(5, mine.size()); k++) smart.add(c.put("customer", mine.get((from + k) % mine.size())));
        c.model("smart", "客户列表", smart, smart.size());
    }

    static void workspace(Ctx c) {
        JsonObject ws = c.st.pages.getAsJsonObject("workspace"), act = new JsonObject(), o = new JsonObject(), acts = acts(c);
        for (String k : Store.str(ws, "actlist").split(",")) o.add("act|" + k, acts.get(k));
        act.addProperty("actlist", Store.str(ws, "actlist"));
        act.add("_o", o);
        c.m.add("act", act);
        count(c, "actnum", pending(c).size());
        JsonObject lc = new JsonObject(), cards = new JsonObject();
        JsonArray layout = new JsonArray();
        for (Map.Entry<String, JsonObject> e : Workspace.configs(c.st).entrySet()) {
            String id = e.getKey();
            JsonObject src = e.getValue(), card = new JsonObject(), res = new JsonObject(), comp = new JsonObject();
            res.addProperty("type", Store.str(src, "type"));
            res.addProperty("number", String.format("%04d", Store.num(src, "id")));
            res.addProperty("title", Store.str(src, "title"));
            res.addProperty("value", Workspace.value(src, Workspace.rows(c, src)));
            comp.add("result", res);
            card.addProperty("table", Store.str(src, "table"));
            card.addProperty("id", Store.num(src, "id"));
            card.addProperty("title", Store.str(src, "title"));
            card.add("component", comp);
            cards.add(id, card);
            JsonObject l = new JsonObject();
            l.addProperty("id", id);
            layout.add(l);
        }
        lc.add("layout", layout);
        lc.add("cards", cards);
        c.m.add("layoutAndCards", lc);
    }
}
