package com.pelsazo.hyquick.jobs;

import android.Manifest;
import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The field work order's customer signature (page qianming, QianMingActivity with its
 * PaletteView, uploaded through OSS to the record) and its print preview (page pdf, the print
 * template page of the server).
 */
@RunWith(RobolectricTestRunner.class)
public class FieldOrderSignTest {
    private final AppDriver app = new AppDriver(System.out);
    private String base;

    @Before
    public void server() throws Exception {
        base = "http://127.0.0.1:" + AppDriver.startServer();
    }

    @After
    public void stop() { AppDriver.stopServer(); }

    /** The work order's signature field opens the pad for the record. */
    Activity pad() throws Exception {
        app.logIn("demo", "lina", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        return app.openPage("qianming", "_id=tx_action|1");
    }

    static List<JsonObject> files() {
        return server.CrmServer.store().all("1001", "attach");
    }

    @Test
    public void theCustomersSignatureIsDrawnAndUploadedToTheWorkOrder() throws Exception {
        Activity sign = pad();
        View palette = AppDriver.layout(sign).findViewById(R.id.palette);
        long t = SystemClock.uptimeMillis();
        palette.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        palette.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300, 180, 0));
        palette.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 500, 120, 0));
        app.tapText(sign, "保存");
        AppDriver.waitFor(sign::isFinishing, 20000);
        assertEquals("签名已保存", AppDriver.lastToast());
        JsonObject f = files().get(0);
        assertEquals("tx_action|1|客户签名.jpg", f.get("dtname").getAsString() + "|" + f.get("did").getAsString() + "|" + f.get("filename").getAsString());
        assertTrue(f.get("key").getAsString().startsWith("1001/tx_action/1/"));
    }

    @Test
    public void savingAnEmptyPadAsksForTheSignatureAndUploadsNothing() throws Exception {
        Activity sign = pad();
        AppDriver.layout(sign);
        app.tapText(sign, "保存");
        AppDriver.waitFor(() -> "请验收签名".equals(AppDriver.lastToast()), 10000);
        assertEquals("请验收签名", AppDriver.lastToast());
        assertFalse(sign.isFinishing());
        assertTrue(files().isEmpty());
    }

    @Test
    public void thePrintPreviewShowsTheWorkOrderPageOfTheServer() throws Exception {
        app.logIn("demo", "lina", "123456");
        Activity preview = app.openPage("pdf", "_id=tx_action|1");
        String url = shadowOf((WebView) preview.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(base + "/sys/printmb/muban_print_app.xt?id=1&db=tx_action&"));
        try (InputStream in = new URL(url).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains("<h2>行动 年度续约沟通</h2>") && page.contains("<th>执行人</th><td>李娜</td>"));
        }
    }

    @Test
    public void anOrderInServiceGivesItsExecutorTheServiceIconsAndItsEditOnTheToolbar() throws Exception {
        JsonObject inService = new JsonObject();
        inService.addProperty("status", "7");
        server.CrmServer.store().update("1001", "tx_action", "1", inService);
        AppDriver.freshProcess();
        app.logIn("demo", "lina", "123456");
        Activity order = app.openPage("view", "_id=tx_action|1");
        AppDriver.waitFor(() -> AppDriver.texts(order.getWindow().getDecorView()).contains("✔"), 10000);
        // 交付记录 维修产品 图片 视频 in the bottom bar, 编辑 as the toolbar's ✎
        List<String> shown = AppDriver.texts(order.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("✔", "⚒", "▣", "▶", "✎")));
        assertFalse(shown.toString(), shown.contains("编辑"));
    }

    @Test
    public void theAcceptanceSavesTheCustomersRatingToTheWorkOrder() throws Exception {
        app.logIn("demo", "lina", "123456");
        Activity order = app.openPage("view", "_id=tx_action|1");
        AppDriver.waitFor(() -> AppDriver.withText(order.getWindow().getDecorView(), "年度续约沟通") != null, 10000);
        Activity accept = app.openPage("yanshou", "_id=tx_action|1");
        View root = AppDriver.layout(accept);
        root.findViewById(R.id.manyi).performClick();
        app.tapText(accept, "点此进入手写签名");
        assertTrue(shadowOf(accept).getNextStartedActivity().getStringExtra("para").contains("_id=tx_action|1"));
        app.tapText(accept, "保存");
        AppDriver.waitFor(accept::isFinishing, 10000);
        assertEquals("1", server.CrmServer.store().get("1001", "tx_action", "1").get("rtn_call").getAsString());
    }
}
