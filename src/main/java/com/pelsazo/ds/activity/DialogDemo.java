/*
 * Lists every entry of DiaLogView's List as a demo row. Each entry's text becomes the title, and
 * DiaLogView.CallDemo turns that same text into the row's JSON. onCreateEx binds the layout and
 * wraps its listdemo view, and each resume rebuilds the rows through init.
 */
package com.pelsazo.ds.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.pelsazo.ds.model.ObjDiaLog;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.DiaLogItemView;
import com.pelsazo.ds.view.DiaLogView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityListItemDemoBinding;

import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.ActivityEx;
import rxaa.df.Func1;
import rxaa.df.ListViewEx;

public class DialogDemo extends ActCompat{

	PagePara par;
	ActivityListItemDemoBinding v;
	ListViewEx<ObjDiaLog> lve;

	/**
	 * Builds the launch intent; the setup callback given to createIntent does nothing, so no
	 * extras are set.
	 */
	public static Intent newIntent(Context ctx) {
		return ActivityEx.createIntent(ctx, DialogDemo.class, new Func1<DialogDemo>() {

				@Override
				public void run(DialogDemo activity) throws Exception {
				}
			});
	}

	@Override
	public void onCreateEx() throws Exception {
		v = DataBindingUtil.setContentView(this, R.layout.activity_list_item_demo);
		lve = DiaLogItemView.toList(v.listdemo);
	}

	/**
	 * Clears first, so repeated resumes do not duplicate rows; an empty List leaves the list
	 * empty. The last two ObjDiaLog arguments are always empty strings.
	 */
	public static void init(ListViewEx<ObjDiaLog> lve, Activity ctx, boolean isNew) throws Exception {
		lve.clear();
		for (int i = 0; i < DiaLogView.getInst().List.size(); i++) {
			String title = DiaLogView.getInst().List.get(i).toString();
			JSONObject jo = DiaLogView.getInst().CallDemo(DiaLogView.getInst().List.get(i).toString());
			lve.add(new ObjDiaLog(title ,jo, "", ""));
		}
	}

	@Override
	public void onResumeEx() throws Exception {
		// Relies on onCreateEx having set lve.
		init(lve, this, false);
	}

	@Override
	public void onPreDraw() throws Exception {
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
	
}
