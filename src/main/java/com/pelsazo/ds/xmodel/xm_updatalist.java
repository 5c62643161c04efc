/*
 * Lists every record in the global "ds" store that carries an upload marker, _u or _ua, and counts
 * them in DsClass.dataUpNumber. makedata builds one databox item per such record, using a db_base
 * helper cached per data set in dbhm. When no record qualifies, it adds a databox_kong
 * placeholder. The clear button strips both markers from every record and rebuilds the list
 * through the saved lve, so makedata must have run first.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.db.db_base;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.ListToolbarView;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.ListViewEx;

public class xm_updatalist extends base_xm {
	public HashMap<String, db_base> dbhm;
	ListViewEx<ObjListItem> lve = null;
	public xm_updatalist(){
		dbhm = new HashMap<String, db_base>();
	}

	@Override
	public void init(Activity swin) {
		super.init(swin);
		JSONObject parj = DsClass.getActParamJson(swin);
	}

	@Override
	public void initbar(ListToolbarView lvtb) {
		lvtb.setTitle("上传数据列表");
		lvtb.addButton("一键清除", new Func0() {
			@Override
			public void run() throws Exception {
				JSONObject dsobj = DsClass.getInst().d.getJSONObject("ds");

				Iterator<String> it2 = dsobj.keys();
				String vid;
				// The counter is zeroed here and counted up again by the makedata call at the end
				// of this handler.
				DsClass.getInst().dataUpNumber = 0;//set up number to 0 ,for statistic

				while (it2.hasNext()) {
					vid = it2.next();
					JSONObject obj = dsobj.getJSONObject(vid);
					boolean needsave = obj.has("_u");
					needsave |= obj.has("_ua");
					// A record with either marker loses both, so none of them counts as pending
					// afterwards.
					if (needsave) {
						DsClass.getInst().d.optJSONObject("ds").optJSONObject(vid).remove("_u");
						DsClass.getInst().d.optJSONObject("ds").optJSONObject(vid).remove("_ua");
					}
				}
				lve.clear();
				makedata(lve);
			}
		});
	}

	@Override
	public void makedata(ListViewEx<ObjListItem> lve) throws Exception {
		this.lve = lve;
		JSONObject dsobj = DsClass.getInst().d.getJSONObject("ds");

		Iterator<String> it2 = dsobj.keys();
		String vid;
		String dsid;
		DsClass.getInst().dataUpNumber = 0;//set up number to 0 ,for statistic

		while (it2.hasNext()) {
			vid = it2.next();
			JSONObject obj = dsobj.getJSONObject(vid);
			boolean needsave = obj.has("_u");
			needsave |= obj.has("_ua");
			if (needsave) {

				// The part of the record id before the first '|' picks the data set; for example,
				// "order|15" loads op_order.
				String[] sdt = vid.split("\\|");
				dsid = sdt[0];

				if (!dbhm.containsKey(dsid)) {
					try {
						// The helper class op_<dsid> is loaded by reflection. If it is missing or
						// cannot be created, a plain db_base is used instead.
						Class clsdb = Class.forName("com.pelsazo.ds.db.op_" + dsid);
						db = (db_base) clsdb.newInstance();
					} catch (Exception e) {
						db = new db_base();
					}
					db.init(swin);
					db.Loadvdef();
					dbhm.put(dsid, db);
				}

				// Each record is read through the helper cached for its data set, so every data
				// set is loaded and initialised once per instance.
				db = dbhm.get(dsid);

				JSONObject itemobj = db.GetListObjCore(vid);

				lve.add(new ObjListItem("databox", true, itemobj, "edit", "_id=" + vid, ""));
				DsClass.getInst().dataUpNumber++;

			}
		}

		if (lve.count() == 0) {
			lve.add(new ObjListItem("databox_kong", true, new JSONObject(), "", "", ""));
		}

		lve.update();
	}

}
