package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

import com.pelsazo.ds.DsHttp;
import com.pelsazo.ds.activity.help.HelpUtil;
import com.pelsazo.ds.tbs.WebUtil;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The in-app browser and the help pages, which load their pages from the server's host. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception { AppDriver.startServer(); }

    @After
    public void stop() { AppDriver.stopServer(); }

    /** What the server's host answers at the address: the status and the text. */
    /** The help dialog showing (it holds the page's help view), or null. */
    static Dialog help() {
        return org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.tbswebview) != null).reduce((a, b) -> b).orElse(null);
    }

    static String[] get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        int code = c.getResponseCode();
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String[]{String.valueOf(code), new String(in.readAllBytes(), StandardCharsets.UTF_8)};
        }
    }

    @Test
    public void theBrowserShowsThePageOfTheHostItIsGivenUnderItsTitle() throws Exception {
        app.startAndLogIn("demo", "lina", "123456");
        String url = DsHttp.getHost().replace("?", "") + "help/page_ribao.html";
        Activity web = app.openPage("tbs", "title=" + URLEncoder.encode("日报帮助", "UTF-8") + "&url=" + URLEncoder.encode(url, "UTF-8"));
        assertTrue(AppDriver.texts(web.getWindow().getDecorView()).contains("日报帮助"));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        String[] page = get(url);
        assertEquals("200", page[0]);
        assertTrue(page[1], page[1].contains("<h3>日报</h3>") && page[1].contains("明日计划"));
        assertEquals("404", get(DsHttp.getHost().replace("?", "") + "help/page_nothing.html")[0]);
    }

    @Test
    public void theForecastTileShowsTheOpenOpportunitiesByTheMonthTheyAreToBeSigned() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        // hers (2024-07, 60%) and her man's (2024-08, 40%)
        String[] page = get(shadowOf((WebView) app.openTile(desktop, "销售预测").findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(page[1], page[1].contains("<td>2024-07</td><td>1个</td><td>350000.00元</td><td>210000.00元</td>")
                && page[1].contains("<td>2024-08</td><td>1个</td><td>120000.00元</td><td>48000.00元</td>"));
        // one more of hers in July, and one won there (no longer to come)
        for (String[] f : new String[][]{{"50", "2"}, {"100", "5"}}) {
            com.google.gson.JsonObject op = new com.google.gson.JsonObject();
            for (String[] v : new String[][]{{"owner", "2"}, {"oppname", "华东扩产"}, {"cu_id", "1"}, {"money", "10000.00"}, {"exp_date", "2024-07-20"}, {"probability", f[0]}, {"status", f[1]}})
                op.addProperty(v[0], v[1]);
            server.CrmServer.store().insert("1001", "opport", op);
        }
        page = get(shadowOf((WebView) app.openTile(desktop, "销售预测").findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(page[1], page[1].contains("<td>2024-07</td><td>2个</td><td>360000.00元</td><td>215000.00元</td>"));
    }

    @Test
    public void theQqAndWeChatTileShowsItsHelpAndOpensTheNotificationAccess() throws Exception {
        Activity page = app.openTile(app.startAndLogIn("demo", "lina", "123456"), "QQ和微信集成");
        String[] help = get(shadowOf((WebView) page.findViewById(R.id.tbswebview)).getLastLoadedUrl());
        assertEquals("200", help[0]);
        assertTrue(help[1], help[1].contains("<h3>QQ和微信集成</h3>") && help[1].contains("通知使用权"));
        app.tapText(page, "开启");
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", app.nextStarted(page, 2000).getAction());
    }

    @Test
    public void aPageOfTheHostGetsTheSessionFromTheAppsBridge() throws Exception {
        app.startAndLogIn("demo", "lina", "123456");
        String url = DsHttp.getHost().replace("?", "") + "me.html";
        Activity web = app.openPage("tbs", "title=" + URLEncoder.encode("我的账号", "UTF-8") + "&url=" + URLEncoder.encode(url, "UTF-8"));
        WebUtil bridge = (WebUtil) shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("AndroidHandler");
        assertNotNull(bridge);
        // what the page's script does: asks the bridge for the session id and loads the page with it
        assertTrue(get(url)[1].contains("location.replace('me.html?sid=' + encodeURIComponent(AndroidHandler.getSid()))"));
        String me = get(url + "?sid=" + bridge.getSid())[1];
        assertTrue(me, me.contains("<h3>李娜</h3>") && me.contains("演示科技有限公司"));
    }

    @Test
    public void aPagesHelpShowsFromTheHostUntilTheUserHasReadIt() throws Exception {
        app.startAndLogIn("demo", "lina", "123456");
        // the daily report is a page the synced help list names (p.help.page): its help shows once
        Activity page = app.openPage("ribao", "");
        HelpUtil.getInst().showHelp(page);
        Dialog help = help();
        assertNotNull(help);
        WebView view = help.findViewById(R.id.tbswebview);
        String url = shadowOf(view).getLastLoadedUrl();
        assertEquals(DsHttp.getHost().replace("?", "") + "help/page_ribao.html", url);
        app.agree(help);
        AppDriver.settle();
        HelpUtil.getInst().showHelp(page);
        AppDriver.settle();
        assertSame(null, help());
    }
}
