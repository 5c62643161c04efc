/*
 * Supplies the detail view, bottom bar, permission level and list colour for one record in the
 * shared DsClass store at d.ds.<id>. The record's raw fields sit in its _d part. MakeViewCode
 * reads the record's _d, _v and _i parts and the global m object, then adds only a spacer bind
 * object. ReadPower returns 2 for read-write, 1 for read-only and 3 when the record is absent. It
 * decides from the record's owner and user lists and the session's part, type and underling
 * values. GetList_O turns _d.status into a rectangle drawable name under key stc1.
 */
package com.pelsazo.ds.db;

import android.widget.LinearLayout;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListItemView;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class op_auto_scheme extends db_base {

	@Override
	public void MakeViewCode(ListViewEx<ObjListItem> lve2) throws Exception {
		
		super.MakeViewCode(lve2);
		PagePara pp = DsClass.getActPara(swin);
		JSONObject pjson = DsClass.getActParamJson(swin);
		JSONObject _i= new JSONObject();
		JSONObject _v= new JSONObject();
		JSONObject _d= new JSONObject();
		JSONObject _m= new JSONObject();
		
		{
			// A missing key throws here and is only logged, so the spacer is not added. This
			// covers no _id in the page parameters, no record, or no _d, _v or _i part.
			try {
				String id = pjson.getString("_id");
				_d= DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_d");
				_v= DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_v");
				_i= DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_i");
				_m= DsClass.getInst().d.getJSONObject("m");
				AddBindObj("0line", "height=20;line=0", "", "", "");
			} catch (Exception e) {
				e.printStackTrace();

			}
		
		}
		
	}



	@Override
	public int ReadPower(String id) {

		try {
			JSONObject json2 = DsClass.getInst().d;
			// The id's second '|' segment must be a positive integer; "x|0" or "x|-3" returns 2
			// before any lookup. An id without '|' throws, is logged and falls through to the
			// final return 1.
			if (Integer.parseInt(id.split("\\|")[1]) <= 0) return 2;

			if (json2.getJSONObject("ds").isNull(id)) return 3;

			JSONObject dparam1 = json2.getJSONObject("ds").getJSONObject(id).getJSONObject("_d");
			// part is matched against the owner and the read and write lists, type picks the
			// switch branch, and underling is a comma-separated list of ids.
			String myptlno = json2.getJSONObject("session").optString("part");
			int ltype = json2.getJSONObject("session").optInt("type");
			String ltp = json2.getJSONObject("session").optString("underling");
			String ow = dparam1.optString("owner");
			int isgl = dparam1.optInt("sflag");
			String owsr = dparam1.optString("rpower");
			String owsw = dparam1.optString("wpower");

			// sflag 1 gives every user read-write access, before owner or type are checked.
			if (isgl == 1) return 2;//无条件可读写

			//拥有人
			if (myptlno.equals(ow)) return 2;

			//老板和管理层级无条件读写
			switch (ltype) {
				case 0://老板
					return 2;
				// Each membership test wraps the list as " ," + list + "," and looks for "," +
				// value + ","; the leading space keeps any real match at index 1 or more. For
				// example, underling "5,7" and owner "7" gives " ,5,7,", where ",7," is found at
				// 3, so the result is 2.
				case 1:
					//职属关系判定
					if ((" ," + ltp + ",").indexOf("," + ow + ",") > 0) return 2;//下级

					//读写用户判定
					if ((" ," + owsw + ",").indexOf("," + myptlno + ",") > 0) return 2;//写人员

					//检查查看职位的是否拥有编辑权
					JSONObject jt = new JSONObject();
					// This is the intersection of the non-empty underling ids with the wpower ids;
					// any common id gives 2. For example, underling "5,7" and wpower "7,9" share
					// 7.
					String[] yid = ltp.split(",");
					for (int i = 0; i < yid.length; i++) {
						String s1 = yid[i];
						if (!"".equals(s1)) jt.put(s1, s1);
					}
					JSONObject jt2 = new JSONObject();
					yid = owsw.split(",");
					for (int i = 0; i < yid.length; i++) {
						String s1 = yid[i];
						if (!"".equals(s1)) jt2.put(s1, s1);
					}
					JSONObject jt3 = new JSONObject();
					Iterator<String> it = jt.keys();
					while (it.hasNext()) {
						String key = it.next();
						if (jt2.has(key)) {
							jt3.put(key, key);
						}
					}
					if (jt3.length() > 0) return 2;

					//检查读人员
					if ((" ," + owsr + ",").indexOf("," + myptlno + ",") > 0) return 1;

					//查寻看查看职位的是否拥有查看权
					jt2 = new JSONObject();
					// The same intersection is repeated against rpower, and a common id gives only
					// 1.
					yid = owsr.split(",");
					for (int i = 0; i < yid.length; i++) {
						String s1 = yid[i];
						if (!"".equals(s1)) jt2.put(s1, s1);
					}
					jt3 = new JSONObject();
					it = jt.keys();
					while (it.hasNext()) {
						String key = it.next();
						if (jt2.has(key)) {
							jt3.put(key, key);
						}
					}
					if (jt3.length() > 0) return 1;

					// Type 1 users with no match, type 2 users and any other type fall through to
					// the plain write and read list checks below.
					break;
				case 2://普通员工
					break;
			}

			//读写用户判定
			if ((" ," + owsw + ",").indexOf("," + myptlno + ",") > 0) return 2;//写人员

			//不是下属，检查读人员
			if ((" ," + owsr + ",").indexOf("," + myptlno + ",") > 0) return 1;

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Reached when nothing matched or an exception was logged.
		return 1;
	}


	@Override
	public void addBottomBarAct(BottomBarView v1) {
		super.addBottomBarAct(v1);
		JSONObject dparam1 = null;
		LinearLayout myll = (LinearLayout) v1.layout;
	
		ListViewEx<ObjListItem> lv23 = ListItemView.toList(myll);
		try {
			// pjson here is the inherited field, not the local of the same name in MakeViewCode. A
			// missing _id or record is logged, and the bar keeps only what super added.
			String id = pjson.getString("_id");
			dparam1 = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_d");
			lv23.add(new ObjListItem("bzlb", false, dparam1, "", "", ""));
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	@Override
	public void BeforeView(final String id) throws Exception {
		super.BeforeView(id);


	}
	
	@Override
	public JSONObject GetList_O(String id) {
		JSONObject d1 = new JSONObject();
		try {
			JSONObject dd = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_d");
			
			String status = dd.optString("status");
			
			// "1" gives green, "2" red, "3" light blue and "0" grey. Any other value, including ""
			// from a missing status, gives blue. A missing record leaves d1 empty.
			switch (status) {
			case "1":
				d1.put("stc1", "rectangle_green");
				break;
			case "2":
				d1.put("stc1", "rectangle_red");
				break;
			case "3":
				d1.put("stc1", "rectangle_lightbule");
				break;
			case "0":
			d1.put("stc1", "rectangle_grey");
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
