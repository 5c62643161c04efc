/*
 * Base page model that an activity drives, with page-specific subclasses overriding its mostly
 * empty hooks (makedata, tempedit, DsUpWork, DsDownWork, initbar and others). init stores the
 * activity, and the DsClass lookups use it to find this page's JSON in the shared DsClass
 * singleton. InitDsDrv and DsUPDdownWork both work on the page branch "_p"."_b" of that JSON.
 * tempeditrun turns a query string into a JSON object and hands it to both tempedit overloads. For
 * a "viewacttmp" element it first stores a template value under a parent data set and posts an
 * "initdata" event. The back key and the home menu item both finish the activity.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.db.db_base;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.url2hashmap;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListToolbarView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class base_xm {

    /**
     * Set by init and used by every DsClass lookup and by Loaddb, so init has to run before any
     * other method.
     */
    public Activity swin;
    /**
     * Only the base one-argument makedata assigns this, so AddAppendixAndPicView depends on it
     * having run.
     */
    public ListViewEx<ObjListItem> lve;
    public db_base db;

    //--------------------------------------------------------
    // # 変数
    //--------------------------------------------------------

    public String dsname = "";
    /**
     * Default true; pages such as the boss setup and product form clear these in their init.
     */
    public boolean useUP = true;
    public boolean useDN = true;
    /**
     * Overwritten by Loaddb with the name it actually loads.
     */
    public String dtname = "customer";



    public void init(Activity pswin) {
        swin = pswin;

    }

    /**
     * Keeps the binding in view but does not call the one-argument init, so code that overrides
     * only init(Activity) is skipped on this path.
     */
    public void init(Activity activity, ViewDataBinding binding) {
        this.swin = activity;
        this.view = binding;
    }



    /**
     * Loads "com.pelsazo.ds.db.op_" + dtname by reflection; for example "customer" loads
     * op_customer. On any failure it uses a plain db_base and returns false. Either way db is
     * given swin, so init must run first.
     */
    public boolean Loaddb(String dtname) {
        boolean res = false;
        this.dtname = dtname;
        try {
            db = (db_base) Class.forName("com.pelsazo.ds.db.op_" + this.dtname).newInstance();
            res = true;
        } catch (Exception e) {
            db = new db_base();
        }
        db.init(swin);
        db.Loadvdef();

        return res;
    }

    /**
     * Treats an empty page branch as a new screen: the subclass fills it through InitDsParam, and
     * "_status"."lastdl" is reset to 0 when a "_status" object exists. getJSONObject throws
     * JSONException if "_p" or "_b" is absent.
     */
    public void InitDsDrv() throws Exception {
        JSONObject actParamJson  = DsClass.getActParamJson(swin);
        JSONObject mpageobj = DsClass.getInst().GetMPage(swin);
        JSONObject pageobj = mpageobj.getJSONObject("_p").getJSONObject("_b");
        if (pageobj.length() == 0) {
            InitDsParam(pageobj);
            //新規画面
            if (!mpageobj.isNull("_status")) {
                mpageobj.getJSONObject("_status").put("lastdl", 0);
            }
        }
    }

    public void afterInitData(){}

    public void InitDsParam(JSONObject o) throws  JSONException{}

    public void DsDownWork(JSONObject o)  throws  JSONException{}
    public void DsUpWork(JSONObject o)  throws  JSONException{}

    /**
     * Sends the same page branch to DsUpWork for "up" or DsDownWork for "down"; any other mode
     * does nothing.
     */
    public void DsUPDdownWork(String mode) throws Exception {
        JSONObject actParamJson  = DsClass.getActParamJson(swin);
        JSONObject mpageobj = DsClass.getInst().GetMPage(swin);
        JSONObject pageobj = mpageobj.getJSONObject("_p").getJSONObject("_b");

        if(mode.equals("up")){
            DsUpWork(pageobj);
        }

        if(mode.equals("down")){
            DsDownWork(pageobj);
        }
    }


    public void makedata(ListViewEx<ObjListItem> lve) throws Exception {
        this.lve = lve;
    }

    public void makedata(ListViewEx<ObjListItem> lve, ObjListItem e) throws Exception {
    }

    public void tempedit(JSONObject vel, JSONObject para) throws Exception {
    }

    public void tempedit(JSONObject vel, String num) throws Exception {
    }

    /**
     * Runs the generic query-string handling for every element. For an element whose id is
     * "viewacttmp", the template step runs first, and that step can end the whole method early.
     */
    public void tempeditrun(JSONObject ele, String paramString) throws Exception {


        String id = "";

        if(ele.has("_id")){
             // Only the text before the first "|" counts, e.g. "viewacttmp|3" gives "viewacttmp".
             id = ele.optString("_id").split("\\|")[0];

            switch (id){
                case "viewacttmp" :

                    JSONObject paramobj = new url2hashmap().mergeParam2Json(paramString,"");
                    String parentid = paramobj.optString("mid");
                    String cmd = paramobj.optString("act");
                    // Walks ds[mid]._a[act].j.tmpdb; if any level is missing it returns from
                    // tempeditrun itself, so neither tempedit overload is called.
                    if(DsClass.getInst().d.getJSONObject("ds").isNull(parentid)){
                        return;
                    }
                    JSONObject outparent = DsClass.getInst().d.getJSONObject("ds").getJSONObject(parentid);
                    if(outparent.isNull("_a")){
                        return;
                    }
                    JSONObject acobj = outparent.getJSONObject("_a");
                     if(acobj.isNull(cmd)){
                        return;
                    }
                    JSONObject action = acobj.getJSONObject(cmd);

                    if(action.isNull("j")){
                        return;
                    }

                    JSONObject initdb = action.getJSONObject("j");

                    if(initdb.isNull("tmpdb")){
                        return;
                    }

                    // Records the touched element as "_u" plus tmpdb's "hval" under the parent id
                    // and the action's "cmd", before ReflushData rebuilds that parent.
                    DsClass.getInst().addUaValue(parentid,initdb.optString("cmd"),new JSONObject().put("_u", ele).put("hval", initdb.getJSONObject("tmpdb").get("hval")));

                    //触った表示対象java側更新(Ds与えたJSON. _uから初期化後)
                    DsClass.getInst().ReflushData(parentid);
                    // Posts "pagename|param" so listeners reload this page; then execution falls
                    // through to the generic parsing below.
                    PagePara pp = DsClass.getActPara(swin);

                    String pagename = pp.getPagename();
                    String paramstr = pp.getParam();
                    EventBus.getDefault().post(new MessageEvent("initdata", pagename + "|" + paramstr));

            }

        }

        JSONObject para = new JSONObject();

        // Keeps only pieces whose "=" sits after position 0, so "num=3&x=&=5" gives {num:"3",
        // x:""}; split with -1 keeps the empty value. For "a=b=c" only "b" is stored, and a
        // repeated key keeps its last value.
        for(String temr:paramString.split("&")){

            if(temr.indexOf("=")>0){
                String[] str = temr.split("=", -1);

                para.put(str[0], str[1]);

            }


        }


        tempedit(ele, para);

        String num = para.optString("num");
        // A missing or empty num becomes "0".
        tempedit(ele, "".equals(num) ? "0" : num);

    }

    public void lve_onclick(ListViewEx<ObjListItem> lve, String cmd, ObjListItem e, int position) throws Exception {
    }

    public void lve_onclick(String cmd, ObjListItem e) throws Exception {
    }

    public String GetPageParamJsonStr() {
        PagePara pp = DsClass.getActPara(swin);

        return pp.getParam();
    }

    /*戻るbutton対応*/
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            swin.finish();
            return true;
        }
        return swin.onKeyDown(keyCode, event);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            swin.finish();
            return true;
        }
        return swin.onOptionsItemSelected(item);
    }

    public void onResumeEx() throws Exception{};

    public void xmdestory() {
    };

    public void onActivityResultEx(int requestCode, int resultCode, Intent data) throws Exception{
};

    public void maketop(ListViewEx<ObjListItem> lve) throws Exception{};

    public void makebottom(ListViewEx<ObjListItem> lve) throws Exception{};

    public void makeright(LinearLayout right_menu) throws Exception{};

    public void initbar(ListToolbarView listToolbarView){};

    public void initBottomBar(BottomBarView bottomBarView){};

    /**
     * Set only by the two-argument init.
     */
    ViewDataBinding view;


    /*画像表示・添付アイテム追加*/
    public void AddAppendixAndPicView(String rid) {

        try {
            lve.add(new ObjListItem("filepicshow", false, new JSONObject().put("_id", rid),"","",""));
            lve.add(new ObjListItem("listobj_appendix", false, new JSONObject().put("_id",rid),"","",""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
