package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelsazo.ds.activity.TxActionMap;
import com.pelsazo.ds.activity.xingdonghui.XuanzedituActivity;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Field visits: the work order's on-site sign-in (TxActionMap) and an action's place (XuanzedituActivity, fun.ACTIONSAVE). */
@RunWith(RobolectricTestRunner.class)
public class FieldVisitTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        AppDriver.freshProcess();
        ShadowEnvironment.addExternalDir("sdcard");
    }

    @After
    public void stop() { AppDriver.stopServer(); }

    private static JsonObject record(String t, String id) {
        return server.CrmServer.store().get("1001", t, id);
    }

    /** The record's view page as the user opens it, once its rows are shown. */
    private Activity view(String user, String id) throws Exception {
        assertNotNull(app.logIn("demo", user, "123456"));
        AppDriver.locate(31.2078, 121.6013, null);
        Activity v = app.openPage("view", "_id=" + id);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(v.getWindow().getDecorView()).contains("华东精密机械有限公司"), 10000));
        return v;
    }

    @Test
    public void theExecutorSignsInOnSiteAndTheOrderMovesOn() throws Exception {
        Activity order = view("wangqiang", "tx_action|5");
        app.tapText(order, "签到");
        Intent toMap = app.nextStarted(order, 5000);
        assertEquals(TxActionMap.class.getName(), toMap.getComponent().getClassName());
        Activity map = app.start(toMap);
        AppDriver.locate(31.2078, 121.6013, null);
        app.tap(map, R.id.kaoqin_qiandao);
        assertTrue(AppDriver.waitFor(map::isFinishing, 10000));
        JsonObject saved = record("tx_action", "5");
        assertEquals("7", saved.get("status").getAsString());
        assertTrue(saved.get("qiandao_time").getAsString().matches("\\d{10}"));
        assertTrue(saved.get("position").getAsString(), saved.get("position").getAsString().contains("\\\"isWithin\\\":1"));
    }

    @Test
    public void onlyTheExecutorMaySignIn() throws Exception {
        Activity order = view("lina", "tx_action|5");
        app.tapText(order, "签到");
        assertEquals("只有外勤执行人可以操作", AppDriver.lastToast());
        assertNull(shadowOf(order).getNextStartedActivity());
        assertEquals("6", record("tx_action", "5").get("status").getAsString());
    }

    @Test
    public void filesChosenByTheAttachmentChoosersWordAreUploadedToTheRecord() throws Exception {
        Activity list = app.openTile(app.startAndLogIn("demo", "lina", "123456"), "需求");
        AppDriver.waitFor(() -> RecordViewEditTest.rows(list).contains("设备联网需求"), 5000);
        Activity need = app.open(list, () -> app.tapItem(list, "设备联网需求"));
        AppDriver.layout(need);
        assertTrue(AppDriver.waitFor(() -> AppDriver.withText(need.getWindow().getDecorView(), "上传现场附件") != null, 10000));
        for (String name : new String[]{"验收单.txt", "接线说明.txt"}) {
            java.nio.file.Files.write(new java.io.File(com.pelsazo.ds.util.FileUtil.getSharePath(), name).toPath(), name.getBytes());
            app.tapText(need, "＋");
            app.tapItem(AppDriver.dialogWith("文件").getWindow().getDecorView(), "文件");
            Activity files = app.start(app.nextStarted(need, 5000));
            app.tapText(files, name);
            app.tapText(files, "上传");
            assertTrue(AppDriver.waitFor(() -> server.CrmServer.store().all("1001", "attach").stream().anyMatch(f -> f.get("filename").getAsString().equals(name)
                    && (f.get("dtname").getAsString() + "|" + f.get("did").getAsString() + "|" + f.get("field").getAsString()).equals("demand|1|pic")), 20000));
        }
    }

    @Test
    public void aPlacePickedOnTheMapIsSavedWithTheAction() throws Exception {
        Activity action = view("lina", "action|1");
        app.tapText(action, "定位");
        Intent toPick = app.nextStarted(action, 5000);
        assertEquals(XuanzedituActivity.class.getName(), toPick.getComponent().getClassName());
        Activity pick = app.start(toPick);
        RecyclerView pois = pick.findViewById(R.id.ditu_rec);
        assertTrue(AppDriver.waitFor(() -> pois.getAdapter().getItemCount() > 0, 10000));
        pois.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        pois.layout(0, 0, 480, 800);
        View row = null;
        for (int i = 0; i < pois.getChildCount(); i++)
            if (AppDriver.texts(pois.getChildAt(i)).contains("华东精密机械有限公司")) row = pois.getChildAt(i);
        assertNotNull(AppDriver.texts(pois).toString(), row);
        row.performClick();
        assertTrue(pick.isFinishing());
        shadowOf(action).receiveResult(toPick, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertTrue(AppDriver.waitFor(() -> record("action", "1").has("position"), 10000));
        assertTrue(record("action", "1").get("position").getAsString().contains("华东精密机械有限公司"));
        assertEquals("张江路88号华东精密机械有限公司", record("customer", "1").get("address").getAsString());
    }

    @Test
    public void thePlaceScreenTakesASearchAndTheShownPlaceBeforeTheFirstFix() throws Exception {
        Activity action = view("lina", "action|1");
        app.tapText(action, "定位");
        Intent toPick = app.nextStarted(action, 5000);
        // the user searches and confirms at once, before the first fix has come in (the looper has not run)
        Activity pick = Robolectric.buildActivity(XuanzedituActivity.class, toPick).create().start().resume().get();
        EditText search = pick.findViewById(R.id.search_edit);
        search.setText("华东精密");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        pick.findViewById(R.id.queshengdedizhi).performClick();
        assertTrue(pick.isFinishing());
    }

    @Test
    public void aSearchThatFindsNothingTakesTheEarlierPlacesOffTheList() throws Exception {
        Activity action = view("lina", "action|1");
        app.tapText(action, "定位");
        Activity pick = app.start(app.nextStarted(action, 5000));
        RecyclerView pois = pick.findViewById(R.id.ditu_rec);
        Runnable lay = () -> {
            pois.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
            pois.layout(0, 0, 480, 800);
        };
        assertTrue(AppDriver.waitFor(() -> pois.getAdapter().getItemCount() > 0, 10000));
        EditText search = pick.findViewById(R.id.search_edit);
        search.setText("无此地点");
        AppDriver.settle();
        lay.run();
        assertTrue(AppDriver.texts(pois).contains("华东精密机械有限公司"));
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppDriver.waitFor(() -> "附近未找到相关poi点".equals(AppDriver.lastToast()), 10000));
        lay.run();
        assertEquals(AppDriver.texts(pois).toString(), 0, pois.getChildCount());
    }
}
