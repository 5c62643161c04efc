/*
 * Edits one record of the shared DsClass JSON store, keyed by _sid in the form "table|id", where
 * an id of zero or less means a new record. onCreateEx loads the record and checks read power
 * through a per-table db_base subclass. It then adds a "下一步" toolbar button that fills derived
 * fields, validates them and calls upload. upload inserts or updates the record and may sync it
 * through "dbup" before opening the view page. The field list is rebuilt by initView on resume, on
 * "initview" events and when the extended view is toggled. Leaving asks for confirmation when
 * e1/e2 fields hold edits, and onDestoryEx drops the record's ds entry.
 */
package com.pelsazo.ds.activity.xingdonghui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.db.db_base;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityActionXdleadBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func0;
import rxaa.df.Func1;
import rxaa.df.ListViewEx;
import rxaa.df.df;

public class ActionXDleadActivity extends ActCompat implements View.OnClickListener {

    ActivityActionXdleadBinding v;
    ListViewEx<ObjListItem> lve;
    public JSONObject pjson;
    db_base db = null;
    /**
     * Record key "table|id"; split("\\|")[0] is the table name, used to build JSON paths such as
     * "p,db,dt_action,...", and [1] is the numeric id.
     */
    String _sid;
    PagePara par;
    ListToolbarView bar;
    /**
     * Whether the extended (e2) fields are listed; restored from and saved to the "kuaimubiao"
     * preferences under "<table>_isextend".
     */
    Boolean IsEditExtView;
    /**
     * Set true once a save completes, just before the activity finishes.
     */
    boolean iseditok = false;
    private ProgressDialog progressDialog;

    @Override
    public void onCreateEx() throws Exception {
        v = DataBindingUtil.setContentView(this, R.layout.activity_action_xdlead);
        lve = ListItemView.toList(v.recyclerview);

        FsClass.editswin = this;
        this.pjson = DsClass.getActParamJson(this);
        this._sid = pjson.getString("_id");
        DsClass.getInst().UpdateData(_sid);
        par = DsClass.getActPara(this);
        IsEditExtView = false;
        // Fallback title, kept when the table name lookup below throws.
        String nm = "行动";
        try {
            nm = DsClass.getInst().SafeGetJsonString("p,db,dt_" + _sid.split("\\|")[0] + ",nm");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //当非临时表时才判断权限
        if (!DsClass.getInst().isTempTable(_sid.split("\\|")[0])) {
            String tname = _sid.split("\\|")[0];
            try {
                // Loads the table's own subclass by name, e.g. table "action" gives
                // com.pelsazo.ds.db.op_action; only a missing class falls back to plain db_base,
                // and other reflection errors propagate out of onCreateEx.
                db = (db_base) Class.forName("com.pelsazo.ds.db.op_" + tname).newInstance();
            } catch (ClassNotFoundException e) {
                db = new db_base();
            }
            db.init(this);

            //新建数据时,对已修改的字段调用编辑回调
            if (Integer.parseInt(_sid.split("\\|")[1]) <= 0) {
                String f_fields = DsClass.getInst().SafeGetJsonString("p,db,dt_" + _sid.split("\\|")[0] + ",def,edit,onedit");
                if (f_fields.length() > 0) {
                    for (String f : f_fields.split(",")) {
                        JSONObject ds_d = DsClass.getInst().SafeGetJson("ds," + _sid + ",_d");//原始数据
                        JSONObject ds_u = DsClass.getInst().SafeGetJson("ds," + _sid + ",_u");//修改数据
                        if (ds_u.optString(f).length() > 0) {
                            if (!ds_d.optString(f).equals(ds_u.optString(f))) {
                                FsClass.callOnEditFunc(_sid, f);
                            }
                        }
                    }
                }
            }


            // d_sh is read before dbLoadformFile reloads the table definition and written back
            // afterwards, so the reload does not lose it.
            String d_sh = DsClass.getInst().SafeGetJsonString("p,db,dt_" + _sid.split("\\|")[0] + ",def,edit,d_sh");
            DsClass.getInst().dbLoadformFile(_sid.split("\\|")[0]);

            DsClass.getInst().SafeGetJson("p,db,dt_" + _sid.split("\\|")[0] + ",def,edit").put("d_sh", d_sh);
            db.BeforeView(_sid);
            int query = db.ReadPower(_sid);
            // Any power value other than 2 closes the screen; the return also skips the toolbar
            // and EventBus registration below.
            if (query != 2) {
                Toast.makeText(this, "当前数据您没有权限".toString(), Toast.LENGTH_LONG).show();
                finish();
                return;
            }
        }
        if (BaseUtil.isEnglish()) {
            bar = new ListToolbarView(this, v.viewToolbar, getString(R.string.text_edit) + " " + nm);
        } else {
            bar = new ListToolbarView(this, v.viewToolbar, nm + getString(R.string.text_edit));
        }

        // Effectively final copy for the click handler; it stays null for temp tables, whose
        // upload path never uses it.
        db_base finalDb = db;
        bar.addButton("下一步", new Func0() {
            @Override
            public void run() throws Exception {

                if (pjson.isNull("_id")) {
                    Toast.makeText(ActionXDleadActivity.this, "数据编辑调用参数非法：" + par.getParam().toString(), Toast.LENGTH_LONG).show();
                    return;
                }

                // A leading "|" means the table part of _sid is empty.
                if (_sid.indexOf("|") == 0) {
                    Toast.makeText(ActionXDleadActivity.this, "数据编辑调用参数非法：" + par.getParam().toString(), Toast.LENGTH_LONG).show();
                    return;
                }

                // Snapshot parsed from the "_u" string, so later SetFieldVal writes are not seen
                // through uJson; the checks below use the values as they were on click.
                JSONObject uJson = new JSONObject(DsClass.getInst().d.optJSONObject("ds").optJSONObject(_sid).optString("_u"));

                // Defaults "who" to the session part wrapped in commas, e.g. part "12" becomes
                // ",12,".
                if (uJson.optString("who").length() == 0)
                    DsClass.getInst().SetFieldVal(_sid, "who", "," + DsClass.getInst().d.optJSONObject("session").optString("part") + ",");

                String cu_id = uJson.optString("cu_id");
                // optString gives "" when "content" is absent, like the optString calls around it.
                String title = uJson.optString("content");

                // The title is copied from "content", so an empty content leaves an empty title
                // and fails the check further down.
                DsClass.getInst().SetFieldVal(_sid, "title", title);

                // Only for new "action" records: a future end moves the action to cale "4" and
                // clears the start, a past end becomes the start and the end is cleared, and no
                // end at all makes now the start.
                if (_sid.split("\\|")[0].equals("action") && Integer.parseInt(_sid.split("\\|")[1]) <= 0) {
                    long date = System.currentTimeMillis();

                    if (uJson.optString("endate").length() > 0) {
                        // With entime present the date and time are parsed together by getTime2;
                        // otherwise only endate goes through getTime.
                        long ltime = uJson.optString("entime").length() > 0 ? BaseUtil.getTime2(uJson.optString("endate") + " " + uJson.optString("entime")) : BaseUtil.getTime(uJson.optString("endate"));
                        if (ltime > date) {
                            DsClass.getInst().SetFieldVal(_sid, "cale", "4");
                            DsClass.getInst().SetFieldVal(_sid, "stdate", "");
                            DsClass.getInst().SetFieldVal(_sid, "sttime", "");
                        } else {
                            DsClass.getInst().SetFieldVal(_sid, "endate", "");
                            DsClass.getInst().SetFieldVal(_sid, "entime", "");
                            DsClass.getInst().SetFieldVal(_sid, "stdate", uJson.optString("endate"));
                            DsClass.getInst().SetFieldVal(_sid, "sttime", uJson.optString("entime"));
                        }

                    } else {
                        DsClass.getInst().SetFieldVal(_sid, "endate", "");
                        DsClass.getInst().SetFieldVal(_sid, "entime", "");
                        DsClass.getInst().SetFieldVal(_sid, "stdate", BaseUtil.getStrDay(System.currentTimeMillis()));
                        DsClass.getInst().SetFieldVal(_sid, "sttime", BaseUtil.getStrTime(System.currentTimeMillis()));
                    }
                }
                // Validation comes after the field writes above, so those derived values stay in
                // _u even when saving stops here.
                if (title.equals("")) {
                    JSONObject pa = new JSONObject().put("message", "请填写行动描述").put("title", "错误：");
                    DsClass.getInst().godialog(ActionXDleadActivity.this, "dia_message", pa, new Func1<JSONObject>() {
                        @Override
                        public void run(JSONObject it) throws Exception {

                        }
                    });
                    return;
                }
                // With no customer, saving waits for the dialog callback to call upload.
                if (cu_id.equals("")) {
                    JSONObject pa = new JSONObject().put("message", "未填写客户,确认是与客户无关的行动?").put("title", "注意：");
                    DsClass.getInst().godialog(ActionXDleadActivity.this, "dia_message", pa, new Func1<JSONObject>() {
                        @Override
                        public void run(JSONObject it) throws Exception {
                            upload(finalDb);
                        }
                    });
                    return;
                }

                upload(finalDb);
            }
        });

        //注册event
        EventBus.getDefault().register(this);
        // An existing record (id above 0) is refreshed again from the full _id.
        if (Integer.parseInt(pjson.getString("_id").split("\\|")[1]) > 0) {
            DsClass.getInst().UpdateData(pjson.getString("_id"));
        }

        String e2 = DsClass.getInst().SafeGetJsonString("p,db,dt_" + pjson.getString("_id").split("\\|")[0] + ",def,edit,e2");

        // The expand button exists only when the table defines e2 fields; its saved state decides
        // whether the list starts expanded.
        if (e2.length() > 0) {
            v.btnExt.setOnClickListener(this);
            v.btnExt.setVisibility(View.VISIBLE);
            SharedPreferences sharedPreferences = getSharedPreferences("kuaimubiao", Context.MODE_PRIVATE);
            if (sharedPreferences.getBoolean(_sid.split("\\|")[0] + "_isextend", false)) {
                IsEditExtView = true;
                v.btnExt.setText("收起");
            }
        }

        setSupportActionBar(v.viewToolbar.toolbar);
        //显示返回按钮
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar back arrow follows the same leave rule as the back key.
        v.viewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //当点击了返回按钮
                if (isEdit(_sid)) {//如果数据被修改
                    tishi();
                } else {//如果数据正常,结束
                    finish();
                }
            }
        });

    }

    public void upload(db_base dba) throws Exception {
        // Nothing happens when dbnullCheck returns false.
        if (DsClass.getInst().dbnullCheck(getContext(), _sid)) {
            //非临时表时写入并同步数据
            if (!DsClass.getInst().isTempTable(_sid.split("\\|")[0])) {
                //如果是"|-100"这样的,新建数据,则插入,否则更新
                if (Integer.parseInt(_sid.split("\\|")[1]) <= 0) {
                    String m = pjson.optString("pagename");
                    String k = pjson.optString("param");
                    String url = pjson.optString("mk");
                    DsClass.getInst().insdateok(_sid, m, k, url);
                } else {
                    DsClass.getInst().UpdateCore(_sid);
                }
                // A missing issync reads as 0, so the record is saved locally, the parent page's
                // last download is cleared and the screen closes without syncing.
                if (pjson.optInt("issync") != 1) {
                    DsClass.getInst().DelPageLastdl(par.getSupagename(), par.getSuparam());
                    iseditok = true;
                    finish();
                } else {

                    // The sync reply must contain ds, then ds[_sid], then ds[_sid]._s; if any is
                    // missing, or ds is "[]", the screen just closes.
                    DsClass.getInst().getfdp_nocmd(this, "dbup", new Func1<JSONObject>() {
                        @Override
                        public void run(JSONObject json) throws Exception {
                            if (json.isNull("ds")) {
                                ActionXDleadActivity.this.finish();//Error
                                return;
                            }
                            if (json.optString("ds").equals("[]")) {
                                ActionXDleadActivity.this.finish();//Error
                                return;
                            }

                            if (json.getJSONObject("ds").isNull(_sid)) {
                                ActionXDleadActivity.this.finish();//Error
                                return;
                            }

                            if (json.getJSONObject("ds").getJSONObject(_sid).isNull("_s")) {
                                ActionXDleadActivity.this.finish();//Error
                                return;
                            }
                            String s_code = json.getJSONObject("ds").getJSONObject(_sid).getJSONObject("_s").optString("em");
                            // An empty "em" means success: afterEdit runs, and the view page opens
                            // for the id stored in last_id under _sid, which is then refreshed.
                            if (s_code.equals("")) {
                                dba.afterEdit(_sid);
                                iseditok = true;

                                ActionXDleadActivity.this.finish();

                                PageManage.view.go(ActionXDleadActivity.this, "_id=" + DsClass.getInst().last_id.get(_sid) + "&isnew=true");
                                DsClass.getInst().ReflushData(DsClass.getInst().last_id.get(_sid));
                            } else {
                                // A non-empty "em" is shown and the list is rebuilt, keeping the
                                // user on the form.
                                Toast.makeText(ActionXDleadActivity.this, json.getJSONObject("ds").getJSONObject(_sid).getJSONObject("_s").optString("em"), Toast.LENGTH_SHORT).show();
                                initView();
                            }
                        }
                    });
                }
            } else {
                // Temp tables are not written anywhere; the edited _u data is posted to the parent
                // page as an "editok" event, then flagged with editok "1".
                Log.i("##debug", "Edit  " + par.getPagename() + "|" + par.getParam());

                String msg = par.getSupagename() + "|" + par.getSparam();

                EventBus.getDefault().post(new MessageEvent("editok", msg, "editok=" + pjson.optString("num"), DsClass.getInst().SafeGetJson("ds," + _sid + ",_u")));

                //设置编辑成功标志
                DsClass.getInst().SafeGetJson("ds," + _sid + ",_u").put("editok", "1");

                finish();
            }
        }
    }


    /**
     * Fills lve1 with the edit rows for the record named by the activity's "_id" parameter; if ds
     * has no such entry, the list stays empty after a toast.
     */
    public void init(ListViewEx<ObjListItem> lve1) throws Exception {

        lve1.clear();
        pjson = DsClass.getActParamJson(this);
        if (DsClass.getInst().d.getJSONObject("ds").isNull(pjson.getString("_id"))) {
            Toast.makeText(this, "数据调用参数非法：" + par.getParam().toString(), Toast.LENGTH_LONG).show();
            return;
        }

        FsClass.getInst().GetEditFsItem(lve1, pjson.getString("_id"), IsEditExtView);

        //显示编辑说明
        String _tableSid=pjson.getString("_id").split("\\|")[0];
        String editsm = DsClass.getInst().SafeGetJsonString("p,db,dt_" +_tableSid + ",def,edit,editsm");
        if(!editsm.equals("")){
            JSONObject jj=new JSONObject();
            jj.put("name",editsm);
            lve1.add(new ObjListItem("basetext",true,jj,"","",""));
        }

    }


    /**
     * Rebuilds the list from freshly updated data; lve.update() redraws it after init has refilled
     * it.
     */
    void initView() throws Exception {
        lve.clear();
        DsClass.getInst().UpdateData(_sid);
        init(lve);
        lve.update();
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) throws Exception {

        // Reacts only to "initview" events addressed to this page's "pagename|param".
        if (event.pagesel.equals(par.getPagename() + "|" + par.getParam())) {
            if (event.act.equals("initview"))
                initView();
        }
        Log.i("##debug", "Edit: " + event.pagesel + "onMessageEvent " + par.getPagename() + "|" + par.getParam());
    }

    @Override
    public void onDestoryEx() throws Exception {
        //解除event注册
        EventBus.getDefault().unregister(this);

        //GC
        if (DsClass.getInst().d.getJSONObject("ds").has(_sid))
            DsClass.getInst().d.getJSONObject("ds").remove(_sid);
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
        // The list is rebuilt on every resume, including the first display and each return from
        // another screen.
        initView();
    }

    @Override
    public void onActivityResultEx(int requestCode, int resultCode, Intent data) throws Exception {
        // Request code 0 closes this screen as well.
        if (requestCode == 0) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only events that are neither the back key nor a key-up reach the default handler; all
        // others take the leave path and are consumed.
        if (keyCode != KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
            return super.onKeyDown(keyCode, event);
        }
        try {

            if (isEdit(_sid)) {//如果数据被修改
                tishi();
            } else {//如果数据正常,结束
                finish();
            }
        } catch (Exception e) {
            df.logException(e);
        }
        return true;
    }


    //判断是否编辑过
    private boolean isEdit(String _id) {
        boolean flag = false;
        String[] e2_arr;
        try {
            JSONObject e = DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_" + _id.split("\\|")[0]).optJSONObject("def").optJSONObject("edit");
            if (e.has("e1")) {//判断e1中的字段是否有修改
                String[] jtem = e.optString("e1").split(";");
                for (int p = 0; p < jtem.length; p++) {
                    String[] json = jtem[p].split(":");
                    String[] arr = json[1].split(",");
                    for (int i = 0; i < arr.length; i++) {
                        if (DsClass.getInst().getds_u(_id).optString(arr[i]).length() > 0) {
                            flag = true;
                        }
                    }
                }
            }
            if (e.has("e2")) {//判断e2中的字段是否有修改
                e2_arr = e.optString("e2").split(";");
                for (int p = 0; p < e2_arr.length; p++) {
                    String[] json = e2_arr[p].split(":");
                    String[] arr = json[1].split(",");
                    for (int i = 0; i < arr.length; i++) {
                        if (DsClass.getInst().getds_u(_id).optString(arr[i]).length() > 0) {
                            flag = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Non-cancelable prompt: "是" discards the pending changes through CancelUpdate and closes, "否"
     * only dismisses and stays.
     */
    private void tishi() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("提示");
        dialog.setCancelable(false);
        dialog.setMessage("是否放弃本次编辑内容？");
        dialog.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                try {
                    DsClass.getInst().CancelUpdate(_sid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }
        });

        dialog.setNeutralButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void buildProgressDialog() {
        // One dialog is created lazily and reused on later calls.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }

        progressDialog.setMessage("加载中...");
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    public void cancelProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * Toggles the extended view, saves the choice with a synchronous commit so the next new record
     * of this table opens the same way, and rebuilds the list.
     */
    @Override
    public void onClick(View v) {
        SharedPreferences sharedPreferences = getSharedPreferences("kuaimubiao", Context.MODE_PRIVATE);
        if (IsEditExtView) {
            IsEditExtView = false;
            this.v.btnExt.setText("展开更多");
            sharedPreferences.edit().putBoolean(_sid.split("\\|")[0] + "_isextend", false).commit();
            Toast.makeText(this, "下次新建自动收起", Toast.LENGTH_LONG).show();
        } else {
            IsEditExtView = true;
            this.v.btnExt.setText("收起");
            sharedPreferences.edit().putBoolean(_sid.split("\\|")[0] + "_isextend", true).commit();
            Toast.makeText(this, "下次新建自动展开", Toast.LENGTH_LONG).show();
        }
        try {
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
