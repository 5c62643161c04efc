/*
 * Approval record behaviour: it builds one display row per field and picks a status colour for
 * each list entry. A field row takes its label and display type from p.db.dt_<table>.fs and its
 * value from ds.<_id>._d. Its lookup spec is chosen from a fixed map by the record's tabname.
 */
package com.pelsazo.ds.db;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.FsClass;
import com.pelsazo.ds.model.FsDef;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONObject;

public class op_approval extends db_base {
	/**
	 * The empty body replaces the base hook, so no add icon is placed here.
	 */
	@Override
	public void addXmListAddIcon(ListToolbarView xmlistToolbar, String _id) {

	}

	@Override
	public void init(Activity activity) {
		super.init(activity);
        // Caches the activity parameters once the base init has run.
        pjson=DsClass.getActParamJson(swin);
	}

	public JSONObject pjson;

	@Override
	public void AddFieldView(String field) {

		try {
			// The table key is the part of _id before the first "|", so "cost|12" reads
			// p.db.dt_cost.
			String _id = DsClass.getActParamJson(swin).getString("_id");

			// Padding dbnull with " ," and "," lets the check below match the first and last names
			// alike. For dbnull "a,b" the text is " ,a,b,", and field a is found at index 1.
			String dbnull = " ,"
					+ DsClass.getInst().SafeGetJsonString("p,db,dt_"
							+ _id.split("\\|")[0] + ",dbnull") + ",";
			JSONObject fs = DsClass.getInst().SafeGetJson("p,db,dt_"
					+ _id.split("\\|")[0] + ",fs");
			FsDef fd = FsClass.getInst().GetFuncNameByFSCN(
					fs.getJSONObject(field).getString("fs"));
			JSONObject param = new JSONObject();
			param.put("_id", _id);
			param.put("cn", fs.getJSONObject(field).getString("cn"));
			param.put("en", field);
			param.put(field,DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id).optJSONObject("_d").optString(field));

			param.put("fscn", fs.getJSONObject(field).getString("fs"));
			param.put("fsen", fd.getEn());

			String view = DsClass.getInst().SafeGetJsonString("ds," + _id
					+ ",_d,tabname");


			// The record's tabname picks the lookup spec. A tabname missing from this map makes
			// getString throw, and the catch then skips this field's row.
			param.put("fsv", new JSONObject().put("contract", "contract:id,subject")
					.put("price", "price:id,title")
					.put("b_trip", "b_trip:id,title")
					.put("purchase", "purchase:id,title")
					.put("pay_plan", "pay_plan:id,money")
					.put("libreturn", "libreturn:id,subject")
					.put("oa_approve", "oa_approve:id,kind")
					.put("bill_apply", "bill_apply:id,content")
					.put("cost", "cost:id,sum")
					.put("costdetail", "costdetail:id,money")
			.getString(view));
			// The leading space keeps every match at index 1 or more, so > 0 means the field is
			// listed in dbnull.
			if (dbnull.indexOf("," + field + ",") > 0)
				param.put("isnull", true);
			else
				param.put("isnull", false);
			// The row type is fs_show_ plus the FsDef en name, with the page name and parameter
			// that FsDef supplies.
			lve.add(new ObjListItem("fs_show_" + fd.getEn(), false, param,
					fd.getC_pn(), fd.getC_param(), ""));

		} catch (Exception ex) {
			ex.printStackTrace();

		}
	}

	@Override
	public JSONObject GetList_O(String _id) {
		JSONObject tmp_o = new JSONObject();
		try {
			// A missing ds entry or _d throws, leaving tmp_o empty. Status 0 is blue, 1 green, 2
			// red, 3 and 6 lightbule, 4 and 5 grey, and anything else blue.
			String zt=DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_d").optString("status");
			switch (zt){
				case "0":{
					tmp_o.put("stc1", "rectangle_blue");}
					break;
				case "1":{
					tmp_o.put("stc1", "rectangle_green");}
					break;
				case "2":{
					tmp_o.put("stc1", "rectangle_red");}
					break;
				case "3":{
					tmp_o.put("stc1", "rectangle_lightbule");}
					break;
				case "4":{
					tmp_o.put("stc1", "rectangle_grey");}
					break;
				case "5":{
					tmp_o.put("stc1", "rectangle_grey");}
					break;
				case "6":{
					tmp_o.put("stc1", "rectangle_lightbule");}
					break;
				default:{
					tmp_o.put("stc1", "rectangle_blue");}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return tmp_o;
	}

}
