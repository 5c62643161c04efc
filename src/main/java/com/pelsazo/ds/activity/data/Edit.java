/*
 * Edits a single record held in the shared DsClass JSON store, keyed by _sid in the form
 * "table|id". onCreateEx works out the record id, creating a new one when only a table name
 * arrives, and seeds field values. It then picks a db_base handler, checks read power, and builds
 * the toolbar with either a save action or, for table aiznt, a submit action. init and initView
 * fill the list through FsClass. Saving commits through insdateok or UpdateCore, optionally
 * syncing with "dbup", while leaving unsaved ends in CancelUpdate, and temp tables are deleted in
 * onDestoryEx depending on the iseditok flag.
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
import com.pelsazo.ds.PageManage;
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
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func0;
import rxaa.df.Func1;
import rxaa.df.Json;
import rxaa.df.ListViewEx;
import rxaa.df.df;

/**
 * Activity whose record state lives in DsClass under ds.<_sid>; this class only reads and writes
 * it through DsClass and FsClass.
 */
public class Edit extends ActCompat implements View.OnClickListener {
    EditBinding v;

    ListToolbarView bar;
    /**
     * Rows of the edit form, rebuilt from scratch by init each time it runs.
     */
    ListViewEx<ObjListItem> lve;
    /**
     * Record key "table|id"; split("\\|")[0] is the table name and [1] the numeric id used
     * throughout.
     */
    String _sid;
    /**
     * Page parameters read after the intent may have been replaced, so for new records they carry
     * the generated _id.
     */
    PagePara par;
    /**
     * Controls whether GetEditFsItem also emits the e2 section; restored from preferences and
     * toggled by onClick.
     */
    Boolean IsEditExtView = false;//编辑页扩展里的视图是否展开

    @Override
    public void onCreateEx() throws Exception {
        iseditok = false;
        v = DataBindingUtil.setContentView(this, R.layout.edit);
        // Registers this activity globally so FsClass code can reach the open editor; onDestoryEx
        // sets it back to null.
        FsClass.editswin = this;

        lve = ListItemView.toList(v.recyclerview);

        JSONObject pjson = DsClass.getActParamJson(this);
        _sid = pjson.getString("_id");
        // An _id without "|" is only a table name, so a fresh record id is generated with GetInsID
        // and written back into the parameters.
        if (_sid.indexOf("|") == -1) {
            isinsert = true;
            _sid = DsClass.getInst().GetInsID(_sid);
            pjson.put("_id", _sid);

            // Copies every field of the old page parameters but replaces param with "_id=<new id>"
            // and installs a new intent, so the later getActPara call at par reads the generated
            // id.
            PagePara para_old = DsClass.getActPara(this);
            PagePara para = new PagePara();
            para.setPerformname(para_old.getPerformname());
            para.setPagename(para_old.getPagename());
            para.setSparam(para_old.getSparam());
            para.setSupagename(para_old.getSupagename());
            para.setSuparam(para_old.getSuparam());
            para.setParam("_id=" + _sid);

            Intent intent = new Intent();
            intent.putExtra("para", Json.objToJson(para));
            setIntent(intent);

            // getJSONObject throws if GetInsID left no ds entry for the new id, which aborts
            // onCreateEx.
            JSONObject ds = DsClass.getInst().d.getJSONObject("ds");
            JSONObject ds_s = ds.getJSONObject(_sid);
            // djson is URL-decoded JSON mapping each field name to an object with "val" and
            // optionally "onlyr" and "i".
            JSONObject field = new JSONObject(URLDecoder.decode(pjson.getString("djson")));
            for (Iterator it = field.keys(); it.hasNext(); ) {
                String field_name = (String) it.next();
                JSONObject field_val = field.getJSONObject(field_name);

                // Fields flagged onlyr "1" are written as default values through
                // setFieldDefaultVal; all others go through SetFieldVal.
                if (field_val.isNull("onlyr") == false && "1".equals(field_val.getString("onlyr"))) {
                    DsClass.getInst().setFieldDefaultVal(_sid, field_name, field_val.getString("val"));
                } else
                    DsClass.getInst().SetFieldVal(_sid, field_name, field_val.getString("val"));

                // An "i" entry is kept under ds.<_sid>._i, creating that object on first use.
                if (field_val.has("i")) {
                    if (ds_s.isNull("_i")) ds_s.put("_i", new JSONObject());
                    ds_s.getJSONObject("_i").put(field_name, field_val.get("i"));
                }
            }
        }
        // Runs for both new and existing records before any table-specific setup.
        DsClass.getInst().UpdateData(_sid);

        par = DsClass.getActPara(this);

        String mTitle = "";
        try {
            // Title comes from p.db.dt_<table>.nm; any lookup failure leaves it empty rather than
            // aborting.
            mTitle = DsClass.getInst().SafeGetJsonString("p,db,dt_" + _sid.split("\\|")[0] + ",nm");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only non-temp tables get a table-specific handler, insert checks and the read-power
        // check.
        if (DsClass.getInst().isTempTable(_sid.split("\\|")[0]) == false) {
            String dt = _sid.split("\\|")[0];

            try {
                // Looks for a handler class named op_<table>; when none exists the plain db_base
                // is used, while other reflection failures propagate out of onCreateEx.
                Class<?> mclass = Class.forName("com.pelsazo.ds.db.op_" + dt);
                db = (db_base) mclass.newInstance();
            } catch (ClassNotFoundException e) {
                db = new db_base();
            }
            db.init(this);

            // A zero or negative id marks an unsaved record, e.g. "x|0" or "x|-3"; a non-numeric
            // id throws NumberFormatException here.
            if (Integer.parseInt(_sid.split("\\|")[1]) <= 0) {
                isinsert = true;

                // A non-empty message from CanInsData blocks creation: it is shown and the
                // activity closes before any UI is built.
                String res = db.CanInsData();
                if ("".equals(res) == false) {
                    Toast.makeText(this, res, Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }

                // gotoview 1 forces the sync save path, because only that path can open the view
                // page afterwards.
                if (pjson.optInt("gotoview") == 1) {
                    pjson.put("issync", 1);
                }

                // onedit is a comma list of field names; for each one whose _u value is non-empty
                // and differs from its _d value, the field's edit hook runs once at open time. The
                // length check skips the loop when the list is empty, since "".split gives one
                // empty element.
                String onedit = DsClass.getInst().SafeGetJsonString("p,db,dt_" + _sid.split("\\|")[0] + ",def,edit,onedit");
                String[] fields = onedit.split(",");
                if (onedit.length() > 0) {
                    for (String f : fields) {
                        JSONObject edit_u = DsClass.getInst().SafeGetJson("ds," + _sid + ",_d");
                        JSONObject edit_v = DsClass.getInst().SafeGetJson("ds," + _sid + ",_u");
                        if (edit_v.optString(f).length() > 0 && edit_u.optString(f).equals(edit_v.optString(f)) == false)
                            FsClass.callOnEditFunc(_sid, f);
                    }
                }
            }
            // d_sh is read before dbLoadformFile reloads the table definition and written back
            // afterwards, so the value in place before the reload is kept.
            String dt_sh = DsClass.getInst().SafeGetJsonString("p,db,dt_" + _sid.split("\\|")[0] + ",def,edit,d_sh");

            DsClass.getInst().dbLoadformFile(_sid.split("\\|")[0]);
            DsClass.getInst().SafeGetJson("p,db,dt_" + _sid.split("\\|")[0] + ",def,edit").put("d_sh", dt_sh);
            db.BeforeView(_sid);

            // A pending editchange applies only when its _id matches this record; its e1 and
            // editsm replace the edit definition and the pending object is then emptied so it is
            // consumed once. A non-matching one is left for its own record.
            if (DsClass.getInst().editchange.length() > 0) {
                if (DsClass.getInst().editchange.optString("_id").equals(_sid)) {
                    JSONObject fromJsonEdit = DsClass.getInst().SafeGetJson("p,db,dt_" + _sid.split("\\|")[0] + ",def,edit");
                    fromJsonEdit.put("e1", DsClass.getInst().editchange.optString("e1"));
                    fromJsonEdit.put("editsm", DsClass.getInst().editchange.optString("editsm"));
                    DsClass.getInst().editchange = new JSONObject();
                }
            }

            // Only a read power of exactly 2 allows editing; any other value shows a toast and
            // closes the activity.
            int mCanEdit = db.ReadPower(_sid);
            if (mCanEdit != 2) {
                Toast.makeText(this, "当前数据您没有权限".toString(), Toast.LENGTH_LONG).show();
                finish();
                return;
            }
        } else {
            db = new db_base();
            db.init(this);
        }

        // A handler-supplied editDtname overrides the title read from the definition.
        if ("".equals(db.editDtname) == false) {
            mTitle = db.editDtname;
        }
        // English UI prefixes the edit label; otherwise temp tables show the bare title and other
        // tables append the label. A title equal to "提醒" overrides all of these.
        if (BaseUtil.isEnglish()) {
            bar = new ListToolbarView(this, v.viewToolbar, this.getString(R.string.text_edit) + " " + mTitle);
        } else {
            if (DsClass.getInst().isTempTable(_sid.split("\\|")[0]) == true) {
                bar = new ListToolbarView(this, v.viewToolbar, mTitle);
            } else {
                bar = new ListToolbarView(this, v.viewToolbar, mTitle + this.getString(R.string.text_edit));
            }
        }
        if ("提醒".equals(mTitle)) {
            bar = new ListToolbarView(this, v.viewToolbar, "设置" + mTitle);
        }
        setSupportActionBar(bar.v.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Up navigation asks for confirmation only when isEdit finds changed fields; otherwise it
        // closes directly.
        bar.v.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit(_sid)) {
                    tishi();
                } else
                    finish();
            }
        });

        // Final copy so the sync callback inside the save button can call afterEdit.
        final db_base finalDb = db;

        // For temp tables, e1 has the form "section:f1,f2;section2:f3", e.g. "a:x,y;b:z" gives x,
        // y, z. If any listed field has fs "button_aprv", no toolbar action is added. Each section
        // must contain a colon, or split(":")[1] throws.
        boolean hasApprover = false;
        if (DsClass.getInst().isTempTable(_sid.split("\\|")[0]) == true) {
            String tt_dt = _sid.split("\\|")[0];
            JSONArray fields = new JSONArray();
            String editConfig = DsClass.getInst().SafeGetJsonString("p,db,dt_" + tt_dt + ",def,edit,e1");
            JSONObject dt_json = DsClass.getInst().SafeGetJson("p,db,dt_" + tt_dt + ",fs");
            String[] editSections = editConfig.split(";");
            for (int i = 0; i < editSections.length; i++) {
                String fieldStr = editSections[i].split(":")[1];
                String[] temp = fieldStr.split(",");
                for (int j = 0; j < temp.length; j++) {
                    fields.put(temp[j]);
                }
            }
            for (int i = 0; i < fields.length(); i++) {
                if (dt_json.has(fields.getString(i)) && dt_json.getJSONObject(fields.getString(i)).getString("fs").equals("button_aprv")) {
                    hasApprover = true;
                    break;
                }
            }
        }
        if (!hasApprover) {
            JSONObject pjson2 = DsClass.getActParamJson(this);

            // Table aiznt gets a submit action that posts the form to a remote call instead of
            // saving locally.
            if (_sid.split("\\|")[0].equals("aiznt")) {

                bar.addButton("提交", new Func0() {
                    @Override
                    public void run() throws Exception {

                        // Builds pdata keyed by each field's "cn" name. Position j in the parent
                        // record's "var" array corresponds to local field "field"+j.
                        final JSONObject field_fs_ = DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_aiznt").getJSONObject("fs");
                        JSONObject ds_v = DsClass.getInst().getds_v(_sid);
                        JSONObject ds_u = DsClass.getInst().getds_u(_sid);
                        final JSONObject ds_d = DsClass.getInst().getds_d(_sid);
                        JSONObject pdata = new JSONObject();
                        String ppid = pjson2.getString("pid");
                        // The parent id from pid has the same "table|id" form; its id part is sent
                        // as expert_id.
                        String expert_id = ppid.split("\\|")[1];
                        JSONArray array = new JSONArray(DsClass.getInst().getds_d(ppid).optString("var"));
                        for (int j = 0; j < array.length(); j++) {
                            JSONObject t = array.optJSONObject(j);
                            // Type 3 sends the _v value split on commas as an array, e.g. "a,b"
                            // becomes ["a","b"]; type 2 sends the _v string; any other type sends
                            // the _u string.
                            switch (t.optInt("type")) {
                                case 3:
                                    JSONArray u_data = new JSONArray();
                                    String shu = ds_v.getString("field" + j);
                                    String[] qwe = shu.split(",");
                                    for (int k = 0; k < qwe.length; k++) {
                                        u_data.put(qwe[k]);
                                    }
                                    pdata.put(field_fs_.getJSONObject("field" + j).getString("cn"), u_data);
                                    break;
                                case 2:
                                    pdata.put(field_fs_.getJSONObject("field" + j).getString("cn"), ds_v.getString("field" + j));
                                    break;
                                default:
                                    pdata.put(field_fs_.getJSONObject("field" + j).getString("cn"), ds_u.getString("field" + j));
                                    break;

                            }
                        }

                        Log.e("1111111111", pdata.toString());
                        // On success with an empty err, the sseAi page opens with the returned
                        // prompt_id and expert_id; a non-empty err is shown as a message. JSON
                        // errors in the reply are silently ignored.
                        apiDS.funaiexpert_work(expert_id, pdata).ok(new Function1<JSONObject, Unit>() {
                            @Override
                            public Unit invoke(JSONObject x) {
                                Log.e("1111111111", x.toString());
                                try {
                                    if (x.getString("err").equals("")) {
                                        JSONObject result = x.getJSONObject("result");
                                        String prompt_id = result.getString("prompt_id");

                                        PageManage.sseAi.go(Edit.this, "prompt_id=" + prompt_id + "&expert_id=" + expert_id);
                                    } else {
                                        df.msg(x.getString("err"));
                                    }
                                } catch (JSONException ignored) {
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }
                        }).failed(new Function1<Throwable, Unit>() {
                            @Override
                            public Unit invoke(Throwable x) {
                                // Falls back to toString when the throwable carries no message.
                                df.msg(x.getMessage() != null ? x.getMessage() : x.toString());
                                return null;
                            }
                        });
                    }
                });
            } else {
                // Temp tables, and handlers with an empty editSaveButtonName, use the standard
                // save label.
                bar.addButton(DsClass.getInst().isTempTable(_sid.split("\\|")[0]) || "".equals(db.editSaveButtonName) ? getString(R.string.text_save) : db.editSaveButtonName, new Func0() {
                    @Override
                    public void run() throws Exception {
                        // Set before any commit so that onDestoryEx skips CancelUpdate when the
                        // activity finishes after saving; each failing path below resets it to
                        // false.
                        iseditok = true;
                        if (pjson.isNull("_id")) {
                            Toast.makeText(Edit.this, "数据编辑调用参数非法：" + (par.getParam().toString()), Toast.LENGTH_LONG).show();
                            iseditok = false;
                            return;
                        }
                        // A "|" at position 0 means an empty table name, which is rejected like a
                        // missing _id.
                        if (_sid.indexOf("|") == 0) {
                            Toast.makeText(Edit.this, "数据编辑调用参数非法：" + (par.getParam().toString()), Toast.LENGTH_LONG).show();
                            iseditok = false;
                            return;
                        }

                        // Fields are refreshed first, and then both the null-field check and the
                        // handler's DbRunChk must pass, or nothing is saved.
                        DsClass.getInst().ReflushData(_sid);
                        if (DsClass.getInst().dbnullCheck(getContext(), _sid) == true && db.DbRunChk() == true) {

                            if (DsClass.getInst().isTempTable(_sid.split("\\|")[0]) == false) {
                                // New records, with id zero or below, are inserted together with
                                // the page, param and mk context; existing ones are updated in
                                // place.
                                if (Integer.parseInt(_sid.split("\\|")[1]) <= 0) {
                                    String pagename = pjson.optString("pagename");
                                    String param = pjson.optString("param");
                                    String mk = pjson.optString("mk");
                                    DsClass.getInst().insdateok(_sid, pagename, param, mk);
                                } else {
                                    DsClass.getInst().UpdateCore(_sid);
                                }

                                // Without sync, the parent page's cached download is dropped so it
                                // reloads, and the editor closes.
                                if (pjson.optInt("issync") != 1) {
                                    DsClass.getInst().DelPageLastdl(par.getSupagename(), par.getSuparam());
                                    finish();
                                } else {
                                    // Sync path: a reply with no ds, "[]", no entry for this
                                    // record or no _s status closes the editor without further
                                    // action.
                                    DsClass.getInst().getfdp_nocmd(Edit.this, "dbup", new Func1<JSONObject>() {
                                        @Override
                                        public void run(JSONObject pres) throws Exception {
                                            if (pres.isNull("ds") == true) {
                                                finish();
                                                return;
                                            }
                                            if ("[]".equals(pres.optString("ds"))) {
                                                finish();
                                                return;
                                            }
                                            if (pres.getJSONObject("ds").isNull(_sid) == true) {
                                                finish();
                                                return;
                                            }
                                            if (pres.getJSONObject("ds").getJSONObject(_sid).isNull("_s") == true) {
                                                finish();
                                                return;
                                            }

                                            // An empty em means the server accepted the save.
                                            // last_id maps a local id to its saved id when such a
                                            // mapping exists, and afterEdit and the optional view
                                            // page use that id.
                                            if ("".equals(pres.getJSONObject("ds").getJSONObject(_sid).getJSONObject("_s").optString("em")) == true) {
                                                String last_id = _sid;
                                                if (DsClass.getInst().last_id.containsKey(_sid))
                                                    last_id = DsClass.getInst().last_id.get(_sid);

                                                finalDb.afterEdit(last_id);

                                                if (pjson.optInt("gotoview") == 1) {
                                                    DsClass.getInst().gopage(getContext(), PageManage.view, "_id=" + last_id);
                                                }
                                                finish();
                                            } else {
                                                // A non-empty em is shown as an error. The save flag
                                                // is reset and the form reloaded so the user can
                                                // correct it and retry.
                                                Toast.makeText(Edit.this, pres.getJSONObject("ds").getJSONObject(_sid).getJSONObject("_s").optString("em"), Toast.LENGTH_SHORT).show();
                                                iseditok = false;
                                                initView();
                                            }
                                        }
                                    });
                                }
                            } else {
                                // Temp-table records are not written to the database; they are
                                // marked editok in _u and handed to the parent page through an
                                // EventBus editok event.
                                Log.i("##debug", "Edit  " + par.getPagename() + "|" + par.getParam());
                                String pagesel = par.getSupagename() + "|" + par.getSuparam();

                                DsClass.getInst().SafeGetJson("ds," + _sid + ",_u").put("editok", "1");
                                // Cleared before finish; for temp tables onDestoryEx deletes the
                                // table whatever this flag holds.
                                iseditok = false;
                                finish();
                                // Posted after finish, so this activity's own handler returns
                                // early because isFinishing is already true.
                                EventBus.getDefault().post(new MessageEvent("editok", pagesel, par.getParam(), DsClass.getInst().SafeGetJson("ds," + _sid + ",_u")));
                            }
                        } else {
                            iseditok = false;
                        }
                    }
                });
            }


        }
        // Paired with the unregister in onDestoryEx.
        EventBus.getDefault().register(this);

        // Existing records, with a positive id, are reloaded once more after handler setup.
        if (Integer.parseInt(_sid.split("\\|")[1]) > 0) {
            DsClass.getInst().UpdateData(_sid);
        }

        // The expand toggle appears only when the definition has an e2 section; a per-table saved
        // preference reopens it already expanded.
        if (DsClass.getInst().SafeGetJsonString("p,db,dt_" + _sid.split("\\|")[0] + ",def,edit,e2").length() > 0) {
            v.extend.setOnClickListener(this);
            v.extend.setVisibility(View.VISIBLE);
            SharedPreferences sf = this.getSharedPreferences("kuaimubiao",
                    Context.MODE_PRIVATE);
            if (sf.getBoolean(_sid.split("\\|")[0] + "_isextend", false)) {
                IsEditExtView = true;
                v.extendTv.setText("收起");
                // The icon string resource is looked up by the full pinyin of the label text.
                String iconText = this.getResources().getString(BaseUtil.getResId(this, PinYin.getQuanPin("收起"), "string"));
                v.extendIcon.setText(iconText);
            }
        }
    }

    /**
     * Assigned in onCreateEx on every path that reaches the UI setup.
     */
    db_base db = null;

    /**
     * Fills the list for the current record. It stops with a toast if ds has no entry for _sid;
     * otherwise FsClass builds the field rows, including e2 rows only when expanded, and a
     * non-empty editsm adds a trailing explanation row.
     */
    public void init(ListViewEx<ObjListItem> lve) throws Exception {
        lve.clear();

        if (DsClass.getInst().d.getJSONObject("ds").isNull(_sid)) {
            Toast.makeText(this, "数据调用参数非法：" + (par.getParam().toString()), Toast.LENGTH_LONG).show();
            return;
        }

        FsClass.getInst().GetEditFsItem(lve, _sid, IsEditExtView);
        String s_dt = _sid.split("\\|")[0];
        String editsm = DsClass.getInst().SafeGetJsonString("p,db,dt_" + s_dt + ",def,edit,editsm");
        if ("".equals(editsm) == false) {
            JSONObject basetext_shuoming = new JSONObject();
            basetext_shuoming.put("name", editsm);
            lve.add(new ObjListItem("basetext_shuoming", true, basetext_shuoming, "", "", ""));
        }
    }

    /**
     * Reloads the record data before rebuilding, then notifies the list so the rows redraw.
     */
    void initView() throws Exception {
        lve.clear();

        DsClass.getInst().UpdateData(_sid);
        init(lve);

        lve.update();
    }

    /**
     * True only from a save press until that save fails or the activity finishes; onDestoryEx uses
     * it to decide whether to discard changes.
     */
    boolean iseditok = false;
    /**
     * Set when the record is new, either because no id was passed or because the id is zero or
     * below.
     */
    boolean isinsert = false;

    /**
     * Reacts only to events addressed to this page, matched as pagename|param. "initview" rebuilds
     * the form; "editok" is matched but does nothing here.
     */
    @Subscribe
    public void onMessageEvent(final MessageEvent event) throws Exception {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (event.pagesel.equals(par.getPagename() + "|" + par.getParam())) {
            if ("initview".equals(event.act)) {
                initView();
            }
            if ("editok".equals(event.act)) {
            }
        }
        Log.i("##debug", "Edit: " + event.pagesel + "onMessageEvent " + par.getPagename() + "|" + par.getParam());
    }

    /**
     * Always unregisters and clears the global editor reference. Temp tables are then deleted,
     * while other records are rolled back with CancelUpdate unless a save is in progress; failures
     * are only logged.
     */
    @Override
    public void onDestoryEx() throws Exception {
        EventBus.getDefault().unregister(this);
        FsClass.editswin = null;


        try {
            if (DsClass.getInst().isTempTable(_sid.split("\\|")[0])) {
                DsClass.getInst().delTempTable(_sid);
            } else if (iseditok == false) {
                DsClass.getInst().CancelUpdate(_sid);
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

    /**
     * Rebuilds the rows on every resume, including the first one after onCreateEx.
     */
    @Override
    public void onResumeEx() throws Exception {
        Log.i("##debug", "####onResumeEx");
        init(lve);
    }

    @Override
    public void onActivityResultEx(int requestCode, int resultCode, Intent data) throws Exception {
        // Returning from a request with code 0 closes the editor.
        if (requestCode == 0) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // True for the back key and also for any key event whose action is ACTION_UP; those events
        // are consumed and go through the same confirm-or-close logic as Up navigation.
        if (keyCode == KeyEvent.KEYCODE_BACK || event.getAction() == KeyEvent.ACTION_UP) {
            try {
                if (isEdit(_sid)) {
                    tishi();
                } else
                    finish();
            } catch (Exception e) {
                df.logException(e);
            }
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Returns true if any field listed in the e1 or e2 sections has a non-empty _u value that
     * differs from its _d value. For example, _u "Bob" against _d "Al" counts as a change, while
     * an empty _u never counts even if _d is set. A missing definition path, or a section without
     * a colon, throws, and that is caught so the method returns false.
     */
    private boolean isEdit(String _sid) {
        boolean temp = false;
        try {

            JSONObject fromJsonEdit = DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_" + _sid.split("\\|")[0]).optJSONObject("def").optJSONObject("edit");
            if (fromJsonEdit.has("e1")) {
                String e = fromJsonEdit.optString("e1");
                String[] sections = e.split(";");
                for (int i = 0; i < sections.length; i++) {
                    String[] section = sections[i].split(":");
                    String fieldsStr = section[1];
                    String[] fieldsArr = fieldsStr.split(",");
                    for (int j = 0; j < fieldsArr.length; j++) {
                        if (DsClass.getInst().getds_u(_sid).optString(fieldsArr[j]).length() > 0 && DsClass.getInst().getds_u(_sid).optString(fieldsArr[j]).equals(DsClass.getInst().getds_d(_sid).optString(fieldsArr[j])) == false)
                            temp = true;

                    }
                }
            }
            if (fromJsonEdit.has("e2")) {
                if (fromJsonEdit.optString("e2").length() > 0) {
                    String e = fromJsonEdit.optString("e2");
                    String[] sections = e.split(";");
                    for (int i = 0; i < sections.length; i++) {
                        String[] section = sections[i].split(":");
                        String fieldsStr = section[1];
                        String[] fieldsArr = fieldsStr.split(",");
                        for (int j = 0; j < fieldsArr.length; j++) {
                            if (DsClass.getInst().getds_u(_sid).optString(fieldsArr[j]).length() > 0 && DsClass.getInst().getds_u(_sid).optString(fieldsArr[j]).equals(DsClass.getInst().getds_d(_sid).optString(fieldsArr[j])) == false)
                                temp = true;
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return temp;
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Confirming discards the edits with
     * CancelUpdate before closing, while declining only closes the dialog and keeps editing.
     */
    private void tishi() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Edit.this);
        builder.setTitle("提示");
        builder.setCancelable(false);
        builder.setMessage("是否放弃本次编辑内容？");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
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
        builder.setNeutralButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    //录入页展开收起
    @Override
    public void onClick(View view) {
        // Toggles the expanded state, saves it per table with a synchronous commit so the next new
        // form opens the same way, and then rebuilds the rows so e2 fields appear or disappear.
        SharedPreferences preferences = this.getSharedPreferences("kuaimubiao",
                Context.MODE_PRIVATE);
        // 存入数据
        if (IsEditExtView) {
            IsEditExtView = false;
            v.extendTv.setText("展开更多");
            String iconText = this.getResources().getString(BaseUtil.getResId(this, PinYin.getQuanPin("展开"), "string"));
            v.extendIcon.setText(iconText);

            preferences.edit()
                    .putBoolean(_sid.split("\\|")[0] + "_isextend", false)
                    .commit();
            Toast.makeText(this, "下次新建自动收起", Toast.LENGTH_LONG).show();
        } else {
            IsEditExtView = true;
            v.extendTv.setText("收起");
            String iconText = this.getResources().getString(BaseUtil.getResId(this, PinYin.getQuanPin("收起"), "string"));
            v.extendIcon.setText(iconText);

            preferences.edit()
                    .putBoolean(_sid.split("\\|")[0] + "_isextend", true)
                    .commit();
            Toast.makeText(this, "下次新建自动展开", Toast.LENGTH_LONG).show();
        }
        //更新编辑页界面
        try {
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
