/*
 * Screen holding one "hukezhiku" list item built from an empty JSON object, which supplies its own
 * content. The toolbar gets its title and is then cleared. The data hooks and bottom bar are left
 * empty, so no request parameters are added and no paging is done.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;

import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_hukezhiku extends base_xm{

	@Override
	public void init(Activity swin) {
		super.init(swin);
		
	}


	@Override
	public void makedata(ListViewEx<ObjListItem> _this) throws Exception {
		JSONObject json = new JSONObject();
		// The empty object gives the item no data.
		_this.add(new ObjListItem("hukezhiku", false, json,"","",""));
		
	}

	@Override
	public void DsDownWork(JSONObject ds) throws JSONException {
		
		
	}

	@Override
	public void DsUpWork(JSONObject ds) throws JSONException {
		
		
	}

	@Override
	public void initbar(ListToolbarView bar) {
		bar.setTitle("虎客名片");
		bar.clear();
	
	}


	@Override
	public void InitDsParam(JSONObject dsparam) throws JSONException {
		
		
	}


	@Override
	public void initBottomBar(BottomBarView bar) {
		
	}


}
