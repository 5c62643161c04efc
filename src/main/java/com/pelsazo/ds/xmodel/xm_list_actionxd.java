/*
 * Builds the list page for the action table. init loads the table definition and names the data
 * source, and the Ds methods set and advance the start/limit request fields. makedata adds header
 * rows before the shared loader appends the records, and the toolbar and click handlers open other
 * pages. makedata reads page state under m.<pagename>.<param>._p._b, where wn, key and advsql
 * choose which header row appears. When wn is "0" and there is no key or advsql, a row points to
 * the search index list, whose click handler writes a new wn into that same _b object and posts a
 * reload.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.ListViewEx;

/**
 * mk为:list
 */
public class xm_list_actionxd extends base_xm
{
    /**
     * Each instance keeps the Activity from its own init call, and the toolbar callbacks below
     * use that one.
     */
    Activity swin;
    @Override
    public void init(Activity swin) {
        super.init(swin);
        this.swin=swin;
        // A failed Loaddb finishes the page and returns before dsname is assigned.
        if(Loaddb("action") ==false){
            Toast.makeText(swin,"_id 表名不合法",Toast.LENGTH_LONG).show();
            swin.finish();
            return;
        }
        dsname="action_list";
    }

    @Override
    public void InitDsParam(JSONObject jp) throws JSONException {
        // Default request: wn "0" (no search), sorted by id with fx "1", rows 0 to 19. The order
        // and fx values also feed the summary row that makedata builds.
        jp.put("wn", "0").put("dtname", "action")
                .put("order", "id").put("fx", "1")
                .put("start", "0").put("limit", "20");
    }

    @Override
    public void makedata(final ListViewEx<ObjListItem> lve) throws Exception {
        // Page name and param together address this page's state in the shared data tree. chkpage
        // gates only the header rows; the record rows below load whether or not it passes.
        PagePara curPp=DsClass.getActPara(swin);
        String pgname=curPp.getPagename();
        String param=curPp.getParam();
        if(DsClass.getInst().chkpage(pgname,param)==true) {
            JSONObject mobj=DsClass.getInst().d.getJSONObject("m")
                    .getJSONObject(pgname).getJSONObject(param);
            JSONObject pobj=mobj.getJSONObject("_p");
            JSONObject bj=pobj.getJSONObject("_b");
            String swn=bj.optString("wn");
            // A missing or empty wn is treated as "0", the unfiltered list.
            if(swn.equals("")){
                swn="0";
            }
            int wn=DsClass.getInst().Str2Int(swn);
            // Three cases follow. "0" is the plain list. A wn equal to the text of its own Str2Int
            // result takes its label from the ds tree. Any other wn is shown as its raw text.
            if(swn.equals("0")){
                //@首页搜索--正常列表界面 wn=0
                String nokey=bj.optString("key");
                String noadv=bj.optString("advsql");
                // This row appears only when key and advsql are both empty. Its r_pgname, r_param
                // and mk tell the search index list where to find its entries and which page to
                // reload after a pick.
                if("".equals(nokey)&&"".equals(noadv)){
                    JSONObject jsontmp=new JSONObject();
                    //@显示searchidx
                    jsontmp.put("xm","list_searchidx");
                    jsontmp.put("dt","action");
                    jsontmp.put("r_pgname",curPp.getPagename());
                    jsontmp.put("r_param",curPp.getParam());
                    jsontmp.put("mk", "search");
                    lve.add(new ObjListItem("horizontal_item",
                            true, jsontmp, "", "", ""));
                }else{
                    //@关键字或者高级搜索
                    JSONObject jsontmp=new JSONObject();
                    String keynm="";
                    // The label is "keynm:key" followed by advtit. For keynm "name", key "abc" and
                    // no advtit, the row reads "name:abc"; without keynm, only advtit shows.
                    if(bj.has("keynm")&&bj.optString("keynm").length()>0){
                        keynm=bj.optString("keynm")+":"+bj.optString("key");
                    }
                    jsontmp.put("name",keynm+bj.optString("advtit"));
                    jsontmp.put("xmname", "list");
                    jsontmp.put("clickname", "searchclose");
                    lve.add(new ObjListItem("listsearchresult",
                            true, jsontmp, "", "", ""));
                }
            }else if(swn.equals(wn+"")){
                //@正常的搜索列表
                JSONObject jsontmp=new JSONObject();
                // Label path example: for dsname action_list and wn "3", this reads the snr field
                // of ds.sys-action_list|3._o.
                String keynm=DsClass.getInst().SafeGetJsonString("ds,sys-"+dsname+"|"+swn+",_o,snr");
                jsontmp.put("name",keynm);
                jsontmp.put("xmname", "list");
                jsontmp.put("clickname", "searchclose");
                lve.add(new ObjListItem("listsearchresult",
                        true, jsontmp, "", "", ""));
            }else{
                //@idx增量搜索
                JSONObject jsontmp=new JSONObject();
                jsontmp.put("name",swn);
                jsontmp.put("xmname", "list");
                jsontmp.put("clickname", "searchclose");
                lve.add(new ObjListItem("listsearchresult",
                        true, jsontmp, "", "", ""));
            }
            //列表概略
            JSONObject jsontmp=new JSONObject();
            String sort=bj.optString("order");
            String sfx="正序";
            // Any nonzero fx reads as descending; 0 or a missing fx reads as ascending.
            if(bj.optInt("fx")!=0){
                sfx="倒序";
            }
            // The sort column caption comes from p.db.dt_action.fs.<order>.cn, with id used when
            // order is empty. A missing field object throws JSONException out of makedata.
            jsontmp.put("nm1",DsClass.getInst().d
                    .getJSONObject("p").getJSONObject("db")
                    .getJSONObject("dt_"+"action")
                    .getJSONObject("fs").getJSONObject("".equals(sort)?"id":sort)
                    .getString("cn")+sfx);
            jsontmp.put("nm2","共"+mobj.getJSONObject("list").optString("cc")+"条");
            lve.add(new ObjListItem("listcount",
                    true, jsontmp, "", "", ""));
        }

        // Appends the record rows after the header rows, and update then refreshes the view.
        DsClass.getInst().LoadObjListMK(lve, swin, "list", db);
        lve.update();
    }

    @Override
    public void DsUpWork(JSONObject jp) throws JSONException {
        // Refreshing restarts at the first row.
        jp.put("start",0);
        jp.put("limit",20);
        jp.put("dt","action");
    }

    @Override
    public void DsDownWork(JSONObject jp) throws JSONException {
        // The next page begins where this one ended: start 20 with limit 20 gives start 40. There
        // is no check against the total count, and a missing limit reads as 0 and leaves start
        // unchanged.
        int start=jp.optInt("start");
        int limit=jp.optInt("limit");
        jp.put("start", start+limit);
        jp.put("dt","action");
    }

    @Override
    public void initbar(ListToolbarView bar) {
        bar.setTitle("全部");
        // Captured once when the toolbar is built, so every icon callback uses this page's
        // parameters.
        final PagePara pp =DsClass.getActPara(swin);
        bar.addIcon("search_icon", new Func0() {
            @Override
            public void run() throws Exception {
                JSONObject jp=new JSONObject();
                jp.put("title", swin.getString(R.string.task));
                jp.put("nm", DsClass.getInst().SafeGetJsonString("p,db,dt_action,key"));
                DsClass.getInst().gopage(swin, "gjcx", pp.getParam());
            }
        });
        bar.addIcon("paixu", new Func0() {
            @Override
            public void run() throws Exception {
                // The query carries the page name, the raw param text, and the same param
                // URL-encoded as UTF-8.
                PageManage.data_listselect.go(swin, "pagename=" + pp.getPagename() + "&"+pp.getParam()+"&param="+ URLEncoder.encode(pp.getParam(),"UTF-8"));
            }
        });
        bar.addIcon("add", new Func0() {
            @Override
            public void run() throws Exception {
                // Today's date, as yyyy-MM-dd, becomes the new record's endate.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                String ssdate = df.format(new Date(System.currentTimeMillis()));
                // Any failure here is printed and shown as a toast, and no page opens.
                try {
                    // Gets a new record id for the action table. endate, cale and owner are
                    // written under that id before the lead page opens with it.
                    String _id = DsClass.getInst().GetInsID("action");
                    DsClass.getInst().SetFieldVal(_id, "endate", ssdate);
                    DsClass.getInst().SetFieldVal(_id, "cale", "3");
                    DsClass.getInst().SetFieldVal(_id, "owner", DsClass.getInst().loginRes.getPart());
                    PageManage.actionxdlead.go(swin,"_id=" + _id + "&XDid=0&issync=1");
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(swin, e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void lve_onclick(final ListViewEx<ObjListItem> lve, String clickName, ObjListItem item, final int position) throws Exception {

        // Runs the base handling first. An item with an _id then opens the record view; an item
        // without _id opens nothing.
        super.lve_onclick(lve, clickName, item, position);

        JSONObject jp = item.getD();
        if("".equals(jp.optString("_id"))){
            return;
        }

        PageManage.view.go(swin,"_id=" + jp.optString("_id"));
    }


}
