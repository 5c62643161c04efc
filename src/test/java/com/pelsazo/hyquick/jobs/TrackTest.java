package com.pelsazo.hyquick.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;

import com.baidu.mapapi.map.Marker;
import com.google.gson.JsonObject;
import com.pelsazo.ds.activity.dingwei.BackstageBDService;
import com.pelsazo.ds.activity.dingwei.LocationMgr;
import com.pelsazo.ds.activity.dingwei.TestDituActivity;
import com.pelsazo.ds.activity.guijimap;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Location tracks: the track switch, the background service sending fixes, a day's track on the map. */
@RunWith(RobolectricTestRunner.class)
public class TrackTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        ShadowEnvironment.addExternalDir("sdcard");
    }

    @After
    public void stop() { AppDriver.stopServer(); }

    private static List<JsonObject> tracks(String owner) {
        return server.CrmServer.store().all("1001", "tx_timekeeper").stream()
                .filter(r -> "4".equals(r.get("sign_type").getAsString()) && owner.equals(r.get("owner").getAsString()))
                .sorted(java.util.Comparator.comparing(r -> r.get("sign_date").getAsString())).collect(Collectors.toList());
    }

    @Test
    public void theTrackSendsEachPlaceToTheServerAndTheDaysMapDrawsThemInOrder() throws Exception {
        double[][] places = {{31.2081, 121.6001}, {31.2150, 121.6102}, {31.2233, 121.6205}};
        AppDriver.locate(places[0][0], places[0][1], null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity settings = app.openTile(app.startAndLogIn("demo", "lina", "123456"), "轨迹");
        ((Switch) settings.findViewById(R.id.switch_off)).setChecked(true);
        startTrack();
        // its first fix is the first place; the second comes within the same second
        for (int i = 1; i < places.length; i++) {
            AppDriver.locate(places[i][0], places[i][1], null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));   // the upload every minute (tx_param)
            int n = i + 1;
            // and the answers marked them up, or the next minute sends them again
            assertTrue(AppDriver.waitFor(() -> tracks("2").size() == n && LocationMgr.getnoUpList().isEmpty(), 10000));
        }
        assertNotNull(BackstageBDService.service);
        for (int i = 0; i < places.length; i++) {
            assertEquals(places[i][0], tracks("2").get(i).get("latitude").getAsDouble(), 1e-6);
            assertEquals(places[i][1], tracks("2").get(i).get("longitude").getAsDouble(), 1e-6);
        }

        // the day's track, from its record as the track list opens it
        Activity view = app.openPage("view", "_id=sv_tx_timekeeper|" + tracks("2").get(0).get("id").getAsString());
        Intent toMap = app.nextStarted(view, 10000);
        assertEquals(guijimap.class.getName(), toMap.getComponent().getClassName());
        TestDituActivity map = (TestDituActivity) app.start(toMap);
        assertTrue(AppDriver.waitFor(() -> map.locatList.size() == 3, 10000));
        List<Marker> markers = AppDriver.markers(map.mBaiduMap);
        assertEquals(3, markers.size());
        for (int i = 0; i < places.length; i++) assertEquals(places[i][0], markers.get(i).getPosition().latitude, 1e-6);
    }

    /** Starts the track service as the system does on the switch's start. */
    private static ServiceController<BackstageBDService> startTrack() {
        Intent started;
        do started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (started != null && !BackstageBDService.class.getName().equals(started.getComponent().getClassName()));
        assertNotNull(started);
        return Robolectric.buildService(BackstageBDService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void theTrackSwitchedOffAndOnWithinASecondKeepsEachFix() throws Exception {
        AppDriver.locate(31.2081, 121.6001, null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity settings = app.openTile(app.startAndLogIn("demo", "lina", "123456"), "轨迹");
        Switch track = settings.findViewById(R.id.switch_off);
        track.setChecked(true);
        ServiceController<BackstageBDService> running = startTrack();
        // off and on again, twice: each new service takes its first fix at once
        for (int i = 0; i < 2; i++) {
            track.setChecked(false);
            running.destroy();
            track.setChecked(true);
            running = startTrack();
        }
        assertEquals(3, LocationMgr.getnoUpList().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(AppDriver.waitFor(() -> tracks("2").size() == 3 && LocationMgr.getnoUpList().isEmpty(), 10000));
    }

    @Test
    public void anotherDepartmentsTrackIsNotShown() throws Exception {
        assertNotNull(app.logIn("demo", "wangqiang", "123456"));
        Intent toMap = new Intent(RuntimeEnvironment.getApplication(), guijimap.class).putExtra("time", "2024-06-03").putExtra("id", "4");
        TestDituActivity map = (TestDituActivity) app.start(toMap);
        assertTrue(AppDriver.waitFor(() -> "轨迹不存在".equals(AppDriver.lastToast()), 10000));
        assertEquals(0, map.locatList.size());
    }
}
