/*
 * Shows the "action" table as a task list pinned to wn "3". makedata adds a search-result row when
 * a key or advsql search is stored in the page's "_p._b" state. It then adds a row with the sort
 * field caption plus direction and the total count from "list.cc", then the record rows. initbar
 * adds a search icon that opens the "gjcx" page and a sort icon that opens the list-select page,
 * both with this page's param. A row click opens that record's view page.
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

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.ListViewEx;

public class xm_list_actiondaiban extends base_xm {
    Activity swin;


    @Override
    public void init(Activity act) {
        super.init(act);
        swin = act;

        // On failure the activity closes but dsname is still assigned.
        if (!Loaddb("action")) {
            Toast.makeText(swin, "_id 表名不合法", Toast.LENGTH_LONG).show();
            swin.finish();
        }
        dsname="action_list";

    }

    @Override
    public void InitDsParam(JSONObject obj) throws JSONException {
        // wn "3" here matches the value makedata and the search rows use.
        obj.put("wn", "3")
            .put("dtname", "action")
            .put("order", "id")
            .put("fx", "1")
            .put("start", "0")
            .put("limit", "20");
    }

    @Override
    public void makedata(ListViewEx<ObjListItem> mLblValues) throws Exception {

        PagePara pp = DsClass.getActPara(swin);
        String pgname = pp.getPagename();
        String pm = pp.getParam();

        // Only the search and count header rows depend on chkpage; the record rows below are added
        // either way.
        if (DsClass.getInst().chkpage(pgname, pm)) {

            JSONObject objm = DsClass.getInst().d.getJSONObject("m").getJSONObject(pgname).getJSONObject(pm);
            JSONObject objb = objm.getJSONObject("_p").getJSONObject("_b");

            String sln = "3";
            if (sln.equals("")) {
                sln = "0";
            }

            int iwn = DsClass.getInst().Str2Int(sln);
            // With sln fixed at "3", a stored key or advsql leads to a "searchclose" result row
            // labelled "keynm:key" plus advtit. For example, keynm "主题" with key "abc" gives
            // "主题:abc".
            if (!objb.isNull("key") || !objb.isNull("advsql")) {
                if (sln.equals("0")) {//当前是全部列表

                    //我定义mk类型为search就行
                    JSONObject j222 = new JSONObject();
                    j222.put("xm", "list_searchidaiban");
                    j222.put("dt", "action");
                    j222.put("wn", "3");
                    j222.put("r_pgname", pp.getPagename());
                    j222.put("r_param", pp.getParam());

                    j222.put("mk", "search");

                    ObjListItem hditem = new ObjListItem("horizontal_item",true, j222, "", "", "");
                    mLblValues.add(hditem);

                } else if (sln.equals("" + iwn)) {
                    JSONObject jss = new JSONObject();
                    jss.put("name", (objb.has("keynm") && objb.optString("keynm").length() > 0 ? objb.optString("keynm") + ":" + objb.optString("key") : "")  + objb.optString("advtit"));
                    jss.put("xmname", "list");
                    jss.put("wn", "3");
                    jss.put("clickname", "searchclose");
                    mLblValues.add(new ObjListItem("listsearchresult",true, jss, "", "", ""));
                }else {

                    JSONObject jss = new JSONObject();
                    jss.put("name", (objb.has("keynm") && objb.optString("keynm").length() > 0 ? objb.optString("keynm") + ":" + objb.optString("key") : "")  + objb.optString("advtit"));
                    jss.put("xmname", "list");
                    jss.put("wn", "3");
                    jss.put("clickname", "searchclose");
                    mLblValues.add(new ObjListItem("listsearchresult",true, jss, "", "", ""));
                }
            }

            //添加列表标记

            JSONObject objcount = new JSONObject();

            String sssf = "";
            String sorder = objb.optString("order");//get order name

            // An fx of 0 gives the 正序 suffix and anything else gives 倒序. The suffix is appended to
            // the sort field's caption, looked up in the table named by _b.dtname, with an empty
            // order read as id. For example, caption "名称" with fx 1 gives "名称倒序".
            sssf = objb.optInt("fx") == 0 ? "正序" : "倒序";

            sssf = DsClass.getInst().d.getJSONObject("p").getJSONObject("db").
                    getJSONObject("dt_" + objb.optString("dtname")).getJSONObject("fs").
                    getJSONObject("".equals(sorder) ? "id" : sorder).getString("cn") + sssf;

            // getJSONObject throws when the page state has no "list" entry.
            objcount.put("nm1",sssf).put("nm2","共"+objm.getJSONObject("list").optString("cc")+"条");
            mLblValues.add(new ObjListItem("listcount", true, objcount, "", "", ""));

        }

        DsClass.getInst().LoadObjListMK(mLblValues,swin,"list",db);
        mLblValues.update();
    }

    @Override
    public void DsUpWork(JSONObject infos) throws JSONException {
        // The paging state carries "dt" set to "action"; the start and limit reset matches
        // InitDsParam.
        infos.put("start",0);
        infos.put("limit",20);
        infos.put("dt","action");
    }

    @Override
    public void DsDownWork(JSONObject infos) throws JSONException {
        int nstart = infos.optInt("start");
        int limit = infos.optInt("limit");
        // start always moves forward by limit with no bound against the total.
        nstart += limit;
        infos.put("start", nstart);
        infos.put("dt","action");
    }

    @Override
    public void initbar(ListToolbarView tar) {
        tar.setTitle(swin.getString(R.string.task));

        final PagePara pp = DsClass.getActPara(swin);

            // The search icon opens the "gjcx" page with this page's param.
            tar.addIcon("search_icon", new Func0() {
                @Override
                public void run() throws Exception {
                    JSONObject obj = new JSONObject();
                    obj.put("title", swin.getString(R.string.task));
                    obj.put("nm", "待办主题");
                    DsClass.getInst().gopage(swin, "gjcx", pp.getParam());
                }
            });

        tar.addIcon("paixu", new Func0() {
            @Override
            public void run() throws Exception {
                // The picker gets the param both raw and URL-encoded, e.g. param "dt=action" gives
                // "pagename=<page>&dt=action&param=dt%3Daction".
                PageManage.data_listselect.go(swin,"pagename="+pp.getPagename()+"&"+pp.getParam()+"&param="+ URLEncoder.encode(pp.getParam(),"UTF-8"));
            }
        });
    }

    @Override
    public void lve_onclick(ListViewEx<ObjListItem> tlv, String mk_click, com.pelsazo.ds.model.ObjListItem obj, int index) throws Exception {
        // The base handler runs first; then the row's _id, or "" when absent, selects the view
        // page.
        super.lve_onclick(tlv, mk_click, obj, index);
        JSONObject j=obj.getD();
        PageManage.view.go(swin, "_id="+j.optString("_id"));
    }

}
