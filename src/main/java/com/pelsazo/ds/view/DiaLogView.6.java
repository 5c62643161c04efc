package com.pelsazo.ds.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Toast;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.FsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.util.ShareUtil;
import com.pelsazo.hyquick.databinding.DiaBuildDeptBinding;
import com.pelsazo.hyquick.databinding.DiaCusviewGendanBinding;
import com.pelsazo.hyquick.databinding.DiaEditPasswdBinding;
import com.pelsazo.hyquick.databinding.DiaSendMsmBinding;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func1;
import rxaa.df.df;

public class DiaLogView {

	public JSONObject dia_edit_passwd() throws JSONException {
		JSONObject obj=new JSONObject();
		obj.put("name","标签显示[dia_edit_passwd]");

		obj.put("title","输入密码 ");

		obj.put("message","输入密码");
		return obj;
	}

	public void func_dia_edit_passwd(Activity swin, AlertDialog.Builder ad, JSONObject dat) throws Exception {

		DiaEditPasswdBinding dia_v = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "dia_edit_passwd", "layout")));
		ad.setView(dia_v.getRoot());

		ad.setPositiveButton("确定", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dia, int which) {
				Toast.makeText(swin,dia_v.edit.getText().toString(),Toast.LENGTH_LONG).show();
				dia.dismiss();
			}});
		ad.setNeutralButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dia, int which) {
				dia.dismiss();
			}
		});
		ad.show();

	}

	public void  func_dia_edit_passwd(Activity swin,AlertDialog.Builder ad, JSONObject dat, @NotNull Func1<JSONObject> res) throws Exception {

		DiaEditPasswdBinding dia_v = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "dia_edit_passwd", "layout")));
		ad.setView(dia_v.getRoot());

		dia_v.edit.setFocusable(true);
		dia_v.edit.setFocusableInTouchMode(true);
		dia_v.edit.requestFocus();

		ad.setPositiveButton("确定", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dia, int which) {
				try {
					//输入的文本以 "edit" 回传
					dat.put("edit", dia_v.edit.getText().toString());

					res.run(dat);

					dia.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}});
		ad.setNeutralButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dia, int which) {
				dia.dismiss();
			}
		});
		ad.show();

	}

	public JSONObject dia_twotextview() throws JSONException {
		JSONObject obj=new JSONObject();
		obj.put("name","两行文本点击之后跳转到不同页面");

		obj.put("title","");

		obj.put("message","");
		return obj;
	}

	public void func_dia_twotextview(Activity swin,AlertDialog.Builder ad, JSONObject datJson) throws Exception {
		String[] items = {"分发邀请（加入速客的URL）","新建普通用户（员工、助理、主管）","新建boss用户（老板、超级管理员）"};
		ad.setItems(items , new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dia, int which) {
				switch (which) {
					case 0:
						//分发邀请链接
						apiDS.userinfo_invite(0).ok(new Function1<JSONObject, Unit>() {
							@Override
							public Unit invoke(JSONObject jo) {
								if(jo.optInt("url_exists")==1){
									ad.setTitle("注意")
											.setMessage("上个分享链接仍然在有效期内，继续使用还是重新生成？重新生成会使上个分享链接立即失效");

									ad.setPositiveButton("继续用上个", new DialogInterface.OnClickListener() { public void onClick(DialogInterface dia, int which) {
										ShareUtil.ShareAction(swin, "邀请您加入：速客", "前所未见的销售打单app，快目标-快客户-快行动-快协作！", jo.optString("url"), null);
									} });
									ad.setNeutralButton("重新生成", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dia, int which) {
											apiDS.userinfo_invite(1).ok(new Function1<JSONObject, Unit>() {
												@Override
												public Unit invoke(JSONObject jo) {
													ShareUtil.ShareAction(swin, "邀请您加入：速客", "前所未见的销售打单app，快目标-快客户-快行动-快协作！", jo.optString("url"), null);
													return null;
												}
											});
										} } );
									ad.show();
								}else{
									ShareUtil.ShareAction(swin, "邀请您加入：速客", "前所未见的销售打单app，快目标-快客户-快行动-快协作！", jo.optString("url"), null);
								}
								return null;
							}
						});
						break;
					case 1:
						try {
							String sw_UserId = DsClass.getInst().GetInsID("sv_user");
							DsClass.getInst().setFieldDefaultVal(sw_UserId,"type", "1");
							DsClass.getInst().setFieldDefaultVal(sw_UserId,"usertype", "2");
							DsClass.getInst().setFieldDefaultVal(sw_UserId,"pic", BaseUtil.getHeadIcon(swin));
							PageManage.edit.go(swin, "_id=" + sw_UserId+"&isboss=0&issync=1");
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
					case 2:
						//新建超级管理员帐号：isboss = 1
						try {
							String sw_UserId = DsClass.getInst().GetInsID("sv_user");
							DsClass.getInst().setFieldDefaultVal(sw_UserId,"type", "0");
							DsClass.getInst().setFieldDefaultVal(sw_UserId,"dept_id", "100000");
							DsClass.getInst().setFieldDefaultVal(sw_UserId,"usertype", "2");
							DsClass.getInst().setFieldDefaultVal(sw_UserId,"pic", BaseUtil.getHeadIcon(swin));
							PageManage.edit.go(swin, "_id=" + sw_UserId+"&isboss=1&issync=1");
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
				}
			}
			});
		ad.show();

	}

	public JSONObject dia_build_dept(Activity swin,AlertDialog.Builder ad, JSONObject dat) throws Exception {
		JSONObject obj=new JSONObject();
		obj.put("first","第一行");

		obj.put("second","第二行");

		obj.put("third","第三行");

		obj.put("fourth","第四行");

		return obj;
	}

	public void func_dia_build_dept(Activity swin,AlertDialog.Builder ad, JSONObject dat) throws Exception {

		DiaBuildDeptBinding dia_v = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "dia_build_dept", "layout")));
		ad.setView(dia_v.getRoot());
		String[] JsonArray = {"first", "second", "third", "fourth"};

		//json中的key与对应控件的ID相同
		dia_v.first.setText(dat.optString("first"));

		dia_v.second.setText(dat.optString("second"));

		dia_v.third.setText(dat.optString("third"));

		dia_v.fourth.setText(dat.optString("fourth"));

		ad.show();

	}

	public void  func_dia_build_dept(Activity swin,AlertDialog.Builder ad, JSONObject dat, @NotNull Func1<JSONObject> res) throws Exception {

		DiaBuildDeptBinding dia_v = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "dia_build_dept", "layout")));
		ad.setView(dia_v.getRoot());
		String[] JsonArray = {"first", "second", "third", "fourth"};
		AlertDialog dialog = ad.show();

		//json中的key与对应控件的ID相同
		dia_v.first.setText(dat.optString("first"));

		dia_v.second.setText(dat.optString("second"));

		dia_v.third.setText(dat.optString("third"));
		dia_v.third.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dia_v.fourth.setText(dat.optString("fourth"));
		dia_v.fourth.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


				try {
					res.run(dat);
					dialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}

	public JSONObject dia_send_msm(Activity swin,AlertDialog.Builder ad, JSONObject dat) throws Exception {
		JSONObject obj=new JSONObject();
		return obj;
	}

	public void func_dia_send_msm(Activity swin,AlertDialog.Builder ad, JSONObject dat) throws Exception {

		DiaSendMsmBinding dia_v = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "dia_send_msm", "layout")));
		ad.setView(dia_v.getRoot());

		ad.show();

	}

	public void  func_dia_send_msm(Activity swin,AlertDialog.Builder ad, JSONObject dat, @NotNull Func1<JSONObject> res) throws Exception {

		ad.setTitle("发送用户密码短信");
		ad.setMessage("用户名："+dat.optString("user")+"  密码："+dat.optString("passwd"));

		ad.setNeutralButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();
				try {
					res.run(new JSONObject());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		ad.setPositiveButton("发送给"+dat.optString("tel"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogInterface, int i) {

				SmsManager smsManager = SmsManager.getDefault();
				ArrayList<String> texts    = smsManager.divideMessage("【速客DemoSoft】用户:"+ dat.optString("user") +",公司:"+dat.optString("comp")+",密码:"+dat.optString("passwd")+",长按复制本条短信,进入速客App登录界面,自动登录.");
				for (int i1 = 0; i1 < texts.size(); i1++) {
					smsManager.sendTextMessage(dat.optString("tel"), null, texts.get(i1), null, null);
				}

				try {
					res.run(new JSONObject());
					dialogInterface.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		ad.show();

	}

	public JSONObject dia_cusview_gendan(Activity swin,AlertDialog.Builder ad, JSONObject dat) throws Exception {
		JSONObject obj=new JSONObject();
		return obj;
	}

	public void func_dia_cusview_gendan(Activity swin,AlertDialog.Builder ad, JSONObject dat) throws Exception {

		DiaCusviewGendanBinding dia_v = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "dia_cusview_gendan", "layout")));
		ad.setView(dia_v.getRoot());

		AlertDialog dialog = ad.show();

		dia_v.ywtz.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				try {
					PageManage.edit.go(swin, "_id="+dat.optString("_id").replace("customer","sv_ywtz"));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}

	public JSONObject dia_edit_erjiguanlian() throws JSONException {
		JSONObject obj=new JSONObject();
		obj.put("name","标签显示[二级关联]");

		return obj;
	}

	public void func_dia_edit_erjiguanlian(Activity swin,AlertDialog.Builder ad, JSONObject dat) throws Exception {

		DsClass da = DsClass.getInst();

		ad.setTitle(da.SafeGetJsonString("p,db,dt_" + dat.optString("_id").split("\\|")[0] + ",fs," + dat.optString("field") + ",cn"));

		//查询一二级关系函数标签的映射
		String tempFsv = DsClass.getInst().SafeGetJsonString("p,db,dt_" + dat.optString("_id").split("\\|")[0] + ",fs," + dat.optString("field") + ",fsv");

		//得到映射的父，子表名
		String[] tableArray = tempFsv.split(":")[1].split(",");

		// 主表的字段值,得到对应子表的id，跟子表与一二级关系的映射
		JSONObject jo_i = DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.optString("_id")).optJSONObject("_i");
		if (!jo_i.isNull(dat.optString("field"))) {
			final JSONArray arr = new JSONArray(jo_i.optString(dat.optString("field")));

			final String[] jsonArray = new String[arr.length()];

			for (int i = 0; i < arr.length(); i++) {
				jsonArray[i] = arr.optJSONObject(i).optString(tableArray[1]);
			}

			//查找当前值对应的选中项
			int index = -1;
			try {
				for (int i = 0; i < jsonArray.length; i++) {
					if (jsonArray[i].equals(DsClass.getInst().SafeGetJsonString("ds," + dat.optString("_id") + ",_v," + dat.optString("field")))) {
						index = i;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			ad.setSingleChoiceItems(jsonArray, index, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					try {
						String id = arr.optJSONObject(which).optString("id");
						DsClass.getInst().SetFieldVal(dat.optString("_id"), dat.optString("field"), id);
						if (dat.optString("_id").startsWith("contract") && dat.optString("field").equals("op_id")) {
							new AlertDialog.Builder(swin).setTitle("提示").setCancelable(false).setMessage("是否在生成订单时,将对应的关联机会状态变成成功?").setPositiveButton("确定", (dialog1, which1) -> {
										try {
											DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.optString("_id")).optJSONObject("_u").put("opid_change", "1");
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
							).setNegativeButton("取消", (dialog1, which1) -> {
								try {
									DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.optString("_id")).optJSONObject("_u").remove("opid_change");
								} catch (Exception e) {
									e.printStackTrace();
								}
								dialog1.dismiss();
							}).show();
						} else if (dat.optString("_id").split("\\|")[0].indexOf("revisit") != -1) {
							DsClass.getInst().SetFieldVal(dat.optString("_id"), "duties", arr.optJSONObject(which).optString("headship"));
							DsClass.getInst().SetFieldVal(dat.optString("_id"), "tel", arr.optJSONObject(which).optString("mphone"));
							apiDS.funrevisitext(DsClass.getInst().getds_u(dat.optString("_id")).optString("cu_id"),
									DsClass.getInst().getds_u(dat.optString("_id")).optString("con_id")).ok(new Function1<JSONObject, Unit>() {
								@Override
								public Unit invoke(JSONObject jsonObject) {
									try {
										JSONArray jsonArray1 = jsonObject.names();
										for (int i1 = 0; i1 < jsonArray1.length(); i1++) {
											if(DsClass.getInst().getds_u(dat.optString("_id")).has(jsonArray1.optString(i1))){
												DsClass.getInst().SetFieldVal(dat.optString("_id"), jsonArray1.optString(i1), jsonObject.optString(jsonArray1.optString(i1)));//赋值
											}
										}

									} catch (Exception e) {
										e.printStackTrace();
									}
									DiaLogView.update_initview(swin);
									return null;
								}
							});
						} else if (dat.optString("_id").split("\\|")[0].indexOf("bill") != -1) {
							apiDS.funGetContractByID(id).ok(new Function1<JSONObject, Unit>() {
								public Unit invoke(JSONObject res) {
									try {
										DsClass.getInst().SetFieldVal(dat.optString("_id"), "money_type", res.optJSONObject("res").optString("money_type"));
										DsClass.getInst().SetFieldVal(dat.optString("_id"), "money_rate", res.optJSONObject("res").optString("money_rate"));
									} catch (Exception e) {
										e.printStackTrace();
									}
									DiaLogView.update_initview(swin);
									return null;
								}
							});
						}
						//onedit中列出的字段有变化时,触发编辑回调
						String onedit = DsClass.getInst().SafeGetJsonString("p,db,dt_" + dat.optString("_id").split("\\|")[0] + ",def,edit,onedit");

						if(onedit.length()>0)
						for (String str : onedit.split(",")) {
							JSONObject jo_d = DsClass.getInst().SafeGetJson("ds," + dat.optString("_id") + ",_d");
							JSONObject jo_u = DsClass.getInst().SafeGetJson("ds," + dat.optString("_id") + ",_u");
							//_u中有内容且与_d不同,即字段有变化
							if (jo_u.optString(str).length() > 0 && !jo_d.optString(str).equals(jo_u.optString(str))) {
								FsClass.callOnEditFunc(dat.optString("_id"), dat.optString("field"));
							}
						}
						update_initview(swin);
					} catch (Exception e) {
						e.printStackTrace();
					}
					dialog.dismiss();
				}
			});

			ad.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			ad.show();
		}
	}

}
