package com.pelsazo.hyquick.jobs;

import android.app.Activity;

import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** 快行动 (desktop → 行动, page list_action): its section headers and the 今日行动 switch that keeps the user's own actions. */
@RunWith(RobolectricTestRunner.class)
public class QuickActionTest {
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

    /** lina's headers show their glyph, title and 今日待办's count; 今日行动's switch hides wangqiang's action of today, then shows it again. */
    @Test
    public void theHeadersShowTheirGlyphAndTheSwitchKeepsTheUsersOwnActions() throws Exception {
        String today = LocalDate.now().toString();
        server.CrmServer.store().insert("1001", "action", CalendarRemindTest.action("李娜的回访", today, "2"));
        server.CrmServer.store().insert("1001", "action", CalendarRemindTest.action("王强的拜访", today, "3"));
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        Activity list = app.open(desktop, () -> app.tap(desktop, R.id.kuaixingdong));
        assertTrue(AppDriver.waitFor(() -> RecordViewEditTest.rows(list).contains("王强的拜访"), 10000));
        String shown = String.join(" ", RecordViewEditTest.rows(list));
        assertTrue(shown, shown.contains("☐ 今日待办 1 李娜的回访") && shown.contains("≡ 今日行动 只显示本人 李娜的回访"));

        AppDriver.withText(list.getWindow().getDecorView(), "只显示本人").performClick();
        assertTrue(AppDriver.waitFor(() -> RecordViewEditTest.rows(list).contains("李娜的回访") && !RecordViewEditTest.rows(list).contains("王强的拜访"), 10000));
        AppDriver.withText(list.getWindow().getDecorView(), "只显示本人").performClick();
        assertTrue(AppDriver.waitFor(() -> RecordViewEditTest.rows(list).containsAll(List.of("王强的拜访", "李娜的回访")), 10000));
    }
}
