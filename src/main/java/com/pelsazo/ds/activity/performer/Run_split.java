/*
 * Android screen that shows one page model, picked at run time from a page name, and draws its
 * main list, top list, right panel, toolbar and bottom bar. onCreateEx reads the page parameters,
 * registers with EventBus and calls init when the parameter JSON is not empty. init builds the
 * model and wires the views, initPage marks a first load, and initData fetches the model's data
 * source and then calls initView to rebuild every section from the model. The isFirst and
 * initdataruning flags are shared by these steps. Bus events and resume logic re-enter initData or
 * initView.
 */
package com.pelsazo.ds.activity.performer;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.ds.xmodel.base_xm;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.RunSplitBinding;
import com.pelsazo.zzbplus.customView.PullRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func1;
import rxaa.df.Json;
import rxaa.df.ListViewEx;

public class Run_split extends ActCompat {

    /**
     * Set from getWinResumeALS on resume; 1 or 3 triggers a data fetch, any other value only a
     * redraw.
     */
    public int apiloadStatus = 0;
    public JSONObject pjson;
    public base_xm xm;
    /**
     * While true, initData skips its redraw before the fetch, so a first load draws only once the
     * data arrives; the fetch callback clears it.
     */
    boolean isFirst;
    RunSplitBinding binding;
    PagePara pagePara;
    ListViewEx<ObjListItem> listView;
    LinearLayout layout_right;
    ListViewEx<ObjListItem> lve_top;
    ListToolbarView bar;
    BottomBarView bottomBar;
    /**
     * Set while a getfdp fetch is pending so that overlapping initData calls start no second
     * request.
     */
    boolean initdataruning = false;

    @Override
    public void onCreateEx() throws Exception {
        pagePara = DsClass.getActPara(this);
        pjson = DsClass.getActParamJson(this);
        binding = DataBindingUtil.setContentView(this, R.layout.run_split);

        EventBus.getDefault().register(this);
        // With empty parameters init is skipped and xm stays null, which makes onResumeEx return
        // early.
        if (pjson.length() > 0) {

            init();
        }

        // Replaces the page parameters with a fixed page and param and stores them in the intent
        // as JSON under "para", so later reads of the intent see them, then rebuilds the model and
        // loads its data.
        binding.text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PagePara p = new PagePara();
                p.setPagename("view");
                p.setParam("_id=customer|375");
                pagePara = p;

                getIntent().putExtra("para", Json.objToJson(p));
                init();
                try {
                    initData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Same as the handler above, with a different fixed param.
        binding.text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PagePara p = new PagePara();
                p.setPagename("view");
                p.setParam("_id=contract|755");

                pagePara = p;

                getIntent().putExtra("para", Json.objToJson(p));
                init();
                try {
                    initData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void init() {
        String pagename = pagePara.getPagename();

        Log.i("##debug", "********Run   xm_" + pagename + " pjson =" + pjson.toString());

        // The page model class is resolved from the page name
        try {
            // The class name is "com.pelsazo.ds.xmodel.xm_" plus the page name, so "view" resolves
            // to xm_view; any failure finishes the activity and returns before views are wired.
            Class<? extends base_xm> clsx = (Class<? extends base_xm>) Class.forName("com.pelsazo.ds.xmodel.xm_" + pagename);
            xm = clsx.newInstance();
        } catch (Exception e) {
            finish();
            return;
        }

        // Both init overloads run, first with the activity, then with the binding.
        xm.init(this);
        xm.init(this, binding);


        lve_top = ListItemView.toList(binding.runTop);

        layout_right = binding.runRight;

        listView = ListItemView.toList(binding.recyclerview2);
        bar = new ListToolbarView(this, binding.viewToolbar, "");
        binding.viewToolbar.toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.recyclerview2.scrollToPosition(0);
            }
        });
        bottomBar = new BottomBarView(this, binding.bottombar);

        try {
            initPage();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // useDN enables pull-up at the footer, which passes "down" to the model and reloads;
        // otherwise the footer is disabled, and useUP does the same for the header with "up".
        if (xm.useDN) {
            binding.pullRefresh1.setOnFooterRefreshListener(new Func1<PullRefresh>() {
                @Override
                public void run(PullRefresh p) throws Exception {
                    xm.DsUPDdownWork("down");
                    initData();
                }
            });
        } else {
            binding.pullRefresh1.disableFooter();
        }

        if (xm.useUP) {
            binding.pullRefresh1.setOnHeaderRefreshListener(new Func1<PullRefresh>() {
                @Override
                public void run(PullRefresh p) throws Exception {

                    xm.DsUPDdownWork("up");
                    initData();

                }
            });
        } else {
            binding.pullRefresh1.disableHeader();
        }
        // Empties the main list so rows from an earlier model are not shown before data arrives.
        listView.clear();
        listView.update();


        if (xm != null) {
            try {
                xm.onResumeEx();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void initPage() throws Exception {
        isFirst = true;
        xm.InitDsDrv();
    }

    void initData() throws Exception {

        // An empty dsname means there is nothing to fetch: pending pull indicators are completed
        // and the views are drawn straight from the model.
        if ("".equals(xm.dsname)) {
            if (xm.useDN) {
                binding.pullRefresh1.RefreshFooterComplete();
            }
            if (xm.useUP) {
                binding.pullRefresh1.RefreshHeaderComplete();
            }
            initView();
            return;
        }
        // On later loads the current state is redrawn at once, before the fetch returns.
        if (!isFirst)
        {
            initView();
        }

        // A repeat call while a fetch is pending returns here, after any early redraw above.
        if (initdataruning) return;
        initdataruning = true;

        // On reply the guard is cleared before afterInitData, pull indicators are completed, the
        // views are rebuilt, and later loads redraw early.
        DsClass.getInst().getfdp(Run_split.this, xm.dsname, new Func1<JSONObject>() {
            @Override
            public void run(JSONObject j) throws Exception {
                Log.e("!!!!!~~~", "请求");
                initdataruning = false;
                xm.afterInitData();

                if (xm.useDN) {
                    binding.pullRefresh1.RefreshFooterComplete();
                }
                if (xm.useUP) {
                    binding.pullRefresh1.RefreshHeaderComplete();
                }

                initView();
                isFirst = false;
            }
        });
    }

    /**
     * Each section is cleared and then refilled by the model in a fixed order; the lists need
     * update() after filling to show the new rows.
     */
    void initView() throws Exception {

        bottomBar.clearAll();
        bar.clear();

        xm.initBottomBar(bottomBar);
        xm.initbar(bar);

        listView.clear();
        xm.makedata(listView);
        listView.update();

        lve_top.clear();
        xm.maketop(lve_top);
        lve_top.update();

        layout_right.removeAllViews();
        xm.makeright(layout_right);
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) throws Exception {

        // Only events whose pagesel equals "pagename|param", such as "view|_id=contract|755", are
        // handled; initdata and updata both reset isFirst and fetch unless a fetch is pending.
        if (event.pagesel.equals(pagePara.getPagename() + "|" + pagePara.getParam())) {
            if ("initview".equals(event.act)) {
                initView();
            }
            if ("initdata".equals(event.act)) {
                isFirst = true;
                if (!initdataruning) {
                    initData();
                }
            }
            if ("updata".equals(event.act)) {
                isFirst = true;
                if (!initdataruning) {
                    initData();
                }
            }
            if ("editok".equals(event.act)) {
                xm.tempeditrun(event.j, event.temptable_param);
            }
        }
        Log.i("##debug", "RUN: " + event.pagesel + "onMessageEvent " + pagePara.getPagename() + "|" + pagePara.getParam());
    }

    @Override
    public void onPreDraw() throws Exception {

    }

    @Override
    public void onDestoryEx() throws Exception {
        // Pairs with the register call in onCreateEx.
        EventBus.getDefault().unregister(this);
        if (xm != null) {
            xm.xmdestory();
        }
    }

    @Override
    public void onResumeEx() throws Exception {

        if (xm == null) {
            return;
        }

        // The serialized parameter JSON is compared; on any change the new parameters are kept and
        // the model driver is set up again.
        if (!DsClass.getActParamJson(this).toString().equals(pjson.toString())) {
            pjson = DsClass.getActParamJson(this);
            initPage();
        }

        // When chkpage fails, a "_p" object saved under "mbak,page,param,_p" is put back at
        // d.m.page.param._p if it is not empty.
        if (!DsClass.getInst().chkpage(getContext())) {
            initPage();

            JSONObject p = DsClass.getInst().SafeGetJson("mbak," + pagePara.getPagename() + "," + pagePara.getParam() + ",_p");

            if (p.length() > 0) {

                DsClass.getInst().d.getJSONObject("m").getJSONObject(pagePara.getPagename()).getJSONObject(pagePara.getParam()).put("_p", p);
            }
        }

        apiloadStatus = DsClass.getInst().getWinResumeALS(getContext());
        if (apiloadStatus == 1 || apiloadStatus == 3) {
            initData();
        } else {
            initView();
        }
    }

    @Override
    public void onActivityResultEx(int requestCode, int resultCode, Intent data) throws Exception {
        // Results are forwarded to the model unchanged.
        xm.onActivityResultEx(requestCode, resultCode, data);

    }

    @Override
    public void onPauseEx() throws Exception {

    }

}
