package com.pelsazo.hyquick.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.gson.JsonObject;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.activity.batchaction.ActionTipView;
import com.pelsazo.ds.activity.batchaction.BatchSmsActivity;
import com.pelsazo.ds.activity.batchaction.EffectFile;
import com.pelsazo.ds.activity.batchaction.HelpServiceActivity;
import com.pelsazo.ds.activity.listen.ChatService;
import com.pelsazo.ds.activity.batchaction.service.BatchSMSService;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Batch messaging: the pool's contacts, a message to each, each reach recorded. */
@RunWith(RobolectricTestRunner.class)
public class BatchMessagingTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        AppDriver.freshProcess();
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
    }

    private ChatService service;

    @After
    public void stop() {
        if (service != null) service.onDestroy();
        AppDriver.stopServer();
    }

    static long reached(String channel) {
        long n = 0;
        for (JsonObject a : server.CrmServer.store().all("1001", "tx_action"))
            if (("客户影响：" + channel).equals(a.get("title").getAsString())) n++;
        return n;
    }

    /** Touches the batch overlay where it shows this word (the overlay acts on the area touched). */
    void touchOverlay(String word) {
        android.view.View whole = ActionTipView.instance.mWholeView;
        AppDriver.settle();
        android.graphics.Rect r = new android.graphics.Rect();
        AppDriver.withText(whole, word).getGlobalVisibleRect(r);
        app.out.println("  touch overlay: " + word);
        whole.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Texts the contact of this step page, waits for the reach to be recorded: returns the SMS. */
    Intent text(Activity contact, int reachedBefore) throws Exception {
        app.tap(contact, R.id.sms);
        Intent sms = app.nextStarted(contact, 2000);
        assertTrue(AppDriver.waitFor(() -> reached("短信") == reachedBefore + 1, 5000));
        assertTrue(AppDriver.waitFor(() -> contact.findViewById(R.id.imgsms).getVisibility() == android.view.View.VISIBLE, 2000));
        return sms;
    }

    @Test
    public void aBatchOpensEachContactOfThePoolAndRecordsTheSmsSent() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        Activity batch = app.openTile(desktop, "群发");
        assertTrue(AppDriver.texts(batch.getWindow().getDecorView()).contains("培养池：最近未跟进(最近跟进＞200天)"));
        app.type(batch, R.id.batch_edit, "{姓名}您好，{公司}的新品资料已发您");
        app.tap(batch, R.id.batch_start);
        Intent first = app.nextStarted(batch, 5000);
        assertEquals(5, EffectFile.getData().getEffectList().size());
        Activity one = app.start(first);
        List<String> overlay = AppDriver.texts(ActionTipView.instance.mWholeView);
        assertTrue(overlay.toString(), overlay.containsAll(List.of("1/5", "记录影响,继续下一个", "跳过", "停止")));
        touchOverlay("记录影响,继续下一个");
        assertEquals("请先操作影响，再记录", AppDriver.lastToast());
        assertTrue(AppDriver.texts(ActionTipView.instance.mWholeView).contains("1/5"));
        String name = EffectFile.getData().getEffectList().get(0).name, company = EffectFile.getData().getEffectList().get(0).cu_name;
        assertEquals(name + "您好，" + company + "的新品资料已发您", text(one, 0).getStringExtra("sms_body"));
        assertEquals("1", EffectFile.getData().yxJson.getString("0"));

        touchOverlay("记录影响,继续下一个");
        assertTrue(one.isFinishing());
        Activity two = app.start(app.nextStarted(batch, 5000));
        assertTrue(AppDriver.texts(ActionTipView.instance.mWholeView).contains("2/5"));
        String name2 = EffectFile.getData().getEffectList().get(1).name;
        assertTrue(text(two, 1).getStringExtra("sms_body").startsWith(name2 + "您好，"));
        assertEquals("1", EffectFile.getData().yxJson.getString("1"));
    }

    /**
     * The SMS batch service and its progress screen (nothing in the app's code starts them: they are
     * driven here the way their own methods expect, with the pool the batch screen fetched).
     */
    @Test
    public void theSmsServiceTextsEveryContactOfThePoolAndRecordsEach() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        Activity batch = app.openTile(desktop, "群发");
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

    /** Opens the share page (shareTxt) for a contact with this QQ number, QQ installed. */
    Activity share(String qq) throws Exception {
        android.content.pm.PackageInfo pi = new android.content.pm.PackageInfo();
        pi.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
        app.logIn("demo", "admin", "123456");
        Activity from = app.current;
        return app.open(from, () -> DsClass.getInst().gopage(from, "shareTxt", "qq=" + qq + "&weixin=&email=&mphone=&text=赵工您好，设备报价已更新"));
    }

    @Test
    public void withTheAccessibilityServiceOnAQqShareIsTypedIntoTheChatAndSent() throws Exception {
        ChatService svc = service = Robolectric.setupService(ChatService.class);
        java.lang.reflect.Method connected = ChatService.class.getDeclaredMethod("onServiceConnected");
        connected.setAccessible(true);
        connected.invoke(svc);
        Activity page = share("20240531");
        app.tap(page, R.id.qq);
        Intent chat = app.nextStarted(page, 2000);
        assertEquals("com.tencent.mobileqq", chat.getPackage());
        assertTrue(chat.getDataString().endsWith("uin=20240531"));

        AccessibilityNodeInfo window = AccessibilityNodeInfo.obtain(), input = AccessibilityNodeInfo.obtain(), send = AccessibilityNodeInfo.obtain();
        window.setPackageName("com.tencent.mobileqq");
        input.setEditable(true);
        send.setText("发送");
        send.setClickable(true);
        String[] typed = new String[1];
        shadowOf(input).setOnPerformActionListener((action, args) -> {
            if (action == AccessibilityNodeInfo.ACTION_SET_TEXT) typed[0] = String.valueOf(args.getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE));
            return true;
        });
        shadowOf(window).addChild(input);
        shadowOf(window).addChild(send);
        shadowOf(svc).setRootInActiveWindow(window);
        AccessibilityEvent shown = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        shown.setPackageName("com.tencent.mobileqq");
        svc.onAccessibilityEvent(shown);
        assertEquals("赵工您好，设备报价已更新", typed[0]);
        assertTrue(shadowOf(send).getPerformedActions().contains(AccessibilityNodeInfo.ACTION_CLICK));
    }

    @Test
    public void withoutTheServiceTheHelpPageComesOnceThenTheSystemSettings() throws Exception {
        Activity page = share("20240531");
        app.tap(page, R.id.qq);
        Intent help = app.nextStarted(page, 2000);
        assertEquals(HelpServiceActivity.class.getName(), help.getComponent().getClassName());
        Activity helpPage = app.start(help);
        app.tap(helpPage, R.id.kqqx);
        assertEquals(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS, app.nextStarted(helpPage, 2000).getAction());
        app.tap(page, R.id.qq);
        assertEquals(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS, app.nextStarted(page, 2000).getAction());
        assertTrue(ShadowToast.showedToast("请到超兔，开启辅助权限！"));
    }
}
