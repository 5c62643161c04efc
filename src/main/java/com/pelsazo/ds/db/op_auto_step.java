/*
 * Drives the list and detail pages for records kept in the shared DsClass store at d.ds.<id>. init
 * selects the list bind object, and MakeViewCode reads the record parts and adds a 20-high spacer.
 * addBottomBarAct picks an action button from _d.status. addXmListAddIcon offers a "全部" button
 * when the page was opened with a bwhere filter. GetList_O maps status to a colour name under
 * stc1.
 */
package com.pelsazo.ds.db;

import android.app.Activity;
import android.widget.LinearLayout;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.ListViewEx;

public class op_auto_step extends db_base{

    @Override
    public void init(Activity swin) {
        super.init(swin);
        // This is set after super.init, so it is the value left in place even if the base init
        // assigns this field.
        DefList_bindobj_name="listobj_autostep";
    }

    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> lve2) throws Exception {
        super.MakeViewCode(lve2);
        PagePara pp = DsClass.getActPara(swin);
        JSONObject pjson = DsClass.getActParamJson(swin);
        JSONObject _i= new JSONObject();
        JSONObject _v= new JSONObject();
        JSONObject _d= new JSONObject();
        JSONObject _m= new JSONObject();

        {
            // Any missing _id, record or part throws and is only logged, so no spacer is added.
            try {
                String id = pjson.getString("_id");
                _d= DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_d");
                _v= DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_v");
                _i= DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_i");
                _m= DsClass.getInst().d.getJSONObject("m");
                AddBindObj("0line", "height=20;line=0", "", "", "");
            } catch (Exception e) {
                e.printStackTrace();

            }

        }

    }


    @Override
    public void addBottomBarAct(BottomBarView v) {
        super.addBottomBarAct(v);
        JSONObject dparam = null;
        LinearLayout layout = (LinearLayout) v.layout;

        ListViewEx<ObjListItem> lv = ListItemView.toList(layout);
        try {
            String id = pjson.getString("_id");
            dparam = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_d");
            // Status "0" gets yangyu_zhixing, "2" gets no button, and any other value gets
            // yangyu_zhixing1. A missing status throws in getString, so no button is added.
            if(dparam.getString("status").equals("0"))
            {
                lv.add(new ObjListItem("yangyu_zhixing", false, dparam, "", "", ""));
            }
            else if(!dparam.getString("status").equals("2"))
            {
                lv.add(new ObjListItem("yangyu_zhixing1", false, dparam, "", "", ""));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void BeforeView(final String id) throws Exception {
        super.BeforeView(id);


    }
    @Override
    public void addXmListAddIcon(ListToolbarView tb,String dt){
        // The button finishes this activity and reopens the list with only dt as its parameter, so
        // the bwhere filter is not passed on. If pjson has no dt, getString throws inside run.
        if(pjson.has("bwhere")){
            tb.addButton("全部", new Func0() {
                @Override
                public void run() throws Exception {
                    swin.finish();
                    PageManage.list.go(swin,"dt="+pjson.getString("dt"));

                }
            });}
    }

    @Override
    public JSONObject GetList_O(String id) {
        JSONObject d1 = new JSONObject();
        try {
            JSONObject dd = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_d");

            String status = dd.optString("status");

            // "1" gives green, "2" red, "3" light blue and "0" grey; any other value, including a
            // missing one, gives blue. A missing record yields an empty object.
            switch (status) {
                case "1":
                    d1.put("stc1", "rectangle_green");
                    break;
                case "2":
                    d1.put("stc1", "rectangle_red");
                    break;
                case "3":
                    d1.put("stc1", "rectangle_lightbule");
                    break;
                case "0":
                    d1.put("stc1", "rectangle_grey");
                    break;
                default:
                    d1.put("stc1", "rectangle_blue");
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return d1;
    }


}
