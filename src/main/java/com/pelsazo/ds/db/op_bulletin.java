/*
 * Controls bulletin list pages. On init it caches the page parameters and removes the parent
 * page's last-record entry from DsClass. The add icon appears only with the s_bulletin permission.
 * GetList_O colours rows by the record's _i.readuser.
 */
package com.pelsazo.ds.db;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.power_class;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONObject;

public class op_bulletin extends db_base{

	public JSONObject pjson;//页面连接参数
	@Override
	public void init(Activity sw) {
		super.init(sw);
		
		
		pjson = DsClass.getActParamJson(swin);
		PagePara pp=DsClass.getActPara(swin);
		// This uses the parent page's name and parameters, where op_b_trip uses its own.
		try
		{
		//处理删除上级页面记录
		DsClass.getInst().DelPageLastdl(pp.getSupagename(), pp.getSuparam());		
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	
	@Override
	public void addXmListAddIcon(ListToolbarView tb2,String dt){
		if(power_class.ispow("s_bulletin")){
			super.addXmListAddIcon(tb2, dt);
		}
		
	}
	@Override
	public JSONObject GetList_O(String id) {
		
		JSONObject d1 = new JSONObject();
		
		try {
			
			JSONObject dd = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id);
			JSONObject _i= dd.getJSONObject("_i");
			String s1=_i.optString("readuser");
			// "1" gives grey; "0", any other value and a missing one give blue. A record without
			// _i throws above and yields an empty object.
			switch (s1) {
			case "1":
				
				d1.put("stc1", "rectangle_grey");
				
				
				
				break;
			case "0":
				d1.put("stc1", "rectangle_blue");
				
				
				break;
			default:
				
				d1.put("stc1", "rectangle_blue");
				
				
				break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return d1;
	}
	
	
}
