package com.pelsazo.hyquick.jobs;

import android.app.Activity;

import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 批量转池: each rule's button puts the customers it selects into the 公海. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PoolBatchTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        AppDriver.freshProcess();
    }

    @After
    public void stop() {
        app.closeAll();
        AppDriver.stopServer();
    }

    static String poolType(String id) {
        return server.CrmServer.store().get("1001", "customer", id).get("pool_type").getAsString();
    }

    /** Taps the rule's button and waits for the server's answer. */
    void run(Activity batch, String rule, String answer) throws InterruptedException {
        app.tapText(batch, rule);
        assertTrue(answer, AppDriver.waitFor(() -> answer.equals(AppDriver.lastToast()), 10000));
    }

    @Test
    public void theLostAndTheLongUnfollowedCustomersGoToThePoolAndAnEmptyRuleSaysSo() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        Activity batch = app.openTile(desktop, "批量转池");
        AppDriver.waitFor(() -> AppDriver.withText(batch.getWindow().getDecorView(), "流失客户转入公海") != null, 5000);
        run(batch, "流失客户转入公海", "已转入公海1个客户：南方连锁超市集团");
        assertEquals("1", poolType("3"));
        assertEquals("0", poolType("1"));
        // her own and her team's customers, last followed up in 2024; not the admin's 中原电子商务
        run(batch, "30天未跟进的客户转入公海", "已转入公海4个客户：华东精密机械有限公司、北辰软件科技、西部能源股份、江南包装材料厂");
        for (String id : new String[]{"1", "2", "4", "7"}) assertEquals("1", poolType(id));
        assertEquals("0", poolType("6"));
        run(batch, "超出上限200个的客户转入公海", "没有需要转入公海的客户");
        // the pool's unclaimed customers
        Activity free = RecordListTest.unclaimed(app, desktop);
        List<String> all = List.of("南方连锁超市集团", "华东精密机械有限公司", "北辰软件科技", "西部能源股份", "江南包装材料厂", "东海物流服务");
        assertTrue(AppDriver.waitFor(() -> RecordListTest.rows(free).containsAll(all), 5000));
    }

    /** With a limit of one customer (kv.custpool max), each of her team keeps the one followed up last. */
    @Test
    public void overTheLimitTheLongestUnfollowedCustomersGo() throws Exception {
        server.CrmServer.store().schema.getAsJsonObject("kv").getAsJsonObject("custpool").addProperty("max", "1");
        Activity batch = app.openTile(app.startAndLogIn("demo", "lina", "123456"), "批量转池");
        AppDriver.waitFor(() -> AppDriver.withText(batch.getWindow().getDecorView(), "超出上限1个的客户转入公海") != null, 5000);
        run(batch, "超出上限1个的客户转入公海", "已转入公海2个客户：华东精密机械有限公司、北辰软件科技");
        for (String id : new String[]{"3", "4", "7"}) assertEquals("0", poolType(id));
    }
}
