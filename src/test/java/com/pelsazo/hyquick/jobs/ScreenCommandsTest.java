package com.pelsazo.hyquick.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import server.CrmServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the form fields and dialogs of the record screens ask the server, each reached from the
 * desktop: 收货人 (fun.contact), 预算 (fun.yusuan), 多级分类 on the form and in the advanced
 * search (fun.mult_select), 点赞回复 (fun.upgladnewshf), 上级联系人 (fun.up_contact), a 回访's and an
 * invoice's contract or contact following the customer (fun.onedit, fun.revisitext,
 * fun.getcontract), an order detail's entry modes (fun.db_mingxi), a room booking's occupancy
 * (fun.getzyzy), the WeChat bubble's knowledge search (fun.kmtype), the 三一客 quantity setting
 * (fun.memoSave) and key nodes' sync (excust.nextstep), a dealer's signer picker (fun.seluser), an
 * order's package checked and priced by the customer's agreed prices (fun.ngen) and an order written
 * in a WeChat chat (cmd.add_order).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ScreenCommandsTest {
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        AppDriver.freshProcess();
    }

    /** The accessibility service the WeChat bubble needs, while a test has it on. */
    com.pelsazo.ds.activity.listen.ChatService chat;

    @After
    public void stop() {
        if (chat != null) chat.onDestroy();
        app.closeAll();
        AppDriver.stopServer();
    }

    static List<String> rows(Activity a) {
        return AppDriver.listTexts((RecyclerView) a.findViewById(R.id.recyclerview2));
    }

    /** The texts of the screen, the rows of its list scrolled through. */
    static List<String> shown(Activity a) {
        AppDriver.settle();
        List<String> l = new ArrayList<>(AppDriver.texts(a.getWindow().getDecorView()));
        if (a.findViewById(R.id.recyclerview2) != null) l.addAll(rows(a));
        return l;
    }

    static JsonObject stored(String t, String id) {
        return CrmServer.store().get("1001", t, id);
    }

    Activity desktop;

    /** The desktop tile's list (logged in once), then the record's view. */
    Activity view(String tile, String row) throws Exception {
        if (desktop == null) desktop = app.startAndLogIn("demo", "lina", "123456");
        Activity list = app.openTile(desktop, tile);
        AppDriver.waitFor(() -> rows(list).contains(row), 5000);
        Activity view = app.open(list, () -> app.tapItem(list, row));
        AppDriver.waitFor(() -> rows(view).size() > 2, 5000);
        return view;
    }

    Intent toEdit;
    Activity from;

    Activity edit(Activity view) throws Exception {
        app.tapText(view, "编辑");
        from = view;
        toEdit = app.nextStarted(view, 3000);
        return app.start(toEdit);
    }

    Activity create(String tile) throws Exception {
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        Activity list = app.openTile(desktop, tile);
        AppDriver.waitFor(() -> AppDriver.withText(list.getWindow().getDecorView(), "＋") != null, 10000);
        from = list;
        toEdit = null;
        return app.open(list, () -> app.tapText(list, "＋"));
    }

    /** 保存, then the screen the form came from is shown again (it sends the form's data). */
    void save(Activity edit) throws Exception {
        app.tapText(edit, "保存");
        assertTrue(edit.isFinishing());
        if (toEdit != null) shadowOf(from).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        else RecordListTest.back(from);
    }

    /** Picks the customer on the customer search the form's 客户 field opens. */
    void pickCustomer(Activity edit, String label, String key) throws Exception {
        Activity pick = app.open(edit, () -> app.tapItem(edit, label));
        EditText k = pick.findViewById(R.id.searchcust_edit);
        k.setText(key);
        k.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView hits = pick.findViewById(R.id.searchcust_listview);
        AppDriver.waitFor(() -> hits.getAdapter() != null && hits.getAdapter().getCount() == 1, 5000);
        hits.performItemClick(null, 0, 0);
        RecordListTest.back(edit);
    }

    /** The showing dialog whose columns (its lists, the first filled) are the category picker's; its lists into cols. */
    static Dialog columns(List<ListView> cols) throws InterruptedException {
        Dialog[] found = new Dialog[1];
        assertTrue(AppDriver.waitFor(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> {
            cols.clear();
            if (d.isShowing()) lists(d.getWindow().getDecorView(), cols);
            found[0] = d;
            return cols.size() > 1 && cols.get(0).getCount() > 0;
        }), 5000));
        return found[0];
    }

    static void lists(View v, List<ListView> found) {
        if (v instanceof ListView) found.add((ListView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), found);
    }

    @Test
    public void theConsigneeIsChosenAmongTheCustomersContactsAndFillsInPhoneAndAddress() throws Exception {
        Activity edit = edit(view("合同", "北辰软件设备订单"));
        edit.findViewById(R.id.select).performClick();
        app.chooseItem("孙浩");
        assertTrue(AppDriver.waitFor(() -> shown(edit).containsAll(List.of("139 1111 0003", "海淀区中关村大街12号")), 5000));
        assertEquals("孙浩", ((TextView) edit.findViewById(R.id.shouhuoren)).getText().toString());
        save(edit);
        assertTrue(AppDriver.waitFor(() -> "孙浩".equals(stored("contract", "2").get("name").getAsString()), 5000));
        // the contact has no home address: the customer's is taken
        assertEquals("13911110003|海淀区中关村大街12号", stored("contract", "2").get("mphone").getAsString() + "|" + stored("contract", "2").get("addr").getAsString());
    }

    @Test
    public void aBudgetOfTheProjectAndAMultiLevelCategoryArePickedFromWhatTheServerHolds() throws Exception {
        JsonObject b = new JsonObject();
        b.addProperty("prj_id", "1");
        b.addProperty("title", "招待预算");
        b.addProperty("sum", "2000.00");
        CrmServer.store().insert("1001", "budgetdetail", b);
        Activity view = view("费用", "交通费 ￥ 320.00");
        assertTrue(shown(view).toString(), shown(view).contains("差旅预算"));
        Activity edit = edit(view);
        edit.findViewById(R.id.yusuan).performClick();
        app.chooseItem("差旅预算");
        // what the expense booked on it has used
        assertTrue(AppDriver.waitFor(() -> shown(edit).contains("已使用金额：320.00"), 5000));
        assertTrue(shown(edit).contains("余额：4680"));
        save(edit);

        Activity opp = edit(view("机会", "西部能源节能改造"));
        opp.findViewById(R.id.duojifenlei).performClick();
        List<ListView> cols = new ArrayList<>();
        Dialog cat = columns(cols);
        assertEquals(3, cols.size());
        cols.get(0).performItemClick(null, 0, 0);
        cols.get(1).performItemClick(null, 0, 0);
        cols.get(2).performItemClick(null, 1, 0);
        app.agree(cat);
        assertTrue(AppDriver.waitFor(() -> shown(opp).contains("制造业-机械-泵阀"), 5000));
        save(opp);
        assertTrue(AppDriver.waitFor(() -> stored("opport", "1").has("industry") && "制造业-机械-泵阀".equals(stored("opport", "1").get("industry").getAsString()), 5000));
    }

    @Test
    public void anOrdersDetailOffersTheSpecialEntryModesOfItsTable() throws Exception {
        Activity edit = edit(view("合同", "北辰软件设备订单"));
        edit.findViewById(R.id.layoutBianjimingxi).performClick();
        Dialog how = AppDriver.dialogWith("按套餐录入");
        Activity picker = app.open(edit, () -> app.tapItem(how.getWindow().getDecorView(), "按套餐录入"));
        String para = picker.getIntent().getStringExtra("para");
        assertTrue(para, para.contains("_id=contract|2") && para.contains("field=contract"));
    }

    @Test
    public void theAdvancedSearchFindsTheOpportunitiesOfTheCategoryPicked() throws Exception {
        // the user lets the app keep its search fields (gjcx.xt) on the storage
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CrmServer.store().update("1001", "opport", "1", obj("industry", "制造业-机械-机床"));
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        Activity list = app.openTile(desktop, "机会");
        AppDriver.waitFor(() -> rows(list).contains("北辰软件系统采购"), 5000);
        Activity gjcx = app.open(list, () -> app.tapText(list, "⌕"));
        AppDriver.waitFor(() -> AppDriver.withText(AppDriver.layout(gjcx), "＋ 其他查询字段") != null, 5000);
        app.tapText(gjcx, "＋ 其他查询字段");
        Dialog fields = AppDriver.dialogWith("行业分类");
        app.chooseItem(fields, "行业分类");
        app.agree(fields);
        AppDriver.layout(gjcx);
        ((View) gjcx.findViewById(R.id.duojifenlei).getParent()).findViewById(R.id.search).performClick();
        List<ListView> cols = new ArrayList<>();
        Dialog cat = columns(cols);
        cols.get(0).performItemClick(null, 0, 0);
        cols.get(1).performItemClick(null, 0, 0);
        app.agree(cat);
        app.tapText(gjcx, "开始查询");
        RecordListTest.back(list);
        assertTrue(AppDriver.waitFor(() -> !rows(list).contains("北辰软件系统采购"), 5000));
        assertTrue(rows(list).toString(), rows(list).contains("西部能源节能改造"));
    }

    @Test
    public void aGladNewsIsLikedAndRepliedToOnItsView() throws Exception {
        Activity view = view("喜报", "华东精密签约设备供货合同");
        view.findViewById(R.id.dianzan).performClick();
        assertTrue(AppDriver.waitFor(() -> shown(view).contains("👍"), 5000));
        ((EditText) view.findViewById(R.id.editHf)).setText("恭喜！");
        view.findViewById(R.id.huifu).performClick();
        assertTrue(AppDriver.waitFor(() -> CrmServer.store().all("1001", "glad_news").get(0).get("hf").getAsString().contains("恭喜！"), 5000));
        String hf = CrmServer.store().all("1001", "glad_news").get(0).get("hf").getAsString();
        assertTrue(hf, hf.contains("\"n\":\"👍\"") && hf.contains("\"u\":\"2\""));
        // the reply is listed under the 喜报 with who wrote it
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(view.findViewById(R.id.layoutlist)).containsAll(List.of("李娜:", "恭喜！")), 5000));
    }

    @Test
    public void aRevisitOffersTheChosenCustomersContactsAndTakesOverTheOnePicked() throws Exception {
        // the customer's contacts come with fun.onedit, the one picked brings its details with fun.revisitext
        CrmServer.store().update("1001", "contact", "21", obj("mphone", ""));
        Activity edit = create("回访");
        pickCustomer(edit, "客户", "西部能源");
        app.tapItem(edit, "联系人");
        app.chooseItem("何静");
        // 何静 has no mobile: the customer's phone is taken
        assertTrue(AppDriver.waitFor(() -> shown(edit).contains("028-88804567"), 5000));
        assertTrue(shown(edit).contains("采购专员"));
    }

    @Test
    public void aNewContactsSuperiorIsOneOfTheChosenCustomersContacts() throws Exception {
        Activity con = create("联系人");
        RecordViewEditTest.type(RecordViewEditTest.field(con, "姓名"), "钱敏");
        pickCustomer(con, "所属客户", "西部能源");
        View superior = con.findViewById(R.id.shangjilianxiren);
        while (!superior.isClickable()) superior = (View) superior.getParent();
        superior.performClick();
        app.chooseItem("吴刚");
        assertTrue(AppDriver.waitFor(() -> shown(con).contains("吴刚"), 5000));
        save(con);
        assertTrue(AppDriver.waitFor(() -> {
            for (JsonObject c : CrmServer.store().all("1001", "contact"))
                if ("钱敏".equals(c.get("name").getAsString())) return c.has("p_path") && "5".equals(c.get("p_path").getAsString());
            return false;
        }, 5000));
    }

    @Test
    public void anInvoiceTakesTheCurrencyOfTheContractPickedAmongTheCustomersContracts() throws Exception {
        JsonObject c = obj("money_type", "USD");
        c.addProperty("money_rate", "7.10");
        CrmServer.store().update("1001", "contract", "1", c);
        Activity edit = create("发票");
        pickCustomer(edit, "客户", "华东精密");
        app.tapItem(edit, "合同");
        app.chooseItem("2024年度设备供货合同");
        assertTrue(AppDriver.waitFor(() -> shown(edit).contains("USD"), 5000));
        assertTrue(shown(edit).contains("7.10"));
    }

    @Test
    public void aRoomBookingShowsWhoHasTheRoom() throws Exception {
        JsonObject a = obj("name", "1");
        a.addProperty("kind", "5");
        a.addProperty("status", "0");
        a.addProperty("owner", "3");
        a.addProperty("qita", "6月21日上午");
        CrmServer.store().insert("1001", "oa_approve", a);
        Activity desktop = app.startAndLogIn("demo", "lina", "123456");
        Activity list = app.openTile(desktop, "审批");
        AppDriver.waitFor(() -> AppDriver.withText(list.getWindow().getDecorView(), "＋") != null, 10000);
        app.tapText(list, "＋");
        Activity edit = app.open(list, () -> app.chooseItem("会议室"));
        assertTrue(AppDriver.waitFor(() -> shown(edit).toString().contains("王强 6月21日上午（待审批）"), 5000));
        assertTrue(shown(edit).toString(), shown(edit).toString().contains("二号会议室:无数据"));
    }

    @Test
    public void theWeChatBubbleFindsTheKnowledgeEntriesHoldingTheWord() throws Exception {
        // the user has turned on the app's accessibility service and let it draw over other apps
        chat = org.robolectric.Robolectric.buildService(com.pelsazo.ds.activity.listen.ChatService.class).create().get();
        java.lang.reflect.Method connected = com.pelsazo.ds.activity.listen.ChatService.class.getDeclaredMethod("onServiceConnected");
        connected.setAccessible(true);
        connected.invoke(chat);
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        Activity library = app.openTile(app.startAndLogIn("demo", "lina", "123456"), "武器云");
        android.support.v7.widget.RecyclerView tiles = library.findViewById(R.id.list);
        for (int i = 0; i < 10 && AppDriver.withText(tiles, "微信浮窗") == null; i++) {
            tiles.scrollBy(0, 200);
            AppDriver.waitFor(() -> false, 300);
        }
        app.tapText(library, "微信浮窗");
        View bubble = window(library, R.id.sharewx);
        bubble.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        bubble.layout(0, 0, bubble.getMeasuredWidth(), bubble.getMeasuredHeight());
        android.graphics.Rect at = new android.graphics.Rect();
        bubble.findViewById(R.id.sharewx).getGlobalVisibleRect(at);
        assertTrue(at.toString(), !at.isEmpty());
        long t = android.os.SystemClock.uptimeMillis();
        bubble.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, at.centerX(), at.centerY(), 0));
        bubble.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, at.centerX(), at.centerY(), 0));
        View panel = window(library, R.id.mline);
        EditText key = panel.findViewById(R.id.edit);
        key.setText("拜访");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView found = panel.findViewById(R.id.list);
        assertTrue(AppDriver.waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() > 0, 5000));
        assertEquals("大客户拜访要点", ((java.util.Map<?, ?>) found.getAdapter().getItem(0)).get("title").toString());
    }

    @Test
    public void theTocQuantitySettingIsSavedAndShownOnItsPage() throws Exception {
        Activity entry = app.openTile(app.startAndLogIn("demo", "lina", "123456"), "三一客设置");
        // the page draws its row once its answer is in
        AppDriver.waitFor(() -> AppDriver.withText(entry.getWindow().getDecorView(), "数量设置") != null, 10000);
        Activity form = app.open(entry, () -> app.tapText(entry, "数量设置"));
        AppDriver.layout(form);
        // the switch keeps a change once its field is drawn (its listener set then)
        AppDriver.waitFor(() -> AppDriver.withText(form.getWindow().getDecorView(), "启用数量") != null, 5000);
        AppDriver.settle();
        ((android.widget.Switch) form.findViewById(R.id.kaiguan)).setChecked(true);
        EditText unit = form.findViewById(R.id.base);
        unit.requestFocus();
        unit.setText("台");
        app.tapText(form, "保存");
        // fun.memoSave answered, the page loads again and shows what was saved
        AppDriver.waitFor(() -> shown(entry).containsAll(List.of("单位：台", "数量：启用")), 10000);
        assertTrue(shown(entry).toString(), shown(entry).containsAll(List.of("单位：台", "数量：启用")));
    }

    @Test
    public void theTocKeyNodesAreTakenOverAsFollowUpSteps() throws Exception {
        JsonObject k = obj("name", "需求确认");
        k.addProperty("sortcd", "3");
        k.addProperty("disable", "0");
        CrmServer.store().insert("1001", "toc_key", k);
        Activity entry = app.openTile(app.startAndLogIn("demo", "lina", "123456"), "三一客设置");
        AppDriver.waitFor(() -> AppDriver.withText(entry.getWindow().getDecorView(), "关键节点设置") != null, 5000);
        Activity keys = app.open(entry, () -> app.tapText(entry, "关键节点设置"));
        AppDriver.waitFor(() -> AppDriver.withText(keys.getWindow().getDecorView(), "同步") != null, 5000);
        app.tapText(keys, "同步");
        app.agree(AppDriver.dialogWith("是否同步到下步事务设置?建议新用户选是"));
        // excust.nextstep answered: the app tells when the steps take effect
        Dialog done = AppDriver.dialogWith("在退出app重新登录后生效");
        assertTrue(AppDriver.withText(done.getWindow().getDecorView(), "完成") != null);
        List<String> steps = new ArrayList<>();
        for (JsonObject n : CrmServer.store().all("1001", "excust_node")) steps.add(n.get("name").getAsString() + n.get("days").getAsString());
        assertEquals("[首次拜访0, 方案报价7, 签约回访30, 需求确认3]", steps.toString());
    }

    @Test
    public void aDealerPicksTheOrdersSignerAmongTheDealersOwnStaff() throws Exception {
        Activity desktop = app.startAndLogIn("demo", "sunli", "123456");
        Activity edit = app.open(desktop, () -> app.tapItem(desktop, "下单"));
        RecordViewEditTest.type(RecordViewEditTest.field(edit, "合同主题"), "孙丽七月订货");
        // fun.seluser: the picker lists the dealer's active staff only
        Activity pick = app.open(edit, () -> app.tapItem(edit, "签约人"));
        assertTrue(AppDriver.waitFor(() -> shown(pick).contains("孙丽"), 5000));
        assertTrue(shown(pick).toString(), !shown(pick).contains("李娜") && !shown(pick).contains("王强"));
        app.tapItem(pick, "孙丽");
        assertTrue(pick.isFinishing());
        RecordListTest.back(edit);
        assertTrue(AppDriver.waitFor(() -> shown(edit).contains("孙丽"), 5000));
        app.tapText(edit, "保存");
        assertTrue(edit.isFinishing());
        RecordListTest.back(desktop);
        assertTrue(AppDriver.waitFor(() -> !CrmServer.store().all("1001", "contract_dea").isEmpty(), 5000));
        assertEquals("6", CrmServer.store().all("1001", "contract_dea").get(0).get("who").getAsString());
    }

    @Test
    public void anOrdersPackageIsCheckedAndPricedByThePricesAgreedWithTheCustomer() throws Exception {
        // the order holds a package of a machine and a year's service; 北辰 has a price agreed for the machine only
        JsonObject agreed = obj("cu_id", "2");
        agreed.addProperty("pid", "1");
        agreed.addProperty("price", "55000.00");
        CrmServer.store().insert("1001", "cu_price", agreed);
        CrmServer.store().update("1001", "contract", "2", obj("contract", "#json#[{\"_id\":\"product|1\",\"p_id\":\"1\",\"pro_name\":\"机床维保套装\",\"amount\":1,\"un_price\":\"68000\","
                + "\"children\":[{\"p_id\":\"1\",\"nm\":\"精密数控机床\",\"amount\":1,\"un_price\":\"60000\"},{\"p_id\":\"3\",\"nm\":\"年度维保服务\",\"amount\":1,\"un_price\":\"8000\"}]}]"));
        Activity view = view("合同", "北辰软件设备订单");
        assertTrue(AppDriver.waitFor(() -> AppDriver.withText(view.getWindow().getDecorView(), "价格校验") != null, 5000));
        app.tapText(view, "价格校验");
        // fun.ngen: each part of the package beside the price agreed with the customer, "0" where none is
        Dialog check = AppDriver.dialogWith("年度维保服务");
        assertEquals("[机床维保套装, 1, 68000, 精密数控机床, 1, 60000, 55000.00, 年度维保服务, 1, 8000, 0, 关闭]", AppDriver.texts(check.getWindow().getDecorView()).toString());
        app.agree(check);
        // 自动价格 on the package's row takes the agreed prices into the order's detail
        Activity edit = edit(view);
        Activity row = app.open(edit, () -> app.tapItem(edit, "机床维保套装"));
        app.tapText(row, "自动价格");
        app.agree(AppDriver.dialogWith("根据该单据中客户的价格策略，同步产品表中的对应价格策略价格，是否确认?"));
        app.tapText(row, "保存");
        RecordListTest.back(edit);
        assertTrue(shown(edit).toString(), AppDriver.waitFor(() -> shown(edit).contains("55000.00"), 5000));
    }

    @Test
    public void anOrderWrittenInTheChatIsStoredAsAnOrderStillToBePaid() throws Exception {
        // cmd.add_order (ChatOrdersTest sends the orders paid from the prepaid balance)
        app.logIn("demo", "lina", "123456");
        Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE);
        share.setClassName("com.pelsazo.hyquick", com.pelsazo.ds.activity.repository.RepositoryShareActivity.class.getName());
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, ChatOrdersTest.HEAD + "新订单\n品名:年度维保服务\n数量:2\n金额:800\n收件人:何静 13911110021");
        share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<android.net.Uri>());
        Activity a = app.start(share);
        app.agree(AppDriver.alert());
        Activity done = app.start(app.nextStarted(a, 10000));
        assertTrue(AppDriver.texts(done.getWindow().getDecorView()).contains("微信文本指令:新订单 执行成功"));
        JsonObject order = CrmServer.store().all("1001", "contract").stream().filter(c -> c.get("subject").getAsString().startsWith("微信订单")).findFirst().get();
        assertEquals("4|800.00|0.00", order.get("cu_id").getAsString() + "|" + order.get("sum").getAsString() + "|" + order.get("back_sum").getAsString());
    }

    /** The window added over the screens (WindowManager.addView) that holds the view with this id. */
    static View window(Activity a, int id) {
        for (View w : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(a.getWindowManager())).getViews())
            if (w.findViewById(id) != null) return w;
        throw new AssertionError("no window holding " + a.getResources().getResourceEntryName(id));
    }

    static JsonObject obj(String k, String v) {
        JsonObject o = new JsonObject();
        o.addProperty(k, v);
        return o;
    }
}
