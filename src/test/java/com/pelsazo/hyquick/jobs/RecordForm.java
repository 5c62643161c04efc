package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.content.Intent;

import com.pelsazo.hyquick.AppDriver;

import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A record's view as the field-type tests use it: its rows, its edit page opened by 编辑, saved back into the view. */
abstract class RecordForm {
    final AppDriver app = new AppDriver(System.out);
    Activity view;
    private Intent toEdit;

    /** From the desktop, the tile's list, then the view of the record whose list row shows row. */
    Activity record(Activity desktop, String tile, String row) throws Exception {
        Activity list = app.openTile(desktop, tile);
        AppDriver.waitFor(() -> RecordViewEditTest.rows(list).contains(row), 5000);
        return app.open(list, () -> app.tapItem(list, row));
    }

    /** Logged in as lina, the record's view from its tile, once it shows label. */
    void open(String tile, String row, String label) throws Exception {
        view = record(app.startAndLogIn("demo", "lina", "123456"), tile, row);
        AppDriver.waitFor(() -> shown().contains(label), 5000);
    }

    static String stored(String t, String f) {
        return RecordViewEditTest.stored(t, "1").get(f).getAsString();
    }

    List<String> shown() {
        return RecordViewEditTest.rows(view);
    }

    Activity edit() throws Exception {
        app.tapText(view, "编辑");
        toEdit = app.nextStarted(view, 3000);
        return app.start(toEdit);
    }

    void save(Activity edit) throws Exception {
        app.tapText(edit, "保存");
        assertTrue(edit.isFinishing());
        shadowOf(view).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }
}
