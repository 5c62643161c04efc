package com.pelsazo.ds;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.notification.MessageRemind;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ObjAlertdialogBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditRiqishuruBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditShuzizhuangtaiBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditSzztduoxuanBinding;
import com.pelsazo.hyquick.databinding.ObjI18nBinding;
import com.pelsazo.hyquick.databinding.ObjXmProductTuihuoBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One view per object type, the twin of view.DiaLogView: a list row of object "x" is the layout
 * obj_x, filled by CallFunc. The standard components, the list of names and the demo lookup come
 * from StandardView; the names are those of StandardView's scan plus every obj_ layout of R.
 */
public class BindObjView extends StandardView {
    private static BindObjView _inst = null;

    public static BindObjView getInst() throws Exception {
        if (_inst == null) {
            _inst = new BindObjView();
        }
        return _inst;
    }

    public BindObjView() throws Exception {
        InitObjView();
    }

    @Override
    public void InitObjView() throws Exception {
        super.InitObjView();
        // Every obj_<name> layout is a showable object, so each gets a type number as well.
        for (Field f : R.layout.class.getFields()) {
            String name = f.getName();
            if (name.startsWith("obj_") && !hm.containsKey(name.substring(4))) {
                List.add(name.substring(4));
                hm.put(name.substring(4), List.size() - 1);
            }
        }
    }

    /**
     * Objects without a Demo_ method show an empty sample.
     */
    @Override
    public JSONObject CallDemo(String name) throws Exception {
        try {
            clazz.getMethod("Demo_" + name);
        } catch (NoSuchMethodException e) {
            return new JSONObject();
        }
        return super.CallDemo(name);
    }

    /**
     * fs_ objects go to FsClass and gjcx_ objects to GaoJiChaXunClass. Any other object gets, as
     * DiaLogView.CallFunc fills a dialog, each key of its data as the text of the TextView with
     * that id, then its own public func_name(Activity, ViewDataBinding, ObjListItem) if there is
     * one.
     */
    @Override
    public void CallFunc(Activity swin, ViewDataBinding binding, ObjListItem r) throws Exception {
        String name = r.getObjname();
        if (name.startsWith("fs_")) {
            FsClass.getInst().CallFsFunc(swin, binding, r);
            return;
        }
        if (name.startsWith("gjcx_")) {
            GaoJiChaXunClass.getInst().CallFsFunc(swin, binding, r);
            return;
        }
        JSONArray names = r.getD().names();
        for (int i = 0; names != null && i < names.length(); i++) {
            int resId = BaseUtil.getResId(swin, names.getString(i), "id");
            if (resId == 0) {
                continue;
            }
            View v = binding.getRoot().findViewById(resId);
            if (v instanceof TextView) {
                ((TextView) v).setText(r.getD().optString(names.getString(i)));
            }
        }
        Method method = null;
        try {
            method = clazz.getMethod("func_" + name, Activity.class, ViewDataBinding.class, ObjListItem.class);
        } catch (NoSuchMethodException e) {
        }
        if (method != null) {
            method.invoke(this, swin, binding, r);
        }
    }

    /**
     * Switches the stored reminder of this type (MessageRemind's "kmb_messageremind") on or off
     * and re-arms the next reminder.
     */
    public static void changeEnable(Context context, int type, boolean enabled) {
        SharedPreferences pref = context.getSharedPreferences("kuaimubiao", Context.MODE_PRIVATE);
        try {
            JSONArray arr = new JSONArray(pref.getString("kmb_messageremind", "[]"));
            for (int i = 0; i < arr.length(); i++) {
                if (arr.optJSONObject(i).optInt("type") == type) {
                    arr.optJSONObject(i).put("enabled", enabled);
                }
            }
            pref.edit().putString("kmb_messageremind", arr.toString()).apply();
            MessageRemind.getInst().setMessageRemind(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ------------------------------ 退货明细 xm_product_tuihuo

    /**
     * Tapping the price or the total opens an input dialog; the other value is derived from it.
     */
    public void func_xm_product_tuihuo(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
        final ObjXmProductTuihuoBinding b = (ObjXmProductTuihuoBinding) binding;
        b.rprice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjAlertdialogBinding ab = ObjAlertdialogBinding.inflate(LayoutInflater.from(swin));
                ab.msg.setText(b.rprice.getText());
                new AlertDialog.Builder(swin).setTitle("退货单价").setView(ab.getRoot())
                        .setPositiveButton("确定", new BindObjView$128(BindObjView.this, ab, b, dat))
                        .setNegativeButton("取消", new BindObjView$355(BindObjView.this)).show();
            }
        });
        b.rsum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjAlertdialogBinding ab = ObjAlertdialogBinding.inflate(LayoutInflater.from(swin));
                ab.msg.setText(b.rsum.getText());
                new AlertDialog.Builder(swin).setTitle("退货金额").setView(ab.getRoot())
                        .setPositiveButton("确定", new BindObjView$129(BindObjView.this, ab, b, dat))
                        .setNegativeButton("取消", new BindObjView$355(BindObjView.this)).show();
            }
        });
    }

    /**
     * Writes the shown quantity, price and total back into the row, which xm_product_tuihuo saves.
     */
    public void getXmProductData_tuihuo(ObjXmProductTuihuoBinding b, ObjListItem dat) throws Exception {
        dat.getD().put("rnum", b.rnum.getText().toString());
        dat.getD().put("rprice", b.rprice.getText().toString());
        dat.getD().put("rsum", b.rsum.getText().toString());
    }

    // ------------------------------ 产品明细 xm_product: the contract's own columns

    /**
     * Under contractTanChuang with zidingyi, each column set to 1 in settings.value gets an editor
     * below the row; the value goes to the row under the column name and its text under
     * "<column>_search", which the product lists show.
     */
    public void func_xm_product(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        JSONObject tc = DsClass.getInst().getds_i(dat.getD().optString("ds_id")).optJSONObject("contractTanChuang");
        if (tc == null || !tc.optBoolean("zidingyi")) {
            return;
        }
        JSONObject column = tc.optJSONObject("column");
        JSONObject value = tc.optJSONObject("settings").optJSONObject("value");
        JSONArray names = value.names();
        for (int i = 0; names != null && i < names.length(); i++) {
            String col = names.optString(i);
            if (value.optInt(col) == 1 && column.has(col)) {
                JSONObject field = new JSONObject(column.optJSONObject(col).toString()).put("field", col);
                addzidingyi(swin, (ViewGroup) binding.getRoot(), field, dat);
            }
        }
    }

    /**
     * One column editor. field: "field" (the row key), "dbcn" (label), "dbfs" (数字状态, 数字状态多选
     * or 日期输入) and "dbfsv" (the choices, [{index, value}]).
     */
    public void addzidingyi(final Activity swin, ViewGroup add, final JSONObject field, final ObjListItem dat) {
        final String en = field.optString("field");
        JSONArray fsv = field.optJSONArray("dbfsv");
        final JSONArray dbfsv = fsv == null ? new JSONArray() : fsv;
        final String[] items = new String[dbfsv.length()];
        for (int i = 0; i < items.length; i++) {
            items[i] = dbfsv.optJSONObject(i).optString("value");
        }
        LayoutInflater inflater = LayoutInflater.from(swin);
        switch (field.optString("dbfs")) {
            case "数字状态": {
                final ObjFsEditShuzizhuangtaiBinding b = ObjFsEditShuzizhuangtaiBinding.inflate(inflater, add, true);
                b.cn.setText(field.optString("dbcn"));
                b.shuzizhuangtai.setText(dat.getD().optString(en + "_search"));
                b.zyzy.setVisibility(View.GONE);
                b.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(swin).setTitle(field.optString("dbcn"))
                                .setItems(items, new BindObjView$143(BindObjView.this, b, dbfsv, dat, field))
                                .setNegativeButton("取消", new BindObjView$144(BindObjView.this)).show();
                    }
                });
                break;
            }
            case "数字状态多选": {
                final ObjFsEditSzztduoxuanBinding b = ObjFsEditSzztduoxuanBinding.inflate(inflater, add, true);
                b.cn.setText(field.optString("dbcn"));
                b.szztduoxuan.setText(dat.getD().optString(en + "_search"));
                b.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String stored = "," + dat.getD().optString(en) + ",";
                        boolean[] boo = new boolean[items.length];
                        for (int i = 0; i < boo.length; i++) {
                            boo[i] = stored.contains("," + dbfsv.optJSONObject(i).optString("index") + ",");
                        }
                        new AlertDialog.Builder(swin).setTitle(field.optString("dbcn"))
                                .setMultiChoiceItems(items, boo, new BindObjView$145(BindObjView.this, boo))
                                .setPositiveButton("确定", new BindObjView$146(BindObjView.this, boo, dbfsv, b, dat, field))
                                .setNegativeButton("取消", new BindObjView$147(BindObjView.this)).show();
                    }
                });
                break;
            }
            case "日期输入": {
                final ObjFsEditRiqishuruBinding b = ObjFsEditRiqishuruBinding.inflate(inflater, add, true);
                b.cn.setText(field.optString("dbcn"));
                b.riqishuru.setText(dat.getD().optString(en));
                b.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Calendar c = Calendar.getInstance();
                        new DatePickerDialog(swin, new BindObjView$148(BindObjView.this, b, dat, field),
                                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                    }
                });
                break;
            }
        }
    }

    // ------------------------------ 流程2.0 liucheng_2 (db_base.AddBindObj, data _id)

    /**
     * The qiyongliucheng button starts a workflow for the record, as FsClass's 流程2.0 field does.
     */
    public void func_liucheng_2(Activity swin, ViewDataBinding binding, ObjListItem dat) {
        View bt = binding.getRoot().findViewById(BaseUtil.getResId(swin, "qiyongliucheng", "id"));
        if (bt != null) {
            bt.setOnClickListener(new BindObjView$370(this, dat, swin));
        }
    }

    // ------------------------------ 语言 i18n (xm_i18n: isChecked when English is on)

    public void func_i18n(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        ObjI18nBinding b = (ObjI18nBinding) binding;
        JSONArray langs = new JSONArray()
                .put(new JSONObject().put("name", "中文").put("code", "zh"))
                .put(new JSONObject().put("name", "English").put("code", "en"));
        b.recyclerView.setLayoutManager(new LinearLayoutManager(swin));
        b.recyclerView.setAdapter(new SingleChoiceRecyclerAdapter(swin, langs, dat.getD().optBoolean("isChecked") ? 1 : 0));
    }

    /**
     * The languages as a single-choice list. Choosing one downloads its dictionary
     * (cdn/sources/i18n/<code>.json on the server) and then switches to it.
     */
    public static class SingleChoiceRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final Activity swin;
        final JSONArray langs;
        int checked;

        public SingleChoiceRecyclerAdapter(Activity swin, JSONArray langs, int checked) {
            this.swin = swin;
            this.langs = langs;
            this.checked = checked;
        }

        // No anonymous classes in here: their compiled names would take the name of
        // BindObjView$SingleChoiceRecyclerAdapter$1.
        static class Holder extends RecyclerView.ViewHolder {
            Holder(View v) {
                super(v);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(swin).inflate(android.R.layout.simple_list_item_single_choice, parent, false));
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            CheckedTextView tv = (CheckedTextView) holder.itemView;
            tv.setText(langs.optJSONObject(position).optString("name"));
            tv.setChecked(position == checked);
            tv.setOnClickListener(v -> {
                checked = holder.getAdapterPosition();
                notifyDataSetChanged();
                String code = langs.optJSONObject(checked).optString("code");
                String url = DsHttp.getHost().replace("open/?", "") + "cdn/sources/i18n/" + code + ".json";
                new Thread(new BindObjView$SingleChoiceRecyclerAdapter$1(this, url, "i18n_" + code + ".json", code)).start();
            });
        }

        @Override
        public int getItemCount() {
            return langs.length();
        }
    }
}
