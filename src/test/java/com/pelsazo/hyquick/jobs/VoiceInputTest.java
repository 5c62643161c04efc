package com.pelsazo.hyquick.jobs;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.widget.EditText;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 20: dictating into a text field, quick templates and push tags. */
@RunWith(RobolectricTestRunner.class)
public class VoiceInputTest {
    private final AppDriver app = new AppDriver(System.out);

    @BeforeClass
    public static void server() throws Exception { AppDriver.startServer(); }

    @AfterClass
    public static void stop() { AppDriver.stopServer(); }

    static String text(Activity a) {
        return ((EditText) a.findViewById(R.id.saydayrep_et)).getText().toString();
    }

    @Test
    public void dictatedTextIsWrittenToTheFieldOnComplete() throws Exception {
        Activity desktop = app.start(app.logIn("demo", "lina", "123456"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        String id = DsClass.getInst().GetInsID("customer");
        Activity say = app.open(desktop, () -> PageManage.textvoiceinput.go(desktop, "_id=" + id + "&field=memo&cn=备注"));

        say.findViewById(R.id.voice).performClick();
        assertTrue(AppDriver.waitFor(() -> ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null, 5000));
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("明天上午拜访王总")));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        assertTrue(AppDriver.waitFor(() -> text(say).equals("明天上午拜访王总"), 3000));

        say.findViewById(R.id.complete).performClick();
        assertTrue(say.isFinishing());
        assertEquals("明天上午拜访王总", DsClass.getInst().ReCallfcField(id).optString("memo"));
    }

    @Test
    public void aQuickTemplateIsAppendedToTheTemplateBeingEdited() throws Exception {
        Activity desktop = app.start(app.logIn("demo", "lina", "123456"));
        String id = DsClass.getInst().GetInsID("quick_template");
        Activity say = app.open(desktop, () -> PageManage.textvoiceinput.go(desktop, "_id=" + id + "&field=template&cn=模板内容"));
        ((EditText) say.findViewById(R.id.saydayrep_et)).setText("王总：");

        say.findViewById(R.id.quick_record).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.latestDialog() != null, 5000));
        app.chooseItem(AppDriver.latestDialog(), "节日问候");
        assertTrue(AppDriver.waitFor(() -> text(say).equals("王总：您好，祝您节日快乐！"), 5000));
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
