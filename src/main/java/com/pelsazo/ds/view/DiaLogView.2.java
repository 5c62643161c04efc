package com.pelsazo.ds.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.activity.fuwenben.keyboard.KeyboardUtils;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.hyquick.databinding.DiaListSearchBinding;
import com.pelsazo.hyquick.databinding.DiaMbsetLast1Binding;
import com.pelsazo.hyquick.databinding.DiaSingleEditBinding;
import java.net.URLDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func1;
import rxaa.df.df;

/**
 * Each func_dia_* method fills the given builder, shows it and reports through res. Exceptions in
 * a callback are printed, and the dialog is still dismissed where the handler calls dismiss.
 */
public class DiaLogView {

    public void func_dia_singleEdit(final Activity swin, AlertDialog.Builder builder, final JSONObject dat, @NotNull final Func1<JSONObject> res) throws Exception {

        final DiaSingleEditBinding dia_v = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "dia_single_edit", "layout")));
        builder.setView(dia_v.getRoot());
        // Back and outside taps cannot close the dialog, so the keyboard is always hidden by one
        // of the two buttons.
        builder.setCancelable(false);
        //预填充文字  默认单位  默认键名称
        if (!dat.isNull("edit")) {
            dia_v.edit.setText(dat.optString("edit"));
        }
        // Moves the caret to the end of any prefilled text. This must run after setText, or the
        // selection would be based on the old text.
        dia_v.edit.setSelection(dia_v.edit.getText().toString().length());
        KeyboardUtils.showSoftInput(swin, dia_v.edit);

        if (!dat.isNull("unit")) {
            dia_v.unit.setVisibility(View.VISIBLE);
            dia_v.unit.setText(dat.optString("unit"));
        }
        if (!dat.isNull("key")) {
            dia_v.key.setVisibility(View.VISIBLE);
            dia_v.key.setText(dat.optString("key"));
        }

        // isNull is true for a missing key and for JSON null, and either case falls back to the
        // default label.
        builder.setPositiveButton(dat.isNull("btn_ok") ? "确定" : dat.optString("btn_ok"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                // The keyboard is hidden before dismissing while the edit view is still attached.
                KeyboardUtils.hideSoftInput(swin, dia_v.edit);
                try {

                    // The edited text overwrites "edit" in the caller's dat, which is then passed
                    // to res. Cancel does not call res.
                    dat.put("edit", dia_v.edit.getText().toString());
                    res.run(dat);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                di.dismiss();
            }
        });
        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                KeyboardUtils.hideSoftInput(swin, dia_v.edit);
                di.dismiss();
            }
        });
        builder.show();
    }

    //============================================== 单编辑框
    public JSONObject dia_listSearch() throws JSONException {
        // Returns a fixed sample config as a new object on every call, so callers may modify it.
        JSONObject json = new JSONObject();

        json.put("name", "标签显示[dia_editdialog]");
        json.put("title", "EditDiaLog");
        json.put("message", "这是一个EditDiaLog!");
        return json;
    }

    //============================================== 单编辑框
    public void func_dia_listSearch(final Activity activity, AlertDialog.Builder builder, final JSONObject dat, @NotNull final Func1<JSONObject> res) throws Exception {

        final DiaListSearchBinding dia_v = DataBindingUtil.bind(df.createView(activity, BaseUtil.getResId(activity, "dia_list_search", "layout")));
        builder.setView(dia_v.getRoot());
        dia_v.nm.setText(dat.optString("nm"));
        String BtnName = activity.getString(com.pelsazo.hyquick.R.string.commit);

        //设置按钮
        builder.setPositiveButton(dat.isNull("btn_ok") ? BtnName : dat.optString("btn_ok"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                try {
                    // The typed text goes to "key" and the label nm is copied to "keynm". The
                    // caller's dat is modified and passed back.
                    dat.put("key", dia_v.key.getText().toString());
                    dat.put("keynm", dat.optString("nm"));
                    res.run(dat);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                di.dismiss();
            }
        });

        builder.setNegativeButton(activity.getString(com.pelsazo.hyquick.R.string.shake_sms_cancel), new DialogInterface.OnClickListener() {
//            取消按钮
            @Override
            public void onClick(DialogInterface di, int i) {

                di.dismiss();
            }
        });
        builder.show();
    }

    //============================================== 单日报编辑框
    public JSONObject dia_listSearch_ribao() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("name", "标签显示[dia_editdialog]");
        json.put("title", "EditDiaLog");
        json.put("message", "这是一个EditDiaLog!");
        return json;
    }


    //============================================== 日报单搜索框
    public void func_dia_listSearch_ribao(final Activity activity, AlertDialog.Builder builder, final JSONObject dat, @NotNull final Func1<JSONObject> res) throws Exception {

        final DiaListSearchBinding dia_v = DataBindingUtil.bind(df.createView(activity, BaseUtil.getResId(activity, "dia_list_search", "layout")));
        builder.setView(dia_v.getRoot());
        // 设置默认值
        if (dat.has("nm")) {
            dia_v.nm.setText(dat.optString("nm"));
            dia_v.nm.setVisibility(View.VISIBLE);
        } else {
            dia_v.nm.setVisibility(View.GONE);
        }
        String BtnName = activity.getString(com.pelsazo.hyquick.R.string.commit);

        //设置按钮
        builder.setPositiveButton(dat.isNull("btn_ok") ? BtnName : dat.optString("btn_ok"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                // The dialog is dismissed right away, and res runs later, only when the search
                // call reports success. The key text is read again at that point.
                apiDS.funribaosearchsql(dia_v.key.getText().toString()).ok(new Function1<JSONObject, Unit>() {
                    @Override
                    public Unit invoke(JSONObject jsonObject) {
                        try {
                            // The returned "sql" is stored as advsql, and keynm becomes the typed
                            // text rather than nm as in func_dia_listSearch.
                            dat.put("advsql", jsonObject.optString("sql"));
                            dat.put("keynm", dia_v.key.getText().toString());
                            res.run(dat);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                });
                di.dismiss();
            }
        });

        builder.setNegativeButton(activity.getString(com.pelsazo.hyquick.R.string.shake_sms_cancel), new DialogInterface.OnClickListener() {
//            取消按钮
            @Override
            public void onClick(DialogInterface di, int i) {

                di.dismiss();
            }
        });
        builder.show();
    }

    //============================================== 多标签对话框
    public JSONObject dia_message() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("name", "标签显示[dia_editdialog]");
        json.put("title", "EditDiaLog");
        json.put("message", "这是一个EditDiaLog!");
        return json;
    }

    //============================================== dia_message
    public void func_dia_message(Activity activity, AlertDialog.Builder builder, final JSONObject dat, @NotNull final Func1<JSONObject> res) throws Exception {
        //设置按钮
        builder.setPositiveButton(dat.isNull("btn_ok") ? "确定" : dat.optString("btn_ok"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                try {
                    // dat is passed back unchanged; cancel does not call res.
                    res.run(dat);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                di.dismiss();
            }
        });
        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
//            取消按钮
            @Override
            public void onClick(DialogInterface di, int i) {
                di.dismiss();
            }
        });
        builder.show();
    }

    //============================================== 单标签对话框
    public JSONObject dia_message1() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("name", "标签显示[dia_editdialog]");
        json.put("title", "EditDiaLog");
        json.put("message", "这是一个EditDiaLog!");
        return json;
    }

    //============================================== dia_messgae1
    public void func_dia_message1(Activity activity, AlertDialog.Builder builder, final JSONObject dat, @NotNull final Func1<JSONObject> res) throws Exception {
        //设置按钮
        builder.setPositiveButton(dat.isNull("btn_ok") ? "确定" : dat.optString("btn_ok"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                try {
                    res.run(dat);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                di.dismiss();
            }
        });
        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
//            取消按钮
            @Override
            public void onClick(DialogInterface di, int i) {
                try {
                    // Unlike func_dia_message, cancel also reports through res, marked by "cancle"
                    // = "1". The OK button does not remove that key.
                    dat.put("cancle", "1");
                    res.run(dat);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                di.dismiss();
            }
        });
        builder.show();
    }

    //============================================== 单选对话框
    public JSONObject dia_singleSelect() throws JSONException {

        JSONObject json = new JSONObject();
        json.put("name", "标签显示[dia_items]");
        JSONArray arr1 = new JSONArray();
        arr1.put("编辑");
        arr1.put("删除");
        arr1.put("放弃");
        arr1.put("完成");
        json.put("items", arr1);
        return json;
    }

    public void func_dia_singleSelect(final Activity activity, final AlertDialog.Builder builder, final JSONObject o, @NotNull final Func1<JSONObject> res) throws Exception {


        final JSONArray arr = o.getJSONArray("items");
        String[] cs = new String[arr.length()];
        for (int i = 0; i < arr.length(); i++) {
            cs[i] = arr.getString(i);

        }
        // ret is pre-filled with the initial choice, so pressing OK without touching the list
        // still reports the preset item.
        final JSONObject ret = new JSONObject();
        // selected_i defaults to 0 when missing or null. The lookup below throws JSONException
        // before anything is shown if the index is outside items, including when items is empty.
        final int selected_i = !o.isNull("selected_i") ? o.optInt("selected_i") : 0;
        ret.put("selected_i", selected_i);
        ret.put("selected_v", arr.getString(selected_i));

        boolean isCilck = (!o.isNull("click_run") ? o.optInt("click_run") : 0) == 1;

        // With click_run == 1, tapping an item reports at once with btn_ok 1 and closes the
        // dialog. Cancel in this mode never calls res.
        if (isCilck) {
            builder.setSingleChoiceItems(cs, selected_i, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface di, int i) {
                    try {
                        ret.put("selected_i", i);
                        ret.put("selected_v", arr.getString(i));
                        ret.put("btn_ok", 1);
                        res.run(ret);
                        di.dismiss();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface di, int i) {
                    di.dismiss();
                }
            });

        } else {


            // Without click_run, a tap only records the choice in ret. Reporting waits for one of
            // the two buttons, and both call res with the same ret.
            builder.setSingleChoiceItems(cs, selected_i, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int i) {
                    try {
                        ret.put("selected_i", i);
                        ret.put("selected_v", arr.getString(i));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            final String bt1_nm = !o.isNull("btn_ok1") ? o.optString("btn_ok1") : "确定";
            final String bt0_nm = !o.isNull("btn_ok0") ? o.optString("btn_ok0") : "取消";

            builder.setPositiveButton(bt1_nm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    try {
                        ret.put("btn_ok", 1);
                        res.run(ret);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    dialogInterface.dismiss();
                }
            });
            builder.setNeutralButton(bt0_nm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    try {
                        ret.put("btn_ok", 0);
                        res.run(ret);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    dialogInterface.dismiss();
                }
            });
        }
        builder.show();

    }

    //============================================== 目标设定对话框
    public JSONObject dia_mbset_last1() throws JSONException {

        JSONObject json = new JSONObject();
        json.put("name", "标签显示[dia_items]");
        JSONArray arr1 = new JSONArray();
        arr1.put("编辑");
        arr1.put("删除");
        arr1.put("放弃");
        arr1.put("完成");
        json.put("items", arr1);
        return json;
    }

    //************************************************ mbset_last1
    public void func_dia_mbset_last1(Activity activity, AlertDialog.Builder builder, final JSONObject dat, @NotNull final Func1<JSONObject> res) throws Exception {

        final DiaMbsetLast1Binding dia_v = DataBindingUtil.bind(df.createView(activity, BaseUtil.getResId(activity, "dia_mbset_last1", "layout")));

        // 默认比例100%, 显示金额按比例换算为万元(保留两位小数)
        dia_v.edit.setText(100 + "%");
        dia_v.edit.setTag(100);
        // The percentage lives in the edit tag as an Integer, and the buttons below read only the
        // tag, never the text. The amount is shown as mny scaled to 万元 with two decimals. For
        // example, mny=123456 gives 12.3456*100=1234.56, rounded to 1235, then /100 = 12.35.
        dia_v.nowdata.setText(Math.round(dat.optInt("mny") / 10000.0 * 100) / 100.0
                + "万元");
        dia_v.LeftAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The (int) cast unboxes the tag, so the tag must always be set with an int.
                // Setting it with a String would throw ClassCastException here.
                int Myint = (int) dia_v.edit.getTag() - 1;
                dia_v.edit.setText(Myint + "%");
                dia_v.edit.setTag(Myint);
                // Dividing by 10000.0, multiplying by the percent and dividing the rounded result
                // by 100 gives mny*percent/100 in 万元 with two decimals. For example, mny=123456 at
                // 99 gives 1222.2144, rounded to 1222, shown as 12.22. No bound is applied, so the
                // value can go to zero or below.
                dia_v.nowdata.setText(Math.round(dat.optInt("mny") / 10000.0 * Myint) / 100.0
                        + "万元");
            }
        });
        dia_v.RightAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int Myint = (int) dia_v.edit.getTag() + 1;
                dia_v.edit.setText(Myint + "%");
                dia_v.edit.setTag(Myint);
                dia_v.nowdata.setText(Math.round(dat.optInt("mny") / 10000.0 * Myint) / 100.0 + "万元");
            }
        });

        builder.setView(dia_v.getRoot());

        //设置按钮

        builder.setPositiveButton("设定本级及下级部门和人员目标", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                try {
                    // "selected" is the tag value, so text typed into the edit box is never
                    // reported.
                    dat.put("selected", dia_v.edit.getTag());
                    dat.put("btn_ok", 1);
                    res.run(dat);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                di.dismiss();
            }
        });
        // Both buttons return the same dat; only btn_ok tells them apart (1 = this level and
        // below, 0 = this level only).
        builder.setNegativeButton("只设定本级目标", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                try {
                    dat.put("selected", dia_v.edit.getTag());
                    dat.put("btn_ok", 0);
                    res.run(dat);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                di.dismiss();
            }
        });
        builder.show();


    }


    //============================================== 选项对话框
    public JSONObject dia_items() throws JSONException {

        JSONObject json = new JSONObject();
        json.put("name", "标签显示[dia_items]");
        JSONArray arr1 = new JSONArray();
        arr1.put("编辑");
        arr1.put("删除");
        arr1.put("放弃");
        arr1.put("完成");
        json.put("items", arr1);
        return json;
    }

    public void func_dia_items(final Activity swin, final AlertDialog.Builder builder, final JSONObject dat) throws Exception {

        final JSONObject item;
        // "items" holds URL-encoded JSON and is decoded as UTF-8 before parsing. The list labels
        // are its keys, in the order names() returns them. An empty object makes names() return
        // null, so names.length() throws.
        item = new JSONObject(URLDecoder.decode(dat.getString("items"), "utf-8"));
        final JSONArray names = item.names();

        String[] cs;
        cs = new String[names.length()];
        for (int i = 0; i < names.length(); i++) {
            cs[i] = names.getString(i);
        }
        final String[] finalcs = cs;

        builder.setItems(finalcs, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // "t" selects the action: 1 opens a dialog with c_param unchanged, 2 opens a
                    // page with _id prepended to c_param, and 3 opens the page with type=show. Any
                    // other value does nothing. A missing _id for t 2 or 3 throws inside the try,
                    // so nothing happens.
                    if (item.getJSONObject(finalcs[which]).getInt("t") == 1) {
                        JSONObject cfg = item.getJSONObject(finalcs[which]).getJSONObject("j");
                        DsClass.getInst().godialog(swin, cfg.getString("c_pn"), cfg.getString("c_param"));
                    }
                    if (item.getJSONObject(finalcs[which]).getInt("t") == 2) {
                        JSONObject cfg = item.getJSONObject(finalcs[which]).getJSONObject("j");
                        DsClass.getInst().gopage(swin, cfg.getString("c_pn"), "_id=" + dat.getString("_id") + "&" + cfg.getString("c_param"));
                        Log.i("##debug", item.getJSONObject(finalcs[which]).toString());
                    }
                    if (item.getJSONObject(finalcs[which]).getInt("t") == 3) {
                        JSONObject cfg = item.getJSONObject(finalcs[which]).getJSONObject("j");
                        DsClass.getInst().gopage(swin, cfg.getString("c_pn"), "_id=" + dat.getString("_id") + "&type=show");
                        Log.i("##debug", cfg.toString());
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        });

        builder.show();

    }

    //============================================== 选择电话
    public JSONObject dia_phone() throws JSONException {

        JSONObject json = new JSONObject();
        json.put("name", "标签显示[dia_items]");
        JSONArray arr1 = new JSONArray();
        arr1.put("编辑");
        arr1.put("删除");
        arr1.put("放弃");
        arr1.put("完成");
        json.put("items", arr1);
        return json;
    }

    public void func_dia_phone(final Activity swin, final AlertDialog.Builder builder, final JSONObject dat) throws Exception {


        builder.setItems(new String[]{"打电话", "发短信"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // optString yields an empty string when tel is missing, so the dialer or SMS
                // screen opens with no number.
                String tel = dat.optString("tel");
                Intent myIntent;
                if (which == 0) {
                    Uri telUri = Uri.parse("tel:" + tel);
                    // ACTION_DIAL only fills the number in the dialer; the call is not placed.
                    myIntent = new Intent(Intent.ACTION_DIAL, telUri);
                } else {
                    Uri telUri = Uri.parse("smsto:" + tel);
                    myIntent = new Intent(Intent.ACTION_SENDTO, telUri);
                }

                swin.startActivity(myIntent);

            }
        });

        builder.show();

    }

    //============================================== 活动信息
    public JSONObject dia_listact() throws JSONException {

        JSONObject json = new JSONObject();
        json.put("name", "标签显示[dia_items]");
        JSONArray arr1 = new JSONArray();
        arr1.put("编辑");
        arr1.put("删除");
        arr1.put("放弃");
        arr1.put("完成");
        json.put("items", arr1);
        return json;
    }

    public void func_dia_listact(final Activity swin, final AlertDialog.Builder builder, final JSONObject dat) throws Exception {

        String c_id = dat.optString("_id");
        // With no "ds" entry for this _id the method returns without showing anything.
        if (DsClass.getInst().d.getJSONObject("ds").isNull(c_id)) return;
        JSONObject jds = DsClass.getInst().d.getJSONObject("ds").getJSONObject(c_id);
        if (jds.isNull("_a")) {
            // If "_a" is still absent after this call, getJSONObject below throws and no dialog is
            // shown.
            DsClass.getInst().callfcField(c_id);
        }

        final JSONObject item = jds.getJSONObject("_a");
        final JSONArray names = item.names();
        String[] cs;
        int count = 0;
        // The array length comes from GetActCount, while the loop fills only entries whose "l" is
        // 1. The two counts must match. If GetActCount is larger, the trailing entries stay null;
        // if it is smaller, the loop throws ArrayIndexOutOfBoundsException.
        cs = new String[DsClass.getInst().GetActCount(c_id, true)];
        // 只列出 l == 1 的操作
        for (int i = 0; i < names.length(); i++) {
            if (item.getJSONObject(names.getString(i)).optInt("l") == 1) {
                cs[count] = names.getString(i);
                count = count + 1;
            }
        }
        final String[] finalcs = cs;
        builder.setItems(finalcs, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    if (item.getJSONObject(finalcs[which]).getInt("t") == 1) {
                        JSONObject cfg = item.getJSONObject(finalcs[which]).getJSONObject("j");
                        DsClass.getInst().godialog(swin, cfg.getString("c_pn"), cfg.getString("c_param"));
                    }
                    if (item.getJSONObject(finalcs[which]).getInt("t") == 2) {
                        JSONObject cfg = item.getJSONObject(finalcs[which]).getJSONObject("j");
                        // Unlike func_dia_items, t == 2 here ignores c_param and always opens the
                        // page with type=edit.
                        DsClass.getInst().gopage(swin, cfg.getString("c_pn"), "_id=" + dat.getString("_id") + "&type=edit");
                        Log.i("##debug", item.getJSONObject(finalcs[which]).toString());
                        Log.i("gopage_edit", cfg.getString("c_pn"));
                    }
                    if (item.getJSONObject(finalcs[which]).getInt("t") == 3) {
                        JSONObject cfg = item.getJSONObject(finalcs[which]).getJSONObject("j");
                        DsClass.getInst().gopage(swin, cfg.getString("c_pn"), "_id=" + dat.getString("_id") + "&type=show");
                        Log.i("##debug", cfg.toString());
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();

    }
}
