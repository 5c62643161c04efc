/*
 * Shows a screen titled as a trial protocol that holds a single "protocol" list item with empty
 * data.
 */
package com.pelsazo.ds.xmodel;

import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_protocol extends base_xm {

    @Override
    public void initbar(ListToolbarView toolBar) {
        toolBar.setTitle("试用协议");
    }

    @Override
    public void makedata(ListViewEx<ObjListItem> v) throws Exception {
        v.add(new ObjListItem("protocol",false, new JSONObject(),"","", ""));
    }
}
