package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Attendance sign-in by location (page qiandao: check-in points, point and customer sign-ins). */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception { AppDriver.startServer(); }

    @After
    public void stop() { AppDriver.stopServer(); }

    /** Logs in as lina at the position and opens the sign-in page from the desktop once the check-in points are on its map. */
    private Activity signInPage(double lat, double lng) throws Exception {
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        AppDriver.locate(lat, lng, null);
        Activity map = app.openTile(desktop, "考勤签到");
        BaiduMap bm = ((MapView) map.findViewById(R.id.kaoqin_map)).getMap();
        assertTrue(AppDriver.waitFor(() -> markers(bm) == 2, 10000));
        AppDriver.locate(lat, lng, null);   // the next fix (every two seconds) sees the points
        return map;
    }

    private static int markers(BaiduMap bm) {
        try {
            return AppDriver.markers(bm).size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<JsonObject> signIns() {
        return server.CrmServer.store().all("1001", "tx_timekeeper");
    }

    @Test
    public void signingInInsideACheckInPointSavesItAndShowsTheRecord() throws Exception {
        Activity map = signInPage(31.2081, 121.6001);
        assertEquals("考勤点（公司总部）内可以签到", text(map, R.id.kaoqin_qiandaodian));
        int before = signIns().size();
        app.tap(map, R.id.kaoqin_qiandao);
        Intent view = app.nextStarted(map, 10000);
        assertEquals("上传成功", AppDriver.lastToast());
        JsonObject saved = signIns().get(before);
        assertEquals("2", saved.get("owner").getAsString());
        assertEquals("1", saved.get("sign_type").getAsString());
        assertEquals("公司总部", saved.get("sign_point").getAsString());
        assertEquals("09:00-18:00", saved.get("bz_sj").getAsString());
        assertTrue(view.getStringExtra("para").contains("_id=tx_timekeeper|" + saved.get("id").getAsString()));
    }

    @Test
    public void outsideEveryPointTheSignInHasNoPointAndAPointLeftBehindIsDropped() throws Exception {
        Activity map = signInPage(31.2300, 121.6300);
        assertEquals("考勤点范围外，可进行无点签到或客户签到", text(map, R.id.kaoqin_qiandaodian));
        int before = signIns().size();
        app.tap(map, R.id.kaoqin_qiandao);
        assertTrue(AppDriver.waitFor(() -> signIns().size() == before + 1, 10000));
        assertEquals("5", signIns().get(before).get("sign_type").getAsString());

        // the point chosen at the office is dropped after walking out: the sign-in has no point again
        AppDriver.locate(31.2081, 121.6001, null);
        AppDriver.locate(31.2300, 121.6300, null);
        assertEquals("考勤点范围外，可进行无点签到或客户签到", text(map, R.id.kaoqin_qiandaodian));
        app.tap(map, R.id.kaoqin_qiandao);
        assertTrue(AppDriver.waitFor(() -> signIns().size() == before + 2, 10000));
        assertEquals("5", signIns().get(before + 1).get("sign_type").getAsString());
    }

    @Test
    public void signingInAtANearbyCustomerKeepsTheVisitWithItsCustomer() throws Exception {
        Activity map = signInPage(31.2081, 121.6001);
        int before = signIns().size();
        app.tap(map, R.id.kaoqin_kehuqiandao);
        assertTrue(AppDriver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 10000));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 800);
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertTrue(AppDriver.texts(row).toString(), AppDriver.texts(row).get(0).startsWith("华东精密机械有限公司,"));
        row.findViewById(R.id.linearlayout).performClick();
        AppDriver.waitFor(() -> "上传成功".equals(AppDriver.lastToast()), 10000);
        assertEquals("上传成功", AppDriver.lastToast());
        JsonObject saved = signIns().get(before);
        assertEquals("3", saved.get("sign_type").getAsString());
        assertEquals("1", saved.get("cu_id").getAsString());
    }

    @Test
    public void tappingANearbyCustomersMarkerLeavesTheSignInPageOpen() throws Exception {
        Activity map = signInPage(31.2081, 121.6001);
        BaiduMap bm = ((MapView) map.findViewById(R.id.kaoqin_map)).getMap();
        app.tap(map, R.id.kaoqin_kehuqiandao);
        assertTrue(AppDriver.waitFor(() -> markers(bm) == 3, 10000));
        // the look-up's customer marker is the last one drawn
        List<Marker> all = AppDriver.markers(bm);
        bm.performClick(all.get(all.size() - 1).getPosition());
        assertFalse(map.isFinishing());
    }
}
