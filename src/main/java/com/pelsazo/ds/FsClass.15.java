package com.pelsazo.ds;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.OssUpload;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.jinduListener;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ChurukudanmingxiBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditChukudanmingxiBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditImageBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditJsonhyperlinkBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditJsonwangzhanBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditNotifiedPersonBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditProcessStepExecIdBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditSfaActionBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditSfaConIdsBinding;
import com.pelsazo.hyquick.databinding.ObjFsNoteditImageBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowImageBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowJsonhyperlinkBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowJsonwangzhanBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowYugumaolitishiBinding;
import com.pelsazo.hyquick.databinding.ObjSfaConIdsItemBinding;
import java.util.Arrays;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import rxaa.df.ListViewEx;

/**
 * These are per-field-type handlers. The make methods write a display value into the record's _v.
 * The show and edit methods wire up a bound view for one field.
 */
public class FsClass {

	/*
	 * 出库单明细编辑界面:编辑明细
	 */
	public void func_edit_chukudanmingxi(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {

		// This is the current value of this record's field.
		final String shuju = DsClass.getInst().ReCallfcField(dat.getD().optString("_id")).optString(dat.getD().optString("en"));

		final ObjFsEditChukudanmingxiBinding b=(ObjFsEditChukudanmingxiBinding)binding;

		// Both the child views and the list are cleared so rebinding does not duplicate rows.
		b.recyclerview.removeAllViews();
		// Only values carrying the "#json#" marker are parsed. replace() removes every occurrence
		// of the marker, not just the prefix. Other values leave the list empty after the clear
		// above.
		if(shuju.startsWith("#json#")) {
			try {
				JSONArray ja=new JSONArray(shuju.replace("#json#",""));

				ListViewEx lv=ListItemView.toList(b.recyclerview);

				lv.clear();

				for(int i=0;i<ja.length();i++) {
					JSONObject j = ja.getJSONObject(i);
					JSONObject jd = DsClass.getInst().ReCallfcField(j.optString("_id"));//当前对象
					// A missing picture is filled from the dataset record's _i only when that
					// value is non-null and non-empty. Any failure on this path is swallowed so
					// the row is still listed.
					if(j.isNull("pic")) {
						//没有图片时从数据集中补取
						try {
							JSONObject ds_pic = DsClass.getInst().d.optJSONObject("ds").optJSONObject(j.optString("_id")).optJSONObject("_i");
							if (null != ds_pic) {
								if (!ds_pic.isNull("pic") && ds_pic.optString("pic").length()>0) {
									j.put("pic", ds_pic.optString("pic"));
								}
							}
						}catch (Exception e){}

					}
					// Product fields are overwritten only when the recalled object has at least
					// one key.
					if(jd.length()>0) {
						j.put("pro_name", jd.optString("pro_name"));
						j.put("model", jd.optString("model"));
						j.put("spec", jd.optString("spec"));
						j.put("unit", jd.optString("unit"));

					}

					// Each row carries the source record id and field name.
					j.put("ds_id",dat.getD().optString("_id"));
					j.put("ds_id_field",dat.getD().optString("en"));
					// nout is reformatted using the session's num_n setting before amount copies
					// it. Swapping these two lines would store the unformatted value in amount.
					j.put("nout", BaseUtil.decimalFormat(BaseUtil.getInt_Session_property("num_n"),j.optString("nout")));
					j.put("amount", j.optString("nout"));

					lv.add(new ObjListItem("chukudanmingxi", false, j, "product2", "data=" + j, ""));

				}
				// A single update runs after all rows are added.
				lv.update();

			}catch (Exception e){
				e.printStackTrace();
			}
		}

		b.layoutBianjimingxi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			//编辑明细
				final android.app.AlertDialog.Builder bb= new android.app.AlertDialog.Builder(swin);
				bb.setTitle("编辑明细");
				final ChurukudanmingxiBinding binding= ChurukudanmingxiBinding.inflate(swin.getLayoutInflater());
				bb.setView(binding.getRoot());

				bb.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				// The shown dialog is kept so the query and scan buttons can dismiss it after
				// navigating.
				final android.app.AlertDialog ad=bb.show();
				binding.chaxun.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						//查询

							try {

								PageManage.select_product2.go(swin, "_id=" + dat.getD().optString("_id")+"&field="+dat.getD().optString("en"));

							} catch (Exception e) {
								e.printStackTrace();
							}

						ad.dismiss();
					}
				});
				binding.saoma.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						//扫码
						if (ActivityCompat.checkSelfPermission(swin, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
								&& ActivityCompat.checkSelfPermission(swin, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
							try {

								// sys=true is the only difference from the query navigation above.
								PageManage.select_product2.go(swin, "_id=" + dat.getD().optString("_id")+"&sys=true"+"&field="+dat.getD().optString("en"));

							} catch (Exception e) {
								e.printStackTrace();
							}
							ad.dismiss();
						}else {
							new AlertDialog.Builder(swin)
									.setTitle("权限申请")
									.setCancelable(false)
									.setMessage("扫码需要使用相机进行条码扫描，请允许相机权限。")
									.setPositiveButton("授权", (dialog, which) -> {
										ActivityCompat.requestPermissions(swin,
												new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
									})
									.setNegativeButton("关闭", (dialog, which) -> {
									})
									.show();
						}
					}
				});
			}
		});

	}


	/*
		图片显示-显示已上传的图片及加载进度
	 */
	public void func_show_image(final Activity swin,ViewDataBinding binding,ObjListItem dat) throws Exception {
		final ObjFsShowImageBinding b= (ObjFsShowImageBinding) binding;
         // An empty value hides both the image and the progress bar.
         String val=DsClass.getInst().getds_i(dat.getD().optString("_id")).optString(dat.getD().optString("en"));
		if (val!=null&&val.length()>0) {
			b.image.setVisibility(View.VISIBLE);
			b.progress.setVisibility(View.VISIBLE);

			OssUpload.getInstance(swin).PicShowProgress(val,b.image,true,new jinduListener() {
				@Override
				public void onUploadProgress(final long Progress) {
					// The progress callback is posted to the UI thread before it touches the
					// views. The bar hides once progress reaches 100.
					swin.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							b.progress.setProgress((int)Progress);
							if (Progress>=100){
								b.progress.setVisibility(View.GONE);
							}
						}
					});
				}
			});


		}
		else {
			b.image.setVisibility(View.GONE);
			b.progress.setVisibility(View.GONE);
		}
	}

	/*
		图片编辑-已有签名时隐藏箭头
	 */
	public void func_edit_image(final Activity swin,ViewDataBinding binding,ObjListItem dat) throws Exception {

		final ObjFsEditImageBinding b= (ObjFsEditImageBinding) binding;
     // This is decided once at bind time. jiantou is hidden while qianming has text.
     if (b.qianming.getText().toString().length()>0){
	     b.jiantou.setVisibility(View.GONE);
     }else {
	     b.jiantou.setVisibility(View.VISIBLE);
     }

	}


	/*
		手写签名-用于点击显示手签
	 */
	public void func_notedit_image(final Activity swin,ViewDataBinding binding,final ObjListItem dat) throws Exception {

		final ObjFsNoteditImageBinding b= (ObjFsNoteditImageBinding) binding;

		String val=DsClass.getInst().getds_i(dat.getD().optString("_id")).optString(dat.getD().optString("en"));

		// With a stored image the add-signature entry is hidden. Without one, it opens the
		// signature page for this record.
		if (val!=null&&val.length()>0) {

			b.addqianming.setVisibility(View.GONE);
			b.image.setVisibility(View.VISIBLE);
			b.progress.setVisibility(View.VISIBLE);

			OssUpload.getInstance(swin).PicShowProgress(val,b.image,true,new jinduListener() {
				@Override
				public void onUploadProgress(final long Progress) {
					swin.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							b.progress.setProgress((int)Progress);
							if (Progress>=100){
								b.progress.setVisibility(View.GONE);
							}
						}
					});
				}
			});

		}else {
			b.image.setVisibility(View.GONE);
			b.progress.setVisibility(View.GONE);
			b.addqianming.setVisibility(View.VISIBLE);

			b.addqianming.setText("点此进入手写签名");
			b.addqianming.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					try {

						PageManage.qianming.go(swin,"_id="+dat.getD().optString("_id"));

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}


	/*
	链接网址-用于保存并显示链接
	 */

	public void func_make_jsonhyperlink(JSONObject object, String s, String s1,String value) throws Exception {

		// The display value is empty when _i is absent or its field is null. Otherwise the raw _i
		// value is copied.
		if (object.isNull("_i") || object.getJSONObject("_i").isNull(s)) {
			object.getJSONObject("_v").put(s, "");
		}else {
			object.getJSONObject("_v").put(s, object.getJSONObject("_i").optString(s));
		}
	}

	public void func_show_jsonhyperlink(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {

		final ObjFsShowJsonhyperlinkBinding b= (ObjFsShowJsonhyperlinkBinding) binding;
		b.jsonhyperlink.setText(Html.fromHtml(b.jsonhyperlink.getText().toString()));
		b.jsonhyperlink.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					String hi="";
					JSONObject sds_i=DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_i");
					String[] nn=sds_i.optString(dat.getD().optString("en")).split(" ");
					for(String rr:nn){
						if (rr.startsWith("href")){
							// This takes the text between the first pair of double quotes in the
							// first token starting with "href". For example, href="abc" gives abc.
							// With no such token, hi stays empty.
							hi=rr.split("\"")[1];
							break;
						}
					}

					Uri uri = Uri.parse(hi);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					swin.startActivity(intent);

				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});

	}

	public void func_edit_jsonhyperlink(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {

		final ObjFsEditJsonhyperlinkBinding b= (ObjFsEditJsonhyperlinkBinding) binding;

		// Focus hides bi. Losing focus with empty text shows it again.
		b.jsonhyperlink.setOnFocusChangeListener((view, b1) -> {

			if (b1){
				b.bi.setVisibility(View.GONE);
			}else {
				if (b.jsonhyperlink.getText().toString().length()==0){
					b.bi.setVisibility(View.VISIBLE);
				}
			}
		});

		// The initial check only hides bi and never shows it.
		if (b.jsonhyperlink.getText().toString().length()>0){
			b.bi.setVisibility(View.GONE);
		}

	}

	/*
	网址输入框-用于输入网址就保存网址
	 */
	public void func_make_jsonwangzhan(JSONObject object, String s, String s1,String value) throws Exception {

		object.getJSONObject("_v").put(s, value);
	}


	public void func_show_jsonwangzhan(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {

		final ObjFsShowJsonwangzhanBinding b= (ObjFsShowJsonwangzhanBinding) binding;
		b.jsonwangzhan.setText(Html.fromHtml(b.jsonwangzhan.getText().toString()));
		b.jsonwangzhan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					Uri uri = Uri.parse(dat.getD().optString(dat.getD().optString("en")));
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					swin.startActivity(intent);

				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});

	}

	public void func_edit_jsonwangzhan(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
		final ObjFsEditJsonwangzhanBinding b= (ObjFsEditJsonwangzhanBinding) binding;

		b.jsonwangzhan.setOnFocusChangeListener((view, b1) -> {

			if (b1){
				b.bi.setVisibility(View.GONE);
			}else {
				if (b.jsonwangzhan.getText().toString().length()==0){
					b.bi.setVisibility(View.VISIBLE);
				}
			}
		});

		if (b.jsonwangzhan.getText().toString().length()>0){
			b.bi.setVisibility(View.GONE);
		}
	}



	/*
	抄送人-保存为姓名
	 */
	public void func_make_notified_person(JSONObject object, String s, String s1,String value) throws Exception {

		// An empty value leaves _v untouched. Otherwise value is a JSON array of user keys, each
		// looked up under p.pr.user.
		if (value.length()>0) {

			JSONArray ja = new JSONArray(value);

			String[] names = new String[ja.length()];

			JSONObject js_users = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("user");

			for (int i = 0; i < ja.length(); i++) {

				// getJSONObject throws for a key missing from the user table, so one unknown key
				// fails the whole call.
				names[i] = js_users.getJSONObject(ja.getString(i)).optString("name");

			}

			// Names are joined with ",". For example, two keys give "name1,name2".
			object.getJSONObject("_v").put(s, org.jsoup.helper.StringUtil.join(Arrays.asList(names), ","));
		}
	}

	public void func_edit_notified_person(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {

		final ObjFsEditNotifiedPersonBinding b= (ObjFsEditNotifiedPersonBinding) binding;

		b.notifiedPerson.setOnFocusChangeListener((view, b1) -> {

			if (b1){
				b.bi.setVisibility(View.GONE);
			}else {
				if (b.notifiedPerson.getText().toString().length()==0){
					b.bi.setVisibility(View.VISIBLE);
				}
			}
		});

		if (b.notifiedPerson.getText().toString().length()>0){
			b.bi.setVisibility(View.GONE);
		}

	}

	/*
	执行人展示-保存为定岗名
	 */
	public void func_make_process_step_exec_id(JSONObject object, String en, String enname, String val) throws Exception {
		// _i must exist, because getJSONObject throws otherwise.
		String m_name=object.getJSONObject("_i").optString("m_name");

		// The full-width comma and m_name are appended only when m_name is non-empty. val "X" with
		// m_name "Y" gives "X，Y".
		object.getJSONObject("_v").put(en,val+(m_name.length()>0?"，"+m_name:""));

	}

	public void func_edit_process_step_exec_id(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
		final ObjFsEditProcessStepExecIdBinding b= (ObjFsEditProcessStepExecIdBinding) binding;

		b.processStepExecId.setOnFocusChangeListener((view, b1) -> {

			if (b1){
				b.bi.setVisibility(View.GONE);
			}else {
				if (b.processStepExecId.getText().toString().length()==0){
					b.bi.setVisibility(View.VISIBLE);
				}
			}
		});

		if (b.processStepExecId.getText().toString().length()>0){
			b.bi.setVisibility(View.GONE);
		}

	}

	/*
	联系人-保存为联系人id
	 */
	public void func_make_sfa_con_ids(JSONObject object, String en, String enname, String val) throws Exception {

		// The display value is always _i.con_ids; val is not used.
		object.getJSONObject("_v").put(en,object.getJSONObject("_i").optString("con_ids"));
	}

	public void func_edit_sfa_con_ids(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {

		final ObjFsEditSfaConIdsBinding b= (ObjFsEditSfaConIdsBinding) binding;

		// _i.con_ids holds a JSON array of objects with name and id. _u.con_ids holds a
		// comma-separated id string.
		JSONArray conids=new JSONArray(DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_i").optString("con_ids"));
		
		String cones=DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optString("con_ids");

		// Wrapping the stored ids in commas lets contains() match whole ids only. For example,
		// "12,3" becomes ",12,3,", and ",3," matches id 3 but not 13.
		cones=","+cones+",";
		for(int i=0;i<conids.length();i++){

			final ObjSfaConIdsItemBinding obj = (ObjSfaConIdsItemBinding) DataBindingUtil.bind(LayoutInflater.from(swin).inflate(R.layout.obj_sfa_con_ids_item, null));
			obj.checkbox.setText(conids.optJSONObject(i).optString("name"));
			if (cones.contains(","+conids.optJSONObject(i).optString("id")+",")){
				obj.checkbox.setChecked(true);
			}
			// The id is kept in the tag so the listener can read it back.
			obj.checkbox.setTag(conids.optJSONObject(i).optString("id"));


			obj.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked){
						String ov=obj.checkbox.getTag().toString();
						//获取当前值
							try {

								// This reads the stored value again on every toggle, not the cones
								// snapshot taken at bind time, so several checks in a row build on
								// each other. An empty value gets the bare id with no leading
								// comma.
								String uuu=DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optString("con_ids");

								if (!uuu.equals("")){
									uuu=uuu+","+ov;
								}else {
									uuu=ov;
								}


								DsClass.getInst().SetFieldVal(dat.getD().getString("_id"), dat.getD().getString("en"), uuu);


							} catch (Exception e) {
								e.printStackTrace();
							}



					}
					else{
						String ov=obj.checkbox.getTag().toString();
						//获取当前值
							try {
								String uuu=DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optString("con_ids");

								// The removal works on a comma-wrapped copy and then strips the
								// outer commas. Removing 7 from "5,7,9" gives ",5,7,9," then
								// ",5,9," then "5,9". Removing the only id "7" leaves ",", which
								// becomes "".
								uuu=","+uuu+",";
								uuu=uuu.replace(","+ov+",",",");
								if (uuu.equals(",")){
									uuu="";
								}
								if (!uuu.equals("")){
									uuu=uuu.substring(1,uuu.length()-1);
								}


								DsClass.getInst().SetFieldVal(dat.getD().getString("_id"), dat.getD().getString("en"), uuu);


							} catch (Exception e) {
								e.printStackTrace();
							}

					}
				}
			});

			b.anl.addView(obj.getRoot());

		}

	}

	/*
	跟进展示-转为跟进主题内容
	 */
	public void func_make_sfa_action(JSONObject object, String en, String enname, String val) throws Exception {

			String b = val;
			// The literal string "null" becomes empty. Otherwise _i's value for en is preferred.
			// If getString throws because the key is missing, b keeps val.
			if ("null".equals(val)) {
				b = "";
			} else {
				try {
					if (object.has("_i")){
						b=object.getJSONObject("_i").getString(en);
					}else {
						b=val;
					}
				} catch (JSONException e) {

				}
			}
			object.getJSONObject("_v").put(en, b);

	}


	public void func_edit_sfa_action(Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {

		final ObjFsEditSfaActionBinding b= (ObjFsEditSfaActionBinding) binding;

		// action is stored in _u as a JSON string and parsed here.
		JSONObject act=new JSONObject(DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optString("action"));

		 // The watcher is attached before the initial setText below, so filling in the content
		 // also fires onTextChanged. That writes action and autoact_createact_title back once at
		 // bind time.
		 b.sfaActionContent.addTextChangedListener(new TextWatcher() {
			 @Override
			 public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			 }

			 @Override
			 public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				 try {
					 // The whole action object is serialized back into _u on every keystroke. The
					 // edited text is also copied to autoact_createact_title.
					 act.optJSONObject("edit").optJSONObject("textarea").put("value",charSequence.toString());

					 DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").put("action",act.toString());

					 DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").put("autoact_createact_title",charSequence.toString());

				 } catch (Exception e) {
					 e.printStackTrace();
				 }
			 }

			 @Override
			 public void afterTextChanged(Editable editable) {

			 }
		 });

		 b.sfaActionTitle.setText(act.optString("title"));

		 b.sfaActionAutoTitle.setText(act.optJSONObject("auto").optJSONObject("data").optString("title"));

		 b.sfaActionEditTitle.setText(act.optJSONObject("edit").optString("name"));

		 b.sfaActionContent.setText(act.optJSONObject("edit").optJSONObject("textarea").optString("value"));

		b.sfaActionMemoTitle.setText(act.optJSONObject("edit").optJSONObject("textarea").optJSONObject("memo").optString("title"));

		JSONArray memo_content=act.optJSONObject("edit").optJSONObject("textarea").optJSONObject("memo").optJSONArray("content");
		String memo_cont="";
		// Lines are joined with newlines and the trailing newline is dropped. ["a","b"] gives
		// "a\nb".
		for(int i=0;i<memo_content.length();i++){
			memo_cont+=memo_content.optString(i)+"\n";
		}

		if (memo_cont.length()>0){
			memo_cont=memo_cont.substring(0,memo_cont.length()-1);
		}

		b.sfaActionMemoContent.setText(memo_cont);

	}


	/*
	预估毛利-显示为币种加金额
	 */
	public void func_make_yugumaolitishi(JSONObject object, String en, String enname, String val) throws Exception {

		// money_type is prefixed to the raw value with no separator. "A" and "100" give "A100".
		object.getJSONObject("_v").put(en, object.optJSONObject("_d").optString("money_type") + object.optJSONObject("_d").optString(en));

	}


	public void func_show_yugumaolitishi(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {

		final ObjFsShowYugumaolitishiBinding b= (ObjFsShowYugumaolitishiBinding) binding;

		b.ygmlIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				yugumaolitishi(dat,swin);
			}
		});

	}


}
