/*
 * Builds a detail view for one record from the view definition. init caches the page parameters in
 * pjson, and MakeViewCode uses them to find the record id.
 */
package com.pelsazo.ds.db;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;

import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class op_b_log extends db_base {

	public JSONObject pjson;//页面连接参数
	@Override
	public void init(Activity sw) {
		super.init(sw);
		
		pjson = DsClass.getActParamJson(swin);
		
	}
	
	@Override
	public void MakeViewCode(ListViewEx<ObjListItem> lv2) throws Exception {
		lve = lv2;

		Loadvdef();

		String viewname = vdef.optString("view");
		String id = pjson.optString("_id");
		
		// When the id is not in ds, nothing is added, not even the end marker.
		if (DsClass.getInst().d.getJSONObject("ds").has(id)) {
			//显示警告信息
			AddWarning(id);

			addAllFieldView(viewname);
			
			AddAppendixAndPicView();
			
			//结束代码生成
			AddBindObj("end", "", "", "", "");

		
		}//判断数据存在与否
	}
	
}
