package com.pelsazo.hyquick.jobs;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.activity.photopicker.PhotoPickerActivity;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import server.CrmServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An approved expense is reimbursed from its view and the reimbursement withdrawn (fun.baoxiao, fun.chexiaobaoxiao). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ExpenseClaimTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        AppDriver.freshProcess();
    }

    @After
    public void stop() { AppDriver.stopServer(); }

    static List<String> rows(Activity a) {
        return AppDriver.listTexts((RecyclerView) a.findViewById(R.id.recyclerview2));
    }

    static JsonObject expense() {
        return CrmServer.store().get("1001", "costdetail", "1");
    }

    @Test
    public void anApprovedExpenseIsReimbursedAndTheReimbursementWithdrawn() throws Exception {
        assertNotNull(app.logIn("demo", "lina", "123456"));
        Activity from = app.current;
        Activity list = app.open(from, () -> DsClass.getInst().gopage(from, "list", "dt=costdetail"));
        AppDriver.waitFor(() -> rows(list).contains("交通费 ￥ 320.00"), 5000);
        Activity view = app.open(list, () -> app.tapItem(list, "交通费 ￥ 320.00"));
        AppDriver.waitFor(() -> AppDriver.withText(view.getWindow().getDecorView(), "报销") != null, 5000);
        app.tapText(view, "报销");
        app.agree(AppDriver.alert());
        assertTrue(AppDriver.waitFor(() -> "1".equals(expense().get("reimburse_status").getAsString()), 5000));
        assertEquals(LocalDate.now().toString(), expense().get("reimburse_date").getAsString());
        assertEquals("2", expense().get("reimburse_who").getAsString());

        assertTrue(AppDriver.waitFor(() -> AppDriver.withText(view.getWindow().getDecorView(), "撤销报销") != null, 5000));
        app.tapText(view, "撤销报销");
        assertTrue(AppDriver.waitFor(() -> "".equals(expense().get("reimburse_status").getAsString()), 5000));
        assertTrue(AppDriver.waitFor(() -> AppDriver.withText(view.getWindow().getDecorView(), "报销") != null, 5000));
    }

    @Test
    public void backingOutOfTheInvoicePictureLeavesTheListWithoutAnError() throws Exception {
        assertNotNull(app.logIn("demo", "lina", "123456"));
        Activity from = app.current;
        Activity list = app.open(from, () -> DsClass.getInst().gopage(from, "list", "dt=costdetail"));
        AppDriver.waitFor(() -> rows(list).contains("交通费 ￥ 320.00"), 5000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.tapText(list, list.getString(R.string.fapiao));
        app.agree(AppDriver.alert());   // 发票识别: 请拍摄发票或选择发票图片
        ShadowActivity.IntentForResult picker = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        ShadowToast.reset();
        shadowOf(list).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);   // the user backs out of the picker
        AppDriver.settle();
        assertNull(AppDriver.lastToast());
        assertTrue(rows(list).contains("交通费 ￥ 320.00"));
    }
}
