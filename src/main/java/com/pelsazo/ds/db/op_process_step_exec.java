/*
 * Shows process-step execution records. init reads the activity's parameters, calls DelPageLastdl
 * for the page, and caches session and the record's _d and _i in fields. It must therefore run
 * before MakeViewCode, which needs pjson, and before ReadPower, which uses the cached _i.
 * GetList_O builds a row's status tag, colours and two text lines from _v, _d and _i.
 */
package com.pelsazo.ds.db;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class op_process_step_exec extends db_base {


    @Override
    public void init(Activity act) {
        super.init(act);
        pjson = DsClass.getActParamJson(swin);
        PagePara pp = DsClass.getActPara(swin);
        try {
            DsClass.getInst().DelPageLastdl(pp.getPagename(), pp.getParam());
            session = DsClass.getInst().d.getJSONObject("session");

            // _d and _i stay null when pjson has no _id or ds has no such record; ReadPower then
            // returns 3.
            if (pjson.has("_id") && DsClass.getInst().d.getJSONObject("ds").has((pjson.getString("_id")))) {
                _d = DsClass.getInst().d.getJSONObject("ds").getJSONObject(pjson.getString("_id")).getJSONObject("_d");
                _i = DsClass.getInst().d.getJSONObject("ds").getJSONObject(pjson.getString("_id")).getJSONObject("_i");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * These fields are filled by init; MakeViewCode and GetList_O use their own local _i and _d
     * instead.
     */
    public JSONObject pjson, session, _d, _i;

    /**
     * Left empty, so no add icon is placed on this list's toolbar.
     */
    @Override
    public void addXmListAddIcon(ListToolbarView toolBar, String dt) {

    }

    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> lve) throws Exception {


        this.lve = lve;
        Loadvdef();
        String view = vdef.optString("view");
        String id = pjson.optString("_id");
        if (DsClass.getInst().d.getJSONObject("ds").has(id)) {
            AddWarning(id);
            JSONObject _i = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_i");

            String m_name = _i.optString("m_name");

            addAllFieldView(view);


            // The process_step_exec item receives the record id as "_id=<id>".
            AddBindObj("process_step_exec", "_id=" + id, "", "", "");


            AddAppendixAndPicView();
            AddBindObj("end", "", "", "", "");
        }

    }


    @Override
    public int ReadPower(String key) {
        // key is not used. The answer comes from the _i cached by init, and optInt gives 0 when
        // readPower is absent.
        if (_i == null) {
            return 3;
        } else {

            return _i.optInt("readPower");
        }
    }


    @Override
    public JSONObject GetList_O(String key) {
        JSONObject try_res = new JSONObject();
        try {
            JSONObject temp_v = DsClass.getInst().d.getJSONObject("ds").getJSONObject(key);
            JSONObject _d = temp_v.getJSONObject("_d");
            JSONObject _i = temp_v.getJSONObject("_i");
            JSONObject _v = temp_v.getJSONObject("_v");
            try_res.put("st1", _v.getString("status"));
            // _d.status picks the tag. "0" and "4" give white with grey text; "1" green, "2"
            // purple, "6" red and any other code grey, all with white text.
            switch (_d.optString("status")) {
                case "0":
                    try_res.put("stc1", "rectangle_white_s");
                    try_res.put("st1tc", "tag_grey");
                    break;
                case "1":
                    try_res.put("stc1", "rectangle_green_s");
                    try_res.put("st1tc", "white");
                    break;
                case "2":
                    try_res.put("stc1", "rectangle_purple_s");
                    try_res.put("st1tc", "white");
                    break;
                case "4":
                    try_res.put("stc1", "rectangle_white_s");
                    try_res.put("st1tc", "tag_grey");
                    break;
                case "6":
                    try_res.put("stc1", "rectangle_red_s");
                    try_res.put("st1tc", "white");
                    break;
                default:
                    try_res.put("stc1", "rectangle_grey_s");
                    try_res.put("st1tc", "white");
                    break;
            }
            // For example, key "x|5" with m_name "M" gives "流程：5，M".
            try_res.put("t1", "流程：" + key.split("\\|")[1] + "，" + _i.optString("m_name"));
            // 摘要，通知人/执行人，创建日期
            String fst_line = _v.optString("summary").length() > 0 ? _v.optString("summary") + "，" : "";
            fst_line += _v.optString("notified_person").length() > 0 ? _v.optString("notified_person") + "/" : "";
            fst_line += _v.optString("actual_person").length() > 0 ? _v.getString("actual_person") + "，" : "";
            // Each empty part is skipped together with its separator: summary "S", no
            // notified_person, actual_person "A" and creatdate "C" give "S，A，C". A missing
            // creatdate throws, which leaves only st1, the colours and t1 in the result.
            fst_line += _v.getString("creatdate");
            try_res.put("t2", fst_line);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return try_res;
    }
}
