package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.Spinner;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.google.gson.JsonObject;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Customer maps: customers around a place (MaparbitraryaroundActivity, WqgdMapActivity) and placing a customer (XuanzedituActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.Geocoding.class)
public class CustomerMapsTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        ShadowEnvironment.addExternalDir("sdcard");
    }

    @After
    public void stop() { AppDriver.stopServer(); }

    /**
     * Opens the map of this tile at the position and picks the ranges of the spinner one after
     * the other, as quickly as a user may; then lets the screen lay out (the spinner tells its
     * selection again then).
     */
    private BaiduMap around(Activity desktop, String tile, double lat, double lng, int... ranges) throws Exception {
        AppDriver.locate(lat, lng, "上海市浦东新区张江路");
        Activity a = app.openTile(desktop, tile);
        AppDriver.locate(lat, lng, "上海市浦东新区张江路");
        for (int range : ranges) ((Spinner) a.findViewById(R.id.spinner1)).setSelection(range);
        AppDriver.settle();
        return ((MapView) a.findViewById(R.id.ditu_map1)).getMap();
    }

    /** The customers' markers on the map (the centre's has index -1). */
    private static List<Marker> customers(BaiduMap map) {
        try {
            return AppDriver.markers(map).stream().filter(m -> m.getExtraInfo() != null && m.getExtraInfo().getInt("index") >= 0).collect(java.util.stream.Collectors.toList());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void customersWithinTheRangeAreMarkedAndFarOnesAreNot() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        // 100 km, then 500 m: the customer is in both answers and is drawn once
        BaiduMap near = around(desktop, "周边客户", 31.2081, 121.6001, 6, 1);
        assertTrue(AppDriver.waitFor(() -> customers(near).size() > 0, 10000));
        // the other answer, whenever it lands, draws nothing more
        assertFalse(AppDriver.waitFor(() -> customers(near).size() > 1, 1000));
        assertEquals(1, customers(near).size());
        assertEquals(31.207796, customers(near).get(0).getPosition().latitude, 1e-6);
        assertEquals(121.601327, customers(near).get(0).getPosition().longitude, 1e-6);
        // the centre's marker opens no customer
        near.performClick(AppDriver.markers(near).get(0).getPosition());

        around(desktop, "周边客户", 31.2300, 121.6300, 1);
        assertTrue(AppDriver.waitFor(() -> "周围没有其他客户".equals(AppDriver.lastToast()), 10000));
    }

    @Test
    public void goingThereBeforeAnyPlaceIsKnownAsksToWait() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        // a fix without an address gives the screen no place yet
        AppDriver.locate(31.2081, 121.6001, null);
        Activity a = app.openTile(desktop, "周边客户");
        app.tap(a, R.id.gohere);
        assertEquals("正在获取定位信息,请稍后", AppDriver.lastToast());
    }

    @Test
    public void theWorkOrderMapDrawsEachCustomerInRangeOnce() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        // 500 m; 100 km, then 500 m
        for (int[] ranges : new int[][]{{1}, {6, 1}}) {
            BaiduMap map = around(desktop, "工单地图", 31.2081, 121.6001, ranges);
            assertTrue(AppDriver.waitFor(() -> customers(map).size() > 0, 10000));
            assertFalse(AppDriver.waitFor(() -> customers(map).size() > 1, 1000));
            assertEquals(31.207796, customers(map).get(0).getPosition().latitude, 1e-6);
        }
    }

    @Test
    public void anUnplacedCustomerIsPlacedWhereTheUserConfirmsHeStands() throws Exception {
        assertNotNull(app.logIn("demo", "lina", "123456"));
        AppDriver.locate(23.1421, 113.3349, "广州市天河区体育西路5号");
        Activity action = app.openPage("view", "_id=action|2");
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(action.getWindow().getDecorView()).contains("南方连锁超市集团"), 10000));
        app.tapText(action, "定位");
        Intent toPick = app.nextStarted(action, 5000);
        app.start(toPick);
        ((AlertDialog) AppDriver.dialogWith("当前位置是否为客户位置？")).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertTrue(AppDriver.waitFor(() -> place("3") != null, 10000));
        assertEquals(23.1421, place("3").get("latitude").getAsDouble(), 1e-6);
        assertEquals(113.3349, place("3").get("longitude").getAsDouble(), 1e-6);
        assertEquals("广州市天河区体育西路5号", place("3").get("addr").getAsString());
    }

    private static JsonObject place(String cu) {
        for (JsonObject m : server.CrmServer.store().all("1001", "map")) if (cu.equals(m.get("cu_id").getAsString())) return m;
        return null;
    }
}
