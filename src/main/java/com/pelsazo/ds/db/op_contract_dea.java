/*
 * Handles contract records: their detail view, their list-row summary, customer changes, an insert
 * permission check, and a toolbar icon for Bluetooth receipt printing. `MakeViewCode` and `compin`
 * both reset the "number" field spec of `dt_contract` in the shared store to a standard-input
 * type. `GetList_O` turns the record's `_d` amounts and `_v` texts into the row keys t1–t3,
 * st1–st3 and d1.
 */
package com.pelsazo.ds.db;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.bluetooth.BluetoothController;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.power_class;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.ListViewEx;

public class op_contract_dea extends db_base {

	@Override
	public void init(Activity swin) {
		super.init(swin);
	}

	@Override
	public void MakeViewCode(ListViewEx<ObjListItem> lve) {
		this.lve = lve;

		DsClass.getActPara(swin);
		JSONObject para = DsClass.getActParamJson(swin);

		JSONObject impara = new JSONObject();
		
		try {
			String _id = para.getString("_id");

			// This runs before the existence check, so the spec changes even when the record is
			// absent.
			DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_contract").getJSONObject("fs")
			.getJSONObject("number").put("fs","标准输入").put("fsv", "");
			
			
			// An unknown record ends the method here, with no rows added, not even "end".
			if (!DsClass.getInst().d.getJSONObject("ds").has(_id)){
				return;
			}
			
			DsClass.getInst().ReCallfcField(_id);
			
			impara =  DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_i");

			//编辑区第1块
			AddWarning(_id);
			addAllFieldView(vdef.optString("view"));
						
			AddBindObj("end","","","","");
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public JSONObject GetList_O(String id){
		JSONObject listo = new JSONObject();
		try{
			JSONObject tjo = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id);
			JSONObject ods_i = tjo.getJSONObject("_i");
			JSONObject ods_d = tjo.getJSONObject("_d");
			JSONObject ods_v = tjo.getJSONObject("_v");
			
			// `optDouble` yields NaN for a missing key, and NaN > 0 is false, so no percentage is
			// shown.
			double sum = ods_d.optDouble("sum");
			double back_sum = ods_d.optDouble("back_sum");
			String t1_rcv = "";
			
			// Example: sum 200 and back_sum 50 give 50*100/200 = 25, shown as "(已回25%)"; a NaN
			// `back_sum` casts to 0.
			if (sum > 0)
				t1_rcv ="(已回"+ (int)(back_sum*100/sum) + "%)";
            
			// When sum is not positive, the customer value from `_i` is appended in place of the
			// percentage.
			listo.put("t1",sum>0?ods_v.optString("sum")+ t1_rcv:ods_v.optString("sum")+ods_i.optString("cu_id"));
			listo.put("t2",ods_v.optString("subject") + " " 
					+ ods_v.optString("who") + " 签约:" + ods_v.optString("date"));
			
			listo.put("t3","");
			
			// "执行中" is blue and "结束" is green; every other status, including an empty one, is red.
			if  (ods_v.optString("status").equals("执行中"))
				listo.put("st1",ods_v.optString("status")).put("stc1","rectangle_blue");
			else if (ods_v.optString("status").equals("结束"))
				listo.put("st1",ods_v.optString("status")).put("stc1","rectangle_green");
			else
				listo.put("st1",ods_v.optString("status")).put("stc1","rectangle_red");
            
			listo.put("st2","").put("stc2","rectangle_green");
			listo.put("st3","").put("stc3","rectangle_green");
			
			
			listo.put("d1","");
		}catch(Exception e){
			e.printStackTrace();
		}
		return listo;
	}

	@Override
	public void OnEditFunc(String _id,String fieldname){
		// Only edits of `cu_id` are handled; all other fields are ignored.
		if (fieldname.equals("cu_id")){
			try{
				// A missing record makes `obj` null, and the exception is caught; the server
				// lookup below still runs either way.
				JSONObject obj = DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id);
				if (!obj.isNull("_i")){
					obj.optJSONObject("_i").remove("cu_sub");
					obj.optJSONObject("_i").remove("op_id");
				}
				
			}catch (Exception e){
				e.printStackTrace();
			}
			OnEditGetServer(_id, fieldname);
		}
	}
	
	
	
	@Override
	public void compin(JSONObject pm){
		try{
			// Only "fs" is reset here, so the "fsv" value set in `MakeViewCode` stays as it is.
			DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_contract").getJSONObject("fs")
			.getJSONObject("number").put("fs","标准输入");
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	@Override
	public String CanInsData(){
		// A non-empty return is the message to show; an empty string means insertion is allowed.
		if(!power_class.ispow("s_order")){
			return "您没有订单管理权限,如果需要，请联系老板用户在菜单：账户--系统设置--订单管理权限 中设置";
		}
		return "";
	}
	
	
	@Override
	public void addBarAct(final ListToolbarView lvb){
		super.addBarAct(lvb);
		lvb.addIcon("xiaopiao",new Func0(){
			@Override
			public void run() throws Exception {
				// The permission request does not wait for the user's answer, so Bluetooth
				// initialisation runs straight after it with request code 2.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					swin.requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 2);
				}

				if (!BluetoothController.init()) {
					Toast.makeText(swin, "打开蓝牙失败!", Toast.LENGTH_LONG).show();
				} else {
					com.pelsazo.ds.PageManage.lanyadayin.go(swin,pjson.getString("_id"));
				}
			}});
	}

}
