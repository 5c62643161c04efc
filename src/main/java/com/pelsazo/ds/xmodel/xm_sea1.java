/*
 * Shows the details of one sea category. InitDsParam copies sea_id from the activity parameters
 * into the request. makedata then reads the loaded "sea"/"data" object and shows a title, five
 * label/value rows, and a two-column grid of claimed and unclaimed counts. Each grid cell opens a
 * list_sea page filtered by sea id and gh_flag, and a divider line follows the grid.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_sea1 extends base_xm {

    @Override
    public void init(final Activity swin) {
        super.init(swin);
        dsname = "sea1";
    }

    @Override
    public void InitDsParam(JSONObject ds) throws JSONException {
        JSONObject jsonObject = DsClass.getActParamJson(swin);
        int sea_id = 0;
        // getInt throws when sea_id is missing or not numeric. The exception is only printed, and
        // the request is then sent with sea_id 0.
        try {
            sea_id = jsonObject.getInt("sea_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ds.put("sea_id",sea_id);
    }

    @Override
    public void makedata(ListViewEx<ObjListItem> list) throws Exception {

        final PagePara para = DsClass.getActPara(swin);
        final String pagename = para.getPagename();
        final String param = para.getParam();

        JSONObject store = DsClass.getInst().d;
        // optJSONObject yields null when "sea" or "data" is absent.
        JSONObject ds = store.getJSONObject("m").getJSONObject(pagename).getJSONObject(param).optJSONObject("sea").optJSONObject("data");

        // The title uses getString, so a missing name throws. The rows below use optString and
        // show "" instead.
        list.add(new ObjListItem("basetext2", false, new JSONObject().put("name",ds.getString("name")),"","","")); //标题
        list.add(new ObjListItem("fs_show_base", false, new JSONObject().put("cn","创建").put("base",ds.optString("stime")),"","",""));
        list.add(new ObjListItem("fs_show_base", false, new JSONObject().put("cn","公海客户").put("base",ds.optString("qb")),"","",""));
        list.add(new ObjListItem("fs_show_base", false, new JSONObject().put("cn","领用上限").put("base",ds.optString("seanum")),"","",""));
        list.add(new ObjListItem("fs_show_base", false, new JSONObject().put("cn","公海管理员").put("base",ds.optString("power")),"","",""));
        list.add(new ObjListItem("fs_show_base", false, new JSONObject().put("cn","公海用户").put("base",ds.optString("user")),"","",""));
        // The claimed cell uses gh_flag=2 and the unclaimed cell uses gh_flag=1. For example, id 7
        // gives "sea_id=7&gh_flag=2".
        JSONObject up = new JSONObject().put("up", ds.optString("yrl")).put("down", "我已认领");
        up.put("pagename", "list_sea").put("param","sea_id="+ds.optString("id")+"&gh_flag=2");
        JSONObject down = new JSONObject().put("up", ds.optString("wrl")).put("down", "未认领");
        down.put("pagename", "list_sea").put("param","sea_id="+ds.optString("id")+"&gh_flag=1");
        JSONObject data = new JSONObject();
        // The column count is stored here as the string "2".
        data.put("column", "2")
                .put("obj_name", "0up_down")
                .put("data1", up)
                .put("data2", down);
        list.add(new ObjListItem("0grid", false, data,"","",""));
        // A one-unit divider placed after the grid.
        list.add(new ObjListItem("0line", false, new JSONObject().put("height","1").put("line","1"),"","",""));
        list.update();
    }

    @Override
    public void initbar(ListToolbarView bar) {
        bar.setTitle("公海详情");
    }
}
