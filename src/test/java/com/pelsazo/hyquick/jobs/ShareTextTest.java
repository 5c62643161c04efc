package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.pelsazo.ds.activity.repository.ShareActionActivity;
import com.pelsazo.hyquick.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The second share entry (ShareActionActivity): a chat shared as text becomes an action, saved from its form. */
@RunWith(RobolectricTestRunner.class)
public class ShareTextTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        AppDriver.freshProcess();
    }

    @After
    public void stop() { AppDriver.stopServer(); }

    static List<JsonObject> actions() {
        return server.CrmServer.store().all("1001", "action");
    }

    /** Shares the text to the entry, saves it (no customer: confirmed) and returns the action stored. */
    JsonObject share(String text) throws Exception {
        Intent send = new Intent(Intent.ACTION_SEND_MULTIPLE).setClassName("com.pelsazo.hyquick", ShareActionActivity.class.getName())
                .setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        Activity form = app.start(send);
        int before = actions().size();
        app.tapText(form, "添加行动");
        app.agree(AppDriver.dialogWith("未填写客户,确认是与客户无关的行动?"));
        assertTrue(AppDriver.waitFor(() -> actions().size() > before, 10000));
        assertTrue(AppDriver.waitFor(form::isFinishing, 5000));
        return actions().get(actions().size() - 1);
    }

    @Test
    public void aSharedChatIsSavedAsAnAction() throws Exception {
        app.startAndLogIn("demo", "lina", "123456");
        String group = "设备采购群 微信群上的聊天记录如下，请查收。\n张经理：下周二到厂验收";
        JsonObject one = share(group);
        assertEquals(group, one.get("content").getAsString());
        assertEquals("3", one.get("cale").getAsString());
        String chat = "李娜 和 何静 在微信上的聊天记录如下，请查收。\n何静：报价收到了";
        JsonObject two = share(chat);
        assertEquals(chat, two.get("content").getAsString());
        assertEquals(chat, two.get("title").getAsString());
    }
}
