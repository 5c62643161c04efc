/* Stands in for the app's own CRM server's step processes (流程步骤执行, process_step_exec): what a record carries of them, and what a step carries of its record. */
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
    static void info(Store st, String com, String t, JsonObject rec, JsonObject i, boolean write) {
        if (t.equals(STEPS)) {
            // a step names its step (流程步骤执行表ID), the record it runs on (流程步骤执行主表: subject, opened by
            // db_name|db_id) and what the user may do with it (op_process_step_exec.ReadPower: 2 edit, 1 read)
            i.addProperty("readPower", write ? 2 : 1);
            JsonObject main = Store.str(rec, "db_name").isEmpty() || st.table(Store.str(rec, "db_name")) == null ? null
                    : st.get(com, Store.str(rec, "db_name"), Store.str(rec, "db_id"));
            i.addProperty("m_name", Store.str(rec, "m_name"));
            i.addProperty("subject", main == null ? "" : Store.str(main, Store.str(st.table(Store.str(rec, "db_name")), "nf")));
            i.addProperty("db_name", Store.str(rec, "db_name"));
            i.addProperty("db_id", Store.str(rec, "db_id"));
        }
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
