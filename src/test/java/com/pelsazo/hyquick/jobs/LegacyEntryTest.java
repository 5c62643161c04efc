package com.pelsazo.hyquick.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.MainActivity;
import com.pelsazo.zzbplus.activity.LoginActivity;
import com.pelsazo.zzbplus.activity.ZZBActivity;
import com.pelsazo.zzbplus.cfg;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The legacy ZZB entry: version check, the ZZB log-in (DSFLOGIN), the ZZB home. */
@RunWith(RobolectricTestRunner.class)
public class LegacyEntryTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        AppDriver.freshProcess();
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_SMS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stop() { AppDriver.stopServer(); }

    /** Starts the legacy entry, declines the update the server's release list offers, and returns the log-in screen. */
    Activity loginScreen() throws Exception {
        Activity main = app.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((android.support.v7.app.AlertDialog) AppDriver.dialogWith("当前版本:1.0.0,  发现新版本:1.0.1, 是否更新?")).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Intent login = app.nextStarted(main, 2000);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        return app.start(login);
    }

    @Test
    public void theZzbLogInOpensTheZzbHomeWithTheUsersCompany() throws Exception {
        Activity login = loginScreen();
        app.type(login, R.id.username, "admin");
        app.type(login, R.id.company, "demo");
        app.type(login, R.id.password, "123456");
        app.tap(login, R.id.login);
        Intent home = app.nextStarted(login, 5000);
        assertEquals(ZZBActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("演示科技有限公司", cfg.getUserDat().getComname());
        assertEquals("张伟", cfg.getUserDat().getUsername());
        Activity zzb = app.start(home);
        app.tap(zzb, R.id.viewTeamin);
        assertEquals("com.pelsazo.zzbplus.activityTeamin.GroupActivity", app.nextStarted(zzb, 2000).getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        Activity login = loginScreen();
        app.type(login, R.id.username, "admin");
        app.type(login, R.id.company, "demo");
        app.type(login, R.id.password, "654321");
        app.tap(login, R.id.login);
        assertTrue(AppDriver.waitFor(() -> ShadowToast.showedToast("公司名、用户名或密码错误"), 5000));
        assertFalse(login.isFinishing());
    }

    /** Hands the app an SMS from this number as the radio does (an SMS-DELIVER PDU, UCS-2 text). */
    static void sms(String from, String text) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(0); b.write(4); b.write(from.length()); b.write(0x81);
        String digits = from.length() % 2 == 0 ? from : from + "F";
        for (int i = 0; i < digits.length(); i += 2) b.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        b.write(0); b.write(8);
        b.write(new byte[]{0x42, 0x60, 0x02, 0x01, 0x03, 0x00, 0x23}, 0, 7);
        byte[] ud = text.getBytes(StandardCharsets.UTF_16BE);
        b.write(ud.length); b.write(ud, 0, ud.length);
        Intent received = new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[]{b.toByteArray()});
        RuntimeEnvironment.getApplication().sendOrderedBroadcast(received, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onlyTheLogInSmsFromTheSmsGatewayFillsTheLogIn() throws Exception {
        Activity login = loginScreen();
        EditText company = login.findViewById(R.id.company);
        sms("13800001111", "【Acme】用户 公司:demo 密码:123456");
        assertEquals("", company.getText().toString());
        sms("10690000123", "【Acme】用户 公司:demo 密码:123456");
        assertEquals("demo", company.getText().toString());
    }
}
