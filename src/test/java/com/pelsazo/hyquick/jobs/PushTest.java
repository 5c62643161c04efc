package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelsazo.ds.socketClient.YeWuClient;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.activityTeamin.GroupActivityKt;
import com.pelsazo.zzbplus.activityTeamin.MsgNotifyActivityKt;
import com.pelsazo.zzbplus.activityTeamin.NotiClickActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push and notifications. The app's push client (YeWuClient, socket.io) connects to the
 * push stand-in through its gate; a colleague's message comes as a push, updates the chat list and
 * shows a notification that opens the app; the message switch keeps business notices quiet.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final AppDriver app = new AppDriver(System.out);
    private static final OkHttpClient HTTP = new OkHttpClient();
    private int port;

    @Before
    public void server() throws Exception {
        port = AppDriver.startServer();
    }

    @After
    public void stop() {
        app.closeAll();
        YeWuClient.instance(RuntimeEnvironment.getApplication()).closeClient();
        AppDriver.stopServer();
    }

    /** What a colleague's own app sends: log-in (user.login), then a Teamin request with his session. */
    private String colleague(String user, String route, String form) throws Exception {
        return teamin(port, login(port, user), route, form);
    }

    /** A session of the user (user.login as the app sends it): its sid. */
    static String login(int port, String user) throws Exception {
        String pw = md5("YOUR_PASSWORD_SALT" + md5("123456"));
        JsonObject ret = crm(port, "", "user.login", "{\"cominput\":\"demo\",\"user\":\"" + user + "\",\"passwd\":\"" + pw + "\"}");
        return ret.get("sid").getAsString();
    }

    /** A command of the CRM server in its wire format (signed), answered ret. */
    static JsonObject crm(int port, String sid, String cmd, String param) throws Exception {
        String stamp = String.valueOf(System.currentTimeMillis()), upr = sid.isEmpty() ? "" : "{\"sid\":\"" + sid + "\"}";
        String md = md5(param + stamp + upr + cmd + server.CrmServer.appkey());
        String url = "http://127.0.0.1:" + port + "/open/?cmd=" + cmd + "&appid=" + server.CrmServer.appid() + "&param="
                + URLEncoder.encode(param, "UTF-8") + "&upr=" + URLEncoder.encode(upr, "UTF-8") + "&stamp=" + stamp + "&md=" + md;
        String ans = HTTP.newCall(new Request.Builder().url(url).build()).execute().body().string();
        return JsonParser.parseString(ans).getAsJsonObject().getAsJsonObject("ret");
    }

    /** A Teamin request (form) with the session. */
    static String teamin(int port, String sid, String route, String form) throws Exception {
        RequestBody body = RequestBody.create(form + "&sid=" + sid, MediaType.get("application/x-www-form-urlencoded"));
        return HTTP.newCall(new Request.Builder().url("http://127.0.0.1:" + port + route).post(body).build()).execute().body().string();
    }

    static String md5(String s) throws Exception {
        byte[] h = java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new java.math.BigInteger(1, h));
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private Activity groupsWithPush() throws Exception {
        assertNotNull(app.logIn("demo", "lina", "123456"));
        assertTrue(AppDriver.waitFor(() -> YeWuClient.instance(RuntimeEnvironment.getApplication()).isConnected(), 10000));
        Activity groups = app.start(GroupActivityKt._GroupActivity(app.current, true));
        ListView lv = groups.findViewById(R.id.listViewGroup);
        AppDriver.waitFor(() -> lv.getAdapter().getCount() > 0, 5000);
        return groups;
    }

    @Test
    public void aColleaguesMessageIsPushedToTheListAndNotifiedAndTheNoticeOpensTheChats() throws Exception {
        // the app posts its own notification only on this maker's phones
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.class, "BRAND", "samsung");
        Activity groups = groupsWithPush();
        ListView lv = groups.findViewById(R.id.listViewGroup);
        colleague("wangqiang", "/msg/add", "gid=000000000001&type=0&txt=" + URLEncoder.encode("报价单已改好", "UTF-8"));
        AppDriver.waitFor(() -> AppDriver.rowTexts(lv).get(0).contains("王强：报价单已改好"), 10000);
        assertTrue(AppDriver.rowTexts(lv).get(0).contains("王强：报价单已改好"));
        Notification n = notifications().get(notifications().size() - 1);
        assertEquals("王强：报价单已改好", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        n.contentIntent.send();
        Activity click = app.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(NotiClickActivity.class, click.getClass());
        assertTrue(click.isFinishing());
        List<String> opened = List.of(shadowOf(click).getNextStartedActivity().getComponent().getShortClassName(),
                shadowOf(click).getNextStartedActivity().getComponent().getShortClassName());
        assertTrue(opened.toString(), opened.contains("com.pelsazo.zzbplus.activityTeamin.GroupActivity"));
    }

    @Test
    public void theSwitchTappedWhileTheServerCannotBeReachedShowsTheSettingUnchanged() throws Exception {
        assertNotNull(app.logIn("demo", "lina", "123456"));
        AppDriver.stopServer();   // the network is down
        CompoundButton box = app.openPage("msgSwitch", "").findViewById(R.id.xiaoxikaiguan);
        assertFalse(box.isChecked());
        box.performClick();
        assertTrue(AppDriver.waitFor(() -> !box.isChecked(), 10000));
    }

    @Test
    public void withTheSwitchOnABusinessNoticeIsListedButNotPushed() throws Exception {
        groupsWithPush();
        Activity sw = app.openPage("msgSwitch", "");
        CompoundButton box = sw.findViewById(R.id.xiaoxikaiguan);
        AppDriver.waitFor(() -> false, 1000);
        assertFalse(box.isChecked());
        box.performClick();
        AppDriver.waitFor(() -> false, 1000);
        // the switch comes back from the server as set
        CompoundButton again = app.openPage("msgSwitch", "").findViewById(R.id.xiaoxikaiguan);
        AppDriver.waitFor(again::isChecked, 5000);
        assertTrue(again.isChecked());

        int before = notifications().size();
        colleague("wangqiang", "/notify/add", "uid=21001&type=0&title=" + URLEncoder.encode("回款提醒", "UTF-8") + "&txt=" + URLEncoder.encode("华东精密回款到账", "UTF-8"));
        JsonObject notice = server.CrmServer.store().get("1001", "zz_notify", "1");
        assertEquals("华东精密回款到账", notice.get("txt").getAsString());
        AppDriver.waitFor(() -> false, 1500);
        assertEquals(before, notifications().size());
        // the notice list has it, unread
        Activity notices = app.start(MsgNotifyActivityKt._MsgNotifyActivity(sw));
        ListView lv = notices.findViewById(R.id.listViewMsg);
        AppDriver.waitFor(() -> lv.getAdapter().getCount() > 0, 5000);
        assertTrue(AppDriver.rowTexts(lv).get(0).toString(), AppDriver.rowTexts(lv).get(0).contains("华东精密回款到账"));
    }
}
