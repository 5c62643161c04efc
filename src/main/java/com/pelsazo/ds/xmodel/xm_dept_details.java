/*
 * Department settings page backed by the "user_manage" data source. InitDsParam requests the
 * sv_dept record whose id is taken from the page parameter. makedata shows a single "folder" row
 * with an empty name. The toolbar gets a fixed title and a delete button.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.ListViewEx;

public class xm_dept_details extends base_xm  {
	@Override
	public void init(Activity swin) {
		super.init(swin);
		dsname="user_manage";
	}

	@Override
	public void InitDsParam(JSONObject dsp) throws JSONException {
		//用来解析action参数的
		PagePara p= DsClass.getActPara(swin);
		String pagename=p.getPagename();
		String param=p.getParam();

		// The id is the text after the first "=": param "_id=12" splits to ["_id","12"], giving
		// "12"; a param with no "=" throws ArrayIndexOutOfBoundsException.
		dsp.put("dtanme","sv_dept").put("_id",param.split("=")[1]);
	}

	@Override
	public void makedata(ListViewEx<ObjListItem> lve) throws Exception {
		PagePara p= DsClass.getActPara(swin);
		String pagename=p.getPagename();
		String param=p.getParam();

		// Both lookups throw JSONException when m/user_manage or ds is missing, which stops
		// makedata before the row is added.
		JSONObject jso= DsClass.getInst().d.getJSONObject("m").getJSONObject("user_manage");

		JSONObject ds=DsClass.getInst().d.getJSONObject("ds");

		JSONObject clms=new JSONObject();
		clms.put("name","");

		lve.add(new ObjListItem("folder",true,clms,"","",""));

		lve.update();

	}

	@Override
	public void DsDownWork(JSONObject jsstr) throws JSONException {

	}

	@Override
	public void DsUpWork(JSONObject jsstr) throws JSONException {

	}

	@Override
	public void initbar(ListToolbarView bar) {
		bar.setTitle("部门设置");
		bar.addButton("删除", new Func0() {
			@Override
			public void run() throws Exception {

			}
		});



	}


}
