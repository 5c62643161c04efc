/*
 * Handles bill records in the shared DsClass store. Editing cu_id clears the record's _i.co_id and
 * then asks the server for field data. BeforeView rewrites the shared dt_bill edit layout and, for
 * records whose _u.prj_id is positive, switches cu_id to the 二级关联 source. MakeViewCode lays out
 * fields in a fixed order. CanInsData and the add icon both require the s_gathering permission.
 * GetList_O colours rows by _d.sthk.
 */
package com.pelsazo.ds.db;

import android.app.Activity;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.power_class;
import com.pelsazo.ds.view.ListToolbarView;

import java.net.URLEncoder;

import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.ListViewEx;

public class op_bill extends db_base {

	public JSONObject pjson;//页面连接参数
	@Override
	public void init(Activity sw) {
		super.init(sw);
		
		pjson = DsClass.getActParamJson(swin);
		
	}
	
	@Override
	public void OnEditFunc(String fn, String fv) {
		// fn is used as the record key in ds and fv as the field name. Edits to other fields are
		// ignored and are not passed to super.
		if(fv.equals("cu_id"))
		{
			try
			{
				JSONObject json=DsClass.getInst().d;
				JSONObject tt1 = json.optJSONObject("ds").optJSONObject(fn);
				// A missing record gives a null here; the exception is logged and OnEditGetServer
				// still runs.
				if (!tt1.isNull("_i")) {
					tt1.optJSONObject("_i").remove("co_id");//当客户编码变化时预先删除co_id
				}
			}
			catch(Exception ex){ex.printStackTrace();}
			
			OnEditGetServer(fn, fv);
			
		}
	}
	
	@Override
	public void BeforeView(final String id) throws Exception {
		JSONObject obj_json=new JSONObject();
		
	 if(power_class.ispow("moneysetup")){
		
		 }
	 
	 
	// This writes into the global definition in d, so every later use of dt_bill's edit group e1
	// sees this label and field list.
	DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_bill").getJSONObject("def").getJSONObject("edit").put("e1", "基本信息:cu_id,co_id,date,who,serial,content,type,money,billsn,money_type,money_rate,sthk,stjh,handover_date,memo");
	
	JSONObject userjson= DsClass.getInst().SafeGetJson("ds,"+id+",_u");
	
	// prj_id 0 or a missing prj_id leaves cu_id's source as it is. Once changed, the source stays
	// changed for later records, because nothing here resets it.
	if(userjson.has("prj_id")&&     userjson.optInt("prj_id")>0)
	{
		DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_bill").getJSONObject("fs").getJSONObject("cu_id").put("fs", "二级关联").put("fsv", "customer:id,m_name");

	}
	 
	}
	
	
	@Override
	public void MakeViewCode(ListViewEx<ObjListItem> lv2) throws Exception {
		
		lve = lv2;
		Loadvdef();
		JSONObject def1 = vdef;
		
		String view_name = def1.optString("view");
		String id = pjson.optString("_id");
		AddWarning(id);
		
		// AddWarning used optString, but getString throws when _id is absent. Because
		// optJSONObject returns null, a missing record then fails at the first obj_v use.
		id = pjson.getString("_id");

		JSONObject obj_v = DsClass.getInst().d.getJSONObject("ds").optJSONObject(id).optJSONObject("_v");
		JSONObject obj_d = DsClass.getInst().d.getJSONObject("ds").optJSONObject(id).optJSONObject("_d");
		JSONObject obj_i = DsClass.getInst().d.getJSONObject("ds").optJSONObject(id).optJSONObject("_i");
		
		
		AddBindObj("basetext_status", "name="+obj_v.getString("money")+";status="+obj_v.getString("sthk"),"","","");
		
		
		// type, billsn and content share one auto-wrapping layout; serial gets its own group
		// labelled 其他 further down.
		AddFieldsDump(id,"autonewlinelayout", "autonewlinelayout_view", "", "", "type,billsn,content", "", "", "");
		
		AddFieldView("cu_id");
		AddFieldView("co_id");
		
		AddFieldView("who");
		AddFieldView("billsn");
		AddFieldView("money_type");
		AddFieldView("money_rate");
	     AddFieldView("stjh");
	    
		AddFieldView("date");
		
		
		
		AddFieldView("handover_date");
		
	
		
		AddFieldsDump(id,"autonewlinelayout87", "autonewlinelayout_view", "其他", "", "serial", "", "", "");

		AddFieldView("memo");
		
		
		
		
		//显示附件
		AddAppendixAndPicView();
		
		
		//结束代码生成
		AddBindObj("end", "", "", "", "");

		
	}
	
	@Override
	public String CanInsData() {
		// 判断权限，是否需要弹出新建对话框
	  	if(!power_class.ispow("s_gathering")){   
      	{return "您没有回款管理权限或者不拥有财务角色，如果需要，请联系老板用户在菜单：账户--系统设置--回款管理权限 中设置 或在菜单：帐户--用户管理里设置财务角色。";}
		}
      	return "";
      	
	}
	
	@Override
	public void addXmListAddIcon(ListToolbarView tb2,String dt){
		tb2.addIcon("add", new Func0() {
			
			@Override
			public void run() throws Exception {
				
				
				// 判断权限，是否需要弹出新建对话框
			  	if(!power_class.ispow("s_gathering")){   
		      	Toast.makeText(swin, "您没有回款管理权限或者不拥有财务角色，如果需要，请联系老板用户在菜单：账户--系统设置--回款管理权限 中设置 或在菜单：帐户--用户管理里设置财务角色", Toast.LENGTH_LONG).show();
		      	return;
		}
				
				// The edit page gets the new id plus this page's name and URL-encoded parameters,
				// with mk=list.
				String id = DsClass.getInst().GetInsID(dt);
				PageManage.edit.go(swin, "_id=" + id + "&pagename=" + pp.getPagename()
						+ "&param=" + URLEncoder.encode(pp.getParam(),"UTF-8")+"&mk=list");
			}
		});
			
	}

	
	
	@Override
	public JSONObject GetList_O(String id) {
		
		JSONObject d1 = new JSONObject();
		
		try {
			
			JSONObject dd = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id);
			JSONObject _i= dd.getJSONObject("_i");
			dd= dd.getJSONObject("_d");
			String s1=dd.optString("sthk");
			// "0" gives red, "1" green, and anything else grey. A record without _i throws above
			// and yields an empty object.
			switch (s1) {
			case "0":
				
				d1.put("stc1", "rectangle_red");
				
				
				
				break;
			case "1":
				d1.put("stc1", "rectangle_green");
				
				
				break;

			default:
				
				d1.put("stc1", "rectangle_grey");
				
				
				break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return d1;
	}
	
}
