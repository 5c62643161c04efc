package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.activity.danmu.TaskCenter;
import com.pelsazo.ds.service.MessageService;
import com.pelsazo.ds.socketClient.ToumingClient;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.activityTeamin.AddGroupActivityKtKt;
import com.pelsazo.zzbplus.activityTeamin.GroupActivityKt;
import com.pelsazo.zzbplus.activityTeamin.TJMemberActivity;
import com.pelsazo.zzbplus.service.DanMuService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Whisper messages (闪信, @ in a chat) and the danmaku of today's new data. */
@RunWith(RobolectricTestRunner.class)
public class WhisperTest {
    private final AppDriver app = new AppDriver(System.out);
    private int port;

    @Before
    public void server() throws Exception { port = AppDriver.startServer(); }

    @After
    public void stop() {
        app.closeAll();
        ToumingClient.instance(RuntimeEnvironment.getApplication()).closeClient();
        if (TaskCenter.sharedCenter().isConnected()) DanMuService.cutDanMuService(RuntimeEnvironment.getApplication());
        DanMuService.Companion.setAT("");
        AppDriver.stopServer();
    }

    static List<JsonObject> whispers(String to) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject w : server.CrmServer.store().all("1001", "whisper")) if (to.equals(w.get("uid").getAsString())) l.add(w);
        return l;
    }

    @Test
    public void atAColleagueInAChatSendsHimAWhisperAndTheAtMessage() throws Exception {
        assertNotNull(app.logIn("demo", "lina", "123456"));
        Activity groups = app.start(GroupActivityKt._GroupActivity(app.current, true));
        ListView lv = groups.findViewById(R.id.listViewGroup);
        AppDriver.waitFor(() -> lv.getAdapter().getCount() > 0, 5000);
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        Activity chat = app.start(app.nextStarted(groups, 3000));
        app.tap(chat, R.id.buttona);
        Activity at = app.start(app.nextStarted(chat, 3000));
        assertEquals(TJMemberActivity.class, at.getClass());
        ListView members = at.findViewById(R.id.member_listview);
        List<List<String>> rows = AppDriver.rowTexts(members);
        int wang = rows.indexOf(rows.stream().filter(r -> r.contains("王强")).findFirst().get());
        members.performItemClick(members.getAdapter().getView(wang, null, members), wang, wang);
        app.tap(at, R.id.bt_ok);
        AppDriver.waitFor(() -> "已发送给 王强".equals(AppDriver.lastToast()), 5000);

        JsonObject w = whispers("31001").get(0).getAsJsonObject("msg");
        assertEquals("taolun_bihui", w.get("cmd").getAsString());
        assertEquals("有人@我，请及时查看(李娜)", w.getAsJsonObject("params").get("msg").getAsString());
        assertEquals("000000000001", w.get("_id").getAsString());
        List<JsonObject> msgs = TeamChatTest.messages("000000000001");
        assertEquals("@王强", msgs.get(msgs.size() - 1).get("txt").getAsString());
        // the @ screen's 组内成员 tag stays off the other colleague lists
        assertTrue(rows.toString().contains("组内成员"));
        List<List<String>> others = AppDriver.rowTexts(app.start(AddGroupActivityKtKt._ChooseMemberActivity(groups)).findViewById(R.id.member_listview));
        assertTrue(others.toString().contains("王强"));
        assertFalse(others.toString().contains("组内成员"));
    }

    /** The service the log-in started (the intent it gave the system), waiting for the log-in's push set-up to start it. */
    static Intent started(Class<?> service) throws InterruptedException {
        Intent[] i = new Intent[1];
        AppDriver.waitFor(() -> {
            while ((i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null)
                if (service.getName().equals(i[0].getComponent().getClassName())) return true;
            return false;
        }, 10000);
        assertNotNull(i[0]);
        return i[0];
    }

    /** The window the app put over the others showing this text (waiting for it), or null. */
    static View popUp(ShadowWindowManagerImpl wm, String text) throws Exception {
        View[] found = new View[1];
        AppDriver.waitFor(() -> (found[0] = wm.getViews().stream().filter(v -> AppDriver.texts(v).contains(text)).findFirst().orElse(null)) != null, 10000);
        return found[0];
    }

    @Test
    public void whispersReachTheReceiverFromWhileAwayAndLiveAndTheReceiptGoesBack() throws Exception {
        String lina = PushTest.login(port, "lina");
        PushTest.crm(port, lina, "fun.touMingXiaoXi", "{\"time\":0,\"uid\":\"31001\",\"content\":{\"cmd\":\"taolun_bihui\",\"_id\":\"000000000001\","
                + "\"params\":{\"title\":\"示例消息\",\"msg\":\"请看报价单\",\"sendpart\":\"2\",\"sendtime\":\"09:00\"},\"options\":{\"sound\":\"shanxin_long\",\"loop\":true}}}");
        // the phone lets the app draw over others and plays its sounds
        ShadowSettings.setCanDrawOverlays(true);
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(ds -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        assertNotNull(app.logIn("demo", "wangqiang", "123456"));
        // the message service the log-in started picks up what came while away
        Robolectric.buildService(MessageService.class, started(MessageService.class)).create().startCommand(0, 1);
        ShadowWindowManagerImpl wm = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        View pop = popUp(wm, "09:00  请看报价单");
        assertNotNull(pop);
        pop.findViewById(R.id.zhidaole).performClick();
        AppDriver.waitFor(() -> !whispers("21001").isEmpty(), 5000);
        JsonObject receipt = whispers("21001").get(0).getAsJsonObject("msg");
        assertEquals("请看报价单 (此信息王强已收到)", receipt.getAsJsonObject("params").get("msg").getAsString());

        // then it holds the whisper channel open: 李娜's 催办 on the visit (WhisperClick) comes through it
        assertTrue(AppDriver.waitFor(() -> ToumingClient.instance(RuntimeEnvironment.getApplication()).isConnected(), 10000));
        PushTest.crm(port, lina, "fun.touMingXiaoXi", "{\"time\":0,\"uid\":\"31001\",\"content\":{\"cmd\":\"view_bihui\",\"_id\":\"tx_action|5\","
                + "\"params\":{\"title\":\"超兔闪信\",\"msg\":\"催办:设备上门安装(李娜)\",\"sendpart\":\"2\",\"sendtime\":\"10:30\"},\"options\":{\"sound\":\"shanxin_long\",\"loop\":true}}}");
        assertNotNull(popUp(wm, "10:30  催办:设备上门安装(李娜)"));
    }

    @Test
    public void aReceiptThatCannotBeSentLeavesTheWhisperOpenToSendAgain() throws Exception {
        PushTest.crm(port, PushTest.login(port, "lina"), "fun.touMingXiaoXi", "{\"time\":0,\"uid\":\"31001\",\"content\":{\"cmd\":\"shanxin_bihui\","
                + "\"params\":{\"title\":\"闪信\",\"msg\":\"请回电\",\"sendpart\":\"2\",\"sendtime\":\"09:10\"},\"options\":{}}}");
        ShadowSettings.setCanDrawOverlays(true);
        assertNotNull(app.logIn("demo", "wangqiang", "123456"));
        Robolectric.buildService(MessageService.class, started(MessageService.class)).create().startCommand(0, 1);
        ShadowWindowManagerImpl wm = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        View pop = popUp(wm, "09:10  请回电"), ok = pop.findViewById(R.id.zhidaole);
        // the network is gone when 王强 taps 知道了
        AppDriver.stopServer();
        ok.performClick();
        assertTrue(AppDriver.waitFor(ok::isEnabled, 10000));
        assertTrue(wm.getViews().contains(pop));
    }

    /** 说话 on the colleague's row of the 闪信 tile opens the 闪信 window; 识别完了 then 发送 sends what it holds. */
    static void shanxin(Activity list, ShadowWindowManagerImpl wm, String colleague, String said, String typed) throws Exception {
        ((View) AppDriver.withText(list.getWindow().getDecorView(), colleague).getParent()).findViewById(R.id.shuohua).performClick();
        View win = popUp(wm, "识别完了");
        if (said != null) VoiceInputTest.hear(said);
        else ((TextView) win.findViewById(R.id.edittext)).setText(typed);
        win.findViewById(R.id.send).performClick();
        win.findViewById(R.id.send).performClick();
        AppDriver.waitFor(() -> !wm.getViews().contains(win), 5000);
    }

    @Test
    public void aShanxinSpokenOrTypedToEachOfTwoColleaguesReachesHim() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        Activity desktop = app.startAndLogIn("demo", "lina", "123456"), list = app.openTile(desktop, "闪信");
        ShadowWindowManagerImpl wm = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        AppDriver.waitFor(() -> AppDriver.withText(list.getWindow().getDecorView(), "张伟") != null, 5000);
        shanxin(list, wm, "王强", "明天九点开会", null);
        shanxin(list, wm, "张伟", null, "报价单已发");
        JsonObject toWang = whispers("31001").get(0).getAsJsonObject("msg"), toZhang = whispers("11001").get(0).getAsJsonObject("msg");
        assertEquals("shanxin|明天九点开会", toWang.get("cmd").getAsString() + "|" + toWang.getAsJsonObject("params").get("msg").getAsString());
        assertEquals("报价单已发", toZhang.getAsJsonObject("params").get("msg").getAsString());

        // 李娜 logs out, 王强 logs in and his message service shows it
        app.tap(desktop, R.id.tuichu);
        assertNotNull(app.logIn("demo", "wangqiang", "123456"));
        Robolectric.buildService(MessageService.class, started(MessageService.class)).create().startCommand(0, 1);
        assertNotNull(popUp(wm, toWang.getAsJsonObject("params").get("sendtime").getAsString() + "  明天九点开会"));
    }

    /** 王强 logs in as a new process would, and the message service his log-in started runs. */
    Activity wangqiangLogsIn() throws Exception {
        AppDriver.freshProcess();
        Activity desktop = app.startAndLogIn("demo", "wangqiang", "123456");
        Robolectric.buildService(MessageService.class, started(MessageService.class)).create().startCommand(0, 1);
        return desktop;
    }

    @Test
    public void twoShanxinShowOnceAtTheLogInAndNotAgainAtTheNext() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        Activity desktop = app.startAndLogIn("demo", "lina", "123456"), list = app.openTile(desktop, "闪信");
        ShadowWindowManagerImpl wm = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        AppDriver.waitFor(() -> AppDriver.withText(list.getWindow().getDecorView(), "王强") != null, 5000);
        shanxin(list, wm, "王强", null, "报价单已发");
        shanxin(list, wm, "王强", null, "明早九点见");
        app.tap(desktop, R.id.tuichu);
        List<String> notes = new ArrayList<>();
        for (JsonObject w : whispers("31001"))
            notes.add(w.getAsJsonObject("msg").getAsJsonObject("params").get("sendtime").getAsString() + "  " + w.getAsJsonObject("msg").getAsJsonObject("params").get("msg").getAsString());
        assertEquals(2, notes.size());

        Activity his = wangqiangLogsIn();
        for (String n : notes) popUp(wm, n).findViewById(R.id.zhidaole).performClick();
        assertTrue(AppDriver.waitFor(() -> whispers("31001").stream().allMatch(w -> w.get("done").getAsInt() == 1), 5000));
        ToumingClient touming = ToumingClient.instance(RuntimeEnvironment.getApplication());
        assertTrue(AppDriver.waitFor(touming::isConnected, 10000));
        app.tap(his, R.id.tuichu);
        AppDriver.waitFor(() -> !touming.isConnected(), 5000);

        // at his next log-in only a note sent since shows (the service shows them in the order sent)
        PushTest.crm(port, PushTest.login(port, "lina"), "fun.touMingXiaoXi", "{\"time\":0,\"uid\":\"31001\",\"content\":{\"cmd\":\"shanxin\","
                + "\"params\":{\"title\":\"闪信\",\"msg\":\"下午三点到\",\"sendpart\":\"2\",\"sendtime\":\"11:00\"},\"options\":{}}}");
        wangqiangLogsIn();
        assertNotNull(popUp(wm, "11:00  下午三点到"));
        assertTrue(wm.getViews().stream().noneMatch(v -> AppDriver.texts(v).stream().anyMatch(notes::contains)));
    }

    @Test
    public void aColleaguesNewRecordShowsAsDanmakuOnThePage() throws Exception {
        assertNotNull(app.logIn("demo", "lina", "123456"));
        // the danmaku service the log-in started connects and logs in (its heartbeat state turns OK)
        Robolectric.buildService(DanMuService.class, started(DanMuService.class)).create().startCommand(0, 1);
        assertTrue(AppDriver.waitFor(() -> "OK".equals(DanMuService.Companion.getAT()), 5000));
        Activity dm = app.openPage("danmu", "");
        assertTrue(AppDriver.waitFor(() -> "0".equals(((TextView) dm.findViewById(R.id.customer)).getText().toString()), 5000));
        JsonObject cu = new JsonObject();
        cu.addProperty("owner", "3");
        cu.addProperty("cu_name", "南山机电");
        server.CrmServer.store().insert("1001", "customer", cu);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(dm.getWindow().getDecorView()).contains("客户：南山机电"), 5000));
    }

    @Test
    public void aDanmakuThatComesWithNoScreenOpenIsKeptForLater() throws Exception {
        assertNotNull(app.logIn("demo", "lina", "123456"));
        Robolectric.buildService(DanMuService.class, started(DanMuService.class)).create().startCommand(0, 1);
        assertTrue(AppDriver.waitFor(() -> "OK".equals(DanMuService.Companion.getAT()), 5000));
        app.closeAll();
        JsonObject cu = new JsonObject();
        cu.addProperty("owner", "3");
        cu.addProperty("cu_name", "北岭五金");
        server.CrmServer.store().insert("1001", "customer", cu);
        DsClass ds = DsClass.getInst();
        assertTrue(AppDriver.waitFor(() -> ds.d.optString("danmu").contains("北岭五金"), 5000));
    }
}
