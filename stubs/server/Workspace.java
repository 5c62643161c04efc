/*
 * Stands in for the app's own CRM server (see CrmServer): fun.workspace, the figures of the custom
 * workspace's cards (Desktop2). The cards are those of the "workspace" page (pages.json); the app asks
 * for them by {table, id} and gets each under its layout id: a Number card its count or sum, a Chart
 * card its records counted by a field, a Grid card its records with the columns it shows.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Workspace {
    public static void init() {
        CrmServer.register("fun.workspace", Workspace::cards);
    }

    /** The layout ids and configs of the workspace's cards, numbered as the workspace page numbers them. */
    static Map<String, JsonObject> configs(Store st) {
        JsonObject ws = st.pages.getAsJsonObject("workspace");
        Map<String, JsonObject> l = new LinkedHashMap<>();
        int n = 1;
        for (JsonElement e : ws.getAsJsonArray("layout")) {
            JsonObject src = ws.getAsJsonObject("cards").getAsJsonObject(e.getAsString()).deepCopy();
            src.addProperty("id", ++n);
            l.put(e.getAsString(), src);
        }
        return l;
    }

    /** The card's records the user may read. */
    static List<JsonObject> rows(Fdp.Ctx c, JsonObject src) {
        String t = Store.str(src, "table");
        JsonObject where = src.has("where") ? src.getAsJsonObject("where") : new JsonObject();
        if (src.has("wn")) where = Fdp.presets(c.st, t).getAsJsonObject(Store.str(src, "wn")).getAsJsonObject("f");
        List<JsonObject> l = new java.util.ArrayList<>();
        for (JsonObject r : c.visible(t)) if (Fdp.matches(c, r, where, "")) l.add(r);
        return l;
    }

    /** A Number card's figure: how many records, or the sum of its field. */
    static String value(JsonObject src, List<JsonObject> rows) {
        if (!src.has("sum")) return String.valueOf(rows.size());
        double v = 0;
        for (JsonObject r : rows) v += Fdp.parse(Store.str(r, Store.str(src, "sum")));
        return new DecimalFormat("0.00").format(v);
    }

    static JsonObject text(String k, String v) {
        JsonObject o = new JsonObject();
        o.addProperty(k, v);
        return o;
    }

    static JsonElement cards(CrmServer.Session s, JsonObject param, JsonObject upr) throws CrmServer.Refused {
        if (!(param.get("cards") instanceof JsonArray)) throw new CrmServer.Refused("参数错误：cards");
        Fdp.Ctx c = new Fdp.Ctx(s, param);
        Map<String, JsonObject> all = configs(c.st);
        JsonObject cards = new JsonObject();
        for (JsonElement e : param.getAsJsonArray("cards")) {
            JsonObject want = e.getAsJsonObject();
            for (Map.Entry<String, JsonObject> k : all.entrySet()) {
                JsonObject src = k.getValue();
                if (!Store.str(src, "table").equals(Store.str(want, "table")) || Store.num(src, "id") != Store.num(want, "id")) continue;
                cards.add(k.getKey(), card(c, src));
            }
        }
        JsonObject data = new JsonObject(), r = new JsonObject();
        data.add("cards", cards);
        r.add("data", data);
        return r;
    }

    static JsonObject card(Fdp.Ctx c, JsonObject src) {
        String t = Store.str(src, "table"), type = Store.str(src, "type");
        List<JsonObject> rows = rows(c, src);
        JsonObject card = new JsonObject(), dataset = new JsonObject(), series = new JsonObject(), fetch = new JsonObject();
        JsonArray source = new JsonArray();
        card.add("title", text("text", Store.str(src, "title")));
        fetch.addProperty("table", t);
        if (type.equals("Number")) {
            JsonObject one = new JsonObject();
            one.addProperty("prefix", src.has("sum") ? "¥" : "");
            one.addProperty("value", value(src, rows));
            one.addProperty("suffix", "");
            source.add(one);
            series.add("detail", text("color", "#1E88E5"));
            series.add("style", text("backgroundColor", "#E3F2FD"));
        } else if (type.equals("Chart")) {
            // records counted by the value its field shows, in order of first appearance
            String f = Store.str(src, "group");
            Map<String, Integer> n = new LinkedHashMap<>();
            for (JsonObject r : rows) n.merge(Fdp.display(c.st, c.s.com, t, f, Store.str(r, f), new JsonObject()), 1, Integer::sum);
            JsonArray bars = new JsonArray(), chart = new JsonArray();
            for (Map.Entry<String, Integer> b : n.entrySet()) {
                JsonObject bar = new JsonObject();
                JsonArray v = new JsonArray();
                v.add(text("value", String.valueOf(b.getValue())));
                bar.addProperty("name", b.getKey().isEmpty() ? "未填" : b.getKey());
                bar.add("series", v);
                bars.add(bar);
            }
            chart.add(bars);
            dataset.add("userDefinedSource", new JsonObject());
            dataset.getAsJsonObject("userDefinedSource").add("chart", chart);
            series.addProperty("type", Store.str(src, "chart"));
            series.addProperty("typeUserDefined", Store.str(src, "chart"));
        } else if (type.equals("Grid")) {
            JsonArray cols = src.getAsJsonArray("columns"), data = new JsonArray();
            for (JsonObject r : rows) {
                JsonObject row = new JsonObject();
                row.addProperty("flag_id", Store.str(r, "id"));
                for (JsonElement col : cols) {
                    String f = col.getAsString(), v = Store.str(r, f);
                    String rt = c.st.refTable(t, f);
                    row.add(f, text("show", rt != null ? Fdp.nameOf(c.st, c.s.com, rt, v) : Fdp.display(c.st, c.s.com, t, f, v, new JsonObject())));
                }
                data.add(row);
            }
            JsonObject one = new JsonObject();
            one.add("data", data);
            source.add(one);
            fetch.add("columns", cols);
        }
        dataset.add("source", source);
        card.add("dataset", dataset);
        JsonArray s = new JsonArray(), fe = new JsonArray();
        s.add(series);
        fe.add(fetch);
        card.add("series", s);
        card.add("fetch", fe);
        return card;
    }
}
