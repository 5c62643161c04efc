/*
 * Handles jk_collect records. GetList_O picks the row tag styles from the "_d" status and
 * use_flag, and MakeViewCode lists the record's fields. BeforeView chooses the edit form's "sh"
 * field list by status. The add icon opens the insert_jk page directly, and afterEdit drops the
 * stored jk_collect list page when the previous page was insert_jk.
 */
package com.pelsazo.ds.db;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.ListViewEx;

public class op_jk_collect extends db_base {

	@Override
	public void init(Activity swin) {
		super.init(swin);
	}


    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> view) {
        lve = view;
        DsClass.getActPara(swin);
        JSONObject actsp = DsClass.getActParamJson(swin);
        String id;
        JSONObject v = new JSONObject();
        JSONObject i = new JSONObject();

        try {
            // Every field view sits in the try block, so a missing _id, "_v" or "_i" leaves the
            // view with no fields at all; no "end" entry is added here.
            id = actsp.getString("_id");
            AddWarning(id);
            v = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id)
                    .getJSONObject("_v");
            i = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id)
                    .getJSONObject("_i");

            AddFieldView("source");
            AddFieldView("form_id");

            AddFieldView("owner");


            AddFieldView("cus_id");
            AddFieldView("chengben");

            AddFieldView("phone_gsd");
            AddFieldView("ip_address_gsd");

            AddFieldView("content");
            AddFieldView("creatstm");

            AddFieldView("status");
            AddFieldView("ip");

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @Override
    public JSONObject GetList_O(String dsa) {
        JSONObject lr = new JSONObject();
        try {
            JSONObject dsa2 = DsClass.getInst().d.getJSONObject("ds");
            JSONObject dsa3 = dsa2.getJSONObject(dsa);

            // A missing record or "_d" throws before any put, so the row comes back empty.
            JSONObject d = dsa3.getJSONObject("_d");
            // Status "1" with use_flag "0" gives grey tags, and status "1" with any other
            // use_flag, even a missing one, gives green. Any other status, missing included, gives
            // a solid red tag with a grey text tag.
            if (d.optString("status").equals("1")) {
                if (d.optString("use_flag").equals("0")) {
                    lr.put("stc1", "tag_solid_grey");
                    lr.put("st1tc", "tag_grey");

                }else{
                   lr.put("stc1", "tag_solid_green");
                   lr.put("st1tc", "tag_green");
                }
            }else {
                lr.put("stc1", "tag_solid_red");
                lr.put("st1tc", "tag_grey");

            }

        } catch (Exception e) {
            e.printStackTrace();
            }
        return lr;

    }

    @Override
    public void addXmListAddIcon(ListToolbarView head,String action) {

        head.addIcon("add",new Func0(){

            @Override
            public void run() throws Exception {
                // Opens the insert page with no parameters and without any power check.
                PageManage.insert_jk.go(swin,"");
            }
        });

    }
    @Override
    public void afterEdit(String id) throws Exception {
        // The constant is on the left, so a null page name just skips the removal.
        if ("insert_jk".equals(DsClass.getActPara(swin).getSupagename())) {//添加成功返回时刷新本页面
            DsClass.getInst().DelPageLastdl("list", "dt=jk_collect");
        }
    }

    /**
     * 编辑前处理页面
     */
    @Override
    public void BeforeView(String id) throws Exception{
        // optInt turns a numeric string such as "2" into 2, and any status above zero switches
        // "sh" to the longer list; a missing, zero or non-numeric status gets id,source,owner.
        JSONObject d = DsClass.getInst().SafeGetJson("ds," + id + ",_d");
        if (d.has("status") && d.optInt("status") > 0) {
            DsClass.getInst().d.getJSONObject("p").getJSONObject("db")
                    .getJSONObject("dt_jk_collect").getJSONObject("def")
                    .getJSONObject("edit").put("sh", "come_from,com_name,con_name,con_type,opport,memo");

        }else {
            //收起填表
            DsClass.getInst().d.getJSONObject("p").getJSONObject("db")
                    .getJSONObject("dt_jk_collect").getJSONObject("def")
                    .getJSONObject("edit").put("sh", "id,source,owner");
        }


    }
}
