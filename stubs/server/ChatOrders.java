/* Stands in for the app's own CRM server (see CrmServer): the WeChat chat commands besides 新回款 (Share), cmd.add_order (新订单), cmd.add_order_expense (新订单 paid 储值消费), cmd.add_imprest (充值) and cmd.add_expense (储值消费); ChatOrders.init() registers them. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/*
 * The customer is the one sent (cu_id), else the one whose id or sn is cu_sn (客户编号/会员卡号), else
 * the one whose contact has the phone (mphone) or, without a phone, the name (lxr). An order
 * {goods:[{name, model, sn, num, sum, memo}], zk, addr, lxr, mphone, memo} becomes a contract of the
 * customer: each line is the product named (pro_name, or model/sn), num 1 when none, its sum the one
 * given or num x the product's price; the whole times the discount zk; the lines are kept in the
 * contract's "contract" field (#json#[{p_id, pro_name, amount, price, sum, memo}]). 充值 {money} adds
 * to the customer's prepaid balance (imprest_money), 储值消费 {expense} takes from it (refused when it
 * does not cover it); each is kept as a gathering_note (gtype 1 充值 / 2 储值消费). The answer is
 * {ok:1, msg, pn, pm} (the page that shows what was made) or {ok:0, msg}.
 */
public final class ChatOrders {
    static {
        CrmServer.register("cmd.add_order", (s, p, u) -> order(s, p, false));
        CrmServer.register("cmd.add_order_expense", (s, p, u) -> order(s, p, true));
        CrmServer.register("cmd.add_imprest", (s, p, u) -> balance(s, p, true));
        CrmServer.register("cmd.add_expense", (s, p, u) -> balance(s, p, false));
    }

    public static void init() {
    }

    static Store st() {
        return CrmServer.store();
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static JsonObject customer(CrmServer.Session s, JsonObject p) throws CrmServer.Refused {
        String cu = Store.str(p, "cu_id"), sn = Store.str(p, "cu_sn").trim(), phone = Store.str(p, "mphone"), name = Store.str(p, "lxr");
        JsonObject c = cu.isEmpty() ? null : st().get(s.com, "customer", cu);
        if (c == null && !sn.isEmpty())
            for (JsonObject o : st().all(s.com, "customer"))
                if (sn.equals(Store.str(o, "id")) || sn.equals(Store.str(o, "sn"))) c = o;
        if (c == null && !(phone + name).isEmpty())
            for (JsonObject o : st().all(s.com, "contact"))
                if (!phone.isEmpty() ? phone.equals(Store.str(o, "mphone")) || phone.equals(Store.str(o, "phone")) : name.equals(Store.str(o, "name")))
                    c = st().get(s.com, "customer", Store.str(o, "cu_id"));
        if (c == null || !s.canWrite(c)) throw new CrmServer.Refused("未找到客户或您对该客户没有权限");
        return c;
    }

    static JsonObject product(CrmServer.Session s, JsonObject g) throws CrmServer.Refused {
        String name = Store.str(g, "name").trim(), model = Store.str(g, "model").trim(), sn = Store.str(g, "sn").trim();
        for (JsonObject o : st().all(s.com, "product"))
            if ((name.isEmpty() || name.equals(Store.str(o, "pro_name"))) && (model.isEmpty() || model.equals(Store.str(o, "model")))
                    && (sn.isEmpty() || sn.equals(Store.str(o, "sn"))) && !(name + model + sn).isEmpty())
                return o;
        throw new CrmServer.Refused("未找到产品：" + (name + " " + model + " " + sn).trim());
    }

    static JsonObject fail(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("ok", 0);
        r.addProperty("msg", msg);
        return r;
    }

    static JsonObject done(String msg, String page, String param) {
        JsonObject r = new JsonObject();
        r.addProperty("ok", 1);
        r.addProperty("msg", msg);
        r.addProperty("pn", page);
        r.addProperty("pm", param);
        return r;
    }

    static JsonElement order(CrmServer.Session s, JsonObject p, boolean prepaid) {
        try {
            JsonObject cu = customer(s, p);
            JsonArray lines = new JsonArray();
            double total = 0;
            if (p.get("goods") instanceof JsonArray)
                for (JsonElement e : p.getAsJsonArray("goods")) {
                    JsonObject g = e.getAsJsonObject();
                    if (g.size() == 0) continue;
                    JsonObject pr = product(s, g), l = new JsonObject();
                    double num = g.has("num") ? g.get("num").getAsDouble() : 1;
                    double sum = g.has("sum") ? g.get("sum").getAsDouble() : num * Fdp.parse(Store.str(pr, "price"));
                    l.addProperty("p_id", Store.str(pr, "id"));
                    l.addProperty("pro_name", Store.str(pr, "pro_name"));
                    l.addProperty("amount", num);
                    l.addProperty("price", money(num == 0 ? 0 : sum / num));
                    l.addProperty("sum", money(sum));
                    l.addProperty("memo", Store.str(g, "memo"));
                    lines.add(l);
                    total += sum;
                }
            if (lines.size() == 0) return fail("订单没有商品，请写明“品名:”");
            if (p.has("zk") && p.get("zk").getAsDouble() > 0) total *= p.get("zk").getAsDouble();
            double balance = Fdp.parse(Store.str(cu, "imprest_money"));
            if (prepaid && balance < total) return fail(Store.str(cu, "cu_name") + " 预付余额 " + money(balance) + " 不足以支付订单 " + money(total));
            JsonObject c = new JsonObject();
            String today = Store.now().substring(0, 10);
            c.addProperty("subject", "微信订单 " + Store.str(cu, "cu_name") + " " + today);
            c.addProperty("cu_id", Store.str(cu, "id"));
            c.addProperty("viewtype", "1");
            c.addProperty("type", "1");
            c.addProperty("status", "1");
            c.addProperty("sum", money(total));
            c.addProperty("back_sum", prepaid ? money(total) : "0.00");
            c.addProperty("date", today);
            c.addProperty("who", s.uid);
            c.addProperty("addr", Store.str(p, "addr"));
            c.addProperty("mphone", Store.str(p, "mphone"));
            c.addProperty("memo", Store.str(p, "memo"));
            c.addProperty("contract", "#json#" + lines);
            c.addProperty("owner", s.uid);
            String id = Store.str(st().insert(s.com, "contract", c), "id");
            String msg = Store.str(cu, "cu_name") + " 订单 " + money(total) + " 已生成";
            if (prepaid) msg += "，" + spend(s, cu, total, id, Store.str(p, "memo"));
            return done(msg, "view", "_id=contract|" + id);
        } catch (CrmServer.Refused e) {
            return fail(e.getMessage());
        }
    }

    /** Books a move of the customer's prepaid balance (positive: 充值, negative: 储值消费); returns the new balance as text. */
    static String book(CrmServer.Session s, JsonObject cu, double amount, String coId, String memo) {
        double left = Fdp.parse(Store.str(cu, "imprest_money")) + amount;
        JsonObject f = new JsonObject(), n = new JsonObject();
        f.addProperty("imprest_money", money(left));
        st().update(s.com, "customer", Store.str(cu, "id"), f);
        n.addProperty("cu_id", Store.str(cu, "id"));
        n.addProperty("co_id", coId);
        n.addProperty("money", money(Math.abs(amount)));
        n.addProperty("date", Store.now().substring(0, 10));
        n.addProperty("status", "1");
        n.addProperty("who", s.uid);
        n.addProperty("gtype", amount > 0 ? "1" : "2");
        n.addProperty("memo", memo);
        n.addProperty("owner", s.uid);
        st().insert(s.com, "gathering_note", n);
        return money(left);
    }

    static String spend(CrmServer.Session s, JsonObject cu, double amount, String coId, String memo) {
        return "储值消费 " + money(amount) + "，预付余额 " + book(s, cu, -amount, coId, memo);
    }

    static JsonElement balance(CrmServer.Session s, JsonObject p, boolean topUp) {
        try {
            JsonObject cu = customer(s, p);
            double amount = Fdp.parse(Store.str(p, topUp ? "money" : "expense"));
            if (amount <= 0) return fail(topUp ? "缺少充值金额" : "缺少消费金额");
            double balance = Fdp.parse(Store.str(cu, "imprest_money"));
            if (!topUp && balance < amount) return fail(Store.str(cu, "cu_name") + " 预付余额 " + money(balance) + " 不足 " + money(amount));
            String msg = Store.str(cu, "cu_name") + (topUp ? " 充值 " + money(amount) + "，预付余额 " + book(s, cu, amount, "", Store.str(p, "memo"))
                    : " " + spend(s, cu, amount, "", Store.str(p, "memo")));
            return done(msg, "view", "_id=customer|" + Store.str(cu, "id"));
        } catch (CrmServer.Refused e) {
            return fail(e.getMessage());
        }
    }
}
