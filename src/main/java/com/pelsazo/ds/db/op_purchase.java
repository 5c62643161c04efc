/*
 * Builds the detail page for a purchase record and adjusts shared field definitions before that
 * page is shown. MakeViewCode reads the record's _v and _i maps from the global ds store. It then
 * adds, in order, a summary card, the configured field views, an approval timeline gated on a
 * permission, sub-tables, attachments and an end marker. BeforeView may change the shared p.db
 * definitions according to the purchase_no settings in p.kv. OnEditFunc removes one key from the
 * record's _i map when cu_id or ref_cu_id changes, then calls OnEditGetServer.
 */
package com.pelsazo.ds.db;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.power_class;

import org.json.JSONArray;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class op_purchase extends db_base {
    @Override
    public void init(Activity swin) {
        super.init(swin);
    }
    //初始化边框列表将主要的信息生成出来
    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> lve) {
        this.lve = lve;
        JSONObject vdef;
        vdef = this.vdef;
        String view = vdef.optString("view");
        String id = pjson.optString("_id");
        //加入提示
        try {
            AddWarning(id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // basev and base1 start as empty objects, so a missing record or map only prints a trace,
        // and the summary card still builds with optString returning empty strings.
        JSONObject basev = new JSONObject();
        JSONObject base1 = new JSONObject();
        try {
            basev = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_v");
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            base1=DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_i");
        }catch (Exception e){
            e.printStackTrace();
        }
        // The card's parameters form one semicolon-separated key=value string; e.g. status 2,
        // title A and money 100 give "status=2;titlecn=采购主题;title=A;sum=100;confirm=...".
        AddBindObj("listobj_purchase","status="+basev.optString("status")+";titlecn=采购主题;title="+basev.optString("title")+";sum="+basev.optString("money")+";confirm="+base1.optString("confirm"),"","","");

        //页面展示的信息以及编辑的字段都在下面进行配置
        addAllFieldView(view);

        //加入审批记录
        try{
            // Only users holding s_approve_purchase get this block. cfm_log is read as an array of
            // arrays, where index 0 becomes the first timeline line and index 1 the second, so an
            // inner array with fewer than two entries throws and skips the rows after it.
            if(power_class.ispow("s_approve_purchase")) {
                AddBindObj("0icon_text", "icon=daishenpi;text=审批记录;text_size=m;icon_size=b", "", "", "");
                JSONArray j = DsClass.getInst().SafeGetJsonArray("ds," + id + ",_d,cfm_log");
                for (int i = 0; i < j.length(); i++) {
                    JSONArray cj = j.getJSONArray(i);
                    lve.add(new ObjListItem("0timeline", false, new JSONObject().put("first_line", cj.getString(0)).put("second_line", cj.getString(1)), "", "", ""));
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        //加入另外一个表格的子表数据
        try {
            // Each optional section has its own try, so a failure in one still leaves the later
            // sections and the end marker in place.
            addAllSubTable();
        }catch (Exception e){
             e.printStackTrace();
        }

        //加入附件以及展示图片的样式
        AddAppendixAndPicView();

        //结束
        AddBindObj("end", "", "", "", "");
    }

    //改表的逻辑

    @Override
    public void BeforeView(String curaf) throws Exception {
        // curaf is split on |, and the settings apply only when the number after the first | is
        // below 1, e.g. "x|0"; a missing second part or a non-numeric one throws out of
        // BeforeView.
        if(Integer.parseInt(curaf.split("\\|")[1] )< 1){
            if (DsClass.getInst().d.getJSONObject("p").getJSONObject("kv").has("purchase_no")) {
                JSONObject j = DsClass.getInst().d.getJSONObject("p").getJSONObject("kv").getJSONObject("purchase_no");
                if (j.optInt("start") == 1) {
                    // With start and time_ok both 1, the number field of dt_purchase becomes a
                    // date input; this edits the shared definition held by DsClass, so later views
                    // see it too.
                    if (j.optInt("time_ok") == 1) {
                        DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_purchase").getJSONObject("fs").getJSONObject("number").put("fs", "日期输入").put("fsv", "1");
                    } else {
                        String e1 = DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_contract").getJSONObject("def").getJSONObject("edit").optString("e1").replace(",number,", ",");
                        DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_contract").getJSONObject("def").getJSONObject("edit").put("e1", e1);
                    }

                }

            }
        }

    }

    @Override
    public void OnEditFunc(String _id, String fn) {
        // The dependent key (cu_sub here, ref_co_id for ref_cu_id) is removed from _i before
        // OnEditGetServer runs.
        if (fn.equals("cu_id")) {
            //cu_id 发生变动了
            try {
                JSONObject i = DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id);
                if (!i.isNull("_i")) {
                    i.optJSONObject("_i").remove("cu_sub");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            OnEditGetServer(_id, fn);
        }
        if (fn.equals("ref_cu_id")) {
            try {
                JSONObject i = DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id);
                if (!i.isNull("_i")) {
                    i.optJSONObject("_i").remove("ref_co_id");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            OnEditGetServer(_id, fn);
        }
    }
}
