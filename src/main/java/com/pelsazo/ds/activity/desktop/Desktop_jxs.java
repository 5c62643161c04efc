/*
 * Drawer-based home screen that shows user info in the navigation header and a list with two fixed
 * entries. onCreateEx builds the toolbar and drawer, then registers with EventBus and a
 * connectivity receiver. It then draws the list from cached data with initView and asks for fresh
 * "desktop" data with initData, whose callback redraws the list. Most state lives in the shared
 * DsClass JSON tree: session, profile, avatar and page blocks are read from it, and on resume it
 * is also written to. onActivityResultEx chains picker, square crop and a base64 avatar upload.
 * Logout and the double-back exit tear down push, socket and session state.
 */
package com.pelsazo.ds.activity.desktop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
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
import com.alvevex.pomelopush.Pomelo;
import com.soundcloud.android.crop.Crop;
import com.belnetia.teamin.model.LocalInfo;
import com.pelsazo.ds.CheckVersion;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.activity.callrecode.NetworkReceiver;
import com.pelsazo.ds.activity.dingwei.BackstageBDService;
import com.pelsazo.ds.activity.login.Denglu;
import com.pelsazo.ds.activity.wuqiyun.WqyDownLoad;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.db.op_customer;
import com.pelsazo.ds.db.op_gathering;
import com.pelsazo.ds.db.op_km;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.service.MessageService;
import com.pelsazo.ds.util.Base64;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.cfg;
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

import rxaa.df.ActCompat;
import rxaa.df.Func0;
import rxaa.df.Func1;
import rxaa.df.ListViewEx;
import rxaa.df.df;

public class Desktop_jxs extends ActCompat implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    /**
     * Page parameters read at create time. onResumeEx uses them to find the page's backup under
     * "mbak".
     */
    PagePara initialPage;
    /**
     * Parameter JSON captured at create time. onResumeEx compares its string form with the current
     * parameters.
     */
    public JSONObject pjson;
    public ListViewEx<ObjListItem> listView;
    /**
     * Load mode: set to 1 at create and after data arrives, and set to 3 when the resume status is
     * 5.
     */
    int dataflag = 0;
    PagePara currentPage;
    /**
     * Request code matched in onActivityResultEx. Its value of 2 keeps it apart from codes 0 and
     * 1, which are handled there too.
     */
    public static final int PICK_PHOTO = 2;

    View headerView;
    /**
     * Last status from getWinResumeALS. Status 1 or 3 reloads data, 5 marks a next-page load, and
     * any other value only redraws.
     */
    public int apiloadStatus = 0;

    @Override
    public void onCreateEx() throws Exception {

        Log.i("##debug", "###Desktop  onCreateEx");

        super.onCreateEx();
        setContentView(R.layout.desktop_jxs);
        // Deep link: an http link to this host opens the page keyed "_id=" plus the path with
        // slashes removed, then "|" and the id query. For example, path "/order" with id=7 gives
        // "_id=order|7".
        Uri uri = getIntent().getData();
        if (uri != null) {
            if (uri.getScheme().equals("http")) {
                if (uri.getHost().equals("www.deskapp.example")) {
                    PageManage.view.go(getContext(), "_id=" + uri.getPath().replace("/", "") + "|" + uri.getQueryParameter("id"));
                }
            }
        }
        DsClass.getInst().slog("onCreateEx start");
        //参数
        this.initialPage = DsClass.getActPara(this);
        this.pjson = DsClass.getActParamJson(this);
        // The list wrapper over the RecyclerView. initView refills it.
        listView = ListItemView.toList((RecyclerView) findViewById(R.id.recyclerview));

        //当前要渲染页面
        currentPage = DsClass.getActPara(this);
        try {
            // Resets the open1 and open2 flags in the page's "_b" block on each create. A missing
            // key is only logged, so setup continues.
            DsClass.getInst().GetMPage(this).getJSONObject("_p").getJSONObject("_b").put("open1", false)
                    .put("open2", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置标题栏
        toolbar = ((Toolbar) findViewById(R.id.toolbar));

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // With the drawer icon disabled, this listener opens or closes the left drawer itself when
        // the navigation button is tapped.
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
        }
        );

        drawer.setDrawerListener(toggle);

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The header holds the user info views and the about and logout buttons. onClick below
        // handles those buttons.
        this.headerView = navigationView.getHeaderView(0);
        headerView.findViewById(R.id.guanyu).setOnClickListener(this);
        headerView.findViewById(R.id.tuichu).setOnClickListener(this);
        //event
        EventBus.getDefault().register(this);
        //加载方式
        dataflag = 1;
        // initView first draws from data already held, then initData fetches and redraws, then the
        // network receiver is registered.
        initView();
        initData();
        initService();
        new CheckVersion(this, new Func0() {
            @Override
            public void run() throws Exception {

            }
        });

    }

//  初始化页面显示用户信息
    private void initUserInfo() throws Exception {
        try {
            // The user record sits under p.pr.user, keyed by the session's "part". If no record
            // exists, the header is left unchanged.
            JSONObject userJson = DsClass.getInst().d.getJSONObject("p").optJSONObject("pr").optJSONObject("user")
                    .optJSONObject(DsClass.getInst().d.getJSONObject("session").optString("part"));
            if (userJson != null) {
                TextView userName = (TextView) headerView.findViewById(R.id.name);
                userName.setText(userJson.optString("name"));
                TextView com = (TextView) headerView.findViewById(R.id.com);
                String comname = DsClass.getInst().d.getJSONObject("session").optString("comname");
                com.setText(comname);
                // The avatar string is looked up by the user's own "part". An empty string falls
                // back to the default image. Any exception is only logged, so initView still fills
                // the list.
                String userImg = DsClass.getInst().d.optJSONObject("p").optJSONObject("pr").optJSONObject("headericon")
                        .optString(userJson.optString("part"));
                if (userImg.length() > 0) {
                    ((ImageView) headerView.findViewById(R.id.headericon)).setImageBitmap(BaseUtils.toRoundBitmap(BaseUtils.convertStringToIcon(userImg)));
                } else {
                    ((ImageView) headerView.findViewById(R.id.headericon)).setImageResource(R.mipmap.dt_ic_tx);
                }
                ((TextView) headerView.findViewById(R.id.position)).setText(userJson.optString("zhicheng"));
                ((TextView) headerView.findViewById(R.id.department)).setText(userJson.optString("dep"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //通过o_type 如果是系统实体 则返回一个定义的系统实体子类
    private JSONObject GET_O(String o_type, String o_name) {
        // Three named list types get their definition from their op class. Any other name reads
        // ds.<o_type>._o. If that lookup fails, an empty object is returned. For example, "客户列表"
        // uses op_customer.
        JSONObject obj = new JSONObject();
        if ("回款计划列表".equals(o_name)) {
            op_gathering op = new op_gathering();
            obj = op.GetList_O(o_type);
        } else if ("客户列表".equals(o_name)) {
            op_customer op = new op_customer();
            obj = op.GetList_O(o_type);
        } else if ("知识库列表".equals(o_name)) {
            op_km op = new op_km();
            obj = op.GetList_O(o_type);
        } else {
            try {
                obj = DsClass.getInst().d.getJSONObject("ds").getJSONObject(o_type).getJSONObject("_o");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

    public void initView() throws Exception {
        initUserInfo();
        // Clearing before refilling keeps repeated refreshes from duplicating the two entries.
        // update redraws only after both are added.
        listView.clear();
        init(listView);
        listView.update();
    }

    public void init(ListViewEx<ObjListItem> listView) {
        JSONObject helloObj = new JSONObject();
        // Adds exactly two entries, keyed "desktop_jxs_hello" and "jxs_xiadan". Both carry the
        // same empty helloObj.
        listView.add(new ObjListItem("desktop_jxs_hello", true, helloObj,"","",""));
        JSONObject ABCobj = new JSONObject();
        listView.add(new ObjListItem("jxs_xiadan", true, helloObj,"","",""));
    }

    /**
     * 加载数据
     */
    public void initData() throws Exception {
        // b is captured before the request so the callback can change the same "_b" block after
        // the redraw.
        final JSONObject b = DsClass.getInst().GetMPage(this).getJSONObject("_p").getJSONObject("_b");

        DsClass.getInst().getfdp_hideProg(this, "desktop", new Func1<JSONObject>() {
            @Override
            public void run(JSONObject o) throws Exception {
                dataflag = 1;
                initView();
                // isNull is also true when the key is absent, so remove runs only when "nextdata"
                // holds a non-null value.
                if (!b.isNull("nextdata")) b.remove("nextdata");
            }
        });
    }

    @Subscribe
    public void onMessageEvent(MessageEvent me) throws Exception {

        // Events are matched on "pagename|param". Events for other pages fall through to the log
        // only. Both actions are checked, one after the other.
        if (me.pagesel.equals(
                        currentPage.getPagename()+"|"+currentPage.getParam()) ){
            if (me.act.equals("initview")){
                initView();
            }
            if (me.act.equals("initdata")){
                initData();
            }
        }
        Log.i("##debug", "DeskTop: " + me.pagesel + "onMessageEvent " + currentPage.getPagename()+"|"+currentPage.getParam());
    }

    @Override
    public void onDestoryEx() throws Exception {
        EventBus.getDefault().unregister(this);
        // Nulling the field keeps a second destroy call from unregistering the receiver twice.
        if (receiver != null) {
            getContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Empty. onResumeEx calls it when parameters change or page state is lost.
     */
    public void initPage() throws Exception {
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

        //如果发现参数变化
        if (!DsClass.getActParamJson(this).toString().equals(this.pjson.toString())) {
            initPage();
        }

        // When chkpage fails, the page's "_p" is restored from backup key
        // "mbak,<pagename>,<param>,_p" into m.<pagename>.<param>. An empty backup is skipped. For
        // example, page "home" with param "0" reads "mbak,home,0,_p".
        if (!DsClass.getInst().chkpage(this.getContext())) {
            initPage();
            try {
                JSONObject pob = DsClass.getInst().
                        SafeGetJson("mbak," + initialPage.getPagename() + "," + initialPage.getParam() + ",_p");
                if (pob.length() > 0) {
                    DsClass.getInst().d.getJSONObject("m").
                            optJSONObject(initialPage.getPagename()).
                            optJSONObject(initialPage.getParam()).
                            put("_p", pob);
                }
            } catch (Exception x) {
                x.printStackTrace();
            }
        }
        apiloadStatus = DsClass.getInst().getWinResumeALS(this.getContext());
        if (apiloadStatus == 1 || apiloadStatus == 3) {
            initData();
        } else {
            if (apiloadStatus == 5) {
                dataflag = 3;//加载下一页数据
            }
            //数据没有改变 刷新UI
            initView();
        }

        DsClass.getInst().slog("onResumeEx end");

        //检测版本更新
        DsClass.getInst().Get_updata();
    }

    @Override
    public void onActivityResultEx(int requestCode, int resultCode, Intent data) throws Exception {

        // Request code 0 finishes this screen whatever the result code.
        if (requestCode == 0) {
            finish();
        }
        if (requestCode == 1) {
            // Overlay permission only exists from API 23 on. If it is still refused, a toast is
            // shown and nothing else happens.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    Toast.makeText(this, getString(R.string.xuanfukang_qx), Toast.LENGTH_SHORT).show();
                }
            }
        }
        if (requestCode == PICK_PHOTO) {
            if (resultCode == RESULT_OK) {

                // Only the first picked path is used. It is cropped to a square of at most 300 by
                // 300 into cacheDir/"cropped", and the crop comes back as Crop.REQUEST_CROP.
                ArrayList<String> paths = data.getStringArrayListExtra("picker_result");
                Log.i("##debug", "result  " + paths.toString());
                String path = paths.get(0).toString();
                Uri source = Uri.fromFile(new File(path));
                Uri targetUri = Uri.fromFile(new File(this.getCacheDir(), "cropped"));
                Crop.of(source, targetUri).withMaxSize(300, 300).asSquare().start(this);
            }

        }
        if (requestCode == Crop.REQUEST_CROP) {
            String filePath = null;
            try {
                // If the crop gives no output, the exception is caught and filePath stays null, so
                // the upload is skipped.
                Uri outputFile = Crop.getOutput(data);
                filePath = outputFile.getPath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (filePath != null) {
                File imgFile = new File(filePath);
                FileInputStream input = new FileInputStream(imgFile);
                // The buffer is sized to the file length, and the bytes read are base64-encoded
                // for the request.
                byte[] buffer = new byte[(int) imgFile.length()];
                input.read(buffer);
                String sImgBuffer = Base64.encode(buffer);
                input.close();
                JSONObject obj = new JSONObject();
                obj.put("img", sImgBuffer);
                obj.put("part", DsClass.getInst().d.getJSONObject("session").optString("part"));
                // The body is {"img": {"img": base64, "part": session part}}. The success check
                // looks for "修改成功" but takes no action.
                apiDS.upUserheadicon(new JSONObject().put("img", obj)).ok(new Function1<JSONObject, Unit>() {
                    @Override
                    public Unit invoke(JSONObject jsonObject) {
                        try {
                            if (jsonObject.optString("msg").equals("修改成功")) {

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                });
            }
        }

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The item id is not used. Any item simply closes the drawer and is reported as handled.
        item.getItemId();
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tuichu:
                try {
                drawer.closeDrawer(GravityCompat.START);
                // Push is turned off on all devices except those whose brand, in lower case, is
                // "samsung".
                if (!(android.os.Build.BRAND.toLowerCase().equals("samsung"))) {
                    PushManager.getInstance().turnOffPush(df.getAppContext());
                }

                // The logout call's result is ignored, and teardown goes on without waiting for
                // it.
                api.userLoginout(((LocalInfo) cfg.getLocal().getDat()).getGetui_id(), DsClass.getInst().loginRes.getUserID())
                        .hideHodianPro().ok(new Function1<LoginRes, Unit>() {
                    @Override
                    public Unit invoke(LoginRes arg) {
                        return null;
                    }
                });
                //Disconnect now
                Pomelo.disconnect();

                // The rest of teardown runs in order: socket, downloader, message service, people
                // map, login data, ds state, login screen, database, then the "islogin" flag. An
                // exception stops the remaining steps and is only logged.
                WqyDownLoad.instance(null).reset();
                MessageService.cutPomelo(this);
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
            case R.id.guanyu:
                try {
                PageManage.about.go(this, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
            default:
                break;
        }
    }

//net service
    public void initService() {
        // Listens for CONNECTIVITY_CHANGE. onDestoryEx unregisters this receiver.
        receiver = new NetworkReceiver();
        //注册广播接收网络变化
        IntentFilter bgFilter = new IntentFilter();
        bgFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        getContext().registerReceiver(receiver, bgFilter);
    }


//  定位权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Only the first result is checked. If it is granted, the background location service
            // starts; otherwise a toast asks the user to enable it by hand.
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //user granted
                //启动服务
                BackstageBDService.serStart(this);
            } else {
                //no permissions

                Toast.makeText(getApplicationContext(),"没有权限,请手动开启定位权限",Toast.LENGTH_SHORT).show();
            }
        }
    }

//  监听点击再次退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // exitTime starts at 0, so the first press always shows the toast. For example, a
            // press at t=10000 stores 10000. A second press at 11500 is 1500 ms later, within
            // 2000, so the app exits. One at 12500 only toasts again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                try {
                    MessageService.cutPomelo(this);
                    this.finish();
                    // Finishes every Activity on the df stack and skips any that throw.
                    // System.exit(0) then ends the process.
                    for (int i = 0; i < df.getActStack().size(); i++) {
                        if (df.getActStack().get(i) instanceof Activity) {
                            try {

                                Activity ato = (Activity) df.getActStack().get(i);
                                if (ato != null) {
                                    ato.finish();

                                }
                            } catch (Exception e) {
                                continue;
                            }
                        }
                    }

                System.exit(0);
                } catch (Exception e) {

                }
            }
            // Back is always consumed here, so the superclass never sees it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Used by the toolbar listener and by logout to close the drawer.
     */
    DrawerLayout drawer;
    boolean isFirst;
    NetworkReceiver receiver;
    int counter = 0;
    Toolbar toolbar;
    // 退出时间
    private long exitTime = 0;

}
