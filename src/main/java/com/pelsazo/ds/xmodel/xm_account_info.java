/*
 * Shows account usage: makedata asks apiDS for the account info, and the ok callback fills the
 * list asynchronously through showAccountInfo. The first row pairs the used and total counts, and
 * three label/value rows follow. update runs once after all rows are added.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;

import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.ListToolbarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_account_info extends base_xm {
    @Override
    public void init(Activity pswin) {
        super.init(pswin);


    }

    @Override
    public void makedata(final ListViewEx<ObjListItem> lve) throws Exception {
        apiDS.showAccountInfo()
                .ok(new Function1<JSONObject, Unit>() {
                    @Override
                    public Unit invoke(JSONObject jsonObject) {
                        try {
                            showAccountInfo(lve, jsonObject);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                        // Kotlin's Function1 must return Unit, and null is accepted here.
                        return null;
                    }
                });

    }

    private void showAccountInfo(ListViewEx<ObjListItem> lve, JSONObject jsonObject) throws JSONException {
        //最初のアイテム
        {

            JSONObject jsondata = new JSONObject();
            jsondata.put("first", jsonObject.optString("used"));
            jsondata.put("second", "使用");
            jsondata.put("third", jsonObject.optString("total"));
            jsondata.put("fourth", "许可");
            lve.add(new ObjListItem("account_info", false, jsondata, "", "", ""));
        }

        //次3アイテムを初期化
        JSONArray data = new JSONArray();
        // Each label/value pair is written as a JSON array string and parsed back in the loop,
        // e.g. zzb "5" gives ["掌中宝用户", "5"], so the row shows first = label and second = "5".
        data.put("[\"PC掌中宝用户\", \"" + jsonObject.optString("pc_zzb") + "\"]");
        data.put("[\"掌中宝用户\", \"" + jsonObject.optString("zzb") + "\"]");
        data.put("[\"到期时间\", \"" + jsonObject.optString("enddate") + "\"]");

        for (int i = 0; i < data.length(); i++) {
            JSONObject itemobj = new JSONObject();
            itemobj.put("first", new JSONArray(data.getString(i)).optString(0));
            itemobj.put("second", new JSONArray(data.getString(i)).optString(1));
            lve.add(new ObjListItem("two_textview", false, itemobj, "", "", ""));

        }

        // Redraws once, after all four rows exist.
        lve.update();
    }


    @Override
    public void initbar(ListToolbarView listToolbarView) {
        //タイトルを設定
        listToolbarView.setTitle("账户信息");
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
