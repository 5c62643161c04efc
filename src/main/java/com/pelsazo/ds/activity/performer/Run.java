/*
 * Hosts a generic data page whose behaviour comes from a model object built by reflection from the
 * page name in the launch parameters. onCreateEx builds the layout, three lists, a right-hand
 * panel, the toolbar and the bottom bar, and wires pull-to-refresh to the model. initData fetches
 * the model's data set and initView has the model refill every list and bar. Reloads are triggered
 * on resume, by EventBus messages sent to this page, and by activity results. An invoice photo
 * result is compressed, sent Base64-encoded to an OCR call, and copied into a new cost or payment
 * record.
 */
package com.pelsazo.ds.activity.performer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.HttpUtil;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.activity.chenhui.CHImActivity;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.util.Base64;
import com.pelsazo.ds.util.LocaleHelper;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.ds.view.LoadingDialog;
import com.pelsazo.ds.xmodel.base_xm;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.RunBinding;
import com.pelsazo.zzbplus.customView.PullRefresh;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func1;
import rxaa.df.ListViewEx;
import rxaa.df.ViewEx;
import rxaa.df.df;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Most lifecycle, menu, back-key and result hooks end in a call on xm, which onCreateEx sets
 * before any layout exists.
 */
public class Run extends ActCompat {

    /**
     * Request codes matched in onActivityResultEx: 10000 reloads data, 20000 offers to reopen a
     * view page, and 30000 carries an invoice photo pick.
     */
    public static int goEditRequestcode = 10000;
    public static int viewRequestcode = 20000;
    public static int fapiao = 30000;
    public base_xm xm;
    PagePara pagePara;
    RunBinding binding;
    LinearLayout layout_right;
    ListViewEx<ObjListItem> listEx;
    ListViewEx<ObjListItem> listTop;
    ListViewEx<ObjListItem> listBottom;
    /**
     * While true, initData does not redraw before fetching, so the first render waits for data;
     * initPage and the initdata and updata events set it back to true.
     */
    boolean isFirst;
    /**
     * Last value from getWinResumeALS; on resume, 1 or 3 start a fetch and any other value only
     * redraws.
     */
    public int apiloadStatus = 0;
    ListToolbarView bar;
    BottomBarView bottomBar;
    /**
     * Launch parameters as JSON; compared on resume to spot changed parameters, and read for
     * selectcustomer, dt and _id.
     */
    public JSONObject pjson;
    /**
     * Set just before getfdp is called and cleared in its callback, so an initData call made while
     * a request is in flight does not start a second fetch.
     */
    boolean initdataruning = false;
    /**
     * Opened on resume for the list page and cancelled by the fetch callback in initData.
     */
    Dialog loadingDialog;

    @Override
    public void onCreateEx() throws Exception {
        pagePara = DsClass.getActPara(this);
        pjson = DsClass.getActParamJson(this);
        String pagename = pagePara.getPagename();

        Log.i("##debug", "********Run   xm_" + pagename + " pjson =" + pjson.toString());

        try {
            // The page model class is found by name, "com.pelsazo.ds.xmodel.xm_" plus the page
            // name, so page "list" loads xm_list. If no such class exists, the activity closes
            // before any layout is set.
            xm = (base_xm) Class.forName("com.pelsazo.ds.xmodel.xm_" + pagename).newInstance();
        } catch (ClassNotFoundException e) {
            finish();
            return;
        }

        // The model is initialised twice: first with the activity alone before any layout exists,
        // then with the binding once setContentView has inflated R.layout.run.
        xm.init(this);

        binding = DataBindingUtil.setContentView(this, R.layout.run);

        xm.init(this, binding);


        // Top, bottom and main lists get ListViewEx wrappers here but stay empty until the model
        // fills them in initView.
        listTop = ListItemView.toList(binding.runTop);
        listBottom = ListItemView.toList(binding.runBottom);
        layout_right = binding.runRight;


        listEx = ListItemView.toList(binding.recyclerview2);
        // Must follow the creation of listEx, because it wraps the bind callback that listEx
        // already holds.
        checkIsSelect();


        bar = new ListToolbarView(this, binding.viewToolbar, "");

        //点击toolbar列表滑动到顶部
        binding.viewToolbar.toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.recyclerview2.scrollToPosition(0);
            }
        });
        // With home-as-up enabled, the home button reaches onOptionsItemSelected, which passes
        // every item to the model.
        setSupportActionBar(binding.viewToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);


        bottomBar = new BottomBarView(this, binding.bottombar);
        // initPage only prepares the model's data source; onCreateEx never calls initData, so the
        // first fetch or redraw comes from onResumeEx.
        initPage();

        // Footer refresh (pull up) and header refresh (pull down) are enabled only when the model
        // sets useDN or useUP. Each tells the model its direction, "down" or "up", before
        // reloading. When a flag is off, that gesture is disabled.
        if (xm.useDN)
            binding.pullRefresh1.setOnFooterRefreshListener(new Func1<PullRefresh>() {
                @Override
                public void run(PullRefresh h) throws Exception {
                    xm.DsUPDdownWork("down");
                    initData();
                }
            });
        else
            binding.pullRefresh1.disableFooter();
        if (xm.useUP)
            binding.pullRefresh1.setOnHeaderRefreshListener(new Func1<PullRefresh>() {
                @Override
                public void run(PullRefresh h) throws Exception {
                    xm.DsUPDdownWork("up");
                    initData();
                }
            });
        else
            binding.pullRefresh1.disableHeader();

        // Paired with the unregister call in onDestoryEx. onMessageEvent reacts only to events
        // addressed to this page.
        EventBus.getDefault().register(this);

        // Shows an empty main list until the first redraw.
        listEx.clear();
        listEx.update();

        if (xm != null) {
            // Creation ends with the model's resume hook; onResumeEx calls it again at its own
            // end.
            xm.onResumeEx();
        }
    }

    @Override
    public void onPreDraw() throws Exception {

    }


    /**
     * Resets isFirst so the next initData will not redraw before fetching, then has the model
     * rebuild its data source. Called from onCreateEx and from onResumeEx when the parameters or
     * the page check change.
     */
    public void initPage() throws Exception {

        isFirst = true;
        xm.InitDsDrv();
    }


    /**
     * There are two paths. With a data-set name, the fetch goes through getfdp and the view is
     * rebuilt in its callback. With an empty name there is nothing to fetch, so the refresh
     * spinners are stopped and the view is rebuilt at once.
     */
    void initData() throws Exception {

        if (!"".equals(xm.dsname)) {
            // On reloads after the first, the current data is redrawn right away, before the
            // request. This redraw still happens when the guard below then skips the fetch.
            if (!isFirst) initView();


            if (initdataruning) return;
            initdataruning = true;

            DsClass.getInst().getfdp(this, xm.dsname, new Func1<JSONObject>() {
                @Override
                public void run(JSONObject json1) throws Exception {
                    Log.e("!!!!!~~~", "请求");
                    // The guard is cleared before any model code runs, so a later refresh can
                    // start even if afterInitData or initView throws.
                    initdataruning = false;
                    xm.afterInitData();


                    // The gesture that started the load is not recorded, so every enabled spinner
                    // is completed.
                    if (xm.useDN)
                        binding.pullRefresh1.RefreshFooterComplete();
                    if (xm.useUP)
                        binding.pullRefresh1.RefreshHeaderComplete();


                    initView();


                    // From now on, initData redraws before it fetches.
                    isFirst = false;

                    // Closes the list-page loading dialog opened in onResumeEx.
                    if (loadingDialog != null) {
                        loadingDialog.cancel();
                    }
                }
            });
        } else {
            if (xm.useDN)
                binding.pullRefresh1.RefreshFooterComplete();
            if (xm.useUP)
                binding.pullRefresh1.RefreshHeaderComplete();
            initView();
        }
    }

    /**
     * Rebuilds all model-driven UI from the current data. Each bar and list is cleared, refilled
     * by the model, then updated, so the model's make and init methods only add content. Runs
     * after each fetch, on resume when no fetch is started, and on an initview event.
     */
    void initView() throws Exception {


        bottomBar.clearAll();
        bar.clear();

        xm.initBottomBar(bottomBar);
        xm.initbar(bar);

        listEx.clear();
        xm.makedata(listEx);
        listEx.update();

        listTop.clear();
        xm.maketop(listTop);
        listTop.update();
        listBottom.clear();
        xm.makebottom(listBottom);
        listBottom.update();

        layout_right.removeAllViews();
        xm.makeright(layout_right);

        // After 200 ms, LocaleHelper.traverseViews runs over the whole content view tree. A new
        // delayed task is posted on every initView call.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
                LocaleHelper.traverseViews(viewGroup);
            }
        }, 200);

    }

    /**
     * pagesel must equal the page name, a bar, then the param; for example page list with param
     * a=1 matches "list|a=1". Other events are only logged. initdata and updata act the same: they
     * mark the next load as first and start it unless a fetch is already running. editok passes
     * the event's j and temptable_param to the model.
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event) throws Exception {


        if (event.pagesel.equals(pagePara.getPagename() + "|" + pagePara.getParam())) {
            if ("initview".equals(event.act)) {
                initView();
            }
            if ("initdata".equals(event.act)) {
                isFirst = true;
                if (!initdataruning)
                    initData();
            }
            if ("updata".equals(event.act)) {
                isFirst = true;
                if (!initdataruning)
                    initData();
            }
            if ("editok".equals(event.act)) {
                xm.tempeditrun(event.j, event.temptable_param);
            }
        }

        Log.i("##debug", "RUN: " + event.pagesel + "onMessageEvent " + pagePara.getPagename() + "|" + pagePara.getParam());
    }

    @Override
    public void onDestoryEx() throws Exception {
        // Stops event delivery to a destroyed activity, then runs the model's xmdestory hook.
        EventBus.getDefault().unregister(this);
        if (xm != null) {
            xm.xmdestory();
        }
    }

    @Override
    public void onResumeEx() throws Exception {

        // If the launch parameters have changed since onCreateEx, the model's data source is set
        // up again and pjson takes the new value.
        if (!DsClass.getActParamJson(this).toString().equals(pjson.toString())) {
            pjson = DsClass.getActParamJson(this);
            initPage();
        }

        // When chkpage returns false, the data source is rebuilt. The non-empty JSON at the comma
        // path mbak, page name, param, _p is then put back as _p under d's m, page name, param
        // object.
        if (!DsClass.getInst().chkpage(getContext())) {
            initPage();
            JSONObject obj = DsClass.getInst().SafeGetJson("mbak" + "," + pagePara.getPagename() + "," + pagePara.getParam() + "," + "_p");
            if (obj.length() > 0) {
                DsClass.getInst().d.getJSONObject("m").getJSONObject(pagePara.getPagename()).getJSONObject(pagePara.getParam()).put("_p", obj);
            }
        }

        // For status 1 or 3, data is fetched. The list page also shows a loading dialog,
        // cancelling any earlier one first so only one stays open. Other statuses only redraw from
        // the data already held.
        apiloadStatus = DsClass.getInst().getWinResumeALS(getContext());
        if (apiloadStatus == 1 || apiloadStatus == 3) {
            initData();
            if (pagePara.getPagename().equals("list")) {
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
                loadingDialog = LoadingDialog.createLoadingDialog(this);
                loadingDialog.show();
            }
        } else {
            initView();
        }

        if (xm != null) {
            xm.onResumeEx();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onActivityResultEx(int requestCode, int resultCode, Intent data) throws Exception {
        Log.i("#####debug", "#####@@@@onActivityResultEx");

        // Coming back from an edit page reloads the data, so the saved changes appear.
        if (requestCode == goEditRequestcode)
            initData();
        // The result intent carries err and id. Answering yes removes the cached entry "_id=<id>"
        // from d's m.view and reopens that view page with the same request code, so a new error
        // can raise this prompt again.
        if (requestCode == viewRequestcode) {
            try {
                new AlertDialog.Builder(this).setTitle("提示").setCancelable(false).setMessage(data.getStringExtra("err") + "\n是否刷新该数据?")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {//添加确定按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                try {

                                    DsClass.getInst().d.optJSONObject("m").optJSONObject("view").remove("_id=" + data.getStringExtra("id"));

                                    DsClass.getInst().gopageforresult(getContext(), "view", "_id=" + data.getStringExtra("id"), viewRequestcode);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                }).show();//在按键响应事件中显示此对话框
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Invoice flow: the first picked photo is compressed, read into memory, Base64-encoded and
        // sent to funocr_fp. The progress dialog stays up until the OCR reply is handled or
        // reading fails.
        if (requestCode == fapiao && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra("picker_result");
            Log.i("##debug", "fapiaoresult  " + photos.toString());


            File file = new File(photos.get(0).toString());
            List<File> files = new ArrayList<>();
            files.add(file);
            String targetPath = "/storage/emulated/0/belnetia/";
            final ProgressDialog progress = ProgressDialog.show(this, "", "正在解析,请稍候...");
            progress.setCancelable(true);
            progress.show();
            // Luban's ignoreBy is in KB, so files under 100 KB are not compressed; the filter also
            // skips empty paths and GIF files.
            Luban.with(this)
                    .load(files)                     //传入要压缩的图片列表
                    .ignoreBy(100)                 //忽略不压缩图片的大小
                    .setTargetDir(targetPath)        //设置压缩后文件存储位置
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File f) {
                            //  压缩成功后调用，返回压缩后的图片文件

                            try {
                                FileInputStream fis;
                                fis = new FileInputStream(f);//读到输入流里面
                                byte[] b = new byte[(int) f.length()];
                                try {
                                    fis.read(b);
                                } finally {
                                    fis.close();
                                }
                                String encoded = Base64.encode(b);

                                apiDS.funocr_fp(encoded).activity(Run.this).ok(new Function1<JSONObject, Unit>() {
                                    @Override
                                    public Unit invoke(JSONObject json) {

                                        progress.dismiss();
                                        try {
                                            // Success needs ok equal to 1 and res.code equal to 0.
                                            // json is then narrowed to res.data, and its fields
                                            // such as SellerName, AmountInFiguers and
                                            // InvoiceNumConfirm fill the new record.
                                            if (json.optInt("ok") == 1 && json.optJSONObject("res").optInt("code") == 0) {
                                                json = json.optJSONObject("res").optJSONObject("data");

                                                // A cost record is made when either the page's dt or
                                                // the picker result's dt is costdetail. pay_plan is
                                                // checked only against the page's dt. Any other dt
                                                // creates no record.
                                                if (pjson.optString("dt").equals("costdetail") || (data.getStringExtra("dt") != null && data.getStringExtra("dt").equals("costdetail"))) {
                                                    // GetInsID supplies the id of a costdetail entry,
                                                    // which the SetFieldVal calls below fill field by
                                                    // field.
                                                    String id = DsClass.getInst().GetInsID("costdetail");

                                                    //费用关联
                                                    if (pjson.optString("_id").startsWith("action")) {
                                                        JSONObject tj = DsClass.getInst().SafeGetJson("ds" + "," + pjson.optString("_id") + "," + "_d");
                                                        if (tj.length() > 0) {
                                                            DsClass.getInst().SetFieldVal(id, "date", HttpUtil.stampToTime(HttpUtil.getTime(), "yyyy-MM-dd"));
                                                            DsClass.getInst().SafeGetJson("ds" + "," + id).put("_i",
                                                                    new JSONObject().put("cu_id", DsClass.getInst().SafeGetJson("ds" + "," + pjson.optString("_id") + "," + "_v").getString("cu_id")));

                                                            DsClass.getInst().setFieldDefaultVal(id, "action_id", pjson.optString("_id").split("\\|")[1]);
                                                            DsClass.getInst().setFieldDefaultVal(id, "cu_id", tj.getString("cu_id"));
                                                            DsClass.getInst().setFieldDefaultVal(id, "prj_id", tj.getString("prj_id"));
                                                        }


                                                    } else {
                                                        DsClass.getInst().SetFieldVal(id, "cu_id", json.optString("SellerName"));
                                                    }
                                                    DsClass.getInst().SetFieldVal(id, "money", json.optString("AmountInFiguers"));
                                                    DsClass.getInst().SetFieldVal(id, "num", "1");

                                                    // bill_type starts as 2 and is replaced further down
                                                    // when the invoice title matches a configured type.
                                                    DsClass.getInst().SetFieldVal(id, "bill_type", "2");
                                                    DsClass.getInst().SetFieldVal(id, "bill_num", json.optString("InvoiceNumConfirm"));
                                                    // The memo collects the seller and invoice details
                                                    // as one line each. The tax rate comes from the word
                                                    // of the first CommodityTaxRate entry.
                                                    DsClass.getInst().SetFieldVal(id, "money_memo", "销售方税号：" + json.optString("SellerRegisterNum") + "\n销售方地址电话：" + json.optString("SellerAddress") + "\n销售方开户行账号：" + json.optString("SellerBank") +
                                                            "\n收款人：" + json.optString("Payee") + "\n复核人：" + json.optString("Checker") + "\n开票人：" + json.optString("NoteDrawer") + "\n标题：" + json.optString("InvoiceTypeOrg") + "\n发票号：" + json.optString("InvoiceNumConfirm") +
                                                            "\n日期：" + json.optString("InvoiceDate") + "\n开票方：" + json.optString("SellerName") + "\n金额：" + json.optString("AmountInFiguers") + "\n税率：" + json.optJSONArray("CommodityTaxRate").optJSONObject(0).optString("word") +
                                                            "\n备注：" + json.optString("Remarks") + "\n");

                                                    // Tax options are a semicolon list of code:label
                                                    // pairs. Each pair whose label equals the OCR rate
                                                    // sets bill_tax to its code; for example
                                                    // "1:13%;2:6%" with a rate of 6% gives 2. A later
                                                    // match overwrites an earlier one.
                                                    String ns_Tax = DsClass.getInst().d.optJSONObject("p").optJSONObject("nlt").optJSONObject("nlt").optString(("费用-发票税率"));
                                                    String[] ns_Tax_lists = ns_Tax.split(";");
                                                    for (int i = 0; i < ns_Tax_lists.length; i++) {
                                                        String one = ns_Tax_lists[i];
                                                        String tix = one.split(":")[1];
                                                        if (tix.equals(json.optJSONArray("CommodityTaxRate").optJSONObject(0).optString("word"))) {
                                                            DsClass.getInst().SetFieldVal(id, "bill_tax", one.split(":")[0]);
                                                        }
                                                    }


                                                    // The title is reduced to 专用 or 普通, with 专用 checked
                                                    // first. Every bill-type label containing that word
                                                    // sets bill_type, and the last match wins. If the
                                                    // title has neither word, ftp stays empty,
                                                    // indexOf("") matches every option, and the last
                                                    // option's code is used.
                                                    String fptitle = json.optString("InvoiceTypeOrg");
                                                    String ftp = "";
                                                    if (fptitle.indexOf("专用") != -1) {
                                                        ftp = "专用";
                                                    } else if (fptitle.indexOf("普通") != -1) {
                                                        ftp = "普通";
                                                    }
                                                    String bill_type = DsClass.getInst().d.optJSONObject("p").optJSONObject("nlt").optJSONObject("nlt").optString(("费用-发票类型"));
                                                    String[] bill_type_lists = bill_type.split(";");
                                                    for (int i = 0; i < bill_type_lists.length; i++) {
                                                        String one = bill_type_lists[i];
                                                        String tix = one.split(":")[1];
                                                        if (tix.indexOf(ftp) != -1) {
                                                            DsClass.getInst().SetFieldVal(id, "bill_type", one.split(":")[0]);
                                                        }
                                                    }
                                                    // Opens the edit page on the new record with
                                                    // issync=1, mk naming the record type and
                                                    // upfujian=true.
                                                    PageManage.edit.go(Run.this, "_id=" + id + "&issync=1&mk=costdetail&upfujian=true");

                                                    //temp表里保存发票图片抬头路径
                                                    DsClass.getInst().d.optJSONObject("temp").put("fapiao", f.getPath());
                                                } else if (pjson.optString("dt").equals("pay_plan")) {
                                                    // For payment plans, the seller maps to rec_com, the
                                                    // purchaser to pay_com and the purchaser's register
                                                    // number to acc_no.
                                                    String id = DsClass.getInst().GetInsID("pay_plan");
                                                    DsClass.getInst().SetFieldVal(id, "rec_com", json.optString("SellerName"));
                                                    DsClass.getInst().SetFieldVal(id, "pay_com", json.optString("PurchaserName"));
                                                    DsClass.getInst().SetFieldVal(id, "bank", json.optString("SellerBank"));
                                                    DsClass.getInst().SetFieldVal(id, "acc_no", json.optString("PurchaserRegisterNum"));
                                                    // 年 and 月 become dashes and 日 is dropped, so the
                                                    // date digits end up dash-separated with no zero
                                                    // padding added.
                                                    DsClass.getInst().SetFieldVal(id, "exp_date", json.optString("InvoiceDate").replace("年", "-").replace("月", "-").replace("日", ""));
                                                    DsClass.getInst().SetFieldVal(id, "money", json.optString("AmountInFiguers"));
                                                    DsClass.getInst().SetFieldVal(id, "bill_num", json.optString("InvoiceNumConfirm"));
                                                    DsClass.getInst().SetFieldVal(id, "memo", "销售方税号：" + json.optString("SellerRegisterNum") + "\n销售方地址电话：" + json.optString("SellerAddress") + "\n销售方开户行账号：" + json.optString("SellerBank") +
                                                            "\n收款人：" + json.optString("Payee") + "\n复核人：" + json.optString("Checker") + "\n开票人：" + json.optString("NoteDrawer") + "\n标题：" + json.optString("InvoiceTypeOrg") + "\n发票号：" + json.optString("InvoiceNumConfirm") +
                                                            "\n备注：" + json.optString("Remarks") + "\n");
                                                    PageManage.edit.go(Run.this, "_id=" + id + "&issync=1&mk=pay_plan&upfujian=true");
                                                    //temp表里保存发票图片抬头路径
                                                    DsClass.getInst().d.optJSONObject("temp").put("fapiao", f.getPath());
                                                }


                                            } else {
                                                // For ok 1 with code 4, a fixed "no invoice
                                                // recognised" text goes to df.msg. Other ok replies
                                                // pass res.desc. A non-ok reply passes res.body when
                                                // it exists; otherwise no message is given.
                                                progress.dismiss();
                                                if (json.optInt("ok") == 1 && json.optJSONObject("res").optInt("code") == 4) {
                                                    df.msg("未识别到发票信息，请检查拍摄或上传的照片。");
                                                } else if (json.optInt("ok") == 1)
                                                    df.msg(json.optJSONObject("res").optString("desc"));
                                                else if (json.has("res") && json.getJSONObject("res").has("body"))
                                                    df.msg(json.getJSONObject("res").getString("body"));
                                            }
                                        } catch (Exception e) {
                                            // Any exception while mapping fields dismisses the
                                            // progress dialog and is only logged, so no edit page
                                            // opens.
                                            progress.dismiss();
                                            e.printStackTrace();
                                        }
                                        return null;
                                    }
                                });
                            } catch (Exception e) {
                                progress.dismiss();
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                        }
                    }).launch();    //启动压缩

        }
        // The model sees every result, including codes already handled above.
        xm.onActivityResultEx(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, @Nullable KeyEvent event) {
        // Back-key events go only to the model, and its result is returned; super.onKeyDown runs
        // only for other keys.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return xm.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onPauseEx() throws Exception {

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every menu item, including the home button, is handled by the model.
        return xm.onOptionsItemSelected(item);
    }

    /**
     * 判断是否从客户聊天界面打开的
     */
    private void checkIsSelect() {
        // Without selectcustomer, the list keeps its default row binding.
        if (!pjson.has("selectcustomer")){
            return;
        }
        try {
            final String selectCustomer = pjson.getString("selectcustomer");

            // The existing bind callback is captured and called first inside the replacement, so
            // rows still render as before and only gain a click handler.
            final Function2<ViewEx, Integer, Unit> onBindView = listEx.getOnBindView();

            // Only the exact string "true" installs the picking behaviour.
            if (TextUtils.equals(selectCustomer, "true")){
                //如果是选择客户

                listEx.setOnBindView(new Function2<ViewEx, Integer, Unit>() {
                    @Override
                    public Unit invoke(ViewEx viewEx, final Integer integer) {
                        onBindView.invoke(viewEx, integer);
                        ListItemView view = (ListItemView) viewEx;
                        viewEx.onClick(new Function1<View, Unit>() {
                            @Override
                            public Unit invoke(View clicked) {
                                // The row is looked up by the position captured at bind time, and
                                // the page finishes before anything is sent. A c_param containing
                                // customer sends d.c6 and d.c4. Contract, opport, gathering_note,
                                // jk_collect and project rows send d.t1 and d.t2. Any other
                                // c_param just closes the page.
                                ObjListItem data = listEx.getData(integer);
                                finish();
                                try {
                                    String c_param = data.getC_param();
                                    if (c_param.contains("customer")){
                                        String cusId = data.getD().getString("c6");
                                        String userName = data.getD().getString("c4");
                                        CHImActivity.sendCusMsg(c_param, cusId, userName);
                                    }else if(c_param.contains("contract") || c_param.contains("opport")
                                            || c_param.contains("gathering_note") || c_param.contains("jk_collect") || c_param.contains("project")){
                                        String cusId = data.getD().getString("t1");
                                        String userName = data.getD().getString("t2");
                                        CHImActivity.sendCusMsg(c_param, cusId, userName);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }
                        });
                        return null;
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
