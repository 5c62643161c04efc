package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelsazo.ds.DsClass;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rows of single-row pages: an order's product line (price and count), the name card
 * shared, the key nodes added from a template, and the people summary's condition; the
 * analysis pages' chart rows (客户分布's pie and its cells' lists, 销售图表's columns).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RowPagesTest {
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

    @Test
    public void anOrdersProductLineTakesANewPriceAndCountIntoTheOrdersTotal() throws Exception {
        JsonObject order = new JsonObject();
        order.addProperty("contract", "#json#[{\"_id\":\"product|1\",\"p_id\":\"1\",\"pro_name\":\"精密数控机床\",\"model\":\"CNC-500\","
                + "\"price\":\"60000\",\"un_price\":\"60000\",\"amount\":\"1\",\"tax_rate\":\"0\",\"zhekou\":\"100\",\"sum\":\"60000\"}]");
        order.addProperty("sum", "60000");
        server.CrmServer.store().update("1001", "contract", "2", order);
        app.logIn("demo", "lina", "123456");
        Activity from = app.current;
        Activity list = app.open(from, () -> DsClass.getInst().gopage(from, "list", "dt=contract"));
        AppDriver.waitFor(() -> AppDriver.withText(list.getWindow().getDecorView(), "北辰软件设备订单") != null, 5000);
        Activity view = app.open(list, () -> app.tapItem(list, "北辰软件设备订单"));
        AppDriver.waitFor(() -> AppDriver.withText(view.getWindow().getDecorView(), "编辑") != null, 10000);
        app.tapText(view, "编辑");
        Intent toEdit = app.nextStarted(view, 3000);
        Activity edit = app.start(toEdit);
        AppDriver.waitFor(() -> AppDriver.withText(edit.getWindow().getDecorView(), "精密数控机床  CNC-500") != null, 5000);
        Activity line = app.open(edit, () -> app.tapItem(edit, "精密数控机床  CNC-500"));
        AppDriver.layout(line);
        ((EditText) line.findViewById(R.id.un_price)).setText("55000");
        ((EditText) line.findViewById(R.id.amount)).setText("2");
        assertEquals("110000.00", ((TextView) line.findViewById(R.id.sum)).getText().toString());
        app.tapText(line, "保存");
        assertTrue(line.isFinishing());
        RecordListTest.back(edit);
        app.tapText(edit, "保存");
        shadowOf(view).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(ProductsStockTest.stored("contract", "2").toString(), AppDriver.waitFor(() -> ProductsStockTest.stored("contract", "2").get("sum").getAsDouble() == 110000, 5000));
        JsonArray rows = ProductsStockTest.rows(ProductsStockTest.stored("contract", "2"), "contract");
        assertEquals(1, rows.size());
        assertEquals(55000, rows.get(0).getAsJsonObject().get("un_price").getAsDouble(), 0);
        assertEquals(2, rows.get(0).getAsJsonObject().get("amount").getAsDouble(), 0);
    }

    @Test
    public void theNameCardIsSharedAsItsUserKeepsIt() throws Exception {
        JsonObject card = new JsonObject(), values = new JsonObject();
        values.addProperty("name", "李娜");
        values.addProperty("mphone", "13800000002");
        card.addProperty("name", "user_namecard");
        card.addProperty("uid", "2");
        card.addProperty("owner", "2");
        card.add("values", values);
        server.CrmServer.store().insert("1001", "setup", card);
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        ((DrawerLayout) desktop.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        AppDriver.settle();
        app.tapText(desktop, "名片分享");
        android.app.Dialog pick = AppDriver.alert();
        Activity share = app.open(desktop, () -> app.chooseItem(pick, "个人名片分享"));
        // the page's own layout (its content a TextView) replaces the one it starts with
        AppDriver.waitFor(() -> share.findViewById(R.id.content) instanceof TextView && ((TextView) share.findViewById(R.id.content)).getText().length() > 4, 5000);
        TextView content = share.findViewById(R.id.content);
        assertEquals("我的名片\n姓名：李娜\n手机：13800000002", content.getText().toString());
        share.findViewById(R.id.share).performClick();
        Intent sent = app.nextStarted(share, 2000);
        assertEquals(Intent.ACTION_CHOOSER, sent.getAction());
        assertEquals("我的名片\n姓名：李娜\n手机：13800000002",
                ((Intent) sent.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aTemplatesNodesAreAddedAsKeyNodesInItsOrder() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        Activity entry = app.openTile(desktop, "三一客设置");
        AppDriver.waitFor(() -> AppDriver.withText(entry.getWindow().getDecorView(), "关键节点设置") != null, 5000);
        Activity keys = app.open(entry, () -> app.tapText(entry, "关键节点设置"));
        Activity group = app.open(keys, () -> app.tapText(keys, "成组添加"));
        AppDriver.waitFor(() -> AppDriver.withText(group.getWindow().getDecorView(), "标准三一客\n首次拜访,方案报价,签约回访") != null, 5000);
        app.tapText(group, "标准三一客\n首次拜访,方案报价,签约回访");
        assertTrue(AppDriver.waitFor(group::isFinishing, 5000));
        List<String> names = new ArrayList<>();
        for (JsonObject k : server.CrmServer.store().all("1001", "toc_key")) names.add(k.get("sortcd").getAsString() + k.get("name").getAsString());
        assertEquals("[1首次拜访, 2方案报价, 3签约回访]", names.toString());
    }

    @Test
    public void thePeopleSummarySortsByWhatItsConditionCounts() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        Activity summary = app.openTile(desktop, "人员日月汇总");
        AppDriver.waitFor(() -> AppDriver.withText(summary.getWindow().getDecorView(), "行动") != null, 5000);
        app.tapText(summary, "⇅");
        android.app.Dialog sort = AppDriver.dialogWith("客户数排序");
        assertEquals("客户数排序", String.valueOf(((android.support.v7.app.AlertDialog) sort).getListView().getAdapter().getItem(1)));
        sort.dismiss();
        app.tapText(summary, "行动");
        // the page is drawn again with its answer: 行动 shows as the condition chosen
        AppDriver.waitFor(() -> AppDriver.withText(summary.getWindow().getDecorView(), "行动") instanceof android.widget.TextView
                && ((android.widget.TextView) AppDriver.withText(summary.getWindow().getDecorView(), "行动")).getCurrentTextColor() == 0xFF1E88E5, 10000);
        app.tapText(summary, "⇅");
        assertEquals("行动数排序", String.valueOf(((android.support.v7.app.AlertDialog) AppDriver.dialogWith("行动数排序")).getListView().getAdapter().getItem(1)));
    }

    @Test
    public void theRfmPageShowsHerCustomersByClass() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        Activity rfm = app.openTile(desktop, "RFM分析");
        AppDriver.waitFor(() -> AppDriver.texts(rfm.getWindow().getDecorView()).contains("重要保持客户  1个"), 5000);
        // her two customers' orders: 华东精密's (older, the larger) and 北辰's
        List<String> shown = AppDriver.texts(rfm.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("重要保持客户  1个") && shown.contains("一般价值客户  1个") && shown.contains("重要价值客户  0个"));
    }

    static <T extends android.view.View> T find(android.view.View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            T t = find(((android.view.ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    @Test
    public void theCustomerSpreadDrawsHerCustomersByLifeAndOpensEachStagesList() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        Activity sbc = app.openTile(desktop, "客户分布");
        AppDriver.waitFor(() -> find(sbc.getWindow().getDecorView(), lecho.lib.hellocharts.view.PieChartView.class) != null, 5000);
        List<String> slices = new ArrayList<>();
        for (lecho.lib.hellocharts.model.SliceValue v : find(sbc.getWindow().getDecorView(), lecho.lib.hellocharts.view.PieChartView.class).getPieChartData().getValues())
            slices.add(new String(v.getLabelAsChars()));
        assertEquals("[培育期(1), 成长期(3), 成熟期(1), 衰退期(0)]", slices.toString());
        Activity list = app.open(sbc, () -> app.tapText(sbc, "成长期"));
        AppDriver.waitFor(() -> AppDriver.withText(list.getWindow().getDecorView(), "江南包装材料厂") != null, 5000);
        List<String> shown = AppDriver.texts(list.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("北辰软件科技") && shown.contains("西部能源股份") && !shown.contains("华东精密机械有限公司"));
    }

    @Test
    public void theSalesChartsColumnsAreTheMonthsContracts() throws Exception {
        JsonObject ct = new JsonObject();
        ct.addProperty("owner", "3");
        ct.addProperty("subject", "加急订单");
        ct.addProperty("cu_id", "2");
        ct.addProperty("sum", "8800.00");
        ct.addProperty("date", java.time.LocalDate.now().toString());
        server.CrmServer.store().insert("1001", "contract", ct);
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        Activity chart = app.openTile(desktop, "销售图表");
        AppDriver.waitFor(() -> find(chart.getWindow().getDecorView(), lecho.lib.hellocharts.view.ColumnChartView.class) != null, 5000);
        lecho.lib.hellocharts.model.ColumnChartData data = find(chart.getWindow().getDecorView(), lecho.lib.hellocharts.view.ColumnChartView.class).getColumnChartData();
        assertEquals(6, data.getColumns().size());
        assertEquals("签约金额(元)", data.getAxisYLeft().getName());
        assertEquals(java.time.LocalDate.now().getMonthValue() + "月", new String(data.getAxisXBottom().getValues().get(5).getLabelAsChars()));
        assertEquals(8800, data.getColumns().get(5).getValues().get(0).getValue(), 0);
    }
}
