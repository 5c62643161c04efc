/*
 * Lists one demo card per object name registered in BindObjView. The static init walks
 * BindObjView's List and asks CallDemo for each name's sample data. It tags that data with the
 * name and wraps it as a "demobox" item. onResumeEx reruns init on every resume, and newIntent
 * builds a launch intent whose setup callback does nothing.
 */
package com.pelsazo.ds.activity.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.pelsazo.ds.BindObjView;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityListItemDemoBinding;

import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.ActivityEx;
import rxaa.df.Func1;
import rxaa.df.ListViewEx;

public class ListItemDemo extends ActCompat {

	ActivityListItemDemoBinding v;
	ListViewEx<ObjListItem> lve;
	PagePara par;

	public static Intent newIntent(Context context) {
		return ActivityEx.createIntent(context, ListItemDemo.class, new Func1<ListItemDemo>() {
			@Override
			public void run(ListItemDemo p) throws Exception {
			}
		});
	}

	@Override
	public void onCreateEx() throws Exception {
		v = DataBindingUtil.setContentView(this, R.layout.activity_list_item_demo);
		lve = ListItemView.toList(v.listdemo);
	}

	/**
	 * Clears the list first, then adds items in BindObjView's list order. A name is skipped if it
	 * starts with "fs_" or if its "_objsm" text contains "[系统]".
	 */
	public static void init(ListViewEx<ObjListItem> lve,Activity act,boolean IsSel) throws Exception
	{
		lve.clear();
		for (int j = 0; j < BindObjView.getInst().List.size(); j++) {

			String _objname = BindObjView.getInst().List.get(j).toString();
			JSONObject dataJs = BindObjView.getInst().CallDemo(_objname);

			// The name is written into the JSONObject returned by CallDemo, so the item's data
			// carries it.
			dataJs.put("_objname",_objname);
			ObjListItem it = new ObjListItem("demobox", true, dataJs, "", "", "");

			// The filters run after the item is built, so a skipped name, such as "fs_a", still
			// costs a CallDemo call.
			if (dataJs.optString("_objsm").indexOf("[系统]") != -1) continue;
			if (_objname.startsWith("fs_")) continue;

			lve.add(it);
		}
	}

	@Override
	public void onResumeEx() throws Exception {
		init(lve,this,false);
	}

	@Override
	public void onActivityResultEx(int requestCode, int resultCode, Intent data) throws Exception {
	}

	@Override
	public void onDestoryEx() throws Exception {
	}

	@Override
	public void onPauseEx() throws Exception {
	}

	@Override
	public void onPreDraw() throws Exception {
	}

}
