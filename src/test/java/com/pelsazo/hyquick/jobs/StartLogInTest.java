package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.content.Intent;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.activity.desktop.Desktop;
import com.pelsazo.ds.activity.login.Denglu;
import com.pelsazo.hyquick.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 1–3: the start (consent, log-in) and landing on the desktop the session selects. */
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
    public void aWrongPasswordKeepsTheUserOnTheLogInScreenWithTheServersMessage() throws Exception {
        Intent toDesktop = app.logIn("demo", "lina", "wrong");
        assertNull(toDesktop);
        assertEquals(Denglu.class, app.current.getClass());
        assertFalse(app.current.isFinishing());
        assertEquals("公司名、用户名或密码错误", AppDriver.lastToast());
    }
}
