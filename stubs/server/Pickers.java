/* Stands in for the app's own CRM server (see CrmServer): the record info (_i) its picker field types read. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * - 二级关联 and 项目机会关联 (fsv "table:id,namefield"): _i[field] the choices as a JSON array text, the
 *   rows of that table that belong to the record's customer (cu_id), each {id, namefield, headship, mphone}.
 * - 选择分类树: _i[field] the name of the product class the field holds (fun.class lists them).
 */
final class Pickers {
    static void info(Store st, String com, String t, JsonObject rec, JsonObject i) {
        for (Map.Entry<String, JsonElement> f : st.fields(t).entrySet()) {
            String fs = f.getValue().getAsJsonArray().get(1).getAsString(), v = Store.str(rec, f.getKey());
            if (fs.equals("选择分类树")) i.addProperty(f.getKey(), Products.classNames().getOrDefault(v, ""));
            // 相关数据直接显示 shows _i's text: the name of the record tabname|tabid it links to
            if (fs.equals("相关数据直接显示")) i.addProperty(f.getKey(), Fdp.nameOf(st, com, Store.str(rec, "tabname"), Store.str(rec, "tabid")));
            if (!fs.equals("二级关联") && !fs.equals("项目机会关联")) continue;
            String[] fsv = f.getValue().getAsJsonArray().get(2).getAsString().split("[:,]");
            if (fsv.length < 3 || st.table(fsv[0]) == null) continue;
            JsonArray l = new JsonArray();
            for (JsonObject r : st.all(com, fsv[0])) {
                if (!Store.str(r, "cu_id").equals(Store.str(rec, "cu_id"))) continue;
                JsonObject o = new JsonObject();
                for (String k : new String[]{fsv[1], fsv[2], "headship", "mphone"}) o.addProperty(k, Store.str(r, k));
                l.add(o);
            }
            i.addProperty(f.getKey(), l.toString());
        }
    }
}
