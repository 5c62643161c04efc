package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.activityTeamin.ChatActivity;
import com.pelsazo.zzbplus.activityTeamin.TaskEditActivityKt;
import com.pelsazo.zzbplus.activityTeamin.TaskInfoActivity;
import com.pelsazo.zzbplus.activityTeamin.TaskInfoActivityKt;
import com.pelsazo.zzbplus.activityTeamin.TaskListActivityKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Tasks (待办) on the ZZB stand-in (TASKLIST, TASKVIEW, TASKCRUD) and Teamin's /task/add. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception { AppDriver.startServer(); }

    @After
    public void stop() {
        app.closeAll();
        AppDriver.stopServer();
    }

    static JsonObject task(String id) {
        return server.CrmServer.store().get("1001", "zzb_task", id);
    }

    @Test
    public void theListShowsTheServersTaskAndANewTaskOpensItsChat() throws Exception {
        assertNotNull(app.logIn("demo", "lina", "123456"));
        Activity list = app.start(TaskListActivityKt._TaskListActivity(app.current));
        RecyclerView rv = list.findViewById(R.id.listViewTask);
        AppDriver.waitFor(() -> rv.getAdapter().getItemCount() > 0, 5000);
        assertTrue(AppDriver.listTexts(rv).toString().contains("整理季度报价单"));

        app.tap(list, R.id.imagebutton_add);
        Activity edit = app.start(app.nextStarted(list, 3000));
        app.type(edit, R.id.editContent, "拜访北辰软件");
        // the first tap makes the user the executor, the second saves
        app.tap(edit, R.id.task_save);
        app.tap(edit, R.id.task_save);
        Intent toChat = app.nextStarted(edit, 5000);
        assertEquals(ChatActivity.class.getName(), toChat.getComponent().getClassName());
        JsonObject t = task("2");
        assertEquals("拜访北辰软件", t.get("content").getAsString());
        assertEquals("2,", t.get("who").getAsString());
        JsonObject g = server.CrmServer.store().get("1001", "zz_group", "3");
        assertEquals("任务：拜访北辰软件", g.get("name").getAsString());
        assertEquals("10000002", g.get("task_id").getAsString());
        assertEquals(t.get("gid").getAsString(), g.get("_id").getAsString());
    }

    @Test
    public void theOwnerEndsATaskFromItsDetails() throws Exception {
        assertNotNull(app.logIn("demo", "lina", "123456"));
        Activity list = app.start(TaskListActivityKt._TaskListActivity(app.current));
        RecyclerView rv = list.findViewById(R.id.listViewTask);
        AppDriver.waitFor(() -> rv.getAdapter().getItemCount() > 0, 5000);
        TaskInfoActivity info = (TaskInfoActivity) app.start(TaskInfoActivityKt._TaskInfoActivity(list, "10000001"));
        info.taskQuickClick(info.getTask());
        app.chooseItem("结束任务");
        AppDriver.waitFor(() -> "已结束".equals(AppDriver.lastToast()), 5000);
        assertEquals(2, task("1").get("status").getAsInt());
        assertTrue(AppDriver.texts(info.getWindow().getDecorView()).contains("已结束"));
    }

    @Test
    public void aTaskEditedFromItsDetailsKeepsTheNewTextWhenEndedThere() throws Exception {
        assertNotNull(app.logIn("demo", "lina", "123456"));
        Activity list = app.start(TaskListActivityKt._TaskListActivity(app.current));
        RecyclerView rv = list.findViewById(R.id.listViewTask);
        AppDriver.waitFor(() -> rv.getAdapter().getItemCount() > 0, 5000);
        ActivityController<TaskInfoActivity> c = Robolectric.buildActivity(TaskInfoActivity.class,
                TaskInfoActivityKt._TaskInfoActivity(list, "10000001")).setup();
        TaskInfoActivity info = c.get();
        app.screens.add(info);
        c.pause();
        Activity edit = app.start(TaskEditActivityKt._TaskEditActivity(info, "10000001"));
        app.type(edit, R.id.editContent, "整理并提交季度报价单");
        app.tap(edit, R.id.task_save);
        AppDriver.waitFor(edit::isFinishing, 5000);
        c.resume();
        AppDriver.waitFor(() -> AppDriver.texts(info.getWindow().getDecorView()).contains("整理并提交季度报价单"), 5000);
        app.tap(info, R.id.task_quik);
        app.chooseItem("结束任务");
        AppDriver.waitFor(() -> "已结束".equals(AppDriver.lastToast()), 5000);
        assertEquals(2, task("1").get("status").getAsInt());
        assertTrue(AppDriver.texts(info.getWindow().getDecorView()).contains("整理并提交季度报价单"));
    }

    @Test
    public void anExecutorWhoDidNotSetTheTaskCannotChangeIt() throws Exception {
        assertNotNull(app.logIn("demo", "wangqiang", "123456"));
        Activity list = app.start(TaskListActivityKt._TaskListActivity(app.current));
        RecyclerView rv = list.findViewById(R.id.listViewTask);
        AppDriver.waitFor(() -> rv.getAdapter().getItemCount() > 0, 5000);
        Activity edit = app.start(TaskEditActivityKt._TaskEditActivity(list, "10000001"));
        app.type(edit, R.id.editContent, "改掉内容");
        // the customer's contacts come from the ZZB server (sync_d_ord_cuinfo, encoded request, gzip answer)
        AppDriver.waitFor(() -> !((com.pelsazo.zzbplus.activityTeamin.TaskEditActivity) edit).getCuInfo().getContact().isEmpty(), 10000);
        app.tap(edit, R.id.editContact);
        app.chooseItem("孙浩");
        app.tap(edit, R.id.task_save);
        AppDriver.waitFor(() -> "只有发起人可以修改".equals(AppDriver.lastToast()), 5000);
        assertEquals("只有发起人可以修改", AppDriver.lastToast());
        assertEquals("整理季度报价单", task("1").get("content").getAsString());
        assertEquals(0, task("1").get("con_id").getAsInt());
    }
}
