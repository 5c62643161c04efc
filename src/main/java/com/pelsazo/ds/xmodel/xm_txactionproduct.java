/*
 * Edits or deletes one entry of a JSON array stored as text in a record field of the global "ds"
 * store. initbar parses the page parameter into pj and registers the delete icon and the save
 * button. makedata shows the entry decoded from the data= parameter as one xm_product2 item. Both
 * actions rewrite the "#json#"-prefixed string in ds[ds_id]._i[ds_id_field] and then finish the
 * activity.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.url2hashmap;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.ListViewEx;

public class xm_txactionproduct extends base_xm {
	/**
	 * pa and pj are static and shared by all instances. initbar fills swin, pa and pj, and makedata
	 * reads pa and pj, so initbar must run first.
	 */
	Activity swin;
	static PagePara pa;
	static JSONObject pj;
	ListViewEx<ObjListItem> lve;

	@Override
	public void init(Activity swin) {
		super.init(swin);
	}

	@Override
	public void InitDsParam(JSONObject pj) throws JSONException {

	}

	@Override
	public void makedata(ListViewEx<ObjListItem> lve) throws Exception {
		this.lve = lve;
		Log.i("##debug",pj.toString());
		// Stripping a leading "data=" leaves the entry's JSON; for example, data={"_id":"7"}
		// becomes {"_id":"7"}.
		JSONObject pobj = new JSONObject(pa.getParam().replaceFirst("^data=",""));
		lve.add(new ObjListItem("xm_product2", false, pobj, "", "", ""));
	}

	@Override
	public void initBottomBar(BottomBarView lvtb) {

	}

	@Override
	public void initbar(ListToolbarView lvtb) {
		// Copies the base activity into this class's own swin field, which the toolbar callbacks
		// use.
		swin = super.swin;
		pa = DsClass.getActPara(swin);
		url2hashmap u2j = new url2hashmap();
		// pj holds the page parameter as key/value pairs, and the delete icon reads its "data"
		// entry.
		pj = u2j.paramtojson(pa.getParam());
		lvtb.setTitle("编辑");

		lvtb.addIcon("del", new Func0() {
			@Override
			@RequiresApi(api = Build.VERSION_CODES.KITKAT)
			public void run() throws Exception {

				JSONObject clientobj = new JSONObject(pj.optString("data"));
				String _id = clientobj.optString("_id");
				JSONObject m = DsClass.getInst().d.optJSONObject("ds");
				JSONObject d = m.optJSONObject(clientobj.optString("ds_id"));
				JSONObject _i = d.optJSONObject("_i");
				String vidlist = _i.optString(clientobj.optString("ds_id_field"));
				String newvid="";
				if (vidlist.startsWith("#json#")) {
					vidlist = vidlist.replace("#json#", "");
					JSONArray JA3 = new JSONArray(vidlist);
					// The loop walks from the end backwards, so a removal never shifts indexes
					// still to be checked. Every entry whose _id matches is removed.
					for (int j = JA3.length() - 1; j >= 0; j--) {
						JSONObject obj = JA3.getJSONObject(j);
						String objid = obj.optString("_id");
						if (objid.equals(clientobj.optString("_id"))) {
							JA3.remove(j);
						}
					}
					if(JA3.length()>0){
						newvid = "#json#"+JA3;
					}else{
						newvid="#json#[]";
					}
				}

				// If the field did not start with "#json#", newvid stays empty and the field is
				// overwritten with "".
				m.optJSONObject(clientobj.optString("ds_id")).optJSONObject("_i").put(clientobj.optString("ds_id_field"),newvid);
				swin.finish();
			}
		});
		lvtb.addButton("保存", new Func0() {
			@Override
			public void run() throws Exception {

				// The last list item is the one makedata added, and its data supplies ds_id,
				// ds_id_field and _id.
				ObjListItem lvi = lve.getLast();

				JSONObject m = DsClass.getInst().d.optJSONObject("ds");
				JSONObject d = m.optJSONObject(lvi.getD().optString("ds_id"));
				JSONObject _i = d.optJSONObject("_i");
				String vidlist = _i.optString(lvi.getD().optString("ds_id_field"));
				String newvid="";
				if (vidlist.startsWith("#json#")) {
					vidlist = vidlist.replace("#json#", "");
					if(vidlist.length()>0){
					JSONArray JA3 = new JSONArray(vidlist);
					for (int j = 0; j < JA3.length(); j++) {
						JSONObject obj = JA3.getJSONObject(j);
						String objid = obj.optString("_id");
						if (objid.equals(lvi.getD().optString("_id"))) {
							// A matching entry is replaced at the same index, so the array keeps
							// its order.
							JA3.put(j,lvi.getD());
						}
					}
						newvid = "#json#"+JA3;
					}

				}
				// A field without the "#json#" prefix, or with nothing after it, is written back
				// as an empty string.
				DsClass.getInst().d.optJSONObject("ds").optJSONObject(lvi.getD().optString("ds_id")).optJSONObject("_i").
						put(lvi.getD().optString("ds_id_field"),newvid);
				swin.finish();
			}
		});
		}

}
