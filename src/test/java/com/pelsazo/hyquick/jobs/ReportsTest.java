package com.pelsazo.hyquick.jobs;

import android.app.Activity;

import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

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

/** Reports (the targets are TargetsTest). */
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

    static List<String> rows(Activity a) {
        return AppDriver.listTexts((android.support.v7.widget.RecyclerView) a.findViewById(R.id.recyclerview2));
    }

    @Test
    public void aDailyReportIsWrittenSubmittedAndGathersIntoTheWeekReport() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        java.time.LocalDate today = java.time.LocalDate.now();
        // 日报: her days to choose from, today not written yet
        Activity days = app.openTile(desktop, "日报");
        AppDriver.waitFor(() -> AppDriver.withText(days.getWindow().getDecorView(), today + "  未写") != null, 5000);
        Activity day = app.open(days, () -> app.tapText(days, today + "  未写"));
        AppDriver.waitFor(() -> AppDriver.texts(day.getWindow().getDecorView()).contains("提交"), 5000);
        app.tapText(day, "提交");
        AppDriver.waitFor(() -> "请先输入自我评价".equals(AppDriver.lastToast()), 5000);
        assertEquals("请先输入自我评价", AppDriver.lastToast());

        // 自我评价: 保存 with no summary is refused by the form; then the summary and plan typed on their text pages
        Activity form = app.open(day, () -> app.tapText(day, "填写自我评价"));
        app.tapText(form, "保存");
        assertEquals("今日总结不允许为空", AppDriver.lastToast());
        assertTrue(!form.isFinishing() && server.CrmServer.store().all("1001", "dayrep").isEmpty());
        for (String[] f : new String[][]{{"今日总结", "续约谈妥，收二期款"}, {"明日计划", "跟进西部能源报价"}}) {
            android.view.View row = (android.view.View) AppDriver.withText(form.getWindow().getDecorView(), f[0]).getParent();
            Activity say = app.open(form, () -> row.findViewById(R.id.view).performClick());
            ((android.widget.EditText) say.findViewById(R.id.saydayrep_et)).setText(f[1]);
            say.findViewById(R.id.complete).performClick();
            RecordListTest.back(form);
        }
        app.tapText(form, "保存");
        AppDriver.waitFor(() -> rows(day).contains("续约谈妥，收二期款"), 5000);
        assertTrue(rows(day).toString(), rows(day).containsAll(Arrays.asList("今日总结", "续约谈妥，收二期款", "明日计划", "跟进西部能源报价", "日报抄送", "无")));
        app.tapText(day, "提交");
        AppDriver.waitFor(() -> !AppDriver.texts(day.getWindow().getDecorView()).contains("提交"), 5000);
        assertEquals(server.CrmServer.store().all("1001", "dayrep").toString(), "3", server.CrmServer.store().all("1001", "dayrep").get(0).get("status").getAsString());
        assertTrue(rows(day).toString(), !rows(day).contains("修改自我评价"));

        // 周报: this week, not written yet, starts from the day's report
        java.time.LocalDate mon = today.with(java.time.DayOfWeek.MONDAY);
        String thisWeek = mon + " ~ " + mon.plusDays(6) + "  未写";
        Activity weeks = app.openTile(desktop, "周报");
        AppDriver.waitFor(() -> AppDriver.withText(weeks.getWindow().getDecorView(), thisWeek) != null, 5000);
        Activity week = app.open(weeks, () -> app.tapText(weeks, thisWeek));
        String gathered = today.toString().substring(5) + " 周" + "一二三四五六日".charAt(today.getDayOfWeek().getValue() - 1) + "：续约谈妥，收二期款";
        AppDriver.waitFor(() -> rows(week).contains(gathered), 5000);
        assertTrue(rows(week).toString(), rows(week).containsAll(Arrays.asList("本周总结", gathered)));

        // 月报: this month's draft gathers it too
        String thisMonth = today.withDayOfMonth(1) + " ~ " + today.withDayOfMonth(today.lengthOfMonth()) + "  未写";
        Activity months = app.openTile(desktop, "月报");
        AppDriver.waitFor(() -> AppDriver.withText(months.getWindow().getDecorView(), thisMonth) != null, 5000);
        Activity month = app.open(months, () -> app.tapText(months, thisMonth));
        AppDriver.waitFor(() -> rows(month).contains(gathered), 5000);
        assertTrue(rows(month).toString(), rows(month).containsAll(Arrays.asList("本月总结", gathered)));
    }

    @Test
    public void theSalesFiguresAndTheOpportunityFunnelCountWhatTheTeamDidToday() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        String today = java.time.LocalDate.now().toString();
        // today her man signs a contract and she finds an opportunity
        com.google.gson.JsonObject ct = new com.google.gson.JsonObject(), op = new com.google.gson.JsonObject();
        for (String[] f : new String[][]{{"owner", "3"}, {"subject", "加急订单"}, {"cu_id", "2"}, {"sum", "8800.00"}, {"date", today}}) ct.addProperty(f[0], f[1]);
        for (String[] f : new String[][]{{"owner", "2"}, {"oppname", "华东扩产"}, {"cu_id", "1"}, {"status", "2"}, {"money", "5000.00"}, {"st_time", today}}) op.addProperty(f[0], f[1]);
        server.CrmServer.store().insert("1001", "contract", ct);
        server.CrmServer.store().insert("1001", "opport", op);
        com.google.gson.JsonObject act = new com.google.gson.JsonObject();
        for (String[] f : new String[][]{{"owner", "2"}, {"who", "2"}, {"title", "电话回访"}, {"cu_id", "1"}, {"status", "1"}, {"date", today}}) act.addProperty(f[0], f[1]);
        server.CrmServer.store().insert("1001", "tx_action", act);

        // 销售数据, from the greeting: today's and the month's contracts
        Activity xssj = app.open(desktop, () -> desktop.findViewById(R.id.xssj).performClick());
        AppDriver.waitFor(() -> AppDriver.texts(xssj.getWindow().getDecorView()).contains("8800.00"), 5000);
        List<String> shown = AppDriver.texts(xssj.getWindow().getDecorView());
        assertEquals(shown.toString(), 2, java.util.Collections.frequency(shown, "8800.00"));

        // 机会漏斗: a page of this machine's server, signed with her account
        Activity funnel = app.openTile(desktop, "机会漏斗");
        String url = org.robolectric.Shadows.shadowOf((android.webkit.WebView) funnel.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(com.pelsazo.ds.DsHttp.INSTANCE.getWebhost() + "/open/web/index.xt?"));
        String[] page = WebPagesTest.get(url);
        assertEquals(page[1], "200", page[0]);
        assertTrue(page[1], page[1].contains("共1个机会") && page[1].contains("<td>需求确认</td><td>1个</td><td>5000.00元</td>")
                && page[1].contains("<td>签约</td><td>1个</td><td>8800.00元</td>"));
        assertEquals("403", WebPagesTest.get(url.replace("&cr=", "&cr=0"))[0]);

        // 三一客节点漏斗 (excust.funnel): her and her people's opportunities of the last 30 days by stage
        Activity nodes = app.openTile(desktop, "三一客节点漏斗");
        AppDriver.waitFor(() -> AppDriver.texts(nodes.getWindow().getDecorView()).toString().contains("5000.00"), 5000);
        List<String> stages = AppDriver.texts(nodes.getWindow().getDecorView());
        assertTrue(stages.toString(), stages.containsAll(Arrays.asList("初步接洽  0个  0.00", "需求确认  1个  5000.00", "合计 1个")));

        // 宏观KPI (the boss granted it her): the month's actions against the boss's target (60 each) for her and her three people
        Activity kpi = app.openTile(desktop, "宏观KPI");
        AppDriver.waitFor(() -> AppDriver.texts(kpi.getWindow().getDecorView()).toString().contains("行动数"), 5000);
        assertTrue(AppDriver.texts(kpi.getWindow().getDecorView()).toString(), AppDriver.texts(kpi.getWindow().getDecorView()).contains("行动数  完成 1 / 目标 240  0%"));
    }
}
