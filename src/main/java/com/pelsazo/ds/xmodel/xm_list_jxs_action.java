/*
 * Shows a list for the table named by the caller's dt parameter, with a summary row of sort order
 * and record count above the rows from the shared list loader. init checks dt and loads its table
 * definition, and InitDsParam builds the first request from the same caller parameters. DsDownWork
 * pages forward only while the stored count exceeds the rows requested so far. makedata reads page
 * state in DsClass's data tree at m.<pagename>.<param>, and the searchclose click resets that
 * state and posts an initdata event.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

/**
 * 按调用参数中的数据表名(dt)显示数据列表
 */
public class xm_list_jxs_action extends base_xm {

    /**
     * Set by this instance's init; InitDsParam reads its own page's parameters.
     */
    public JSONObject pjson;//调用参数,表名
    public String stitle="客户列表";//初始标题

    @Override
    public void init(Activity swin) {
        super.init(swin);
        pjson=DsClass.getActParamJson(swin);
        String dt="";
        // Also true for an explicit JSON null. finish() does not return, so the method returns
        // here itself.
        if(pjson.isNull("dt")){
            Toast.makeText(swin, "列表调用参数非法：为传递数据表dt参数", Toast.LENGTH_LONG).show();
            swin.finish();
            return;
        }
        dt=pjson.optString("dt");
        if(Loaddb(dt) ==false){
            Toast.makeText(swin,"列表调用接口未制定：db.java中配置",Toast.LENGTH_LONG).show();
            swin.finish();
            return;
        }
        // The data source name is dt plus "list", e.g. "customerlist" for dt "customer".
        dsname=dt+"list";
    }

    @Override
    public void InitDsParam(JSONObject jp) {
        try {
            Log.i("##debug","####@@@@@@@@@@@@@######");
            // bwhere "1" and the caller's wparam (empty when not given) go with the request. An
            // exception while building is printed, and the request keeps whatever keys were
            // already added.
            jp.put("wn", "0").put("dtname", dtname)
                    .put("order", "id").put("fx", "1")
                    .put("start", "0").put("limit", "20")
                    .put("bwhere", "1")
                    .put("wparam", pjson.optString("wparam"));
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void makedata(final ListViewEx<ObjListItem> lve) throws Exception {

        DsClass.getInst().slog("start makedata");

        JSONObject pjson1=DsClass.getActParamJson(swin);
        // Reloads the definition for dt from file before its field captions are read below.
        DsClass.getInst().dbLoadformFile(pjson1.optString("dt"));

        PagePara curPp=DsClass.getActPara(swin);
        String pgname=curPp.getPagename();
        String param=curPp.getParam();
        JSONObject mobj=DsClass.getInst().d.getJSONObject("m")
                .getJSONObject(pgname).getJSONObject(param);
        // GetMPage is called when _p is absent, because the _p._b reads below need it.
        if(mobj.isNull("_p")){
            DsClass.getInst().GetMPage(swin);
        }

        JSONObject pobj=mobj.getJSONObject("_p");
        JSONObject bj=pobj.getJSONObject("_b");



        //列表概略
        JSONObject jsontmp=new JSONObject();
        String sort=bj.optString("order");
        String sfx="正序";
        if(bj.optInt("fx")!=0){
            sfx="倒序";
        }
        jsontmp.put("nm1",DsClass.getInst().d
                .getJSONObject("p").getJSONObject("db")
                .getJSONObject("dt_"+pjson1.optString("dt"))
                .getJSONObject("fs").getJSONObject("".equals(sort)?"id":sort)
                .getString("cn")+sfx);
        // The count falls back to 0 when no list object exists yet, so the row reads "共0条".
        jsontmp.put("nm2", "共"+(mobj.has("list")?mobj.optJSONObject("list").optString("cc"):0)+"条");
        lve.add(new ObjListItem("listcount",
                true, jsontmp, "", "", ""));


        DsClass.getInst().LoadObjListMK(lve, swin, "list", db);
        lve.update();

        DsClass.getInst().slog("end makedata");
    }

    @Override
    public void DsUpWork(JSONObject jp) throws JSONException {
        jp.put("start",0);
        jp.put("limit",20);
    }

    @Override
    public void DsDownWork(JSONObject jp) throws JSONException {
        int start=jp.optInt("start");
        int limit=jp.optInt("limit");

        PagePara pp=DsClass.getActPara(swin);
        String pgname=pp.getPagename();
        String param=pp.getParam();

        try{
            //还有更多数据时才翻页
            if(DsClass.getInst().d.optJSONObject("m").getJSONObject(pgname)
                    .getJSONObject(param).optJSONObject("list").optInt("cc")>start+limit) {
                jp.put("start", start + limit);
            };
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void initbar(ListToolbarView title) {
        db.setXmListTitle(title, dtname);
    }

    @Override
    public void lve_onclick(String clickName, ObjListItem item) throws Exception {

        JSONObject jdata = item.getD();

        PagePara curPp=DsClass.getActPara(swin);
        String pgname=curPp.getPagename();
        String param=curPp.getParam();

        // Only searchclose acts. It clears the search to wn "0" from row 0, removes the keyword
        // and advanced-search keys, and sets lastdl to 0. It then posts initdata with
        // "pgname|param" for that page.
        if(DsClass.getInst().chkpage(pgname,param)==true){
            JSONObject mobj=DsClass.getInst().d.getJSONObject("m")
                    .getJSONObject(pgname).getJSONObject(param);
            JSONObject pobj=mobj.getJSONObject("_p");
            JSONObject bj=pobj.getJSONObject("_b");
            if(clickName.equals("searchclose")){
                bj.put("wn","0");
                bj.put("start","0");
                if(!bj.isNull("key")){bj.remove("key");}
                if(!bj.isNull("keynm")){bj.remove("keynm");}
                if(!bj.isNull("advsql")){bj.remove("advsql");}
                if(!bj.isNull("advtit")){bj.remove("advtit");}
                if(!mobj.isNull("_status")){
                    mobj.getJSONObject("_status").put("lastdl",0);
                }
                EventBus.getDefault().post(new MessageEvent("initdata", pgname+"|"+param));
            }
        }
    }
}
