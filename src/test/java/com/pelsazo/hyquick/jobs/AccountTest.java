package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.TextView;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The account pages the desktop's drawer opens (password, phone, team, account). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class AccountTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception { AppDriver.startServer(); }

    @After
    public void stop() { AppDriver.stopServer(); }

    /** Logs in and opens a page of the desktop's drawer by its entry. */
    private Activity fromDrawer(String user, String entry) throws Exception {
        Activity desktop = app.startAndLogIn("demo", user, "123456");
        ((DrawerLayout) desktop.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        AppDriver.settle();
        app.tapItem(desktop, entry);
        Activity page = app.start(app.nextStarted(desktop, 2000));
        AppDriver.waitFor(() -> false, 1000);
        return page;
    }

    private static String password(String uid) {
        return server.CrmServer.store().user("1001", uid).get("password").getAsString();
    }

    @Test
    public void changingThePasswordSavesTheNewOneOnTheServer() throws Exception {
        Activity page = fromDrawer("lina", "修改密码");
        app.type(page, R.id.oldPasswd, "123456");
        app.type(page, R.id.newPasswd, "lina2024");
        app.type(page, R.id.confirmPasswd, "lina2024");
        app.tapText(page, "保存");
        AppDriver.waitFor(page::isFinishing, 5000);
        assertTrue(page.isFinishing());
        assertEquals("lina2024", password("2"));
    }

    @Test
    public void aWrongOldPasswordOrAMismatchIsRefusedWithTheServersMessage() throws Exception {
        Activity page = fromDrawer("lina", "修改密码");
        app.type(page, R.id.oldPasswd, "654321");
        app.type(page, R.id.newPasswd, "x1");
        app.type(page, R.id.confirmPasswd, "x1");
        app.tapText(page, "保存");
        AppDriver.waitFor(() -> AppDriver.lastToast() != null, 5000);
        assertEquals("原密码错误", AppDriver.lastToast());
        app.type(page, R.id.oldPasswd, "123456");
        app.type(page, R.id.confirmPasswd, "x2");
        app.tapText(page, "保存");
        AppDriver.waitFor(() -> "两次输入的新密码不一致".equals(AppDriver.lastToast()), 5000);
        assertEquals("两次输入的新密码不一致", AppDriver.lastToast());
        assertFalse(page.isFinishing());
        assertEquals("123456", password("2"));
    }

    @Test
    public void theNewPhoneNumberIsSavedAndShownOnMyPageAndAMalformedOneRefused() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "wangqiang", "123456"), mine = app.openTile(desktop, "我的");
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(mine.getWindow().getDecorView()).contains("13800000003"), 5000));
        Activity page = app.open(mine, () -> app.tapItem(mine, "手机号"));
        AppDriver.waitFor(() -> page.findViewById(R.id.phone) != null, 10000);
        app.type(page, R.id.phone, "1380000");
        app.tapText(page, "保存");
        AppDriver.waitFor(() -> AppDriver.lastToast() != null, 5000);
        assertEquals("请输入11位手机号", AppDriver.lastToast());
        app.type(page, R.id.phone, "13912345678");
        app.tapText(page, "保存");
        AppDriver.waitFor(page::isFinishing, 5000);
        assertEquals("13912345678", server.CrmServer.store().user("1001", "3").get("mphone").getAsString());
        // 我的 draws the users the app synced; the answer has the app log in and sync again at its next request (a list)
        mine.finish();
        Activity list = app.openTile(desktop, "客户");
        AppDriver.waitFor(() -> RecordViewEditTest.rows(list).contains("北辰软件科技"), 5000);
        list.finish();
        Activity again = app.openTile(desktop, "我的");
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(again.getWindow().getDecorView()).contains("13912345678"), 10000));
    }

    @Test
    public void theBossSeesTheTeamByDepartmentAndTheAccountsLicences() throws Exception {
        Activity team = fromDrawer("admin", "团队管理");
        List<String> texts = AppDriver.texts(team.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("总经办", "销售部", "张伟", "李娜", "王强", "服务部", "赵敏")));
        assertTrue(texts.indexOf("销售部") < texts.indexOf("李娜") && texts.indexOf("李娜") < texts.indexOf("服务部"));

        Activity account = app.openPage("account_info", "");
        AppDriver.waitFor(() -> AppDriver.texts(account.getWindow().getDecorView()).contains("到期时间"), 3000);
        texts = AppDriver.texts(account.getWindow().getDecorView());
        assertEquals("20", ((TextView) account.findViewById(R.id.third)).getText().toString());
        assertTrue(texts.toString(), texts.contains("2027-12-31"));
    }
}
