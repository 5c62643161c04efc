/*
 * Shows a pull-to-refresh list fed from the shared DsClass instance, with a CusHeader above the
 * rows and a toolbar with three icons. onCreateEx builds the views once. Each onResumeEx loads the
 * page parameters into pp, rebuilds the list from cached data and sends the "culist" request. That
 * request's callback rebuilds the list again and stops both refresh spinners. hiddenHead may then
 * swap the header for the vtn button, which restores the header when tapped.
 */
package com.pelsazo.ds.activity.customer;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.DsClean;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.CusHeader;
import com.pelsazo.ds.view.CusView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ContentCustomerBinding;
import com.pelsazo.zzbplus.customView.PullRefresh;

import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func0;
import rxaa.df.Func1;
import rxaa.df.ListViewEx;

public class CustomerActivity extends ActCompat {

    ContentCustomerBinding v;
    ListViewEx<JSONObject> listCus;

    /**
     * Assigned on every resume by initData; initList, hiddenHead and the loadFpd callback all read
     * its page name, so none of them may run before initData.
     */
    PagePara pp ;
    ListToolbarView bar;

    CusHeader header;

    @Override
    public void onCreateEx() throws Exception {

        v = DataBindingUtil.setContentView(this, R.layout.content_customer);


        listCus = CusView.toList(v.recyclerview2);
        header = new CusHeader(this,listCus);
        listCus.addHeader(header);

        bar = new ListToolbarView(this, v.viewToolbar,"客户");

        // Footer and header pulls send the same request and differ only in the flag passed on to
        // initList.
        v.pullRefresh1.setOnFooterRefreshListener(new Func1<PullRefresh>() {
            @Override
            public void run(PullRefresh pullRefresh) throws Exception {
                loadFpd(false);
            }
        });
        v.pullRefresh1.setOnHeaderRefreshListener(new Func1<PullRefresh>() {
            @Override
            public void run(PullRefresh pullRefresh) throws Exception {
                loadFpd(true);
            }
        });


        bar.addIcon("add", new Func0() {
            @Override
            public void run() throws Exception {

            }
        });

        bar.addIcon("search_icon", new Func0() {
            @Override
            public void run() throws Exception {

            }
        });

        bar.addIcon("paixu", new Func0() {
            @Override
            public void run() throws Exception {

            }
        });


    }

    void initData(boolean load,boolean isNew) throws Exception {

        pp = DsClass.getActPara(this);

        // If building the list from cached data throws, the request is still sent so its callback
        // can rebuild the list.
        try{

            initList(isNew);
            if(load){
                loadFpd(isNew);
            }else{
                DsClean.updateLastShow(pp.getPagename() ,"");
            }

        }catch(Exception ex ){
            loadFpd(isNew);
        }



    }


    void loadFpd(final boolean isNew ) throws Exception {

        DsClass.getInst().getfdp(this, "culist", new Func1<JSONObject>() {
            @Override
            public void run(JSONObject jsonObject) throws Exception {

                // Both spinners are stopped before rebuilding, so an exception in initList cannot
                // leave either indicator running.
                v.pullRefresh1.RefreshFooterComplete();
                v.pullRefresh1.RefreshHeaderComplete();

                initList(isNew);

            }
        });

    }


    private void initList(boolean isNew) throws Exception {

        // Clearing first makes each resume or refresh replace the rows instead of appending; the
        // list then holds a single item, the "list" entry for the current page name.
        listCus.clear();

        listCus.add(DsClass.getInst().getMkData(pp.getPagename(),"","list"));
        listCus.update();

        header.initData(pp);

    }


    @Override
    public void onResumeEx() throws Exception {
        // initData must come first because hiddenHead reads pp.
        initData(true,true);
        hiddenHead();
    }

    void hiddenHead() throws Exception{

        // getJSONObject throws JSONException on a missing key, so only an absent page entry
        // returns quietly; a missing "m" or a page entry without an object under the empty key
        // makes onResumeEx throw.
        JSONObject modJson = DsClass.getInst().d.getJSONObject("m");
        if(!modJson.has(pp.getPagename())){
            return;
        }

        JSONObject footJson= modJson.getJSONObject(pp.getPagename()).getJSONObject("");

        if (footJson.has("setting")) {

            JSONObject js = footJson.getJSONObject("setting");
            if (js.has("ShaiName")) {
                // Because this runs on every resume, the header is removed again each time until
                // vtn is tapped.
                listCus.removeHeader(header);
                v.vtn.setText(js.getString("ShaiName"));
                v.vtn.setVisibility(View.VISIBLE);

                listCus.update();

                v.vtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        listCus.addHeader(header);
                        v.vtn.setVisibility(View.GONE);
                    }
                });

            }
        }


    }




    @Override
    public void onActivityResultEx(int requestCode, int resultCode, Intent data) throws Exception {

    }

    @Override
    public void onPreDraw() throws Exception {

    }

    @Override
    public void onPauseEx() throws Exception {

    }

    @Override
    public void onDestoryEx() throws Exception {

    }

}
