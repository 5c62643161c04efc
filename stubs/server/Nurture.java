/*
 * Stands in for the app's own CRM server (see CrmServer): customer nurture ("养鱼") and batch messaging
 * ("批量影响"), done on the Store's data.
 * A setup (方案) is an auto_scheme record with its steps [{day, type 0 text / 1 task, text}] kept in it:
 * the user's own (built by auto.matrixlist from the cycle length, the company's message templates and
 * knowledge entries) or the company's (shared, fdp page auto_schemelist). auto.startflow runs a setup
 * for a contact: one auto_step record a step (flow_id, execution date, text with [客户名称] [姓名]
 * [我姓名] [我手机] filled in, status 0 to do / 1 done / 2 aborted / 3 skipped); auto.finishstep records
 * that a step was carried out (a done action in the customer's timeline) or skipped; a customer's view lists its
 * steps (customerSteps). effect.start picks the contacts of the user's customers from the pool
 * asked for (kv custpool min/max/upday) and opens an effect record for each (did); effect.next
 * records that the contact was reached through a channel (1 SMS, 2 WeChat, 3 QQ, 4 e-mail).
 * Nurture.init() registers the commands.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

public final class Nurture {
    /** effect.next's channels (1 SMS, 2 WeChat, 3 QQ, 4 e-mail) and auto.finishstep's (1 WeChat, 2 QQ, 3 e-mail, 4 SMS). */
    static final String[] EFFECT = {"", "短信", "微信", "QQ", "邮件"}, STEP = {"", "微信", "QQ", "邮件", "短信"};

    static {
        CrmServer.register("auto.contactlist", Nurture::contactlist);
        CrmServer.register("auto.contactdetail", Nurture::contactdetail);
        CrmServer.register("auto.matrixlist", Nurture::matrixlist);
        CrmServer.register("auto.setuplist", Nurture::setuplist);
        CrmServer.register("auto.schemelist", Nurture::schemelist);
        CrmServer.register("auto.setupdetail", (s, p, u) -> detail(setup(s, Store.str(p, "setup_id"), false)));
        CrmServer.register("auto.delsetupstep", Nurture::delstep);
        CrmServer.register("auto.updatesetupstep", Nurture::updatestep);
        CrmServer.register("auto.startflow", Nurture::startflow);
        CrmServer.register("auto.flowlist", Nurture::flowlist);
        CrmServer.register("auto.finishstep", Nurture::finishstep);
        CrmServer.register("auto.abortflow", Nurture::abortflow);
        CrmServer.register("effect.start", Nurture::effectStart);
        CrmServer.register("effect.next", Nurture::effectNext);
        Fdp.page("auto_schemelist", Nurture::schemePage);
    }

    public static void init() {
    }

    static Store st() {
        return CrmServer.store();
    }

    static JsonObject contact(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("con_id", Store.str(c, "id"));
        o.addProperty("name", Store.str(c, "name"));
        o.addProperty("mphone", Store.str(c, "mphone"));
        o.addProperty("weixin", Store.str(c, "weixin"));
        o.addProperty("qq", Store.str(c, "qq_name"));
        o.addProperty("email", Store.str(c, "email"));
        return o;
    }

    static JsonObject customer(CrmServer.Session s, String id) throws CrmServer.Refused {
        JsonObject cu = st().get(s.com, "customer", id);
        if (cu == null || !s.canRead(cu)) throw new CrmServer.Refused("客户不存在或已删除");
        return cu;
    }

    static List<JsonObject> contacts(CrmServer.Session s, String cuId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : st().all(s.com, "contact")) if (cuId.equals(Store.str(c, "cu_id")) && s.canRead(c)) l.add(c);
        return l;
    }

    static JsonElement contactlist(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        customer(s, Store.str(p, "cu_id"));
        JsonArray a = new JsonArray();
        for (JsonObject c : contacts(s, Store.str(p, "cu_id"))) a.add(contact(c));
        return a;
    }

    static JsonElement contactdetail(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        JsonObject cu = customer(s, Store.str(p, "cu_id")), c = st().get(s.com, "contact", Store.str(p, "con_id"));
        if (c == null || !Store.str(c, "cu_id").equals(Store.str(cu, "id"))) throw new CrmServer.Refused("联系人不存在或已删除");
        JsonObject o = contact(c);
        o.addProperty("cu_name", Store.str(cu, "cu_name"));
        return o;
    }

    // ---- setups ----
    static JsonArray steps(JsonObject setup) {
        return setup.get("steps") instanceof JsonArray ? setup.getAsJsonArray("steps") : new JsonArray();
    }

    /** The setup (auto_scheme record) the user may use, or may change when write is set. */
    static JsonObject setup(CrmServer.Session s, String id, boolean write) throws CrmServer.Refused {
        JsonObject r = st().get(s.com, "auto_scheme", id);
        if (r == null || !s.canRead(r)) throw new CrmServer.Refused("方案不存在或已删除");
        if (write && !s.canWrite(r)) throw new CrmServer.Refused("您对该方案没有编辑权限");
        return r;
    }

    /** {setup_id, name, memo, r:{"1":{day,type,text},...}} ([] when it has no steps, as the app expects). */
    static JsonObject detail(JsonObject setup) {
        JsonObject o = new JsonObject(), r = new JsonObject();
        JsonArray steps = steps(setup);
        for (int i = 0; i < steps.size(); i++) r.add(String.valueOf(i + 1), steps.get(i));
        o.addProperty("setup_id", Store.str(setup, "id"));
        o.addProperty("name", Store.str(setup, "title"));
        o.addProperty("memo", Store.str(setup, "memo"));
        if (r.size() == 0) o.add("r", new JsonArray());
        else o.add("r", r);
        return o;
    }

    static List<JsonObject> ownSetups(CrmServer.Session s) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : st().all(s.com, "auto_scheme"))
            if (s.uid.equals(Store.str(r, "owner")) && !"1".equals(Store.str(r, "sflag"))) l.add(r);
        return l;
    }

    static JsonObject step(long day, int type, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("day", String.valueOf(day));
        o.addProperty("type", String.valueOf(type));
        o.addProperty("text", text);
        return o;
    }

    /** Builds (again) the user's setup over a cycle of day days from the company's templates and knowledge. */
    static JsonElement matrixlist(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        long day = Store.num(p, "day");
        if (day < 1) throw new CrmServer.Refused("跟单周期必须是大于0的天数");
        List<String> texts = new ArrayList<>();
        for (JsonObject t : st().all(s.com, "quick_template"))
            if (s.canRead(t) && !"0".equals(Store.str(t, "status"))) texts.add(Store.str(t, "template"));
        for (JsonObject k : st().all(s.com, "km")) if (s.canRead(k)) texts.add("为您分享《" + Store.str(k, "title") + "》：" + Store.str(k, "content"));
        JsonArray steps = new JsonArray();
        int n = texts.size() + 1;
        for (int i = 0; i < n; i++) {
            long d = n == 1 ? 1 : 1 + Math.round((double) i * (day - 1) / (n - 1));
            steps.add(i < texts.size() ? step(d, 0, "[姓名]您好，" + texts.get(i)) : step(d, 1, "电话回访[客户名称]的[姓名]，了解需求"));
        }
        JsonObject f = new JsonObject();
        f.addProperty("title", "养鱼方案（" + day + "天）");
        f.addProperty("status", "1");
        f.addProperty("memo", "跟单周期" + day + "天");
        f.add("steps", steps);
        List<JsonObject> own = ownSetups(s);
        JsonObject setup;
        if (own.isEmpty()) {
            f.addProperty("owner", s.uid);
            setup = st().insert(s.com, "auto_scheme", f);
        } else {
            setup = st().update(s.com, "auto_scheme", Store.str(own.get(0), "id"), f);
        }
        return detail(setup);
    }

    static JsonElement setuplist(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        List<JsonObject> own = ownSetups(s);
        if (own.isEmpty()) throw new CrmServer.Refused("第一次启用，请输入跟单周期！");
        JsonArray a = new JsonArray();
        for (JsonObject r : own) a.add(detail(r));
        return a;
    }

    static List<JsonObject> schemes(CrmServer.Session s) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : st().all(s.com, "auto_scheme"))
            if ("1".equals(Store.str(r, "sflag")) && "1".equals(Store.str(r, "status"))) l.add(r);
        return l;
    }

    static JsonElement schemelist(CrmServer.Session s, JsonObject p, JsonObject u) {
        JsonArray a = new JsonArray();
        for (JsonObject r : schemes(s)) a.add(detail(r));
        return a;
    }

    /** fdp page auto_schemelist: the company's setups in use. */
    static void schemePage(Fdp.Ctx c) {
        List<String> ids = new ArrayList<>();
        for (JsonObject r : schemes(c.s)) ids.add(c.put("auto_scheme", r));
        c.model("list", null, ids, ids.size());
    }

    static JsonElement delstep(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        JsonObject setup = setup(s, Store.str(p, "setup_id"), true);
        JsonArray steps = steps(setup);
        int i = (int) Store.num(p, "setup_step");
        if (i < 1 || i > steps.size()) throw new CrmServer.Refused("没有这个步骤");
        steps.remove(i - 1);
        JsonObject f = new JsonObject();
        f.add("steps", steps);
        st().update(s.com, "auto_scheme", Store.str(setup, "id"), f);
        return new JsonArray();
    }

    /** Changes step setup_step, or adds a step when it is 0; the steps stay in the order of their day. */
    static JsonElement updatestep(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        JsonObject setup = setup(s, Store.str(p, "setup_id"), true);
        JsonArray steps = steps(setup);
        int i = (int) Store.num(p, "setup_step");
        long day = Store.num(p, "step_day");
        if (i < 0 || i > steps.size()) throw new CrmServer.Refused("没有这个步骤");
        if (day < 1) throw new CrmServer.Refused("时间必须是第1天或以后");
        if (Store.str(p, "step_text").trim().isEmpty()) throw new CrmServer.Refused("内容不能为空");
        JsonObject one = step(day, Store.num(p, "step_type") == 1 ? 1 : 0, Store.str(p, "step_text").trim());
        if (i == 0) steps.add(one);
        else steps.set(i - 1, one);
        List<JsonElement> l = new ArrayList<>();
        steps.forEach(l::add);
        l.sort((a, b) -> Long.compare(Store.num(a.getAsJsonObject(), "day"), Store.num(b.getAsJsonObject(), "day")));
        JsonArray sorted = new JsonArray();
        l.forEach(sorted::add);
        JsonObject f = new JsonObject();
        f.add("steps", sorted);
        st().update(s.com, "auto_scheme", Store.str(setup, "id"), f);
        return new JsonArray();
    }

    // ---- flows ----
    static String fill(String text, JsonObject cu, JsonObject con, JsonObject me) {
        return text.replace("[客户名称]", Store.str(cu, "cu_name")).replace("[姓名]", Store.str(con, "name"))
                .replace("[我姓名]", Store.str(me, "name")).replace("[我手机]", Store.str(me, "mphone"));
    }

    static JsonElement startflow(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        JsonObject setup = setup(s, Store.str(p, "setup_id"), false), cu = customer(s, Store.str(p, "cu_id"));
        JsonObject con = st().get(s.com, "contact", Store.str(p, "con_id"));
        if (con == null || !Store.str(con, "cu_id").equals(Store.str(cu, "id"))) throw new CrmServer.Refused("请选择该客户的联系人");
        if (steps(setup).size() == 0) throw new CrmServer.Refused("方案还没有步骤");
        for (JsonObject r : st().all(s.com, "auto_step"))
            if (Store.str(con, "id").equals(Store.str(r, "con_id")) && "0".equals(Store.str(r, "status")))
                throw new CrmServer.Refused(Store.str(con, "name") + "已有进行中的流水线");
        String flow = Store.str(setup, "id") + "-" + System.currentTimeMillis();
        LocalDate today = LocalDate.now();
        for (JsonElement e : steps(setup)) {
            JsonObject one = e.getAsJsonObject(), r = new JsonObject();
            long day = Math.max(1, Store.num(one, "day"));
            r.addProperty("title", Store.str(setup, "title") + " 第" + day + "天");
            r.addProperty("cu_id", Store.str(cu, "id"));
            r.addProperty("con_id", Store.str(con, "id"));
            r.addProperty("flow_id", flow);
            r.addProperty("step_day", String.valueOf(day));
            r.addProperty("date", today.plusDays(day - 1).toString());
            r.addProperty("type", Store.str(one, "type"));
            r.addProperty("status", "0");
            r.addProperty("step_text", fill(Store.str(one, "text"), cu, con, s.user()));
            r.addProperty("owner", s.uid);
            st().insert(s.com, "auto_step", r);
        }
        JsonObject o = new JsonObject();
        o.addProperty("flow_id", flow);
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    /** 自动养育 of the customer's view (op_customer): the steps of its flows as model auto_step, _o their list texts by key. */
    static void customerSteps(Fdp.Ctx c, String cuId) {
        List<String> ids = new ArrayList<>();
        JsonObject o = new JsonObject();
        for (JsonObject r : Fdp.related(c, "auto_step", cuId)) {
            String k = c.put("auto_step", r);
            o.add(k, c.ds.getAsJsonObject(k).getAsJsonObject("_o"));
            ids.add(k);
        }
        if (!ids.isEmpty()) c.model("auto_step", null, ids, ids.size()).add("_o", o);
    }

    static JsonElement flowlist(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        customer(s, Store.str(p, "cu_id"));
        JsonObject out = new JsonObject();
        for (JsonObject r : st().all(s.com, "auto_step")) {
            String flow = Store.str(r, "flow_id");
            if (!Store.str(r, "cu_id").equals(Store.str(p, "cu_id")) || !s.canRead(r) || flow.isEmpty()
                    || (p.has("flow_id") && !flow.equals(Store.str(p, "flow_id")))) continue;
            JsonObject f = Store.obj(out, flow), one = new JsonObject();
            if (!f.has("steps")) f.add("steps", new JsonArray());
            for (String k : new String[]{"id", "title", "step_day", "date", "type", "status", "step_text"}) one.addProperty(k, Store.str(r, k));
            f.getAsJsonArray("steps").add(one);
        }
        return out;
    }

    /** Records a done action of the channel in the customer's timeline (as 微信 or 邮件, else 电话). */
    static void act(CrmServer.Session s, String cuId, String conId, String channel, String text) {
        JsonObject a = new JsonObject();
        a.addProperty("title", "客户影响：" + channel);
        a.addProperty("cu_id", cuId);
        a.addProperty("con_id", conId);
        a.addProperty("type", channel.equals("微信") ? "4" : channel.equals("邮件") ? "3" : "1");
        a.addProperty("status", "1");
        a.addProperty("date", LocalDate.now().toString());
        a.addProperty("who", s.uid);
        a.addProperty("memo0", text);
        a.addProperty("owner", s.uid);
        st().insert(s.com, "tx_action", a);
    }

    static JsonElement finishstep(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        JsonObject r = st().get(s.com, "auto_step", Store.str(p, "step_id"));
        int ch = (int) Store.num(p, "type");
        String status = Store.str(p, "status");
        if (r == null || !s.canWrite(r)) throw new CrmServer.Refused("步骤不存在或不是您的");
        if ("2".equals(Store.str(r, "status"))) throw new CrmServer.Refused("该流水线已中止");
        if (!status.equals("1") && !status.equals("3")) throw new CrmServer.Refused("未知的步骤状态");
        if (status.equals("1") && (ch < 1 || ch > 4)) throw new CrmServer.Refused("未知的影响方式");
        JsonObject f = new JsonObject();
        f.addProperty("status", status);
        st().update(s.com, "auto_step", Store.str(r, "id"), f);
        if (status.equals("1")) act(s, Store.str(r, "cu_id"), Store.str(r, "con_id"), STEP[ch], Store.str(r, "step_text"));
        return new JsonArray();
    }

    static JsonElement abortflow(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        int n = 0;
        for (JsonObject r : st().all(s.com, "auto_step"))
            if (Store.str(r, "flow_id").equals(Store.str(p, "flow_id")) && Store.str(r, "cu_id").equals(Store.str(p, "cu_id"))
                    && "0".equals(Store.str(r, "status"))) {
                if (!s.canWrite(r)) throw new CrmServer.Refused("您对该流水线没有编辑权限");
                JsonObject f = new JsonObject();
                f.addProperty("status", "2");
                st().update(s.com, "auto_step", Store.str(r, "id"), f);
                n++;
            }
        if (n == 0) throw new CrmServer.Refused("流水线没有待执行的步骤");
        return new JsonArray();
    }

    // ---- batch messaging ----
    /** Days since the customer's last action, or -1 when it has none. */
    static long idle(CrmServer.Session s, String cuId) {
        String last = "";
        for (JsonObject a : st().all(s.com, "tx_action"))
            if (cuId.equals(Store.str(a, "cu_id")) && Store.str(a, "date").compareTo(last) > 0) last = Store.str(a, "date");
        return last.isEmpty() ? -1 : ChronoUnit.DAYS.between(LocalDate.parse(last.substring(0, 10)), LocalDate.now());
    }

    static JsonElement effectStart(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        String flag = Store.str(p, "flag"), content = Store.str(p, "content");
        long limit = Store.num(p, "limit");
        if (!flag.matches("[1-4]")) throw new CrmServer.Refused("请选择培养池");
        if (limit < 1) throw new CrmServer.Refused("请选择人数");
        if (content.trim().isEmpty()) throw new CrmServer.Refused("请输入影响内容");
        JsonObject pool = st().schema.getAsJsonObject("kv").getAsJsonObject("custpool");
        long min = Store.num(pool, "min"), max = Store.num(pool, "max"), upday = Store.num(pool, "upday");
        List<String> reached = new ArrayList<>();
        for (JsonObject e : st().all(s.com, "effect")) reached.add(Store.str(e, "cu_id"));
        JsonArray out = new JsonArray();
        LocalDate today = LocalDate.now();
        for (JsonObject cu : st().all(s.com, "customer")) {
            if (!s.canWrite(cu) || "1".equals(Store.str(cu, "pool_type"))) continue;
            String id = Store.str(cu, "id");
            String up = Store.str(cu, "update_time");
            long idle = idle(s, id), updated = up.length() < 10 ? 0 : ChronoUnit.DAYS.between(LocalDate.parse(up.substring(0, 10)), today);
            boolean in = flag.equals("1") ? idle > min && idle < max : flag.equals("2") ? idle < 0 || idle > max
                    : !reached.contains(id) && (flag.equals("3") ? updated <= upday : updated > upday);
            if (!in) continue;
            for (JsonObject c : contacts(s, id)) {
                if (out.size() >= limit) break;
                JsonObject one = contact(c);
                if (Store.str(one, "mphone").isEmpty() && Store.str(one, "weixin").isEmpty() && Store.str(one, "qq").isEmpty()) continue;
                JsonObject e = new JsonObject();
                e.addProperty("cu_id", id);
                e.addProperty("con_id", Store.str(c, "id"));
                e.addProperty("content", content.replace("{姓名}", Store.str(c, "name")).replace("{公司}", Store.str(cu, "cu_name")));
                e.addProperty("status", "0");
                e.addProperty("owner", s.uid);
                one.addProperty("did", Store.str(st().insert(s.com, "effect", e), "id"));
                one.addProperty("cu_id", id);
                one.addProperty("cu_name", Store.str(cu, "cu_name"));
                out.add(one);
            }
        }
        if (out.size() == 0) throw new CrmServer.Refused("培养池中没有可影响的联系人");
        return out;
    }

    static JsonElement effectNext(CrmServer.Session s, JsonObject p, JsonObject u) throws CrmServer.Refused {
        JsonObject e = st().get(s.com, "effect", Store.str(p, "did"));
        int ch = (int) Store.num(p, "type");
        if (e == null || !s.uid.equals(Store.str(e, "owner"))) throw new CrmServer.Refused("影响记录不存在");
        if (ch < 1 || ch > 4) throw new CrmServer.Refused("未知的影响方式");
        JsonObject r = new JsonObject();
        r.addProperty("did", Store.str(e, "id"));
        JsonArray a = new JsonArray();
        a.add(r);
        if (("," + Store.str(e, "channels") + ",").contains("," + ch + ",")) return a;
        JsonObject f = new JsonObject();
        f.addProperty("status", "1");
        f.addProperty("channels", Store.str(e, "channels").isEmpty() ? String.valueOf(ch) : Store.str(e, "channels") + "," + ch);
        st().update(s.com, "effect", Store.str(e, "id"), f);
        act(s, Store.str(e, "cu_id"), Store.str(e, "con_id"), EFFECT[ch], Store.str(e, "content"));
        return a;
    }
}
