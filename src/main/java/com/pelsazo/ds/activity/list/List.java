/*
 * Shows a pull-to-refresh list whose data set, toolbar setup and rows are supplied by an xm_list
 * helper. onCreateEx reads the page parameters, initializes xm, binds the recycler view and
 * toolbar, and hooks header and footer pulls so that each passes a direction to xm and then
 * reloads. initData fetches the data set named by xm.dsname, if there is one, and then rebuilds
 * the rows in initView. EventBus messages addressed to "pagename|param" can trigger either step.
 * On each resume, changed parameters re-run initPage, and the load status decides between a new
 * fetch and a plain redraw.
 */
package com.pelsazo.ds.activity.list;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.ds.xmodel.xm_list;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ListBinding;
import com.pelsazo.zzbplus.customView.PullRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func1;
import rxaa.df.ListViewEx;

public class List extends ActCompat {

    ListBinding binding;
    public JSONObject pjson;
    ListToolbarView bar;
    PagePara pp;
    ListViewEx<ObjListItem> lve;
    /**
     * Read from getWinResumeALS on every resume; the values 1 and 3 lead to a data fetch, any
     * other value only redraws.
     */
    public int apiloadStatus=0;
    xm_list xm=new xm_list();

    @Override
    public void onCreateEx() throws Exception {
        pp= DsClass.getActPara(this);
        pjson= DsClass.getActParamJson(this);

        // xm gets this activity before any of its other calls below.
        xm.init(this);

        binding = DataBindingUtil.setContentView(this, R.layout.list);
        lve = ListItemView.toList(binding.recyclerview2 );

        bar=new ListToolbarView( List.this,binding.viewToolbar, "");

        //返回top
        binding.viewToolbar.toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.recyclerview2.scrollToPosition(0);
            }
        });

        xm.initbar(bar);

        initPage();


        binding.pullRefresh1.setOnFooterRefreshListener(new Func1<PullRefresh>() {
            @Override
            public void run(PullRefresh pullRefresh) throws Exception {
                // A footer pull passes "down" and a header pull passes "up" to xm before the same
                // reload runs.
                xm.DsUPDdownWork("down");
                initData();
            }
        });
        binding.pullRefresh1.setOnHeaderRefreshListener(new Func1<PullRefresh>() {
            @Override
            public void run(PullRefresh pullRefresh) throws Exception {
                xm.DsUPDdownWork("up");
                initData();
            }
        });

        EventBus.getDefault().register(this); // 使用订阅者注册自己，不然onMessageEvent方法接收不到消息
    }

    public void initPage() throws Exception {
        xm.InitDsDrv();
    }

    void initData() throws Exception {
        // With an empty data set name, no fetch is made, but both refresh indicators are still
        // completed and the list is rebuilt, so a pull always ends.
        if (!xm.dsname.equals(""))
            DsClass.getInst().getfdp(List.this,xm.dsname, new Func1<JSONObject>(){
                @Override
                public void run(JSONObject json) throws Exception{
                    binding.pullRefresh1.RefreshFooterComplete();
                    binding.pullRefresh1.RefreshHeaderComplete();
                    initView();
                }
            });
        else {
            binding.pullRefresh1.RefreshFooterComplete();
            binding.pullRefresh1.RefreshHeaderComplete();
            initView();
        }
    }

    void initView() throws Exception{
        // Both the list items and the recycler's child views are cleared before xm refills the
        // list, so old rows are not kept alongside the new ones.
        lve.clear();
        lve.get_recyclerView().removeAllViews();
        xm.makedata(lve);
        lve.update();
    }


    //--------消息接收----------------------
    @Subscribe
    public void onMessageEvent(MessageEvent event) throws Exception {
        if(event.pagesel.equals(pp.getPagename()+"|"+pp.getParam())) {//如果是本页的消息
            if(event.act.equals("initview")) {//重新显示列表
                initView();
            }
            if(event.act.equals("initdata")) {//重新加载数据
                initData();
            }
        }
    }

    @Override
    public void onDestoryEx() throws Exception {
        EventBus.getDefault().unregister(this);//注销消息接收
    }

    @Override
    public void onResumeEx() throws Exception {
        if (!DsClass.getActParamJson(this).toString().equals(pjson.toString())) {//参数变化了
            pjson = DsClass.getActParamJson(this);
            initPage();
        }
        apiloadStatus= DsClass.getInst().getWinResumeALS(getContext());

        // Example: status 3 sets b1 true and triggers a fetch; status 0 or 2 leaves it false and
        // only redraws the current items.
        boolean b1=apiloadStatus==1;
        b1|= apiloadStatus==3;

        if (b1) {
            initData();//直接加载数据
        } else{
            initView();
        }
    }

    @Override
    public void onPauseEx() throws Exception {

    }

    @Override
    public void onActivityResultEx(int requestCode, int resultCode, Intent data) throws Exception {
    }

    @Override
    public void onPreDraw() throws Exception {

    }



}
