/*
 * Adds a use button to the list toolbar that turns the current record's field definitions into a
 * temporary "aiznt" table row and opens the edit page on it. Each definition becomes a field named
 * field0, field1 and so on, with a type label and preset value chosen by its type. The same names
 * are written into the aiznt edit layout before navigation.
 */
package com.pelsazo.ds.db;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.TempTableClass;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONArray;
import org.json.JSONObject;

import rxaa.df.Func0;

public class op_ai_expert extends db_base {
	@Override
	public void addBarAct(ListToolbarView bar) {
		super.addBarAct(bar);
		bar.addButton("使用",  new Func0() {
			@Override
			public void run() throws Exception {
				String _id=DsClass.getActParamJson(swin).optString("_id");
				// The record's "var" string must parse as a JSON array, or the exception leaves
				// run.
				JSONArray params = new JSONArray(DsClass.getInst().getds_d(_id).optString("var"));
				String tabName = DsClass.getInst().getds_d(_id).optString("name");//获取组件名称
				TempTableClass ttc= new TempTableClass(tabName,"aiznt");
				String e1=":";
				for (int i = 0; i < params.length(); i++) {
					JSONObject mv = params.optJSONObject(i);
					String line_val = "";

					String type = "";
					// Types other than 1, 2 or 3 keep an empty type label.
					if(mv.optInt("type")==1) type = "AI读取上一条";
					else if(mv.optInt("type")==2) type="数字状态";
					else if(mv.optInt("type")==3)type="数字状态多选";

					String[] option = mv.optString("option").split(",");


					// Type 1 presets lastValue when present. Other types list options as
					// index:text pairs, so option "x,y" gives "0:x;1:y;" and a missing option
					// gives "0:;".
					if(mv.optInt("type")==1){
						if(mv.has("lastValue"))
							line_val = mv.optString("lastValue");
					}else{
						for (int j = 0; j < option.length; j++) {
							line_val += j+":"+option[j]+";";
						}
					}
					ttc.addField(mv.optString("name"),"field"+i,type,line_val);
					// With two definitions, e1 ends as ":field0,field1,".
					e1+="field"+i+",";
				}

				String tmp_id=ttc.insert();
				// The edit layout's e1 is replaced before PageManage.edit.go opens tmp_id. pid
				// passes the source record id.
				DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_aiznt").getJSONObject("def").getJSONObject("edit").put("e1", e1);

				try {
					PageManage.edit.go(swin, "_id=" + tmp_id+"&&pid="+_id);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

	}
}
