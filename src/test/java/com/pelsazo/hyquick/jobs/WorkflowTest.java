package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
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
 * chooses the next step in EditWorkFlow and carries it out (fun.workflow_exec_step0_work).
 */
@RunWith(RobolectricTestRunner.class)
public class WorkflowTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception { AppDriver.startServer(); }

    @After
    public void stop() { AppDriver.stopServer(); }

    static List<JsonObject> steps() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject s : server.CrmServer.store().all("1001", "workflow_step_exec")) if (s.has("exec_id")) l.add(s);
        return l;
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
        AppDriver.waitFor(() -> AppDriver.latestDialog() != null, 10000);
        Dialog pick = AppDriver.latestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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
        app.agree(AppDriver.latestDialog());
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

    @Test
    public void aSalesProcessMovesOnFromItsPage() throws Exception {
        JsonObject sfa = new JsonObject();
        sfa.addProperty("m_name", "大客户拓展");
        sfa.addProperty("cu_id", "1");
        sfa.addProperty("status", "1");
        sfa.addProperty("owner", "2");
        String id = server.CrmServer.store().insert("1001", "sfamain", sfa).get("id").getAsString();
        app.logIn("demo", "lina", "123456");
        // from the process's page the server's command opens EditSfa with the actions fun.sfashow offers
        Activity view = app.openPage("view", "_id=sfamain|" + id);
        AppDriver.waitFor(() -> AppDriver.withText(view.getWindow().getDecorView(), "大客户拓展") != null, 10000);
        Activity page = app.openPage("editsfa", "_id=sfamain|" + id + "&id=" + id + "&action=[{\"name\":\"下一阶段\",\"btn\":\"next\"}]");
        app.tapText(page, "下一阶段");
        toast("成功");
        assertTrue(page.isFinishing());
        assertEquals("2", server.CrmServer.store().get("1001", "sfamain", id).get("status").getAsString());
    }
}
