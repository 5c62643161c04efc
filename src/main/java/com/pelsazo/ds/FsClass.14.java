package com.pelsazo.ds;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.databinding.ViewDataBinding;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import com.pelsazo.ds.fs.duojifenlei.Data;
import com.pelsazo.ds.fs.duojifenlei.LinkageDialog;
import com.pelsazo.ds.fs.duojifenlei.LinkageItem;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.hyquick.databinding.ObjFsEditChangyongyuBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditDuobizhongcelueBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditDuojifenleiBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditErjiduoxuanBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditXuanzefenleishuBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowChukudanmingxiBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowDuobizhongcelueBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowXuanzefenleishuBinding;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import rxaa.df.ListViewEx;

/**
 * Per-field-type handlers. The func_edit_, func_show_ and func_make_ methods each receive the
 * binding for their own layout and cast it to that layout's type.
 */
public class FsClass {


    public void func_edit_changyongyu(Activity swin, ViewDataBinding binding,
                                      ObjListItem dat) throws Exception {
        ObjFsEditChangyongyuBinding vwTemp = (ObjFsEditChangyongyuBinding) binding;

        final SharedPreferences spkmb = swin.getSharedPreferences("kuaimubiao",
                Context.MODE_PRIVATE);

        // Saves the text currently in the box under the slot that was selected before the tags are
        // rebuilt, so edits made to that slot are kept. The key is "<_id before the first
        // |>_<en>_<changyong>"; for _id "abc|12", en "memo" and changyong 2 it is "abc_memo_2".
        spkmb.edit().putString(
                dat.getD().optString("_id").split("\\|")[0] + "_"
                        + dat.getD().getString("en") + "_" + DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optInt("changyong"),
                vwTemp.changyongyu.getText().toString()).commit();

        String[] ss;
        ss = new String[]{"常用1", "常用2", "常用3"};
        // "fsv" holds "key:label" pairs separated by ";", and only the labels are shown, so
        // "1:Foo;2:Bar" gives ["Foo", "Bar"]. Every entry must contain ":" or the [1] index
        // throws. An empty fsv keeps the three default labels.
        if (!"".equals(dat.getD().getString("fsv"))){
            ss = dat.getD().getString("fsv").split(";");
            for (int idx = 0; idx < ss.length; idx++) {
                ss[idx] = ss[idx].split(":")[1];
            }
        }

        // Only one slot can be selected at a time, so "changyong" always holds a single index.
        vwTemp.tagflowlayout.setMaxSelectCount(1);
        TagAdapter<String> tagadp = new TagAdapter<String>(ss) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(swin).inflate(
                        com.pelsazo.hyquick.R.layout.flowlayout_tv, vwTemp.tagflowlayout, false);
                tv.setText(s);
                return tv;
            }
        };
        vwTemp.tagflowlayout.setAdapter(tagadp);

        vwTemp.tagflowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                try {
                    // The slot index is saved first, then the field value is replaced by that
                    // slot's saved text. A slot with nothing saved yields "".
                    DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),
                            "changyong",position + "");
                    DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),
                            dat.getD().optString("en"),
                            spkmb.getString(dat.getD().optString("_id").split("\\|")[0] + "_"
                                    + dat.getD().getString("en") + "_" + position,""));
                    vwTemp.changyongyu.setText(spkmb.getString(dat.getD().optString("_id").split("\\|")[0] + "_"
                            + dat.getD().getString("en") + "_" + position,""));
                }catch (Exception e){e.printStackTrace();}
                return true;
            }
        });

        // optInt gives 0 when "changyong" is missing, so the first slot is preselected by default.
        // The range check skips a stored index that no longer has a label, for example after fsv
        // was shortened.
        int nn = DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optInt("changyong");

        if (nn >= 0 && nn < ss.length){
            tagadp.setSelectedList(nn);
            vwTemp.changyongyu.setText(spkmb.getString(dat.getD().optString("_id").split("\\|")[0] + "_"
                    + dat.getD().getString("en") + "_" + nn,""));
            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),
                    dat.getD().optString("en"),
                    spkmb.getString(dat.getD().optString("_id").split("\\|")[0] + "_"
                            + dat.getD().getString("en") + "_" + nn,""));
        }
    }

    public void func_edit_erjiduoxuan(Activity swin, ViewDataBinding binding,
                                      ObjListItem dat) throws Exception {
        ObjFsEditErjiduoxuanBinding vwTemp = (ObjFsEditErjiduoxuanBinding) binding;

        // The arrow hint shows only while the field is empty.
        if (vwTemp.erjiduoxuan.getText().toString().length() > 0) {
            vwTemp.jiantou.setVisibility(View.GONE);
        } else {
            vwTemp.jiantou.setVisibility(View.VISIBLE);
        }

    }

    public void func_edit_duojifenlei(final Activity swin, ViewDataBinding binding,
                                      final ObjListItem dat) throws Exception {
        ObjFsEditDuojifenleiBinding vwTemp = (ObjFsEditDuojifenleiBinding) binding;

        vwTemp.duojifenlei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                apiDS.funmult_select("dt_" + dat.getD().optString("_id").split("\\|")[0]).activity(swin).ok(new Function1<JSONObject, Unit>() {
                    @Override
                    public Unit invoke(final JSONObject jsonObject) {
                        // The dialog opens only when "len" is above 0, and "len" is also passed to
                        // the builder.
                        if (jsonObject.optJSONObject("data").optInt("len")>0) {

                            final List<LinkageItem> data = getdata(jsonObject);
                            // The dialog is built and shown through runOnUiThread, so it works
                            // whichever thread runs the callback.
                            swin.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new LinkageDialog.Builder(swin,jsonObject.optJSONObject("data").optInt("len"))
                                            .setLinkageData(data)
                                            .setTitle("多级分类")
                                            .setOnLinkageSelectListener(new LinkageDialog.IOnLinkageSelectListener() {
                                                @Override
                                                public void onLinkageSelect(LinkageItem... items) {
                                                    try {
                                                        DsClass.getInst().SetFieldVal(dat.getD().getString("_id"),
                                                                dat.getD().getString("en"), toastLinkageItem(items));
                                                        PagePara pp = DsClass.getActPara(swin);
                                                        // Posts "initview" with "pagename|param" so the
                                                        // current page redraws with the new value.
                                                        EventBus.getDefault().post(new MessageEvent("initview",
                                                                pp.getPagename() + "|" + pp.getParam()));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            })

                                            .build()
                                            .show();
                                }
                            });
                        }
                        return null;
                    }

                    // Builds the category tree (up to five levels) from keys joined with "-"
                    private List<LinkageItem> getdata(JSONObject jsonObject) {
                        List<LinkageItem> asList = new ArrayList<LinkageItem>();

                        JSONObject dat = jsonObject.optJSONObject("data").optJSONObject("json");

                        JSONArray dat1 = dat.optJSONArray("base");

                        for (int idx = 0; idx < dat1.length(); idx++) {
                            String key = dat1.optString(idx);
                            Data ss = new Data(key);
                            // A key with no child list stays a leaf but is still added to the
                            // result.
                            if (dat.has(key)) {
                                JSONArray dat2 = dat.optJSONArray(key);

                                for (int y = 0; y < dat2.length(); y++) {
                                    Data k2 = new Data(dat2.optString(y));
                                    ss.getChild().add(k2);
                                    if (dat.has(key + "-" + dat2.optString(y))) {
                                        JSONArray dat3 = dat.optJSONArray(
                                                key + "-" + dat2.optString(y));

                                        for (int z = 0; z < dat3.length(); z++) {
                                            Data k3 = new Data(dat3.optString(z));
                                            k2.getChild().add(k3);
                                            if (dat.has(key + "-" + dat2.optString(y) + "-" + dat3.optString(z))) {
                                                JSONArray dat4 = dat.optJSONArray(key + "-" + dat2.optString(y) + "-" + dat3.optString(z));
                                                for (int xx = 0; xx < dat4.length(); xx++) {
                                                    Data k4 = new Data(dat4.optString(xx));
                                                    k3.getChild().add(k4);
                                                    if (dat.has(key + "-" + dat2.optString(y) + "-" + dat3.optString(z) + "-" + dat4.optString(xx))) {
                                                        JSONArray dat5 = dat.optJSONArray(key + "-" + dat2.optString(y) + "-" + dat3.optString(z) + "-" + dat4.optString(xx));
                                                        for (int kk = 0; kk < dat5.length(); kk++) {
                                                            Data k5 = new Data(dat5.optString(kk));
                                                            k4.getChild().add(k5);
                                                            final boolean kkk = dat.has(key + "-" + dat2.optString(y) + "-" + dat3.optString(z) + "-" + dat4.optString(xx) + "-" + dat5.optString(kk));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            asList.add(ss);
                        }
                        return asList;
                    }

                    // Joins the selected names with "-", stops at the first null and drops the
                    // trailing "-". ["A", "B", null] gives "A-B".
                    private String toastLinkageItem(LinkageItem[] items) {
                        StringBuilder str = new StringBuilder("");
                        for (int idx = 0; idx < items.length; idx++) {
                            if (items[idx] == null) {
                                break;
                            }
                            str.append(items[idx].getLinkageName()).append("-");

                        }


                        return str.toString().substring(0, str.length() - 1);
                    }
                });
            }


        });


        // The arrow hint shows only while the field is empty. The click listener above is attached
        // either way.
        if (vwTemp.duojifenlei.getText().toString().length() > 0) {
            vwTemp.jiantou.setVisibility(View.GONE);
        } else {
            vwTemp.jiantou.setVisibility(View.VISIBLE);

        }


    }

    public void func_show_duobizhongcelue(Activity swin, ViewDataBinding binding,
                                          ObjListItem dat) throws Exception {
        ObjFsShowDuobizhongcelueBinding vwTemp = (ObjFsShowDuobizhongcelueBinding) binding;

        // getJSONObject throws when the record or its "_i" is missing, and the exception leaves
        // this method.
        JSONObject d = DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id")).getJSONObject("_i");
        JSONObject str_price = d.optJSONObject("str_price");
        JSONObject str_costprice = d.optJSONObject("str_costprice");
        JSONObject str_multirate = d.optJSONObject("multimoney");

        JSONArray arr2 = new JSONArray();

        // Builds one row per currency key in "str_price". Each cell is "<rate>:<key><amount>", so
        // rate "7.1", key "USD" and price "10" give "7.1:USD10".
        if (str_price != null && str_price.length() > 0) {
            JSONArray klst = str_price.names();
            for (int i = 0; i < klst.length(); i++) {
                JSONArray arr1 = new JSONArray();
                arr1.put(str_multirate.optString(klst.optString(i)) +":" +klst.optString(i) +
                        str_price.optString(klst.optString(i)));
                arr1.put(str_multirate.optString(klst.optString(i)) +":" +klst.optString(i) +
                        str_costprice.optString(klst.optString(i)));
                arr2.put(arr1);
            }
        }

        JSONArray arrtitle = new JSONArray().put("价格").put("成本");

        JSONObject jsontmp = new JSONObject().put("title", arrtitle).put("rows", arr2);
        ObjListItem o1 = new ObjListItem("0table", false, jsontmp, "", "", "");

        // Clears the table from an earlier bind so a rebind does not add a second one.
        vwTemp.waibi.removeAllViews();

        BindObjView.getInst().addview(swin, vwTemp.waibi, "0table",
                o1);
    }

    public void func_edit_duobizhongcelue(Activity swin, ViewDataBinding binding,
                                          ObjListItem dat) throws Exception {
        ObjFsEditDuobizhongcelueBinding vwTemp = (ObjFsEditDuobizhongcelueBinding) binding;

        if (vwTemp.duobizhongcelue.getText().toString().length() > 0) {
            vwTemp.jiantou.setVisibility(View.GONE);
        } else {
            vwTemp.jiantou.setVisibility(View.VISIBLE);

        }

    }

    public void func_make_xuanzefenleishu(JSONObject d, String en, String cn,
                                          String val) throws Exception {
        // Copies the field from "_i" into "_v", or an empty value when absent
        if (!d.isNull("_i") && !d.getJSONObject("_i").isNull(en)) {
            d.getJSONObject("_v").put(en, d.getJSONObject("_i").optString(en));
        } else {
            d.getJSONObject("_v").put(en, "");
        }
    }

    public void func_show_xuanzefenleishu(Activity swin, ViewDataBinding binding, ObjListItem objlist) throws Exception {
        ObjFsShowXuanzefenleishuBinding vwTemp = (ObjFsShowXuanzefenleishuBinding) binding;

    }

    public void func_edit_xuanzefenleishu(final Activity swin, ViewDataBinding binding,
                                          final ObjListItem dat) throws Exception {
        final ObjFsEditXuanzefenleishuBinding vwTemp = (ObjFsEditXuanzefenleishuBinding) binding;

        final String s = dat.getD().toString();
        vwTemp.xuanzefenleishu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                apiDS.xuanzefenleishu().activity(swin).ok(new Function1<JSONObject, Unit>() {
                    @Override
                    public Unit invoke(final JSONObject jsonObject) {


                        // The dialog is built inside runOnUiThread, so it works whichever thread
                        // runs the callback.
                        swin.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                Log.i("##debug", jsonObject.toString());
                                try {
                                    String nm = "";
                                    // Creates "_i" when missing, so the read below and the later
                                    // put of the chosen name both have an object to use.
                                    if (!DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id")).has("_i")){
                                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id")).put("_i",new JSONObject());
                                    }
                                    JSONObject d = DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id")).getJSONObject("_i");
                                    if (d.has(dat.getD().optString("en"))){
                                        nm = d.optString(dat.getD().optString("en"));
                                    }
                                    // Index 0 is always "无产品分类" with an empty id, so the server
                                    // list starts at index 1 and choosing it stores "".
                                    JSONArray arrclass = new JSONArray();
                                    JSONObject itm1 = new JSONObject();
                                    itm1.put("id","");
                                    itm1.put("nm","无产品分类");
                                    arrclass.put(itm1);
                                    int selectfeng = -1;
                                    JSONArray jtemp = jsonObject.optJSONArray("list");

                                    for (int i=0;i<jtemp.length();i++){
                                        arrclass.put(jtemp.optJSONObject(i));
                                    }
                                    String[] ss = new String[arrclass.length()];
                                    for (int i=0;i<arrclass.length();i++)
                                    {
                                        JSONObject itm = arrclass.optJSONObject(i);
                                        ss[i] = itm.optString("nm");
                                        // Matches by display name. With duplicate names the last
                                        // match is checked, and no match leaves -1, so nothing is
                                        // checked.
                                        if(nm.equals(itm.optString("nm"))){
                                            selectfeng = i;
                                        }
                                    }
                                    android.app.AlertDialog.Builder alertDialog7 = new android.app.AlertDialog.Builder(
                                            swin);
                                    alertDialog7.setTitle(dat.getD().optString("cn"));

                                    alertDialog7.setSingleChoiceItems(ss,selectfeng,
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {
                                                    try {

                                                        // The field value gets the category id, while "_i"
                                                        // gets the display name. That name is what the next
                                                        // dialog matches to preselect an entry.
                                                        DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),
                                                                dat.getD().getString("en"), arrclass.optJSONObject(which).optString("id"));

                                                        d.put(dat.getD().optString("en"),ss[which]);

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                    dialog.dismiss();
                                                    PagePara pp = DsClass.getActPara(swin);
                                                    EventBus.getDefault().post(new MessageEvent("initview",
                                                            pp.getPagename() + "|" + pp.getParam()));
                                                }

                                            });

                                    alertDialog7.setNegativeButton("取消",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {
                                                    dialog.dismiss();

                                                }
                                            });
                                    alertDialog7.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        return null;
                    }
                });


            }
        });

        if (vwTemp.xuanzefenleishu.getText().toString().length() > 0) {
            vwTemp.jiantou.setVisibility(View.GONE);
        } else {
            vwTemp.jiantou.setVisibility(View.VISIBLE);

        }

    }

    public void func_show_chukudanmingxi(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
        String woo = DsClass.getInst().ReCallfcField(dat.getD().optString("_id")).optString(dat.getD().optString("en"));


        final ObjFsShowChukudanmingxiBinding binding1 = (ObjFsShowChukudanmingxiBinding)binding;
        // Clears rows from an earlier bind before the list is rebuilt.
        binding1.recyclerview.removeAllViews();

        // The value is "#json#" followed by a JSON array of rows. replace removes every "#json#",
        // not only the prefix. A value that is only the prefix shows no rows.
        if (woo.startsWith("#json#") && !"".equals(woo.replace("#json#", ""))) {
            JSONArray arr = new JSONArray(woo.replace("#json#", ""));
            ListViewEx<ObjListItem> lvTable = ListItemView
                    .toList(binding1.recyclerview);
            lvTable.clear();

            boolean isHasSN = false;//是否有SN序列号
            int allOutNum = 0;//出库总数量
            int allSnNum = 0;//SN序列号总数量
            JSONObject snJson = new JSONObject();
            for (int i=0;i<arr.length();i++){
                JSONObject jsonObject = arr.getJSONObject(i);
                JSONObject pro_json = DsClass.getInst().ReCallfcField(jsonObject.optString("_id"));
                jsonObject.put("pro_name",pro_json.optString("pro_name"));
                jsonObject.put("model",pro_json.optString("model"));
                jsonObject.put("spec",pro_json.optString("spec"));
                jsonObject.put("unit",pro_json.optString("unit"));
                // "amount" keeps the raw out count before "nout" is reformatted to the session's
                // "num_n" decimal places.
                jsonObject.put("amount",jsonObject.optString("nout"));
                jsonObject.put("nout", BaseUtil.decimalFormat(BaseUtil.getInt_Session_property("num_n"),
                        jsonObject.optString("nout")));
                jsonObject.put("ds_id",dat.getD().optString("_id"));


                lvTable.add(
                        new ObjListItem("chukudanmingxi", false, jsonObject, "", "", ""));

                //SN序列号 求和 ， 是否有SN序列号
                if (jsonObject.optString("have_sn").length() >0){
                    allSnNum += jsonObject.optInt("have_sn");
                    // "nout" was already replaced by its formatted string above, and optInt drops
                    // the fraction, so "2.50" adds 2.
                    allOutNum += jsonObject.optInt("nout");
                    // The row _id must contain "|", otherwise [1] throws. The part after the first
                    // "|" keys this row's out count in snJson.
                    String keysn = jsonObject.optString("_id").split("\\|")[1];
                    snJson.put(keysn,jsonObject.optString("nout"));
                    isHasSN = true;
                }
            }
            lvTable.update();


            // The SN summary is only shown for records whose _id starts with "libout".
            if (isHasSN && dat.getD().optString("_id").startsWith("libout")){
                binding1.snStr.setVisibility(View.VISIBLE);
                binding1.snStr.setText("SN: "+allSnNum+"/"+allOutNum);
                // Copies of the totals, because the click lambda can only capture effectively
                // final locals.
                final int finalAllOutNum = allOutNum;
                final int finalAllSnNum = allSnNum;
                binding1.snStr.setOnClickListener(view -> {
                    try {
                        //录入SN序列号
                        if(dat.getD().optString("_id").startsWith("libout")) {
                            // Status 0 opens the SN page as is. Any other status adds
                            // "isshow=true".
                            if(DsClass.getInst().getds_d(dat.getD().optString("_id")).optInt("status") == 0) {
                                PageManage.searchSN.go(swin,"libout_id=" + dat.getD().optString("_id").split("\\|")[1]+
                                        "&nout="+ finalAllOutNum+"&json_nout="+snJson+"&have_sn="+finalAllSnNum);
                            }else{
                                PageManage.searchSN.go(swin,"libout_id=" + dat.getD().optString("_id").split("\\|")[1]+
                                        "&nout="+ finalAllOutNum +"&json_nout="+snJson + "&have_sn="+finalAllSnNum+"&isshow=true");
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                });
            }else {
                binding1.snStr.setVisibility(View.GONE);
            }



        }
    }

}
