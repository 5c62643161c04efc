package com.pelsazo.hyquick.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;

import com.google.gson.JsonObject;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;
import com.pelsazo.zzb.jike.JiKe_CollectDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A collected lead ("集客"): its detail from the ZZB server and what the user does with it. */
@RunWith(RobolectricTestRunner.class)
public class CollectedLeadTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        AppDriver.freshProcess();
    }

    @After
    public void stop() { AppDriver.stopServer(); }

    Activity lead(String user) throws Exception {
        app.logIn("demo", user, "123456");
        Activity page = app.start(new Intent(app.current, JiKe_CollectDetailActivity.class).putExtra("id", "1"));
        AppDriver.waitFor(() -> AppDriver.texts(page.getWindow().getDecorView()).contains("数控机床选型咨询表"), 5000);
        return page;
    }

    @Test
    public void aLeadShowsItsAnswersAndBecomesACustomer() throws Exception {
        Activity page = lead("lina");
        app.report(page);
        assertTrue(AppDriver.texts(page.getWindow().getDecorView()).contains("公司:杭州云启贸易有限公司 姓名:钱多多 需求:采购数控机床"));
        assertTrue(AppDriver.texts(page.getWindow().getDecorView()).contains("未处理"));
        app.tap(page, R.id.jk_collect_detail_l_addcust);
        assertTrue(AppDriver.waitFor(() -> ShadowToast.showedToast("数据已处理"), 5000));
        assertTrue(AppDriver.waitFor(() -> !page.findViewById(R.id.jk_collect_detail_l_addcust).isClickable(), 5000));
        JsonObject kept = server.CrmServer.store().get("1001", "jk_collect", "1");
        JsonObject customer = server.CrmServer.store().get("1001", "customer", kept.get("cus_id").getAsString());
        assertEquals("杭州云启贸易有限公司", customer.get("cu_name").getAsString());
        assertEquals("13700001111", customer.get("tel").getAsString());
    }

    @Test
    public void aToDoCanBeMadeWithoutACustomer() throws Exception {
        Activity page = lead("lina");
        app.tap(page, R.id.jk_collect_detail_l_addaction);
        app.chooseItem("不关联客户");
        assertTrue(AppDriver.waitFor(() -> !page.findViewById(R.id.jk_collect_detail_l_addaction).isClickable(), 5000));
        boolean made = false;
        for (JsonObject a : server.CrmServer.store().all("1001", "tx_action"))
            made |= "跟进线索：钱多多".equals(a.get("title").getAsString()) && a.get("cu_id").getAsString().isEmpty() && "0".equals(a.get("status").getAsString());
        assertTrue(made);
    }

    @Test
    public void aLeadMarkedInvalidCannotBeMarkedAgain() throws Exception {
        Activity page = lead("lina");
        app.tap(page, R.id.jk_collect_detail_l_userflag);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(page.getWindow().getDecorView()).contains("无效"), 5000));
        assertFalse(page.findViewById(R.id.jk_collect_detail_l_userflag).isClickable());
        assertEquals("0", server.CrmServer.store().get("1001", "jk_collect", "1").get("use_flag").getAsString());
    }

    @Test
    public void thirtyTwoTickedAddressBookContactsEndTheUploadAndOpenTheLeadList() throws Exception {
        // one full batch of 32: the upload ends after it instead of waiting for a next batch
        Robolectric.setupContentProvider(ContactsImportTest.ThirtyTwoContacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        Activity book = app.openTile(desktop, "通讯录建线索");
        book.findViewById(R.id.quanxuan).performClick();
        app.tapText(book, book.getString(R.string.add));
        assertTrue(AppDriver.waitFor(book::isFinishing, 10000));
        assertEquals("dt=jk_collect", com.pelsazo.ds.DsClass.getActPara(app.start(app.nextStarted(book, 5000))).getParam());
    }

    @Test
    public void withTheAddressBookRefusedSelectAllLeavesTheEmptyList() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        Activity book = app.openTile(desktop, "通讯录建线索");
        ((android.support.v7.app.AlertDialog) AppDriver.dialogWith("权限申请")).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        book.findViewById(R.id.quanxuan).performClick();
        assertEquals(0, ((android.widget.ListView) book.findViewById(R.id.contactsList)).getCount());
        assertFalse(book.isFinishing());
    }
}
