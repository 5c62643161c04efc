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

        // 自我评价: the form's summary and plan typed on their text pages, then 保存
        Activity form = app.open(day, () -> app.tapText(day, "填写自我评价"));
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
        assertTrue(AppDriver.texts(day.getWindow().getDecorView()).toString(), !AppDriver.texts(day.getWindow().getDecorView()).contains("提交"));
        assertTrue(rows(day).toString(), !rows(day).contains("修改自我评价"));

        // the week report of that week starts from the day's report
        Activity week = app.openPage("weekrep", "day=2024-05-10&owner=2&sel=");
        AppDriver.waitFor(() -> rows(week).contains("05-10 周五：续约谈妥，收二期款"), 5000);
        assertTrue(AppDriver.texts(week.getWindow().getDecorView()).contains("周报(2024-05-06 ~ 2024-05-12)"));
        assertTrue(rows(week).toString(), rows(week).containsAll(Arrays.asList("本周总结", "05-10 周五：续约谈妥，收二期款")));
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

        // 宏观KPI (the boss granted it her): the month's actions against the boss's target (60 each) for her and her three people
        Activity kpi = app.openTile(desktop, "宏观KPI");
        AppDriver.waitFor(() -> AppDriver.texts(kpi.getWindow().getDecorView()).toString().contains("行动数"), 5000);
        assertTrue(AppDriver.texts(kpi.getWindow().getDecorView()).toString(), AppDriver.texts(kpi.getWindow().getDecorView()).contains("行动数  完成 1 / 目标 240  0%"));
    }
}
