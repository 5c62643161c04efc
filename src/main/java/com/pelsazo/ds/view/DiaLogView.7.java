package com.pelsazo.ds.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.ds.BindObjView;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.DiaChangePooltypeBinding;
import com.pelsazo.hyquick.databinding.DiaDdsjFieldshowBinding;
import com.pelsazo.hyquick.databinding.DiaDdsjQitaBinding;
import com.pelsazo.hyquick.databinding.DiaLinearlayoutBinding;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func1;
import rxaa.df.df;

/**
 * dialog通用函数相关函数
 */
public class DiaLogView {


    public void func_dia_change_pooltype(final Activity swin, AlertDialog.Builder builder, final JSONObject dat, @NotNull final Func1<JSONObject> res) throws Exception {

        View view0 = df.createView(swin, BaseUtil.getResId(swin,
                "dia_change_pooltype", "layout"));
        final DiaChangePooltypeBinding dia_v = DataBindingUtil.bind(view0);

        builder.setView(dia_v.getRoot());
        // Set up the buttons
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // The dialog is shown before the row and button listeners are attached because those
        // listeners need the dia reference to dismiss it.
        final AlertDialog dia = builder.show();

        dia_v.btnnlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
                try {
                    DsClass.getInst().gopage(swin, "nltlist", "nlt=客户池-失败原因");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        final String id = dat.optString("_id");
        JSONObject ds = new JSONObject();
        // dat's _id must name an object under ds that has a _d entry; otherwise the lookups below
        // fail before any buttons are wired.
        ds = DsClass.getInst().d.optJSONObject("ds").optJSONObject(id);
        ds = ds.optJSONObject("_d");

        String pt = ds.optString("pool_type");
        String eid = ds.optString("life");

        String[] als = new String[]{"11", "12", "15", "23", "33"};
        for (int k = 0; k < als.length; k++) {
            int rid = BaseUtil.getResId(swin, "btn" + als[k], "id");
            // Codes with no matching button id in the layout are skipped and get neither highlight
            // nor listener.
            if (rid == 0) {
                continue;
            }
            View btn = dia_v.getRoot().findViewById(rid);
            // Matches the two-character code formed by life followed by pool_type, e.g. life "2"
            // and pool_type "3" give "23", so only the button for the current state gets its
            // checked background.
            if (als[k].equals(eid + pt)) {
                switch (als[k]) {
                    case "11":
                        btn.setBackgroundResource(R.drawable.rectangle_yellow_pooltype_check);
                        break;
                    case "12":
                        btn.setBackgroundResource(R.drawable.rectangle_yellow_pooltype_check2);
                        break;
                    case "15":
                        btn.setBackgroundResource(R.drawable.rectangle_grey_pooltype_check);
                        break;
                    case "23":
                        btn.setBackgroundResource(R.drawable.rectangle_green_pooltype_check);
                        break;
                    case "33":
                        btn.setBackgroundResource(R.drawable.rectangle_green_pooltype_check);
                        break;
                }

            }
            btn.setTag(als[k]);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tag = (String) v.getTag();
                    try {
                        // The tag's first character becomes life and its second pool_type, e.g.
                        // tag "15" gives life "1" and pool_type "5"; reason is cleared on every
                        // pool change.
                        dat.put("life", tag.substring(0, 1));
                        dat.put("pool_type", tag.substring(1, 2));
                        dat.put("reason", "");
                        res.run(dat);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dia.dismiss();
                }
            });
        }

        dia_v.add.removeAllViews();
        // Entries have the form key:label separated by ";". Labels starting with "#" are left out
        // and a leading "*" is dropped, e.g. "a:*X;b:#Y" yields only "X". Every entry needs a
        // colon, or reading the label throws.
        String fss = initFsv("客户池-失败原因");
        String[] fsa = fss.split(";");
        double len = fsa.length;
        JSONArray ria = new JSONArray();
        int nlen = 0;
        for (int i = 0; i < len; i++) {
            String fs = fsa[i];
            String[] fsns = fs.split(":");
            if (!fsns[1].startsWith("#")) {
                if (fsns[1].startsWith("*")) {
                    fsns[1] = fsns[1].substring(1);
                }
                ria.put(nlen, fsns[1]);
                nlen++;
            }
        }

        double cnt = ria.length();
        float f14 = BindObjView.getInst().dp2sp(swin, 12);
        int pd = BindObjView.getInst().dp2px(swin, 5);
        BindObjView.getInst().dp2px(swin, 8);
        dia_v.add.removeAllViews();
        DisplayMetrics dm = swin.getResources().getDisplayMetrics();
        // Each reason is a third of the screen plus an eighth of that, e.g. 1080 px gives 360 + 45
        // = 405 px, plus pd margins on every side.
        int wid = dm.widthPixels / 3;
        for (int i = 0; i < cnt; i++) {
            TextView tv = new TextView(swin);
            LinearLayout.LayoutParams mlp = new LinearLayout.LayoutParams(
                    wid / 8 + wid, ViewGroup.LayoutParams.WRAP_CONTENT);

            mlp.setMargins(pd, pd, pd, pd);
            tv.setLayoutParams(mlp);
            tv.setTextSize(f14);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            tv.setTextColor(swin.getResources().getColor(
                    R.color.pooltype_red));
            tv.setBackgroundResource(R.drawable.rectangle_red_pooltype);

            String vali = ria.optString(i);
            // The highlight applies only when pool_type is currently "4" and the label equals the
            // stored fail_reason; an empty label is never highlighted.
            if (!"".equals(vali) && "4".equals(pt) && vali.equals(ds.optString("fail_reason"))) {
                tv.setBackgroundResource(R.drawable.rectangle_red_pooltype_check);
            }
            tv.setText(vali);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // Picking a failure reason always sets life "1" and pool_type "4" and
                        // stores the label as fail_reason.
                        dat.put("life", "1");
                        dat.put("pool_type", "4");
                        CharSequence fsn = ((TextView) v).getText();
                        dat.put("fail_reason", fsn);
                        res.run(dat);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    dia.dismiss();
                }
            });
            dia_v.add.addView(tv);
        }

    }


    public JSONObject dia_ddsj_fieldshow(final Activity swin, AlertDialog.Builder builder,JSONObject dat) throws Exception {


        return new JSONObject();
    }


    public void func_dia_ddsj_fieldshow(final Activity swin, AlertDialog.Builder builder, final JSONObject dat, @NotNull final Func1<JSONObject> res) throws Exception {


        View view0 = df.createView(swin, BaseUtil.getResId(swin, "dia_linearlayout", "layout"));
        final DiaLinearlayoutBinding dia_v = DataBindingUtil.bind(view0);
        builder.setView(dia_v.getRoot());

        builder.setTitle(dat.optString("title"));

        JSONArray itemsa = dat.getJSONArray("items");
        // Answer lines are split on the platform line separator, the same separator used to join
        // them when 完成 is pressed, so a saved answer parses back into the same entries.
        String[] daa = dat.optString("da_an").split(System.getProperty("line.separator"));
        JSONObject daqtjs = new JSONObject();
        for (int i = 0; i < daa.length; i++) {
            String da = daa[i];
            da = da.replace("  -", "");
            // A stored "其他:text" answer is kept under the key 其他 with only the text between the
            // first and second colon; every other non-empty line is keyed by its own text.
            if (da.startsWith("其他:")) {
                daqtjs.put("其他", da.split(":")[1]);
            } else if (!"".equals(da)) {
                daqtjs.put(da, da);
            }
        }

        int daalen = itemsa.length();
        // Guarantees the last item is 其他, appending it when the list is empty or ends with
        // anything else, so lastline always points at 其他.
        if (daalen > 0) {
            String s = itemsa.getString(daalen - 1);
            if (s.startsWith("其他:") || "其他".equals(s)) {
            } else {
                itemsa.put("其他");
            }
        } else {
            itemsa.put("其他");
        }

        final int lastline = itemsa.length() - 1;


        final JSONArray a_da_an = new JSONArray();
        for (int i = 0; i < itemsa.length(); i++) {
            if (lastline == i) {
                if (daqtjs.has("其他")) {
                    a_da_an.put(i, 1);
                    // When the answer held 其他 text, the last item is rewritten to carry it, so the
                    // row shows "其他:text".
                    itemsa.put(i, "其他:" + daqtjs.getString("其他"));
                } else {
                    a_da_an.put(i, 0);
                }

            } else {
                if (daqtjs.has(itemsa.optString(i))) {
                    a_da_an.put(i, 1);
                } else {
                    a_da_an.put(i, 0);
                }
            }

        }
        dat.put("a_da_an", a_da_an);


        // Set up the buttons
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Cancel still reports dat with btn_ok 0, and dat already carries any a_da_an
                    // toggles made while the dialog was open.
                    res.run(dat.put("btn_ok", 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        // With tp "1" rows toggle and 完成 collects every checked item; with any other tp a tap
        // answers at once with that single item.
        if ("1".equals(dat.optString("tp"))) {
            builder.setPositiveButton("完成", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        JSONArray a_da_an = dat.getJSONArray("a_da_an");
                        JSONArray itemsa = dat.getJSONArray("items");
                        String da_an = "";
                        // Rebuilds da_an in the same line format parsed at the top, e.g. flags
                        // [1,0,1] over items [A,B,其他:x] give "  -A" and "  -其他:x" on separate
                        // lines.
                        for (int i = 0; i < a_da_an.length(); i++) {
                            if (1 == a_da_an.optInt(i)) {
                                if (!"".equals(da_an)) {
                                    da_an += System.getProperty("line.separator");
                                }
                                da_an += "  -" + itemsa.optString(i);
                            }
                        }
                        res.run(dat.put("da_an", da_an).put("btn_ok", 1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                }
            });
        }

        // The dialog is created before the rows are built so single-select taps and the 其他 prompt
        // can dismiss it.
        final AlertDialog dia = builder.show();

        dia_v.add.removeAllViews();
        for (int i = 0; i < itemsa.length(); i++) {
            String nm = itemsa.optString(i);
            View v = df.createView(swin, BaseUtil.getResId(swin, "dia_ddsj_fieldshow", "layout"));
            DiaDdsjFieldshowBinding tv = DataBindingUtil.bind(v);
            int tid = BaseUtil.getResId(swin, "t1", "id");
            if (tid != 0) {
                View tview = tv.getRoot().findViewById(tid);
                ((TextView) tview).setTag(i);
                ((TextView) tview).setText(nm);
            }
            int chkid = BaseUtil.getResId(swin, "chk", "id");
            if (chkid != 0) {
                View chkview = tv.getRoot().findViewById(chkid);
                ((TextView) chkview).setTag(i);
                ((TextView) chkview).setVisibility(dat.optJSONArray("a_da_an").getInt(i) == 1 ? View.VISIBLE : View.GONE);
            }
            tv.llall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {

                    int chkid = BaseUtil.getResId(swin, "chk", "id");
                    if (chkid == 0) {
                        return;
                    }
                    View chkview = view.findViewById(chkid);
                    // The row index was stored as the check view's tag when the row was built; a
                    // layout without a chk id makes taps do nothing.
                    int pos = (Integer) ((TextView) chkview).getTag();
                    int a_da_an_v = 0;
                    try {

                        if (dat.optJSONArray("a_da_an").getInt(pos) == 0) {
                            a_da_an_v = 1;
                        } else {
                            a_da_an_v = 0;
                        }
                        dat.optJSONArray("a_da_an").put(pos, a_da_an_v);
                        ((TextView) chkview).setVisibility(a_da_an_v == 1 ? View.VISIBLE : View.GONE);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if ("1".equals(dat.optString("tp"))) {
                        try {
                            // The text prompt opens only when 其他 has just been checked; unchecking
                            // it needs no input.
                            if (lastline == pos && a_da_an_v == 1) {
                                JSONObject param = new JSONObject();
                                // The appended colon lets a bare "其他" split to a single element
                                // and so prefill an empty edit; "其他:abc" still yields "abc" as the
                                // second element.
                                String obj_val = dat.optJSONArray("items").optString(lastline) + ":";
                                String[] os = obj_val.split(":");

                                if (os.length > 1) {
                                    String edival = os[1];
                                    if ("无内容".equals(edival)) {
                                        edival = "";
                                    }
                                    param.put("edit", edival);
                                } else {
                                    param.put("edit", "");
                                }
                                param.put("title", "其他");
                                param.put("btn_ok", "确定");
                                DsClass.getInst().godialog(swin, "dia_ddsj_qita", param, new Func1<JSONObject>() {
                                    @Override
                                    public void run(JSONObject po) throws Exception {
                                        if (1 == po.optInt("btn_ok")) {
                                            String sss = po.optString("edit");
                                            // An empty entry is stored as the placeholder 无内容 so
                                            // the item always carries text after the colon; the
                                            // prefill above turns that placeholder back into an
                                            // empty edit.
                                            sss = "".equals(sss) ? "无内容" : sss;
                                            String item_name = "其他:" + sss;

                                            dat.optJSONArray("items").put(lastline, item_name);
                                            int tid = BaseUtil.getResId(swin, "t1", "id");
                                            if (tid != 0) {
                                                TextView tv = (TextView) view.findViewById(tid);
                                                tv.setText(item_name);
                                            }
                                        } else {
                                            // Cancelling the text prompt clears the 其他 flag and
                                            // hides its check mark, so 其他 is never left selected
                                            // without confirmed text.
                                            dat.optJSONArray("a_da_an").put(lastline, 0);
                                            int chkid = BaseUtil.getResId(swin, "chk", "id");
                                            if (chkid != 0) {
                                                View chkview = view.findViewById(chkid);
                                                chkview.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                });


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            if (lastline == pos) {
                                JSONObject param = new JSONObject();
                                String obj_val = dat.optJSONArray("items").optString(lastline) + ":";
                                String[] os = obj_val.split(":");

                                if (os.length > 1) {
                                    String edival = os[1];
                                    if ("无内容".equals(edival)) {
                                        edival = "";
                                    }
                                    param.put("edit", edival);
                                } else {
                                    param.put("edit", "");
                                }
                                param.put("title", "其他");
                                param.put("btn_ok", "确定");
                                DsClass.getInst().godialog(swin, "dia_ddsj_qita", param, new Func1<JSONObject>() {
                                    @Override
                                    public void run(JSONObject po) throws Exception {


                                        if (1 == po.optInt("btn_ok")) {
                                            String sss = po.optString("edit");
                                            sss = "".equals(sss) ? "无内容" : sss;

                                            String item_name = "其他:" + sss;
                                            // In single-select mode da_an is replaced by the one
                                            // chosen item rather than appended to.
                                            dat.put("da_an", "  -" + item_name).put("btn_ok", 1);
                                            res.run(dat);
                                            dia.dismiss();
                                        } else {
                                            dat.optJSONArray("a_da_an").put(lastline, 0);
                                            int chkid = BaseUtil.getResId(swin, "chk", "id");
                                            if (chkid != 0) {
                                                View chkview = view.findViewById(chkid);
                                                chkview.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                });


                            } else {
                                String item_name = dat.optJSONArray("items").optString(pos);
                                dat.put("da_an", "  -" + item_name).put("btn_ok", 1);
                                res.run(dat);
                                dia.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            dia_v.add.addView(tv.getRoot());
        }
    }


    public JSONObject dia_ddsj_qita() throws JSONException {

        JSONObject rule = new JSONObject();
        rule.put("name", "标签显示[dia_ddsj_qita]");
        rule.put("title", "dia_ddsj_qita");
        rule.put("message", "点点速记的其他选择!");

        return rule;
    }


    public void func_dia_ddsj_qita(final Activity swin, AlertDialog.Builder builder,
                                   final JSONObject dat, @NotNull final Func1<JSONObject> res) throws Exception {

        View view0 = df.createView(swin, BaseUtil.getResId(swin, "dia_ddsj_qita",
                "layout"));
        final DiaDdsjQitaBinding dia_v = DataBindingUtil.bind(view0);


        builder.setView(dia_v.getRoot());

        if (!dat.isNull("edit")) {
            dia_v.edit.setText(dat.optString("edit"));
        }
        String ok = "确定";
        if (!dat.isNull("btn_ok")) {
            // The same btn_ok key carries the button label in and is overwritten with the integer
            // 1 on confirm.
            ok = dat.optString("btn_ok");
        }
        builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {

                    dat.put("edit", dia_v.edit.getText().toString()).put("btn_ok", 1);
                    res.run(dat);
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Cancel reports a fresh object holding only btn_ok 0, not dat, so the caller
                    // sees no edit text.
                    JSONObject aa = new JSONObject().put("btn_ok", 0);
                    res.run(aa);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });

        builder.show();
    }


    public JSONObject dia_aprv_cmd() throws JSONException {

        JSONObject rule = new JSONObject();
        rule.put("name", "审批撤销，提交重新审批");

        return rule;
    }


    public void func_dia_aprv_cmd(final Activity swin, AlertDialog.Builder builder,
                                  final JSONObject dat, @NotNull final Func1<JSONObject> func) throws Exception {


        builder.setTitle(dat.optString("dia_title"));
        builder.setMessage(dat.optString("dia_message"));


        // An empty dia_positive_button falls back to 确定.
        String pbtn = dat.optString("dia_positive_button");
        builder.setPositiveButton("".equals(pbtn) ? "确定" : pbtn, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                try {


                    String objid = dat.optString("_id");
                    DsClass.getInst().addUaValue(objid, dat.optString("cmd"), new JSONObject());

                    // The chained lookups expect the entry for cmd under _ua to exist once
                    // addUaValue has run; if any step throws, the refresh, dismiss and navigation
                    // below are skipped.
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(objid).getJSONObject("_ua").getJSONObject(dat.optString("cmd")).put("hval", dat.getJSONObject("hval"));

                    // The page parameters are read before the refresh so the event or navigation
                    // below targets the page that opened this dialog.
                    PagePara tpp = DsClass.getActPara(swin);
                    DsClass.getInst().ReflushData(objid);

                    dialog.dismiss();


                    int finish = dat.optInt("finish");
                    // When finish is 1, the parent page's last entry is removed and this activity
                    // closes; otherwise the current page is told to reload through an "initdata"
                    // event keyed "pagename|param".
                    if (finish == 1) {
                        DsClass.getInst().DelPageLastdl(tpp.getSupagename(), tpp.getSuparam());
                        swin.finish();
                    } else {


                        EventBus.getDefault().post(new MessageEvent("initdata", tpp.getPagename()+"|"+tpp.getParam()));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();

        dialog.show();
    }


    public JSONObject dia_huizong_date() throws JSONException {

        JSONObject rule = new JSONObject();
        rule.put("name", "标签显示[dia_editdialog]");
        rule.put("title", "EditDiaLog");
        rule.put("message", "这是一个EditDiaLog!");


        return rule;
    }

}
