package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * Job 9: stock and serial numbers. An outbound note's serial numbers are picked from the numbers
 * in stock (page searchSN, fun.searchsn / fun.savesn) and taken out of stock on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductsStockTest {
    private final AppDriver app = new AppDriver(System.out);
    private String libout;

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        JsonObject note = new JsonObject();
        note.addProperty("title", "华东精密出库");
        note.addProperty("status", "0");
        note.addProperty("owner", "2");
        libout = server.CrmServer.store().insert("1001", "libout", note).get("id").getAsString();
        for (String[] s : new String[][]{{"S001", "1"}, {"S002", "1"}, {"S003", "1"}, {"S009", "2"}}) {
            JsonObject sn = new JsonObject();
            sn.addProperty("sn_num", s[0]);
            sn.addProperty("pid", s[1]);
            sn.addProperty("status", 1);
            server.CrmServer.store().insert("1001", "sn", sn);
        }
    }

    @After
    public void stop() { AppDriver.stopServer(); }

    static Map<String, String> snStates() {
        Map<String, String> m = new HashMap<>();
        for (JsonObject sn : server.CrmServer.store().all("1001", "sn"))
            m.put(sn.get("sn_num").getAsString(), sn.get("status").getAsString() + "/" + (sn.has("liboutid") ? sn.get("liboutid").getAsString() : ""));
        return m;
    }

    @Test
    public void theOutboundNotesSerialNumbersAreChosenFromStockAndTakenOut() throws Exception {
        app.logIn("demo", "lina", "123456");
        // the note's product table: 2 pieces of product 1 go out, none has its number yet
        Activity page = app.openPage("searchSN", "libout_id=" + libout + "&nout=2&json_nout={\"1\":\"2\"}&have_sn=0");
        EditText key = page.findViewById(R.id.search_edit);
        key.setText("S00");
        ViewGroup root = (ViewGroup) key.getParent();
        for (int i = 0; i < root.getChildCount(); i++)
            if (root.getChildAt(i).getId() == R.id.search) root.getChildAt(i).performClick();
        ListView found = page.findViewById(R.id.status2list);
        AppDriver.waitFor(() -> found.getAdapter() != null, 10000);
        assertEquals("only the note's product's numbers in stock", 3, found.getAdapter().getCount());
        found.performItemClick(null, 0, 0);
        found.performItemClick(null, 1, 1);
        found.performItemClick(null, 2, 2);
        assertEquals("精密数控机床 的序列号已够出库数量", AppDriver.lastToast());
        app.tapText(page, "保存");
        AppDriver.waitFor(page::isFinishing, 10000);
        Map<String, String> sn = snStates();
        assertEquals("2/" + libout, sn.get("S001"));
        assertEquals("2/" + libout, sn.get("S002"));
        assertEquals("1/", sn.get("S003"));
    }

    static String note(String title, String[][] items) {
        JsonObject n = new JsonObject();
        n.addProperty("title", title);
        n.addProperty("status", "0");
        n.addProperty("owner", "2");
        String id = server.CrmServer.store().insert("1001", "libout", n).get("id").getAsString();
        for (String[] i : items) {
            JsonObject it = new JsonObject();
            it.addProperty("libout_id", id);
            it.addProperty("pid", i[0]);
            it.addProperty("nout", i[1]);
            it.addProperty("type", "2");
            it.addProperty("status", "0");
            server.CrmServer.store().insert("1001", "libitem", it);
        }
        return id;
    }

    @Test
    public void pickedNotesShipWhatWasCountedAndTheRestGoesOnANewNote() throws Exception {
        String a = note("出库单甲", new String[][]{{"1", "2"}, {"2", "1"}}), b = note("出库单乙", new String[][]{{"1", "1"}});
        app.logIn("demo", "lina", "123456");
        Activity list = app.openPage("jianhuo", "dt=libout");
        AppDriver.waitFor(() -> AppDriver.withText(list.getWindow().getDecorView(), "出库单乙") != null, 10000);
        View root = AppDriver.layout(list);
        ((View) AppDriver.withText(root, "出库单甲").getParent()).performClick();
        ((View) AppDriver.withText(root, "出库单乙").getParent()).performClick();
        app.tapText(list, "拣货");
        Activity count = app.start(app.nextStarted(list, 5000));
        AppDriver.waitFor(() -> AppDriver.withText(count.getWindow().getDecorView(), "设备管理软件") != null, 10000);
        List<EditText> picked = new ArrayList<>();
        collect(AppDriver.layout(count), picked);
        assertEquals("精密数控机床 on both notes, 设备管理软件 on 甲", 3, picked.size());
        picked.get(0).setText("2");
        picked.get(1).setText("1");
        picked.get(2).setText("0");
        app.tapText(count, "完成");
        AppDriver.waitFor(() -> AppDriver.latestDialog() != null, 10000);
        Map<String, String> notes = new HashMap<>();
        for (JsonObject n : server.CrmServer.store().all("1001", "libout")) notes.put(n.get("title").getAsString(), n.get("status").getAsString());
        assertEquals("1", notes.get("出库单甲"));
        assertEquals("1", notes.get("出库单乙"));
        assertEquals("0", notes.get("出库单甲(余)"));
    }

    static void collect(View v, List<EditText> into) {
        if (v instanceof EditText && "实拣数量".contentEquals(((EditText) v).getHint())) into.add((EditText) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), into);
    }
}
