/*
 * Builds the screens for contract, order and store-slip records held in the shared DsClass JSON
 * tree. init copies a custom detail type into the record's _u as MING_XI_TYPE. BeforeView rewrites
 * the dt_contract field definitions and the edit layout strings e1, e2 and dbnull from the
 * record's viewtype and the mode in its id. MakeViewCode fills the detail list, and GetList_O
 * builds a list row. Both read the same ds.<id> sections, so changes BeforeView makes under
 * p.db.dt_contract stay in effect for every later screen. The toolbar hooks add a create menu,
 * Bluetooth receipt printing and a server price check shown in a dialog.
 */
package com.pelsazo.ds.db;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.bluetooth.BluetoothController;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.power_class;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.databinding.DiaTaocanjiaoyanBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.ListViewEx;
import rxaa.df.df;

/**
 * Record handler for dt_contract; each override reads or changes DsClass.getInst().d, keyed by the
 * activity parameter _id.
 */
public class op_contract extends db_base {


    @Override
    public void init(Activity swin) {

        super.init(swin);
        DefList_bindobj_name = "listobj_contract";
        // Any missing key or null section below throws; the catch only prints it, so init returns
        // with only super.init and the list name applied.
        try {
            JSONObject pjson = DsClass.getActParamJson(swin);

            //找到合同 json

            JSONObject contractType = new JSONObject();

            // contractType stays an empty object unless the record has contractTanChuang with
            // zidingyi true; in that case it becomes the type object of the first url entry.
            if (DsClass.getInst().dshas_i(pjson.getString("_id")) && DsClass.getInst().getds_i(pjson.getString("_id")).has("contractTanChuang") ) {
                if (DsClass.getInst().getds_i(pjson.getString("_id")).optJSONObject("contractTanChuang").optBoolean("zidingyi")){
                    DsClass.getInst().getds_i(pjson.getString("_id"));
                    JSONObject mingxiuType = DsClass.getInst().getds_i(pjson.getString("_id")).optJSONObject("contractTanChuang").optJSONArray("url").optJSONObject(0).optJSONObject("type");
                    contractType = mingxiuType;

                    // mingxiuType and contractType are the same object, so the isAllowRepeated
                    // string copied here for bom mode also ends up in MING_XI_TYPE.
                    if(mingxiuType.optString("mode").equals("bom")){
                        mingxiuType.put("isAllowRepeated",DsClass.getInst().getds_i(pjson.getString("_id")).optJSONObject("contractTanChuang").optJSONObject("settings").optString("isAllowRepeated"));
                    }
                }
            }

            // If ds has no entry for this _id, optJSONObject returns null, the has call throws
            // NullPointerException, and the catch below leaves _u unchanged.
            JSONObject jd = DsClass.getInst().d.optJSONObject("ds");

            if (jd.optJSONObject(pjson.getString("_id")).has("_u")) {
                JSONObject dataConfig = jd.optJSONObject(pjson.getString("_id")).optJSONObject("_u");

                // MING_XI_TYPE is written into the record's _u in place, so anything reading _u
                // later sees it, even when it is only the empty object.
                dataConfig.put("MING_XI_TYPE",contractType);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> lve) {
        this.lve=lve;

        DsClass.getActPara(swin);

        JSONObject pjson= DsClass.getActParamJson(swin);
        JSONObject _i=new JSONObject();
        JSONObject _d=new JSONObject();
        JSONObject _v=new JSONObject();

        try{
            String id=pjson.getString("_id");
            // Resets number to plain input with an empty fsv, which undoes the date-input setting
            // BeforeView may apply when contract numbering by date is enabled.
            DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_contract").getJSONObject("fs").getJSONObject("number").put("fs","标准输入").put("fsv","");

            // A record missing from ds adds no items at all, not even the end marker.
            if(!DsClass.getInst().d.getJSONObject("ds").has(id)){return;}
            // Called before the _v, _d and _i sections are read below.
            DsClass.getInst().ReCallfcField(id);


            // getJSONObject throws if any of the three sections is missing, which jumps to the
            // outer catch and skips every later item, including the end marker.
            _v=DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_v");
            _d=DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_d");

            _i=DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_i");

            AddWarning(id);

            //显示数据到界面


            if(vdef.has("view_order")){// 界面字段显示顺序
                // With view_order present, that string alone decides the field rows; the approval
                // log, attachments, stock records and sub-tables below are still added in both
                // cases.
                addAllFieldView(vdef.optString("view_order"));
            }
            else{
                // Header item, built as semicolon-separated key=value pairs; cu_id is sent with an
                // empty value, and getString makes a missing _v.sum abort the view.
                AddBindObj("view_contract","sum="+_v.getString("sum")+";cu_id="+";status="+_v.optString("status")+
                        ";who="+_v.optString("who")+";date="+_v.optString("date")+";confirm="+_i.optString("confirm"),"","","");

                AddFieldView("cu_id");
                AddFieldView("subject");
                AddFieldView("process_exec_id");
                AddFieldView("workflow");
                AddFieldView("begin_date");
                AddFieldView("end_date");
                AddFieldView("cu_sub");
                AddFieldView("back_sum");
                // dn_sum is shown only for orders (_d.viewtype 1).
                if(_d.optInt("viewtype")==1) AddFieldView("dn_sum");
                AddFieldView("pre_profit");
                AddFieldView("op_id");
                AddFieldView("type");
                AddFieldView("pay_mode");
                AddFieldView("payment");
                AddFieldsDump(id, "autonewlinelayout87", "autonewlinelayout_view", "其他", "", "number,st_send", "", "", "");
                AddFieldView("memo");
                AddFieldView("extra_cu_id");

                //扩展属性分组显示，组之间以分号分隔，组名与字段以冒号分隔，组内各字段以逗号分隔：p,db,dt_contract,def,ext_field
                try {
                    // Example: "Basic:a,b;More:c" adds title Basic with fields a and b, then title
                    // More with field c. ":a,b" adds the fields with no title. A group without a
                    // colon makes arr[1] throw, and the catch skips all groups after it.
                    String ext_field = DsClass.getInst().SafeGetJsonString("p,db,dt_contract,def,ext_field");
                    String[] groups = ext_field.split(";");
                    for(String group : groups){
                        if(group.length() > 0){
                            String[] arr = group.split(":");
                            if(arr[0].length() > 0) AddBindObj("group_title", "title="+arr[0], "", "", "");
                            String[] fields = arr[1].split(",");
                            for(String field : fields){
                                AddFieldView(field);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                AddFieldView("contract");
                AddFieldView("name");
                AddFieldView("mphone");
                AddFieldView("addr");
                AddFieldView("slhy");
            }
            // Without s_approve_contract, neither the confirm field nor the approval log is shown.
            if (power_class.ispow("s_approve_contract")) {
                AddFieldView("confirm");
                AddBindObj("0icon_text", "icon=daishenpi;text=审批记录;text_size=m;icon_size=b", "", "", "");	//显示审批列表
                // Each cfm_log entry is a two-element array: element 0 becomes first_line and
                // element 1 second_line of one 0timeline row. A shorter entry throws and ends the
                // whole view through the outer catch.
                JSONArray cfm_log=DsClass.getInst().SafeGetJsonArray("ds,"+id+",_d,cfm_log");

                for(int i=0;i<cfm_log.length();i++)
                    lve.add(new ObjListItem("0timeline",false,new JSONObject().put("first_line",cfm_log.getJSONArray(i).getString(0)).put("second_line",cfm_log.getJSONArray(i).getString(1)),"","",""));
            }

            AddAppendixAndPicView();// 附件和图片
            // 显示出库记录
            try {
                // libout is kept in _i as a JSON string, so it is parsed from optString. A parse
                // error or a non-object entry only ends this section, because of its own try.
                if (_i.has("libout")) {
                    JSONArray libout = new JSONArray(_i.optString("libout"));
                    if (libout.length() > 0) {
                        for (int i = 0; i < libout.length(); i++) {
                            JSONObject obj = libout.optJSONObject(i);
                            JSONObject json = new JSONObject();
                            json.put("libout_id", obj.optString("_id"));
                            json.put("libout_date", obj.optString("date"));
                            json.put("lib", obj.optString("lib"));
                            json.put("libout_layout", true);
                            // Outbound, receipt and return records all use the liboutsendgoods
                            // item type; the *_layout flag set in each json marks which of the
                            // three it is.
                            lve.add(new ObjListItem("liboutsendgoods", false, json, "", "", ""));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
// 显示收货记录
            try {
                if (_i.has("sendgoods")) {
                    // Same pattern as libout, but status is copied instead of lib.
                    JSONArray sendgoods = new JSONArray(_i.optString("sendgoods"));
                    if (sendgoods.length() > 0) {
                        for (int i = 0; i < sendgoods.length(); i++) {
                            JSONObject obj = sendgoods.optJSONObject(i);
                            JSONObject json = new JSONObject();
                            json.put("sendgoods_id", obj.optString("_id"));
                            json.put("sendgoods_date", obj.optString("date"));
                            json.put("status", obj.optString("status"));
                            json.put("sendgoods_layout", true);
                            lve.add(new ObjListItem("liboutsendgoods", false, json, "", "", ""));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

// 显示退货记录
            try {
                if (_i.has("libreturn")) {
                    // Return rows also copy lib and money, under libreturn_-prefixed keys.
                    JSONArray libreturn = new JSONArray(_i.optString("libreturn"));
                    if (libreturn.length() > 0) {
                        for (int i = 0; i < libreturn.length(); i++) {
                            JSONObject obj = libreturn.optJSONObject(i);
                            JSONObject json = new JSONObject();
                            json.put("libreturn_layout", true);
                            json.put("libreturn_id", obj.optString("_id"));
                            json.put("libreturn_date", obj.optString("date"));
                            json.put("libreturn_lib", obj.optString("lib"));
                            json.put("libreturn_money", obj.optString("money"));

                            lve.add(new ObjListItem("liboutsendgoods", false, json, "", "", ""));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Sub-tables come after all record sections, and the end marker is appended last.
            addAllSubTable();//  增加所有子表
            AddBindObj("end","","","","");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void BeforeView(String id) throws Exception {
        // jcell replaces the whole contract field definition at the end of the method. It starts
        // as the article-type definition used for contracts, and the branches below change it for
        // orders and store slips.
        JSONObject jcell=new JSONObject();
        String fmtE2 = "";
        String dbNull = DsClass.getInst().SafeGetJsonString("p,db,dt_contract,dbnull");
        jcell.put("cn","合同正文及附件").put("fs","标准文章").put("fsv","");
        // The end_date label is reset on every call, because the order branch renames it in the
        // shared definitions, and the rename would otherwise carry over to the next record.
        DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_contract").getJSONObject("fs").getJSONObject("end_date").put("cn","结束时间");

        String fmt;
        // viewtype: 0 合同, 1 订单, 2 店面单
        if(!DsClass.getInst().SafeGetJsonString("ds,"+id+",_d,viewtype").equals("0")&&!DsClass.getInst().SafeGetJsonString("ds,"+id+",_u,viewtype").equals("0")) {
            if(!DsClass.getInst().SafeGetJsonString("ds,"+id+",_d,viewtype").equals("1")&&!DsClass.getInst().SafeGetJsonString("ds,"+id+",_u,viewtype").equals("1")) {
                if(!DsClass.getInst().SafeGetJsonString("ds,"+id+",_d,viewtype").equals("2")&&!DsClass.getInst().SafeGetJsonString("ds,"+id+",_u,viewtype").equals("2")) {
                    // Each fmt is "group:field,field;group:...". The moneysetup right adds the
                    // money_type and money_rate fields.
                    if (power_class.ispow("moneysetup"))
                        fmt = "订单:subject,cu_id,number,date,sum,money_type,money_rate,op_id,type,end_date,who,status,contract;";
                    else
                        fmt = "订单:subject,cu_id,number,date,sum,op_id,type,end_date,who,status,contract;";
                } else {
                    // Store slips replace the configured dbnull with a fixed list and turn the
                    // contract field into rich text.
                    dbNull="cu_id,status,date,begin_date,end_date,who,content";
                    if (power_class.ispow("moneysetup"))
                        fmt = "店面单:subject,cu_id,number,date,sum,money_type,money_rate,type,end_date,who,status,contract;";
                    else
                        fmt = "店面单:subject,cu_id,number,date,sum,type,end_date,who,status,contract;";
                    jcell.put("cn","店面单明细").put("fs","富文本");
                }
            } else {
                // Orders relabel end_date and turn the contract field into the product-detail
                // editor, with fsv goodsedit.
                DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_contract").getJSONObject("fs").getJSONObject("end_date").put("cn","最晚发货");
                if (power_class.ispow("moneysetup")) {
                    fmt="订单:subject,cu_id,number,date,sum,pay_mode,payment,money_type,money_rate,op_id,type,end_date,cu_sub,who,status,memo,extra_cu_id,contract;收货人/地址:name,mphone,addr;";
                } else {
                    fmt="订单:subject,cu_id,number,date,sum,pay_mode,payment,op_id,type,end_date,cu_sub,who,status,memo,extra_cu_id,contract;收货人/地址:name,mphone,addr;";
                }
                jcell.put("cn","订单明细").put("fs","产品明细").put("fsv", "goodsedit");
            }
        } else {
            // Contracts drop "addr," from dbnull and add a second edit page through fmtE2.
            dbNull = dbNull.replace("addr,", "");
            fmt = power_class.ispow("moneysetup")
                    ? "基本信息:subject,cu_id,number,begin_date,end_date,op_id,type,status,sum;多币种:money_type,money_rate;"
                    : "基本信息:subject,cu_id,number,begin_date,end_date,op_id,type,status,sum;";
            fmtE2 = "内容:pay_mode,payment,pro_ser;签署:cu_sub,we_sub,who,date;其他:contract,memo;";
            jcell.put("cn","合同正文及附件").put("fs","标准文章").put("fsv","");
        }

        // The id must contain "|" followed by an integer. Without a second part this throws
        // ArrayIndexOutOfBoundsException, and a non-number throws NumberFormatException;
        // BeforeView passes both on to its caller.
        int mode=Integer.parseInt((id.split("\\|"))[1]);

        // For mode below 1, order and contract layouts are set again, and store slips keep the fmt
        // chosen above. In the order layout, money_type and money_rate move after op_id.
        if(mode<1){
            if(!DsClass.getInst().SafeGetJsonString("ds,"+id+",_d,viewtype").equals("0")&&!DsClass.getInst().SafeGetJsonString("ds,"+id+",_u,viewtype").equals("0")) {
                if(DsClass.getInst().SafeGetJsonString("ds,"+id+",_d,viewtype").equals("1")||DsClass.getInst().SafeGetJsonString("ds,"+id+",_u,viewtype").equals("1")) {
                    if(power_class.ispow("moneysetup")) {
                        fmt = "订单:subject,cu_id,number,date,sum,pay_mode,payment,op_id,money_type,money_rate,type,end_date,cu_sub,who,status,memo,extra_cu_id,contract;收货人/地址:name,mphone,addr;";
                    }
                    else {
                        fmt = "订单:subject,cu_id,number,date,sum,pay_mode,payment,op_id,type,end_date,cu_sub,who,status,memo,extra_cu_id,contract;收货人/地址:name,mphone,addr;";
                    }
                }
            } else if(power_class.ispow("moneysetup")) {
                fmt = "基本信息:subject,cu_id,number,begin_date,end_date,op_id,type,status,sum;多币种:money_type,money_rate;";
                fmtE2 = "内容:pay_mode,payment,pro_ser;签署:cu_sub,we_sub,who,date;其他:contract,memo;";
            }
            else {
                fmt = "基本信息:subject,cu_id,number,begin_date,end_date,op_id,type,status,sum;";
                fmtE2 = "内容:pay_mode,payment,pro_ser;签署:cu_sub,we_sub,who,date;其他:contract,memo;";
            }


            // op_id becomes an opportunity link only for mode below 1, and the change stays in the
            // shared definitions afterwards.
            DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_contract").getJSONObject("fs").getJSONObject("op_id").put("fs","项目机会关联").put("fsv","action:id,oppname");

            // With kv.contract_no.start 1, time_ok 1 turns number into date input with fsv "1";
            // any other time_ok removes number from the layout.
            if(DsClass.getInst().d.getJSONObject("p").getJSONObject("kv").has("contract_no")){
                JSONObject contract_no = DsClass.getInst().d.getJSONObject("p").getJSONObject("kv").getJSONObject("contract_no");
                if(contract_no.optInt("start")==1){ // 启用
                    if(contract_no.optInt("time_ok")==1){ // 启用时间
                        DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_contract").getJSONObject("fs").getJSONObject("number").put("fs", "日期输入").put("fsv","1");
                    }else{
                        // Example: "subject,cu_id,number,date" becomes "subject,cu_id,date". Only
                        // an occurrence with a comma on both sides is removed, which holds for
                        // every fmt set above.
                        fmt = fmt.replace(",number,", ",");
                    }
                }
            }

        }
        // _d wins; _u is used only when _d's viewtype is an empty string. This differs from the
        // either-one checks above.
        String viewType = DsClass.getInst().SafeGetJsonString("ds,"+id+",_d,viewtype");
        if(viewType.equals("")){
            viewType = DsClass.getInst().SafeGetJsonString("ds,"+id+",_u,viewtype");
        }
        if(viewType.equals("0") || viewType.equals("1")){
            // fmt already ends with ";", so the groups in ext_field follow as further groups of
            // the same layout.
            fmt += DsClass.getInst().SafeGetJsonString("p,db,dt_contract,def,ext_field");
        }


        DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_contract").getJSONObject("fs").put("contract",jcell);

        String fmtRg = "";

        // For orders, a non-empty def.edit.order replaces the computed layout and clears the
        // second page; an empty or missing order keeps fmt.
        if(DsClass.getInst().SafeGetJsonString("ds,"+id+",_d,viewtype").equals("1") || DsClass.getInst().SafeGetJsonString("ds,"+id+",_u,viewtype").equals("1")){
            if(DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_contract").getJSONObject("def").getJSONObject("edit").has("order")){
                fmtRg = DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_contract").getJSONObject("def").getJSONObject("edit").optString("order");
                if("".equals(fmtRg)){
                    fmtRg = fmt;
                }else{
                    fmtE2 = "";
                }
            }else{
                fmtRg = fmt;
            }
        }else{
            fmtRg = fmt;
        }

        // The results are written back into p.db.dt_contract, so they stay in effect until
        // BeforeView runs again.
        DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_contract").getJSONObject("def").getJSONObject("edit").put("e1",fmtRg);
        DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_contract").getJSONObject("def").getJSONObject("edit").put("e2",fmtE2);
        DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_contract").put("dbnull",dbNull);

        JSONObject json = DsClass.getInst().SafeGetJson("ds," + id + ",_u");
        // The customer field becomes a second-level link only for mode below 1 with a positive
        // _u.prj_id; otherwise it is the normal customer picker with the same fsv.
        if(mode<1 && json.has("prj_id") && json.optInt("prj_id")>0){
            DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_contract").getJSONObject("fs").getJSONObject("cu_id").put("fs", "二级关联").put("fsv","customer:id,m_name");
        }else{
            DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_contract").getJSONObject("fs").getJSONObject("cu_id").put("fs", "客户选择").put("fsv","customer:id,m_name");
        }
    }

    @Override
    public JSONObject GetList_O(String id){
        JSONObject ds_i=new JSONObject();
        JSONObject ds_d=new JSONObject();
        JSONObject ds_v=new JSONObject();

        JSONObject jtemp=new JSONObject();

        try{
            // If any section is missing, getJSONObject throws before any put, so the caller gets
            // an empty object.
            ds_i=DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_i");
            ds_d=DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_d");
            ds_v=DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_v");



            ds_d.optDouble("sum");
            ds_d.optDouble("back_sum");

            // The row mixes display strings from _v with cu_id from _i. The date gets the prefix
            // "签:" and the id gets "ID:".
            jtemp.put("sum",ds_v.optString("sum"));
            jtemp.put("cu_id",ds_i.optString("cu_id"));
            jtemp.put("subject",ds_v.optString("subject"));
            jtemp.put("date","签:"+ds_v.optString("date"));

            jtemp.put("who",ds_v.optString("who"));
            jtemp.put("type",ds_v.optString("type"));
            jtemp.put("status",ds_v.optString("status"));
            jtemp.put("id","ID:"+ds_d.optString("id"));

        }catch(Exception e){
            e.printStackTrace();
        }

        return jtemp;
    }

    @Override
    public void addXmListAddIcon(ListToolbarView larv,String dt){//列表的添加按钮增加子菜单
        larv.addIcon("add", new Func0() {
            @Override
            public void run() throws Exception {
                // When session size is "2", only the contract choice is offered.
                String size = DsClass.getInst().d.getJSONObject("session").getString("size");
                String[] items = new String[]{"订单","合同"};
                if("2".equals(size)){
                    items = new String[]{"合同"};
                }
                // The permission check runs before the dialog, so a user without s_order gets only
                // the toast.
                if(!power_class.ispow("s_order")){
                    Toast.makeText(swin, "您没有订单管理权限,如果需要，请联系老板用户在菜单：账户--系统设置--订单管理权限 中设置", Toast.LENGTH_LONG).show();
                    return;
                }

                AlertDialog.Builder lisaDl = new AlertDialog.Builder(swin,AlertDialog.THEME_HOLO_LIGHT);

                // The anonymous listener can only capture effectively final locals, and items is
                // reassigned above, hence this copy.
                final String[] finalItems = items;
                lisaDl.setItems(items,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // A new record id is taken from dt, and its default viewtype (1 for
                            // order, 0 for contract) decides which layout BeforeView and
                            // MakeViewCode build for it.
                            String insId = DsClass.getInst().GetInsID(dt);
                            if(finalItems[which].equals("订单")){
                                DsClass.getInst().setFieldDefaultVal(insId,"viewtype","1");
                            }else if(finalItems[which].equals("合同")){
                                DsClass.getInst().setFieldDefaultVal(insId,"viewtype","0");
                            }

                            // Opens the edit page with the new id and this page's pagename and
                            // param.
                            PageManage.edit.go(swin, "_id=" + insId + "&pagename=" + pp.getPagename() + "&param=" + pp.getParam() + "&mk=list&issync=1");
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                AlertDialog alertDialog = lisaDl.create();
                alertDialog.show();
            }
        });

    }

    @Override
    public void OnEditFunc(String id,String name){// 编辑 回调
        // Only a cu_id change does anything. It removes cu_sub and op_id from _i, then calls
        // OnEditGetServer; other field names are ignored.
        if (name.equals("cu_id")){
            try {
                JSONObject json = DsClass.getInst().d.optJSONObject("ds").optJSONObject(id);
                // isNull is true when _i is absent, so the removal is skipped; a missing record
                // makes json null, and the exception is caught and printed before the server call
                // still runs.
                if(!json.isNull("_i")){
                    json.optJSONObject("_i").remove("cu_sub");
                    json.optJSONObject("_i").remove("op_id");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            OnEditGetServer(id, name);
        }
    }

    @Override
    public void compin(JSONObject pjson){
        try {
            // Resets number to plain input but leaves its fsv, unlike the reset in MakeViewCode.
            DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_contract").getJSONObject("fs").getJSONObject("number").put("fs","标准输入");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String CanInsData(){//当前数据库是否可以插入数据，空表示可以插入，有提示文字表示不能插入
        // Empty string means inserting is allowed; otherwise the text explains why not. s_order is
        // the same right the add menu checks.
        if(!power_class.ispow("s_order")){
            return "您没有订单管理权限,如果需要，请联系老板用户在菜单：账户--系统设置--订单管理权限 中设置";
        }
        return "";
    }

    @Override
    public void addBarAct(ListToolbarView larv){
        super.addBarAct(larv);
        larv.addIcon("xiaopiao", new Func0() {// 小票
            @Override
            public void run() throws Exception {
                // On Android 6.0 and later, coarse location is requested with request code 2. The
                // code does not wait for the answer before going on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//判断是否是android6.0系统版本，如果是，需要动态添加权限
                    swin.requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, 0x0002);
                }
                // If Bluetooth cannot be started, a toast is shown and the print page is not
                // opened.
                boolean bo = BluetoothController.init();
                if (!bo) {
                    Toast.makeText(swin, "打开蓝牙失败!", Toast.LENGTH_LONG).show();
                    return;
                }

                PageManage.lanyadayin.go(swin, pjson.getString("_id"));
            }
        });
    }

    @Override
    public void addBottomBarAct(BottomBarView bottomBar){
        super.addBottomBarAct(bottomBar);

        try {
            String id = DsClass.getActParamJson(swin).getString("_id");
            // The contract field may carry a "#json#" prefix, which is stripped before the rest is
            // parsed as a JSON array of product items.
            String dsr = DsClass.getInst().ReCallfcField(id).optString("contract");

            String cu_id = DsClass.getInst().d.optJSONObject("ds").optJSONObject(id).optJSONObject("_d").optString("cu_id");

            // No button is added when the record has no customer or the contract content is empty.
            if(cu_id.length()<=0 || dsr.replace("#json#", "").length()<=0){return;}
            JSONArray cntJson = new JSONArray(dsr.replace("#json#", ""));
            boolean noChild = true;

            JSONArray pids = new JSONArray();
            // Example: items [{p:1},{children:[{p_id:"7"},{p_id:"9"}]}] give pids ["7","9"] and
            // noChild false; with no children anywhere, the button is skipped.
            for(int i=0; i< cntJson.length(); i++){
                JSONObject cnt = cntJson.optJSONObject(i);
                if(cnt.has("children")){
                    JSONArray children = cnt.optJSONArray("children");
                    for(int j=0; j<children.length(); j++){
                        JSONObject child = children.optJSONObject(j);
                        pids.put(child.optString("p_id"));
                    }
                    noChild = false;
                }
            }


            if(noChild){return;}
            bottomBar.add("价格校验", new Func0() {
                @Override
                public void run() throws Exception {


                    JSONObject json = new JSONObject();
                    // The request asks the server for prices of the collected product ids under
                    // this customer, keyed as customerAndProductIds {cu_id: pids}.
                    json.put("controller", "Dao.Customer.PriceStrategy.ProductPrice");
                    json.put("action", "getPrice");

                    JSONObject parem = new JSONObject();

                    JSONObject cp_ids = new JSONObject();
                    cp_ids.put(cu_id,pids);

                    parem.put("customerAndProductIds",cp_ids);

                    json.put("param", parem);
                    apiDS.funNgen(json).ok(new Function1<JSONObject, Unit>() {
                        @Override
                        public Unit invoke(JSONObject jsonObject) {
                            // The callback is switched to the UI thread before the dialog is
                            // built. A response without data.<cu_id> still opens the dialog, with
                            // no prices filled in.
                            df.runOnUi(new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    JSONObject cus_price = new JSONObject();
                                    if(jsonObject.has("data") && jsonObject.optJSONObject("data").has(cu_id)){
                                        cus_price = jsonObject.optJSONObject("data").optJSONObject(cu_id);
                                    }
                                    showDialg(cntJson,cus_price);
                                    return null;
                                }
                            });
                            return null;
                        }
                    }).failed(new Function1<Throwable, Unit>() {
                        @Override
                        public Unit invoke(Throwable throwable) {
                            // On a network failure only a message is shown, and no dialog opens.
                            df.msg("网络连接失败");
                            return null;
                        }
                    });

                }
            });

            // Called after the price-check button is added; the early returns above skip it.
            bottomBar.showButton();


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void showDialg(JSONArray cntJson, JSONObject cus_price){
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(swin);
        // The dialog content comes from the dia_taocanjiaoyan layout, looked up by name and bound
        // through data binding; its list view is wrapped to take ObjListItem rows.
        DiaTaocanjiaoyanBinding dialog = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "dia_taocanjiaoyan", "layout")));

        ListViewEx<ObjListItem> list = ListItemView.toList(dialog.list);

        for (int i=0; i<cntJson.length(); i++) {
            JSONObject json = cntJson.optJSONObject(i);
            try {
                // If both names exist, p_id_name wins, because it is written second into nm.
                if (json.has("pro_name"))  json.put("nm", json.optString("pro_name"));
                if (json.has("p_id_name"))  json.put("nm", json.optString("p_id_name"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Each top-level item is followed directly by its child rows, so packages and their
            // parts stay grouped.
            list.add(new ObjListItem("taocanjiaoyan",false,json,"","",""));

            if (json.has("children")){
                JSONArray children = json.optJSONArray("children");
                for (int j=0; j<children.length(); j++) {
                    try {
                        JSONObject child = children.optJSONObject(j);
                        // cljg is set only when the price map has the child's p_id. These writes
                        // go into the objects of cntJson itself.
                        if(cus_price.has(child.optString("p_id"))){
                            child.put("cljg", cus_price.optJSONObject(child.optString("p_id")).opt("price").toString());
                        }

                        // tcsj "1" is set on every child row, never on top-level rows.
                        child.put("tcsj","1");

                        list.add(new ObjListItem("taocanjiaoyan", false, child, "", "", ""));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        builder.setView(dialog.getRoot());
        // The close button has an empty handler; the dialog's own button handling closes it.
        builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.show();
    }


}
