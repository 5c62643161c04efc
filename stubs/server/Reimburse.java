/* Stands in for the app's own CRM server (see CrmServer): expense claims and budgets, fun.baoxiao / fun.chexiaobaoxiao (a claim reimbursed and withdrawn, with the record actions 报销 / 撤销报销 that lead there) and fun.yusuan (a project's budgets); Reimburse.init() registers them. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/*
 * An approved expense (costdetail, aprv_status 1) not yet reimbursed gets the action 报销 (t 12):
 * fun.baoxiao {id, reimburse_method (a value of nlt 费用-报销方式), reimburse_date (today when none)}
 * marks it reimbursed (reimburse_status 1, method, date, reimburse_who); a reimbursed one gets
 * 撤销报销: fun.chexiaobaoxiao {id} takes that back. fun.yusuan {prj_id}: {res: the JSON text of the
 * project's budgets (table budgetdetail: prj_id, title, sum) as [{id, title, sum, cost, left,
 * left_sum}], cost being what the payments and expenses booked on the budget (budgetdetail_id) add up to}.
 */
public final class Reimburse {
    static {
        CrmServer.register("fun.baoxiao", Reimburse::reimburse);
        CrmServer.register("fun.chexiaobaoxiao", Reimburse::withdraw);
        CrmServer.register("fun.yusuan", Reimburse::budgets);
    }

    public static void init() {
    }

    static Store st() {
        return CrmServer.store();
    }

    /** The record actions of an expense (Fdp.item): 报销 or 撤销报销 beside 编辑. */
    static void actions(String t, JsonObject rec, JsonObject it) {
        if (!t.equals("costdetail") || !(it.get("_a") instanceof JsonObject) || !"1".equals(Store.str(rec, "aprv_status"))) return;
        String name = "1".equals(Store.str(rec, "reimburse_status")) ? "撤销报销" : "报销";
        JsonObject a = new JsonObject();
        a.addProperty("p", 0);
        a.addProperty("t", 12);
        a.addProperty("i", name);
        a.add("j", new JsonObject());
        it.getAsJsonObject("_a").add(name, a);
    }

    /** The values of a dictionary of the schema (nlt "1:现金;2:转账" gives "1,2"). */
    static String values(String nlt) {
        StringBuilder b = new StringBuilder();
        for (String o : Store.str(st().schema.getAsJsonObject("nlt"), nlt).split(";"))
            if (!o.isEmpty()) b.append(b.length() > 0 ? "," : "").append(o.split(":")[0].replace("*", ""));
        return b.toString();
    }

    static JsonObject expense(CrmServer.Session s, String id) throws CrmServer.Refused {
        JsonObject r = st().get(s.com, "costdetail", id);
        if (r == null || !s.canWrite(r)) throw new CrmServer.Refused("费用不存在或您没有权限");
        return r;
    }

    static JsonElement reimburse(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        JsonObject r = expense(s, Store.str(p, "id")), f = new JsonObject();
        if (!"1".equals(Store.str(r, "aprv_status"))) throw new CrmServer.Refused("该费用尚未审批通过，不能报销");
        if ("1".equals(Store.str(r, "reimburse_status"))) throw new CrmServer.Refused("该费用已报销");
        String method = Store.str(p, "reimburse_method");
        if (!method.isEmpty() && !("," + values("费用-报销方式") + ",").contains("," + method + ","))
            throw new CrmServer.Refused("报销方式不存在: " + method);
        String date = Store.str(p, "reimburse_date");
        if (!date.isEmpty() && !date.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) throw new CrmServer.Refused("报销日期错误");
        f.addProperty("reimburse_status", "1");
        f.addProperty("reimburse_method", method);
        f.addProperty("reimburse_date", date.isEmpty() ? Store.now().substring(0, 10) : date);
        f.addProperty("reimburse_who", s.uid);
        st().update(s.com, "costdetail", Store.str(r, "id"), f);
        JsonObject o = new JsonObject();
        o.addProperty("ok", 1);
        return o;
    }

    static JsonElement withdraw(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        JsonObject r = expense(s, Store.str(p, "id")), f = new JsonObject();
        if (!"1".equals(Store.str(r, "reimburse_status"))) throw new CrmServer.Refused("该费用尚未报销");
        for (String k : new String[]{"reimburse_status", "reimburse_method", "reimburse_date", "reimburse_who"}) f.addProperty(k, "");
        st().update(s.com, "costdetail", Store.str(r, "id"), f);
        JsonObject o = new JsonObject();
        o.addProperty("ok", 1);
        return o;
    }

    static JsonElement budgets(CrmServer.Session s, JsonObject p, JsonObject u) {
        String prj = Store.str(p, "prj_id");
        JsonArray l = new JsonArray();
        for (JsonObject b : st().all(s.com, "budgetdetail")) {
            if (prj.isEmpty() || !prj.equals(Store.str(b, "prj_id"))) continue;
            double sum = Fdp.parse(Store.str(b, "sum")), cost = 0;
            for (String t : new String[]{"pay_note", "costdetail"})
                for (JsonObject x : st().all(s.com, t)) if (Store.str(b, "id").equals(Store.str(x, "budgetdetail_id"))) cost += Fdp.parse(Store.str(x, "money"));
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.str(b, "id"));
            o.addProperty("title", Store.str(b, "title"));
            o.addProperty("sum", String.format(Locale.ROOT, "%.2f", sum));
            o.addProperty("cost", String.format(Locale.ROOT, "%.2f", cost));
            o.addProperty("left", String.format(Locale.ROOT, "%.2f", sum - cost));
            o.addProperty("left_sum", String.format(Locale.ROOT, "%.2f", sum));
            l.add(o);
        }
        JsonObject r = new JsonObject();
        r.addProperty("res", l.toString());
        return r;
    }
}
