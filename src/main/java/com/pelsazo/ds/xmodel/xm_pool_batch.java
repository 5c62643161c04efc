/*
 * Sets up a page with one "pool_batch" row on empty data and a fixed toolbar title. The useDN and
 * useUP flags are both off. It adds no query parameters, paging work or bottom bar content.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_pool_batch extends base_xm {
	PagePara pn;
    @Override
    public void init(Activity sw) {
        super.init(sw);
        // Page parameters are read once at init and kept in pn.
        pn = DsClass.getActPara(swin);

        useDN = false;
        useUP = false;
    }

    /**
     * 设置其他查询参数
     * @param m
     * 输入输出都可以
     */
    @Override
    public void InitDsParam(final JSONObject m) throws JSONException {

    }

    /**
     * 数据转换处理 ，子类实现逻辑 本地的tempedit 客户端放大
     */

    @Override
    public void makedata(ListViewEx<ObjListItem> lve) throws Exception {
        JSONObject m=new JSONObject();
        ObjListItem og=new ObjListItem("pool_batch",false,m,"","","");
        lve.add(og);
    }

    @Override
    public void initbar(ListToolbarView bar) {
        bar.setTitle("批量转池");



    }
	@Override
	public void DsDownWork(JSONObject m) throws JSONException {
		
	}
	@Override
	public void DsUpWork(JSONObject m) throws JSONException {
		
	}
	/**
	 * Left empty, so nothing is added to the bottom bar here.
	 */
	@Override
	public void initBottomBar(BottomBarView bv) {
	}
}
