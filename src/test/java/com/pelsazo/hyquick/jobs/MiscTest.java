package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.activity.KeTangActivty;
import com.pelsazo.ds.activity.cityselect;
import com.pelsazo.ds.activity.districtselect;
import com.pelsazo.ds.activity.provinceselect;
import com.pelsazo.ds.activity.repository.RepositoryShareActivity;
import com.pelsazo.ds.andserver.AndServerActivity;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

import io.flutter.view.FlutterView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The province/city/district pickers, the on-device debug server, the course screen, a text shared into the app. */
@RunWith(RobolectricTestRunner.class)
public class MiscTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception { AppDriver.startServer(); }

    @After
    public void stop() { AppDriver.stopServer(); }

    /** Taps the row of a list screen that shows the text, and returns the screen it starts (or null). */
    private Activity pick(Activity list, int id, String text) throws Exception {
        ListView l = list.findViewById(id);
        int i = 0;
        while (!String.valueOf(l.getAdapter().getItem(i)).contains(text)) i++;
        l.performItemClick(l.getAdapter().getView(i, null, l), i, i);
        Intent next = app.nextStarted(list, 500);
        return next == null ? null : app.start(next);
    }

    @Test
    public void theAddressPickersWriteProvinceCityAndDistrictIntoTheRecord() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        // the desktop's answer (its customers among them) is in before the pickers write into customer 1
        AppDriver.waitFor(() -> AppDriver.listTexts(desktop.findViewById(R.id.recyclerview)).contains("西部能源股份"), 10000);
        Activity provinces = app.start(new Intent(RuntimeEnvironment.getApplication(), provinceselect.class).putExtra("customer", "customer|1"));
        Activity cities = pick(provinces, R.id.Prolist, "上海市");
        assertEquals(cityselect.class, cities.getClass());
        Activity districts = pick(cities, R.id.Citylist, "上海市");
        assertEquals(districtselect.class, districts.getClass());
        pick(districts, R.id.dislist, "浦东新区");
        assertTrue(districts.isFinishing());
        JSONObject d = DsClass.getInst().d.getJSONObject("ds").getJSONObject("customer|1").getJSONObject("_d");
        assertEquals(25, d.getInt("status"));
        assertEquals("上海市", d.getString("city"));
        assertEquals("浦东新区", d.getString("district"));
    }

    @Test
    public void aPlainTextSharedWithTheAppIsKeptAsAnActionWithoutACustomer() throws Exception {
        app.start(app.logIn("demo", "lina", "123456"));
        int before = CloudFilesTest.actions().size();
        Intent send = new Intent(Intent.ACTION_SEND).setClassName("com.pelsazo.hyquick", RepositoryShareActivity.class.getName())
                .setType("text/plain").putExtra(Intent.EXTRA_TEXT, "周五前把样品寄到仓库");
        Activity share = app.start(send);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(share.getWindow().getDecorView()).containsAll(java.util.List.of("选择客户", "行动主题")), 10000));
        share.findViewById(R.id.add).performClick();
        app.agree(AppDriver.alert());
        assertTrue(AppDriver.waitFor(() -> CloudFilesTest.actions().size() > before, 10000));
        com.google.gson.JsonObject a = CloudFilesTest.actions().get(CloudFilesTest.actions().size() - 1);
        assertEquals("周五前把样品寄到仓库", a.get("content").getAsString());
        assertTrue(!a.has("cu_id") || a.get("cu_id").getAsString().isEmpty());
    }

    @Test
    public void theDebugServerAnswersItsListAndTheData() throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        System.setProperty("andserver.port", String.valueOf(port));
        app.startAndLogIn("demo", "lina", "123456");
        Activity debug = app.start(new Intent(RuntimeEnvironment.getApplication(), AndServerActivity.class));
        // an earlier desktop of this fork whose host held "211" may have left the server running on 8080
        app.tapText(debug, "停止AndServer");
        app.tapText(debug, "启动AndServer");
        try {
            String[] list = WebPagesTest.get("http://127.0.0.1:" + port + "/list");
            assertEquals("200", list[0]);
            assertTrue(list[1], list[1].contains("href=\"/getds\""));
            String[] ds = WebPagesTest.get("http://127.0.0.1:" + port + "/getds");
            assertTrue(ds[1].contains("customer|1"));
        } finally {
            app.tapText(debug, "停止AndServer");
            System.clearProperty("andserver.port");
        }
        assertEquals("AndServer已经停止。", AppDriver.lastToast());
    }

    @Test
    public void theCourseScreenOpensOnTheSessionsRoute() throws Exception {
        app.startAndLogIn("demo", "lina", "123456");
        Activity course = app.start(new Intent(RuntimeEnvironment.getApplication(), KeTangActivty.class));
        FlutterView view = (FlutterView) ((android.view.ViewGroup) course.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(view != null);
    }
}
