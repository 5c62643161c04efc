/*
 * Stands in for the app's own CRM server (see CrmServer): the web pages the app opens signed with the
 * account, /open/web/index.xt?cominput&user&db_ser&com&part&cr&url (cr the MD5 of the account part of
 * the query as the app writes it); url names the page. /xcrm/tracing/opport/filler_app.xt (机会漏斗,
 * xm_xiaoshoufunnel): the opportunities of the account and his people found in the last 30 days, by
 * stage with their number and amount, and the contracts signed in that time (Reports.funnel).
 * /xcrm/tracing/opport/xsyq_app.xt (销售预测, xm_xiaoshouyuce): their open opportunities by the month
 * they are to be signed (forecast).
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
        if ("/xcrm/tracing/opport/xsyq_app.xt".equals(q.get("url"))) {
            Web.send(ex, 200, "text/html", forecast(st, Store.str(co, "com"), Store.str(u, "id")).getBytes(StandardCharsets.UTF_8));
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

    /** 销售预测: the open opportunities (not 赢单 5 or 输单 6) of the account and his people by the month they are to be signed, their amount and that amount times their likelihood. */
    static String forecast(Store st, String com, String uid) {
        String users = "," + uid + "," + st.underling(com, uid) + ",";
        Map<String, double[]> by = new java.util.TreeMap<>();
        for (JsonObject o : st.all(com, "opport")) {
            if (!users.contains("," + Store.str(o, "owner") + ",") || Store.str(o, "status").matches("[56]")) continue;
            String exp = Store.str(o, "exp_date");
            double[] n = by.computeIfAbsent(exp.length() < 7 ? "未定" : exp.substring(0, 7), k -> new double[3]);
            n[0]++;
            n[1] += Fdp.parse(Store.str(o, "money"));
            n[2] += Fdp.parse(Store.str(o, "money")) * Fdp.parse(Store.str(o, "probability")) / 100;
        }
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>销售预测</title></head><body>");
        h.append("<h3>销售预测</h3><table><tr><th>预计签单</th><th>机会</th><th>预计金额</th><th>预测金额</th></tr>");
        for (Map.Entry<String, double[]> e : by.entrySet())
            h.append("<tr><td>").append(Web.esc(e.getKey())).append("</td><td>").append((long) e.getValue()[0]).append("个</td><td>")
                    .append(Reports.MONEY.format(e.getValue()[1])).append("元</td><td>").append(Reports.MONEY.format(e.getValue()[2])).append("元</td></tr>");
        return h.append("</table></body></html>").toString();
    }
}
