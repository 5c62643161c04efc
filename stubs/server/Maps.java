/*
 * Stands in for the app's own CRM server (see CrmServer): attendance, field visits, customer maps and
 * location tracks, done on the Store's data. Positions are Baidu coordinates (bd09ll) as the app
 * sends them; distances in metres.
 * - Attendance: fun.timekeeper type 0 lists the company's check-in points (table kaoqin) as
 *   {kaoqin:{id:{name,latitude,longitude,range,work_start,work_end}}} ([] when none); type 1 saves
 *   data.row into tx_timekeeper for the caller ({did}, or {err} when the row is incomplete or a
 *   point sign-in lies outside its point). fun.zhoubiankehuqiandao {x,y,r} lists the customers
 *   placed within r metres ([{cu_id,title,x,y,address}]); fun.zhoubiankehuqiandaosave {data} keeps a
 *   sign-in at a customer (sign_type 3) when it lies within 500 m of that customer; fun.kaoqin_sum
 *   {id,owner,kind,date} counts the owner's passed requests (oa_approve confirm 2) of that type in
 *   that month, other than request id ({ret}): a request's 已审批合计.
 * - Tracks: fun.guiji {id} gives the track points (sign_type 4) of the owner and day of the
 *   tx_timekeeper record id; the pages sv_tx_timekeeperlist / sv_tx_timekeeperview show the
 *   tracks (one row per person and day, the record of its first point).
 * - Customer places (table map, one row per customer): fun.zhoubiankehu {longitude,latitude,radius}
 *   → {data:[{id,db_name,cu_name,address,latitude,longitude,distance}]}; fun.setCustomerAddr
 *   {cu_id,latitude,longitude,poi} places a customer; fun.upcustomeraddr {cu_id,addr} sets the
 *   customer's address; fun.getuserspoi / fun.uppoi keep the caller's own places. Records that
 *   point at a customer go out with _i.map {latitude,longitude,addr} (empty while unplaced), and
 *   records with places kept in position ({P000001: "{...}"}) with _i.position, their text. A
 *   place is read from latitude/longitude or from the app's own x/y digits (see position).
 * - fun.getContent {url}: the server fetches the address for the app and answers {nr: body}; the
 *   Tianditu geocoder and search it is asked for are answered by Tianditu below.
 * - Field visits: fun.txactionen (work-order steps jieDan / qianDao / qianTui / bianJi on
 *   tx_action), fun.ACTIONSAVE {detail} (fields of an action saved), fun.ACTIONJSONDEL
 *   {action_id,field,field_id,dt_name} (one entry, such as a place P000001, taken out of the
 *   action's JSON field), fun.changeFields {id,dt_name,fields} (forwarding to another executor).
 * Maps.init() registers them (and the call commands of Calls, the /appmap pages of AppMap).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class Maps {
    static {
        CrmServer.register("fun.timekeeper", Maps::timekeeper);
        CrmServer.register("fun.zhoubiankehuqiandao", Maps::nearSignIn);
        CrmServer.register("fun.zhoubiankehuqiandaosave", Maps::customerSignIn);
        CrmServer.register("fun.kaoqin_sum", Maps::kaoqinSum);
        CrmServer.register("fun.guiji", Maps::guiji);
        CrmServer.register("fun.zhoubiankehu", Maps::nearCustomers);
        CrmServer.register("fun.setCustomerAddr", Maps::setCustomerAddr);
        CrmServer.register("fun.upcustomeraddr", Maps::upCustomerAddr);
        CrmServer.register("fun.getuserspoi", Maps::userPois);
        CrmServer.register("fun.uppoi", Maps::upPoi);
        CrmServer.register("fun.getContent", Maps::getContent);
        CrmServer.register("fun.txactionen", Maps::txactionen);
        CrmServer.register("fun.ACTIONSAVE", Maps::actionSave);
        CrmServer.register("fun.ACTIONJSONDEL", Maps::actionJsonDel);
        CrmServer.register("fun.changeFields", Maps::changeFields);
        Fdp.page("sv_tx_timekeeperlist", Maps::trackList);
        Fdp.page("sv_tx_timekeeperview", Maps::trackView);
        Calls.init();
        AppMap.install();
    }

    /** Loads the class, which registers the commands. */
    public static void init() {
    }

    static Store st() {
        return CrmServer.store();
    }

    static double num(JsonObject o, String k) {
        try {
            return Double.parseDouble(Store.str(o, k).trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /**
     * A place's position [lat, lng]: its latitude/longitude, else the app's x/y (the digits of
     * longitude and latitude without the dot, 9 and 8 long: "121601327" is 121.601327).
     */
    static double[] position(JsonObject m) {
        double lat = num(m, "latitude"), lng = num(m, "longitude");
        if (!Double.isNaN(lat) && !Double.isNaN(lng)) return new double[]{lat, lng};
        double x = num(m, "x"), y = num(m, "y");
        return new double[]{y / 1e6 > 90 ? y / 1e7 : y / 1e6, x / 1e6 > 180 ? x / 1e7 : x / 1e6};
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double la1 = Math.toRadians(lat1), la2 = Math.toRadians(lat2);
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6378137.0 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    static JsonObject err(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("err", msg);
        return o;
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("ok", 1);
        return o;
    }

    // ---- attendance ----
    static JsonElement timekeeper(CrmServer.Session s, JsonObject p, JsonObject u) {
        if (Store.num(p, "type") == 0) {
            JsonObject points = new JsonObject(), r = new JsonObject();
            for (JsonObject k : st().all(s.com, "kaoqin")) {
                JsonObject o = new JsonObject();
                for (String f : new String[]{"name", "latitude", "longitude", "range", "work_start", "work_end"}) o.addProperty(f, Store.str(k, f));
                points.add(Store.str(k, "id"), o);
            }
            if (points.size() == 0) r.add("kaoqin", new JsonArray());
            else r.add("kaoqin", points);
            return r;
        }
        JsonObject data = p.get("data") instanceof JsonObject ? p.getAsJsonObject("data") : new JsonObject();
        if (!"tx_timekeeper".equals(Store.str(data, "dtname"))) return err("不能保存到" + Store.str(data, "dtname"));
        JsonObject row = data.get("row") instanceof JsonObject ? data.getAsJsonObject("row") : new JsonObject();
        double lat = num(row, "latitude"), lng = num(row, "longitude");
        if (Store.str(row, "sign_date").isEmpty() || Double.isNaN(lat) || Double.isNaN(lng)) return err("签到时间或位置为空");
        if ("1".equals(Store.str(row, "sign_type"))) {
            boolean inside = false;
            for (JsonObject k : st().all(s.com, "kaoqin"))
                if (Store.str(k, "name").equals(Store.str(row, "sign_point")) && distance(lat, lng, num(k, "latitude"), num(k, "longitude")) < num(k, "range"))
                    inside = true;
            if (!inside) return err("不在考勤点范围内");
        }
        JsonObject saved = st().insert(s.com, "tx_timekeeper", timekeeperRow(s, row));
        JsonObject r = new JsonObject();
        r.addProperty("did", Store.str(saved, "id"));
        return r;
    }

    /** The fields of tx_timekeeper taken from what the app sent; the caller is owner and who. */
    static JsonObject timekeeperRow(CrmServer.Session s, JsonObject row) {
        JsonObject rec = new JsonObject();
        for (String f : st().fields("tx_timekeeper").keySet())
            if (row.has(f) && !f.matches("id|owner|who|create_time|update_time|rpower|wpower|sflag")) rec.addProperty(f, Store.str(row, f));
        if (!row.has("addr")) rec.addProperty("addr", Store.str(row, "poi"));
        rec.addProperty("owner", s.uid);
        rec.addProperty("who", s.uid);
        return rec;
    }

    /** Placed customers the caller may read within r metres of (lat, lng), nearest first. */
    static List<JsonObject> placed(CrmServer.Session s, double lat, double lng, double r) {
        List<JsonObject> l = new ArrayList<>();
        Map<String, JsonObject> latest = new java.util.LinkedHashMap<>();
        for (JsonObject m : st().all(s.com, "map"))
            if (!Store.str(m, "cu_id").isEmpty() && !Double.isNaN(position(m)[0])) latest.put(Store.str(m, "cu_id"), m);
        for (JsonObject m : latest.values()) {
            JsonObject cu = st().get(s.com, "customer", Store.str(m, "cu_id"));
            if (cu == null || !s.canRead(cu)) continue;
            double[] at = position(m);
            double d = distance(lat, lng, at[0], at[1]);
            if (!(d <= r)) continue;
            m.addProperty("latitude", at[0]);
            m.addProperty("longitude", at[1]);
            if (Store.str(m, "addr").isEmpty()) m.addProperty("addr", Store.str(m, "poi"));
            m.addProperty("distance", Math.round(d));
            m.add("customer", cu);
            l.add(m);
        }
        l.sort(Comparator.comparingLong(m -> Store.num(m, "distance")));
        return l;
    }

    static JsonElement nearSignIn(CrmServer.Session s, JsonObject p, JsonObject u) {
        JsonArray a = new JsonArray();
        for (JsonObject m : placed(s, num(p, "y"), num(p, "x"), num(p, "r"))) {
            JsonObject o = new JsonObject();
            o.addProperty("cu_id", Store.str(m, "cu_id"));
            o.addProperty("title", Store.str(m.getAsJsonObject("customer"), "cu_name"));
            o.addProperty("x", Store.str(m, "longitude"));
            o.addProperty("y", Store.str(m, "latitude"));
            o.addProperty("address", Store.str(m, "addr"));
            a.add(o);
        }
        return a;
    }

    static JsonElement customerSignIn(CrmServer.Session s, JsonObject p, JsonObject u) {
        JsonObject data = p.get("data") instanceof JsonObject ? p.getAsJsonObject("data") : new JsonObject();
        double lat = num(data, "latitude"), lng = num(data, "longitude");
        if (Store.str(data, "sign_date").isEmpty() || Double.isNaN(lat) || Double.isNaN(lng)) return err("签到时间或位置为空");
        JsonObject at = null;
        for (JsonObject m : placed(s, lat, lng, 500)) if (Store.str(m, "cu_id").equals(Store.str(data, "cu_id"))) at = m;
        if (at == null) return err("不在该客户500米范围内");
        JsonObject rec = timekeeperRow(s, data);
        rec.addProperty("sign_type", "3");
        rec.addProperty("distance", Store.str(at, "distance"));
        JsonObject saved = st().insert(s.com, "tx_timekeeper", rec);
        JsonObject r = ok();
        r.addProperty("did", Store.str(saved, "id"));
        return r;
    }

    static JsonElement kaoqinSum(CrmServer.Session s, JsonObject p, JsonObject u) {
        String owner = Store.str(p, "owner").isEmpty() ? s.uid : Store.str(p, "owner");
        String month = Store.str(p, "date").length() >= 7 ? Store.str(p, "date").substring(0, 7) : "";
        long n = 0;
        for (JsonObject r : st().all(s.com, "oa_approve"))
            if (owner.equals(Store.str(r, "owner")) && Store.str(p, "kind").equals(Store.str(r, "type")) && "2".equals(Store.str(r, "confirm"))
                    && Store.str(r, "s_date").startsWith(month) && !Store.str(r, "id").equals(Store.str(p, "id")) && s.canRead(r)) n++;
        JsonObject r = new JsonObject();
        r.addProperty("ret", String.valueOf(n));
        return r;
    }

    // ---- tracks ----
    static JsonElement guiji(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        JsonObject rec = st().get(s.com, "tx_timekeeper", Store.str(p, "id"));
        if (rec == null || !s.canRead(rec)) throw new CrmServer.Refused("轨迹不存在");
        String day = Store.str(rec, "sign_date").length() >= 10 ? Store.str(rec, "sign_date").substring(0, 10) : "-";
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : st().all(s.com, "tx_timekeeper"))
            if ("4".equals(Store.str(r, "sign_type")) && Store.str(r, "owner").equals(Store.str(rec, "owner")) && Store.str(r, "sign_date").startsWith(day)) l.add(r);
        l.sort(Comparator.comparing(r -> Store.str(r, "sign_date")));
        JsonArray a = new JsonArray();
        for (JsonObject r : l) {
            JsonObject o = new JsonObject();
            o.addProperty("_id", Store.str(r, "id"));
            o.addProperty("errnum", "61");
            o.addProperty("isup", 1);
            o.addProperty("latitude", Store.str(r, "latitude"));
            o.addProperty("longitude", Store.str(r, "longitude"));
            o.addProperty("uid", Store.str(r, "owner"));
            o.addProperty("time", day);
            o.addProperty("time_all", Store.str(r, "sign_date"));
            o.addProperty("phoneType", Store.str(r, "imei"));
            o.addProperty("imei", Store.str(r, "imei"));
            o.addProperty("loctype", 0);
            o.addProperty("sign_type", 4);
            a.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("data", a);
        return r;
    }

    /** The tracks (sv_tx_timekeeper): one row per person and day, its first point, newest day first. */
    static void trackList(Fdp.Ctx c) {
        Map<String, JsonObject> first = new java.util.TreeMap<>(Comparator.reverseOrder());
        for (JsonObject r : c.visible("tx_timekeeper"))
            if ("4".equals(Store.str(r, "sign_type"))) {
                String k = Store.str(r, "sign_date").substring(0, Math.min(10, Store.str(r, "sign_date").length())) + "|" + Store.str(r, "owner");
                if (!first.containsKey(k) || Store.str(r, "sign_date").compareTo(Store.str(first.get(k), "sign_date")) < 0) first.put(k, r);
            }
        List<String> ids = new ArrayList<>();
        for (JsonObject r : first.values()) ids.add(c.put("sv_tx_timekeeper", r));
        c.model("list", null, ids, ids.size());
    }

    /** One track: the point sv_tx_timekeeper|id stands for (its tx_timekeeper record). */
    static void trackView(Fdp.Ctx c) {
        String key = Store.str(c.sel, "_id"), id = key.substring(key.indexOf('|') + 1);
        JsonObject r = st().get(c.s.com, "tx_timekeeper", id);
        if (r == null || !"4".equals(Store.str(r, "sign_type")) || !c.s.canRead(r)) {
            JsonObject gone = new JsonObject(), s = new JsonObject();
            s.addProperty("del", "2");
            gone.add("_s", s);
            c.ds.add(key, gone);
            return;
        }
        c.model("data", null, java.util.Collections.singletonList(c.put("sv_tx_timekeeper", r)), 1);
    }

    // ---- customer places ----
    static JsonElement nearCustomers(CrmServer.Session s, JsonObject p, JsonObject u) {
        JsonArray a = new JsonArray();
        for (JsonObject m : placed(s, num(p, "latitude"), num(p, "longitude"), num(p, "radius"))) {
            JsonObject cu = m.getAsJsonObject("customer"), o = new JsonObject();
            o.addProperty("id", Store.str(cu, "id"));
            o.addProperty("db_name", "customer");
            o.addProperty("cu_name", Store.str(cu, "cu_name"));
            o.addProperty("address", Store.str(m, "addr").isEmpty() ? Store.address(cu) : Store.str(m, "addr"));
            o.addProperty("latitude", Store.str(m, "latitude"));
            o.addProperty("longitude", Store.str(m, "longitude"));
            o.addProperty("distance", Store.str(m, "distance"));
            a.add(o);
        }
        JsonObject r = ok();
        r.add("data", a);
        return r;
    }

    static JsonObject writableCustomer(CrmServer.Session s, String id) throws CrmServer.Refused {
        JsonObject cu = id.isEmpty() ? null : st().get(s.com, "customer", id);
        if (cu == null) throw new CrmServer.Refused("客户不存在");
        if (!s.canWrite(cu)) throw new CrmServer.Refused("您对该客户没有编辑权限");
        return cu;
    }

    /** The customer's place (its latest map row with a position), or null. */
    static JsonObject placeOf(String com, String cuId) {
        JsonObject p = null;
        for (JsonObject m : st().all(com, "map")) if (cuId.equals(Store.str(m, "cu_id")) && !Double.isNaN(position(m)[0])) p = m;
        return p;
    }

    static JsonElement setCustomerAddr(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        JsonObject cu = writableCustomer(s, Store.str(p, "cu_id"));
        if (Double.isNaN(num(p, "latitude")) || Double.isNaN(num(p, "longitude"))) throw new CrmServer.Refused("位置为空");
        JsonObject m = new JsonObject();
        m.addProperty("name", Store.str(cu, "cu_name"));
        m.addProperty("cu_id", Store.str(cu, "id"));
        m.addProperty("latitude", Store.str(p, "latitude"));
        m.addProperty("longitude", Store.str(p, "longitude"));
        m.addProperty("addr", Store.str(p, "poi"));
        JsonObject old = placeOf(s.com, Store.str(cu, "id"));
        JsonObject saved = old == null ? st().insert(s.com, "map", addOwner(m, s)) : st().update(s.com, "map", Store.str(old, "id"), m);
        JsonObject r = ok(), ds = new JsonObject();
        ds.add("map|" + Store.str(saved, "id"), saved);
        r.add("ds", ds);
        return r;
    }

    static JsonObject addOwner(JsonObject rec, CrmServer.Session s) {
        rec.addProperty("owner", s.uid);
        return rec;
    }

    static JsonElement upCustomerAddr(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        JsonObject cu = writableCustomer(s, Store.str(p, "cu_id"));
        if (Store.str(p, "addr").trim().isEmpty()) throw new CrmServer.Refused("地址为空");
        JsonObject f = new JsonObject();
        f.addProperty("address", Store.str(p, "addr").trim());
        st().update(s.com, "customer", Store.str(cu, "id"), f);
        JsonObject r = ok();
        r.addProperty("key", "customer|" + Store.str(cu, "id"));
        return r;
    }

    /** The caller's own places: map rows without customer that he owns. */
    static JsonElement userPois(CrmServer.Session s, JsonObject p, JsonObject u) {
        JsonArray a = new JsonArray();
        for (JsonObject m : st().all(s.com, "map"))
            if (Store.str(m, "cu_id").isEmpty() && s.uid.equals(Store.str(m, "owner"))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.str(m, "id"));
                o.addProperty("latitude", Store.str(m, "latitude"));
                o.addProperty("longitude", Store.str(m, "longitude"));
                o.addProperty("addr", Store.str(m, "addr"));
                a.add(o);
            }
        JsonObject r = ok();
        r.add("data", a);
        return r;
    }

    static JsonElement upPoi(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        if (Double.isNaN(num(p, "latitude")) || Double.isNaN(num(p, "longitude")) || Store.str(p, "addr").isEmpty())
            throw new CrmServer.Refused("位置为空");
        JsonObject m = new JsonObject();
        m.addProperty("name", Store.str(p, "addr"));
        m.addProperty("latitude", Store.str(p, "latitude"));
        m.addProperty("longitude", Store.str(p, "longitude"));
        m.addProperty("addr", Store.str(p, "addr"));
        JsonObject r = ok();
        r.addProperty("id", Store.str(st().insert(s.com, "map", addOwner(m, s)), "id"));
        return r;
    }

    /** Fdp.item's hook: a record pointing at a placed customer carries that place as _i.map, one with places their text as _i.position. */
    static void info(Store st, String com, String t, JsonObject rec, JsonObject i) {
        // 位置 (a base field, drawn from _i): the places its sign-ins and picks keep ({P000001: "{text, detail, latitude, longitude}"}) as their text
        if (Store.str(rec, "position").startsWith("{")) {
            List<String> places = new ArrayList<>();
            for (Map.Entry<String, JsonElement> p : JsonParser.parseString(Store.str(rec, "position")).getAsJsonObject().entrySet()) {
                JsonObject pl = JsonParser.parseString(p.getValue().getAsString()).getAsJsonObject();
                places.add(Store.str(pl, "detail").isEmpty() ? Store.str(pl, "latitude") + "," + Store.str(pl, "longitude") : Store.str(pl, "detail"));
            }
            i.addProperty("position", String.join("\n", places));
        }
        String cu = t.equals("customer") ? Store.str(rec, "id") : "customer".equals(st.refTable(t, "cu_id")) ? Store.str(rec, "cu_id") : "";
        if (cu.isEmpty()) return;
        JsonObject m = placeOf(com, cu), o = new JsonObject();
        o.addProperty("latitude", m == null ? "" : String.valueOf(position(m)[0]));
        o.addProperty("longitude", m == null ? "" : String.valueOf(position(m)[1]));
        o.addProperty("addr", m == null ? "" : Store.str(m, "addr").isEmpty() ? Store.str(m, "poi") : Store.str(m, "addr"));
        i.add("map", o);
    }

    static JsonElement getContent(CrmServer.Session s, JsonObject p, JsonObject u) throws Exception {
        String url = Store.str(p, "url");
        URI uri;
        try {
            uri = new URI(url);
        } catch (Exception e) {
            throw new CrmServer.Refused("地址错误: " + url);
        }
        JsonObject r = new JsonObject();
        if (Tianditu.HOST.equalsIgnoreCase(uri.getHost())) {
            r.addProperty("nr", Tianditu.answer(uri));
            return r;
        }
        if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) throw new CrmServer.Refused("地址错误: " + url);
        URLConnection c = new URL(url).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(10000);
        try (InputStream in = c.getInputStream()) {
            r.addProperty("nr", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        return r;
    }

    // ---- field visits ----
    static JsonObject action(CrmServer.Session s, String t, String id) throws CrmServer.Refused {
        JsonObject a = st().table(t) == null || id.isEmpty() ? null : st().get(s.com, t, id);
        if (a == null) throw new CrmServer.Refused("数据不存在或已删除");
        if (!s.canRead(a)) throw new CrmServer.Refused("您对该数据没有权限");
        return a;
    }

    static JsonElement txactionen(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        String act = Store.str(p, "action");
        JsonObject d = p.get("data") instanceof JsonObject ? p.getAsJsonObject("data") : new JsonObject();
        String id = Store.str(p, "id").isEmpty() ? Store.str(d, "id") : Store.str(p, "id");
        JsonObject a = action(s, "tx_action", id), f = new JsonObject();
        long status = Store.num(a, "status");
        boolean executor = s.uid.equals(Store.str(a, "who"));
        switch (act) {
            case "jieDan":
                if (!executor) return fail("只有外勤执行人可以操作");
                if (status != 2) return fail("工单不是待接单状态");
                f.addProperty("status", "6");
                f.addProperty("jiedan_time", Store.str(d, "jiedan_time"));
                break;
            case "qianDao":
            case "qianTui":
                if (!executor) return fail("只有外勤执行人可以操作");
                if (status != (act.equals("qianDao") ? 6 : 7)) return fail(act.equals("qianDao") ? "工单未接单，不能签到" : "工单未签到，不能签退");
                if (act.equals("qianDao")) f.addProperty("status", "7");
                f.addProperty(act.equals("qianDao") ? "qiandao_time" : "qiantui_time", Store.str(p, "time"));
                if (d.get("position") instanceof JsonObject) f.addProperty("position", d.get("position").toString());
                break;
            case "bianJi":
                if (!s.canWrite(a)) return fail("您对该数据没有编辑权限");
                for (String k : new String[]{"rtn_call", "back_yd", "back_memo", "status", "huifang_time"}) if (d.has(k)) f.addProperty(k, Store.str(d, k));
                break;
            default:
                throw new CrmServer.Refused("未知操作: " + act);
        }
        st().update(s.com, "tx_action", id, f);
        JsonObject r = ok(), m = new JsonObject();
        r.addProperty("id", id);
        m.addProperty("_status", Store.str(f, "status").isEmpty() ? String.valueOf(status) : Store.str(f, "status"));
        r.add("m", m);
        return r;
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("ok", 0);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonElement actionSave(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        JsonObject d;
        try {
            d = JsonParser.parseString(Store.str(p, "detail")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new CrmServer.Refused("参数错误");
        }
        String t = Store.str(d, "dt_name");
        JsonObject a = action(s, t, Store.str(d, "id")), f = new JsonObject(), r = new JsonObject();
        if (!s.canWrite(a)) {
            r.addProperty("resp", false);
            r.addProperty("msg", "您对该数据没有编辑权限");
            return r;
        }
        for (Map.Entry<String, JsonElement> e : d.entrySet())
            if (!e.getKey().matches("id|dt_name|owner|create_time|update_time|rpower|wpower|sflag"))
                f.addProperty(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        st().update(s.com, t, Store.str(a, "id"), f);
        r.addProperty("resp", true);
        r.addProperty("msg", "保存成功");
        return r;
    }

    static JsonElement actionJsonDel(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        String t = Store.str(p, "dt_name"), field = Store.str(p, "field");
        JsonObject a = action(s, t, Store.str(p, "action_id")), f = new JsonObject();
        if (!s.canWrite(a)) throw new CrmServer.Refused("您对该数据没有编辑权限");
        JsonObject entries;
        try {
            entries = JsonParser.parseString(Store.str(a, field)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new CrmServer.Refused("数据不存在或已删除");
        }
        if (entries.remove(Store.str(p, "field_id")) == null) throw new CrmServer.Refused("数据不存在或已删除");
        f.addProperty(field, entries.toString());
        st().update(s.com, t, Store.str(a, "id"), f);
        return ok();
    }

    static JsonElement changeFields(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        String t = Store.str(p, "dt_name");
        JsonObject a = action(s, t, Store.str(p, "id"));
        JsonObject in = p.get("fields") instanceof JsonObject ? p.getAsJsonObject("fields") : new JsonObject(), f = new JsonObject();
        if (!s.canWrite(a) && !s.uid.equals(Store.str(a, "who"))) return fail("您对该数据没有编辑权限");
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            if (!st().fields(t).has(e.getKey()) || e.getKey().matches("id|owner|create_time|update_time")) return fail("不能修改字段: " + e.getKey());
            f.addProperty(e.getKey(), Store.str(in, e.getKey()));
        }
        if (f.has("who") && st().user(s.com, Store.str(f, "who")) == null) return fail("执行人不存在");
        st().update(s.com, t, Store.str(a, "id"), f);
        return ok();
    }
}
