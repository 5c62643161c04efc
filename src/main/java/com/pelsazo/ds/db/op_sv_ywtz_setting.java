/*
 * Sets the edit layout for one "ywtz" setting from that record's "knd" value in ds. It also
 * redefines the "ext_nlt" field in "dt_sv_ywtz_setting" before storing the layout in def.edit.e1.
 * vdef is emptied afterwards.
 */
package com.pelsazo.ds.db;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.url2hashmap;

import org.json.JSONObject;

public class op_sv_ywtz_setting extends db_base {


    @Override
    public void BeforeView(String type) throws Exception {

        String param = DsClass.getActPara(swin).getParam();
        JSONObject json = new url2hashmap().paramtojson(param);
        // Any knd not listed below keeps this full field list.
        String conf = ":knd,dbcn,isuse,ext_nlt,isdefault,kind";
        String knd = DsClass.getInst().d.getJSONObject("ds").getJSONObject(json.optString("_id")).getJSONObject("_v").optString("knd");
        // For example, knd "文本" removes ",ext_nlt,isdefault" and leaves ":knd,dbcn,isuse,kind".
        switch (knd) {
            case "单选":
                conf = removeString(":knd,dbcn,isuse,ext_nlt,isdefault,kind", ",isdefault");
                break;
            case "多选":
                conf = removeString(":knd,dbcn,isuse,ext_nlt,isdefault,kind", ",isdefault");
                break;
            case "文本":
                conf = removeString(":knd,dbcn,isuse,ext_nlt,isdefault,kind", ",ext_nlt,isdefault");
                break;
            case "日期":
                conf = removeString(":knd,dbcn,isuse,ext_nlt,isdefault,kind", ",ext_nlt");
                break;
            case "数字":
                conf = removeString(":knd,dbcn,isuse,ext_nlt,isdefault,kind", ",ext_nlt,isdefault");
                break;
            default:
                break;
        }
        // The "ext_nlt" field definition is overwritten on every call.
        DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_sv_ywtz_setting").getJSONObject("fs")
                .put("ext_nlt", new JSONObject().put("cn", "选项").put("fs", "业务选项").put("fsv", ""));

        DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_sv_ywtz_setting").getJSONObject("def").getJSONObject("edit").put("e1", conf);
        vdef = new JSONObject();
    }


    /**
     * Removes the first occurrence of newString from str. For example removeString(":a,b,c", ",b")
     * finds start 2 and length 2, giving ":a" + ",c". The part must be present, because indexOf
     * returns -1 otherwise and substring then throws.
     */
    public String removeString(String str, String newString) {
        int start = str.indexOf(newString);
        int length = newString.length();
        int end = str.length();
        return str.substring(0, start) + str.substring(start + length, end);
    }

}
