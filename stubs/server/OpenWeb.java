/*
 * Stands in for the app's own CRM server (see CrmServer): the web pages the app opens signed with the
 * account, /open/web/index.xt?cominput&user&db_ser&com&part&cr&url (cr the MD5 of the account part of
 * the query as the app writes it); url names the page. /xcrm/tracing/opport/filler_app.xt (机会漏斗,
 * xm_xiaoshoufunnel): the opportunities of the account and his people found in the last 30 days, by
 * stage with their number and amount, and the contracts signed in that time (Reports.funnel).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class OpenWeb {
    public static void init() {
        CrmServer.context("/open/web/index.xt", OpenWeb::index);
    }

    static void index(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery();
        Map<String, String> q = CrmServer.form(raw, new HashMap<>());
        int at = raw.indexOf("&cr=");
        Store st = CrmServer.store();
        JsonObject co = st.company(q.getOrDefault("com", "")), u = st.user(q.getOrDefault("com", ""), q.getOrDefault("part", ""));
        if (at < 0 || !Store.md5(raw.substring(0, at)).equalsIgnoreCase(q.getOrDefault("cr", "")) || co == null || u == null
                || !Store.str(co, "comi").equalsIgnoreCase(q.getOrDefault("cominput", "")) || !Store.str(u, "user").equalsIgnoreCase(q.getOrDefault("user", ""))) {
            Web.send(ex, 403, "text/plain", "账号校验失败".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (!"/xcrm/tracing/opport/filler_app.xt".equals(q.get("url"))) {
            Web.send(ex, 404, "text/plain", ("没有页面: " + q.get("url")).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject p = new JsonObject();
        p.addProperty("ntype", 30);
        p.addProperty("dtype", 0);
        JsonObject d;
        try {
            d = Reports.funnel(new CrmServer.Session("", "", "", Store.str(co, "com"), Store.str(u, "id"), new JsonObject()), p, new JsonObject())
                    .getAsJsonObject().getAsJsonObject("data");
        } catch (CrmServer.Refused e) {
            Web.send(ex, 403, "text/plain", e.getMessage().getBytes(StandardCharsets.UTF_8));
            return;
        }
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>机会漏斗</title></head><body>");
        h.append("<h3>机会漏斗</h3><p>").append(Web.esc(Store.str(d, "sname"))).append(" 近").append(Store.str(d, "days")).append("天 共").append(Store.str(d, "total")).append("个机会</p><table>");
        for (JsonElement e : d.getAsJsonArray("list")) {
            JsonObject o = e.getAsJsonObject();
            h.append("<tr><td>").append(Web.esc(Store.str(o, "name"))).append("</td><td>").append(Store.str(o, "num")).append("个</td><td>")
                    .append(Store.str(o, "je")).append("元</td></tr>");
        }
        JsonObject done = d.getAsJsonObject("done");
        h.append("<tr><td>").append(Store.str(done, "name")).append("</td><td>").append(Store.str(done, "num")).append("个</td><td>")
                .append(Store.str(done, "je")).append("元</td></tr></table></body></html>");
        Web.send(ex, 200, "text/html", h.toString().getBytes(StandardCharsets.UTF_8));
    }
}
