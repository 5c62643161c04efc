/*
 * Lists search-index entries and, when one is picked, switches another page's list to that entry.
 * LoadObjListMK uses the clicked item's r_pgname, r_param and mk to find a field-list string in
 * that page's state. It collects the named objects from the ds tree and tags each with a _pos of
 * "pgname,param,mk". lve_onclick later splits _pos to find that page again, writes the chosen wn
 * into its _b state, and posts initdata so the page reloads.
 */
package com.pelsazo.ds.xmodel;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.model.ObjListItem;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

/**
 * 用来显示全量搜索索引数据
 */

public class xm_list_searchidx extends base_xm
{


    @Override
    public void makedata(final ListViewEx<ObjListItem> lve,ObjListItem clickitem) throws Exception {
        LoadObjListMK(lve, clickitem);
        lve.update();
    }
    /**
     * 加载搜索索引数据
     * @param lve list数据对象
     */
    public void LoadObjListMK(final ListViewEx<ObjListItem> lve, final ObjListItem clickitem) throws Exception {

        JSONObject jp= clickitem.getD();
        String xm=jp.optString("xm");
        String pgname=jp.optString("r_pgname");
        String param=jp.optString("r_param");
        String typename=jp.optString("mk");
        // Example: r_pgname "list", r_param "a=1" and mk "search" give "list,a=1,search". A page
        // name or param containing a comma produces more than three parts, and lve_onclick then
        // ignores the click.
        String objpos=pgname+","+param+","+typename;
        JSONObject dsobj=DsClass.getInst().d.getJSONObject("ds");;
        JSONObject mobj=DsClass.getInst().d.getJSONObject("m")
                .getJSONObject(pgname).getJSONObject(param)
                .getJSONObject(typename);
        JSONObject tmp;
        String[] flds;
        String fl=mobj.getString("fl");
        // fl is split on ':'. IDSFO takes names from the third part and IDSFV from the second; any
        // other prefix adds no rows. IDSFO with fewer than three parts throws.
        String[] nstr=fl.split(":");
        if(nstr[0].equals("IDSFO")){
            flds = nstr[2].split(",");
            for (int k = 0; k < flds.length; k++) {
                String cname=flds[k];
                if(cname.equals("")){continue;}
                // Empty names, and names missing or null in ds, are skipped.
                if(dsobj.isNull(flds[k])){continue;}
                tmp=dsobj.getJSONObject(cname);
                // IDSFO needs an _o object and throws without one. The _pos tag is written into
                // that ds object itself.
                tmp=tmp.getJSONObject("_o");
                tmp.put("_pos",objpos);//标识记录在数据中的位置
                lve.add(getItem(cname, tmp));
            }
        }else if(nstr[0].equals("IDSFV")){
            flds=nstr[1].split(",");
            for(int k=0;k<flds.length;k++){
                if(!flds[k].equals("")){
                    String cname2=flds[k];
                    if(!dsobj.isNull(cname2)){
                        tmp=dsobj.getJSONObject(cname2);
                        JSONObject tmp2=new JSONObject();
                        // IDSFV falls back to a new empty object when _o is missing, so the row
                        // still carries _pos.
                        if(!tmp.isNull("_o")){
                            tmp2=tmp.getJSONObject("_o");
                        }
                        tmp2.put("_pos",objpos);//标识记录在数据中的位置
                        lve.add(getItem(flds[k],tmp2));
                    }
                }
            }
        }
    }

    /**
     * 获取列表对象
     * @param cs :ds对象名
     * @param d :取得的数据
     * @return l :显示的列表对象
     */
    public ObjListItem getItem(String cs,JSONObject d){
        ObjListItem l ;

        // Every entry uses the sys_item layout and the list_searchidx.searchclick click name.
        l=new ObjListItem("sys_item",true,d,"","","list_searchidx.searchclick");

        return l;
    }


    @Override
    public void lve_onclick(final ListViewEx<ObjListItem> lve, String clickName, ObjListItem item,final int position) throws Exception {

        final JSONObject jp = item.getD();
        if(clickName.equals("searchclick")){
            // wn comes from the entry's own data. A missing wn reads as 0 and is written as "0".
            int wn=jp.optInt("wn");
            String _pos=jp.optString("_pos");
            String[] spos=_pos.split(",");
            // Anything other than exactly three comma-separated parts is ignored.
            if(spos.length!=3){
                return;
            }
            String pgname=spos[0];
            String param=spos[1];
            String typename=spos[2];
            if(DsClass.getInst().chkpage(pgname,param)){
                JSONObject mobj=DsClass.getInst().d.getJSONObject("m")
                        .getJSONObject(pgname).getJSONObject(param);
                JSONObject pobj=mobj.getJSONObject("_p");
                JSONObject bj=pobj.getJSONObject("_b");
                // Stored as a string to match the string comparisons in the list models' makedata.
                // start is reset to "0" and lastdl to 0 before the reload is posted.
                bj.put("wn",wn+"");
                bj.put("start","0");
                if(!mobj.isNull("_status")){
                    mobj.getJSONObject("_status").put("lastdl",0);
                }
                EventBus.getDefault().post(new MessageEvent("initdata", pgname+"|"+param));
            }
        }

    }
}
