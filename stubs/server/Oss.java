/*
 * Stands in for Aliyun OSS (the object store the app reaches through the OSS SDK, bucket
 * OssUpload.Bucket) and for the CRM server's side of it, which cannot be had. oss.sts hands out
 * short-lived credentials; the object service under /<bucket>/ (path style: the app's setting
 * ossendpoint, by default its server address, points the SDK at this host) stores, returns and
 * deletes objects for requests signed with them (OSS header signature or presigned URL), and after
 * an upload with a callback posts the callback body to the callback URL and answers with its reply,
 * as OSS does. The CRM server's callback URL (/open/osscallback.xt) records the upload as a file of
 * the record dtname|did; oss.delfile deletes such a file and its object. A record's files go out with
 * it as _i.filelist ({type:[file]}, or {field:{type:[file]}} for a field's files), a 图片字段 as the key of its
 * last signature (客户签名.jpg). Objects are kept
 * in memory, seeded from data/oss/<bucket>/<key>. Setting oss.buckets (default xt-upload).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class Oss {
    /** A stored object. */
    static final class Obj {
        final byte[] data;
        final String type, md5;
        final long time = System.currentTimeMillis();

        Obj(byte[] data, String type) {
            this.data = data;
            this.type = type;
            md5 = md5(data);
        }
    }

    /** Credentials handed out by oss.sts: AccessKeyId -> {secret, token, exp (ms), com, uid}. */
    static final Map<String, JsonObject> CREDS = new ConcurrentHashMap<>();
    /** "bucket/key" -> object. */
    static final Map<String, Obj> OBJECTS = new ConcurrentHashMap<>();
    static final String FILES = "attach";
    static final long TTL = 3600_000L;

    static {
        CrmServer.register("oss.sts", Oss::sts);
        CrmServer.register("oss.delfile", Oss::delfile);
        CrmServer.context("/open/osscallback.xt", Oss::callback);
        for (String b : System.getProperty("oss.buckets", "xt-upload").split(",")) {
            CrmServer.context("/" + b.trim() + "/", Oss::object);
            seed(b.trim());
        }
    }

    /** Loads the class, which registers the commands and paths. */
    public static void init() {
    }

    static void seed(String bucket) {
        Path dir = new File(System.getProperty("server.data", "stubs/server/data"), "oss/" + bucket).toPath();
        if (!Files.isDirectory(dir)) return;
        try (java.util.stream.Stream<Path> s = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator)
                OBJECTS.put(bucket + "/" + dir.relativize(p).toString().replace(File.separatorChar, '/'),
                        new Obj(Files.readAllBytes(p), "application/octet-stream"));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + dir, e);
        }
    }

    static String md5(byte[] b) {
        try {
            return String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(b)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- oss.sts: {body: the STS answer as text} ----
    static JsonElement sts(CrmServer.Session s, JsonObject p, JsonObject u) {
        JsonObject c = new JsonObject(), cred = new JsonObject(), body = new JsonObject(), r = new JsonObject();
        String ak = "STS." + Long.toHexString(CrmServer.RND.nextLong());
        long exp = System.currentTimeMillis() + TTL;
        c.addProperty("secret", Long.toHexString(CrmServer.RND.nextLong()) + Long.toHexString(CrmServer.RND.nextLong()));
        c.addProperty("token", Long.toHexString(CrmServer.RND.nextLong()) + Long.toHexString(CrmServer.RND.nextLong()));
        c.addProperty("exp", exp);
        c.addProperty("com", s.com);
        c.addProperty("uid", s.uid);
        CREDS.put(ak, c);
        cred.addProperty("AccessKeyId", ak);
        cred.addProperty("AccessKeySecret", Store.str(c, "secret"));
        cred.addProperty("SecurityToken", Store.str(c, "token"));
        cred.addProperty("Expiration", DateTimeFormatter.ISO_INSTANT.format(Instant.ofEpochMilli(exp).with(java.time.temporal.ChronoField.MILLI_OF_SECOND, 0)));
        body.addProperty("RequestId", Long.toHexString(CrmServer.RND.nextLong()));
        body.add("Credentials", cred);
        r.addProperty("body", body.toString());
        return r;
    }

    // ---- the object service ----
    static void object(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getRawPath(), m = ex.getRequestMethod();
        String path = URLDecoder.decode(raw.substring(1).replace("+", "%2B"), StandardCharsets.UTF_8);
        int slash = path.indexOf('/');
        String bucket = path.substring(0, slash), key = path.substring(slash + 1);
        Map<String, String> q = CrmServer.form(ex.getRequestURI().getRawQuery(), new TreeMap<>());
        byte[] body = ex.getRequestBody().readAllBytes();
        String denied = denied(ex, m, bucket, key, q);
        if (denied != null) {
            error(ex, 403, "AccessDenied", denied);
            return;
        }
        Obj o = OBJECTS.get(path);
        if (m.equals("PUT")) {
            o = new Obj(body, String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
            OBJECTS.put(path, o);
            ex.getResponseHeaders().set("ETag", "\"" + o.md5.toUpperCase() + "\"");
            String cb = ex.getRequestHeaders().getFirst("x-oss-callback");
            if (cb == null) {
                send(ex, 200, null, new byte[0]);
                return;
            }
            JsonObject call = JsonParser.parseString(new String(Base64.getDecoder().decode(cb), StandardCharsets.UTF_8)).getAsJsonObject();
            String vars = ex.getRequestHeaders().getFirst("x-oss-callback-var");
            JsonObject var = vars == null ? new JsonObject() : JsonParser.parseString(new String(Base64.getDecoder().decode(vars), StandardCharsets.UTF_8)).getAsJsonObject();
            var.addProperty("bucket", bucket);
            var.addProperty("object", key);
            var.addProperty("etag", o.md5.toUpperCase());
            var.addProperty("size", String.valueOf(o.data.length));
            var.addProperty("mimeType", o.type);
            Matcher mt = Pattern.compile("\\$\\{([^}]+)\\}").matcher(Store.str(call, "callbackBody"));
            StringBuffer sb = new StringBuffer();
            while (mt.find()) mt.appendReplacement(sb, Matcher.quoteReplacement(Store.str(var, mt.group(1))));
            mt.appendTail(sb);
            try {
                HttpURLConnection h = (HttpURLConnection) new URL(Store.str(call, "callbackUrl")).openConnection();
                h.setRequestMethod("POST");
                h.setDoOutput(true);
                String ct = Store.str(call, "callbackBodyType");
                h.setRequestProperty("Content-Type", ct.isEmpty() ? "application/x-www-form-urlencoded" : ct);
                h.getOutputStream().write(sb.toString().getBytes(StandardCharsets.UTF_8));
                if (h.getResponseCode() != 200) throw new IOException("callback answered " + h.getResponseCode());
                send(ex, 200, "application/json", h.getInputStream().readAllBytes());
            } catch (IOException e) {
                error(ex, 203, "CallbackFailed", "Error status : " + e.getMessage());
            }
        } else if (m.equals("GET") || m.equals("HEAD")) {
            if (o == null) {
                error(ex, 404, "NoSuchKey", "The specified key does not exist.");
                return;
            }
            ex.getResponseHeaders().set("ETag", "\"" + o.md5.toUpperCase() + "\"");
            ex.getResponseHeaders().set("Last-Modified", DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.ofInstant(Instant.ofEpochMilli(o.time), ZoneOffset.UTC)));
            if (m.equals("HEAD")) {
                ex.getResponseHeaders().set("Content-Type", o.type);
                ex.sendResponseHeaders(200, -1);
                ex.close();
            } else send(ex, 200, o.type, o.data);
        } else if (m.equals("DELETE")) {
            OBJECTS.remove(path);
            send(ex, 204, null, null);
        } else {
            error(ex, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
        }
    }

    /** Why the request may not go through, or null: signed with live credentials, header or presigned URL. */
    static String denied(HttpExchange ex, String m, String bucket, String key, Map<String, String> q) {
        com.sun.net.httpserver.Headers h = ex.getRequestHeaders();
        String auth = h.getFirst("Authorization"), ak, sig, token, date;
        if (auth != null && auth.startsWith("OSS ") && auth.indexOf(':') > 0) {
            ak = auth.substring(4, auth.lastIndexOf(':'));
            sig = auth.substring(auth.lastIndexOf(':') + 1);
            token = h.getFirst("x-oss-security-token");
            date = String.valueOf(h.getFirst("Date"));
        } else if (q.containsKey("OSSAccessKeyId")) {
            ak = q.get("OSSAccessKeyId");
            sig = q.getOrDefault("Signature", "");
            token = q.get("security-token");
            date = q.getOrDefault("Expires", "");
            if (!date.matches("\\d+") || Long.parseLong(date) * 1000 < System.currentTimeMillis()) return "Request has expired.";
        } else {
            return "You have no right to access this object because of bucket acl.";
        }
        JsonObject c = CREDS.get(ak);
        if (c == null || !Store.str(c, "token").equals(token)) return "The security token you provided is invalid.";
        if (Store.num(c, "exp") < System.currentTimeMillis()) return "The security token you provided has expired.";
        StringBuilder s = new StringBuilder(m).append('\n');
        s.append(auth == null ? "" : nz(h.getFirst("Content-MD5"))).append('\n');
        s.append(auth == null ? "" : nz(h.getFirst("Content-Type"))).append('\n').append(date).append('\n');
        TreeMap<String, String> oss = new TreeMap<>();
        if (auth != null)
            for (Map.Entry<String, List<String>> e : h.entrySet())
                if (e.getKey().toLowerCase().startsWith("x-oss-")) oss.put(e.getKey().toLowerCase(), e.getValue().get(0).trim());
        for (Map.Entry<String, String> e : oss.entrySet()) s.append(e.getKey()).append(':').append(e.getValue()).append('\n');
        s.append('/').append(bucket).append('/').append(key);
        List<String> sub = new ArrayList<>();
        for (Map.Entry<String, String> e : q.entrySet())
            if (e.getKey().equals("security-token") || e.getKey().equals("x-oss-process") || e.getKey().startsWith("response-"))
                sub.add(e.getKey() + (e.getValue().isEmpty() ? "" : "=" + e.getValue()));
        if (!sub.isEmpty()) s.append('?').append(String.join("&", sub));
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(Store.str(c, "secret").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String want = Base64.getEncoder().encodeToString(mac.doFinal(s.toString().getBytes(StandardCharsets.UTF_8)));
            return want.equals(sig) ? null : "The request signature we calculated does not match the signature you provided.";
        } catch (Exception e) {
            return "signature: " + e;
        }
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(CrmServer.RND.nextLong()));
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b == null || b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (b != null) os.write(b);
        }
    }

    static void error(HttpExchange ex, int code, String err, String msg) throws IOException {
        String x = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + err + "</Code>\n  <Message>" + msg
                + "</Message>\n  <RequestId>0</RequestId>\n  <HostId>127.0.0.1</HostId>\n</Error>\n";
        send(ex, code, "application/xml", x.getBytes(StandardCharsets.UTF_8));
    }

    // ---- the CRM server's side: callback, oss.delfile, the record's files ----
    static void callback(HttpExchange ex) throws IOException {
        JsonObject out = new JsonObject();
        int code = 200;
        try {
            JsonObject b = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            CrmServer.Session s = CrmServer.SESSIONS.get(Store.str(b, "sid"));
            if (s == null || !s.com.equals(Store.str(b, "com"))) throw new CrmServer.Refused(CrmServer.EXPIRED);
            Obj o = null;
            String key = "";
            for (Map.Entry<String, Obj> e : OBJECTS.entrySet())
                if (e.getValue().md5.equals(Store.str(b, "md5")) && e.getKey().contains("/" + s.com + "/") && (o == null || e.getValue().time >= o.time)) {
                    o = e.getValue();
                    key = e.getKey().substring(e.getKey().indexOf('/') + 1);
                }
            if (o == null) throw new CrmServer.Refused("没有这个文件");
            JsonObject f = new JsonObject();
            for (String k : new String[]{"dtname", "did", "field", "type", "filename", "size", "md5", "uuid"}) f.addProperty(k, Store.str(b, k));
            f.addProperty("key", key);
            f.addProperty("meta", b.has("meta_upst") ? "{\"meta_upst\":\"" + Store.str(b, "meta_upst") + "\"}" : "");
            f.addProperty("owner", s.uid);
            f.addProperty("utime", System.currentTimeMillis() / 1000);
            out.addProperty("id", Store.str(CrmServer.store().insert(s.com, FILES, f), "id"));
        } catch (Exception e) {
            code = 400;
            out.addProperty("err", e.getMessage());
        }
        byte[] r = Store.GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, r.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(r);
        }
    }

    static JsonElement delfile(CrmServer.Session s, JsonObject p, JsonObject u) {
        Store st = CrmServer.store();
        JsonObject f = st.get(s.com, FILES, Store.str(p, "id")), r = new JsonObject();
        JsonObject rec = f == null || st.table(Store.str(f, "dtname")) == null ? null : st.get(s.com, Store.str(f, "dtname"), Store.str(f, "did"));
        if (f == null) {
            r.addProperty("ret", "0");
            r.addProperty("msg", "文件不存在或已删除");
        } else if (!s.uid.equals(Store.str(f, "owner")) && (rec == null || !s.canWrite(rec))) {
            r.addProperty("ret", "0");
            r.addProperty("msg", "您没有删除该文件的权限");
        } else {
            st.delete(s.com, FILES, Store.str(f, "id"));
            for (String b : System.getProperty("oss.buckets", "xt-upload").split(",")) OBJECTS.remove(b.trim() + "/" + Store.str(f, "key"));
            r.addProperty("ret", "1");
            r.addProperty("msg", "删除成功");
        }
        return r;
    }

    /** Puts the record's files into its _i as filelist. */
    static void filelist(Store st, String com, String t, String id, JsonObject i) {
        JsonObject fl = new JsonObject();
        for (JsonObject f : st.all(com, FILES)) {
            if (!t.equals(Store.str(f, "dtname")) || !id.equals(Store.str(f, "did"))) continue;
            JsonObject at = Store.str(f, "field").isEmpty() ? fl : Store.obj(fl, Store.str(f, "field"));
            if (!(at.get(Store.str(f, "type")) instanceof JsonArray)) at.add(Store.str(f, "type"), new JsonArray());
            at.getAsJsonArray(Store.str(f, "type")).add(f);
        }
        if (fl.size() > 0) i.add("filelist", fl);
        // a 图片字段 (a signature) shows the last picture the signature pad uploaded for the record (客户签名.jpg)
        String sign = "";
        for (JsonObject f : st.all(com, FILES))
            if (t.equals(Store.str(f, "dtname")) && id.equals(Store.str(f, "did")) && "客户签名.jpg".equals(Store.str(f, "filename"))) sign = Store.str(f, "key");
        for (Map.Entry<String, JsonElement> f : st.fields(t).entrySet())
            if ("图片字段".equals(f.getValue().getAsJsonArray().get(1).getAsString())) i.addProperty(f.getKey(), sign);
    }
}
