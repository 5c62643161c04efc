/*
 * Stands in for the app's own CRM server (see CrmServer): the settings pages (fdp page setup, opened with
 * sel.setupname by the report and share pages). What each setting holds is in data/setups.json ({nm,
 * boss (only the boss may change it), editsm, fs {field: [cn, fs, fsv, default]}, e1}); the values are
 * kept per setupname and user in the store's table "setup" ({name, uid, values}). The answer is
 * m.setup._o {field: value (the default until one is saved), _def: the form as the app keeps a table
 * (nm, dbnull, fs {field: {cn, fs, fsv}}, def.edit)}; sel.setup_o (the form's _u) saves the values sent
 * and answers _edit "1" (the page then goes back).
 * The dictionaries (fdp page nltlist, sel.nlt the name): m.nlt._o {name, nlt "k:v;..." as the schema's nlt
 * holds it, sort "k:n;..."}; sel._u {nlt, sort} (what the page's tempedit builds) replaces them (the boss
 * and admins only); the order is kept in the store's table "nltsort".
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public final class Setup {
    public static void init() {
        Fdp.page("setup", Setup::setup);
        Fdp.page("nltlist", Setup::nltlist);
    }

    static void nltlist(Fdp.Ctx c) throws CrmServer.Refused {
        String name = Store.str(c.sel, "nlt");
        JsonObject nlt = c.st.schema.getAsJsonObject("nlt"), sort = null;
        for (JsonObject r : c.st.all(c.s.com, "nltsort")) if (name.equals(Store.str(r, "name"))) sort = r;
        if (c.sel.get("_u") instanceof JsonObject) {
            JsonObject u = c.sel.getAsJsonObject("_u");
            if (Store.num(c.s.user(), "type") != 0 && !"1".equals(Store.str(c.s.user(), "admin"))) throw new CrmServer.Refused("没有修改字典的权限");
            if (!Store.str(u, "nlt").matches("[^:;]+:[^;]*(;[^:;]+:[^;]*)*")) throw new CrmServer.Refused("字典内容有误");
            synchronized (nlt) {
                nlt.addProperty(name, Store.str(u, "nlt"));
            }
            JsonObject f = new JsonObject();
            f.addProperty("sort", Store.str(u, "sort"));
            if (sort != null) sort = c.st.update(c.s.com, "nltsort", Store.str(sort, "id"), f);
            else {
                f.addProperty("name", name);
                f.addProperty("owner", c.s.uid);
                sort = c.st.insert(c.s.com, "nltsort", f);
            }
        }
        JsonObject o = new JsonObject(), m = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("nlt", Store.str(nlt, name));
        o.addProperty("sort", Store.str(sort, "sort"));
        m.add("_o", o);
        c.m.add("nlt", m);
    }

    static JsonObject defs() throws IOException {
        return Store.read(new File(System.getProperty("server.data", "stubs/server/data"), "setups.json")).getAsJsonObject();
    }

    /** The saved values of the setting for the user ({} when none). */
    public static JsonObject values(Store st, String com, String uid, String name) {
        JsonObject r = record(st, com, uid, name);
        return r != null && r.get("values") instanceof JsonObject ? r.getAsJsonObject("values") : new JsonObject();
    }

    static JsonObject record(Store st, String com, String uid, String name) {
        for (JsonObject r : st.all(com, "setup"))
            if (name.equals(Store.str(r, "name")) && uid.equals(Store.str(r, "uid"))) return r;
        return null;
    }

    static void setup(Fdp.Ctx c) throws Exception {
        String name = Store.str(c.sel, "setupname");
        JsonObject all = defs();
        if (!(all.get(name) instanceof JsonObject)) throw new CrmServer.Refused("没有这个设置: " + name);
        JsonObject def = all.getAsJsonObject(name), fs = def.getAsJsonObject("fs"), o = new JsonObject();
        boolean saved = false;
        if (c.sel.get("setup_o") instanceof JsonObject) {
            if (def.has("boss") && def.get("boss").getAsBoolean() && Store.num(c.s.user(), "type") != 0)
                throw new CrmServer.Refused("没有修改该设置的权限");
            JsonObject vals = values(c.st, c.s.com, c.s.uid, name);
            for (Map.Entry<String, JsonElement> e : c.sel.getAsJsonObject("setup_o").entrySet())
                if (fs.has(e.getKey()) && e.getValue().isJsonPrimitive()) vals.add(e.getKey(), e.getValue());
            JsonObject rec = record(c.st, c.s.com, c.s.uid, name), f = new JsonObject();
            f.add("values", vals);
            if (rec != null) c.st.update(c.s.com, "setup", Store.str(rec, "id"), f);
            else {
                f.addProperty("name", name);
                f.addProperty("uid", c.s.uid);
                f.addProperty("owner", c.s.uid);
                c.st.insert(c.s.com, "setup", f);
            }
            saved = true;
        }
        JsonObject vals = values(c.st, c.s.com, c.s.uid, name), tfs = new JsonObject();
        for (Map.Entry<String, JsonElement> e : fs.entrySet()) {
            JsonArray a = e.getValue().getAsJsonArray();
            JsonObject fd = new JsonObject();
            fd.addProperty("cn", a.get(0).getAsString());
            fd.addProperty("fs", a.get(1).getAsString());
            fd.addProperty("fsv", a.get(2).getAsString());
            tfs.add(e.getKey(), fd);
            o.addProperty(e.getKey(), vals.has(e.getKey()) ? Store.str(vals, e.getKey()) : a.get(3).getAsString());
        }
        JsonObject t = new JsonObject(), d = new JsonObject(), edit = new JsonObject();
        edit.addProperty("e1", Store.str(def, "e1"));
        for (String k : new String[]{"e2", "d_sh", "onedit"}) edit.addProperty(k, "");
        edit.addProperty("editsm", Store.str(def, "editsm"));
        d.add("edit", edit);
        d.addProperty("view", Store.str(def, "e1"));
        t.addProperty("nm", Store.str(def, "nm"));
        t.addProperty("key", "");
        t.addProperty("dbnull", "");
        t.add("fs", tfs);
        t.add("def", d);
        o.add("_def", t);
        o.addProperty("_edit", saved ? "1" : "0");
        JsonObject setup = new JsonObject();
        setup.add("_o", o);
        c.m.add("setup", setup);
    }
}
