/*
 * Handles the payment-record screen. MakeViewCode lays out the amount header and fixed field
 * groups, and BeforeView adjusts the shared dt_pay_note definition before a record is shown.
 * OnEditFunc drops the dependent pu_id when the customer changes. The list toolbar's add icon
 * either opens the edit page for a new record or refuses when payment-plan approval is on.
 */
package com.pelsazo.ds.db;

import android.app.Activity;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.power_class;
import com.pelsazo.ds.view.ListToolbarView;

import java.net.URLEncoder;

import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.ListViewEx;

public class op_pay_note extends db_base {

    /**
     * Activity parameters read in init; MakeViewCode takes the record id from here.
     */
    JSONObject pjson;

    @Override
    public void init(Activity swin) {
        super.init(swin);
        pjson = DsClass.getActParamJson(swin);
    }

    String _id = null;

    @Override
    public void MakeViewCode(final ListViewEx<ObjListItem> list) throws Exception {

        this.lve = list;
        DsClass.getActPara(swin);

        JSONObject _v = new JSONObject();
        JSONObject _i = new JSONObject();

        // Lookup failures are only logged, which leaves _v and _i empty and _id possibly null for
        // the calls below.
        try {
            _id = pjson.getString("_id");
            _v = DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_v");
            _i = DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_i");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //判断是否有查看权限，并显示权限不足
        AddWarning(_id);


        try {
            AddBindObj("basetext2", "name=" + _v.getString("money"), "", "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // who and date go into an untitled wrapping layout; the later Other group gets type,
        // invoice, serial, money_memo and rtn_id.
        AddFieldsDump(_id, "autonewlinelayout", "autonewlinelayout_view", "", "", "who,date,", "", "", "");

        AddFieldView("serial");
        AddFieldView("cu_id");
        AddFieldView("pu_id");
        AddFieldView("ctype");

        AddFieldsDump(_id, "autonewlinelayout87", "autonewlinelayout_view", "其他", "", "type,invoice,serial,money_memo,rtn_id,", "", "", "");

        AddFieldView("memo");
        AddFieldView("budgetdetail_id");


        AddBindObj("end", "", "", "", "");
    }


    @Override
    public void BeforeView(String _id) throws Exception {

        JSONObject dt = new JSONObject();

        // Edit field list written into the shared definition; users with the moneysetup permission
        // also get money_type and money_rate between money and money_memo.
        String e1 = ":cu_id,pu_id,serial,date,money,money_memo,billok,ctype,who,type,memo,budgetdetail_id";
        if (power_class.ispow("moneysetup")) {
            e1 = ":cu_id,pu_id,serial,date,money,money_type,money_rate,money_memo,billok,ctype,who,type,memo,budgetdetail_id";
        }

        DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_pay_note").getJSONObject("def").
                getJSONObject("edit").put("e1", e1);

        //存在prj_id 时，cu_id 改为二级关联
        dt = DsClass.getInst().SafeGetJson("ds," + _id + ",_u");
        // A positive prj_id on the record switches cu_id to a second-level link over customer id
        // and m_name.
        if (dt.has("prj_id") && dt.optInt("prj_id") > 0) {
            DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_pay_note").getJSONObject("fs").
                    getJSONObject("cu_id").put("fs", "二级关联").put("fsv", "customer:id,m_name");
        }

    }

    //客户联动，销售

    @Override
    public void OnEditFunc(String _id, String k) {

        if ("cu_id".equals(k)) {
            try {
                JSONObject dt = DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id);

                // The stored pu_id is dropped so it is not kept for the new customer; the server
                // refresh runs either way.
                if (!dt.isNull("_i")) { //说明有

                    JSONObject dt2 = dt.optJSONObject("_i");
                    dt2.remove("pu_id");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            OnEditGetServer(_id, k);
        }
    }

    @Override
    public void addXmListAddIcon(final ListToolbarView lv, final String dt) {

        lv.addIcon("add", new Func0() {
            @Override
            public void run() throws Exception {
            	
            	// With payment-plan approval enabled, no record is created, and the toast points
            	// the user to creating a plan instead.
            	if (power_class.ispow("s_approve_pay_plan")) {
            		
            		Toast.makeText(swin, "由于开启了付款计划审批，请先建立付款计划，审批后由该计划生成付款记录", Toast.LENGTH_SHORT).show();
            	}
            	else {
                    // A new insert id is obtained and passed to the edit page, along with this
                    // page's name and its URL-encoded parameter string.
                    String _id = DsClass.getInst().GetInsID(dt);
                    PageManage.edit.go(swin, "_id=" + _id + "&pagename=" + pp.getPagename() + "&param=" + URLEncoder.encode(pp.getParam(), "UTF-8") + "&mk=list");
            	}

               
            }
        });

    }

}
