package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.activity.data.Edit;
import com.pelsazo.ds.activity.desktop.Desktop;
import com.pelsazo.ds.activity.desktop.Desktop2;
import com.pelsazo.ds.activity.desktop.Desktop_jxs;
import com.pelsazo.ds.activity.performer.Run;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home desktop the session selects, built from the server's desktop/workspace pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2600dp")
public class DesktopTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception { AppDriver.startServer(); }

    @After
    public void stop() { AppDriver.stopServer(); }

    @Test
    public void theDesktopGreetsTheUserAndItsMenuOpensThePages() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        assertEquals(Desktop.class, desktop.getClass());
        AppDriver.waitFor(() -> AppDriver.listTexts(desktop.findViewById(R.id.recyclerview)).containsAll(Arrays.asList("知识库", "西部能源股份")), 5000);
        List<String> rows = AppDriver.listTexts(desktop.findViewById(R.id.recyclerview));
        assertTrue(rows.get(0), rows.get(0).startsWith("李娜 "));
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("客户", "联系人", "行动", "机会", "合同", "回款", "产品", "知识库")));
        // the pages only the server opens are offered too, each tile with the icon the server names
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("审批", "考勤签到", "轨迹", "晨会", "群发", "养鱼方案", "通讯录导入", "名片扫描", "消息开关")));
        View tile = (View) AppDriver.withText(desktop.getWindow().getDecorView(), "客户").getParent();
        assertEquals(R.drawable.ic_kehu, shadowOf(tile.findViewById(R.id.ic).getBackground()).getCreatedFromResId());
        // a manager's cards: her team, and her customers recommended to her
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("王强", "华东精密机械有限公司", "西部能源股份")));

        app.tapItem(desktop, "合同");
        Intent list = app.nextStarted(desktop, 2000);
        assertEquals(Run.class.getName(), list.getComponent().getClassName());
        assertTrue(list.getStringExtra("para"), list.getStringExtra("para").contains("dt=contract"));
    }

    @Test
    public void backOnTheDesktopItTellsOfDataWaitingForUpload() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        String id = DsClass.getInst().GetInsID("customer");   // a new customer's data not yet uploaded
        DsClass.getInst().SetFieldVal(id, "name", "蓝海贸易");
        new Instrumentation().callActivityOnResume(desktop);
        assertEquals(View.VISIBLE, desktop.findViewById(R.id.ytbyctv).getVisibility());
    }

    @Test
    public void theTeamSwitchShowsTheTeamsFiguresInsteadOfHerOwn() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        AppDriver.waitFor(() -> desktop.findViewById(R.id.mbcnt) != null && ((TextView) desktop.findViewById(R.id.mbcnt)).getText().toString().matches("[1-9][0-9]*"), 5000);
        int own = Integer.parseInt(((TextView) desktop.findViewById(R.id.mbcnt)).getText().toString());
        app.tapText(desktop, "团队数据");
        AppDriver.waitFor(() -> !String.valueOf(own).equals(((TextView) desktop.findViewById(R.id.mbcnt)).getText().toString()), 5000);
        int team = Integer.parseInt(((TextView) desktop.findViewById(R.id.mbcnt)).getText().toString());
        assertTrue(own + " / " + team, own > 0 && team > own);
    }

    @Test
    public void aDealerLandsOnTheDealersDesktopAndOrdersFromIt() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "sunli", "123456");
        assertEquals(Desktop_jxs.class, desktop.getClass());
        List<String> texts = AppDriver.texts(desktop.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("孙丽", "演示科技有限公司", "下单", "我的订单")));

        app.tapItem(desktop, "下单");
        Intent order = app.nextStarted(desktop, 2000);
        assertEquals(Edit.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getStringExtra("para"), order.getStringExtra("para").contains("_id=contract_dea|-"));
    }

    @Test
    public void aWorkspaceUserLandsOnTheWorkspaceWithTheServersCards() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "zhoujie", "123456");
        assertEquals(Desktop2.class, desktop.getClass());
        // each card's figures come with fun.workspace once its page is shown
        AppDriver.waitFor(() -> AppDriver.texts(desktop.getWindow().getDecorView()).contains("我的待办"), 5000);
        List<String> texts = AppDriver.texts(desktop.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.toString().contains("周杰 "));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("客户", "知识库", "我的客户", "合同金额", "客户类型分布", "我的待办")));

        // with storage and camera allowed, tapping her photo opens the photo picker to change it
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.tap(desktop, R.id.headericon);
        Intent picker = app.nextStarted(desktop, 2000);
        assertNotNull(picker);
        assertEquals(com.pelsazo.ds.activity.photopicker.PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
    }

    @Test
    public void theWorkspacesMenuButtonOpensTheMenuAndClosesItAgain() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "zhoujie", "123456");
        assertEquals(Desktop2.class, desktop.getClass());
        android.support.v4.widget.DrawerLayout drawer = desktop.findViewById(R.id.drawer_layout);
        android.view.ViewGroup toolbar = desktop.findViewById(R.id.toolbar);
        View menu = null;   // the toolbar's navigation button
        for (int i = 0; i < toolbar.getChildCount(); i++) if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) menu = toolbar.getChildAt(i);
        assertNotNull(menu);
        menu.performClick();
        assertTrue(slid(drawer, true));
        menu.performClick();
        assertTrue(slid(drawer, false));
    }

    /** Lets the drawer slide frame by frame (as the screen redraws) until it is open or closed. */
    private static boolean slid(android.support.v4.widget.DrawerLayout drawer, boolean open) throws InterruptedException {
        return AppDriver.waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            drawer.computeScroll();
            return drawer.isDrawerOpen(android.view.Gravity.LEFT) == open && drawer.isDrawerVisible(android.view.Gravity.LEFT) == open;
        }, 5000);
    }
}
