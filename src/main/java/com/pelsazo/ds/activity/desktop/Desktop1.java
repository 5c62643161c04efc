/*
 * Runs the app's home screen: a toolbar with a left navigation drawer, a greeting and avatar,
 * shortcut buttons and a two-column card grid built from the page's "layoutAndCards" JSON. Most
 * data comes from the shared DsClass singleton's JSON tree `d`, found by this page's name and
 * param. initData asks DsClass for "workspace", and its callback runs initView, which fills the
 * drawer header (initUserInfo) and rebuilds the grid (init). Scrolling the grid reads the static
 * WaterFallAdapter.positionStart/positionEnd and lets getData fetch card contents for that index
 * range. Changing the avatar runs in steps: camera permission, PICK_PHOTO picker, Crop, Base64
 * upload, then a pull refresh.
 */
package com.pelsazo.ds.activity.desktop;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.soundcloud.android.crop.Crop;
import com.pelsazo.ds.CheckVersion;
import com.pelsazo.ds.DateUtil;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.DsHttp;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.activity.callrecode.NetworkReceiver;
import com.pelsazo.ds.activity.dingwei.BackstageBDService;
import com.pelsazo.ds.activity.login.Denglu;
import com.pelsazo.ds.activity.photopicker.PhotoPickerActivity;
import com.pelsazo.ds.activity.wuqiyun.WqyDownLoad;
import com.pelsazo.ds.andserver.AndServerActivity;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.db.op_customer;
import com.pelsazo.ds.db.op_gathering;
import com.pelsazo.ds.db.op_km;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.socketClient.ToumingClient;
import com.pelsazo.ds.socketClient.YeWuClient;
import com.pelsazo.ds.util.Base64;
import com.pelsazo.ds.util.ScreenShotUtil;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.activityTeamin.GroupActivityKt;
import com.pelsazo.zzbplus.cfg;
import com.pelsazo.zzbplus.customView.PullRefresh;
import com.pelsazo.zzbplus.model.db;
import com.pelsazo.zzbplus.util.BaseUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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
 * The activity is its own listener for the navigation menu and for every click routed through
 * onClick, which dispatches on the view id.
 */
public class Desktop1 extends ActCompat implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {


    /**
     * Request code shared by the camera permission request and the photo picker result. It must
     * differ from 1, which both result handlers use for other cases.
     */
    public static final int PICK_PHOTO = 2;
    /**
     * Static handle to the newest instance, reassigned on each onCreateEx so other classes can
     * reach the live desktop.
     */
    public static Desktop1 mainActity;
    public RecyclerView recyclerView;
    /**
     * Row list built over recyclerView in onCreateEx and handed to init through initView.
     */
    public ListViewEx<ObjListItem> lve;
    DrawerLayout drawer;
    View headerView;
    PullRefresh pullRefresh;
    /**
     * Page name and param parsed from the intent. Together they find this page's node at
     * d.m[pagename][param], and they form the "pagename|param" key that onMessageEvent matches.
     */
    PagePara pp;
    /**
     * Set to 1 before the first load and again in every workspace callback.
     */
    int dataflag = 0;
    public int apiloadStatus = 0;
    int n = 0;
    Toolbar toolbar;
    /**
     * Parameter JSON captured at creation. onResumeEx compares its string form with the current
     * one to detect that the page changed.
     */
    public JSONObject pjson;
    /**
     * Card definitions keyed by card id. Each entry carries the "table" and "id" that getData
     * sends to the server.
     */
    JSONObject cards;
    /**
     * Ordered grid slots. Each element's "id" names a key in cards, so index i in the grid maps to
     * cards[layout[i].id].
     */
    JSONArray layout;
    WaterFallAdapter mWaterFallAdapter;
    TextView ytbycxcl;
    boolean isFirst;
    /**
     * Badge over the achongdian view. It is created lazily on the first init and reused, so later
     * runs only change its number or hide it.
     */
    QBadgeView bv_achongdian;
    /**
     * Red dot shown or hidden by showredDotTeamin.
     */
    private TextView hongdian;
    private TextView hongdian2;
    /**
     * Connectivity receiver registered in initService. onDestoryEx unregisters it only when it
     * exists.
     */
    NetworkReceiver myNetReceiver;

    @Override
    public void onCreateEx() throws Exception {
        Log.i("##debug", "###Desktop  onCreateEx");

        super.onCreateEx();
        setContentView(R.layout.desktop1);
        // Set early, before any loading, so the static handle is available while the rest of setup
        // runs.
        mainActity = this;
        //创建可以被访问的客户深度链接URL
        Uri uri = this.getIntent().getData();
        // Deep link handling: only an http link to this host is acted on. Every slash is stripped
        // from the path to form _id, and the "id" query value is appended after a bar. For
        // example, path "/abc/" with id=x opens the view page with "_id=abc|x".
        if (uri != null && uri.getScheme().equals("http") && uri.getHost().equals("www.crm.example")) {
            String _id = uri.getPath().replace("/", "");
            String com_zzb = uri.getQueryParameter("id");
            String pageParam = "_id=" + _id + "|" + com_zzb;
            // This only opens the linked page; the desktop below keeps initializing.
            PageManage.view.go(getContext(), pageParam);
        }

        DsClass.getInst().slog("onCreateEx start");
        //解析参数和json
        pp = DsClass.getActPara(this);
        pjson = DsClass.getActParamJson(this);
        recyclerView =  findViewById(R.id.recyclerview);
        lve = ListItemView.toList(recyclerView);
        try {
            // Resets the open1/open2 flags under this page's _p._b to false. If any level of that
            // path is missing, the exception is printed and startup continues.
            JSONObject m = DsClass.getInst().GetMPage(this);
            m.getJSONObject("_p").getJSONObject("_b").put("open1", false).put("open2", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        drawer =  findViewById(R.id.drawer_layout);
        // The drawer indicator is disabled, so the toolbar shows the navigation icon chosen
        // further down. The custom click listener then opens or closes the left drawer itself.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        toggle.setDrawerIndicatorEnabled(false);
        toggle.syncState();
        toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
            }
        });
        drawer.setDrawerListener(toggle);
        NavigationView navigationView =  findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // These top-level shortcuts and the drawer header buttons below all route to onClick.
        findViewById(R.id.search).setOnClickListener(this);
        findViewById(R.id.kuaikehu).setOnClickListener(this);
        findViewById(R.id.kuaimubiao).setOnClickListener(this);
        findViewById(R.id.kuairili).setOnClickListener(this);
        findViewById(R.id.kuaixingdong).setOnClickListener(this);
        findViewById(R.id.kuaixiezuo).setOnClickListener(this);
        findViewById(R.id.sys).setOnClickListener(this);


        hongdian = (TextView) this.findViewById(R.id.hongdian);
        hongdian2 = (TextView) this.findViewById(R.id.achongdian);

        // The first header view of the navigation drawer holds both the menu buttons wired here
        // and the name, company and phone fields filled by initUserInfo.
        headerView = navigationView.getHeaderView(0);
        headerView.findViewById(R.id.mingpian).setOnClickListener(this);
        headerView.findViewById(R.id.shoujihaolayout).setOnClickListener(this);
        headerView.findViewById(R.id.tuandui).setOnClickListener(this);
        headerView.findViewById(R.id.gaimima).setOnClickListener(this);
        headerView.findViewById(R.id.houtaicanshu).setOnClickListener(this);
        headerView.findViewById(R.id.tuanduixinxi).setOnClickListener(this);
        headerView.findViewById(R.id.xitongcanshushezhi).setOnClickListener(this);
        headerView.findViewById(R.id.ytbyc).setOnClickListener(this);
        ytbycxcl = (TextView) headerView.findViewById(R.id.ytbycxcl);
        ytbycxcl.setOnClickListener(this);
        headerView.findViewById(R.id.guanyu).setOnClickListener(this);
        headerView.findViewById(R.id.tuichu).setOnClickListener(this);
        // Registration lets onMessageEvent receive posts; onDestoryEx undoes it.
        EventBus.getDefault().register(this);
        //加入欢迎人和问候语
        JSONObject session = DsClass.getInst().d.getJSONObject("session");
        String NICKNAME = session.optString("name");
        String hellostr = "";
        // Picks the greeting by comparing hour strings, which orders correctly when the hour is
        // two zero-padded digits as the "HH" pattern gives. For example, "08" is below "12" and
        // below "09", giving 早上好. "15" is not below "12" but is below "19", giving 下午好. "20" gives
        // 晚上好.
        if (String.valueOf(12).compareTo(DateUtil.date2Str("HH")) > 0) {
            if ("09".compareTo(DateUtil.date2Str("HH")) > 0)
                hellostr = NICKNAME + " 早上好!";
            else
                hellostr = NICKNAME + " 上午好!";


        } else {

            if (String.valueOf(19).compareTo(DateUtil.date2Str("HH")) > 0) {
                hellostr = NICKNAME + " 下午好!";
            } else {
                hellostr = NICKNAME + " 晚上好!";
            }

        }
        ((TextView) this.findViewById(R.id.hello)).setText(hellostr);
        //用户头像设置
        String icosrt = "";
        // The avatar string is looked up in p.pr.headericon by the session's "part". A non-empty
        // value is decoded and rounded, and an empty one falls back to the default icon.
        icosrt += DsClass.getInst().d.optJSONObject("p").optJSONObject("pr").optJSONObject("headericon").optString(DsClass.getInst().d.getJSONObject("session").optString("part"));
        if (icosrt.length() > 0) {
            ((ImageView) this.findViewById(R.id.headericon)).setBackground(new BitmapDrawable(BaseUtils.toRoundBitmap(BaseUtils.convertStringToIcon(icosrt))));
        } else {
            ((ImageView) this.findViewById(R.id.headericon)).setBackgroundResource(R.mipmap.ic_tx);
        }
        ((ImageView) this.findViewById(R.id.headericon)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityCompat.checkSelfPermission(Desktop1.this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    // The camera request uses PICK_PHOTO as its code, so its result reaches the
                    // PICK_PHOTO branch of onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(Desktop1.this,
                            new String[]{Manifest.permission.CAMERA},
                            PICK_PHOTO);
                } else {
                    // With permission already held, the picker opens directly with its camera
                    // option in select_mode 0. Its result arrives in onActivityResultEx under
                    // PICK_PHOTO.
                    Intent intent = new Intent(Desktop1.this, PhotoPickerActivity.class);
                    intent.putExtra("is_show_camera", true);
                    intent.putExtra("select_mode", 0);
                    startActivityForResult(intent, PICK_PHOTO);
                }

            }
        });
        //启动销售数据页面
        findViewById(R.id.xssj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    PageManage.desktop_xssj.go(Desktop1.this, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        pullRefresh = (PullRefresh) findViewById(R.id.pullRefresh);
        pullRefresh.setOnHeaderRefreshListener(new Func1<PullRefresh>() {
            @Override
            public void run(PullRefresh p) throws Exception {
                // 下拉刷新
                WaterFallAdapter.positionEnd=0;
                // Zeroing both positions makes them equal, so any scroll check still pending skips
                // getData until the adapter moves positionEnd again. initData then reloads the
                // workspace.
                WaterFallAdapter.positionStart=0;
                initData();
            }
        });
        // Only pull-down refresh is used; the footer is turned off.
        pullRefresh.disableFooter();

        Log.i("########",DsClass.getInst().d.optJSONObject("session").optInt("size")+"");
        Log.i("########",DsClass.getInst().d.optJSONObject("session").optString("size")+"");
        // A session "size" of exactly 2 selects the blue menu icon. A missing key or any other
        // value selects the black one.
        if(DsClass.getInst().d.optJSONObject("session").has("size")&&

        DsClass.getInst().d.optJSONObject("session").optInt("size")==2){
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.caidan_blue));
        }else {
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.caidan_black));
        }

        // Startup order: the view is built first from data already in DsClass, then fresh
        // workspace data is requested, and that request rebuilds the view in its callback. The
        // network receiver is registered last.
        dataflag = 1;
        initView();
        initData();
        initService();

        // AndServer is started whenever the configured host contains "211" anywhere in its text.
        if (DsHttp.getHost().indexOf("211") != -1) {
            //主机地址包含211时启动AndServer
            AndServerActivity.start();
        }

        new CheckVersion(Desktop1.this, new Func0() {
            @Override
            public void run() throws Exception {

            }
        });

    }

    /**
     * Rebuilds the grid and the badge from the current page node. It runs from initView, so it
     * repeats after every workspace load and every "initview" event.
     */
    public void init(ListViewEx<ObjListItem> lve) {
        StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(mStaggeredGridLayoutManager);

        try {
            // Both values come from d.m[pagename][param].layoutAndCards. If any level is missing,
            // the exception is printed and the fields keep whatever they held from an earlier run.
            cards =  DsClass.getInst().d.getJSONObject("m").getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).optJSONObject("layoutAndCards").optJSONObject("cards");
            layout =DsClass.getInst().d.getJSONObject("m").getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).optJSONObject("layoutAndCards").optJSONArray("layout");
        }catch (Exception e){
            e.printStackTrace();
        }

        if(cards!=null&&layout!=null) {
            // The adapter is only created when both cards and layout are present; otherwise the
            // recycler keeps its previous adapter, if any.
            mWaterFallAdapter = new WaterFallAdapter(this, cards,layout);
            recyclerView.setAdapter(mWaterFallAdapter);

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Each scroll event posts a check 500 ms later. A fetch happens only when the
                    // adapter has moved positionEnd away from positionStart. Afterwards start is
                    // set to end, so other pending checks for the same range do nothing. For
                    // example, start 0 and end 5 fetch 0..5 and leave start at 5; a later end of 9
                    // fetches 5..9, because both ends are inclusive.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if(WaterFallAdapter.positionStart!=WaterFallAdapter.positionEnd){
                                getData(WaterFallAdapter.positionStart, WaterFallAdapter.positionEnd);
                                WaterFallAdapter.positionStart=WaterFallAdapter.positionEnd;
                            }
                        }

                    }, 500);
                }
            });


        }

        String pagename = pp.getPagename();
        String param = pp.getParam();

        // data_m stays null if the page node is missing. The badge block below then throws on
        // data_m and the empty catch leaves the badge unchanged.
        JSONObject data_m = null;
        try {
            data_m =  DsClass.getInst().d.getJSONObject("m").getJSONObject(pagename).getJSONObject(param);
        } catch (Exception e) {
            e.printStackTrace();
        }



        try {
            if (bv_achongdian == null) {
                bv_achongdian = new QBadgeView(this);
                bv_achongdian.bindTarget(findViewById(R.id.achongdian)); }
            // A positive "actnum.cnt" shows that number as a red badge with white text and no
            // shadow. Zero or less hides the badge, and a missing "actnum" throws into the empty
            // catch.
            if (data_m.getJSONObject("actnum").optInt("cnt") > 0) {
                bv_achongdian.setBadgeNumber(data_m.optJSONObject("actnum").optInt("cnt"));
                bv_achongdian.setBadgeTextSize(22, false);
                bv_achongdian.setPadding(3, 3, 3, 3);
                bv_achongdian.setBadgeBackgroundColor(Color.RED);
                bv_achongdian.setBadgeTextColor(Color.WHITE);
                bv_achongdian.setShowShadow(false);
            } else {
                bv_achongdian.hide(true);
            }
        } catch (Exception e) {

        }


    }

    /**
     * Builds a request with one {table, id} pair for each layout index from pstart to pend, both
     * inclusive. Nothing is sent when pend is 0 or below.
     */
    private void getData(int pstart, int pend){
        JSONArray array=new JSONArray();
        if(pend>0){
            for (int i=pstart;i<=pend;i++){
                Log.i("#####",i+"#####");
                try {
                    JSONObject jsonObject=new JSONObject();
                    // Each slot's "id" selects the card definition. Its "table" string and numeric
                    // "id" identify the record the server should return.
                    jsonObject.put("table",cards.optJSONObject( layout.optJSONObject( i ).optString( "id" )).optString( "table" ));
                    jsonObject.put("id",cards.optJSONObject( layout.optJSONObject( i ).optString( "id" )).optInt( "id" ));
                    array.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Sends the batch without a progress dialog. Every card in the response's data.cards
            // is written into the static WaterFallAdapter.datacards under its name, replacing any
            // earlier entry with the same name.
            apiDS.funWorkspace( array).hideProg().ok(new Function1<JSONObject, Unit>() {

                @Override
                public Unit invoke(JSONObject jsonObject) {
                    JSONObject cards=jsonObject.optJSONObject( "data" ).optJSONObject( "cards" );
                    JSONArray names=cards.names();
                    for (int i=0;i<names.length();i++){
                        try {
                            WaterFallAdapter.datacards.put( names.optString( i ), cards.optJSONObject( names.optString( i ) ) );
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // The adapter refresh is posted to the UI thread because the callback's thread
                    // is not fixed here.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mWaterFallAdapter.notifyDataSetChanged();
                        }
                    });


                    return null;
                }
            });
        }

    }

    /**
     * 初始化用户信息
     */
    private void initUserInfo() throws Exception {
        // Looks up the current user in p.pr.user by the session's "part". When there is no such
        // record, the header keeps its previous contents. Missing fields display as empty text
        // because optString is used.
        try {
            JSONObject userInfo = null;
            userInfo =  DsClass.getInst().d.getJSONObject("p").optJSONObject("pr").optJSONObject("user").optJSONObject(DsClass.getInst().d.getJSONObject("session").optString("part"));
            if (userInfo != null) {
                ((TextView) headerView.findViewById(R.id.name)).setText(userInfo.optString("name"));
                ((TextView) headerView.findViewById(R.id.com)).setText(DsClass.getInst().d.getJSONObject("session").optString("comname"));
                String icosrt = "";
                // Here the avatar is keyed by the user record's own "part", while onCreateEx keys
                // the toolbar avatar by the session's "part".
                icosrt += DsClass.getInst().d.optJSONObject("p").optJSONObject("pr").optJSONObject("headericon").optString(userInfo.optString("part"));
                if (icosrt.length() > 0) {
                    ((ImageView) headerView.findViewById(R.id.headericon)).setImageBitmap(BaseUtils.toRoundBitmap(BaseUtils.convertStringToIcon(icosrt)));
                } else {
                    ((ImageView) headerView.findViewById(R.id.headericon)).setImageResource(R.mipmap.dt_ic_tx);
                }
                ((TextView) headerView.findViewById(R.id.position)).setText(userInfo.optString("zhicheng"));
                ((TextView) headerView.findViewById(R.id.department)).setText(userInfo.optString("dep"));

                ((TextView) headerView.findViewById(R.id.shoujihao)).setText(userInfo.optString("mphone"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取数据
     */
    private JSONObject GET_O(String key, String listName) {
        // Chooses the list source by display name: three names go to their database helpers, and
        // any other name reads d.ds[key]._o. If that lookup fails, the empty object created first
        // is returned.
        JSONObject o = new JSONObject();
        if ("回款计划列表".equals(listName)) {
            o = new op_gathering().GetList_O(key);
        } else if ("客户列表".equals(listName)) {
            o = new op_customer().GetList_O(key);
        } else if ("知识库列表".equals(listName)) {
            o = new op_km().GetList_O(key);
        } else {
            try {
                o =  DsClass.getInst().d.getJSONObject("ds").getJSONObject(key).getJSONObject("_o");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return o;
    }

    /**
     * The user header is filled before the grid is rebuilt.
     */
    public void initView() throws Exception {
        initUserInfo();
        init(lve);
    }

    public void initData() throws Exception {
        // Captures this page's _p._b before the request so the callback can clear its "nextdata"
        // entry after reloading.
        JSONObject m = DsClass.getInst().GetMPage(this);
        JSONObject bObject = m.getJSONObject("_p").getJSONObject("_b");
        DsClass.getInst().getfdp_hideProg(this, "workspace", new Func1<JSONObject>() {
            @Override
            public void run(JSONObject sender) throws Exception {
                // The callback ends the pull-down animation, marks data loaded and rebuilds the
                // view from the freshly stored workspace data.
                pullRefresh.RefreshHeaderComplete();
                dataflag = 1;
                initView();/** 初始化页面*/
                // isNull is true both for a missing key and for JSON null, so only a real value is
                // removed.
                if (!bObject.isNull("nextdata")) {
                    bObject.remove("nextdata");
                }
            }
        });

    }

    @Subscribe
    public void onMessageEvent(MessageEvent e) throws Exception {
        // Only events whose pagesel equals "pagename|param" for this page are handled, for example
        // "desktop|a" for page "desktop" and param "a". "initview" rebuilds from cached data, and
        // "initdata" reloads from the server.
        if (e.pagesel.equals(pp.getPagename() + "|" + pp.getParam())) {
            if (e.act.equals("initview")) {
                initView();
            }
            if (e.act.equals("initdata")) {
                initData();
            }

        }
        Log.i("##debug", "DeskTop: " + e.pagesel + "onMessageEvent " + pp.getPagename() + "|" + pp.getParam());
    }


    @Override
    public void onDestoryEx() throws Exception {
        // Balances the register calls in onCreateEx and initService.
        EventBus.getDefault().unregister(this);
        if (myNetReceiver != null) {
            getContext().unregisterReceiver(myNetReceiver);
        }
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
        Log.i("##debug", "####Desktop  onResumeEx");
        //检测页面有没发生变化
        if (!DsClass.getActParamJson(this).toString().equals(pjson.toString())) {
            initPage();
        }
        // When chkpage reports the page as not current, initPage runs and the page's _p is
        // restored from the backup path mbak,pagename,param,_p, but only if that backup is
        // non-empty.
        if (!DsClass.getInst().chkpage(getContext())) {
            initPage();
            try {
                JSONObject o = DsClass.getInst().SafeGetJson("mbak," + pp.getPagename() + "," + pp.getParam() + ",_p");
                if (o.length() > 0) {
                     DsClass.getInst().d.getJSONObject("m").optJSONObject(pp.getPagename()).optJSONObject(pp.getParam()).put("_p", o);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        DsClass.getInst().slog("onResumeEx end");

        // Refreshes the unsynced-data count. A positive dataUpNumber shows the unsynced label and
        // its text; zero or less hides both.
        DsClass.getInst().Get_updata();
        if (DsClass.getInst().dataUpNumber > 0){
            ytbycxcl.setVisibility( View.VISIBLE );
            findViewById( R.id.ytbyctv ).setVisibility( View.VISIBLE );
        }else {
            ytbycxcl.setVisibility( View.GONE );
            findViewById( R.id.ytbyctv ).setVisibility( View.GONE );
        }
    }

    @Override
    public void onActivityResultEx(int requestCode, int resultCode, Intent data) throws Exception {
        // Request code 0 finishes the desktop. The switch below has no case 0, so nothing else
        // happens for it.
        if (requestCode == 0) {
            finish();
        }

        switch (requestCode) {
            //之前提取到的数据，data域中包含了数据块
            case Crop.REQUEST_CROP:
                String path = null;
                try {
                    // 先判断返回是否正常
                    Uri resultUri = Crop.getOutput(data);
                    // 将Uri转成文件路径
                    path = resultUri.getPath();
                    // 存在就下一步，然后上传
                } catch (Exception e) {
                    // 不存在就什么都不干
                    e.printStackTrace();
                }
                if (path != null) {

                    // The cropped file is read whole, Base64-encoded and sent as {"img": {"img":
                    // data, "part": session part}}.
                    File file = new File(path);
                    @SuppressWarnings("resource")
                    FileInputStream inFile = new FileInputStream(file);
                    // The file length is narrowed to int to size the buffer.
                    int len = (int) file.length();
                    // The buffer is as long as the file, and the whole buffer is
                    // encoded.
                    byte[] bs = new byte[len];
                    inFile.read(bs);

                    String base64 = Base64.encode(bs);
                    inFile.close();


                    JSONObject json=new JSONObject();
                    json.put( "img", base64 );
                    json.put("part", DsClass.getInst().d.getJSONObject("session").optString("part"));

                    apiDS.upUserheadicon(
                            new JSONObject().put( "img" ,json)
                    ).ok(new Function1<JSONObject, Unit>() {
                        @Override
                        public Unit invoke(JSONObject jsonObject) {
                            try {
                                // Only a reply message equal to 修改成功 starts the header refresh
                                // that reloads the avatar.
                                if(jsonObject.optString( "msg").equals( "修改成功" )){
                                    pullRefresh.headerRefreshing();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return null;
                        }
                    });

                }

                break;
            case PICK_PHOTO:
                if (resultCode == RESULT_OK) {
                    // The picker returns a list of paths, and the first is cropped to a square of
                    // at most 300×300. The crop goes into the cache file "cropped", which each
                    // crop overwrites, and its result returns here as Crop.REQUEST_CROP.
                    ArrayList<String> result = data.getStringArrayListExtra("picker_result");
                    Log.i("##debug", "result  " + result.toString());
                    File file = new File(result.get(0).toString());
                    Uri sourceFile = Uri.fromFile(file);
                    File outputFile = new File(getCacheDir(), "cropped");
                    Uri destinationFile = Uri.fromFile(outputFile);
                    Crop.of(sourceFile, destinationFile).withMaxSize(300, 300).asSquare().start(this);
                }
                break;

            // Result of the overlay settings screen: on Android M and later, a toast is shown if
            // drawing over other apps is still not allowed.
            case 1:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(this)) {
                        // SYSTEM_ALERT_WINDOW permission not granted...
                        Toast.makeText(this, getString( R.string.xuanfukang_qx), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        item.getItemId();

        DrawerLayout drawer =  findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }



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
            case R.id.sys:
                // Captures the recycler's content as a bitmap, saves it to a fixed path on
                // external storage, then shows a success message.
                Bitmap pb = ScreenShotUtil.shotRecyclerView(recyclerView);
                ScreenShotUtil.savePic(pb, "/sdcard/belnetia/shouping.png");
                df.msg("截图成功");
                break;
            case R.id.mingpian:
                AlertDialog.Builder builder = new AlertDialog.Builder(Desktop1.this);
                String[] items;

                // The dialog index maps to a share setup name: 0 com_info, 1 com_bussiness, 2
                // com_account, 3 user_namecard.
                items = new String[]{"公司介绍分享", "公司业务分享", "公司财税分享", "个人名片分享"};


                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                try {
                                    PageManage.share.go(Desktop1.this, "setupname=com_info");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 1:
                                try {
                                    PageManage.share.go(Desktop1.this, "setupname=com_bussiness");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 2:
                                try {
                                    PageManage.share.go(Desktop1.this, "setupname=com_account");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;

                            case 3:
                                try {
                                    PageManage.share.go(Desktop1.this, "setupname=user_namecard");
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
                //修改手机号
                try {
                    PageManage.set_phone.go(this, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            //团队管理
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
            //后台参数设置
            case R.id.xitongcanshushezhi:
                //bosssetup
                try {
                    PageManage.bosssetup.go(getContext(), "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ytbyc:
                //未同步页面
                try {
                    PageManage.updatalist.go(this, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.guanyu:
                //about
                try {
                    PageManage.about.go(this, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tuichu:
                //退出登录
                try {
                    // Logout order: close the drawer, close both socket clients, reset the
                    // downloader, clear the cached people map, reset the login result and
                    // reinitialize DsClass. Only then is the login screen started, the database
                    // reset and the "islogin" flag in prefs "kuaimubiao" cleared.
                    drawer.closeDrawer(GravityCompat.START);
                    YeWuClient.instance(Desktop1.this).closeClient();
                    ToumingClient.instance(Desktop1.this).closeClient();
                    WqyDownLoad.instance(null).reset();
                    cfg.getPeopleMap().clear();
                    DsClass.getInst().loginRes.reset();
                    DsClass.getInst().initds();
                    startActivity(new Intent(this, Denglu.class));
                    db.resetDb();
                    getSharedPreferences("kuaimubiao", Context.MODE_PRIVATE).edit().putBoolean("islogin", false).commit();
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
                //跳转到组队
                startActivity(GroupActivityKt._GroupActivity(this, true));
                break;
        }
    }


    public void showredDotTeamin(boolean isShow) {
        // Any failure here, such as the view not being bound yet, is swallowed, so calling this is
        // harmless before onCreateEx.
        try {
            if (isShow) {
                hongdian.setVisibility( View.VISIBLE);
            } else {
                hongdian.setVisibility( View.GONE);
            }
        } catch (Exception e) {
        }


    }
    /**
     * 初始化服务
     */
    public void initService() {
        // Listens for CONNECTIVITY_ACTION broadcasts. The receiver is stored so onDestoryEx can
        // unregister it.
        myNetReceiver = new NetworkReceiver();
        // 生成广播处理
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION); // 设置接收网络连接状态的改变
        getContext().registerReceiver(myNetReceiver, filter);

    }

    /**
     * 开启定位
     */
    private void startLocation() {
        // All three permissions are needed. If any is missing, all three are requested under code
        // 1 and the service start waits for case 1 of onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, 1);
            return;
        }
        BackstageBDService.serStart(this);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // The header icon's camera request: a grant opens the photo picker.
            case PICK_PHOTO:
                if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(this, PhotoPickerActivity.class);
                    intent.putExtra("is_show_camera", true);
                    intent.putExtra("select_mode", 0);
                    startActivityForResult(intent, PICK_PHOTO);
                } else {
                    Toast.makeText(getApplicationContext(), "没有权限,请手动开启相机权限", Toast.LENGTH_SHORT).show();
                }
                break;
            // Only the first result is checked. That is COARSE_LOCATION for the location request,
            // and a grant starts the location service.
            case 1:
                //如果用户取消，permissions可能为null
                if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //监听服务
                    BackstageBDService.serStart(this);
                } else {
                    //用户拒绝
                    Toast.makeText(getApplicationContext(), "没有权限,请手动开启定位权限", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Called from onResumeEx whenever the parameter JSON changed or chkpage fails.
     */
    public void initPage() throws Exception {
    }

    private long exitTime = 0;

}
