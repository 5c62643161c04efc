/* Stands in for the app's own CRM server's step processes (流程步骤执行, process_step_exec): what a record carries of them. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public final class Processes {
    static final String STEPS = "process_step_exec";

    /**
     * A record of a table with a 流程 field carries, as that field's _i, the steps of its process
     * (the process_step_exec rows naming it by db_name and db_id): {data:[{name, status}], msg}, msg
     * telling why there are none (FsClass.func_show_liucheng).
     */
    static void info(Store st, String com, String t, JsonObject rec, JsonObject i) {
        for (Map.Entry<String, JsonElement> f : st.fields(t).entrySet()) {
            if (!"流程".equals(f.getValue().getAsJsonArray().get(1).getAsString())) continue;
            JsonArray data = new JsonArray();
            for (JsonObject s : st.all(com, STEPS))
                if (Store.str(s, "db_name").equals(t) && Store.str(s, "db_id").equals(Store.str(rec, "id"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("name", Store.str(s, "m_name"));
                    o.addProperty("status", Fdp.display(st, com, STEPS, "status", Store.str(s, "status"), new JsonObject()));
                    data.add(o);
                }
            JsonObject p = new JsonObject();
            p.add("data", data);
            p.addProperty("msg", data.size() == 0 ? "未启用流程" : "");
            i.add(f.getKey(), p);
        }
    }
}
