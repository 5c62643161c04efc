package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Business workflows. One is started on a customer from its page (启用流程, fun.selectworkflow,
 * fun.workflow_exec_work); the step's executor opens the step from the 工作流步骤 tile's list (步骤名称,
 * fun.workflow_exec_step0_show), chooses the next step in EditWorkFlow and carries it out
 * (fun.workflow_exec_step0_work). A contract's page shows the workflow field types (流程, 流程2.0, then
 * todolist and 步骤执行日志 on its step). A sales process (销售流程 tile, and the customer's page) moves on by 推进.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class WorkflowTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        AppDriver.freshProcess();
    }

    @After
    public void stop() {
        app.closeAll();
        AppDriver.stopServer();
    }

    static List<JsonObject> steps() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject s : server.CrmServer.store().all("1001", "workflow_step_exec")) if (s.has("exec_id")) l.add(s);
        return l;
    }

    static List<String> rows(Activity a) {
        return AppDriver.listTexts((RecyclerView) a.findViewById(R.id.recyclerview2));
    }

    static void toast(String text) throws InterruptedException {
        AppDriver.waitFor(() -> text.equals(AppDriver.lastToast()), 10000);
        assertEquals(text, AppDriver.lastToast());
    }

    Activity desktop;

    /** The desktop's tile, then the row of its list holding the text: the page the row opens. */
    Activity row(String tile, String text) throws Exception {
        Activity list = app.openTile(desktop, tile);
        AppDriver.waitFor(() -> AppDriver.withText(list.getWindow().getDecorView(), text) != null, 10000);
        return app.open(list, () -> app.tapItem(list, text));
    }

    /** A step from the 工作流步骤 tile: its 步骤名称 tapped opens EditWorkFlow (null when it opens nothing). */
    Activity step(String name) throws Exception {
        Activity step = row("工作流步骤", name);
        AppDriver.waitFor(() -> AppDriver.withText(step.getWindow().getDecorView(), name) != null, 10000);
        return app.open(step, () -> app.tapText(step, name));
    }

    /** 启用流程 on customer 1's page (客户 tile): the first workflow of the list, with a note. */
    Activity start() throws Exception {
        Activity view = row("客户", "华东精密机械有限公司");
        AppDriver.waitFor(() -> AppDriver.withText(view.getWindow().getDecorView(), "启用流程") != null, 10000);
        app.tapText(view, "启用流程");
        Dialog pick = AppDriver.dialogWith("启用业务流");
        ((EditText) pick.findViewById(R.id.memo)).setText("年度大单");
        app.agree(pick);
        return view;
    }

    @Test
    public void aWorkflowStartedOnACustomerHasItsFirstStepCarriedOutByItsExecutor() throws Exception {
        desktop = app.startAndLogIn("demo", "lina", "123456");
        start();
        toast("已启用业务流：大客户签约流程");
        JsonObject first = steps().get(0);
        assertEquals("需求确认|2|0", first.get("m_name").getAsString() + "|" + first.get("who").getAsString() + "|" + first.get("status").getAsString());

        Activity edit = step("需求确认");
        View root = AppDriver.layout(edit);
        ((CompoundButton) AppDriver.withText(root, "完成，进入下一步")).setChecked(true);
        app.tapText(edit, "执行");
        toast("已进入下一步：方案评审");
        List<JsonObject> all = steps();
        assertEquals("1", all.get(0).get("status").getAsString());
        assertEquals("方案评审|1|0", all.get(1).get("m_name").getAsString() + "|" + all.get(1).get("who").getAsString() + "|" + all.get(1).get("status").getAsString());
    }

    @Test
    public void aWorkflowRunningOnTheCustomerIsNotStartedTwice() throws Exception {
        desktop = app.startAndLogIn("demo", "lina", "123456");
        Activity view = start();
        toast("已启用业务流：大客户签约流程");
        app.tapText(view, "启用流程");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        app.agree(AppDriver.dialogWith("启用业务流"));
        toast("该业务流正在执行中");
        assertEquals(1, steps().size());
    }

    @Test
    public void onlyTheStepsExecutorMayOpenIt() throws Exception {
        JsonObject step = new JsonObject();
        step.addProperty("m_name", "方案评审");
        step.addProperty("status", "0");
        step.addProperty("who", "1");
        step.addProperty("owner", "2");
        step.addProperty("exec_id", "1");
        step.addProperty("workflow_id", "1");
        step.addProperty("step", 2);
        step.addProperty("type", 0);
        step.addProperty("logs", "[]");
        String id = server.CrmServer.store().insert("1001", "workflow_step_exec", step).get("id").getAsString();
        desktop = app.startAndLogIn("demo", "lina", "123456");
        assertNull(step("方案评审"));
        toast("您不是该步骤的执行人");
    }

    /**
     * The workflow field types on a contract's page: 流程 (its process's steps), 流程2.0 (its workflows,
     * one started from the field), the run's to-do step (todolist) done, and the step's 步骤执行日志.
     */
    @Test
    public void aContractsWorkflowIsStartedFromItsFieldAndItsToDoStepDoneAndLogged() throws Exception {
        desktop = app.startAndLogIn("demo", "lina", "123456");
        Activity view = row("合同", "2024年度设备供货合同");
        AppDriver.waitFor(() -> rows(view).contains("启用业务流"), 10000);
        assertTrue(rows(view).containsAll(List.of("合同评审", "已完成", "合同盖章", "进行中")));
        app.tapText(view, "启用业务流");
        AppDriver.dialogWith("启用业务流");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        app.agree(AppDriver.alert());
        toast("已启用业务流：合同履约流程");
        assertTrue(AppDriver.waitFor(() -> rows(view).containsAll(List.of("合同履约流程", "备货发货")), 10000));

        Activity edit = step("备货发货");
        ((CompoundButton) AppDriver.withText(AppDriver.layout(edit), "确认库存")).setChecked(true);
        app.tapText(edit, "执行");
        toast("已进入下一步：回款确认");
        Activity again = row("工作流步骤", "备货发货");
        assertTrue(AppDriver.waitFor(() -> String.join(" ", rows(again)).contains("李娜 完成 确认库存") && rows(again).contains("已完成"), 10000));
        // the next step sent back: 备货发货 is due again
        Activity back = step("回款确认");
        ((CompoundButton) AppDriver.withText(AppDriver.layout(back), "退回上一步")).setChecked(true);
        app.tapText(back, "执行");
        toast("已退回上一步");
        assertEquals("备货发货|0", steps().get(2).get("m_name").getAsString() + "|" + steps().get(2).get("status").getAsString());
    }

    /**
     * The step and sales-process field types: a process step shows its 被通知人 by name, its 流程步骤执行表ID
     * with the step and its 流程步骤执行主表 (the contract, opened on a tap); a sales process's 事件接收人 are
     * ticked among its customer's contacts and its 执行动作's subject changed, saved by 启动 and shown again.
     */
    @Test
    public void aStepShowsItsRecordAndASalesProcessesReceiversAndActionAreChanged() throws Exception {
        desktop = app.startAndLogIn("demo", "lina", "123456");
        Activity step = app.openPage("view", "_id=process_step_exec|1");
        AppDriver.waitFor(() -> rows(step).contains("2024年度设备供货合同"), 10000);
        assertTrue(rows(step).toString(), rows(step).containsAll(List.of("李娜,王强", "1，合同评审")));
        app.tapText(step, "2024年度设备供货合同");
        assertTrue(app.nextStarted(step, 3000).getStringExtra("para").contains("_id=contract|1"));

        Activity view = row("销售流程", "设备升级跟进");
        AppDriver.waitFor(() -> rows(view).contains("回访确认升级方案"), 10000);
        assertTrue(rows(view).toString(), rows(view).contains("陈建国"));
        app.tapText(view, "编辑");
        Intent toEdit = app.nextStarted(view, 3000);
        Activity edit = app.start(toEdit);
        View root = AppDriver.layout(edit);
        ((CompoundButton) AppDriver.withText(root, "刘芳")).setChecked(true);
        ((EditText) edit.findViewById(R.id.sfaActionContent)).setText("签订升级合同");
        app.tapText(edit, "启动");
        shadowOf(view).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(AppDriver.waitFor(() -> "1,2".equals(server.CrmServer.store().get("1001", "sfamain", "1").get("con_ids").getAsString()), 5000));
        assertTrue(server.CrmServer.store().get("1001", "sfamain", "1").get("action").getAsString().contains("签订升级合同"));
        assertTrue(AppDriver.waitFor(() -> rows(view).containsAll(List.of("陈建国,刘芳", "签订升级合同")), 5000));
    }

    /** The 推进 page (editsfa) of the process shown in the 销售流程 list as name, once its action shows. */
    Activity sfaPage(String name, String action) throws Exception {
        Activity view = row("销售流程", name);
        AppDriver.waitFor(() -> AppDriver.withText(view.getWindow().getDecorView(), "推进") != null, 10000);
        app.tapText(view, "推进");
        Activity page = app.start(app.nextStarted(view, 10000));
        AppDriver.waitFor(() -> AppDriver.withText(page.getWindow().getDecorView(), action) != null, 5000);
        return page;
    }

    /** Moves the process shown in the 销售流程 list as name on by the 推进 action given; the page closes on 成功. */
    void push(String name, String action) throws Exception {
        Activity page = sfaPage(name, action);
        app.tapText(page, action);
        toast("成功");
        assertTrue(page.isFinishing());
    }

    @Test
    public void aCustomersSalesProcessesShowOnItsPageAndMoveOnFromTheirOwn() throws Exception {
        JsonObject sfa = new JsonObject();
        sfa.addProperty("m_name", "大客户拓展");
        sfa.addProperty("cu_id", "1");
        sfa.addProperty("status", "0");
        sfa.addProperty("owner", "2");
        String id = server.CrmServer.store().insert("1001", "sfamain", sfa).get("id").getAsString();
        desktop = app.startAndLogIn("demo", "lina", "123456");
        Activity customer = row("客户", "华东精密机械有限公司");
        assertTrue(AppDriver.waitFor(() -> rows(customer).containsAll(List.of("设备升级跟进(进行中)", "大客户拓展(未开始)")), 10000));
        push("设备升级跟进", "下一阶段");
        assertEquals("2", server.CrmServer.store().get("1001", "sfamain", "1").get("status").getAsString());
        push("大客户拓展", "关闭流程");
        assertEquals("9", server.CrmServer.store().get("1001", "sfamain", id).get("status").getAsString());
    }

    @Test
    public void aClosedSalesProcessShowsItsWordOnItsPageAndOnItsCustomersRow() throws Exception {
        desktop = app.startAndLogIn("demo", "lina", "123456");
        push("设备升级跟进", "关闭流程");
        Activity closed = row("销售流程", "设备升级跟进");
        assertTrue(AppDriver.waitFor(() -> rows(closed).contains("已关闭"), 10000));
        Activity customer = row("客户", "华东精密机械有限公司");
        assertTrue(AppDriver.waitFor(() -> rows(customer).contains("设备升级跟进(已关闭)"), 10000));
    }

    /**
     * 创建行动 on the 推进 page: refused while its 行动主题 is empty, then the action is stored for the customer with the
     * title typed, on the day and for the executor chosen on the page, and shows in the executor's 行动 (快行动) that day.
     */
    @Test
    public void anActionCreatedFromTheSalesProcessIsTheChosenExecutorsOnTheChosenDay() throws Exception {
        desktop = app.startAndLogIn("demo", "lina", "123456");
        Activity page = sfaPage("设备升级跟进", "创建行动");
        AppDriver.waitFor(() -> page.findViewById(R.id.sfaActionContent) != null, 5000);
        app.tapItem(page, "开始日期");
        // the picker opens on today (its header shows the year)
        ((DatePickerDialog) AppDriver.dialogWith(String.valueOf(LocalDate.now().getYear()))).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity people = app.open(page, () -> app.tapItem(page, "执行人"));
        AppDriver.waitFor(() -> rows(people).contains("王强"), 5000);
        app.tapItem(people, "王强");
        RecordListTest.back(page);
        EditText title = page.findViewById(R.id.sfaActionContent);
        title.setText("");
        app.tapText(page, "创建行动");
        toast("请填写行动主题");
        assertFalse(page.isFinishing());
        title.setText("安排升级培训");
        app.tapText(page, "创建行动");
        toast("成功");
        JsonObject made = null;
        for (JsonObject a : server.CrmServer.store().all("1001", "action")) if ("安排升级培训".equals(a.get("title").getAsString())) made = a;
        assertEquals("1|" + LocalDate.now() + "|3", made.get("cu_id").getAsString() + "|" + made.get("date").getAsString() + "|" + made.get("who").getAsString());

        app.tap(desktop, R.id.tuichu);
        app.closeAll();
        AppDriver.freshProcess();
        Activity his = app.startAndLogIn("demo", "wangqiang", "123456");
        Activity today = app.open(his, () -> app.tap(his, R.id.kuaixingdong));
        assertTrue(AppDriver.waitFor(() -> rows(today).contains("安排升级培训"), 10000));
    }
}
