/*
 * Stands in for the app's own CRM server (see CrmServer): fun.calendar, the task calendar. For the
 * month (yyyy-MM) it lists the records of table func (tx_action when empty) dated in it whose
 * executor or owner is part (the caller when empty) and the caller may read:
 * {list:[{id, dt, date, time, title}]}, by date. TaskCalendar.init() registers it.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class TaskCalendar {
    static {
        CrmServer.register("fun.calendar", TaskCalendar::calendar);
    }

    /** Loads the class, which registers the command. */
    public static void init() {
    }

    static JsonObject calendar(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        String t = Store.str(p, "func").isEmpty() ? "tx_action" : Store.str(p, "func");
        String month = Store.str(p, "month"), part = Store.str(p, "part").isEmpty() ? s.uid : Store.str(p, "part");
        Store st = CrmServer.store();
        if (st.table(t) == null || !st.fields(t).has("date")) throw new CrmServer.Refused("没有日程: " + t);
        String nf = Store.str(st.table(t), "nf");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : st.all(s.com, t)) {
            if (!Store.str(r, "date").startsWith(month) || !s.canRead(r)) continue;
            if (!part.equals(Store.str(r, "who")) && !part.equals(Store.str(r, "owner"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.str(r, "id"));
            o.addProperty("dt", t);
            o.addProperty("date", Store.str(r, "date"));
            o.addProperty("time", Store.str(r, "time"));
            o.addProperty("title", Store.str(r, nf));
            l.add(o);
        }
        l.sort(Comparator.comparing((JsonObject o) -> Store.str(o, "date")).thenComparing(o -> Store.str(o, "time")));
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        JsonObject r = new JsonObject();
        r.add("list", a);
        r.addProperty("ok", 1);
        return r;
    }
}
