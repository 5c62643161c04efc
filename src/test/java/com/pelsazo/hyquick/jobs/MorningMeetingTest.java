package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelsazo.ds.activity.chenhui.CHChooseMemberActivity;
import com.pelsazo.ds.activity.chenhui.bean.zz_msg;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.customView.PullRefresh;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The morning meeting (晨会) groups and their chat on the chenhui stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MorningMeetingTest {
    private final AppDriver app = new AppDriver(System.out);

    private int port;

    @Before
    public void server() throws Exception { port = AppDriver.startServer(); }

    @After
    public void stop() {
        app.closeAll();
        AppDriver.stopServer();
    }

    /** Opens the chat of the meeting page's first group (its newest). */
    private Activity chat(Activity page) throws Exception {
        ListView groups = page.findViewById(R.id.listViewGroup);
        AppDriver.waitFor(() -> groups.getAdapter().getCount() > 0, 5000);
        groups.performItemClick(groups.getAdapter().getView(0, null, groups), 0, 0);
        return app.start(app.nextStarted(page, 3000));
    }

    /** The chat's history has come back (BDHttpClient has no call left) and is drawn: the user writes once the chat shows. */
    private static void loaded() throws Exception {
        java.lang.reflect.Field f = com.pelsazo.ds.util.BDHttpClient.class.getDeclaredField("client");
        f.setAccessible(true);
        okhttp3.Dispatcher d = ((okhttp3.OkHttpClient) f.get(null)).dispatcher();
        AppDriver.waitFor(() -> d.runningCallsCount() + d.queuedCallsCount() == 0, 5000);
        AppDriver.settle();
    }

    /** The row's side that shows (its message's sender: the user on the right), with its texts. */
    private static View side(ListView msgs, int i, int shown, int hidden) {
        View row = msgs.getAdapter().getView(i, null, msgs);
        assertEquals(View.GONE, row.findViewById(hidden).getVisibility());
        View s = row.findViewById(shown);
        assertEquals(View.VISIBLE, s.getVisibility());
        assertNotNull(((ImageView) s.findViewById(R.id.imageUser)).getDrawable());
        return s;
    }

    @Test
    public void inANewGroupOwnMessagesShowRightAndAMembersArriveLeft() throws Exception {
        Activity page = app.openTile(app.startAndLogIn("demo", "lina", "123456"), "晨会");
        Activity choose = app.start(new Intent(page, CHChooseMemberActivity.class));
        ListView lv = choose.findViewById(R.id.member_listview);
        List<List<String>> rows = AppDriver.rowTexts(lv);
        assertFalse(rows.toString().contains("李娜"));
        int zhao = rows.indexOf(rows.stream().filter(r -> r.contains("赵敏")).findFirst().get());
        lv.performItemClick(lv.getAdapter().getView(zhao, null, lv), zhao, zhao);
        app.tap(choose, R.id.bt_ok);
        AppDriver.waitFor(choose::isFinishing, 5000);
        assertEquals("创建晨会讨论组成功!", AppDriver.lastToast());
        JsonObject g = server.CrmServer.store().get("1001", "zz_group", "3");
        assertEquals(6, g.get("type").getAsInt());
        assertEquals("[\"41001\",\"21001\"]", g.get("who").toString());

        ListView groups = page.findViewById(R.id.listViewGroup);
        new Instrumentation().callActivityOnResume(page);   // back on the page, its list reloads
        assertTrue(AppDriver.waitFor(() -> groups.getAdapter().getCount() == 2, 5000));
        Activity chat = chat(page);
        ListView msgs = chat.findViewById(R.id.listViewMsg);
        loaded();
        app.type(chat, R.id.edit_text_input, "九点开晨会");
        app.tap(chat, R.id.buttonSend);
        AppDriver.waitSteps(() -> TeamChatTest.messages("000000000003").size() == 1, 5000);
        JsonObject m = TeamChatTest.messages("000000000003").get(0);
        assertEquals("九点开晨会", m.get("txt").getAsString());
        assertEquals("21001", m.get("sender").getAsString());
        AppDriver.waitFor(() -> msgs.getAdapter().getCount() > 0 && ((zz_msg) msgs.getAdapter().getItem(0)).getUpload() == 0, 3000);
        View mine = side(msgs, 0, R.id.viewRight, R.id.viewLeft);
        assertEquals("九点开晨会", ((TextView) mine.findViewById(R.id.textViewState)).getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.imageViewLoad).getVisibility());   // sent, no longer pending

        // 赵敏 answers from her phone: it comes through the meeting push
        String zhaomin = PushTest.login(port, "zhaomin");
        PushTest.teamin(port, zhaomin, "/api/msg/add.do", "uid=41001&cid=1001&gid=000000000003&type=0&txt=" + java.net.URLEncoder.encode("收到，准时到", "UTF-8"));
        assertTrue(AppDriver.waitFor(() -> msgs.getAdapter().getCount() == 2, 10000));
        View hers = side(msgs, 1, R.id.viewLeft, R.id.viewRight);
        assertEquals("收到，准时到", ((TextView) hers.findViewById(R.id.textViewState)).getText().toString());
    }

    @Test
    public void aRowOfTheOlderGroupsPulledUpOpensItsChat() throws Exception {
        JsonObject seed = server.CrmServer.store().get("1001", "zz_group", "2");
        for (int i = 1; i <= 20; i++) {   // twenty older meetings of hers: the first page shows twenty groups
            JsonObject g = seed.deepCopy();
            g.addProperty("_id", String.format("0000000001%02d", i));
            g.addProperty("name", "周会" + i);
            g.addProperty("last_time", seed.get("last_time").getAsLong() - i * 60);
            server.CrmServer.store().insert("1001", "zz_group", g);
        }
        Activity page = app.openTile(app.startAndLogIn("demo", "lina", "123456"), "晨会");
        ListView groups = page.findViewById(R.id.listViewGroup);
        AppDriver.waitFor(() -> groups.getAdapter().getCount() == 20, 5000);
        ((PullRefresh) page.findViewById(R.id.pullView1)).footerRefreshing();   // she pulls up for more
        assertTrue(AppDriver.waitFor(() -> groups.getAdapter().getCount() == 21, 5000));
        groups.performItemClick(groups.getAdapter().getView(20, null, groups), 20, 20);
        Intent chat = app.nextStarted(page, 3000);
        assertNotNull(chat);
        assertTrue(chat.getStringExtra("itemInfo"), chat.getStringExtra("itemInfo").contains("周会20"));
    }

    @Test
    public void theSenderRecallsHisMessageAndReopeningShowsItRecalled() throws Exception {
        Activity page = app.openTile(app.startAndLogIn("demo", "lina", "123456"), "晨会");
        Activity chat = chat(page);
        ListView msgs = chat.findViewById(R.id.listViewMsg);
        AppDriver.waitFor(() -> msgs.getAdapter().getCount() == 2, 5000);
        assertEquals("今日目标：拜访三家客户", ((TextView) side(msgs, 0, R.id.viewLeft, R.id.viewRight).findViewById(R.id.textViewState)).getText().toString());
        assertEquals("收到", ((TextView) side(msgs, 1, R.id.viewRight, R.id.viewLeft).findViewById(R.id.textViewState)).getText().toString());
        AppDriver.layout(chat);
        msgs.getChildAt(1).findViewById(R.id.viewRight).performLongClick();
        app.chooseItem("撤销");
        AppDriver.waitFor(() -> TeamChatTest.messages("000000000002").get(1).get("type").getAsInt() == 10, 5000);
        assertEquals("撤销了一条消息", TeamChatTest.messages("000000000002").get(1).get("txt").getAsString());
        AppDriver.waitFor(() -> AppDriver.rowTexts(msgs).get(1).contains("撤销了一条消息"), 3000);
        assertEquals("[撤销了一条消息]", AppDriver.texts(side(msgs, 1, R.id.viewRight, R.id.viewLeft)).toString());

        Instrumentation back = new Instrumentation();   // back on the page, the chat closes
        back.callActivityOnPause(chat);
        back.callActivityOnStop(chat);
        back.callActivityOnDestroy(chat);
        Activity again = chat(page);
        ListView msgs2 = again.findViewById(R.id.listViewMsg);
        AppDriver.waitFor(() -> msgs2.getAdapter().getCount() == 2, 5000);
        assertEquals("[撤销了一条消息]", AppDriver.texts(side(msgs2, 1, R.id.viewRight, R.id.viewLeft)).toString());
    }
}
