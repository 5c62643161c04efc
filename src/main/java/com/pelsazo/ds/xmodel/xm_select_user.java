/*
 * Builds a user-picker screen that lists departments with their members and tracks which user ids
 * are checked. The selection lives in a temp string under "select_user", with each id followed by
 * a comma (e.g. "u1,u2,"). Every list rebuild reads that string to set each row's check state.
 * initbar must run first, because it parses the activity parameters into pj (record "_id" and
 * "field") that every other method reads. Single-select fields write the tapped user straight to
 * the field and close the screen; multi-select fields toggle ids in the temp string until the Save
 * button copies it into the field.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.util.Log;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.power_class;
import com.pelsazo.ds.url2hashmap;
import com.pelsazo.ds.util.PinYin;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.ListViewEx;
import rxaa.df.df;

public class xm_select_user extends base_xm {

	/**
	 * Static, so these lists and the parameters below are shared by all instances; lve_top holds
	 * the search row and the selected summary, and lve holds the department/user rows.
	 */
	static ListViewEx<ObjListItem> lve, lve_top;
	/**
	 * Whether departed users (status 1 in p.pr.user) are listed; makedata resets it to false.
	 */
	private static boolean isShowDimission;
	static PagePara pa;
	static JSONObject pj;
	static Activity swin;
	String tempName = "select_user";

	public xm_select_user() {

	}

	@Override
	public void init(Activity swin) {
		super.init(swin);
		useDN = false;
		useUP = false;
	}

	@Override
	public void maketop(ListViewEx<ObjListItem> lve) throws Exception {
		// Kept so that lve_onclick can refresh the top list after each toggle.
		lve_top = lve;
		lvetop_update();
	}

	private void lvetop_update() {
		lve_top.clear();
		lve_top.add(new ObjListItem("search", false, new JSONObject(), "", "","select_user.search"));
		try {
			// Shows the selected summary row only when at least one id is selected.
			String s = DsClass.getInst().getStrTemp(tempName);
			if (s.length() > 0)
				lve_top.add(new ObjListItem("selectuser_selected", false,new JSONObject().put("selected", s), "", "", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}

		lve_top.update();
	}

	@Override
	public void makedata(ListViewEx<ObjListItem> lve) throws Exception {
		isShowDimission = false;
		this.lve = lve;
		try {

			String sb = "";
			// The field's value comes from "_d" while the record has no "_u" part, and otherwise
			// from "_u".
			JSONObject json = DsClass.getInst().SafeGetJson("ds," + pj.getString("_id"));
			if (json.isNull("_u")) {
				sb = DsClass.getInst().SafeGetJsonString("ds," + pj.getString("_id") + ",_d," + pj.getString("field"));
			} else {
				sb = DsClass.getInst().SafeGetJsonString("ds," + pj.getString("_id") + ",_u," + pj.getString("field"));
			}//获取编辑时的值，或是从上一个界面返回时被选中的用户
			// Normalizes to the comma-terminated form, so a stored "u1,u2" becomes "u1,u2,".
			if (sb.length() > 0) sb += ",";
			// Overwrites any selection already in the temp store with the field's value.
			DsClass.getInst().putTemp(tempName, sb);
		} catch (Exception e) {
			e.printStackTrace();
		}
		lve.clear();
		getData(lve);
	}

	private void getData(ListViewEx<ObjListItem> lve) {

		try {
			// The toggle row for departed users appears only with the "s_departure" permission.
			if (power_class.ispow("s_departure"))
				lve.add(new ObjListItem("kaiguan", false, new JSONObject("{name:显示离职人员,isChecked:" + isShowDimission+ "}"), "", "","select_user.kaiguan"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		try {
			String s = DsClass.getInst().getStrTemp(tempName);
			JSONArray array;
			// Department map from the shared data tree; user names and avatars are looked up by
			// user id in the "pr" and "headericon" maps below.
			JSONObject jo = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("dept");
			JSONObject joUser = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("pr");
			JSONObject headericon = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("headericon");
			array = jo.names();

			// A lookup failure, such as a missing name or avatar key, throws to the outer catch,
			// so no rows are added after that point.
			for (int i = 0; i < array.length(); i++) {

				JSONObject item = jo.getJSONObject(array.getString(i));
				if(!item.isNull("nm")){

					item.put("name", item.getString("nm"));
					lve.add(new ObjListItem("folder", false, item, "", "", ""));
					String users = item.getString("us");

					if (users.length() > 0) {

						// A list with no comma is a single id and is handled by the else branch;
						// empty pieces from split are skipped.
						if (users.indexOf(",") != -1) {
							String ul[] = users.split(",");
							for (String user : ul) {
								if (user.length() > 0) {
									JSONObject o = new JSONObject();
									o.put("part", user);
									o.put("name", joUser.getString(user));
									o.put("headericon",headericon.getString(user));
									boolean chk = false;
									// Prefixing a comma makes the match whole-id only: for s =
									// "u1,u12," the text ",u1,u12," contains ",u12," but the
									// search for ",u2," fails.
									if (("," + s).indexOf("," + user + ",") != -1)
										chk = true;
									lve.add(new ObjListItem("pr", chk, o, "", "", "select_user."+ pj.getString("field")));
								}
							}

						} else {
							JSONObject o = new JSONObject();
							o.put("part", users);
							o.put("name", joUser.getString(users));
							o.put("headericon",headericon.getString(users));

							boolean chk = false;
							if (("," + s).indexOf("," + users + ",") != -1)
								chk = true;
							lve.add(new ObjListItem("pr", chk, o, "", "", "select_user."+ pj.getString("field")));
						}
					}
				}
				

				
			}

			// Departed users are chosen by iterating every id in the name map and keeping those
			// whose p.pr.user entry has status 1.
			if (isShowDimission) {
				JSONObject user = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("user");
				lve.add(new ObjListItem("folder", false, new JSONObject("{name:离职人员,isChecked:" + isShowDimission + "}"), "", "", ""));
				JSONArray o = joUser.names();
				for (int i = 0; i < o.length(); i++) {
					JSONObject user1 = user.optJSONObject(o.optString(i));
					if(user1.optInt("status")==1){
						JSONObject item = new JSONObject();
						item.put("part", o.optString(i));
						item.put("name", joUser.getString(o.optString(i)));
						item.put("headericon",headericon.getString(o.optString(i)));
						
						boolean chk = false;
						if (("," + s).indexOf("," + o.optString(i) + ",") != -1)
							chk = true;

						lve.add(new ObjListItem("pr", chk, item, "", "", "select_user."+ pj.getString("field")));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			df.logException(e);
		}

	}

	/**
	 * Rebuilds lve with the toggle row followed by only the users matching key.
	 */
	public void func_search(String key) {

		lve.clear();
		try {
			if (power_class.ispow("s_departure"))
				lve.add(new ObjListItem("kaiguan", false, new JSONObject("{name:显示离职人员,isChecked:" + isShowDimission + "}"), "", "","select_user.kaiguan"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		serchKey(key);
	}
	/**
	 * Reloads the selection from the stored field value, dropping unsaved toggles, and resets the
	 * departed toggle.
	 */
	public void func_resumeInit(){
		lve.clear();
		try {
			makedata(lve);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void serchKey(String key) {
		try {
			String s = DsClass.getInst().getStrTemp(tempName);
			JSONArray array;
			JSONObject jo = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("dept");
			JSONObject joUser = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("pr");
			JSONObject headericon = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("headericon");
			array = jo.names();

			for (int i = 0; i < array.length(); i++) {

				JSONObject item = jo.getJSONObject(array.getString(i));
				if(!item.isNull("nm")){

					item.put("name", item.getString("nm"));
					String users = item.getString("us");
					if (users.length() > 0) {

						if (users.indexOf(",") != -1) {
							String ul[] = users.split(",");
							// Makes sure the department folder row is added only once, just before
							// its first matching user, so departments with no match do not appear.
							boolean is = true;
							for (String user : ul) {
								// A user matches if the name contains key literally, or if key is
								// an in-order subsequence of the name's pinyin.
								if (user.length() > 0&& (joUser.getString(user).indexOf(key) != -1 || has(joUser.getString(user), key))) {
									if (is) {
										lve.add(new ObjListItem("folder", false, item, "", "", ""));
										is = false;
									}
									JSONObject o = new JSONObject();
									o.put("part", user);
									o.put("name", joUser.getString(user));
									o.put("headericon",headericon.getString(user));
									
									boolean chk = false;
									if (("," + s).indexOf("," + user + ",") != -1)
										chk = true;
									lve.add(new ObjListItem("pr", chk, o, "", "","select_user."+ pj.getString("field")));
								}
							}

						} else {
							if (joUser.getString(users).indexOf(key) != -1 || has(joUser.getString(users), key)) {
								lve.add(new ObjListItem("folder", false, item,"", "", ""));
								JSONObject o = new JSONObject();
								o.put("part", users);
								o.put("name", joUser.getString(users));
								o.put("headericon",headericon.getString(users));
								boolean chk = false;
								if (("," + s).indexOf("," + users + ",") != -1)
									chk = true;
								lve.add(new ObjListItem("pr", chk, o, "","", "select_user."+ pj.getString("field")));
							}

						}
					}
				}
			}

			if (isShowDimission) {
				JSONObject user = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("user");
				boolean is = true;
				JSONArray o = joUser.names();
				for (int i = 0; i < o.length(); i++) {
					JSONObject o2 = user.optJSONObject(o.optString(i));
					// For the pinyin match, the "(离职)" marker is removed from the name first; the
					// literal contains check uses the full name.
					if(o2.optInt("status")==1){
						if (joUser.getString(o.optString(i)).indexOf(key) != -1
								|| has(joUser.getString(o.optString(i)).replace("(离职)",""), key)) {
							if (is) {
								is = false;
								lve.add(new ObjListItem("folder", false,
										new JSONObject("{name:离职人员}"), "", "", ""));
							}
							JSONObject item = new JSONObject();
							item.put("part", o.optString(i));
							item.put("name",joUser.getString(o.optString(i)));
							item.put("headericon",headericon.getString(o.optString(i)));

							boolean chk = false;
							if (("," + s).indexOf("," + o.optString(i) + ",") != -1)
								chk = true;

							lve.add(new ObjListItem("pr", chk, item, "","", "select_user."+ pj.getString("field")));
						}
					}
					
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			df.logException(e);
		}

	}

	/**
	 * Returns true when the characters of key occur in order in the full pinyin of name, e.g.
	 * key "zx" matches a name whose pinyin contains a "z" followed later by an "x". An empty key returns false.
	 */
	public boolean has(String name, String key) {

		// For example, with the pinyin "zhangxin" and key "zx", "z" is found at 0, then the search
		// for "x" starts at 1 and finds it at 5. With key "xz", the search for "z" starts at 6 and
		// returns -1.
		name = PinYin.getQuanPin(name);
		char pinyin[] = key.toCharArray();
		int from = 0;
		for (int i = 0; i < pinyin.length; i++) {
			from = name.indexOf(String.valueOf(pinyin[i]), from);
			if (from == -1) {
				return false;
			}
			from++;
		}

		// Reached only when every character matched, so the result is false only for an empty key.
		return pinyin.length > 0;
	}

	@Override
	public void lve_onclick(ListViewEx<ObjListItem> lve, String objnaame,
			ObjListItem item, int index) {
		Log.i("##debug", "lve_onclick  index " + index + "##" + item.getObjname()+ "##" + item.getD() + "##" + item.getClick());
		// 切换是否显示离职人员
		if (item.getClick().equals("select_user.kaiguan")) {
			// The toggle rebuilds only the main list; the selection is unchanged.
			isShowDimission = !isShowDimission;
			lve.clear();
			getData(lve);
			lve.update();
		} else {
			try {
				// The field type is read from the table definition; the table name is the part of
				// "_id" before the first '|'.
				if (DsClass.getInst().SafeGetJsonString("p,db,dt_"+ pj.getString("_id").split("\\|")[0] + ",fs,"+ pj.getString("field") + ",fs").equals("人员单选")) {
					DsClass.getInst().SetFieldVal(pj.getString("_id"),pj.getString("field"), item.getD().getString("part"));
					// If the field's "fsv" setting contains "s_contact", that field is also filled
					// with the chosen user's mobile number.
					if(DsClass.getInst().SafeGetJsonString("p,db,dt_"+ pj.getString("_id").split("\\|")[0] + ",fs,"+ pj.getString("field") + ",fsv").indexOf("s_contact")!=-1)
						DsClass.getInst().SetFieldVal(pj.getString("_id"),"s_contact", DsClass.getInst().SafeGetJsonString("p,pr,user," + item.getD().optString("part") + ",mphone"));
					swin.finish();
					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {

				String s = DsClass.getInst().getStrTemp(tempName);
				if (item.getChk()) {
					// Removal uses the same comma framing, e.g. s = "u1,u2," with "u1" gives
					// ",u2," and then "u2,". An unchecked id is appended with its trailing comma.
					s = ("," + s).replace("," + item.getD().optString("part") + ",", ",").substring(1);
				} else {
					s = s + item.getD().optString("part") + ",";
				}

				DsClass.getInst().putTemp(tempName, s);
				// Both lists are rebuilt so the summary row and check marks reflect the new
				// string.
				lvetop_update();
				lve.clear();
				getData(lve);
				lve.update();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public void DsDownWork(JSONObject dsparam) throws JSONException {

	}

	@Override
	public void DsUpWork(JSONObject dsparam) throws JSONException {

	}

	@Override
	public void InitDsParam(JSONObject DsParam) throws JSONException {

	}

	@Override
	public void initbar(ListToolbarView tb) {
		// Sets the shared activity and parameters that makedata, getData and lve_onclick later
		// rely on.
		swin = super.swin;
		pa = DsClass.getActPara(swin);
		pj = new url2hashmap().paramtojson(pa.getParam());

		try {
			// The title is the field's "cn" entry from the table definition.
			tb.setTitle(DsClass.getInst().SafeGetJsonString("p,db,dt_"+ pj.getString("_id").split("\\|")[0] + ",fs,"+ pj.getString("field") + ",cn"));
			// Only multi-select fields get a Save button; single-select fields save on tap in
			// lve_onclick.
			if (DsClass.getInst().SafeGetJsonString("p,db,dt_"+ pj.getString("_id").split("\\|")[0] + ",fs,"+ pj.getString("field") + ",fs").equals("人员多选")) {
				tb.addButton("保存", new Func0() {

					@Override
					public void run() throws Exception {

						try {
							String s = DsClass.getInst().getStrTemp(tempName);
							// The comma-terminated string is stored as is, trailing comma
							// included, and the temp entry is then removed.
							DsClass.getInst().SetFieldVal(pj.getString("_id"),pj.getString("field"), s);
							DsClass.getInst().delTemp(tempName);

						} catch (Exception e) {
							e.printStackTrace();
							df.logException(e);
						}
						// Runs even if saving threw, so the screen closes in either case.
						swin.finish();

					}
				});

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
