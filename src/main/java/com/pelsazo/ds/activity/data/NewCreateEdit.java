/*
 * Hosts the screen for creating or editing one record held in the shared JSON store behind
 * DsClass, keyed by an id of the form "table|number". onCreateEx resolves that id: it allocates a
 * new one when the id has no "|", seeding default values, then picks a table handler by
 * reflection, checks insert and read rights, titles the toolbar and wires a save button. init and
 * initView fill the list from FsClass field definitions, and EventBus "initview" messages
 * addressed to this page trigger a rebuild. Saving writes through insdateok or UpdateCore,
 * optionally followed by a "dbup" server round trip; temp tables instead post an "editok" event to
 * the parent page. onDestoryEx deletes temp tables or cancels unsaved changes.
 */
package com.pelsazo.ds.activity.data;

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
import com.pelsazo.ds.PageManage;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func0;
import rxaa.df.Func1;
import rxaa.df.Json;
import rxaa.df.ListViewEx;
import rxaa.df.df;

/**
 * 创建
 */
public class NewCreateEdit extends ActCompat implements View.OnClickListener {
    /**
     * Whether the extended field set is shown; passed to GetEditFsItem and persisted per table in
     * the "kuaimubiao" preferences under "<table>_isextend".
     */
    Boolean IsEditExtView = false;
    EditBinding binding;
    ListToolbarView bar;
    ListViewEx<ObjListItem> listView;
    PagePara pagePara;
    /**
     * Record id "table|number"; a number of zero or less is treated as a new record when saving.
     */
    String _sid ;
    /**
     * Per-table handler: an op_<table> subclass if one exists, otherwise a plain db_base.
     */
    db_base db = null;
    /**
     * Becomes true once save starts; onDestoryEx cancels pending changes on non-temp tables only
     * while this is false.
     */
    boolean iseditok = false;
    boolean isinsert = false;

    @Override
    public void onCreateEx() throws Exception {
        iseditok = false;
        binding = DataBindingUtil.setContentView(this, R.layout.edit);
        FsClass.editswin = this;
        listView = ListItemView.toList(binding.recyclerview);

        JSONObject pjson =  DsClass.getActParamJson  (this);
        _sid = pjson.getString("_id");
        //如果是新增 处理取得新增的ID和很多默认字段
        if (_sid.indexOf("|") == -1) {
            isinsert = true;
            _sid = DsClass.getInst().GetInsID(_sid);
            pjson.put("_id",_sid);
            PagePara op = DsClass.getActPara(this);
            PagePara np = new PagePara();
            np.setPerformname(op.getPerformname());
            np.setPagename(op.getPagename());
            np.setSparam(op.getSparam());
            np.setSupagename(op.getSupagename());
            np.setSuparam(op.getSuparam());
            np.setParam("_id=" + _sid);

            // Replaces the launch intent so that the DsClass.getActPara call further down reads
            // "_id=<new id>" instead of the original parameters.
            Intent i = new Intent();
            i.putExtra("para", Json.objToJson(np));
            this.setIntent(i);

            JSONObject _s = DsClass.getInst().d.getJSONObject("ds").getJSONObject(_sid);
            // djson is URL-encoded JSON mapping field name to {val, onlyr, i}; fields with onlyr
            // "1" get a default value instead of a normal field value, and any "i" value is copied
            // into the record's "_i" object, which is created on first use.
            JSONObject djson = new JSONObject(URLDecoder.decode(pjson.getString("djson")));

            Iterator<String> ks = djson.keys();
            while (ks.hasNext()) {
                String key = ks.next();
                JSONObject item = djson.getJSONObject(key);
                if (!item.isNull("onlyr") && "1".equals(item.getString("onlyr"))) {
                    DsClass.getInst().setFieldDefaultVal(_sid, key, item.getString("val"));
                } else {
                    DsClass.getInst().SetFieldVal(_sid, key, item.getString("val"));
                }
                if (item.has("i")) {
                    if (_s.isNull("_i")) {
                        _s.put("_i", new JSONObject());
                    }
                    _s.getJSONObject("_i").put(key, item.get("i"));
                }
            }

        }
        DsClass.getInst().UpdateData(_sid);
        pagePara = DsClass.getActPara(this);

        String terminatTitle="";
        try{
            // Title comes from "p,db,dt_<table>,nm"; if the lookup throws, the title stays empty.
            terminatTitle = DsClass.getInst().SafeGetJsonString("p,db,dt_" + _sid.split("\\|")[0] + ",nm");
        }catch(Exception ex){
            ex.printStackTrace();
        }
        //构建对象
        if(!DsClass.getInst().isTempTable(_sid.split("\\|")[0])){
            String tablename = _sid.split("\\|")[0];
            try {
                db = (db_base)Class.forName("com.pelsazo.ds.db.op_" + tablename).newInstance();
            } catch (ClassNotFoundException e) {
                db = new db_base();
            }
            db.init(this);
            // Number part of zero or less means insert; a non-empty message from CanInsData is
            // shown and the screen closes.
            if (Integer.parseInt(_sid.split("\\|")[1]) <= 0) {
                isinsert = true;
                String v = db.CanInsData();
                if (!"".equals(v)) {
                    Toast.makeText(this, v, Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
                // gotoview=1 forces the server round trip on save, because only that path opens
                // the view page afterwards.
                if (pjson.optInt("gotoview") == 1) {
                    pjson.put("issync", 1);
                }
                // The "onedit" list is comma separated; for each field whose current "_u" value is
                // non-empty and differs from its "_d" default, the field's edit hook runs. Both
                // objects are fetched again on every iteration.
                String datalist = DsClass.getInst().SafeGetJsonString("p,db,dt_" + _sid.split("\\|")[0] + ",def,edit,onedit");
                if (datalist.length() > 0) {
                    String[] dlist = datalist.split(",");
                    for (String atlist : dlist) {
                        JSONObject dmd = DsClass.getInst().SafeGetJson("ds," + _sid + ",_d");
                        JSONObject cvval = DsClass.getInst().SafeGetJson("ds," + _sid + ",_u");
                        if (cvval.optString(atlist).length() > 0 && !dmd.optString(atlist).equals(cvval.optString(atlist))) {
                            FsClass.callOnEditFunc(_sid, atlist);
                        }
                    }
                }
            }
            // d_sh is read before dbLoadformFile reloads the table definition and written back
            // afterwards, so the reload does not replace the current value.
            String terminatesButton = DsClass.getInst().SafeGetJsonString("p,db,dt_" + _sid.split("\\|")[0] + ",def,edit,d_sh");
            DsClass.getInst().dbLoadformFile(_sid.split("\\|")[0]);
            DsClass.getInst().SafeGetJson("p,db,dt_" + _sid.split("\\|")[0] + ",def,edit").put("d_sh", terminatesButton);
            db.BeforeView(_sid);

            // A pending editchange overrides e1 and editsm only when its _id matches this record,
            // and is then reset to an empty object.
            if (DsClass.getInst().editchange.length() > 0 && DsClass.getInst().editchange.optString("_id").equals(_sid)) {
                JSONObject btnView = DsClass.getInst().SafeGetJson("p,db,dt_" + _sid.split("\\|")[0] + ",def,edit");
                btnView.put("e1", DsClass.getInst().editchange.optString("e1"));
                btnView.put("editsm", DsClass.getInst().editchange.optString("editsm"));
                DsClass.getInst().editchange = new JSONObject();
            }

            // Only a read power of exactly 2 allows editing; any other value closes the screen.
            if (db.ReadPower(_sid) !=2) {
                Toast.makeText(this, "当前数据您没有权限".toString(), Toast.LENGTH_LONG).show();
                finish();
                return;
            }
        }else{
            db = new db_base();
            db.init(this);
        }
        // A non-empty editDtname from the handler replaces the title read from the definition.
        if (!"".equals(db.editDtname)) {
            terminatTitle = db.editDtname;
        }
        // English titles read "<text_edit> <title>"; otherwise temp tables show the bare title and
        // other tables append text_edit. The "提醒" title is overridden below in either case.
        if(BaseUtil.isEnglish()){
            bar = new ListToolbarView(this, binding.viewToolbar, getString(R.string.text_edit) + " " + terminatTitle);
        }else{
            if(DsClass.getInst().isTempTable(_sid.split("\\|")[0])){
                bar = new ListToolbarView(this, binding.viewToolbar, terminatTitle);
            }else{
                bar = new ListToolbarView(this, binding.viewToolbar, terminatTitle + getString(R.string.text_edit));
            }
        }
        if("提醒".equals(terminatTitle)){
            bar = new ListToolbarView(this, binding.viewToolbar, "设置" + terminatTitle);
        }

        // For temp tables, e1 holds ";"-separated groups of the form "label:f1,f2"; if any listed
        // field has fs type "button_aprv", no save button is added.
        boolean show_savebtn=true;
        if(DsClass.getInst().isTempTable(_sid.split("\\|")[0])){
            String tname = _sid.split("\\|")[0];
            JSONArray editfs = new JSONArray();
            String m = DsClass.getInst().SafeGetJsonString("p,db,dt_" + tname + ",def,edit,e1");
            JSONObject fs = DsClass.getInst().SafeGetJson("p,db,dt_"+ tname + ",fs");
            String[] group = m.split(";");
            for(int i=0;i<group.length;i++){
                String[] fsls=group[i].split(":")[1].split(",");
                for(int j=0;j<fsls.length;j++){
                    editfs.put(fsls[j]);
                }
            }
            for(int u=0;u<editfs.length();u++){
                if(fs.has(editfs.getString(u))){
                    if(fs.getJSONObject(editfs.getString(u)).getString("fs").equals("button_aprv")){
                        show_savebtn=false;
                        break;
                    }
                }
            }
        }

        if(show_savebtn){
            // The label is text_save for temp tables or when the handler gives no
            // editSaveButtonName.
            bar.addButton(DsClass.getInst().isTempTable(_sid.split("\\|")[0]) || "".equals(db.editSaveButtonName)?getString(R.string.text_save):db.editSaveButtonName, new Func0() {
                @Override
                public void run() throws Exception {
                    // Set first so that a finish during saving does not roll the record back; each
                    // failure path resets it.
                    iseditok = true;
                    if (pjson.isNull("_id")) {
                        Toast.makeText(NewCreateEdit.this, "数据编辑调用参数非法：" + pagePara.getParam().toString(), Toast.LENGTH_LONG).show();
                        iseditok = false;
                        return;
                    }
                    // A leading "|" means the table part is empty.
                    if (_sid.indexOf("|") == 0) {
                        Toast.makeText(NewCreateEdit.this, "数据编辑调用参数非法：" + pagePara.getParam().toString(), Toast.LENGTH_LONG).show();
                        iseditok = false;
                        return;
                    }
                    // Data is refreshed before validation; a failed null check or DbRunChk leaves
                    // the screen open.
                    DsClass.getInst().ReflushData(_sid);
                    if(!DsClass.getInst().dbnullCheck(getContext(), _sid) || !db.DbRunChk()){
                        iseditok = false;
                        return;
                    }
                    if (!DsClass.getInst().isTempTable(_sid.split("\\|")[0])) {
                        if (Integer.parseInt(_sid.split("\\|")[1]) <= 0) {
                            String pagename = pjson.optString("pagename");
                            String param = pjson.optString("param");
                            String k = pjson.optString("mk");
                            DsClass.getInst().insdateok(_sid, pagename, param, k);
                        } else {
                            DsClass.getInst().UpdateCore(_sid);
                        }
                        // Without issync the parent page's cached list is dropped so it reloads,
                        // and the screen closes at once.
                        if (pjson.optInt("issync") != 1) {
                            DsClass.getInst().DelPageLastdl(pagePara.getSupagename(), pagePara.getSuparam());
                            finish();
                        } else {
                            // Snapshot of the edited values taken before the request; the callback
                            // copies fields from it into the tag record.
                            JSONObject cvval = DsClass.getInst().getds_u(_sid);
                            DsClass.getInst().getfdp_nocmd(NewCreateEdit.this, "dbup", new Func1<JSONObject>() {
                                @Override
                                public void run(JSONObject jsonObject) throws Exception {
                                    // Missing "ds", an empty "[]" list, or a missing record or
                                    // "_s" status all just close the screen; only an empty "em"
                                    // counts as success, and any other "em" is shown as an error
                                    // with the list rebuilt.
                                    if (jsonObject.isNull("ds")) {
                                        finish();
                                        return;
                                    }
                                    if ("[]".equals(jsonObject.optString("ds"))) {
                                        finish();
                                        return;
                                    }
                                    if (jsonObject.getJSONObject("ds").isNull(_sid)) {
                                        finish();
                                        return;
                                    }
                                    if (jsonObject.getJSONObject("ds").getJSONObject(_sid).isNull("_s")) {
                                        finish();
                                        return;
                                    }
                                    if ("".equals(jsonObject.getJSONObject("ds").getJSONObject(_sid).getJSONObject("_s").optString("em"))) {
                                        String _ids = _sid;
                                        // The id actually saved is taken from last_id when it
                                        // holds an entry for _sid.
                                        if (DsClass.getInst().last_id.containsKey(_sid)) {
                                            _ids = DsClass.getInst().last_id.get(_sid);
                                        }
                                        if (pjson.optInt("gotoview") == 1) {
                                            DsClass.getInst().gopage(getContext(), PageManage.view, "_id=" + _ids);
                                        }
                                        String tag_id = pjson.optString("tag_id");
                                        String tag_field = pjson.optString("tag_field");
                                        String atid = _ids.split("\\|")[0];
                                        // The switch runs only when a tag_id was passed, choosing
                                        // by the saved table name. Saving a contact fills
                                        // tag_field with the new number part, duties and tel from
                                        // headship and mphone, and con_id's display value from
                                        // name; sv_customer shows cu_name, or name when that is
                                        // empty.
                                        switch (tag_id.length() > 0 ? atid : "") {
                                            case "contact":
                                                DsClass.getInst().SetFieldVal(tag_id, tag_field, _ids.split("\\|")[1]);
                                                DsClass.getInst().SetFieldVal(tag_id, "duties", cvval.optString("headship"));
                                                DsClass.getInst().SetFieldVal(tag_id, "tel", cvval.optString("mphone"));
                                                DsClass.getInst().d.optJSONObject("ds").optJSONObject(tag_id).optJSONObject("_v").put("con_id", cvval.optString("name"));
                                                FsClass.callOnEditFunc(tag_id, "cu_id");
                                                break;
                                            case "sv_customer":
                                                DsClass.getInst().SetFieldVal(tag_id, tag_field, _ids.split("\\|")[1]);
                                                DsClass.getInst().getds_i(tag_id).put(tag_field, cvval.optString("cu_name").length() > 0 ? cvval.optString("cu_name") : cvval.optString("name"));
                                                FsClass.callOnEditFunc(tag_id, tag_field);
                                                break;
                                        }
                                        finish();
                                    } else {
                                        Toast.makeText(NewCreateEdit.this, jsonObject.getJSONObject("ds").getJSONObject(_sid).getJSONObject("_s").optString("em"), Toast.LENGTH_SHORT).show();
                                        iseditok = false;
                                        initView();
                                    }
                                }
                            });
                        }
                    } else {
                        // Temp tables are not written to storage: "_u" is marked editok="1" and
                        // sent with an "editok" event to the page named "supagename|suparam".
                        Log.i("##debug","Edit  " + pagePara.getPagename() + "|" + pagePara.getParam());
                        String pagesel = pagePara.getSupagename() + "|" + pagePara.getSuparam();
                        DsClass.getInst().SafeGetJson("ds," + _sid + ",_u").put("editok", "1");
                        iseditok = false;
                        finish();
                        EventBus.getDefault().post(new MessageEvent("editok", pagesel, pagePara.getParam(), DsClass.getInst().SafeGetJson("ds," + _sid + ",_u")));
                    }
                }

            });
        }
        // Registered here and unregistered in onDestoryEx; the early returns above exit before
        // registration.
        EventBus.getDefault().register(this);
        // For existing records the data is refreshed again after the handler's BeforeView has run.
        if(Integer.parseInt(_sid.split("\\|")[1]) > 0 ){
            DsClass.getInst().UpdateData(_sid);
        }

        //如果有e2，新建需要收起来
        if (DsClass.getInst().SafeGetJsonString("p,db,dt_" + _sid.split("\\|")[0] + ",def,edit,e2").length() > 0) {
            binding.extend.setOnClickListener(this);
            binding.extend.setVisibility(View.VISIBLE);
            SharedPreferences pref = getSharedPreferences("kuaimubiao",MODE_PRIVATE);
            Boolean isExtend = pref.getBoolean(_sid.split("\\|")[0]+"_isextend",false);
            if(isExtend){
                IsEditExtView = true;
                binding.extendTv.setText("收起");
                String ico = getResources().getString(BaseUtil.getResId(this,PinYin.getQuanPin("收起"),"string"));
                binding.extendIcon.setText(ico);
            }
        }

    }



    /**
     * Clears lv and refills it from the field definitions plus an optional editsm note row of type
     * "basetext_shuoming"; it does not call update, so callers other than initView rely on the
     * list refreshing by itself. A missing record shows a toast and leaves the list empty.
     */
    public void init(ListViewEx<ObjListItem> lv) throws Exception {
        lv.clear();
        if (DsClass.getInst().d.getJSONObject("ds").isNull(_sid)) {
            Toast.makeText(this, "数据调用参数非法：" + pagePara.getParam().toString(), Toast.LENGTH_LONG).show();
            return;
        }

        FsClass.getInst().GetEditFsItem(lv, _sid,IsEditExtView);

        String tname = _sid.split("\\|")[0];
        String editsm = DsClass.getInst().SafeGetJsonString("p,db,dt_" + tname + ",def,edit,editsm");
        if (!"".equals(editsm)) {
            JSONObject content = new JSONObject();
            content.put("name", editsm);
            lv.add(new ObjListItem("basetext_shuoming", true, content, "", "", ""));
        }
    }
    /**
     * Refreshes the record data before rebuilding so the rows show current values, then redraws
     * the list.
     */
    void initView() throws Exception {
        listView.clear();
        DsClass.getInst().UpdateData(_sid);
        init(listView);
        listView.update();
    }
    /**
     * Only events whose pagesel equals this page's "pagename|param" are acted on; "initview"
     * rebuilds the list, and "editok" does nothing here.
     */
    @Subscribe
    public void onMessageEvent(MessageEvent s) throws Exception {
        if(isDestroyed() || isFinishing()){
            return;
        }
        if(s.pagesel.equals(pagePara.getPagename() + "|" + pagePara.getParam())){
            if("initview".equals(s.act)){
                initView();
            }
            if("editok".equals(s.act)){

            }
        }
        Log.i("##debug","Edit: "+s.pagesel+"onMessageEvent " + pagePara.getPagename() + "|" +pagePara.getParam());

    }
    /**
     * Temp tables are deleted on every close; other records are rolled back unless a save has
     * started. Errors are logged so the rest of the teardown is not interrupted.
     */
    @Override
    public void onDestoryEx() throws Exception {
        EventBus.getDefault().unregister(this);
        FsClass.editswin = null;
        try{
            if (DsClass.getInst().isTempTable(_sid.split("\\|")[0])){
                DsClass.getInst().delTempTable(_sid);
            }else{
                if(!iseditok){
                    DsClass.getInst().CancelUpdate(_sid);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onPreDraw() throws Exception{
        Log.i("##debug","####onPreDraw");

    }

    @Override
    public void onPauseEx() throws Exception{
        Log.i("##debug","####onPauseEx");

    }

    /**
     * Repopulates the list on every resume, including the first display after onCreateEx.
     */
    @Override
    public void onResumeEx() throws Exception{
        Log.i("##debug","####onResumeEx");
        init(listView);
    }

    /**
     * Returning from a child started with request code 0 also closes this screen.
     */
    @Override
    public void onActivityResultEx(int requestCode , int resultCode , Intent data) throws Exception {
        if (requestCode == 0) {
            finish();
        }
    }

    /**
     * Back cancels pending changes, keyed by the page parameter string, before the default back
     * handling closes the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event){

        if (keyCode== KeyEvent.KEYCODE_BACK) {
            try {
                DsClass.getInst().CancelUpdate(pagePara.getParam());
            } catch (Exception e) {
                df.logException(e);
            }
        }
        return super.onKeyDown(keyCode,event);
    }

    /**
     * Toggles between the full and collapsed field sets, saves the choice for this table's next
     * new record with a synchronous commit, and rebuilds the list.
     */
    @Override
    public void onClick(View v){
        SharedPreferences pref = getSharedPreferences("kuaimubiao",MODE_PRIVATE);
        //收起
        if(IsEditExtView){
            IsEditExtView = false;
            binding.extendTv.setText("展开更多");
            String ico = getResources().getString(BaseUtil.getResId(this,PinYin.getQuanPin("展开"),"string"));
            binding.extendIcon.setText(ico);
            pref.edit().putBoolean(_sid.split("\\|")[0]+"_isextend",false).commit();
            Toast.makeText(this,"下次新建自动收起",Toast.LENGTH_LONG).show();
        }else{
            IsEditExtView = true;
            binding.extendTv.setText("收起");
            String ico = getResources().getString(BaseUtil.getResId(this,PinYin.getQuanPin("收起"),"string"));
            binding.extendIcon.setText(ico);
            pref.edit().putBoolean(_sid.split("\\|")[0]+"_isextend",true).commit();
            Toast.makeText(this,"下次新建自动展开",Toast.LENGTH_LONG).show();
        }
        try {
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
