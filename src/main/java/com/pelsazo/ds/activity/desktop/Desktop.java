/*
 * Runs the app's home desktop screen: a drawer-and-toolbar activity whose main RecyclerView is
 * rebuilt from the JSON page data held by DsClass. onCreateEx wires the views and listeners,
 * registers with EventBus and a connectivity receiver, then calls initView and initData. initData
 * fetches fresh "desktop" data and, when it completes, calls initView again, which clears the list
 * and lets init append one ObjListItem per section. init reads the page block at
 * d.m[pagename][param] named by the activity's PagePara, and chkMkCount and showList parse each
 * section's "fl" string to choose between listing records and showing a placeholder. Drawer-header
 * and quick-entry clicks open other pages or log out, and onDestoryEx undoes the EventBus and
 * receiver registrations.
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
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.igexin.sdk.PushManager;
import com.soundcloud.android.crop.Crop;
import com.belnetia.teamin.model.LocalInfo;
import com.pelsazo.ds.CheckVersion;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.DsHttp;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.activity.callrecode.NetworkReceiver;
import com.pelsazo.ds.activity.dingwei.BackstageBDService;
import com.pelsazo.ds.activity.login.Denglu;
import com.pelsazo.ds.activity.wuqiyun.WqyDownLoad;
import com.pelsazo.ds.andserver.AndServerActivity;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.db.op_customer;
import com.pelsazo.ds.db.op_gathering;
import com.pelsazo.ds.db.op_km;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.service.FloatingButtonService;
import com.pelsazo.ds.service.MessageService;
import com.pelsazo.ds.socketClient.ToumingClient;
import com.pelsazo.ds.socketClient.YeWuClient;
import com.pelsazo.ds.util.Base64;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.util.LocaleHelper;
import com.pelsazo.ds.util.ScreenShotUtil;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.hyquick.R;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

import rxaa.df.ActCompat;
import rxaa.df.Func0;
import rxaa.df.Func1;
import rxaa.df.ListViewEx;
import rxaa.df.df;

/**
 * Implements the drawer's item listener, plus one onClick shared by the search, screenshot,
 * quick-entry and most drawer-header buttons, which switches on the view id.
 */
public class Desktop extends ActCompat
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    /**
     * List wrapper over recyclerView, created in onCreateEx; initView clears and refills it on
     * every rebuild, so items added elsewhere do not survive a refresh.
     */
    public ListViewEx<ObjListItem> lve;

    View headerView;
    DrawerLayout drawer;
    Toolbar toolbar;
    /**
     * Kept as a field because onResumeEx shows or hides it according to the pending-upload count.
     */
    TextView ytbycxcl;

    /**
     * Badge on the achongdian view, created by init the first time it runs and reused on later
     * rebuilds so only one badge is bound.
     */
    QBadgeView bv_achongdian;
    boolean isFirst;
    int n = 0;

    /**
     * Gate for init: while it is 0, init adds only the greeting item. onCreateEx and the initData
     * callback set it to 1 before building.
     */
    int dataflag = 0;

    /**
     * Pull-to-refresh container; its header pull calls initData, and the initData callback ends
     * the header animation.
     */
    PullRefresh pullRefresh;


    /**
     * Static handle to the most recently created Desktop, assigned in onCreateEx.
     */
    public static Desktop mainActity;

    /**
     * Activity parameters; onResumeEx uses them to find the page and its backup under the "mbak"
     * path.
     */
    PagePara pp;
    @Override
    public void onCreateEx() throws Exception {
        Log.i("##debug", "###Desktop  onCreateEx");
        super.onCreateEx();
        setContentView(R.layout.desktop);
        mainActity=this;

        //网页访问
        Uri uri = getIntent().getData();
        // When the activity is opened from an http link to the app's web host, the URL path with
        // its slashes removed and the id query parameter are joined into an "_id=path|id" string
        // for the view page. For example, path "/cust" with id=7 gives "_id=cust|7".
        if (uri!=null)
            if (uri.getScheme().equals("http"))
                if (uri.getHost().equals("www.crmdesk.example")) {
                    PageManage.view.go(getContext(), "_id=" + uri.getPath().replace("/", "") + "|" + uri.getQueryParameter("id"));
                }

        DsClass.getInst().slog("onCreateEx start");

        // pp and par both come from getActPara. par is the one that init, chkMkCount, showList and
        // onMessageEvent use to find the page data.
        pp = DsClass.getActPara(this);
        // Saved so that onResumeEx can tell whether the launch parameters changed while the
        // activity was in the background.
        pjson = DsClass.getActParamJson(this);
        recyclerView = findViewById(R.id.recyclerview);
        lve = ListItemView.toList(recyclerView);

        par = DsClass.getActPara(this);
        try {
            // Both section toggles start false. In init, a true open1 or open2 switches the keys
            // read to their "0"-suffixed variants.
            DsClass.getInst().GetMPage(this).getJSONObject("_p").getJSONObject("_b").put("open1", false).put("open2", false);
        } catch (Exception e) { e.printStackTrace(); }

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);//隐藏Title

        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The built-in hamburger indicator is turned off, so toolbar navigation clicks reach the
        // listener below, which opens the left drawer if it is closed and closes it if it is open.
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
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // The search, screenshot and quick-entry buttons all route to this class's onClick, which
        // switches on the view id.
        findViewById(R.id.search).setOnClickListener(this);

        findViewById(R.id.kuaikehu).setOnClickListener(this);
        findViewById(R.id.kuaimubiao).setOnClickListener(this);
        findViewById(R.id.kuairili).setOnClickListener(this);
        findViewById(R.id.kuaixingdong).setOnClickListener(this);
        findViewById(R.id.kuaixiezuo).setOnClickListener(this);
        findViewById(R.id.sys).setOnClickListener(this);


        hongdian = findViewById(R.id.hongdian);
        hongdian2 = findViewById(R.id.achongdian);

        headerView = navigationView.getHeaderView(0);
        headerView.findViewById(R.id.mingpian).setOnClickListener(this);
        headerView.findViewById(R.id.shoujihaolayout).setOnClickListener(this);
        headerView.findViewById(R.id.tuandui).setOnClickListener(this);

        headerView.findViewById(R.id.gaimima).setOnClickListener(this);
        headerView.findViewById(R.id.houtaicanshu).setOnClickListener(this);
        headerView.findViewById(R.id.tuanduixinxi).setOnClickListener(this);
        headerView.findViewById(R.id.xitongcanshushezhi).setOnClickListener(this);
        // This header item gets its own listener, so the quanxian case in onClick only breaks.
        headerView.findViewById(R.id.quanxian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    PageManage.quanxian.go(Desktop.this, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        headerView.findViewById(R.id.ytbyc).setOnClickListener(this);
        ytbycxcl = headerView.findViewById(R.id.ytbycxcl);
        ytbycxcl.setOnClickListener(this);

        headerView.findViewById(R.id.guanyu).setOnClickListener(this);
        headerView.findViewById(R.id.yuyan).setOnClickListener(this);
        headerView.findViewById(R.id.tuichu).setOnClickListener(this);


        // Registered here and unregistered in onDestoryEx; onMessageEvent receives the posted
        // MessageEvents while the activity exists.
        EventBus.getDefault().register(this);

        pullRefresh = findViewById(R.id.pullRefresh);
        // Pulling the header down reloads server data through initData. The footer is disabled, so
        // there is no pull-up load.
        pullRefresh.setOnHeaderRefreshListener(new Func1<PullRefresh>() {
            @Override
            public void run(PullRefresh o) throws Exception {
                initData();
            }
        });
        pullRefresh.disableFooter();
        Log.i("########", ""+DsClass.getInst().d.optJSONObject("session").optInt("size"));
        Log.i("########", ""+DsClass.getInst().d.optJSONObject("session").optString("size"));
        // A session "size" equal to 2 selects the blue menu icon; a missing key or any other value
        // selects the black one.
        if (!DsClass.getInst().d.optJSONObject("session").has("size") || DsClass.getInst().d.optJSONObject("session").optInt("size") != 2)
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.caidan_black));
        else
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.caidan_blue));
        // Set before the first build, so init renders the full page from the data already cached;
        // initData then refreshes it from the server.
        dataflag = 1;

        initView();
        initData();

        initService();

        // When the HTTP host string contains "211", AndServerActivity.start is called as well.
        if(DsHttp.getHost().indexOf("211")!=-1)
            AndServerActivity.start();
        // The version check runs with an empty completion callback, so nothing here depends on its
        // outcome.
        new CheckVersion(this, new Func0() {
            @Override
            public void run() throws Exception {}
        });

        SharedPreferences spkmb = getSharedPreferences("kuaimubiao", Context.MODE_PRIVATE);
        // The notification explanation dialog appears only when notifications are off and the user
        // has not chosen Close before. Close stores overlookNotification so the dialog is skipped
        // on later launches. The enable button stores nothing, so the dialog returns on a later
        // launch if the permission is still off.
        if(!spkmb.getBoolean("overlookNotification", false)&&!isNotificationEnabled(this)){
            new AlertDialog.Builder(this)
                    .setTitle("通知权限申请说明")
                    .setMessage("用于信息的推送，包括推送，订单信息，回款信息，待办信息，沟通信息，如果您拒绝该权限，" +
                            "将影响以上举例的功能的使用，但除此之外的其他功能不受影响。")
                    .setPositiveButton("开启权限", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            jumpNotificationSetting();
                        }
                    }).setNeutralButton("关闭", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    spkmb.edit().putBoolean("overlookNotification", true).commit();
                }
            }).show();
        }
    }

    /**
     * 判断是否打开了通知权限
     *
     * @param context
     *            the context
     * @return true ：已打开 <br/>
     *         false ：未打开
     */
    private boolean isNotificationEnabled(Context context) {

        // Starts false, so any exception from the compat query is reported as notifications not
        // enabled.
        boolean isOpened = false;
        try {
            isOpened = NotificationManagerCompat.from(context).areNotificationsEnabled();
        }catch (Exception e) {
            e.printStackTrace();

        }
        return isOpened;
    }


    /**
     * 跳转到本应用的通知设置页面，失败时改为跳转到应用详情页
     */
    private void jumpNotificationSetting() {

        ApplicationInfo appInfo = getApplicationInfo();
        try {
            // First tries the per-app notification settings screen. The package is passed under
            // both the "app_package" extra and Settings.EXTRA_APP_PACKAGE, and the uid is added
            // too, so a settings screen reading any of these keys finds the app.
            Intent localIntent = new Intent();
            localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("app_package", appInfo.packageName);
            localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, appInfo.packageName);
            localIntent.putExtra("app_uid", appInfo.uid);
            startActivity(localIntent);
        }  catch (Throwable e) {
            e.printStackTrace();

            // Catching Throwable means any failure from the first startActivity, including
            // ActivityNotFoundException, takes this fallback.
            Intent intent = new Intent();

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");

            intent.setData(Uri.fromParts("package", appInfo.packageName, null));

            startActivity(intent);
        }

    }

    /**
     * Asks FloatingButtonService to show a floating video, passing the video url, a preview image
     * url and the "showdesktopvideo" tag as extras.
     */
    private void showVideo() {


        Intent intent = new Intent();
        intent.putExtra("url", "http://cdnjc.crmdesk.example/saved_product2.mp4");
        intent.putExtra("imgurl", "http://www.crmdesk.example/images/kmbsp7.png");
        intent.putExtra("tag", "showdesktopvideo");
        intent.setClass(this, FloatingButtonService.class);
        FloatingButtonService.startService(this, intent);
    }
    public JSONObject pjson;

    PagePara par;
    public RecyclerView recyclerView;

    /**
     * Appends the desktop sections to lve in display order; initView clears the list before and
     * updates it after. Each block has its own try/catch, so a missing JSON key drops only that
     * block and the later sections are still added. The exception is the empty-state branch, which
     * returns right after adding desktop_kong.
     */
    public void init(ListViewEx<ObjListItem> lve) {
        JSONObject p = new JSONObject();
        lve.add(new ObjListItem("desktop_hello", true, p, "", "", ""));
        if (dataflag == 0)
            return;

        String key1 = par.getPagename();
        // The two PagePara parts form the path into d.m, the same path that chkMkCount and
        // showList read.
        String key2 = par.getParam();
        JSONObject mpage=null;

        try {
            // mpage is the page data at d.m[pagename][param]. If this lookup fails, mpage stays
            // null, and every later block that reads it throws and is caught, so only the sections
            // that do not need mpage appear.
            mpage = DsClass.getInst().d.getJSONObject("m").getJSONObject(key1).getJSONObject(key2);
            lve.add(new ObjListItem("viewpager", true, new JSONObject().put("act", mpage.getJSONObject("act").optJSONArray("viewpager")), "", "", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A kong count of 0 means the page has no content. Only the empty-state item then
            // follows the greeting and carousel, and no other sections are built.
            if(mpage.getJSONObject("kong").optInt("cnt")==0)  {
                lve.add(new ObjListItem("desktop_kong", true, p, "", "", ""));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (bv_achongdian == null) {
                bv_achongdian = new QBadgeView(this);
                bv_achongdian.bindTarget(findViewById(R.id.achongdian));
            }
            // A positive actnum count is shown as a red badge with white text; zero or a missing
            // count hides the badge.
            if (mpage.getJSONObject("actnum").optInt("cnt") > 0) {
                bv_achongdian.setBadgeNumber(mpage.optJSONObject("actnum").optInt("cnt"));
                bv_achongdian.setBadgeTextSize(22, false);
                bv_achongdian.setPadding(3, 3, 3, 3);
                bv_achongdian.setBadgeBackgroundColor(Color.RED);
                bv_achongdian.setBadgeTextColor(Color.WHITE);
                bv_achongdian.setShowShadow(false);
            } else bv_achongdian.hide(true);
        } catch (Exception e) {
            e.printStackTrace();
        }




        try {
            p = new JSONObject();
            String f = "";
            // When open1 is true, f becomes "0" and the mag and cust_mb keys read below switch to
            // their suffixed forms; for example "gq" becomes "gq0" and "cust_mb" becomes
            // "cust_mb0".
            if (mpage.getJSONObject("_p").getJSONObject("_b").optBoolean("open1")) f = "0";
            String ut=mpage.optJSONObject("mag").optString("usertype");
            // A usertype of "0" or "1" gets the management summary built from the gq, wl and mb
            // figures. Any other usertype gets the personal sales target and the customer lists.
            if("0".equals(ut)||"1".equals(ut))
            {
                lve.add(new ObjListItem("desktop_headone", true, p, "", "", ""));
                // p is the same object already handed to desktop_headone, so these puts are
                // visible to that item and to the two items added after it.
                p.put("gq", mpage.optJSONObject("mag").optJSONObject("gq" + f).optString("v"));
                p.put("gqk", mpage.optJSONObject("mag").optJSONObject("gq" + f).optString("k"));
                p.put("wl", mpage.optJSONObject("mag").optJSONObject("wl" + f).optString("v"));
                p.put("wlk", mpage.optJSONObject("mag").optJSONObject("wl" + f).optString("k"));
                p.put("mbcnt", mpage.optJSONObject("mag").optJSONObject("mb" + f).optString("v"));
                p.put("mbje", mpage.optJSONObject("mag").optJSONObject("mb" + f).optString("je"));
                lve.add(new ObjListItem("desktop_mag1", true, p, "", "", ""));
                lve.add(new ObjListItem("desktop_maghead2", true, p, "", "", ""));
                lve.add(new ObjListItem("desktop_mag2", true, mpage.optJSONObject("mag"), "", "", ""));
            }
            else
            {
                JSONObject jssale=mpage.optJSONObject("salesmb");
                // The target card appears only when mb is positive, which also keeps the divisions
                // below from dividing by zero. Percentages are truncated: wc 30000 against mb
                // 120000 gives 0.25*100 = 25, shown as "25%". A wc or ls of 0 leaves its
                // percentage key out.
                if(jssale.optInt("mb")>0) {
                    JSONObject jsmb=new JSONObject();
                    if(jssale.optDouble("wc")>0)
                        jsmb.put("wcz",(int)(jssale.optDouble("wc")/jssale.optDouble("mb")*100)+"%");
                    if(jssale.optDouble("ls")>0)
                        jsmb.put("lsz",(int)(jssale.optDouble("ls")/jssale.optDouble("mb")*100)+"%");
                    jsmb.put("mb",BaseUtil.int2Wan(jssale.optInt("mb")));
                    jsmb.put("wc",BaseUtil.int2Wan(jssale.optInt("wc")));
                    jsmb.put("ls",BaseUtil.int2Wan(jssale.optInt("ls")));
                    lve.add(new ObjListItem("desktop_salesmb", true, jsmb, "", "", ""));
                }

                String ff="cust_mb";
                // With no target records under cust_mb, a header and a hint row are added only
                // when there is also no sales target. With records, the header gets the "目标客户"
                // title only when there is no target card above it, and then the records are
                // listed.
                if(!chkMkCount(ff+f)) {
                    if(jssale.optInt("mb")==0) {
                        ObjListItem o = new ObjListItem("desktop_headermbc", true, new JSONObject(), "", "", "");
                        lve.add(o);
                        o = new ObjListItem("basetext", true, new JSONObject().put("name", "鸡血数字落实到靠谱客户").put("color", "#dbdbdb").put("going", "ic_mbc"), "", "", "");
                        lve.add(o);
                    }
                }
                else {
                    if(jssale.optInt("mb")==0) {
                        ObjListItem o = new ObjListItem("desktop_headermbc", true, new JSONObject().put("title", "目标客户"), "", "", "");
                        lve.add(o);
                    }
                    showList(ff + f, "listobj_customer", "view");
                }

                // Second section, keyed "customer"; open2 chooses its "0"-suffixed variant in the
                // same way open1 did above.
                lve.add(new ObjListItem("desktop_headtwo", true, p, "", "", ""));
                ff="customer";
                f = "";
                if (mpage.getJSONObject("_p").getJSONObject("_b").optBoolean("open2")) f = "0";
                if(!chkMkCount(ff+f)) {
                    ObjListItem o = new ObjListItem("basetext", true,
                            new JSONObject().put("name", "重点客户上首屏").put("color", "#dbdbdb").put("going", "ic_ssp"), "", "", "");
                    lve.add(o);

                }
                else {
                    showList(ff+f,"listobj_customer", "view");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            lve.add(new ObjListItem("desktop_headthree", true, p, "", "", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            //智能推荐
            if(!chkMkCount("smart")) {
                ObjListItem o= new ObjListItem("basetext", true,
                        new JSONObject().put("name", "没有符合条件的数据").put("color", "#dbdbdb").put("going", "ic_zntj"), "", "", "");
                lve.add(o);
            } else
                showList("smart","listobj_customer", "view");
        } catch (Exception e) {
            e.printStackTrace();
        }


        lve.add(new ObjListItem("desktop_head3", true, p, "", "", ""));
        lve.add(new ObjListItem("desktop_headfour", true, p, "", "", ""));
        try {
            // The custom workspace entry is added only when the session's workspace value equals
            // 1.
            if (DsClass.getInst().d.optJSONObject("session").optInt("workspace") == 1)

                lve.add(new ObjListItem("desktop_zidingyigongzuotai", true, new JSONObject(), "", "", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * hongdian is the dot that showredDotTeamin toggles; the badge in init is bound to the
     * achongdian view through its own lookup.
     */
    private TextView hongdian;
    private TextView hongdian2;

    public int apiloadStatus = 0;

    private void initUserInfo()  throws Exception{
        try {
            // The current user's record is looked up in p.pr.user by the session's part. When
            // there is no such record, the header keeps whatever it showed before.
            JSONObject user = DsClass.getInst().d.getJSONObject("p").optJSONObject("pr").optJSONObject("user").optJSONObject(DsClass.getInst().d.getJSONObject("session").optString("part"));
            if (user != null) {
                ((TextView) headerView.findViewById(R.id.name)).setText(user.optString("name"));
                ((TextView) headerView.findViewById(R.id.com)).setText(DsClass.getInst().d.getJSONObject("session").optString("comname"));

                // The avatar is stored as a string under headericon, keyed by the user's part. It
                // is converted to a Bitmap and cut round; an empty string shows the default image
                // instead.
                String hicon = DsClass.getInst().d.optJSONObject("p").optJSONObject("pr").optJSONObject("headericon").optString(user.optString("part"));
                if(hicon.length() > 0){
                    Bitmap bitmap = BaseUtils.convertStringToIcon(hicon);
                    Bitmap toRoundBitmap = BaseUtils.toRoundBitmap(bitmap);
                    ImageView img = headerView.findViewById(R.id.headericon);
                    img.setImageBitmap(toRoundBitmap);
                }else{
                    ImageView img = headerView.findViewById(R.id.headericon);
                    img.setImageResource(R.mipmap.dt_ic_tx);
                }

                ((TextView) headerView.findViewById(R.id.position)).setText(user.optString("zhicheng"));
                ((TextView) headerView.findViewById(R.id.department)).setText(user.optString("dep"));

                ((TextView) headerView.findViewById(R.id.shoujihao)).setText(user.optString("mphone"));




            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //判断模块是否可提取数据
    private boolean chkMkCount(String key) throws Exception{
        // Throws when the page or the section key is absent; init calls this inside try blocks, so
        // such a section is simply skipped.
        String key1 = par.getPagename();
        String key2 = par.getParam();
        String val = DsClass.getInst().d.getJSONObject("m").getJSONObject(key1).getJSONObject(key2).getJSONObject(key).getString("fl");


        // The fl string has the shape "type:label:id,id". Appending ":," stops split from dropping
        // trailing empty fields. "IDSFO:客户列表:12,34" gives vv[2] "12,34" and returns true.
        // "IDSFO:x:" gives vv[2] "" and returns false. "IDSFO:x:," gives vv[2] ",", which splits
        // to an empty array, so it also returns false.
        val += ":,";
        String[] vv = val.split(":");
        if (!vv[0].equals("IDSFO") || "".equals(vv[2]) || vv[2].split(",").length <= 0) {
            return false;
        }else
            return true;
    }
    //special 获取
    private JSONObject GET_O(String id, String mbtype) {
        // Chooses where a record's _o object comes from by the list label in the fl string: the
        // gathering, customer and km helpers for their three labels, otherwise d.ds[id]._o. An
        // empty object is returned if that last lookup fails.
        JSONObject _o = new JSONObject();

            if("回款计划列表".equals(mbtype))
                _o = new op_gathering().GetList_O(id);
            else if("客户列表".equals(mbtype))
                _o = new op_customer().GetList_O(id);
            else if("知识库列表".equals(mbtype))
                _o = new op_km().GetList_O(id);
            else
                try {
                    _o = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_o");
                } catch (Exception e) {
                    e.printStackTrace();
                }


        return _o;

    }
    //显示list对象
    private void showList(String key, String psid, String obj) throws Exception {
        // Adds one databox item per id in the section's fl string, using the same ":," padding as
        // chkMkCount. Empty ids and ids missing from d.ds are skipped, so "IDSFO:客户列表:5,,9" with
        // only 9 in ds adds one item. Each item opens its record with "_id=<id>" on the obj page.
        String key1 = par.getPagename();
        String key2 = par.getParam();
        JSONObject ds = DsClass.getInst().d.getJSONObject("ds");
        String val = DsClass.getInst().d.getJSONObject("m").getJSONObject(key1).getJSONObject(key2).getJSONObject(key).getString("fl");
        val += ":,";
        String[] vv = val.split(":");

        JSONObject _o;

        if (vv[0].equals("IDSFO")) {
            String[] ids = vv[2].split(",");
            for (int j = 0; j < ids.length; j++) {
                if (ids[j].equals("")) continue;
                if (!ds.has(ids[j])) continue;

                _o = GET_O(ids[j], vv[1]);
                // Tags the record with the list layout name. In the fallback branch the object
                // returned is the stored d.ds entry itself, so the tag is written into the cached
                // data.
                _o.put("_objname",psid);
                ObjListItem o = new ObjListItem("databox", true, _o, obj, "_id=" + ids[j], "");
                lve.add(o);

            }

        }
    }

    /**
     * Order matters: the header is filled first, then the list is cleared, refilled through init
     * and updated so the adapter sees the new items. The traverse call runs on the refreshed
     * RecyclerView after that.
     */
    public void initView() throws Exception {

        initUserInfo();
        lve.clear();
        init(lve);
        lve.update();

        LocaleHelper.traverseRecyclerView(lve.get_recyclerView());
    }

    public void initData() throws Exception {
        // b is captured before the request so that the callback can drop its "nextdata" key once
        // the page has been rebuilt.
        final JSONObject b = DsClass.getInst().GetMPage(this).getJSONObject("_p").getJSONObject("_b");
        // The callback runs when the "desktop" fetch completes. It ends the pull-refresh
        // animation, turns on full rendering and rebuilds the list from the new data.
        DsClass.getInst().getfdp_hideProg(this, "desktop", new Func1<JSONObject>() {
            @Override
            public void run(JSONObject o) throws Exception {
                pullRefresh.RefreshHeaderComplete();
                dataflag = 1;
                initView();
                if (!b.isNull("nextdata"))
                    b.remove("nextdata");

            }
        });


    }


    NetworkReceiver netWorkStateReceiver;

    /**
     * Registers a NetworkReceiver for connectivity-change broadcasts on the context; onDestoryEx
     * unregisters it.
     */
    public void initService() {
        //监听网络状态变化广播
        netWorkStateReceiver = new NetworkReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(
                "android.net.conn.CONNECTIVITY_CHANGE");
        getContext().registerReceiver(netWorkStateReceiver, filter);
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) throws Exception {
        // Only events whose pagesel equals this activity's "pagename|param" act here. "initview"
        // rebuilds from cached data, and "initdata" fetches first and then rebuilds.
        if (event.pagesel.equals(par.getPagename()+"|"+par.getParam())) {
            if(event.act.equals("initview"))
                initView();
            if (event.act.equals("initdata"))
                initData();
        }

        Log.i("##debug", "DeskTop: " + event.pagesel + "onMessageEvent "+par.getPagename()+"|"+par.getParam());
    }

    @Override
    public void onDestoryEx() throws Exception {
        // Undoes the EventBus and receiver registrations made during creation. Resetting the
        // receiver field to null keeps a repeated call from unregistering it twice.
        EventBus.getDefault().unregister(this);
        if (netWorkStateReceiver != null) {
            getContext().unregisterReceiver(netWorkStateReceiver);
            netWorkStateReceiver = null;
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
        // On each resume the unread indicator is refreshed, and the page is reinitialised if the
        // launch parameters differ from those saved in onCreateEx.
        cfg.showUnread(Desktop.this);
        if(!DsClass.getActParamJson(this).toString().equals(pjson.toString())){
            initPage();
        }
        //重建背景页面
        if(!DsClass.getInst().chkpage(getContext()))
        {
            // When chkpage reports the page gone, the page is reinitialised and its "_p" block is
            // restored from the backup at mbak,pagename,param,_p, but only if that backup is
            // non-empty.
            initPage();
            try {
                JSONObject b = DsClass.getInst().SafeGetJson("mbak,"+pp.getPagename()+","+pp.getParam()+",_p");
                if(b.length()>0)
                    DsClass.getInst().d.getJSONObject("m").optJSONObject(pp.getPagename()).optJSONObject(pp.getParam()).put("_p",b);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        DsClass.getInst().slog("onResumeEx end");

        // Get_updata is called before dataUpNumber is read. A positive count shows the
        // pending-upload entry and its label in the drawer; otherwise both are hidden.
        DsClass.getInst().Get_updata();
        if (DsClass.getInst().dataUpNumber > 0) {
            ytbycxcl.setVisibility(View.VISIBLE);
            findViewById(R.id.ytbyctv).setVisibility(View.VISIBLE);
        } else {
            ytbycxcl.setVisibility(View.GONE);
            findViewById(R.id.ytbyctv).setVisibility(View.GONE);
        }

        SharedPreferences overlookversion = getSharedPreferences("kuaimubiao", Context.MODE_PRIVATE);
        // A stored overlookversion above 0 shows the new-version mark in the drawer; any exception
        // while changing that view is ignored.
        int overlook = overlookversion.getInt("overlookversion", 0);
        if (overlook > 0){
            try {
                findViewById(R.id.gynewversion).setVisibility(View.VISIBLE);
            } catch (Exception e) {

            }
        }else {
                try {
                    findViewById(R.id.gynewversion).setVisibility(View.GONE);
                } catch (Exception e) {

                }
        }

    }

    @Override
    public void onActivityResultEx(int requestCode, int resultCode, Intent data) throws Exception {
        // Request 1 comes back from the overlay permission screen. On Android M and above, a toast
        // warns if drawing over other apps is still not allowed.
        switch (requestCode) {
            case 1:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    if (!Settings.canDrawOverlays(this))
                        Toast.makeText(this, getString(R.string.xuanfukang_qx), Toast.LENGTH_SHORT).show();
                break;
            // The picker returns paths under picker_result. The first one is cropped to a square
            // of at most 300 by 300 pixels into the cache file "cropped", and the crop result
            // comes back as Crop.REQUEST_CROP.
            case PICK_PHOTO:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> rlist = data.getStringArrayListExtra("picker_result");
                    Log.i("##debug", "result  " + rlist.toString());
                    Uri source = Uri.fromFile(new File(rlist.get(0).toString()));
                    Uri dest = Uri.fromFile(new File(this.getCacheDir(), "cropped"));
                    Crop.of(source, dest).withMaxSize(300, 300).asSquare().start(this);
                }
                break;
            case Crop.REQUEST_CROP:
                String cropIcU = null;
                try {
                    // If getting the crop output path throws, cropIcU stays null and no upload
                    // happens.
                    cropIcU = Crop.getOutput(data).getPath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (cropIcU != null) {
                    File mImageFile = new File(cropIcU);
                    FileInputStream mImageStream = new FileInputStream(mImageFile);
                    // The whole cropped file is read into a single buffer sized by the file
                    // length, then Base64-encoded so it can go in the JSON body.
                    byte[] mImageBytes = new byte[(int) mImageFile.length()];
                    mImageStream.read(mImageBytes);
                    String mImageString = Base64.encode(mImageBytes);
                    mImageStream.close();

                    final JSONObject upp = new JSONObject();
                    upp.put("img", mImageString);
                    upp.put("part", DsClass.getInst().d.getJSONObject("session").optString("part"));

                    // The request body nests the encoded image and the user's part under "img". A
                    // reply message of "修改成功" starts the pull-refresh header refreshing.
                    apiDS.upUserheadicon(new JSONObject().put("img", upp)).ok(new Function1<JSONObject, Unit>() {
                        @Override
                        public Unit invoke(JSONObject o) {
                            try {
                                if (o.optString("msg").equals("修改成功"))
                                    pullRefresh.headerRefreshing();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return null;
                        }
                    });
                }
                break;
        }
        // Separately from the switch, request code 0 finishes this activity whatever the result.
        if (requestCode == 0) finish();

    }

    /**
     * Request code for the photo picker result handled in onActivityResultEx.
     */
    public static final int PICK_PHOTO = 2;

    public void initPage() throws Exception {
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Menu items have no per-item action; any selection just closes the drawer and reports the
        // item as handled.
        menuItem.getItemId();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search:
                try {
                    PageManage.customer_search.go(this, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.sys:
                // Captures the whole RecyclerView content as one image and saves it to a fixed
                // file on external storage, then shows a success message.
                ScreenShotUtil.savePic(ScreenShotUtil.shotRecyclerView(recyclerView), "/sdcard/crmdesk/shouping.png");
                df.msg("截图成功");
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
            case R.id.mingpian:

                // The four share choices map by index to setupname com_info, com_bussiness,
                // com_account and user_namecard.
                AlertDialog.Builder builder3 = new AlertDialog.Builder(Desktop.this);
                builder3.setItems(new String[]{"公司介绍分享", "公司业务分享", "公司财税分享", "个人名片分享"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                try {
                                    PageManage.share.go(Desktop.this, "setupname=com_info");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 1:
                                try {
                                    PageManage.share.go(Desktop.this, "setupname=com_bussiness");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 2:
                                try {
                                    PageManage.share.go(Desktop.this, "setupname=com_account");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 3:
                                try {
                                    PageManage.share.go(Desktop.this, "setupname=user_namecard");
                                    break;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                        }
                    }
                });
                builder3.show();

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
            case R.id.houtaicanshu:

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
            case R.id.quanxian:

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
                // Logout order: close the drawer and both socket clients, and stop push except on
                // Samsung devices. Then send the logout request without waiting for its reply,
                // clear the download state, the people cache, the login result and the DsClass
                // data, open the login screen, reset the database, and store islogin as false.
                try {

                    drawer.closeDrawer(GravityCompat.START);

                    YeWuClient.instance(this).closeClient();
                    ToumingClient.instance(this).closeClient();

                    //适配三星手机调整
                    if(!android.os.Build.BRAND.toLowerCase().equals("samsung")) {
                        PushManager.getInstance().turnOffPush(df.getAppContext());
                    }

                    // The request carries the stored push client id and the current user id; its
                    // result is ignored.
                    api.userLoginout(((LocalInfo) cfg.getLocal().getDat()).getGetui_id(), DsClass.getInst().loginRes.getUserID())
                            .hideHodianPro().ok(new Function1<LoginRes, Unit>() {
                        @Override
                        public Unit invoke(LoginRes res) {
                            return null;
                        }
                    });

                    WqyDownLoad.instance(null).reset();
                    cfg.getPeopleMap().clear();
                    DsClass.getInst().loginRes.reset();
                    DsClass.getInst().initds();

                    startActivity(new Intent(this, Denglu.class));
                    db.resetDb();
                    SharedPreferences preferences = getSharedPreferences("kuaimubiao", Context.MODE_PRIVATE);
                    preferences.edit().putBoolean("islogin", false).commit();

                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    public void showredDotTeamin(boolean show) {
        // Any exception while toggling the dot is swallowed; for example, hongdian is null until
        // onCreateEx has looked it up.
        try {
            if (show)
                hongdian.setVisibility(View.VISIBLE);
            else
                hongdian.setVisibility(View.GONE);
        } catch (Exception e) {

        }
    }

    /**
     * Request code that onRequestPermissionsResult matches in order to start location tracking.
     */
    int startLocationRequestCode = 10001;

    private void startLocation() {
        // The service starts at once only if coarse location, fine location and phone state are
        // all granted. Otherwise all three are requested, and onRequestPermissionsResult starts
        // the service when permission is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_PHONE_STATE
                    },
                    startLocationRequestCode);
        } else {
            BackstageBDService.serStart(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == startLocationRequestCode) {
            // Only the first result, the coarse-location grant, is checked before the service is
            // started.
            if (grantResults != null && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                BackstageBDService.serStart(this);

            } else {
                Toast.makeText(getApplicationContext(), "没有权限,请手动开启定位权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // 双击退出
    private long exitTime = 0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. A press more than 2000 ms after the last recorded one
        // shows the press-again toast and records the time, and a second press within that window
        // exits. For example, presses at 10000 and 11500 ms differ by 1500, so the app exits.
        // Because exitTime starts at 0, the first press always shows the toast.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000){
            Toast.makeText(getApplicationContext(), "再按一次退出",Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
            }else {
                try {

                    // Exit calls cutPomelo, then finishes this activity and every Activity in df's
                    // stack before ending the process with System.exit(0). Exceptions along the
                    // way are ignored.
                    MessageService.cutPomelo(this);
                    finish();
                    for (int i = 0; i < df.getActStack().size(); i++) {
                        if (df.getActStack().get(i) instanceof Activity) {
                            try {
                                Activity act = (Activity) df.getActStack().get(i);
                                if (act != null)
                                    act.finish();
                            } catch (Exception e) {

                            }
                        }
                    }
                    System.exit(0);
                } catch (Exception e) {
                }
            }
            return true;
        }
        // Keys other than back go to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
