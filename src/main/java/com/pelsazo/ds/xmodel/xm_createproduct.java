/*
 * Form for one product stored inside a record field. The field holds "#json#" followed by a JSON
 * array of products. paramJson supplies "type", "_id", "field" and "index". makedata shows the
 * array element in edit mode, or a blank product otherwise. The delete icon removes the element at
 * index, and "保存" replaces it or appends the form row's data. Both actions write the new string to
 * the getds_i and getds_u records and close the activity. The fields are static, so each init
 * overwrites them for every instance.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.ListViewEx;

public class xm_createproduct extends base_xm {

    /**
     * Static and hiding the base lve; makedata's this.lve writes this shared field, which the save
     * button reads.
     */
    public static ListViewEx<ObjListItem> lve;
    static Activity swin;
    static JSONObject paramJson;
    public static PagePara pa;

    @Override
    public void init(Activity pswin) {

        super.init(pswin);
        swin = pswin;


        useDN = false;
        useUP = false;

        pa = DsClass.getActPara(swin);
        paramJson = DsClass.getActParamJson(pswin);

    }


    @Override
    public void makedata(ListViewEx<ObjListItem> lve) throws Exception {
        this.lve = lve;

        Log.i("##debug", paramJson.toString());

        DsClass.getActPara(swin);
        JSONObject obj = new JSONObject();

        // With "#json#[{…},{…}]" and index 1, the second object is shown. A value without the
        // marker falls through and shows an empty object without the defaults.
        if (paramJson.optString("type").equals("edit")) {
                String edjson = DsClass.getInst().getds_u(paramJson.optString("_id")).optString(paramJson.optString("field"));

                if (edjson.startsWith("#json#")) {
                    obj = new JSONArray(edjson.replace("#json#", "")).optJSONObject(paramJson.optInt("index"));
                    lve.add(new ObjListItem("xm_createproduct", false, obj, "", "", ""));
                    return;
                }

        }else {
            obj.put("pro_name","");
            obj.put("price","");
            obj.put("model","");
            obj.put("amount","");
            obj.put("micro_zk",100);
            obj.put("tax_rate",15);
        }
        lve.add(new ObjListItem("xm_createproduct", false, obj, "", "", ""));
    }


    @Override
        public void initbar(ListToolbarView listToolbarView) {
        //タイトルを設定
        listToolbarView.setTitle("创建产品");

        listToolbarView.addIcon("del", new Func0() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void run() throws Exception {

            // A new product has nothing stored yet, so deleting just closes the form.
            if (!paramJson.optString("type").equals("edit")) {
                swin.finish();
                return;
            }
            String ds = DsClass.getInst().getds_u(paramJson.optString("_id")).optString(paramJson.optString("field"));
            String resultString = "";
            // E.g. "#json#[a,b]" with index 0 becomes "#json#[b]"; removing the only item gives
            // "#json#[]". A value without the marker leaves the field as "".
            if (ds.startsWith("#json#")) {
                JSONArray hint = new JSONArray(ds.replace("#json#", ""));
                // JSONArray.remove needs API 19, hence the KITKAT annotation.
                hint.remove(paramJson.optInt("index"));
                if (hint.length() > 0)
                    resultString = "#json#" + hint + "";
                else
                    resultString = "#json#" + "[]";
            }

            DsClass.getInst().getds_i(paramJson.optString("_id")).put(paramJson.optString("field"), resultString);
            DsClass.getInst().getds_u(paramJson.optString("_id")).put(paramJson.optString("field"), resultString);

            swin.finish();
            }
        });

        //普通
        listToolbarView.addButton("保存", new Func0() {
            @Override
            public void run() throws Exception {

                // The form is the last list row, and its getD carries the edited values.
                ObjListItem last = lve.getLast();
                JSONArray json = null;
                String ds = DsClass.getInst().getds_u(paramJson.optString("_id")).optString(paramJson.optString("field"));
                // A stored value with a non-empty array replaces position index in edit mode, or
                // appends otherwise. A bare "#json#" or any other value starts a new one-element
                // array, even in edit mode. org.json pads with nulls if index is past the end.
                if (ds.startsWith("#json#") && ds.replace("#json#", "").length() > 0) {
                    json = new JSONArray(ds.replace("#json#", ""));
                    if (paramJson.optString("type").equals("edit")) {
                        json.put(paramJson.optInt("index"), last.getD());
                    } else {
                        json.put(last.getD());
                    }

                } else {
                    json = new JSONArray();
                    json.put(last.getD());
                }
                String resultString = "#json#" + json + "";

                DsClass.getInst().getds_i(paramJson.optString("_id")).put(paramJson.optString("field"), resultString);
                DsClass.getInst().getds_u(paramJson.optString("_id")).put(paramJson.optString("field"), resultString);

                swin.finish();
            }
        });
    }

    @Override
    public void InitDsParam(JSONObject o) throws JSONException {

    }
}
