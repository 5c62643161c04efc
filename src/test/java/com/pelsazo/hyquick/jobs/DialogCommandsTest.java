package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelsazo.ds.DsClass;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import server.CrmServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** What the app's own dialogs ask the server: the daily reports' search (fun.getribaosql) and the invitation link (userinfo.invite). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DialogCommandsTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        AppDriver.freshProcess();
    }

    @After
    public void stop() { AppDriver.stopServer(); }

    static List<String> rows(Activity a) {
        return AppDriver.listTexts((RecyclerView) a.findViewById(R.id.recyclerview2));
    }

    static void report(String date, String zj) {
        JsonObject r = new JsonObject();
        r.addProperty("owner", "2");
        r.addProperty("date", date);
        r.addProperty("zj", zj);
        r.addProperty("jh", "明日继续跟进");
        r.addProperty("wtime", "1718000000");
        CrmServer.store().insert("1001", "dayrep", r);
    }

    @Test
    public void theDailyReportSearchListsTheReportsHoldingTheWord() throws Exception {
        report("2024-06-10", "拜访西部能源，确认验收时间");
        report("2024-06-11", "整理北辰软件报价");
        assertNotNull(app.logIn("demo", "lina", "123456"));
        Activity from = app.current;
        Activity list = app.open(from, () -> DsClass.getInst().gopage(from, "list", "dt=dayrep"));
        AppDriver.waitFor(() -> rows(list).contains("整理北辰软件报价"), 5000);
        app.tapText(list, "⌕");
        Dialog d = AppDriver.dialogWith(R.id.key);
        ((EditText) d.findViewById(R.id.key)).setText("西部能源");
        app.agree(d);
        assertTrue(AppDriver.waitFor(() -> !rows(list).contains("整理北辰软件报价"), 5000));
        assertTrue(rows(list).toString(), rows(list).contains("拜访西部能源，确认验收时间"));
    }

    static List<JsonObject> invites() {
        return CrmServer.store().all("1001", "invite");
    }

    @Test
    public void anInvitationLinkIsKeptAndMadeAnewOnlyWhenAsked() throws Exception {
        assertNotNull(app.logIn("demo", "admin", "123456"));
        Activity users = app.openPage("user_manage", "");
        AppDriver.waitFor(() -> AppDriver.withText(users.getWindow().getDecorView(), "+用户") != null, 10000);
        app.tapText(users, "+用户");
        app.chooseItem(AppDriver.dialogWith("分发邀请（加入速客的URL）"), "分发邀请（加入速客的URL）");
        assertTrue(AppDriver.waitFor(() -> invites().size() == 1, 5000));
        String first = invites().get(0).get("code").getAsString();

        app.tapText(users, "+用户");
        app.chooseItem(AppDriver.dialogWith("分发邀请（加入速客的URL）"), "分发邀请（加入速客的URL）");
        android.app.Dialog again = AppDriver.dialogWith("继续用上个");
        assertEquals(first, invites().get(0).get("code").getAsString());
        app.tapItem(again.getWindow().getDecorView(), "重新生成");
        assertTrue(AppDriver.waitFor(() -> invites().size() == 1 && !first.equals(invites().get(0).get("code").getAsString()), 5000));
    }
}
