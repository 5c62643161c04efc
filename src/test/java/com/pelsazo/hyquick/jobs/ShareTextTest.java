package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.pelsazo.ds.activity.repository.RepositoryShareActivity;
import com.pelsazo.ds.activity.repository.ShareActionActivity;
import com.pelsazo.hyquick.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The share entries: a text shared with SEND (RepositoryShareActivity) or SEND_MULTIPLE (ShareActionActivity) becomes an action, saved from its form. */
@RunWith(RobolectricTestRunner.class)
public class ShareTextTest {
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

    static List<JsonObject> actions() {
        return server.CrmServer.store().all("1001", "action");
    }

    /** The app's entries Android offers a text shared with this action (its manifest's filters). */
    static List<String> offered(String action) {
        Intent i = new Intent(action).setPackage("com.pelsazo.hyquick").setType("text/plain");
        return RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(i, 0).stream()
                .map(r -> r.activityInfo.name).collect(Collectors.toList());
    }

    /** Shares the text with the action to the entry offered for it, saves it (no customer: confirmed) and returns the action stored. */
    JsonObject share(String action, Class<?> entry, String text) throws Exception {
        assertTrue(offered(action).toString(), offered(action).contains(entry.getName()));
        Activity form = app.start(new Intent(action).setClassName("com.pelsazo.hyquick", entry.getName())
                .setType("text/plain").putExtra(Intent.EXTRA_TEXT, text));
        int before = actions().size();
        assertTrue(AppDriver.waitFor(() -> AppDriver.withText(form.getWindow().getDecorView(), "行动主题") != null, 10000));
        app.tapText(form, "添加行动");
        app.agree(AppDriver.dialogWith("未填写客户,确认是与客户无关的行动?"));
        assertTrue(AppDriver.waitFor(() -> actions().size() > before, 10000));
        assertTrue(AppDriver.waitFor(form::isFinishing, 5000));
        JsonObject a = actions().get(actions().size() - 1);
        assertEquals(text, a.get("content").getAsString());
        return a;
    }

    @Test
    public void eachSharedTextIsSavedAsAnActionByTheEntryOfferedForIt() throws Exception {
        app.startAndLogIn("demo", "lina", "123456");
        // SEND: only the first entry reads it (the second reads SEND_MULTIPLE alone)
        assertEquals(List.of(RepositoryShareActivity.class.getName()), offered(Intent.ACTION_SEND));
        share(Intent.ACTION_SEND, RepositoryShareActivity.class, "明天上午十点到华东精密演示新机型");
        share(Intent.ACTION_SEND, RepositoryShareActivity.class, "周五前把样品寄到西部能源股份");
        String chat = "李娜 和 何静 在微信上的聊天记录如下，请查收。\n何静：报价收到了";
        JsonObject two = share(Intent.ACTION_SEND_MULTIPLE, ShareActionActivity.class, chat);
        assertEquals(chat, two.get("title").getAsString());
        assertEquals("3", two.get("cale").getAsString());
    }
}
