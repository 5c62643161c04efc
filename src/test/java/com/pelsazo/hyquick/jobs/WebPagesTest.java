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

/** Job 24: the in-app browser and the help pages, which load their pages from the server's host. */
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
