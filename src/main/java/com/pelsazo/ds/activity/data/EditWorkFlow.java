/*
 * Hosts the edit screen for one workflow record whose key _sid has the form "table|id". onCreateEx
 * prepares the record in the shared DsClass data store, creating an insert key and seeding values
 * when no "|" is present. It then picks a per-table db_base handler, runs the insert and read
 * power checks, and builds the toolbar. init and initView fill the list from
 * FsClass.GetEditFsItem, and they run again on resume, on an "initview" event for this page, and
 * when the extend toggle is tapped. The "执行" button validates the record, sends its getds_u data
 * to one of three workflow step calls chosen by workflow_exec_step, refreshes the calling page and
 * closes. Leaving is guarded by isEdit and the tishi dialog, and onDestoryEx either drops a temp
 * table or cancels the update unless iseditok is set.
 */
package com.pelsazo.ds.activity.data;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.FsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.db.db_base;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.util.PinYin;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.EditBinding;

import java.net.URLDecoder;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func0;
import rxaa.df.Json;
import rxaa.df.ListViewEx;
import rxaa.df.df;

/**
 * Its View.OnClickListener role serves only the extend toggle v.extend, which is registered in
 * onCreateEx when the table has an e2 config.
 */
public class EditWorkFlow extends ActCompat implements View.OnClickListener {

    EditBinding v;

    ListViewEx<ObjListItem> lve;

    /**
     * Record key "table|id", split on "|" throughout. Index 0 is the table name used in every
     * p,db,dt_<table> config path, and index 1 is the numeric id, where a value of 0 or below
     * means a new record.
     */
    String _sid;
    /**
     * Read after any insert rewrite of the intent, so in that case getParam gives "_id=<new key>".
     * Its pagename|param pair is the key matched against incoming events.
     */
    PagePara par;
    /**
     * Activity parameter JSON. The local pjson in onCreateEx is the same object, so puts through
     * either one, such as _id or issync, show in both.
     */
    JSONObject pjson1;
    ListToolbarView bar;
    /**
     * Whether the extended field set is shown. It is passed to GetEditFsItem, flipped by onClick
     * and restored from preferences at start.
     */
    Boolean IsEditExtView=false;
    /**
     * Per-table handler: op_<table> loaded by reflection when that class exists, otherwise a plain
     * db_base. Temp tables always get a plain db_base.
     */
    db_base db=null;
    /**
     * Set at the start of the execute action and reset to false on each failed check, so
     * onDestoryEx skips CancelUpdate only after the action got past its checks.
     */
    boolean iseditok=false;//编辑保存成功;
    boolean isinsert=false;

    @Override
    public void onCreateEx() throws Exception
    {
        iseditok=false;
        v = DataBindingUtil.setContentView(this, R.layout.edit);
        // Publishes this activity as FsClass's current edit window; onDestoryEx clears it.
        FsClass.editswin=this;

        lve = ListItemView.toList(v.recyclerview);
        pjson1= DsClass.getActParamJson(this);
        _sid = pjson1.getString("_id");
        // An _id with no "|" is a new record. GetInsID turns it into an insert key, which is
        // written back into pjson1.
        if(_sid.indexOf("|")==-1) //插入状态 指定插入ID
        {
            isinsert=true;
            _sid= DsClass.getInst().GetInsID(_sid);
            pjson1.put("_id",_sid);

            //过程参数要更新
            PagePara pInfo = DsClass.getActPara(this);
            // Rebuilds the intent's para with the same page fields but param "_id=<new key>", so
            // every later getActPara call, including par and the event page key, sees the new key.
            PagePara paramInfo   = new PagePara();
            paramInfo.setPerformname ( pInfo.getPerformname());
            paramInfo.setPagename (pInfo.getPagename());
            paramInfo.setSparam ( pInfo.getSparam());
            paramInfo.setSupagename (pInfo.getSupagename());
            paramInfo.setSuparam ( pInfo.getSuparam());
            paramInfo.setParam(  "_id="+_sid);
            Intent iret = new Intent();
            iret.putExtra("para", Json.objToJson(paramInfo));
            setIntent(iret);

            //控制 djson 复值设置到 u
            JSONObject du =  DsClass.getInst().d.getJSONObject("ds").getJSONObject(_sid);
            //更新默认值到 d
            JSONObject djson = new JSONObject(URLDecoder.decode(pjson1.getString("djson")));
            // djson arrives URL-encoded, and each entry is an object with val plus optional onlyr
            // and i. When onlyr is "1", val is stored through setFieldDefaultVal; anything else
            // goes through SetFieldVal. An i value is copied under the same key into the record's
            // _i object, which is created first if absent.
            for (Iterator iter = djson.keys(); iter.hasNext();) {
                String key = (String) iter.next();
                JSONObject onekv= djson.getJSONObject(key);
                if (onekv.isNull("onlyr")==false && "1".equals(onekv.getString("onlyr")))
                {
                    DsClass.getInst().setFieldDefaultVal(_sid, key, onekv.getString("val"));
                }
                else {
                    DsClass.getInst().SetFieldVal(_sid, key, onekv.getString("val"));
                }
                if(onekv.has("i")){ //有查找项目
                    if(du.isNull("_i")){
                        du.put("_i",new JSONObject());
                    }
                    du.getJSONObject("_i").put(key,onekv.get("i"));
                }
            }
        }

        // Same object as pjson1.
        JSONObject pjson = pjson1;
        DsClass.getInst().UpdateData(_sid);

        par = DsClass.getActPara(this);

        String dtname = "";
        // A missing name is only logged. The title then falls back to db.editDtname or stays
        // empty.
        try {
            dtname = DsClass.getInst().SafeGetJsonString("p,db,dt_"+_sid.split("\\|")[0]+",nm");
        } catch (Exception e) {
            e.printStackTrace();
        }

       // Temp tables skip the handler lookup, the insert checks and the power check.
       if(DsClass.getInst().isTempTable(_sid.split("\\|")[0])==false){
           String tb = _sid.split("\\|")[0];
           try {
               // A missing op_<table> class gives ClassNotFoundException, which falls back to the
               // base handler; other reflection errors propagate out of onCreateEx.
               db = ((db_base) Class.forName("com.pelsazo.ds.db.op_" + tb).newInstance());
           } catch (ClassNotFoundException e) {
               db = new db_base();
           }
           db.init(this);

           // An id part of 0 or below, as in "x|0", marks an insert and triggers the insert checks
           // below. A non-numeric id part throws here.
           int tblid=Integer.parseInt(_sid.split("\\|")[1]);
           if(tblid<=0 )//插入状态 指定插入ID
           {
               isinsert=true;
               // A non-empty message from CanInsData blocks the insert: it is shown, and the
               // screen closes before any list is built.
               String msg=db.CanInsData();
               if( "".equals(msg)==false){
                   Toast.makeText(this,msg,Toast.LENGTH_LONG).show();

                   finish();
                   return;
               }

               // gotoview 1 turns on issync in the shared parameter JSON.
               if(pjson.optInt("gotoview")==1)
               {
                   pjson.put("issync",1);
               }

               // onedit lists comma-separated fields. For each field whose _u value is non-empty
               // and differs from _d, FsClass.callOnEditFunc runs: _u "5" against _d "3" fires,
               // while an empty _u value never does.
               String fseditString = DsClass.getInst().SafeGetJsonString("p,db,dt_"+_sid.split("\\|")[0]+",def,edit,onedit");
               if(fseditString.length()>0)
               {
                   for(String getfssql : fseditString.split(","))
                   {
                       JSONObject d_json = DsClass.getInst().SafeGetJson("ds," + _sid + ",_d");
                       JSONObject u_json = DsClass.getInst().SafeGetJson("ds," + _sid + ",_u");
                       if (u_json.optString(getfssql).length() > 0 && d_json.optString(getfssql).equals(u_json.optString(getfssql)) == false) {
                           FsClass.callOnEditFunc(_sid,getfssql);
                       }
                   }
               }
           }

           // d_sh is read before dbLoadformFile reloads the table config and is put back
           // afterwards, so the reload keeps the value that was set before it.
           String d_shStr = DsClass.getInst().SafeGetJsonString("p,db,dt_"+_sid.split("\\|")[0]+",def,edit,d_sh");
           DsClass.getInst().dbLoadformFile(_sid.split("\\|")[0]);
           DsClass.getInst().SafeGetJson("p,db,dt_"+_sid.split("\\|")[0]+",def,edit").put("d_sh",d_shStr);
           //赋值关联数据
           db.BeforeView(_sid);
           //恢复暂存的编辑配置
           if(DsClass.getInst().editchange.length()>0 && DsClass.getInst().editchange.optString("_id").equals(_sid))
           {
               // A pending editchange is applied only when its _id matches this record. Its e1 and
               // editsm replace the edit config's values, and it is then reset to an empty object
               // so it is used once.
               JSONObject dp = DsClass.getInst().SafeGetJson("p,db,dt_" + _sid.split("\\|")[0] + ",def,edit");
               dp.put("e1",DsClass.getInst().editchange.optString("e1"));
               dp.put("editsm",DsClass.getInst().editchange.optString("editsm"));

               DsClass.getInst().editchange = new JSONObject();
           }


           // Only power 2 lets the edit proceed. Any other value shows the no-permission toast and
           // closes the screen.
           int pw = db.ReadPower(_sid);
           if(pw!=2)
           {
               Toast.makeText(this,"当前数据您没有权限".toString(),Toast.LENGTH_LONG).show();

               finish();
               return;
           }
       }
       else
       {
           db = new db_base();
           db.init(this);
       }


        // db.editDtname wins over the configured name when it is non-empty. In English the edit
        // label goes before the title; otherwise temp tables use the bare title and other tables
        // append the label. A title of "提醒" replaces all of these with "设置" prefixed.
        String newtitle=dtname;
        if("".equals(db.editDtname)==false){
            newtitle=db.editDtname;
        }
        if(BaseUtil.isEnglish()) {
            bar=new ListToolbarView(this,v.viewToolbar,getString(R.string.text_edit)+" "+newtitle);
        }else{
            if(DsClass.getInst().isTempTable(_sid.split("\\|")[0])==true)
            {
                bar=new ListToolbarView(this,v.viewToolbar,newtitle);
            }
            else
            {
                bar=new ListToolbarView(this,v.viewToolbar,newtitle + getString(R.string.text_edit));
            }
        }
        if("提醒".equals(newtitle)==true){
            bar=new ListToolbarView(this,v.viewToolbar,"设置"+newtitle);
        }
        setSupportActionBar(bar.v.toolbar);
        //显示返回按钮
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //设置返回图标监听事件
        bar.v.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation asks for confirmation only when isEdit finds changed fields.
                if(isEdit(_sid)){
                    tishi();
                }else{
                    finish();
                }
            }
        });


        //判断 button_aprv 是否存在
        boolean iscun =true;
        // For temp tables, e1 is parsed as groups split by ";", each with a ":" whose right side
        // lists fields split by ","; "a:f1,f2;b:f3" yields f1, f2 and f3, and a group lacking ":"
        // throws here. If any listed field's fs entry has fs "button_aprv", the execute button is
        // not added.
        if(DsClass.getInst().isTempTable(_sid.split("\\|")[0])==true) {
            String tb = _sid.split("\\|")[0];
            JSONArray ajson = new JSONArray();
            String fseditString = DsClass.getInst().SafeGetJsonString("p,db,dt_"+tb+",def,edit,e1");
            JSONObject fs = DsClass.getInst().SafeGetJson("p,db,dt_"+tb+",fs");
            String[] fz = fseditString.split(";");
            for (int j = 0; j < fz.length; j++) {
                String[] fzrz = fz[j].split(":")[1].split(",");
                for (int i = 0; i < fzrz.length; i++) {
                    ajson.put(fzrz[i]);
                }
            }
            for (int i = 0; i < ajson.length(); i++) {
                if(fs.has(ajson.getString(i))){
                    if("button_aprv".equals(fs.getJSONObject(ajson.getString(i)).getString("fs"))){
                        iscun=false;
                        break;
                    }
                }
            }
        }



        if(iscun == true) {
            DsClass.getActParamJson(this);
            //配置工具栏
            bar.addButton("执行", new Func0() {
                @Override
                public void run() throws Exception {
                    // Set first so that a successful run keeps the record in onDestoryEx; each
                    // failed check below resets it.
                    iseditok = true;
                    if (pjson.isNull("_id")) {
                        Toast.makeText(EditWorkFlow.this, "数据编辑调用参数非法：" + par.getParam().toString(), Toast.LENGTH_LONG).show();

                        iseditok = false;
                        return;
                    }
                    // A leading "|" means the table part is empty.
                    if (_sid.indexOf("|") == 0) {
                        Toast.makeText(EditWorkFlow.this, "数据编辑调用参数非法：" + par.getParam().toString(), Toast.LENGTH_LONG).show();

                        iseditok = false;
                        return;
                    }
                    DsClass.getInst().ReflushData(_sid);

                    // Both checks must pass. dbnullCheck runs first, so DbRunChk is skipped when
                    // it fails.
                    if (DsClass.getInst().dbnullCheck(getContext(), _sid)==true && db.DbRunChk()) {
                        // workflow_exec_step picks one of three step calls with the record's
                        // getds_u data, and each reply only shows its msg. Any other step value
                        // sends nothing but still refreshes the caller and closes.
                        switch (pjson1.optInt("workflow_exec_step")){
                            case 0:
                                apiDS.funworkflow_exec_step0_work(DsClass.getInst().getds_u(_sid)).ok(new Function1<JSONObject, Unit>() {
                                    @Override
                                    public Unit invoke(JSONObject jsonObject) {
                                        Toast.makeText(EditWorkFlow.this, jsonObject.optString("msg"),Toast.LENGTH_LONG).show();

                                        return null;
                                    }
                                });
                                break;
                            case 1:
                                apiDS.funworkflow_exec_step1_work(DsClass.getInst().getds_u(_sid)).ok(new Function1<JSONObject, Unit>() {
                                    @Override
                                    public Unit invoke(JSONObject jsonObject) {
                                        Toast.makeText(EditWorkFlow.this, jsonObject.optString("msg"),Toast.LENGTH_LONG).show();

                                        return null;
                                    }
                                });
                                break;
                            case 2:
                                apiDS.funworkflow_exec_step2_work(DsClass.getInst().getds_u(_sid)).ok(new Function1<JSONObject, Unit>() {
                                    @Override
                                    public Unit invoke(JSONObject jsonObject) {
                                        Toast.makeText(EditWorkFlow.this, jsonObject.optString("msg"),Toast.LENGTH_LONG).show();

                                        return null;
                                    }
                                });
                                break;
                        }

                        PagePara paramInfo = DsClass.getActPara(EditWorkFlow.this);
                        // Drops the caller's page cache for its supagename and suparam, then posts
                        // initdata addressed "supagename|suparam" so that page reloads. finish
                        // follows regardless of the reply's content.
                        DsClass.getInst().DelPageLastdl(par.getSupagename(), par.getSuparam());
                        //刷新调用界面
                        EventBus.getDefault().post(new MessageEvent("initdata", paramInfo.getSupagename()+"|"+paramInfo.getSuparam()));

                        finish();
                    } else {
                        iseditok = false;
                    }

                }
            });
        }

        // Paired with the unregister in onDestoryEx.
        EventBus.getDefault().register(this);//加上这句话之后也要注销
        // For an existing record, with id above 0, the data is updated again after the setup
        // above.
        int tblid=Integer.parseInt(_sid.split("\\|")[1]);
        if(tblid>0)
        {
            DsClass.getInst().UpdateData(_sid);
        }

        //为关联数据创建扩展按钮
        String getf2String = DsClass.getInst().SafeGetJsonString("p,db,dt_" + _sid.split("\\|")[0] + ",def,edit,e2");
        // An e2 config enables the extend toggle. Its state is kept per table under
        // "<table>_isextend" in the "kuaimubiao" preferences. A stored true starts the screen
        // extended, with the "收起" label and an icon string looked up by the label's
        // PinYin.getQuanPin name.
        if(getf2String.length()>0)
        {
            v.extend.setOnClickListener(this);
            v.extend.setVisibility(View.VISIBLE);
            SharedPreferences sharedPreferences = getSharedPreferences("kuaimubiao", Context.MODE_PRIVATE);
            if(sharedPreferences.getBoolean(_sid.split("\\|")[0]+"_isextend",false)){
                IsEditExtView = true;
                v.extendTv.setText("收起");
                String pron= getResources().getString(BaseUtil.getResId(this,  PinYin.getQuanPin("收起"), "string"));
                v.extendIcon.setText(pron);
            }
        }

    }

    /**
     * Fills lve but does not call update. A record missing from ds shows an invalid-parameter
     * toast and leaves the list empty. After the field items, a non-empty editsm adds one
     * basetext_shuoming item that carries it as name.
     */
    public void init(ListViewEx<ObjListItem> lve) throws Exception
    {
        lve.clear();

        if (DsClass.getInst().d.getJSONObject("ds").isNull(_sid))
        {
            Toast.makeText(this,"数据调用参数非法："+par.getParam().toString(),Toast.LENGTH_LONG).show();

            return;
        }

        FsClass.getInst().GetEditFsItem(lve, _sid,IsEditExtView);

        String currform_id = _sid.split("\\|")[0];
        String editsm = DsClass.getInst().SafeGetJsonString("p,db,dt_" + currform_id + ",def,edit,editsm");
        if (!"".equals(editsm))
        {
            JSONObject showinfo = new JSONObject();
            showinfo.put("name", editsm);
            lve.add(new ObjListItem("basetext_shuoming", true, showinfo, "", "", ""));
        }
    }

    /**
     * Full refresh: reloads the record with UpdateData, refills the list, then calls update to
     * redraw it.
     */
    void initView() throws Exception
    {
        lve.clear();
        DsClass.getInst().UpdateData(_sid);

        init(lve);
        lve.update();
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) throws Exception {
        // Events arriving while the activity is finishing or destroyed are dropped before the
        // match or the log.
        if(isDestroyed()||isFinishing()){
            return;
        }
        // Acts only on events whose pagesel equals pagename|param: initview rebuilds the list, and
        // editok does nothing. Every event that reaches this point is logged.
        if(event.pagesel.equals(par.getPagename()+"|"+par.getParam())==false){}
        else{
            if("initview".equals(event.act)) {
                initView();
            }
            else if("editok".equals(event.act)) {

            }
        }

        Log.i("##debug","Edit: "+event.pagesel+"onMessageEvent "+par.getPagename()+"|"+par.getParam());

    }


    @Override
    public void onDestoryEx() throws Exception {
        EventBus.getDefault().unregister(this);
        FsClass.editswin=null;
        try {
            if(DsClass.getInst().isTempTable(_sid.split("\\|")[0])){
                DsClass.getInst().delTempTable(_sid);
            }else{
                if(iseditok==false) {
                    DsClass.getInst().CancelUpdate(_sid);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPreDraw() throws Exception {

        Log.i("##debug", "####onPreDraw");
    }

    @Override
    public void onPauseEx() throws Exception {

        Log.i("##debug", "####onPauseEx");
    }


    @Override
    public void onResumeEx() throws Exception {

        Log.i("##debug", "####onResumeEx");
        // Rebuilds the list items on each resume.
        init(lve);
    }

    @Override
    public void onActivityResultEx(int requestCode, int resultCode, Intent data) throws Exception {

        // A result for request code 0 closes this screen too; other codes are ignored.
        switch (requestCode) {
            case 0:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key, and also any event with ACTION_UP, goes through the same isEdit and tishi
        // check and is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK || event.getAction() == KeyEvent.ACTION_UP) {
            try {
                if(isEdit(_sid)){
                    tishi();
                }else{
                    finish();
                }
            } catch (Exception e) {
                df.logException(e);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * True when any field named in the e1 or e2 groups ("name:f1,f2;...") has a non-empty _u value
     * that differs from _d. For example, _u f1 "5" against _d f1 "3" gives true, while clearing f1
     * to "" does not. Any exception, including a missing config level, is logged and yields false.
     */
    private boolean isEdit(String _sid){
        boolean isedit=false;
        try {
            JSONObject edit = DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_" + _sid.split("\\|")[0]).optJSONObject("def").optJSONObject("edit");
            if(edit.has("e1")) {
                String e1 = edit.optString("e1");
                String[] zux = e1.split(";");
                for (int i = 0; i < zux.length; i++) {
                    String[] fz = zux[i].split(":");
                    String[] fzrz = fz[1].split(",");
                    for (int j = 0; j < fzrz.length; j++) {
                        if (DsClass.getInst().getds_u(_sid).optString(fzrz[j]).length() > 0 && DsClass.getInst().getds_u(_sid).optString(fzrz[j]).equals(DsClass.getInst().getds_d(_sid).optString(fzrz[j])) == false) {
                            isedit=true;
                        }
                    }
                }
            }
            if(edit.has("e2")){
                if(edit.optString("e2").length()>0){
                    String e2 = edit.optString("e2");
                    String[] zux = e2.split(";");
                    for (int i = 0; i < zux.length; i++) {
                        String[] fz = zux[i].split(":");
                        String[] fzrz = fz[1].split(",");
                        for (int j = 0; j < fzrz.length; j++) {
                            if (DsClass.getInst().getds_u(_sid).optString(fzrz[j]).length() > 0 && DsClass.getInst().getds_u(_sid).optString(fzrz[j]).equals(DsClass.getInst().getds_d(_sid).optString(fzrz[j])) == false) {
                                isedit=true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  isedit;
    }

    /**
     * Non-cancelable confirm dialog: "是" rolls back with CancelUpdate and closes, while "否" only
     * dismisses and keeps editing.
     */
    private void tishi(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setCancelable(false);

        builder.setMessage("是否放弃本次编辑内容？");
        builder.setPositiveButton("是",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                try {
                    DsClass.getInst().CancelUpdate(_sid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }   });
        builder.setNeutralButton("否",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }   });

        builder.show();
    }

    @Override
    public void onClick(View v) {
        // Flips IsEditExtView, sets the label and icon to match, stores the new state under
        // "<table>_isextend" and toasts about the next new record. It then rebuilds through
        // initView, so GetEditFsItem uses the new state.
        SharedPreferences sharedPreferences = getSharedPreferences("kuaimubiao", Context.MODE_PRIVATE);
        if (IsEditExtView) {
            IsEditExtView = false;
            this.v.extendTv.setText("展开更多");
            String pron= getResources().getString(BaseUtil.getResId(this,  PinYin.getQuanPin("展开"), "string"));
            this.v.extendIcon.setText(pron);
            sharedPreferences.edit().putBoolean(_sid.split("\\|")[0]+"_isextend",false).commit();
            Toast.makeText(this,"下次新建自动收起",Toast.LENGTH_LONG).show();
        }
        else{
            IsEditExtView = true;
            this.v.extendTv.setText("收起");
            String pron= getResources().getString(BaseUtil.getResId(this,  PinYin.getQuanPin("收起"), "string"));
            this.v.extendIcon.setText(pron);
            sharedPreferences.edit().putBoolean(_sid.split("\\|")[0]+"_isextend",true).commit();
            Toast.makeText(this,"下次新建自动展开",Toast.LENGTH_LONG).show();
        }
        try {
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
