package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.pelsazo.ds.activity.repository.RepositoryShareActivity;
import com.pelsazo.hyquick.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.CrmServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Orders, top-ups and stored-value spending written in a WeChat chat shared into the app (cmd.add_imprest, add_order_expense, add_expense, add_order). */
@RunWith(RobolectricTestRunner.class)
public class ChatOrdersTest {
    private final AppDriver app = new AppDriver(System.out);
    static final String HEAD = "静静Jing 和 李娜在微信上的聊天记录如下，请查收。\n\n";

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        AppDriver.freshProcess();
    }

    @After
    public void stop() { AppDriver.stopServer(); }

    /** Shares the chat, confirms the command found in it and returns the texts of the result page. */
    List<String> share(String text) throws Exception {
        Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE);
        share.setClassName("com.pelsazo.hyquick", RepositoryShareActivity.class.getName());
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, HEAD + text);
        share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<Uri>());
        Activity a = app.start(share);
        app.agree(AppDriver.alert());
        Activity done = app.start(app.nextStarted(a, 10000));
        return AppDriver.texts(done.getWindow().getDecorView());
    }

    static JsonObject customer() {
        return CrmServer.store().get("1001", "customer", "4");
    }

    @Test
    public void aTopUpPaysAnOrderWrittenInTheChat() throws Exception {
        app.logIn("demo", "lina", "123456");
        assertTrue(share("充值\n金额:1000\n客户:何静 13911110021").contains("执行成功"));
        assertEquals("1000.00", customer().get("imprest_money").getAsString());

        List<String> shown = share("新订单\n品名:年度维保服务\n数量:2\n金额:800\n收件人:何静 13911110021\n储值消费");
        assertTrue(shown.toString(), shown.contains("微信文本指令:新订单储值消费 执行成功"));
        JsonObject order = CrmServer.store().all("1001", "contract").stream().filter(c -> c.get("subject").getAsString().startsWith("微信订单")).findFirst().get();
        assertEquals("4", order.get("cu_id").getAsString());
        assertEquals("800.00", order.get("sum").getAsString());
        assertEquals("800.00", order.get("back_sum").getAsString());
        assertTrue(order.get("contract").getAsString(), order.get("contract").getAsString().contains("\"p_id\":\"3\""));
        assertEquals("200.00", customer().get("imprest_money").getAsString());
        // each move is kept as a gathering note of the type the app reads (1 充值, 2 消费)
        assertEquals("[1, 2]", CrmServer.store().all("1001", "gathering_note").stream().filter(n -> n.get("cu_id").getAsString().equals("4"))
                .map(n -> n.get("gtype").getAsString()).collect(java.util.stream.Collectors.toList()).toString());
    }

    @Test
    public void anOrderWhoseQuantityAndAmountCarryTheirUnitsIsMade() throws Exception {
        app.logIn("demo", "lina", "123456");
        List<String> shown = share("新订单\n品名:年度维保服务\n数量:2套\n金额:800元\n收件人:何静 13911110021");
        assertTrue(shown.toString(), shown.contains("微信文本指令:新订单 执行成功"));
        JsonObject order = CrmServer.store().all("1001", "contract").stream().filter(c -> c.get("subject").getAsString().startsWith("微信订单")).findFirst().get();
        assertEquals("800.00", order.get("sum").getAsString());
        assertTrue(order.get("contract").getAsString(), order.get("contract").getAsString().contains("\"amount\":2"));
    }

    @Test
    public void spendingMoreThanThePrepaidBalanceIsRefused() throws Exception {
        app.logIn("demo", "lina", "123456");
        List<String> shown = share("储值消费\n金额:300\n客户:何静 13911110021");
        assertTrue(shown.toString(), shown.contains("执行失败"));
        assertTrue(shown.toString(), shown.contains("西部能源股份 预付余额 0.00 不足 300.00"));
        assertEquals("0", customer().get("imprest_money").getAsString());
    }
}
