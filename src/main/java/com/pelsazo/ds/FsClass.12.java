package com.pelsazo.ds;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.databinding.ViewDataBinding;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.widget.Toast;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.hyquick.databinding.ObjFsEditCaigoumingxiBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditSelectproductBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditSuperarticleBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditTuihuomingxiBinding;
import com.pelsazo.hyquick.databinding.ObjFsNoteditSuperarticleBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowKaipiaoshenqingmingxiBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowSuperarticleBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowTuihuomingxiBinding;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import rxaa.df.ListViewEx;

/**
 * Binds the detail and rich-text field views of a record. Each method casts the binding to one
 * generated class, so passing another layout's binding throws ClassCastException. The value is
 * read from the record with id _id under the field name en.
 */
public class FsClass {

	public void func_edit_caigoumingxi(Activity swin, ViewDataBinding binding, ObjListItem dat)
			throws Exception {
		
		JSONObject cgmx_json = DsClass.getInst().ReCallfcField(dat.getD().optString("_id"));
		String cgmx=cgmx_json.optString(dat.getD().optString("en"));

		final ObjFsEditCaigoumingxiBinding caigoumingxi = (ObjFsEditCaigoumingxiBinding) binding;
		// Only values stored as "#json#" plus a JSON array are listed. An empty remainder makes
		// JSONArray throw, which is caught below, so the rows stay as they were but the buttons
		// are still wired.
		if (cgmx.startsWith("#json#")) {
			try {
				JSONArray jsonArray = new JSONArray(cgmx.replace("#json#", ""));
				
				
				// Clear both the views and the adapter items before refilling, so rebinding does
				// not duplicate rows.
				caigoumingxi.recyclerview.removeAllViews();
				ListViewEx<ObjListItem> ex = ListItemView.toList(caigoumingxi.recyclerview);
				ex.clear();
				for (int i = 0; i < jsonArray.length(); i++) {
					
					JSONObject mx_json = jsonArray.getJSONObject(i);
					
					//获取产品信息存在的话
					JSONObject pinfo = DsClass.getInst().ReCallfcField(mx_json.optString("_id"));
					
					//查询不到图片
					if(mx_json.isNull("pic")) {
						try {
							// A missing ds, product entry or _i makes this chain throw; the empty
							// catch then keeps pic null.
							JSONObject pro_info=DsClass.getInst().d.optJSONObject("ds").optJSONObject(mx_json.optString("_id")).optJSONObject("_i");
							
							if(pro_info!=null&&(!pro_info.isNull("pic"))&&pro_info.optString("pic").length()>0) {
								mx_json.put("pic", pro_info.optString("pic"));
							}
							
						} catch (Exception e) {
							
						}
					}
					
					// Product fields are copied only when product info was found, so stored values
					// survive otherwise.
					if(pinfo.length()>0)
					{
						mx_json.put("pro_name", pinfo.optString("pro_name"));
						mx_json.put("model", pinfo.optString("model"));
						mx_json.put("spec", pinfo.optString("spec"));
						mx_json.put("unit", pinfo.optString("unit"));
					}
					
					// Reformat amount to the session's num_n decimal places first, because the
					// outstanding quantity below parses this formatted string.
					mx_json.put("amount", BaseUtil.decimalFormat(BaseUtil.getInt_Session_property("num_n"), mx_json.optString("amount")));
					
					try {
						// The outstanding quantity is amount minus deli_sum, e.g. "10.00" and 3
						// give 7.0. If either is missing, optDouble yields NaN, put throws
						// JSONException on NaN, and the empty catch leaves weijiaofu unset.
						mx_json.put("weijiaofu", mx_json.optDouble("amount")-(0+mx_json.optDouble("deli_sum")));
					} catch (Exception e) {
					}
					
					double  un_price= mx_json.optDouble("un_price");
					double amount = mx_json.optDouble("amount");
					
					// These keys must be set before the item is built, since "data=" + mx_json
					// serializes the object at that moment and later puts would not reach that
					// string.
					mx_json.put("ds_id", dat.getD().optString("_id"));
					mx_json.put("ds_id_field", dat.getD().optString("en"));
					
					ex.add(new ObjListItem("caigoumingxi", false, mx_json,
							"product", "data=" + mx_json,""));
				}
				ex.update();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		caigoumingxi.add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Without the moneysetup right, products can be added at once; with it, the
					// record's _u.money_type must be non-empty first. A missing ds entry or _u
					// makes the check throw, and the catch swallows it, so the tap does nothing.
					if(!power_class.ispow("moneysetup"))
					{
						PageManage.select_product.go(swin,  "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
					}else{
						if(power_class.ispow("moneysetup")&&(DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optString("money_type").length()>0)){
							PageManage.select_product.go(swin,  "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
						}else{
							Toast.makeText(swin, "请先确定币种和汇率，再录入产品明细。确定完后 币种汇率不允许修改", Toast.LENGTH_LONG).show();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		caigoumingxi.saoma.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if(!power_class.ispow("moneysetup"))
					{
						// Scanning needs both camera and storage permission. If either is missing,
						// the dialog only requests them with code 1; this handler navigates only
						// from the granted branch.
						if ((ActivityCompat.checkSelfPermission(swin, Manifest.permission.CAMERA)
								== PackageManager.PERMISSION_GRANTED)
								&& (ActivityCompat.checkSelfPermission(
										swin,
										Manifest.permission.READ_EXTERNAL_STORAGE)
										== PackageManager.PERMISSION_GRANTED)) {
							// The scan button differs from the add button only by the sys=true
							// parameter.
							PageManage.select_product.go(swin,  "_id=" + dat.getD().optString("_id") + "&sys=true&field=" + dat.getD().optString("en"));
						} else {
							new AlertDialog.Builder(swin)
									.setTitle("权限申请")
									.setCancelable(false)
									.setMessage("扫码需要使用相机进行条码扫描，请允许相机权限。")
									.setPositiveButton("授权",
											(dialog, which) -> {
												ActivityCompat
														.requestPermissions(
																swin,
																new String[]{
																		Manifest.permission.CAMERA,
																		Manifest.permission.READ_EXTERNAL_STORAGE },
																1);
											}).setNegativeButton("关闭", (dialog, which) -> {
									})
									.show();
						}
					}else{
						if(power_class.ispow("moneysetup")&&(DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optString("money_type").length()>0)){
							if ((ActivityCompat.checkSelfPermission(swin, Manifest.permission.CAMERA)
									== PackageManager.PERMISSION_GRANTED)
									&& (ActivityCompat.checkSelfPermission(
									swin,
									Manifest.permission.READ_EXTERNAL_STORAGE)
									== PackageManager.PERMISSION_GRANTED)) {
								PageManage.select_product.go(swin,  "_id=" + dat.getD().optString("_id") + "&sys=true&field=" + dat.getD().optString("en"));
							} else {
								new AlertDialog.Builder(swin)
										.setTitle("权限申请")
										.setCancelable(false)
										.setMessage("扫码需要使用相机进行条码扫描，请允许相机权限。")
										.setPositiveButton("授权",
												(dialog, which) -> {
													ActivityCompat
															.requestPermissions(
																	swin,
																	new String[]{
																			Manifest.permission.CAMERA,
																			Manifest.permission.READ_EXTERNAL_STORAGE },
																	1);
												}).setNegativeButton("关闭", (dialog, which) -> {
										})
										.show();
							}
						}else{
							Toast.makeText(swin, "请先确定币种和汇率，再录入产品明细。确定完后 币种汇率不允许修改", Toast.LENGTH_LONG).show();
						}
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Shows invoice request details read-only. Each row carries the parent id and field name, and
	 * gets no target page.
	 */
	public void func_show_kaipiaoshenqingmingxi(Activity swin, ViewDataBinding binding, ObjListItem dat)
			throws Exception {

		JSONObject cgmx_json = DsClass.getInst().ReCallfcField(dat.getD().optString("_id"));
		String cgmx = cgmx_json.optString(dat.getD().optString("en"));

		if (cgmx.startsWith("#json#")) {
			// 判断空
			if ("".equals(cgmx.replace("#json#", ""))) {
				return;
			}
			JSONArray jsonArray = new JSONArray(cgmx.replace("#json#", ""));

			ObjFsShowKaipiaoshenqingmingxiBinding caigoumingxi = (ObjFsShowKaipiaoshenqingmingxiBinding) binding;
			caigoumingxi.recyclerview.removeAllViews();

			// 添加开票申请明细
			addkaipiaoshenqing(dat, jsonArray, caigoumingxi);

		}
	}

	/**
	 * 添加开票申请明细
	 */
	private void addkaipiaoshenqing(ObjListItem dat, JSONArray jsonArray,
			ObjFsShowKaipiaoshenqingmingxiBinding invoicedetails) throws Exception {
		// Clearing the adapter first keeps repeated calls from stacking rows.
		ListViewEx ex = ListItemView.toList(invoicedetails.recyclerview);
		ex.clear();
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject item = jsonArray.getJSONObject(i);

			item.put("ds_id", dat.getD().optString("_id"));
			item.put("ds_id_field", dat.getD().optString("en"));

			ex.add(new ObjListItem("kaipiaoshenqingmingxi", false, item, "", "", ""));
		}
		ex.update();
	}
	

	
	private boolean beizhu;
	public void func_show_tuihuomingxi(Activity swin, ViewDataBinding binding, ObjListItem dat)
			throws Exception {
		
		JSONObject t_json = DsClass.getInst().ReCallfcField(dat.getD().optString("_id"));
		String t_mx = t_json.optString(dat.getD().optString("en"));

		if (t_mx.startsWith("#json#")) {
			// 判断空
			if ("".equals(t_mx.replace("#json#", ""))) {
				return;
			}
			JSONArray jsonArray = new JSONArray(t_mx.replace("#json#", ""));
			
			ObjFsShowTuihuomingxiBinding caigoumingxi = (ObjFsShowTuihuomingxiBinding) binding;
			caigoumingxi.recyclerview.removeAllViews();
			//默认收起备注
			final boolean[] beizhu={false};
 
			caigoumingxi.beizhu.setText("展开备注");
			caigoumingxi.beizhu.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					
					// Every toggle rebuilds the whole list from the same JSON objects, rewriting
					// their beizhu flag in place.
					if(beizhu[0])
					{
						beizhu[0] = false;
						caigoumingxi.beizhu.setText("展开备注");
						try {
							addtuihuomingxi(dat, jsonArray, caigoumingxi, beizhu[0]);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					else
					{
						beizhu[0] = true;
						
						caigoumingxi.beizhu.setText("收起备注");
						try {
							addtuihuomingxi(dat, jsonArray, caigoumingxi, beizhu[0]);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			});
				// 添加退货明细
				addtuihuomingxi(dat, jsonArray, caigoumingxi, beizhu[0]);

		}
	}

	/**
	 * 添加退货明细
	 */
	private void addtuihuomingxi(ObjListItem dat, JSONArray jsonArray,
			ObjFsShowTuihuomingxiBinding invoicedetails,boolean beizhu) throws Exception {
		ListViewEx ex = ListItemView.toList(invoicedetails.recyclerview);
		ex.clear();
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject pro_json = jsonArray.getJSONObject(i);

			pro_json.put("beizhu", beizhu);
			
			JSONObject pinfo = DsClass.getInst().ReCallfcField(pro_json.optString("_id"));

			// Unlike the edit lists, these are always overwritten, with empty strings when no
			// product info exists.
			pro_json.put("pro_name",pinfo.optString("pro_name"));
			pro_json.put("model", pinfo.optString("model"));
			pro_json.put("spec",pinfo.optString("spec"));
			pro_json.put("unit", pinfo.optString("unit"));
			
			pro_json.put("ds_id", dat.getD().optString("_id"));
			pro_json.put("ds_id_field", dat.getD().optString("en"));

			
			// Rows whose rnum is missing or 0 or less are left out of the list entirely.
			if(pro_json.optInt("rnum")>0)
			{
				// The record id must contain a "|" followed by an integer, or split or parseInt
				// throws and the whole list build fails. A value of 0 or less gives rows that open
				// the return product page with the row data; larger values give rows with empty
				// page and data.
				if(Integer.parseInt(dat.getD().optString("_id").split("\\|")[1])<=0)
				{
					// 走明细编辑方式
					ex.add(new ObjListItem("tuihuomingxi", false, pro_json, "product_tuihuo",
							"data=" + pro_json, ""));
				}else{
					ex.add(new ObjListItem("tuihuomingxi", false, pro_json, "", "", ""));
				}
			}
			
		}
		ex.update();
	}

	public void func_edit_tuihuomingxi(Activity swin, ViewDataBinding binding, ObjListItem dat)
			throws Exception {
		
		JSONObject pick_json = DsClass.getInst().ReCallfcField(dat.getD().optString("_id"));
		String pick_Items=pick_json.optString(dat.getD().optString("en"));

		final ObjFsEditTuihuomingxiBinding caigoumingxi = (ObjFsEditTuihuomingxiBinding) binding;
		if (pick_Items.startsWith("#json#")) {
			try {
				JSONArray jsonArray = new JSONArray(pick_Items.replace("#json#", ""));
				
				
				caigoumingxi.recyclerview.removeAllViews();
				ListViewEx<ObjListItem> ex = ListItemView.toList(caigoumingxi.recyclerview);
				ex.clear();
				for (int i = 0; i < jsonArray.length(); i++) {
					
					JSONObject mx_json = jsonArray.getJSONObject(i);
					
					//获取产品信息存在的话
					JSONObject pinfo = DsClass.getInst().ReCallfcField(mx_json.optString("_id"));
					
					//查询不到图片
					if(mx_json.isNull("pic")) {
						try {
							JSONObject pro_info=DsClass.getInst().d.optJSONObject("ds").optJSONObject(mx_json.optString("_id")).optJSONObject("_i");
							
							if(pro_info!=null&&(!pro_info.isNull("pic"))&&pro_info.optString("pic").length()>0) {
								mx_json.put("pic", pro_info.optString("pic"));
							}
							
						} catch (Exception e) {
							
						}
					}
					
					if(pinfo.length()>0)
					{
						mx_json.put("pro_name", pinfo.optString("pro_name"));
						mx_json.put("model", pinfo.optString("model"));
						mx_json.put("spec", pinfo.optString("spec"));
						mx_json.put("unit", pinfo.optString("unit"));
					}
					
					mx_json.put("ds_id", dat.getD().optString("_id"));
					mx_json.put("ds_id_field", dat.getD().optString("en"));
					
					ex.add(new ObjListItem("tuihuomingxi", false, mx_json,
							"product_tuihuo", "data=" + mx_json,""));
				}
				ex.update();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		caigoumingxi.add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if(!power_class.ispow("moneysetup"))
					{
						PageManage.select_product_tuihuo.go(swin,  "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
					}else{
						if(power_class.ispow("moneysetup")&&(DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optString("money_type").length()>0)){
							PageManage.select_product_tuihuo.go(swin,  "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
						}else{
							Toast.makeText(swin, "请先确定币种和汇率，再录入产品明细。确定完后 币种汇率不允许修改", Toast.LENGTH_LONG).show();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		caigoumingxi.saoma.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if(!power_class.ispow("moneysetup"))
					{
						if ((ActivityCompat.checkSelfPermission(swin, Manifest.permission.CAMERA)
								== PackageManager.PERMISSION_GRANTED)
								&& (ActivityCompat.checkSelfPermission(
								swin,
								Manifest.permission.READ_EXTERNAL_STORAGE)
								== PackageManager.PERMISSION_GRANTED)) {
							PageManage.select_product_tuihuo.go(swin,  "_id=" + dat.getD().optString("_id") + "&sys=true&field=" + dat.getD().optString("en"));
						} else {
							new AlertDialog.Builder(swin)
									.setTitle("权限申请")
									.setCancelable(false)
									.setMessage("扫码需要使用相机进行条码扫描，请允许相机权限。")
									.setPositiveButton("授权",
											(dialog, which) -> {
												ActivityCompat
														.requestPermissions(
																swin,
																new String[]{
																		Manifest.permission.CAMERA,
																		Manifest.permission.READ_EXTERNAL_STORAGE },
																1);
											}).setNegativeButton("关闭", (dialog, which) -> {
									})
									.show();
						}
					}else{
						if(power_class.ispow("moneysetup")&&(DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optString("money_type").length()>0)){
							if ((ActivityCompat.checkSelfPermission(swin, Manifest.permission.CAMERA)
									== PackageManager.PERMISSION_GRANTED)
									&& (ActivityCompat.checkSelfPermission(
									swin,
									Manifest.permission.READ_EXTERNAL_STORAGE)
									== PackageManager.PERMISSION_GRANTED)) {
								PageManage.select_product_tuihuo.go(swin,  "_id=" + dat.getD().optString("_id") + "&sys=true&field=" + dat.getD().optString("en"));
							} else {
								new AlertDialog.Builder(swin)
										.setTitle("权限申请")
										.setCancelable(false)
										.setMessage("扫码需要使用相机进行条码扫描，请允许相机权限。")
										.setPositiveButton("授权",
												(dialog, which) -> {
													ActivityCompat
															.requestPermissions(
																	swin,
																	new String[]{
																			Manifest.permission.CAMERA,
																			Manifest.permission.READ_EXTERNAL_STORAGE },
																	1);
												}).setNegativeButton("关闭", (dialog, which) -> {
										})
										.show();
							}
						}else{
							Toast.makeText(swin, "请先确定币种和汇率，再录入产品明细。确定完后 币种汇率不允许修改", Toast.LENGTH_LONG).show();
						}
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	public void func_show_superarticle(Activity swin, ViewDataBinding binding, ObjListItem dat)
			throws Exception {
		ObjFsShowSuperarticleBinding fields= (ObjFsShowSuperarticleBinding)binding;
		JSONObject t_json = DsClass.getInst().ReCallfcField(dat.getD().optString("_id"));
		String t_mx = t_json.optString(dat.getD().optString("en"));
		// optString yields "" for a missing field, so the view is cleared rather than left stale.
		fields.superarticle.setText(Html.fromHtml(t_mx));

	}

	public void func_edit_superarticle(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
		ObjFsEditSuperarticleBinding btb = (ObjFsEditSuperarticleBinding) binding;
		JSONObject t_json = DsClass.getInst().ReCallfcField(dat.getD().optString("_id"));
		String t_mx = t_json.optString(dat.getD().optString("en"));

		btb.superarticle.setText(Html.fromHtml(t_mx));
	}

	public void func_notedit_superarticle(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
		ObjFsNoteditSuperarticleBinding btb = (ObjFsNoteditSuperarticleBinding) binding;
		JSONObject t_json = DsClass.getInst().ReCallfcField(dat.getD().optString("_id"));
		String t_mx = t_json.optString(dat.getD().optString("en"));
		
		btb.superarticle.setText(Html.fromHtml(t_mx));
		// The arrow shows only when the rendered text is empty, so content that is nothing but
		// markup also counts as empty.
		if(btb.superarticle.getText().toString().length()>0){
			btb.jiantou.setVisibility(View.GONE);
		}else{
			btb.jiantou.setVisibility(View.VISIBLE);
		}
		
	}
	
	
	/**
	 * Copies _i[str] into _v[str], writing "" when sub has no _i. A missing _v throws
	 * JSONException, which is only logged.
	 */
	private void func_make_selectproduct(JSONObject sub,String str,String type,String display){
		
		try {
			String cell_value = (sub.has("_i") ? sub.getJSONObject("_i").optString(str) : "");
			sub.getJSONObject("_v").put(str, cell_value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


/**
 *  选择产品   界面
 */
	public void func_edit_selectproduct(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
		ObjFsEditSelectproductBinding btb = (ObjFsEditSelectproductBinding) binding;

		// Arrow visibility reflects only the text present at bind time.
		if(btb.selectproduct.getText().toString().length()>0){
			btb.jiantou.setVisibility(View.GONE);
		}else{
			btb.jiantou.setVisibility(View.VISIBLE);
		}

	}
	
}
