/*
 * Lets a logged-in user record an action from text shared into the app and save it. It resolves
 * the action instance id, refreshes its data, and for non-temporary tables loads a table-specific
 * db_base helper, reloads field definitions while keeping the displayed-field list, and requires
 * edit power 2. The editable fields are shown as a list that is rebuilt by initView on create, on
 * every resume and after a failed save. A multi-item share fills content, date, time and owner
 * from the shared text; the add button validates and calls upload, which inserts or updates and
 * submits the record. onDestoryEx discards temporary data, or cancels the edit unless a save
 * succeeded.
 */
package com.pelsazo.ds.activity.repository;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.FsClass;
import com.pelsazo.ds.HttpUtil;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.db.db_base;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityRepositoryShareBinding;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func0;
import rxaa.df.Func1;
import rxaa.df.ListViewEx;
import rxaa.df.df;

public class ShareActionActivity extends ActCompat {

    /**
     * Activity parameters; init reloads them, and upload passes their pagename, param and mk
     * values on insert.
     */
    public JSONObject pjson;
    /**
     * Instance id in the form "table|id": the part before "|" names the table, and the number
     * after it chooses insert (<= 0) or update in upload.
     */
    String _sid;
    /**
     * Stays null for temporary tables; upload only reaches db.afterEdit for non-temporary tables.
     */
    db_base db = null;
    ListToolbarView bar;
    ListViewEx<ObjListItem> lve;
    ActivityRepositoryShareBinding binding;
    /**
     * Contact or group name cut from the shared text; reset to empty for each share.
     */
    String name = "";

    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_action);

        bar = new ListToolbarView(this, binding.viewToolbar, "");
        bar.setTitle("选择客户");


        // Login is checked before any data access; finish plus return skips the rest of the setup.
        if (!DsClass.getInst().loginRes.isLogin()) {
            df.msg(("请先登录示例CRM"));
            finish();
            return;
        }


        //默认修改动作
        _sid = DsClass.getInst().GetInsID("action");


        //先更新数据
        DsClass.getInst().UpdateData(_sid);

        lve = ListItemView.toList(binding.recyclerview);

        pjson = DsClass.getActParamJson(this);


        // The table name is the text before "|", e.g. "action|0" gives "action"; temporary tables
        // skip the helper, the field reload and the power check.
        if (!DsClass.getInst().isTempTable(_sid.split("\\|")[0])) {
            //初始化数据库
            String item = _sid.split("\\|")[0];

            try {
                // Looks for a table-specific subclass by name, e.g. op_action, and falls back to
                // plain db_base when no such class exists; other reflection errors propagate out
                // of onCreateEx.
                db = (db_base) Class.forName("com.pelsazo.ds.db.op_" + item).newInstance();
            } catch (ClassNotFoundException e) {
                db = new db_base();
            }
            // The helper is bound to this activity before BeforeView and ReadPower use it.
            db.init(this);

            //备份显示字段列表
            String JsonDef = DsClass.getInst().SafeGetJsonString("p,db,dt_" + _sid.split("\\|")[0] + ",def,edit,d_sh");

            //更新字段定义
            DsClass.getInst().dbLoadformFile(_sid.split("\\|")[0]);
            //恢复显示字段列表
            DsClass.getInst().SafeGetJson("p,db,dt_" + _sid.split("\\|")[0] + ",def,edit").put("d_sh", JsonDef);

            db.BeforeView(_sid);

            int user_power = db.ReadPower(_sid);

            // Only power 2 allows editing; any other value shows a toast and closes the screen.
            if (user_power != 2) {
                Toast.makeText(this, "当前数据您没有权限".toString(), Toast.LENGTH_LONG).show();
                finish();
                return;
            }

        }


        initView();


        // Reads the edit buffer at "ds,<sid>,_u"; title, time and date are written before
        // validation, so they are set even when validation stops the save.
        df.setOnClick(binding.add, new Func0() {
            @Override
            public void run() throws Exception {


                JSONObject jsonObject = DsClass.getInst().SafeGetJson("ds," + _sid + ",_u");
                String cu_id = jsonObject.getString("cu_id");
                String content = jsonObject.getString("content");

                DsClass.getInst().SetFieldVal(_sid, "title", content);

                DsClass.getInst().SetFieldVal(_sid, "sttime", HttpUtil.stampToTime(HttpUtil.getTime(), "HH:mm:ss"));
                DsClass.getInst().SetFieldVal(_sid, "stdate", HttpUtil.stampToTime(HttpUtil.getTime(), "yyyy-MM-dd"));

                // An empty description only shows an error dialog whose callback does nothing, so
                // nothing is saved.
                if (content.equals("")) {
                    JSONObject conf = new JSONObject().put("message", "请填写行动描述").put("title", "错误：");
                    DsClass.getInst().godialog(ShareActionActivity.this, "dia_message", conf, new Func1<JSONObject>() {
                        @Override
                        public void run(JSONObject d) throws Exception {

                        }
                    });
                    return;
                }

                // Without a customer id, a confirmation dialog is shown and upload runs only from
                // its callback; with one, upload runs at once.
                if (cu_id.equals("")) {//没有客户
                    JSONObject conf = new JSONObject().put("message", "未填写客户,确认是与客户无关的行动?").put("title", "注意：");
                    DsClass.getInst().godialog(ShareActionActivity.this, "dia_message", conf, new Func1<JSONObject>() {
                        @Override
                        public void run(JSONObject d) throws Exception {
                            upload(db);
                        }
                    });
                } else {
                    upload(db);
                }


            }
        });

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        bundle.keySet().toArray();
        String action = intent.getAction();
        // Only multi-item shares are processed; for other intents the fields stay as loaded.
        if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {
            if (bundle.containsKey(Intent.EXTRA_TEXT)) {
                try {
                    String email_subject = (String) bundle.get(Intent.EXTRA_TEXT);
                    name = "";
                    // The name is the text before the marker minus the one character just before
                    // it, e.g. "Team\n" followed by the marker puts the marker at index 5, and
                    // substring(0, 4) gives "Team".
                    if (email_subject.contains("微信群上的聊天记录如下")) {
                        int index = email_subject.indexOf("微信群上的聊天记录如下");
                        if (index != -1) {
                            name = email_subject.substring(0, index - 1);
                        }
                        int lenth = name.length();
                    } else if (email_subject.contains("在微信上的聊天记录如下")) {
                        // The private-chat header joins two names with " 和 "; only the first is
                        // kept, e.g. "A 和 B\n" plus the marker gives "A 和 B", then "A".
                        int index = email_subject.indexOf("在微信上的聊天记录如下");
                        if (index != -1) {
                            name = email_subject.substring(0, index - 1);
                            int index1 = name.indexOf(" 和 ");
                            if (index1 != -1) {
                                name = name.substring(0, index1);

                            }
                        }
                        int lenth = name.length();
                    }
                    int lenth = email_subject.length();
                    // Fills the record from the share: cale is set to "3", the current time and
                    // date are stamped, the whole shared text becomes content, and owner comes
                    // from the session's part.
                    DsClass.getInst().SetFieldVal(_sid, "cale", "3");
                    DsClass.getInst().SetFieldVal(_sid, "sttime", HttpUtil.stampToTime(HttpUtil.getTime(), "HH:mm:ss"));
                    DsClass.getInst().SetFieldVal(_sid, "stdate", HttpUtil.stampToTime(HttpUtil.getTime(), "yyyy-MM-dd"));
                    DsClass.getInst().SetFieldVal(_sid, "content", email_subject);
                    DsClass.getInst().SetFieldVal(_sid, "owner", DsClass.getInst().d.getJSONObject("session").getString("part"));

                } catch (Exception e) {
                    // A parsing failure is only logged; the form stays open with whatever fields
                    // were already set.
                    Log.e(getClass().getName(), e.toString());
                }
            } else if (bundle.containsKey(Intent.EXTRA_TEXT)) {
            }
        }
    }

    /**
     * Does nothing unless dbnullCheck passes for required fields and the table is not temporary.
     * Saves locally as an insert when the id part is <= 0, or as an update otherwise, then submits
     * through "dbup".
     */
    public void upload(db_base db) throws Exception {

        //检查必填
        if (DsClass.getInst().dbnullCheck(getContext(), _sid) && !DsClass.getInst().isTempTable(_sid.split("\\|")[0])) {
            if (Integer.parseInt(_sid.split("\\|")[1]) <= 0) {

                String pachage = pjson.optString("pagename");
                String pt = pjson.optString("param");
                String mk = pjson.optString("mk");

                DsClass.getInst().insdateok(_sid, pachage, pt, mk);

            } else {
                DsClass.getInst().UpdateCore(_sid);
            }


            DsClass.getInst().getfdp_nocmd(this, "dbup", new Func1<JSONObject>() {
                @Override
                public void run(JSONObject ret) throws Exception {
                    // A reply without ds, with an empty ds array, or without this instance or its
                    // _s status closes the screen without opening the record.
                    if (ret.isNull("ds")) {
                        finish();
                        return;
                    }

                    if (ret.optString("ds").equals("[]")) {
                        finish();
                        return;
                    }

                    if (ret.getJSONObject("ds").isNull(_sid)) {
                        finish();
                        return;
                    }

                    if (ret.getJSONObject("ds").getJSONObject(_sid).isNull("_s")) {
                        finish();
                        return;
                    }
                    // An empty em means success; iseditok is set before finish so that onDestoryEx
                    // does not cancel the saved update.
                    if (ret.getJSONObject("ds").getJSONObject(_sid).getJSONObject("_s").optString("em").equals("")) {

                        db.afterEdit(_sid);

                        iseditok = true;

                        finish();

                        // Opens the view page for the id last saved under this instance and
                        // refreshes that record's data.
                        PageManage.view.go(ShareActionActivity.this, "_id=" + DsClass.getInst().last_id.get(_sid));
                        DsClass.getInst().ReflushData(DsClass.getInst().last_id.get(_sid));
                    } else {
                        // A non-empty em is the server error: it is shown as a toast and the form
                        // is rebuilt, so the user can correct the fields and retry.
                        Toast.makeText(ShareActionActivity.this, ret.getJSONObject("ds").getJSONObject(_sid).getJSONObject("_s").optString("em"), Toast.LENGTH_SHORT).show();
                        initView();
                    }
                }
            });
        }
    }

    /**
     * Set only by a successful save; read in onDestoryEx to decide whether to cancel the pending
     * update.
     */
    boolean iseditok = false;

    @Override
    public void onResumeEx() throws Exception {
        super.onResumeEx();
        // Rebuilds the form from current data every time the screen returns to the foreground.
        initView();
    }


    /**
     * Fills the list from the edit-field definitions for this instance, then appends the table's
     * editsm note, when set, as a final basetext item.
     */
    public void init(ListViewEx<ObjListItem> listViewEx) throws Exception {
        listViewEx.clear();

        pjson = DsClass.getActParamJson(this);

        FsClass.getInst().GetEditFsItem(listViewEx, _sid, false);

        String editsm = DsClass.getInst().SafeGetJsonString("p,db" + ",dt_" + _sid.split("\\|")[0] + ",def,edit,editsm");

        if (!editsm.equals("")) {
            JSONObject obj = new JSONObject();
            obj.put("name", editsm);
            listViewEx.add(new ObjListItem("basetext", true, obj, "", "", ""));
        }


    }


    /**
     * Order matters: clear the list, refresh the instance data, rebuild the items, then call
     * update to redraw.
     */
    void initView() throws Exception {
        lve.clear();
        DsClass.getInst().UpdateData(_sid);
        init(lve);
        lve.update();
    }


    @Override
    public void onDestoryEx() throws Exception {
        super.onDestoryEx();

        EventBus.getDefault().unregister(this);

        // Exceptions are only printed, so cleanup failures never stop the activity from being
        // destroyed.
        try {
            if (DsClass.getInst().isTempTable(_sid.split("\\|")[0])) {
                //删除临时数据
                DsClass.getInst().delTempTable(_sid);
            } else if (!iseditok) {
                DsClass.getInst().CancelUpdate(_sid);
            }
        } catch (Exception err) {
            err.printStackTrace();
        }

    }


}
