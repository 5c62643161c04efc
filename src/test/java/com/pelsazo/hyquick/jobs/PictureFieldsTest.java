package com.pelsazo.hyquick.jobs;

import android.Manifest;
import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.pelsazo.ds.activity.waiqinqianming.QianMingActivity;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The picture field types of a record's form: a 喜报's picture (喜报图片, from its desktop tile) shown on
 * its view and its form and kept when the 喜报 is saved; a need's customer signature (图片字段) drawn on the
 * signature pad its form opens, uploaded, and shown on the view once saved; a 三一客 key node's icon (选图标)
 * picked in its icon dialog and saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PictureFieldsTest extends RecordForm {

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        AppDriver.freshProcess();
        ShadowEnvironment.addExternalDir("sd");
    }

    @After
    public void stop() { AppDriver.stopServer(); }

    /** The row of a record's view or form that shows the label cn (the list scrolled to it). */
    static View row(Activity a, String cn) {
        RecyclerView list = a.findViewById(a instanceof com.pelsazo.ds.activity.data.Edit ? R.id.recyclerview : R.id.recyclerview2);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && AppDriver.withText(h.itemView, cn) != null) return h.itemView;
        }
        throw new AssertionError("no row " + cn + " in " + RecordViewEditTest.rows(a));
    }

    static boolean pictureShown(Activity a, String cn) {
        return row(a, cn).findViewById(R.id.image).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aGladNewsShowsItsPictureOnItsViewAndFormAndKeepsItWhenSaved() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        Activity list = app.openTile(desktop, "喜报");
        assertTrue(AppDriver.waitFor(() -> RecordViewEditTest.rows(list).contains("华东精密签约设备供货合同"), 5000));
        view = app.open(list, () -> app.tapItem(list, "华东精密签约设备供货合同"));
        assertTrue(AppDriver.waitFor(() -> shown().contains("喜报图片"), 5000));
        assertTrue(AppDriver.waitFor(() -> pictureShown(view, "喜报图片"), 5000));
        // the picture is fetched from OSS into the app's picture cache
        java.io.File got = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM),
                com.pelsazo.zzbplus.util.MD.getMD5Str("1001/glad_news/1/签约喜报.png"));
        assertTrue(AppDriver.waitFor(() -> got.length() > 0, 10000));
        Activity edit = edit();
        assertTrue(AppDriver.waitFor(() -> pictureShown(edit, "喜报图片"), 5000));
        RecordViewEditTest.type(RecordViewEditTest.field(edit, "标题"), "华东精密签约数控机床订单");
        save(edit);
        assertTrue(AppDriver.waitFor(() -> "华东精密签约数控机床订单".equals(RecordViewEditTest.stored("glad_news", "1").get("title").getAsString()), 5000));
        assertTrue(AppDriver.waitFor(() -> shown().contains("华东精密签约数控机床订单") && pictureShown(view, "喜报图片"), 5000));
    }

    @Test
    public void aSignatureIsDrawnFromTheFormUploadedAndShownOnTheView() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        Activity list = app.openTile(desktop, "需求");
        AppDriver.waitFor(() -> RecordViewEditTest.rows(list).contains("设备联网需求"), 5000);
        view = app.open(list, () -> app.tapItem(list, "设备联网需求"));
        assertTrue(AppDriver.waitFor(() -> shown().contains("客户签名"), 5000));
        assertTrue(!pictureShown(view, "客户签名"));
        Activity edit = edit();
        app.tapText(edit, "展开");
        Activity pad = app.open(edit, () -> row(edit, "客户签名").findViewById(R.id.addqianming).performClick());
        assertEquals(QianMingActivity.class, pad.getClass());
        AppDriver.layout(pad);
        View palette = pad.findViewById(R.id.palette);
        long t = SystemClock.uptimeMillis();
        for (float[] p : new float[][]{{MotionEvent.ACTION_DOWN, 40, 40}, {MotionEvent.ACTION_MOVE, 120, 90}, {MotionEvent.ACTION_UP, 200, 60}})
            palette.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) p[0], p[1], p[2], 0));
        pad.findViewById(R.id.save).performClick();
        assertTrue(AppDriver.waitFor(pad::isFinishing, 20000));
        JsonObject f = server.CrmServer.store().all("1001", "attach").stream().filter(x -> "客户签名.jpg".equals(x.get("filename").getAsString())).findFirst().get();
        assertEquals("demand|1", f.get("dtname").getAsString() + "|" + f.get("did").getAsString());
        save(edit);
        assertTrue(AppDriver.waitFor(() -> pictureShown(view, "客户签名"), 5000));
    }

    @Test
    public void aKeyNodesIconIsPickedInItsDialogAndSaved() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        Activity entry = app.openTile(desktop, "三一客设置");
        AppDriver.waitFor(() -> AppDriver.withText(entry.getWindow().getDecorView(), "关键节点设置") != null, 5000);
        Activity keys = app.open(entry, () -> app.tapText(entry, "关键节点设置"));
        AppDriver.waitFor(() -> AppDriver.withText(keys.getWindow().getDecorView(), "添加") != null, 5000);
        Activity edit = app.open(keys, () -> app.tapText(keys, "添加"));
        RecordViewEditTest.type(RecordViewEditTest.field(edit, "描述"), "首次拜访");
        app.tapItem(edit, "图标");
        // the icon picker: one glyph a name, the tapped one is the field's value
        View[] car = new View[1];
        assertTrue(AppDriver.waitFor(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().filter(android.app.Dialog::isShowing)
                .anyMatch(d -> (car[0] = d.getWindow().getDecorView().findViewWithTag("android_car")) != null), 5000));
        car[0].performClick();
        AppDriver.settle();
        assertEquals(edit.getString(R.string.android_car), ((android.widget.TextView) row(edit, "图标").findViewById(R.id.xuanicon)).getText().toString());
        app.tapText(edit, "保存");
        assertTrue(AppDriver.waitFor(() -> server.CrmServer.store().all("1001", "toc_key").stream()
                .anyMatch(k -> "首次拜访".equals(k.get("name").getAsString()) && "android_car".equals(k.get("icon").getAsString())), 5000));
        // the list is loaded again: the row shows the node's name
        assertTrue(AppDriver.waitFor(() -> AppDriver.withText(keys.getWindow().getDecorView(), "首次拜访") != null, 5000));
    }
}
