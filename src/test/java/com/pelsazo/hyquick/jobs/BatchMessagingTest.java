package com.pelsazo.hyquick.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.telephony.SmsManager;

import com.google.gson.JsonObject;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.activity.batchaction.BatchSmsActivity;
import com.pelsazo.ds.activity.batchaction.EffectFile;
import com.pelsazo.ds.activity.batchaction.service.BatchSMSService;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSmsManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 27: batch messaging: the pool's contacts, a message to each, each reach recorded. */
@RunWith(RobolectricTestRunner.class)
public class BatchMessagingTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
    }

    @After
    public void stop() { AppDriver.stopServer(); }

    static long reached(String channel) {
        long n = 0;
        for (JsonObject a : server.CrmServer.store().all("1001", "tx_action"))
            if (("客户影响：" + channel).equals(a.get("title").getAsString())) n++;
        return n;
    }

    @Test
    public void aBatchOpensEachContactOfThePoolAndRecordsTheSmsSent() throws Exception {
        app.logIn("demo", "lina", "123456");
        Activity from = app.current;
        Activity batch = app.open(from, () -> DsClass.getInst().gopage(from, "batch", ""));
        assertTrue(AppDriver.texts(batch.getWindow().getDecorView()).contains("培养池：最近未跟进(最近跟进＞200天)"));
        app.type(batch, R.id.batch_edit, "{姓名}您好，{公司}的新品资料已发您");
        app.tap(batch, R.id.batch_start);
        Intent first = app.nextStarted(batch, 5000);
        assertEquals(5, EffectFile.getData().getEffectList().size());
        Activity one = app.start(first);
        String name = EffectFile.getData().getEffectList().get(0).name, company = EffectFile.getData().getEffectList().get(0).cu_name;
        app.tap(one, R.id.sms);
        Intent sms = app.nextStarted(one, 2000);
        assertEquals(name + "您好，" + company + "的新品资料已发您", sms.getStringExtra("sms_body"));
        assertTrue(AppDriver.waitFor(() -> reached("短信") == 1, 5000));
        assertTrue(AppDriver.waitFor(() -> one.findViewById(R.id.imgsms).getVisibility() == android.view.View.VISIBLE, 2000));
        assertEquals("1", EffectFile.getData().yxJson.getString("0"));
    }

    /**
     * The SMS batch service and its progress screen (nothing in the app's code starts them: they are
     * driven here the way their own methods expect, with the pool the batch screen fetched).
     */
    @Test
    public void theSmsServiceTextsEveryContactOfThePoolAndRecordsEach() throws Exception {
        app.logIn("demo", "lina", "123456");
        Activity from = app.current;
        Activity batch = app.open(from, () -> DsClass.getInst().gopage(from, "batch", ""));
        app.tap(batch, R.id.batch_start);
        app.nextStarted(batch, 5000);
        EffectFile.getData().setSmsEffectList(EffectFile.getData().getEffectList());
        EffectFile.getData().setSmsShareText("{姓名},您好");
        BatchSMSService.serStart(batch);
        Activity progress = app.start(new Intent(batch, BatchSmsActivity.class));
        assertTrue(AppDriver.texts(progress.getWindow().getDecorView()).contains("接收人数:5"));
        app.tap(progress, R.id.batchsms_bt_start);
        assertTrue(AppDriver.waitFor(() -> reached("短信") == 5, 10000));
        ShadowSmsManager.TextSmsParams last = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        String lastName = EffectFile.getData().getSmsEffectList().get(4).name;
        assertEquals(EffectFile.getData().getSmsEffectList().get(4).mphone, last.getDestinationAddress());
        assertEquals(lastName + ",您好", last.getText());
        assertEquals(2, BatchSMSService.sendType);
    }
}
