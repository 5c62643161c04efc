/*
 * Edit screen for a record that BusinessCardActivity prefilled from a business card, with the card
 * image shown above the field list. The "_id" parameter has the form "table|number": the table
 * part selects the data definition and the db handler, and the number decides between insert (<=
 * 0) and update. onCreateEx loads the data, checks read permission for non-temporary tables and
 * adds a Save button that validates, stores locally and, when "issync" is 1, sends the change to
 * the server. The list is rebuilt by init on every resume and by initView after EventBus
 * "initview" events, expand toggles or a rejected sync. onDestoryEx drops temporary data or
 * cancels an unsaved update, using iseditok.
 */
package com.pelsazo.ds.activity.paimingpian;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.pelsazo.hyquick.databinding.ActivityCardEditBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func0;
import rxaa.df.Func1;
import rxaa.df.ListViewEx;
import rxaa.df.df;

public class CardEditActivity extends ActCompat implements View.OnClickListener {

    ActivityCardEditBinding binding;
    ListViewEx<ObjListItem> listView;

    ListToolbarView bar;
    /**
     * Page parameters; their pagename and param identify this page in EventBus messages and in
     * error toasts.
     */
    PagePara par;
    public JSONObject pjson;
    /**
     * Toggled by the expand control; passed to GetCardEditFsItem to include or hide the extended
     * fields.
     */
    Boolean IsEditExtView = false;
    /**
     * Stays null for temporary tables; otherwise set to the table-specific handler, whose
     * afterEdit runs after a successful sync.
     */
    db_base db = null;
    /**
     * Record key "table|number"; for example, "t|5" has table "t" and, since 5 > 0, is treated as
     * an existing record.
     */
    String _sid;
    /**
     * Set only on a completed save; onDestoryEx skips CancelUpdate when it is true.
     */
    boolean  iseditok = false;

    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_card_edit);
        bar = new ListToolbarView(this, binding.viewToolbar, "");
        listView = ListItemView.toList(binding.recyclerview);
        pjson = DsClass.getActParamJson(this);
        _sid = pjson.getString("_id");
        bar.setTitle(_sid.contains("jk_collect") ? "拍名片加获客" : "拍名片加客户");
        DsClass.getInst().UpdateData(_sid);
        //获取当前窗体参数
        par = DsClass.getActPara(this);
        //判断当前表的类型是否为临时表
        if (!DsClass.getInst().isTempTable(_sid.split("\\|")[0])) {

            String sf = _sid.split("\\|")[0];
            try {
                // Looks for a handler class named "com.pelsazo.ds.db.op_" plus the table name and
                // falls back to the generic db_base when none exists. Other reflection exceptions
                // propagate out of onCreateEx.
                db = (db_base) Class.forName("com.pelsazo.ds.db.op_" + sf).newInstance();
            } catch (ClassNotFoundException ecp) {
                db = new db_base();
            }

            db.init(this);

            // d_sh is read before dbLoadformFile reloads the table definition and written back
            // afterwards, so the reload does not drop the current d_sh value.
            String d_sh = DsClass.getInst().SafeGetJsonString("p,db,dt_" + _sid.split("\\|")[0] + ",def,edit,d_sh");
            DsClass.getInst().dbLoadformFile(_sid.split("\\|")[0]);
            DsClass.getInst().SafeGetJson("p,db,dt_" + _sid.split("\\|")[0] + ",def,edit").put("d_sh", d_sh);
            db.BeforeView(_sid);

            // Only a ReadPower of exactly 2 lets the page open; any other value shows a toast and
            // closes it.
            if (db.ReadPower(_sid) != 2) {
                Toast.makeText(CardEditActivity.this, ("当前数据您没有权限"), Toast.LENGTH_LONG).show();
                finish();
                return;
            }
        }


        //添加ToorBar功能方法
        db_base finalDb = db;
        bar.addButton("保存", new Func0() {
            @Override
            public void run() throws Exception {
                //_id 为空时参数非法
                if (pjson.isNull("_id")) {
                    Toast.makeText(CardEditActivity.this, "数据编辑调用参数非法：" + par.getParam().toString(), Toast.LENGTH_LONG).show();
                    return;
                }
                //_sid 缺少表名时参数非法
                if (_sid.indexOf("|") == 0) {
                    Toast.makeText(CardEditActivity.this, "数据编辑调用参数非法：" + par.getParam().toString(), Toast.LENGTH_LONG).show();
                    return;
                }
                //检验
                if (DsClass.getInst().dbnullCheck(getContext(), _sid)) {
                    //判断当前表的类型是否为临时表
                    if (!DsClass.getInst().isTempTable(_sid.split("\\|")[0])) {
                        // A number <= 0 is a new record inserted with pagename, param and mk from
                        // the parameters (each "" if absent); a positive number updates the
                        // existing record.
                        if (Integer.parseInt(_sid.split("\\|")[1]) <= 0) {
                            String pagename = pjson.optString("pagename");
                            String param = pjson.optString("param");
                            String mk = pjson.optString("mk");
                            //数据保存
                            DsClass.getInst().insdateok(_sid, pagename, param, mk);
                        } else {
                            DsClass.getInst().UpdateCore(_sid);
                        }
                        // Without issync=1 the save is local: the parent page's cached data is
                        // cleared and the page closes as saved.
                        if (pjson.optInt("issync") != 1) {
                            DsClass.getInst().DelPageLastdl(par.getSupagename(), par.getSuparam());
                            iseditok = true;
                            finish();
                        } else {
                            //保存
                            DsClass.getInst().getfdp_nocmd(CardEditActivity.this, "dbup", new Func1<JSONObject>() {
                                @Override
                                public void run(JSONObject data) throws Exception {
                                    // Each of these early exits closes the page without afterEdit
                                    // and leaves iseditok false, so onDestoryEx then calls
                                    // CancelUpdate.
                                    if (data.isNull("ds")) {
                                        finish();
                                        return;
                                    }
                                    if (data.optString("ds").equals("[]")) {
                                        finish();
                                        return;
                                    }
                                    if (data.getJSONObject("ds").isNull(_sid)) {
                                        finish();
                                        return;
                                    }
                                    if (data.getJSONObject("ds").getJSONObject(_sid).isNull("_s")) {
                                        finish();
                                        return;
                                    }
                                    // An empty "em" in the table's "_s" status means the server
                                    // accepted the change. last_id may map _sid to a different id,
                                    // which is used to open the view page.
                                    if (data.getJSONObject("ds").getJSONObject(_sid).getJSONObject("_s").optString("em").equals("")) { //success
                                        String _id = _sid;
                                        if (DsClass.getInst().last_id.containsKey(_sid)) {
                                            _id = DsClass.getInst().last_id.get(_sid);
                                        }
                                        finalDb.afterEdit(_sid);
                                        if (pjson.optInt("gotoview") == 1){
                                            DsClass.getInst().gopage(getContext(), PageManage.view, "_id=" + _id);
                                        }
                                        iseditok =true;
                                        finish();

                                    } else {
                                        // A non-empty "em" is the server's error text. It is
                                        // shown, and the list is rebuilt so the user can correct
                                        // the record and save again.
                                        Toast.makeText(CardEditActivity.this, data.getJSONObject("ds").getJSONObject(_sid).getJSONObject("_s").optString("em"), Toast.LENGTH_SHORT).show();
                                        initView();
                                    }
                                }
                            });
                        }
                    }
                    //如果为临时表直接关掉
                    else {
                        // Temporary-table branch: the stored card image path "mppic" is removed
                        // and the page closes without writing data.
                        Log.i("##debug", "Edit  " + par.getPagename() + "|" + par.getParam());
                        DsClass.getInst().delTempTable("mppic");
                        finish();
                    }

                }
            }
        });

        // Paired with unregister in onDestoryEx so onMessageEvent stops receiving events after the
        // page is destroyed.
        EventBus.getDefault().register(this);//注册EventBus

        //新建、复制和修改
        if (Integer.parseInt(pjson.getString("_id").split("\\|")[1]) > 0) {
            DsClass.getInst().UpdateData(pjson.getString("_id"));
        }
        // The expand control is shown, and clickable, only when the table's edit definition has a
        // non-empty "e2" entry.
        if (DsClass.getInst().SafeGetJsonString("p,db,dt_" + pjson.getString("_id").split("\\|")[0] + ",def,edit,e2").length() > 0) {
            binding.extend.setOnClickListener(this);
            binding.extend.setVisibility(View.VISIBLE);
        }

        // Path stored by BusinessCardActivity under "mppic"; an empty value means no image is
        // shown.
        String picfile = DsClass.getInst().getStrTemp("mppic");
        if (picfile.length() > 0) {
            Bitmap bm = BitmapFactory.decodeFile(picfile);
            binding.cardImg.setImageBitmap(bm);
        }


    }

    /**
     * Rebuilds the field rows for the current "_id". If the loaded data has no entry for that id,
     * a toast is shown and the list stays empty. A trailing text row is added when the table
     * defines an "editsm" hint.
     */
    public void init(ListViewEx<ObjListItem> listView)throws Exception{
        listView.clear();
        pjson = DsClass.getActParamJson(this);
        if (DsClass.getInst().d.getJSONObject("ds").isNull(pjson.getString("_id"))) {
            Toast.makeText(this, "数据调用参数非法：" + par.getParam().toString(), Toast.LENGTH_LONG).show();
            return;
        }
        FsClass.getInst().GetCardEditFsItem(listView, pjson.getString("_id"), IsEditExtView);

        //添加底部提示语
        String editsm = pjson.getString("_id").split("\\|")[0];
        String hint = DsClass.getInst().SafeGetJsonString("p,db,dt_" + editsm + ",def,edit,editsm");
        if(!hint.equals("")){
            JSONObject jobj = new JSONObject();
            jobj.put("name", hint);
            listView.add(new ObjListItem("basetext", true, jobj,"", "", ""));
        }

    }

    /**
     * Unlike calling init alone, this reloads the record data first and calls update so the list
     * view redraws.
     */
    void initView() throws Exception {
        listView.clear();
        DsClass.getInst().UpdateData(_sid);
        init(listView);

        listView.update();
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) throws Exception {
        // Reacts only to events aimed at this page, where pagesel equals "pagename|param" and act
        // is "initview"; every event is logged.
        if (event.pagesel.equals(par.getPagename() + "|" + par.getParam()) && event.act.equals("initview")) {
            initView();
        }
        Log.i("##debug", "Edit: " + event.pagesel + "onMessageEvent " + par.getPagename() + "|" + par.getParam());

    }


    @Override
    public void onDestoryEx() throws Exception {
        EventBus.getDefault().unregister(this);//取消订阅者(activity)对EventBus的注册
        try{
            // Temporary data is deleted outright; for real tables the pending edit is cancelled
            // unless a save completed.
            if (DsClass.getInst().isTempTable(_sid.split("\\|")[0])) {
                DsClass.getInst().delTempTable(_sid);
            } else {
                if (!iseditok) {
                    DsClass.getInst().CancelUpdate(_sid);
                }
            }
        }catch (Exception e){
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
        // Runs on every resume, including right after onCreateEx, which fills the list for the
        // first time.
        init(listView);
    }

    @Override
    public void onActivityResultEx(int requestCode, int resultCode, Intent data) throws Exception {
        // Any result for request code 0 closes this page, whatever the resultCode.
        if (requestCode == 0) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //手机返回键
                try {
                    // Back key cancels the pending update keyed by par.getParam(); errors are
                    // logged and the default back handling still runs.
                    DsClass.getInst().CancelUpdate(par.getParam());
                } catch (Exception e) {
                    df.logException(e);
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        // Flips between expanded and collapsed. The icon text comes from a string resource whose
        // name is the pinyin of the label, and the list is then rebuilt with the new mode.
        if (IsEditExtView) {
            IsEditExtView = false;
            binding.extendTv.setText("展开更多");
            String exten = getResources().getString(BaseUtil.getResId(this, PinYin.getQuanPin("展开"), "string"));
            binding.extendIcon.setText(exten);
        } else {
            IsEditExtView = true;
            binding.extendTv.setText("收起");
            String exten = getResources().getString(BaseUtil.getResId(this, PinYin.getQuanPin("收起"), "string"));
            binding.extendIcon.setText(exten);
        }

        try {
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * An empty array returns null without decoding; otherwise BitmapFactory decodes it and returns
     * null for data it cannot decode.
     */
    public Bitmap bytes2Bimap(byte[] b) {
        if (b.length != 0) {
            return BitmapFactory.decodeByteArray(b, 0, b.length);
        } else {
            return null;
        }
    }
}
