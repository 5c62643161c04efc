package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.pelsazo.hyquick.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The picker field types of a record's form, one group a test, each on the table the app's code
 * gives it: options and people (解决方案: 选择状态, json_单选, 数字状态多选下拉, 人员单选电话), a related
 * record among the customer's (回访: 二级关联), places (出差申请: 国家地区, 国家省份, 城市选择; 出差日志:
 * 定位地址), categories (产品: 选择分类树), a department's people (部门: 主管, 助理). Each is shown on the
 * record's view, picked on its edit page, saved and shown again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PickerFieldsTest extends RecordForm {

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        AppDriver.freshProcess();
    }

    @After
    public void stop() { AppDriver.stopServer(); }

    @Test
    public void optionsAndPeopleArePickedInTheirDialogsAndSaved() throws Exception {
        open("解决方案", "产线联网方案", "紧急程度");
        assertTrue(shown().toString(), shown().containsAll(List.of("紧急", "电话", "安装, 巡检", "王强")));
        Activity edit = edit();
        app.tapItem(edit, "紧急程度");
        app.chooseItem("非常紧急");
        app.tapItem(edit, "服务项目");
        Dialog items = AppDriver.dialogWith("维修");
        app.chooseItem(items, "维修");
        app.tapItem(items.getWindow().getDecorView(), "确定");
        save(edit);
        assertTrue(AppDriver.waitFor(() -> "3".equals(stored("solution", "level")), 5000));
        assertEquals(",B1,B2,B4,", stored("solution", "items"));
        assertTrue(AppDriver.waitFor(() -> shown().containsAll(List.of("非常紧急", "安装, 维修, 巡检")), 5000));
    }

    @Test
    public void aRelatedRecordIsPickedAmongTheCustomersOwn() throws Exception {
        open("回访", "签约后回访", "联系人");
        assertTrue(shown().toString(), shown().contains("陈建国"));
        Activity edit = edit();
        assertTrue(AppDriver.texts(edit.getWindow().getDecorView()).contains("华东精密机械有限公司"));
        app.tapItem(edit, "联系人");
        Dialog people = AppDriver.dialogWith("刘芳");
        assertTrue(AppDriver.texts(people.getWindow().getDecorView()).containsAll(List.of("陈建国", "刘芳")));
        app.chooseItem(people, "刘芳");
        save(edit);
        assertTrue(AppDriver.waitFor(() -> "2".equals(stored("revisit", "con_id")), 5000));
        assertEquals("财务经理", stored("revisit", "duties"));
        assertTrue(AppDriver.waitFor(() -> shown().contains("刘芳"), 5000));
    }

    @Test
    public void placesShowTheirNamesAndAreChangedOnTheEditPage() throws Exception {
        open("出差申请", "华东客户巡访", "省份");
        assertTrue(shown().toString(), shown().containsAll(List.of("中国", "上海", "上海市")));
        Activity edit = edit();
        assertTrue(AppDriver.texts(edit.getWindow().getDecorView()).toString(), AppDriver.texts(edit.getWindow().getDecorView()).contains("上海"));
        // 城市选择: the picker opens on the first province and its first city
        app.tapItem(edit, "上海市");
        app.tapItem(AppDriver.dialogWith("确定").getWindow().getDecorView(), "确定");
        save(edit);
        assertTrue(AppDriver.waitFor(() -> "北京市".equals(stored("b_trip", "city")), 5000));
        assertEquals("28", stored("b_trip", "country"));
        assertTrue(AppDriver.waitFor(() -> shown().contains("北京市"), 5000));
    }

    @Test
    public void aProvinceIsTypedOnATripThatHasNone() throws Exception {
        com.google.gson.JsonObject none = new com.google.gson.JsonObject();
        none.addProperty("state", "");
        server.CrmServer.store().update("1001", "b_trip", "1", none);
        open("出差申请", "华东客户巡访", "省份");
        Activity edit = edit();
        RecordViewEditTest.type(RecordViewEditTest.field(edit, "省份"), "上海");
        assertEquals("上海", com.pelsazo.ds.DsClass.getInst().getds_u("b_trip|1").optString("state"));
    }

    @Test
    public void aCategoryIsPickedFromTheServersClasses() throws Exception {
        open("产品", "精密数控机床  CNC-500", "分类");
        Activity edit = edit();
        app.tapItem(edit, "硬件");
        app.chooseItem("软件");
        save(edit);
        assertTrue(AppDriver.waitFor(() -> "2".equals(stored("product", "class")), 5000));
        assertTrue(AppDriver.waitFor(() -> shown().contains("软件"), 5000));
    }

    static com.google.gson.JsonObject dept(String id) {
        for (com.google.gson.JsonObject d : server.CrmServer.store().depts("1001")) if (id.equals(d.get("id").getAsString())) return d;
        return null;
    }

    @Test
    public void aDepartmentsHeadAndAssistantsArePickedAmongItsPeople() throws Exception {
        Activity me = app.openTile(app.startAndLogIn("demo", "admin", "123456"), "我的");
        Activity users = app.open(me, () -> app.tapItem(me, "我的团队"));
        AppDriver.waitFor(() -> AppDriver.withText(users.getWindow().getDecorView(), "销售部") != null, 10000);
        view = app.open(users, () -> app.tapItem(users, "销售部"));
        AppDriver.waitFor(() -> shown().contains("主管"), 5000);
        Activity edit = edit();
        app.tapItem(edit, "主管");
        app.chooseItem("王强");
        app.tapItem(edit, "助理");
        Dialog helpers = AppDriver.dialogWith("周杰");
        assertTrue(!AppDriver.texts(helpers.getWindow().getDecorView()).contains("王强"));
        app.chooseItem(helpers, "周杰");
        app.tapItem(helpers.getWindow().getDecorView(), "确定");
        save(edit);
        assertTrue(AppDriver.waitFor(() -> "3".equals(dept("2").get("super").getAsString()), 5000));
        assertEquals("5,", dept("2").get("assistant").getAsString());
        assertTrue(AppDriver.waitFor(() -> shown().containsAll(List.of("王强", "周杰")), 5000));
    }

    @Test
    public void aPlaceOfATripLogIsPickedOnTheMap() throws Exception {
        open("出差日志", "上海客户拜访日志", "所在地点");
        assertTrue(shown().toString(), shown().contains("上海市浦东新区张江路88号"));
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        AppDriver.locate(31.2078, 121.6013, null);
        Activity edit = edit();
        app.tapItem(edit, "上海市浦东新区张江路88号");
        Intent toMap = app.nextStarted(edit, 3000);
        assertEquals(com.pelsazo.ds.activity.xingdonghui.XuanzedituActivity.class.getName(), toMap.getComponent().getClassName());
        Activity pick = app.start(toMap);
        android.support.v7.widget.RecyclerView pois = pick.findViewById(com.pelsazo.hyquick.R.id.ditu_rec);
        assertTrue(AppDriver.waitFor(() -> pois.getAdapter().getItemCount() > 0, 10000));
        pois.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.AT_MOST));
        pois.layout(0, 0, 480, 800);
        for (int i = 0; i < pois.getChildCount(); i++)
            if (AppDriver.texts(pois.getChildAt(i)).contains("华东精密机械有限公司")) pois.getChildAt(i).performClick();
        assertTrue(pick.isFinishing());
        save(edit);
        assertTrue(AppDriver.waitFor(() -> "张江路88号".equals(stored("b_log", "poi")), 5000));
        assertTrue(AppDriver.waitFor(() -> shown().contains("张江路88号"), 5000));
    }
}
