/*
 * Stands in for the app's own CRM server (see CrmServer): the record pages and lookups of the list,
 * search and view screens that Fdp does not answer by itself:
 * - fdp page customer_search (查客户): customers (name, phone, address) and contacts (name, phones)
 *   of the whole company matching sel.key, each with power 1 when the caller may open it;
 *   m.customer_search._o.info = {cti:{num}, cus:{num, response:{<cu id>|contact|<id>: {...}}}}, num 99
 *   when more than 20 match (the first 20 are listed).
 * - fun.customer {key, len}: the customers the caller may read whose name, phone or address holds key,
 *   for the customer pickers: {list:[{id, nm, name, en, cn, addr, zhekou}]} (zhekou: the discount
 *   agreed with the customer, "" when none).
 * - fun.gettimeline {id}: the customer's timeline as the view's tm model {fl, cc, _o} (Fdp.timeline).
 * - the lists' advanced search: sel.advsql, the condition the app's 高级查询 builds (GaoJiChaXunClass:
 *   field like('%v%') / not like / = / <> / > / < / >= / <= / BETWEEN 'a' and 'b', joined with and/or
 *   and brackets; ext_json->"$.f" and CONCAT(',',f,',') name a field too), is checked on each record
 *   (where); saved combinations: advsearch.namelist {dtname} -> {list:[name]}, advsearch.getsql
 *   {dtname,name} -> {sql} (the table's "advsearch" of the schema).
 * - 公海 (the company's customer pool: customers with pool_type 1, kv.custpool max = how many one may
 *   hold): fdp pages sea (the pools {num, list}), sea1 (one pool {data: name, qb, seanum, power, user,
 *   yrl claimed by me, wrl unclaimed}), sealist (sel.gh_flag 1 unclaimed / 2 claimed by me; rows
 *   customer|id with _i t2, st1), seaview (sel._id sea|id: the customer, its contacts, and 领取 while
 *   in the pool); the 领取 action (_ua sea_claim) makes the caller its owner (act); fun.poolBatch {n}
 *   (批量转池) puts into the pool (pool_type 1, amstamp now) the customers the caller may change that rule n
 *   selects: 1 not followed up for kv.custpool upday days (since their latest action, or their last
 *   change, a claim, when later), 2 held beyond max by their owner (the longest not followed up go),
 *   3 lost ones (type 4 流失客户): {msg} names them, or says there were none.
 * - fdp page customer_pool (客户库): for sel.people (the caller when empty) {pool: {_o: {kh customers,
 *   jh open opportunities, qy contracts, je: {mb opportunity amount, wc contract amount}}}}.
 * - fun.two_mselect {key, dt, field}: the options of a 二级多选 field, the table's schema entry named key
 *   ({field: {group: label}, json: {group: [option]}}), as the JSON text data ("{}" when none is set).
 * Records.init() registers them.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Records {
    static final int MAX = 20;

    static {
        Fdp.page("customer_search", Records::customerSearch);
        Fdp.page("customer_pool", Records::customerPool);
        Fdp.page("sea", Records::seas);
        Fdp.page("sea1", Records::sea1);
        Fdp.page("sealist", Records::sealist);
        Fdp.page("seaview", Records::seaview);
        CrmServer.register("fun.customer", Records::customers);
        CrmServer.register("fun.poolBatch", Records::poolBatch);
        CrmServer.register("fun.two_mselect", Records::twoSelect);
        CrmServer.register("fun.gettimeline", Records::timeline);
        CrmServer.register("advsearch.namelist", Records::namelist);
        CrmServer.register("advsearch.getsql", Records::getsql);
    }

    /** Loads the class, which registers the pages and commands. */
    public static void init() {
    }

    static boolean hit(JsonObject rec, String key, String... fields) {
        for (String f : fields) if (Store.str(rec, f).toLowerCase().contains(key)) return true;
        return false;
    }

    static void customerSearch(Fdp.Ctx c) {
        String key = Store.str(c.sel, "key").trim().toLowerCase();
        JsonObject res = new JsonObject(), cus = new JsonObject(), cti = new JsonObject(), info = new JsonObject(), o = new JsonObject();
        int n = 0;
        if (!key.isEmpty()) {
            for (JsonObject r : c.st.all(c.s.com, "customer"))
                if (hit(r, key, "cu_name", "tel", "address") && n++ < MAX) {
                    JsonObject one = new JsonObject();
                    one.addProperty("name", Store.str(r, "cu_name"));
                    one.addProperty("power", c.s.canRead(r) ? 1 : 0);
                    res.add(Store.str(r, "id"), one);
                }
            for (JsonObject r : c.st.all(c.s.com, "contact"))
                if (hit(r, key, "name", "mphone", "phone") && n++ < MAX) {
                    JsonObject one = new JsonObject(), cu = c.st.get(c.s.com, "customer", Store.str(r, "cu_id"));
                    one.addProperty("id", Store.str(r, "id"));
                    one.addProperty("cu_id", Store.str(r, "cu_id"));
                    one.addProperty("name", Store.str(r, "name"));
                    one.addProperty("cu_name", cu == null ? "" : Store.str(cu, "cu_name"));
                    one.addProperty("power", c.s.canRead(r) ? 1 : 0);
                    res.add("contact|" + Store.str(r, "id"), one);
                }
        }
        cus.addProperty("num", n > MAX ? 99 : n);
        cus.add("response", res);
        cti.addProperty("num", 0);
        info.add("cti", cti);
        info.add("cus", cus);
        o.add("info", info);
        JsonObject m = new JsonObject();
        m.add("_o", o);
        c.m.add("customer_search", m);
    }

    static JsonElement customers(CrmServer.Session s, JsonObject p, JsonObject u) {
        String key = Store.str(p, "key").trim().toLowerCase();
        long len = Store.num(p, "len") <= 0 ? MAX : Store.num(p, "len");
        JsonArray l = new JsonArray();
        for (JsonObject r : CrmServer.store().all(s.com, "customer"))
            if (l.size() < len && s.canRead(r) && hit(r, key, "cu_name", "tel", "address")) {
                JsonObject one = new JsonObject();
                one.addProperty("id", Store.str(r, "id"));
                one.addProperty("nm", Store.str(r, "cu_name"));
                one.addProperty("name", Store.str(r, "cu_name"));
                one.addProperty("en", "customer");
                one.addProperty("cn", "客户");
                one.addProperty("addr", Store.address(r));
                one.addProperty("zhekou", Store.str(r, "zhekou"));
                l.add(one);
            }
        JsonObject r = new JsonObject();
        r.add("list", l);
        return r;
    }

    static JsonElement timeline(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        JsonObject cu = CrmServer.store().get(s.com, "customer", Store.str(p, "id"));
        if (cu == null || !s.canRead(cu)) throw new CrmServer.Refused("您对该数据没有权限或该数据不存在");
        Fdp.Ctx c = new Fdp.Ctx(s, new JsonObject());
        Fdp.timeline(c, Store.str(p, "id"));
        return c.m.get("tm");
    }

    static void customerPool(Fdp.Ctx c) {
        String who = Store.str(c.sel, "people").isEmpty() ? c.s.uid : Store.str(c.sel, "people");
        long kh = 0, jh = 0, qy = 0;
        double mb = 0, wc = 0;
        for (JsonObject r : c.visible("customer")) if (who.equals(Store.str(r, "owner"))) kh++;
        for (JsonObject r : c.visible("opport"))
            if (who.equals(Store.str(r, "owner")) && Store.num(r, "status") < 5) {
                jh++;
                mb += Fdp.parse(Store.str(r, "money"));
            }
        for (JsonObject r : c.visible("contract"))
            if (who.equals(Store.str(r, "owner"))) {
                qy++;
                wc += Fdp.parse(Store.str(r, "sum"));
            }
        JsonObject o = new JsonObject(), je = new JsonObject(), pool = new JsonObject();
        o.addProperty("kh", String.valueOf(kh));
        o.addProperty("jh", String.valueOf(jh));
        o.addProperty("qy", String.valueOf(qy));
        je.addProperty("mb", String.format("%.2f", mb));
        je.addProperty("wc", String.format("%.2f", wc));
        o.add("je", je);
        pool.add("_o", o);
        c.m.add("pool", pool);
    }

    static JsonElement twoSelect(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        JsonObject t = CrmServer.store().table(Store.str(p, "dt").replaceFirst("^dt_", ""));
        if (t == null) throw new CrmServer.Refused("未知数据表: " + Store.str(p, "dt"));
        JsonObject r = new JsonObject();
        r.addProperty("data", t.get(Store.str(p, "key")) instanceof JsonObject ? t.get(Store.str(p, "key")).toString() : "{}");
        return r;
    }

    // ---- 公海 ----
    static boolean claimedBy(JsonObject r, String uid) {
        return Store.num(r, "pool_type") != 1 && "1".equals(Store.str(r, "sea_id")) && uid.equals(Store.str(r, "owner"));
    }

    static JsonObject pool(Fdp.Ctx c) {
        JsonObject kv = c.st.schema.getAsJsonObject("kv").getAsJsonObject("custpool"), p = new JsonObject();
        long free = 0, mine = 0;
        for (JsonObject r : c.st.all(c.s.com, "customer")) {
            if (Store.num(r, "pool_type") == 1) free++;
            else if (claimedBy(r, c.s.uid)) mine++;
        }
        List<String> admins = new ArrayList<>();
        for (JsonObject u : c.st.users(c.s.com)) if (Store.num(u, "type") == 0) admins.add(Store.str(u, "name"));
        p.addProperty("id", "1");
        p.addProperty("name", "公海客户");
        p.addProperty("t1", "公海客户");
        p.addProperty("t2", "未认领 " + free + "  我已认领 " + mine);
        p.addProperty("stime", Store.str(kv, "upday") + "天未跟进退回公海");
        p.addProperty("qb", String.valueOf(free));
        p.addProperty("seanum", Store.str(kv, "max"));
        p.addProperty("power", String.join(",", admins));
        p.addProperty("user", "全体员工");
        p.addProperty("yrl", String.valueOf(mine));
        p.addProperty("wrl", String.valueOf(free));
        return p;
    }

    static void seas(Fdp.Ctx c) {
        JsonObject sea = new JsonObject();
        JsonArray l = new JsonArray();
        l.add(pool(c));
        sea.addProperty("num", l.size());
        sea.add("list", l);
        c.m.add("sea", sea);
    }

    static void sea1(Fdp.Ctx c) {
        JsonObject sea = new JsonObject();
        sea.add("data", pool(c));
        c.m.add("sea", sea);
    }

    static JsonElement poolBatch(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        Store st = CrmServer.store();
        JsonObject kv = st.schema.getAsJsonObject("kv").getAsJsonObject("custpool");
        long n = Store.num(p, "n"), upday = Store.num(kv, "upday"), max = Store.num(kv, "max");
        if (n < 1 || n > 3) throw new CrmServer.Refused("没有这个转池规则: " + n);
        Map<String, String> last = new HashMap<>();
        for (JsonObject r : st.all(s.com, "customer")) last.put(Store.str(r, "id"), Store.str(r, "update_time"));
        for (JsonObject a : st.all(s.com, "tx_action")) last.merge(Store.str(a, "cu_id"), Store.str(a, "date"), (x, y) -> x.compareTo(y) > 0 ? x : y);
        List<JsonObject> moved = new ArrayList<>();
        Map<String, List<JsonObject>> held = new TreeMap<>();
        for (JsonObject r : st.all(s.com, "customer")) {
            if (Store.num(r, "pool_type") == 1 || !s.canWrite(r)) continue;
            held.computeIfAbsent(Store.str(r, "owner"), k -> new ArrayList<>()).add(r);
            if (n == 1 ? ChronoUnit.DAYS.between(LocalDate.parse(last.get(Store.str(r, "id")).substring(0, 10)), LocalDate.now()) > upday
                    : n == 3 && Store.num(r, "type") == 4) moved.add(r);
        }
        for (List<JsonObject> l : held.values())
            if (n == 2 && max > 0 && l.size() > max) {
                l.sort((a, b) -> last.get(Store.str(b, "id")).compareTo(last.get(Store.str(a, "id"))));
                moved.addAll(l.subList((int) max, l.size()));
            }
        JsonObject f = new JsonObject(), ret = new JsonObject();
        f.addProperty("pool_type", "1");
        f.addProperty("amstamp", Store.now());
        List<String> names = new ArrayList<>();
        for (JsonObject r : moved) {
            st.update(s.com, "customer", Store.str(r, "id"), f);
            names.add(Store.str(r, "cu_name"));
        }
        ret.addProperty("msg", names.isEmpty() ? "没有需要转入公海的客户" : "已转入公海" + names.size() + "个客户：" + String.join("、", names));
        return ret;
    }

    static void sealist(Fdp.Ctx c) throws CrmServer.Refused {
        boolean mine = "2".equals(Store.str(c.sel, "gh_flag"));
        String key = Store.str(c.sel, "key").trim().toLowerCase();
        long start = Math.max(0, Store.num(c.sel, "start")), limit = Store.num(c.sel, "limit") <= 0 ? 20 : Store.num(c.sel, "limit");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : c.st.all(c.s.com, "customer"))
            if ((mine ? claimedBy(r, c.s.uid) : Store.num(r, "pool_type") == 1) && hit(r, key, "cu_name", "tel")
                    && where(Store.str(c.sel, "advsql"), r)) rows.add(r);
        rows.sort((a, b) -> Fdp.cmp(Store.str(b, "id"), Store.str(a, "id")));
        List<String> ids = new ArrayList<>();
        for (int i = (int) start; i < rows.size() && i < start + limit; i++) {
            String k = c.put("customer", rows.get(i));
            JsonObject in = c.ds.getAsJsonObject(k).getAsJsonObject("_i");
            in.addProperty("t2", (Store.str(rows.get(i), "city") + " " + Store.str(rows.get(i), "tel")).trim());
            in.addProperty("st1", mine ? "已认领" : "未认领");
            ids.add(k);
        }
        c.model("list", null, ids, rows.size());
        JsonObject sea = new JsonObject();
        sea.addProperty("title", mine ? "我已认领" : "未认领");
        c.m.add("sea", sea);
    }

    static void seaview(Fdp.Ctx c) {
        String id = Store.str(c.sel, "_id").replaceFirst("^sea\\|", "");
        JsonObject r = c.st.get(c.s.com, "customer", id);
        if (r == null || !(Store.num(r, "pool_type") == 1 || c.s.canRead(r))) {
            JsonObject gone = new JsonObject(), st = new JsonObject();
            st.addProperty("del", "2");
            gone.add("_s", st);
            c.ds.add("sea|" + id, gone);
            return;
        }
        JsonObject a = new JsonObject(), claim = new JsonObject(), j = new JsonObject();
        j.addProperty("cmd", "sea_claim");
        j.add("json", new JsonObject());
        claim.addProperty("p", 0);
        claim.addProperty("t", 2);
        claim.add("j", j);
        a.add("领取", claim);
        String k = c.put("customer", r);
        if (Store.num(r, "pool_type") == 1) c.ds.getAsJsonObject(k).add("_a", a);
        JsonObject seaRec = r.deepCopy();
        seaRec.addProperty("sflag", "1");
        c.put("sea", seaRec);
        List<String> ids = new ArrayList<>();
        for (JsonObject ct : c.st.all(c.s.com, "contact")) if (id.equals(Store.str(ct, "cu_id"))) ids.add(c.put("contact", ct));
        c.model("contact", null, ids, ids.size());
    }

    /** An action the app sent for a record (_ua); false when it is none of these. */
    static boolean act(Fdp.Ctx c, String key, String cmd) {
        if (!cmd.equals("sea_claim") || !key.startsWith("customer|")) return false;
        String id = key.substring(9);
        JsonObject r = c.st.get(c.s.com, "customer", id);
        long held = 0;
        for (JsonObject o : c.st.all(c.s.com, "customer")) if (c.s.uid.equals(Store.str(o, "owner"))) held++;
        long max = Store.num(c.st.schema.getAsJsonObject("kv").getAsJsonObject("custpool"), "max");
        String msg = null;
        if (r == null || Store.num(r, "pool_type") != 1) msg = "该客户已被领取";
        else if (max > 0 && held >= max) msg = "您的客户已达上限" + max + "个，不能再领取";
        if (msg == null) {
            JsonObject f = new JsonObject();
            f.addProperty("owner", c.s.uid);
            f.addProperty("pool_type", "0");
            f.addProperty("sea_id", "1");
            c.st.update(c.s.com, "customer", id, f);
            return true;
        }
        JsonObject step = new JsonObject(), jj = new JsonObject(), k = new JsonObject(), cmdo = new JsonObject();
        jj.addProperty("msg", java.util.Base64.getEncoder().encodeToString(msg.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        step.addProperty("cmd", "toast");
        step.add("j", jj);
        k.addProperty("bt", "");
        k.addProperty("step", 1);
        cmdo.add("key", k);
        cmdo.add("1", step);
        c.ret.getAsJsonObject("cmd").add(key + "|" + cmd, cmdo);
        return true;
    }

    // ---- 高级查询 ----
    static JsonObject combos(String dtname) throws CrmServer.Refused {
        JsonObject t = CrmServer.store().table(dtname);
        if (t == null) throw new CrmServer.Refused("未知数据表: " + dtname);
        return t.get("advsearch") instanceof JsonObject ? t.getAsJsonObject("advsearch") : new JsonObject();
    }

    static JsonElement namelist(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        JsonArray l = new JsonArray();
        for (String n : combos(Store.str(p, "dtname")).keySet()) l.add(n);
        JsonObject r = new JsonObject();
        r.add("list", l);
        return r;
    }

    static JsonElement getsql(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        JsonObject c = combos(Store.str(p, "dtname"));
        if (!c.has(Store.str(p, "name"))) throw new CrmServer.Refused("没有这个查询组合: " + Store.str(p, "name"));
        JsonObject r = new JsonObject();
        r.addProperty("sql", Store.str(c, Store.str(p, "name")));
        return r;
    }

    static final Pattern TOKEN = Pattern.compile("\\s*(ext_json->\"\\$\\.(\\w+)\"|CONCAT\\(','\\s*,\\s*(\\w+)\\s*,\\s*','\\)|'((?:[^']|'')*)'|<>|>=|<=|[=<>(),]|[\\w.%-]+)",
            Pattern.CASE_INSENSITIVE);

    /** Whether rec meets the condition sql (an empty one: always). */
    static boolean where(String sql, JsonObject rec) throws CrmServer.Refused {
        if (sql.trim().isEmpty()) return true;
        List<String[]> toks = new ArrayList<>();
        Matcher m = TOKEN.matcher(sql);
        int at = 0;
        while (at < sql.length() && m.find(at) && m.start() == at) {
            if (m.group(2) != null) toks.add(new String[]{"f", m.group(2)});
            else if (m.group(3) != null) toks.add(new String[]{"c", m.group(3)});
            else if (m.group(4) != null) toks.add(new String[]{"s", m.group(4).replace("''", "'").replace("\\\\", "\\")});
            else toks.add(new String[]{"w", m.group(1).trim()});
            at = m.end();
        }
        if (sql.substring(at).trim().length() > 0) throw new CrmServer.Refused("查询条件有误: " + sql);
        Cond c = new Cond(toks, rec);
        boolean r = c.or();
        if (c.i < toks.size()) throw new CrmServer.Refused("查询条件有误: " + sql);
        return r;
    }

    /** A recursive reading of the condition's tokens against one record. */
    static final class Cond {
        final List<String[]> t;
        final JsonObject rec;
        int i;

        Cond(List<String[]> t, JsonObject rec) {
            this.t = t;
            this.rec = rec;
        }

        boolean is(String w) {
            return i < t.size() && t.get(i)[0].equals("w") && t.get(i)[1].equalsIgnoreCase(w);
        }

        String[] next() throws CrmServer.Refused {
            if (i >= t.size()) throw new CrmServer.Refused("查询条件不完整");
            return t.get(i++);
        }

        boolean or() throws CrmServer.Refused {
            boolean r = and();
            while (is("or")) {
                i++;
                r |= and();
            }
            return r;
        }

        boolean and() throws CrmServer.Refused {
            boolean r = atom();
            while (is("and")) {
                i++;
                r &= atom();
            }
            return r;
        }

        String value() throws CrmServer.Refused {
            if (is("(")) {
                i++;
                String v = value();
                if (!is(")")) throw new CrmServer.Refused("查询条件缺少)");
                i++;
                return v;
            }
            return next()[1];
        }

        boolean atom() throws CrmServer.Refused {
            if (is("(")) {
                i++;
                boolean r = or();
                if (!is(")")) throw new CrmServer.Refused("查询条件缺少)");
                i++;
                return r;
            }
            String[] f = next();
            String have = f[0].equals("c") ? "," + Store.str(rec, f[1]) + "," : Store.str(rec, f[1]);
            boolean not = is("not");
            if (not) i++;
            String op = next()[1].toLowerCase();
            if (op.equals("between")) {
                String a = value();
                if (!is("and")) throw new CrmServer.Refused("BETWEEN缺少and");
                i++;
                String b = value();
                return Fdp.cmp(have, a) >= 0 && Fdp.cmp(have, b) <= 0;
            }
            String v = value();
            switch (op) {
                case "like":
                    boolean hit = Pattern.compile(("\\Q" + v + "\\E").replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q"),
                            Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(have).matches();
                    return not != hit;
                case "=": return Fdp.cmp(have, v) == 0;
                case "<>": return Fdp.cmp(have, v) != 0;
                case ">": return Fdp.cmp(have, v) > 0;
                case "<": return Fdp.cmp(have, v) < 0;
                case ">=": return Fdp.cmp(have, v) >= 0;
                case "<=": return Fdp.cmp(have, v) <= 0;
                default: throw new CrmServer.Refused("不支持的查询条件: " + op);
            }
        }
    }
}
