/*
 * Shows a single fixed lxrjcguanxishu row with empty data and no top toolbar; it sends no
 * data-source parameters and leaves the bottom bar as it is.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;

import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_lxrjcguanxishu extends base_xm {
    @Override
    public void init(Activity a) {
        super.init(a);

    }

    @Override
    public void InitDsParam(JSONObject  ParamObj) throws JSONException {

    }

    @Override
    public void makedata(ListViewEx<ObjListItem> lve) throws Exception {
        lve.add(new ObjListItem("lxrjcguanxishu", true, new JSONObject(), "", "", ""));

    }

    @Override
    public void initbar(ListToolbarView bar) {
        // hideToolBar is called instead of setting a title, so the page has no top bar.
        bar.hideToolBar();


    }

    @Override
    public void initBottomBar(BottomBarView bar) {
    }


}
