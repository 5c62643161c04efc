package com.pelsazo.hyquick;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a user does, against the replacement server, and prints each screen it passes
 * with the texts it shows (README: "Start the app"). Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        if (System.getProperty("log") != null) org.robolectric.shadows.ShadowLog.stream = System.out;
        AppDriver driver = new AppDriver(System.out);
        int port = AppDriver.startServer();
        System.out.println("replacement server on 127.0.0.1:" + port);
        try {
            driver.startAndLogIn(System.getProperty("company", "demo"), System.getProperty("user", "lina"), System.getProperty("password", "123456"));
        } finally {
            AppDriver.stopServer();
        }
    }
}
