/*
 * Builds a generic record list for the data table named by the activity's "dt" parameter. init
 * checks that parameter, loads the table's config and keeps the parameters in pjson. InitDsParam
 * then builds the first request from pjson. makedata reads the cached page state under
 * d.m[pagename][param] and emits rows in a fixed order: an optional search row, then a
 * sort-and-count row, then the record rows. DsUpWork resets paging and DsDownWork advances it. A
 * "searchclose" click clears the search keys in the same "_p._b" object and posts "initdata" so
 * the page rebuilds.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.util.LocaleHelper;
import com.pelsazo.ds.view.ListToolbarView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_list extends base_xm {

    public String stitle = "客户列表";

    /**
     * Set by this instance's init, so InitDsParam reads the parameters of its own list.
     */
    public JSONObject pjson;

    @Override
    public void init(Activity act) {
        super.init(act);
        // InitDsParam reads pjson without a null check, so init must run before it.
        pjson = DsClass.getActParamJson(act);
        // isNull is true both when "dt" is missing and when it is JSON null; either way the
        // activity closes and dsname stays unset.
        if (pjson.isNull("dt")) {
            Toast.makeText(act, "列表调用参数非法：为传递数据表dt参数", Toast.LENGTH_LONG).show();
            act.finish();
            return;
        }

        String dtn = pjson.optString("dt");
        if (!Loaddb(dtn)) {
            Toast.makeText(act, "列表调用接口未制定：db.java中配置", Toast.LENGTH_LONG).show();
            act.finish();
            return;
        }

        // For example, dt "order" gives dsname "orderlist", which makedata uses in its
        // "sys-<dsname>|<wn>" title lookups.
        dsname = dtn + "list";
    }

    @Override
    public void InitDsParam(JSONObject obj) {
        try {
            Log.i("##debug",pjson.optString("wparam")+"##########");
            // The first page starts at 0 with 20 rows, the same values DsUpWork uses when it
            // resets. An absent bwhere or wparam is sent as "" because optString returns "" for a
            // missing key.
            obj.put("wn", "0")
                    .put("dtname", dtname)
                    .put("order", "id")
                    .put("fx", "1")
                    .put("start", "0")
                    .put("limit", "20")
                    .put("bwhere", pjson.optString("bwhere"))
                    .put("wparam", pjson.optString("wparam"));

            // workspace_param must hold JSON object text; otherwise the JSONException is caught
            // below, leaving obj with only the keys put before it.
            if(pjson.has("workspace")){
                obj.put("workspace","1")
                        .put("workspace_param",new JSONObject(pjson.optString("workspace_param")));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void makedata(ListViewEx<ObjListItem> mLblValues) throws Exception {

        DsClass.getInst().slog("start makedata");

        JSONObject act_param_json = DsClass.getActParamJson(swin);
        String c_dtn = act_param_json.optString("dt");
        DsClass.getInst().dbLoadformFile(c_dtn);

        PagePara pp = DsClass.getActPara(swin);
        String pgname = pp.getPagename();
        String pm = pp.getParam();

        // getJSONObject throws when the page or its param entry is absent, so this page must
        // already exist in d.m.
        JSONObject pobj = DsClass.getInst().d.getJSONObject("m").getJSONObject(pgname).getJSONObject(pm);
        // GetMPage is called when "_p" is null, so that the read of "_p" below can succeed; if
        // "_p" is still absent, getJSONObject throws.
        if (pobj.isNull("_p")) {//进行一次初始化
            DsClass.getInst().GetMPage(swin);
        }
        JSONObject objb = pobj.getJSONObject("_p").getJSONObject("_b");

        if(objb.optString("dtname").equals("")){
            objb.put("ssss", 0);
        }


        // The header rows depend on chkpage, but the sort-and-count row and the record rows below
        // are added either way.
        if (DsClass.getInst().chkpage(pgname, pm)) {

            // An empty wn is treated as "0", the full list; any other value names a predefined or
            // user-built list.
            String sln = objb.optString("wn");

            if (sln.equals("")) {
                sln = "0";
            }

            int iwn = DsClass.getInst().Str2Int(sln);
            // When a bwhere parameter is present, the top search strip is hidden and only an
            // active search result is shown.
            if ("".equals(act_param_json.optString("bwhere"))) {//存在bwhere则屏蔽顶部搜索栏
                if (sln.equals("0")) {//当前是全部列表
                    if (!"".equals(objb.optString("key")) || !"".equals(objb.optString("advsql"))) {
                        JSONObject j222 = new JSONObject();
                        // The label joins "keynm:key" (only when keynm is non-empty) with advtit.
                        // For example, keynm "名称", key "abc" and an empty advtit give "名称:abc".
                        j222.put("name", (objb.has("keynm") && objb.optString("keynm").length() > 0 ? objb.optString("keynm") + ":" + objb.optString("key") : "")
                                + objb.optString("advtit"));
                        j222.put("xmname", "list");
                        j222.put("clickname", "searchclose");
                        mLblValues.add(new ObjListItem("listsearchresult", true, j222, "", "", ""));
                    } else {

                        //我定义mk类型为search就行
                        JSONObject j222 = new JSONObject();
                        j222.put("xm", "list_searchidx");
                        j222.put("dt", dtname);
                        j222.put("r_pgname", pp.getPagename());
                        j222.put("r_param", pp.getParam());
                        j222.put("mk", "search");
                        //mk不需要写视图名称，以为是横划列表，设置个父视图即可。
                        ObjListItem hditem = new ObjListItem("horizontal_item", true, j222, "", "", "");
                        // The strip is added only when the page state has an entry whose name is
                        // the mk value "search".
                        if (DsClass.getInst().d.optJSONObject("m").optJSONObject(j222.optString("r_pgname")).optJSONObject(j222.optString("r_param")).has(j222.optString("mk"))) {
                            mLblValues.add(hditem);
                        }
                    }
                } else {
                        // This holds only when Str2Int gives back a number whose decimal text is
                        // exactly sln, e.g. "2". Any other text is shown as the name of a
                        // user-built list.
                        if (sln.equals("" + iwn)) {

                            JSONObject jss = new JSONObject();
                            String snr = "";
                            // In English mode the "snren" title is tried first and replaced by
                            // "snr" when empty or "null". A title that is still empty falls back
                            // to the "base_list" entry for the same wn.
                            if (LocaleHelper.isLanguage()) {
                                snr = DsClass.getInst().SafeGetJsonString("ds,sys-" + dsname + "|" + sln + ",_o,snren");
                                if ("".equals(snr) || "null".equals(snr)) {
                                    snr = DsClass.getInst().SafeGetJsonString("ds,sys-" + dsname + "|" + sln + ",_o,snr");
                                }
                            } else {
                                snr = DsClass.getInst().SafeGetJsonString("ds,sys-" + dsname + "|" + sln + ",_o,snr");
                            }
                            snr = "".equals(snr) ? DsClass.getInst().SafeGetJsonString("ds,sys-" + "base_list" + "|" + sln + ",_o,snr") : snr;
                            jss.put("name", snr);
                            jss.put("xmname", "list");
                            jss.put("clickname", "searchclose");
                            mLblValues.add(new ObjListItem("listsearchresult", true, jss, "", "", ""));
                        } else {//当前是用户自建列表
                            JSONObject jss = new JSONObject();
                            jss.put("name", sln);
                            jss.put("xmname", "list");
                            jss.put("clickname", "searchclose");
                            mLblValues.add(new ObjListItem("listsearchresult", true, jss, "", "", ""));
                        }
                }


            } else {//如果bwhere存在

                if (sln.equals("0")) {
                    if (!"".equals(objb.optString("key")) || !"".equals(objb.optString("advsql"))) {
                        JSONObject jss = new JSONObject();
                        jss.put("name", (objb.has("keynm") && objb.optString("keynm").length() > 0 ? objb.optString("keynm") + ":" + objb.optString("key") : "")
                                + objb.optString("advtit"));
                        jss.put("xmname", "list");
                        jss.put("clickname", "searchclose");
                        mLblValues.add(new ObjListItem("listsearchresult", true, jss, "", "", ""));
                    }
                }

            }
        }

        //添加列表标记
        JSONObject objcount = new JSONObject();

        String sssf = "";
        String sorder = objb.optString("order");//get order name

        JSONObject js_dtp = DsClass.getInst().d.getJSONObject("p").getJSONObject("db");
        JSONObject js_fs = js_dtp.getJSONObject("dt_" + act_param_json.optString("dt")).getJSONObject("fs");

        // An empty order falls back to the id field, so the caption lookup in fs has a key.
        if("".equals(sorder)){//order在没有时，显示id

            sorder= "id";
        }

        // In English mode the field's "cn" caption is mapped to a string resource through pinyin.
        // When the resource id is 0, or reading it throws, the raw caption is used. An fx of 0
        // gives the ascending wording; any other value gives the reverse wording.
        if(LocaleHelper.isLanguage()){
            // This throws when the sort field has no entry in the table's "fs" map.
            String resName = js_fs.getJSONObject(sorder).getString("cn");
            //转拼音
            int pyName = BaseUtil.getResIdWithPinYin(swin,resName,"string");
            int order = objb.optInt("fx");

            if(order==0){//正序
                if(pyName!=0){//有资源id
                    String sname = "";
                    try{
                        sname = swin.getResources().getString(pyName);
                        sssf=sname+" positive order";
                    }catch (Exception e){
                        sssf = js_fs.getJSONObject(sorder).getString("cn")+" positive order";
                    }
                }else {
                    sssf = js_fs.getJSONObject(sorder).getString("cn")+" positive order";
                }
            }else {//逆序
                if(pyName!=0){//有资源id
                    String sname = "";
                    try{
                        sname = swin.getResources().getString(pyName);
                        sssf="Reverse date of "+sname;
                    }catch (Exception e){
                        sssf = "Reverse date of "+js_fs.getJSONObject(sorder).getString("cn");
                    }
                }else {
                    sssf = "Reverse date of "+js_fs.getJSONObject(sorder).getString("cn");
                }
            }

        }else {
            sssf = objb.optInt("fx") == 0 ? "正序" : "倒序";
            sssf = js_fs.getJSONObject(sorder).getString("cn") + sssf;
        }

        String cc = "";
        if(LocaleHelper.isLanguage()){
            // The total is list.cc as text, or 0 when the page state has no "list".
            Object cat = pobj.has("list")? pobj.optJSONObject("list").optString("cc"):0;
            cc = "" + cat + " pieces in total";
        }else {
            cc = "共"+(pobj.has("list")? pobj.optJSONObject("list").optString("cc"):0)+"条";
        }

        objcount.put("nm1",sssf).put("nm2",cc);

        mLblValues.add(new ObjListItem("listcount", true, objcount, "", "", ""));


        // The record rows come after the header rows, and update then redraws everything added.
        DsClass.getInst().LoadObjListMK(mLblValues, swin, "list", db);

        mLblValues.update();

        DsClass.getInst().slog("end makedata");
    }

    @Override
    public void DsUpWork(JSONObject infos) throws JSONException {
        infos.put("start", 0);
        infos.put("limit", 20);
    }

    @Override
    public void DsDownWork(JSONObject infos) throws JSONException {
        // The next start is start plus limit, but it is stored only while cc exceeds it. With cc
        // 45 and limit 20, start 20 moves to 40; at 40 the next value, 60, is not below 45, so
        // start stays 40. A missing page or list is logged and start is left as it was.
        int nstart = infos.optInt("start");
        int limit = infos.optInt("limit");
        nstart += limit;
        PagePara pp = DsClass.getActPara(swin);
        String pgname = pp.getPagename();
        String pm = pp.getParam();
        try {
            int ncc = DsClass.getInst().d.optJSONObject("m").getJSONObject(pgname).getJSONObject(pm)
                    .optJSONObject("list").optInt("cc");
            if (ncc > nstart) {
                infos.put("start", nstart);//有下页才添加
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initbar(ListToolbarView tar) {
        // Title, search and sort icons are always added. The add icon is left out for glad_news,
        // bill_apply and ai_expert, and for product when session.productpower.write is empty. If
        // that lookup throws, the error is logged and the add icon is still added.
        db.setXmListTitle(tar, dtname);
        db.addXmListSearchIcon(tar, dtname);
        db.addXmListPaixuIcon(tar);
        if (dtname.equals("product")) {//单独加的
            try {
                if (DsClass.getInst().d.getJSONObject("session")
                        .optJSONObject("productpower").optJSONArray("write").length()==0) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (dtname.equals("glad_news")){
            return;
        }

        if (dtname.equals("bill_apply")){
            return;
        }

        if (dtname.equals("ai_expert")){
            return;
        }

        db.addXmListAddIcon(tar, dtname);
    }

    @Override
    public void lve_onclick(String mk_click, ObjListItem obj) throws Exception {
        JSONObject j = obj.getD();

        PagePara pp = DsClass.getActPara(swin);
        String pgname = pp.getPagename();
        String pm = pp.getParam();
        if (DsClass.getInst().chkpage(pgname, pm)) {
            JSONObject objx = DsClass.getInst().d.getJSONObject("m").getJSONObject(pgname).getJSONObject(pm);
            JSONObject objb = objx.getJSONObject("_p").getJSONObject("_b");

            // Resets wn and start to "0", drops the key and advanced-search fields, and zeroes
            // _status.lastdl when present. It then posts "initdata" with "pgname|pm" so the list
            // rebuilds. Other click names do nothing here.
            if (mk_click.equals("searchclose")) {// 关闭搜索框
                objb.put("wn","0");
                objb.put("start","0");
                if (!objb.isNull("key")) {
                    objb.remove("key");
                }
                if (!objb.isNull("keynm")) {
                    objb.remove("keynm");
                }
                if (!objb.isNull("advsql")) {
                    objb.remove("advsql");
                }
                if (!objb.isNull("advtit")) {
                    objb.remove("advtit");
                }
                if (!objx.isNull("_status")) {
                    objx.getJSONObject("_status").put("lastdl", 0);
                }
                EventBus.getDefault().post(new MessageEvent("initdata", pgname + "|" + pm));
            }
        }
    }

}
