package com.pelsazo.hyquick.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.pelsazo.ds.fs.TextVoiceInputActivity;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The field types a record's form offers, one family a test, on a need (需求) the schema gives
 * them: pickers (单选, 数字状态多选, 客户多选), values (快捷日期, 百分比输入, 快捷输入, 数量单位, ...), rich text
 * (超级文章, markdown; a 知识库 article's 富文本), attachments (附件字段). Each is shown on the record's view, changed on its edit page (an attachment
 * on its upload page), saved and shown again; and a leave request's 已审批合计, counted by the server. The money
 * types the code adds (a contract's 多币种类型 and 预估毛利提示, a receipt's 多币种金额, a product's 多币种策略) on the
 * boss's records, whose 多币种 power they ask for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FieldTypesTest extends RecordForm {
    @Rule
    public TestName test = new TestName();

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        AppDriver.freshProcess();
        // a file the need keeps in its 现场附件 field
        com.google.gson.JsonObject f = new com.google.gson.JsonObject();
        for (String[] kv : new String[][]{{"dtname", "demand"}, {"did", "1"}, {"field", "pic"}, {"type", "6"}, {"filename", "接线图.pdf"},
                {"key", "1001/demand/接线图.pdf"}, {"size", "2048"}, {"utime", "1717200000"}, {"owner", "2"}})
            f.addProperty(kv[0], kv[1]);
        server.CrmServer.store().insert("1001", "attach", f);
        ShadowEnvironment.addExternalDir("sd");
        // a 单选 and a 图片单选 field of the need whose options are numbered from 1, as the dictionaries are
        if (test.getMethodName().startsWith("choicesNumberedFromOne")) {
            com.google.gson.JsonObject demand = server.CrmServer.store().schema.getAsJsonObject("tables").getAsJsonObject("demand");
            demand.getAsJsonObject("fs").add("pay", new com.google.gson.Gson().toJsonTree(new String[]{"付款方式", "单选", "付款方式"}));
            demand.getAsJsonObject("fs").add("heat", new com.google.gson.Gson().toJsonTree(new String[]{"热度", "图片单选", "热度"}));
            com.google.gson.JsonObject edit = demand.getAsJsonObject("def").getAsJsonObject("edit");
            edit.addProperty("e1", edit.get("e1").getAsString() + ",pay,heat");
        }
        // the boss (张伟) holds 多币种 (power moneysetup), which a contract's currency fields ask for
        desktop = app.startAndLogIn("demo", test.getMethodName().startsWith("theBoss") ? "admin" : "lina", "123456");
        Activity list = app.openTile(desktop, "需求");
        AppDriver.waitFor(() -> RecordViewEditTest.rows(list).contains("设备联网需求"), 5000);
        view = app.open(list, () -> app.tapItem(list, "设备联网需求"));
        AppDriver.waitFor(() -> RecordViewEditTest.rows(view).contains("优先级"), 5000);
    }

    @After
    public void stop() { AppDriver.stopServer(); }

    Activity desktop;

    static String stored(String f) {
        return RecordViewEditTest.stored("demand", "1").get(f).getAsString();
    }

    @Test
    public void pickersShowTheirOptionsLabelsAndSaveThePickedValues() throws Exception {
        assertTrue(shown().toString(), shown().containsAll(List.of("中", "功能, 界面", "华东精密机械有限公司,北辰软件科技")));
        Activity edit = edit();
        // 单选: the options are tags, one is picked
        app.tapItem(edit, "低");
        // 数字状态多选: a dialog of the options, ticked ones are kept
        app.tapItem(edit, "标签");
        Dialog tags = AppDriver.dialogWith("性能");
        app.chooseItem(tags, "性能");
        app.tapItem(tags.getWindow().getDecorView(), "确定");
        save(edit);
        assertTrue(AppDriver.waitFor(() -> "2".equals(stored("priority")), 5000));
        assertEquals(",A1,A2,A3,", stored("tags"));
        assertTrue(AppDriver.waitFor(() -> shown().containsAll(List.of("低", "功能, 性能, 界面")), 5000));
    }

    @Test
    public void choicesNumberedFromOneShowThePickedOptionsLabel() throws Exception {
        Activity edit = edit();
        // 付款方式 "1:现金;2:转账*;3:支票", 热度 "1:冷;2:温*;3:热": the value is the option's number, the label its own
        for (String[] pick : new String[][]{{"转账", "pay", "2"}, {"支票", "pay", "3"}, {"温", "heat", "2"}, {"热", "heat", "3"}}) {
            app.tapItem(edit, pick[0]);
            assertEquals(pick[2], com.pelsazo.ds.DsClass.getInst().getds_u("demand|1").optString(pick[1]));
            assertEquals(pick[0], com.pelsazo.ds.DsClass.getInst().getds_v("demand|1").optString(pick[1]));
        }
    }

    @Test
    public void valuesAreTypedOrTakenFromQuickChoicesAndSaved() throws Exception {
        // 时间戳日期 shows the stored seconds as a date, 多币种单价 with its currency, json_超链接 its link's text
        String stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1717200000000L));
        assertTrue(shown().toString(), shown().containsAll(List.of("2024-07-01", "40", stamp, "12.00", "￥ 350.00", "电话", "MES接口文档", "现场口述：需支持断网缓存")));
        Activity edit = edit();
        // 快捷日期: 明天 is tomorrow's date; 快捷输入: a tag fills its box
        app.tapItem(edit, "明天");
        app.tapText(edit, "展开");
        app.tapItem(edit, "邮件");
        RecordViewEditTest.type(RecordViewEditTest.field(edit, "完成度"), "75");
        RecordViewEditTest.type(RecordViewEditTest.field(edit, "台数"), "15");
        save(edit);
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 24 * 3600 * 1000));
        assertTrue(AppDriver.waitFor(() -> tomorrow.equals(stored("exp_date")), 5000));
        assertEquals("75", stored("rate"));
        assertEquals("邮件", stored("channel"));
        assertEquals("15", stored("qty"));
        assertTrue(AppDriver.waitFor(() -> shown().containsAll(List.of(tomorrow, "75", "邮件", "15.00")), 5000));
    }

    @Test
    public void richTextIsShownFormattedAndItsTextEditedOnItsOwnPage() throws Exception {
        assertTrue(shown().toString(), shown().contains("需与MES对接，每台设备上报状态"));
        Activity edit = edit();
        Activity say = app.open(edit, () -> app.tapItem(edit, "详细说明"));
        assertEquals(TextVoiceInputActivity.class, say.getClass());
        ((EditText) say.findViewById(R.id.saydayrep_et)).setText("需与MES和ERP对接");
        say.findViewById(R.id.complete).performClick();
        assertTrue(say.isFinishing());
        RecordListTest.back(edit);
        save(edit);
        assertTrue(AppDriver.waitFor(() -> "需与MES和ERP对接".equals(stored("detail")), 5000));
        assertTrue(AppDriver.waitFor(() -> shown().contains("需与MES和ERP对接"), 5000));
    }

    @Test
    public void richTextOfAnArticleIsEditedOnTheTextPageOfItsVoiceInputTwin() throws Exception {
        Activity list = app.openTile(desktop, "知识库");
        AppDriver.waitFor(() -> RecordViewEditTest.rows(list).contains("大客户拜访要点"), 5000);
        view = app.open(list, () -> app.tapItem(list, "大客户拜访要点"));
        assertTrue(AppDriver.waitFor(() -> shown().contains("拜访前确认决策链，准备案例。"), 5000));
        Activity edit = edit();
        // 富文本 has no edit row of its own: it is drawn and opened as 富文本语音录入
        android.view.View row = (android.view.View) AppDriver.withText(edit.getWindow().getDecorView(), "内容").getParent();
        Activity say = app.open(edit, () -> row.findViewById(R.id.view).performClick());
        assertEquals(TextVoiceInputActivity.class, say.getClass());
        ((EditText) say.findViewById(R.id.saydayrep_et)).setText("拜访前确认决策链和预算");
        say.findViewById(R.id.complete).performClick();
        RecordListTest.back(edit);
        save(edit);
        assertTrue(AppDriver.waitFor(() -> "拜访前确认决策链和预算".equals(RecordViewEditTest.stored("km", "2").get("content").getAsString()), 5000));
        assertTrue(AppDriver.waitFor(() -> shown().contains("拜访前确认决策链和预算"), 5000));
    }

    @Test
    public void aLeaveRequestsApprovedTotalFollowsTheTypePicked() throws Exception {
        // 已审批合计: the writer's passed requests of the request's type that month (fun.kaoqin_sum)
        Activity list = app.openTile(desktop, "审批");
        AppDriver.waitFor(() -> RecordViewEditTest.rows(list).contains("6月20日年假一天"), 5000);
        view = app.open(list, () -> app.tapItem(list, "6月20日年假一天"));
        assertTrue(AppDriver.waitFor(() -> shown().containsAll(List.of("已审批合计", "年假")), 5000));
        Activity edit = edit();
        android.widget.TextView total = edit.findViewById(R.id.yishenpiheji);
        assertTrue(AppDriver.waitFor(() -> "1".equals(total.getText().toString()), 5000));
        app.tapItem(edit, "考勤类型");
        app.chooseItem("事假");
        assertTrue(AppDriver.waitFor(() -> "0".equals(((android.widget.TextView) edit.findViewById(R.id.yishenpiheji)).getText().toString()), 5000));
        save(edit);
        assertTrue(AppDriver.waitFor(() -> "2".equals(RecordViewEditTest.stored("oa_approve", "1").get("type").getAsString()), 5000));
        assertTrue(AppDriver.waitFor(() -> shown().contains("事假"), 5000));
    }

    @Test
    public void anAttachmentFieldListsItsFilesAndUploadsMoreOnItsFilePage() throws Exception {
        assertTrue(shown().toString(), shown().containsAll(List.of("上传现场附件", "接线图.pdf")));
        android.view.View field = (android.view.View) AppDriver.withText(view.getWindow().getDecorView(), "上传现场附件").getParent();
        field.findViewById(R.id.add).performClick();
        Dialog which = AppDriver.dialogWith(R.id.addfile);
        Activity files = app.open(view, () -> which.findViewById(R.id.addfile).performClick());
        assertEquals(com.pelsazo.ds.activity.repository.FilesListActivity.class, files.getClass());
        String para = files.getIntent().getStringExtra("para");
        assertTrue(para, para.contains("_id=demand|1") && para.contains("field=pic"));
    }

    Activity contract(String subject) throws Exception {
        Activity c = record(desktop, "合同", subject);
        AppDriver.waitFor(() -> RecordViewEditTest.rows(c).contains("合同主题"), 5000);
        return c;
    }

    @Test
    public void theBossPicksAContractsCurrencyAndItsAmountsShowInIt() throws Exception {
        // 多币种类型: a 合同's 多币种 group, picked among the company's currencies (kv.moneysetup); its rate comes along
        view = contract("2024年度设备供货合同");
        Activity edit = edit();
        assertTrue(AppDriver.texts(edit.getWindow().getDecorView()).containsAll(List.of("基本信息", "多币种", "币种")));
        ((android.view.View) AppDriver.withText(edit.getWindow().getDecorView(), "币种").getParent()).findViewById(R.id.moneyType).performClick();
        Dialog currencies = AppDriver.dialogWith("美元");
        app.chooseItem(currencies, "美元");
        app.tapItem(currencies.getWindow().getDecorView(), "确定");
        save(edit);
        assertTrue(AppDriver.waitFor(() -> "$".equals(RecordViewEditTest.stored("contract", "1").get("money_type").getAsString()), 5000));
        assertEquals("7.10", RecordViewEditTest.stored("contract", "1").get("money_rate").getAsString());
        assertTrue(AppDriver.waitFor(() -> shown().contains("$ 120,000.00"), 5000));
    }

    @Test
    public void theBossTypesAReceiptsAmountInItsOwnCurrency() throws Exception {
        // 多币种金额 (op_gathering_note's 金额): shown and saved in the receipt's currency
        view = record(desktop, "回款记录", "2024年度设备供货合同");
        assertTrue(AppDriver.waitFor(() -> shown().containsAll(List.of("$ 50,000.00", "美元")), 5000));
        Activity edit = edit();
        RecordViewEditTest.type(RecordViewEditTest.field(edit, "金额"), "60000");
        save(edit);
        assertTrue(AppDriver.waitFor(() -> "60000".equals(RecordViewEditTest.stored("gathering_note", "1").get("money").getAsString()), 5000));
        assertTrue(AppDriver.waitFor(() -> shown().contains("$ 60,000.00"), 5000));
    }

    @Test
    public void theBossSeesAProductsPriceInEachForeignCurrency() throws Exception {
        // 多币种策略 (op_product's 外币): price and cost at each foreign currency's rate, following the price saved
        view = record(desktop, "产品", "精密数控机床  CNC-500");
        assertTrue(AppDriver.waitFor(() -> shown().contains("7.10:$8450.70"), 5000));
        Activity edit = edit();
        RecordViewEditTest.type(RecordViewEditTest.field(edit, "单价"), "71000");
        save(edit);
        assertTrue(AppDriver.waitFor(() -> shown().contains("7.10:$10000.00"), 5000));
    }

    @Test
    public void aContractsEstimatedProfitHintOpensFromItsRow() throws Exception {
        // 预估毛利提示: the row's mark shows the hint the server keeps, as html
        view = contract("2024年度设备供货合同");
        android.view.View row = (android.view.View) AppDriver.withText(view.getWindow().getDecorView(), "预估毛利").getParent();
        row.findViewById(R.id.ygmlIcon).performClick();
        android.webkit.WebView hint = AppDriver.dialogWith(R.id.tbswebview).findViewById(R.id.tbswebview);
        assertEquals("<p>预估毛利 ￥36,000.00，毛利率 30%</p>", org.robolectric.Shadows.shadowOf(hint).getLastLoadDataWithBaseURL().data);
    }
}
