/*
 * Hosts a list page whose behaviour comes from a base_xm model object, created by reflection from
 * the page name in the activity parameters. The activity binds the layout and hands the model the
 * toolbar, bottom bar and list to configure and fill. initData fetches the model's data source, if
 * it has one, before initView rebuilds the list rows and the pending-count badge. Pull-to-refresh,
 * each resume and matching EventBus messages reload through initData or initView. Three buttons
 * open related action pages.
 */
package com.pelsazo.ds.activity.xingdonghui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.ds.xmodel.base_xm;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityXingdongRunBinding;
import com.pelsazo.zzbplus.customView.PullRefresh;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

import rxaa.df.ActCompat;
import rxaa.df.Func1;
import rxaa.df.ListViewEx;

public class XingdongRun extends ActCompat {
    /**
     * Request code used when opening the view page for a result; onActivityResultEx recognizes it
     * and reuses it when reopening that page.
     */
    static public int viewRequestcode = 20000;


    /**
     * Activity parameters captured at creation; onResumeEx compares their string form with the
     * current parameters to decide whether to rerun initPage.
     */
    public JSONObject pjson;

    PagePara pagePara;

    LinearLayout linearlayout;

    ListViewEx<ObjListItem> listView;
    ListToolbarView bar;
    BottomBarView bottomBar;

    ActivityXingdongRunBinding binding;
    base_xm xm;

    QBadgeView qBadge;

    /**
     * Load status returned by getWinResumeALS on the latest resume.
     */
    public int apiloadStatus = 0;


    @Override
    public void onCreateEx() throws Exception {

        pagePara = DsClass.getActPara(this);

        pjson = DsClass.getActParamJson(this);


        String pagename = pagePara.getPagename();
        try {
            // The model class name is com.pelsazo.ds.xmodel.xm_ plus the page name, so page abc
            // loads xm_abc. The class needs a public no-argument constructor and must extend
            // base_xm.
            xm = (base_xm) Class.forName("com.pelsazo.ds.xmodel.xm_" + pagename).newInstance();
        } catch (ClassNotFoundException e) {
            // An unknown page closes the activity before any layout is set, leaving xm null. Other
            // reflection failures are not caught here and leave through the throws clause of
            // onCreateEx.
            finish();
            return;
        }

        // The model is initialized twice: here with only the activity, before the layout exists,
        // and again with the binding once setContentView has created it.
        xm.init(this);


        binding = DataBindingUtil.setContentView(this, R.layout.activity_xingdong_run);

        xm.init(this, binding);

        //列表
        listView = ListItemView.toList(binding.recyclerview3);


        //标题栏
        bar = new ListToolbarView(this, binding.viewToolba1r, "");
        binding.viewToolba1r.toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //回到顶部
                binding.recyclerview3.scrollToPosition(0);
            }
        });


        // The model configures the toolbar and bottom bar itself, after both views have been
        // constructed.
        xm.initbar(bar);

        //底部菜单条
        bottomBar = new BottomBarView(this, binding.bottombar1);
        xm.initBottomBar(bottomBar);

        initPage();


        setOnclickdata();


        // Footer (load more) and header (pull down) refresh are enabled only when the model asks
        // for them. Each one tells the model its direction, down or up, and then reloads through
        // initData.
        if (xm.useDN) {
            binding.pullRefresh2.setOnFooterRefreshListener(new Func1<PullRefresh>() {
                @Override
                public void run(PullRefresh option) throws Exception {
                    xm.DsUPDdownWork("down");
                    initData();//刷新后加载数据
                }
            });
        } else {
            binding.pullRefresh2.disableFooter();
        }

        if (xm.useUP) {
            binding.pullRefresh2.setOnHeaderRefreshListener(new Func1<PullRefresh>() {
                @Override
                public void run(PullRefresh option) throws Exception {
                    xm.DsUPDdownWork("up");
                    initData();//刷新后加载数据
                }
            });
        } else {
            binding.pullRefresh2.disableHeader();
        }

        // Registered last, so events reach the page only once the model, binding and list exist;
        // onDestoryEx unregisters it.
        EventBus.getDefault().register(this);
    }


    private void setOnclickdata() {
        binding.daibanbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Opens the pending-items list with dt=action; a navigation failure is only
                    // logged.
                    PageManage.list_actiondaiban.go(XingdongRun.this, "dt=" + "action");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.iconMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    PageManage.list_actionxd.go(XingdongRun.this, "dt=" + "action");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.XDHAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Creates a new action record, filling endate with today's date as yyyy-MM-dd,
                // cale with 3 and owner with the logged-in user's part. It then opens the
                // actionxdlead page on that record with XDid=0 and issync=1.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd"); //设置时间显示格式
                String str = formatter.format(new Date(System.currentTimeMillis()));

                try {
                    String insid = DsClass.getInst().GetInsID("action");
                    DsClass.getInst().SetFieldVal(insid, "endate", str);
                    DsClass.getInst().SetFieldVal(insid, "cale", "3");
                    DsClass.getInst().SetFieldVal(insid, "owner", DsClass.getInst().loginRes.getPart());
                    PageManage.actionxdlead.go(XingdongRun.this, "_id=" + insid + "&XDid=" + "0" + "&issync=1");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    public void initPage() throws Exception {

        //获取modal 数据初始化页面
        xm.InitDsDrv();
    }

    void initData() throws Exception {

        // With a data source name, the refresh indicators are completed and the view is rebuilt
        // only in getfdp's callback; with an empty name this happens at once. Only the refresh
        // directions the model enabled are completed.
        if (!xm.dsname.equals("")) {

            DsClass.getInst().getfdp(this, xm.dsname, new Func1<JSONObject>() {
                @Override
                public void run(JSONObject option) throws Exception {

                    //刷新完成后更新界面
                    if (xm.useDN) {
                        binding.pullRefresh2.RefreshFooterComplete();
                    }
                    if (xm.useUP) {
                        binding.pullRefresh2.RefreshHeaderComplete();
                    }
                    initView();
                }
            });

        } else {
            if (xm.useDN) {
                binding.pullRefresh2.RefreshFooterComplete();
            }
            if (xm.useUP) {
                binding.pullRefresh2.RefreshHeaderComplete();
            }
            initView();
        }

    }

    void initView() throws Exception {


        //待办数量角标
        String icon52 = DsClass.getInst().d.getJSONObject("ds").getJSONObject("zzbaction|0").getJSONObject("_i").optString("db_cnt");
        // The badge is created once, bound to the pending button, anchored top-end and offset 20
        // horizontally.
        if (qBadge == null) {
            qBadge = new QBadgeView(getContext());
            qBadge.bindTarget(binding.daibanbt).setBadgeGravity(Gravity.TOP | Gravity.END).setGravityOffset(20, 0, true);
        }
        qBadge.setBadgeNumber(Integer.parseInt(icon52));

        // The list is rebuilt from scratch on each call: cleared, refilled by the model, then
        // redrawn.
        listView.clear();
        xm.makedata(listView);
        listView.update();


    }


    //for eventbus
    @Subscribe
    public void onMessageEvent(MessageEvent event) throws Exception {


        // Page-specific events must name this page as pagename|param, so page list with param a=1
        // matches "list|a=1". The initview action rebuilds from current data, and initdata fetches
        // first.
        if (event.pagesel.equals(pagePara.getPagename() + "|" + pagePara.getParam())) {
            if (event.act.equals("initview"))
                initView();
            if (event.act.equals("initdata"))
                initData();
        }

        // editok is passed to the model whatever pagesel holds, and the model receives pagesel
        // along with the JSON.
        if (event.act.equals("editok")) {

            xm.tempeditrun(event.j, event.pagesel);
        }
    }


    @Override
    public void onDestoryEx() throws Exception {
        EventBus.getDefault().unregister(this);

        // xm is null when the model class was not found in onCreateEx.
        if (xm != null) {
            xm.xmdestory();
        }
    }


    @Override
    public void onResumeEx() throws Exception {

        // If the current parameters differ from those captured at creation, the model's
        // data-source setup is rerun before reloading.
        if (!DsClass.getActParamJson(this).toString().equals(pjson.toString())) {
            initPage();
        }

        apiloadStatus = DsClass.getInst().getWinResumeALS(getContext());

        //是否需要重刷页面
        boolean updatestuts = false | (apiloadStatus == 1) | (apiloadStatus == 3);

        // Either branch runs initData, so each resume refetches the data.
        if (updatestuts) {
            initData();
        } else {
            initData();
        }
    }


    @Override
    public void onPauseEx() throws Exception {

    }


    @Override
    public void onPreDraw() throws Exception {


    }

    // activity intent  回调
    @Override
    public void onActivityResultEx(int requestCode, int resultCode, final Intent data) throws Exception {

        // A result from the view page shows a dialog with the returned err text;
        // setCancelable(false) stops back presses from dismissing it.
        if (requestCode == viewRequestcode && data != null) {

            AlertDialog builder = new AlertDialog.Builder(this).setTitle("提示").setCancelable(false)
                    .setMessage(data.getStringExtra("err") + "\n" + "是否刷新该数据?").setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            try {

                                // Yes first removes the cached m.view entry keyed _id=<id>, then
                                // reopens the view page for that id with the same request code, so
                                // its next result can show this dialog again.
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
                    }).show();


        }


        // Every result, including one handled above, is also passed to the model.
        xm.onActivityResultEx(requestCode, resultCode, data);

    }


}
