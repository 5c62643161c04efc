/*
 * Builds the screens for dt_gathering_note records, whose "_d" gtype selects one of three forms:
 * 1, 2, or anything else. BeforeView rewrites the table's shared name, money field definition,
 * edit list e1 and view string for that gtype and for the "moneysetup" power. MakeViewCode then
 * lays out whatever view string is stored there, and addBarAct sets the toolbar title from the
 * same gtype. Adding is gated on the "s_gathering" power in both CanInsData and the add icon,
 * while "s_finance" raises read power to 2. Editing cu_id clears co_id before asking the server
 * for values.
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

public class op_gathering_note extends db_base {

    @Override
    public void init(Activity swin) {
        super.init(swin);
    }

    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> view) throws Exception {
        lve = view;
        // 操作页面参数
        DsClass.getActPara(swin);
        JSONObject actsp = DsClass.getActParamJson(swin);
        JSONObject v = new JSONObject();
        JSONObject i = new JSONObject();
        String id = null;
        try {
            id = actsp.getString("_id");
            v = DsClass.getInst().d.getJSONObject("ds")
                    .getJSONObject(id).getJSONObject("_v");
            i = DsClass.getInst().d.getJSONObject("ds")
                    .getJSONObject(id).getJSONObject("_i");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        AddWarning(id);

        // Reads the view string that BeforeView last stored in the dt_gathering_note definition;
        // optString yields an empty string if none is stored.
        String edit_v = DsClass.getInst().d.getJSONObject("p")
                .getJSONObject("db").getJSONObject("dt_gathering_note")
                .getJSONObject("def").optString("view");

        addAllFieldView(edit_v);

        // Appendix and picture entries follow the fields, and the "end" entry follows everything.
        AddAppendixAndPicView();
        AddBindObj("end", "", "", "", "");


    }


    @Override
    public void addBarAct(ListToolbarView lt) {

        super.addBarAct(lt);
        try {
            final JSONObject ds = DsClass.getInst().d
                    .optJSONObject("ds").optJSONObject(DsClass.getActParamJson(swin).optString("_id"));

            // optInt gives 0 for a missing or non-numeric gtype, so such records get the same
            // title as gtype 0; if the record or its "_d" is missing, the exception is caught and
            // no title is set here.
            int gtype = ds.optJSONObject("_d").optInt("gtype");

            switch (gtype){
                case 0:{
                    lt.setTitle("回款记录表");
                    break;
                }
                case 1:{
                    lt.setTitle("预付款充值");
                    break;
                }
                case 2:{
                    lt.setTitle("预付款消费");
                    break;
                }
                default:{
                    lt.setTitle("回款记录表");
                    break;
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void BeforeView(String id) throws Exception {

        String editstr ="";
        String viewstr ="";

        // ismulti keeps the "moneysetup" result so the gtype 2 and default branches can pick their
        // currency-aware lists.
        boolean ismulti = false;
        //如果多币种启动
        if(power_class.ispow("moneysetup")) {

            ismulti = true;
            // These defaults are kept only for gtype 1; with the power held, the edit list gains
            // money_type and money_rate but the view list does not.
            editstr = ":cu_id,money,moling,money_type,money_rate,imprest,invoice,type,who,date,memo,";
            viewstr = ":cu_id,money,moling,imprest,invoice,type,who,date,memo,";

        }else{
            editstr = ":cu_id,money,moling,imprest,invoice,type,who,date,memo,";
            viewstr = ":cu_id,money,moling,imprest,invoice,type,who,date,memo,";
        }



        // The constant is on the left, so a null from SafeGetJsonString just falls through to the
        // next case.
        if("1".equals(DsClass.getInst().SafeGetJsonString("ds,"+id+",_d,gtype"))){
            //充值

            DsClass.getInst().d.optJSONObject("p").optJSONObject("db")
                    .optJSONObject("dt_gathering_note").put("nm", "预付款充值");

            // The money entry in "fs" is replaced by a new object holding only cn, fs and fsv, so
            // any other keys it had are dropped; each branch does the same with its own label.
            DsClass.getInst().d.optJSONObject("p").optJSONObject("db")
                    .optJSONObject("dt_gathering_note").optJSONObject("fs").put("money",
                    new JSONObject().put("cn","充值").put("fs","多币种金额").put("fsv",""));

        }else if("2".equals(DsClass.getInst().SafeGetJsonString("ds,"+id+",_d,gtype"))){
            //消费
            if(ismulti){
                // Against the defaults, both lists drop imprest and add co_id, serial, rtn_id and
                // ctype; the edit list also adds money_memo, and the view list adds expense
                // instead.
                editstr = ":cu_id,co_id,serial,date,money_type,money_rate,money,moling,money_memo,invoice,type,rtn_id,who,ctype,memo,";
                viewstr = ":cu_id,co_id,serial,date,money_type,money_rate,expense,money,moling,invoice,type,rtn_id,who,ctype,memo";

            }else{
                editstr = ":cu_id,co_id,serial,date,money,moling,money_memo,invoice,type,rtn_id,who,ctype,memo,";
                viewstr = ":cu_id,co_id,serial,date,expense,money,moling,invoice,type,rtn_id,who,ctype,memo";

            }


            DsClass.getInst().d.optJSONObject("p").optJSONObject("db")
                    .optJSONObject("dt_gathering_note").put("nm", "预付款消费");


            DsClass.getInst().d.optJSONObject("p").optJSONObject("db")
                    .optJSONObject("dt_gathering_note").optJSONObject("fs").put("money",
                    new JSONObject().put("cn","另收金额").put("fs","多币种金额").put("fsv",""));

        }else {
            if(ismulti){
                editstr = ":cu_id,co_id,serial,date,money,moling,money_type,money_rate,money_memo,invoice,ctype,who,type,memo";
                // Unlike the other branches, the view string here has two parts joined by a
                // semicolon, each with text before its colon; voucher_pic appears only in the
                // view, and with the power held money_type and money_rate sit in the second part.
                viewstr = "基本信息:cu_id,co_id,serial,date,money,moling,type,invoice,money_memo,who,ctype,voucher_pic;"+"其他:memo,rtn_id,money_type,money_rate";

            }else{
                editstr = ":cu_id,co_id,serial,date,money,moling,money_memo,invoice,ctype,who,type,memo";
                viewstr = "基本信息:cu_id,co_id,serial,date,money,moling,type,invoice,money_memo,who,ctype,voucher_pic;"+"其他:memo,rtn_id";
            }


            DsClass.getInst().d.optJSONObject("p").optJSONObject("db")
                    .optJSONObject("dt_gathering_note").put("nm", "回款记录表");


            DsClass.getInst().d.optJSONObject("p").optJSONObject("db")
                    .optJSONObject("dt_gathering_note").optJSONObject("fs").put("money",
                    new JSONObject().put("cn","金额").put("fs","多币种金额").put("fsv",""));

        }


        // getJSONObject throws if the definition lacks def or edit, and BeforeView passes that on
        // to its caller; the name and money changes above are already in place by then.
        DsClass.getInst().d.getJSONObject("p").getJSONObject("db")
                .getJSONObject("dt_gathering_note").getJSONObject("def")
                .getJSONObject("edit").put("e1",editstr);

        DsClass.getInst().d.getJSONObject("p").getJSONObject("db")
                .getJSONObject("dt_gathering_note").getJSONObject("def")
                .put("view",viewstr );



        JSONObject _u = DsClass.getInst().SafeGetJson("ds," + id + ",_u");
        if (_u.has("prj_id")) {
            // The cu_id picker is switched only for a prj_id above zero with no non-zero
            // action_id: prj_id 5 with action_id 0 or absent switches it, while prj_id 5 with
            // action_id 3 does not.
            if (_u.optInt("prj_id") > 0&& !(_u.has("action_id")&&_u.optInt("action_id")!=0)) {//属于特定项目组

                 //客户只能选项目参与的
                DsClass.getInst().d.getJSONObject("p").getJSONObject("db")
                        .getJSONObject("dt_gathering_note").getJSONObject("fs")
                        .getJSONObject("cu_id").put("fs","二级关联").put("fsv", "customer:id,m_name");

            }
        }

    }
    @Override
    public void OnEditFunc(String ds_id, String field) {

        // A null field does nothing here; as in the other forms, co_id is dropped from "_i" and
        // the server is asked afterwards, even if the removal failed.
        if ("cu_id".equals(field)) {
            try {
                JSONObject dsp = DsClass.getInst().d.optJSONObject("ds");
                JSONObject ts = dsp.optJSONObject(ds_id);

                if (!ts.isNull("_i"))
                    ts.optJSONObject("_i").remove("co_id");

            } catch (Exception e) {
                e.printStackTrace();
            }

            OnEditGetServer(ds_id, field);
        }

    }
    @Override
    public String CanInsData() {
        // Returns the refusal text when "s_gathering" is missing and an empty string otherwise.
        if (!(power_class.ispow("s_gathering"))) {
            return "您没有回款管理权限或者不拥有财务角色。";
        } else {
            return "";
        }
    }




    @Override
    public int ReadPower(String tablename) {

        // super.ReadPower runs on every call, but its value is replaced by 2 for holders of
        // "s_finance".
        int powval = super.ReadPower(tablename);

        if(power_class.ispow("s_finance")){

            return 2;
        }

        return powval;
    }

    @Override
    public void addXmListAddIcon(ListToolbarView head,String action) {

        head.addIcon("add",new Func0(){

            @Override
            public void run() throws Exception {
                // Same "s_gathering" check as CanInsData; without the power only a long toast is
                // shown and no page opens.
                if (!(power_class.ispow("s_gathering")))
                    Toast.makeText(
                            swin,
                            "您没有回款管理权限或者不拥有财务角色，如果需要，请联系老板用户在菜单：回款列表--管理权限 中授权 或在菜单：设置--角色和权限中授权财务角色",
                            Toast.LENGTH_LONG).show();
                else {
                    // The id comes from GetInsID for this action. Only param is URL-encoded as
                    // UTF-8, because it may itself hold = or &: for example, a=1&b=2 becomes
                    // a%3D1%26b%3D2. The id and page name go in unencoded.
                    String dt = DsClass.getInst().GetInsID(action);
                    PageManage.edit.go(swin,"_id=" + dt
                            + "&pagename=" + pp.getPagename() + "&param="
                            + URLEncoder.encode(pp.getParam(), "UTF-8")
                            + "&mk=list");
                }
            }
        });
    }
}
