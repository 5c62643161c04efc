/*
 * Stands in for the app's own CRM server (see CrmServer): the account and its users. userinfo.update
 * (own password, a user's avatar), userinfo.showAccountInfo, the locked users (getLockedUsers,
 * unlockedUsers), userinfo.chk_and_save_tree; the fdp pages set_phone (own mobile number), user_manage
 * (departments sv_dept with their users sv_user) and build_dept (the departments to create, and saving
 * them); a department's edit page saves its name, 主管 (super) and 助理 (assistant) into it (Fdp.KEPT).
 * Changes go into the accounts and reach the app with its next sync (p.pr); set_phone's answer asks for it.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public final class Account {
    public static void init() {
        CrmServer.register("userinfo.update", Account::update);
        CrmServer.register("userinfo.showAccountInfo", Account::accountInfo);
        CrmServer.register("userinfo.getLockedUsers", Account::locked);
        CrmServer.register("userinfo.unlockedUsers", Account::unlock);
        CrmServer.register("userinfo.chk_and_save_tree", Account::checkTree);
        Fdp.page("set_phone", Account::setPhone);
        Fdp.page("user_manage", Account::userManage);
        Fdp.page("build_dept", Account::buildDept);
        Fdp.KEPT.put("sv_dept", new Fdp.Kept() {
            public JsonObject get(Fdp.Ctx c, String id) {
                for (JsonObject d : c.st.depts(c.s.com)) if (Store.str(d, "id").equals(id)) return deptRow(c, d);
                return null;
            }

            public JsonObject update(Fdp.Ctx c, String id, JsonObject fields) {
                synchronized (c.st) {
                    for (JsonElement e : c.st.state.getAsJsonObject("accounts").getAsJsonArray("depts")) {
                        JsonObject d = e.getAsJsonObject();
                        if (!Store.str(d, "com").equals(c.s.com) || !Store.str(d, "id").equals(id)) continue;
                        if (fields.has("name")) d.addProperty("nm", Store.str(fields, "name").trim());
                        for (String f : new String[]{"super", "assistant"}) if (fields.has(f)) d.addProperty(f, Store.str(fields, f));
                        c.st.save();
                        return deptRow(c, d);
                    }
                }
                return null;
            }
        });
    }

    static JsonObject msg(String m) {
        JsonObject o = new JsonObject();
        o.addProperty("ok", 1);
        o.addProperty("msg", m);
        return o;
    }

    static void boss(CrmServer.Session s) throws CrmServer.Refused {
        if (Store.num(s.user(), "type") != 0) throw new CrmServer.Refused("只有管理员可以操作");
    }

    /** data.passwd {old_passwd, new_passwd, confirm_passwd}: one's own password; data.img {img, part}: an avatar. */
    static JsonElement update(CrmServer.Session s, JsonObject param, JsonObject upr) throws CrmServer.Refused {
        Store st = CrmServer.store();
        JsonObject data = param.get("data") instanceof JsonObject ? param.getAsJsonObject("data") : new JsonObject();
        synchronized (st) {
            JsonObject me = s.user();
            if (data.get("passwd") instanceof JsonObject) {
                JsonObject p = data.getAsJsonObject("passwd");
                String nw = Store.str(p, "new_passwd");
                // the log-in sends the password lowercased, so it compares so here too
                if (!Store.str(p, "old_passwd").equalsIgnoreCase(Store.str(me, "password"))) throw new CrmServer.Refused("原密码错误");
                if (nw.trim().isEmpty()) throw new CrmServer.Refused("新密码不能为空");
                if (!nw.equals(Store.str(p, "confirm_passwd"))) throw new CrmServer.Refused("两次输入的新密码不一致");
                me.addProperty("password", nw);
            }
            if (data.get("img") instanceof JsonObject) {
                JsonObject img = data.getAsJsonObject("img");
                String part = Store.str(img, "part").isEmpty() ? s.uid : Store.str(img, "part");
                JsonObject u = st.user(s.com, part);
                if (u == null || !part.equals(s.uid) && Store.num(me, "type") != 0) throw new CrmServer.Refused("不能修改该用户的头像");
                u.addProperty("headericon", Store.str(img, "img"));
            }
            st.save();
        }
        return msg("修改成功");
    }

    /** Users in use against the company's licences. */
    static JsonElement accountInfo(CrmServer.Session s, JsonObject param, JsonObject upr) throws CrmServer.Refused {
        boss(s);
        Store st = CrmServer.store();
        JsonObject co = st.company(s.com), o = new JsonObject();
        long used = 0, pc = 0;
        for (JsonObject u : st.users(s.com))
            if (Store.num(u, "status") == 1) {
                used++;
                if (Store.num(u, "pc") == 1) pc++;
            }
        o.addProperty("used", used);
        o.addProperty("total", Store.num(co, "licenses"));
        o.addProperty("pc_zzb", pc);
        o.addProperty("zzb", used);
        o.addProperty("enddate", Store.str(co, "enddate"));
        return o;
    }

    /** Users locked out (locked 1), by name. */
    static JsonElement locked(CrmServer.Session s, JsonObject param, JsonObject upr) throws CrmServer.Refused {
        boss(s);
        StringBuilder names = new StringBuilder();
        for (JsonObject u : CrmServer.store().users(s.com))
            if (Store.num(u, "locked") == 1) names.append(names.length() > 0 ? "，" : "").append(Store.str(u, "name"));
        JsonObject o = new JsonObject();
        o.addProperty("locked_users", names.toString());
        return o;
    }

    static JsonElement unlock(CrmServer.Session s, JsonObject param, JsonObject upr) throws CrmServer.Refused {
        boss(s);
        Store st = CrmServer.store();
        int n = 0;
        synchronized (st) {
            for (JsonObject u : st.users(s.com))
                if (Store.num(u, "locked") == 1) {
                    u.addProperty("locked", 0);
                    n++;
                }
            st.save();
        }
        return msg("已解除锁定" + n + "个用户");
    }

    /** The user tree holds: every department's parent exists, every user's department and superior exist. */
    static JsonElement checkTree(CrmServer.Session s, JsonObject param, JsonObject upr) throws CrmServer.Refused {
        boss(s);
        Store st = CrmServer.store();
        java.util.Set<String> depts = new java.util.HashSet<>(), users = new java.util.HashSet<>();
        for (JsonObject d : st.depts(s.com)) depts.add(Store.str(d, "id"));
        for (JsonObject u : st.users(s.com)) users.add(Store.str(u, "id"));
        String err = "";
        for (JsonObject d : st.depts(s.com))
            if (!"0".equals(Store.str(d, "parent")) && !depts.contains(Store.str(d, "parent"))) err = "部门" + Store.str(d, "nm") + "的上级部门不存在";
        for (JsonObject u : st.users(s.com)) {
            if (!depts.contains(Store.str(u, "dep"))) err = "用户" + Store.str(u, "name") + "没有部门";
            if (!Store.str(u, "supervise").isEmpty() && !users.contains(Store.str(u, "supervise"))) err = "用户" + Store.str(u, "name") + "的上级不存在";
        }
        JsonObject o = new JsonObject();
        o.addProperty("ok", err.isEmpty() ? "1" : "0");
        if (!err.isEmpty()) o.add("err", CrmServer.errmsg(err));
        return o;
    }

    /** sel.info {<part>: {mphone, part}}: one's own mobile number. */
    static void setPhone(Fdp.Ctx c) throws CrmServer.Refused {
        JsonObject info = c.sel.get("info") instanceof JsonObject ? c.sel.getAsJsonObject("info") : new JsonObject();
        synchronized (c.st) {
            for (Map.Entry<String, JsonElement> e : info.entrySet()) {
                String phone = Store.str(e.getValue().getAsJsonObject(), "mphone");
                if (!e.getKey().equals(c.s.uid)) throw new CrmServer.Refused("只能修改自己的手机号");
                if (!phone.matches("1\\d{10}")) throw new CrmServer.Refused("请输入11位手机号");
                c.s.user().addProperty("mphone", phone);
            }
            c.st.save();
        }
        // the users (p.pr, whose number 我的 shows) come with the sync: another syu16 with sid 0 makes the app log in and sync again (DsClass.GetFDP_RET)
        c.ret.addProperty("syu16", 0);
        c.ret.addProperty("sid", 0);
    }

    /** The departments (sv_dept, with subordinate = their users' ids) and the users (sv_user). */
    static void userManage(Fdp.Ctx c) throws CrmServer.Refused {
        boss(c.s);
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (JsonObject d : c.st.depts(c.s.com)) ids.add(rec(c, "sv_dept", deptRow(c, d)));
        for (JsonObject u : c.st.users(c.s.com)) {
            JsonObject r = new JsonObject();
            for (String f : new String[]{"id", "name", "type", "supervise", "mphone"}) r.addProperty(f, Store.str(u, f));
            r.addProperty("part", Store.str(u, "id"));
            r.addProperty("dept_id", Store.str(u, "dep"));
            r.addProperty("isSuper", Store.num(u, "issuper"));
            rec(c, "sv_user", r);
        }
        c.model("sv_dept", null, ids, ids.size());
    }

    /** A department as the app's sv_dept row: its users' ids (subordinate), its 主管 (super) and 助理 (assistant); only a boss may change it. */
    static JsonObject deptRow(Fdp.Ctx c, JsonObject d) {
        JsonArray sub = new JsonArray();
        String boss = "";
        for (JsonObject u : c.st.users(c.s.com)) {
            if (Store.str(u, "dep").equals(Store.str(d, "id"))) sub.add(Store.str(u, "id"));
            if (boss.isEmpty() && Store.num(u, "type") == 0) boss = Store.str(u, "id");
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", Store.str(d, "id"));
        r.addProperty("name", Store.str(d, "nm"));
        r.addProperty("parent_id", Store.str(d, "parent"));
        r.addProperty("subordinate", sub.toString());
        r.addProperty("super", Store.str(d, "super"));
        r.addProperty("assistant", Store.str(d, "assistant"));
        r.addProperty("owner", boss);
        return r;
    }

    static String rec(Fdp.Ctx c, String t, JsonObject d) {
        String key = t + "|" + Store.str(d, "id");
        JsonObject it = new JsonObject(), o = new JsonObject();
        d.addProperty("_id", key);
        o.addProperty("title", Store.str(d, "name"));
        it.add("_d", d);
        it.add("_i", new JsonObject());
        it.add("_o", o);
        if (t.equals("sv_dept")) {
            it.add("_a", Fdp.actions(t, Store.str(d, "id")));
            it.getAsJsonObject("_a").remove("del");
        }
        c.ds.add(key, it);
        return key;
    }

    /**
     * The departments as the page edits them (build_dept._o.dept_info [{id, name, parent_id, checked}]);
     * type "save" with data: checked rows are created (id 0) or renamed, unchecked ones without users removed.
     */
    static void buildDept(Fdp.Ctx c) throws CrmServer.Refused {
        boss(c.s);
        if ("save".equals(Store.str(c.param, "type")) && c.param.get("data") instanceof JsonArray)
            synchronized (c.st) {
                JsonArray all = c.st.state.getAsJsonObject("accounts").getAsJsonArray("depts");
                for (JsonElement e : c.param.getAsJsonArray("data")) {
                    JsonObject row = e.getAsJsonObject();
                    String id = Store.str(row, "id"), name = Store.str(row, "name").trim();
                    boolean keep = !"false".equals(Store.str(row, "checked")) && !name.isEmpty();
                    JsonObject d = null;
                    for (JsonObject x : c.st.depts(c.s.com)) if (Store.str(x, "id").equals(id)) d = x;
                    if (d == null && keep) {
                        long next = 0;
                        for (JsonObject x : c.st.depts(null)) next = Math.max(next, Store.num(x, "id"));
                        d = new JsonObject();
                        d.addProperty("com", c.s.com);
                        d.addProperty("id", String.valueOf(next + 1));
                        d.addProperty("parent", c.st.depts(c.s.com).isEmpty() ? "0" : Store.str(c.st.depts(c.s.com).get(0), "id"));
                        all.add(d);
                    }
                    if (d != null && keep) d.addProperty("nm", name);
                    else if (d != null) {
                        for (JsonObject u : c.st.users(c.s.com))
                            if (Store.str(u, "dep").equals(id)) throw new CrmServer.Refused("部门" + Store.str(d, "nm") + "还有用户，不能删除");
                        all.remove(d);
                    }
                }
                c.st.save();
            }
        JsonArray info = new JsonArray();
        for (JsonObject d : c.st.depts(c.s.com)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.str(d, "id"));
            row.addProperty("name", Store.str(d, "nm"));
            row.addProperty("parent_id", Store.str(d, "parent"));
            row.addProperty("checked", true);
            info.add(row);
        }
        JsonObject m = new JsonObject(), o = new JsonObject();
        o.add("dept_info", info);
        m.add("_o", o);
        c.m.add("build_dept", m);
    }
}
