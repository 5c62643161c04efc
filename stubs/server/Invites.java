/* Stands in for the app's own CRM server (see CrmServer): userinfo.invite, the link that invites people to join the company (kept 7 days, table invite: code, expires), and the page /join/?code= it opens; Invites.init() registers them. */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

/*
 * userinfo.invite {refresh}: {url, url_exists}: the company's link still valid (url_exists 1) unless
 * refresh is 1 or there is none, then a new one that ends the old (url_exists 0).
 */
public final class Invites {
    static final int DAYS = 7;

    static {
        CrmServer.register("userinfo.invite", Invites::invite);
        CrmServer.context("/join/", Invites::page);
    }

    public static void init() {
    }

    static Store st() {
        return CrmServer.store();
    }

    static String url(String code) {
        return "http://127.0.0.1:" + CrmServer.http().getAddress().getPort() + "/join/?code=" + code;
    }

    static JsonElement invite(CrmServer.Session s, JsonObject p, JsonObject u) {
        String now = Store.now();
        JsonObject r = new JsonObject();
        for (JsonObject i : st().all(s.com, "invite")) {
            if (Store.str(i, "expires").compareTo(now) > 0 && Store.num(p, "refresh") != 1) {
                r.addProperty("url", url(Store.str(i, "code")));
                r.addProperty("url_exists", 1);
                return r;
            }
            st().delete(s.com, "invite", Store.str(i, "id"));
        }
        JsonObject i = new JsonObject();
        i.addProperty("code", Store.md5(s.com + "/" + System.nanoTime() + "/" + CrmServer.RND.nextLong()).substring(0, 16));
        i.addProperty("expires", LocalDateTime.now().plusDays(DAYS).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        i.addProperty("owner", s.uid);
        st().insert(s.com, "invite", i);
        r.addProperty("url", url(Store.str(i, "code")));
        r.addProperty("url_exists", 0);
        return r;
    }

    static void page(HttpExchange ex) throws IOException {
        Map<String, String> f = CrmServer.form(ex.getRequestURI().getRawQuery(), new HashMap<>());
        String text = "邀请链接已失效，请向邀请人重新索取";
        for (JsonElement e : st().state.getAsJsonObject("accounts").getAsJsonArray("companies")) {
            JsonObject co = e.getAsJsonObject();
            for (JsonObject i : st().all(Store.str(co, "com"), "invite"))
                if (Store.str(i, "code").equals(f.get("code")) && Store.str(i, "expires").compareTo(Store.now()) > 0)
                    text = Fdp.userName(st(), Store.str(co, "com"), Store.str(i, "owner")) + " 邀请您加入：" + Store.str(co, "comname");
        }
        byte[] b = ("<html><head><meta charset=\"utf-8\"></head><body><h3>" + text + "</h3></body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }
}
