/*
 * Builds the field views for a workflow step from the record whose id comes in the activity's
 * parameter JSON. init saves that JSON and clears the page's last-download mark; MakeViewCode,
 * which runs later, reads pjson to find the record, then adds the warning and all field views.
 */
package com.pelsazo.ds.db;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;

import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class op_workflow_step_exec extends db_base {
    public JSONObject pjson;

    @Override
    public void init(Activity swin) {

        super.init(swin);
        // pjson is used by MakeViewCode, so init must run first.
        pjson = DsClass.getActParamJson(swin);
        PagePara pp = DsClass.getActPara(swin);

        try {
            // A failure to clear the last-download mark is only logged and does not stop init.
            DsClass.getInst().DelPageLastdl(pp.getPagename(), pp.getParam());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> i) throws Exception {
        lve = i;
        Loadvdef();
        String vdefclass = vdef.optString("view");

        String tagid = pjson.optString("_id");

        // 目标没有，应该返回
        if (!DsClass.getInst().d.getJSONObject("ds").has(tagid)) {
            return;
        }

        // Both lookups throw if the record has no _v or _d object, and that ends MakeViewCode
        // before any view is added.
        DsClass.getInst().d.getJSONObject("ds").getJSONObject(tagid).getJSONObject("_v");
        DsClass.getInst().d.getJSONObject("ds").getJSONObject(tagid).getJSONObject("_d");


        // 添加库提示
        AddWarning(tagid);
        addAllFieldView(vdefclass);
    }


}
