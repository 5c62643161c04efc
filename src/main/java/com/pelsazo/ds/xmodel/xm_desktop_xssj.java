/*
 * Sales-data desktop page with a fixed list. makedata adds a "huizong_title" header row with tp 0,
 * then an empty "desktop_xssj" row, and refreshes the list. The toolbar's back icon returns to the
 * desktop page through PageManage. init saves the activity and the PagePara pagename and param in
 * static fields. Every instance therefore shares them, and they hold the values of whichever page
 * ran init last.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.ListViewEx;

public class xm_desktop_xssj extends base_xm  {

	static String pagename;
	static String param;

	/**
	 * Static, so the back-icon callback navigates from the activity most recently passed to init.
	 */
	static Activity swin;

	@Override
	public void init(Activity swin) {
		super.init(swin);
		this.swin=swin;

		dsname="desktop_xssj";

		//用来解析action参数的
		PagePara p= DsClass.getActPara( swin);
		pagename=p.getPagename();
		param=p.getParam();


		useDN=false;
		useUP=true;



	}

	@Override
	public void InitDsParam(JSONObject dsp) throws JSONException {

	}
	@Override
	public void lve_onclick(String Listname,ObjListItem obj) throws Exception {

	}

	@Override
	public void DsDownWork(JSONObject jsstr) throws JSONException {

	}

	@Override
	public void DsUpWork(JSONObject jsstr) throws JSONException {

	}

	@Override
	public void makedata(ListViewEx<ObjListItem> lve) throws Exception {


		JSONObject og=new JSONObject();
		// tp 0 is the only data the header row receives; the second row gets an empty object.
		og.put("tp",0);
		lve.add(new ObjListItem("huizong_title",true,og,"","",""));

		JSONObject og1=new JSONObject();
		lve.add(new ObjListItem("desktop_xssj",true,og1,"","",""));

		lve.update();

	}

	@Override
	public void initbar(ListToolbarView bar) {

		bar.setTitle("销售数据");

		bar.addIcon("fanhui", new Func0() {
			@Override
			public void run() throws Exception {
				PageManage.desktop.go(swin,"");
			}
		});
	}


}
