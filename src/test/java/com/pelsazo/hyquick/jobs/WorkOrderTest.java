package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.google.gson.JsonObject;
import com.pelsazo.ds.HttpUtil;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The work order's forms (外勤工单编辑 from the 行动 tile's ＋, 验收 of an order in service) show their fields, save them, the view shows them; and its places. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class WorkOrderTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        AppDriver.freshProcess();
        // the user has let the app show attachments (all-files access)
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sd");
    }

    @After
    public void stop() {
        app.closeAll();
        AppDriver.stopServer();
    }

    static JsonObject order(String title) {
        for (JsonObject r : server.CrmServer.store().all("1001", "tx_action")) if (r.has("title") && title.equals(r.get("title").getAsString())) return r;
        return null;
    }

    static List<String> shown(Activity a) {
        return AppDriver.texts(a.getWindow().getDecorView());
    }

    /** wangqiang logs in and opens his order from the 行动 tile. */
    Activity hisOrder(String title) throws Exception {
        Activity desktop = app.startAndLogIn("demo", "wangqiang", "123456");
        View tiles = desktop.findViewById(R.id.recyclerview);
        AppDriver.waitFor(() -> AppDriver.withText(tiles, "行动") != null, 10000);
        Activity list = app.open(desktop, () -> app.tapItem(tiles, "行动"));
        AppDriver.waitFor(() -> RecordViewEditTest.rows(list).contains(title), 5000);
        return app.open(list, () -> app.tapItem(list, title));
    }

    /** 签到 on the order's view, on its map screen at the place (address: what the geocoder names it), till the order is signed in. */
    void signIn(Activity view, String title, String address) throws Exception {
        app.tapText(view, "签到");
        Activity map = app.start(app.nextStarted(view, 5000));
        AppDriver.locate(31.2078, 121.6013, address);
        app.tap(map, R.id.kaoqin_qiandao);
        assertTrue(AppDriver.waitFor(() -> map.isFinishing() && "7".equals(order(title).get("status").getAsString()), 10000));
    }

    @Test
    public void aNewWorkOrdersFieldsAreLabelledAndSavedAndItsTitleIsRequired() throws Exception {
        Activity list = RecordViewEditTest.tile(app, "行动");
        AppDriver.waitFor(() -> AppDriver.withText(list.getWindow().getDecorView(), "＋") != null, 10000);
        Activity edit = app.open(list, () -> app.tapText(list, "＋"));
        assertTrue(AppDriver.waitFor(() -> shown(edit).containsAll(List.of("相关产品", "产品", "序列号", "销售日期", "截止日期", "上门日期",
                "上门时间", "电话", "合同", "机会", "工单类型", "附加客户")), 5000));
        assertFalse(shown(edit).toString(), shown(edit).toString().contains("字段错误"));
        RecordViewEditTest.type(RecordViewEditTest.field(edit, "产品"), "精密数控机床");
        RecordViewEditTest.type(RecordViewEditTest.field(edit, "序列号"), "CNC500-0012");
        app.tapText(edit, "保存并派发");
        assertEquals("行动主题不允许为空", AppDriver.lastToast());
        assertFalse(edit.isFinishing());
        RecordViewEditTest.type(RecordViewEditTest.field(edit, "行动主题"), "机床年度保养");
        app.tapText(edit, "保存并派发");
        assertTrue(edit.isFinishing());
        RecordListTest.back(list);
        assertTrue(AppDriver.waitFor(() -> order("机床年度保养") != null, 10000));
        JsonObject saved = order("机床年度保养");
        assertEquals("精密数控机床|CNC500-0012|2", saved.get("product").getAsString() + "|" + saved.get("sn").getAsString() + "|" + saved.get("status").getAsString());
        // dispatched (保存并派发): the order waits for its executor to take it
        AppDriver.waitFor(() -> RecordViewEditTest.rows(list).contains("机床年度保养"), 5000);
        Activity view = app.open(list, () -> app.tapItem(list, "机床年度保养"));
        assertTrue(AppDriver.waitFor(() -> shown(view).containsAll(List.of("待接单", "精密数控机床", "CNC500-0012")), 10000));
    }

    @Test
    public void theAcceptanceFormStoresTheCustomersRatingAndOpinionAndTheOrderShowsThem() throws Exception {
        JsonObject inService = new JsonObject();
        inService.addProperty("status", "7");
        server.CrmServer.store().update("1001", "tx_action", "5", inService);
        Activity order = hisOrder("设备上门安装");
        assertTrue(AppDriver.waitFor(() -> shown(order).contains("已签到"), 10000));
        Activity accept = app.open(order, () -> order.findViewById(R.id.yanshou).performClick());
        AppDriver.waitFor(() -> shown(accept).contains("确认费用配件明细点评签字"), 5000);
        app.tapText(accept, "确认费用配件明细点评签字");
        Activity form = app.start(app.nextStarted(accept, 5000));
        assertTrue(AppDriver.waitFor(() -> shown(form).containsAll(List.of("服务质量", "产品质量", "服务人员", "确认费用配件明细", "用户意见", "客户签名", "点此进入手写签名")), 5000));
        assertFalse(shown(form).toString(), shown(form).toString().contains("字段错误"));
        app.tapItem(form, "服务质量");
        app.chooseItem(AppDriver.dialogWith("不满意"), "满意");
        RecordViewEditTest.type(RecordViewEditTest.field(form, "用户意见"), "安装及时，调试到位");
        app.tapText(form, "保存");
        assertTrue(form.isFinishing());
        RecordListTest.back(accept);
        assertTrue(AppDriver.waitFor(() -> order("设备上门安装").has("yhyj"), 10000));
        assertEquals("安装及时，调试到位|1", order("设备上门安装").get("yhyj").getAsString() + "|" + order("设备上门安装").get("fwzl").getAsString());
        assertTrue(AppDriver.waitFor(() -> shown(accept).containsAll(List.of("满意", "安装及时，调试到位")), 5000));
    }

    @Test
    public void ordersDispatchedToAnExecutorWaitInHisListAndHeTakesAndSignsInToThem() throws Exception {
        List<String> titles = List.of("机床年度保养", "产线设备巡检");
        Activity list = RecordViewEditTest.tile(app, "行动");
        for (String title : titles) {
            AppDriver.waitFor(() -> AppDriver.withText(list.getWindow().getDecorView(), "＋") != null, 10000);
            Activity edit = app.open(list, () -> app.tapText(list, "＋"));
            AppDriver.waitFor(() -> shown(edit).contains("执行人"), 5000);
            RecordViewEditTest.type(RecordViewEditTest.field(edit, "行动主题"), title);
            Activity people = app.open(edit, () -> app.tapItem(edit, "执行人"));
            AppDriver.waitFor(() -> AppDriver.withText(people.getWindow().getDecorView(), "王强") != null, 5000);
            app.tapItem(people, "王强");
            assertTrue(people.isFinishing());
            RecordListTest.back(edit);
            assertTrue(AppDriver.waitFor(() -> shown(edit).contains("王强"), 5000));
            app.tapText(edit, "保存并派发");
            assertTrue(edit.isFinishing());
            RecordListTest.back(list);
            assertTrue(AppDriver.waitFor(() -> order(title) != null, 10000));
            assertEquals("3|2", order(title).get("who").getAsString() + "|" + order(title).get("status").getAsString());
        }
        // lina logs out; wangqiang logs in on his own phone (none of her saved pages: the app reloads them at any log-in)
        app.tap(app.current, R.id.tuichu);
        new java.io.File(com.pelsazo.ds.util.FileUtil.getRootPath() + "data/ds.xt").delete();
        Activity desktop = app.startAndLogIn("demo", "wangqiang", "123456");
        View tiles = desktop.findViewById(R.id.recyclerview);
        AppDriver.waitFor(() -> AppDriver.withText(tiles, "行动") != null, 10000);
        Activity his = app.open(desktop, () -> app.tapItem(tiles, "行动"));
        assertTrue(AppDriver.waitFor(() -> RecordViewEditTest.rows(his).containsAll(titles), 10000));
        List<String> rows = RecordViewEditTest.rows(his);
        // lina's own order (方案报价, executed by her) is still not his
        assertFalse(rows.toString(), rows.contains("方案报价"));
        AppDriver.locate(31.2078, 121.6013, null);
        for (String title : titles) {
            assertEquals("待接单", rows.get(rows.indexOf(title) + 1));
            Activity view = app.open(his, () -> app.tapItem(his, title));
            AppDriver.waitFor(() -> shown(view).contains("接单"), 10000);
            app.tapText(view, "接单");
            app.agree(AppDriver.dialogWith("是否对该外勤工单接单"));
            assertTrue(AppDriver.waitFor(() -> "6".equals(order(title).get("status").getAsString()) && shown(view).contains("已接单"), 10000));
            signIn(view, title, null);
            view.finish();
        }
    }

    @Test
    @Config(qualifiers = "h5000dp", shadows = AppDriver.Geocoding.class)
    public void theOrdersSignInPlaceIsListedWithItsMapOpensTheMapThereAndIsRemovedFromTheOrder() throws Exception {
        Activity view = hisOrder("设备上门安装");
        AppDriver.locate(31.2078, 121.6013, null);
        AppDriver.waitFor(() -> shown(view).contains("签到"), 10000);
        signIn(view, "设备上门安装", "张江高科技园区");
        RecordListTest.back(view);
        String place = new JSONObject(order("设备上门安装").get("position").getAsString()).getString("P000001");
        String time = HttpUtil.stampToDate(new JSONObject(place).getString("addTime"));
        assertTrue(AppDriver.waitFor(() -> AppDriver.withText(view.getWindow().getDecorView(), time) != null, 10000));
        View row = (View) AppDriver.withText(view.getWindow().getDecorView(), time).getParent();
        assertEquals("张江高科技园区", ((TextView) row.findViewById(R.id.dituName)).getText().toString());
        BaiduMap rowMap = ((MapView) row.findViewById(R.id.textureMapView)).getMap();
        assertEquals(31.2078, AppDriver.markers(rowMap).get(0).getPosition().latitude, 1e-6);
        assertEquals(121.6013, rowMap.getMapStatus().target.longitude, 1e-6);
        // the row opens the map there
        Activity map = app.open(view, () -> app.tapText(view, time));
        assertEquals(121.6013, AppDriver.markers(((MapView) map.findViewById(R.id.bmapView)).getMap()).get(0).getPosition().longitude, 1e-6);
        map.finish();
        // 删除 takes it out of the stored order and off the view
        AppDriver.withText(row, "删除").performClick();
        assertTrue(AppDriver.waitFor(() -> !order("设备上门安装").get("position").getAsString().contains("P000001")
                && AppDriver.withText(view.getWindow().getDecorView(), time) == null, 10000));
    }
}
