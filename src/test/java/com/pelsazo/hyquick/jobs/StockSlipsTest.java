package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The item types of the stock slips: 出入库单明细 (入库单 libin) and 出库单明细 (出库单 libout), one
 * code (chukudanmingxi, picker select_product2), and 退货明细 (退货单 libreturn, picker select_product_tuihuo).
 * Each slip's view shows its items with their products' names, a product picked on its edit page is saved
 * and shown again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class StockSlipsTest extends RecordForm {

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        AppDriver.freshProcess();
        // the user has let the app show attachments (all-files access)
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sd");
        desktop = app.startAndLogIn("demo", "lina", "123456");
    }

    @After
    public void stop() { AppDriver.stopServer(); }

    Activity desktop;

    /** The view of the slip whose list row shows row, from the desktop's tile, once it shows its items. */
    void open(String tile, String row) throws Exception {
        view = record(desktop, tile, row);
        AppDriver.waitFor(() -> shown().contains("CNC-500"), 5000);
    }

    /** Taps the product on the picker, then 完成, and is back on the edit page. */
    void pick(Activity edit, Activity picker, String product) throws Exception {
        RecyclerView list = picker.findViewById(R.id.productlist);
        AppDriver.waitFor(() -> AppDriver.withText(list, product) != null, 5000);
        app.tapItem(list, product);
        app.tapText(picker, "完成");
        assertTrue(picker.isFinishing());
        RecordListTest.back(edit);
    }

    static JsonArray items(String t) {
        return ProductsStockTest.rows(RecordViewEditTest.stored(t, "1"), "vitem");
    }

    @Test
    public void aStockSlipsItemsAreShownAndAProductPickedOnItsEditPageIsSaved() throws Exception {
        open("入库单", "期初入库单");
        // a receipt is 已入库 (its slip kind's states), its items' 数量
        assertTrue(shown().toString(), shown().containsAll(List.of("已入库", "精密数控机床", "数量", "12.00", "台")));
        open("出库单", "华东精密首批出库");
        assertTrue(shown().toString(), shown().containsAll(List.of("精密数控机床", "1.00", "台")));
        Activity edit = edit();
        edit.findViewById(R.id.layoutBianjimingxi).performClick();
        android.app.Dialog how = AppDriver.dialogWith("查询");
        pick(edit, app.open(edit, () -> app.tapItem(how.getWindow().getDecorView(), "查询")), "设备管理软件  EMS-2");
        save(edit);
        assertTrue(AppDriver.waitFor(() -> items("libout").size() == 2, 5000));
        assertEquals("product|2", items("libout").get(1).getAsJsonObject().get("_id").getAsString());
        assertTrue(AppDriver.waitFor(() -> shown().containsAll(List.of("设备管理软件", "套")), 5000));
    }

    @Test
    public void aReturnSlipsProductPickedOnItsEditPageIsSavedWithItsMoney() throws Exception {
        open("退货单", "华东精密退货");
        assertTrue(shown().toString(), shown().containsAll(List.of("未入库", "精密数控机床", "退货数量", "1", "台")));
        Activity edit = edit();
        pick(edit, app.open(edit, () -> edit.findViewById(R.id.add).performClick()), "设备管理软件  EMS-2");
        save(edit);
        assertTrue(AppDriver.waitFor(() -> items("libreturn").size() == 2, 5000));
        assertEquals("product|2", items("libreturn").get(1).getAsJsonObject().get("_id").getAsString());
        assertEquals(90000, RecordViewEditTest.stored("libreturn", "1").get("money").getAsDouble(), 0);
        assertTrue(AppDriver.waitFor(() -> shown().containsAll(List.of("设备管理软件", "￥ 90,000.00")), 5000));
    }
}
