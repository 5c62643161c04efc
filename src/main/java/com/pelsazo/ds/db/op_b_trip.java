/*
 * Builds the detail view, list colours and permission level for a trip record in d.ds.<id>. On
 * init it caches the page parameters and removes this page's last-record entry from DsClass.
 * MakeViewCode adds a header, all fields, the approver's confirm field and log when permitted, the
 * sub tables and an end marker. GetList_O sets two colour names, stc1 from status and stc2 from
 * confirm. ReadPower raises the base level 0 to 1 for records whose _i.shenpiren is 1.
 */
package com.pelsazo.ds.db;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.power_class;

import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class op_b_trip extends db_base {

	public JSONObject pjson;//页面连接参数
	@Override
	public void init(Activity sw) {
		super.init(sw);
		
		pjson = DsClass.getActParamJson(swin);
		
		PagePara pp=DsClass.getActPara(swin);
		
		try
		{
		//处理删除页面记录
		DsClass.getInst().DelPageLastdl(pp.getPagename(), pp.getParam());		
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	@Override
	public void MakeViewCode(ListViewEx<ObjListItem> lv2) throws Exception {
		lve = lv2;

		Loadvdef();

		String viewname = vdef.optString("view");
		String id = pjson.optString("_id");

		if (DsClass.getInst().d.getJSONObject("ds").has(id)) {
			JSONObject obj_v = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_v");
			JSONObject obj_d = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_d");

			//显示警告信息
			AddWarning(id);
			
			// status takes the display text from _v, and status_num takes the raw value from _d. A
			// missing _v.status or _v.owner throws and ends view generation here.
			AddBindObj("0iconright", "db=b_trip;cn=申请人;status="+obj_v.getString("status")+";status_num="+obj_d.optString("status")+";value="+obj_v.getString("owner"),"","","");
			

			addAllFieldView(viewname);

			//审批人看到的按钮，单独处理
			if (power_class.ispow("s_approve_b_trip"))
			{
				AddFieldView("confirm");
				addConfirmLog(id);
			}

		

			addAllSubTable();
			
			//结束代码生成
			AddBindObj("end", "", "", "", "");

		
		}//判断数据存在与否
	}
		
	
	

	@Override
	public JSONObject GetList_O(String id) {
		
		JSONObject d1 = new JSONObject();
		
		try {
			
			JSONObject dd = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_d");
			
			String s1=dd.optString("status");
			// "0" gives grey, "1" blue and "2" green; any other or missing value also gives grey.
			switch (s1) {
			case "0":
				
				d1.put("stc1", "rectangle_grey");
				
				break;
			case "1":
				
				d1.put("stc1", "rectangle_blue");
				
				break;
			case "2":
				
				d1.put("stc1", "rectangle_green");
				
				break;

			default:
				
				d1.put("stc1", "rectangle_grey");
				
				
				break;
			}
			
			
			s1=dd.optString("confirm");
			// "1" gives grey, "2" green, "3" red and "4" blue; anything else gives grey.
			switch (s1) {
			case "1":
				d1.put("stc2", "rectangle_grey");
				break;
			case "2":
				d1.put("stc2", "rectangle_green");
				break;
			case "3":
				d1.put("stc2", "rectangle_red");
				break;
			case "4":
				d1.put("stc2", "rectangle_blue");
				break;

			default:
				d1.put("stc2", "rectangle_grey");
				break;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return d1;
	}
	
	@Override
	public int ReadPower(String key) {
		
		try
		{
			Integer r1=super.ReadPower(key);
			JSONObject json=DsClass.getInst().d;
			
			// A missing record throws and returns 3. So does an _i without shenpiren. For example,
			// a base result of 0 with shenpiren 1 gives 1; other results pass through unchanged.
			JSONObject tt1 = json.getJSONObject("ds").getJSONObject(key);
			if (tt1.has("_i")){
					JSONObject _i= json.getJSONObject("ds").getJSONObject(key).getJSONObject("_i");
					if(r1==0  && Integer.valueOf( _i.getInt("shenpiren"))==1) return 1;
					}
			
			return r1;
			
		}catch(Exception ex){
			ex.printStackTrace();
			
			return 3;
		}
		
	}
	
}
