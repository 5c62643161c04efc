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
 * runs as _i.workflow, a step record with its type and memo as _i.workflow_exec_step and _i.memo, a
 * customer with its sales processes as _i.sfa {sfamain:[{sfaTitle, sfaName}]} (info, called by Fdp).
 * Approvals (oa_approve, and the tables kv.s_approve names): a record not under way carries 提交审批
 * (a form of path and approver, _ua approve_submit), its current approver 审批 (同意 / 拒绝, _ua approve);
 * each decision is kept as an approval record and moves the record along the path's approvers (who,
 * then next) (actions / act, called by Fdp). A sales process carries 推进, which
 * opens its page editsfa with the actions of workflows.json sfa_actions. Workflow.init() registers the
 * commands.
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
import java.util.Map;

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
        // the step's 步骤执行日志 runs the entries on in one markdown text: each ends its paragraph
        l.addProperty("act", " " + act.trim() + "\n\n");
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
        // a to-do step is done with the to-dos ticked (todo: their texts at their places, "" where not ticked)
        List<String> todo = new ArrayList<>();
        if (type == 1 && u.get("todo") instanceof JsonArray)
            for (JsonElement e : u.getAsJsonArray("todo")) if (e.isJsonPrimitive() && !e.getAsString().isEmpty()) todo.add(e.getAsString());
        JsonObject done = new JsonObject();
        done.addProperty("status", next.equals("-1") ? "2" : "1");
        done.addProperty("memo", Store.str(u, "wf_memo"));
        done.addProperty("logs", log(JsonParser.parseString(Store.str(st, "logs").isEmpty() ? "[]" : Store.str(st, "logs")).getAsJsonArray(), s,
                (next.equals("-1") ? "退回 " : "完成 ") + (String.join("、", todo) + " " + Store.str(u, "wf_memo")).trim()).toString());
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
            // 说明 as its 多项输入 options read it: 1 执行说明, 2 退回说明 (a step sent back)
            JsonObject memo = new JsonObject();
            memo.addProperty("2".equals(Store.str(rec, "status")) ? "2" : "1", Store.str(rec, "memo"));
            i.add("memo", memo);
            return;
        }
        if (t.equals("customer")) {
            // the customer page's sales-process rows (op_customer): each process's name and stage
            JsonArray sfa = new JsonArray();
            for (JsonObject p : st.all(com, "sfamain"))
                if (Store.str(p, "cu_id").equals(Store.str(rec, "id"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("sfaTitle", Store.str(p, "m_name"));
                    o.addProperty("sfaName", Fdp.display(st, com, "sfamain", "status", Store.str(p, "status"), new JsonObject()));
                    sfa.add(o);
                }
            Store.obj(i, "sfa").add("sfamain", sfa);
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
        i.add("workflow", l);
    }

    static JsonElement approvePath(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        JsonObject path = defs().getAsJsonObject("approve_path").getAsJsonObject(Store.str(p, "approve_path"));
        if (path == null) throw new CrmServer.Refused("审批流程不存在");
        List<String> opts = new ArrayList<>();
        for (String id : who(s, rule(path, (int) Math.max(1, Store.num(p, "step"))), new JsonObject()).split(",")) {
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
        r.add("action", defs().getAsJsonArray("sfa_actions"));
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
                a.addProperty("wpower", Store.str(a, "who"));
                a.addProperty("status", "0");
                a.addProperty("owner", s.uid);
                // an action of the 行动 table, which the day's actions (zzbaction_list) read; its executor may see and work it (wpower)
                st.insert(s.com, "action", a);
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

    /** Who approves step n (1-based) of a path: its who, then its next rules in order; "" past its end. */
    static String rule(JsonObject path, int n) {
        if (n == 1) return Store.str(path, "who");
        JsonArray next = path.get("next") instanceof JsonArray ? path.getAsJsonArray("next") : new JsonArray();
        return n - 2 < next.size() ? next.get(n - 2).getAsString() : "";
    }

    static JsonObject sApprove() {
        JsonElement e = CrmServer.store().schema.getAsJsonObject("kv").get("s_approve");
        return e instanceof JsonObject ? e.getAsJsonObject() : new JsonObject();
    }

    /** The field where a table's approval stands: an OA approval's confirm (1 审批中, 2 passed, 3 refused, as its list colours them), else aprv_status (审批状态 0 pending, 1 passed, 2 refused). */
    static String state(String t) {
        return t.equals("oa_approve") ? "confirm" : "aprv_status";
    }

    /** The codes of that field for pending, passed, refused. */
    static String[] codes(String t) {
        return t.equals("oa_approve") ? new String[]{"1", "2", "3"} : new String[]{"0", "1", "2"};
    }

    /** The paths a table's approvals may take, as options "id:name;…" (OA approvals all, others those of kv.s_approve multi). */
    static String paths(String t) {
        JsonElement m = sApprove().get(t) instanceof JsonObject ? sApprove().getAsJsonObject(t).get("multi") : null;
        List<String> l = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : defs().getAsJsonObject("approve_path").entrySet())
            if (t.equals("oa_approve") || m instanceof JsonObject && m.getAsJsonObject().has(e.getKey()))
                l.add(e.getKey() + ":" + Store.str(e.getValue().getAsJsonObject(), "name"));
        return String.join(";", l);
    }

    static JsonObject field(String cn, String fs, String fsv) {
        JsonObject f = new JsonObject();
        f.addProperty("cn", cn);
        f.addProperty("fs", fs);
        f.addProperty("fsv", fsv);
        f.addProperty("v", "");
        return f;
    }

    /** A record action opening a form (t 5) whose values come back as the record's _ua cmd. */
    static JsonObject form(String name, String cmd, String param, JsonObject fields) {
        JsonObject a = new JsonObject(), j = new JsonObject(), tmp = new JsonObject();
        tmp.addProperty("cnname", name);
        tmp.add("field", fields);
        tmp.add("hval", new JsonObject());
        j.add("tmpdb", tmp);
        j.addProperty("cmd", cmd);
        j.addProperty("param", param);
        a.addProperty("p", 0);
        a.addProperty("t", 5);
        a.add("j", j);
        return a;
    }

    /** The actions a record's state gives it (Fdp adds them to the record's _a). */
    static void actions(CrmServer.Session s, String t, JsonObject rec, JsonObject it) {
        JsonObject a = it.get("_a") instanceof JsonObject ? it.getAsJsonObject("_a") : new JsonObject();
        String id = Store.str(rec, "id");
        if (t.equals("tx_action") && Store.num(rec, "status") == 7 && a.has("编辑")) {
            // in service the bottom bar holds the order's icons, each named by an icon: the edit goes to the toolbar as one
            JsonObject edit = a.remove("编辑").getAsJsonObject();
            edit.addProperty("p", 1);
            edit.addProperty("i", "bianji");
            a.add("bianji", edit);
        }
        if (t.equals("sfamain") && s.canWrite(rec)) {
            JsonObject go = new JsonObject(), j = new JsonObject();
            j.addProperty("page", "editsfa");
            j.addProperty("param", "_id=sfamain|" + id + "&id=" + id + "&action=" + defs().getAsJsonArray("sfa_actions"));
            go.addProperty("p", 0);
            go.addProperty("t", 1);
            go.add("j", j);
            a.add("推进", go);
        }
        // a contract's view shows its approval log to who approves contracts (op_contract, s_approve_contract)
        if (t.equals("contract") && it.get("_d") instanceof JsonObject) it.getAsJsonObject("_d").add("cfm_log", log(s.com, t, id));
        if (t.equals("oa_approve") || sApprove().has(t)) {
            String state = Store.str(rec, state(t));
            boolean underWay = !Store.str(rec, "approve_path").isEmpty() && codes(t)[0].equals(state);
            if (t.equals("oa_approve") && it.get("_d") instanceof JsonObject) it.getAsJsonObject("_d").add("cfm_log", log(s.com, t, id));
            if (!underWay && !codes(t)[1].equals(state) && s.canWrite(rec)) {
                JsonObject f = new JsonObject();
                f.add("approve_path", field("审批流程", "数字状态", paths(t)));
                f.add("who", field("审批人", "数字状态", ""));
                JsonObject sub = form("提交审批", "approve_submit", "dtname=" + t, f), vdef = new JsonObject(), edit = new JsonObject();
                // choosing the path asks the server for its approvers (OnEditFunc of the form)
                edit.addProperty("onedit", ",approve_path");
                vdef.add("edit", edit);
                sub.getAsJsonObject("j").getAsJsonObject("tmpdb").add("vdef", vdef);
                a.add("提交审批", sub);
            } else if (underWay && s.uid.equals(Store.str(rec, "aprv_who"))) {
                JsonObject f = new JsonObject(), yes = field("同意", "button_aprv", "aprv_yes"), no = field("拒绝", "button_aprv", "aprv_no");
                f.add("memo", field("审批意见", "base", ""));
                f.add("aprv_yes", yes);
                f.add("aprv_no", no);
                a.add("审批", form("审批", "approve", "dtname=" + t, f));
            }
        }
        if (a.size() > 0) it.add("_a", a);
    }

    /** An OA approval's (or another table's record's) log as its page shows it (cfm_log): [approver and decision, time and opinion] a decision. */
    static JsonArray log(String com, String t, String id) {
        JsonArray l = new JsonArray();
        for (JsonObject d : CrmServer.store().all(com, "approval")) {
            if (t.equals("oa_approve") ? !id.equals(Store.str(d, "aprv_id")) : !t.equals(Store.str(d, "aprv_table")) || !id.equals(Store.str(d, "db_id"))) continue;
            JsonArray one = new JsonArray();
            JsonObject u = CrmServer.store().user(com, Store.str(d, "who"));
            one.add((u == null ? "" : Store.str(u, "name")) + " " + ("1".equals(Store.str(d, "status")) ? "同意" : "拒绝"));
            one.add((Store.str(d, "date") + " " + Store.str(d, "memo")).trim());
            l.add(one);
        }
        return l;
    }

    /** A record action the app sent (_ua): approve_submit {_u:{approve_path, who}}, approve {_u:{memo}, hval:{func aprv_yes / aprv_no}}. */
    static void act(Fdp.Ctx c, String key, String cmd, JsonElement v) {
        if (!cmd.equals("approve_submit") && !cmd.equals("approve") || !(v instanceof JsonObject)) return;
        String[] k = key.split("\\|");
        String t = k[0], id = k.length > 1 ? k[1] : "", state = state(t), msg = null;
        JsonObject rec = c.st.table(t) == null ? null : c.st.get(c.s.com, t, id), up = new JsonObject();
        JsonObject u = Store.obj(v.getAsJsonObject(), "_u");
        if (rec == null) msg = "数据不存在或已删除";
        else if (cmd.equals("approve_submit")) {
            JsonObject path = defs().getAsJsonObject("approve_path").getAsJsonObject(Store.str(u, "approve_path"));
            String who = Store.str(u, "who");
            if (!c.s.canWrite(rec)) msg = "您对该数据没有编辑权限";
            else if (!Store.str(rec, "approve_path").isEmpty() && codes(t)[0].equals(Store.str(rec, state)) || codes(t)[1].equals(Store.str(rec, state))) msg = "该审批已提交";
            else if (path == null) msg = "请选择审批流程";
            else if (who.isEmpty() || !("," + who(c.s, rule(path, 1), rec) + ",").contains("," + who + ",")) msg = "请选择审批人";
            else {
                up.addProperty("approve_path", Store.str(u, "approve_path"));
                up.addProperty("aprv_step", 1);
                up.addProperty(state, codes(t)[0]);
                pass(up, rec, who);
                // those the path copies in (cc) may read it too
                String r = Store.str(up, "rpower");
                for (String cc : Store.str(u, "cc").split(",")) if (!cc.isEmpty() && !("," + r + ",").contains("," + cc + ",")) r += "," + cc;
                up.addProperty("rpower", r);
            }
        } else {
            String func = Store.str(Store.obj(v.getAsJsonObject(), "hval"), "func");
            JsonObject path = defs().getAsJsonObject("approve_path").getAsJsonObject(Store.str(rec, "approve_path"));
            if (path == null || !codes(t)[0].equals(Store.str(rec, state)) || !c.s.uid.equals(Store.str(rec, "aprv_who"))) msg = "您不是当前审批人";
            else if (!func.equals("aprv_yes") && !func.equals("aprv_no")) msg = "请选择同意或拒绝";
            else {
                JsonObject d = new JsonObject();
                d.addProperty(t.equals("oa_approve") ? "aprv_id" : "db_id", id);
                d.addProperty("aprv_table", t);
                d.addProperty("status", func.equals("aprv_yes") ? "1" : "2");
                d.addProperty("who", c.s.uid);
                d.addProperty("memo", Store.str(u, "memo"));
                d.addProperty("date", Store.now());
                d.addProperty("owner", Store.str(rec, "owner"));
                d.addProperty("rpower", Store.str(rec, "rpower"));
                c.st.insert(c.s.com, "approval", d);
                int n = (int) Store.num(rec, "aprv_step") + 1;
                String next = func.equals("aprv_yes") ? who(c.s, rule(path, n), rec) : "";
                if (func.equals("aprv_no")) up.addProperty(state, codes(t)[2]);
                else if (next.isEmpty()) {
                    up.addProperty(state, codes(t)[1]);
                    // a passed request keeps its 已审批合计 as it stood then (the app shows it from then on)
                    if (t.equals("oa_approve") && !Store.str(rec, "type").isEmpty()) {
                        JsonObject q = new JsonObject();
                        for (String[] f : new String[][]{{"id", "id"}, {"owner", "owner"}, {"kind", "type"}, {"date", "s_date"}}) q.addProperty(f[0], Store.str(rec, f[1]));
                        up.add("hj", Maps.kaoqinSum(c.s, q, null).getAsJsonObject().get("ret"));
                    }
                } else {
                    up.addProperty("aprv_step", n);
                    pass(up, rec, next.split(",")[0]);
                }
            }
        }
        if (msg == null) {
            c.st.update(c.s.com, t, id, up);
            return;
        }
        JsonObject step = new JsonObject(), jj = new JsonObject(), kk = new JsonObject(), cmdo = new JsonObject();
        jj.addProperty("msg", java.util.Base64.getEncoder().encodeToString(msg.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        step.addProperty("cmd", "toast");
        step.add("j", jj);
        kk.addProperty("bt", "");
        kk.addProperty("step", 1);
        cmdo.add("key", kk);
        cmdo.add("1", step);
        c.ret.getAsJsonObject("cmd").add(key + "|" + cmd, cmdo);
    }

    /** Makes who the record's current approver, who may then read it. */
    static void pass(JsonObject up, JsonObject rec, String who) {
        up.addProperty("aprv_who", who);
        String r = Store.str(rec, "rpower");
        up.addProperty("rpower", ("," + r + ",").contains("," + who + ",") ? r : r.isEmpty() ? who : r + "," + who);
    }
}
