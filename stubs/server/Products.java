/*
 * Stands in for the app's own CRM server (see CrmServer): the commands of its product pickers, stock
 * and serial-number screens, done on the Store's data: fun.class (product classes, nlt 产品分类),
 * fun.product (search of the product table), fun.product_libnum (stock of one product per warehouse,
 * from the libitem rows), fun.dealer_selprod (the dealer picker: classes as groups, then products),
 * fun.getsn / fun.searchsn / fun.savesn (serial numbers taken out by an outbound note) and
 * fun.getlibinsn / fun.libinsavesn / fun.libindelsn (serial numbers booked in by an inbound item),
 * kept in the store's "sn" rows {sn_num, pid, libitemid, liboutid, status 1 in stock / 2 out}; and
 * the stock picking of unshipped outbound notes: fun.getjianhuodata (their items, marking the notes
 * as picked by the caller: libout.jianhuo), fun.jianhuochuku (ships what was counted, a note counted
 * short leaves a new note for the rest) and fun.updatejianhuostatus (gives picked notes free again).
 * Taking an order out of stock: an unshipped note gets the action 按订单出库 (a form of the app's
 * temporary table: warehouse, fsloading, libouttable_edit); fun.ord_libout {_u:{libout, lib}} lists the
 * products of the note's order (contract field contract, "#json#" rows) as [pid, name, ordered less
 * already taken out, stock left in the warehouse]; the form's save (_ua ord_libout) books them on the
 * note as outbound items, refused beyond the stock. An inbound item gets the action 录入SN (page
 * creatSN). An outbound note's rows tell how many numbers it took of each product that has them (snCounts).
 * Products.init() registers them.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Products {
    static {
        CrmServer.register("fun.class", Products::classes);
        CrmServer.register("fun.product", Products::product);
        CrmServer.register("fun.product_libnum", Products::libnum);
        CrmServer.register("fun.dealer_selprod", Products::dealer);
        CrmServer.register("fun.getsn", Products::getsn);
        CrmServer.register("fun.searchsn", Products::searchsn);
        CrmServer.register("fun.savesn", (s, p, u) -> savesn(s, p, false));
        CrmServer.register("fun.getlibinsn", Products::getlibinsn);
        CrmServer.register("fun.libinsavesn", (s, p, u) -> savesn(s, p, true));
        CrmServer.register("fun.libindelsn", Products::libindelsn);
        CrmServer.register("fun.getjianhuodata", Products::jianhuoData);
        CrmServer.register("fun.jianhuochuku", Products::jianhuoChuku);
        CrmServer.register("fun.updatejianhuostatus", Products::jianhuoFree);
        CrmServer.register("fun.ord_libout", Products::ordLibout);
    }

    /** Loads the class, which registers the commands. */
    public static void init() {
    }

    static Store st() {
        return CrmServer.store();
    }

    static JsonObject list(JsonArray l) {
        JsonObject r = new JsonObject();
        r.add("list", l);
        r.addProperty("ok", 1);
        return r;
    }

    /** Class id -> name, from the dictionary the product table's class field names. */
    static Map<String, String> classNames() {
        Map<String, String> m = new LinkedHashMap<>();
        for (String o : Store.str(st().schema.getAsJsonObject("nlt"), "产品分类").split(";")) {
            String[] kv = o.replace("*", "").split(":");
            if (kv.length == 2) m.put(kv[0], kv[1]);
        }
        return m;
    }

    static JsonElement classes(CrmServer.Session s, JsonObject p, JsonObject u) {
        JsonArray l = new JsonArray();
        for (Map.Entry<String, String> c : classNames().entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", c.getKey());
            o.addProperty("nm", c.getValue());
            o.addProperty("cn", c.getValue());
            l.add(o);
        }
        return list(l);
    }

    static boolean matches(JsonObject r, String key) {
        if (key.isEmpty()) return true;
        for (String f : new String[]{"pro_name", "model", "spec", "sn", "batchnum"})
            if (Store.str(r, f).toLowerCase().contains(key.toLowerCase())) return true;
        return false;
    }

    /** A product as the pickers read it: id, nm, model, spec, unit, price, lnum, batchnum, sn, pic. */
    static JsonObject item(JsonObject r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.str(r, "id"));
        o.addProperty("nm", Store.str(r, "pro_name"));
        for (String f : new String[]{"model", "spec", "unit", "price", "lnum", "batchnum", "sn", "pic", "class"})
            o.addProperty(f, Store.str(r, f));
        o.addProperty("list_remark", Store.str(r, "list_remark"));
        return o;
    }

    static JsonElement product(CrmServer.Session s, JsonObject p, JsonObject u) {
        String cls = Store.str(p, "class"), key = Store.str(p, "key").trim();
        long len = Store.num(p, "len") > 0 ? Store.num(p, "len") : 100;
        JsonArray l = new JsonArray();
        for (JsonObject r : st().all(s.com, "product")) {
            if (l.size() >= len) break;
            if (!s.canRead(r) || "2".equals(Store.str(r, "status"))) continue;
            if (!cls.isEmpty() && !cls.equals(Store.str(r, "class"))) continue;
            if (matches(r, key)) l.add(item(r));
        }
        return list(l);
    }

    /** Stock of a product in each warehouse: its inbound (type 1) minus outbound (type 2) items. */
    static JsonElement libnum(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        String id = Store.str(p, "id");
        JsonObject prod = st().get(s.com, "product", id);
        if (prod == null) throw new CrmServer.Refused("产品不存在");
        Map<String, Double> per = new LinkedHashMap<>();
        for (JsonObject it : st().all(s.com, "libitem")) {
            if (!id.equals(Store.str(it, "pid"))) continue;
            double n = parse(Store.str(it, "nout"));
            per.merge(Store.str(it, "lib"), "2".equals(Store.str(it, "type")) ? -n : n, Double::sum);
        }
        JsonObject libs = st().schema.getAsJsonObject("kv").getAsJsonObject("libname");
        JsonArray l = new JsonArray();
        for (Map.Entry<String, Double> e : per.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("lib", e.getKey());
            o.addProperty("name", libs != null && libs.get(e.getKey()) instanceof JsonObject ? Store.str(libs.getAsJsonObject(e.getKey()), "name") : e.getKey());
            o.addProperty("num", e.getValue());
            l.add(o);
        }
        JsonObject r = list(l);
        r.addProperty("lnum", Store.str(prod, "lnum"));
        return r;
    }

    static double parse(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The dealer picker: without key and kind the classes (isgrp 1), else the products of class kind matching key. */
    static JsonElement dealer(CrmServer.Session s, JsonObject p, JsonObject u) {
        String key = Store.str(p, "key").trim(), kind = Store.str(p, "kind");
        JsonArray l = new JsonArray();
        if (key.isEmpty() && (kind.isEmpty() || "0".equals(kind))) {
            for (Map.Entry<String, String> c : classNames().entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("isgrp", 1);
                o.addProperty("id", c.getKey());
                o.addProperty("pro_name", c.getValue());
                l.add(o);
            }
            return list(l);
        }
        int n = 0;
        for (JsonObject r : st().all(s.com, "product")) {
            if (!s.canRead(r) || "2".equals(Store.str(r, "status")) || !matches(r, key)) continue;
            if (!kind.isEmpty() && !"0".equals(kind) && !kind.equals(Store.str(r, "class"))) continue;
            JsonObject o = item(r);
            o.addProperty("isgrp", 0);
            o.addProperty("name", Store.str(r, "pro_name"));
            o.addProperty("sort_cd", ++n);
            o.addProperty("bom_id", 0);
            l.add(o);
        }
        return list(l);
    }

    static String proName(CrmServer.Session s, String pid) {
        JsonObject r = st().get(s.com, "product", pid);
        return r == null ? pid : Store.str(r, "pro_name");
    }

    /** The serial numbers an outbound note took, grouped by product: [{pid, product, nout, havesn:{sn:pid}}]. */
    static JsonElement getsn(CrmServer.Session s, JsonObject p, JsonObject u) {
        String libout = Store.str(p, "liboutid");
        Map<String, JsonObject> by = new LinkedHashMap<>();
        for (JsonObject sn : st().all(s.com, "sn")) {
            if (!libout.equals(Store.str(sn, "liboutid"))) continue;
            String pid = Store.str(sn, "pid");
            JsonObject g = by.computeIfAbsent(pid, k -> {
                JsonObject o = new JsonObject();
                o.addProperty("pid", k);
                o.addProperty("product", proName(s, k));
                o.add("havesn", new JsonObject());
                return o;
            });
            g.getAsJsonObject("havesn").addProperty(Store.str(sn, "sn_num"), pid);
        }
        JsonArray l = new JsonArray();
        for (JsonObject g : by.values()) {
            g.addProperty("nout", g.getAsJsonObject("havesn").size());
            l.add(g);
        }
        return list(l);
    }

    /** Serial numbers in stock (of product pid, when given) whose number contains key. */
    static JsonElement searchsn(CrmServer.Session s, JsonObject p, JsonObject u) {
        String key = Store.str(p, "key").trim(), pid = Store.str(p, "pid");
        JsonArray l = new JsonArray();
        for (JsonObject sn : st().all(s.com, "sn")) {
            if (Store.num(sn, "status") != 1 || (!pid.isEmpty() && !pid.equals(Store.str(sn, "pid")))) continue;
            if (!Store.str(sn, "sn_num").toLowerCase().contains(key.toLowerCase())) continue;
            JsonObject o = new JsonObject();
            o.addProperty("sn_num", Store.str(sn, "sn_num"));
            o.addProperty("pid", Store.str(sn, "pid"));
            o.addProperty("product", proName(s, Store.str(sn, "pid")));
            l.add(o);
        }
        return list(l);
    }

    static JsonObject findSn(CrmServer.Session s, String num) {
        for (JsonObject sn : st().all(s.com, "sn"))
            if (Store.str(sn, "sn_num").equals(num)) return sn;
        return null;
    }

    /** libin: books new numbers in (refusing one that exists); libout: takes numbers in stock out. */
    static JsonElement savesn(CrmServer.Session s, JsonObject p, boolean libin) throws CrmServer.Refused {
        JsonArray data = p.get("sndata") instanceof JsonArray ? p.getAsJsonArray("sndata") : new JsonArray();
        for (JsonElement e : data) {
            JsonObject d = e.getAsJsonObject();
            JsonObject had = findSn(s, Store.str(d, "sn_num"));
            if (libin && had != null) throw new CrmServer.Refused("序列号已存在: " + Store.str(d, "sn_num"));
            if (!libin && (had == null || Store.num(had, "status") != 1))
                throw new CrmServer.Refused("序列号不在库: " + Store.str(d, "sn_num"));
        }
        for (JsonElement e : data) {
            JsonObject d = e.getAsJsonObject();
            if (libin) {
                JsonObject r = new JsonObject();
                for (String f : new String[]{"sn_num", "pid", "libitemid"}) r.addProperty(f, Store.str(d, f));
                r.addProperty("liboutid", "");
                r.addProperty("status", 1);
                r.addProperty("owner", s.uid);
                st().insert(s.com, "sn", r);
            } else {
                JsonObject up = new JsonObject();
                up.addProperty("liboutid", Store.str(d, "liboutid"));
                up.addProperty("status", 2);
                st().update(s.com, "sn", Store.str(findSn(s, Store.str(d, "sn_num")), "id"), up);
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("ok", 1);
        r.addProperty("msg", "保存成功");
        return r;
    }

    /** The numbers booked in by one inbound item: {sn:{sn_num:pid}}. */
    static JsonElement getlibinsn(CrmServer.Session s, JsonObject p, JsonObject u) {
        JsonObject m = new JsonObject();
        for (JsonObject sn : st().all(s.com, "sn"))
            if (Store.str(sn, "libitemid").equals(Store.str(p, "libitemid"))) m.addProperty(Store.str(sn, "sn_num"), Store.str(sn, "pid"));
        JsonObject r = new JsonObject();
        r.add("sn", m);
        r.addProperty("ok", 1);
        return r;
    }

    static JsonElement libindelsn(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        JsonObject sn = findSn(s, Store.str(p, "sn"));
        if (sn == null || !Store.str(sn, "libitemid").equals(Store.str(p, "libitemid")))
            throw new CrmServer.Refused("序列号不存在");
        if (Store.num(sn, "status") != 1) throw new CrmServer.Refused("序列号已出库，不能删除");
        st().delete(s.com, "sn", Store.str(sn, "id"));
        JsonObject r = new JsonObject();
        r.addProperty("ok", 1);
        return r;
    }

    // ---- stock picking (拣货) ----
    static List<JsonObject> items(CrmServer.Session s, String libout) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject it : st().all(s.com, "libitem")) if (libout.equals(Store.str(it, "libout_id"))) l.add(it);
        return l;
    }

    /** The unshipped notes asked for with their items ({_id, title, co_id, lib, vitem:[{pid, title, nout, libitemid}]}); the caller now picks them. */
    static JsonElement jianhuoData(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        JsonArray out = new JsonArray(), ids = p.get("ids") instanceof JsonArray ? p.getAsJsonArray("ids") : new JsonArray();
        for (JsonElement e : ids) {
            JsonObject note = st().get(s.com, "libout", e.getAsString());
            if (note == null || !s.canWrite(note)) throw new CrmServer.Refused("出库单不存在或没有权限: " + e.getAsString());
            if (!"0".equals(Store.str(note, "status"))) throw new CrmServer.Refused(Store.str(note, "title") + " 已出库");
            String by = Store.str(note, "jianhuo");
            if (!by.isEmpty() && !by.equals(s.uid))
                throw new CrmServer.Refused(Store.str(note, "title") + " 正由" + Fdp.userName(st(), s.com, by) + "拣货");
        }
        for (JsonElement e : ids) {
            JsonObject note = st().get(s.com, "libout", e.getAsString()), o = new JsonObject(), mark = new JsonObject();
            o.addProperty("_id", "libout|" + Store.str(note, "id"));
            for (String f : new String[]{"title", "co_id", "lib"}) o.addProperty(f, Store.str(note, f));
            JsonArray v = new JsonArray();
            for (JsonObject it : items(s, Store.str(note, "id"))) {
                JsonObject i = new JsonObject();
                i.addProperty("pid", Store.str(it, "pid"));
                i.addProperty("title", proName(s, Store.str(it, "pid")));
                i.addProperty("nout", Store.str(it, "nout"));
                i.addProperty("libitemid", Store.str(it, "id"));
                v.add(i);
            }
            o.add("vitem", v);
            out.add(o);
            mark.addProperty("jianhuo", s.uid);
            st().update(s.com, "libout", Store.str(note, "id"), mark);
        }
        return out;
    }

    /** Ships each picked note as counted (vitem num); with createLibout the uncounted rest goes on a new note. One answer a note. */
    static JsonElement jianhuoChuku(CrmServer.Session s, JsonObject p, JsonObject u) {
        JsonArray out = new JsonArray(), data = p.get("data") instanceof JsonArray ? p.getAsJsonArray("data") : new JsonArray();
        for (JsonElement e : data) {
            JsonObject d = e.getAsJsonObject(), r = new JsonObject();
            String id = Store.str(d, "_id").replace("libout|", "");
            JsonObject note = st().get(s.com, "libout", id);
            r.addProperty("id", id);
            r.addProperty("ok", 0);
            out.add(r);
            if (note == null || !s.uid.equals(Store.str(note, "jianhuo"))) {
                r.addProperty("message", "该出库单未在拣货");
                continue;
            }
            JsonArray rest = new JsonArray();
            for (JsonElement ve : d.getAsJsonArray("vitem")) {
                JsonObject v = ve.getAsJsonObject(), it = st().get(s.com, "libitem", Store.str(v, "libitemid"));
                if (it == null || !id.equals(Store.str(it, "libout_id"))) continue;
                double want = parse(Store.str(it, "nout")), got = Math.min(want, parse(Store.str(v, "num")));
                JsonObject up = new JsonObject();
                up.addProperty("nout", String.valueOf(got));
                up.addProperty("status", "1");
                st().update(s.com, "libitem", Store.str(it, "id"), up);
                if (got < want) {
                    JsonObject left = st().get(s.com, "libitem", Store.str(it, "id"));
                    left.addProperty("nout", String.valueOf(want - got));
                    left.addProperty("status", "0");
                    rest.add(left);
                }
            }
            JsonObject up = new JsonObject();
            up.addProperty("status", "1");
            up.addProperty("jianhuo", "");
            st().update(s.com, "libout", id, up);
            String msg = "已出库";
            if (rest.size() > 0 && Store.num(d, "createLibout") == 1) {
                JsonObject more = st().get(s.com, "libout", id);
                for (String f : new String[]{"id", "create_time", "update_time"}) more.remove(f);
                more.addProperty("title", Store.str(note, "title") + "(余)");
                more.addProperty("status", "0");
                more.addProperty("owner", s.uid);
                String nid = Store.str(st().insert(s.com, "libout", more), "id");
                for (JsonElement l : rest) {
                    JsonObject it = l.getAsJsonObject();
                    it.remove("id");
                    it.addProperty("libout_id", nid);
                    st().insert(s.com, "libitem", it);
                }
                msg += "，未拣数量已生成出库单 " + nid;
            }
            r.addProperty("ok", 1);
            r.addProperty("message", msg);
        }
        return out;
    }

    /** Gives the notes the caller (or, for the boss, anyone) picks free again. */
    static JsonElement jianhuoFree(CrmServer.Session s, JsonObject p, JsonObject u) {
        for (JsonElement e : p.get("ids") instanceof JsonArray ? p.getAsJsonArray("ids") : new JsonArray()) {
            String id = e.getAsString().replace("libout|", "");
            JsonObject note = st().get(s.com, "libout", id);
            if (note == null || !(s.uid.equals(Store.str(note, "jianhuo")) || Store.num(s.user(), "type") == 0)) continue;
            JsonObject up = new JsonObject();
            up.addProperty("jianhuo", "");
            st().update(s.com, "libout", id, up);
        }
        JsonObject r = new JsonObject();
        r.addProperty("ok", 1);
        return r;
    }

    // ---- taking an order out of stock ----
    /** Stock of product pid in warehouse lib (all warehouses when lib is empty): inbound less outbound items. */
    public static double stock(String com, String pid, String lib) {
        double n = 0;
        for (JsonObject it : st().all(com, "libitem"))
            if (pid.equals(Store.str(it, "pid")) && (lib.isEmpty() || lib.equals(Store.str(it, "lib"))))
                n += ("2".equals(Store.str(it, "type")) ? -1 : 1) * parse(Store.str(it, "nout"));
        return n;
    }

    /** The "#json#" rows of a detail field. */
    static JsonArray rows(JsonObject rec, String f) {
        String v = rec == null ? "" : Store.str(rec, f);
        return v.startsWith("#json#") && v.length() > 6 ? com.google.gson.JsonParser.parseString(v.substring(6)).getAsJsonArray() : new JsonArray();
    }

    static String pid(JsonObject row) {
        String p = Store.str(row, "p_id");
        return p.isEmpty() ? Store.str(row, "_id").replace("product|", "") : p;
    }

    static String num(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    /** [pid, name, still to go out, stock left in the warehouse] for each product of the note's order. */
    static JsonElement ordLibout(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        JsonObject f = Store.obj(p, "_u"), note = st().get(s.com, "libout", Store.str(f, "libout"));
        if (note == null) throw new CrmServer.Refused("出库单不存在");
        JsonObject order = st().get(s.com, "contract", Store.str(note, "co_id"));
        if (order == null) throw new CrmServer.Refused("出库单没有关联订单");
        String lib = Store.str(f, "lib").isEmpty() ? Store.str(note, "lib") : Store.str(f, "lib");
        Map<String, Double> out = new LinkedHashMap<>();
        for (JsonObject n : st().all(s.com, "libout"))
            if (Store.str(n, "co_id").equals(Store.str(order, "id")))
                for (JsonObject it : items(s, Store.str(n, "id"))) out.merge(Store.str(it, "pid"), parse(Store.str(it, "nout")), Double::sum);
        JsonArray l = new JsonArray();
        for (JsonElement e : rows(order, "contract")) {
            String pid = pid(e.getAsJsonObject());
            JsonArray one = new JsonArray();
            one.add(pid);
            one.add(proName(s, pid));
            one.add(num(Math.max(0, parse(Store.str(e.getAsJsonObject(), "amount")) - out.getOrDefault(pid, 0.0))));
            one.add(num(stock(s.com, pid, lib)));
            l.add(one);
        }
        JsonObject r = new JsonObject();
        r.add("products", l);
        r.addProperty("ok", 1);
        return r;
    }

    /**
     * A product's 外币 row (多币种策略, op_product): its price and cost in each foreign currency the company
     * keeps (kv.moneysetup, the ones with a rate other than 1), at that rate: _i.str_price, str_costprice
     * and multimoney, each keyed by the currency's sign.
     */
    static void foreignPrices(String t, JsonObject rec, JsonObject i) {
        if (!t.equals("product")) return;
        JsonObject price = new JsonObject(), cost = new JsonObject(), rate = new JsonObject();
        for (Map.Entry<String, JsonElement> e : st().schema.getAsJsonObject("kv").getAsJsonObject("moneysetup").entrySet()) {
            JsonObject m = e.getValue().isJsonObject() ? e.getValue().getAsJsonObject() : new JsonObject();
            double r = Fdp.parse(Store.str(m, "r"));
            if (r <= 0 || r == 1) continue;
            price.addProperty(Store.str(m, "v"), String.format("%.2f", Fdp.parse(Store.str(rec, "price")) / r));
            cost.addProperty(Store.str(m, "v"), Store.str(rec, "costprice").isEmpty() ? "" : String.format("%.2f", Fdp.parse(Store.str(rec, "costprice")) / r));
            rate.addProperty(Store.str(m, "v"), Store.str(m, "r"));
        }
        i.add("str_price", price);
        i.add("str_costprice", cost);
        i.add("multimoney", rate);
    }

    /** An outbound note's rows (出库单明细) carry have_sn, the numbers the note took, for the products that have serial numbers. */
    static void snCounts(String com, String t, JsonObject rec, JsonObject d) {
        if (!t.equals("libout")) return;
        JsonArray l = rows(rec, "vitem");
        for (JsonElement e : l) {
            String pid = pid(e.getAsJsonObject());
            boolean numbered = false;
            long has = 0;
            for (JsonObject sn : st().all(com, "sn"))
                if (pid.equals(Store.str(sn, "pid"))) {
                    numbered = true;
                    if (Store.str(rec, "id").equals(Store.str(sn, "liboutid"))) has++;
                }
            if (numbered) e.getAsJsonObject().addProperty("have_sn", String.valueOf(has));
        }
        if (l.size() > 0) d.addProperty("vitem", "#json#" + l);
    }

    /** The record actions of this family: 按订单出库 on an unshipped note, 录入SN on an inbound item. */
    static void actions(String t, JsonObject rec, JsonObject a) {
        String id = Store.str(rec, "id");
        JsonObject act = new JsonObject(), j = new JsonObject();
        act.addProperty("p", 0);
        act.add("j", j);
        if (t.equals("libout") && "0".equals(Store.str(rec, "status")) && !Store.str(rec, "co_id").isEmpty()) {
            JsonObject tmp = new JsonObject(), fs = new JsonObject();
            tmp.addProperty("cnname", "按订单出库");
            String[][] def = {{"libout", "出库单", "base", "", id, "1"}, {"lib", "仓库", "选择仓库", "", Store.str(rec, "lib"), "0"},
                    {"loading", "", "fsloading", "products", "1", "0"}, {"products", "出库产品", "libouttable_edit", "", "", "0"}};
            for (String[] d : def) {
                JsonObject one = new JsonObject();
                one.addProperty("cn", d[1]);
                one.addProperty("fs", d[2]);
                one.addProperty("fsv", d[3]);
                one.addProperty("v", d[4]);
                one.addProperty("hidden", Integer.parseInt(d[5]));
                fs.add(d[0], one);
            }
            tmp.add("field", fs);
            tmp.add("hval", new JsonObject());
            j.add("tmpdb", tmp);
            j.addProperty("cmd", "ord_libout");
            act.addProperty("t", 5);
            a.add("按订单出库", act);
        } else if (t.equals("libitem") && "1".equals(Store.str(rec, "type"))) {
            j.addProperty("page", "creatSN");
            j.addProperty("param", "libitemid=" + id + "&pid=" + Store.str(rec, "pid") + "&nout=" + Store.str(rec, "nout"));
            act.addProperty("t", 1);
            a.add("录入SN", act);
        }
    }

    /** The save of 按订单出库 (_ua ord_libout {_u:{libout, lib, products}}): the products go on the note as outbound items. */
    static void act(Fdp.Ctx c, String key, String cmd, JsonElement v) {
        if (!cmd.equals("ord_libout") || !key.startsWith("libout|") || !(v instanceof JsonObject)) return;
        JsonObject f = Store.obj(v.getAsJsonObject(), "_u"), note = c.st.get(c.s.com, "libout", key.substring(7));
        if (note == null || !c.s.canWrite(note) || !"0".equals(Store.str(note, "status"))) return;
        String lib = Store.str(f, "lib").isEmpty() ? Store.str(note, "lib") : Store.str(f, "lib"), msg = null;
        JsonArray take = new JsonArray();
        for (JsonElement e : f.get("products") instanceof JsonArray ? f.getAsJsonArray("products") : new JsonArray()) {
            JsonArray one = e.getAsJsonArray();
            double n = parse(one.get(2).getAsString()), left = stock(c.s.com, one.get(0).getAsString(), lib);
            if (n > left) msg = proName(c.s, one.get(0).getAsString()) + " 库存不足，仅剩 " + num(left);
            if (n > 0) take.add(one);
        }
        if (msg == null && take.size() == 0) msg = "没有要出库的产品";
        if (msg != null) {
            JsonObject step = new JsonObject(), jj = new JsonObject(), k = new JsonObject(), o = new JsonObject();
            jj.addProperty("msg", java.util.Base64.getEncoder().encodeToString(msg.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            step.addProperty("cmd", "toast");
            step.add("j", jj);
            k.addProperty("bt", "");
            k.addProperty("step", 1);
            o.add("key", k);
            o.add("1", step);
            c.ret.getAsJsonObject("cmd").add(key + "|" + cmd, o);
            return;
        }
        JsonArray vitem = rows(note, "vitem");
        double money = parse(Store.str(note, "money"));
        for (JsonElement e : take) {
            JsonArray one = e.getAsJsonArray();
            JsonObject prod = st().get(c.s.com, "product", one.get(0).getAsString()), it = new JsonObject(), row = new JsonObject();
            it.addProperty("libout_id", Store.str(note, "id"));
            it.addProperty("pid", one.get(0).getAsString());
            it.addProperty("pro_name", one.get(1).getAsString());
            it.addProperty("lib", lib);
            it.addProperty("nout", one.get(2).getAsString());
            it.addProperty("type", "2");
            it.addProperty("status", "0");
            it.addProperty("owner", c.s.uid);
            c.st.insert(c.s.com, "libitem", it);
            row.addProperty("_id", "product|" + one.get(0).getAsString());
            row.addProperty("p_id", one.get(0).getAsString());
            row.addProperty("pro_name", one.get(1).getAsString());
            row.addProperty("nout", one.get(2).getAsString());
            vitem.add(row);
            money += parse(one.get(2).getAsString()) * parse(Store.str(prod, "price"));
        }
        JsonObject up = new JsonObject();
        up.addProperty("lib", lib);
        up.addProperty("vitem", "#json#" + vitem);
        up.addProperty("money", String.format("%.2f", money));
        c.st.update(c.s.com, "libout", Store.str(note, "id"), up);
    }
}
