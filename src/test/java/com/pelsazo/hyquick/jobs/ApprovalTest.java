package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Approvals (审批, table oa_approve): the writer submits one on a path (fun.approve_path gives the
 * path's approvers), each approver in turn agrees (it passes on along the path) or refuses it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ApprovalTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        AppDriver.freshProcess();
    }

    @After
    public void stop() { AppDriver.stopServer(); }

    static JsonObject approval() {
        return server.CrmServer.store().get("1001", "oa_approve", "1");
    }

    /** The approval as it stands after its writer 王强 submitted it on the path 主管-老板审批 (李娜, then 张伟). */
    static void submitted(String step, String approver) {
        JsonObject f = new JsonObject();
        f.addProperty("approve_path", "3");
        f.addProperty("aprv_step", step);
        f.addProperty("confirm", "1");
        f.addProperty("aprv_who", approver);
        f.addProperty("rpower", "2,1");
        server.CrmServer.store().update("1001", "oa_approve", "1", f);
    }

    /** Logs in, opens 审批 on the desktop and the approval from its list. */
    Activity open(String user) throws Exception {
        Activity desktop = app.startAndLogIn("demo", user, "123456");
        Activity list = app.openTile(desktop, "审批");
        AppDriver.waitFor(() -> AppDriver.withText(list.getWindow().getDecorView(), "6月20日年假一天") != null, 5000);
        Activity view = app.open(list, () -> app.tapItem(list, "6月20日年假一天"));
        AppDriver.waitFor(() -> rows(view).contains("审批事项"), 5000);
        return view;
    }

    static List<String> rows(Activity a) {
        return AppDriver.listTexts((RecyclerView) a.findViewById(R.id.recyclerview2));
    }

    /** Taps the view's action (a button of its bottom bar) and starts the form it opens. */
    Activity form(Activity view, String action) throws Exception {
        AppDriver.settle();
        List<View> found = new ArrayList<>();
        buttons(view.getWindow().getDecorView(), action, found);
        app.out.println("  tap: " + action);
        found.get(0).performClick();
        return app.start(app.nextStarted(view, 3000));
    }

    static void buttons(View v, String text, List<View> found) {
        if (v instanceof android.widget.Button && text.equals(((android.widget.Button) v).getText().toString())) found.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) buttons(((ViewGroup) v).getChildAt(i), text, found);
    }

    /** Chooses the item of the choice field labelled cn. */
    void choose(Activity form, String cn, String item) throws InterruptedException {
        View v = ((View) AppDriver.withText(form.getWindow().getDecorView(), cn).getParent()).findViewById(R.id.shuzizhuangtai);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        app.chooseItem(item);
    }

    static EditText field(Activity form, String cn) {
        ViewGroup row = (ViewGroup) AppDriver.withText(form.getWindow().getDecorView(), cn).getParent();
        for (int i = 0; i < row.getChildCount(); i++)
            if (row.getChildAt(i) instanceof EditText) return (EditText) row.getChildAt(i);
        throw new AssertionError("no edit box for " + cn);
    }

    /** The approvers the form offers (the options the path's fun.approve_path gave). */
    static String approvers() {
        try {
            return com.pelsazo.ds.DsClass.getInst().SafeGetJsonString("p,db,dt_viewacttmp,fs,who,fsv");
        } catch (Exception e) {
            return "";
        }
    }

    /** The decisions taken on the approval, in order: approver and status. */
    static List<String> decisions() {
        List<String> l = new ArrayList<>();
        for (JsonObject a : server.CrmServer.store().all("1001", "approval")) l.add(a.get("who").getAsString() + ":" + a.get("status").getAsString());
        return l;
    }

    @Test
    public void theWriterRenamesItAndTheWholeNameIsKept() throws Exception {
        // a kind with a form of its own (请假): 审批事项 is typed freely, not cut to a length named by the kind
        Activity view = open("wangqiang");
        app.tapText(view, "编辑");
        android.content.Intent toEdit = app.nextStarted(view, 3000);
        Activity edit = app.start(toEdit);
        EditText name = field(edit, "审批事项");
        name.requestFocus();
        name.setText("6月20日至21日年假两天");
        assertEquals("6月20日至21日年假两天", name.getText().toString());
        app.tapText(edit, "保存");
        assertTrue(edit.isFinishing());
        shadowOf(view).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(AppDriver.waitFor(() -> "6月20日至21日年假两天".equals(approval().get("name").getAsString()), 5000));
    }

    @Test
    public void theWriterSubmitsItToTheFirstApproverOfThePathChosen() throws Exception {
        Activity view = open("wangqiang");
        Activity submit = form(view, "提交审批");
        choose(submit, "审批流程", "主管-老板审批");
        // the path's first approver is the writer's manager: the only one offered
        AppDriver.waitFor(() -> !approvers().isEmpty(), 5000);
        choose(submit, "审批人", "李娜");
        app.tapText(submit, "保存");
        assertTrue(AppDriver.waitFor(() -> approval().has("aprv_who"), 10000));
        assertEquals("3|1|1|2", approval().get("approve_path").getAsString() + "|" + approval().get("aprv_step").getAsString() + "|"
                + approval().get("confirm").getAsString() + "|" + approval().get("aprv_who").getAsString());
    }

    @Test
    public void eachApproverAgreeingPassesItOnAlongThePath() throws Exception {
        submitted("1", "2");
        Activity view = open("lina");
        Activity decide = form(view, "审批");
        field(decide, "审批意见").setText("同意，注意交接");
        app.tapText(decide, "同意");
        assertTrue(AppDriver.waitFor(() -> "1".equals(approval().get("aprv_who").getAsString()), 10000));
        assertEquals("1", approval().get("confirm").getAsString());
        assertEquals(List.of("2:1"), decisions());
        // the approval's page shows the step taken
        assertTrue(AppDriver.waitFor(() -> rows(view).contains("李娜 同意"), 5000));
    }

    @Test
    public void theLastApproverRefusingItEndsThePathRefused() throws Exception {
        submitted("2", "1");
        JsonObject first = new JsonObject();
        first.addProperty("aprv_id", "1");
        first.addProperty("status", "1");
        first.addProperty("who", "2");
        first.addProperty("memo", "同意");
        first.addProperty("owner", "3");
        server.CrmServer.store().insert("1001", "approval", first);
        Activity view = open("admin");
        Activity decide = form(view, "审批");
        app.tapText(decide, "拒绝");
        assertTrue(AppDriver.waitFor(() -> "3".equals(approval().get("confirm").getAsString()), 10000));
        assertEquals(List.of("2:1", "1:2"), decisions());
        // the approval shows where it ended, and its steps in order
        assertTrue(AppDriver.waitFor(() -> rows(view).contains("已拒绝"), 5000));
        List<String> shown = rows(view);
        assertTrue(shown.indexOf("李娜 同意") >= 0 && shown.indexOf("李娜 同意") < shown.indexOf("张伟 拒绝"));
    }
}
