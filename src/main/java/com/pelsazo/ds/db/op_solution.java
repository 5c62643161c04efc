/*
 * Detail screen that adds a warning, every configured field, the appendix and picture views, and a
 * closing "end" item. On a "cu_id" edit it drops "op_id" and asks the server again.
 */
package com.pelsazo.ds.db;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;

import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class op_solution extends db_base{

		@Override
		public void init(Activity win) {
			super.init(win);
		}


		@Override
		public void MakeViewCode(ListViewEx<ObjListItem>  data) {
			lve=data;
			String conf=vdef.optString("view") ;

			String _id=pjson.optString("_id");

			// A failure in AddWarning is caught so the field, appendix and picture views are still
			// built.
			try {
				AddWarning(_id);
			} catch (Exception e) {
				e.printStackTrace();
			}
			addAllFieldView(conf);



			AddAppendixAndPicView();

			AddBindObj("end", ""
					,"", "", "");
		}
		
		@Override
		public  void OnEditFunc(String _id,String key){
			// Only a customer change drops "op_id" from "_i". Other keys are ignored.
			if (key.equals("cu_id")) {
				try {
					JSONObject json = DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id);
					if (!json.isNull("_i")) {
						json.optJSONObject("_i").remove("op_id");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				OnEditGetServer(_id,key);
			}
		}


}
