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
