/*
 * Binds the demo list layout and wraps its list view as a list of ObjListItem. It then calls init;
 * the par field is never assigned here.
 */
package com.pelsazo.ds.activity.debug;

import android.databinding.DataBindingUtil;

import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityDemoListBinding;

import rxaa.df.ActCompat;
import rxaa.df.ListViewEx;

public class DemoList extends ActCompat {

	ActivityDemoListBinding v;
	ListViewEx<ObjListItem> lve;
	PagePara par;

	@Override
	public void onCreateEx() throws Exception {
		v = DataBindingUtil.setContentView(this, R.layout.activity_demo_list);

		lve = ListItemView.toList(v.listdemo);

		init();
	}

	private void init() {

	}

}
