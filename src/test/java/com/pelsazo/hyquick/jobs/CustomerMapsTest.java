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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 17: customer maps: customers around a place (MaparbitraryaroundActivity) and placing a customer (XuanzedituActivity). */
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

    /** Opens the nearby-customers map at the position and picks the range of the spinner. */
    private BaiduMap around(double lat, double lng, int range) throws Exception {
        AppDriver.locate(lat, lng, "上海市浦东新区张江路");
        Activity a = app.openPage("renyikehuzhoubian", "");
        AppDriver.locate(lat, lng, "上海市浦东新区张江路");
        ((Spinner) a.findViewById(R.id.spinner1)).setSelection(range);
        return ((MapView) a.findViewById(R.id.ditu_map1)).getMap();
    }

    private static List<Marker> markers(BaiduMap map) {
        try {
            return AppDriver.markers(map);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void customersWithinTheRangeAreMarkedAndFarOnesAreNot() throws Exception {
        assertNotNull(app.logIn("demo", "lina", "123456"));
        BaiduMap near = around(31.2081, 121.6001, 1);
        assertTrue(AppDriver.waitFor(() -> markers(near).stream().anyMatch(m -> m.getExtraInfo() != null && m.getExtraInfo().getInt("index") == 0), 10000));
        Marker customer = markers(near).stream().filter(m -> m.getExtraInfo() != null && m.getExtraInfo().getInt("index") == 0).findFirst().get();
        assertEquals(31.207796, customer.getPosition().latitude, 1e-6);
        assertEquals(121.601327, customer.getPosition().longitude, 1e-6);
        assertEquals(1, markers(near).stream().filter(m -> m.getExtraInfo() != null && m.getExtraInfo().getInt("index") >= 0).count());

        around(31.2300, 121.6300, 1);
        assertTrue(AppDriver.waitFor(() -> "周围没有其他客户".equals(AppDriver.lastToast()), 10000));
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
        AlertDialog[] ask = new AlertDialog[1];
        assertTrue(AppDriver.waitFor(() -> (ask[0] = (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && AppDriver.texts(d.getWindow().getDecorView()).contains("当前位置是否为客户位置？")).findFirst().orElse(null)) != null, 10000));
        ask[0].getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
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
