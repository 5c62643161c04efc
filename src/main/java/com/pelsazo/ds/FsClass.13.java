package com.pelsazo.ds;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import com.pelsazo.ds.activity.xingdonghui.XuanzedituActivity;
import com.pelsazo.ds.db.db_base;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.LiboutproductBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditButtonAprvBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditButtonBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditDingweidizhiBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditFsloadingBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditKehuduoxuanBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditLibouttableBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditLibouttableEditBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditRedgreenBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditShouhuorenBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditXiangmujihuiguanlianBinding;
import com.pelsazo.hyquick.databinding.ObjFsNoteditDingweidizhiBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowButtonAprvBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowDingweidizhiBinding;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import rxaa.df.ListViewEx;

public class FsClass {

    public void func_edit_redgreen(Activity swin, ViewDataBinding binding,
                                   final ObjListItem dat) throws Exception {
        String[] mVals = new String[]{"绿灯正常", "黄灯卡滞", "红灯危险"};
        // A non-empty fsv replaces the three defaults. Each ";"-separated entry must contain a
        // ":", and only the text after it is kept, so "1:A;2:B" gives tags A and B. An entry
        // without a colon throws and aborts this method.
        if (!"".equals(dat.getD().getString("fsv"))) {
            mVals = dat.getD().getString("fsv").split(";");
            for (int i=0;i<mVals.length;i++){
                String[] tmp = mVals[i].split(":");
                mVals[i] = tmp[1];
            }
        }
        ObjFsEditRedgreenBinding icon = (ObjFsEditRedgreenBinding) binding;
        // Single choice: at most one tag can be selected.
        icon.idFlowlayout.setMaxSelectCount(1);
        final String[] finalMVals = mVals;
        TagAdapter<String> adapter = new TagAdapter<String>(mVals) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = LayoutInflater.from(swin)
                        .inflate(R.layout.flowlayout_icon_tv,
                                icon.idFlowlayout, false);
                TextView tv = (TextView) view
                        .findViewById(com.igexin.hwp.R.id.icon);
                // The icon text is looked up by resource name at runtime; a zero id means the name
                // is absent, so the fallback icon string is used.
                int resId = BaseUtil.getResId(swin, "dengpao", "string");
                if (resId != 0) {
                    tv.setText(swin.getResources().getString(resId));
                } else {
                    tv.setText(swin.getResources().getString(
                            R.string.queshengicon));
                }
                // Only the first three tags get a colour; any further tags keep the layout's
                // default text colour.
                switch (position) {
                    case 0:
                        tv.setTextColor(swin.getResources().getColor(R.color.text_green));
                        break;
                    case 1:
                        tv.setTextColor(swin.getResources().getColor(R.color.text_yellow));
                        break;
                    case 2:
                        tv.setTextColor(swin.getResources().getColor(R.color.text_redblack));
                        break;
                }
                TextView textView = (TextView) view.findViewById(R.id.tv);
                textView.setText(s);
                return view;
            }


        };
        icon.idFlowlayout.setAdapter(adapter);

        icon.idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                try {
                    // Store the 1-based tag number, so tapping the third tag saves "3", and cache
                    // the tag's label in _v so the display text matches without a reload.
                    DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), dat.getD().getString("en"), String.valueOf(position+1));
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id")).getJSONObject("_v").put(dat.getD().getString("en"), finalMVals[position]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;//标志消耗掉了这个事件
            }
        });

        // The stored value is the 1-based tag number, so subtract 1 to get the tag index; a
        // missing or zero value gives -1, which selects nothing.
        int fsv = DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_d").optInt(dat.getD().optString("en"))-1;
        // Values outside the tag range leave every tag unselected.
        if (fsv >= 0 && fsv < mVals.length) {
            adapter.setSelectedList(fsv);
        }

    }
    //---------------------------------------------------------
    // [FS显示] 标红绿 [END]

    public void func_edit_button(Activity swin, ViewDataBinding binding,
                                 final ObjListItem dat) throws Exception {
        ObjFsEditButtonBinding icon = (ObjFsEditButtonBinding) binding;


    }
    //---------------------------------------------------------
    // [FS显示] button [END]

    public void func_edit_shouhuoren(Activity swin, final ViewDataBinding binding,
                                     final ObjListItem dat) throws Exception {
        final ObjFsEditShouhuorenBinding icon = (ObjFsEditShouhuorenBinding) binding;
        icon.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JSONArray con = new JSONArray();
                try {
                    // con_id holds a JSON array stored as a string. If parsing fails, the empty
                    // array is kept and no dialog appears.
                    con = new JSONArray(DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_i").optString("con_id"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (con.length() > 0) {
                    String[] items = new String[con.length()];
                    for (int i=0;i<con.length();i++) {
                        items[i] = con.optJSONObject(i).optString("name");
                    }
                    final JSONArray finalCon = con;
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(swin);
                    //指定下拉列表的显示数据
                    builder.setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // which indexes the same order as items, so it selects the matching
                            // contact id.
                            apiDS.funshouhuoren(finalCon.optJSONObject(which).optString("id"))
                                    .activity(swin)
                                    .ok(new Function1<JSONObject, Unit>() {
                                        @Override
                                        public Unit invoke(JSONObject data) {
                                            try {

                                                // Only ok == 1 copies name, phone and address into
                                                // the record. The initview event then rebuilds the
                                                // page so the new values are shown.
                                                if (data.optInt("ok") == 1) {
                                                    data = data.optJSONObject("data");

                                                    DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), "name", data.optString("name"));
                                                    DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), "mphone", data.optString("mphone"));
                                                    DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), "addr", data.optString("addr"));

                                                    PagePara para = DsClass.getActPara(swin);
                                                    EventBus.getDefault().post(new MessageEvent("initview", para.getPagename() + "|" + para.getParam()));
                                                }
                                            } catch (Exception e1) {
                                                e1.printStackTrace();
                                            }
                                            return null;
                                        }
                                    });
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.show();
                }
            }
        });

        editTextChangedListener(dat, icon.shouhuoren);

        // The bi marker is hidden while the field has focus, and shown again on blur only if the
        // field is still empty.
        icon.shouhuoren.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                icon.bi.setVisibility(View.GONE);
            } else {
                if (icon.shouhuoren.getText().toString().length() == 0) {
                    icon.bi.setVisibility(View.VISIBLE);
                }
            }
        });
        // Prefilled text hides the marker from the start.
        if (icon.shouhuoren.getText().toString().length() > 0) {
            icon.bi.setVisibility(View.GONE);
        }
    }
    //---------------------------------------------------------
    // [FS显示] 收货人 [END]

    public void func_edit_fsloading(Activity swin, final ViewDataBinding binding,
                                    final ObjListItem dat) throws Exception {
        final ObjFsEditFsloadingBinding icon = (ObjFsEditFsloadingBinding) binding;
        JSONObject _u = DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u");
        // The fetch runs only while the loading flag is 1. The callback clears it before posting
        // initview, so the rebuilt page neither refetches nor shows this row again, whether the
        // request succeeded or not.
        if (_u.has("loading") && _u.optInt("loading") == 1) {
            apiDS.funord_libout(_u)
                    .ok(new Function1<JSONObject, Unit>() {
                        @Override
                        public Unit invoke(JSONObject data) {
                            try {
                                _u.put("loading", 0);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (data.optInt("ok") == 1) {
                                try {
                                    // The result goes into the field definition of the table named
                                    // by the _id prefix before the first "|"; for "ord|12" that is
                                    // dt_ord. The fsv value names the field entry.
                                    DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_" + dat.getD().optString("_id").split("\\|")[0]).optJSONObject("fs").optJSONObject(dat.getD().optString("fsv")).put("fsv", data);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                            PagePara para = DsClass.getActPara(swin);
                            // Posted even when ok is not 1, so the page always leaves the loading
                            // state.
                            EventBus.getDefault().post(new MessageEvent("initview", para.getPagename() + "|" + para.getParam()));
                            return null;
                        }
                    });
        } else {
            icon.getRoot().setVisibility(View.GONE);
        }
    }
    //---------------------------------------------------------
    // [FS显示] fsloading [END]

    public void func_edit_libouttable(Activity swin, ViewDataBinding binding,
                                      final ObjListItem dat) throws Exception {
        ObjFsEditLibouttableBinding icon = (ObjFsEditLibouttableBinding) binding;
        if(dat.getD().optString("fsv").length() > 0) {
            ListViewEx<ObjListItem> adp = ListItemView.toList(icon.linearlayout);
            JSONObject fsv = new JSONObject(dat.getD().optString("fsv"));
            // Only names listed in showlist that also exist in objlist are added, and they appear
            // in showlist order.
            String[] showlist = fsv.optString("showlist").split(",");
            JSONObject loadlist = fsv.optJSONObject("objlist");
            for (int i = 0; i < showlist.length; i++) {
                if (loadlist.has(showlist[i])) {
                    JSONObject data = loadlist.optJSONObject(showlist[i]).optJSONObject("data");
                    adp.add(new ObjListItem(loadlist.optJSONObject(showlist[i]).optString("name"), true, data, "", "", ""));
                }
            }
        } else {
            // An empty fsv hides the whole table row.
            icon.getRoot().setVisibility(View.GONE);
        }
    }
    //---------------------------------------------------------
    // [FS显示] libouttable [END]

    public void func_edit_libouttable_edit(Activity swin, ViewDataBinding binding,
                                           final ObjListItem dat) throws Exception {
        ObjFsEditLibouttableEditBinding icon = (ObjFsEditLibouttableEditBinding) binding;
        if(dat.getD().optString("fsv").length() > 0) {
            final JSONArray products;
            // fsv comes in two shapes. When dt_viewacttmp has a "lib" field, fsv is an object
            // holding a "products" array. Otherwise fsv is the products array itself.
            if (DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_viewacttmp").optJSONObject("fs").has("lib")) {
                JSONObject fsv = new JSONObject(dat.getD().optString("fsv"));
                products = fsv.optJSONArray("products");
                addProduct(icon, swin, dat, products);
            } else {
                products = new JSONArray(dat.getD().optString("fsv"));
                addProduct(icon, swin, dat, products);
            }
            // The same array instance goes into _u, and the row watchers change it in place, so
            // edited quantities reach _u.
            DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").put("products", products);
        } else {
            icon.getRoot().setVisibility(View.GONE);
        }
    }

    public void addProduct(ObjFsEditLibouttableEditBinding icon, Activity swin, final ObjListItem dat, JSONArray products) {
        for (int i = 0; i < products.length(); i++) {
            // Each product row is an array of [id, name, quantity, second number]. The id is kept
            // as the tag so the watcher can find the row again.
            JSONArray data = products.optJSONArray(i);
            View v = LayoutInflater.from(swin).inflate(R.layout.liboutproduct, null);
            LiboutproductBinding binding = DataBindingUtil.bind(v);
            binding.name.setTag(data.optString(0));
            binding.name.setText(data.optString(1));
            binding.num.setText(data.optString(2));
            binding.lnum.setText(data.optString(3));
            // Put the caret after the prefilled quantity.
            binding.num.setSelection(binding.num.getText().toString().length());
            binding.num.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every row whose id matches the tag is updated, so duplicate ids all receive
                    // the same quantity.
                    for (int i = 0; i < products.length(); i++) {
                        JSONArray data = products.optJSONArray(i);
                        if (data.optString(0).equals(binding.name.getTag().toString())) {
                            try {
                                // The quantity is stored as the raw text, so an empty field stores
                                // "".
                                data.put(2, s.toString());
                                DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").put("products", products);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
            icon.linearlayout.addView(v);
        }
    }
    //---------------------------------------------------------
    // [FS显示] libouttable_edit [END]

    public void func_make_xiangmujihuiguanlian(JSONObject actdat, String key, String val, String fsv) throws Exception {
        try {
            // val has the form "x:matchField,valueField". Given "sel:id,name" and fsv "7", the
            // first _i entry whose id is "7" puts its name into _v[key]. The first match wins.
            String[] expval = val.split(":")[1].split(",");
            if (actdat.has("_i")) {
                JSONArray _i = new JSONArray(actdat.optJSONObject("_i").optString(key));
                for (int i = 0; i < _i.length(); i++) {
                    if (_i.optJSONObject(i).optString(expval[0]).equals(fsv)) {
                        actdat.getJSONObject("_v").put(key, _i.optJSONObject(i).optString(expval[1]));
                        break;
                    }
                }
            }
        } catch (Exception e) {

        }

    }

    public void func_edit_xiangmujihuiguanlian(Activity swin, ViewDataBinding binding,
                                               final ObjListItem dat) throws Exception {
        final ObjFsEditXiangmujihuiguanlianBinding icon = (ObjFsEditXiangmujihuiguanlianBinding) binding;
        JSONObject obj = DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id"));
        // With no candidates in _i, the row stays visible only for contract records and is hidden
        // for others. When candidates exist, visibility is left as it is.
        if (!obj.has("_i") || !obj.optJSONObject("_i").has(dat.getD().optString("en")) || new JSONArray(obj.optJSONObject("_i").optString(dat.getD().optString("en"))).length() <= 0) {
            if (dat.getD().optString("_id").indexOf("contract") != -1) {
                icon.getRoot().setVisibility(View.VISIBLE);
            } else {
                icon.getRoot().setVisibility(View.GONE);
            }
        }
        // The arrow is shown only while the field is empty.
        if(icon.xiangmujihuiguanlian.getText().toString().length() > 0) {
            icon.jiantou.setVisibility(View.GONE);
        }else{
            icon.jiantou.setVisibility(View.VISIBLE);
        }
    }
    //---------------------------------------------------------
    // [FS显示] xiangmujihuiguanlian [END]

    public void func_show_button_aprv(Activity swin, ViewDataBinding binding,
                                      final ObjListItem dat) throws Exception {
        ObjFsShowButtonAprvBinding icon = (ObjFsShowButtonAprvBinding) binding;

    }

    public void func_edit_button_aprv(final Activity swin, ViewDataBinding binding,
                                      final ObjListItem dat) throws Exception {
        ObjFsEditButtonAprvBinding icon = (ObjFsEditButtonAprvBinding) binding;
        final String name = dat.getD().getString("en");
        final String _id = dat.getD().getString("_id");

        PagePara par = DsClass.getActPara(swin);
        final JSONObject par_json = DsClass.getActParamJson(swin);
        final String pn = par.getSupagename() + "|" + par.getSuparam();
        // These four button names validate, record the approval function, notify the parent page
        // and close. Names other than these and aprv_yes_next get no click handler.
        if ("aprv_yes".equals(name) || "aprv_no".equals(name) || "save_yes_next".equals(name) || "aprv_yes_auto".equals(name)) {//保存
            icon.cn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Refresh the record data first so the null check below sees current
                        // values.
                        DsClass.getInst().ReflushData(_id);
                        db_base db = new db_base();
                        db.init(swin);
                        // Nothing is saved and the screen stays open unless both checks pass.
                        if (DsClass.getInst().dbnullCheck(swin, _id) && db.DbRunChk()) {
                            // The button's fsv becomes the approval "func" of the parent record
                            // identified by the page parameter mid.
                            DsClass.getInst().d.getJSONObject("ds").getJSONObject(par_json.getString("mid")).getJSONObject("_a").getJSONObject("审批").getJSONObject("j").getJSONObject("tmpdb").getJSONObject("hval").put("func", dat.getD().getString("fsv"));
                            // The editok event is addressed to the parent page
                            // (Supagename|Suparam) and carries the edited _u. It is posted before
                            // finish() so the parent can apply the edited values.
                            EventBus.getDefault().post(new MessageEvent("editok", pn, par.getParam(),
                                    DsClass.getInst().SafeGetJson("ds," + _id + ",_u")));
                            swin.finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if("aprv_yes_next".equals(name)) {
            icon.cn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        callOnEditFunc(_id, "aprv_yes_next");
                        PagePara par = DsClass.getActPara(swin);
                        EventBus.getDefault().post(new MessageEvent("initview", par.getPagename() + "|" + par.getParam()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
    //---------------------------------------------------------
    // [FS显示] button_aprv [END]

    public void func_make_kehuduoxuan(JSONObject actdat, String key, String val, String fsv) throws Exception {
        // A missing or JSON-null _i entry yields an empty string rather than "null".
        if(actdat.isNull("_i") || actdat.getJSONObject("_i").isNull(key)) {
            actdat.getJSONObject("_v").put(key, "");
        } else {
            actdat.getJSONObject("_v").put(key, actdat.getJSONObject("_i").optString(key));
        }
    }

    public void func_edit_kehuduoxuan(final Activity swin, ViewDataBinding binding,
                                      final ObjListItem dat) throws Exception {
        ObjFsEditKehuduoxuanBinding icon = (ObjFsEditKehuduoxuanBinding) binding;
        if(icon.kehuduoxuan.getText().toString().length() > 0) {
            icon.jiantou.setVisibility(View.GONE);
        }else{
            icon.jiantou.setVisibility(View.VISIBLE);
        }
    }
    //---------------------------------------------------------
    // [FS显示] kehuduoxuan [END]

    public void func_make_dingweidizhi(JSONObject actdat, String key, String val, String fsv) throws Exception {
        // The fsv value is shown unchanged as the field value.
        actdat.getJSONObject("_v").put(key, fsv);
    }

    public void func_show_dingweidizhi(Activity swin, ViewDataBinding binding,
                                       final ObjListItem dat) throws Exception {
        ObjFsShowDingweidizhiBinding icon = (ObjFsShowDingweidizhiBinding) binding;

    }

    public void func_edit_dingweidizhi(final Activity swin, ViewDataBinding binding,
                                       final ObjListItem dat) throws Exception {
        final ObjFsEditDingweidizhiBinding icon = (ObjFsEditDingweidizhiBinding) binding;
        icon.dingweidizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below API 23, permissions are granted at install time, so the map screen opens
                // directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    // All three permissions are required. If any one is missing, the dialog is
                    // shown and the map screen is not opened; once permission is granted, the user
                    // must tap again.
                    if (ActivityCompat.checkSelfPermission(swin, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            || ActivityCompat.checkSelfPermission(swin, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            || ActivityCompat.checkSelfPermission(swin, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        new AlertDialog.Builder(swin).setTitle("权限申请")
                                .setCancelable(false)
                                .setMessage("获取位置信息需要使用手机定位权限，请允许定位权限。")
                                .setPositiveButton("授权", (dialog, which) -> {
                                    ActivityCompat.requestPermissions(swin,
                                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION
                                                    , Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, 1);
                                }).setNegativeButton("关闭", (dialog, which) -> {

                        }).show();
                    } else {
                        try {
                            Intent intent = new Intent(swin, XuanzedituActivity.class);
                            intent.putExtra("_id", dat.getD().getString("_id"));
                            // Request code 5 identifies this result in the activity's result
                            // handling.
                            swin.startActivityForResult(intent, 5);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        Intent intent = new Intent(swin, XuanzedituActivity.class);
                        intent.putExtra("_id", dat.getD().getString("_id"));
                        swin.startActivityForResult(intent, 5);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        icon.jiantou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow forwards to the same permission check and launch.
                icon.dingweidizhi.callOnClick();
            }
        });
        // The arrow is shown only while no address is filled in.
        if(icon.dingweidizhi.getText().toString().length() > 0) {
            icon.jiantou.setVisibility(View.GONE);
        }else{
            icon.jiantou.setVisibility(View.VISIBLE);
        }
    }

    public void func_notedit_dingweidizhi(Activity swin, ViewDataBinding binding,
                                          final ObjListItem dat) throws Exception {
        ObjFsNoteditDingweidizhiBinding icon = (ObjFsNoteditDingweidizhiBinding) binding;

    }
    //---------------------------------------------------------
    // [FS显示] dingweidizhi [END]

}
