package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.activity.data.Edit;
import com.pelsazo.hyquick.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.LocalDate;
import java.util.List;
import java.util.function.Supplier;

import static com.pelsazo.hyquick.jobs.RecordViewEditTest.field;
import static com.pelsazo.hyquick.jobs.RecordViewEditTest.rows;
import static com.pelsazo.hyquick.jobs.RecordViewEditTest.stored;
import static com.pelsazo.hyquick.jobs.RecordViewEditTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A project (desktop 项目): its view with the server's figures, its 推进 saved, contacts added to it with ＋. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ProjectTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        AppDriver.freshProcess();
        // the user has let the app show attachments (all-files access)
        ShadowEnvironment.addExternalDir("sd");
    }

    @After
    public void stop() {
        AppDriver.stopServer();
    }

    Activity projectView() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        Activity list = app.openTile(desktop, "项目");
        assertNotNull(list);
        AppDriver.waitFor(() -> rows(list).contains("华东精密设备上线项目"), 5000);
        Activity view = app.open(list, () -> app.tapItem(list, "华东精密设备上线项目"));
        AppDriver.waitFor(() -> rows(view).contains("项目流程"), 5000);
        return view;
    }

    @Test
    public void aProjectShowsTheServersValuesAndItsAdvanceIsSaved() throws Exception {
        Activity view = projectView();
        List<String> shown = rows(view);
        for (String t : new String[]{"华东精密设备上线项目", "华东精密机械有限公司", "李娜", "实施", "需求调研 → 方案设计 → 招投标 → 合同签订 → 【交付实施】",
                "下周一与客户确认验收清单", "财务数据", "陈建国"})
            assertTrue(t + " in " + shown, shown.contains(t));

        app.tapText(view, "推进");
        Intent toEdit = app.nextStarted(view, 3000);
        Activity edit = app.start(toEdit);
        assertEquals(Edit.class, edit.getClass());
        // 推进 edits only the progress fields (op_project.BeforeView, act=tuijin)
        assertEquals(null, AppDriver.withText(edit.getWindow().getDecorView(), "项目名称"));
        type(field(edit, "预计收入"), "180000");
        app.tapText(edit, "保存");
        shadowOf(view).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(AppDriver.waitFor(() -> "180000".equals(stored("project", "1").get("exprev").getAsString()), 5000));
        assertTrue(AppDriver.waitFor(() -> rows(view).contains("18万"), 5000));
    }

    @Test
    public void contactsChosenWithPlusJoinTheProject() throws Exception {
        Activity view = projectView();
        app.tapText(view, "＋");
        PopupWindow add = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(add.isShowing());
        app.tapItem(add.getContentView(), "选择项目联系人");
        Dialog pick = AppDriver.dialogWith("刘芳");
        app.chooseItem(pick, "刘芳");
        app.agree(pick);
        assertTrue(AppDriver.waitFor(() -> "1,2".equals(stored("project", "1").get("con_id").getAsString()), 5000));
        assertTrue(AppDriver.waitFor(() -> rows(view).contains("刘芳"), 5000));
    }

    @Test
    public void aNextStepWithoutAnEndDateStartsAtTheTimeOfDay() throws Exception {
        Activity view = projectView();
        app.tapText(view, "＋");
        PopupWindow add = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Activity form = app.open(view, () -> app.tapItem(add.getContentView(), "下步事务"));
        // the description a shared text brings along (QQShareUtils)
        DsClass.getInst().SetFieldVal(DsClass.getActParamJson(form).getString("_id"), "content", "确认验收清单");
        app.tapText(form, "下一步");
        Supplier<JsonObject> saved = () -> server.CrmServer.store().all("1001", "action").stream()
                .filter(r -> r.has("title") && r.get("title").getAsString().equals("确认验收清单")).findFirst().orElse(null);
        assertTrue(AppDriver.waitFor(() -> saved.get() != null, 5000));
        JsonObject a = saved.get();
        assertEquals(LocalDate.now().toString(), a.get("stdate").getAsString());
        assertTrue(a.get("sttime").getAsString(), a.get("sttime").getAsString().matches("\\d\\d:\\d\\d"));
    }
}
