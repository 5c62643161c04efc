/*
 * Stands in for the app's own CRM server (see CrmServer): the plain files its web views load from the
 * same host. <host>open/help/<name>.html: the help pages (HelpUtil), made from data/web/help.json;
 * <host>cdn/sources/...: the chart script the chart pages load (a plain stand-in for ECharts) and the
 * language dictionaries of the language page (i18n/<code>.json), from data/web; <host>open/me.html: the
 * page of who is signed in, whose script gets the session id from the app's bridge (AndroidHandler).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class Web {
    public static void init() {
        CrmServer.context("/open/help/", Web::help);
        CrmServer.context("/cdn/sources/", Web::cdn);
        CrmServer.context("/open/me.html", Web::me);
    }

    static File dir() {
        return new File(System.getProperty("server.data", "stubs/server/data"), "web");
    }

    static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** help/<name>.html: the page of that name in help.json, as a plain page. */
    static void help(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/open/help/".length()).replaceAll("\\.html$", "");
        JsonObject pages = Store.read(new File(dir(), "help.json")).getAsJsonObject();
        if (!pages.has(name)) {
            send(ex, 404, "text/plain", ("没有帮助页: " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject p = pages.getAsJsonObject(name);
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">");
        h.append("<title>").append(esc(Store.str(p, "title"))).append("</title></head><body><h3>").append(esc(Store.str(p, "title"))).append("</h3>");
        for (JsonElement t : p.getAsJsonArray("text")) h.append("<p>").append(esc(t.getAsString())).append("</p>");
        send(ex, 200, "text/html", h.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * me.html: its script asks the app's bridge for the session id and loads the page again with it;
     * me.html?sid=<sid>: the name and company of that session's user.
     */
    static void me(HttpExchange ex) throws IOException {
        String q = ex.getRequestURI().getQuery();
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>我的账号</title></head><body>");
        if (q == null || !q.startsWith("sid=")) {
            h.append("<p>正在读取登录信息…</p><script>if (window.AndroidHandler) location.replace('me.html?sid=' + encodeURIComponent(AndroidHandler.getSid()));</script>");
        } else {
            CrmServer.Session s = CrmServer.SESSIONS.get(q.substring(4));
            if (s == null) h.append("<p>").append(esc(CrmServer.EXPIRED)).append("</p>");
            else h.append("<h3>").append(esc(Store.str(s.user(), "name"))).append("</h3><p>").append(esc(Store.str(CrmServer.store().company(s.com), "comname"))).append("</p>");
        }
        send(ex, 200, "text/html", h.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** cdn/sources/<path>: the file of data/web/<path>. */
    static void cdn(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/cdn/sources/".length());
        File f = new File(dir(), path);
        if (path.contains("..") || !f.isFile()) {
            send(ex, 404, "text/plain", ("没有文件: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, path.endsWith(".js") ? "application/javascript" : "application/json", Files.readAllBytes(f.toPath()));
    }
}
