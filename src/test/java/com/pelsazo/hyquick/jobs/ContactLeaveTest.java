package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.pelsazo.ds.DsClass;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import server.CrmServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A contact leaves: from the contact's view the user marks him as gone (the server's fun.contact_leave). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ContactLeaveTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        AppDriver.freshProcess();
    }

    @After
    public void stop() { AppDriver.stopServer(); }

    static List<String> rows(Activity a) {
        return AppDriver.listTexts((RecyclerView) a.findViewById(R.id.recyclerview2));
    }

    @Test
    public void aContactWhoLeftIsMarkedSoAndOfferedToLeaveNoMore() throws Exception {
        assertNotNull(app.logIn("demo", "lina", "123456"));
        Activity from = app.current;
        Activity list = app.open(from, () -> DsClass.getInst().gopage(from, "list", "dt=contact"));
        AppDriver.waitFor(() -> rows(list).contains("刘芳 财务经理"), 5000);
        Activity view = app.open(list, () -> app.tapItem(list, "刘芳 财务经理"));
        AppDriver.waitFor(() -> rows(view).contains("刘芳"), 5000);
        app.tapText(view, "离职");
        app.agree(AppDriver.alert());
        assertTrue(AppDriver.waitFor(() -> "3".equals(CrmServer.store().get("1001", "contact", "2").get("islinkman").getAsString()), 5000));
        assertTrue(AppDriver.waitFor(() -> AppDriver.withText(view.getWindow().getDecorView(), "离职") == null, 5000));
        // the one who left cannot leave again
        assertEquals("1", CrmServer.store().get("1001", "contact", "1").get("islinkman").getAsString());
    }
}
