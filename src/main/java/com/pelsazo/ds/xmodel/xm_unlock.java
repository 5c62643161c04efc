/*
 * Lists locked users on the unlock page. makedata requests them from apiDS.getLockedUsers. When
 * the call succeeds, showLockedUsers adds one unlock item holding the locked_users value as a
 * string and refreshes the list. The list fills asynchronously, so it stays empty until the
 * response arrives. Errors while building the item are only printed.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.util.Log;

import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.ListToolbarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_unlock extends base_xm {

    @Override
    public void init(Activity swin) {
        super.init(swin);
    }

    @Override
    public void InitDsParam(JSONObject pj) throws JSONException {

    }

    @Override
    public void makedata(final ListViewEx<ObjListItem> lve) throws Exception {
        apiDS.getLockedUsers().ok(new Function1<JSONObject, Unit>() {
            @Override
            public Unit invoke(JSONObject obj) {
                try {
                    // API调用成功时，显示被锁定的用户列表
                    Log.i("ss-",obj.toString());
                    showLockedUsers(lve, obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        });

    }

    @Override
    public void DsDownWork(JSONObject pj) throws JSONException {

    }

    @Override
    public void DsUpWork(JSONObject pj) throws JSONException {

    }

    @Override
    public void initbar(ListToolbarView lvtb) {
        lvtb.setTitle("解除锁定");

    }

    private void showLockedUsers(ListViewEx<ObjListItem> lve, JSONObject obj) throws JSONException {
        // 显示锁定的用户列表的逻辑
        JSONObject params = new JSONObject();
        // optString turns a missing key into an empty string, and an array or object value into
        // its JSON text.
        params.put("locked_users",obj.optString("locked_users"));
        lve.add(new ObjListItem("unlock", false, params, "", "", ""));
        lve.update();

    }


}
