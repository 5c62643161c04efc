package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.content.res.Resources;

import com.google.gson.JsonObject;
import com.pelsazo.ds.activity.data.Edit;
import com.pelsazo.hyquick.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The new-record forms and rows reached by name: a field order from the 行动 list's ＋,
 * a customer from the customer list's ＋, and the pages whose rows had no layout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class NewRecordFormsTest {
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

    Activity list(String tile) throws Exception {
        Activity list = RecordViewEditTest.tile(app, tile);
        AppDriver.waitFor(() -> false, 1000);
        return list;
    }

    static JsonObject stored(String t, String field, String value) {
        for (JsonObject r : server.CrmServer.store().all("1001", t))
            if (r.has(field) && value.equals(r.get(field).getAsString())) return r;
        return null;
    }

    /** The customer list's ＋, then 手工录入: the edit page of a new customer. */
    Activity newCustomer() throws Exception {
        Activity list = list("客户");
        Activity ways = app.open(list, () -> app.tapText(list, "＋"));
        assertNotNull(ways);
        AppDriver.layout(ways);
        Activity edit = app.open(ways, () -> app.tapText(ways, "手工录入"));
        assertEquals(Edit.class, edit.getClass());
        return edit;
    }

    @Test
    public void theActionListsPlusCreatesAFieldOrderWithItsAddress() throws Exception {
        Activity list = list("行动");
        Activity edit = app.open(list, () -> app.tapText(list, "＋"));
        assertEquals(Edit.class, edit.getClass());
        RecordViewEditTest.type(RecordViewEditTest.field(edit, "行动主题"), "空调上门检修");
        RecordViewEditTest.type(RecordViewEditTest.field(edit, "外勤地址"), "上海市浦东新区张江路88号");
        app.tapText(edit, "保存并派发");
        assertTrue(edit.isFinishing());
        RecordListTest.back(list);
        assertTrue(AppDriver.waitFor(() -> stored("tx_action", "title", "空调上门检修") != null, 10000));
        assertEquals("上海市浦东新区张江路88号", stored("tx_action", "title", "空调上门检修").get("addr0").getAsString());
    }

    @Test
    public void theCustomerListsPlusCreatesACustomerWithItsContact() throws Exception {
        Activity edit = newCustomer();
        RecordViewEditTest.type(RecordViewEditTest.field(edit, "客户名称"), "星河电子科技");
        RecordViewEditTest.type(RecordViewEditTest.field(edit, "名称"), "孟晓燕");
        app.tapText(edit, "保存");
        assertTrue(AppDriver.waitFor(() -> stored("customer", "cu_name", "星河电子科技") != null, 10000));
        JsonObject customer = stored("customer", "cu_name", "星河电子科技");
        assertEquals("2", customer.get("owner").getAsString());
        assertEquals(customer.get("id").getAsString(), stored("contact", "name", "孟晓燕").get("cu_id").getAsString());
    }

    @Test
    public void aNewCustomerWithoutItsRequiredNameIsRefused() throws Exception {
        Activity edit = newCustomer();
        RecordViewEditTest.type(RecordViewEditTest.field(edit, "客户名称"), "星河电子科技");
        app.tapText(edit, "保存");
        assertEquals("名称不允许为空", AppDriver.lastToast());
        assertFalse(edit.isFinishing());
        assertNull(stored("customer", "cu_name", "星河电子科技"));
    }

    @Test
    public void thePagesWhoseRowsHadNoLayoutDrawTheirRows() throws Exception {
        assertNotNull(app.logIn("demo", "lina", "123456"));
        String[][] pages = {{"kkh_select_user", ""}, {"select_costd", ""}, {"updatalist", ""}, {"list_opport", ""},
                {"insert_customer", ""}, {"insert_jk", ""}, {"lxrjcguanxishu", ""}, {"nltlist", ""}, {"hukexiadan", ""},
                {"hukezhiku", ""}, {"sanyikejiediantianjia", ""}, {"funnel", ""}, {"xiaoshoufunnel", ""},
                {"xiaoshouyuce", ""}, {"createproduct", ""}, {"viewshare", "_id=customer|1"}, {"customer_pool", ""}, {"sea", ""}};
        List<String> missing = new ArrayList<>();
        for (String[] p : pages) {
            try {
                Activity a = app.openPage(p[0], p[1]);
                AppDriver.waitFor(() -> false, 300);
                if (a != null) AppDriver.layout(a);
            } catch (Throwable t) {
                for (Throwable c = t; c != null; c = c.getCause())
                    if (c instanceof Resources.NotFoundException) {
                        missing.add(p[0] + ": " + c.getMessage());
                        break;
                    }
            }
        }
        assertTrue(missing.toString(), missing.isEmpty());
    }
}
