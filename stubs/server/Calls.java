/*
 * Stands in for the app's own CRM server (see CrmServer): the call commands, done on the Store's data.
 * jixin.crm {cmd:CHECKTEL|CHECKTELNEW, tel:[numbers]} answers, per number, whose it is in the
 * company: {<number>:{ret:1, cu_id, cu_name, con_id, name, owner, life}} for a customer's phone or a
 * contact's mobile (digits compared), {ret:0} for others. jixin.crm {cmd:MESSAGE, data} keeps a call
 * of the call log (table msg_log, one row per uuid) tied to the customer whose number it was.
 * fun.phone_gsd {phone} gives a mobile number's region and carrier ({ret}) from
 * data/phone_gsd.json (carrier by the first three digits, region by the first seven).
 * Maps.init() registers them through Calls.init().
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;

final class Calls {
    private static JsonObject gsd;

    static {
        CrmServer.register("jixin.crm", Calls::jixin);
        CrmServer.register("fun.phone_gsd", Calls::phoneGsd);
    }

    static void init() {
    }

    static String digits(String s) {
        return s.replaceAll("\\D", "");
    }

    /** Who the number belongs to in the company, or {ret:0}. */
    static JsonObject owner(String com, String number) {
        JsonObject r = new JsonObject();
        String n = digits(number);
        r.addProperty("ret", 0);
        if (n.length() < 5) return r;
        JsonObject cu = null, con = null;
        for (JsonObject c : Maps.st().all(com, "contact"))
            if (n.equals(digits(Store.str(c, "mphone"))) || n.equals(digits(Store.str(c, "tel")))) con = c;
        if (con != null) cu = Maps.st().get(com, "customer", Store.str(con, "cu_id"));
        if (cu == null)
            for (JsonObject c : Maps.st().all(com, "customer")) if (n.equals(digits(Store.str(c, "tel")))) cu = c;
        if (cu == null) return r;
        r.addProperty("ret", 1);
        r.addProperty("cu_id", Store.str(cu, "id"));
        r.addProperty("cu_name", Store.str(cu, "cu_name"));
        r.addProperty("con_id", con == null ? "" : Store.str(con, "id"));
        r.addProperty("name", con == null ? "" : Store.str(con, "name"));
        r.addProperty("owner", Store.str(cu, "owner"));
        r.addProperty("life", Store.str(cu, "life"));
        return r;
    }

    static JsonElement jixin(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        String cmd = Store.str(p, "cmd");
        if (cmd.equals("CHECKTEL") || cmd.equals("CHECKTELNEW")) {
            JsonObject r = new JsonObject();
            if (p.get("tel") instanceof JsonArray)
                for (JsonElement t : p.getAsJsonArray("tel")) r.add(t.getAsString(), owner(s.com, t.getAsString()));
            return r;
        }
        if (!cmd.equals("MESSAGE")) throw new CrmServer.Refused("未知命令: " + cmd);
        JsonObject d = p.get("data") instanceof JsonObject ? p.getAsJsonObject("data") : new JsonObject();
        if (Store.str(d, "num").isEmpty() || Store.str(d, "uuid").isEmpty()) throw new CrmServer.Refused("通话记录不完整");
        JsonObject who = owner(s.com, Store.str(d, "num")), rec = new JsonObject();
        rec.addProperty("num", Store.str(d, "num"));
        rec.addProperty("uuid", Store.str(d, "uuid"));
        rec.addProperty("inout_flag", Store.str(d, "inout_flag"));
        rec.addProperty("call_flag", Store.str(d, "call_flag"));
        rec.addProperty("duration", Store.str(d, "callDuration"));
        rec.addProperty("call_time", Store.str(d, "datestr"));
        rec.addProperty("cu_id", Store.str(who, "cu_id"));
        rec.addProperty("con_id", Store.str(who, "con_id"));
        JsonObject f = d.get("file") instanceof JsonObject ? d.getAsJsonObject("file") : new JsonObject();
        rec.addProperty("oss_key", Store.str(f, "oss_key"));
        rec.addProperty("fsize", Store.str(f, "fsize"));
        JsonObject old = null;
        for (JsonObject m : Maps.st().all(s.com, "msg_log"))
            if (Store.str(m, "uuid").equals(Store.str(d, "uuid")) && s.uid.equals(Store.str(m, "owner"))) old = m;
        JsonObject saved;
        if (old == null) {
            rec.addProperty("owner", s.uid);
            saved = Maps.st().insert(s.com, "msg_log", rec);
        } else saved = Maps.st().update(s.com, "msg_log", Store.str(old, "id"), rec);
        JsonObject r = Maps.ok();
        r.addProperty("id", Store.str(saved, "id"));
        return r;
    }

    static synchronized JsonObject gsd() throws Exception {
        if (gsd == null) gsd = Store.read(new File(System.getProperty("server.data", "stubs/server/data"), "phone_gsd.json")).getAsJsonObject();
        return gsd;
    }

    static JsonElement phoneGsd(CrmServer.Session s, JsonObject p, JsonObject u) throws Exception {
        String n = digits(Store.str(p, "phone"));
        if (!n.matches("1\\d{10}")) throw new CrmServer.Refused("手机号码格式错误");
        String carrier = Store.str(gsd().getAsJsonObject("carrier"), n.substring(0, 3));
        String region = Store.str(gsd().getAsJsonObject("region"), n.substring(0, 7));
        JsonObject r = new JsonObject();
        r.addProperty("ret", (region + " " + carrier).trim());
        return r;
    }
}
