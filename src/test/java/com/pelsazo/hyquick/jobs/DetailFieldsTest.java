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

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The product detail field types of a purchase (采购明细) and of an invoice request (开票申请明细):
 * the rows are shown on the record's view; a purchase's detail gets a product from the product picker
 * on its edit page, is saved and shown again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DetailFieldsTest extends RecordForm {

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        AppDriver.freshProcess();
        // the user has let the app show attachments (all-files access)
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sd");
    }

    @After
    public void stop() { AppDriver.stopServer(); }

    @Test
    public void aPurchasesDetailGetsAProductFromThePickerAndIsSaved() throws Exception {
        open("采购单", "数控机床采购", "未交付");
        assertTrue(shown().toString(), shown().containsAll(List.of("精密数控机床", "CNC-500", "60000.00", "台")));
        Activity edit = edit();
        // 采购明细's add button opens the product picker on the record's field; a tapped product is a new row
        Activity pick = app.open(edit, () -> edit.findViewById(R.id.add).performClick());
        assertEquals(com.pelsazo.ds.activity.selectproduct.SelectProduct.class, pick.getClass());
        assertTrue(AppDriver.waitFor(() -> AppDriver.withText(pick.getWindow().getDecorView(), "设备管理软件  EMS-2") != null, 10000));
        app.tapItem(pick, "设备管理软件  EMS-2");
        app.tapText(pick, "完成");
        assertTrue(pick.isFinishing());
        RecordListTest.back(edit);
        assertTrue(AppDriver.texts(edit.getWindow().getDecorView()).contains("设备管理软件"));
        save(edit);
        assertTrue(AppDriver.waitFor(() -> stored("purchase", "detail").contains("product|2"), 5000));
        assertEquals("150000", stored("purchase", "money"));
        assertTrue(AppDriver.waitFor(() -> shown().containsAll(List.of("精密数控机床", "设备管理软件", "EMS-2", "30000.00")), 5000));
    }

    @Test
    public void anInvoiceRequestsDetailIsShownOnItsViewAndFormAndKeptOnSave() throws Exception {
        open("开票申请", "设备供货开票申请", "精密数控机床");
        assertTrue(shown().toString(), shown().containsAll(List.of("CNC-500", "2", "60000.00")));
        Activity edit = edit();
        // 开票申请明细 has no edit row of its own: the form shows the rows as the view does
        assertTrue(AppDriver.texts(edit.getWindow().getDecorView()).containsAll(List.of("精密数控机床", "CNC-500", "60000.00")));
        RecordViewEditTest.type(RecordViewEditTest.field(edit, "主题"), "设备供货开票申请二期");
        save(edit);
        assertTrue(AppDriver.waitFor(() -> "设备供货开票申请二期".equals(stored("bill_apply", "title")), 5000));
        assertTrue(stored("bill_apply", "detail").contains("精密数控机床"));
        assertTrue(AppDriver.waitFor(() -> shown().containsAll(List.of("设备供货开票申请二期", "精密数控机床", "CNC-500")), 5000));
    }
}
