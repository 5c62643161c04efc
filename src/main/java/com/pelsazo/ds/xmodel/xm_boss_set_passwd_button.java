/*
 * Password-change page model that only sets its toolbar title; makedata adds no rows and every
 * data hook is empty.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;

import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_boss_set_passwd_button extends base_xm {
    @Override
    public void init(Activity pswin) {
        super.init(pswin);
    }

    @Override
    public void makedata(ListViewEx<ObjListItem> lve) throws Exception {


    }


    @Override
    public void initbar(ListToolbarView listToolbarView) {
        //タイトルを設定
        listToolbarView.setTitle("修改密码");
    }

    @Override
    public void DsDownWork(JSONObject o) throws JSONException {

    }

    @Override
    public void DsUpWork(JSONObject o) throws JSONException {

    }

    @Override
    public void InitDsParam(JSONObject o) throws JSONException {

    }

}
