/*
 * Stands in for the app's own CRM server (see CrmServer): its business workflows, approval paths and
 * sales processes, done on the Store's data. Workflow definitions and approval paths come from
 * data/workflows.json ({workflows:[{id, name, db_name, steps:[{name, type 0 choose next / 1 to-do
 * list / 2 fill fields, days, who: ids | "owner" | "supervise", todo, fields}]}], approve_path:{id:
 * {name, who, cc}}}). Starting one on a record (fun.workflow_exec_work) keeps a run in the store's
 * "workflow_exec" rows and its current step as a workflow_step_exec record; the step's executors show
 * it (fun.workflow_exec_step{0,1,2}_show) and carry it out (..._work), which moves the run on, back or
 * to its end. fun.selectworkflow lists a table's workflows, fun.approve_path the approvers of a path,
 * fun.sfashow / fun.sfashowaction show and move a sales process (sfamain). A record goes out with its
 * runs as _i.workflow, a step record with its type as _i.workflow_exec_step (info, called by Fdp).
 * Workflow.init() registers the commands.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public final class Workflow {
    static final String RUNS = "workflow_exec", STEPS = "workflow_step_exec";
    static JsonObject defs;

    static {
        CrmServer.register("fun.selectworkflow", Workflow::select);
        CrmServer.register("fun.workflow_exec_work", Workflow::start);
        for (int n = 0; n < 3; n++) {
            final int type = n;
            CrmServer.register("fun.workflow_exec_step" + n + "_show", (s, p, u) -> show(s, p, type));
            CrmServer.register("fun.workflow_exec_step" + n + "_work", (s, p, u) -> work(s, p, type));
        }
        CrmServer.register("fun.approve_path", Workflow::approvePath);
        CrmServer.register("fun.sfashow", Workflow::sfaShow);
        CrmServer.register("fun.sfashowaction", Workflow::sfaAction);
    }

    /** Loads the class, which registers the commands. */
    public static void init() {
    }

    static synchronized JsonObject defs() {
        if (defs == null) {
            try {
                defs = Store.read(new File(System.getProperty("server.data", "stubs/server/data"), "workflows.json")).getAsJsonObject();
            } catch (Exception e) {
                throw new IllegalStateException("cannot read workflows.json", e);
            }
        }
        return defs;
    }

    static JsonObject workflow(String id) {
        for (JsonElement w : defs().getAsJsonArray("workflows"))
            if (Store.str(w.getAsJsonObject(), "id").equals(id)) return w.getAsJsonObject();
        return null;
    }

    static JsonObject ok(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("ok", 1);
        r.addProperty("msg", msg);
        return r;
    }

    static JsonObject no(String msg) {
        JsonObject r = ok(msg);
        r.addProperty("ok", 0);
        return r;
    }

    static JsonElement select(CrmServer.Session s, JsonObject p, JsonObject u) {
        JsonArray l = new JsonArray();
        for (JsonElement w : defs().getAsJsonArray("workflows"))
            if (Store.str(w.getAsJsonObject(), "db_name").equals(Store.str(p, "db_name"))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.str(w.getAsJsonObject(), "id"));
                o.addProperty("name", Store.str(w.getAsJsonObject(), "name"));
                l.add(o);
            }
        if (l.size() == 0) return no("没有可启用的业务流");
        JsonObject r = ok("");
        r.add("data", l);
        return r;
    }

    /** The executors of a step: "owner" the record's owner, "supervise" the caller's superior, else the ids given. */
    static String who(CrmServer.Session s, String rule, JsonObject rec) {
        if (rule.equals("owner")) return Store.str(rec, "owner").isEmpty() ? s.uid : Store.str(rec, "owner");
        if (rule.equals("supervise")) return Store.str(s.user(), "supervise").isEmpty() ? s.uid : Store.str(s.user(), "supervise");
        return rule;
    }

    static JsonElement start(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        Store st = CrmServer.store();
        String t = Store.str(p, "dtname"), id = Store.str(p, "db_id");
        JsonObject rec = st.table(t) == null ? null : st.get(s.com, t, id), w = workflow(Store.str(p, "workflow_id"));
        if (rec == null) throw new CrmServer.Refused("数据不存在或已删除");
        if (!s.canWrite(rec)) throw new CrmServer.Refused("您对该数据没有编辑权限");
        if (w == null || !Store.str(w, "db_name").equals(t)) throw new CrmServer.Refused("请选择业务流");
        for (JsonObject r : st.all(s.com, RUNS))
            if (Store.str(r, "dtname").equals(t) && Store.str(r, "db_id").equals(id) && Store.str(r, "workflow_id").equals(Store.str(w, "id"))
                    && "0".equals(Store.str(r, "status")))
                throw new CrmServer.Refused("该业务流正在执行中");
        JsonObject run = new JsonObject();
        for (String f : new String[]{"dtname", "db_id", "workflow_id", "memo"}) run.addProperty(f, Store.str(p, f));
        run.addProperty("name", Store.str(w, "name"));
        run.addProperty("status", "0");
        run.addProperty("owner", s.uid);
        run = st.insert(s.com, RUNS, run);
        step(s, run, rec, 1, Store.str(p, "who"), Store.str(p, "end_date"), "启用业务流 " + Store.str(p, "memo"));
        return ok("已启用业务流：" + Store.str(w, "name"));
    }

    /** Makes step n (1-based) of the run the current one. */
    static JsonObject step(CrmServer.Session s, JsonObject run, JsonObject rec, int n, String who, String end, String act) {
        JsonObject def = workflow(Store.str(run, "workflow_id")).getAsJsonArray("steps").get(n - 1).getAsJsonObject(), o = new JsonObject();
        o.addProperty("m_name", Store.str(def, "name"));
        o.addProperty("status", "0");
        o.addProperty("who", who.isEmpty() ? who(s, Store.str(def, "who"), rec) : who);
        o.addProperty("wpower", Store.str(o, "who"));
        o.addProperty("owner", Store.str(run, "owner"));
        o.addProperty("memo", "");
        o.addProperty("exec_id", Store.str(run, "id"));
        o.addProperty("workflow_id", Store.str(run, "workflow_id"));
        o.addProperty("db_name", Store.str(run, "dtname"));
        o.addProperty("db_id", Store.str(run, "db_id"));
        o.addProperty("step", n);
        o.addProperty("type", Store.num(def, "type"));
        o.addProperty("end_date", end.isEmpty() ? LocalDate.now().plusDays(Store.num(def, "days")).toString() : end);
        o.addProperty("logs", log(new JsonArray(), s, act).toString());
        JsonObject up = new JsonObject();
        up.addProperty("step", n);
        CrmServer.store().update(s.com, RUNS, Store.str(run, "id"), up);
        return CrmServer.store().insert(s.com, STEPS, o);
    }

    static JsonArray log(JsonArray logs, CrmServer.Session s, String act) {
        JsonObject l = new JsonObject();
        l.addProperty("t", System.currentTimeMillis() / 1000);
        l.addProperty("who", s.uid);
        l.addProperty("act", " " + act.trim());
        logs.add(l);
        return logs;
    }

    /** The pending step of the type given that the caller may carry out, or why not. */
    static JsonObject pending(CrmServer.Session s, String id, int type) throws CrmServer.Refused {
        JsonObject st = CrmServer.store().get(s.com, STEPS, id);
        if (st == null || !st.has("exec_id")) throw new CrmServer.Refused("步骤不存在");
        if (!"0".equals(Store.str(st, "status"))) throw new CrmServer.Refused("该步骤已执行");
        if (Store.num(s.user(), "type") != 0 && !("," + Store.str(st, "who") + ",").contains("," + s.uid + ","))
            throw new CrmServer.Refused("您不是该步骤的执行人");
        if (Store.num(st, "type") != type) throw new CrmServer.Refused("步骤类型不符");
        return st;
    }

    static JsonElement show(CrmServer.Session s, JsonObject p, int type) {
        JsonObject st;
        try {
            st = pending(s, Store.str(p, "id"), type);
        } catch (CrmServer.Refused e) {
            return no(e.getMessage());
        }
        JsonObject r = ok(""), d = new JsonObject(), def = stepDef(st);
        d.addProperty("step", Store.str(st, "step"));
        d.addProperty("name", Store.str(st, "m_name"));
        d.addProperty("end_date", Store.str(st, "end_date"));
        d.addProperty("who", Store.str(st, "who"));
        d.addProperty("workflow_exec_id", Store.str(st, "exec_id"));
        d.addProperty("workflow_id", Store.str(st, "workflow_id"));
        d.addProperty("db_name", Store.str(st, "db_name"));
        r.add("data", d);
        if (type == 0) {
            boolean last = Store.num(st, "step") >= workflow(Store.str(st, "workflow_id")).getAsJsonArray("steps").size();
            JsonArray next = new JsonArray();
            next.add(choice(last ? "完成业务流" : "完成，进入下一步", "1"));
            next.add(choice("退回上一步", "-1"));
            r.add("next_step", next);
        } else if (type == 1) {
            JsonArray todo = new JsonArray();
            if (def.has("todo")) for (JsonElement e : def.getAsJsonArray("todo")) todo.add(choice(e.getAsString(), "0"));
            r.add("ret", todo);
        } else {
            JsonObject set = new JsonObject(), can = new JsonObject();
            JsonArray fs = new JsonArray(), vals = new JsonArray();
            JsonObject rec = CrmServer.store().get(s.com, Store.str(st, "db_name"), Store.str(st, "db_id"));
            for (JsonElement f : def.getAsJsonArray("fields")) {
                fs.add(f);
                can.addProperty(f.getAsString(), 1);
                JsonObject v = new JsonObject();
                v.addProperty("f_cn", CrmServer.store().fields(Store.str(st, "db_name")).getAsJsonArray(f.getAsString()).get(0).getAsString());
                v.addProperty("f_edit", Store.str(rec, f.getAsString()));
                vals.add(v);
            }
            set.add("fields", fs);
            set.add("can_edit", can);
            d.add("act_set", set);
            d.add("fields", vals);
        }
        return r;
    }

    static JsonObject stepDef(JsonObject st) {
        return workflow(Store.str(st, "workflow_id")).getAsJsonArray("steps").get((int) Store.num(st, "step") - 1).getAsJsonObject();
    }

    static JsonObject choice(String text, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("text", text);
        o.addProperty("value", value);
        return o;
    }

    static JsonElement work(CrmServer.Session s, JsonObject p, int type) throws CrmServer.Refused {
        Store store = CrmServer.store();
        JsonObject u = p.get("_u") instanceof JsonObject ? p.getAsJsonObject("_u") : new JsonObject();
        JsonObject st = pending(s, Store.str(u, "id"), type);
        JsonObject run = store.get(s.com, RUNS, Store.str(st, "exec_id")), rec = store.get(s.com, Store.str(run, "dtname"), Store.str(run, "db_id"));
        if (rec == null) throw new CrmServer.Refused("数据不存在或已删除");
        int n = (int) Store.num(st, "step"), steps = workflow(Store.str(run, "workflow_id")).getAsJsonArray("steps").size();
        String next = type == 0 ? Store.str(u, "next_step") : "1";
        if (next.isEmpty()) throw new CrmServer.Refused("请选择下一步");
        if (next.equals("-1") && n == 1) throw new CrmServer.Refused("第一步不能退回");
        if (type == 2) {
            JsonObject vals = new JsonObject();
            for (JsonElement f : stepDef(st).getAsJsonArray("fields")) if (u.has(f.getAsString())) vals.add(f.getAsString(), u.get(f.getAsString()));
            store.update(s.com, Store.str(run, "dtname"), Store.str(run, "db_id"), vals);
        }
        JsonObject done = new JsonObject();
        done.addProperty("status", next.equals("-1") ? "2" : "1");
        done.addProperty("memo", Store.str(u, "wf_memo"));
        done.addProperty("logs", log(JsonParser.parseString(Store.str(st, "logs").isEmpty() ? "[]" : Store.str(st, "logs")).getAsJsonArray(), s,
                (next.equals("-1") ? "退回 " : "完成 ") + Store.str(u, "wf_memo")).toString());
        store.update(s.com, STEPS, Store.str(st, "id"), done);
        if (next.equals("-1")) {
            step(s, run, rec, n - 1, "", "", "退回自第" + n + "步");
            return ok("已退回上一步");
        }
        if (n >= steps) {
            JsonObject end = new JsonObject();
            end.addProperty("status", "1");
            store.update(s.com, RUNS, Store.str(run, "id"), end);
            return ok("业务流已完成");
        }
        return ok("已进入下一步：" + Store.str(step(s, run, rec, n + 1, "", "", "接收"), "m_name"));
    }

    /** What a record carries of its runs (_i.workflow) or, for a step, its type (_i.workflow_exec_step). */
    static void info(Store st, String com, String t, JsonObject rec, JsonObject i) {
        if (t.equals(STEPS)) {
            i.addProperty("workflow_exec_step", Store.num(rec, "type"));
            return;
        }
        JsonArray l = new JsonArray();
        for (JsonObject run : st.all(com, RUNS)) {
            if (!Store.str(run, "dtname").equals(t) || !Store.str(run, "db_id").equals(Store.str(rec, "id"))) continue;
            JsonObject nr = new JsonObject(), o = new JsonObject();
            JsonArray names = new JsonArray();
            String end = "";
            for (JsonObject s : st.all(com, STEPS))
                if (Store.str(s, "exec_id").equals(Store.str(run, "id"))) {
                    names.add(Store.str(s, "m_name"));
                    end = Store.str(s, "end_date");
                }
            nr.addProperty("status", Store.str(run, "status"));
            nr.addProperty("name", Store.str(run, "name"));
            nr.addProperty("end_date", end);
            nr.add("step_name", names);
            o.add("nr", nr);
            l.add(o);
        }
        if (l.size() > 0) i.add("workflow", l);
    }

    static JsonElement approvePath(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        JsonObject path = defs().getAsJsonObject("approve_path").getAsJsonObject(Store.str(p, "approve_path"));
        if (path == null) throw new CrmServer.Refused("审批流程不存在");
        List<String> opts = new ArrayList<>();
        for (String id : who(s, Store.str(path, "who"), new JsonObject()).split(",")) {
            JsonObject user = CrmServer.store().user(s.com, id);
            if (user != null) opts.add(id + ":" + Store.str(user, "name"));
        }
        JsonObject r = new JsonObject();
        r.addProperty("data", String.join(";", opts));
        if (path.has("cc")) {
            JsonObject cc = new JsonObject();
            cc.addProperty("cn", "抄送");
            cc.addProperty("fs", "人员多选");
            cc.addProperty("fsv", "");
            cc.addProperty("v", Store.str(path, "cc"));
            r.add("cc", cc);
        }
        return r;
    }

    static JsonElement sfaShow(CrmServer.Session s, JsonObject p, JsonObject u) {
        JsonObject rec = CrmServer.store().get(s.com, "sfamain", Store.str(p, "id"));
        if (rec == null || !s.canRead(rec)) return no("销售流程不存在");
        JsonObject r = ok("");
        r.add("data", rec);
        JsonArray act = new JsonArray();
        for (String[] a : new String[][]{{"下一阶段", "next"}, {"创建行动", "createact"}, {"关闭流程", "close"}}) {
            JsonObject o = new JsonObject();
            o.addProperty("name", a[0]);
            o.addProperty("btn", a[1]);
            act.add(o);
        }
        r.add("action", act);
        return r;
    }

    static JsonElement sfaAction(CrmServer.Session s, JsonObject p, JsonObject u) {
        Store st = CrmServer.store();
        JsonObject rec = st.get(s.com, "sfamain", Store.str(p, "id")), up = new JsonObject(), r = new JsonObject();
        r.addProperty("ok", 0);
        if (rec == null || !s.canWrite(rec)) {
            r.addProperty("message", "您对该销售流程没有编辑权限");
            return r;
        }
        switch (Store.str(p, "btn")) {
            case "next":
                up.addProperty("status", String.valueOf(Store.num(rec, "status") + 1));
                break;
            case "close":
                up.addProperty("status", "9");
                break;
            case "createact":
                if (Store.str(p, "autoact_createact_title").trim().isEmpty()) {
                    r.addProperty("message", "请填写行动主题");
                    return r;
                }
                JsonObject a = new JsonObject();
                a.addProperty("title", Store.str(p, "autoact_createact_title"));
                a.addProperty("cu_id", Store.str(rec, "cu_id"));
                a.addProperty("date", Store.str(p, "editstdate"));
                a.addProperty("who", Store.str(p, "who").isEmpty() ? s.uid : Store.str(p, "who"));
                a.addProperty("status", "0");
                a.addProperty("owner", s.uid);
                st.insert(s.com, "tx_action", a);
                break;
            default:
                r.addProperty("message", "未知操作");
                return r;
        }
        r.addProperty("ok", 1);
        r.addProperty("message", "成功");
        r.add("ds", st.update(s.com, "sfamain", Store.str(rec, "id"), up));
        return r;
    }
}
