/*
 * Stands in for the card server of the business-card OCR SDK (cn.calbetor: HttpClient.server, setting
 * ocr.server), which cannot be had. Served on the CRM stand-in's host under /ocr/ once install() ran;
 * baseUrl() is the address to set. init checks the company's signature (md5 of ptime + company token)
 * and gives a user id and a token; upload keeps the picture as a card of that user (one card per
 * extras sign); sync lists the user's cards by time or by extras; image gives a card's picture back.
 * No OCR engine is here, so nothing is read off the pictures: a card carries what its upload carried.
 * Companies: system property ocr.apps ("key:token,key2:token2"), default the CRM server's appid:appkey.
 * Kept in memory while the server runs.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Ocr {
    static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    static final Map<String, Map<String, JsonObject>> CARDS = new ConcurrentHashMap<>();
    static final Map<String, byte[]> IMAGES = new ConcurrentHashMap<>();

    public static void install() {
        CrmServer.context("/ocr/", Ocr::handle);
    }

    public static String baseUrl() {
        return "http://127.0.0.1:" + CrmServer.http().getAddress().getPort() + "/ocr/";
    }

    static void handle(HttpExchange ex) throws IOException {
        String cmd = ex.getRequestURI().getPath().substring("/ocr/".length());
        Map<String, String> q = CrmServer.form(ex.getRequestURI().getRawQuery(), new HashMap<>());
        byte[] body = ex.getRequestBody().readAllBytes();
        JsonObject out;
        try {
            String uid = TOKENS.get(String.valueOf(ex.getRequestHeaders().getFirst("token")));
            if (cmd.equals("init")) {
                out = init(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
            } else if (uid == null || !uid.equals(ex.getRequestHeaders().getFirst("uid"))) {
                out = answer(2, "未授权", null);
            } else if (cmd.equals("upload")) {
                out = upload(uid, q, body);
            } else if (cmd.equals("sync")) {
                out = sync(uid, JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
            } else if (cmd.equals("image") && CARDS.getOrDefault(uid, new HashMap<>()).containsKey(q.get("id"))) {
                byte[] img = IMAGES.get(q.get("id"));
                ex.getResponseHeaders().set("Content-Type", "image/jpeg");
                ex.sendResponseHeaders(200, img.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(img);
                }
                return;
            } else {
                out = answer(3, cmd.equals("image") ? "没有这张名片" : "未知命令: " + cmd, null);
            }
        } catch (RuntimeException e) {
            out = answer(1, "请求错误: " + e.getMessage(), null);
        }
        CrmServer.reply(ex, 200, out);
    }

    static JsonObject answer(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data);
        return o;
    }

    static Map<String, String> apps() {
        Map<String, String> m = new HashMap<>();
        String s = System.getProperty("ocr.apps", CrmServer.appid() + ":" + CrmServer.appkey());
        for (String kv : s.split(",")) {
            int i = kv.indexOf(':');
            if (i > 0) m.put(kv.substring(0, i).trim(), kv.substring(i + 1).trim());
        }
        return m;
    }

    static JsonObject init(JsonObject rq) {
        String pkey = Store.str(rq, "pkey"), puid = Store.str(rq, "puid"), token = apps().get(pkey);
        if (token == null) return answer(1, "未知的公司: " + pkey, null);
        if (!Store.md5(Store.str(rq, "ptime") + token).equalsIgnoreCase(Store.str(rq, "psign"))) return answer(1, "签名错误", null);
        if (puid.isEmpty()) return answer(1, "缺少用户", null);
        JsonObject d = new JsonObject();
        d.addProperty("uid", Store.md5(pkey + "/" + puid).substring(0, 16));
        d.addProperty("token", Long.toHexString(CrmServer.RND.nextLong()) + Long.toHexString(CrmServer.RND.nextLong()));
        TOKENS.put(d.get("token").getAsString(), d.get("uid").getAsString());
        return answer(0, "ok", d);
    }

    static JsonObject upload(String uid, Map<String, String> q, byte[] body) {
        String extras = q.getOrDefault("extras", "");
        if (body.length == 0 || !q.getOrDefault("time", "").matches("\\d+")) return answer(1, "缺少图片或时间", null);
        JsonObject card = new JsonObject();
        card.addProperty("id", Store.md5(uid + "/" + extras).substring(0, 16));
        card.addProperty("extras", extras);
        card.addProperty("time", Long.parseLong(q.get("time")));
        IMAGES.put(card.get("id").getAsString(), body);
        CARDS.computeIfAbsent(uid, k -> new ConcurrentHashMap<>()).put(card.get("id").getAsString(), card);
        return answer(0, "ok", card);
    }

    static JsonObject sync(String uid, JsonObject rq) {
        long time = rq.has("time") ? rq.get("time").getAsLong() : 0;
        Set<String> extras = new HashSet<>();
        if (rq.get("extras") instanceof JsonArray) for (JsonElement e : rq.getAsJsonArray("extras")) extras.add(e.getAsString());
        JsonArray list = new JsonArray();
        for (JsonObject c : CARDS.getOrDefault(uid, new HashMap<>()).values()) {
            if (c.get("time").getAsLong() > time && (extras.isEmpty() || extras.contains(Store.str(c, "extras")))) list.add(c);
        }
        JsonObject d = new JsonObject();
        d.add("card", list);
        return answer(0, "ok", d);
    }
}
