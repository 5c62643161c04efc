package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.activityTeamin.ChatActivity;
import com.pelsazo.zzbplus.activityTeamin.ChooseMemberActivity;
import com.pelsazo.zzbplus.activityTeamin.AddGroupActivityKtKt;
import com.pelsazo.zzbplus.activityTeamin.GroupActivityKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Team chat (快协作) against the Teamin stand-in: group list, chat, new discussion group. */
@RunWith(RobolectricTestRunner.class)
public class TeamChatTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception { AppDriver.startServer(); }

    @After
    public void stop() {
        app.closeAll();
        AppDriver.stopServer();
    }

    /** The server's messages of a group, oldest first. */
    static List<JsonObject> messages(String gid) {
        List<JsonObject> l = new java.util.ArrayList<>();
        for (JsonObject m : server.CrmServer.store().all("1001", "zz_msg"))
            if (gid.equals(m.get("gid").getAsString())) l.add(m);
        l.sort(java.util.Comparator.comparing(m -> m.get("_id").getAsString()));
        return l;
    }

    /** Log-in, then the 快协作 screen as the desktop opens it. */
    private Activity groups(String user) throws Exception {
        assertNotNull(app.logIn("demo", user, "123456"));
        Activity groups = app.start(GroupActivityKt._GroupActivity(app.current, true));
        ListView lv = groups.findViewById(R.id.listViewGroup);
        AppDriver.waitFor(() -> lv.getAdapter().getCount() > 0, 5000);
        return groups;
    }

    /** The group icon of the chat's toolbar opens its menu. */
    private PopupWindow menu(Activity chat) {
        app.tap(chat, R.id.imageAdd);
        AppDriver.settle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void theTaskGroupOpensItsChatAndASentMessageIsStoredAndShown() throws Exception {
        Activity groups = groups("lina");
        ListView lv = groups.findViewById(R.id.listViewGroup);
        assertEquals(List.of("王强：报价单初稿已上传", "任务：整理季度报价单"), AppDriver.rowTexts(lv).get(0).subList(0, 2));
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        Activity chat = app.start(app.nextStarted(groups, 3000));
        ListView msgs = chat.findViewById(R.id.listViewMsg);
        AppDriver.waitFor(() -> msgs.getAdapter().getCount() == 2, 5000);
        assertTrue(AppDriver.rowTexts(msgs).get(1).contains("报价单初稿已上传"));

        app.type(chat, R.id.edit_text_input, "报价单我来审核");
        app.tap(chat, R.id.buttonSend);
        AppDriver.waitSteps(() -> messages("000000000001").size() == 3, 5000);
        JsonObject sent = messages("000000000001").get(2);
        assertEquals("21001", sent.get("sender").getAsString());
        assertEquals("报价单我来审核", sent.get("txt").getAsString());
        assertTrue(AppDriver.rowTexts(msgs).get(2).contains("报价单我来审核"));
        assertEquals("李娜：报价单我来审核", server.CrmServer.store().get("1001", "zz_group", "1").get("last_msg").getAsString());
    }

    @Test
    public void aNewDiscussionGroupOffersOnlyColleaguesAndOpensItsChat() throws Exception {
        Activity groups = groups("lina");
        Activity choose = app.start(AddGroupActivityKtKt._ChooseMemberActivity(groups));
        ListView lv = choose.findViewById(R.id.member_listview);
        List<List<String>> rows = AppDriver.rowTexts(lv);
        // colleagues at work (pr.user status 1), without the user himself
        assertTrue(rows.toString().contains("王强") && rows.toString().contains("张伟"));
        assertFalse(rows.toString().contains("李娜"));
        // nobody chosen: refused on the spot
        app.tap(choose, R.id.bt_ok);
        assertEquals("请选择成员!", AppDriver.lastToast());
        int wang = rows.indexOf(rows.stream().filter(r -> r.contains("王强")).findFirst().get());
        lv.performItemClick(lv.getAdapter().getView(wang, null, lv), wang, wang);
        app.tap(choose, R.id.bt_ok);
        Intent toChat = app.nextStarted(choose, 5000);
        assertEquals(ChatActivity.class.getName(), toChat.getComponent().getClassName());
        JsonObject g = server.CrmServer.store().get("1001", "zz_group", "3");
        assertEquals("[\"31001\",\"21001\"]", g.get("who").toString());
        assertEquals(0, g.get("type").getAsInt());
        Activity chat = app.start(toChat);
        assertTrue(AppDriver.texts(chat.getWindow().getDecorView()).contains("王强"));
    }

    @Test
    public void aColleagueAddedFromTheChatMenuJoinsTheGroup() throws Exception {
        Activity groups = groups("lina");
        ListView lv = groups.findViewById(R.id.listViewGroup);
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        ChatActivity chat = (ChatActivity) app.start(app.nextStarted(groups, 3000));
        app.tapItem(menu(chat).getContentView(), "编辑讨论组成员");
        Activity members = app.start(app.nextStarted(chat, 3000));
        ListView ml = members.findViewById(R.id.listViewMember);
        assertEquals(2, ml.getAdapter().getCount());
        app.tap(members, R.id.imageAdd);
        Activity pick = app.start(app.nextStarted(members, 3000));
        ListView pl = pick.findViewById(R.id.member_listview);
        List<List<String>> rows = AppDriver.rowTexts(pl);
        assertFalse(rows.toString().contains("王强"));
        int zhang = rows.indexOf(rows.stream().filter(r -> r.contains("张伟")).findFirst().get());
        pl.performItemClick(pl.getAdapter().getView(zhang, null, pl), zhang, zhang);
        app.tap(pick, R.id.textViewRight);
        AppDriver.waitFor(pick::isFinishing, 5000);
        assertEquals("[\"21001\",\"31001\",\"11001\"]", server.CrmServer.store().get("1001", "zz_group", "1").get("who").toString());
        assertTrue(AppDriver.rowTexts(ml).toString().contains("张伟"));
    }

    @Test
    public void theTopicRenamedFromTheChatMenuIsStoredAndShown() throws Exception {
        Activity groups = groups("lina");
        ListView lv = groups.findViewById(R.id.listViewGroup);
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        Activity chat = app.start(app.nextStarted(groups, 3000));
        String before = "任务：整理季度报价单";
        for (String topic : new String[]{"报价讨论", "季度报价审核"}) {
            app.tapItem(menu(chat).getContentView(), "修改讨论组主题");
            Dialog d = AppDriver.dialogWith("修改讨论组主题");
            EditText name = d.findViewById(R.id.editTextVoice);
            assertEquals(before, name.getText().toString());
            name.setText(before = topic);
            d.findViewById(R.id.btnOk).performClick();
            AppDriver.waitFor(() -> !d.isShowing(), 5000);
            assertEquals(topic, server.CrmServer.store().get("1001", "zz_group", "1").get("name").getAsString());
            assertTrue(AppDriver.texts(chat.getWindow().getDecorView()).contains(topic));
        }
    }

    @Test
    public void aGroupTheUserIsNotInDoesNotOpen() throws Exception {
        Activity groups = groups("zhaomin");
        assertEquals(0, ((ListView) groups.findViewById(R.id.listViewGroup)).getAdapter().getCount());
        ChatActivity.startChat(groups, "000000000001");
        AppDriver.waitFor(() -> AppDriver.lastToast() != null, 5000);
        assertEquals("讨论组不存在或您不是成员", AppDriver.lastToast());
        assertNull(app.nextStarted(groups, 500));
    }
}
