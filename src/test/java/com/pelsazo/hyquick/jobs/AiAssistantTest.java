package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The AI expert (question form, streamed answer) and the action-intention page. */
@RunWith(RobolectricTestRunner.class)
public class AiAssistantTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        AppDriver.freshProcess();
    }

    @After
    public void stop() { AppDriver.stopServer(); }

    static String shown(Activity a) {
        return AppDriver.texts(a.getWindow().getDecorView()).toString();
    }

    @Test
    public void theExpertsAnswerStreamsInBuiltFromTheCompanysData() throws Exception {
        app.logIn("demo", "lina", "123456");
        Activity from = app.current;
        Activity list = app.open(from, () -> PageManage.list.go(from, "dt=ai_expert"));
        AppDriver.waitFor(() -> shown(list).contains("客户跟进顾问"), 5000);
        app.tapItem(list, "客户跟进顾问");
        Activity view = app.start(app.nextStarted(list, 5000));
        AppDriver.waitFor(() -> shown(view).contains("使用"), 5000);
        app.tapItem(view, "使用");
        Activity form = app.start(app.nextStarted(view, 5000));
        AppDriver.waitFor(() -> form.findViewById(R.id.shuzizhuangtai) != null, 2000);
        EditText name = form.findViewById(R.id.aiduqushangyitiao);
        name.requestFocus();
        name.setText("华东精密");
        View need = form.findViewById(R.id.shuzizhuangtai);
        while (!need.isClickable()) need = (View) need.getParent();
        need.performClick();
        app.chooseItem("售后服务");
        app.tapItem(form, "提交");

        Activity answer = app.start(app.nextStarted(form, 10000));
        assertTrue(AppDriver.waitFor(() -> shown(answer).contains("专家说明"), 10000));
        app.report(answer);
        assertTrue(shown(answer).contains("本服务器没有语言模型"));
        assertTrue(shown(answer).contains("客户「华东精密机械有限公司」（含：华东精密）"));
        String asked = server.CrmServer.store().all("1001", "aiznt").get(0).get("field0").getAsString();
        assertTrue(asked, asked.contains("\"需求\":\"售后服务\"") && asked.contains("华东精密"));
    }

    @Test
    public void aFormSubmittedBlankIsRefusedAndNothingIsAsked() throws Exception {
        app.logIn("demo", "lina", "123456");
        Activity from = app.current;
        Activity list = app.open(from, () -> PageManage.list.go(from, "dt=ai_expert"));
        AppDriver.waitFor(() -> shown(list).contains("客户跟进顾问"), 5000);
        app.tapItem(list, "客户跟进顾问");
        Activity view = app.start(app.nextStarted(list, 5000));
        AppDriver.waitFor(() -> shown(view).contains("使用"), 5000);
        app.tapItem(view, "使用");
        Activity form = app.start(app.nextStarted(view, 5000));
        AppDriver.waitFor(() -> form.findViewById(R.id.shuzizhuangtai) != null, 2000);
        app.tapItem(form, "提交");
        assertTrue(AppDriver.waitFor(() -> "请填写问题".equals(AppDriver.lastToast()), 10000));
        assertNull(app.nextStarted(form, 1000));
        assertTrue(server.CrmServer.store().all("1001", "aiznt").isEmpty());
    }

    @Test
    public void aStreamForAQuestionThatIsNotTheUsersShowsNothingAndAllowsANewRequest() throws Exception {
        app.logIn("demo", "lina", "123456");
        Activity from = app.current;
        Activity answer = app.open(from, () -> PageManage.sseAi.go(from, "prompt_id=99&expert_id=1"));
        AppDriver.waitFor(() -> false, 1500);
        assertEquals("", ((android.widget.TextView) answer.findViewById(R.id.text)).getText().toString());
        app.tap(answer, R.id.fuzhi);
        assertTrue(ShadowToast.showedToast("复制成功"));
    }

    /** Logs in and opens action 1 from the action list, the page the intention is corrected from. */
    Activity actionView(String user) throws Exception {
        app.logIn("demo", user, "123456");
        Activity from = app.current;
        Activity list = app.open(from, () -> PageManage.list.go(from, "dt=action"));
        AppDriver.waitFor(() -> shown(list).contains("回访华东精密"), 5000);
        app.tapItem(list, "回访华东精密");
        return app.start(app.nextStarted(list, 5000));
    }

    @Test
    public void correctingAnActionsPredictedIntentionIsKeptAndThanked() throws Exception {
        Activity from = actionView("lina");
        Activity page = app.open(from, () -> DsClass.getInst().gopage(from, "actionPredict", "content=电话回访，客户有扩产计划&_id=action|1&result=0"));
        assertTrue(shown(page).contains("电话回访，客户有扩产计划"));
        app.tap(page, R.id.zfk);
        AppDriver.dialogWith("谢谢");
        assertEquals("1", server.CrmServer.store().get("1001", "action", "1").get("intention").getAsString());
    }

    @Test
    public void someoneWhoMayNotEditTheActionIsToldSoAndNothingChanges() throws Exception {
        app.logIn("demo", "zhaomin", "123456");
        Activity from = app.current;
        Activity page = app.open(from, () -> DsClass.getInst().gopage(from, "actionPredict", "content=回访&_id=action|1&result=0"));
        app.tap(page, R.id.ffk);
        assertTrue(AppDriver.waitFor(() -> ShadowToast.showedToast("您对该数据没有编辑权限"), 5000));
        assertNull(AppDriver.latestDialog());
        assertEquals("0", server.CrmServer.store().get("1001", "action", "1").get("intention").getAsString());
    }

    @Test
    public void theAiDataPageOpensForTheCustomerOnTheServersHostWithTheSession() throws Exception {
        app.logIn("demo", "lina", "123456");
        android.content.Intent i = new android.content.Intent(app.current, com.pelsazo.ds.activity.ailabtool.AiDataWebViewActivity.class).putExtra("cu_id", "1");
        Activity page = app.start(i);
        android.webkit.WebView web = page.findViewById(R.id.webView);
        String base = org.robolectric.Shadows.shadowOf(web).getLastLoadDataWithBaseURL().baseUrl;
        assertEquals(System.getProperty("hyquick.URL") + "/ailabtool/aidata/?cu_id=1&mode=write", base);
        String sid = DsClass.getInst().loginRes.getSid();
        assertTrue(android.webkit.CookieManager.getInstance().getCookie("127.0.0.1").contains("sid=" + sid));
        assertTrue(org.robolectric.Shadows.shadowOf(web).getJavascriptInterface("AndroidMicBridge") != null);
    }
}
