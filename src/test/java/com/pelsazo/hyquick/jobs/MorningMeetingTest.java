package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.pelsazo.ds.activity.chenhui.CHChooseMemberActivity;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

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

/** Job 13: the morning meeting (晨会) groups and their chat on the chenhui stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MorningMeetingTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception { AppDriver.startServer(); }

    @After
    public void stop() {
        app.closeAll();
        AppDriver.stopServer();
    }

    /** The meeting page with its groups loaded; opens the first group's chat. */
    private Activity meetingChat() throws Exception {
        Activity page = app.openPage("chenhui", "");
        ListView groups = page.findViewById(R.id.listViewGroup);
        AppDriver.waitFor(() -> groups.getAdapter().getCount() > 0, 5000);
        groups.performItemClick(groups.getAdapter().getView(0, null, groups), 0, 0);
        Activity chat = app.start(app.nextStarted(page, 3000));
        ListView msgs = chat.findViewById(R.id.listViewMsg);
        AppDriver.waitFor(() -> msgs.getAdapter().getCount() > 0, 5000);
        return chat;
    }

    @Test
    public void aNewMeetingGroupGetsItsMembersAndItsChatSends() throws Exception {
        assertNotNull(app.logIn("demo", "lina", "123456"));
        Activity page = app.openPage("chenhui", "");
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

        Activity chat = meetingChat();
        app.type(chat, R.id.edit_text_input, "九点开晨会");
        app.tap(chat, R.id.buttonSend);
        AppDriver.waitSteps(() -> TeamChatTest.messages("000000000003").size() == 1, 5000);
        JsonObject m = TeamChatTest.messages("000000000003").get(0);
        assertEquals("九点开晨会", m.get("txt").getAsString());
        assertEquals("21001", m.get("sender").getAsString());
    }

    @Test
    public void theSenderRecallsHisMessage() throws Exception {
        assertNotNull(app.logIn("demo", "lina", "123456"));
        Activity chat = meetingChat();
        ListView msgs = chat.findViewById(R.id.listViewMsg);
        assertTrue(AppDriver.rowTexts(msgs).get(0).contains("今日目标：拜访三家客户"));
        assertTrue(AppDriver.rowTexts(msgs).get(1).contains("收到"));
        AppDriver.layout(chat);
        msgs.getChildAt(1).findViewById(R.id.viewRight).performLongClick();
        app.chooseItem(AppDriver.latestDialog(), "撤销");
        AppDriver.waitFor(() -> TeamChatTest.messages("000000000002").get(1).get("type").getAsInt() == 10, 5000);
        assertEquals("撤销一条消息", TeamChatTest.messages("000000000002").get(1).get("txt").getAsString());
        AppDriver.waitFor(() -> AppDriver.rowTexts(msgs).get(1).contains("撤销了一条消息"), 3000);
        assertTrue(AppDriver.rowTexts(msgs).get(1).contains("撤销了一条消息"));
    }
}
