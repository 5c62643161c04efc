package com.pelsazo.ds.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.DiaEditXuaniconBinding;
import com.pelsazo.hyquick.databinding.DiaTocVolumeBinding;
import com.pelsazo.hyquick.databinding.IconfontItemBinding;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import rxaa.df.df;

//Dialog视图


//自定义Dialog-可以将设置好Dialog以参数化的形式传入，经过Dialog显示，Dialog点击后经过类型判定和其它处理，再改变数据源数据
public class DiaLogView {


    //目录-册释义

    public void func_dia_toc_volume(final Activity swin, AlertDialog.Builder dia,
                                     final JSONObject dat) throws Exception {

        // The binding is made before show() so the save handler and the field setup at the end
        // both use the same view instance passed to setView.
        final DiaTocVolumeBinding dia_v = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "dia_toc_volume", "layout")));

        dia.setView(dia_v.getRoot());
        // Saving is on the negative button. Any exception is only logged, and the dialog is
        // dismissed either way.
        dia.setNegativeButton("保存", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                try {
                    // The field writes for this _id sit between UpdateData and UpdateCore. New
                    // writes belong inside that pair.
                    DsClass.getInst().UpdateData(dat.optString("_id"));
                    DsClass.getInst().SetFieldVal(dat.getString("_id"), "exp_amt_k", dia_v.amtK.getText().toString());

                    DsClass.getInst().SetFieldVal(dat.getString("_id"), "exp_amt_w", dia_v.amtW.getText().toString());
                    DsClass.getInst().SetFieldVal(dat.getString("_id"), "exp_qty", dia_v.qty.getText().toString());


                    // exp_date_type comes from a temp value and is written only when one was set.
                    // Deleting it afterwards stops it from being applied again on a later save.
                    if (!DsClass.getInst().getStrTemp("exp_date_type").equals("")) {
                        DsClass.getInst().SetFieldVal(dat.getString("_id"), "exp_date_type", DsClass.getInst().getStrTemp("exp_date_type"));
                        DsClass.getInst().delTemp("exp_date_type");
                    }


                    DsClass.getInst().UpdateCore(dat.optString("_id"));
                    update_initdata(swin);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialogInterface.dismiss();

            }
        });


        // The inputs are filled after show(). This works because dia_v already holds the view
        // given to setView.
        dia.show();


        // When unit_flag is "0", the quantity row is hidden and no input is prefilled. Any other
        // value, including a missing flag, shows the row and fills all four inputs from dat.
        if (dat.optString("unit_flag").equals("0")) {

            dia_v.qty.setVisibility(View.GONE);
            dia_v.qtyLabel.setVisibility(View.GONE);


        } else {

            dia_v.qty.setVisibility(View.VISIBLE);
            dia_v.qtyLabel.setVisibility(View.VISIBLE);

            dia_v.amtK.setText(dat.optString("amt_k"));
            dia_v.amtW.setText(dat.optString("amt_w"));
            dia_v.unit.setText(dat.optString("unit"));
            dia_v.qty.setText(dat.optString("qty"));
        }
    }

    //目录-失败
    public void func_dia_toc_fail(final Activity swin, AlertDialog.Builder dia,
                                   final JSONObject dat) throws Exception {


        dia.setTitle("请确认");
        dia.setMessage("改为失败状态");
        dia.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                try {

                    DsClass.getInst().UpdateData(dat.optString("_id"));
                    // The status write uses the same UpdateData and UpdateCore bracketing as the
                    // volume save.
                    DsClass.getInst().SetFieldVal(dat.optString("_id"), "status", "2");
                    DsClass.getInst().UpdateCore(dat.optString("_id"));

                    update_initdata(swin);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialogInterface.dismiss();

            }
        });

        dia.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        dia.show();

    }

    //选部门
    public JSONObject dia_edit_xuanbumen() throws JSONException {

        // The descriptor carries only a display name.
        JSONObject op = new JSONObject();
        op.put("name", "标签显示[选部门]");


        return op;
    }

    //选部门
    public void func_dia_edit_xuanbumen(final Activity swin, final android.support.v7.app.AlertDialog.Builder builder,
                                         final JSONObject dat) throws Exception {

        builder.setTitle("选部门");

        // A missing level anywhere on this path throws JSONException out of the method.
        String dept_fsv = DsClass.getInst().d.getJSONObject("m").getJSONObject("user_manage").getJSONObject("").getJSONObject("sv_dept").getString("fl");


        // fl must contain a colon. Its second colon field is a comma list, e.g. "x:a|3,b|7" gives
        // the parts "a|3" and "b|7".
        String[] parts = dept_fsv.split(":")[1].split(",");

        final JSONObject depts = new JSONObject();
        String[] items = new String[parts.length];


        // depts maps each display name to its part. Two departments with the same name collapse to
        // the later part.
        for (int k = 0; k < parts.length; k++) {
            String ds_part = DsClass.getInst().SafeGetJsonString("ds," + parts[k] + ",_d,name");
            items[k] = ds_part;
            depts.put(ds_part, parts[k]);
        }


        int select_id = -1;
        try {

            // The text after "|" is compared with the record's dept_id. There is no break, so the
            // last match is preselected, and -1 leaves nothing checked. A part without "|" throws,
            // which ends the search with whatever was found so far.
            for (int k = 0; k < items.length; k++) {

                if (depts.getString(items[k]).split("\\|")[1]
                        .equals(DsClass.getInst().SafeGetJsonString("ds," + dat.optString("_id") + ",_u,dept_id")
                        )
                ) {

                    select_id = k;

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // A tap saves at once and closes the dialog. There is no confirm step.
        builder.setSingleChoiceItems(items, select_id, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                try {
                    // Only the text after "|" is stored, e.g. "a|3" saves "3".
                    String val = depts.getString(items[i]).split("\\|")[1];
                    DsClass.getInst().SetFieldVal(dat.getString("_id"), dat.getString("field"), val);
                    update_initview(swin);

                } catch (Exception e) {
                    e.printStackTrace();
                }


                dialogInterface.dismiss();

            }
        });


        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });


        builder.show();
    }

    //选图标
    public JSONObject dia_edit_xuanicon() throws JSONException {

        JSONObject op = new JSONObject();
        op.put("name", "标签显示[选图标]");


        return op;
    }


    private void autoNewLineLayoutAddView(final Activity swin, final AutoNewLineLayout anl, final String txt_icon,
                                           final JSONObject dat, final AlertDialog dialog) {

        final LayoutInflater inflater = LayoutInflater.from(swin);
        final IconfontItemBinding v = DataBindingUtil.bind(inflater.inflate(R.layout.iconfont_item, null));

        // The font choice must follow the same fsv test as func_dia_edit_xuanicon, so that the
        // icon name list and the font match.
        Typeface iconfont = ResourcesCompat.getFont(swin, R.font.ionicons);


        String sfn = null;
        try {
            sfn = DsClass.getInst().SafeGetJsonString("p,db,dt_" + dat.getString("_id").split("\\|")[0] + ",fs," + dat.getString("field") + ",fsv");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if ("1".equals(sfn)) {

            iconfont = ResourcesCompat.getFont(swin, R.font.iconfont);
        }




        v.icon.setTypeface(iconfont);
        // txt_icon names a string resource holding the glyph. The tag keeps the name, and the
        // name, not the glyph, is what gets saved.
        v.icon.setText(swin.getResources().getString(BaseUtil.getResId(swin, txt_icon, "string")));
        v.icon.setTag(txt_icon);
        v.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    DsClass.getInst().SetFieldVal(dat.getString("_id"), dat.getString("field"), v.icon.getTag().toString());
                    update_initview(swin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        anl.addView(v.getRoot());
    }


    //选图标
    public void func_dia_edit_xuanicon(final Activity swin, final AlertDialog.Builder dia,
                                        final JSONObject dat) throws Exception {


        final DiaEditXuaniconBinding dia_v = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "dia_edit_xuanicon", "layout")));


        String[] iconTexts2 = new String[]{"android_call", "android_time", "android_pin", "android_compass", "android_walk", "android_car", "android_subway",
                "android_boat", "android_plane", "android_restaurant",
                "android_bar", "android_cart", "android_film", "android_mail", "android_drafts", "android_print", "android_globe",
                "android_chat", "android_textsms", "android_happy",
                "android_contacts", "android_microphone", "android_laptop", "android_phone_portrait",
                "information_circled", "help_buoy", "alert_circled", "shuffle", "home",
                "flag", "gear_b", "wrench", "edit", "trash_a", "clipboard", "scissors", "funnel", "email", "email_unread",
                "archive", "reply_all", "link", "briefcase", "medkit", "calendar", "clock", "pinpoint", "pin", "lock_combination",
                "locked", "unlocked", "key", "stats_bars", "pie_graph", "chatbubble_working", "chatboxes",
                "person_stalker", "man", "spoon", "soup_can_outline",
                "beer", "wineglass", "coffee", "icecream", "pizza", "mouse", "battery_half", "battery_charging",
                "image", "images", "aperture", "easel", "paintbrush",
                "monitor", "printer", "bag", "card", "cash", "thumbsup", "bowtie", "tshirt_outline", "trophy", "podium",
                "ribbon_b", "magnet", "beaker", "erlenmeyer_flask", "earth",
                "cube", "leaf", "waterdrop",

        };

        String    fsv= DsClass.getInst().SafeGetJsonString("p,db,dt_" + dat.getString("_id").split("\\|")[0] + ",fs," + dat.getString("field") + ",fsv");
        // An fsv of "1" switches to the second name list, which is drawn with the iconfont font.
        if ("1".equals(fsv)) {
            String[] iconTexts = new String[]{"xiabushiwu1", "xiabushiwu2", "xiabushiwu3", "xiabushiwu4", "xiabushiwu5", "xiabushiwu6", "xiabushiwu7",
                    "xiabushiwu8", "xiabushiwu9", "xiabushiwu10",
                    "xiabushiwu11", "xiabushiwu12", "xiabushiwu13", "xiabushiwu14", "xiabushiwu15", "xiabushiwu16", "xiabushiwu17", "xiabushiwu18",
                    "xiabushiwu19", "xiabushiwu20",

                    "xiabushiwumoren"



            };
            iconTexts2 = iconTexts;
        }


        dia.setTitle("选图标");

        dia.setView(dia_v.getRoot());


        dia.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        // Icons are added after show() because each click handler needs the AlertDialog instance
        // to dismiss it.
        android.support.v7.app.AlertDialog dialog = dia.show();

        for (int i = 0; i < iconTexts2.length; i++) {

            autoNewLineLayoutAddView(swin, dia_v.anl, iconTexts2[i], dat, dialog);
        }


    }


    //选助理
    public JSONObject dia_edit_zhuli() throws JSONException {

        JSONObject op = new JSONObject();
        op.put("name", "标签显示[助理]");


        return op;
    }

    //选助理
    public void func_dia_edit_zhuli(final Activity swin, AlertDialog.Builder builder,
                                     final JSONObject dat) throws Exception {
        builder.setTitle("助理");
        //当前部门

        String dept_id = DsClass.getInst().SafeGetJsonString("ds," + dat.getString("_id") + ",_d,subordinate");

        // subordinate holds JSON array text of user ids. Both "" and "[]" mean no users, and the
        // dialog only shows a message.
        if ((!dept_id.equals("[]")) && (!dept_id.equals(""))) {

            String obj_id_in_dept = DsClass.getInst().SafeGetJsonString("ds," + dat.getString("_id") + ",_u,super");

            final JSONObject users = new JSONObject();
            JSONArray ret = new JSONArray();
            JSONArray dept_subs = new JSONArray(dept_id);


            JSONArray user_id_in_dept = new JSONArray();

            // Users whose part equals this record's super value are left out of the list.
            for (int i = 0; i < dept_subs.length(); i++) {
                String part_in_dept = DsClass.getInst().SafeGetJsonString("ds,sv_user|" + dept_subs.optString(i) + ",_d,part");
                if (!obj_id_in_dept.equals(part_in_dept)) {
                    user_id_in_dept.put(dept_subs.getString(i));
                }


            }


            //数据源
            String[] item = new String[user_id_in_dept.length()];
            boolean[] flags = new boolean[user_id_in_dept.length()];

            for (int i = 0; i < user_id_in_dept.length(); i++) {
                obj_id_in_dept.equals(DsClass.getInst().SafeGetJsonString("ds,sv_user|"
                                + user_id_in_dept.optString(i) + ",_d,part"
                        ));

                item[i] = DsClass.getInst().SafeGetJsonString("ds,sv_user|" + user_id_in_dept.getString(i) + ",_d,name");

                flags[i] = false;

                // users maps each display name to its part. Duplicate names map to the later user.
                users.put(DsClass.getInst().SafeGetJsonString("ds,sv_user|" + user_id_in_dept.getString(i)
                        + ",_d,name"), DsClass.getInst().SafeGetJsonString("ds,sv_user|" + user_id_in_dept.getString(i)
                        + ",_d,part"));

                // ret keeps one slot per row index, so the click listener can set or clear slot i
                // directly. A null slot marks an unchecked row.
                ret.put(i, null);

                // Preselection is a substring test of the name against the current field text, so
                // a name contained in another stored name also shows as checked. If _v lacks the
                // field, this throws out of the method.
                if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getString("_id")).getJSONObject("_v").getString(dat.getString("field"))
                        .indexOf(DsClass.getInst().SafeGetJsonString("ds,sv_user|" + user_id_in_dept.getString(i) + ",_d,name")) != -1) {

                    flags[i] = true;
                    ret.put(i, DsClass.getInst().SafeGetJsonString("ds,sv_user|" + user_id_in_dept.getString(i) + ",_d,part"));
                }

            }


            builder.setMultiChoiceItems(item, flags, new DialogInterface.OnMultiChoiceClickListener() {
                // JSONArray.remove needs API 19, which is why the annotation is here.
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void onClick(DialogInterface dialogInterface, int i, boolean b) {
                    try {
                        if (b) {
                            //选中
                            ret.put(i, users.getString(item[i]));
                        } else {
                            ret.put(i, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                    try {

                        // Null slots are dropped on confirm. The k-- rechecks the index that the
                        // removal shifted a later slot into.
                        for (int k = 0; k < ret.length(); k++) {
                            if (ret.isNull(k)) {
                                ret.remove(k);
                                k--;
                            }
                        }


                        // Every value gets a trailing comma, e.g. the parts p1 and p2 save
                        // "p1,p2,". No selection saves "".
                        String usernames = "";
                        for (int j = 0; j < ret.length(); j++) {
                            usernames += ret.getString(j) + ",";
                        }
                        DsClass.getInst().SetFieldVal(dat.getString("_id"), dat.getString("field"), usernames);
                        update_initview(swin);


                        dialogInterface.dismiss();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            });
        } else {

            builder.setMessage("请先为本部门新建用户");
        }


        // Cancel uses the neutral button because the positive button is already taken by confirm.
        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        builder.show();

    }


    //选主管
    public JSONObject dia_edit_zhuguan() throws JSONException {

        JSONObject op = new JSONObject();
        op.put("name", "标签显示[主管]");


        return op;
    }

    //选主管
    public void func_dia_edit_zhuguan(final Activity swin, AlertDialog.Builder builder,
                                       final JSONObject dat) throws Exception {



        builder.setTitle("主管");

        //当前部门
        String dept_id = DsClass.getInst().SafeGetJsonString("ds," + dat.getString("_id") + ",_d,subordinate");

        // "[]" passes this test, and the empty array is caught by the length check below. Text
        // that is not JSON makes new JSONArray throw out of the method.
        if (dept_id.length() > 0) {


            final JSONObject users = new JSONObject();

            JSONArray dept_subs = new JSONArray(dept_id);

            if (dept_subs.length() > 0) {
                //数据源
                String[] item = new String[dept_subs.length()];


                int select_id = -1;

                for (int i = 0; i < dept_subs.length(); i++) {

                    item[i] = DsClass.getInst().SafeGetJsonString("ds,sv_user|" + dept_subs.getString(i) + ",_d,name");

                    users.put(DsClass.getInst().SafeGetJsonString("ds,sv_user|" + dept_subs.getString(i) + ",_d,name"), DsClass.getInst().SafeGetJsonString("ds,sv_user|" + dept_subs.getString(i) + ",_d,part"));

                    // This is a substring match on the name. With no break, the last matching row
                    // is the one preselected.
                    if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getString("_id")).getJSONObject("_v").getString(dat.getString("field"))
                            .indexOf(DsClass.getInst().SafeGetJsonString("ds,sv_user|" + dept_subs.getString(i) + ",_d,name")) != -1) {

                        select_id = i;
                    }

                }


                builder.setSingleChoiceItems(item, select_id, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        try {
                            // The stored value is the chosen user's part, looked up by display
                            // name.
                            DsClass.getInst().SetFieldVal(dat.getString("_id"), dat.getString("field"), users.getString(item[i]));
                            update_initview(swin);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        dialogInterface.dismiss();

                    }
                });
            } else {


                builder.setMessage("请先为本部门新建用户");
            }


        } else {

            builder.setMessage("请先为本部门新建用户");
        }


        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        builder.show();
    }


    //数字状态多选
    public JSONObject dia_edit_szztduoxuan() throws JSONException {

        JSONObject op = new JSONObject();
        op.put("name", "标签显示[数字状态多选]");
        return op;
    }

    //数字状态多选
    public void func_dia_edit_szztduoxuan(final Activity swin, AlertDialog.Builder builder,
                                           final JSONObject dat) throws Exception {


        builder.setTitle(DsClass.getInst().SafeGetJsonString("p,db,dt_" + dat.getString("_id").split("\\|")[0] + ",fs," + dat.getString("field") + ",cn"));


        String fsc = DsClass.getInst().SafeGetJsonString("p,db,dt_" + dat.getString("_id").split("\\|")[0] + ",fs," + dat.getString("field") + ",fsv");


        // Every "*" is stripped from the option text before parsing.
        String fl = initFsv(fsc).replace("*", "");


        // Entries containing "#" are dropped, e.g. "A1:x;B2#:y;C3:z" becomes "A1:x;C3:z". The
        // second replace covers a last entry that has no trailing ";".
        for (String ss : fl.split(";")) {
            if (ss.contains("#")) {
                fl = fl.replace(ss + ";", "").replace(ss, "");
            }
        }

        String[] option_data = {};


        String[] param = {};
        // Without any colon, no options are built and the list is empty.
        if (fl.contains(":")) {

            option_data = fl.split(";");

            // param keeps the raw entries, so the saved code can still be read by index after
            // option_data is relabelled.
            param = fl.split(";");

            for (int kk = 0; kk < option_data.length; kk++) {
                String[] pss = option_data[kk].split(":");
                // Only keys made of one capital letter plus digits show the text after the colon,
                // e.g. "A1:x" shows "x" and saves "A1". Other entries show the whole entry.
                if (Pattern.matches("^[A-Z]{1}[0-9]+$", pss[0])) {
                    option_data[kk] = pss[1];
                }
            }

        }


        boolean[] falgs = new boolean[option_data.length];


        final JSONArray ret = new JSONArray();
        try {


            for (int i = 0; i < option_data.length; i++) {

                falgs[i] = false;

                ret.put(i, null);

                // Preselection is a substring test of the label in the current field text. An
                // exception here leaves the remaining rows unchecked.
                if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getString("_id")).getJSONObject("_v").getString(dat.getString("field"))
                        .indexOf(option_data[i]) != -1) {

                    falgs[i] = true;

                    ret.put(i, param[i].split(":")[0]);
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        final String[] items_bak = param;

        final String[] items = option_data;
        builder.setMultiChoiceItems(items, falgs, new DialogInterface.OnMultiChoiceClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(DialogInterface dialogInterface, int i, boolean b) {
                try {
                    if (b) {
                        ret.put(i, items_bak[i].split(":")[0]);
                    } else {
                        ret.put(i, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                try {

                    for (int k = 0; k < ret.length(); k++) {
                        if (ret.isNull(k)) {
                            ret.remove(k);
                            k--;
                        }
                    }


                    String usernames = "";


                    if (ret.length() > 0) {

                        // Codes are saved wrapped in commas with the JSON quotes removed, e.g.
                        // ",A1,C3,". No selection saves "".
                        usernames = "," + ret.toString().replace("[", "").replace("]", "").replace("\"", "") + ",";
                    }
                    DsClass.getInst().SetFieldVal(dat.getString("_id"), dat.getString("field"), usernames);
                    update_initview(swin);


                    dialogInterface.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });


        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();

    }


}
