/*
 * Builds the detail page for an approval main record and supplies its field rows and list colours.
 * If the record exists in ds, MakeViewCode stores the list, loads vdef and appends rows in this
 * order: warning, spacer, a dump of the vdef view fields, a header, a left/right link row, child
 * item boxes, a timeline header with one row per path step, and an end marker. AddFieldView and
 * GetList_O follow op_approval's approach, with a one-entry lookup map and a different status
 * palette.
 */
package com.pelsazo.ds.db;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.FsClass;
import com.pelsazo.ds.model.FsDef;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class op_aprv_main extends db_base {
	@Override
	public void addXmListAddIcon(ListToolbarView xmlistToolbar, String _id) {

	}

	@Override
	public void init(Activity activity) {
		super.init(activity);
        pjson=DsClass.getActParamJson(swin);
	}

	public JSONObject pjson;
	@Override
	public void MakeViewCode(ListViewEx<ObjListItem> lve) throws Exception {
		// Stored before Loadvdef and every addition below; AddFieldView in this class also appends
		// to this field.
		this.lve = lve;
		Loadvdef();

		// The colons in tname are removed before it is passed as the field list, so ":a,b" becomes
		// "a,b".
		String tname= vdef.optString("view");
		String _id=pjson.optString("_id");
		
		// With no ds entry for _id the page gets no rows at all, not even the end marker.
		if(!DsClass.getInst().d.getJSONObject("ds").has(_id))
			return;
		
		AddWarning(_id);
        AddBindObj("0line", "height=20;line=0", "", "",
                "");
		
		AddBindObj("0fields_dump", "_id=" + _id + ";fields="+tname.replace(":", ""),"","","");
		AddBindObj("0icon_text", "icon=daishenpi;text=审批内容;text_size=m;icon_size=b","","","");
		// Left and right come from _i.tabid_left and _i.tabid_right. The link opens the underlying
		// record as "_id=tabname|tabid", for example "_id=cost|7".
		lve.add(new ObjListItem("0left_right", false, new JSONObject()
		.put("left", DsClass.getInst().SafeGetJsonString(
				"ds," + _id + ",_i,tabid_left"))
		.put("right", DsClass.getInst().SafeGetJsonString(
				"ds," + _id + ",_i,tabid_right")),
		"view", "_id="
				+ DsClass.getInst().SafeGetJsonString(
						"ds," + _id + ",_d,tabname") + "|"
				+ DsClass.getInst().SafeGetJsonString(
                "ds," + _id + ",_d,tabid"), ""));

		
		JSONObject _i = DsClass.getInst().SafeGetJson(
				"ds," + _id + ",_i");
		String childName="明细数据";
        JSONArray tmpDetail=new JSONArray();
		// A record without items gets an empty array, so neither the child header nor any box is
		// added.
		JSONArray _idetail=	_i.has("items")?_i.optJSONArray("items"):tmpDetail;
			
		// When childTitle is present it replaces the default header text.
		if(_i.has("childTitle"))
			childName=_i.optString("childTitle");
		
		if ( _idetail.length() > 0) {
			AddBindObj("0icon_text", "icon=xiaoheiban;text="+childName+";text_size=m;icon_size=b","","","");
		}
		
		for(int i=0;i<_idetail.length();i++){
			JSONObject jo=new JSONObject();
			try {
				// If an item is not an object, the empty jo is still added as a box, without
				// _objname.
				jo=_idetail.getJSONObject(i);
				jo.put("_objname", "list");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			lve.add(new ObjListItem("databox", false, jo, "", "", ""));
		}


        AddBindObj("0line", "height=10;line=0",
                "", "", "");



        AddBindObj("0icon_text", "icon=tixing;text="
                        + "审批时间线" + ";text_size=m;icon_size=b",
                "", "", "");

        JSONArray pathArray=DsClass.getInst().SafeGetJsonArray(
				"ds," + _id + ",_d,path");
			
			// Each path step is read as an array, with elements 0 and 1 becoming first_line and
			// second_line. A step with fewer than two elements throws out of MakeViewCode, since
			// nothing here catches it.
			for(int i=0;i<pathArray.length();i++){
				lve.add(new ObjListItem("0timeline", false, new JSONObject()
						.put("first_line", pathArray.getJSONArray(i).getString(0))
						.put("second_line", pathArray.getJSONArray(i).getString(1)), "", "", ""));
			}
		

		// The end marker is appended last, after the timeline rows.
		AddBindObj("end", "","","","");
	}

	@Override
	public void AddFieldView(String field) {

		try {
			String _id = DsClass.getActParamJson(swin).getString("_id");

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


			// Only a costdetail tabname has a lookup spec here. Any other tabname makes getString
			// throw, and this field's row is skipped.
			param.put("fsv", new JSONObject()
					.put("costdetail", "costdetail:id,money")
					.getString(view));
			// The " ," padding means a match at index 1 or later marks the field as listed in
			// dbnull.
			if (dbnull.indexOf("," + field + ",") > 0)
				param.put("isnull", true);
			else
				param.put("isnull", false);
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
			// Status 0 is grey, 1 blue, 2 green, 3 red, and anything else blue. A missing record
			// throws and returns an empty object.
			String zt=DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_d").optString("status");
			switch (zt){
			case "0":{
				tmp_o.put("stc1", "rectangle_grey");}
				break;
			case "1":{
				tmp_o.put("stc1", "rectangle_blue");}
				break;
			case "2":{
				tmp_o.put("stc1", "rectangle_green");}
				break;
				case "3":{
					tmp_o.put("stc1", "rectangle_red");}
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
