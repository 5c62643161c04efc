/*
 * User detail and edit setup. MakeViewCode shows boss sessions a header card, six fixed fields and
 * a password button, built from the user record in ds. BeforeView writes the edit layout into
 * "dt_sv_user" def.edit.e1 and empties vdef. Every edit is forwarded to the base handler and then
 * to OnEditGetServer.
 */
package com.pelsazo.ds.db;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.url2hashmap;

import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class op_sv_user extends db_base {


	@Override
	public void MakeViewCode(ListViewEx<ObjListItem> data) throws Exception {
		lve = data;



		// Only a boss session (admin and type both "0") gets more than the closing "end" item.
		if (isBoss()) {

		String param = DsClass.getActPara(swin).getParam();
		JSONObject json = new url2hashmap().paramtojson(param);

		JSONObject dbobj = DsClass.getInst().d.getJSONObject("ds");

		JSONObject pobj = dbobj.getJSONObject(json.optString("_id")).getJSONObject("_d");

            // The second line is the department name from "sv_dept|<dept_id>" plus a role label.
            // The label is checked in this order: type "0" gives "老板", isSuper "1" gives "主管",
            // supervise containing "=" gives "助理", and anything else gives "员工".
            AddBindObj("img_with_twolinetext", "first=" + pobj.optString("name")
                    + ";second=" + dbobj.getJSONObject("sv_dept|" + pobj.optString("dept_id")).getJSONObject("_v").optString("name") + "  " + (pobj.optString("type").equals("0") ? "老板" : pobj.optString("isSuper").equals("1") ? "主管" : pobj.optString("supervise").contains("=") ? "助理" : "员工")
                    + ";headericon=" + DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("headericon").optString(pobj.optString("part"))
                    , "", "", "");

            String[] key_a = {"name", "mphone", "user", "type", "dept_id", "usertype"};
            for (String key : key_a) {
                AddFieldView(key);
            }
            AddBindObj("boss_set_passwd_button", "part=" + pobj.optString("part"), "", "", "");

        }
        AddBindObj("end", "", "", "", "");
	}

	private boolean isBoss() {
		JSONObject session=null;
		try{
			session = DsClass.getInst().d.getJSONObject("session");
		}catch(Exception e){
			e.printStackTrace();
		}
		return session.optString("admin").equals("0") && session.optString("type").equals("0");
	}



	@Override
	public void BeforeView(String type) throws Exception {


		String param = DsClass.getActPara(swin).getParam();
		JSONObject json = new url2hashmap().paramtojson(param);


		String conf = "";
		String _id = json.optString("_id");
		String[] arr = _id.split("\\|");

		// For a new user such as "sv_user|0", the layout shows dept_id unless the parameter isboss
		// is "1". An existing user whose stored type is "0" gets enhelp instead of dept_id.
		if (Integer.parseInt(arr[1]) <= 0) {
			conf = ":name,mphone,user,dept_id";

			if (json.optString("isboss").equals("1")) {
				conf = ":name,mphone,user,enhelp";

			}
		} else {

			if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(json.optString("_id")).getJSONObject("_d").optString("type").equals("0")) {
				conf = ":name,mphone,user,enhelp";
			} else {
				conf = ":name,mphone,user,dept_id";
			}
		}

		DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_sv_user").getJSONObject("def").getJSONObject("edit").put("e1", conf);

		// vdef is replaced with an empty object once the layout has been written.
		vdef=new JSONObject();
	}


	@Override
	public  void OnEditFunc(String _id,String key){
		super.OnEditFunc(_id,key);
		OnEditGetServer(_id,key);

	}





}
