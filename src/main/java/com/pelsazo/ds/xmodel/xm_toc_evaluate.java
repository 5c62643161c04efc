/*
 * Shows the toc_evaluate data set as a one-item list. init sets the data set name, and InitDsParam
 * copies the page parameter into the request JSON as a single key/value pair. makedata rebuilds
 * the list with one toc_evaluate item that holds the page name and the raw parameter. The download
 * and upload hooks are empty.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_toc_evaluate extends base_xm {

	@Override
	public void init(Activity swin) {
		super.init(swin);
		dsname = "toc_evaluate";
	}

	@Override
	public void InitDsParam(JSONObject pj) throws JSONException {
		PagePara pa = DsClass.getActPara(swin);
		String pagename = pa.getPagename();
		String param = pa.getParam();

		// The parameter is split on '=', so "id=42" puts "id":"42" into pj. A parameter with no
		// '=' throws ArrayIndexOutOfBoundsException at spar[1], and any text after a second '=' is
		// dropped.
		String[] spar = param.split("=");

		pj.put(spar[0], spar[1]);
	}

	@Override
	public void makedata(ListViewEx<ObjListItem> lve) throws Exception {
		// Clearing first stops repeated makedata calls from stacking duplicate items.
		lve.clear();

		PagePara pa = DsClass.getActPara(swin);
		String pagename = pa.getPagename();
		String param = pa.getParam();

		JSONObject obj = new JSONObject();
		obj.put("pagename",pagename);
		obj.put("param",param);

		lve.add(new ObjListItem("toc_evaluate", true, obj, "", "", ""));

		lve.update();
	}

	@Override
	public void DsDownWork(JSONObject pj) throws JSONException {

	}

	@Override
	public void DsUpWork(JSONObject pj) throws JSONException {

	}

	@Override
	public void initbar(ListToolbarView lvtb) {
		lvtb.setTitle("三一客");
	}

	@Override
	public void initBottomBar(BottomBarView bottombar) {
		super.initBottomBar(bottombar);
	}

}
