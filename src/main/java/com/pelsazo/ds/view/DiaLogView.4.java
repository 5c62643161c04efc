package com.pelsazo.ds.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.pelsazo.ds.BindObjView;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.fs.EditContact;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.DiaTocLevelBinding;
import com.pelsazo.hyquick.databinding.DiaTocPushBinding;
import com.pelsazo.hyquick.databinding.DiaTocValueBinding;
import com.pelsazo.hyquick.databinding.Obj0baseEditBinding;
import com.pelsazo.hyquick.databinding.Obj0baseTextBinding;
import com.pelsazo.hyquick.databinding.Obj0tableBinding;
import com.pelsazo.hyquick.databinding.Obj0tablerowBinding;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import rxaa.df.df;

/**
 * Dialog handlers for record fields. Each func_ method receives the activity, a dialog builder and
 * dat, which carries the record "_id" and, for the edit dialogs, the "field" to change. All reads
 * and writes go through the DsClass singleton.
 */
public class DiaLogView {

    public JSONObject dia_edit_xuanzecangku()throws JSONException{
        JSONObject ret = new JSONObject();
        ret.put("name","标签显示[数字状态]");
        return ret;
    }
    public void func_dia_edit_xuanzecangku(final Activity swin, AlertDialog.Builder builder, final JSONObject dat)throws Exception{

        final DsClass inst = DsClass.getInst();
        // The part of _id before the first '|' names the table. For example, _id "abc|12" looks up
        // "p,db,dt_abc,fs,<field>,cn".
        String[] vls = dat.getString("_id").split("\\|");
        String cn = inst.SafeGetJsonString("p,db,dt_"+vls[0]+",fs,"+dat.getString("field")+",cn");
        builder.setTitle(cn);
        JSONObject kv = DsClass.getInst().d.getJSONObject("p").getJSONObject("kv");
        JSONObject kv_libname = kv.getJSONObject("libname");
        // Keys are copied first so entries can be removed below without changing the object while
        // its key iterator is in use.
        JSONArray kv_libname_keys = new JSONArray();
        for (Iterator<String> it = kv_libname.keys(); it.hasNext(); ) {
            String key = it.next();
            kv_libname_keys.put(key);
        }
        // drop entries that are not objects or have an empty name
        for(int i = 0;i<kv_libname_keys.length();i++){
            String currkey = kv_libname_keys.getString(i);
            if(kv_libname.optJSONObject(currkey)==null){
                // This removes entries from the shared p.kv.libname object itself, so filtered
                // entries stay gone for every later reader, not just this dialog.
                kv_libname.remove(currkey);
            }else{
                if("".equals(kv_libname.optJSONObject(currkey).optString("name"))){
                    kv_libname.remove(currkey);
                }
            }
        }

        // Sized after filtering, so names and keys hold only the surviving entries and share one
        // index.
        String[] names = new String[kv_libname.length()];
        final String[] keys = new String[kv_libname.length()];
        int i=0;
        // -1 means no item is preselected when the record's current value matches no remaining
        // key.
        int checkedItem = -1;
        Iterator<String> it = kv_libname.keys();
        while (it.hasNext()){
            String key = it.next();
            names[i] = kv_libname.optJSONObject(key).optString("name");
            keys[i] = key;
            // getString throws if the record's _u has no value for the field, which aborts the
            // method before the dialog is shown.
            String currcangku = DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getString("_id")).getJSONObject("_u").getString(dat.getString("field"));
            if(currcangku.equals(key)){
                checkedItem = i;
            }
            i++;
        }
        // which indexes names, and keys holds the matching key at the same index because both
        // arrays are filled in one pass.
        builder.setSingleChoiceItems(names, checkedItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            DsClass.getInst().SetFieldVal(dat.getString("_id"),dat.getString("field"),keys[which]);
                            // loading is set to "1" only when the record's _u already has a
                            // loading entry. It is never added.
                            if(DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getString("_id")).getJSONObject("_u").has("loading")){
                                DsClass.getInst().SetFieldVal(dat.getString("_id"),"loading","1");
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // The view is refreshed and the dialog dismissed even when the write above
                        // threw.
                        update_initview(swin);
                        dialog.dismiss();
                    }
                }
        );
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dv, int wh) {
                dv.dismiss();
            }
        });
        builder.show();
    }

    public JSONObject dia_edit_duoxiangshuru()throws JSONException{
        JSONObject ret = new JSONObject();
        ret.put("name","标签显示[多项输入]");
        return ret;
    }
    public void func_dia_edit_duoxiangshuru(final Activity swin, AlertDialog.Builder builder, final JSONObject dat)throws Exception{


        String cn = DsClass.getInst().SafeGetJsonString("p,db,dt_"+dat.getString("_id").split("\\|")[0]+",fs,"+dat.getString("field")+",cn");
        builder.setTitle(cn);

        Obj0tableBinding Obj0tabledb = DataBindingUtil.bind(df.createView(swin ,BaseUtil.getResId(swin,"obj_0table","layout")));//obj_0table
        builder.setView(Obj0tabledb.getRoot());
        Obj0tabledb.table1.removeAllViews();
        AlertDialog alertDialog;
        alertDialog =builder.show();

        // The table is emptied before show(), and the edit rows are added only after it. Any
        // ALT_FOCUSABLE_IM flag applied when the dialog first had no edit field has to be cleared
        // after show().
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM); //clears alt_focus so the edit fields can show the keyboard

        JSONObject valuedb;
        // Stored amounts are read from the record's _i, not _u. A field with no entry falls back
        // to an empty object, so every row starts at "0".
        JSONObject fsvdb = DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.optString("_id")).getJSONObject("_i");
        if(fsvdb.has(dat.getString("field"))){
            valuedb = fsvdb.optJSONObject(dat.getString("field")) ;
        }else{
            valuedb = new JSONObject();
        }
        Obj0tablerowBinding headerdb = DataBindingUtil.bind(df.createView(swin ,BaseUtil.getResId(swin,"obj_0tablerow","layout")));//obj_0tablerow

        Obj0tabledb.table1.addView(headerdb.getRoot());
        headerdb.row.setBackgroundResource(R.color.fg2);
        JSONArray headerarr = new JSONArray().put("策略分类").put("金额");
        for(int i = 0;i < headerarr.length();i++){
            Obj0baseTextBinding itemdb = DataBindingUtil.bind(df.createView(swin ,BaseUtil.getResId(swin,"obj_0base_text","layout")));//obj_0base_text
            headerdb.row.addView(itemdb.getRoot());
            ViewGroup.LayoutParams params = itemdb.text.getLayoutParams();
            ((LinearLayout.LayoutParams)params).weight = 1;
            itemdb.text.setLayoutParams(params);
            itemdb.text.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
            itemdb.text.setText(headerarr.optString(i));
            itemdb.text.setTextSize(BindObjView.getInst().dp2sp(swin,12));
            itemdb.text.setTextColor(swin.getResources().getColor(R.color.text_0));
        }

        String currfsv = initFsv(DsClass.getInst().SafeGetJsonString("p,db,dt_"+dat.getString("_id").split("\\|")[0]+",fs,"+dat.getString("field")+",fsv"));

        // The fsv spec is a ';'-separated list of key:label entries, with '*' and '#' stripped.
        // For example, "a:Cash;b*:Card" gives rows keyed a and b with labels Cash and Card. Every
        // entry needs a ':', or currdb[1] throws.
        String[] rowfsvs = currfsv.split(";");
        for(String currstr:rowfsvs){
            String[] currdb = currstr.replace("*","").replace("#","").split(":");
            // Column 0 is the label and column 1 is the stored amount, or "0" when the key has no
            // value.
            JSONArray currrow = new JSONArray().put(currdb[1]);
            if(valuedb.has(currdb[0])){
                currrow.put(valuedb.optString(currdb[0]));
            }else{
                currrow.put("0");
            }
            Obj0tablerowBinding rowdb = DataBindingUtil.bind(df.createView(swin ,BaseUtil.getResId(swin,"obj_0tablerow","layout")));//obj_0tablerow

            Obj0tabledb.table1.addView(rowdb.getRoot());
            rowdb.row.setBackgroundResource(R.color.fg3);
            Obj0baseTextBinding itemdb = DataBindingUtil.bind(df.createView(swin ,BaseUtil.getResId(swin,"obj_0base_text","layout")));//obj_0base_text
            rowdb.row.addView(itemdb.getRoot());
            ViewGroup.LayoutParams params = itemdb.text.getLayoutParams();
            ((LinearLayout.LayoutParams)params).weight = 1;
            itemdb.text.setLayoutParams(params);
            itemdb.text.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
            itemdb.text.setText(currrow.optString(0));
            itemdb.text.setTextSize(BindObjView.getInst().dp2sp(swin,12));
            itemdb.text.setTextColor(swin.getResources().getColor(R.color.text_0));
            itemdb.text.setBackgroundResource(R.color.white);

            // Labels are capped at 5 ems on one ellipsized line so a long label does not take
            // width from the edit column.
            itemdb.text.setMaxEms(5);
            itemdb.text.setSingleLine();
            itemdb.text.setEllipsize(TextUtils.TruncateAt.END);

            Obj0baseEditBinding itemdb2 = DataBindingUtil.bind(df.createView(swin ,BaseUtil.getResId(swin,"obj_0base_edit","layout")));//obj_0base_edit
            rowdb.row.addView(itemdb2.getRoot());
            ViewGroup.LayoutParams params2 = itemdb2.text.getLayoutParams();
            ((LinearLayout.LayoutParams)params2).weight = 1;
            itemdb2.text.setLayoutParams(params2);
            itemdb2.text.setText(currrow.optString(1));
            itemdb2.text.setBackgroundResource(R.color.white);

        }
    }

    public JSONObject dia_edit_riqishuru() throws JSONException {
        JSONObject ret = new JSONObject();
        ret.put("name", "标签显示[dia_items]");
        return ret;
    }

    public void func_dia_edit_riqishuru(final Activity swin, AlertDialog.Builder builder, final JSONObject dat) throws Exception {

        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(swin, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker arg0, int arg1, int arg2, int arg3) {
                // The picker counts months from 0, so 1 is added, and %02d pads month and day.
                // Month index 2 and day 7 become "-03-07".
                String result = String.format("%d-%02d-%02d", arg1, arg2 + 1, arg3);
                try {
                    DsClass.getInst().SetFieldVal(dat.getString("_id"), dat.getString("field"), result);
                    update_initview(swin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // A failed title lookup is only logged. The picker is still shown.
        try {
            datePickerDialog.setTitle(DsClass.getInst().SafeGetJsonString("p,db,dt_"+dat.getString("_id").split("\\|")[0]+",fs,"+dat.getString("field")+",cn"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        datePickerDialog.show();
    }

    public JSONObject dia_edit_shijian() throws JSONException {
        JSONObject ret = new JSONObject();
        ret.put("name", "标签显示[dia_items]");
        return ret;
    }

    public void func_dia_edit_shijian(final Activity swin, AlertDialog.Builder builder, final JSONObject dat) throws Exception {
        final Calendar calendar = Calendar.getInstance();
        TimePickerDialog timePickerDialog = new TimePickerDialog(swin, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker arg0, int arg1, int arg2) {
                // Minutes are padded but hours are not. 9 and 5 give "9:05", and 14 and 30 give
                // "14:30".
                String result = "" + arg1 + ":" + (arg2 < 10 ? "0" + arg2 : arg2);
                try {
                    DsClass.getInst().SetFieldVal(dat.getString("_id"), dat.getString("field"), result);
                    update_initview(swin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(swin));
        try {
            timePickerDialog.setTitle(DsClass.getInst().SafeGetJsonString("p,db,dt_"+dat.getString("_id").split("\\|")[0]+",fs,"+dat.getString("field")+",cn"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        timePickerDialog.show();
    }

    public JSONObject dia_edit_shoujihao() throws JSONException {
        JSONObject ret = new JSONObject();
        ret.put("name", "标签显示[dia_shoujihao]");
        return ret;
    }

    public void func_dia_edit_shoujihao(final Activity swin, AlertDialog.Builder builder, final JSONObject dat) throws Exception {
        // The builder is not used here. EditContact is constructed with the activity and dat.
        new EditContact(swin, dat);
    }

    public void func_dia_toc_push(final Activity swin, AlertDialog.Builder builder, final JSONObject dat) throws Exception {

        final DiaTocPushBinding dia_v = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "dia_toc_push", "layout")));
        builder.setView(dia_v.getRoot());
        builder.setTitle("节点推进");
        dia_v.name.setText(dat.optString("name"));
        // optString returns the text "null" for an explicit JSON null, which is replaced by today.
        // A missing date gives "" and leaves the field empty.
        if (!dat.optString("date").equals("null")) {
            dia_v.date.setText(dat.optString("date"));
        } else {
            Date myDate = new Date();
            // Same yyyy-MM-dd shape that the picker below writes.
            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String result = mSimpleDateFormat.format(myDate);
            dia_v.date.setText(result);
        }

        String b = dat.optString("icon");

        dia_v.icon.setText(swin.getResources().getString(BaseUtil.getResId(swin, b, "string")));

        dia_v.dateimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(swin, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker arg0, int arg1, int arg2, int arg3) {
                        String result = String.format("%d-%02d-%02d", arg1, arg2 + 1, arg3);
                        try {
                            dia_v.date.setText(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
        // Confirm and clear both write push as "pushdate_<key>:<date>:<flag>", with flag 1 here
        // and 0 in the clear button. A missing key is concatenated as "null".
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                try {
                    // Same UpdateData, SetFieldVal, UpdateCore sequence as the value and level
                    // tiles, followed by a data refresh.
                    DsClass.getInst().UpdateData(dat.optString("_id"));

                    String newpush = "pushdate_" + dat.opt("key") + ":" + dia_v.date.getText() + ":1";
                    DsClass.getInst().SetFieldVal(dat.optString("_id"), "push", newpush);
                    DsClass.getInst().UpdateCore(dat.optString("_id"));
                    update_initdata(swin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialogInterface.dismiss();
            }

        });
        builder.setNegativeButton("清除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                try {
                    DsClass.getInst().UpdateData(dat.optString("_id"));

                    String newpush = "pushdate_" + dat.opt("key") + ":" + dia_v.date.getText() + ":0";
                    DsClass.getInst().SetFieldVal(dat.getString("_id"), "push", newpush);
                    DsClass.getInst().UpdateCore(dat.optString("_id"));
                    update_initdata(swin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    public void func_dia_toc_value(final Activity swin, AlertDialog.Builder builder, final JSONObject dat) throws Exception {

        final DiaTocValueBinding valuedia = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "dia_toc_value", "layout")));
        builder.setView(valuedia.getRoot());
        // The dialog is shown first so the tile listeners can capture it for dismissal. It has no
        // buttons, and picking a tile both saves and closes.
        final AlertDialog dialog = builder.show();

        String b = dat.optString("value");
        // Only "1", "2" and "3" are highlighted. Any other value leaves all tiles in their default
        // look.
        if (b.equals("3")) {
            valuedia.tocValueName3.setTextColor(Color.BLACK);
            int buId = BaseUtil.getResId(swin, "dx_ic_yjz_check", "mipmap");
            // A resource id of 0 keeps the layout's default icon.
            if (buId != 0) {
                valuedia.tocValueIcon3.setImageResource(buId);
            }
        } else if (b.equals("2")) {
            valuedia.tocValueName2.setTextColor(Color.BLACK);
            int buId = BaseUtil.getResId(swin, "dx_ic_wjz_check", "mipmap");
            if (buId != 0) {
                valuedia.tocValueIcon2.setImageResource(buId);
            }
        } else if (b.equals("1")) {
            valuedia.tocValueName1.setTextColor(Color.BLACK);
            int buId = BaseUtil.getResId(swin, "dx_ic_bqd_check", "mipmap");
            if (buId != 0) {
                valuedia.tocValueIcon1.setImageResource(buId);
            }
        }

        valuedia.tocValue3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    DsClass.getInst().UpdateData(dat.optString("_id"));
                    DsClass.getInst().SetFieldVal(dat.getString("_id"), "value", "3");
                    DsClass.getInst().UpdateCore(dat.optString("_id"));
                    update_initdata(swin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        valuedia.tocValue2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    DsClass.getInst().UpdateData(dat.optString("_id"));
                    DsClass.getInst().SetFieldVal(dat.getString("_id"), "value", "2");
                    DsClass.getInst().UpdateCore(dat.optString("_id"));
                    update_initdata(swin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        valuedia.tocValue1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    DsClass.getInst().UpdateData(dat.optString("_id"));
                    DsClass.getInst().SetFieldVal(dat.getString("_id"), "value", "1");
                    DsClass.getInst().UpdateCore(dat.optString("_id"));
                    update_initdata(swin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
    }

    public void func_dia_toc_level(final Activity swin, AlertDialog.Builder builder, final JSONObject dat) throws Exception {
        final DiaTocLevelBinding leveldia = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "dia_toc_level", "layout")));
        builder.setView(leveldia.getRoot());
        final AlertDialog dialog = builder.show();

        String b = dat.optString("level");
        // Same scheme as the value dialog, but the current level is marked in red instead of
        // black.
        if (b.equals("3")) {
            leveldia.tocLevelName3.setTextColor(Color.RED);
            int buId = BaseUtil.getResId(swin, "dj_ic_dd_check", "mipmap");
            if (buId != 0) {
                leveldia.tocLevelIcon3.setImageResource(buId);
            }
        } else if (b.equals("2")) {
            leveldia.tocLevelName2.setTextColor(Color.RED);
            int buId = BaseUtil.getResId(swin, "dj_ic_zcd_check", "mipmap");
            if (buId != 0) {
                leveldia.tocLevelIcon2.setImageResource(buId);
            }
        } else if (b.equals("1")) {
            leveldia.tocLevelName1.setTextColor(Color.RED);
            int buId = BaseUtil.getResId(swin, "dj_ic_xd_check", "mipmap");
            if (buId != 0) {
                leveldia.tocLevelIcon1.setImageResource(buId);
            }
        }

        // Each tile writes its fixed level, "3", "2" or "1". A write error is only logged, and the
        // dialog still closes.
        leveldia.tocLevel3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    DsClass.getInst().UpdateData(dat.optString("_id"));
                    DsClass.getInst().SetFieldVal(dat.getString("_id"), "level", "3");
                    DsClass.getInst().UpdateCore(dat.optString("_id"));
                    update_initdata(swin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        leveldia.tocLevel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    DsClass.getInst().UpdateData(dat.optString("_id"));
                    DsClass.getInst().SetFieldVal(dat.getString("_id"), "level", "2");
                    DsClass.getInst().UpdateCore(dat.optString("_id"));
                    update_initdata(swin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        leveldia.tocLevel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    DsClass.getInst().UpdateData(dat.optString("_id"));
                    DsClass.getInst().SetFieldVal(dat.getString("_id"), "level", "1");
                    DsClass.getInst().UpdateCore(dat.optString("_id"));
                    update_initdata(swin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
    }


}
