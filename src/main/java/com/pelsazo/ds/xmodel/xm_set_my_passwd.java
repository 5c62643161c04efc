/*
 * Password-change page: makedata adds one "set_my_passwd" row, and a click sends the row data's
 * "passwd" object to apiDS.setUserInfo under the same key, closing the page in the success
 * callback.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;

import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.ListToolbarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_set_my_passwd extends base_xm {
    public xm_set_my_passwd() {

    }

    /**
     * Static, so the callback closes whichever activity init stored last.
     */
    static Activity swin=null;


    @Override
    public void init(Activity win) {
        super.init(win);
        this.swin = win;

    }

    @Override
    public void InitDsParam(JSONObject param) throws JSONException {

    }

    @Override
    public void DsDownWork(JSONObject DsJson) throws JSONException {

    }

    @Override
    public void DsUpWork(JSONObject upjson) throws JSONException {

    }

    // 重写该方法 实现 listview 布局
    @Override
    public void makedata(ListViewEx<ObjListItem> lv) throws Exception {

        // These three empty fields are the row's starting data; the click reads a "passwd" object
        // instead, which getJSONObject requires to be present.
        JSONObject base=new JSONObject();
        base.put("old_passwd","");
        base.put("new_passwd","");
        base.put("confirm_passwd","");

        lv.add(new ObjListItem("set_my_passwd", true, base, "", "", "set_my_passwd.set_my_passwd"));
        lv.update();
    }
    @Override
    public void initbar(ListToolbarView sv) {
        sv.setTitle("修改密码");
    }








    @Override
    public void lve_onclick(String name, ObjListItem item) throws Exception {
        try{

            JSONObject para=new JSONObject();
            // A missing "passwd" object throws here and is caught below, so nothing is sent and
            // the page stays open.
            para.put("passwd",item.getD().getJSONObject("passwd"));


            apiDS.setUserInfo(para).ok(new Function1<JSONObject, Unit>() {
                @Override
                public Unit invoke(JSONObject it) {
                    try {
                        swin.finish();
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                    // Returning null satisfies the Kotlin Unit return type in this Java anonymous
                    // class.
                    return null;
                }
            });



        } catch (Exception e) {

            e.printStackTrace();
        }
    }

}
