/*
 * Stands in for the app's own CRM server (see CrmServer): its data store. It holds the schema the app
 * syncs (tables with their fields and field types, dictionaries, ...), the accounts (companies,
 * departments, users) and the records, seeded from the data files in stubs/server/data. With the
 * setting server.store=<file> everything is kept in that JSON file across runs (read back at start),
 * otherwise in memory only.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Store {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    /** Fields every table has besides its own; the server fills them, the app never uploads them. */
    static final String[][] COMMON = {{"id", "编号", "base"}, {"owner", "负责人", "人员单选"},
            {"create_time", "创建时间", "日期时间"}, {"update_time", "修改时间", "日期时间"},
            {"rpower", "只读成员", "人员多选"}, {"wpower", "编辑成员", "人员多选"}, {"sflag", "共享", "开关"}};

    public final JsonObject schema;
    public final JsonObject pages;
    /** {accounts:{companies,depts,users}, data:{com:{table:{id:record}}}, next:{com:{table:n}}, log:[...]} */
    final JsonObject state;
    private final File file;

    Store(File dataDir, File file) throws IOException {
        this.file = file;
        schema = read(new File(dataDir, "schema.json")).getAsJsonObject();
        pages = read(new File(dataDir, "pages.json")).getAsJsonObject();
        if (file != null && file.isFile()) {
            state = read(file).getAsJsonObject();
            return;
        }
        state = new JsonObject();
        state.add("accounts", read(new File(dataDir, "accounts.json")));
        state.add("data", new JsonObject());
        state.add("next", new JsonObject());
        state.add("log", new JsonArray());
        JsonObject seed = read(new File(dataDir, "records.json")).getAsJsonObject();
        for (Map.Entry<String, JsonElement> co : seed.entrySet())
            for (Map.Entry<String, JsonElement> tb : co.getValue().getAsJsonObject().entrySet())
                for (JsonElement r : tb.getValue().getAsJsonArray()) {
                    JsonObject rec = r.getAsJsonObject();
                    String id = str(rec, "id");
                    rec.addProperty("id", id);
                    rows(co.getKey(), tb.getKey()).add(id, rec);
                    if (!rec.has("update_time")) rec.addProperty("update_time", str(rec, "create_time"));
                    JsonObject next = obj(obj(state, "next"), co.getKey());
                    next.addProperty(tb.getKey(), Math.max(num(next, tb.getKey()), Long.parseLong(id) + 1));
                }
        save();
    }

    static JsonElement read(File f) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
    }

    synchronized void save() {
        if (file == null) return;
        try {
            Files.write(file.toPath(), GSON.toJson(state).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
    }

    // ---- small JSON helpers ----
    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A customer's address as text: the records keep it as the JSON the app's address field reads ({text, detail, ...}). */
    static String address(JsonObject customer) {
        String a = str(customer, "address");
        if (!a.startsWith("{")) return a;
        JsonObject j = com.google.gson.JsonParser.parseString(a).getAsJsonObject();
        return (str(j, "text") + " " + str(j, "detail")).trim();
    }

    static long num(JsonObject o, String k) {
        try {
            return Long.parseLong(str(o, k).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject obj(JsonObject o, String k) {
        if (!(o.get(k) instanceof JsonObject)) o.add(k, new JsonObject());
        return o.getAsJsonObject(k);
    }

    static String md5(String s) {
        try {
            byte[] h = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, h));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    // ---- accounts ----
    private List<JsonObject> list(String kind, String com) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : obj(state, "accounts").getAsJsonArray(kind)) {
            JsonObject o = e.getAsJsonObject();
            if (com == null || com.equals(str(o, "com"))) l.add(o);
        }
        return l;
    }

    /** The company whose log-in name (cominput) is given, case ignored. */
    public synchronized JsonObject companyByInput(String cominput) {
        for (JsonObject c : list("companies", null))
            if (str(c, "cominput").equalsIgnoreCase(cominput.trim())) return c;
        return null;
    }

    public synchronized JsonObject company(String com) {
        for (JsonObject c : list("companies", null))
            if (str(c, "com").equals(com)) return c;
        return null;
    }

    public synchronized List<JsonObject> users(String com) {
        return list("users", com);
    }

    public synchronized List<JsonObject> depts(String com) {
        return list("depts", com);
    }

    public synchronized JsonObject user(String com, String id) {
        for (JsonObject u : users(com))
            if (str(u, "id").equals(id)) return u;
        return null;
    }

    /** Comma list of everyone below the user (people whose supervise chain leads to him). */
    public synchronized String underling(String com, String uid) {
        java.util.LinkedHashSet<String> below = new java.util.LinkedHashSet<>();
        List<String> todo = new ArrayList<>();
        todo.add(uid);
        while (!todo.isEmpty()) {
            String boss = todo.remove(0);
            for (JsonObject u : users(com))
                if (boss.equals(str(u, "supervise")) && !uid.equals(str(u, "id")) && below.add(str(u, "id")))
                    todo.add(str(u, "id"));
        }
        return String.join(",", below);
    }

    // ---- schema ----
    public JsonObject table(String t) {
        JsonElement e = schema.getAsJsonObject("tables").get(t);
        return e == null ? null : e.getAsJsonObject();
    }

    /** Field definitions of a table, own and common: name -> [cn, fs, fsv]. */
    public JsonObject fields(String t) {
        JsonObject all = new JsonObject();
        for (Map.Entry<String, JsonElement> f : table(t).getAsJsonObject("fs").entrySet()) all.add(f.getKey(), f.getValue());
        for (String[] c : COMMON)
            if (!all.has(c[0])) {
                JsonArray a = new JsonArray();
                a.add(c[1]);
                a.add(c[2]);
                a.add("");
                all.add(c[0], a);
            }
        return all;
    }

    /** The table a field points at (customer for 客户选择, product for 选产品, the fsv table for 数据库关联), else null. */
    public String refTable(String t, String field) {
        JsonElement d = fields(t).get(field);
        if (d == null) return null;
        String fs = d.getAsJsonArray().get(1).getAsString();
        if (fs.startsWith("客户选择") || fs.equals("客户多选")) return "customer";
        if (fs.equals("选产品")) return "product";
        if (fs.equals("数据库关联") || fs.equals("项目机会关联")) return d.getAsJsonArray().get(2).getAsString().split(":")[0];
        return null;
    }

    // ---- records ----
    private JsonObject rows(String com, String t) {
        return obj(obj(obj(state, "data"), com), t);
    }

    public synchronized JsonObject get(String com, String t, String id) {
        JsonElement e = rows(com, t).get(id);
        return e == null ? null : e.getAsJsonObject().deepCopy();
    }

    public synchronized List<JsonObject> all(String com, String t) {
        List<JsonObject> l = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : rows(com, t).entrySet()) l.add(e.getValue().getAsJsonObject().deepCopy());
        return l;
    }

    /** Adds a record, giving it the next id; returns the stored copy. */
    public synchronized JsonObject insert(String com, String t, JsonObject rec) {
        JsonObject next = obj(obj(state, "next"), com);
        long id = Math.max(1, num(next, t));
        next.addProperty(t, id + 1);
        rec.addProperty("id", String.valueOf(id));
        if (!rec.has("create_time")) rec.addProperty("create_time", now());
        rec.addProperty("update_time", str(rec, "create_time"));
        rows(com, t).add(String.valueOf(id), rec);
        save();
        return rec.deepCopy();
    }

    public synchronized JsonObject update(String com, String t, String id, JsonObject fields) {
        JsonElement e = rows(com, t).get(id);
        if (e == null) return null;
        JsonObject rec = e.getAsJsonObject();
        for (Map.Entry<String, JsonElement> f : fields.entrySet()) rec.add(f.getKey(), f.getValue());
        rec.addProperty("update_time", now());
        save();
        return rec.deepCopy();
    }

    public synchronized boolean delete(String com, String t, String id) {
        boolean had = rows(com, t).remove(id) != null;
        if (had) save();
        return had;
    }

    /** Keeps a record action the app sent (_ua) so the work it asks for can be picked up. */
    public synchronized void log(String com, String uid, String dataId, String cmd, JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("com", com);
        o.addProperty("uid", uid);
        o.addProperty("id", dataId);
        o.addProperty("cmd", cmd);
        o.add("value", value);
        o.addProperty("time", now());
        state.getAsJsonArray("log").add(o);
        save();
    }
}
