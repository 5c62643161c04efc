package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.content.Intent;
import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The task calendar (page calendar) and the timed reminders (MessageRemind, AlarmManager). */
@RunWith(RobolectricTestRunner.class)
public class CalendarRemindTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception { AppDriver.startServer(); }

    @After
    public void stop() { AppDriver.stopServer(); }

    static JsonObject action(String title, String date, String who) {
        JsonObject a = new JsonObject();
        a.addProperty("title", title);
        a.addProperty("date", date);
        a.addProperty("time", "10:00");
        a.addProperty("who", who);
        a.addProperty("owner", who);
        a.addProperty("status", "0");
        return a;
    }

    @Test
    public void theCalendarListsTodaysActionsOfTheUserAndOpensOne() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        String id = server.CrmServer.store().insert("1001", "tx_action", action("客户回访", today, "2")).get("id").getAsString();
        server.CrmServer.store().insert("1001", "tx_action", action("赵敏的行动", today, "4"));
        app.logIn("demo", "lina", "123456");
        Activity cal = app.openPage("calendar", "");
        ListView list = findList(cal);
        AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 10000);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("10:00  客户回访", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        Intent view = shadowOf(cal).getNextStartedActivity();
        assertTrue(view.getStringExtra("para").contains("_id=tx_action|" + id));
    }

    @Test
    public void switchingAReminderOffArmsTheNextOneAndTheAlarmShowsIt() throws Exception {
        Activity page = app.openTile(app.startAndLogIn("demo", "lina", "123456"), "自动消息提醒");
        View root = AppDriver.layout(page);
        CompoundButton first = root.findViewById(R.id.type1);
        assertEquals("早上9点05提醒，安排当天待办", first.getText().toString());
        assertTrue(first.isChecked());
        first.performClick();
        SharedPreferences pref = page.getSharedPreferences("kuaimubiao", Context.MODE_PRIVATE);
        assertFalse(new JSONArray(pref.getString("kmb_messageremind", "")).getJSONObject(0).getBoolean("enabled"));
        JSONObject armed = new JSONObject(pref.getString("kmb_messageremind_alarm", ""));
        assertNotEquals(1, armed.getInt("type"));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) page.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(armed.getLong("time"), alarm.getTriggerAtMs());

        // the alarm comes at its time: the reminder shows over other apps
        ShadowSettings.setCanDrawOverlays(true);
        armed.put("time", System.currentTimeMillis() - 1000);
        pref.edit().putString("kmb_messageremind_alarm", armed.toString()).commit();
        alarms.fireAlarm(alarm);
        String msg = armed.getString("msg").trim().split("\n")[0];
        ShadowWindowManagerImpl windows = Shadow.extract(page.getSystemService(Context.WINDOW_SERVICE));
        AppDriver.waitFor(() -> windows.getViews().stream().anyMatch(v -> AppDriver.texts(v).toString().contains(msg)), 5000);
        String texts = windows.getViews().stream().map(v -> AppDriver.texts(v).toString()).reduce("", String::concat);
        assertTrue(texts, texts.contains(msg));
    }

    static ListView findList(Activity a) {
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        return (ListView) root.getChildAt(root.getChildCount() - 1);
    }
}
