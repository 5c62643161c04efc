/*
 * Language screen with one "i18n" toggle item labelled "中文/Eng". Its isChecked flag is true only
 * when the session property kmb_langugae_android reads "en"; an empty value counts as "zh", so the
 * toggle starts off. Data hooks add no parameters.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_i18n extends base_xm{

	@Override
	public void init(Activity swin) {
		super.init(swin);
		
	}

	@Override
	public void InitDsParam(JSONObject dsparam) throws JSONException {
		
	}

	@Override
	public void makedata(ListViewEx<ObjListItem> _this) throws Exception {
		JSONObject json = new JSONObject();
		json.put("name", "中文/Eng");
		// Read by a comma-separated path from session to property to key.
		String lauthis=DsClass.getInst().SafeGetJsonString("session,property,kmb_langugae_android");
		if("".equals(lauthis)){
			lauthis="zh";
		}
		json.put("isChecked", "en".equals(lauthis));
		_this.add(new ObjListItem("i18n", false, json,"","",""));

		
	}

	@Override
	public void initbar(ListToolbarView bar) {
		bar.clear();
		bar.setTitle("语言");
	}


}
