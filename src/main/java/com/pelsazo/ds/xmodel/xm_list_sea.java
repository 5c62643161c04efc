/*
 * Shows a customer list filtered by the caller's sea_id and gh_flag, titled from the sea object
 * stored in the page's data. initbar stores the toolbar and makedata sets the title on it, so
 * initbar must run before makedata. Paging and the searchclose reset follow the same pattern as
 * the other list models: start/limit fields in the request, and page state under
 * m.<pagename>.<param> in DsClass's data tree.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;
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
 * mk为:list
 */
public class xm_list_sea extends base_xm
{

    /**
     * Static and overwritten by every init; InitDsParam reads this instance's own copy.
     */
    public static JSONObject pjson;//调用参数

    /**
     * An instance copy taken at init, so a later init overwriting the static pjson does not change
     * this instance's request.
     */
    private JSONObject mypjson;//本实例调用参数

    @Override
    public void init(Activity swin) {
        super.init(swin);
        pjson=DsClass.getActParamJson(swin);
        mypjson=pjson;
        // Neither check returns after finish, so init goes on to Loaddb and still sets dsname when
        // a check fails.
        if(pjson.isNull("sea_id")){
            Toast.makeText(swin, "列表调用参数非法：为传递数据表sea_id参数", Toast.LENGTH_LONG).show();
            swin.finish();
        }
        if(Loaddb("sea") ==false){
            Toast.makeText(swin,"列表调用接口未制定：db.java中配置",Toast.LENGTH_LONG).show();
            swin.finish();
        }
        dsname="sea"+"list";
    }

    @Override
    public void InitDsParam(JSONObject jp) throws JSONException {
        // Queries the customer table, although init loaded the sea definition. sea_id and gh_flag
        // are sent as strings, empty when absent.
        jp.put("wn", "0").put("dtname", "customer")
                .put("order", "id").put("fx", "1")
                .put("start", "0").put("limit", "20")
                .put("sea_id",mypjson.optString("sea_id"))
                .put("gh_flag",mypjson.optString("gh_flag"));
    }

    /**
     * Null until initbar runs, and makedata dereferences it.
     */
    public ListToolbarView bar;

    @Override
    public void makedata(final ListViewEx<ObjListItem> lve) throws Exception {

        PagePara curPp=DsClass.getActPara(swin);
        String pgname=curPp.getPagename();
        String param=curPp.getParam();
        JSONObject mobj=DsClass.getInst().d.getJSONObject("m")
                .getJSONObject(pgname).getJSONObject(param);
        // A missing sea object gives null here, and the next line then throws.
        JSONObject obj_sea = mobj.optJSONObject("sea");
        String title=obj_sea.optString("title");
        // The title is set before the _p check, so it shows even when page state must first be
        // fetched by GetMPage.
        bar.setTitle(title);
        if(mobj.isNull("_p")){
            DsClass.getInst().GetMPage(swin);
        }
        JSONObject pobj=mobj.getJSONObject("_p");
        JSONObject bj=pobj.getJSONObject("_b");
        //@关键字或者高级搜索
        String nokey=bj.optString("key");
        String noadv=bj.optString("advsql");
        // A search-result row appears only when a keyword or advanced search is active. This list
        // has no count summary row.
        if("".equals(nokey)==false||"".equals(noadv)==false){
            JSONObject jsontmp=new JSONObject();
            String keynm="";
            if(bj.has("keynm")&&bj.optString("keynm").length()>0){
                keynm=bj.optString("keynm")+":"+bj.optString("key");
            }
            jsontmp.put("name",keynm+bj.optString("advtit"));
            jsontmp.put("xmname", "list_sea");
            jsontmp.put("clickname", "searchclose");
            lve.add(new ObjListItem("listsearchresult",
                    true, jsontmp, "", "", ""));
        }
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
    public void initbar(ListToolbarView bar2) {
        this.bar = bar2;
        db.addXmListSearchIcon(bar2, "customer");
    }

    @Override
    public void lve_onclick(String clickName, ObjListItem item) throws Exception {

        JSONObject jdata = item.getD();

        PagePara curPp=DsClass.getActPara(swin);
        String pgname=curPp.getPagename();
        String param=curPp.getParam();
        if(DsClass.getInst().chkpage(pgname,param)==true){
            JSONObject mobj=DsClass.getInst().d.getJSONObject("m")
                    .getJSONObject(pgname).getJSONObject(param);
            JSONObject pobj=mobj.getJSONObject("_p");
            JSONObject bj=pobj.getJSONObject("_b");
            // Resets the search state just as the jxs_action list does, then posts initdata so the
            // page reloads with wn "0".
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
