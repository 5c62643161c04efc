/*
 * Builds the header rows of a list page and then hands off to the shared list loader. makedata
 * reads the table name and page parameters of the current activity and finds the page state at
 * d.m[page][param]._p._b. From that state's wn, key and advsql, and the bwhere parameter, it adds
 * either a search box row or a row showing the active search. It then adds a count row with the
 * sort field label, sort direction and record total, calls LoadObjListMK for the remaining rows,
 * and refreshes the view once at the end.
 */
package com.pelsazo.ds.xmodel;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;

import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_list_wm extends xm_list {

    public void makedata(ListViewEx<ObjListItem> lve) throws Exception {

        DsClass.getInst().slog("start makedata");

        JSONObject  aobj=DsClass.getActParamJson(swin);
        String sT = aobj.optString("dt");//获取传入的表名

        DsClass.getInst().dbLoadformFile(sT);

        PagePara p= DsClass.getActPara(swin);

        String pgname=p.getPagename();
        String param=p.getParam();

        JSONObject jst= DsClass.getInst().d.getJSONObject("m").getJSONObject(pgname).getJSONObject(param);
        if(jst.isNull("_p")) {
            DsClass.getInst().GetMPage(swin);//檢查頁名控件集合是否存在
        }
        JSONObject pagejson = jst.getJSONObject("_p").getJSONObject("_b");
        if(pagejson.optString("dtname").equals("")){
            pagejson.put("ssss",0);
        }

        if(DsClass.getInst().chkpage(pgname,param)) {
            String wn=pagejson.optString("wn");
            // An empty wn is treated as "0", the plain list type, so it takes the search-box
            // branch below.
            if(wn.equals("")){
                wn="0";
            }
            int iwn= DsClass.getInst().Str2Int(wn);

            // Without a bwhere filter the page gets exactly one header row: a search box, the
            // current search, or the type name.
            if("".equals(aobj.optString("bwhere"))){
                if(wn.equals("0")){
                    if("".equals(pagejson.optString("key"))&&"".equals(pagejson.optString("advsql"))){
                        JSONObject m=new JSONObject();
                        m.put("xm",  "list_searchidx");
                        m.put("dt", dtname);
                        m.put("r_pgname",p.getPagename());
                        m.put("r_param",p.getParam());
                        m.put("mk","search");
                        lve.add(new ObjListItem("horizontal_item", true, m, "", "", ""));
                        //搜索
                    } else{
                        JSONObject m=new JSONObject();
                        // The label is "keynm:key" only when keynm is non-empty, followed by
                        // advtit; e.g. keynm "Name", key "abc" and advtit "" give "Name:abc".
                        m.put("name",(pagejson.has("keynm")&&pagejson.optString("keynm").length()>0?pagejson.optString("keynm")+":"+pagejson.optString("key"):"")+pagejson.optString("advtit"));
                        m.put("xmname", "list");
                        m.put("clickname", "searchclose");
                        lve.add(new ObjListItem("listsearchresult", true, m, "", "", ""));
                        //高级搜索
                    }
                }else if(wn.equals(""+iwn)){
                    JSONObject m=new JSONObject();
                    String snr="ds,sys-"+dsname+"|"+wn+",_o,snr";
                    String tmpsnr=DsClass.getInst().SafeGetJsonString(snr);
                    m.put("name", "".equals(tmpsnr)?DsClass.getInst().SafeGetJsonString("ds,sys-base_list|" + wn + ",_o,snr"):tmpsnr);
                    m.put("xmname", "list");
                    m.put("clickname", "searchclose");
                    lve.add(new ObjListItem("listsearchresult", true, m, "", "", ""));
                }else{
                    JSONObject m=new JSONObject();
                    m.put("name",wn);
                    m.put("xmname", "list");
                    m.put("clickname", "searchclose");
                    lve.add(new ObjListItem("listsearchresult", true, m, "", "", ""));
                    //其他未处理的业务类型
                }
            }else{
                // With a bwhere filter no search box is shown; only an active key or advanced
                // search on the plain list type adds a result row.
                if(wn.equals("0")){
                    if(!"".equals(pagejson.optString("key"))||!"".equals(pagejson.optString("advsql"))){
                        //搜索
                        JSONObject m=new JSONObject();
                        m.put("name",(pagejson.has("keynm")&&pagejson.optString("keynm").length()>0?pagejson.optString("keynm")+":"+pagejson.optString("key"):"")+pagejson.optString("advtit"));
                        m.put("xmname", "list");
                        m.put("clickname", "searchclose");
                        lve.add(new ObjListItem("listsearchresult", true, m, "", "", ""));
                    }
                }
            }

        }



        JSONObject list_count=new JSONObject();
        String order = pagejson.optString("order");
        String fx=pagejson.optInt("fx")==0?"正序":"倒序";

        JSONObject tem_store=DsClass.getInst().d.getJSONObject("p");

        // The label of the sort field is taken from the dt_<dt> field list, with "id" used when
        // no order is set. It throws if that field has no entry.
        String name=tem_store.getJSONObject("db").getJSONObject("dt_"+sT).getJSONObject("fs").getJSONObject("".equals(order)?"id":order).getString("cn");

        list_count.put("nm1", name+fx);
        // The total comes from list.cc, or 0 when the page has no list entry yet.
        list_count.put("nm2", "共"+(jst.has("list")?jst.optJSONObject("list").optString("cc"):0)+"条");

        lve.add(new ObjListItem("listcount", true,list_count, "", "",""));


        // LoadObjListMK appends the data rows after these header rows, and update then runs once
        // with all rows in place.
        DsClass.getInst().LoadObjListMK(lve,swin,"list",db);


        lve.update();

        DsClass.getInst().slog("end makedata");


    }
}
