package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.app.Dialog;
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
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 8: business workflows. One is started on a customer from its page (启用流程, fun.selectworkflow,
 * fun.workflow_exec_work); the step's executor opens the step (步骤名称, fun.workflow_exec_step0_show),
 * chooses the next step in EditWorkFlow and carries it out (fun.workflow_exec_step0_work). A contract's
 * page shows the workflow field types (流程, 流程2.0, then todolist and 步骤执行日志 on its step).
 */
@RunWith(RobolectricTestRunner.class)
public class WorkflowTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        AppDriver.freshProcess();
    }

    @After
    public void stop() { AppDriver.stopServer(); }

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

    /** 启用流程 on customer 1's page: the first workflow of the list, with a note. */
    Activity start() throws Exception {
        Activity view = app.openPage("view", "_id=customer|1");
        AppDriver.waitFor(() -> AppDriver.withText(view.getWindow().getDecorView(), "启用流程") != null, 10000);
        app.tapText(view, "启用流程");
        AppDriver.waitFor(() -> AppDriver.latestDialog() != null && AppDriver.latestDialog().findViewById(R.id.memo) != null, 10000);
        Dialog pick = AppDriver.latestDialog();
        ((EditText) pick.findViewById(R.id.memo)).setText("年度大单");
        app.agree(pick);
        return view;
    }

    @Test
    public void aWorkflowStartedOnACustomerHasItsFirstStepCarriedOutByItsExecutor() throws Exception {
        app.logIn("demo", "lina", "123456");
        start();
        toast("已启用业务流：大客户签约流程");
        JsonObject first = steps().get(0);
        assertEquals("需求确认|2|0", first.get("m_name").getAsString() + "|" + first.get("who").getAsString() + "|" + first.get("status").getAsString());

        Activity step = app.openPage("view", "_id=workflow_step_exec|" + first.get("id").getAsString());
        AppDriver.waitFor(() -> AppDriver.withText(step.getWindow().getDecorView(), "需求确认") != null, 10000);
        app.tapText(step, "需求确认");
        Intent toEdit = app.nextStarted(step, 10000);
        Activity edit = app.start(toEdit);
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
        app.logIn("demo", "lina", "123456");
        Activity view = start();
        toast("已启用业务流：大客户签约流程");
        app.tapText(view, "启用流程");
        // the new 启用业务流 dialog, not the request's progress dialog shown before it
        AppDriver.waitFor(() -> AppDriver.latestDialog() != null && AppDriver.texts(AppDriver.latestDialog().getWindow().getDecorView()).contains("启用业务流")
                && !AppDriver.texts(AppDriver.latestDialog().getWindow().getDecorView()).contains("年度大单"), 10000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        app.agree(AppDriver.alert());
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
        String id = server.CrmServer.store().insert("1001", "workflow_step_exec", step).get("id").getAsString();
        app.logIn("demo", "lina", "123456");
        Activity page = app.openPage("view", "_id=workflow_step_exec|" + id);
        AppDriver.waitFor(() -> AppDriver.withText(page.getWindow().getDecorView(), "方案评审") != null, 10000);
        app.tapText(page, "方案评审");
        toast("您不是该步骤的执行人");
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /**
     * The workflow field types on a contract's page: 流程 (its process's steps), 流程2.0 (its workflows,
     * one started from the field), the run's to-do step (todolist) done, and the step's 步骤执行日志.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void aContractsWorkflowIsStartedFromItsFieldAndItsToDoStepDoneAndLogged() throws Exception {
        Activity list = app.openTile(app.startAndLogIn("demo", "lina", "123456"), "合同");
        AppDriver.waitFor(() -> AppDriver.withText(list.getWindow().getDecorView(), "2024年度设备供货合同") != null, 10000);
        Activity view = app.open(list, () -> app.tapItem(list, "2024年度设备供货合同"));
        AppDriver.waitFor(() -> rows(view).contains("启用业务流"), 10000);
        assertTrue(rows(view).containsAll(List.of("合同评审", "已完成", "合同盖章", "进行中")));
        app.tapText(view, "启用业务流");
        AppDriver.dialogWith("启用业务流");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        app.agree(AppDriver.alert());
        toast("已启用业务流：合同履约流程");
        assertTrue(AppDriver.waitFor(() -> rows(view).containsAll(List.of("合同履约流程", "备货发货")), 10000));

        String id = steps().get(0).get("id").getAsString();
        Activity step = app.openPage("view", "_id=workflow_step_exec|" + id);
        AppDriver.waitFor(() -> AppDriver.withText(step.getWindow().getDecorView(), "备货发货") != null, 10000);
        app.tapText(step, "备货发货");
        Activity edit = app.start(app.nextStarted(step, 10000));
        ((CompoundButton) AppDriver.withText(AppDriver.layout(edit), "确认库存")).setChecked(true);
        app.tapText(edit, "执行");
        toast("已进入下一步：回款确认");
        Activity again = app.openPage("view", "_id=workflow_step_exec|" + id);
        assertTrue(AppDriver.waitFor(() -> String.join(" ", rows(again)).contains("李娜 完成 确认库存") && rows(again).contains("已完成"), 10000));
    }

    /**
     * The step and sales-process field types: a process step shows its 被通知人 by name, its 流程步骤执行表ID
     * with the step and its 流程步骤执行主表 (the contract, opened on a tap); a sales process's 事件接收人 are
     * ticked among its customer's contacts and its 执行动作's subject changed, saved by 启动 and shown again.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void aStepShowsItsRecordAndASalesProcessesReceiversAndActionAreChanged() throws Exception {
        app.logIn("demo", "lina", "123456");
        Activity step = app.openPage("view", "_id=process_step_exec|1");
        AppDriver.waitFor(() -> rows(step).contains("2024年度设备供货合同"), 10000);
        assertTrue(rows(step).toString(), rows(step).containsAll(List.of("李娜,王强", "1，合同评审")));
        app.tapText(step, "2024年度设备供货合同");
        assertTrue(app.nextStarted(step, 3000).getStringExtra("para").contains("_id=contract|1"));

        Activity view = app.openPage("view", "_id=sfamain|1");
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

    @Test
    public void aSalesProcessMovesOnFromItsPage() throws Exception {
        JsonObject sfa = new JsonObject();
        sfa.addProperty("m_name", "大客户拓展");
        sfa.addProperty("cu_id", "1");
        sfa.addProperty("status", "1");
        sfa.addProperty("owner", "2");
        String id = server.CrmServer.store().insert("1001", "sfamain", sfa).get("id").getAsString();
        app.logIn("demo", "lina", "123456");
        // the process's 推进 opens EditSfa with the actions the server offers
        Activity view = app.openPage("view", "_id=sfamain|" + id);
        AppDriver.waitFor(() -> AppDriver.withText(view.getWindow().getDecorView(), "推进") != null, 10000);
        app.tapText(view, "推进");
        Activity page = app.start(app.nextStarted(view, 10000));
        AppDriver.waitFor(() -> AppDriver.withText(page.getWindow().getDecorView(), "下一阶段") != null, 5000);
        app.tapText(page, "下一阶段");
        toast("成功");
        assertTrue(page.isFinishing());
        assertEquals("2", server.CrmServer.store().get("1001", "sfamain", id).get("status").getAsString());
    }
}
