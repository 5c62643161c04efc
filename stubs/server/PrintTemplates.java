/*
 * Stands in for the app's own CRM server (see CrmServer): its print templates under /sys/printmb/ on
 * the same host. muban_print_receipt.xt answers a receipt of one record as a JSON array of lines (the
 * Bluetooth receipt printer prints them); muban_print_app.xt answers a print page (HTML) of one record
 * (the work order's print preview and PDF). Both take id and db (the table) and the account as
 * cominput, user, com and part; the account must exist and be allowed to read the record.
 * PrintTemplates.init() registers them.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PrintTemplates {
    static {
        CrmServer.context("/sys/printmb/muban_print_receipt.xt", ex -> serve(ex, false));
        CrmServer.context("/sys/printmb/muban_print_app.xt", ex -> serve(ex, true));
    }

    /** Loads the class, which registers the pages. */
    public static void init() {
    }

    static void serve(HttpExchange ex, boolean page) throws IOException {
        Map<String, String> q = CrmServer.form(ex.getRequestURI().getRawQuery(), new HashMap<>());
        int code = 200;
        String body;
        try {
            List<String[]> rows = rows(q);
            body = page ? html(rows) : receipt(rows);
        } catch (CrmServer.Refused e) {
            code = 403;
            body = e.getMessage();
        }
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (page ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    /** Title row {company, table name, record title}, then {label, text} of each filled field the table's view shows. */
    static List<String[]> rows(Map<String, String> q) throws CrmServer.Refused {
        Store st = CrmServer.store();
        String com = q.getOrDefault("com", ""), t = q.getOrDefault("db", ""), id = q.getOrDefault("id", "");
        JsonObject co = st.company(com), u = st.user(com, q.getOrDefault("part", ""));
        if (co == null || u == null || !Store.str(co, "cominput").equalsIgnoreCase(q.getOrDefault("cominput", ""))
                && !Store.str(co, "comi").equalsIgnoreCase(q.getOrDefault("cominput", ""))
                || !Store.str(u, "user").equalsIgnoreCase(q.getOrDefault("user", "")))
            throw new CrmServer.Refused("账号不存在");
        JsonObject rec = st.table(t) == null ? null : st.get(com, t, id);
        if (rec == null) throw new CrmServer.Refused("单据不存在");
        if (!new CrmServer.Session("", "", "", com, Store.str(u, "id"), new JsonObject()).canRead(rec))
            throw new CrmServer.Refused("您没有查看该单据的权限");
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[]{Store.str(co, "comname"), Store.str(st.table(t), "nm"), Store.str(rec, Store.str(st.table(t), "nf"))});
        JsonObject fields = st.fields(t), it = Fdp.item(new Fdp.Ctx(new CrmServer.Session("", "", "", com, Store.str(u, "id"), new JsonObject()), new JsonObject()), t, rec);
        for (String group : Store.str(Fdp.def(t).getAsJsonObject("def"), "view").split(";"))
            for (String f : group.substring(group.indexOf(':') + 1).split(",")) {
                String v = Store.str(rec, f);
                if (!fields.has(f) || v.isEmpty()) continue;
                String text = Fdp.display(st, com, t, f, v, it.getAsJsonObject("_i"));
                rows.add(new String[]{fields.getAsJsonArray(f).get(0).getAsString(), text});
            }
        return rows;
    }

    static String receipt(List<String[]> rows) {
        JsonArray lines = new JsonArray();
        lines.add(rows.get(0)[0]);
        lines.add(rows.get(0)[1] + "：" + rows.get(0)[2]);
        lines.add("--------------------------------");
        for (String[] r : rows.subList(1, rows.size())) lines.add(r[0] + "：" + r[1]);
        lines.add("--------------------------------");
        return Store.GSON.toJson(lines);
    }

    static String html(List<String[]> rows) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(esc(rows.get(0)[1])).append("</title></head><body><h3>").append(esc(rows.get(0)[0]))
                .append("</h3><h2>").append(esc(rows.get(0)[1] + " " + rows.get(0)[2])).append("</h2><table>");
        for (String[] r : rows.subList(1, rows.size()))
            b.append("<tr><th>").append(esc(r[0])).append("</th><td>").append(esc(r[1])).append("</td></tr>");
        return b.append("</table></body></html>").toString();
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
