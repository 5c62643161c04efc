/*
 * Stands in for the app's web host pages /appmap/*.xt (DsHttp.getWebhost()), the Tianditu web maps
 * the Tdt* screens show in a WebView, which cannot be had here; a map is drawn by a renderer, so
 * each page is a plain one: what it would draw, as text and links. setkey.xt (POST form info=JSON)
 * keeps the map description and answers {ok:1,key}; round.xt (customers within r of center),
 * 5jiao.xt (a place: center, pos1 the user) and kq.xt (pos0, the user at the check-in) take their
 * description from key= or from the query (center, r, zoom, pos, pos1, pos0). Markers of pos
 * ("lon,lat,name|...") are listed in order; tapping one calls AndroidHandler.postMessage({index}),
 * the bridge the screens add. Maps.init() installs it.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class AppMap {
    static final Map<String, JsonObject> KEYS = new ConcurrentHashMap<>();
    static final AtomicLong NEXT = new AtomicLong(1);

    static void install() {
        CrmServer.context("/appmap/", AppMap::handle);
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<br>", "\n").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>");
    }

    static void handle(HttpExchange ex) throws IOException {
        String page = ex.getRequestURI().getPath().substring("/appmap/".length());
        Map<String, String> q = CrmServer.form(ex.getRequestURI().getRawQuery(), new HashMap<>());
        if ("POST".equalsIgnoreCase(ex.getRequestMethod()))
            CrmServer.form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), q);
        String type = "text/html; charset=utf-8", body;
        int code = 200;
        if (page.equals("setkey.xt")) {
            JsonObject r = new JsonObject();
            try {
                JsonElement info = JsonParser.parseString(q.getOrDefault("info", ""));
                String key = String.valueOf(NEXT.getAndIncrement());
                KEYS.put(key, info.getAsJsonObject());
                r.addProperty("ok", 1);
                r.addProperty("key", key);
            } catch (RuntimeException e) {
                r.addProperty("ok", 0);
                r.addProperty("msg", "info不是JSON对象");
            }
            type = "application/json; charset=utf-8";
            body = r.toString();
        } else if (page.matches("round\\.xt|5jiao\\.xt|kq\\.xt")) {
            JsonObject info = q.containsKey("key") ? KEYS.getOrDefault(q.get("key"), new JsonObject()) : new JsonObject();
            for (String k : new String[]{"center", "r", "zoom", "pos", "pos1", "pos0"}) if (q.containsKey(k)) info.addProperty(k, q.get(k));
            StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>地图</title></head><body>");
            String[] c = Store.str(info, "center").split(",", 3);
            if (c.length >= 2) h.append("<p id=\"center\">中心 ").append(esc(c[0] + "," + c[1]))
                    .append(c.length > 2 ? " " + esc(URLDecoder.decode(c[2], StandardCharsets.UTF_8)) : "").append("</p>");
            if (!Store.str(info, "r").isEmpty()) h.append("<p id=\"r\">范围 ").append(esc(Store.str(info, "r"))).append(" 米</p>");
            for (String k : new String[]{"pos1", "pos0"})
                if (!Store.str(info, k).isEmpty()) h.append("<p id=\"").append(k).append("\">我的位置 ").append(esc(Store.str(info, k))).append("</p>");
            h.append("<ol id=\"pos\">");
            int i = 0;
            for (String m : Store.str(info, "pos").split("\\|")) {
                String[] p = m.split(",", 3);
                if (p.length < 2) continue;
                h.append("<li><a href=\"#\" onclick=\"AndroidHandler.postMessage(JSON.stringify({index:").append(i++).append("}));return false;\">")
                        .append(p.length > 2 ? esc(URLDecoder.decode(p[2], StandardCharsets.UTF_8)) : "").append("</a> ").append(esc(p[0] + "," + p[1])).append("</li>");
            }
            body = h.append("</ol></body></html>").toString();
        } else {
            code = 404;
            body = "no such page: " + esc(page);
        }
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }
}
