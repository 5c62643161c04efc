/*
 * Sales-funnel page that fetches its single row from the server. makedata stores the list view and
 * asks for all users (empty suser), a 30-day period and dtype "2". getdata calls
 * apiDS.excust_funnel bound to the activity, then adds display fields to the returned "data"
 * object. On the UI thread it replaces the list contents with one "funnel" row. Clicking the row
 * queries again with the suser, ntype and dtype held in that row's object. swin and lve are
 * static, so every instance shares the latest activity and list.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;

import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListToolbarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_funnel extends base_xm {


    static Activity swin;
    /**
     * Kept so the asynchronous callback in getdata can reach the list after makedata returns.
     */
    static ListViewEx<ObjListItem> lve;


    @Override
    public void init(Activity swin) {
        super.init(swin);

        this.swin=swin;

        useDN=false;
        useUP=false;

    }

    @Override
    public void DsDownWork(JSONObject jsstr) throws JSONException {

    }

    @Override
    public void DsUpWork(JSONObject jsstr) throws JSONException {

    }

    @Override
    public void InitDsParam(JSONObject dsp) throws JSONException {

    }

    @Override
    public void makedata(ListViewEx<ObjListItem> lve) throws Exception {
        this.lve=lve;
        getdata("","30","2");


    }

    public   void getdata(String suser,final String ntype,final String dtype)   {


        apiDS.excust_funnel(suser,ntype,dtype).activity(swin).ok(new Function1<JSONObject, Unit>() {
            @Override
            public Unit invoke(JSONObject jsonObject) {

                // The dtype text indexes this array: "0", "1" and "2" pick the three labels, so
                // the default "2" shows the third.
                String[] labels=new String[]{"签约-生命周期签约或重复购买","回款-回款记录","只看节点，不看成交"};

                JSONObject dj=jsonObject.optJSONObject("data");

                // ntype "30" becomes "30天". A dtype that is not a number from 0 to 2 throws after
                // ntype is stored; the catch only prints it, so dtype and dtypeint are left unset.
                try {
                    dj.put("ntype",ntype+"天");
                    dj.put("dtype",labels[Integer.parseInt(dtype)]);
                    dj.put("dtypeint",dtype);
                }catch (Exception e){
                    e.printStackTrace();
                }

                final JSONObject d=dj;


                // List changes are posted to the UI thread, whichever thread delivers the
                // callback.
                swin.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                        // Clearing first keeps the list at exactly one funnel row after each
                        // query.
                        lve.clear();
                        lve.add(new ObjListItem("funnel",false,d,"","",""));

                        lve.update();

                    }
                });
                // Function1 must return Unit; from Java, null is returned.
                return null;
            }
        });


    }

    @Override
    public void lve_onclick(String Listname,ObjListItem obj) throws Exception {
        super.lve_onclick(Listname,obj);

        // The row's own data object supplies the next query's suser, ntype and dtype, so the
        // values it carries at click time decide what is fetched.
        getdata(obj.getD().optString("suser"),obj.getD().optString("ntype"),obj.getD().optString("dtype"));
    }

    @Override
    public void initbar(ListToolbarView bar) {
        bar.setTitle("三一客节点漏斗");
        bar.clear();


    }
    @Override
    public void initBottomBar(BottomBarView bv) {

    }


}
