package com.pelsazo.hyquick.jobs;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dictating into a text field (an action's content, from the new-action form), quick templates and push tags. */
@RunWith(RobolectricTestRunner.class)
public class VoiceInputTest {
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

    /** The device's recogniser, listening for the dictation, hears the phrase. */
    static void hear(String phrase) {
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(phrase)));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
    }

    /** The action the server stored with this title, or null. */
    static JsonObject action(String title) {
        for (JsonObject r : server.CrmServer.store().all("1001", "tx_action")) if (r.has("title") && title.equals(r.get("title").getAsString())) return r;
        return null;
    }

    static String text(Activity a) {
        return ((EditText) a.findViewById(R.id.saydayrep_et)).getText().toString();
    }

    @Test
    public void anActionsContentDictatedInTwoPhrasesIsSavedWithIt() throws Exception {
        assertNotNull(app.logIn("demo", "lina", "123456"));
        Activity from = app.current;
        Activity list = app.open(from, () -> DsClass.getInst().gopage(from, "list", "dt=tx_action"));
        AppDriver.waitFor(() -> AppDriver.withText(list.getWindow().getDecorView(), "＋") != null, 5000);
        Activity edit = app.open(list, () -> app.tapText(list, "＋"));
        RecordViewEditTest.type(RecordViewEditTest.field(edit, "行动主题"), "拜访华东精密");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity say = app.open(edit, () -> app.tapText(edit, "行动内容"));

        say.findViewById(R.id.voice).performClick();
        assertTrue(AppDriver.waitFor(() -> ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null, 5000));
        hear("明天上午拜访王总");
        assertTrue(AppDriver.waitFor(() -> text(say).equals("明天上午拜访王总"), 3000));
        hear("，带上报价单");
        assertTrue(AppDriver.waitFor(() -> text(say).equals("明天上午拜访王总，带上报价单"), 3000));
        say.findViewById(R.id.complete).performClick();
        assertTrue(say.isFinishing());

        app.tapText(edit, "保存并派发");
        assertTrue(edit.isFinishing());
        RecordListTest.back(list);
        assertTrue(AppDriver.waitFor(() -> action("拜访华东精密") != null, 10000));
        assertEquals("明天上午拜访王总，带上报价单", action("拜访华东精密").get("memo0").getAsString());
    }

    @Test
    public void aQuickTemplateIsAppendedToTheTemplateBeingEdited() throws Exception {
        Activity desktop = app.start(app.logIn("demo", "lina", "123456"));
        String id = DsClass.getInst().GetInsID("quick_template");
        Activity say = app.open(desktop, () -> PageManage.textvoiceinput.go(desktop, "_id=" + id + "&field=template&cn=模板内容"));
        ((EditText) say.findViewById(R.id.saydayrep_et)).setText("王总：");

        say.findViewById(R.id.quick_record).performClick();
        app.chooseItem(AppDriver.dialogWith("节日问候"), "节日问候");
        assertTrue(AppDriver.waitFor(() -> text(say).equals("王总：您好，祝您节日快乐！"), 5000));
    }

    @Test
    public void aQuickTemplateChosenInAVoiceEditFieldIsAppendedOnce() throws Exception {
        // a template's 模板内容 as a 文本语音编辑 field
        server.CrmServer.store().schema.getAsJsonObject("tables").getAsJsonObject("quick_template").getAsJsonObject("fs")
                .add("template", new com.google.gson.Gson().toJsonTree(new String[]{"模板内容", "文本语音编辑", ""}));
        Activity desktop = app.start(app.logIn("demo", "lina", "123456"));
        Activity list = app.open(desktop, () -> DsClass.getInst().gopage(desktop, "list", "dt=quick_template"));
        AppDriver.waitFor(() -> AppDriver.withText(list.getWindow().getDecorView(), "拜访小结") != null, 5000);
        Activity view = app.open(list, () -> app.tapItem(list, "拜访小结"));
        AppDriver.waitFor(() -> AppDriver.withText(view.getWindow().getDecorView(), "编辑") != null, 5000);
        app.tapText(view, "编辑");
        Activity edit = app.start(app.nextStarted(view, 3000));
        EditText box = RecordViewEditTest.field(edit, "模板内容");
        ((android.view.View) box.getParent()).findViewById(R.id.quick_record).performClick();
        app.chooseItem(AppDriver.dialogWith("节日问候"), "节日问候");
        String both = "今日拜访，客户关注交期和售后。您好，祝您节日快乐！";
        assertTrue(AppDriver.waitFor(() -> box.getText().toString().equals(both), 5000));
        assertEquals(both, DsClass.getInst().getds_u("quick_template|2").optString("template"));
    }

    @Test
    public void theCustomersPushStepsShowAsTagsAndATapMarksTheText() throws Exception {
        Activity desktop = app.start(app.logIn("demo", "lina", "123456"));
        String id = DsClass.getInst().GetInsID("tx_action");
        DsClass.getInst().SetFieldVal(id, "cu_id", "1");
        Activity say = app.open(desktop, () -> PageManage.textvoiceinputaction.go(desktop, "_id=" + id + "&field=memo0&cn=行动内容"));
        AppDriver.waitFor(() -> AppDriver.withText(say.getWindow().getDecorView(), "签约回访") != null, 5000);

        app.tapText(say, "方案报价");
        assertEquals("<<方案报价>> ", text(say));
    }
}
