/*
 * Builds an advanced-search screen for the table named by the launch parameter "dt". The list
 * shows a common-query heading and name list, then one edit item per field saved for that table in
 * gjcx.xt on external storage, and optionally an entry for picking more fields. The file holds a
 * JSON object mapping table names to arrays of field names, and is seeded from initData when
 * absent. Picking fields rewrites the file and drops conditions in DsClass "temp" for fields taken
 * away. The start-search button folds those conditions into the calling page's node, clears temp
 * and closes the screen. init must run before makedata, since it sets the shared static fields.
 */
package com.pelsazo.ds.xmodel;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.GaoJiChaXunClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.util.LocaleHelper;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.ListViewEx;

public class xm_gjcx extends base_xm {
	String[] PERMISSIONS = { Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE };
	/**
	 * Static, so the list, activity and launch parameters are shared by every instance and outlive
	 * it; they are set in init and makedata.
	 */
	static ListViewEx<ObjListItem> lve;
	static Activity swin;
	static PagePara pp;
	static JSONObject pjson;
	/**
	 * Default field lists per table, filled by initData and written to the file only when the file
	 * does not yet exist.
	 */
	JSONObject data = new JSONObject();

	@Override
	public void init(Activity _this) {
		super.init(_this);
		this.swin = _this;
		useDN = false;
		useUP = false;
		//获取启动参数
		pjson = DsClass.getActParamJson(swin);
		pp = DsClass.getActPara(swin);
	}

	@Override
	public void maketop(ListViewEx<ObjListItem> listView) throws Exception {
	}

	@Override
	public void makedata(final ListViewEx<ObjListItem> _this) throws Exception {
		// Kept for initview, which also runs later from the field dialog.
		lve = _this;
		// Must precede initview, because getSDfile seeds a missing file from data.
		initData();
		// 检查权限（NEED_PERMISSION）是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
		if (ActivityCompat.checkSelfPermission(swin,
				Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
				&& ActivityCompat.checkSelfPermission(swin,
						Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			// Request code 1; the list is built here only in the else branch.
			ActivityCompat.requestPermissions(swin, PERMISSIONS, 1);
		} else {
			// 获得了授权
			initview();
		}
	}

	private void initData() {
		try {
			// 所有不常用语条件
			data.put("customer", new JSONArray("[cu_name]"));
			data.put("contract", new JSONArray("[subject]"));
			data.put("action", new JSONArray("[title]"));
			data.put("acc_items", new JSONArray("[title]"));
			data.put("approval", new JSONArray("[title]"));
			data.put("aprv_main", new JSONArray("[creatdate]"));
			data.put("auto_scheme", new JSONArray("[setup_name]"));
			data.put("auto_step", new JSONArray("[flow_id]"));
			data.put("b_trip", new JSONArray("[title]"));
			data.put("bill", new JSONArray("[date]"));
			data.put("bulletin", new JSONArray("[title]"));
			data.put("contact", new JSONArray("[name]"));
			data.put("cost", new JSONArray("[memo]"));
			data.put("costdetail", new JSONArray("[memo]"));
			data.put("cu_care", new JSONArray("[title]"));
			data.put("cu_service", new JSONArray("[subject]"));
			data.put("dayrep", new JSONArray("[owner]"));
			data.put("deli_note", new JSONArray("[plan]"));
			data.put("demand", new JSONArray("[topic]"));
			data.put("dritem", new JSONArray("[cu_id]"));
			data.put("gathering", new JSONArray("[date]"));
			data.put("gathering_note", new JSONArray("[date]"));
			data.put("goods", new JSONArray("[creatdate]"));
			data.put("jk_collect", new JSONArray("[content]"));
			data.put("jk_share", new JSONArray("[]"));
			data.put("km", new JSONArray("[title]"));
			data.put("libout", new JSONArray("[title]"));
			data.put("lodge", new JSONArray("[subject]"));
			data.put("opponent", new JSONArray("[date]"));
			data.put("opport", new JSONArray("[oppname]"));
			data.put("pay_bill", new JSONArray("[date]"));
			data.put("pay_note", new JSONArray("[date]"));
			data.put("pay_plan", new JSONArray("[date]"));
			data.put("postit", new JSONArray("[content]"));
			data.put("price", new JSONArray("[title]"));
			data.put("pricedetail", new JSONArray("[pro_id]"));
			data.put("process_step_exec", new JSONArray("[summary]"));
			data.put("product", new JSONArray("[pro_name]"));
			data.put("project", new JSONArray("[subject]"));
			data.put("purchase", new JSONArray("[title]"));
			data.put("puritem", new JSONArray("[pid]"));
			data.put("qa", new JSONArray("[qq]"));
			data.put("sendgoods", new JSONArray("[sn]"));
			data.put("solution", new JSONArray("[topic]"));
			data.put("sv_customer", new JSONArray("[cu_name]"));
			data.put("sv_tx_timekeeper", new JSONArray("[owner]"));
			data.put("sv_ywtz", new JSONArray("[cu_name]"));
			data.put("sv_ywtz_setting", new JSONArray("[cu_name]"));
			data.put("tx_action", new JSONArray("[cu_id]"));
			data.put("tx_timekeeper", new JSONArray("[owner]"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void initview() {
		lve.clear();
		JSONObject json = new JSONObject();
		try {
			// The table name is passed to the "gjcxnamelist" item; if "dt" is missing, the item
			// still gets an empty object.
			json.put("dtname", pjson.getString("dt"));
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		//常用语
		try {
			lve.add(new ObjListItem("title", false, new JSONObject()
					.put("title", swin.getResources().getString(
							R.string.changyongchaxunzuhe)), "", "", ""));
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		lve.add(new ObjListItem("gjcxnamelist", false, json, "", "", ""));
		//高级查询
		try {
			lve.add(new ObjListItem("title", false, new JSONObject()
					.put("title",
							swin.getResources().getString(R.string.gaojichaxun)),
					"", "", ""));
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		try {
			// optJSONArray gives null when the file has no entry for this table; aj.length() then
			// throws, and the catch below ends this step with no field items added.
			JSONArray aj = new JSONObject(getSDfile()).optJSONArray(pjson
					.optString("dt"));
			for (int i = 0; i < aj.length(); i++) {
				// Empty names are skipped, so no edit item is made for them.
				if (aj.optString(i).length() > 0) {
					GaoJiChaXunClass.getInst().GetEditFsItem(lve,
							pjson.optString("dt"), aj.optString(i));
				}
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		try {
			// Any missing level of p.db.dt_<dt> throws and is caught, which leaves out the
			// extra-fields entry.
			if (DsClass
					.getInst()
					.d
					.optJSONObject("p")
					.optJSONObject("db")
					.optJSONObject("dt_" + pjson.optString("dt"))
					.optString("AdvSearch").length() > 0) {
				lve.add(new ObjListItem("qitaziduan", false, new JSONObject(),
						"", "", "gjcx.qitaziduan"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the file's text, or, when the file is missing, creates it with the defaults from
	 * data and returns those defaults; an I/O failure leaves "".
	 */
	public String getSDfile() {
		String rs = "";
		File file = new File(Environment.getExternalStorageDirectory(),
				"gjcx.xt");
		if (file.exists()) {
			FileInputStream inStream;
			try {
				inStream = new FileInputStream(file);
				try {
					// The buffer is sized by available() and filled by one read(); the bytes are
					// decoded with the platform default charset.
					byte[] buffer = new byte[inStream.available()];
					inStream.read(buffer);
					rs = new String(buffer);
				} finally {
					inStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

		} else {
			try {
				file.createNewFile();
				FileOutputStream ops = new FileOutputStream(file);
				rs = data.toString();
				ops.write(data.toString().getBytes());
				ops.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		return rs;
	}

	/**
	 * Replaces the whole file with value; failures are only printed.
	 */
	public void writeSDfile(String value) {
		File file = new File(Environment.getExternalStorageDirectory(),
				"gjcx.xt");
		try {
			FileOutputStream ops = new FileOutputStream(file);
			try {
				ops.write(value.getBytes());
			} finally {
				ops.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void lve_onclick(final ListViewEx<ObjListItem> _this,
			final String vtypename, final ObjListItem vi, int position) {

		// Other item types do nothing on click here.
		if (vtypename.equals("qitaziduan")) {// 查询其他可用字段

			AlertDialog.Builder builder = new AlertDialog.Builder(_this.getContext());
			builder.setTitle(swin.getResources().getString(R.string.qingxuanze));

			JSONObject jsondata;
			JSONObject jsonitem = new JSONObject();
			String strAdvSearch = "";
			try {
				// fs maps each field name to an object whose "cn" gives its display text;
				// AdvSearch is a comma-separated list of the field names that can be offered.
				jsonitem = DsClass
						.getInst()
						.d
						.optJSONObject("p")
						.optJSONObject("db")
						.optJSONObject("dt_" + pjson.optString("dt"))
						.optJSONObject("fs");
				strAdvSearch = DsClass.getInst().d
						.optJSONObject("p").optJSONObject("db")
						.optJSONObject("dt_" + pjson.optString("dt"))
						.optString("AdvSearch");
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			final String[] avdsearchs = strAdvSearch.split(",");

			jsondata = new JSONObject();
			try {
				// If the file text is not valid JSON, jsondata stays an empty object, and saving
				// then writes only this table's entry.
				jsondata = new JSONObject(getSDfile());
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			String strtemp = jsondata.optString(pjson.optString("dt"));
			JSONArray ajtemp = new JSONArray();
			try {
				ajtemp = new JSONArray(strtemp);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			final boolean[] checkedItems = new boolean[avdsearchs.length];
			String[] advcns = new String[avdsearchs.length];
			// Each offered field gets a label and a starting check state; any exception, such as a
			// field missing from fs, falls back to the raw name, unchecked.
			for (int i = 0; i < avdsearchs.length; i++) {
				try {
					// Names containing "|" get an empty label.
					if (avdsearchs[i].indexOf("|") != -1) {
						advcns[i] = "";
					} else {
						if(LocaleHelper.isLanguage()){
							// In that language mode the "cn" text is mapped by pinyin to a string
							// resource id; 0 or a lookup failure falls back to the "cn" text
							// itself.
							int rsId = BaseUtil.getResIdWithPinYin(swin,  jsonitem.optJSONObject(avdsearchs[i]).optString("cn"),"string");
							if(rsId!=0){

								try{
									advcns[i] = swin.getResources().getString(rsId);
								}catch(Exception e){
									advcns[i] = jsonitem.optJSONObject(avdsearchs[i])
										.optString("cn");
								}
							}else{
								advcns[i] = jsonitem.optJSONObject(avdsearchs[i])
										.optString("cn");
							}
						}else{
							advcns[i] = jsonitem.optJSONObject(avdsearchs[i])
								.optString("cn");
						}

					}

					checkedItems[i] = false;
					// A field starts checked when its name is in the saved array; for example,
					// AdvSearch "cu_name,phone" with saved ["cu_name"] gives checks [true, false].
					for (int j = 0; j < ajtemp.length(); j++) {
						if (ajtemp.optString(j).equals(avdsearchs[i])) {
							checkedItems[i] = true;
							break;
						}
					}
				} catch (Exception e) {
					advcns[i] = avdsearchs[i];
					checkedItems[i] = false;
				}

			}
			builder.setMultiChoiceItems(advcns, checkedItems,
					new DialogInterface.OnMultiChoiceClickListener() {
						// do something when the button is clicked
						public void onClick(DialogInterface dialog, int which,
								boolean isChecked) {
							// The array is shared with the OK handler, which reads the final
							// choices from it.
							checkedItems[which] = isChecked;
						}
					});
			// A final copy is needed so the anonymous listener can use it.
			final JSONObject finalJsondata = jsondata;
			builder.setPositiveButton(
					swin.getResources().getString(R.string.queding),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							JSONArray rsjson = new JSONArray();
							for (int i = 0; i < checkedItems.length; i++) {
								if (checkedItems[i] == true) {
									rsjson.put(avdsearchs[i]);
								}
							}
							try {
								finalJsondata.put(pjson.optString("dt"),
										rsjson);
								writeSDfile(finalJsondata.toString());
								// the search keeps only the conditions of the fields left on the form
								JSONObject temp = DsClass.getInst().d.optJSONObject("temp");
								// Names of the conditions held for this table, or null when temp
								// has none.
								JSONArray held = temp.has(pjson.optString("dt")) ? temp.optJSONObject(pjson.optString("dt")).names() : null;
								for (int i = 0; held != null && i < held.length(); i++) {
									// Matches on the quoted name in the array's JSON text; for
									// example, rsjson ["cu_name"] contains "\"cu_name\"", so that
									// condition stays. Unmatched names are removed from both the
									// conditions and their titles.
									if (rsjson.toString().indexOf("\"" + held.optString(i) + "\"") == -1) {
										temp.optJSONObject(pjson.optString("dt")).remove(held.optString(i));
										temp.optJSONObject(pjson.optString("dt") + "_advtit").remove(held.optString(i));
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							// Rebuilds the list so that the new field set appears; this runs even
							// when saving threw.
							initview();
							dialog.dismiss();
						}
					});
			builder.show();

		}

	}

	@Override
	public void initbar(ListToolbarView bar) {
		bar.setTitle(swin.getResources().getString(R.string.gaojichaxun));
	}

	@Override
	public void initBottomBar(BottomBarView bar) {
		bar.add(swin.getResources().getString(R.string.kaishichaxun),
				new Func0() {

					public void run() throws Exception {

						// conditions left empty (their fields emptied or taken off the form) search as none
						if (DsClass.getInst().d.optJSONObject("temp")
								.has(pjson.optString("dt")) && DsClass.getInst().d.optJSONObject("temp")
								.optJSONObject(pjson.optString("dt")).length() > 0) {
							// js maps each field to an SQL fragment, and jstitle maps it to a
							// readable title.
							JSONObject js = DsClass.getInst().d
									.optJSONObject("temp")
									.optJSONObject(pjson.optString("dt"));
							JSONObject jstitle = DsClass.getInst()
									.d.optJSONObject("temp")
									.optJSONObject(pjson.optString("dt") + "_advtit");
							JSONArray ajt = js.names();
							JSONArray ajtitle = jstitle.names();
							String sql = "";
							String title = "";
							for (int i = 0; i < ajt.length(); i++) {
								sql += "(" + js.optString(ajt.optString(i))
										+ ") and ";
							}
							// Strips the trailing "and "; for example, fragments a=1 and b=2 give
							// "(a=1) and (b=2) and ", which becomes "(a=1) and (b=2) ".
							sql = sql.substring(0, sql.length() - 4);
							// A common-query condition, if one was chosen, is joined with AND.
							if (DsClass.getInst().d
									.optJSONObject("temp").has("gjcx_cjcx_sql")) {
								sql += " and "
										+ DsClass.getInst()
												.d
												.optJSONObject("temp")
												.optString("gjcx_cjcx_sql");
							}
							// Titles are joined, each followed by "; ".
							for (int i = 0; i < ajtitle.length(); i++) {
								title += jstitle.optString(ajtitle
										.optString(i)) + "; ";
							}
							if (DsClass.getInst().d
									.optJSONObject("temp")
									.has("gjcx_cjcx_sql_advtit")) {
								title += DsClass.getInst().d
										.optJSONObject("temp")
										.optString("gjcx_cjcx_sql_advtit")
										+ "; ";
							}
							JSONObject jb = null;
							// The calling page's node, m[supagename][suparam]; getJSONObject
							// throws if any level is missing, which skips the writes below.
							JSONObject rootnodejson = DsClass.getInst()
									.d.getJSONObject("m")
									.getJSONObject(pp.getSupagename())
									.getJSONObject(pp.getSuparam());
							jb = rootnodejson.getJSONObject("_p")
									.getJSONObject("_b");
							// Paging restarts at 0 so the filtered query loads from the top.
							jb.put("wn", "0");
							jb.put("start", "0");
							jb.put("advsql", sql);
							jb.put("advtit", title);
							if (!rootnodejson.isNull("_status")) {
								// Zeroing lastdl applies only when the node has a _status object.
								rootnodejson.getJSONObject("_status")
										.put("lastdl", 0);
							}
							// Clearing temp keeps these conditions from carrying into the next
							// search.
							DsClass.getInst().d
									.put("temp", new JSONObject());
						} else if (DsClass.getInst().d
								.optJSONObject("temp")
								.has("gjcx_cjcx_sql")) {
							String sql = DsClass.getInst().d
									.optJSONObject("temp")
									.optString("gjcx_cjcx_sql");
							String title = DsClass.getInst().d
									.optJSONObject("temp")
									.optString("gjcx_cjcx_sql_advtit")
									+ "; ";
							JSONObject jb = null;
							JSONObject rootnodejson = DsClass.getInst()
									.d.getJSONObject("m")
									.getJSONObject(pp.getSupagename())
									.getJSONObject(pp.getSuparam());
							jb = rootnodejson.getJSONObject("_p")
									.getJSONObject("_b");
							jb.put("wn", "0");
							jb.put("start", "0");
							jb.put("advsql", sql);
							jb.put("advtit", title);
							if (!rootnodejson.isNull("_status")) {
								rootnodejson.getJSONObject("_status")
										.put("lastdl", 0);
							}
							DsClass.getInst().d
									.put("temp", new JSONObject());
						}
						// Reached after either branch, or when neither matched, unless a step
						// above throws.
						swin.finish();
					}
				});
		bar.showButton();
	}

	@Override
	public void xmdestory() {
		super.xmdestory();
		try {
			// Conditions picked here are discarded when the screen is destroyed.
			DsClass.getInst().d.put("temp", new JSONObject());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void InitDsParam(JSONObject j) throws JSONException {

	}

	@Override
	public void DsUpWork(JSONObject ds) throws JSONException {

	}

	@Override
	public void DsDownWork(JSONObject ds) throws JSONException {

	}

}
