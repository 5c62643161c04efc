/*
 * Runs the app's main dashboard screen. onCreateEx wires the toolbar, the left drawer and the
 * click handlers, shows a greeting and the avatar, then calls initData. initData asks DsClass for
 * the "workspace" page data, and its callback runs initView to fill the drawer's user info and
 * call init. init reads the page's layout and card definitions from DsClass.getInst().d under "m",
 * pagename and param, sorts the cards into shortcut actions, number pairs, charts and grids, and
 * hands each group to a ViewPager adapter. The adapters fetch missing card payloads through
 * apiDS.funWorkspace into the shared datacards map, which a pull-to-refresh empties; EventBus
 * events whose pagesel equals "pagename|param" rebuild or reload the page.
 */
package com.pelsazo.ds.activity.desktop;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.igexin.sdk.PushManager;
import com.soundcloud.android.crop.Crop;
import com.belnetia.teamin.model.LocalInfo;
import com.pelsazo.ds.CheckVersion;
import com.pelsazo.ds.DateUtil;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.DsHttp;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.activity.callrecode.NetworkReceiver;
import com.pelsazo.ds.activity.login.Denglu;
import com.pelsazo.ds.activity.wuqiyun.WqyDownLoad;
import com.pelsazo.ds.andserver.AndServerActivity;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.db.op_customer;
import com.pelsazo.ds.db.op_gathering;
import com.pelsazo.ds.db.op_km;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.service.MessageService;
import com.pelsazo.ds.socketClient.ToumingClient;
import com.pelsazo.ds.socketClient.YeWuClient;
import com.pelsazo.ds.tbs.MyWebView;
import com.pelsazo.ds.util.Base64;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.util.CaseSupport;
import com.pelsazo.ds.util.LocaleHelper;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.CardTypeGridListBinding;
import com.pelsazo.hyquick.databinding.CardTypeNumberBinding;
import com.pelsazo.hyquick.databinding.Desktop2Binding;
import com.pelsazo.hyquick.databinding.ObjDesktopActChildBinding;
import com.pelsazo.hyquick.databinding.ObjViewpagerItemChartBinding;
import com.pelsazo.hyquick.databinding.ObjViewpagerItemGridBinding;
import com.pelsazo.hyquick.databinding.ObjViewpagerItemLinearlayoutBinding;
import com.pelsazo.zzbplus.activityTeamin.GroupActivityKt;
import com.pelsazo.zzbplus.cfg;
import com.pelsazo.zzbplus.customView.PullRefresh;
import com.pelsazo.zzbplus.model.LoginRes;
import com.pelsazo.zzbplus.model.api;
import com.pelsazo.zzbplus.model.db;
import com.pelsazo.zzbplus.util.BaseUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.samlss.broccoli.Broccoli;
import me.samlss.broccoli.PlaceholderParameter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

import rxaa.df.ActCompat;
import rxaa.df.Func0;
import rxaa.df.Func1;
import rxaa.df.ListViewEx;
import rxaa.df.df;

/**
 * Acts as its own drawer-menu listener and as one shared View.OnClickListener: most quick-entry
 * and drawer-header views are registered with this, and onClick dispatches on the view id. It
 * subscribes to EventBus in onCreateEx and unsubscribes in onDestoryEx, so those two lifecycle
 * hooks must stay paired.
 */
public class Desktop2 extends ActCompat implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    /**
     * Assigned to the instance being built near the start of onCreateEx, so after several
     * creations it refers to the most recent one.
     */
    public static Desktop2 mainActity;
    /**
     * Set to 1 before the first initData call in onCreateEx and again inside each initData
     * callback.
     */
    int dataflag = 0;
    public int apiloadStatus = 0;
    boolean isFirst;
    int n = 0;
    Toolbar toolbar;
    public ListViewEx<ObjListItem> lve;
    DrawerLayout drawer;
    PullRefresh pullRefresh;
    /**
     * Page parameters taken from the launching activity in onCreateEx. getPagename and getParam
     * select this page's subtree d.m[pagename][param], and they also form the "pagename|param" key
     * that onMessageEvent compares incoming events against.
     */
    PagePara pp;
    TextView ytbycxcl;
    Desktop2Binding desktop2Binding;
    /**
     * Card payloads keyed by layout id, filled by every funWorkspace response in this class.
     * Adapters look here first and request only the ids that are absent. The pull-to-refresh
     * handler replaces it with an empty object, so the pages rebuilt afterwards fetch fresh data.
     */
    public JSONObject datacards = new JSONObject();
    /**
     * Card definitions keyed by layout id, read by init. Entries supply the "table" and "id" sent
     * in fetch requests, the "number" code, and the component.result.type used for sorting.
     */
    JSONObject cards;
    public JSONObject pjson;
    /**
     * Ordered entries each carrying an "id". Their order fixes which number cards end up paired
     * and the order of pages within each ViewPager.
     */
    JSONArray layout;
    /**
     * Created the first time init reaches the badge step and then reused. Repeated refreshes
     * therefore update one badge on the achongdian view instead of binding a new one each time.
     */
    QBadgeView bv_achongdian;
    /**
     * First header view of the navigation drawer. initUserInfo writes the name, company, avatar,
     * title, department and phone into it, so onCreateEx must assign it before initView runs.
     */
    View headerView;
    private TextView hongdian, hongdian2;

    /**
     * The order of steps matters here. The content view must be set before any findViewById, and
     * headerView and the toolbar must exist before initData's callback calls initView. pp must be
     * set before EventBus registration, because events are filtered on it. Most failing steps are
     * caught and printed, so a single missing config branch does not abort the whole screen.
     */
    @Override
    public void onCreateEx() throws Exception {
        Log.i("##debug", "###Desktop  onCreateEx");
        super.onCreateEx();
        desktop2Binding = Desktop2Binding.inflate(getLayoutInflater());
        setContentView(desktop2Binding.getRoot());
        mainActity = this;
        // A deep-link intent with the expected http scheme and host opens a detail page. The URI
        // path with its slashes removed and the "id" query value are joined as "_id=path|id", so a
        // path "/order" with id=7 gives "_id=order|7".
        Uri data = getIntent().getData();
        //开始判断协议
        if (data != null && data.getScheme().equals("http") && data.getHost().equals("www.crm-vendor.example")) {
            PageManage.view.go(getContext(), "_id=" + data.getPath().replace("/", "") + "|" + data.getQueryParameter("id"));
        }
        DsClass.getInst().slog("onCreateEx start");
        // pp and pjson both come from the launching activity. The string form of pjson is what
        // onResumeEx later compares against the current parameters.
        pp = DsClass.getActPara(this);
        pjson = DsClass.getActParamJson(this);
        try {
            // Resets the open1 and open2 flags in the page state _p._b to false before any data
            // load. If the page tree lacks _p or _b, the exception is printed and startup
            // continues.
            DsClass.getInst().GetMPage(this).getJSONObject("_p")
                    .getJSONObject("_b").put("open1", false)
                    .put("open2", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle's own indicator is turned off, so the toolbar shows the navigation icon
        // chosen below from the session size. Because the toggle no longer opens the drawer
        // itself, the custom navigation listener opens or closes the left drawer according to its
        // current state.
        toggle.setDrawerIndicatorEnabled(false);
        toggle.syncState();
        toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
            }
        });
        // The toggle still listens to drawer slide events, so its synced state follows the drawer.
        drawer.setDrawerListener(toggle);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        //dt_company_zzb_plus_mainActity内点击
        findViewById(R.id.search).setOnClickListener(this);
        findViewById(R.id.kuaikehu).setOnClickListener(this);
        findViewById(R.id.kuaimubiao).setOnClickListener(this);
        findViewById(R.id.kuairili).setOnClickListener(this);
        findViewById(R.id.kuaixingdong).setOnClickListener(this);
        findViewById(R.id.kuaixiezuo).setOnClickListener(this);
        findViewById(R.id.sys).setOnClickListener(this);
        // hongdian is kept for showredDotTeamin; hongdian2 points at the same achongdian view that
        // init binds its badge to.
        hongdian = (TextView) findViewById(R.id.hongdian);
        hongdian2 = (TextView) findViewById(R.id.achongdian);
        //dt_company_zzb_plus_left_drawer内点击
        headerView = navigationView.getHeaderView(0);
        headerView.findViewById(R.id.mingpian).setOnClickListener(this);
        headerView.findViewById(R.id.shoujihaolayout).setOnClickListener(this);
        headerView.findViewById(R.id.tuandui).setOnClickListener(this);
        headerView.findViewById(R.id.gaimima).setOnClickListener(this);
        headerView.findViewById(R.id.houtaicanshu).setOnClickListener(this);
        headerView.findViewById(R.id.tuanduixinxi).setOnClickListener(this);
        headerView.findViewById(R.id.xitongcanshushezhi).setOnClickListener(this);
        // quanxian is the one header entry with its own inline listener instead of a case in
        // onClick.
        headerView.findViewById(R.id.quanxian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    PageManage.quanxian.go(Desktop2.this, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        headerView.findViewById(R.id.ytbyc).setOnClickListener(this);
        // Kept in a field because onResumeEx shows or hides it according to the pending upload
        // count.
        ytbycxcl = (TextView) headerView.findViewById(R.id.ytbycxcl);
        ytbycxcl.setOnClickListener(this);
        headerView.findViewById(R.id.guanyu).setOnClickListener(this);
        headerView.findViewById(R.id.yuyan).setOnClickListener(this);
        headerView.findViewById(R.id.tuichu).setOnClickListener(this);
        // Registration comes after pp is assigned, because onMessageEvent reads pp to filter
        // events as soon as any arrive.
        EventBus.getDefault().register(this);
        //初始化 dt_company_zzb_plus_desktop_title
        String name = DsClass.getInst().d.getJSONObject("session")
                .optString("name");
        // Chooses the greeting by comparing zero-padded two-digit hour strings, whose text order
        // equals numeric order. Hour "08" is below "09" and gets 早上好; "10" is below "12" but not
        // below "09" and gets 上午好; "15" is below "19" and gets 下午好; "20" falls through to 晚上好.
        // Every branch replaces the initial value and prefixes the session name.
        String time = "早上好!";
        if ("12".compareTo(DateUtil.date2Str("HH")) > 0) {       //判断时间
            if ("09".compareTo(DateUtil.date2Str("HH")) > 0) {
                time = name + " 早上好!";
            } else {
                time = name + " 上午好!";
            }
        } else if ("19".compareTo(DateUtil.date2Str("HH")) > 0) {
            time = name + " 下午好!";
        } else {
            time = name + " 晚上好!";
        }
        ((TextView) findViewById(R.id.hello)).setText(time);
        //设置头像icon
        String imageurl = "";
        try {
            // The avatar string is looked up in p.pr.headericon under the session's "part". A
            // missing object along the chain throws before the concatenation, which leaves
            // imageurl empty so the default mipmap icon is used.
            imageurl += DsClass.getInst().d.optJSONObject("p").optJSONObject("pr")
                    .optJSONObject("headericon")
                    .optString(DsClass.getInst().d.getJSONObject("session")
                            .optString("part"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (imageurl.length() > 0) {
            // BaseUtils.convertStringToIcon turns the stored string into a bitmap, which is
            // cropped round before being set as the view's background.
            Bitmap bitmap = BaseUtils.toRoundBitmap(BaseUtils.convertStringToIcon(imageurl));
            Drawable drawable = new BitmapDrawable(bitmap);
            ((ImageView) findViewById(R.id.headericon)).setBackground(drawable);
        } else {
            ((ImageView) findViewById(R.id.headericon)).setBackgroundResource(R.mipmap.ic_tx);
        }
        /**
         * 头像修改
         */
        ((ImageView) findViewById(R.id.headericon)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the avatar first requests external-storage write permission with request
                // code 2 when it is not granted. Only when permission is already held does
                // CameraClickListener start choosing an image, whose result comes back through
                // onActivityResultEx.
                if (ContextCompat.checkSelfPermission(Desktop2.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Desktop2.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                } else {
                    new CameraClickListener(Desktop2.this).onClick(view);
                }
            }
        });
        //dt_company_zzb_plus_desktop
        //销售攻略
        findViewById(R.id.xssj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    PageManage.desktop_xssj.go(Desktop2.this, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //AI专家
        findViewById(R.id.chatgpt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    PageManage.list.go(Desktop2.this, "dt=ai_expert");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //下拉刷新
        pullRefresh = findViewById(R.id.pullRefresh);
        // Pull-to-refresh discards the cached card payloads before reloading. The adapters created
        // by the following init call then see an empty cache and request their cards again.
        pullRefresh.setOnHeaderRefreshListener(new Func1<PullRefresh>() {
            @Override
            public void run(PullRefresh pullRefresh) throws Exception {
                datacards = new JSONObject();
                initData();
            }
        });
        // Only the header refresh is used; the footer is disabled.
        pullRefresh.disableFooter();
        //根据session的size适配不同的抽屉图标
        if (DsClass.getInst().d.optJSONObject("session").has("size")) {
            if (DsClass.getInst().d.optJSONObject("session").optInt("size") == 2) {
                toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.caidan_blue));
            } else {
                toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.caidan_black));
            }
        } else {
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.caidan_black));
        }
        dataflag = 1;
        // This is the first data load. The views it fills are built later, in initData's callback,
        // not here.
        initData();//初始化数据
        if (DsHttp.getHost().indexOf("211") != -1) {
            AndServerActivity.start();
        }
        // Only the CheckVersion constructor runs here; the completion callback passed to it is
        // empty.
        new CheckVersion(this, new Func0() {
            @Override
            public void run() throws Exception {

            }
        });
        //通用工作台入口
        desktop2Binding.tongyonggzt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    PageManage.desktop.go(getContext(), "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        //通知权限判断和弹窗
        final SharedPreferences spkmb = getSharedPreferences("kuaimubiao", Context.MODE_PRIVATE);
        // The explanation dialog appears when notifications are off and the user has not earlier
        // pressed the neutral button. That button stores overlookNotification=true in the
        // kuaimubiao preferences. The positive button only opens settings, so the dialog returns
        // on a later creation if notifications are still off.
        if (!spkmb.getBoolean("overlookNotification", false) && !isNotificationEnabled(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(Desktop2.this); //先得到构造器
            builder.setTitle("通知权限申请说明"); //设置标题
            builder.setMessage("用于信息的推送，包括推送，订单信息，回款信息，待办信息，沟通信息，如果您拒绝该权限，将影响以上举例的功能的使用，但除此之外的其他功能不受影响。"); //设置内容
            builder.setPositiveButton("开启权限", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //调节通知设置界面
                    jumpNotificationSetting();
                }
            });

            builder.setNeutralButton("关闭", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // commit writes synchronously, so the flag is stored before the dialog closes.
                    spkmb.edit().putBoolean("overlookNotification", true).commit();
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * 判断通知权限
     *
     * @param context
     * @return
     */
    private boolean isNotificationEnabled(Context context) {
        // Any exception from the compat check is printed and reported as disabled, which makes
        // onCreateEx show the explanation dialog.
        boolean isOpened = false;
        try {
            isOpened = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOpened;
    }

    /**
     * 跳转到通知设置界面。
     */
    private void jumpNotificationSetting() {
        // Tries the app's notification settings screen first. If starting it throws, for example
        // when no activity handles that action, the catch opens the general application details
        // screen for the same package instead. Both intents carry FLAG_ACTIVITY_NEW_TASK.
        ApplicationInfo applicationInfo = getApplicationInfo();
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // The package name goes under both the literal "app_package" key and
            // Settings.EXTRA_APP_PACKAGE, together with "app_uid", so the settings screen finds
            // the app under either key form.
            intent.putExtra("app_package", applicationInfo.packageName);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, applicationInfo.packageName);
            intent.putExtra("app_uid", applicationInfo.uid);
            startActivity(intent);
        } catch (Throwable localThrowable) {
            localThrowable.printStackTrace();
            //携带包名重新跳转
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", applicationInfo.packageName, null));
            startActivity(intent);
        }
    }


    /**
     * Rebuilds the card sections from the cached page tree. It loads cards and layout, sorts each
     * layout entry into one of four groups, and passes each group to its section builder. Each
     * section frame is shown or hidden by whether its group is empty, and the achongdian badge is
     * then updated from actnum.cnt.
     */
    public void init(ListViewEx<ObjListItem> lve) {
        try {
            // A missing level in m, pagename, param or layoutAndCards throws and is printed. The
            // fields then keep their earlier values; on the first call these are null, and the
            // whole card section below is skipped.
            cards = DsClass.getInst().d.getJSONObject("m")
                    .getJSONObject(pp.getPagename()).getJSONObject(pp.getParam())
                    .optJSONObject("layoutAndCards").optJSONObject("cards");
            layout = DsClass.getInst().d.getJSONObject("m")
                    .getJSONObject(pp.getPagename()).getJSONObject(pp.getParam())
                    .optJSONObject("layoutAndCards").optJSONArray("layout");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cards != null && layout != null) {
            JSONArray arrChangYongGongNeng = new JSONArray();
            JSONArray arrNumber = new JSONArray();
            // Collects up to two number-card ids at a time. A full pair moves into arrNumber and a
            // fresh array starts.
            JSONArray arrNumber_i = new JSONArray();
            JSONArray arrChart = new JSONArray();
            JSONArray arrGrid = new JSONArray();
            for (int i = 0; i < layout.length(); i++) {
                try {
                    // The group is chosen by the card's component.result.type. Types other than
                    // the five listed match no case, and the card is not shown.
                    switch (cards.optJSONObject(layout.optJSONObject(i).optString("id"))
                            .optJSONObject("component").optJSONObject("result").optString("type")) {
                        case "ChangYongGongNeng":
                            // A ChangYongGongNeng card is kept only when its number is "0001".
                            if (cards.optJSONObject(layout.optJSONObject(i).optString("id"))
                                    .optJSONObject("component").optJSONObject("result").optString("number")
                                    .equals("0001")) {
                                arrChangYongGongNeng.put(layout.optJSONObject(i).optString("id"));
                            }
                            break;
                        case "Number":
                        case "KpiDay":
                            // Number and KpiDay cards share the pairing. With five such cards a,
                            // b, c, d and e in layout order, arrNumber becomes [[a,b],[c,d]]
                            // during the loop, and the final check adds [e].
                            arrNumber_i.put(layout.optJSONObject(i).optString("id"));
                            if (arrNumber_i.length() == 2) {
                                arrNumber.put(arrNumber_i);
                                arrNumber_i = new JSONArray();
                            }
                            break;
                        case "Chart":
                            arrChart.put(layout.optJSONObject(i).optString("id"));
                            break;
                        case "Grid":
                            arrGrid.put(layout.optJSONObject(i).optString("id"));
                            break;
                    }
                } catch (Exception e) {

                }
                // This check runs at the last index even when that entry threw, so a leftover
                // single number card is still flushed as a one-card page.
                if (i >= layout.length() - 1 && arrNumber_i.length() > 0) {
                    arrNumber.put(arrNumber_i);
                    arrNumber_i = new JSONArray();
                }
            }
            // Called even when no shortcut card was collected, because its preference-driven
            // branch does not need one.
            initChangYongGongNeng(arrChangYongGongNeng);
            // A section frame is hidden when its group is empty, and its pager's adapter is then
            // left unchanged.
            if (arrNumber.length() > 0) {
                desktop2Binding.frameNumber.setVisibility(View.VISIBLE);
                initNumber(arrNumber);
            } else {
                desktop2Binding.frameNumber.setVisibility(View.GONE);
            }
            if (arrChart.length() > 0) {
                desktop2Binding.frameChart.setVisibility(View.VISIBLE);
                initChart(arrChart);
            } else {
                desktop2Binding.frameChart.setVisibility(View.GONE);
            }
            if (arrGrid.length() > 0) {
                desktop2Binding.frameGrid.setVisibility(View.VISIBLE);
                initGrid(arrGrid);
            } else {
                desktop2Binding.frameGrid.setVisibility(View.GONE);
            }
        }
        //显示红点star
        String dt = pp.getPagename();
        String key = pp.getParam();
        JSONObject mm;
        try {
            mm = DsClass.getInst().d.getJSONObject("m")
                    .getJSONObject(dt).getJSONObject(key);
        } catch (Exception e) {
            e.printStackTrace();
            mm = null;
        }
        // If the page tree lookup failed, mm is null, the badge code throws, and the exception is
        // dropped, leaving the badge as it was. A cnt of 0 hides the badge with animation, while a
        // missing actnum throws and also leaves it unchanged.
        try {
            if (bv_achongdian == null) {
                bv_achongdian = new QBadgeView(this);
                bv_achongdian.bindTarget(findViewById(R.id.achongdian));
            }
            if (mm.getJSONObject("actnum").optInt("cnt") > 0) {
                //显示红点star
                bv_achongdian.setBadgeNumber(mm.optJSONObject("actnum").optInt("cnt"));
                bv_achongdian.setBadgeTextSize(22, false);
                bv_achongdian.setPadding(3, 3, 3, 3);
                bv_achongdian.setBadgeBackgroundColor(0xffff0000);
                bv_achongdian.setBadgeTextColor(0xffffffff);
                bv_achongdian.setShowShadow(false);
                //显示红点end
            } else {
                bv_achongdian.hide(true);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 快用
     *
     * @param arrChangYongGongNeng
     */
    private void initChangYongGongNeng(JSONArray arrChangYongGongNeng) {
        // The screen width minus 100 px is split into four slots, so a 1080 px wide screen gives
        // 980 / 4 = 245 px per shortcut.
        int width = this.getResources().getDisplayMetrics().widthPixels - 100;
        int itemwidth = width / 4;
        SharedPreferences sharedPreferences = getSharedPreferences("kuaimubiao", Context.MODE_PRIVATE);
        // The row is cleared first, so rebuilding on refresh or on events does not append
        // duplicate shortcuts.
        desktop2Binding.anl.removeAllViews();
        // The zidingyikaiguan preference, true when absent, chooses the source. When true, the
        // locally stored act config of this page is used; otherwise the server-side shortcut card
        // collected by init is used.
        if (sharedPreferences.getBoolean("zidingyikaiguan", true)) {
            try {
                JSONObject changyonggongneng = DsClass.getInst().d.getJSONObject("m")
                        .getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).optJSONObject("act");
                // actlist is a comma-separated key list, and each key k is looked up as "act|k" in
                // act._o, so "a,b" shows "act|a" then "act|b". A missing entry makes showACT
                // throw, and because the try encloses the whole loop, the remaining keys are
                // skipped.
                String actlist[] = changyonggongneng.optString("actlist").split(",");
                for (int i = 0; i < actlist.length; i++) {
                    JSONObject act_i = changyonggongneng.optJSONObject("_o")
                            .optJSONObject("act|" + actlist[i]);
                    showACT(itemwidth, act_i);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Only the first collected shortcut card is used. With none collected, optString(0) is
            // "", the definition lookup throws and is printed, and the request goes out with an
            // empty array.
            String layout_id = arrChangYongGongNeng.optString(0);
            JSONArray arrCards = new JSONArray();
            try {
                JSONObject obj = new JSONObject();
                obj.put("table", cards.optJSONObject(layout_id).optString("table"));
                obj.put("id", cards.optJSONObject(layout_id).optInt("id"));
                arrCards.put(obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The entries of the response's data.cards are merged into datacards by name, then the
            // view work is posted to the main thread. There, dataset.source[0] lists feature keys
            // in display order, and each key is resolved in userDefinedSource.allFeatures before
            // showACT adds it.
            apiDS.funWorkspace(arrCards).hideProg().ok(new Function1<JSONObject, Unit>() {
                @Override
                public Unit invoke(JSONObject jsonObject) {
                    JSONObject data = jsonObject.optJSONObject("data").optJSONObject("cards");
                    JSONArray names = data.names();
                    for (int t = 0; t < names.length(); t++) {
                        try {
                            datacards.put(names.optString(t), data.optJSONObject(names.optString(t)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The card is read back from datacards rather than from the
                                // response, because the merge above has just stored it under its
                                // layout id. Any failure while building the tiles is dropped
                                // silently.
                                JSONObject card_i = datacards.optJSONObject(layout_id);
                                JSONArray source = card_i.optJSONObject("dataset").optJSONArray("source").optJSONArray(0);
                                JSONObject allFeatures = card_i.optJSONObject("dataset").optJSONObject("userDefinedSource").optJSONObject("allFeatures");
                                for (int j = 0; j < source.length(); j++) {
                                    JSONObject act_i = allFeatures.optJSONObject(source.optString(j));
                                    showACT(itemwidth, act_i);
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                    return null;
                }
            });
        }
    }

    /**
     * 显示中部快用star
     *
     * @param itemwidth
     * @param act_i
     */
    private void showACT(int itemwidth, JSONObject act_i) {
        // Builds one shortcut tile of width itemwidth from an action object. The label comes from
        // "nm", the icon from the drawable resource named by "ic", navigation from "url" and
        // "parm", and an optional count badge from "subscript". The tile is appended to the anl
        // row, so call order is display order; a null act_i throws at the first field access, and
        // the caller's catch handles it.
        ObjDesktopActChildBinding objDesktopActChildBinding = DataBindingUtil.bind(LayoutInflater.from(this).inflate(R.layout.obj_desktop_act_child, null));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        objDesktopActChildBinding.getRoot().setLayoutParams(lp);
        objDesktopActChildBinding.nm.setText(act_i.optString("nm"));
        objDesktopActChildBinding.nm.setText(act_i.optString("nm"));
        LocaleHelper.traverseViews(objDesktopActChildBinding.nm);
        // getResId returns 0 when no drawable has that name, and in that case the layout's default
        // icon background stays.
        if (BaseUtil.getResId(this, act_i.optString("ic"), "drawable") != 0) {
            objDesktopActChildBinding.ic.setBackground(getResources().getDrawable(BaseUtil.getResId(this, act_i.optString("ic"), "drawable")));
        }
        objDesktopActChildBinding.act.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // A tile with an empty url does nothing on tap. The value "newcontract" is
                    // handled apart: it creates a new contract instance id with GetInsID and opens
                    // the edit page for it, passing this page's pagename and param plus mk=list.
                    if (act_i.optString("url").length() > 0) {
                        if ("newcontract".equals(act_i.optString("url"))) {
                            String contract_o_id = DsClass.getInst().GetInsID("contract");
                            PageManage.edit.go(Desktop2.this, "_id=" + contract_o_id + "&pagename=" +
                                    DsClass.getActPara(Desktop2.this).getPagename() + "&param=" +
                                    DsClass.getActPara(Desktop2.this).getParam() + "&mk=list");
                        } else if (act_i.optString("parm").equals("dt=km")) {
                            //处理跳转知识库需要隐藏高级搜索
                            try {
                                // Before opening the list for parm "dt=km", the saved advsql and
                                // advtit entries are removed from that list page's _b, and its
                                // last loaded data is dropped via DelPageLastdl. If any part of
                                // that tree is missing, the catch still navigates, only without
                                // this cleanup.
                                JSONObject m = DsClass.getInst().d.optJSONObject("m");
                                JSONObject list = m.optJSONObject("list");
                                JSONObject dt_km = list.optJSONObject("dt=km");
                                JSONObject _p = dt_km.optJSONObject("_p");
                                JSONObject _b = _p.optJSONObject("_b");
                                _b.remove("advsql");
                                _b.remove("advtit");
                                DsClass.getInst().DelPageLastdl("list", "dt=km");
                                DsClass.getInst().gopage(Desktop2.this, act_i.optString("url"), act_i.optString("parm"));
                            } catch (Exception e) {
                                e.printStackTrace();
                                DsClass.getInst().gopage(Desktop2.this, act_i.optString("url"), act_i.optString("parm"));
                            }
                        } else {
                            DsClass.getInst().gopage(Desktop2.this, act_i.optString("url"), act_i.optString("parm"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //角标star
        if (act_i.has("subscript") && act_i.optJSONObject("subscript").optBoolean("show")) {
            // A badge is added only when subscript.show is true. It shows subscript.num at the top
            // end corner of the icon view.
            QBadgeView bv = new QBadgeView(this);
            bv.bindTarget(objDesktopActChildBinding.icon);
            bv.setBadgeGravity(Gravity.END | Gravity.TOP);
            bv.setBadgeNumber(act_i.optJSONObject("subscript").optInt("num"));
            bv.setBadgeTextSize(24, false);
            bv.setPadding(3, 3, 3, 3);
            bv.setBadgeBackgroundColor(getResources().getColor(R.color.red));
            bv.setBadgeTextColor(getResources().getColor(R.color.white));
            bv.setShowShadow(false);
        }
        //角标end
        desktop2Binding.anl.addView(objDesktopActChildBinding.getRoot());
    }

    /**
     * 指标
     *
     * @param arrNumber
     */
    private void initNumber(JSONArray arrNumber) {
        // Each init call installs a new adapter, so every number page is rebuilt and reads
        // datacards again.
        desktop2Binding.viewpagerNumber.setAdapter(new NumberPagerAdapter(this, arrNumber));
        desktop2Binding.indicatorNumber.setViewPager(desktop2Binding.viewpagerNumber);
    }

    /**
     * Each page shows one entry of arrNumber, either a pair or a single number card. The slot
     * width is the screen width minus 80 px halved, so a 1080 px screen gives 1000 / 2 = 500 px.
     */
    public class NumberPagerAdapter extends PagerAdapter {
        Activity swin;
        JSONArray arrNumber;
        /**
         * Computed once when the adapter is created, from the outer activity's display metrics.
         */
        int width = Desktop2.this.getResources().getDisplayMetrics().widthPixels - 80;
        int itemwidth = width / 2;

        public NumberPagerAdapter(Activity swin, JSONArray arrNumber) {
            this.swin = swin;
            this.arrNumber = arrNumber;
        }

        @Override
        public int getCount() {
            return arrNumber.length();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * Builds the page for one entry. Ids missing from datacards are gathered into one request;
         * if any are missing, grey placeholder cards are shown, the fetch merges the answer into
         * datacards, and the page is rebuilt on the main thread. If every id is cached, the cards
         * are drawn at once. The view is added to the container before being returned, as
         * PagerAdapter requires.
         */
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ObjViewpagerItemLinearlayoutBinding objViewpagerItemLinearlayoutBinding = ObjViewpagerItemLinearlayoutBinding.inflate(getLayoutInflater());
            JSONArray arrNumber_posion = arrNumber.optJSONArray(position);
            JSONArray arrCards = new JSONArray();
            for (int i = 0; i <= arrNumber_posion.length(); i++) {
                if (!datacards.has(arrNumber_posion.optString(i))) {
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("table", cards.optJSONObject(arrNumber_posion.optString(i)).optString("table"));
                        obj.put("id", cards.optJSONObject(arrNumber_posion.optString(i)).optInt("id"));
                        arrCards.put(obj);
                    } catch (Exception e) {
                    }
                }
            }
            if (arrCards.length() > 0) {
                Broccoli broccoli = new Broccoli();
                for (int i = 0; i < arrNumber_posion.length(); i++) {
                    CardTypeNumberBinding cardTypeNumberBinding = CardTypeNumberBinding.inflate(getLayoutInflater());
                    LinearLayout.LayoutParams lp;
                    // A lone card keeps its fixed width. Cards in a pair also get weight 1, so any
                    // remaining row space is split between them.
                    if (arrNumber_posion.length() == 1) {
                        lp = new LinearLayout.LayoutParams(itemwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                    } else {
                        lp = new LinearLayout.LayoutParams(itemwidth, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                    }
                    cardTypeNumberBinding.getRoot().setLayoutParams(lp);
                    // The title and number views of each temporary card are covered with a grey
                    // rectangle until the data arrives.
                    broccoli.addPlaceholders(new PlaceholderParameter.Builder()
                                    .setView(cardTypeNumberBinding.getRoot().findViewById(R.id.title))
                                    .setDrawable(getDrawable(R.drawable.rectangle_ic_grey)).build(),
                            new PlaceholderParameter.Builder().setView(cardTypeNumberBinding.getRoot().findViewById(R.id.number))
                                    .setDrawable(getDrawable(R.drawable.rectangle_ic_grey)).build());
                    broccoli.show();
                    objViewpagerItemLinearlayoutBinding.linearlayout.addView(cardTypeNumberBinding.getRoot());
                }
                apiDS.funWorkspace(arrCards).hideProg().ok(new Function1<JSONObject, Unit>() {
                    @Override
                    public Unit invoke(JSONObject jsonObject) {
                        JSONObject data = new JSONObject();
                        try {
                            data = jsonObject.optJSONObject("data").optJSONObject("cards");
                        } catch (Exception e) {
                        }
                        JSONArray names = data.names();
                        for (int t = 0; t < names.length(); t++) {
                            try {
                                datacards.put(names.optString(t), data.optJSONObject(names.optString(t)));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The placeholder masks and the temporary cards are removed, then
                                // showNumberCard builds the real cards from the now-filled
                                // datacards.
                                broccoli.removeAllPlaceholders();
                                objViewpagerItemLinearlayoutBinding.linearlayout.removeAllViews();
                                showNumberCard(arrNumber_posion, objViewpagerItemLinearlayoutBinding);
                            }
                        });
                        return null;
                    }
                });
            } else {
                showNumberCard(arrNumber_posion, objViewpagerItemLinearlayoutBinding);
            }
            container.addView(objViewpagerItemLinearlayoutBinding.getRoot());
            return objViewpagerItemLinearlayoutBinding.getRoot();
        }

        /**
         * Draws each id as a card. The title comes from title.text, and the number is prefix +
         * value + suffix from dataset.source[0], so "", "35" and "%" give "35%". The text color
         * comes from series[0].detail.color, and an optional background comes from
         * series[0].style.backgroundColor.
         */
        private void showNumberCard(JSONArray arrNumber_i, ObjViewpagerItemLinearlayoutBinding objViewpagerItemLinearlayoutBinding) {
            for (int i = 0; i < arrNumber_i.length(); i++) {
                String layout_id = arrNumber_i.optString(i);
                CardTypeNumberBinding cardTypeNumberBinding = CardTypeNumberBinding.inflate(getLayoutInflater());
                LinearLayout.LayoutParams lp;
                if (arrNumber_i.length() == 1) {
                    lp = new LinearLayout.LayoutParams(itemwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    lp = new LinearLayout.LayoutParams(itemwidth, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                }
                cardTypeNumberBinding.getRoot().setLayoutParams(lp);
                cardTypeNumberBinding.title.setText(datacards
                        .optJSONObject(arrNumber_i.optString(i)).optJSONObject("title").optString("text"));
                try {
                    JSONObject source = datacards.optJSONObject(arrNumber_i.optString(i)).optJSONObject("dataset")
                            .optJSONArray("source").getJSONObject(0);
                    cardTypeNumberBinding.number.setText(source.optString("prefix")
                            + source.optString("value") + source.optString("suffix"));
                    String numberColor = datacards.optJSONObject(arrNumber_i.optString(i)).optJSONArray("series")
                            .optJSONObject(0).optJSONObject("detail").optString("color");
                    // Color.parseColor throws on an empty or malformed color. The catch then also
                    // skips the background step, while the title and number already set remain.
                    cardTypeNumberBinding.title.setTextColor(Color.parseColor(numberColor));
                    cardTypeNumberBinding.number.setTextColor(Color.parseColor(numberColor));
                    String backgroundColor = datacards.optJSONObject(arrNumber_i.optString(i)).optJSONArray("series")
                            .optJSONObject(0).optJSONObject("style").optString("backgroundColor");
                    if (backgroundColor.length() > 0) {
                        cardTypeNumberBinding.numbercardLayout.setBackgroundColor(Color.parseColor(backgroundColor));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A tap opens the list page for the fetch[0] table, converted by
                // CaseSupport.toSnakecase, with workspace=1 and a workspace_param JSON holding the
                // card definition's table and id. This page's last loaded data is dropped first,
                // and an empty table makes the tap do nothing.
                cardTypeNumberBinding.numbercardLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String table = datacards.optJSONObject(layout_id).optJSONArray("fetch").optJSONObject(0).optString("table");
                        try {
                            if (table.length() > 0) {
                                DsClass.getInst().DelPageLastdl(pp.getPagename(), pp.getParam());
                                PageManage.list.go(Desktop2.this,
                                        "dt=" + CaseSupport.toSnakecase(table) + "&workspace=1&workspace_param="
                                                + (new JSONObject().put("table", cards.optJSONObject(layout_id).optString("table"))
                                                .put("id", cards.optJSONObject(layout_id).optInt("id"))));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                objViewpagerItemLinearlayoutBinding.linearlayout.addView(cardTypeNumberBinding.getRoot());
            }
        }
    }

    /**
     * 图表
     *
     * @param arrChart
     */
    private void initChart(JSONArray arrChart) {
        // As with the number section, a new adapter per init call rebuilds every chart page from
        // datacards.
        desktop2Binding.viewpagerChart.setAdapter(new ChartPagerAdapter(this, arrChart));
        desktop2Binding.indicatorChart.setViewPager(desktop2Binding.viewpagerChart);
    }

    /**
     * Shows one chart card per page. The layout id at each position is fetched and cached in
     * datacards the same way as the number cards.
     */
    public class ChartPagerAdapter extends PagerAdapter {
        Activity swin;
        JSONArray arrChart;

        public ChartPagerAdapter(Activity swin, JSONArray arrChart) {
            this.swin = swin;
            this.arrChart = arrChart;
        }

        @Override
        public int getCount() {
            return arrChart.length();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * Uses the same caching scheme as the number pages, but for a single id. A missing id
         * triggers a fetch with placeholders over the title and the broccoli view, and that view
         * is hidden before showChartCard draws the data.
         */
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ObjViewpagerItemChartBinding objViewpagerItemChartBinding = ObjViewpagerItemChartBinding.inflate(getLayoutInflater());
            String layout_id = arrChart.optString(position);
            JSONArray arrCards = new JSONArray();
            if (!datacards.has(layout_id)) {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("table", cards.optJSONObject(layout_id).optString("table"));
                    obj.put("id", cards.optJSONObject(layout_id).optInt("id"));
                    arrCards.put(obj);
                } catch (Exception e) {
                }
            }
            if (arrCards.length() > 0) {
                Broccoli broccoli = new Broccoli();
                broccoli.addPlaceholders(new PlaceholderParameter.Builder()
                                .setView(objViewpagerItemChartBinding.getRoot().findViewById(R.id.title))
                                .setDrawable(getDrawable(R.drawable.rectangle_ic_grey)).build(),
                        new PlaceholderParameter.Builder().setView(objViewpagerItemChartBinding.getRoot().findViewById(R.id.broccoli))
                                .setDrawable(getDrawable(R.drawable.rectangle_ic_grey)).build());
                broccoli.show();
                apiDS.funWorkspace(arrCards).hideProg().ok(new Function1<JSONObject, Unit>() {
                    @Override
                    public Unit invoke(JSONObject jsonObject) {
                        JSONObject data = jsonObject.optJSONObject("data").optJSONObject("cards");
                        JSONArray names = data.names();
                        for (int t = 0; t < names.length(); t++) {
                            try {
                                datacards.put(names.optString(t), data.optJSONObject(names.optString(t)));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                broccoli.removeAllPlaceholders();
                                objViewpagerItemChartBinding.broccoli.setVisibility(View.GONE);
                                showChartCard(layout_id, objViewpagerItemChartBinding);
                            }
                        });
                        return null;
                    }
                });
            } else {
                showChartCard(layout_id, objViewpagerItemChartBinding);
            }
            container.addView(objViewpagerItemChartBinding.getRoot());
            return objViewpagerItemChartBinding.getRoot();
        }

        /**
         * Fills one chart page from datacards. A card definition with number "0002" gets a fixed
         * two-ring pie built from userDefinedSource.chart[0] and chart[1], and its title and value
         * open the mubiao page. Other cards draw chart[0] as a bar, line, pie or funnel chart
         * according to series[0].type. Any exception, including a bad option string, is swallowed
         * and leaves the page partly filled.
         */
        private void showChartCard(String layout_id, ObjViewpagerItemChartBinding objViewpagerItemBinding) {
            try {
                objViewpagerItemBinding.title.setText(datacards.optJSONObject(layout_id).optJSONObject("title").optString("text"));
                JSONArray source;
                JSONArray x = new JSONArray();
                JSONArray y = new JSONArray();
                String type;
                Log.i("##layout_id#", layout_id + "##" + cards.optJSONObject(layout_id).optString("number").equals("0002"));
                if (cards.optJSONObject(layout_id).optString("number").equals("0002")) {
                    objViewpagerItemBinding.title.setOnClickListener(view -> {
                        try {
                            PageManage.mubiao.go(Desktop2.this,
                                    "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                    objViewpagerItemBinding.value.setText(datacards.optJSONObject(layout_id).optJSONObject("dataset").
                            optJSONObject("userDefinedSource").optJSONObject("statistic").optString("value"));
                    objViewpagerItemBinding.value.setOnClickListener(view -> {
                        try {
                            PageManage.mubiao.go(Desktop2.this,
                                    "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                    JSONObject chart0 = datacards.optJSONObject(layout_id).optJSONObject("dataset").optJSONObject("userDefinedSource").optJSONArray("chart").optJSONObject(0);
                    JSONObject chart1 = datacards.optJSONObject(layout_id).optJSONObject("dataset").optJSONObject("userDefinedSource").optJSONArray("chart").optJSONObject(1);
                    // The option text uses unquoted keys and single-quoted strings, which the
                    // lenient org.json parser accepts. The percent, percentIntDone and
                    // percentIntUnDone values are inserted without quotes, so each must itself
                    // parse as a JSON value. The rings sit at 25% and 75% of the width, and the
                    // second data item of each ring is the grey remainder.
                    JSONObject option = new JSONObject("{series: [\n" +
                            "      {\n" +
                            "        type: 'pie',\n" +
                            "        radius: ['35%', '50%'],\n" +
                            "        center: ['25%', '50%'],\n" +
                            "        label: {\n" +
                            "          show: true,\n" +
                            "          position: 'center',\n" +
                            "          formatter:" + chart0.optJSONArray("series").optJSONObject(0).optString("percent") +
                            "        },\n" +
                            "        labelLine: {\n" +
                            "          show: false\n" +
                            "        },\n" +
                            "        data: [\n" +
                            "          {\n" +
                            "            name: '业务落实',\n" +
                            "            value:" + chart0.optJSONArray("series").optJSONObject(0).optString("percentIntDone") +
                            "          },\n" +
                            "          {\n" +
                            "            value:" + chart0.optJSONArray("series").optJSONObject(0).optString("percentIntUnDone") + ",\n" +
                            "            itemStyle: {\n" +
                            "              color: '#c3c3c3'\n" +
                            "            }\n" +
                            "          }\n" +
                            "        ]\n" +
                            "      },\n" +
                            "      {\n" +
                            "        type: 'pie',\n" +
                            "        radius: ['35%', '50%'],\n" +
                            "        center: ['75%', '50%'],\n" +
                            "        label: {\n" +
                            "          show: true,\n" +
                            "          position: 'center',\n" +
                            "          formatter:" + chart1.optJSONArray("series").optJSONObject(0).optString("percent") +
                            "\n" +
                            "        },\n" +
                            "        labelLine: {\n" +
                            "          show: false\n" +
                            "        },\n" +
                            "        data: [\n" +
                            "          {\n" +
                            "            name: '完成',\n" +
                            "            value:" + chart1.optJSONArray("series").optJSONObject(0).optString("percentIntDone") +
                            "\n" +
                            "          },\n" +
                            "          {\n" +
                            "            value:" + chart1.optJSONArray("series").optJSONObject(0).optString("percentIntUnDone") + ",\n" +
                            "            itemStyle: {\n" +
                            "              color: '#c3c3c3'\n" +
                            "            }\n" +
                            "          }\n" +
                            "        ]\n" +
                            "      }\n" +
                            "    ],  textStyle: {    fontSize: '28'  }}");
                    showChart(objViewpagerItemBinding.webview, option);
                } else {
                    // For ordinary charts, tapping the title opens the list of the card's fetch[0]
                    // table with the same workspace parameters as a number card. Unlike a number
                    // card, it does not drop this page's last loaded data.
                    objViewpagerItemBinding.title.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                String table = datacards.optJSONObject(layout_id).optJSONArray("fetch").optJSONObject(0).optString("table");
                                PageManage.list.go(Desktop2.this,
                                        "dt=" + CaseSupport.toSnakecase(table) + "&workspace=1&workspace_param="
                                                + (new JSONObject().put("table", cards.optJSONObject(layout_id).optString("table"))
                                                .put("id", cards.optJSONObject(layout_id).optInt("id"))));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    source = datacards.optJSONObject(layout_id).optJSONObject("dataset").optJSONObject("userDefinedSource").optJSONArray("chart").optJSONArray(0);
                    // An empty point list hides the web view, shows the nodata view, and ends the
                    // method. Otherwise the web view is shown and nodata hidden.
                    if (source.length() <= 0) {
                        objViewpagerItemBinding.webview.setVisibility(View.GONE);
                        objViewpagerItemBinding.nodata.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        objViewpagerItemBinding.webview.setVisibility(View.VISIBLE);
                        objViewpagerItemBinding.nodata.setVisibility(View.GONE);
                    }
                    // Splits the points into parallel arrays, keeping values as strings.
                    // [{name:"A",series:[{value:"3"}]},{name:"B",series:[{value:"5"}]}] gives x
                    // ["A","B"] and y ["3","5"].
                    for (int j = 0; j < source.length(); j++) {
                        x.put(source.optJSONObject(j).optString("name"));
                        y.put(source.optJSONObject(j).optJSONArray("series").optJSONObject(0).optString("value"));
                    }
                    // The chart type comes from the card's series[0].type. A type other than bar,
                    // line, pie or funnel leaves the now-visible web view without content.
                    type = datacards.optJSONObject(layout_id).optJSONArray("series").optJSONObject(0).optString("type");
                    if (type.equals("bar")) {
                        // x and y are spliced in through their JSON text, so the axis labels and
                        // bar values appear as array literals inside the option.
                        JSONObject option = new JSONObject(" {" +
                                "  tooltip: {" +
                                "     trigger: 'axis'," +
                                "     axisPointer: {" +
                                "     type: 'shadow'" +
                                "     }," +
                                "     textStyle: {" +
                                "        fontSize: '30'" +
                                "     }" +
                                "  }," +
                                "  xAxis: {" +
                                "    type: 'category'," +
                                "    axisLabel: {fontSize: 28}," +
                                "    data: " + x +
                                "  }," +
                                "  yAxis: {" +
                                "    type: 'value'," +
                                "    axisLabel: {fontSize: 25}" +
                                "  }," +
                                "  series: [" +
                                "    {" +
                                "      type: 'bar'," +
                                "      barWidth: '30%'," +
                                "      data: " + y +
                                "    }" +
                                "  ], grid: {" +
                                "   left: '20%'," +
                                "   top: 60," +
                                "   right: '10%'," +
                                "   bottom: 70" +
                                " }}");
                        showChart(objViewpagerItemBinding.webview, option);
                    } else if (type.equals("line")) {
                        JSONObject option = new JSONObject(" {" +
                                "  tooltip: {" +
                                "     trigger: 'axis'," +
                                "     axisPointer: {" +
                                "     type: 'shadow'" +
                                "      }," +
                                "     textStyle: {" +
                                "        fontSize: '30'" +
                                "      }" +
                                "  }," +
                                "  xAxis: {" +
                                "    type: 'category'," +
                                "    axisLabel: {fontSize: 28}," +
                                "    data: " + x +
                                "  }," +
                                "  yAxis: {" +
                                "    axisLabel: {fontSize: 25}," +
                                "    type: 'value'" +
                                "  }," +
                                "  series: [" +
                                "    {" +
                                "      type: 'line'," +
                                "      smooth: true," +
                                "      data: " + y +
                                "    }" +
                                "\n" +
                                "  ], grid: {" +
                                "   left: '20%'," +
                                "   top: 60," +
                                "   right: '10%'," +
                                "   bottom: 70" +
                                " }}");
                        showChart(objViewpagerItemBinding.webview, option);
                    } else if (type.equals("pie")) {
                        // Pie data needs name/value objects, so x and y are zipped by index: x
                        // ["A"] and y ["3"] give [{"value":"3","name":"A"}].
                        JSONArray xy = new JSONArray();
                        for (int i = 0; i < x.length(); i++) {
                            JSONObject keyvalue = new JSONObject();
                            keyvalue.put("value", y.optString(i));
                            keyvalue.put("name", x.optString(i));
                            xy.put(keyvalue);
                        }
                        String typeUserDefined = datacards.optJSONObject(layout_id).optJSONArray("series").
                                optJSONObject(0).optString("typeUserDefined");
                        // typeUserDefined "pie" draws a filled pie at 50% radius. Any other value
                        // draws a ring from 40% to 70% with white rounded borders between the
                        // slices.
                        if (typeUserDefined.equals("pie")) {
                            JSONObject option = new JSONObject(" {" +
                                    "  textStyle: {" +
                                    "    fontSize: '28'" +
                                    "  }," +
                                    "  tooltip: {" +
                                    "    trigger: 'item'," +
                                    "    textStyle: {" +
                                    "     fontSize: '30'" +
                                    "    }," +
                                    "    formatter: '{b} {c}({d}%)'" +
                                    "  }," +
                                    "  series: [" +
                                    "    {" +
                                    "      type: 'pie'," +
                                    "      radius: '50%'," +
                                    "      data: " + xy +
                                    "    }" +
                                    "  ]}");
                            showChart(objViewpagerItemBinding.webview, option);
                        } else {
                            JSONObject option = new JSONObject(" {" +
                                    "  textStyle: {" +
                                    "    fontSize: '28'" +
                                    "  }," +
                                    "  tooltip: {" +
                                    "    trigger: 'item'," +
                                    "    textStyle: {" +
                                    "     fontSize: '30'" +
                                    "    }," +
                                    "    formatter: '{b} {c}({d}%)'" +
                                    "  }," +
                                    "  series: [" +
                                    "    {" +
                                    "      type: 'pie'," +
                                    "      radius: ['40%', '70%']," +
                                    "      avoidLabelOverlap: false," +
                                    "      itemStyle: {" +
                                    "        borderRadius: 10," +
                                    "        borderColor: '#fff'," +
                                    "        borderWidth: 2" +
                                    "      }," +
                                    "      data: " + xy +
                                    "    }" +
                                    "  ]}");
                            showChart(objViewpagerItemBinding.webview, option);
                        }
                    } else if (type.equals("funnel")) {
                        // Funnel values go through optInt, so a non-numeric value becomes 0, and
                        // each name carries its value: "A" and "3" give the name "A,3". The
                        // option's sort 'none' keeps the source order.
                        JSONArray xy = new JSONArray();
                        for (int i = 0; i < x.length(); i++) {
                            JSONObject keyvalue = new JSONObject();
                            keyvalue.put("value", y.optInt(i));
                            keyvalue.put("name", x.optString(i) + "," + y.optString(i));
                            xy.put(keyvalue);
                        }
                        JSONObject option = new JSONObject("{" +
                                "  textStyle: {" +
                                "    fontSize: '28'" +
                                "  }," +
                                "  tooltip: {" +
                                "    trigger: 'item'," +
                                "    textStyle: {" +
                                "     fontSize: '30'" +
                                "    }," +
                                "    formatter: '{b} : {d}%'" +
                                "  }," +
                                "  series: [" +
                                "    {" +
                                "      type: 'funnel'," +
                                "      left: '10%'," +
                                "      top: 5," +
                                "      bottom: 5," +
                                "      minSize: '0%'," +
                                "      maxSize: '100%'," +
                                "      sort: 'none'," +
                                "      gap: 2," +
                                "      itemStyle: {" +
                                "        borderColor: '#fff'," +
                                "        borderWidth: 1" +
                                "      }," +
                                "      data: " + xy +
                                "    }" +
                                "  ]}");
                        showChart(objViewpagerItemBinding.webview, option);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Renders an ECharts option in the given web view. The page loads echarts.min.js from the API
     * host with "open/?" removed and cdn/sources/echarts/ appended, then passes the option to
     * setOption. JSONObject.toString yields strict JSON, which is also a valid JavaScript object
     * literal. With a null base URL, the script location comes entirely from the host string.
     */
    private void showChart(MyWebView webView, JSONObject option) {
        String url = DsHttp.getHost();
        String content = "<!DOCTYPE html>\n" +
                "<html lang=\"zh-CN\" style=\"height: 100%\">\n" +
                "<head>\n" +
                "  <meta charset=\"utf-8\">\n" +
                "</head>\n" +
                "<body style=\"height: 100%; margin: 0\">\n" +
                "  <div id=\"container\" style=\"height: 100%\"></div>\n" +
                "  <script type=\"text/javascript\" src=\"" + url.replace("open/?", "") + "cdn/sources/echarts/echarts.min.js\"></script>\n" +
                "  <script type=\"text/javascript\">\n" +
                "    var dom = document.getElementById('container');\n" +
                "    var myChart = echarts.init(dom, null, {\n" +
                "      renderer: 'canvas',\n" +
                "      useDirtyRect: false\n" +
                "    });\n" +
                "    var app = {};\n" +
                "    var option;\n" +
                "    option = " + option +
                ";\n" +
                "    if (option && typeof option === 'object') {\n" +
                "      myChart.setOption(option);\n" +
                "    }\n" +
                "    window.addEventListener('resize', myChart.resize);\n" +
                "  </script>\n" +
                "</body>\n" +
                "</html>";
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    /**
     * 表格
     *
     * @param arrGrid
     */
    private void initGrid(JSONArray arrGrid) {
        // Installs a new grid adapter per init call and binds the grid indicator to the pager.
        desktop2Binding.viewpagerGrid.setAdapter(new GridPagerAdapter(this, arrGrid));
        desktop2Binding.indicatorGrid.setViewPager(desktop2Binding.viewpagerGrid);
    }

    /**
     * Shows one grid card per page; here the field named arrChart holds grid layout ids.
     */
    public class GridPagerAdapter extends PagerAdapter {
        Activity swin;
        JSONArray arrChart;

        public GridPagerAdapter(Activity swin, JSONArray arrChart) {
            this.swin = swin;
            this.arrChart = arrChart;
        }

        @Override
        public int getCount() {
            return arrChart.length();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * Uses the same caching scheme as the chart pages. While the card is fetched, the broccoli
         * view is made visible, with placeholders over the title and five text rows.
         */
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ObjViewpagerItemGridBinding objViewpagerItemBinding = ObjViewpagerItemGridBinding.bind(View.inflate(swin, R.layout.obj_viewpager_item_grid, null));
            String layout_id = arrChart.optString(position);
            JSONArray arrCards = new JSONArray();
            if (!datacards.has(layout_id)) {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("table", cards.optJSONObject(layout_id).optString("table"));
                    obj.put("id", cards.optJSONObject(layout_id).optInt("id"));
                    arrCards.put(obj);
                } catch (Exception e) {
                }
            }
            if (arrCards.length() > 0) {
                objViewpagerItemBinding.broccoli.setVisibility(View.VISIBLE);
                Broccoli broccoli = new Broccoli();
                broccoli.addPlaceholders(new PlaceholderParameter.Builder()
                                .setView(objViewpagerItemBinding.getRoot().findViewById(R.id.title))
                                .setDrawable(getDrawable(R.drawable.rectangle_ic_grey)).build(),
                        new PlaceholderParameter.Builder().setView(objViewpagerItemBinding.getRoot().findViewById(R.id.text0))
                                .setDrawable(getDrawable(R.drawable.rectangle_ic_grey)).build(),
                        new PlaceholderParameter.Builder().setView(objViewpagerItemBinding.getRoot().findViewById(R.id.text1))
                                .setDrawable(getDrawable(R.drawable.rectangle_ic_grey)).build(),
                        new PlaceholderParameter.Builder().setView(objViewpagerItemBinding.getRoot().findViewById(R.id.text2))
                                .setDrawable(getDrawable(R.drawable.rectangle_ic_grey)).build(),
                        new PlaceholderParameter.Builder().setView(objViewpagerItemBinding.getRoot().findViewById(R.id.text3))
                                .setDrawable(getDrawable(R.drawable.rectangle_ic_grey)).build(),
                        new PlaceholderParameter.Builder().setView(objViewpagerItemBinding.getRoot().findViewById(R.id.text4))
                                .setDrawable(getDrawable(R.drawable.rectangle_ic_grey)).build());
                broccoli.show();
                apiDS.funWorkspace(arrCards).hideProg().ok(new Function1<JSONObject, Unit>() {
                    @Override
                    public Unit invoke(JSONObject jsonObject) {
                        JSONObject data = jsonObject.optJSONObject("data").optJSONObject("cards");
                        JSONArray names = data.names();
                        for (int t = 0; t < names.length(); t++) {
                            try {
                                datacards.put(names.optString(t), data.optJSONObject(names.optString(t)));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                broccoli.removeAllPlaceholders();
                                objViewpagerItemBinding.broccoli.setVisibility(View.GONE);
                                showGridCard(objViewpagerItemBinding, layout_id);
                            }
                        });
                        return null;
                    }
                });
            } else {
                showGridCard(objViewpagerItemBinding, layout_id);
            }
            container.addView(objViewpagerItemBinding.getRoot());
            return objViewpagerItemBinding.getRoot();
        }
    }

    /**
     * Fills a grid page from dataset.source[0].data. The "all" label shows the full row count, but
     * the list holds at most the first five rows, so 12 rows give a label with 12 and five list
     * items. Each shown row becomes {id: flag_id, columnsdata}, and a tap opens the view page
     * "_id=" + lowercased fetch[0] table + "|" + that id.
     */
    private void showGridCard(ObjViewpagerItemGridBinding objViewpagerItemBinding, String layout_id) {
        try {
            JSONArray arrGrid = datacards.optJSONObject(layout_id).optJSONObject("dataset")
                    .optJSONArray("source").optJSONObject(0).optJSONArray("data");
            objViewpagerItemBinding.title.setText(datacards.optJSONObject(layout_id).optJSONObject("title").optString("text"));
            objViewpagerItemBinding.all.setText("查看全部" + arrGrid.length() + "条");
            objViewpagerItemBinding.all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gridShowAll(layout_id);
                }
            });
            JSONArray itemarr = new JSONArray();
            int len = 5;
            if (arrGrid.length() > 5) {
                len = 5;
            } else {
                len = arrGrid.length();
            }
            // With columnsV2, each column is a list of field keys whose "show" texts are joined
            // with ", ", so keys ["a","b"] with shows "X" and "Y" give "X, Y" after the trailing
            // separator is trimmed. A missing field throws to the outer catch, which stops
            // rendering this card.
            if (datacards.optJSONObject(layout_id).optJSONArray("fetch").optJSONObject(0).has("columnsV2")) {
                //处理新字段
                JSONArray columnsV2 = datacards.optJSONObject(layout_id).optJSONArray("fetch").optJSONObject(0).optJSONArray("columnsV2");
                for (int i = 0; i < len; i++) {
                    JSONObject data = arrGrid.optJSONObject(i);
                    JSONArray columnsdata = new JSONArray();
                    for (int j = 0; j < columnsV2.length(); j++) {
                        JSONArray columnsV2j = columnsV2.optJSONArray(j);
                        String item = "";
                        for (int k = 0; k < columnsV2j.length(); k++) {
                            item += data.optJSONObject(columnsV2j.optString(k)).optString("show") + ", ";
                        }
                        if (item.endsWith(", ")) {
                            item = item.substring(0, item.length() - 2);
                        }
                        columnsdata.put(item);
                    }
                    // flag_id is the row key later used by the item click to open that row's view
                    // page.
                    itemarr.put(new JSONObject().put("id", data.optString("flag_id")).put("columnsdata", columnsdata));
                }
            } else {
                //备用拼接新字段
                JSONArray columns = datacards.optJSONObject(layout_id).optJSONArray("fetch").optJSONObject(0).optJSONArray("columns");
                // Without columnsV2, each column is a single field key. A field that fails is
                // printed and left out, so later columns move one place to the left.
                for (int i = 0; i < len; i++) {
                    JSONObject data = arrGrid.optJSONObject(i);
                    JSONArray columnsdata = new JSONArray();
                    for (int j = 0; j < columns.length(); j++) {
                        try {
                            columnsdata.put(data.optJSONObject(columns.optString(j)).optString("show"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    itemarr.put(new JSONObject().put("id", data.optString("flag_id")).put("columnsdata", columnsdata));
                }
            }
            // With no rows, the nodata view replaces the list, the "all" link is hidden, and no
            // adapter is set.
            if (itemarr.length() <= 0) {
                objViewpagerItemBinding.nodata.setVisibility(View.VISIBLE);
                objViewpagerItemBinding.all.setVisibility(View.GONE);
                return;
            } else {
                objViewpagerItemBinding.nodata.setVisibility(View.GONE);
                objViewpagerItemBinding.all.setVisibility(View.VISIBLE);
            }
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(RecyclerView.VERTICAL);
            objViewpagerItemBinding.listView.setLayoutManager(manager);
            GridItemAdapter mAdapter = new GridItemAdapter(this, itemarr);
            objViewpagerItemBinding.listView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new GridItemAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int postion) {
                    String section = datacards.optJSONObject(layout_id).optJSONArray("fetch").optJSONObject(0).optString("table");
                    try {
                        PageManage.view.go(Desktop2.this,
                                "_id=" + section.toLowerCase() + "|" + itemarr.optJSONObject(postion).optString("id"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same row data as showGridCard, but for all rows without the five-row limit. It
     * shows the rows in a dialog titled with the card's title.text and a single close button.
     * Tapping a row opens the same view page as the inline list.
     */
    private void gridShowAll(String layout_id) {
        JSONArray arrGrid = datacards.optJSONObject(layout_id).optJSONObject("dataset")
                .optJSONArray("source").optJSONObject(0).optJSONArray("data");
        JSONArray itemarr = new JSONArray();
        if (datacards.optJSONObject(layout_id).optJSONArray("fetch").optJSONObject(0).has("columnsV2")) {
            //处理新字段
            JSONArray columnsV2 = datacards.optJSONObject(layout_id).optJSONArray("fetch").optJSONObject(0).optJSONArray("columnsV2");
            for (int i = 0; i < arrGrid.length(); i++) {
                JSONObject data = arrGrid.optJSONObject(i);
                JSONArray columnsdata = new JSONArray();
                for (int j = 0; j < columnsV2.length(); j++) {
                    JSONArray columnsV2j = columnsV2.optJSONArray(j);
                    String item = "";
                    for (int k = 0; k < columnsV2j.length(); k++) {
                        item += data.optJSONObject(columnsV2j.optString(k)).optString("show") + ", ";
                    }
                    if (item.endsWith(", ")) {
                        item = item.substring(0, item.length() - 2);
                    }
                    columnsdata.put(item);
                }
                try {
                    itemarr.put(new JSONObject().put("id", data.optString("flag_id")).put("columnsdata", columnsdata));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            //备用拼接新字段
            JSONArray columns = datacards.optJSONObject(layout_id).optJSONArray("fetch").optJSONObject(0).optJSONArray("columns");
            for (int i = 0; i < arrGrid.length(); i++) {
                JSONObject data = arrGrid.optJSONObject(i);
                JSONArray columnsdata = new JSONArray();
                for (int j = 0; j < columns.length(); j++) {
                    try {
                        columnsdata.put(data.optJSONObject(columns.optString(j)).optString("show"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    itemarr.put(new JSONObject().put("id", data.optString("flag_id")).put("columnsdata", columnsdata));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // The dialog body is a separate layout holding its own RecyclerView, so the inline page's
        // list is left untouched.
        CardTypeGridListBinding cardTypeGridListBinding = CardTypeGridListBinding.inflate(getLayoutInflater());
        LinearLayoutManager manager = new LinearLayoutManager(Desktop2.this);
        manager.setOrientation(RecyclerView.VERTICAL);
        cardTypeGridListBinding.listView.setLayoutManager(manager);
        GridItemAdapter mAdapter = new GridItemAdapter(Desktop2.this, itemarr);
        cardTypeGridListBinding.listView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new GridItemAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                String section = datacards.optJSONObject(layout_id).optJSONArray("fetch").optJSONObject(0).optString("table");
                try {
                    PageManage.view.go(Desktop2.this,
                            "_id=" + section.toLowerCase() + "|" + itemarr.optJSONObject(postion).optString("id"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        new AlertDialog.Builder(Desktop2.this)
                .setTitle(datacards.optJSONObject(layout_id).optJSONObject("title").optString("text"))
                .setView(cardTypeGridListBinding.getRoot())
                .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Lists prepared grid rows. Each item shows up to three columns as HTML text, and a tap is
     * forwarded with the adapter position to the listener given through setOnItemClickListener, if
     * one has been set.
     */
    public static class GridItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Activity mactivity;
        public JSONArray mArray;
        /**
         * Null until setOnItemClickListener is called, so taps before that are ignored.
         */
        private OnRecyclerViewItemClickListener mOnItemClickListener = null;

        public GridItemAdapter(Activity activity, JSONArray array) {
            this.mactivity = activity;
            this.mArray = array;
        }

        public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
            this.mOnItemClickListener = listener;
        }

        @Override
        public int getItemCount() {
            return mArray.length();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup vgParent, int viewType) {
            View view = LayoutInflater.from(mactivity).inflate(R.layout.card_type_grid_item, vgParent, false);
            return new MyViewHolder(view);
        }

        /**
         * Only column indices 0 to 2 are rendered, and further columns are ignored. isNull is true
         * for an index past the end, so a row with two columns leaves text2 untouched by this
         * call. Html.fromHtml renders markup in the "show" values rather than printing it.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder rvh, int n) {
            JSONArray columnsdata = mArray.optJSONObject(n).optJSONArray("columnsdata");
            if (columnsdata != null && columnsdata.length() > 0) {
                if (!columnsdata.isNull(0)) {
                    ((MyViewHolder) rvh).text0.setText(Html.fromHtml(columnsdata.optString(0)));
                }
                if (!columnsdata.isNull(1)) {
                    ((MyViewHolder) rvh).text1.setText(Html.fromHtml(columnsdata.optString(1)));
                }
                if (!columnsdata.isNull(2)) {
                    ((MyViewHolder) rvh).text2.setText(Html.fromHtml(columnsdata.optString(2)));
                }
            }
        }

        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView text0;
            public TextView text1;
            public TextView text2;

            public MyViewHolder(View itemView) {
                super(itemView);
                text0 = (TextView) itemView.findViewById(R.id.text0);
                text1 = (TextView) itemView.findViewById(R.id.text1);
                text2 = (TextView) itemView.findViewById(R.id.text2);
                // The whole row is the click target, not the individual text views.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The current adapter position is passed on, and the listeners use it as an
                    // index into their own itemarr.
                    mOnItemClickListener.onItemClick(v, getAdapterPosition());
                }
            }
        }

        /**
         * 自定义的每个Item的点击监听
         */
        public interface OnRecyclerViewItemClickListener {
            void onItemClick(View view, int postion);
        }
    }

    /**
     * 侧滑获取用户信息
     *
     * @throws Exception
     */
    private void initUserInfo() throws Exception {
        // Looks up the current user in p.pr.user under the session's "part"; if that entry is
        // absent, the header stays as laid out. The avatar is keyed by the user object's own
        // "part" field, and an empty value falls back to dt_ic_tx. A missing headericon map throws
        // into the catch, leaving the title, department and phone unset.
        try {
            JSONObject user = DsClass.getInst().d.getJSONObject("p")
                    .optJSONObject("pr").optJSONObject("user").optJSONObject(DsClass.getInst().d.getJSONObject("session").optString("part"));
            if (user != null) {
                //名字
                ((TextView) headerView.findViewById(R.id.name)).setText(user.optString("name"));
                //公司
                ((TextView) headerView.findViewById(R.id.com)).setText(DsClass.getInst()
                        .d.getJSONObject("session").optString("comname"));
                //头像
                String imageurl = "";
                imageurl += DsClass.getInst().d.optJSONObject("p")
                        .optJSONObject("pr").optJSONObject("headericon")
                        .optString(user.optString("part"));
                if (imageurl.length() > 0) {
                    Bitmap bitmap = BaseUtils.toRoundBitmap(BaseUtils.convertStringToIcon(imageurl));
                    ((ImageView) headerView.findViewById(R.id.headericon)).setImageBitmap(bitmap);
                } else {
                    ((ImageView) headerView.findViewById(R.id.headericon))
                            .setImageResource(R.mipmap.dt_ic_tx);
                }
                //职位
                ((TextView) headerView.findViewById(R.id.position))
                        .setText(user.optString("zhicheng"));
                //部门
                ((TextView) headerView.findViewById(R.id.department))
                        .setText(user.optString("dep"));
                //手机号
                ((TextView) headerView.findViewById(R.id.shoujihao))
                        .setText(user.optString("mphone"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取 o（旧）数据
     *
     * @param objID
     * @param m_o
     * @return
     */
    private JSONObject GET_O(String objID, String m_o) {
        // Picks the source of an object's "o" data by list label: three labels map to GetList_O of
        // op_gathering, op_customer and op_km. Any other label reads d.ds[objID]._o, and in that
        // case a failed lookup is printed and the empty object is returned.
        JSONObject mm = new JSONObject();
        if ("回款计划列表".equals(m_o)) {
            mm = new op_gathering().GetList_O(objID);
        } else if ("客户列表".equals(m_o)) {
            mm = new op_customer().GetList_O(objID);
        } else if ("知识库列表".equals(m_o)) {
            mm = new op_km().GetList_O(objID);
        } else {
            try {
                mm = DsClass.getInst().d.getJSONObject("ds").getJSONObject(objID).getJSONObject("_o");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mm;
    }

    public void initView() throws Exception {
        // Fills the drawer info first, then the dashboard sections. Both initData's callback and
        // "initview" events come through here.
        initUserInfo();
        init(lve);
    }

    public void initPage() throws Exception {
    }

    public void initData() throws Exception {
        // Captures the page's _p._b before the request. GetMPage lookups throw if _p or _b is
        // missing, and no request is made then. The callback ends the pull-refresh animation,
        // rebuilds the view, and removes nextdata from the captured _b.
        final JSONObject b = DsClass.getInst().GetMPage(this).getJSONObject("_p")
                .getJSONObject("_b");
        DsClass.getInst().getfdp_hideProg(this, "workspace", new Func1<JSONObject>() {
            @Override
            public void run(JSONObject jsonObject) throws Exception {
                pullRefresh.RefreshHeaderComplete();
                dataflag = 1;
                initView();//初始化页面
                // isNull is also true for an absent key, so remove runs only when nextdata holds a
                // non-null value.
                if (!b.isNull("nextdata")) {
                    b.remove("nextdata");
                }
            }
        });
    }

    /**
     * Receives EventBus MessageEvent posts; with the default thread mode it runs on the posting
     * thread. Only events whose pagesel equals "pagename|param", such as "A|B" for pagename A and
     * param B, act on this page. "initview" rebuilds from the cached tree, and "initdata" runs
     * initData. Events for other pages are only logged.
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event) throws Exception {
        if (event.pagesel.equals(pp.getPagename() + "|" + pp.getParam())) {
            if (event.act.equals("initview")) {
                initView();//初始化页面
            }
            if (event.act.equals("initdata")) {
                initData();
            }
        }
        Log.i("##debug", "DeskTop: " + event.pagesel + "onMessageEvent " + pp.getPagename() + "|" + pp.getParam());
    }

    @Override
    public void onDestoryEx() throws Exception {
        // Matches the register call in onCreateEx. Without it, the bus would keep a reference to
        // this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPreDraw() throws Exception {
        Log.i("##debug", "####onPreDraw");
    }

    @Override
    public void onPauseEx() throws Exception {
        Log.i("##debug", "####Desktop  onPauseEx");
    }

    @Override
    public void onResumeEx() throws Exception {
        // On each resume, initPage is called if the activity parameters differ from those stored
        // at creation, or if chkpage reports false. In the second case, the page's _p is also
        // restored from its backup when that backup is non-empty. Get_updata runs before
        // dataUpNumber is read to decide on the upload hint views.
        Log.i("##debug", "####Desktop  onResumeEx");
        if (!DsClass.getActParamJson(this).toString().equals(pjson.toString())) {
            initPage();
        }
        if (!DsClass.getInst().chkpage(getContext())) {
            initPage();
            try {
                // The backup path joins fixed and page parts with commas, so pagename A and param
                // B give "mbak,A,B,_p".
                JSONObject mm = DsClass.getInst().SafeGetJson("mbak" + "," + pp.getPagename() + "," + pp.getParam() + "," + "_p");
                if (mm.length() > 0) {
                    JSONObject m_page = DsClass.getInst().d.getJSONObject("m")
                            .optJSONObject(pp.getPagename()).optJSONObject(pp.getParam());
                    // Replaces the live _p with the backup object. A missing page branch makes
                    // m_page null, and the put throws into the catch.
                    m_page.put("_p", mm);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        DsClass.getInst().slog("onResumeEx end");
        DsClass.getInst().Get_updata();
        if (DsClass.getInst().dataUpNumber > 0) {
            // ytbycxcl and ytbyctv are shown together when dataUpNumber is positive and hidden
            // together otherwise.
            ytbycxcl.setVisibility(View.VISIBLE);
            findViewById(R.id.ytbyctv).setVisibility(View.VISIBLE);
        } else {
            ytbycxcl.setVisibility(View.GONE);
            findViewById(R.id.ytbyctv).setVisibility(View.GONE);
        }
        SharedPreferences spkmb = this.getSharedPreferences("kuaimubiao", this.MODE_PRIVATE);
        // This runs after the upload check; a positive overlookversion also shows ytbyctv.
        if (spkmb.getInt("overlookversion", 0) > 0) {
            findViewById(R.id.ytbyctv).setVisibility(View.VISIBLE);
            try {
                // gynewversion is shown for a positive overlookversion and hidden otherwise. A
                // null lookup for the view is caught in both branches.
                findViewById(R.id.gynewversion).setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }
        } else {
            try {
                findViewById(R.id.gynewversion).setVisibility(View.GONE);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onActivityResultEx(int requestCode, int resultCode, Intent data) throws Exception {
        // The crop result is handled first, then the switch on requestCode runs. The crop code
        // appears in both places, and the switch does nothing for it.
        if (requestCode == Crop.REQUEST_CROP) {
            String path = null;
            try {
                // A failure while reading the crop output is printed and leaves path null, in
                // which case no upload is made.
                path = Crop.getOutput(data).getPath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (path != null) {
                File file = new File(path);
                FileInputStream inputFile = new FileInputStream(file);
                // The whole cropped file is read into a buffer sized by its length,
                // Base64-encoded, and sent with the session's part. The crop is capped at 300 by
                // 300 when it is started, which keeps this buffer small.
                byte[] buffer = new byte[(int) file.length()];
                inputFile.read(buffer);
                String base64 = Base64.encode(buffer);
                inputFile.close();
                JSONObject img = new JSONObject();
                img.put("img", base64);
                img.put("part", DsClass.getInst().d.getJSONObject("session").optString("part"));
                // When the server answers with msg "修改成功", headerRefreshing starts a pull refresh.
                // Its listener clears datacards and calls initData, so the page reloads with the
                // new avatar data.
                apiDS.upUserheadicon(new JSONObject().put("img", img)).ok(new Function1<JSONObject, Unit>() {
                    @Override
                    public Unit invoke(JSONObject jsonObject) {
                        try {
                            if (jsonObject.optString("msg").equals("修改成功")) {
                                pullRefresh.headerRefreshing();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                });

            }
        }
        switch (requestCode) {
            case 0:
                // Request code 0 finishes this activity whatever its result.
                finish();
                break;
            case Crop.REQUEST_CROP:
                break;
            case 1:
                // For request code 1, a toast reports when overlay permission is still missing on
                // API 23 or later; nothing is retried.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                    Toast.makeText(this, getString(R.string.xuanfukang_qx), Toast.LENGTH_SHORT).show();
                }
                break;
            // A successful photo pick crops the first chosen path into a square file "cropped" in
            // the cache directory. That crop returns here with Crop.REQUEST_CROP and is uploaded
            // by the block above.
            case PICK_PHOTO:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> currentImgPathList = data.getStringArrayListExtra("picker_result");
                    Log.i("##debug", "result  " + currentImgPathList.toString());
                    Uri source = Uri.fromFile(new File(currentImgPathList.get(0).toString()));
                    Uri dest = Uri.fromFile(new File(getCacheDir(), "cropped"));
                    Crop.of(source, dest).withMaxSize(300, 300).asSquare().start(this);
                }
                break;
        }
    }

    /**
     * Request code matched by the photo-picker case in onActivityResultEx.
     */
    public static final  int PICK_PHOTO = 2;


    /**
     * Closes the drawer for any menu item and returns true, so the item is shown as selected. The
     * item id does not choose an action.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        item.getItemId();

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Dispatches clicks from the views registered with this in onCreateEx. Most cases open a page
     * through PageManage and print any exception. The mingpian case offers four share types,
     * mapped by index to setupname com_info, com_bussiness, com_account and user_namecard.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                try {
                    PageManage.customer_search.go(this, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mingpian:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setItems(new String[]{"公司介绍分享",
                        "公司业务分享", "公司财税分享", "个人名片分享"}, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                try {
                                    PageManage.share.go(Desktop2.this, "setupname=com_info");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 1:
                                try {
                                    PageManage.share.go(Desktop2.this, "setupname=com_bussiness");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 2:
                                try {
                                    PageManage.share.go(Desktop2.this, "setupname=com_account");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 3:
                                try {
                                    PageManage.share.go(Desktop2.this, "setupname=user_namecard");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }
                });
                builder.show();
                break;
            case R.id.shoujihaolayout:
                try {
                    PageManage.set_phone.go(this, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tuandui:
                try {
                    PageManage.user_manage.go(this, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.gaimima:
                try {
                    PageManage.set_my_passwd.go(this, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tuanduixinxi:
                try {
                    PageManage.account_info.go(this, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.xitongcanshushezhi:
                try {
                    PageManage.bosssetup.go(getContext(), "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ytbyc:
                try {
                    PageManage.updatalist.go(this, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.guanyu:
                try {
                    PageManage.about.go(this, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.yuyan:
                try {
                    PageManage.i18n.go(this, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tuichu:
                try {
                    // The logout order matters. The two socket clients are closed, and push is
                    // turned off unless Build.BRAND matches the brand string checked. The logout
                    // request is built while loginRes still holds the user id, and only after that
                    // are the download helper, people map, login result and DsClass data reset.
                    // The login screen starts before the local database reset and before islogin
                    // is stored as false.
                    drawer.closeDrawer(GravityCompat.START);
                    YeWuClient.instance(this).closeClient();
                    ToumingClient.instance(this).closeClient();
                    if (!Build.BRAND.toLowerCase().equals("samsung")) {
                        PushManager.getInstance().turnOffPush(df.getAppContext());
                    }
                    // The response is ignored. The request only has to carry the push client id
                    // and the user id, which are read before the reset below.
                    api.userLoginout(((LocalInfo) cfg.getLocal().getDat()).getGetui_id(),
                            DsClass.getInst().loginRes.getUserID()).hideHodianPro()
                            .ok(new Function1<LoginRes, Unit>() {
                                @Override
                                public Unit invoke(LoginRes loginRes) {
                                    return null;
                                }
                            });
                    WqyDownLoad.instance(null).reset();
                    cfg.getPeopleMap().clear();
                    DsClass.getInst().loginRes.reset();
                    DsClass.getInst().initds();
                    startActivity(new Intent(this, Denglu.class));
                    db.resetDb();
                    SharedPreferences spkmb = this.getSharedPreferences("kuaimubiao", this.MODE_PRIVATE);
                    spkmb.edit().putBoolean("islogin", false).commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.kuaikehu:
                try {
                    PageManage.customer_pool.go(this, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.kuaixingdong:
                try {
                    PageManage.list_action.go(this, "dt=zzbaction");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.kuaimubiao:
                try {
                    PageManage.mubiao.go(this, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.kuairili:
                try {
                    PageManage.calendar.go(this, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.kuaixiezuo:
                startActivity(GroupActivityKt._GroupActivity(this, true));
                break;
        }
    }

    /**
     * Shows or hides the hongdian dot. An exception, such as a call before onCreateEx has found
     * the view, is dropped.
     */
    public void showredDotTeamin(boolean sh) {
        try {
            if (sh) {
                hongdian.setVisibility(View.VISIBLE);
            } else {
                hongdian.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Each call registers a new NetworkReceiver for connectivity changes on the activity's
     * context.
     */
    public void initService() {
        NetworkReceiver networkReceiver = new NetworkReceiver();
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getContext().registerReceiver(networkReceiver, mIntentFilter);
    }

    /**
     * 双击退出
     */
    private long exitTime = 0;

    /**
     * Exiting takes two back presses within 2000 ms. exitTime starts at 0, so the first press
     * always shows the toast and records the time. A second press 1.5 s later exits, while one 2.5
     * s later shows the toast again and restarts the window. On exit, MessageService.cutPomelo
     * runs, this and every Activity on df's stack are finished, and System.exit(0) ends the
     * process.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                try {
                    MessageService.cutPomelo(this);
                    finish();
                    for (int i = 0; i < df.getActStack().size(); i++) {
                        if (df.getActStack().get(i) instanceof Activity) {
                            try {
                                Activity ac = (Activity) df.getActStack().get(i);
                                if (ac != null) {
                                    ac.finish();
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                    System.exit(0);
                } catch (Exception e) {
                }
            }
            // Back presses are consumed here, so the superclass does not handle them; other keys
            // go to super.onKeyDown.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
