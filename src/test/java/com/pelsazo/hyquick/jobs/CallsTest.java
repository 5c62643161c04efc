package com.pelsazo.hyquick.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.activity.callrecode.MobileService;
import com.pelsazo.ds.activity.callrecode.TongHuaSuiJi;
import com.pelsazo.ds.activity.data.Edit;
import com.pelsazo.ds.view.KeHuLaiDianXianShi;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The caller's customer shown during a call, call notes after it, and the call log sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class CallsTest {
    private final AppDriver app = new AppDriver(System.out);

    /** The phone's call log: the one call a test puts there. */
    public static class Calls extends ContentProvider {
        static Object[] call;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION});
            if (call != null) c.addRow(call);
            return c;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        Robolectric.setupContentProvider(Calls.class, CallLog.AUTHORITY);
        Calls.call = new Object[]{"7", "13911110001", CallLog.Calls.INCOMING_TYPE, System.currentTimeMillis(), 45};
    }

    @After
    public void stop() { AppDriver.stopServer(); }

    private static TelephonyManager phone() {
        return (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** Switches a setting row of a settings page (客户来电, 通话随记) on. */
    private void switchOn(Activity desktop, String tile) throws Exception {
        Activity a = app.openTile(desktop, tile);
        assertTrue(AppDriver.waitFor(() -> a.findViewById(R.id.kaiguan) != null, 5000));
        ((Switch) a.findViewById(R.id.kaiguan)).setChecked(true);
    }

    @Test
    public void duringACallTheCustomerIsShownAndAfterItTheCallNotesOpen() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        switchOn(desktop, "客户来电");
        switchOn(desktop, "通话随记");
        Application context = RuntimeEnvironment.getApplication();
        // the phone rings: the system's PHONE_STATE broadcast, then the call state to the listener
        shadowOf(phone()).setCallState(TelephonyManager.CALL_STATE_RINGING, "13911110001");
        context.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        assertTrue(AppDriver.waitFor(() -> popup() != null, 10000));
        assertEquals("华东精密机械有限公司.陈建国", ((TextView) popup().findViewById(R.id.cu_name)).getText().toString());

        // hung up (the system passes an empty number)
        shadowOf(phone()).getListener().onCallStateChanged(TelephonyManager.CALL_STATE_IDLE, "");
        Intent[] notes = new Intent[1];
        assertTrue(AppDriver.waitFor(() -> (notes[0] = shadowOf(context).getNextStartedActivity()) != null
                && TongHuaSuiJi.class.getName().equals(notes[0].getComponent().getClassName()), 10000));
        Activity n = app.start(notes[0]);
        Intent edit = app.nextStarted(n, 5000);
        assertEquals(Edit.class.getName(), edit.getComponent().getClassName());
        String id = edit.getStringExtra("para").replaceAll(".*_id=([a-z_]+\\|-?\\d+).*", "$1");
        assertEquals("通话 华东精密机械有限公司 13911110001", DsClass.getInst().getds_u(id).optString("title"));
        assertEquals("1", DsClass.getInst().getds_u(id).optString("cu_id"));
    }

    private static View popup() {
        try {
            java.lang.reflect.Field f = KeHuLaiDianXianShi.class.getDeclaredField("view");
            f.setAccessible(true);
            return (View) f.get(null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void withCaptureOnEachCallIsSentToTheCustomersCallLog() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE);
        Activity settings = app.openTile(desktop, "通话录音");
        ListView list = findList(settings.getWindow().getDecorView());
        View head = list.getAdapter().getView(0, null, list);
        ((Switch) head.findViewById(R.id.callrecord_switch_master)).setChecked(true);
        Intent started;
        do started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (started != null && !MobileService.class.getName().equals(started.getComponent().getClassName()));
        assertNotNull(started);
        Robolectric.buildService(MobileService.class, started).create().startCommand(0, 1);

        shadowOf(phone()).setCallState(TelephonyManager.CALL_STATE_RINGING, "13911110001");
        shadowOf(phone()).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "13911110001");
        shadowOf(phone()).setCallState(TelephonyManager.CALL_STATE_IDLE, "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(AppDriver.waitFor(() -> calls().size() == 1, 10000));
        JsonObject call = calls().get(0);
        assertEquals("13911110001", call.get("num").getAsString());
        assertEquals("1", call.get("cu_id").getAsString());
        assertEquals("1", call.get("con_id").getAsString());
        assertEquals("45", call.get("duration").getAsString());
        assertEquals("2", call.get("owner").getAsString());
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        return null;
    }

    private static List<JsonObject> calls() {
        return server.CrmServer.store().all("1001", "msg_log");
    }
}
