/*
 * Manages the key-node settings list. makedata reads record ids from the cached page's filter
 * string and shows each referenced record, numbered from 1. The toolbar syncs to next-step
 * settings, opens a group-add page with a template list, or adds one node. Adding and clicking a
 * row both create a temporary tmp_setting_key record through tempTableInit, drop the id field from
 * the edit layout and open the edit page with num=1. tempedit then sends edit 1 through
 * apiDS.funSettingKey. On success it posts an initdata event and zeroes lastdl on the cached
 * toc_evaluate pages.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.TempTableClass;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.ListViewEx;

public class xm_toc_setting_key extends base_xm {
	public String dtname = "";
	public String stitle = "";
	public String _id;
	/**
	 * swin is static, so it holds the activity from the latest init across all instances; the
	 * dialogs and callbacks below read this field.
	 */
	static Activity swin;

	@Override
	public void init(Activity swin) {
		super.init(swin);
		dsname = "toc_setting_key";

		this.swin = swin;
	}

	@Override
	public void InitDsParam(JSONObject pj) throws JSONException {

	}

	@Override
	public void makedata(final ListViewEx<ObjListItem> lve) throws Exception {

		PagePara pa = DsClass.getActPara(swin);
		String pagename = pa.getPagename();
		String param = pa.getParam();

		// The global store keeps records under "ds" by id, and per-page state under "m" keyed
		// first by page name and then by parameter.
		JSONObject jsonStore = DsClass.getInst().d;
		JSONObject dsObj = jsonStore.getJSONObject("ds");
		JSONObject mObj = jsonStore.getJSONObject("m");

		JSONObject tmpj = mObj.getJSONObject(pagename).getJSONObject(param);
		JSONObject listj = tmpj.getJSONObject("list");

		String fv = listj.getString("fl");
		// fl is expected as "IDSFV:id1,id2,..."; any other prefix, or no ids, leaves the list empty.
		String[] sfv = fv.split(":");
		if (sfv[0].equals("IDSFV") && sfv.length > 1) {
			try {
				String[] vids = sfv[1].split(",");
				// For example, "IDSFV:a,b" lists record a with xuhao 1 and record b with xuhao 2,
				// in the order the ids appear.
				for (int i = 0; i < vids.length; i++) {
					// A missing record or "_o" object throws here. Items already added stay, the
					// remaining ids are skipped and a toast is shown.
					JSONObject objo = dsObj.getJSONObject(vids[i]).getJSONObject("_o");
					// xuhao is written into the object held inside the store, so the cached record
					// keeps the sequence number.
					objo.put("xuhao", i + 1);
					lve.add(new ObjListItem("toc_setting_key", true, objo, "", "", "toc_setting_key.gotoedit"));
				}
			} catch (Exception e) {
				Log.e("##debug", "makedata: record or _o missing", e);
				Toast.makeText(swin, "部分记录加载失败", Toast.LENGTH_SHORT).show();
			}
		}

		lve.update();
	}

	@Override
	public void DsDownWork(JSONObject pj) throws JSONException {

	}

	@Override
	public void DsUpWork(JSONObject pj) throws JSONException {

	}

	@Override
	public void initbar(ListToolbarView lvtb) {
		lvtb.setTitle("关键节点设置");

		lvtb.addButton("同步", new Func0() {
			@Override
			public void run() throws Exception {

			// Asks for confirmation before calling excust_nextstep. On success a dialog says the
			// change takes effect after logging in again; the response body is not read.
			new android.support.v7.app.AlertDialog.Builder(swin).setTitle("注意").setCancelable(false)
					.setMessage("是否同步到下步事务设置?建议新用户选是")
					.setPositiveButton("是", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

							try {
								apiDS.excust_nextstep().activity(swin)
										.ok(new Function1<JSONObject, Unit>() {
											@Override
											public Unit invoke(JSONObject jb) {
												new android.support.v7.app.AlertDialog.Builder(swin).setTitle("完成").setCancelable(false)
														.setMessage("在退出app重新登录后生效")
														.setPositiveButton("好的", new DialogInterface.OnClickListener() {
															@Override
															public void onClick(DialogInterface dialog, int which) {
																dialog.dismiss();
															}
														}).show();
												return null;
											}
										});
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}).setNegativeButton("不", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			}).show();
			}
		});


		lvtb.addButton("成组添加", new Func0() {
			@Override
			public void run() throws Exception {

				// The server's template list goes to the group-add page as a "list=" parameter in
				// its JSON text form. A response without "list" gives "list=null".
				apiDS.excust_templist().activity(swin)
						.ok(new Function1<JSONObject, Unit>() {

							@Override
							public Unit invoke(JSONObject jb) {
								try {
									JSONObject list = jb.optJSONObject("list");
									PageManage.sanyikejiediantianjia.go(swin, "list=" + list);
								} catch (Exception e) {
									e.printStackTrace();
								}
								return null;
							}
						});
			}
		});


		lvtb.addButton("添加", new Func0() {
			@Override
			public void run() throws Exception {

				// A new node starts enabled, because disable is set to "0" on the fresh temporary
				// record.
				String _id = tempTableInit();
				DsClass.getInst().SetFieldVal(_id, "disable", "0");

				//跳转到编辑页面

				JSONObject actObj = DsClass.getInst().SafeGetJson("p,db,dt_tmp_setting_key,def,edit");

				// Removing ",id" from the e1 field list keeps the ID field out of the editor. If
				// e1 has no ",id", the string is unchanged.
				String def = actObj.getString("e1");
				def = def.replace(",id", "");
				actObj.put("e1", def);

				PageManage.edit.go(swin, "num=1&_id=" + _id);
			}
		});
	}

	@Override
	public void lve_onclick(ListViewEx<ObjListItem> lve, String callman, ObjListItem lvi, int tag) throws Exception {

		JSONObject d = lvi.getD();
		// Only the gotoedit action is handled. The clicked record's values are copied into a new
		// temporary record and edited there.
		if (callman.equals("gotoedit")) {
			String _id = tempTableInit(); //直接生存db记录

			//set 5 fields
			DsClass.getInst().SetFieldVal(_id, "name", d.optString("name"));
			DsClass.getInst().SetFieldVal(_id, "icon", d.optString("icon"));
			DsClass.getInst().SetFieldVal(_id, "sortcd", d.optString("sortcd"));
			DsClass.getInst().SetFieldVal(_id, "disable", d.optString("disable"));
			// id is set with setFieldDefaultVal, while the other four fields use SetFieldVal.
			DsClass.getInst().setFieldDefaultVal(_id, "id", d.optString("id"));

			JSONObject actObj = DsClass.getInst().SafeGetJson("p,db,dt_tmp_setting_key,def,edit");

			//去除ID
			String def = actObj.getString("e1");
			def = def.replace(",id", "");
			actObj.put("e1", def);

			//跳转到编辑页面
			PageManage.edit.go(swin, "num=1&_id=" + _id);
		}
	}

	/**
	 * Defines the temporary table's five fields: name, icon, disable, sortcd with choices 1
	 * through 20, and id. It then inserts one row and returns its _id, which callers pass to
	 * SetFieldVal and to the edit page.
	 */
	public String tempTableInit() {
		TempTableClass ttc = new TempTableClass("关键节点设置", "tmp_setting_key");
		ttc.addField("描述", "name", "", "32");

		ttc.addField("图标", "icon", "选图标", "");
		ttc.addField("停用", "disable", "开关", "");

		ttc.addField("排序", "sortcd", "数字状态", "1:1;2:2;3:3;4:4;5:5;6:6;7:7;8:8;9:9;10:10;" +
				"11:11;12:12;13:13;14:14;15:15;16:16;17:17;18:18;19:19;20:20");

		ttc.addField("ID", "id", "", "");

		return ttc.insert();
	}

	@Override
	public void tempedit(JSONObject obj, String num) throws Exception {

		int inum = Integer.parseInt(num);
		// Only edit number 1 is saved here, which is the number the add and gotoedit paths open
		// the editor with.
		if (inum != 1) return;
		Log.i("##debug", "temeditok " + obj);

		apiDS.funSettingKey(obj)
				.ok(new Function1<JSONObject, Unit>() {

					@Override
					public Unit invoke(JSONObject jb) {
						try {
							Log.i("##debug", "temeditok ret: " + jb);
							// An empty err means the server accepted the record.
							if (jb.optString("err").equals("")) {
								//更新lastdl 的时间
								PagePara pa = DsClass.getActPara(swin);
								EventBus.getDefault().post(new MessageEvent("initdata", pa.getPagename() + "|" + pa.getParam()));

								JSONObject mobj = DsClass.getInst().d.getJSONObject("m");

								// Zeroes lastdl in every cached toc_evaluate page's "_status".
								// Entries without "_status" are skipped.
								if (!mobj.isNull("toc_evaluate")) {
									JSONObject mdtlistm = mobj.getJSONObject("toc_evaluate");

									Iterator<String> it = mdtlistm.keys();
									while (it.hasNext()) {
										String k = it.next();
										JSONObject o1 = mdtlistm.optJSONObject(k);
										// optJSONObject returns null for a value that is not an
										// object, so such entries are skipped as well.
										JSONObject _statuso = o1 == null ? null : o1.optJSONObject("_status");
										if (_statuso == null) continue;
										_statuso.put("lastdl", 0);
									}
								}

							} else {
								Toast.makeText(swin, "保存未成功：" + jb.optString("err"), Toast.LENGTH_SHORT).show();
							}

						} catch (Exception e) {
						}
						return null;
					}
				});

	}

}
