package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.widget.TextView;

import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 36: targets and reports. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ReportsTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        AppDriver.freshProcess();
    }

    @After
    public void stop() { AppDriver.stopServer(); }

    @Test
    public void aManagerSetsATargetForHerTeamAndSeesWhatTheMonthReached() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        app.tapText(desktop, "目标");
        Activity targets = app.start(app.nextStarted(desktop, 2000));
        AppDriver.waitFor(() -> AppDriver.texts(targets.getWindow().getDecorView()).contains("王强"), 5000);
        List<String> rows = AppDriver.texts(targets.getWindow().getDecorView());
        // her team by department, each with his target customers (open opportunities)
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("销售部", "李娜", "西部能源股份", "王强", "北辰软件科技")));

        app.tapItem(targets, "王强");
        Activity detail = app.start(app.nextStarted(targets, 2000));
        app.tapItem(detail, "设定目标金额");
        Activity form = app.start(app.nextStarted(detail, 2000));
        TextView amount = form.findViewById(R.id.shuzishuru);
        amount.requestFocus();
        amount.setText("5");
        app.tapText(form, "保存");
        String month = new java.text.SimpleDateFormat("yyyyMM").format(new java.util.Date());
        AppDriver.waitFor(() -> server.Targets.target(server.CrmServer.store(), "1001", "3", month) > 0, 5000);
        assertEquals(50000, server.Targets.target(server.CrmServer.store(), "1001", "3", month), 0.1);
        // the target list shows it (target 5万, nothing reached yet this month)
        AppDriver.waitFor(() -> false, 500);
        List<String> now = AppDriver.texts(targets.getWindow().getDecorView());
        assertEquals("5", now.get(now.indexOf("王强") + 2));
    }

    static List<String> rows(Activity a) {
        return AppDriver.listTexts((android.support.v7.widget.RecyclerView) a.findViewById(R.id.recyclerview2));
    }

    /** The self-evaluation form's 保存 (the edit page tells the report page what was typed, as it does for 修改已提交日报). */
    static void fillIn(Activity report, String zj, String jh) throws Exception {
        com.pelsazo.ds.model.PagePara pp = com.pelsazo.ds.DsClass.getActPara(report);
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.pelsazo.ds.MessageEvent("editok", pp.getPagename() + "|" + pp.getParam(), "num=1",
                new JSONObject().put("zj", zj).put("jh", jh)));
    }

    @Test
    public void aDailyReportIsWrittenSubmittedAndGathersIntoTheWeekReport() throws Exception {
        app.startAndLogIn("demo", "lina", "123456");
        // her day of 2024-05-10, as the daily report list opens it
        Activity day = app.openPage("ribao", "day=2024-05-10&owner=2");
        AppDriver.waitFor(() -> AppDriver.texts(day.getWindow().getDecorView()).contains("提交"), 5000);
        app.tapText(day, "提交");
        assertEquals("请先输入自我评价", AppDriver.lastToast());

        fillIn(day, " ", "跟进西部能源报价");
        AppDriver.waitFor(() -> "今日总结不能为空".equals(AppDriver.lastToast()), 5000);
        assertEquals("今日总结不能为空", AppDriver.lastToast());
        assertTrue(server.CrmServer.store().all("1001", "dayrep").isEmpty());

        fillIn(day, "续约谈妥，收二期款", "跟进西部能源报价");
        AppDriver.waitFor(() -> rows(day).contains("续约谈妥，收二期款"), 5000);
        assertTrue(rows(day).toString(), rows(day).containsAll(Arrays.asList("今日总结", "续约谈妥，收二期款", "明日计划", "跟进西部能源报价")));
        app.tapText(day, "提交");
        AppDriver.waitFor(() -> !AppDriver.texts(day.getWindow().getDecorView()).contains("提交"), 5000);
        assertEquals(server.CrmServer.store().all("1001", "dayrep").toString(), "3", server.CrmServer.store().all("1001", "dayrep").get(0).get("status").getAsString());
        assertTrue(AppDriver.texts(day.getWindow().getDecorView()).toString(), !AppDriver.texts(day.getWindow().getDecorView()).contains("提交"));

        // the week report of that week starts from the day's report
        Activity week = app.openPage("weekrep", "day=2024-05-10&owner=2&sel=");
        AppDriver.waitFor(() -> rows(week).contains("05-10 周五：续约谈妥，收二期款"), 5000);
        assertTrue(AppDriver.texts(week.getWindow().getDecorView()).contains("周报(2024-05-06 ~ 2024-05-12)"));
        assertTrue(rows(week).toString(), rows(week).containsAll(Arrays.asList("本周总结", "05-10 周五：续约谈妥，收二期款")));
    }
}
