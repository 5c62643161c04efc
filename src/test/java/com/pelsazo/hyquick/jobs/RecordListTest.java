package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.activity.list.SelectOrderby;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Server-defined list pages (Run + xm_list), their presets and sort order, and the customer search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RecordListTest {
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

    /** Logs lina in and opens a page from the screen she is on, as the desktop's buttons do. */
    Activity open(String page, String param) throws Exception {
        if (app.current == null) assertNotNull(app.logIn("demo", "lina", "123456"));
        Activity from = app.current;
        Activity a = app.open(from, () -> DsClass.getInst().gopage(from, page, param));
        AppDriver.waitFor(() -> false, 1000);
        return a;
    }

    static List<String> rows(Activity a) {
        return AppDriver.listTexts((RecyclerView) a.findViewById(R.id.recyclerview2));
    }

    /** The screen is shown again (the user came back to it). */
    static void back(Activity a) throws InterruptedException {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        AppDriver.waitFor(() -> false, 1000);
    }

    @Test
    public void theCustomerListShowsTheCustomersTheServerLetsTheUserSee() throws Exception {
        Activity list = open("list", "dt=customer");
        List<String> rows = rows(list);
        // lina's own and those of the people she leads
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("华东精密机械有限公司", "北辰软件科技", "南方连锁超市集团", "西部能源股份")));
        // 中原电子商务 belongs to the boss and 东海物流服务 to zhaomin: not lina's to see
        assertFalse(rows.contains("中原电子商务"));
        assertFalse(rows.contains("东海物流服务"));
    }

    @Test
    public void aPresetListShowsItsRowsAndClosingItShowsAllAgain() throws Exception {
        Activity list = open("list", "dt=customer");
        app.tapItem(list, "我负责的");
        AppDriver.waitFor(() -> rows(list).contains("共2条"), 5000);
        List<String> mine = rows(list);
        assertTrue(mine.toString(), mine.containsAll(Arrays.asList("华东精密机械有限公司", "西部能源股份")));
        assertFalse(mine.contains("北辰软件科技"));

        app.tapText(list, "✕");
        assertTrue(AppDriver.waitFor(() -> rows(list).contains("北辰软件科技"), 5000));

        // the server restarted and forgot the session: the app logs in again and the preset still lists its rows
        server.CrmServer.stop();
        server.CrmServer.start(0);
        app.tapItem(list, "我负责的");
        assertTrue(AppDriver.waitFor(() -> rows(list).contains("共2条"), 10000));
        assertNull(AppDriver.lastToast());
    }

    @Test
    public void theChosenSortOrderReordersTheList() throws Exception {
        Activity list = open("list", "dt=customer");
        Activity sort = app.open(list, () -> app.tapText(list, "⇅"));
        assertEquals(SelectOrderby.class, sort.getClass());
        app.tapItem(sort, "客户名称正序");
        assertTrue(sort.isFinishing());
        back(list);
        AppDriver.waitFor(() -> rows(list).contains("客户名称正序"), 5000);
        List<String> rows = rows(list);
        // by name (code points): 北辰 < 华东 < 南方 < 西部
        assertTrue(rows.toString(), rows.indexOf("北辰软件科技") < rows.indexOf("华东精密机械有限公司")
                && rows.indexOf("华东精密机械有限公司") < rows.indexOf("南方连锁超市集团")
                && rows.indexOf("南方连锁超市集团") < rows.indexOf("西部能源股份"));
    }

    @Test
    public void theCustomerSearchFindsCustomersAndContactsAndOpensThem() throws Exception {
        Activity search = open("customer_search", "");
        EditText box = search.findViewById(R.id.search_edit);
        box.setText("陈建国");
        app.tap(search, R.id.search_edit_icon);
        AppDriver.waitFor(() -> rows(search).contains("陈建国 - 华东精密机械有限公司"), 5000);
        assertEquals(Arrays.asList("陈建国 - 华东精密机械有限公司"), rows(search));

        Activity view = app.open(search, () -> app.tapItem(search, "陈建国 - 华东精密机械有限公司"));
        AppDriver.waitFor(() -> rows(view).contains("陈建国"), 5000);
        assertTrue(rows(view).toString(), rows(view).contains("采购总监"));
    }

    @Test
    public void aHardwareEnterKeepsTheSearchedKeywordOnceInTheHistory() throws Exception {
        Activity search = open("customer_search", "");
        EditText box = search.findViewById(R.id.search_edit);
        box.setText("北辰软件");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        AppDriver.waitFor(() -> rows(search).contains("北辰软件科技"), 5000);

        // an emptied box shows the history again
        box.setText("");
        AppDriver.waitFor(() -> rows(search).contains("北辰软件"), 5000);
        assertEquals(rows(search).toString(), 1, Collections.frequency(rows(search), "北辰软件"));
    }

    @Test
    public void aSearchWithoutMatchesSaysSoAndRecordsTheUserMayNotOpenStayClosed() throws Exception {
        Activity search = open("customer_search", "");
        EditText box = search.findViewById(R.id.search_edit);
        box.setText("不存在的公司");
        app.tap(search, R.id.search_edit_icon);
        assertTrue(AppDriver.waitFor(() -> rows(search).contains("未搜索到相关客户"), 5000));

        // the boss's customer is found (no duplicates are made), but lina may not open it
        box.setText("中原");
        app.tap(search, R.id.search_edit_icon);
        AppDriver.waitFor(() -> rows(search).contains("中原电子商务"), 5000);
        app.tapItem(search, "中原电子商务");
        assertEquals("无权限", AppDriver.lastToast());
    }

    Activity desktop;

    /** The desktop's 公海 tile → the pool → its unclaimed customers (东海物流服务: zhaomin's customer, put back in the pool). */
    Activity unclaimed() throws Exception {
        desktop = app.startAndLogIn("demo", "lina", "123456");
        return unclaimed(app, desktop);
    }

    /** From the desktop: the 公海 tile → 公海客户 → 未认领, once it lists 东海物流服务. */
    static Activity unclaimed(AppDriver app, Activity desktop) throws Exception {
        // the tile, not the quick button of the same label
        AppDriver.waitFor(() -> desktop.findViewById(R.id.grid) != null && AppDriver.withText(desktop.findViewById(R.id.grid), "公海") != null, 10000);
        Activity seas = app.open(desktop, () -> app.tapItem(desktop.findViewById(R.id.grid), "公海"));
        AppDriver.waitFor(() -> AppDriver.withText(seas.getWindow().getDecorView(), "公海客户") != null, 5000);
        Activity pool = app.open(seas, () -> app.tapItem(seas, "公海客户"));
        AppDriver.waitFor(() -> rows(pool).contains("未认领"), 5000);
        Activity free = app.open(pool, () -> app.tapItem(pool, "未认领"));
        AppDriver.waitFor(() -> rows(free).contains("东海物流服务"), 5000);
        return free;
    }

    /** The pool customer's view opened from the unclaimed list, once it offers 领取. */
    Activity poolCustomer(Activity free, String name) throws Exception {
        Activity view = app.open(free, () -> app.tapItem(free, name));
        AppDriver.waitFor(() -> AppDriver.texts(view.getWindow().getDecorView()).contains("领取"), 5000);
        return view;
    }

    Activity poolCustomer() throws Exception {
        return poolCustomer(unclaimed(), "东海物流服务");
    }

    static JsonObject customer5() {
        return server.CrmServer.store().get("1001", "customer", "5");
    }

    @Test
    public void aCustomerClaimedFromThePoolBecomesTheUsers() throws Exception {
        Activity view = poolCustomer();
        assertTrue(rows(view).toString(), rows(view).contains("0574-99905678"));
        app.tapText(view, "领取");
        assertTrue(AppDriver.waitFor(() -> "2".equals(customer5().get("owner").getAsString()), 5000));
        assertEquals("0", customer5().get("pool_type").getAsString());
        // 客户库 (the quick button 公海): her customers, open opportunities and contracts, now with the one she claimed
        Activity pool = app.open(desktop, () -> desktop.findViewById(R.id.kuaikehu).performClick());
        AppDriver.waitFor(() -> AppDriver.texts(pool.getWindow().getDecorView()).contains("12万"), 5000);
        String shown = String.join("|", AppDriver.texts(pool.getWindow().getDecorView()));
        assertTrue(shown, shown.endsWith("客户|3|机会|1|签约|2|机会金额|35万|签约金额|12万"));
    }

    @Test
    public void customersClaimedOneAfterTheOtherEachLeaveTheUnclaimedListAtOnce() throws Exception {
        JsonObject pooled = new JsonObject();
        pooled.addProperty("pool_type", "1");
        server.CrmServer.store().update("1001", "customer", "7", pooled);
        Activity free = unclaimed();
        for (String name : new String[]{"东海物流服务", "江南包装材料厂"}) {
            Activity view = poolCustomer(free, name);
            app.tapText(view, "领取");
            // the server's answer is in: the view no longer offers 领取
            assertTrue(AppDriver.waitFor(() -> !AppDriver.texts(view.getWindow().getDecorView()).contains("领取"), 5000));
            view.finish();
            back(free);
            assertTrue(name, AppDriver.waitFor(() -> !rows(free).contains(name), 5000));
        }
    }

    @Test
    public void aPoolCustomerSomeoneElseClaimedFirstIsNotTaken() throws Exception {
        Activity view = poolCustomer();
        JsonObject taken = new JsonObject();
        taken.addProperty("owner", "3");
        taken.addProperty("pool_type", "0");
        server.CrmServer.store().update("1001", "customer", "5", taken);
        app.tapText(view, "领取");
        assertTrue(AppDriver.waitFor(() -> "该客户已被领取".equals(AppDriver.lastToast()), 5000));
        assertEquals("3", customer5().get("owner").getAsString());
    }
}
