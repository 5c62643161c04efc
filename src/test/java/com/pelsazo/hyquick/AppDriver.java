package com.pelsazo.hyquick;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app the way a user does, under Robolectric: the replacement server on a loopback port,
 * the app's server-address settings pointed at it, the launcher activity from the manifest, then
 * taps and typing. Each screen passed is reported with the texts it shows.
 */
public class AppDriver {
    public final PrintStream out;
    public final List<Activity> screens = new ArrayList<>();

    public AppDriver(PrintStream out) { this.out = out; }

    /** Starts the replacement server and points the app's settings at it. */
    public static int startServer() throws Exception {
        int port = server.CrmServer.start(0);
        System.setProperty("hyquick.URL", "http://127.0.0.1:" + port);
        System.setProperty("ocr.server", server.Ocr.baseUrl());
        return port;
    }

    public static void stopServer() { server.CrmServer.stop(); }

    /** Runs the main looper until the condition holds (answers come back from the network threads). */
    public static boolean waitFor(BooleanSupplier done, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    /** The activity the manifest names as launcher, started as the home screen starts it. */
    public Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        Activity a = c.get();
        screens.add(a);
        shadowOf(Looper.getMainLooper()).idle();
        report(a);
        return a;
    }

    /** The next activity the given one started (waiting for it), or null. */
    public Intent nextStarted(Activity from, long ms) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = shadowOf(from).getNextStartedActivity()) != null, ms);
        return found[0];
    }

    /** The screen the user is on after logIn: the log-in screen when it failed. */
    public Activity current;

    /**
     * The start a user goes through up to the desktop: the welcome screen and its consent dialog,
     * the log-in screen with company, user and password typed in and the log-in button tapped.
     * Returns the intent of the desktop the session selects, or null (then {@link #current} is
     * the screen the user stays on).
     */
    public Intent logIn(String company, String user, String password) throws Exception {
        Activity welcome = current = launch();
        Dialog consent = latestDialog();
        if (consent != null) agree(consent);
        Intent toLogin = nextStarted(welcome, 10000);
        if (toLogin == null) return null;
        Activity login = current = start(toLogin);
        type(login, R.id.denglu_company, company);
        type(login, R.id.denglu_name, user);
        type(login, R.id.denglu_password, password);
        tap(login, R.id.denglu_denglu);
        waitFor(login::isFinishing, 30000);
        if (!login.isFinishing()) {
            out.println("  still on " + login.getClass().getSimpleName() + (lastToast() != null ? ", message: " + lastToast() : ""));
            return null;
        }
        // the log-in screen's result goes back to the welcome screen, unless that one is closing
        if (!welcome.isFinishing())
            shadowOf(welcome).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        return nextStarted(login, 30000);
    }

    /** logIn, then the desktop it selects; returns the screen the user ends on. */
    public Activity startAndLogIn(String company, String user, String password) throws Exception {
        Intent toDesktop = logIn(company, user, password);
        if (toDesktop == null) return current;
        Activity desktop = current = start(toDesktop);
        waitFor(() -> false, 2000);
        report(desktop);
        return desktop;
    }

    public static Dialog latestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Taps the positive button of the dialog on top. */
    public void agree(Dialog d) {
        report("dialog", d.getWindow().getDecorView());
        Button b = d instanceof android.support.v7.app.AlertDialog ? ((android.support.v7.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE);
        out.println("  tap: " + b.getText());
        b.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void type(Activity a, int id, String text) {
        TextView v = a.findViewById(id);
        v.setText(text);
        out.println("  type into " + a.getResources().getResourceEntryName(id) + ": " + (id == R.id.denglu_password ? "******" : text));
    }

    public void tap(Activity a, int id) {
        View v = a.findViewById(id);
        out.println("  tap: " + (v instanceof TextView ? ((TextView) v).getText() : a.getResources().getResourceEntryName(id)));
        v.performClick();
    }

    public static String lastToast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    public void report(Activity a) {
        report(a.getClass().getName(), a.getWindow().getDecorView());
    }

    public void report(String title, View root) {
        out.println("== " + title);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        for (String t : texts) out.println("   " + t);
    }

    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            boolean secret = ((TextView) v).getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod;
            if (t != null && t.toString().trim().length() > 0) texts.add(secret ? "******" : t.toString().trim().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), texts);
        }
    }
}
