package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.widget.TextView;

import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The targets (目标) pages; a target's page (mb_set) reads its month's figures from the server (mubiaoset). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class TargetsTest {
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

    static List<String> texts(Activity a) {
        return AppDriver.texts(a.getWindow().getDecorView());
    }

    /** The figures after the name: 目标 x 完成 y (and the rate, when there is a target). */
    static List<String> figures(Activity a, String name, int n) {
        List<String> t = texts(a);
        int i = t.indexOf(name);
        return t.subList(i + 1, i + 1 + n);
    }

    @Test
    public void lastMonthsTargetIsSetOnItsPageAndReadBackWithWhatTheMonthReached() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        app.tapText(desktop, "目标");
        Activity targets = app.start(app.nextStarted(desktop, 2000));
        AppDriver.waitFor(() -> texts(targets).contains("王强"), 5000);
        // her team by department, each with his target customers (open opportunities)
        assertTrue(texts(targets).toString(), texts(targets).containsAll(Arrays.asList("销售部", "李娜", "西部能源股份", "王强", "北辰软件科技")));
        YearMonth last = YearMonth.now().minusMonths(1);
        app.tapText(targets, "上月");
        AppDriver.waitFor(() -> texts(targets).contains("目标:" + last.format(DateTimeFormatter.ofPattern("yyyy.MM"))), 5000);
        assertEquals(Arrays.asList("目标", "0", "完成", "0"), figures(targets, "王强", 4));

        // meanwhile 王强 books a contract of that month: his target's page asks the server again
        com.google.gson.JsonObject ct = new com.google.gson.JsonObject();
        for (String[] f : new String[][]{{"owner", "3"}, {"subject", "补录合同"}, {"cu_id", "2"}, {"sum", "15000.00"}, {"date", last.atDay(20).toString()}})
            ct.addProperty(f[0], f[1]);
        server.CrmServer.store().insert("1001", "contract", ct);
        app.tapItem(targets, "王强");
        Activity detail = app.start(app.nextStarted(targets, 2000));
        AppDriver.waitFor(() -> texts(detail).contains("1.5"), 5000);
        assertTrue(texts(detail).toString(), texts(detail).contains("目标详情:" + last.format(DateTimeFormatter.ofPattern("yyyy.MM"))));
        assertEquals(Arrays.asList("目标", "0", "完成", "1.5"), figures(detail, "王强", 4));

        app.tapItem(detail, "设定目标金额");
        Activity form = app.start(app.nextStarted(detail, 2000));
        TextView amount = form.findViewById(R.id.shuzishuru);
        amount.requestFocus();
        amount.setText("3");
        app.tapText(form, "保存");
        String ym = last.format(DateTimeFormatter.ofPattern("yyyyMM"));
        AppDriver.waitFor(() -> server.Targets.target(server.CrmServer.store(), "1001", "3", ym) > 0, 5000);
        assertEquals(30000, server.Targets.target(server.CrmServer.store(), "1001", "3", ym), 0.1);
        assertEquals(0, server.Targets.target(server.CrmServer.store(), "1001", "3", YearMonth.now().format(DateTimeFormatter.ofPattern("yyyyMM"))), 0.1);
        // read back on the target's page and in that month's list
        AppDriver.waitFor(() -> figures(detail, "王强", 5).contains("50%") && figures(targets, "王强", 5).contains("50%"), 5000);
        assertEquals(Arrays.asList("目标", "3", "完成", "1.5", "50%"), figures(detail, "王强", 5));
        assertEquals(Arrays.asList("目标", "3", "完成", "1.5", "50%"), figures(targets, "王强", 5));
    }
}
