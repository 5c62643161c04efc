/*
 * Builds the customer detail screen from the customer record and page data held in the DsClass
 * singleton. init stores the activity's parameter JSON in pjson, and its "_id" is the customer key
 * that the later methods read. MakeViewCode reads three places: ds[_id]._i (related items),
 * ds[_id]._d (sales figures) and m[pagename][pageparam] (per-page lists). It appends rows in a
 * fixed order, mostly one try block per row so a failing row is skipped alone, then overlays a
 * quick-contact button. addBottomBarAct picks a bottom bar from public_flag, and tempedit applies
 * edit commands, either remotely for commands 9 and 12 or locally, then posts an EventBus refresh
 * event.
 */
package com.pelsazo.ds.db;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelsazo.ds.DateUtil;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.power_class;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.Func1;
import rxaa.df.ListViewEx;

public class op_customer extends db_base {

    /**
     * Parameter JSON of the activity, read once in init; its "_id" keys every lookup in ds, and
     * its "create" flag is read by showGendanDialog.
     */
    JSONObject pjson;
    /**
     * Passed to the shared-customer bottom bar row and checked by showGendanDialog; nothing in
     * this class sets it to false.
     */
    public boolean is_first=true;

    @Override
    public void init(Activity swin) {
        super.init(swin);
        DefList_bindobj_name = "listobj_customer";
        // Read from this.swin after the base init has run, so the parameter comes from the
        // activity being shown.
        pjson = DsClass.getActParamJson(this.swin);
    }



    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> lve) throws Exception {


        this.lve = lve;
        PagePara pp = DsClass.getActPara(swin);
        // Without page parameters nothing is built: no rows, no quick-contact button and no
        // onResumeEx call.
        if (pp == null) return;

        JSONObject jo = new JSONObject();
        JSONObject mjo = null;
        String _d = null;
        String pagename = "";
        String pageparam = "";
        // If pjson has no "_id" or the lookup throws, the exception is only logged; _d stays null,
        // jo stays an empty object and mjo stays null, so the sections below that depend on them
        // fail inside their own try blocks.
        try {
            _d = pjson.getString("_id");
            jo = DsClass.getInst().ReCallfcField(_d);
            // A record without "id" shows the no-permission toast and returns from the whole
            // method before any row, including the warning, is added.
            if(!jo.has("id")){
                Toast.makeText(swin,swin.getResources().getString(R.string.custoemrview_nopower),Toast.LENGTH_LONG).show();
                return;
            }

            mjo = DsClass.getInst().d.getJSONObject("m");
            pagename = pp.getPagename();
            pageparam = pp.getParam();

        } catch (Exception e) {
            e.printStackTrace();
        }

        AddWarning(_d);
        try{
            jo.optInt("tt");
            AddBindObj("0line","height=20;line=0","","","");
            AddBindObj("0icon_text","single=0;text="+jo.getString("cu_name") ,"","","" );
        } catch (Exception e) {
            e.printStackTrace();
        }
        try{
            // The public pool row needs public_pool.type and show_flag both equal to 1; a missing
            // public_pool throws a NullPointerException that is caught, so only this row is
            // skipped.
            JSONObject publicPoolObj=DsClass.getInst().d.getJSONObject("ds").getJSONObject(_d).optJSONObject("_i").optJSONObject("public_pool");
            if(publicPoolObj.optInt("type")==1&&publicPoolObj.optInt("show_flag")==1){
                AddBindObj("public_pool","_id="+_d+";useday="+publicPoolObj.getString("useday")+";nownum="+publicPoolObj.getString("nownum")+";maxnum="+publicPoolObj.getString("maxnum") ,"","","" );
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try{
            AddBindObj("gendanlcb","_id="+_d,"","","");
        } catch (Exception e) {
            e.printStackTrace();
        }


        AddBindObj("liucheng_2","_id="+_d,"","","");

        try {

            // The type value is followed by a literal "-" in the parameter string. getString
            // throws on any missing field among type, owner, life, pool_type and fail_reason,
            // which drops the whole base-info row.
            AddBindObj("customerview_base","type="+jo.getString("type")+"-;owner="+jo.getString("owner")+";life="+jo.getString("life")+";pool_type="+jo.getString("pool_type")+";_id="+_d+";fail_reason="+jo.getString("fail_reason"), "","","");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try{
            //代办
            JSONObject todoObj = mjo.getJSONObject(pagename).getJSONObject(pageparam);
            if(!todoObj.isNull("todo")){
                if(todoObj.getJSONObject("todo").optInt("cc")>0){
                    JSONObject todoListTempObj=new JSONObject();
                    todoListTempObj.put("fl",todoObj.getJSONObject("todo").optString("fl"));
                    todoListTempObj.put("_o",todoObj.getJSONObject("todo").optJSONObject("_o"));
                    lve.add(new ObjListItem("customer_todo", false, todoListTempObj, "","", ""));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try{
            //sanding
            JSONObject sandingTempObj=DsClass.getInst().d.getJSONObject("ds").getJSONObject(_d).getJSONObject("_i");

            JSONArray toc_pushTempObj=new JSONArray();
            if(sandingTempObj.optString("toc_push").length()>0){
                String[] toc_pushTempObjList=sandingTempObj.optString("toc_push").split(",");
                for(int i=0;i<toc_pushTempObjList.length;i++){
                    JSONObject aaa=new JSONObject().put("toc_push",toc_pushTempObjList[i]);
                    toc_pushTempObj.put(aaa);
                }
            }

            JSONObject excust_pushTempObj=new JSONObject();
            excust_pushTempObj.put("cu_id",_d);
            excust_pushTempObj.put("excust_push",sandingTempObj.optJSONArray("excust_push"));

            // The array and the excust_push object are embedded as JSON text inside the
            // semicolon-separated parameter string. The toc_evaluate arguments carry
            // "_id=toc_evaluate|" followed by the customer's toc_id.
            AddBindObj("sandingyijiedian","valuetext="+sandingTempObj.optString("31k_valueText")
                    +";leveltext="+sandingTempObj.optString("31k_levelText")
                    +";exp_amt="+sandingTempObj.optString("31k_exp_amt")
                    +";exp_date="+sandingTempObj.optString("31k_exp_date")
                    +";statustext="+sandingTempObj.optString("31k_statusText")
                    +";xml=sandingyijiedian_toc_push"
                    +";arr="+toc_pushTempObj.toString()
                    +";excust_push="+excust_pushTempObj
                    +";31k_showflag="+sandingTempObj.optInt("31k_showflag")
                    ,"toc_evaluate","_id=toc_evaluate|"+DsClass.getInst().d.getJSONObject("ds").getJSONObject(_d).getJSONObject("_i").optString("toc_id"),"");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //yingshouyufu
        JSONObject xiaoshoushuju=DsClass.getInst().d.optJSONObject("ds").optJSONObject(_d).optJSONObject("_d");
        try {
            JSONObject yingshouyufu = new JSONObject();
            JSONObject bodyObjYS=new JSONObject();
            String huobi="￥";
            // The currency defaults to "￥" and is replaced by a non-empty money_type. The
            // permission check comes after this, so it overrides money_type.
            if(!"".equals(xiaoshoushuju.optString("money_type"))){
                huobi=xiaoshoushuju.optString("money_type");
            }
            if(!power_class.ispow("moneysetup")){//如果权限里面没有 货币单位设置 则默认为人民币
                huobi="￥";
            }
            // Each amount is split at its first ".": 12345.6 is formatted as "12,345.60", so "up"
            // is "12,345" and "up1" is ".60". A value that fails to parse aborts this whole row
            // through the catch below.
            String gathering_money=yingshouyufuformat("gathering_money",xiaoshoushuju);
            String receivable_money=yingshouyufuformat("receivable_money",xiaoshoushuju);
            String imprest_money=yingshouyufuformat("imprest_money",xiaoshoushuju);
            bodyObjYS.put("column","3").put("obj_name","0up_down").put("data1",new JSONObject().put("money_type",huobi).put("up",gathering_money.substring(0,gathering_money.indexOf("."))).put("up1",gathering_money.substring(gathering_money.indexOf("."),gathering_money.length())).put("up_paddingLTRB","0,0,0,0").put("down",swin.getResources().getString(R.string.jihuahuikuan1))).
                    put("data2",new JSONObject().put("money_type",huobi).put("up",receivable_money.substring(0,receivable_money.indexOf("."))).put("up1",receivable_money.substring(receivable_money.indexOf("."),receivable_money.length())).put("up_paddingLTRB","0,0,0,0").put("down",swin.getResources().getString(R.string.zhinengyingshou))).
                    put("data3",new JSONObject().put("money_type",huobi).put("up",imprest_money.substring(0,imprest_money.indexOf("."))).put("up1",imprest_money.substring(imprest_money.indexOf("."),imprest_money.length())).put("up_paddingLTRB","0,0,0,0").put("down",swin.getResources().getString(R.string.yufuyue)));
            yingshouyufu.put("yingshouyufu",bodyObjYS);
            lve.add(new ObjListItem("customer_yingshou_yufu", false,yingshouyufu,"","",""));
        }catch (Exception e){
            e.printStackTrace();
        }
        //挨着yinshouyufu
        try{
            // optDouble returns NaN for a missing key, and a NaN sum fails the "> 0" test, so the
            // row is hidden unless all three totals are present. The test reads the "_d" object,
            // but the displayed values come from jo.
            if(xiaoshoushuju.optDouble("contract_money")+xiaoshoushuju.optDouble("deli_note_money")+xiaoshoushuju.optDouble("gathering_note_money")>0){
                JSONObject xiaoshoushuju2 = new JSONObject();
                JSONObject bodyObjYS=new JSONObject();
                bodyObjYS.put("column","3").put("obj_name","0up_down").
                        put("data1",new JSONObject().put("up",jo.getString("contract_money")).put("up_paddingLTRB","0,0,0,0").put("down",swin.getResources().getString(R.string.heyue1))).
                        put("data2",new JSONObject().put("up",jo.getString("deli_note_money")).put("up_paddingLTRB","0,0,0,0").put("down",swin.getResources().getString(R.string.fahuo))).
                        put("data3",new JSONObject().put("up",jo.getString("gathering_note_money")).put("up_paddingLTRB","0,0,0,0").put("down",swin.getResources().getString(R.string.huikuan1)));
                xiaoshoushuju2.put("xiaoshoushuju",bodyObjYS);
                lve.add(new ObjListItem("customer_xiaoshoushuju", false,xiaoshoushuju2,"","",""));
            }

        }catch (Exception e){
            e.printStackTrace();
        }



        try {
            // The recent-contract row needs a non-null "contract" entry with cc above 0 and passes
            // only its fl.
            JSONObject fl = mjo.getJSONObject(pagename).getJSONObject(pageparam);
            //最近合约
            if (!fl.isNull("contract")) {
                if(  fl.getJSONObject("contract").optInt("cc")>0)  {
                    JSONObject contract_fl = new JSONObject();
                    contract_fl.put("fl",fl.getJSONObject("contract").optString("fl"));
                    lve.add(new ObjListItem("customer_zuijinheyue", false,contract_fl,"","",""));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            JSONObject prodflObj = mjo.getJSONObject(pagename).getJSONObject(pageparam);
            if (!prodflObj.isNull("product")) {
                if( prodflObj.getJSONObject("product").optInt("cc")>0 )  {
                    JSONObject product_fl = new JSONObject();
                    product_fl.put("fl",prodflObj.getJSONObject("product").optString("fl"));
                    // getJSONObject makes "_o" required here: a product entry without it drops the
                    // product row even when cc is above 0.
                    product_fl.put("_o",prodflObj.getJSONObject("product").getJSONObject("_o"));
                    lve.add(new ObjListItem("customer_goumaichanpin", false,product_fl,"","",""));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        try{
            // Adds one row per element of sfamain, titled "sfaTitle(sfaName)"; for example,
            // "Visit" and "A" give "Visit(A)".
            if(DsClass.getInst().d.getJSONObject("ds").getJSONObject(_d).getJSONObject("_i").has("sfa")){
                JSONArray sfamainJo=DsClass.getInst().d.getJSONObject("ds").getJSONObject(_d).getJSONObject("_i").optJSONObject("sfa").optJSONArray("sfamain");
                for(int i=0;i<sfamainJo.length();i++){
                    lve.add(new ObjListItem("customer_sfa", false,new JSONObject().put("titlename",sfamainJo.optJSONObject(i).optString("sfaTitle")+"("+sfamainJo.optJSONObject(i).optString("sfaName")+")").put("sfaview",sfamainJo.optJSONObject(i).optJSONArray("sfaview")),"","",""));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //摘要
        try {
            JSONObject tmObj=mjo.getJSONObject(pagename).getJSONObject(pageparam);
            if(tmObj.has("tm")){
                if(tmObj.getJSONObject("tm").optInt("cc")>0){

                    JSONObject tm_fl = mjo.getJSONObject(pagename).getJSONObject(pageparam);
                    // fl is expected as "prefix:id1,id2,...". The first id selects the entry in
                    // tm._o, and the number of ids becomes gd_sjx: "x:5,7,9" gives last_gd "5" and
                    // gd_sjx 3. An fl without ":" makes strs[1] throw, which skips the summary
                    // row.
                    String fl=tm_fl.getJSONObject("tm").getString("fl");
                    String[]strs=fl.split(":");
                    strs=strs[1].split(",");
                    String last_gd=strs[0];//第一条有值的id
                    JSONObject tmobj=mjo.getJSONObject(pagename).getJSONObject(pageparam).getJSONObject("tm").getJSONObject("_o").getJSONObject(last_gd);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    long lt=tmobj.getLong("tm");
                    // "tm" holds seconds, so it is multiplied by 1000 to make a Date, then
                    // formatted as yyyy-MM-dd in the default time zone.
                    String gd_lastdate = sdf.format(new Date(lt*1000));//并转换时间格式
                    // The entry's "t" is an index into p.ot.tm, and the "c" of that element is the
                    // label shown.
                    String t=DsClass.getInst().d.getJSONObject("p").getJSONObject("ot").getJSONArray("tm").getJSONObject(tmobj.getInt("t")).getString("c");
                    String s="isline=0;t="+t+";gd_sjx="+fl.split(":")[1].split(",").length+";gd_date="+gd_lastdate+";gd_content="+tmobj.getString("nr");
                    AddBindObj("timeline_summarize",s,"timeline","_id="+_d,"" );
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            JSONObject jo_fcfiled=jo;
            // Collects every key of jo that starts with "ext_" into a comma-terminated list, e.g.
            // "ext_a,ext_b,". An empty jo makes names() return null, and the resulting exception
            // skips the row.
            JSONArray ja_fcfiled= jo_fcfiled.names();
            String fields="";
            for( int ii=0; ii< ja_fcfiled.length();ii++) {
                if(ja_fcfiled.getString(ii).startsWith("ext_")) {
                    fields+=ja_fcfiled.getString(ii)+",";
                }
            }
            JSONObject bodyObj=new JSONObject();
            bodyObj.put("_id",_d);
            bodyObj.put("fields",fields);
            lve.add(new ObjListItem("customer_yonghuhuaxiang", false, new JSONObject().put("yhhx",bodyObj),"","",""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            //自动养育
            JSONObject auto_stepObj=mjo.getJSONObject(pagename).getJSONObject(pageparam);
            if(!auto_stepObj.isNull("auto_step") ){
                if(auto_stepObj.getJSONObject("auto_step").has("_o")){
                    // An empty _o object still passes this length test because its text is "{}".
                    // It yields no row, because names() returns null for it and the exception is
                    // caught.
                    if(auto_stepObj.getJSONObject("auto_step").optString("_o").length()>0){
                        JSONObject auto_stepObj2=mjo.getJSONObject(pagename).getJSONObject(pageparam).getJSONObject("auto_step").getJSONObject("_o");
                        if(auto_stepObj2.names().length()>0){
                            lve.add(new ObjListItem("customer_yangyu", false, new JSONObject().put("auto_step",auto_stepObj2),"","",""));
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        //最近商机
        try {
            JSONObject optport_option_real =DsClass.getInst().d.getJSONObject("ds").getJSONObject(_d).getJSONObject("_i");
            // When opp_flag is 1 but the page data has no "opport" entry, no opportunity row is
            // added. The later sections still follow: basic info, contacts,
            // address, map, website, child customers, business info, attachments, the "end" row
            // and the quick-contact button.
            if (optport_option_real.optInt("opp_flag")==1) {
                JSONObject optportObj=mjo.getJSONObject(pagename).getJSONObject(pageparam);
                if(optportObj.has("opport") && optportObj.getJSONObject("opport").optInt("cc")>0) {
                    JSONObject opport_fl = mjo.getJSONObject(pagename).getJSONObject(pageparam);
                    String fl = opport_fl.getJSONObject("opport").getString("fl");
                    Log.e("1111111111111ss", fl);
                    lve.add(new ObjListItem("customer_xiaoshoujihui", false, new JSONObject().put("fl_opport", fl), "", "", ""));
                }

            }

        } catch (Exception e) {
           e.printStackTrace();
        }

        // When public_pool.type is 1, "public_flag," is inserted before mult_select in the field
        // list; otherwise that list goes straight from creditrating to mult_select.
        String isgoufang="";
        try {
            if( DsClass.getInst().d.getJSONObject("ds").getJSONObject(_d).optJSONObject("_i").optJSONObject("public_pool").optInt("type")==1){
                isgoufang="public_flag,";
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        JSONObject bodyObj=new JSONObject();
        bodyObj.put("_id",_d);
        bodyObj.put("fields","id,m_name,type,sn,industry,employees,cu_from,info,uid,qydate,rala_rating,cu_status,creditrating,"+isgoufang+"mult_select,cu_remark");
        // The basic-info row is added outside any try block, so it appears whenever execution
        // reaches this point.
        lve.add(new ObjListItem("customer_jibenxinxi", false, new JSONObject().put("jbxx",bodyObj),"","",""));

        //联系人列表
        try {
            JSONObject fl=mjo.getJSONObject(pagename).getJSONObject(pageparam);
            if(fl.has("contact")) {
                String flstr = fl.getJSONObject("contact").getString("fl");
                // The contact row needs text after the ":": "x:1,2" splits into two pieces, but
                // "x:" splits into just ["x"] because split drops trailing empty strings, so no
                // row is added.
                if (flstr.split(":").length > 1) {

                    lve.add(new ObjListItem("customer_lianxiren", false,new JSONObject().put("fl_contact",flstr),"","",""));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        //地址
        if (!"".equals(jo.optString("country") + jo.optString("pst") + jo.optString("tel") + jo.optString("fax") + jo.optString("state") + jo.optString("city") + jo.optString("district") + jo.optString("address"))) {
            JSONObject dizhi_bodyObj=new JSONObject();
            dizhi_bodyObj.put("_id",_d);
            dizhi_bodyObj.put("fields","country,pst,tel,fax,state,city,district,address");
            lve.add(new ObjListItem("customer_dizhi", false, new JSONObject().put("dizhi",dizhi_bodyObj),"","",""));
        }
        try {
            // The map row is added unconditionally, keyed by the customer id and the table name
            // "customer".
            JSONObject mapshowObj=new JSONObject();
            mapshowObj.put("_id",_d);
            mapshowObj.put("dtname","customer");
            lve.add(new ObjListItem("mapshow", false,mapshowObj,"","",""));

        }catch (Exception e){
            e.printStackTrace();
        }
        //网站
        if (!"".equals(jo.optString("web"))) {
            JSONObject wangzhan_bodyObj=new JSONObject();
            wangzhan_bodyObj.put("_id",_d);
            wangzhan_bodyObj.put("fields","web");
            wangzhan_bodyObj.put("autoLink","web:web");
            lve.add(new ObjListItem("customer_wangzhan", false,new JSONObject().put("wangzhan",wangzhan_bodyObj),"","",""));
        }

        //下级客户
        if( DsClass.getInst().d.getJSONObject("ds").getJSONObject(_d).getJSONObject("_i").has("child_cust")  &&  DsClass.getInst().d.getJSONObject("ds").getJSONObject(_d).getJSONObject("_i").optJSONArray("child_cust").length()>1){

            AddBindObj("xiajicustomer", "child_cust="+DsClass.getInst().d.getJSONObject("ds").getJSONObject(_d).getJSONObject("_i").optString("child_cust"),"","","");

        }


        try {
            // optString returns "" when tianyancha is missing, which passes the "[]" test.
            // getJSONObject then throws, and the catch skips the business-info row.
            String tianyanchaStr=DsClass.getInst().d.getJSONObject("ds").getJSONObject(_d).getJSONObject("_i").optString("tianyancha");
            if(!tianyanchaStr.equals("[]")){
                JSONObject tianyanchaObj=DsClass.getInst().d.getJSONObject("ds").getJSONObject(_d).getJSONObject("_i").getJSONObject("tianyancha");
                AddBindObj("gongshangxinxi",  "autonewlinelayout_view",swin.getString(R.string.gongshangxinxi),"gsxx", new JSONArray().put(tianyanchaObj),"","","");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        AddAppendixAndPicView();//增加图片附件
        // The "end" row is added after the attachments and closes the list.
        AddBindObj("end","","","","");



        //快速通讯 按钮
        FrameLayout.LayoutParams layoutparams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The button is pinned to the top-right corner of the activity's content frame.
        layoutparams.gravity = Gravity.RIGHT| Gravity.TOP;
        View kuaisutongxun_view = LayoutInflater.from(swin.getBaseContext()).inflate(R.layout.layout_kuaisutongxun,null);
        kuaisutongxun_view.setLayoutParams(layoutparams);
        TextView kuaisutongxun_tv=(TextView) kuaisutongxun_view.findViewById(R.id.kuaisutongxun);
        kuaisutongxun_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The id is read from pjson when the button is tapped, and the quick-contact
                    // page is opened with "_id=" plus that id.
                    PageManage.kuaisutongxun.go(swin, "_id=" + pjson.getString("_id"));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        swin.addContentView(kuaisutongxun_view, layoutparams);
        // Called last, after every row has been added; here it does nothing beyond its pp check.
        onResumeEx();


    }

    @Override
    public void addBottomBarAct(BottomBarView bbar) {
        try {
            String _id =pjson.getString("_id");
            //当前客户是否为共享池
           int public_flag= DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).optJSONObject("_d").optInt("public_flag");
          if(public_flag==2){
              //非共享客户
              super.addBottomBarAct(bbar);
          }else{
              //共享客户
              ListViewEx<ObjListItem> lve2 = ListItemView.toList(bbar.layout);
              JSONObject bodyObj=new JSONObject();
              try {
                  bodyObj.put("_id",DsClass.getActParamJson(swin).getString("_id")).put("is_first",is_first).put("ojb_op_customer",this);
              } catch (JSONException e) {
                  e.printStackTrace();
              }
            lve2.add(  new ObjListItem("customerview_bottom", false, bodyObj,"","","") );
          }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void afterInitViewData(Activity swin) {


    }

    private void showGendanDialog() throws Exception{
        // loadYWTZData is reached only while is_first is true and the activity parameter has
        // create equal to 1.
        if(is_first==true){
            if(pjson.optInt("create")==1){
                loadYWTZData();
            }

        }


    }
    @Override
    public void addXmListAddIcon(ListToolbarView dfBodyM,String key) {
        // The toolbar's "add" icon opens the insert-customer page with an empty parameter.
        dfBodyM.addIcon("add", new Func0() {
            @Override
            public void run() throws Exception {
                 PageManage.insert_customer.go(swin,"");
            }
        });
    }

    @Override
    public void tempedit(JSONObject ja, String queryhis) throws Exception {

        // pp here is the inherited field, not the local variable of MakeViewCode; without it
        // nothing is updated.
        if (pp == null) return;
        try {
            String pagename = pp.getPagename();
            String pageparam = pp.getParam();

            String _d = pjson.getString("_id");
            // queryhis must be a decimal number. A non-numeric value throws NumberFormatException,
            // which the catch logs, so no data is updated and no event is posted.
            int cmd=Integer.parseInt(queryhis);
            if( cmd == 9 || cmd ==12){
                //自定义cmd的情况单独处理
                JSONObject cmdObj=new JSONObject();
                cmdObj.put("_id",_d);
                // _d is expected in the form "prefix|id", and the part after the first '|' becomes
                // cu_id. An _id without '|' throws here, and the catch logs it and drops the whole
                // update.
                String[] cu_id= _d.split("\\|");
                ja.put("cmd",cmd);
                ja.put("cu_id",cu_id[1]);
                // money is scaled by 10000 once, and repeat_flag marks it as done so that
                // resending the same ja does not scale it again; for example, 1.5 becomes 15000.0
                // with repeat_flag 1.
                if(!ja.isNull("money") && ja.isNull("repeat_flag")){
                    double money= ja.optDouble("money") * 10000;
                    ja.put("money",money);
                    ja.put("repeat_flag",1);
                }
                // bid is the owner from the customer's "_d" object, or an empty string when the
                // path is missing.
                ja.put("bid", DsClass.getInst().SafeGetJson("ds,"+_d+",_d").optString("owner"));
                ja.put("ym",DateUtil.date2Str("yyyyMM"));
                String finalPagename = pagename;
                String finalPageparam = pageparam;
                cmdObj.put("_u",ja);
                // The refresh is posted as "initview" only in the callback, after getfpd responds,
                // and the cached page load state is reset after that.
                DsClass.getInst().getfpd(pagename, "customerview", pageparam, cmdObj, new JSONObject(),swin, new Func1<JSONObject>() {
                    @Override
                    public void run(JSONObject jo) throws Exception {
                        EventBus.getDefault().post(new MessageEvent("initview", finalPagename + "|" + finalPageparam));
                        DsClass.getInst().ResetAllPageLastDL();
                    }
                });
            }else{
                // UpdateData runs before the field changes and UpdateCore after them, so every
                // SetFieldVal call sits between the two.
                DsClass.getInst().UpdateData(_d);
                if(cmd==1){
                    // hotlevel "1" sets hottype to "0"; any other value, including a missing one,
                    // sets it to "1".
                    if ("1".equals(ja.optString("hotlevel"))){
                        DsClass.getInst().SetFieldVal(_d , "hottype", "0");
                    }else{
                        DsClass.getInst().SetFieldVal(_d , "hottype", "1");
                    }
                }else if(cmd==20){
                    //修改life pool_type
                    DsClass.getInst().SetFieldVal(_d  , "life", ja.optString("life"));
                    DsClass.getInst().SetFieldVal(_d  , "pool_type", ja.optString("pool_type"));
                    DsClass.getInst().SetFieldVal(_d  , "fail_reason", ja.optString("fail_reason"));
                }

                DsClass.getInst().UpdateCore(_d);

                // The local path posts "initdata", while the remote path posts "initview".
                EventBus.getDefault().post(new MessageEvent("initdata", pagename +"|"+pageparam));
                DsClass.getInst().ResetAllPageLastDL();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResumeEx() throws Exception {
        try {
            if (pp == null) return;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 自动获取各个事项内容  如 jhflag jihui  qyflag ....
     */
    @Override
    public JSONObject GetList_O(String _d) {
        // If the customer entry or its "_i" or "_d" object is missing, the caught exception leaves
        // temp empty or partly filled. Missing single keys become "" (and 0 for rg), and the id
        // gets a prefix, e.g. "ID:42".
        JSONObject temp = new JSONObject();
        try {
            JSONObject _ext = DsClass.getInst().d.getJSONObject("ds").getJSONObject(_d);

            JSONObject rel_items = _ext.getJSONObject("_i");
            JSONObject item_jo = _ext.getJSONObject("_d");


            temp.put("c1", rel_items.optString("c1"));
            temp.put("c2", rel_items.optString("c2"));
            temp.put("c3", rel_items.optString("c3"));
            temp.put("c4", rel_items.optString("c4"));
            temp.put("c5", rel_items.optString("c5"));
            temp.put("jiazhiflag", rel_items.optString("jiazhiflag"));//客户价值
            temp.put("step_cnt", rel_items.optString("step_cnt"));
            temp.put("c6", item_jo.optString("cu_name"));
            temp.put("_id", item_jo.optString("_id"));
            temp.put("id", "ID:"+item_jo.optString("id"));
            temp.put("rg", item_jo.optInt("rg"));
            temp.put("jhflag", rel_items.optString("jhflag"));//计划
            temp.put("jihui", rel_items.optString("jihui"));//机会
            temp.put("sykflag", rel_items.optString("sykflag"));
            temp.put("sanyike", rel_items.optString("sanyike"));
            temp.put("qyflag", rel_items.optString("qyflag"));//签约
            temp.put("qianyue", rel_items.optString("qianyue"));
            temp.put("hkflag", rel_items.optString("hkflag"));//回款标志
            temp.put("huikuan", rel_items.optString("huikuan"));//回款
            temp.put("mubiao", rel_items.optString("mubiao"));//目标
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }
    /*
    * 应收/预付
    * */
    private String yingshouyufuformat(String biaowufuhao,JSONObject json){
        // With the pattern ",###,##0.00", "1234567.891" formats as "1,234,567.89". A missing or
        // empty value is treated as "0", giving "0.00"; a non-numeric value throws to the caller.
        DecimalFormat df=new DecimalFormat(",###,##0.00");
        String aaa="0";
        if(   "".equals(json.optString(biaowufuhao) )==false ) {
            aaa=json.optString(biaowufuhao);
        }
        Double bb=Double.parseDouble(aaa);
        return df.format(bb);
    }

    private void loadYWTZData() throws Exception {
    }

}
