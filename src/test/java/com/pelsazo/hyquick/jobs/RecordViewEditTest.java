package com.pelsazo.hyquick.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.map.MapView;
import com.google.gson.JsonObject;
import com.pelsazo.ds.activity.data.Edit;
import com.pelsazo.ds.activity.view.TimeLineActivity;
import com.pelsazo.ds.fs.SearchCustomerActivity;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A record's view (its field blocks), editing a field and saving it to the server, adding and deleting records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RecordViewEditTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        AppDriver.freshProcess();
        // the user has let the app show attachments (all-files access)
        ShadowEnvironment.addExternalDir("sd");
    }

    @After
    public void stop() {
        app.closeAll();
        AppDriver.stopServer();
    }

    /** The desktop's tile (行动 is also the quick button above the tiles, which opens today's actions). */
    static Activity tile(AppDriver app, String name) throws Exception {
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        View tiles = desktop.findViewById(R.id.recyclerview);
        AppDriver.waitFor(() -> AppDriver.withText(tiles, name) != null, 10000);
        return app.open(desktop, () -> app.tapItem(tiles, name));
    }

    Activity list(String tile) throws Exception {
        Activity list = tile(app, tile);
        AppDriver.waitFor(() -> !rows(list).isEmpty(), 10000);
        return list;
    }

    static List<String> rows(Activity a) {
        return AppDriver.listTexts((RecyclerView) a.findViewById(R.id.recyclerview2));
    }

    static JsonObject stored(String t, String id) {
        return server.CrmServer.store().get("1001", t, id);
    }

    /** The edit box of the field labelled cn on the edit page. */
    static EditText field(Activity edit, String cn) {
        ViewGroup row = (ViewGroup) AppDriver.withText(edit.getWindow().getDecorView(), cn).getParent();
        for (int i = 0; i < row.getChildCount(); i++)
            if (row.getChildAt(i) instanceof EditText) return (EditText) row.getChildAt(i);
        throw new AssertionError("no edit box for " + cn);
    }

    static void type(EditText box, String text) {
        box.requestFocus();
        box.setText(text);
    }

    /** The edit page the view opens with its 编辑 button. */
    Intent editFrom(Activity view) throws Exception {
        app.tapText(view, "编辑");
        return app.nextStarted(view, 3000);
    }

    Activity openCustomer(Activity list, String name) throws Exception {
        Activity view = app.open(list, () -> app.tapItem(list, name));
        AppDriver.waitFor(() -> rows(view).contains("基本信息"), 5000);
        return view;
    }

    @Test
    public void aCustomerIsShownWithItsFieldsAndAnEditedNameIsSavedAndShownBack() throws Exception {
        Activity view = openCustomer(list("客户"), "华东精密机械有限公司");
        List<String> shown = rows(view);
        for (String t : new String[]{"华东精密机械有限公司", "客户类型", "成交客户", "行业", "制造业", "陈建国 采购总监", "电话", "021-55501234", "浦东新区张江路88号", "2024年度设备供货合同", "尾款"})
            assertTrue(t + " in " + shown, shown.contains(t));

        Intent toEdit = editFrom(view);
        Activity edit = app.start(toEdit);
        assertEquals(Edit.class, edit.getClass());
        EditText name = field(edit, "客户名称");
        assertEquals("华东精密机械有限公司", name.getText().toString());
        // 地址 shows its text, as the view does, not the stored form
        assertTrue(AppDriver.texts(edit.getWindow().getDecorView()).contains("浦东新区张江路88号"));
        type(name, "华东精密机械股份公司");
        app.tapText(edit, "保存");
        assertTrue(edit.isFinishing());
        shadowOf(view).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        assertTrue(AppDriver.waitFor(() -> "华东精密机械股份公司".equals(stored("customer", "1").get("cu_name").getAsString()), 5000));
        assertTrue(AppDriver.waitFor(() -> rows(view).contains("华东精密机械股份公司"), 5000));
    }

    @Test
    public void anAddressTypedOnTheAddressPageIsShownOnTheViewAndTheEditForm() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        Activity view = openCustomer(list("客户"), "西部能源股份");
        assertTrue(rows(view).contains("高新区天府大道200号"));
        String[] addresses = {"高新区天府大道200号", "高新区天府三街69号", "锦江区红星路二段18号"};
        for (int i = 1; i < addresses.length; i++) {
            String was = addresses[i - 1], typed = addresses[i];
            Intent toEdit = editFrom(view);
            Activity edit = app.start(toEdit);
            Activity page = app.open(edit, () -> app.tapText(edit, was));
            EditText box = page.findViewById(R.id.editdw);
            // the page's box shows the address's text, not the stored form
            assertEquals(was, box.getText().toString());
            type(box, typed);
            page.findViewById(R.id.btsave1).performClick();
            assertTrue(page.isFinishing());
            // back on the edit form: it shows its fields again
            new android.app.Instrumentation().callActivityOnPause(edit);
            new android.app.Instrumentation().callActivityOnResume(edit);
            assertTrue(AppDriver.waitFor(() -> AppDriver.texts(edit.getWindow().getDecorView()).contains(typed), 5000));
            app.tapText(edit, "保存");
            shadowOf(view).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
            assertTrue(AppDriver.waitFor(() -> rows(view).contains(typed), 5000));
        }
        // the customer keeps its place: the view's 地址 opens the map at it
        Activity map = app.open(view, () -> app.tapText(view, "锦江区红星路二段18号"));
        assertEquals(30.5702, AppDriver.markers(((MapView) map.findViewById(R.id.bmapView)).getMap()).get(0).getPosition().latitude, 1e-6);
    }

    @Test
    public void theCustomersTimelineListsWhatHappenedWithIt() throws Exception {
        Activity view = openCustomer(list("客户"), "华东精密机械有限公司");
        Activity timeline = app.open(view, () -> app.tapItem(view, "条记录"));
        assertEquals(TimeLineActivity.class, timeline.getClass());
        RecyclerView rv = timeline.findViewById(R.id.timeline);
        AppDriver.waitFor(() -> AppDriver.listTexts(rv).contains("2024年度设备供货合同"), 5000);
        List<String> shown = AppDriver.listTexts(rv);
        assertTrue(shown.toString(), shown.containsAll(List.of("合同", "2024年度设备供货合同", "联系人", "陈建国 采购总监")));
    }

    @Test
    public void aPersonPickedForAPersonFieldIsSaved() throws Exception {
        Activity list = list("行动");
        Activity view = app.open(list, () -> app.tapItem(list, "方案报价"));
        AppDriver.waitFor(() -> rows(view).contains("执行人"), 5000);
        Intent toEdit = editFrom(view);
        Activity edit = app.start(toEdit);
        Activity people = app.open(edit, () -> app.tapItem(edit, "执行人"));
        AppDriver.waitFor(() -> rows(people).contains("王强"), 5000);
        // 人员单选txaction lists only the people whose track is kept (kv.location_flag 1), not the boss
        assertFalse(rows(people).toString(), rows(people).contains("张伟"));
        app.tapItem(people, "王强");
        assertTrue(people.isFinishing());
        RecordListTest.back(edit);
        app.tapText(edit, "保存");
        shadowOf(view).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(AppDriver.waitFor(() -> "3".equals(stored("tx_action", "4").get("who").getAsString()), 5000));
    }

    @Test
    public void aProductPickedByPackageIsListedWithItsDetailColumnsAndSaved() throws Exception {
        // 按套餐录入 (bom): the columns the table's detail settings switch on are shown beside each product
        Activity list = list("合同");
        Activity view = app.open(list, () -> app.tapItem(list, "北辰软件设备订单"));
        AppDriver.waitFor(() -> rows(view).contains("订单明细"), 5000);
        Intent toEdit = editFrom(view);
        Activity edit = app.start(toEdit);
        edit.findViewById(R.id.layoutBianjimingxi).performClick();
        Dialog how = AppDriver.dialogWith("按套餐录入");
        Activity picker = app.open(edit, () -> app.tapItem(how.getWindow().getDecorView(), "按套餐录入"));
        AppDriver.waitFor(() -> AppDriver.withText(picker.getWindow().getDecorView(), "精密数控机床  CNC-500") != null, 5000);
        app.tapItem(picker, "精密数控机床  CNC-500");
        app.tapText(picker, "完成");
        RecordListTest.back(edit);
        assertTrue(AppDriver.texts(edit.getWindow().getDecorView()).toString(), AppDriver.texts(edit.getWindow().getDecorView()).containsAll(List.of("精密数控机床  CNC-500", "配置:")));
        app.tapText(edit, "保存");
        shadowOf(view).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(AppDriver.waitFor(() -> stored("contract", "2").get("contract").getAsString().contains("CNC-500"), 5000));
    }

    @Test
    public void aRequiredFieldLeftEmptyIsNotSaved() throws Exception {
        Activity view = openCustomer(list("客户"), "西部能源股份");
        Activity edit = app.start(editFrom(view));
        type(field(edit, "客户名称"), "");
        app.tapText(edit, "保存");
        assertEquals("客户名称不允许为空", AppDriver.lastToast());
        assertFalse(edit.isFinishing());
        assertEquals("西部能源股份", stored("customer", "4").get("cu_name").getAsString());
    }

    @Test
    public void aContactAddedFromTheListIsStoredAndListed() throws Exception {
        Activity list = list("联系人");
        Activity edit = app.open(list, () -> app.tapText(list, "＋"));
        assertEquals(Edit.class, edit.getClass());
        type(field(edit, "姓名"), "钱敏");
        type(field(edit, "职务"), "采购经理");
        // 所属客户 is picked on the customer search (the server's fun.customer)
        Activity pick = app.open(edit, () -> app.tapItem(edit, "所属客户"));
        assertEquals(SearchCustomerActivity.class, pick.getClass());
        EditText key = pick.findViewById(R.id.searchcust_edit);
        key.setText("北辰");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView hits = pick.findViewById(R.id.searchcust_listview);
        AppDriver.waitFor(() -> hits.getAdapter() != null && hits.getAdapter().getCount() == 1, 5000);
        hits.performItemClick(null, 0, 0);
        assertTrue(pick.isFinishing());
        RecordListTest.back(edit);
        assertTrue(AppDriver.texts(edit.getWindow().getDecorView()).contains("北辰软件科技"));
        app.tapText(edit, "保存");
        assertTrue(edit.isFinishing());
        RecordListTest.back(list);
        assertTrue(AppDriver.waitFor(() -> rows(list).contains("钱敏 采购经理"), 5000));
        boolean found = false;
        for (JsonObject c : server.CrmServer.store().all("1001", "contact"))
            found |= "钱敏".equals(c.get("name").getAsString()) && "2".equals(c.get("owner").getAsString()) && "2".equals(c.get("cu_id").getAsString());
        assertTrue(found);
    }

    @Test
    public void aSampleSavedWhileTheServerCannotBeReachedShowsItsNotUploadedWarning() throws Exception {
        app.startAndLogIn("demo", "lina", "123456");
        Activity view = app.openPage("view", "_id=goods|1");
        AppDriver.waitFor(() -> rows(view).contains("刀具样品"), 5000);
        Intent toEdit = editFrom(view);
        Activity edit = app.start(toEdit);
        type(field(edit, "要求"), "三套");
        AppDriver.stopServer();   // the network is down
        app.tapText(edit, "保存");
        shadowOf(view).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(AppDriver.waitFor(() -> view.findViewById(R.id.textwarning) != null, 10000));
    }

    @Test
    public void aDeletedRecordIsGoneFromTheServerAfterTheUserConfirms() throws Exception {
        Activity list = list("联系人");
        Activity view = app.open(list, () -> app.tapItem(list, "刘芳 财务经理"));
        AppDriver.waitFor(() -> rows(view).contains("刘芳"), 5000);
        app.tapText(view, "✕");
        app.tapItem(AppDriver.dialogWith("确定").getWindow().getDecorView(), "确定");
        assertTrue(AppDriver.waitFor(() -> stored("contact", "2") == null, 5000));
        assertTrue(AppDriver.waitFor(view::isFinishing, 3000));
        assertNull(stored("contact", "2"));
    }
}
