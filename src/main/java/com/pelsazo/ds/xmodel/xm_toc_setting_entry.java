/*
 * Shows the settings entry screen as one toc_setting_entry item, holding a fixed name plus the
 * current page name and parameter, and saves the edits made there. tempedit acts only on edit
 * number 2. It turns the status flag into a boolean string and sends the record through
 * apiDS.funMemoSave under toc_setting_qty. On success it shows a toast, posts an initdata event
 * for the current page and calls ResetAllPageLastDL.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_toc_setting_entry extends base_xm {
	public String dtname = "";
	public String stitle = "";
	public String _id;

	@Override
	public void init(Activity swin) {
		super.init(swin);
		// This is the same data set name that tempedit passes to funMemoSave.
		dsname = "toc_setting_qty";
	}

	@Override
	public void makedata(final ListViewEx<ObjListItem> lve) throws Exception {

		PagePara pa = DsClass.getActPara(swin);
		String pagename = pa.getPagename();
		String param = pa.getParam();

		JSONObject obj = new JSONObject();
		obj.put("name", "三一客设置");
		obj.put("pagename", pagename);
		obj.put("param", param);
		lve.add(new ObjListItem("toc_setting_entry", true, obj, "", "", ""));
		lve.update();
	}

	@Override
	public void DsDownWork(JSONObject pj) throws JSONException {

	}

	@Override
	public void DsUpWork(JSONObject pj) throws JSONException {

	}

	@Override
	public void initbar(ListToolbarView lvtb) {
		lvtb.setTitle("三一客设置");
	}

	@Override
	public void InitDsParam(JSONObject pj) throws JSONException {

	}

	@Override
	public void tempedit(JSONObject obj, String num) throws Exception {

		int inum = Integer.parseInt(num);
		// Edit number 2 is the only one this page saves; any other number returns without a
		// request.
		if (inum != 2) return;
		Log.i("##debug", "temeditok " + obj);

		// Only the exact string "1" becomes "true". "0", a missing key or any other value becomes
		// "false".
		if (obj.optString("status").equals("1")) {
			obj.put("status", "true");
		} else {
			obj.put("status", "false");
		}

		apiDS.funMemoSave("toc_setting_qty", obj)
				.ok(new Function1<JSONObject, Unit>() {

					@Override
					public Unit invoke(JSONObject jb) {
						try {
							Log.i("##debug", "temeditok ret: " + jb);
							// An empty or absent err field means the save succeeded.
							if (jb.optString("err").equals("")) {
								Toast.makeText(swin, "保存成功!", Toast.LENGTH_SHORT).show();

								PagePara pa = DsClass.getActPara(swin);
								// The event payload is "pagename|param", naming the page whose
								// data is to be initialised again.
								EventBus.getDefault().post(new MessageEvent("initdata", pa.getPagename() + "|" + pa.getParam()));
								//reset list
								DsClass.getInst().ResetAllPageLastDL();

							} else {
								Toast.makeText(swin, "保存未成功：" + jb.optString("err"), Toast.LENGTH_SHORT).show();
							}

						} catch (Exception e) {
						}
						return null;
					}
				});

	}

}
