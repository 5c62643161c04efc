/*
 * Edits one entry of a JSON array that is stored as a "#json#"-prefixed string in a field of a
 * record in the shared DsClass data. init loads the page parameter. makedata parses that parameter
 * into the single list item and keeps the list view in a static field. The delete icon removes the
 * entries whose _id matches the parameter's _id. The save button replaces the matching entries
 * with the last list item's data. Both handlers write the resulting string to the record's _i node
 * and to its _u node under the same field, then close the activity, so init and makedata must have
 * run before either button is pressed.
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

public class xm_product2 extends base_xm {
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
                // The anchored regex strips one leading "data=" so the rest parses as a JSON
                // object, for example "data={...}" becomes "{...}"; it must carry ds_id,
                // ds_id_field and _id.
                JSONObject ret_json = new JSONObject(pagePara.getParam().replaceFirst("^data=", ""));
                String _id = ret_json.optString("_id");

                // The path is ds, then the record named by ds_id, then _i, then the field named by
                // ds_id_field; optJSONObject yields null for a missing node, so a missing record
                // or _i ends in a NullPointerException.
                String old_pid = DsClass.getInst().d.optJSONObject("ds").optJSONObject(ret_json.optString("ds_id")).optJSONObject("_i")
                        .optString(ret_json.optString("ds_id_field"));


                // A stored value without the "#json#" prefix leaves this empty, and the empty
                // string is then written back.
                String new_p_id = "";
                if (old_pid.startsWith("#json#")) {
                    // replace removes every "#json#" occurrence, not only the prefix, before the
                    // rest is parsed as an array.
                    JSONArray o_arr = new JSONArray(old_pid.replace("#json#",""));
                    // The loop walks backwards so a removal cannot shift entries that are still
                    // unvisited; with matches at 1 and 2 of 3 entries, index 2 goes first, then 1.
                    // JSONArray.remove exists from API 19, hence the KITKAT annotation.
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

                swin.finish();
            }
        });

        //保存按钮

        toolBar.addButton("保存", new Func0() {
            @Override
            public void run() throws Exception {

                //保存索引关系
                ObjListItem ret = listView.getLast();
                // The list holds only the item added by makedata, so getLast() returns that item,
                // whose data carries ds_id, ds_id_field and _id.
                String old_pid = DsClass.getInst().d.optJSONObject("ds").optJSONObject(ret.getD().optString("ds_id")).optJSONObject("_i")
                        .optString(ret.getD().optString("ds_id_field"));

                String new_p_id = "";

                // The length check skips a bare "#json#", because parsing an empty string as a
                // JSONArray throws; new_p_id then stays empty.
                if (old_pid.startsWith("#json#") && old_pid.replace("#json#","").length() > 0) {
                    JSONArray o_arr = new JSONArray(old_pid.replace("#json#",""));
                    for (int i = 0; i < o_arr.length(); i++) {
                        if (o_arr.getJSONObject(i).optString("_id").equals(ret.getD().optString("_id"))) {
                            // A matching entry is overwritten in place by the whole edited object,
                            // so the array length is unchanged; if no _id matches, the array is
                            // written back as it was.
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

        // The parsed parameter becomes the item's data; the save handler later reads it back
        // through getLast().
        v.add(new ObjListItem("xm_product2",false, ret_json,"","", ""));
    }
}
