/*
 * Shows the call notes page as a single tonghuasuiji item with empty data. initbar sets the
 * toolbar title and then calls clear on the toolbar. The data set hooks are empty.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;

import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_tonghuasuiji extends base_xm {

	@Override
	public void init(Activity swin) {
		super.init(swin);
	}

	@Override
	public void InitDsParam(JSONObject pj) throws JSONException {

	}

	@Override
	public void makedata(ListViewEx<ObjListItem> lve) throws Exception {
		JSONObject obj = new JSONObject();
		lve.add(new ObjListItem("tonghuasuiji", false, obj, "", "", ""));
	}

	@Override
	public void DsDownWork(JSONObject pj) throws JSONException {

	}

	@Override
	public void DsUpWork(JSONObject pj) throws JSONException {

	}

	@Override
	public void initbar(ListToolbarView lvtb) {
		lvtb.setTitle("通话随记");
		lvtb.clear();
	}

}
