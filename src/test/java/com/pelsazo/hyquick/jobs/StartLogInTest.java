package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.activity.desktop.Desktop;
import com.pelsazo.ds.activity.login.Denglu;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import rxaa.df.HttpReq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start (consent, log-in) and landing on the desktop the session selects. */
@RunWith(RobolectricTestRunner.class)
public class StartLogInTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception { AppDriver.startServer(); }

    @After
    public void stop() { AppDriver.stopServer(); }

    @Test
    public void logInLandsOnTheDesktopWithTheSessionsUser() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        assertEquals(Desktop.class, desktop.getClass());
        assertEquals("李娜", DsClass.getInst().d.getJSONObject("session").getString("name"));
        assertTrue(AppDriver.texts(desktop.getWindow().getDecorView()).toString().contains("李娜"));
    }

    @Test
    public void logOutFromTheDrawerGoesBackToTheLogInScreenWithNoError() throws Exception {
        for (String user : new String[]{"lina", "wangqiang"}) {
            Activity desktop = app.startAndLogIn("demo", user, "123456");
            ShadowToast.reset();
            app.tap(desktop, R.id.tuichu);
            assertEquals(Denglu.class.getName(), app.nextStarted(desktop, 3000).getComponent().getClassName());
            // the log-out's answer is back once the requests before a new one are (they go one after another)
            HttpReq.getPoolHttp().submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(AppDriver.lastToast());
        }
    }

    @Test
    public void aWrongPasswordKeepsTheUserOnTheLogInScreenWithTheServersMessage() throws Exception {
        Intent toDesktop = app.logIn("demo", "lina", "wrong");
        assertNull(toDesktop);
        assertEquals(Denglu.class, app.current.getClass());
        assertFalse(app.current.isFinishing());
        assertEquals("公司名、用户名或密码错误", AppDriver.lastToast());
    }
}
