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
import org.robolectric.shadows.ShadowEnvironment;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Fields the app's screens read come from the server's tables: the pool view's 入公海时间 (amstamp), the new order's 更多. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp", shadows = AppDriver.Geocoding.class)
public class TableFieldsTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        AppDriver.freshProcess();
        ShadowEnvironment.addExternalDir("sd");
    }

    @After
    public void stop() {
        app.closeAll();
        AppDriver.stopServer();
    }

    static List<String> rows(Activity a, int list) {
        return AppDriver.listTexts(a.findViewById(list));
    }

    /** 公海 → 公海客户 → 未认领 → 东海物流服务: the view's rows, the time it came into the pool first. */
    @Test
    public void aPoolCustomersViewShowsWhenItCameIntoThePool() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        Activity free = RecordListTest.unclaimed(app, desktop);
        Activity view = app.open(free, () -> app.tapItem(free, "东海物流服务"));
        assertTrue(AppDriver.waitFor(() -> rows(view, R.id.recyclerview2).contains("0574-99905678"), 5000));
        assertEquals(List.of("东海物流服务", "入公海时间", "2024-06-06 00:00:00"), rows(view, R.id.recyclerview2).subList(0, 3));
    }

    /** 行动 → ＋ → 展开: the 更多 group lists its fields, none the form shows above it. */
    @Test
    public void theNewOrdersMoreGroupListsEachFieldOnce() throws Exception {
        Activity list = RecordViewEditTest.tile(app, "行动");
        AppDriver.waitFor(() -> AppDriver.withText(list.getWindow().getDecorView(), "＋") != null, 10000);
        Activity edit = app.open(list, () -> app.tapText(list, "＋"));
        AppDriver.waitFor(() -> AppDriver.withText(edit.getWindow().getDecorView(), "展开") != null, 5000);
        app.tapText(edit, "展开");
        assertTrue(AppDriver.waitFor(() -> rows(edit, R.id.recyclerview).contains("更多"), 5000));
        List<String> fields = rows(edit, R.id.recyclerview);
        assertEquals(List.of("时间", "结果"), fields.subList(fields.indexOf("更多") + 1, fields.size()));
        assertEquals(1, Collections.frequency(fields, "联系人"));
    }

    /** A work order's view after 签到 (wangqiang, its executor): 位置 shows the place signed in at. */
    @Test
    public void anOrdersPlaceShowsAfterSigningIn() throws Exception {
        app.startAndLogIn("demo", "wangqiang", "123456");
        AppDriver.locate(31.2078, 121.6013, "浦东新区张江路88号");
        Activity order = app.openPage("view", "_id=tx_action|5");
        AppDriver.waitFor(() -> AppDriver.withText(order.getWindow().getDecorView(), "签到") != null, 10000);
        app.tapText(order, "签到");
        Activity map = app.start(app.nextStarted(order, 5000));
        app.tap(map, R.id.kaoqin_qiandao);
        assertTrue(AppDriver.waitFor(map::isFinishing, 10000));
        assertTrue(AppDriver.waitFor(() -> rows(order, R.id.recyclerview2).contains("已签到"), 10000));
        List<String> rows = rows(order, R.id.recyclerview2);
        assertEquals(rows.toString(), "浦东新区张江路88号", rows.get(rows.indexOf("位置") + 1));
    }
}
