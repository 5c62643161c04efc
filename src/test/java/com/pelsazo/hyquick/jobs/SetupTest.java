package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.widget.TextView;

import com.pelsazo.hyquick.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 35 (settings): a setting page keeps what the user saves and shows it again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class SetupTest {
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

    @Test
    public void theBossSetsTheKpiTargetsAndFindsThemAgain() throws Exception {
        app.startAndLogIn("demo", "admin", "123456");
        Activity form = app.openPage("setup", "setupname=hgkpi");
        AppDriver.waitFor(() -> AppDriver.texts(form.getWindow().getDecorView()).contains("行动数"), 5000);
        // 行动数 shows its default until one is saved
        TextView xd = (TextView) AppDriver.withText(form.getWindow().getDecorView(), "60");
        assertTrue(AppDriver.texts(form.getWindow().getDecorView()).toString(), xd != null);
        xd.requestFocus();
        xd.setText("80");
        app.tapText(form, "保存");
        AppDriver.waitFor(form::isFinishing, 5000);
        assertEquals("80", server.Setup.values(server.CrmServer.store(), "1001", "1", "hgkpi").get("xd").getAsString());

        Activity again = app.openPage("setup", "setupname=hgkpi");
        AppDriver.waitFor(() -> AppDriver.texts(again.getWindow().getDecorView()).contains("80"), 5000);
        assertTrue(AppDriver.texts(again.getWindow().getDecorView()).toString(), AppDriver.texts(again.getWindow().getDecorView()).contains("80"));
    }

    @Test
    public void theBossAddsAnEntryToADictionaryAndFindsItListed() throws Exception {
        app.startAndLogIn("demo", "admin", "123456");
        Activity page = app.openPage("nltlist", "nlt=生命周期");
        AppDriver.waitFor(() -> AppDriver.texts(page.getWindow().getDecorView()).contains("添加"), 5000);
        assertTrue(AppDriver.texts(page.getWindow().getDecorView()).toString(), AppDriver.texts(page.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("培育期", "默认", "衰退期")));

        Activity form = app.open(page, () -> app.tapText(page, "添加"));
        RecordViewEditTest.type(RecordViewEditTest.field(form, "内容"), "流失期");
        app.tapText(form, "保存");
        AppDriver.waitFor(() -> server.CrmServer.store().schema.getAsJsonObject("nlt").get("生命周期").getAsString().contains("流失期"), 5000);
        assertTrue(server.CrmServer.store().schema.getAsJsonObject("nlt").get("生命周期").getAsString(),
                server.CrmServer.store().schema.getAsJsonObject("nlt").get("生命周期").getAsString().endsWith(";5:流失期"));
        assertTrue(AppDriver.texts(page.getWindow().getDecorView()).contains("流失期"));
    }
}
