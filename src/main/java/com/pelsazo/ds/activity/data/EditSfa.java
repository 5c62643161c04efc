/*
 * Edits one record held in the in-memory JSON of DsClass, keyed by an id of the form
 * "dataset|number". onCreateEx prepares the record, creating it from djson column definitions when
 * the id has no "|". It then picks a per-dataset db_base handler, checks insert and read
 * permission, builds the toolbar title, and adds bottom buttons that call apiDS.sfashowaction.
 * init fills the list through FsClass. initView reloads the record and reruns init; it runs on an
 * EventBus "initview" message and on the expand toggle. On destroy, temp tables are deleted and
 * other records have their pending edits cancelled unless iseditok is set.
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
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.db.db_base;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.util.PinYin;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.EditsfaBinding;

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

public class EditSfa extends ActCompat implements View.OnClickListener {

	/**
	 * Record key "dataset|number". The part before "|" builds the "p,db,dt_<name>" definition
	 * paths, and the number tells an unsaved record (<= 0) from an existing one (> 0).
	 */
	String _sid;
	ListToolbarView bar;
	PagePara par;
	ListViewEx<ObjListItem> lve;
	EditsfaBinding v;
	/**
	 * Whether the extended (e2) fields are shown. It is passed to GetEditFsItem and stored per
	 * dataset in the "kuaimubiao" preferences.
	 */
	Boolean IsEditExtView=false;
	@Override
	public void onCreateEx() throws Exception {

		// Starts false, so onDestoryEx rolls back pending edits unless something sets it.
		iseditok = false;
		this.v = (EditsfaBinding) DataBindingUtil.setContentView(this,R.layout.editsfa);
		// Publishes this activity as the current edit window in a static field; onDestoryEx clears
		// it.
		FsClass.editswin = this;

		lve = ListItemView.toList(v.recyclerview);

		final JSONObject actParam = DsClass.getActParamJson(this);
		_sid = actParam.getString("_id");
		final PagePara parold = DsClass.getActPara(this);

		// Only a dataset name was passed, so GetInsID makes a full new id, which is written back
		// into actParam.
		if (_sid.indexOf("|") == -1){
			// 新建
			isinsert = true;
			_sid = DsClass.getInst().GetInsID(_sid);
			actParam.put("_id",_sid);

			{
				// Rebuilds the intent with the same page values but param "_id=<new id>". The
				// getActPara call below and the event matching in onMessageEvent then see the new
				// id.
				PagePara par = new PagePara();
				par.setPerformname(parold.getPerformname());
				par.setPagename(parold.getPagename());
				par.setSparam(parold.getSparam());
				par.setSupagename(parold.getSupagename());
				par.setSuparam(parold.getSuparam());
				par.setParam("_id="+_sid);

				Intent it = new Intent();
				it.putExtra("para", Json.objToJson(par));
				setIntent(it);
			}

			JSONObject dsRow = DsClass.getInst().d.getJSONObject("ds").getJSONObject(_sid);
			{
				// djson is URL-encoded JSON of field to column definition. A "val" becomes a
				// default value when "onlyr" is "1", otherwise a field value. Any "i" entry is
				// copied into the record's "_i" object, which is created on first need.
				JSONObject djson = new JSONObject(URLDecoder.decode(actParam.getString("djson")));
				Iterator iter = djson.keys();
				while(iter.hasNext()){
					String key = (String) iter.next();
					JSONObject colDef = djson.getJSONObject(key);

					if (!colDef.isNull("onlyr") ){
						if ("1".equals(colDef.getString("onlyr"))) {
							DsClass.getInst().setFieldDefaultVal(_sid, key, colDef.getString("val"));
						} else {
							DsClass.getInst().SetFieldVal(_sid, key, colDef.getString("val"));
						}

					} else {
						DsClass.getInst().SetFieldVal(_sid,key,colDef.getString("val"));
					}

					if (colDef.has("i")){
						if (dsRow.isNull("_i")){
							dsRow.put("_i", new JSONObject());
						}
						dsRow.getJSONObject("_i").put(key, colDef.get("i"));
					}
				}
			}
		}

		DsClass.getInst().UpdateData(_sid);

		par = DsClass.getActPara(this);
        String dtName = "";

        // A failed lookup is logged and leaves the title empty.
        try {
            dtName = DsClass.getInst().SafeGetJsonString("p,db,dt_" + _sid.split("\\|")[0] + ",nm");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A non-temp dataset gets its handler by reflection, falling back to db_base when no class
        // exists; for example "order|0" loads com.pelsazo.ds.db.op_order.
        if (!DsClass.getInst().isTempTable(_sid.split("\\|")[0])){

            String ds_name = _sid.split("\\|")[0];
            try {
                String className="com.pelsazo.ds.db.op_"+ds_name;

                Class cls = Class.forName(className);
                db = (db_base )cls.newInstance();
            } catch ( ClassNotFoundException cnfe) {
                db = new db_base();
            }
            this.db.init(this);
            // An unsaved record must pass CanInsData. A non-empty string is an error message,
            // which is shown before the activity closes.
            if (Integer.parseInt(_sid.split("\\|")[1]) <= 0) {
                isinsert = true;
                String str = this.db.CanInsData();
                if (!"".equals(str)) {
                    Toast.makeText(this, str, Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }

                if (actParam.optInt("gotoview") == 1){
                    actParam.put("issync", 1);
                }
                // onedit lists comma-separated fields. The edit callback fires for each field
                // whose "_u" value is non-empty and differs from "_d". For example, with onedit
                // "a,b", _d.a="1" and _u.a="2", it fires for a only.
                String eventFields = DsClass.getInst().SafeGetJsonString("p,db,dt_" + ds_name + ",def,edit,onedit");
                if (eventFields.length() > 0) {
                    String[] fields = eventFields.split(",");
                    for (String key : fields) {
                        JSONObject obuf = DsClass.getInst().SafeGetJson("ds," + _sid + ",_d");
                        JSONObject nbuf = DsClass.getInst().SafeGetJson("ds," + _sid + ",_u");


                        if (nbuf.optString(key).length() > 0) {
                            if (!obuf.optString(key).equals(nbuf.optString(key))) {
                                FsClass.callOnEditFunc(_sid, key);
                            }
                        }
                    }
                }
            }
            // d_sh is read before dbLoadformFile and put back afterwards, so its value survives
            // the reload.
            String d_sh = DsClass.getInst().SafeGetJsonString("p,db,dt_" + _sid.split("\\|")[0] + ",def,edit,d_sh");
            DsClass.getInst().dbLoadformFile(_sid.split("\\|")[0]);
            DsClass.getInst().SafeGetJson("p,db,dt_" + _sid.split("\\|")[0] + ",def,edit").put("d_sh", d_sh);
            this.db.BeforeView(_sid);
            // A pending editchange aimed at this record overrides e1 and editsm. It is then reset
            // so it applies only once.
            if ((DsClass.getInst().editchange.length() >0 ) && DsClass.getInst().editchange.optString("_id").equals(_sid)) {
                JSONObject jedit = DsClass.getInst().SafeGetJson("p,db,dt_" + _sid.split("\\|")[0] + ",def,edit");
                jedit.put("e1", DsClass.getInst().editchange.optString("e1"));
                jedit.put("editsm",DsClass.getInst().editchange.optString("editsm"));
                DsClass.getInst().editchange = new JSONObject();
            }
            // Only a ReadPower result of 2 lets editing go on; any other value closes the
            // activity.
            if(this.db.ReadPower(_sid) != 2){
                String message = "当前数据您没有权限";
                Toast.makeText(this, message.toString(), Toast.LENGTH_LONG).show();
                finish();
                return ;
            }
        }else {
            db = new db_base();
            this.db.init(this);
        }
		String title = dtName;
		// A title set by the handler wins over the dataset name.
		if(!"".equals(db.editDtname)){
			title = db.editDtname;
		}
		if(BaseUtil.isEnglish()){
			bar = new ListToolbarView(this, v.viewToolbar, this.getString(R.string.text_edit) + " " + title);
		}else{
			if (DsClass.getInst().isTempTable(_sid.split("\\|")[0])) {
				bar = new ListToolbarView(this, v.viewToolbar, title);
			}else {
				bar = new ListToolbarView(this, v.viewToolbar, title + this.getString(R.string.text_edit));
			}
		}
		// This one title gets its own wording, replacing the toolbar built just above.
		if("提醒".equals(title)){
			bar = new ListToolbarView(this, v.viewToolbar, "设置" + title);
		}


		if(DsClass.getInst().isTempTable(_sid.split("\\|")[0])){

			String ds_name = _sid.split("\\|")[0];

			JSONArray tArr = new JSONArray();
			String e1List = DsClass.getInst().SafeGetJsonString("p,db,dt_" + ds_name + ",def,edit,e1");
			JSONObject fsObj = DsClass.getInst().SafeGetJson("p,db,dt_" + ds_name + ",fs");

			// e1 has the form "group:f1,f2;group2:f3". A group without ":" makes split(":")[1]
			// throw.
			for(String group : e1List.split(";")){
				for(String field : group.split(":")[1].split(",")){
					tArr.put(field);
				}
			}

			for(int ti=0;ti<tArr.length();ti++){
				if(fsObj.has(tArr.getString(ti))){
					if(fsObj.getJSONObject(tArr.getString(ti)).getString("fs").equals("button_aprv")){
						break;
					}
				}
			}
		}

		// Lets onMessageEvent receive posts; onDestoryEx unregisters.
		EventBus.getDefault().register(this);

		//已有数据时读取表单
		if (Integer.parseInt(_sid.split("\\|")[1]) > 0){
			DsClass.getInst().UpdateData(_sid);
		}

        //初始化拓展布局
        if (DsClass.getInst().SafeGetJsonString("p,db,dt_" + _sid.split("\\|")[0] + ",def,edit,e2").length() > 0) {
            v.extend.setOnClickListener(this);
            v.extend.setVisibility(View.VISIBLE);
            SharedPreferences spf = getSharedPreferences("kuaimubiao",MODE_PRIVATE);
            if (spf.getBoolean(_sid.split("\\|")[0]+"_isextend", false)){
                IsEditExtView = true;
                v.extendTv.setText("收起");
                String feDate = "收起";
                // The icon glyph is the string resource named by the pinyin of the label.
                String pyDate = PinYin.getQuanPin(feDate);
                int feIcon = BaseUtil.getResId(this, pyDate, "string");
                String iconSV = getResources().getString(feIcon);
                v.extendIcon.setText(iconSV);

            }
        }

		// 创建底部按钮
		final BottomBarView barv = new BottomBarView(this, v.sfaActionButton);
		// Each action becomes a button that posts the record's dates, who and title to
		// sfashowaction. On ok == 0 the server message is shown. Otherwise "initdata" is posted to
		// the parent page "supagename|suparam" and the activity closes.
		JSONArray action = new JSONArray(actParam.getString("action"));
		final JSONObject _u = DsClass.getInst().d.optJSONObject("ds").optJSONObject(_sid).optJSONObject("_u");
		for(int i=0;i<action.length();i++) {
			final JSONObject item = action.optJSONObject(i);
			barv.add(item.optString("name"), new Func0() {
				@Override
				public void run() throws Exception {
					apiDS.sfashowaction(actParam.getString("id"), item.optString("btn"), _u.optString("editstdate")
							,_u.optString("editendate"),_u.optString("who"),_u.optString("autoact_createact_title")
					).ok(new Function1<JSONObject, Unit>() {
						@Override
						public Unit invoke(JSONObject result) {
							if (result.optInt("ok") == 0) {
								Toast.makeText(EditSfa.this, result.optString("message"), Toast.LENGTH_LONG).show();
							} else {
								Toast.makeText(EditSfa.this, "成功", Toast.LENGTH_LONG).show();
								EventBus.getDefault().post(new MessageEvent("initdata", parold.getSupagename() + "|" + parold.getSuparam()));
								finish();
							}
							return null;
						}
					});
				}
			});
		}
		barv.showButton();
	}
    // 初始化界面元素
	public void init(final ListViewEx<ObjListItem> lve) throws Exception {
		// If the record is missing from "ds", an error shows the call parameters and the list
		// stays empty.
		lve.clear();

		if (DsClass.getInst().d.getJSONObject("ds").isNull(_sid)){
            Toast.makeText(this, "数据调用参数非法：" + par.getParam().toString(), Toast.LENGTH_LONG).show();
            return;
        }

		FsClass.getInst().GetEditFsItem(lve, _sid, IsEditExtView);

        String ds_name = _sid.split("\\|")[0];
        {
            String editsm = DsClass.getInst().SafeGetJsonString("p,db,dt_" + ds_name + ",def,edit,editsm");

            if (!"".equals(editsm)) {
                JSONObject obj = new JSONObject();
                obj.put("name", editsm);
                // A non-empty editsm adds a note row after the field rows.
                lve.add(new ObjListItem("basetext_shuoming", true, obj, "", "", ""));
            }
        }

	}

    // 界面赋值 格式化
    void initView() throws Exception {
        // Reloads the record before rebuilding; update() then redraws the list.
        lve.clear();

        DsClass.getInst().UpdateData(_sid);

        init(lve);

        lve.update();
    }

	boolean isinsert = false;
	@Subscribe
	public void onMessageEvent(MessageEvent event) throws Exception {

		// Events that arrive while closing are ignored.
		if (isDestroyed() || isFinishing()) {
			// activity被销毁，则不处理
			return;
		}

		// Only events whose pagesel equals this page's "pagename|param" are handled.
		if (event.pagesel.equals(par.getPagename() + "|" + par.getParam())) {
			if ("initview".equals(event.act)) {
				initView();
			}else if ("editok".equals(event.act)) {
			}
		}
		Log.i("##debug", "Edit: "+event.pagesel + "onMessageEvent " + par.getPagename() + "|" + par.getParam());
	}

	db_base db = null;

	boolean iseditok = false;
	@Override
	public void onDestoryEx() throws Exception {
		EventBus.getDefault().unregister(this);


		FsClass.editswin = null;

		try {
			// Temp records are deleted outright. Others are rolled back unless iseditok is true,
			// and a failure here is only logged.
			if (DsClass.getInst().isTempTable(_sid.split("\\|")[0])){
				DsClass.getInst().delTempTable(_sid);
			}else{
				if(!iseditok){
					DsClass.getInst().CancelUpdate(_sid);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPreDraw() throws Exception {
		Log.i("##debug","####onPreDraw");
	}

	@Override
	public void onPauseEx() throws Exception {
		Log.i("##debug","####onPauseEx");
	}

	@Override
	public void onResumeEx() throws Exception {
		Log.i("##debug","####onResumeEx");

		// Rebuilds the list on every return to the foreground, including the first one after
		// onCreateEx.
		init(lve);
	}

	@Override
	public void onActivityResultEx(int requestCode, int resultCode, Intent data) throws Exception {
		// Request code 0 closes the editor whatever the result code.
		if (requestCode == 0) {
			finish();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				// Back discards pending edits. onDestoryEx may cancel again later, since iseditok
				// stays false.
				DsClass.getInst().CancelUpdate(_sid);
			} catch (Exception e) {
				df.logException(e);
			}
		}
		return super.onKeyDown(keyCode, event);
	}


    @Override
    public void onClick(View v) {
        // The toggle flips the flag and swaps the label and icon. It stores the flag per dataset,
        // so the next new record opens the same way, and then rebuilds the list.
        SharedPreferences spf = getSharedPreferences("kuaimubiao",MODE_PRIVATE);
        if (IsEditExtView){
            IsEditExtView=false;
            this.v.extendTv.setText("展开更多");
            String feDate = "展开";
            String pyDate = PinYin.getQuanPin(feDate);
            int feIcon = BaseUtil.getResId(this, pyDate, "string");
            String iconSV = getResources().getString(feIcon);
            this.v.extendIcon.setText(iconSV);
            spf.edit().putBoolean(_sid.split("\\|")[0]+"_isextend", false).commit();
            Toast.makeText(this,"下次新建自动收起",Toast.LENGTH_LONG).show();
        }else{
            IsEditExtView=true;
            this.v.extendTv.setText("收起");
            String feDate = "收起";
            String pyDate = PinYin.getQuanPin(feDate);
            int feIcon = BaseUtil.getResId(this, pyDate, "string");
            String iconSV = getResources().getString(feIcon);
            this.v.extendIcon.setText(iconSV);
            spf.edit().putBoolean(_sid.split("\\|")[0]+"_isextend", true).commit();
            Toast.makeText(this,"下次新建自动展开",Toast.LENGTH_LONG).show();
        }
        try {
            initView();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
