package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.service.MessageService;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 14: whisper messages (闪信, @ in a chat) and the danmaku of today's new data. */
@RunWith(RobolectricTestRunner.class)
public class WhisperTest {
    private final AppDriver app = new AppDriver(System.out);
    private int port;

    @Before
    public void server() throws Exception { port = AppDriver.startServer(); }

    @After
    public void stop() {
        app.closeAll();
        System.clearProperty("hyquick.danmuport");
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
    }

    @Test
    public void aWhisperWaitingAtLogInPopsUpAndItsReceiptGoesBack() throws Exception {
        String lina = PushTest.login(port, "lina");
        PushTest.crm(port, lina, "fun.touMingXiaoXi", "{\"time\":0,\"uid\":\"31001\",\"content\":{\"cmd\":\"taolun_bihui\",\"_id\":\"000000000001\","
                + "\"params\":{\"title\":\"示例消息\",\"msg\":\"请看报价单\",\"sendpart\":\"2\",\"sendtime\":\"09:00\"},\"options\":{\"sound\":\"shanxin_long\",\"loop\":true}}}");
        // the phone lets the app draw over others and plays its sounds
        ShadowSettings.setCanDrawOverlays(true);
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(ds -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        assertNotNull(app.logIn("demo", "wangqiang", "123456"));
        AppDriver.waitFor(() -> false, 2000);
        // the message service the log-in started picks up what came while away
        Robolectric.buildService(MessageService.class).create().startCommand(0, 1);
        ShadowWindowManagerImpl wm = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        AppDriver.waitFor(() -> !wm.getViews().isEmpty(), 5000);
        View pop = wm.getViews().get(wm.getViews().size() - 1);
        assertTrue(AppDriver.texts(pop).contains("09:00  请看报价单"));
        pop.findViewById(R.id.zhidaole).performClick();
        AppDriver.waitFor(() -> !whispers("21001").isEmpty(), 5000);
        JsonObject receipt = whispers("21001").get(0).getAsJsonObject("msg");
        assertEquals("请看报价单 (此信息王强已收到)", receipt.getAsJsonObject("params").get("msg").getAsString());
    }

    @Test
    public void theDanmakuFeedBringsAColleaguesNewRecordAndThePageCountsTodays() throws Exception {
        System.setProperty("hyquick.danmuport", String.valueOf(server.Whisper.port()));
        assertNotNull(app.logIn("demo", "lina", "123456"));
        app.start(GroupActivityKt._GroupActivity(app.current, true));
        // the danmaku connection logs in (its heartbeat state turns OK)
        Robolectric.buildService(DanMuService.class).create().startCommand(0, 1);
        AppDriver.waitFor(() -> "OK".equals(DanMuService.Companion.getAT()), 5000);
        assertEquals("OK", DanMuService.Companion.getAT());
        JsonObject cu = new JsonObject();
        cu.addProperty("owner", "3");
        cu.addProperty("cu_name", "南山机电");
        server.CrmServer.store().insert("1001", "customer", cu);
        // away from the danmaku page the lines wait in the app's data for it
        org.json.JSONObject d = DsClass.getInst().d;
        AppDriver.waitFor(() -> d.optString("danmu").contains("客户：南山机电"), 5000);
        assertTrue(d.optString("danmu").contains("\"part\":\"3\""));

        Activity dm = app.openPage("danmu", "");
        AppDriver.waitFor(() -> "1".equals(((TextView) dm.findViewById(R.id.customer)).getText().toString()), 5000);
        assertEquals("1", ((TextView) dm.findViewById(R.id.customer)).getText().toString());
        assertEquals("0", ((TextView) dm.findViewById(R.id.contract)).getText().toString());
    }
}
