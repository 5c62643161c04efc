/*
 * Binds the customer layout, wraps recyclerview2 as a list of JSONObject and adds a toolbar with
 * three icons. initData asks DsClass for "openfunlist" through getfdp and passes a callback. Only
 * that callback fills the list, through initList, so the list stays empty until getfdp calls back.
 */
package com.pelsazo.ds.activity.debug;

import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.CusView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ContentCustomerBinding;

import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func0;
import rxaa.df.Func1;
import rxaa.df.ListViewEx;

public class FunListActivity extends ActCompat {

	ContentCustomerBinding v;
	ListViewEx<JSONObject> listCus;
    ListToolbarView bar;

	@Override
	public void onCreateEx() throws Exception {
		v = DataBindingUtil.setContentView(this, R.layout.content_customer);

		listCus = CusView.toList(v.recyclerview2);

        bar = new ListToolbarView(this,v.viewToolbar,"客户");

        bar.addIcon("add", new Func0() {
            @Override
            public void run() throws Exception {
            }
        });


        bar.addIcon("search_icon", new Func0() {
            @Override
            public void run() throws Exception {
            }
        });


        bar.addIcon("paixu", new Func0() {
            @Override
            public void run() throws Exception {
            }
        });


		initData();
	}

	void initData() throws Exception {

		DsClass.getActPara(this);

		// The list is filled only when getfdp invokes this callback; its JSONObject argument is
		// not used.
		DsClass.getInst().getfdp(this, "openfunlist", new Func1<JSONObject>() {
			@Override
			public void run(JSONObject p) throws Exception {
				initList();
			}
		});
	}

    private void initList() throws Exception {
        PagePara pp = DsClass.getActPara(this);

        // Clearing first means each callback leaves exactly one entry, however many times it runs.
        listCus.clear();

        // The single entry comes from getMkData for the current page name, with an empty second
        // argument and "list" as the third.
        listCus.add(DsClass.getInst().getMkData(pp.getPagename(), "", "list"));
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

	@Override
	public void onResumeEx() throws Exception {
	}
	
}
