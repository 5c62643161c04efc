/*
 * Edits one entry of a "#json#"-prefixed JSON array held in a field of a record in the shared
 * DsClass data, as a return-order variant. The delete icon removes the entries whose _id matches
 * the page parameter. The save button replaces the matching entries with the data of the last list
 * item. Each handler writes the new string to the record's _i and _u nodes. It then reads the
 * value back from _u, sums the rsum of its entries and stores the total as _u.money when the part
 * of ds_id before the first "|" is "libreturn". The static fields are set by init and makedata,
 * which must run before either button.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.url2hashmap;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.ListViewEx;

public class xm_product_tuihuo extends base_xm {
    /**
     * Set by makedata and read by the save handler through getLast(); as a static it is shared by
     * every instance of this class.
     */
    static ListViewEx<ObjListItem> listView;
    static Activity swin;
    static PagePara pagePara;
    static JSONObject pageJson;

    @Override
    public void init(Activity win) {
        super.init(win);
        swin = super.swin;
        pagePara = DsClass.getActPara(swin);
        //解析传入的json串
        pageJson = new url2hashmap().paramtojson(pagePara.getParam());
    }

    @Override
    public void InitDsParam(JSONObject ds_param) throws JSONException {

    }

    @Override
    public void initbar(ListToolbarView toolBar) {
        toolBar.setTitle("编辑");


        //删除按钮
        toolBar.addIcon("del", new Func0() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            public void run() throws Exception {
                // The anchored regex drops one leading "data=" so the rest parses as a JSON object
                // carrying ds_id, ds_id_field and _id.
                JSONObject ret_json = new JSONObject(pagePara.getParam().replaceFirst("^data=", ""));
                String _id = ret_json.optString("_id");

                // optJSONObject returns null for a missing node, so a missing record or _i ends in
                // a NullPointerException here.
                String old_pid = DsClass.getInst().d.optJSONObject("ds").optJSONObject(ret_json.optString("ds_id")).optJSONObject("_i")
                        .optString(ret_json.optString("ds_id_field"));

                // A stored value without the "#json#" prefix leaves this empty, and the empty
                // string is written to both _i and _u.
                String new_p_id = "";
                if (old_pid.startsWith("#json#")) {
                    JSONArray o_arr = new JSONArray(old_pid.replace("#json#",""));
                    // The loop runs backwards so each removal cannot shift entries that are still
                    // unvisited; JSONArray.remove needs API 19, hence the annotation.
                    for (int i = o_arr.length() - 1; i >= 0; i--) {
                        if (o_arr.getJSONObject(i).optString("_id").equals(ret_json.optString("_id"))) {
                            o_arr.remove(i);
                        }
                    }
                    if (o_arr.length() > 0) {
                        new_p_id = "#json#" + o_arr;
                    } else {
                        new_p_id = "#json#[]";
                    }
                }

                DsClass.getInst().d.optJSONObject("ds").optJSONObject(ret_json.optString("ds_id")).optJSONObject("_i")
                        .put(ret_json.optString("ds_id_field"), new_p_id);

                //向 _u节点 返回指定需要保存的数据库中内容
                if (!DsClass.getInst().d.optJSONObject("ds").optJSONObject(ret_json.optString("ds_id")).has("_u")) {
                    DsClass.getInst().d.optJSONObject("ds").optJSONObject(ret_json.optString("ds_id"))
                            .put("_u", new JSONObject());
                }

                DsClass.getInst().d.optJSONObject("ds").optJSONObject(ret_json.optString("ds_id"))
                        .optJSONObject("_u").put(ret_json.optString("ds_id_field"), new_p_id);

                //计算退货单金额
                String new_id = DsClass.getInst().d.optJSONObject("ds").optJSONObject(ret_json.optString("ds_id")).optJSONObject("_u").optString(ret_json.optString("ds_id_field"));


                // Removing the last entry writes "#json#[]"; its payload "[]" is not empty, so the
                // loop runs zero times and money is stored as 0.
                if (new_id.startsWith("#json#") && new_id.replace("#json#","").length() > 0) {

                    String new_id_act = new_id.replace("#json#","");

                    JSONArray new_id_arr = new JSONArray(new_id_act);
                    double money = 0;
                    for (int i = 0; i < new_id_arr.length(); i++) {
                        // Sums rsum over the entries, e.g. 12.5 and 7.5 give 20.0. An entry
                        // without a numeric rsum counts as 0.
                        money = money + new_id_arr.optJSONObject(i).optDouble("rsum", 0);
                    }
                    // "|" is escaped because split takes a regex; "libreturn|42" yields
                    // "libreturn", while any other prefix skips the money update.
                    if (ret_json.optString("ds_id").split("\\|")[0].equals("libreturn")) {
                        DsClass.getInst().d.optJSONObject("ds").optJSONObject(ret_json.optString("ds_id")).optJSONObject("_u").put("money",
                                money);
                    }
                }

                swin.finish();
            }
        });

        //保存按钮

        toolBar.addButton("保存", new Func0() {
            @Override
            public void run() throws Exception {

                //保存索引关系
                ObjListItem ret = listView.getLast();
                // The list holds only the item from makedata, so getLast() returns the edited
                // parameter object.
                String old_pid = DsClass.getInst().d.optJSONObject("ds").optJSONObject(ret.getD().optString("ds_id")).optJSONObject("_i")
                        .optString(ret.getD().optString("ds_id_field"));

                String new_p_id = "";

                // The check skips a bare "#json#", since an empty string cannot be parsed as a
                // JSONArray.
                if (old_pid.startsWith("#json#") && old_pid.replace("#json#","").length() > 0) {
                    JSONArray o_arr = new JSONArray(old_pid.replace("#json#",""));
                    for (int i = 0; i < o_arr.length(); i++) {
                        if (o_arr.getJSONObject(i).optString("_id").equals(ret.getD().optString("_id"))) {
                            // A matching entry is replaced in place by the whole edited object; if
                            // no _id matches, the array is written back unchanged.
                            o_arr.put(i, ret.getD());
                        }
                    }
                    new_p_id = "#json#" + o_arr;
                }

                DsClass.getInst().d.optJSONObject("ds").optJSONObject(ret.getD().optString("ds_id")).optJSONObject("_i")
                        .put(ret.getD().optString("ds_id_field"), new_p_id);

                //向 _u节点 返回指定需要保存的数据库中内容
                if (!DsClass.getInst().d.optJSONObject("ds").optJSONObject(ret.getD().optString("ds_id")).has("_u")) {
                    DsClass.getInst().d.optJSONObject("ds").optJSONObject(ret.getD().optString("ds_id"))
                            .put("_u", new JSONObject());
                }
                DsClass.getInst().d.optJSONObject("ds").optJSONObject(ret.getD().optString("ds_id"))
                        .optJSONObject("_u").put(ret.getD().optString("ds_id_field"), new_p_id);
                //计算退货单金额
                String new_id = DsClass.getInst().d.optJSONObject("ds").optJSONObject(ret.getD().optString("ds_id")).optJSONObject("_u").optString(ret.getD().optString("ds_id_field"));

                if (new_id.startsWith("#json#") && new_id.replace("#json#","").length() > 0) {

                    String new_id_act = new_id.replace("#json#","");

                    JSONArray new_id_arr = new JSONArray(new_id_act);
                    // The total is recomputed over the full array each time rather than adjusted
                    // by the edited entry, so money always equals the sum of the current entries.
                    double money = 0;
                    for (int i = 0; i < new_id_arr.length(); i++) {
                        money = money + new_id_arr.optJSONObject(i).optDouble("rsum", 0);
                    }
                    // The type test uses the saved item's ds_id, the same record that was written
                    // above.
                    if (ret.getD().optString("ds_id").split("\\|")[0].equals("libreturn")) {
                        DsClass.getInst().d.optJSONObject("ds").optJSONObject(ret.getD().optString("ds_id")).optJSONObject("_u").put("money",
                                money);
                    }
                }

                swin.finish();
            }
        });
    }

    @Override
    public void initBottomBar(BottomBarView bottomBar) {

    }

    @Override
    public void makedata(ListViewEx<ObjListItem> v) throws Exception {
        listView = v;
        JSONObject ret_json = new JSONObject(pagePara.getParam().replaceFirst("^data=", ""));

        // The parsed parameter becomes the only item; the save handler reads it back through
        // getLast().
        v.add(new ObjListItem("xm_product_tuihuo",false, ret_json,"","", ""));
    }
}
