/*
 * Lists sea categories from the "sea" object that is loaded under m/pagename/param. Each entry
 * becomes a databox2 item that links to the "sea1" page with its id. When num is 0, a single grey
 * message is shown instead.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONArray;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_sea extends base_xm {

    @Override
    public void init(final Activity swin) {
        super.init(swin);
        dsname = "sea";
    }

    @Override
    public void makedata(ListViewEx<ObjListItem> list) throws Exception {

        final PagePara para = DsClass.getActPara(swin);
        final String pagename = para.getPagename();
        final String param = para.getParam();

        JSONObject store = DsClass.getInst().d;

        JSONObject ds = store.getJSONObject("m").getJSONObject(pagename).getJSONObject(param);

        JSONObject sea = ds.optJSONObject("sea");

        // num, not the array length, drives the loop below. A missing num reads as 0 and shows the
        // no-data message.
        int num = sea.optInt("num");
        if (num == 0) {
            list.add(new ObjListItem("basetext", true, new JSONObject().put("name", "无数据：无公海分类或者无权限").put("color", "#999999"),
                    "", "", ""));
        } else {
            JSONArray arr = sea.optJSONArray("list");
            for (int i = 0; i < num; i++) {
                JSONObject obj = arr.optJSONObject(i);

                // The row object is marked in place before it is handed to the item.
                obj.put("_objname", "list");
                list.add(new ObjListItem("databox2",true,obj
                        ,"sea1","sea_id="+obj.optString("id"),""));
            }

        }
        list.update();
    }

    @Override
    public void initbar(ListToolbarView bar) {
        bar.setTitle("公海");

    }
}
