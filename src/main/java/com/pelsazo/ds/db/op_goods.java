/*
 * Builds the detail layout for the record named by the activity's _id: a header from its "_i" name
 * and "_v" status, then grouped field rows and single field views, ending with an "end" entry.
 * Editing cu_id clears the record's co_id and then asks the server for values.
 */
package com.pelsazo.ds.db;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;

import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class op_goods extends db_base {

	@Override
	public void init(Activity swin) {
		super.init(swin);
	}

	@Override
	public void MakeViewCode(ListViewEx<ObjListItem> view) {
		lve = view;
		// 操作页面参数
		DsClass.getActPara(swin);
		JSONObject actsp = DsClass.getActParamJson(swin);
		JSONObject p_db = new JSONObject();
		JSONObject dt = new JSONObject();
		JSONObject dtds = new JSONObject();
		String id = null;
		try {
			// AddWarning and the header share the try block, so a missing _id, section, name or
			// status skips them, but the fields below are still added, with id possibly null.
			id = actsp.getString("_id");
			AddWarning(id);
			JSONObject v = DsClass.getInst().d.getJSONObject("ds")
					.getJSONObject(id).getJSONObject("_v");
            JSONObject i = DsClass.getInst().d.getJSONObject("ds")
                    .getJSONObject(id).getJSONObject("_i");
            JSONObject d = DsClass.getInst().d.getJSONObject("ds")
                    .getJSONObject(id).getJSONObject("_d");

            AddBindObj("basetext_status", "name=" + i.getString("name") + ";status=" + v.getString("status"),"","","");

		} catch (Exception e) {
			e.printStackTrace();
		}

        AddFieldsDump(id, "autonewlinelayout",
                "autonewlinelayout_view", "", "",
                "deli_sum,principal,", "", "", "");
        AddFieldView("date");
        AddFieldView("cu_id");


		AddFieldView("co_id");

        // The second group uses its own layout key and title and is placed between co_id and
        // request.
        AddFieldsDump(id, "autonewlinelayout87",
                "autonewlinelayout_view", "其他", "",
                "un_price,sum,serial,", "", "", "");

		AddFieldView("request"); //购买要求
		AddFieldView("send_condit");  //送货条件
		AddFieldView("memo");

		AddBindObj("end", "", "", "", "");
	}

	@Override
	public void OnEditFunc(String ds_id, String field) {

		if (field.equals("cu_id")) {
            try {
                JSONObject dsp = DsClass.getInst().d.optJSONObject("ds");
                JSONObject ts = dsp.optJSONObject(ds_id);

                // isNull is true for a missing or null "_i", so only an existing one loses co_id;
                // OnEditGetServer runs either way.
                if (!ts.isNull("_i"))
                    ts.optJSONObject("_i").remove("co_id");

            } catch (Exception e) {
                e.printStackTrace();
            }

			OnEditGetServer(ds_id, field);
		}

	}

}
