package com.pelsazo.ds.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.ds.BindObjView;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.view.xclcharts.common.DensityUtil;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.DiaHuizongDateBinding;
import com.pelsazo.hyquick.databinding.DiaMessageImgBinding;
import com.pelsazo.hyquick.databinding.Obj0baseTextBinding;
import com.pelsazo.hyquick.databinding.Obj0tableBinding;
import com.pelsazo.hyquick.databinding.Obj0tablerowBinding;
import java.util.Calendar;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func1;
import rxaa.df.df;

public class DiaLogView {

	/**
	 * Shows a start/end date range dialog. On confirm it puts d1 and d2 into dat and passes dat to
	 * res.
	 */
	public void func_dia_huizong_date(final Activity activity,AlertDialog.Builder builder, final JSONObject dat, @NotNull final Func1<JSONObject> res) throws Exception {
		final DiaHuizongDateBinding dia_v= DataBindingUtil.bind(df.createView(activity,
				BaseUtil.getResId(activity, "dia_huizong_date","layout")));
		builder.setView(dia_v.getRoot());

		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		dia_v.d1.setText(String.format("%d-%02d-%02d", year,month+1,1));
		// The end date defaults to the last day of the current month (28 to 31). The start date
		// defaults to day 1.
		dia_v.d2.setText(String.format("%d-%02d-%02d", year,month+1,c.getActualMaximum(Calendar.DAY_OF_MONTH)));

		dia_v.d1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				Calendar c = Calendar.getInstance();
				int year = c.get(Calendar.YEAR);
				int month = c.get(Calendar.MONTH);
				int day = 1;
				String val=((TextView)v).getText().toString();
				// Only a 10-character yyyy-MM-dd value is parsed. Any other length opens the
				// picker at this month, day 1.
				if(val.length()==10) {
					year = Integer.parseInt(val.substring(0, 4));
					// Calendar and DatePicker months are 0-based, so a displayed 03 becomes 2
					// here.
					month = Integer.parseInt(val.substring(5, 7)) - 1;
					day = Integer.parseInt(val.substring(8, 10));
				}
				DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
						final String today = String.format("%d-%02d-%02d", year, month+1, dayOfMonth);
						try {
							((TextView)v).setText(today);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}, year, month, day);
				datePickerDialog.setTitle("选择日期");
				datePickerDialog.show();
			}
		});

		dia_v.d2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				Calendar c = Calendar.getInstance();
				int year = c.get(Calendar.YEAR);
				int month = c.get(Calendar.MONTH);
				// The end picker falls back to the last day of the current month, matching the
				// default text of d2.
				int day = c.getActualMaximum(Calendar.DAY_OF_MONTH);
				String val=((TextView)v).getText().toString();
				if(val.length()==10) {
					year = Integer.parseInt(val.substring(0, 4));
					month = Integer.parseInt(val.substring(5, 7)) - 1;
					day = Integer.parseInt(val.substring(8, 10));
				}
				DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
						final String today = String.format("%d-%02d-%02d", year, month+1, dayOfMonth);
						try {
							((TextView)v).setText(today);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}, year, month, day);
				datePickerDialog.setTitle("选择日期");
				datePickerDialog.show();
			}
		});


		String btn_ok="确定";
		// isNull is true both for a missing key and for a JSON null, and either keeps the default
		// label.
		if(!dat.isNull("btn_ok")){
			btn_ok=dat.optString("btn_ok");
		}
		builder.setPositiveButton(btn_ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				try {
					// The chosen dates are written into the caller's dat itself before res runs.
					// An exception from res is only printed, and the dialog still closes.
					dat.put("d1", dia_v.d1.getText().toString());
					dat.put("d2", dia_v.d2.getText().toString());
					res.run(dat);
				} catch (Exception e) {
					e.printStackTrace();
				}
				dialog.dismiss();
			}
		});
		builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
			}
		});

		builder.show();

	}

	/**
	 * Shows a read-only two-column table, with warehouse name and stock count taken from every key
	 * of dat.
	 */
	public void func_dia_product_libnum(final Activity activity,AlertDialog.Builder ad, JSONObject dat) throws Exception {
		ad.setTitle("库存明细");

		final Obj0tableBinding obj_v = DataBindingUtil.bind(df.createView(activity,
				BaseUtil.getResId(activity, "obj_0table", "layout")));
		ad.setView(obj_v.getRoot());
		obj_v.table1.removeAllViews();
		ad.setNegativeButton("关闭", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}});
		AlertDialog ad_show=ad.show();
		// After show, clear the flag so the soft keyboard can appear over the dialog.
		ad_show.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);



		final Obj0tablerowBinding row = DataBindingUtil.bind(df.createView(activity,
				BaseUtil.getResId(activity, "obj_0tablerow", "layout")));
		obj_v.table1.addView(row.getRoot());
		// The header row uses fg2 and data rows use fg3, which sets it apart.
		row.row.setBackgroundResource(R.color.fg2);
		Obj0baseTextBinding base = null;
		LinearLayout.LayoutParams base_layout;

		// header row
		JSONArray ja_dat=new JSONArray().put("仓库名").put("库存数");
		for(int i=0;i<ja_dat.length();i++){
			base= DataBindingUtil.bind(df.createView(activity,
					BaseUtil.getResId(activity, "obj_0base_text", "layout")));
			row.row.addView(base.getRoot());
			base_layout=(LinearLayout.LayoutParams) base.text.getLayoutParams();
			base_layout.weight=1;
			base.text.setLayoutParams(base_layout);
			base.text.setGravity(Gravity.CENTER);
			base.text.setText(ja_dat.optString(i));
			base.text.setTextSize(BindObjView.getInst().dp2sp(activity,12));
			base.text.setTextColor(activity.getResources().getColor(R.color.text_0));
		}

		// one row per warehouse: name and stock count
		Iterator<String> it=dat.keys();
		// Each key of dat becomes a warehouse row, with the key as the name and its value as the
		// count.
		while (it.hasNext()) {
			JSONArray ja_json=new JSONArray();
			String keys=it.next();
			ja_json.put(keys).put(dat.optString(keys));

				final Obj0tablerowBinding row2 = DataBindingUtil.bind(df.createView(activity,
						BaseUtil.getResId(activity, "obj_0tablerow", "layout")));
				obj_v.table1.addView(row2.getRoot());
				row2.row.setBackgroundResource(R.color.fg3);
				Obj0baseTextBinding baseEdit= DataBindingUtil.bind(df.createView(activity,
						BaseUtil.getResId(activity, "obj_0base_text", "layout")));
				row2.row.addView(baseEdit.getRoot());
				LinearLayout.LayoutParams baseEdit_layout= (LinearLayout.LayoutParams) baseEdit.text.getLayoutParams();
				baseEdit_layout.weight=1;
				baseEdit.text.setLayoutParams(baseEdit_layout);
				baseEdit.text.setGravity(Gravity.CENTER);
				baseEdit.text.setText(ja_json.optString(0));
				baseEdit.text.setTextSize(BindObjView.getInst().dp2sp(activity,12));
				baseEdit.text.setTextColor(activity.getResources().getColor(R.color.text_0));
				baseEdit.text.setBackgroundResource(R.color.white);
				// At most 5 ems on a single line, and longer text ends in an ellipsis.
				baseEdit.text.setMaxEms(5);
				baseEdit.text.setSingleLine();
				baseEdit.text.setEllipsize(TextUtils.TruncateAt.END);

				Obj0baseTextBinding baseEdit2= DataBindingUtil.bind(df.createView(activity,
						BaseUtil.getResId(activity, "obj_0base_text", "layout")));
				row2.row.addView(baseEdit2.getRoot());
				LinearLayout.LayoutParams baseEdit_layout2= (LinearLayout.LayoutParams) baseEdit2.text.getLayoutParams();
				baseEdit_layout2.weight=1;
				baseEdit2.text.setLayoutParams(baseEdit_layout2);
				baseEdit2.text.setGravity(Gravity.CENTER);
				baseEdit2.text.setText(ja_json.optString(1));
				baseEdit2.text.setTextSize(BindObjView.getInst().dp2sp(activity,12));
				// optDouble gives NaN for a non-numeric value, and NaN never equals 0. Only a
				// numeric zero count is greyed.
				if(ja_json.optDouble(1)==0){
					baseEdit2.text.setTextColor(activity.getResources().getColor(R.color.text_9));
				}else{
					baseEdit2.text.setTextColor(activity.getResources().getColor(R.color.text_0));
				}
				baseEdit2.text.setBackgroundResource(R.color.white);
				baseEdit2.text.setMaxEms(5);
				baseEdit2.text.setSingleLine();
				baseEdit2.text.setEllipsize(TextUtils.TruncateAt.END);
		}
	}

	public JSONObject dia_shangjilianxiren() throws JSONException {
		JSONObject dat=new JSONObject();
		dat.put("name", "选上级联系人");
		return dat;
	}

	/**
	 * Loads candidate contacts asynchronously, then offers a single choice that sets the given
	 * field of the _id record.
	 */
	public void func_dia_shangjilianxiren(final Activity activity, final AlertDialog.Builder ad, final JSONObject dat) throws Exception {
		// The Handler posts to the looper of the thread that created it. The api result is passed
		// here as message 10, so the dialog is always built on that thread, whatever thread ok
		// runs on.
		final Handler handler=new Handler(){
			// JSONArray.remove exists only from API 19, hence the KITKAT requirement on this
			// handler.
			@RequiresApi(api = Build.VERSION_CODES.KITKAT)
			@Override
			public void handleMessage(Message msg) {
				if(msg.what==10){
					JSONObject json=(JSONObject) msg.obj;
					JSONArray list=json.optJSONArray("list");
					// drop the contact itself from the candidates
					for(int i=0;i<list.length();i++){
						try {
							// The contact's own id is the segment after the first '|' in _id. It
							// is dropped so a contact cannot be chosen as its own superior.
							if(list.getJSONObject(i).optString("id").equals(dat.optString("_id").split("\\|")[1])){
								list.remove(i);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					String[] listName=new String[list.length()];
					for(int i=0;i<list.length();i++){
						try {
							listName[i]=list.getJSONObject(i).optString("name");
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					ad.setTitle("选择上级联系人");
					// -1 starts with no item preselected.
					ad.setSingleChoiceItems(listName,-1,new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							try {
								// which indexes list after the removal, in the same order as
								// listName.
								String pidck=list.optJSONObject(which).optString("id");
								DsClass.getInst().SetFieldVal(dat.getString("_id"),dat.optString("field"),pidck);
								String _id = dat.optString("_id");
								// Keeps the chosen name as p_path in the cached record, next to
								// the id written by SetFieldVal, before the view is refreshed.
								DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id).optJSONObject("_i").put("p_path", list.optJSONObject(which).optString("name"));

								callonEdit(dat);
								update_initview(activity);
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
		};

		// Candidates are fetched by the cu_id stored under _u for this record in the local ds
		// cache.
		apiDS.funUpContact(DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getString("_id")).optJSONObject("_u").optString("cu_id"))
			.activity(activity).ok(new Function1<JSONObject, Unit>() {
					@Override
					public Unit invoke(JSONObject dat) {
						Message message=new Message();
						message.what=10;
						message.obj=dat;
						handler.sendMessage(message);
						// Java code implementing a Kotlin Function1 returns null in place of Unit.
						return null;
					}
				});
	}

	public JSONObject dia_message_img() throws JSONException{
		JSONObject dat=new JSONObject();
		dat.put("name", "标签显示[dia_message_img]");
		dat.put("title", "EditDiaLog");
		dat.put("message", "这是一个EditDiaLog!");
		return dat;
	}

	/**
	 * Shows a custom message dialog whose confirm button passes dat unchanged to res.
	 */
	public void func_dia_message_img(final Activity activity, AlertDialog.Builder builder, JSONObject dat, @NotNull final Func1<JSONObject> res) throws Exception {
		final DiaMessageImgBinding dia_v= DataBindingUtil.bind(df.createView(activity,
			BaseUtil.getResId(activity, "dia_message_img","layout")));
		builder.setView(dia_v.getRoot());
		// Only title1 and message1 are read. When they are absent, the layout's own text stays.
		if(dat.has("title1")){
			dia_v.title.setText(dat.getString("title1"));
		}
		if(dat.has("message1")){
			dia_v.message.setText(dat.getString("message1"));
		}
		// The window is sized only after show. The width is the screen width minus 60dp, giving a
		// 30dp margin per side.
		final AlertDialog dialog=builder.show();
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.bt_20_white);
		int width = activity.getWindowManager().getDefaultDisplay().getWidth();
		dialog.getWindow().setLayout(width- DensityUtil.dip2px(activity,60),WindowManager.LayoutParams.WRAP_CONTENT);
		dia_v.queren.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// The dialog is dismissed only when res.run does not throw, so it stays open
					// on failure.
					res.run(dat);
					dialog.dismiss();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		dia_v.quxiao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	public void func_dia_setting_unit(final Activity activity, final AlertDialog.Builder builder, final JSONObject dat) throws Exception {
	}
}
