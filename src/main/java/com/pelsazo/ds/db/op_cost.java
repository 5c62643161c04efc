/*
 * Handles cost records: a list-row colour taken from the approval status, and the detail view.
 * `MakeViewCode` adds a header with the sum and statuses, fixed fields, and one detail row per
 * entry in the record's `_i` items, each linking to a cost-detail dialog with the main id. With
 * the `s_approve_cost` permission it also adds the confirm field and a timeline built from the
 * `_d` cfm_log. Appendix and picture rows are added last.
 */
package com.pelsazo.ds.db;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.power_class;
import com.pelsazo.ds.url2hashmap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class op_cost extends db_base {

	@Override
	public void init(Activity swin) {
		super.init(swin);
	}

	@Override
	public JSONObject GetList_O(String id){
		JSONObject listo = new JSONObject();
		
		try{
			JSONObject tjo = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id);
			
			JSONObject ods_i =  tjo.getJSONObject("_i");
			JSONObject ods_d =  tjo.getJSONObject("_d");
			
			
			
			// `optString` gives "" for a missing status, which falls to the default grey, as do
			// "0" and "1".
			switch(ods_d.optString("aprv_status")){
			case "0" :
				listo.put("stc1","rectangle_grey");
				break;
				
			case "1" :
				listo.put("stc1","rectangle_grey");
				break;
				
			case "2" :
				listo.put("stc1","rectangle_lightbule");
				break;
				
			case "3" :
				listo.put("stc1","rectangle_blue");
				break;
				
			case "4" :
				listo.put("stc1","rectangle_green");
				break;
				
			case "5" :
				listo.put("stc1","rectangle_red");
				break;
				
			default:
				listo.put("stc1","rectangle_grey");
			}

		}catch(Exception e){
			e.printStackTrace();
		}
		
		return listo;
	}
	
	@Override
	public void MakeViewCode(ListViewEx<ObjListItem> lve) {
		this.lve = lve;

		JSONObject para =  DsClass.getActParamJson(swin);
		
		JSONObject tjo = new JSONObject();
		JSONObject impara = new JSONObject();
		JSONObject jo = null;
		String _id = null;
		
		try {
			// If this fails, `_id` stays null and every later call below still runs and receives
			// null.
			_id = para.getString("_id");
			AddWarning(_id);
			
			tjo =  DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_v");
			impara =  DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_i");
			
			
			//编辑区第1块
			AddBindObj("basetext_status1", "name=" + tjo.getString("sum")
					+ ";status=" + tjo.getString("aprv_status")
					+ ";status1=" + tjo.getString("baox_st1")
					, "", "", "");
		} catch (Exception e) {
			e.printStackTrace();

		}

		//编辑区第2块
		AddFieldView("part");
		AddFieldView("date");
		AddFieldView("type");
		AddFieldView("b_trip_id");
		AddFieldView("who");
		AddFieldView("memo");
		// The field list ends in a comma, passed on as it is.
		AddFieldsDump(_id,  "autonewlinelayout",  "autonewlinelayout_view", "其他", "","number,aprv_st,aprv_nr,baox_st,baox_my,baox_st1,baox_my1,","","","");
	
		//编辑区第3块
		JSONArray items = new JSONArray(); 
		// When the record lookup failed, `impara` is still empty, so this returns null and is
		// replaced below.
		items = impara.optJSONArray("items");
		// no items recorded: show no detail rows
		if (items == null)
			items = new JSONArray();
		// The heading row appears only when there is at least one item.
		if (items.length()>0)
			AddBindObj("0icon_text", "icon=xiaoheiban;text=费用明细;text_size=m;icon_size=b", "", "", "");
		for (int i = 0; i < items.length(); i++) {
			jo = new JSONObject();
			try{
				// An entry that is not an object leaves `jo` as a fresh empty object, so a row is
				// still added with empty id and actflag.
				jo = items.getJSONObject(i);
				jo.put("_objname", "list");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			// Example: id 7, actflag 1 and main id M give "_id=costdetail|7&actflag=1&mainid=M";
			// missing keys become "".
			lve.add(new ObjListItem("databox"
					,false
					,jo
					,"dia_costdetailact"
					,"_id=costdetail|"+ jo.optString("id")
					+ "&actflag=" + jo.optString("actflag")
					+ "&mainid=" + _id
					,""));

		}
		
		try {
			if (power_class.ispow("s_approve_cost")){
				AddFieldView("confirm");
				
				
				AddBindObj("0icon_text", "icon=daishenpi;text=审批记录;text_size=m;icon_size=b", "", "", "");
				JSONArray items2 = DsClass.getInst().SafeGetJsonArray("ds,"+_id+",_d,cfm_log");
				for (int i = 0; i < items2.length(); i++) {
					// Each log entry is an array whose first two strings become the two lines; an
					// entry that is shorter or of another type throws, which stops the remaining
					// timeline rows.
					lve.add(new ObjListItem("0timeline"
							, false
							, new JSONObject().put("first_line", items2.getJSONArray(i).getString(0)).put("second_line", items2.getJSONArray(i).getString(1))
							,"","","" ));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}					
		
		// This is outside the try blocks, so the appendix and pictures are always added.
		AddAppendixAndPicView();

	}
	
	@Override
	public void BeforeView(String id) throws Exception {


	}

	private JSONObject getParamJson(){

		String para = DsClass.getActPara(swin).getParam();
		url2hashmap u2h = new url2hashmap();
		return u2h.paramtojson(para);
	}
}
