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
 * 业务特征 (fdp page ywtz_setting): m.ywtz_setting._o.info {ext_kind [the three group names], ext_array
 * {ext_date, ext_item, ext_sel: {key: {dbcn (the field's name, empty when unused), kind (group 0-2)}}},
 * ext_nlt {key: "k:v;..." a choice field's options}}, kept per company in the store's table "ywtz";
 * sel.info (what the page's 保存 sends) replaces it (the boss only) and answers ds.dt_sv_ywtz, the form of
 * the customers' 业务特征 made of the fields in use.
 * 全部 (fdp page mmsetup) and 设置 (boss_setup): m.mm._o {list [{title, items [{nm, ic, url, parm}]}]}: the
 * desktop's pages (pages.json acts of desktop.viewpager), and the settings of setups.json the caller may
 * change (boss_setup: the boss only; the others see the personal ones).
 * 速记 (fdp page ddsj_fieldlist, sel.id a quick template): m.page._o {title, items [the template's
 * lines, "问题：选项1/选项2" giving the options], a_da_an [the options of each item]}.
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
        Fdp.page("ywtz_setting", Setup::ywtz);
        Fdp.page("ddsj_fieldlist", Setup::quickNote);
        Fdp.page("mmsetup", c -> menu(c, false));
        Fdp.page("boss_setup", c -> menu(c, true));
    }

    static void menu(Fdp.Ctx c, boolean settings) throws Exception {
        JsonArray list = new JsonArray(), items = new JsonArray();
        JsonObject group = new JsonObject();
        if (settings) {
            boolean boss = Store.num(c.s.user(), "type") == 0;
            for (Map.Entry<String, JsonElement> e : defs().entrySet()) {
                JsonObject d = e.getValue().getAsJsonObject(), one = new JsonObject();
                if (d.get("boss").getAsBoolean() && !boss) continue;
                one.addProperty("nm", Store.str(d, "nm"));
                one.addProperty("ic", "ic_shezhi");
                one.addProperty("url", "setup");
                one.addProperty("parm", "setupname=" + e.getKey());
                items.add(one);
            }
        } else {
            JsonObject acts = c.st.pages.getAsJsonObject("acts");
            for (JsonElement k : c.st.pages.getAsJsonObject("desktop").getAsJsonArray("viewpager"))
                if (acts.get(k.getAsString()) instanceof JsonObject) items.add(acts.get(k.getAsString()));
        }
        group.addProperty("title", settings ? "设置" : "全部");
        group.add("items", items);
        list.add(group);
        JsonObject o = new JsonObject(), mm = new JsonObject();
        o.add("list", list);
        mm.add("_o", o);
        c.m.add("mm", mm);
    }

    static void quickNote(Fdp.Ctx c) throws CrmServer.Refused {
        JsonObject t = c.st.get(c.s.com, "quick_template", Store.str(c.sel, "id"));
        if (t == null || !c.s.canRead(t)) throw new CrmServer.Refused("模板不存在");
        JsonArray items = new JsonArray(), answers = new JsonArray();
        for (String line : Store.str(t, "template").split("\\r?\\n")) {
            String[] q = line.trim().split("[：:]", 2);
            if (q[0].isEmpty()) continue;
            items.add(q[0]);
            JsonArray a = new JsonArray();
            if (q.length > 1) for (String o : q[1].split("/")) if (!o.trim().isEmpty()) a.add(o.trim());
            answers.add(a);
        }
        JsonObject o = new JsonObject(), page = new JsonObject();
        o.addProperty("title", Store.str(t, "title"));
        o.add("items", items);
        o.add("a_da_an", answers);
        page.add("_o", o);
        c.m.add("page", page);
    }

    static JsonObject ywtzDefault() {
        JsonObject info = new JsonObject(), arr = new JsonObject();
        JsonArray kind = new JsonArray();
        for (String k : new String[]{"基本特征", "业务特征", "其他特征"}) kind.add(k);
        String[][] keys = {{"ext_date", "3"}, {"ext_item", "5"}, {"ext_sel", "3"}};
        for (String[] k : keys) {
            JsonObject group = new JsonObject();
            for (int i = 1; i <= Integer.parseInt(k[1]); i++) {
                JsonObject f = new JsonObject();
                f.addProperty("dbcn", "");
                f.addProperty("kind", "0");
                group.add(k[0] + i, f);
            }
            arr.add(k[0], group);
        }
        info.add("ext_kind", kind);
        info.add("ext_array", arr);
        info.add("ext_nlt", new JsonObject());
        return info;
    }

    static void ywtz(Fdp.Ctx c) throws CrmServer.Refused {
        JsonObject rec = null;
        for (JsonObject r : c.st.all(c.s.com, "ywtz")) rec = r;
        if (c.sel.get("info") instanceof JsonObject) {
            if (Store.num(c.s.user(), "type") != 0) throw new CrmServer.Refused("没有修改该设置的权限");
            JsonObject f = new JsonObject();
            f.add("info", c.sel.getAsJsonObject("info"));
            if (rec != null) rec = c.st.update(c.s.com, "ywtz", Store.str(rec, "id"), f);
            else {
                f.addProperty("owner", c.s.uid);
                rec = c.st.insert(c.s.com, "ywtz", f);
            }
            // the customers' 业务特征 form: the fields in use, by group
            JsonObject info = rec.getAsJsonObject("info"), arr = info.getAsJsonObject("ext_array"), fs = new JsonObject();
            JsonObject nlt = info.get("ext_nlt") instanceof JsonObject ? info.getAsJsonObject("ext_nlt") : new JsonObject();
            StringBuilder[] groups = {new StringBuilder(), new StringBuilder(), new StringBuilder()};
            for (String g : new String[]{"ext_date", "ext_item", "ext_sel"})
                for (Map.Entry<String, JsonElement> e : (arr.get(g) instanceof JsonObject ? arr.getAsJsonObject(g) : new JsonObject()).entrySet()) {
                    JsonObject d = e.getValue().getAsJsonObject();
                    int k = (int) Store.num(d, "kind");
                    if (Store.str(d, "dbcn").isEmpty() || k < 0 || k > 2) continue;
                    JsonObject fd = new JsonObject();
                    fd.addProperty("cn", Store.str(d, "dbcn"));
                    fd.addProperty("fs", g.equals("ext_date") ? "日期输入" : g.equals("ext_sel") ? "数字状态" : "base");
                    fd.addProperty("fsv", g.equals("ext_sel") ? Store.str(nlt, e.getKey()) : "");
                    fs.add(e.getKey(), fd);
                    groups[k].append(groups[k].length() > 0 ? "," : "").append(e.getKey());
                }
            StringBuilder e1 = new StringBuilder();
            for (int k = 0; k < 3; k++)
                if (groups[k].length() > 0) e1.append(e1.length() > 0 ? ";" : "").append(info.getAsJsonArray("ext_kind").get(k).getAsString()).append(":").append(groups[k]);
            JsonObject t = new JsonObject(), d = new JsonObject(), edit = new JsonObject();
            edit.addProperty("e1", e1.toString());
            d.add("edit", edit);
            d.addProperty("view", e1.toString());
            t.addProperty("nm", "业务特征");
            t.addProperty("key", "");
            t.addProperty("dbnull", "");
            t.add("fs", fs);
            t.add("def", d);
            c.ds.add("dt_sv_ywtz", t);
        }
        JsonObject o = new JsonObject(), m = new JsonObject();
        o.add("info", rec != null && rec.get("info") instanceof JsonObject ? rec.getAsJsonObject("info") : ywtzDefault());
        m.add("_o", o);
        c.m.add("ywtz_setting", m);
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
