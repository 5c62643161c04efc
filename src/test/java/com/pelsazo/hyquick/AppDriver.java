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

    /** Starts the replacement server and points the app's settings at it: its address, the push gates, print, AI, message and registry hosts, the danmaku port. */
    public static int startServer() throws Exception {
        int port = server.CrmServer.start(0);
        String host = "127.0.0.1:" + port;
        for (String k : new String[]{"URL", "pomehost", "msghost", "printhost", "aihost"}) System.setProperty("hyquick." + k, "http://" + host);
        System.setProperty("hyquick.pomelogate", host);
        System.setProperty("hyquick.pomelogate2", host);
        System.setProperty("hyquick.tycurl", "http://" + host + "/services/open/search/2.0");
        System.setProperty("hyquick.danmuport", String.valueOf(server.Whisper.port()));
        System.setProperty("ocr.server", server.Ocr.baseUrl());
        return port;
    }

    /** Stops the replacement server and its push server (the push clients of a test drop with it). */
    public static void stopServer() {
        server.CrmServer.stop();
        server.Push.stop();
    }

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
        Dialog consent = shownAlert();
        if (consent != null) agree(consent);
        Intent toLogin = nextStarted(welcome, 10000);
        if (toLogin == null) return null;
        Activity login = current = start(toLogin);
        type(login, R.id.denglu_company, company);
        type(login, R.id.denglu_name, user);
        type(login, R.id.denglu_password, password);
        ShadowToast.reset();
        tap(login, R.id.denglu_denglu);
        // the log-in screen closes when it worked, or shows a message when it did not
        waitFor(() -> login.isFinishing() || lastToast() != null, 30000);
        if (!login.isFinishing()) waitFor(login::isFinishing, 3000);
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
        return desktop;
    }

    public static Dialog latestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The question on top (the latest showing AlertDialog, not a loading dialog), once it shows. */
    public static Dialog alert() throws InterruptedException {
        waitFor(() -> shownAlert() != null, 5000);
        return shownAlert();
    }

    /** The showing dialog that holds this text (the latest such), once it shows (fails the test when none does). */
    public static Dialog dialogWith(String text) throws InterruptedException {
        return dialogWhere(text, d -> texts(d.getWindow().getDecorView()).contains(text));
    }

    /** The showing dialog that holds a view with this id (the latest such), once it shows (fails the test when none does). */
    public static Dialog dialogWith(int id) throws InterruptedException {
        return dialogWhere("a view " + id, d -> d.findViewById(id) != null);
    }

    static Dialog dialogWhere(String what, java.util.function.Predicate<Dialog> holds) throws InterruptedException {
        Dialog[] found = new Dialog[1];
        org.junit.Assert.assertTrue(what, waitFor(() -> (found[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && holds.test(d)).reduce((a, b) -> b).orElse(null)) != null, 10000));
        return found[0];
    }

    static Dialog shownAlert() {
        return ShadowDialog.getShownDialogs().stream().filter(x -> x.isShowing() && !(x instanceof android.app.ProgressDialog)
                && (x instanceof android.app.AlertDialog || x instanceof android.support.v7.app.AlertDialog)).reduce((a, b) -> b).orElse(null);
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

    /** What opens a page (PageManage.<page>.go(...), DsClass.getInst().gopage(...)). */
    public interface Go {
        void run() throws Exception;
    }

    /** Opens a page from the given screen the way the app does and starts it; null when nothing started. */
    public Activity open(Activity from, Go go) throws Exception {
        go.run();
        Intent next = nextStarted(from, 5000);
        return next == null ? null : start(next);
    }

    /** Lets the screen lay out what changed (a frame's time passes on the main looper). */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** The visible view that shows exactly this text, or null. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()).trim())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** Taps the visible view showing this text on the screen (or the row/tile holding it). */
    public void tapText(Activity a, String text) {
        settle();
        View v = withText(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on " + a.getClass().getSimpleName() + ": " + texts(a.getWindow().getDecorView()));
        out.println("  tap: " + text);
        // a row or tile takes the tap when the text itself does not
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof android.widget.AdapterView)) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a page by its PageManage name from the app's context (DsClass.gopage(Context, ...)) and starts it. */
    public Activity openPage(String page, String param) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // screens that were closed (log-in, welcome) go as the system ends them: paused, stopped, destroyed
        for (Activity a : screens)
            if (a.isFinishing() && !a.isDestroyed()) {
                android.app.Instrumentation in = new android.app.Instrumentation();
                in.callActivityOnPause(a);
                in.callActivityOnStop(a);
                in.callActivityOnDestroy(a);
            }
        com.pelsazo.ds.DsClass.getInst().gopage(app, page, param);
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : start(next);
    }

    /** Taps the desktop's tile or menu entry with this label (once the server's menu is shown) and starts the page it opens; null when none started. */
    public Activity openTile(Activity desktop, String label) throws Exception {
        View root = desktop.getWindow().getDecorView();
        waitFor(() -> withText(root, label) != null, 10000);
        tapItem(desktop, label);
        Intent next = nextStarted(desktop, 5000);
        return next == null ? null : start(next);
    }

    /**
     * Puts the device at a position as the location providers report it (GPS and network on,
     * the position as their last fix and handed to the apps listening), with the address the
     * geocoder gives for it (none when null).
     */
    public static void locate(double latitude, double longitude, String address) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager lm = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        List<android.location.Address> found = new ArrayList<>();
        if (address != null) {
            android.location.Address a = new android.location.Address(java.util.Locale.CHINA);
            a.setAddressLine(0, address);
            a.setFeatureName(address);
            a.setLatitude(latitude);
            a.setLongitude(longitude);
            found.add(a);
        }
        Geocoding.found = found;
        // the next fix comes a few seconds after the last one
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(3));
        for (String p : new String[]{android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER}) {
            shadowOf(lm).setProviderEnabled(p, true);
            android.location.Location l = new android.location.Location(p);
            l.setLatitude(latitude);
            l.setLongitude(longitude);
            l.setAccuracy(10);
            l.setTime(System.currentTimeMillis());
            l.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(l);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The geocoder as a test sets it: gives the address of the last {@link #locate} (use with
     * {@code @Config(shadows = AppDriver.Geocoding.class)}).
     */
    @org.robolectric.annotation.Implements(android.location.Geocoder.class)
    public static class Geocoding {
        static List<android.location.Address> found = new ArrayList<>();

        @org.robolectric.annotation.Implementation
        protected List<android.location.Address> getFromLocation(double latitude, double longitude, int max) {
            return new ArrayList<>(found);
        }

        /** A place looked up by name (the map stand-in's place search) finds the same address. */
        @org.robolectric.annotation.Implementation
        protected List<android.location.Address> getFromLocationName(String name, int max) {
            return new ArrayList<>(found);
        }
    }

    /** The markers the map stand-in holds (the overlays the app added that are markers). */
    public static List<com.baidu.mapapi.map.Marker> markers(com.baidu.mapapi.map.BaiduMap map) throws Exception {
        java.lang.reflect.Field f = com.baidu.mapapi.map.BaiduMap.class.getDeclaredField("overlays");
        f.setAccessible(true);
        List<com.baidu.mapapi.map.Marker> l = new ArrayList<>();
        for (Object o : (List<?>) f.get(map)) if (o instanceof com.baidu.mapapi.map.Marker) l.add((com.baidu.mapapi.map.Marker) o);
        return l;
    }

    /** Taps the list row (or other tappable view) that holds the visible text. */
    public void tapItem(Activity a, String text) {
        tapItem(a.getWindow().getDecorView(), text);
    }

    /** Taps the list row (an AdapterView's item, or the tappable view) under root (a screen's or a dialog's) holding the text. */
    public void tapItem(View root, String text) {
        View v = withText(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        out.println("  tap: " + text);
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int pos = list.getPositionForView(v);
                list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of every row of a list, scrolling it row by row (rows off the screen are not laid out). */
    public static List<String> listTexts(android.support.v7.widget.RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            android.support.v7.widget.RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null) texts.addAll(texts(row.itemView));
        }
        list.scrollToPosition(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return texts;
    }

    /** Lays the screen out at a phone's size, so lists make their rows; returns its root view. */
    public static View layout(Activity a) {
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    /** Taps the item showing this text in the list of the showing dialog that holds it, once it shows. */
    public void chooseItem(String text) throws InterruptedException {
        chooseItem(dialogWith(text), text);
    }

    /** Taps the item showing this text in the list of the dialog on top (an AlertDialog of either kind). */
    public void chooseItem(Dialog d, String text) {
        android.widget.ListView lv = d instanceof android.support.v7.app.AlertDialog ? ((android.support.v7.app.AlertDialog) d).getListView()
                : ((android.app.AlertDialog) d).getListView();
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            if (text.equals(String.valueOf(lv.getAdapter().getItem(i)))) {
                out.println("  choose: " + text);
                lv.performItemClick(lv.getChildAt(i - lv.getFirstVisiblePosition()), i, lv.getAdapter().getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        throw new AssertionError("no item \"" + text + "\" in the dialog");
    }

    /**
     * As waitFor, for screens that keep asking for frames (each frame moves the looper's clock, so
     * idle() would not come back): runs at most 50 due tasks a round until the condition holds.
     */
    public static boolean waitSteps(BooleanSupplier done, long ms) throws InterruptedException {
        org.robolectric.shadows.ShadowLooper l = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + ms;
        do {
            for (int i = 0; i < 50 && !l.isIdle(); i++) l.runOneTask();
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return done.getAsBoolean();
    }

    /** The texts of each row of an adapter view, made by its adapter (laid out or not). */
    public static List<List<String>> rowTexts(android.widget.AdapterView<?> list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
            rows.add(texts(list.getAdapter().getView(i, null, list)));
        return rows;
    }

    /**
     * The app as a new process starts it: what DsClass keeps in memory (pages, records, session)
     * from an earlier test of the same sandbox is dropped, and so is the event bus with the screens
     * an earlier test left registered on it (they would take this test's page events too).
     */
    public static void freshProcess() throws Exception {
        java.lang.reflect.Field f = com.pelsazo.ds.DsClass.class.getDeclaredField("_inst");
        f.setAccessible(true);
        f.set(null, null);
        f = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * Ends every screen this driver started that is still there (paused, stopped, destroyed, as the
     * system does when the app goes), so what a screen keeps in statics (X.inst) does not reach
     * into the next test.
     */
    public void closeAll() {
        android.app.Instrumentation in = new android.app.Instrumentation();
        for (Activity a : screens) {
            if (a.isDestroyed()) continue;
            try {
                in.callActivityOnPause(a);
                in.callActivityOnStop(a);
            } catch (RuntimeException e) {
                // not resumed: nothing to pause
            }
            in.callActivityOnDestroy(a);
        }
    }
}
