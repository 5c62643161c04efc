package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: a setting page keeps what the user saves and shows it again; a quick-note template asked as a list of points. */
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
        Activity desktop = app.startAndLogIn("demo", "admin", "123456");
        ((DrawerLayout) desktop.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        AppDriver.settle();
        Activity settings = app.open(desktop, () -> app.tapText(desktop, "系统参数设置"));
        // the server's settings the boss may change, under its group
        AppDriver.waitFor(() -> AppDriver.texts(settings.getWindow().getDecorView()).contains("考核指标设置"), 5000);
        assertTrue(AppDriver.texts(settings.getWindow().getDecorView()).toString(),
                AppDriver.texts(settings.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("设置", "考核指标设置", "公司信息", "我的名片")));
        // each item on a line of its own (the last one too has room)
        AppDriver.settle();
        assertTrue(AppDriver.withText(settings.getWindow().getDecorView(), "我的名片").getWidth() > 0);
        // each with its icon (the server's ic names a drawable of the app)
        assertTrue(((View) AppDriver.withText(settings.getWindow().getDecorView(), "我的名片").getParent()).findViewById(R.id.ic).getBackground() != null);
        Activity form = app.open(settings, () -> app.tapText(settings, "考核指标设置"));
        AppDriver.waitFor(() -> AppDriver.texts(form.getWindow().getDecorView()).contains("行动数"), 5000);
        // 行动数 shows its default until one is saved
        TextView xd = (TextView) AppDriver.withText(form.getWindow().getDecorView(), "60");
        assertTrue(AppDriver.texts(form.getWindow().getDecorView()).toString(), xd != null);
        xd.requestFocus();
        xd.setText("80");
        app.tapText(form, "保存");
        AppDriver.waitFor(form::isFinishing, 5000);
        assertEquals("80", server.Setup.values(server.CrmServer.store(), "1001", "1", "hgkpi").get("xd").getAsString());

        Activity again = app.open(settings, () -> app.tapText(settings, "考核指标设置"));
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

    @Test
    public void theBossAddsTheFirstEntryToADictionaryThatIsStillEmpty() throws Exception {
        app.startAndLogIn("demo", "admin", "123456");
        Activity page = app.openPage("nltlist", "nlt=竞争对手");
        AppDriver.waitFor(() -> AppDriver.texts(page.getWindow().getDecorView()).contains("添加"), 5000);
        Activity form = app.open(page, () -> app.tapText(page, "添加"));
        RecordViewEditTest.type(RecordViewEditTest.field(form, "内容"), "华东机床");
        app.tapText(form, "保存");
        com.google.gson.JsonObject nlt = server.CrmServer.store().schema.getAsJsonObject("nlt");
        assertTrue(String.valueOf(nlt.get("竞争对手")), AppDriver.waitFor(() -> nlt.has("竞争对手") && "1:华东机床".equals(nlt.get("竞争对手").getAsString()), 5000));
    }

    @Test
    public void aQuickNoteTemplateIsListedAsPointsAndWrittenIntoTheActionsContent() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        // the 行动 tile among the desktop's pages (the bar above has a 行动 of its own)
        View tiles = desktop.findViewById(R.id.recyclerview);
        AppDriver.waitFor(() -> AppDriver.withText(tiles, "行动") != null, 10000);
        Activity list = app.open(desktop, () -> app.tapItem(tiles, "行动"));
        AppDriver.waitFor(() -> AppDriver.withText(list.getWindow().getDecorView(), "＋") != null, 5000);
        Activity edit = app.open(list, () -> app.tapText(list, "＋"));
        Activity say = app.open(edit, () -> app.tapText(edit, "行动内容"));
        say.findViewById(R.id.quick_record).performClick();
        app.chooseItem(AppDriver.dialogWith("拜访小结"), "拜访小结");
        Intent toNote = app.nextStarted(say, 5000);
        Activity note = app.start(toNote);
        // the server's page: the template's title and its lines as the points to note
        assertTrue(AppDriver.waitFor(() -> AppDriver.withText(note.getWindow().getDecorView(), "今日拜访，客户关注交期和售后。") != null, 5000));
        assertTrue(AppDriver.texts(note.getWindow().getDecorView()).contains("拜访小结"));

        app.tapText(note, "完成");
        assertTrue(note.isFinishing());
        shadowOf(say).receiveResult(toNote, shadowOf(note).getResultCode(), shadowOf(note).getResultIntent());
        String line = System.getProperty("line.separator");
        assertEquals(line + "速记:拜访小结" + line + "今日拜访，客户关注交期和售后。:" + line + "  -无内容" + line,
                ((EditText) say.findViewById(R.id.saydayrep_et)).getText().toString());
    }
}
