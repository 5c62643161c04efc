package com.pelsazo.ds.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.View;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.FsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.hyquick.databinding.DiaCostdetailactBinding;
import com.pelsazo.hyquick.databinding.DiaMbsetactBinding;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func1;
import rxaa.df.df;

public class DiaLogView {

    public JSONObject dia_mbsetact() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", "标签显示[dia_items]");
        json.put("items", new JSONArray()
                .put("编辑")
                .put("删除")
                .put("放弃")
                .put("完成")
        );
        return json;
    }

    public void func_dia_mbsetact(final Activity swin, AlertDialog.Builder dia,final JSONObject dat) throws Exception {

        final DiaMbsetactBinding con_dia_mbsetact = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "dia_mbsetact", "layout")));

        PagePara para=DsClass.getActPara(swin);
        // pn names the page that receives the MessageEvent posts below.
        final String pn=para.getPagename()+"|"+para.getParam();
        dia.setView(con_dia_mbsetact.getRoot());

        final AlertDialog dlogfld = dia.show();
        JSONArray dia_items=new JSONArray();
        final String mb_id=dat.optString("_id");
        // The dialog is already showing. If ds has no entry for mb_id, it stays open with no
        // listeners attached by this method.
        if(DsClass.getInst().d.getJSONObject("ds").isNull(mb_id)) return;

        con_dia_mbsetact.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // View opens the customer page from cu_id, not the goal's own _id.
                String mbId=dat.optString("cu_id");
                try {
                    PageManage.view.go(swin,"_id="+"customer"+"|"+mbId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dlogfld.dismiss();
            }
        });

        JSONObject d=DsClass.getInst().d.getJSONObject("ds").getJSONObject(mb_id).getJSONObject("_o");
        // A missing st reads as 0, so the goal is treated as pending.
        int st=d.optInt("st");
        if(st==0){//待完成选项
            con_dia_mbsetact.act1.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    try {
                        JSONObject jo0=new JSONObject();
                        jo0.put("message","完成该业务目标？")
                                .put("key","完成值:")
                                .put("edit",String.format("%.2f", d.optDouble("e1")/10000))
                                .put("unit","万元");
                        DsClass.getInst().godialog(swin, "dia_singleEdit", jo0, new Func1<JSONObject>() {
                            @Override
                            public void run(JSONObject res) throws Exception {
                                // The cast truncates toward zero, so 123.456 becomes 1234560.
                                // Since there is no upper check here, values above 214748.3647
                                // clamp to Integer.MAX_VALUE.
                                dat.put("w_e",(int)(res.optDouble("edit")*10000));
                                dat.put("act",1);
                                // act 1 means complete, with the value in w_e. act 2 below edits
                                // m_e, and act 3 deletes. All of these post with "num=11".
                                EventBus.getDefault().post(new MessageEvent("editok",pn,"num=11",dat));
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dlogfld.dismiss();
                }
            });
            con_dia_mbsetact.act2.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    try {
                        JSONObject jo0=new JSONObject();
                        jo0.put("message","放弃该业务目标？");
                        DsClass.getInst().godialog(swin, "dia_message", jo0, new Func1<JSONObject>() {
                            @Override
                            public void run(JSONObject res) throws Exception {//编辑完成后调用
                                try {
                                    // Abandoning and undoing go through status ("1" or "0") and
                                    // post with "num=10" instead of act.
                                    dat.put("status","1");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                EventBus.getDefault().post(new MessageEvent("editok", pn, "num=10", dat));
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dlogfld.dismiss();
                }
            });
            con_dia_mbsetact.act3.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    try {
                        JSONObject jo0=new JSONObject();
                        jo0.put("message","编辑该业务目标值")
                                .put("key","目标值:")
                                .put("edit",String.format("%.2f", d.optDouble("e1")/10000))
                                .put("unit","万");
                        DsClass.getInst().godialog(swin, "dia_singleEdit", jo0, new Func1<JSONObject>() {
                            @Override
                            public void run(JSONObject res) throws Exception {
                                // Edit values are in units of 10000. Up to 99 they are saved
                                // directly. Above 99 and below 10000 the user must confirm, and
                                // only a result of 1 confirms. At 10000 or more the value is
                                // refused, which keeps edit*10000 within int range: 9999.99 gives
                                // 99999900. If showing a dialog throws, dos stays true and the
                                // value is saved.
                                Boolean dos=true;
                                if(res.optDouble("edit")>99){
                                    try {
                                        if(res.optDouble("edit")>=10000){
                                            new SynAlertDialog(swin, "警告", "单位是万元，客户目标不能超过1亿").showDialog();
                                            dos=false;
                                        }else{
                                            dos=new SynDialog(swin, "注意", "单位是万元，确定保存" + res.optDouble("edit") + "万元吗？").showDialog() == 1;
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                if(dos){
                                    dat.put("m_e",(int)(res.optDouble("edit")*10000));
                                    dat.put("act",2);
                                    EventBus.getDefault().post(new MessageEvent("editok",pn,"num=11",dat));
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dlogfld.dismiss();
                }
            });
            con_dia_mbsetact.act4.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    try {
                        JSONObject jo0=new JSONObject();
                        jo0.put("message","注意：删除目标只用于录入错误。对于无法完成的目标，请使用放弃！");
                        DsClass.getInst().godialog(swin, "dia_message", jo0, new Func1<JSONObject>() {
                            @Override
                            public void run(JSONObject res) throws Exception {//编辑完成后调用
                                try {
                                    dat.put("act",3);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                EventBus.getDefault().post(new MessageEvent("editok",pn,"num=11",dat));
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dlogfld.dismiss();
                }
            });
        }else if(st==1){//已放弃选项
            int cntab = swin.getResources().getColor(com.pelsazo.hyquick.R.color.text_a);
            int cs = swin.getResources().getColor(com.pelsazo.hyquick.R.color.text_0);
            // Only act2 is given a listener in this state and drawn with text_0. The other actions
            // are drawn with text_a.
            con_dia_mbsetact.act2.setText("撤销放弃");
            con_dia_mbsetact.act2.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    try {
                        dat.put("status","0");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    EventBus.getDefault().post(new MessageEvent("editok", pn, "num=10", dat));
                    dlogfld.dismiss();
                }
            });
            con_dia_mbsetact.act1.setTextColor(cntab);
            con_dia_mbsetact.act2.setTextColor(cs);
            con_dia_mbsetact.act3.setTextColor(cntab);
            con_dia_mbsetact.act4.setTextColor(cntab);
        }else if(st==2){//已完成选项
            int cntab = swin.getResources().getColor(com.pelsazo.hyquick.R.color.text_a);
            int cs = swin.getResources().getColor(com.pelsazo.hyquick.R.color.text_0);
            con_dia_mbsetact.act1.setText("撤销完成");
            con_dia_mbsetact.act1.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    try {
                        dat.put("status","0");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    EventBus.getDefault().post(new MessageEvent("editok", pn, "num=10", dat));
                    dlogfld.dismiss();
                }
            });
            con_dia_mbsetact.act1.setTextColor(cs);
            con_dia_mbsetact.act2.setTextColor(cntab);
            con_dia_mbsetact.act3.setTextColor(cntab);
            con_dia_mbsetact.act4.setTextColor(cntab);
        }else{
            int cntab = swin.getResources().getColor(com.pelsazo.hyquick.R.color.text_a);
            con_dia_mbsetact.act1.setTextColor(cntab);
            con_dia_mbsetact.act2.setTextColor(cntab);
            con_dia_mbsetact.act3.setTextColor(cntab);
            con_dia_mbsetact.act4.setTextColor(cntab);
        }

    }

    public JSONObject dia_costdetailact() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", "标签显示[dia_items]");
        json.put("items", new JSONArray()
                .put("编辑")
                .put("删除")
                .put("放弃")
                .put("完成")
        );
        return json;
    }

    public void func_dia_costdetailact(final Activity swin, AlertDialog.Builder dia,final JSONObject dat) throws Exception {

        final DiaCostdetailactBinding con_dia_costdetailact = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "dia_costdetailact", "layout")));

        PagePara para=DsClass.getActPara(swin);
        final String pn=para.getPagename()+"|"+para.getParam();
        dia.setView(con_dia_costdetailact.getRoot());

        final AlertDialog dlogfld = dia.show();

        final String _id=dat.optString("_id");
        final int actflag=dat.optInt("actflag");
        final String mainid=dat.optString("mainid");

        con_dia_costdetailact.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    PageManage.view.go(swin,"_id="+_id+"&nomenu=1");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dlogfld.dismiss();
            }
        });


        int cntab = swin.getResources().getColor(com.pelsazo.hyquick.R.color.text_a);
        int cs=swin.getResources().getColor(com.pelsazo.hyquick.R.color.text_0);
        // actflag 2 leaves edit dimmed with no listener. Any other value enables it.
        if(2==actflag){
            con_dia_costdetailact.act1.setTextColor(cntab);
        }else{
            con_dia_costdetailact.act1.setTextColor(cs);
            con_dia_costdetailact.act1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        PageManage.edit.go(swin,"_id="+_id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dlogfld.dismiss();
                }
            });
        }

        // act2 is enabled only for actflag 0, and act3 only for actflag 1. Both run the same
        // addUaValue and ReflushData on mainid.
        if(0!=actflag){
            con_dia_costdetailact.act2.setTextColor(cntab);
        }else{
            con_dia_costdetailact.act2.setTextColor(cs);
            con_dia_costdetailact.act2.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    try {
                        DsClass.getInst().addUaValue(mainid,"cost_act",dat);
                        DsClass.getInst().ReflushData(mainid);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // "initdata" is posted even when the update above threw.
                    EventBus.getDefault().post(new MessageEvent("initdata",pn));
                    dlogfld.dismiss();
                }
            });
        }

        if(1!=actflag){
            con_dia_costdetailact.act3.setTextColor(cntab);
        }else{
            con_dia_costdetailact.act3.setTextColor(cs);
            con_dia_costdetailact.act3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        DsClass.getInst().addUaValue(mainid,"cost_act",dat);
                        DsClass.getInst().ReflushData(mainid);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    EventBus.getDefault().post(new MessageEvent("initdata",pn));
                    dlogfld.dismiss();
                }
            });
        }
    }


    public JSONObject dia_edit_shuzizhuangtai() throws JSONException{
        JSONObject json=new JSONObject();
        json.put("name","标签显示[数字状态]");
        return json;
    }
	/**
	 * Returns fsv unchanged when it is empty or already holds ";". Otherwise fsv is taken as a key
	 * into p.nlt.nlt and replaced by that entry when one exists. The result is then split on ";",
	 * entries containing "#" are dropped, "*" is stripped, and the rest is rejoined. For example,
	 * a value "1:A*;2:B#;3:C" becomes "1:A;3:C". The early return skips this filtering, so callers
	 * filter "#" again themselves.
	 */
	private String initFsv(String fsv) throws Exception {
	    if(fsv.length() == 0 || fsv.indexOf(";") != -1)
	        return fsv;
	    JSONObject json = DsClass.getInst().d.getJSONObject("p").getJSONObject("nlt").getJSONObject("nlt");
        if( !json.isNull(fsv) ) {
	        fsv = json.getString(fsv);
        }
		String[] arrfsv=fsv.split(";");
		fsv = "";
		for(String sfsv : arrfsv) {
            if(sfsv.indexOf("#") == -1) {
                if( ! "".equals(fsv) ) fsv+=";";
                fsv += sfsv.replace("*","");

            }
        }
		return fsv;
    }
    public void func_dia_edit_shuzizhuangtai(Activity swin, AlertDialog.Builder dlog,final JSONObject dat) throws Exception {
        DsClass ds = DsClass.getInst();
        // The part of _id before "|" names the table, and the path selects that field's caption in
        // dt_<table>.
        dlog.setTitle(ds.SafeGetJsonString("p,db,dt_" + dat.getString("_id").split("\\|")[0] + ",fs," + dat.getString("field") + ",cn"));
        String fsv = initFsv(DsClass.getInst().SafeGetJsonString(
                "p,db,dt_" + dat.getString("_id").split("\\|")[0] + ",fs," + dat.getString("field") + ",fsv")).replace("*","");
        if(dat.getString("_id").split("\\|")[0].equals("contract")&&dat.getString("field").equals("type")){
            fsv.replace("-1:外部通用导入;", " ");
        }
        final String[] str = fsv.split(";");
        JSONArray array = new JSONArray();
        final JSONObject arr_key = new JSONObject();
        // arr_key is keyed by the entry's position in str, and its value is the part before ":".
        // An entry without ":" gets an empty label. A label "a|b" shows only "a".
        for(int i=0;i<str.length;i++){
            if(str[i].indexOf("#") == -1) {
                String[] strs = str[i].split(":");
                String val = "";
                if(strs.length > 1) val = strs[1];
                if(val.indexOf("|") !=-1) array.put(val.split("\\|")[0]);
                else   array.put(val);
                arr_key.put(String.valueOf(i), strs[0]);
            }
        }
        // The extra last choice is meant to clear the field. When no entry was skipped for "#",
        // its index has no arr_key entry, so picking it writes an empty string.
        array.put("空");
        String[] value = new String[array.length()];
        for(int i=0;i<array.length();i++){
            value[i] = array.getString(i);
        }
        // check stays -1, meaning nothing is preselected, when the stored value matches no key or
        // when the ds.<_id>._u lookup throws. If several keys match, the last one wins.
        int check = -1;
        try {
            for (int i=0;i<value.length;i++) {
                if(arr_key.has(String.valueOf(i))){
                    if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getString("_id")).getJSONObject("_u").getString(dat.getString("field")).equals(arr_key.optString(String.valueOf(i)))){
                        check = i;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        final Activity swin1 = swin;
        dlog.setSingleChoiceItems(value, check, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    String str0 = "";
                    // Maps the picked index back to its raw key through arr_key. str0 stays "" if
                    // nothing matches.
                    for (int i = 0; i < str.length; i++) {
                        String[] strs = str[i].split(":");
                        if (strs[0].equals(arr_key.optString(String.valueOf(which)))) {
                            str0 = strs[0];
                        }
                    }
                    DsClass.getInst().SetFieldVal(dat.getString("_id"), dat.getString("field"), str0);
                        // A failed project also shows the failure reason in its edit layout
                        String e1=dat.optString("_id").indexOf("project")!=-1 && dat.getString("field").equals("status")&& str0.equals("-1")?"基本信息:subject,who,date,content,status,reason_failure,cu_id,pnote,phase,type,leader,expdate,exprev,probability,sal_type;"+DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_project").optJSONObject("def").optString("ext_field"):"基本信息:subject,who,date,content,status,cu_id,pnote,phase,type,leader,expdate,exprev,probability,sal_type;"+DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_project").optJSONObject("def").optString("ext_field");
                        // This writes into the shared dt_project.def.edit config, not into the
                        // record. Any pick that is not a project status of "-1", including picks
                        // on other tables, resets e1 to the layout without reason_failure.
                        DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_project").getJSONObject("def").getJSONObject("edit").put("e1", e1);


                    // This runs after SetFieldVal so that _u already holds the new value when it
                    // is compared with _d.
                    DiaLogView.this.callonEdit(dat);
                    update_initview(swin1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        dlog.setNegativeButton("取消",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dlog.show();

    }

    public void func_dia_edit_xuanzezhuangtai(Activity swin, AlertDialog.Builder dlog,final JSONObject dat) throws Exception {
        DsClass ds = DsClass.getInst();
        dlog.setTitle(ds.SafeGetJsonString("p,db,dt_" + dat.getString("_id").split("\\|")[0] + ",fs," + dat.getString("field") + ",cn"));
        final String[] str = initFsv(DsClass.getInst().SafeGetJsonString(
                "p,db,dt_" + dat.getString("_id").split("\\|")[0] + ",fs," + dat.getString("field") + ",fsv")).replace("*","").split(";");

        JSONArray array = new JSONArray();
        final JSONObject arr_key = new JSONObject();

        for(int i=0;i<str.length;i++){
            if(str[i].indexOf("#") == -1) {
                String[] strs = str[i].split(":");
                String val = "";
                if(strs.length > 1) val = strs[1];
                if(val.indexOf("|") !=-1) array.put(val.split("\\|")[0]);
                else   array.put(val);
                arr_key.put(String.valueOf(i), strs[0]);
            }
        }
        String[] value = new String[array.length()];
        for(int i=0;i<array.length();i++){
            value[i] = array.getString(i);
        }
        int check = -1;
        try {
            for (int i=0;i<value.length;i++) {
                if(arr_key.has(String.valueOf(i))){
                    if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getString("_id")).getJSONObject("_u").getString(dat.getString("field")).equals(arr_key.optString(String.valueOf(i)))){
                        check = i;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        final Activity swin1 = swin;
        dlog.setSingleChoiceItems(value, check, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    String str0 = "";
                    for (int i = 0; i < str.length; i++) {
                        String[] strs = str[i].split(":");
                        if (strs[0].equals(arr_key.optString(String.valueOf(which)))) {
                            str0 = strs[0];
                        }
                    }
                    DsClass.getInst().SetFieldVal(dat.getString("_id"), dat.getString("field"), str0);
                    DiaLogView.this.callonEdit(dat);
                    update_initview(swin1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        dlog.setNegativeButton("取消",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dlog.show();

    }

    private void callonEdit(JSONObject dat) throws Exception {
        DsClass ds = DsClass.getInst();
        // onedit is a comma-separated list of field names for this record's table. A field's
        // handler runs only when its _u value is non-empty and differs from _d. Clearing a field
        // to empty never triggers it.
        String onedit = ds.SafeGetJsonString("p,db,dt_"+dat.getString("_id").split("\\|")[0]+",def,edit,onedit");
        if(onedit.length()>0){
            String[] strs = onedit.split(",");
            for(String str:strs){
                // _d and _u are read again for each field, so changes made by an earlier handler
                // are seen by later checks.
                JSONObject ds1 = DsClass.getInst().SafeGetJson("ds,"+dat.getString("_id")+",_d");
                JSONObject ds2 = DsClass.getInst().SafeGetJson("ds,"+dat.getString("_id")+",_u");
                if(ds2.optString(str).length()>0&&!ds1.optString(str).equals(ds2.optString(str))){
                    FsClass.callOnEditFunc(dat.getString("_id"),str);
                }
            }
        }
    }


}
