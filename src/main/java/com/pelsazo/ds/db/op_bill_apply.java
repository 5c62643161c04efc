/*
 * Builds a detail view: a warning for the record followed by every field of the view named in
 * vdef.
 */
package com.pelsazo.ds.db;

import android.app.Activity;

import com.pelsazo.ds.model.ObjListItem;

import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class op_bill_apply extends db_base {

	@Override
	public void init(Activity sw) {
		super.init(sw);
		
		
	}
	
	@Override
	public void MakeViewCode(ListViewEx<ObjListItem> lv2) {
		lve = lv2;
		// Loadvdef is not called here, so vdef and pjson must already be set before this runs.
		JSONObject def1 = vdef;
		
		String view_name = def1.optString("view");
		String id = pjson.optString("_id");
		// A failed warning is only logged, and the fields are still added.
		try {
			AddWarning(id);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		addAllFieldView(view_name);
	}
	
	
}
