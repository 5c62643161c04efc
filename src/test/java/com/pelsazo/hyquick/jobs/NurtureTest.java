package com.pelsazo.hyquick.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer nurture ("养鱼"): the user's setup built and run for a contact, carrying out its steps (and job 25's similar-name suggestions, on a setup's name). */
@RunWith(RobolectricTestRunner.class)
public class NurtureTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        AppDriver.freshProcess();
    }

    @After
    public void stop() { AppDriver.stopServer(); }

    static String shown(Activity a) {
        return AppDriver.texts(AppDriver.layout(a)).toString();
    }

    static List<JsonObject> steps(String conId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : server.CrmServer.store().all("1001", "auto_step")) if (conId.equals(r.get("con_id").getAsString())) l.add(r);
        return l;
    }

    /** Logs in and opens a page from the log-in screen the way the app does (gopage). */
    Activity open(String user, String page, String param) throws Exception {
        app.logIn("demo", user, "123456");
        Activity from = app.current;
        return app.open(from, () -> DsClass.getInst().gopage(from, page, param));
    }

    /** The setups offered for a customer's contact: the customer list loads it, then page yangyu. */
    Activity setupsFor(String customer, String contact) throws Exception {
        app.logIn("demo", "lina", "123456");
        return setupsFor(app.current, customer, customer.startsWith("华东") ? "1" : "4", contact);
    }

    Activity setupsFor(Activity from, String customer, String id, String contact) throws Exception {
        Activity list = app.open(from, () -> DsClass.getInst().gopage(from, "list", "dt=customer"));
        AppDriver.waitFor(() -> shown(list).contains(customer), 5000);
        Activity contacts = app.open(list, () -> DsClass.getInst().gopage(list, "yangyu", "_id=customer|" + id));
        // a customer's only contact is taken at once
        if (contact != null) {
            AppDriver.waitFor(() -> shown(contacts).contains(contact), 5000);
            app.tapText(contacts, contact);
        }
        return app.start(app.nextStarted(contacts, 5000));
    }

    void start(Activity setups, String name) throws Exception {
        AppDriver.waitFor(() -> shown(setups).contains(name), 5000);
        View row = (View) AppDriver.withText(setups.getWindow().getDecorView(), name).getParent();
        row.findViewById(R.id.qidong).performClick();
    }

    @Test
    public void aSetupBuiltOnFirstUseRunsForAContactWithItsStepsToDo() throws Exception {
        Activity robot = app.openTile(app.startAndLogIn("demo", "wangqiang", "123456"), "养鱼方案");
        app.tap(robot, R.id.bianjifangan);
        Activity tishi = app.start(app.nextStarted(robot, 5000));
        Activity days = app.start(app.nextStarted(tishi, 5000));
        app.type(days, R.id.text, "30");
        app.tap(days, R.id.button);
        Activity setup = app.start(app.nextStarted(days, 5000));
        assertTrue(AppDriver.waitFor(() -> shown(setup).contains("[姓名]您好，您好，祝您节日快乐！"), 5000));
        assertTrue(shown(setup).contains("[姓名]您好，为您分享《数控机床产品手册》：CNC-500 主要参数与选型说明。"));
        assertTrue(shown(setup).contains("第11天"));
        assertEquals(View.GONE, setup.findViewById(R.id.button).getVisibility());

        Activity setups = setupsFor(setup, "北辰软件科技", "2", null);
        start(setups, "养鱼方案（30天）");
        app.start(app.nextStarted(setups, 5000));
        com.google.gson.JsonArray planned = null;
        for (JsonObject r : server.CrmServer.store().all("1001", "auto_scheme"))
            if ("3".equals(r.get("owner").getAsString())) planned = r.getAsJsonArray("steps");
        List<JsonObject> flow = steps("3");
        assertEquals(planned.size(), flow.size());
        for (JsonObject step : flow) assertEquals("0", step.get("status").getAsString());
        assertEquals("孙浩您好，您好，祝您节日快乐！", flow.get(0).get("step_text").getAsString());
        assertEquals("电话回访北辰软件科技的孙浩，了解需求", flow.get(flow.size() - 1).get("step_text").getAsString());
        assertEquals(java.time.LocalDate.now().plusDays(29).toString(), flow.get(flow.size() - 1).get("date").getAsString());
    }

    @Test
    public void aCycleTypedWithItsUnitIsAskedForAgain() throws Exception {
        Activity days = open("wangqiang", "matrixlist1", "con_id=&cu_id=");
        app.type(days, R.id.text, "30天");
        app.tap(days, R.id.button);
        assertTrue(AppDriver.waitFor(() -> ShadowToast.showedToast("天数格式不正确"), 5000));
    }

    @Test
    public void aCustomersViewListsItsNurtureStepsToSkipOrStop() throws Exception {
        Activity list = app.openTile(app.startAndLogIn("demo", "lina", "123456"), "客户");
        AppDriver.waitFor(() -> shown(list).contains("西部能源股份"), 5000);
        Activity customer = app.open(list, () -> app.tapItem(list, "西部能源股份"));
        assertTrue(AppDriver.waitFor(() -> shown(customer).contains("李娜的养鱼方案（30天） 第30天"), 5000));
        assertTrue(shown(customer).contains("自动养育"));
        Activity first = app.open(customer, () -> app.tapText(customer, "李娜的养鱼方案（30天） 第1天"));
        AppDriver.waitFor(() -> AppDriver.withText(first.getWindow().getDecorView(), "跳过") != null, 5000);
        app.tapText(first, "跳过");
        assertTrue(AppDriver.waitFor(() -> "3".equals(server.CrmServer.store().get("1001", "auto_step", "1").get("status").getAsString()), 5000));
        assertTrue(AppDriver.waitFor(() -> shown(first).contains("再次执行"), 5000));
        Activity last = app.open(customer, () -> app.tapText(customer, "李娜的养鱼方案（30天） 第30天"));
        AppDriver.waitFor(() -> AppDriver.withText(last.getWindow().getDecorView(), "中止流水线") != null, 5000);
        app.tapText(last, "中止流水线");
        assertTrue(AppDriver.waitFor(() -> "2".equals(server.CrmServer.store().get("1001", "auto_step", "2").get("status").getAsString()), 5000));
        assertEquals("3", server.CrmServer.store().get("1001", "auto_step", "1").get("status").getAsString());
    }

    @Test
    public void aContactWithAFlowRunningCannotStartAnother() throws Exception {
        Activity setups = setupsFor("西部能源股份", "吴刚(手机)");
        start(setups, "新客户培育方案");
        assertTrue(AppDriver.waitFor(() -> ShadowToast.showedToast("吴刚已有进行中的流水线"), 5000));
        assertEquals(2, steps("5").size());
    }

    @Test
    public void carryingOutAStepBySmsOpensTheMessageAndRecordsIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        Activity list = open("lina", "list", "dt=auto_step&bwhere=1&bwhere_title=今天需我执行");
        AppDriver.waitFor(() -> shown(list).contains("李娜的养鱼方案（30天） 第1天"), 5000);
        app.tapItem(list, "李娜的养鱼方案（30天） 第1天");
        Activity step = app.start(app.nextStarted(list, 5000));
        assertTrue(AppDriver.waitFor(() -> shown(step).contains("待执行"), 5000));
        app.tapText(step, "执行");
        Activity exec = app.start(app.nextStarted(step, 5000));
        assertTrue(AppDriver.waitFor(() -> exec.findViewById(R.id.sms).isEnabled(), 5000));
        app.tap(exec, R.id.sms);
        Intent sms = app.nextStarted(exec, 2000);
        assertEquals("smsto:13911110005", sms.getDataString());
        assertEquals("吴刚您好，祝您节日快乐！", sms.getStringExtra("sms_body"));
        assertTrue(AppDriver.waitFor(() -> exec.findViewById(R.id.imgsms).getVisibility() == View.VISIBLE, 5000));
        assertEquals("1", server.CrmServer.store().get("1001", "auto_step", "1").get("status").getAsString());
        boolean recorded = false;
        for (JsonObject a : server.CrmServer.store().all("1001", "tx_action"))
            recorded |= "客户影响：短信".equals(a.get("title").getAsString()) && "4".equals(a.get("cu_id").getAsString());
        assertTrue(recorded);
    }

    @Test
    public void stoppingAFlowStopsItsStepsStillToDo() throws Exception {
        Activity list = open("lina", "list", "dt=auto_step&bwhere=1&bwhere_title=今天需我执行");
        AppDriver.waitFor(() -> shown(list).contains("李娜的养鱼方案（30天） 第30天"), 5000);
        app.tapItem(list, "李娜的养鱼方案（30天） 第30天");
        Activity step = app.start(app.nextStarted(list, 5000));
        AppDriver.waitFor(() -> AppDriver.withText(step.getWindow().getDecorView(), "中止流水线") != null, 5000);
        app.tapText(step, "中止流水线");
        assertTrue(AppDriver.waitFor(() -> "2".equals(server.CrmServer.store().get("1001", "auto_step", "2").get("status").getAsString()), 5000));
        assertEquals("2", server.CrmServer.store().get("1001", "auto_step", "1").get("status").getAsString());
        Activity flow = app.open(step, () -> DsClass.getInst().gopage(step, "liushuixianflow", "_id=auto_step|2"));
        assertTrue(AppDriver.waitFor(() -> shown(flow).contains("已中止"), 5000));
        assertTrue(shown(flow).contains("电话回访西部能源股份的吴刚，了解需求"));
    }

    @Test
    public void editingAStepOfTheUsersSetupChangesIt() throws Exception {
        Activity setup = open("lina", "liushuixian", "cu_id=&con_id=&setup_id=2");
        AppDriver.waitFor(() -> shown(setup).contains("第30天"), 5000);
        app.tapItem(setup, "第30天");
        Activity step = app.start(app.nextStarted(setup, 5000));
        AppDriver.waitFor(() -> shown(step).contains("事务内容"), 5000);
        app.tapText(step, step.getString(R.string.bianji));
        Activity edit = app.start(app.nextStarted(step, 5000));
        android.widget.EditText day = edit.findViewById(R.id.shuzishuru);
        day.requestFocus();
        day.setText("25");
        app.tapText(edit, "保存");
        assertTrue(AppDriver.waitFor(edit::isFinishing, 5000));
        JsonObject changed = server.CrmServer.store().get("1001", "auto_scheme", "2").getAsJsonArray("steps").get(1).getAsJsonObject();
        assertEquals("25", changed.get("day").getAsString());
        assertEquals("电话回访[客户名称]的[姓名]，了解需求", changed.get("text").getAsString());
    }

    @Test
    public void typingASetupsNameSuggestsTheSimilarOnes() throws Exception {
        Activity list = open("lina", "list", "dt=auto_scheme");
        AppDriver.waitFor(() -> shown(list).contains("新客户培育方案"), 5000);
        app.tapText(list, "＋");
        Activity edit = app.start(app.nextStarted(list, 5000));
        android.widget.AutoCompleteTextView name = edit.findViewById(R.id.likesuggest);
        name.setText("培育");
        assertTrue(AppDriver.waitFor(() -> name.getAdapter() != null && name.getAdapter().getCount() > 0, 5000));
        assertEquals("新客户培育方案", name.getAdapter().getItem(0));
    }

    @Test
    public void aCompanySetupsViewListsItsSteps() throws Exception {
        Activity list = open("zhaomin", "list", "dt=auto_scheme");
        AppDriver.waitFor(() -> shown(list).contains("新客户培育方案"), 5000);
        app.tapItem(list, "新客户培育方案");
        Activity view = app.start(app.nextStarted(list, 5000));
        AppDriver.waitFor(() -> shown(view).contains("步骤列表"), 5000);
        app.tapItem(view, "步骤列表");
        Activity steps = app.start(app.nextStarted(view, 5000));
        assertTrue(AppDriver.waitFor(() -> shown(steps).contains("电话回访[姓名]，确认需求和预算"), 5000));
        assertTrue(shown(steps).contains("第14天"));
        assertTrue(shown(steps).contains("事务内容:"));
    }
}
