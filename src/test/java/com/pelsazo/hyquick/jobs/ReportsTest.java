package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.widget.TextView;

import com.pelsazo.ds.activity.HelloChartActivity;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 36: targets, reports and charts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ReportsTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception { AppDriver.startServer(); }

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

    @Test
    public void theChartPageDrawsThePieItIsGiven() throws Exception {
        app.startAndLogIn("demo", "lina", "123456");
        JSONObject pie = new JSONObject().put("width", "300").put("height", "300").put("data", new JSONArray()
                .put(new JSONObject().put("data", 30).put("color", R.color.red))
                .put(new JSONObject().put("data", 70).put("color", R.color.gray)));
        Activity chart = app.openPage("hellochart", "chart=0pie&data=" + pie);
        assertEquals(HelloChartActivity.class, chart.getClass());
        AppDriver.settle();
        List<SliceValue> slices = ((PieChartView) chart.findViewById(R.id.chart)).getPieChartData().getValues();
        assertEquals(2, slices.size());
        assertEquals(30f, slices.get(0).getValue(), 0.01f);
        assertEquals(chart.getResources().getColor(R.color.gray), slices.get(1).getColor());
    }
}
