/*
 * Builds the detail page of one project record as an ordered list of typed `ObjListItem` rows,
 * read from the shared JSON store `DsClass.getInst().d`. In that store, "ds" holds records by id,
 * "m" holds per-page data keyed by page name and then param, "p" holds definitions and "session"
 * holds the user session. `MakeViewCode` loads the record's database and appends the sections in a
 * fixed order. `BeforeView` rewrites the shared edit definition "e1" before editing. `tempedit`
 * submits changes and posts EventBus refresh messages. The `pjson` field is set by `MakeViewCode`
 * or `afterInitViewData`, and `tempedit` and `showGendanDialog` read it, so one of those two must
 * run first.
 */
package com.pelsazo.ds.db;

import android.app.Activity;
import android.util.Log;

import com.pelsazo.ds.Attach;
import com.pelsazo.ds.DateUtil;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.power_class;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func1;
import rxaa.df.ListViewEx;

public class op_project extends db_base {
    /**
     * Activity parameter JSON for the page; its "_id" is the project record id, whose part before
     * the first "|" names the database file; `tempedit` uses getString on it and throws
     * JSONException when "_id" is absent.
     */
    JSONObject pjson;

    @Override
    public void init(Activity activity) {
        super.init(activity);
    }

    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> lve) throws Exception {

        this.lve = lve;

        // Page name and param from the activity are the two keys used below to find this page's
        // data under "m".
        PagePara pp = DsClass.getActPara(swin);
        pjson = DsClass.getActParamJson(swin);

        // These empty defaults survive only when the store lookup below throws; if the record
        // exists but has no "_d" or "_v", optJSONObject replaces them with null.
        JSONObject jsonTM_data = new JSONObject(); //_d
        JSONObject vJson = new JSONObject();        //_v
        JSONObject jsonItemGridLeft = new JSONObject();    //分组信息，上下（合同，发票）
        JSONObject objto = new JSONObject();

        //处理_d数据
        String fileId = pjson.optString("_id");
        // Takes the text before the first "|", e.g. "project|42" gives "project"; an id without
        // "|" is used whole.
        String dbName = fileId.split("\\|")[0];

        // Must run before reading "ds", because the record lookups below expect this database to
        // be loaded into the shared store.
        DsClass.getInst().dbLoadformFile(dbName);

        try {
            JSONObject json1 = DsClass.getInst().d.getJSONObject("ds").getJSONObject(fileId);
            jsonTM_data = json1.optJSONObject("_d");
            vJson = json1.optJSONObject("_v");

            // Per-page tree; each section below reads objto[pagename][param][key], where key
            // objects carry a count "cc" and an id list "fl".
            objto = DsClass.getInst().d.getJSONObject("m");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //项目状态提示
        AddWarning(fileId);

        try {
            // A spacer row, then a title row whose text is the record's "_v.subject".
            AddBindObj("0line", "height=20;line=0", "", "", "");
            AddBindObj("0icon_text", "single=0;text=" + vJson.optString("subject"), "", "", "");

        } catch (Exception e) {
            e.printStackTrace();
        }

        this.lve.add(new ObjListItem("project_xiangmu", false, new JSONObject().put("_id", fileId), "", "", ""));

        //动态显示扩展字段
        try {
            // "ext_field" is a ";"-separated list of "group:fields" entries, and each field part
            // is collected; e.g. "ext:f1,f2;" gives fieldNames "f1,f2,"; an entry without ":"
            // throws and the catch drops the whole project-info item.
            JSONObject def = DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_project").optJSONObject("def");
            String fids = def.optString("ext_field");
            String[] fidss = fids.split(";");
            String fieldNames = "";
            for (int i = 0; i < fidss.length; i++) {
                if (fidss[i].isEmpty()) {
                    continue;
                }
                fieldNames += fidss[i].split(":")[1] + ",";
            }
            // The trailing comma left by the loop is kept in the "data" field list.
            this.lve.add(new ObjListItem("project_addfield", false, new JSONObject().put("_id", fileId).put("title", "项目信息").put("data", "type,phase," + fieldNames), "", "", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        AddBindObj("xiangmuliucheng", "_id=" + fileId, "", "", "");
        AddBindObj("liucheng_2", "_id=" + fileId, "", "", "");

        //取出跟进记录
        try {
            // isNull is true both for an absent key and for a JSON null, so either case skips the
            // follow-up section quietly.
            if (objto.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).isNull("todo") == false) {
                //判断跟进记录是否存在
                if (objto.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).getJSONObject("todo").optInt("cc") > 0) {
                    JSONObject jo = new JSONObject();
                    jo.put("fl", objto.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).getJSONObject("todo").optString("fl"));
                    jo.put("_o", objto.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).getJSONObject("todo").optJSONObject("_o"));
                    this.lve.add(new ObjListItem("customer_todo", false, jo, "", "", ""));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //----------------------------显示财务数据--------------------------------------
        Attach atta = new Attach();
        // getString throws if the session has no "part", and this lookup is outside any try, so
        // the page build stops.
        String parts = DsClass.getInst().d.getJSONObject("session").getString("part");

        JSONObject datat = objto.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).getJSONObject("caiwu").getJSONObject("data");
        // optDouble yields NaN for a missing or non-numeric field, and any NaN makes the sum below
        // NaN, so the comparison is false and the whole finance grid is hidden.
        double aa1 = datat.optDouble("contract_o");
        double aa2 = datat.optDouble("deli_note_o");
        double aa3 = datat.optDouble("hk_m");
        double aa4 = datat.optDouble("pj_m");
        double aa5 = datat.optDouble("purchase_o");
        double aa6 = datat.optDouble("pay_note_o");
        double aa7 = datat.optDouble("costdetail_o");

        jsonItemGridLeft = new JSONObject();
        // Shown only when the seven totals sum above zero, e.g. contract_o=5000 with the rest 0
        // gives 5000 > 0.
        if (aa1 + aa2 + aa3 + aa4 + aa5 + aa6 + aa7 > 0) {

            // Visible when the record is not open, or the user is owner or boss, or the record is
            // open and the user's "part" has the "moduleCaiwushuju" module power for it.
            if (atta.isOpen(fileId) == false || atta.isOwner(fileId) || atta.isBoss() || (atta.isOpen(fileId) && atta.hasModulePower(parts, "moduleCaiwushuju", fileId))) {

                // Upper row of four cells: contract, delivery, receipts and invoicing; only
                // receipts is highlighted in bold red.
                jsonItemGridLeft.put("column", "4").put("obj_name", "0up_down")
                        .put("data1", new JSONObject().put("up", num2CN(datat.optString("contract_o"))).put("down", "合约"))
                        .put("data2", new JSONObject().put("up", num2CN(datat.optString("deli_note_o"))).put("down", "发货"))
                        .put("data3", new JSONObject().put("up", num2CN(datat.optString("hk_m"))).put("down", "回款").put("up_color", "#ea1e1e").put("up_bold", true))
                        .put("data4", new JSONObject().put("up", num2CN(datat.optString("pj_m"))).put("down", "开票"));

                JSONObject jsonItemGridRight = new JSONObject();

                String upColor = "";
                // Only the sign of szcha_o matters: 0.5 gives red, while 0, -2 or a missing value
                // (NaN) gives green.
                if (datat.optDouble("szcha_o") * 1000000 > 0) {
                    upColor = "#ea1e1e";
                } else {
                    upColor = "#0f9378";
                }
                jsonItemGridRight.put("column", "4").put("obj_name", "0up_down")
                        .put("data1", new JSONObject().put("up", num2CN(datat.optString("purchase_o"))).put("down", "采购"))
                        .put("data2", new JSONObject().put("up", num2CN(datat.optString("pay_note_o"))).put("down", "付款").put("up_color", "#0f9378").put("up_bold", true))
                        .put("data3", new JSONObject().put("up", num2CN(datat.optString("costdetail_o"))).put("down", "费用").put("up_color", "#0f9378").put("up_bold", true))
                        .put("data4", new JSONObject().put("up", num2CN(datat.optString("szcha_o"))).put("down", "收支差").put("up_color", upColor).put("up_bold", true));

                JSONObject jsonLeftRight = new JSONObject();
                jsonLeftRight.put("title", "财务数据");
                // The two four-column rows are wrapped in one titled grid item.
                jsonLeftRight.put("data", new JSONArray().put(jsonItemGridLeft).put(jsonItemGridRight));

                this.lve.add(new ObjListItem("project_0grid", false, jsonLeftRight, "", "", ""));
            }
        }
        //----------------------------显示财务数据------------------------------------end


        JSONObject js = new JSONObject();
        // Only the literal strings "0.0" and "0.00" are blanked; any other value, including an
        // empty string, goes through num2CN.
        String exprev = jsonTM_data.optString("exprev");
        String ne = "0.0".equals(exprev) || "0.00".equals(exprev) ? "" : num2CN(jsonTM_data.optString("exprev"));
        //预估日期、金额
        JSONArray js_temp = new JSONArray();
        // A trailing space is appended to each value, so a missing date or type still yields a
        // non-empty cell.
        js_temp.put(new JSONObject().put("name", "预估日期").put("data", vJson.optString("expdate") + " "));
        js_temp.put(new JSONObject().put("name", "预估金额").put("data", ne + " "));
        js_temp.put(new JSONObject().put("name", "售前阶段").put("data", vJson.optString("sal_type") + " "));
        this.lve.add(new ObjListItem("project_xiangmuyuqi", false, js.put("_id", fileId).put("data", js_temp), "", "", ""));

        JSONObject jsonLeftRight1;

        //项目内合约
        try {

            if (objto.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).isNull("contract") == false) {
                if (objto.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).getJSONObject("contract").optInt("cc") > 0) {

                    // "fl" has the form "prefix:id1,id2"; the text after the first ":" is split on
                    // commas, e.g. "x:a|1,a|2" gives ["a|1","a|2"].
                    String[] con_idTemp = objto.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).getJSONObject("contract").optString("fl").split(":")[1].split(",");
                    int con_num = con_idTemp.length;

                    String dtssTemp = "";
                    JSONObject conJsonTemp = new JSONObject();
                    JSONArray conListTemp = new JSONArray();
                    for (int i = 0; i < con_num; i++) {
                        // getJSONObject throws for an id that is not in "ds", and the catch then
                        // drops the whole contracts section rather than one entry.
                        conJsonTemp = DsClass.getInst().d.getJSONObject("ds").getJSONObject(con_idTemp[i]).optJSONObject("_i");
                        dtssTemp = "_id=" + con_idTemp[i];
                        // Each entry pairs the record's "_i" summary with an "_id=<id>" parameter
                        // string for that row.
                        conListTemp.put(new JSONObject().put("d", conJsonTemp).put("c_param", dtssTemp));
                    }

                    jsonLeftRight1 = new JSONObject();
                    jsonLeftRight1.put("title", "项目内合约");
                    jsonLeftRight1.put("data", conListTemp);
                    this.lve.add(new ObjListItem("project_0left_right", false, jsonLeftRight1, "", "", ""));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        //销售产品
        try {

            // Same list pattern as the contracts section, applied to the "goods" key.
            if (objto.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).isNull("goods") == false) {
                if (objto.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).getJSONObject("goods").optInt("cc") > 0) {

                    String[] con_idTemp = objto.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).getJSONObject("goods").optString("fl").split(":")[1].split(",");
                    int con_num = con_idTemp.length;

                    String dtssTemp = "";
                    JSONObject conJsonTemp = new JSONObject();
                    JSONArray conListTemp = new JSONArray();
                    for (int i = 0; i < con_num; i++) {
                        conJsonTemp = DsClass.getInst().d.getJSONObject("ds").getJSONObject(con_idTemp[i]).optJSONObject("_i");
                        dtssTemp = "_id=" + con_idTemp[i];
                        conListTemp.put(new JSONObject().put("d", conJsonTemp).put("c_param", dtssTemp));
                    }

                    jsonLeftRight1 = new JSONObject();
                    jsonLeftRight1.put("title", "销售产品");
                    jsonLeftRight1.put("data", conListTemp);
                    this.lve.add(new ObjListItem("project_0left_right", false, jsonLeftRight1, "", "", ""));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        //采购信息
        try {

            // Same list pattern for the "purchase" key, shown under a purchase title.
            if (objto.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).isNull("purchase") == false) {
                if (objto.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).getJSONObject("purchase").optInt("cc") > 0) {

                    String[] con_idTemp = objto.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).getJSONObject("purchase").optString("fl").split(":")[1].split(",");
                    int con_num = con_idTemp.length;

                    String dtssTemp = "";
                    JSONObject conJsonTemp = new JSONObject();
                    JSONArray conListTemp = new JSONArray();
                    for (int i = 0; i < con_num; i++) {
                        conJsonTemp = DsClass.getInst().d.getJSONObject("ds").getJSONObject(con_idTemp[i]).optJSONObject("_i");
                        dtssTemp = "_id=" + con_idTemp[i];
                        conListTemp.put(new JSONObject().put("d", conJsonTemp).put("c_param", dtssTemp));
                    }

                    jsonLeftRight1 = new JSONObject();
                    jsonLeftRight1.put("title", "项目内采购");
                    jsonLeftRight1.put("data", conListTemp);
                    this.lve.add(new ObjListItem("project_0left_right", false, jsonLeftRight1, "", "", ""));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //采购产品
        try {

            // Same list pattern for the "puritem" key.
            if (objto.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).isNull("puritem") == false) {
                if (objto.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).getJSONObject("puritem").optInt("cc") > 0) {

                    String[] con_idTemp = objto.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).getJSONObject("puritem").optString("fl").split(":")[1].split(",");
                    int con_num = con_idTemp.length;

                    String dtssTemp = "";
                    JSONObject conJsonTemp = new JSONObject();
                    JSONArray conListTemp = new JSONArray();
                    for (int i = 0; i < con_num; i++) {
                        conJsonTemp = DsClass.getInst().d.getJSONObject("ds").getJSONObject(con_idTemp[i]).optJSONObject("_i");
                        dtssTemp = "_id=" + con_idTemp[i];
                        conListTemp.put(new JSONObject().put("d", conJsonTemp).put("c_param", dtssTemp));
                    }

                    jsonLeftRight1 = new JSONObject();
                    jsonLeftRight1.put("title", "采购产品");
                    jsonLeftRight1.put("data", conListTemp);
                    this.lve.add(new ObjListItem("project_0left_right", false, jsonLeftRight1, "", "", ""));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        //时间线
        try {
            // Uses has rather than isNull, so a JSON-null "tm" passes this test, then
            // getJSONObject throws and the catch skips the timeline.
            if (objto.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).has("tm")) {
                if (objto.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).getJSONObject("tm").optInt("cc") > 0) {
                    String fl = objto.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).getJSONObject("tm").getString("fl");

                    // The first id in the "fl" list picks which "_o" entry is summarised.
                    String cusid = fl.split(":")[1].split(",")[0];

                    JSONObject o = objto.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).getJSONObject("tm").getJSONObject("_o").getJSONObject(cusid);

                    JSONObject ott = DsClass.getInst().d.getJSONObject("p").getJSONObject("ot");
                    // The entry's integer "t" indexes the "p.ot.tm" array, and that element's "c"
                    // string becomes the timeline type.
                    String t = ott.getJSONArray("tm").getJSONObject(o.getInt("t")).getString("c");
                    // Produces "key=value;" pairs: gd_sjx is the id count, and "tm" is in seconds,
                    // multiplied by 1000 for milliseconds and formatted in the default time zone,
                    // e.g. 86400 gives 1970-01-02 in UTC.
                    String sjx = "t=" + t + ";"
                            + "gd_sjx=" + fl.split(":")[1].split(",").length + ";"
                            + "gd_date=" + new SimpleDateFormat("yyyy-MM-dd").format(o.getLong("tm") * 1000) + ";"
                            + "gd_content=" + o.getString("nr") + ";"
                            + "isline=0";

                    AddBindObj("timeline_summarize", sjx, "timeline", "_id=" + fileId, "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //小黑板
        String record_log = vJson.optString("record_log");
        // optString returns "" for a missing key, so the blackboard row appears only when
        // "_v.record_log" has text.
        if (!"".equals(record_log)) {
            jsonLeftRight1 = new JSONObject();
            JSONObject jojo = new JSONObject().put("text", record_log);
            jsonLeftRight1.put("title", "小黑板").put("data", jojo);
            this.lve.add(new ObjListItem("project_0text", false, jsonLeftRight1, "", "", ""));
        }


        //项目协作单位
        try {

            if (objto.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).isNull("prjitem") == false) {
                if (objto.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).getJSONObject("prjitem").optInt("cc") > 0) {

                    String[] con_idTemp = objto.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).getJSONObject("prjitem").optString("fl").split(":")[1].split(",");
                    int con_num = con_idTemp.length;

                    String dtssTemp = "";
                    JSONObject conJsonTemp = new JSONObject();
                    JSONArray conListTemp = new JSONArray();
                    for (int i = 0; i < con_num; i++) {
                        conJsonTemp = DsClass.getInst().d.getJSONObject("ds").getJSONObject(con_idTemp[i]).optJSONObject("_i");
                        // optJSONObject returns the object stored in "ds", so this writes an
                        // Android color resource id into the record's "_i" itself; a missing "_i"
                        // throws and the catch drops the section.
                        conJsonTemp.put("right_color", R.color.text_9);
                        // Unlike the other lists, each row's parameter points at the customer
                        // record "customer|<cuid>" rather than at the listed id.
                        dtssTemp = "_id=customer|" + conJsonTemp.optString("cuid");
                        conListTemp.put(new JSONObject().put("d", conJsonTemp).put("c_param", dtssTemp));
                    }

                    jsonLeftRight1 = new JSONObject();
                    jsonLeftRight1.put("title", "项目协作单位");
                    jsonLeftRight1.put("data", conListTemp);
                    this.lve.add(new ObjListItem("project_0left_right", false, jsonLeftRight1, "", "", ""));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //联系人关系树
        this.lve.add(new ObjListItem("project_title", false, new JSONObject().put("title", "联系人决策关系树").put("ico", "lianxirenguanxishu").put("jt", true), "lxrjcguanxishu", "_id=" + fileId, ""));

        //显示联系人
        try {

            if (objto.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).isNull("contact") == false) {
                if (objto.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).getJSONObject("contact").optInt("cc") > 0) {

                    String[] con_idTemp = objto.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).getJSONObject("contact").optString("fl").split(":")[1].split(",");
                    int con_num = con_idTemp.length;

                    String dtssTemp = "";
                    JSONObject conJsonTemp = new JSONObject();
                    JSONArray conListTemp = new JSONArray();
                    for (int i = 0; i < con_num; i++) {
                        // Contacts read the full "_d" data instead of "_i"; only sex "1" selects
                        // the women icon, and any other value gives men.
                        conJsonTemp = DsClass.getInst().d.getJSONObject("ds").getJSONObject(con_idTemp[i]).optJSONObject("_d");
                        String ico = "men";
                        if ("1".equals(conJsonTemp.optString("sex"))) {
                            ico = "women";
                        }
                        // Here "d" is a parameter string naming the record, its field list and its
                        // icon, not a JSON object.
                        dtssTemp = "_id=" + con_idTemp[i] + ";fields=name,cu_id,preside,phone,mphone,msn,weixin,email" + ";" + "icon=" + ico;
                        conListTemp.put(new JSONObject().put("d", dtssTemp).put("c_param", "_id=" + con_idTemp[i]));
                    }

                    jsonLeftRight1 = new JSONObject();
                    jsonLeftRight1.put("title", "联系人");
                    jsonLeftRight1.put("data", conListTemp);
                    this.lve.add(new ObjListItem("project_0fields_dump", false, jsonLeftRight1, "", "", ""));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //----------------------------费用显示-------------------------------------
        JSONObject datatm = objto.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).getJSONObject("caiwu").getJSONObject("data");

        jsonLeftRight1 = new JSONObject();


        // Two cells: the expense total approved on the main customer ("costm") and on this project
        // ("costa").
        jsonLeftRight1.put("column", "2").put("obj_name", "0up_down").put("isline", 0).put("data1", new JSONObject().put("up", (num2CN(datatm.optString("costm")))).put("down", "主客户已审"))
                .put("data2", new JSONObject().put("up", (num2CN(datatm.optString("costa")))).put("down", "本项目已审"));



        JSONObject jsonLeftRight = new JSONObject();
        jsonLeftRight.put("title", "费用 明细/审批");
        jsonLeftRight.put("data", new JSONArray().put(jsonLeftRight1));

        this.lve.add(new ObjListItem("project_0grid", false, jsonLeftRight, "", "", ""));
        //----------------------------费用显示--------------------------------end


        //推进日志
        String slog = vJson.optString("slog");
        // Like the blackboard, the progress log row is added only for non-empty "_v.slog".
        if (!"".equals(slog)) {

            jsonLeftRight1 = new JSONObject();
            JSONObject f = new JSONObject().put("text", slog);
            this.lve.add(new ObjListItem("project_0text", false, jsonLeftRight1.put("title", "推进日志").put("data", f), "", "", ""));
        }


        //附件 照片
        new JSONObject().put("_id", fileId);
        AddAppendixAndPicView();

        // The "end" bind object is appended last, after the attachment and photo views.
        AddBindObj("end", "", "", "", "");

    }

    @Override
    public void BeforeView(String data) throws Exception {
        JSONObject json1 = DsClass.getInst().d.optJSONObject("ds").optJSONObject(data);
        if (json1.optJSONObject("_d").optString("status").equals("-1")) {
            //---修改定义-----------------------------------------------------------------
            String st = "基本信息:subject,who,date,content,status,reason_failure,cu_id,pnote,phase,type,leader,expdate,exprev,probability,sal_type;"
                    + DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_project").optJSONObject("def").optString("ext_field");
            // Only status "-1" includes "reason_failure" in the editable basic fields.
            DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_project").optJSONObject("def").optJSONObject("edit").put("e1", st);
        } else {
            //---修改定义-----------------------------------------------------------------
            String st = "基本信息:subject,who,date,content,status,cu_id,pnote,phase,type,leader,expdate,exprev,probability,sal_type;"
                    + DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_project").optJSONObject("def").optString("ext_field");
            DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_project").optJSONObject("def").optJSONObject("edit").put("e1", st);
        }

        JSONObject json = DsClass.getActParamJson(this.swin);
        // Runs after the status branch so that, for act "tuijin", this shorter list (with an empty
        // group name before ":") overrides "e1".
        if (json.has("act") && json.optString("act").equals("tuijin")) {
            DsClass.getInst().d.getJSONObject("p")
                    .getJSONObject("db")
                    .getJSONObject("dt_project")
                    .getJSONObject("def")
                    .getJSONObject("edit")
                    .put("e1", ":status,pnote,phase,expdate,exprev,probability,sal_type");
        }
    }

    @Override
    public void addBottomBarAct(BottomBarView btbar) {
        super.addBottomBarAct(btbar);
        ListViewEx<ObjListItem> list = ListItemView.toList(btbar.layout);
        JSONObject json = new JSONObject();
        try {
            json.put("_id", DsClass.getActParamJson(this.swin).getString("_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        list.add(new ObjListItem("projectview_bottom", false, json, "", "", ""));
    }

    private void loadYWTZData() throws Exception {
        // Requests "ywtz" through getfdp; the callback leaves the returned JSON unused.
        DsClass.getInst().getfdp(this.swin, "ywtz", new Func1<JSONObject>() {
            @Override
            public void run(JSONObject json) throws Exception {
            }
        });
    }

    /**
     * Needs pjson to be set first; after opening the dialog it marks the stored record with
     * "create"=true, and it throws if the id is not in "ds".
     */
    private void showGendanDialog() throws Exception {
        Log.i("js", pjson.toString());
        DsClass.getInst().godialog(swin, "dia_cusview_gendan", "_id=" + pjson.optString("_id"));
        DsClass.getInst().d.getJSONObject("ds").getJSONObject(pjson.optString("_id")).put("create", true);
    }

    @Override
    public void tempedit(JSONObject jo, String cmd) throws Exception {
        // These use the inherited pp field, not the local one in MakeViewCode; they are final so
        // the callback below can read them.
        final String pagename = this.pp.getPagename();
        final String param = this.pp.getParam();
        String fileid = pjson.getString("_id");
        final int cc = Integer.parseInt(cmd);
        if (cc != 1 && cc != 2 && cc != 9 && cc != 12) {
            // UpdateData comes before the field writes and UpdateCore after them; only command 20
            // copies "life", "pool_type" and "fail_reason" from jo.
            DsClass.getInst().UpdateData(fileid);
            if (cc == 20) {
                DsClass.getInst().SetFieldVal(fileid, "life", jo.optString("life"));
                DsClass.getInst().SetFieldVal(fileid, "pool_type", jo.optString("pool_type"));
                DsClass.getInst().SetFieldVal(fileid, "fail_reason", jo.optString("fail_reason"));
            }
            DsClass.getInst().UpdateCore(fileid);
            EventBus.getDefault().post(new MessageEvent("initdata", pagename + "|" + param));
            DsClass.getInst().ResetAllPageLastDL();
        } else {
            //命令 1、2、9、12 通过 getfpd 提交修改
            JSONObject jo_cmd = new JSONObject();
            jo_cmd.put("_id", fileid);
            String[] fileidSS = fileid.split("\\|");

            // jo itself becomes the "_u" payload, so it is changed in place and the caller sees
            // these added keys.
            jo.put("cmd", cc);

            if (!jo.isNull("money")) {
                // Scales by 10000, e.g. 1.5 becomes 15000.0; a non-numeric value becomes NaN.
                jo.put("money", jo.optDouble("money") * 10000);
            }

            // "bid" is the record's "_d.leader", looked up by a comma-separated path into the
            // store.
            String towho = DsClass.getInst().SafeGetJson("ds," + fileid + ",_d").optString("leader");
            jo.put("bid", towho);
            // Stamps the current year and month, e.g. "202401"-style yyyyMM.
            jo.put("ym", DateUtil.date2Str("yyyyMM"));

            jo_cmd.put("_u", jo);
            // The refresh happens only in this callback, after getfpd reports back.
            DsClass.getInst().getfpd(pagename, "projectview", param, jo_cmd, new JSONObject(), this.swin, new Func1<JSONObject>() {

                @Override
                public void run(JSONObject json) throws Exception {
                    //刷新view界面
                    EventBus.getDefault().post(new MessageEvent("initview", pagename + "|" + param));
                    //刷新属性界面
                    DsClass.getInst().ResetAllPageLastDL();
                }
            });
        }
    }

    @Override
    public void afterInitViewData(Activity act) {
        PagePara pp = DsClass.getActPara(act);
        JSONObject json = DsClass.getActParamJson(act);

        pjson = json;
        try {
            JSONObject jsonb = DsClass.getInst().d.getJSONObject("m").getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).getJSONObject("_p").getJSONObject("_b");
            if (jsonb.has("cmd")) {
                jsonb.remove("cmd");
            }
            EventBus.getDefault().post(new MessageEvent("initview", "lxrjcguanxishu|_id=" + pjson.optString("_id")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addXmListAddIcon(ListToolbarView view, String xmDbId) {
        if (power_class.ispow("project_insert")) {
            super.addXmListAddIcon(view, xmDbId);
        }
    }
}
