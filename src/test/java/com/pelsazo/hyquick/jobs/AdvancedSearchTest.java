package com.pelsazo.hyquick.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.fs.ErJiDuoXuan;
import com.pelsazo.ds.fs.QuickNoteItem;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The advanced search (Run gjcx + GaoJiChaXunClass) filtering a list through the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AdvancedSearchTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        AppDriver.freshProcess();
        // the user lets the app keep its search fields (gjcx.xt) on the storage
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stop() { AppDriver.stopServer(); }

    Activity list;

    /** lina's customer list and, from its search icon, the advanced search. */
    Activity search() throws Exception {
        assertNotNull(app.logIn("demo", "lina", "123456"));
        Activity from = app.current;
        list = app.open(from, () -> DsClass.getInst().gopage(from, "list", "dt=customer"));
        AppDriver.waitFor(() -> RecordListTest.rows(list).contains("西部能源股份"), 5000);
        Activity gjcx = app.open(list, () -> app.tapText(list, "⌕"));
        AppDriver.waitFor(() -> false, 1000);
        return gjcx;
    }

    /** 开始查询, then the list the search went back to, once it shows the search and its rows. */
    List<String> start(Activity gjcx, String... shown) throws Exception {
        app.tapText(gjcx, "开始查询");
        assertTrue(gjcx.isFinishing());
        RecordListTest.back(list);
        assertTrue(RecordListTest.rows(list).toString(), AppDriver.waitFor(() -> RecordListTest.rows(list).containsAll(List.of(shown)), 5000));
        return RecordListTest.rows(list);
    }

    /** Chooses these fields (or takes them off) under 其他查询字段. */
    void fields(Activity gjcx, String... names) throws Exception {
        app.tapText(gjcx, "＋ 其他查询字段");
        android.app.Dialog fields = AppDriver.alert();
        for (String name : names) app.chooseItem(fields, name);
        app.agree(fields);
    }

    @Test
    public void aConditionOnTheNameFiltersTheListAndIsShownAsItsSearch() throws Exception {
        Activity gjcx = search();
        List<String> form = RecordListTest.rows(gjcx);
        assertTrue(form.toString(), form.containsAll(List.of("常用查询组合", "高级查询", "客户名称")));
        ((EditText) gjcx.findViewById(R.id.base)).setText("精密");
        List<String> rows = start(gjcx, "客户名称包含精密;", "华东精密机械有限公司", "共1条");
        assertFalse(rows.contains("西部能源股份"));
    }

    @Test
    public void aRangeWithoutItsSecondValueLeavesTheNameUnfiltered() throws Exception {
        Activity gjcx = search();
        ((EditText) gjcx.findViewById(R.id.base)).setText("精密");
        ((Spinner) gjcx.findViewById(R.id.spinner)).setSelection(6);
        AppDriver.settle();
        List<String> rows = start(gjcx, "西部能源股份", "华东精密机械有限公司");
        assertFalse(rows.toString(), rows.contains("客户名称包含精密;"));
    }

    @Test
    public void theSearchHoldsOnlyTheFieldsOnTheForm() throws Exception {
        // 精密 typed into 客户名称, which choosing the fields takes off the form: the 城市 box is its own
        Activity gjcx = search();
        ((EditText) gjcx.findViewById(R.id.base)).setText("精密");
        fields(gjcx, "客户类型", "城市");
        assertTrue(RecordListTest.rows(gjcx).toString(), RecordListTest.rows(gjcx).containsAll(List.of("客户类型", "意向客户", "城市")));
        assertFalse(RecordListTest.rows(gjcx).contains("精密"));
        app.tapText(gjcx, "意向客户");
        ((EditText) gjcx.findViewById(R.id.base)).setText("成都");
        start(gjcx, "客户类型=意向客户; 城市包含成都;", "西部能源股份", "共1条");

        // 成都 typed into 城市, then 城市 taken off the form: 客户类型 alone is searched
        Activity again = app.open(list, () -> app.tapText(list, "⌕"));
        AppDriver.waitFor(() -> RecordListTest.rows(again).contains("城市"), 5000);
        app.tapText(again, "意向客户");
        ((EditText) again.findViewById(R.id.base)).setText("成都");
        fields(again, "城市");
        assertFalse(RecordListTest.rows(again).contains("城市"));
        List<String> rows = start(again, "客户类型=意向客户;", "西部能源股份", "江南包装材料厂");
        assertFalse(rows.toString(), rows.contains("华东精密机械有限公司"));
    }

    @Test
    public void aSavedCombinationIsTheSearch() throws Exception {
        Activity gjcx = search();
        AppDriver.waitFor(() -> RecordListTest.rows(gjcx).contains("成交客户"), 5000);
        app.tapItem(gjcx, "成交客户");
        AppDriver.waitFor(() -> false, 1000);
        start(gjcx, "成交客户;", "华东精密机械有限公司", "共1条");
    }

    @Test
    public void aTwoLevelChoiceIsSavedWithTheRecord() throws Exception {
        assertNotNull(app.logIn("demo", "lina", "123456"));
        Activity from = app.current;
        Activity view = app.open(from, () -> DsClass.getInst().gopage(from, "view", "_id=opport|1"));
        AppDriver.waitFor(() -> AppDriver.texts(view.getWindow().getDecorView()).contains("编辑"), 5000);
        app.tapText(view, "编辑");
        Intent toEdit = app.nextStarted(view, 3000);
        Activity edit = app.start(toEdit);
        Activity choose = app.open(edit, () -> app.tapItem(edit, "需求分类"));
        assertEquals(ErJiDuoXuan.class, choose.getClass());
        ExpandableListView groups = choose.findViewById(R.id.expandableList);
        AppDriver.waitFor(() -> groups.getExpandableListAdapter() != null && groups.getExpandableListAdapter().getGroupCount() == 2, 5000);
        int g = ((QuickNoteItem) groups.getExpandableListAdapter().getGroup(0)).getName().equals("设备") ? 0 : 1;
        groups.expandGroup(g);
        int at = groups.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, 0));
        assertEquals("数控机床", ((QuickNoteItem) groups.getItemAtPosition(at)).getName());
        groups.performItemClick(null, at, 0);
        app.tapText(choose, "保存");
        assertTrue(choose.isFinishing());
        RecordListTest.back(edit);
        app.tapText(edit, "保存");
        shadowOf(view).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(AppDriver.waitFor(() -> server.CrmServer.store().get("1001", "opport", "1").has("two_mselect"), 5000));
        assertEquals("{\"sb\":[\"数控机床\"]}", server.CrmServer.store().get("1001", "opport", "1").get("two_mselect").getAsString());
    }
}
