package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelsazo.ds.activity.desktop.Desktop_jxs;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Products into orders, stock and serial numbers. An order's detail is picked (select_product,
 * the dealer's select_product_jxs), an outbound note takes its order's products out of stock
 * (fun.ord_libout), serial numbers are booked in (creatSN) and picked for a note (searchSN).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ProductsStockTest {
    private final AppDriver app = new AppDriver(System.out);
    private String libout;

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        AppDriver.freshProcess();
        // the user has let the app show attachments (all-files access)
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sd");
        JsonObject note = new JsonObject();
        note.addProperty("title", "华东精密出库");
        note.addProperty("status", "0");
        note.addProperty("owner", "2");
        // 2 pieces of product 1 and one of product 2 (both have numbers in stock) and one of product 3 (none)
        note.addProperty("vitem", "#json#[{\"_id\":\"product|1\",\"p_id\":\"1\",\"nout\":\"2\"},{\"_id\":\"product|2\",\"p_id\":\"2\",\"nout\":\"1\"},{\"_id\":\"product|3\",\"p_id\":\"3\",\"nout\":\"1\"}]");
        libout = server.CrmServer.store().insert("1001", "libout", note).get("id").getAsString();
        for (String[] s : new String[][]{{"S001", "1"}, {"S002", "1"}, {"S003", "1"}, {"S009", "2"}}) {
            JsonObject sn = new JsonObject();
            sn.addProperty("sn_num", s[0]);
            sn.addProperty("pid", s[1]);
            sn.addProperty("status", 1);
            server.CrmServer.store().insert("1001", "sn", sn);
        }
    }

    @After
    public void stop() { AppDriver.stopServer(); }

    static Map<String, String> snStates() {
        Map<String, String> m = new HashMap<>();
        for (JsonObject sn : server.CrmServer.store().all("1001", "sn"))
            m.put(sn.get("sn_num").getAsString(), sn.get("status").getAsString() + "/" + (sn.has("liboutid") ? sn.get("liboutid").getAsString() : ""));
        return m;
    }

    /** The note 华东精密出库 from the desktop's 出库单, once its view shows the serial numbers' line. */
    Activity note(Activity desktop, String line) throws Exception {
        Activity list = app.openTile(desktop, "出库单");
        AppDriver.waitFor(() -> AppDriver.withText(list.getWindow().getDecorView(), "华东精密出库") != null, 5000);
        Activity view = app.open(list, () -> app.tapItem(list, "华东精密出库"));
        assertTrue(AppDriver.waitFor(() -> AppDriver.withText(view.getWindow().getDecorView(), line) != null, 5000));
        return view;
    }

    @Test
    public void theOutboundNotesSerialNumbersAreChosenFromStockAndTakenOut() throws Exception {
        Activity view = note(app.startAndLogIn("demo", "lina", "123456"), "SN: 0/3");
        Activity page = app.open(view, () -> app.tapText(view, "SN: 0/3"));
        EditText key = page.findViewById(R.id.search_edit);
        key.setText("S00");
        tapSearch(key);
        ListView found = page.findViewById(R.id.status2list);
        AppDriver.waitFor(() -> found.getAdapter() != null, 10000);
        assertEquals("only the note's products' numbers in stock", 4, found.getAdapter().getCount());
        found.performItemClick(null, 0, 0);
        found.performItemClick(null, 1, 1);
        found.performItemClick(null, 2, 2);
        assertEquals("精密数控机床 的序列号已够出库数量", AppDriver.lastToast());
        found.performItemClick(null, 3, 3);
        app.tapText(page, "保存");
        AppDriver.waitFor(page::isFinishing, 10000);
        Map<String, String> sn = snStates();
        assertEquals("2/" + libout, sn.get("S001"));
        assertEquals("2/" + libout, sn.get("S002"));
        assertEquals("1/", sn.get("S003"));
        assertEquals("2/" + libout, sn.get("S009"));
        note(app.current, "SN: 3/3");
    }

    static String note(String title, String[][] items) {
        JsonObject n = new JsonObject();
        n.addProperty("title", title);
        n.addProperty("status", "0");
        n.addProperty("owner", "2");
        String id = server.CrmServer.store().insert("1001", "libout", n).get("id").getAsString();
        for (String[] i : items) {
            JsonObject it = new JsonObject();
            it.addProperty("libout_id", id);
            it.addProperty("pid", i[0]);
            it.addProperty("nout", i[1]);
            it.addProperty("type", "2");
            it.addProperty("status", "0");
            server.CrmServer.store().insert("1001", "libitem", it);
        }
        return id;
    }

    @Test
    public void pickedNotesShipWhatWasCountedAndTheRestGoesOnANewNote() throws Exception {
        String a = note("出库单甲", new String[][]{{"1", "2"}, {"2", "1"}}), b = note("出库单乙", new String[][]{{"1", "1"}});
        Activity list = app.openTile(app.startAndLogIn("demo", "lina", "123456"), "拣货");
        AppDriver.waitFor(() -> AppDriver.withText(list.getWindow().getDecorView(), "出库单乙") != null, 10000);
        View root = AppDriver.layout(list);
        ((View) AppDriver.withText(root, "出库单甲").getParent()).performClick();
        ((View) AppDriver.withText(root, "出库单乙").getParent()).performClick();
        app.tapText(list, "拣货");
        Activity count = app.start(app.nextStarted(list, 5000));
        AppDriver.waitFor(() -> AppDriver.withText(count.getWindow().getDecorView(), "设备管理软件") != null, 10000);
        List<EditText> picked = new ArrayList<>();
        collect(AppDriver.layout(count), picked);
        assertEquals("精密数控机床 on both notes, 设备管理软件 on 甲", 3, picked.size());
        picked.get(0).setText("2");
        picked.get(1).setText("1");
        picked.get(2).setText("0");
        app.tapText(count, "完成");
        AppDriver.dialogWith("提示");
        Map<String, String> notes = new HashMap<>();
        for (JsonObject n : server.CrmServer.store().all("1001", "libout")) notes.put(n.get("title").getAsString(), n.get("status").getAsString());
        assertEquals("1", notes.get("出库单甲"));
        assertEquals("1", notes.get("出库单乙"));
        assertEquals("0", notes.get("出库单甲(余)"));
    }

    static void collect(View v, List<EditText> into) {
        if (v instanceof EditText && "实拣数量".contentEquals(((EditText) v).getHint())) into.add((EditText) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), into);
    }

    static JsonObject stored(String t, String id) {
        return server.CrmServer.store().get("1001", t, id);
    }

    static JsonArray rows(JsonObject rec, String f) {
        return JsonParser.parseString(rec.get(f).getAsString().substring(6)).getAsJsonArray();
    }

    /** The record's view, opened from its table's list. */
    Activity view(String tile, String row) throws Exception {
        Activity list = app.openTile(app.startAndLogIn("demo", "lina", "123456"), tile);
        AppDriver.waitFor(() -> AppDriver.withText(list.getWindow().getDecorView(), row) != null, 5000);
        Activity view = app.open(list, () -> app.tapItem(list, row));
        AppDriver.waitFor(() -> false, 1000);
        return view;
    }

    /** Taps the products on the picker, as often as they appear. */
    void pick(Activity pick, String... products) throws Exception {
        RecyclerView list = pick.findViewById(R.id.productlist);
        for (String p : products) {
            AppDriver.waitFor(() -> AppDriver.withText(list, p) != null, 5000);
            app.tapItem(list, p);
        }
        app.tapText(pick, "完成");
        assertTrue(pick.isFinishing());
    }

    @Test
    public void anOrdersDetailTakesTwoProductsThroughThePickerAndItsTotalIsSaved() throws Exception {
        Activity view = view("合同", "北辰软件设备订单");
        app.tapText(view, "编辑");
        Intent toEdit = app.nextStarted(view, 3000);
        Activity edit = app.start(toEdit);
        edit.findViewById(R.id.layoutBianjimingxi).performClick();
        Dialog how = AppDriver.dialogWith("编辑订单明细");
        Activity picker = app.open(edit, () -> app.tapItem(how.getWindow().getDecorView(), "查询"));
        pick(picker, "精密数控机床  CNC-500", "精密数控机床  CNC-500", "设备管理软件  EMS-2");
        RecordListTest.back(edit);
        app.tapText(edit, "保存");
        shadowOf(view).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(AppDriver.waitFor(() -> stored("contract", "2").get("contract").getAsString().startsWith("#json#"), 5000));
        JsonObject order = stored("contract", "2");
        JsonArray rows = rows(order, "contract");
        assertEquals(2, rows.size());
        assertEquals("1", rows.get(0).getAsJsonObject().get("p_id").getAsString());
        assertEquals(2, rows.get(0).getAsJsonObject().get("amount").getAsDouble(), 0);
        assertEquals(120000, rows.get(0).getAsJsonObject().get("sum").getAsDouble(), 0);
        assertEquals(150000, order.get("sum").getAsDouble(), 0);
    }

    @Test
    public void anOrdersProductsAreListedWhenNoneOfItsBomColumnsIsShown() throws Exception {
        JsonObject order = new JsonObject();
        order.addProperty("contract", "#json#[{\"_id\":\"product|1\",\"p_id\":\"1\",\"amount\":3}]");
        server.CrmServer.store().update("1001", "contract", "2", order);
        Activity view = view("合同", "北辰软件设备订单");
        // the order's bom settings, whose one column (颜色) is not shown
        com.pelsazo.ds.DsClass.getInst().getds_i("contract|2").put("contractTanChuang",
                new org.json.JSONObject("{zidingyi:true,url:[{type:{mode:'bom'}}],column:{color:{dbcn:'颜色'}},settings:{value:{color:0}}}"));
        app.tapText(view, "编辑");
        Activity edit = app.start(app.nextStarted(view, 3000));
        // the product's row, with its amount
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(edit.getWindow().getDecorView()).contains("3.00"), 5000));
    }

    @Test
    public void theDealerOrdersTwoProductsFromTheDesktopThroughTheDealersPicker() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "sunli", "123456");
        assertEquals(Desktop_jxs.class, desktop.getClass());
        Activity edit = app.open(desktop, () -> app.tapItem(desktop, "下单"));
        RecordViewEditTest.type(RecordViewEditTest.field(edit, "合同主题"), "孙丽六月订货");
        View detail = (View) edit.findViewById(R.id.layoutBianjimingxi).getParent();
        Activity picker = app.open(edit, () -> detail.findViewById(R.id.add).performClick());
        RecyclerView list = picker.findViewById(R.id.productlist);
        // the groups first: a group shows its products
        AppDriver.waitFor(() -> AppDriver.withText(list, "硬件▶") != null, 5000);
        app.tapItem(list, "硬件▶");
        AppDriver.waitFor(() -> AppDriver.withText(list, "1. 精密数控机床") != null, 5000);
        app.tapItem(list, "1. 精密数控机床");
        picker.findViewById(R.id.type).performClick();
        AppDriver.waitFor(() -> AppDriver.withText(list, "软件▶") != null, 5000);
        app.tapItem(list, "软件▶");
        pick(picker, "1. 设备管理软件");
        RecordListTest.back(edit);
        app.tapText(edit, "保存");
        assertTrue(edit.isFinishing());
        RecordListTest.back(desktop);
        assertTrue(AppDriver.waitFor(() -> !server.CrmServer.store().all("1001", "contract_dea").isEmpty(), 5000));
        JsonObject order = server.CrmServer.store().all("1001", "contract_dea").get(0);
        assertEquals("6", order.get("owner").getAsString());
        JsonArray rows = rows(order, "contract");
        assertEquals(2, rows.size());
        assertEquals("精密数控机床", rows.get(0).getAsJsonObject().get("pro_name").getAsString());
        assertEquals("设备管理软件", rows.get(1).getAsJsonObject().get("pro_name").getAsString());
    }

    @Test
    public void anOutboundNoteTakesItsOrdersProductsOutOfStock() throws Exception {
        JsonObject order = new JsonObject(), n = new JsonObject();
        order.addProperty("contract", "#json#[{\"_id\":\"product|1\",\"p_id\":\"1\",\"amount\":3},{\"_id\":\"product|2\",\"p_id\":\"2\",\"amount\":1}]");
        server.CrmServer.store().update("1001", "contract", "2", order);
        n.addProperty("title", "北辰订单出库");
        n.addProperty("co_id", "2");
        n.addProperty("lib", "1");
        n.addProperty("status", "0");
        n.addProperty("owner", "2");
        String id = server.CrmServer.store().insert("1001", "libout", n).get("id").getAsString();
        Activity view = view("出库单", "北辰订单出库");
        Activity form = app.open(view, () -> app.tapText(view, "按订单出库"));
        // fun.ord_libout: still to go out of the order, and what the warehouse holds
        List<EditText> nums = new ArrayList<>();
        AppDriver.waitFor(() -> {
            nums.clear();
            collectNums(AppDriver.layout(form), nums);
            return nums.size() == 2;
        }, 10000);
        List<String> shown = AppDriver.texts(form.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("精密数控机床", "3", "12", "设备管理软件", "1", "0")));
        nums.get(1).setText("0");
        app.tapText(form, "保存");
        RecordListTest.back(view);
        assertTrue(AppDriver.waitFor(() -> server.Products.stock("1001", "1", "1") == 9, 10000));
        assertEquals(0, server.Products.stock("1001", "2", "1"), 0);
        assertEquals("180000.00", stored("libout", id).get("money").getAsString());
    }

    @Test
    public void aProductsViewShowsItsNameUnitAndStatusOnTop() throws Exception {
        Activity list = app.openTile(app.startAndLogIn("demo", "lina", "123456"), "产品");
        AppDriver.waitFor(() -> RecordViewEditTest.rows(list).contains("精密数控机床  CNC-500"), 5000);
        Activity view = app.open(list, () -> app.tapItem(list, "精密数控机床  CNC-500"));
        assertTrue(AppDriver.waitFor(() -> RecordViewEditTest.rows(view).containsAll(List.of("精密数控机床(台)", "在售")), 5000));
    }

    /** The search button beside the search box (the toolbar has one of the same id). */
    static void tapSearch(EditText key) {
        ViewGroup root = (ViewGroup) key.getParent();
        for (int i = 0; i < root.getChildCount(); i++)
            if (root.getChildAt(i).getId() == R.id.search) root.getChildAt(i).performClick();
    }

    static void collectNums(View v, List<EditText> into) {
        if (v instanceof EditText && v.getId() == R.id.num) into.add((EditText) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectNums(((ViewGroup) v).getChildAt(i), into);
    }

    @Test
    public void aSerialNumberBookedInForAProductIsFoundAgain() throws Exception {
        Activity view = view("出入库明细", "精密数控机床");
        Activity sn = app.open(view, () -> app.tapText(view, "录入SN"));
        EditText key = sn.findViewById(R.id.search_edit);
        key.setText("SN-C300");
        tapSearch(key);
        RecyclerView booked = sn.findViewById(R.id.status3list);
        assertTrue(AppDriver.waitFor(() -> booked.getAdapter() != null && booked.getAdapter().getItemCount() == 1, 5000));
        // found again among the numbers in stock when a note's numbers are picked
        Activity note = note(app.current, "SN: 0/3");
        Activity search = app.open(note, () -> app.tapText(note, "SN: 0/3"));
        EditText again = search.findViewById(R.id.search_edit);
        again.setText("C300");
        tapSearch(again);
        ListView found = search.findViewById(R.id.status2list);
        assertTrue(AppDriver.waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() == 1, 10000));
    }
}
