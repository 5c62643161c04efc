package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.content.Intent;

import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.activity.qixinbao.CompanyActivity;
import com.pelsazo.ds.activity.qixinbao.CompanyInfoActivity;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The company-registry search and keeping the picked entry on the customer. */
@RunWith(RobolectricTestRunner.class)
public class CompanyRegistryTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        AppDriver.freshProcess();
    }

    @After
    public void stop() { AppDriver.stopServer(); }

    static String shown(Activity a) {
        return AppDriver.texts(a.getWindow().getDecorView()).toString();
    }

    /** Logs in and opens the registry search for the customer of action 1 (the list loads it). */
    Activity search(String user, String key) throws Exception {
        app.logIn("demo", user, "123456");
        Activity from = app.current;
        Activity list = app.open(from, () -> PageManage.list.go(from, "dt=tx_action"));
        AppDriver.waitFor(() -> shown(list).contains("年度续约沟通"), 5000);
        return app.start(new Intent(list, CompanyActivity.class).putExtra("key", key).putExtra("id", "tx_action|1"));
    }

    @Test
    public void pickingARegistryEntryKeepsItOnTheCustomer() throws Exception {
        Activity search = search("lina", "华东精密");
        assertTrue(AppDriver.waitFor(() -> shown(search).contains("华东精密仪器有限公司"), 5000));
        assertTrue(shown(search).contains("陈立华"));
        app.tapItem(search, "华东精密机械有限公司");
        assertTrue(AppDriver.waitFor(search::isFinishing, 5000));
        assertTrue(ShadowToast.showedToast("上传成功,请刷新查看"));
        String kept = server.CrmServer.store().get("1001", "customer", "1").get("tyc").getAsString();
        assertTrue(kept.contains("\"regNumber\":\"310115000100001\""));
    }

    @Test
    public void aCompetitorsRegistryNameIsPickedOnItsFormAndSaved() throws Exception {
        // 天眼查客户: the name box's side button searches the registry for what the box holds
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sd");
        app.logIn("demo", "lina", "123456");
        Activity from = app.current;
        Activity list = app.open(from, () -> PageManage.list.go(from, "dt=opponent"));
        AppDriver.waitFor(() -> shown(list).contains("精工数控"), 5000);
        Activity view = app.open(list, () -> app.tapItem(list, "精工数控"));
        AppDriver.waitFor(() -> RecordViewEditTest.rows(view).contains("精工数控"), 5000);
        app.tapText(view, "编辑");
        Intent toEdit = app.nextStarted(view, 3000);
        Activity edit = app.start(toEdit);
        RecordViewEditTest.type(RecordViewEditTest.field(edit, "名称"), "华东精密");
        edit.findViewById(R.id.txGongshangcha).performClick();
        android.widget.ListView hits = AppDriver.dialogWith("工商查").findViewById(R.id.searchListview);
        assertTrue(AppDriver.waitFor(() -> hits.getAdapter() != null && hits.getAdapter().getCount() == 2, 5000));
        hits.performItemClick(null, 1, 1);
        app.tapText(edit, "保存");
        assertTrue(edit.isFinishing());
        shadowOf(view).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(AppDriver.waitFor(() -> "华东精密仪器有限公司".equals(server.CrmServer.store().get("1001", "opponent", "1").get("name").getAsString()), 5000));
        assertTrue(AppDriver.waitFor(() -> RecordViewEditTest.rows(view).contains("华东精密仪器有限公司"), 5000));
    }

    @Test
    public void aNameTheRegistryDoesNotKnowShowsItsReason() throws Exception {
        Activity search = search("lina", "不存在的公司");
        assertTrue(AppDriver.waitFor(() -> ShadowToast.showedToast("经查无结果"), 5000));
        assertTrue(!shown(search).contains("有限公司"));
    }

    @Test
    public void theEntryPageShowsTheRegistryFieldsAndRefusesACustomerTheUserMayNotEdit() throws Exception {
        app.logIn("demo", "zhaomin", "123456");
        String entry = "{\"name\":\"北辰软件科技有限公司\",\"legalPersonName\":\"孙浩\",\"regCapital\":\"1000万人民币\",\"type\":2}";
        Activity info = app.start(new Intent(app.current, CompanyInfoActivity.class).putExtra("data", entry).putExtra("cu_id", "2"));
        AppDriver.waitFor(() -> shown(info).contains("法人:孙浩"), 2000);
        assertTrue(shown(info).contains("注册资金:1000万人民币"));
        assertTrue(shown(info).contains("法人类型:公司"));
        app.tap(info, R.id.cominfo_upload);
        assertTrue(AppDriver.waitFor(() -> ShadowToast.showedToast("您对该客户没有编辑权限"), 5000));
        assertTrue(!server.CrmServer.store().get("1001", "customer", "2").has("tyc"));
    }
}
