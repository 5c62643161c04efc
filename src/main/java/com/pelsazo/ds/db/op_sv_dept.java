/*
 * Picks which department fields are edited and shown. BeforeView writes the edit layout into
 * "dt_sv_dept" def.edit.e1: only name for a top-level department (parent_id "-1"), otherwise name,
 * super and assistant. MakeViewCode shows the matching fields only for a boss session and always
 * ends with an "end" item.
 */
package com.pelsazo.ds.db;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.url2hashmap;

import org.json.JSONArray;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class op_sv_dept extends db_base {


	@Override
	public void MakeViewCode(ListViewEx<ObjListItem> data) throws Exception {
		lve = data;

		// Non-boss sessions get only the "end" item.
		if (isBoss()) {
			JSONObject json = getParamJson();

			JSONArray arr = new JSONArray();
			if (json.optString("parent_id").equals("-1")) {

				arr.put("name");
			} else {
				arr.put("name").put("super").put("assistant");
			}
			for (int i = 0; i < arr.length(); i++) {
				AddFieldView(arr.optString(i));

			}
		}
		AddBindObj("end", "", "", "", "");
	}


	/**
	 * True only when the session's "admin" and "type" are both "0".
	 */
	private boolean isBoss() {
		JSONObject session = null;
		try {
			session = DsClass.getInst().d.getJSONObject("session");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return session.optString("admin").equals("0")
				&& session.optString("type").equals("0");
	}



	@Override
	public void BeforeView(String type) throws Exception {

		JSONObject json = getParamJson();

		String conf = "";
		String _id = json.optString("_id");
		String[] arr = _id.split("\\|");
		// arr[1] is the record number, and zero or less means a new department. For example
		// "sv_dept|0" with parent_id "-1" gives ":name", while an existing record is judged by its
		// own stored parent_id.
		if (Integer.parseInt(arr[1]) <= 0) {
			//新增 是加一级部门 还是加二级部门取决于传值过来的parent_id
			conf = ":name,super,assistant";
			if (json.optString("parent_id").equals("-1")) {
				conf = ":name";
			}
		} else {
			boolean is_level1 = false;
			// A failed lookup leaves is_level1 false, which gives the full second-level field
			// list.
			try{
				is_level1 = DsClass.getInst().d.optJSONObject("ds").optJSONObject(json.optString("_id")).optJSONObject("_d").optString("parent_id").equals("-1");;
			}catch (Exception e){
			}
			if (is_level1==true) {
				//一级部门
				conf = ":name";
			} else {
				//二级部门
				conf = ":name,super,assistant";
			}
		}


		DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_sv_dept").optJSONObject("def").optJSONObject("edit").put("e1", conf);


	}

	private JSONObject getParamJson() {
		String param = DsClass.getActPara(swin).getParam();
		JSONObject json = new url2hashmap().paramtojson(param);
		return json;
	}
}
