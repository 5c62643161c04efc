/*
 * Builds a share preview for one record and sends it either as plain text or as an image of the
 * rendered preview list. The record id's text before "|" picks a table definition under p.db; that
 * table's "share" list supplies the field tags, and the ticked tags are copied into
 * selected_field. For contract and price tables a second tag row picks which detail columns are
 * written. Every radio change or tag tap clears lve and refills it through createWenZi,
 * createWenZiPic or createViewPic. The toolbar share button then sends either the text stored in
 * the first list item or a bitmap drawn from the list view.
 */
package com.pelsazo.ds.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.FsClass;
import com.pelsazo.ds.model.FsDef;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.util.ShareUtil;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityViewshareBinding;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.Arrays;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func0;
import rxaa.df.ListViewEx;

public class ViewShareActivty extends ActCompat {
    /**
     * Record key. The text before the first "|" is the table code, so "contract|x" looks up
     * dt_contract; an id with no "|" uses the whole id as the code.
     */
    public String _id;
     ActivityViewshareBinding viewShareBinding;
    /**
     * Record values from getds_v; shareWenZi reads field values from here by field name.
     */
    JSONObject _v;
    /**
     * Field definitions of the table, keyed by field name; each entry's "cn" is the label shown on
     * tags and in the text.
     */
    JSONObject fs;
    /**
     * fields holds every shareable name in share-list order; selected_field holds the ticked
     * subset in that same order.
     */
    String[] fields, selected_field;
    ListViewEx<ObjListItem> lve;
    /**
     * Detail labels. Tag index i in flowlayoutMingxi maps to entry i here, and getMingXiContent
     * switches on these exact strings, so both places must change together.
     */
    String[] field_mingxi = {"品名","型号","数量","单价","含税单价","折扣","税金","税率","金额","明细备注"};

    @Override
    public void onCreateEx() throws Exception {

        viewShareBinding = DataBindingUtil.setContentView(this, R.layout.activity_viewshare);
        new ListToolbarView(this, viewShareBinding.viewToolbar, "分享")
                .addButton("分享", new Func0() {
                    @Override
                    public void run() throws Exception {
                        switch (viewShareBinding.radiogroup.getCheckedRadioButtonId()) {
                            case R.id.wenzi:
                                // In text mode createWenZi leaves exactly one item whose
                                // "sharewenzi" holds the whole text, so index 0 is that item.
                                ShareUtil.ShareAction(ViewShareActivty.this, lve.getData(0).getD().optString("sharewenzi"));
                                break;
                            case R.id.wenzipic:
                                // Both image modes capture the same list view; they differ only in
                                // which items the list currently holds.
                                ShareUtil.ShareAction(ViewShareActivty.this, renderViewToBitmap(viewShareBinding.recyclerview));
                                break;

                            case R.id.viewpic:
                                ShareUtil.ShareAction(ViewShareActivty.this, renderViewToBitmap(viewShareBinding.recyclerview));
                                break;

                        }
                    }
                });

        _id = DsClass.getActParamJson(this).optString("_id");
        // Only the table code is kept, e.g. "price|abc" gives "price".
        final String dt_code = _id.split("\\|")[0];
        final String share = DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_" + dt_code).optJSONObject("def").optString("share");
        _v = DsClass.getInst().getds_v(_id);
        fs = DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_" + dt_code).optJSONObject("fs");
        // The share definition is comma-separated, so "a,b,c" yields three tags.
        fields = share.split(",");
        String[] show_fields = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            // A share name with no entry in fs makes optJSONObject return null, and this call then
            // throws.
            show_fields[i] = fs.optJSONObject(fields[i]).optString("cn");
        }
        viewShareBinding.flowlayoutField.setMaxSelectCount(-1);
        TagAdapter<String> adapter = new TagAdapter<String>(show_fields) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.flowlayout_tv1, viewShareBinding.flowlayoutField, false);
                tv.setText(s);
                return tv;
            }
        };
        viewShareBinding.flowlayoutField.setAdapter(adapter);
        // Re-reads the field selection first, so the rebuild below uses the new tags; returning
        // true reports the click as handled.
        viewShareBinding.flowlayoutField.setOnTagClickListener((view, position, parent) -> {
            getSelectedField();
            switch (viewShareBinding.radiogroup.getCheckedRadioButtonId()) {
                case R.id.wenzi:
                    createWenZi(lve);
                    break;
                case R.id.wenzipic:
                    createWenZiPic(lve);
                    break;
                case R.id.viewpic:
                    createViewPic(lve);
                    break;
            }
            // The list was cleared and refilled in place, so the view is refreshed only after the
            // rebuild.
            lve.update();
            return true;
        });
        int[] allFields = new int[fields.length];
        for (int i = 0; i < fields.length; i++) {
            allFields[i] = i;
        }
        // Starts with every field ticked, e.g. three fields give {0,1,2}.
        adapter.setSelectedList(allFields);
        // Only these two tables have a detail array that shareWenZi expands, so only they get the
        // detail tag row.
        if (dt_code.equals("contract") || dt_code.equals("price")) {
            viewShareBinding.layoutMingxi.setVisibility(View.VISIBLE);
            viewShareBinding.flowlayoutMingxi.setMaxSelectCount(-1);
            TagAdapter<String> mingxiAdapter = new TagAdapter<String>(field_mingxi) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout.flowlayout_tv1, viewShareBinding.flowlayoutMingxi, false);
                    tv.setText(s);
                    return tv;
                }
            };
            viewShareBinding.flowlayoutMingxi.setAdapter(mingxiAdapter);
            // Detail taps leave selected_field unchanged; the build methods read the detail
            // selection themselves through getSelectedMingXi.
            viewShareBinding.flowlayoutMingxi.setOnTagClickListener((view, position, parent) -> {
                switch (viewShareBinding.radiogroup.getCheckedRadioButtonId()) {
                    case R.id.wenzi:
                        createWenZi(lve);
                        break;
                    case R.id.wenzipic:
                        createWenZiPic(lve);
                        break;
                    case R.id.viewpic:
                        createViewPic(lve);
                        break;
                }
                lve.update();
                return true;
            });
            int[] allMingxi = new int[field_mingxi.length];
            for (int i = 0; i < field_mingxi.length; i++) {
                allMingxi[i] = i;
            }
            mingxiAdapter.setSelectedList(allMingxi);
        }
        // Matches the all-ticked state set above without reading the layout back.
        selected_field = fields;
        // Sendgoods is fixed to the field-view image and the mode choice is hidden.
        if (_id.split("\\|")[0].equals("sendgoods")) {
            viewShareBinding.viewpic.setChecked(true);
            viewShareBinding.radiogroup.setVisibility(View.GONE);
        }
        // Created before the checked-change listener is attached, because the first setChecked
        // below fires that listener and it uses lve.
        lve = ListItemView.toList(viewShareBinding.recyclerview);
        // Highlights the chosen button in red, resets the other two to text_0, then rebuilds the
        // list for that mode.
        viewShareBinding.radiogroup.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.wenzi:
                    viewShareBinding.wenzi.setTextColor(getResources().getColor(R.color.red));
                    viewShareBinding.wenzipic.setTextColor(getResources().getColor(R.color.text_0));
                    viewShareBinding.viewpic.setTextColor(getResources().getColor(R.color.text_0));
                    createWenZi(lve);
                    break;
                case R.id.wenzipic:
                    viewShareBinding.wenzipic.setTextColor(getResources().getColor(R.color.red));
                    viewShareBinding.wenzi.setTextColor(getResources().getColor(R.color.text_0));
                    viewShareBinding.viewpic.setTextColor(getResources().getColor(R.color.text_0));
                    createWenZiPic(lve);
                    break;
                case R.id.viewpic:
                    viewShareBinding.viewpic.setTextColor(getResources().getColor(R.color.red));
                    viewShareBinding.wenzi.setTextColor(getResources().getColor(R.color.text_0));
                    viewShareBinding.wenzipic.setTextColor(getResources().getColor(R.color.text_0));
                    createViewPic(lve);
                    break;
            }
            lve.update();
        });
        // The first check is a change, so the listener runs: it colours the buttons and builds
        // the initial text list. Sendgoods then switches to the field-view image.
        viewShareBinding.wenzi.setChecked(true);
        // The earlier sendgoods check ran before the listener was attached and built nothing; this
        // check switches away from the text mode and so runs createViewPic.
        if (_id.split("\\|")[0].equals("sendgoods")) {
            viewShareBinding.viewpic.setChecked(true);
        }
    }

    /**
     * Fills the list with a title item, then one field-display item per selected field, then a
     * date item, in that order.
     */
    private void createViewPic(ListViewEx<ObjListItem> lve) {
        lve.clear();
        JSONObject d = new JSONObject();
        try {
            d.put("title",
                    DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_" + _id.split("\\|")[0]).optString("nm") + "数据");
            lve.add(new ObjListItem("sharelayout_title", false, d, "", "", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // AddFieldView catches its own errors, so one bad field is skipped and the rest still
        // appear.
        for (int i = 0; i < selected_field.length; i++) {
            AddFieldView(_id, selected_field[i], lve);
        }
        try {
            JSONObject date = new JSONObject();
            date.put("sharedate", "数据分享日期：" + BaseUtil.getFormatTimess(System.currentTimeMillis()));
            lve.add(new ObjListItem("sharelayout_date", false, date, "", "", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same title and date items as the field view, with a single content item between
     * them holding the text from shareWenZi.
     */
    private void createWenZiPic(ListViewEx<ObjListItem> lve) {
        lve.clear();
        JSONObject t = new JSONObject();
        try {
            t.put("title",
                    DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_" + _id.split("\\|")[0]).optString("nm") + "数据");
            lve.add(new ObjListItem("sharelayout_title", false, t, "", "", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject content = new JSONObject();
        try {
            content.put("content", shareWenZi(_id, selected_field));
            lve.add(new ObjListItem("sharelayout_content", false, content, "", "", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            JSONObject date = new JSONObject();
            date.put("sharedate", "数据分享日期：" + BaseUtil.getFormatTimess(System.currentTimeMillis()));
            lve.add(new ObjListItem("sharelayout_date", false, date, "", "", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins title, field text and date into one newline-separated string in a single item; the
     * share button reads that string back from this item.
     */
    private void createWenZi(ListViewEx<ObjListItem> lve) {
        lve.clear();
        JSONObject d = new JSONObject();
        try {
            String share = "";
            String title =
                    DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_" + _id.split("\\|")[0]).optString("nm") + "数据";
            share = share + title + "\n";
            share = share + shareWenZi(_id, selected_field) + "\n";
            share = share + "数据分享日期：" + BaseUtil.getFormatTimess(System.currentTimeMillis());
            d.put("sharewenzi", share);
            lve.add(new ObjListItem("share_wenzi", false, d, "", "", ""));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Maps ticked tag indexes to field names. The indexes are sorted because set order is not
     * relied on, so a selection of {2,0} gives fields[0] then fields[2]. With nothing ticked the
     * array is empty and the lists hold only title and date.
     */
    private void getSelectedField() {
        Set<Integer> selectedIndexs = viewShareBinding.flowlayoutField.getSelectedList();
        Integer[] sps = selectedIndexs.toArray(new Integer[selectedIndexs.size()]);
        Arrays.sort(sps);
        selected_field = new String[selectedIndexs.size()];
        for (int i = 0; i < sps.length; i++) {
            selected_field[i] = fields[sps[i]];
        }
    }

    /**
     * Same index-to-name mapping for the detail tag row, taking names from the given label array.
     */
    private String[] getSelectedMingXi(String[] selesctField) {
        Set<Integer> selectedIndexs = viewShareBinding.flowlayoutMingxi.getSelectedList();
        Integer[] sps = selectedIndexs.toArray(new Integer[selectedIndexs.size()]);
        Arrays.sort(sps);
        String[] selected_mingxi = new String[selectedIndexs.size()];
        for (int i = 0; i < sps.length; i++) {
            selected_mingxi[i] = selesctField[sps[i]];
        }
        return selected_mingxi;
    }

    /**
     * Builds one field-display item. The field's "fs" type is resolved through FsClass, and its
     * English name picks the item layout "fs_show_<type>".
     */
    public void AddFieldView(String id, String fsen, ListViewEx<ObjListItem> lve) {
        try {
            String dbnull = "", dt_code = id.split("\\|")[0];
            // Wraps the dbnull list as " ,a,b," so every name is bounded by commas. The leading
            // space keeps even the first name at index 1, e.g. ",a," is found at 1, so the "> 0"
            // test below matches it.
            dbnull = dbnull + " ,";
            dbnull = dbnull + DsClass.getInst().SafeGetJsonString("p,db,dt_" + dt_code + ",dbnull");
            dbnull = dbnull + ",";
            JSONObject fs = DsClass.getInst().SafeGetJson("p,db,dt_" + dt_code + ",fs");
            FsDef fsdef = FsClass.getInst().GetFuncNameByFSCN(fs.getJSONObject(fsen).getString("fs"));
            String fstype = fsdef.getEn();
            JSONObject showfield = new JSONObject();
            showfield.put("_id", id);
            showfield.put("cn", fs.getJSONObject(fsen).getString("cn"));
            showfield.put("en", fsen);
            // The value comes raw from ds.<id>._d, while the text modes read _v from getds_v.
            showfield.put(fsen, DsClass.getInst().d.optJSONObject("ds").optJSONObject(id).optJSONObject("_d").optString(fsen));
            showfield.put("fscn", fs.getJSONObject(fsen).getString("fs"));
            showfield.put("fsen", fsdef.getEn());
            showfield.put("fsv", FsClass.getInst().initFsv(fs.getJSONObject(fsen).getString("fsv")));
            if (dbnull.indexOf("," + fsen + ",") > 0) {
                showfield.put("isnull", true);
            } else {
                showfield.put("isnull", false);
            }
            // Any failure, such as a name missing from fs making getJSONObject throw, drops only
            // this field's item.
            lve.add(new ObjListItem("fs_show_" + fstype, false, showfield, fsdef.getC_pn(), fsdef.getC_param(), ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes one "label:  value" line per selected field, e.g. cn "X" with value "5" gives "X:
     * 5\n". For price the "detail" field, and for contract the "contract" field, are replaced by
     * expanded detail rows.
     */
    private StringBuilder shareWenZi(String _id, String[] selected_field) {
        StringBuilder share = new StringBuilder();
        for (int i = 0; i < selected_field.length; i++) {
            switch (_id.split("\\|")[0]) {
                case "price":
                    if (selected_field[i].equals("detail")) {
                        pricemingxi(_id, share);
                    } else {
                        share.append(fs.optJSONObject(selected_field[i]).optString("cn") + ":  " + _v.optString(selected_field[i]) + "\n");
                    }
                    break;
                case "contract":
                    if (selected_field[i].equals("contract")) {
                        dingdanmingxi(_id, share);
                    } else {
                        share.append(fs.optJSONObject(selected_field[i]).optString("cn") + ":  " + _v.optString(selected_field[i]) + "\n");
                    }
                    break;
                default:
                    share.append(fs.optJSONObject(selected_field[i]).optString("cn") + ":  " + _v.optString(selected_field[i]) + "\n");
                    break;
            }
        }
        return share;
    }

    /**
     * Reads the contract value, removes the "#json#" marker and parses the rest as a JSON array. A
     * parse failure is caught here, so share keeps only what earlier fields appended.
     */
    private void dingdanmingxi(String _id, StringBuilder share) {
        try {
            String[] selected_mingxi = getSelectedMingXi(field_mingxi);
            JSONObject dataV = DsClass.getInst().getds_v(_id);
            String contrctList = dataV.optString("contract").replace("#json#", "");
            JSONArray jsonArray = new JSONArray(contrctList);
            getMingXiContent(share, selected_mingxi, jsonArray);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the contract case, but reads the "detail" value of a price record.
     */
    private void pricemingxi(String _id, StringBuilder share) {
        try {
            String[] selected_mingxi = getSelectedMingXi(field_mingxi);
            JSONObject dataV = DsClass.getInst().getds_v(_id);
            String detailList = dataV.optString("detail").replace("#json#", "");
            JSONArray jsonArray = new JSONArray(detailList);
            getMingXiContent(share, selected_mingxi, jsonArray);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For each row it writes a blank line and a header numbered from 1, then one line per ticked
     * label in label order. The ids in each row are resolved through ReCallfcField, which supplies
     * pro_name, model and unit.
     */
    private void getMingXiContent(StringBuilder share, String[] selected_mingxi, JSONArray jsonArray) throws Exception {
        for (int p = 0; p < jsonArray.length(); p++) {
            JSONObject m = jsonArray.getJSONObject(p);
            share.append("\n");
            share.append("明细" + (p + 1) + "\n");
            JSONObject fc_d = DsClass.getInst().ReCallfcField(m.optString("_id"));
            for (String st : selected_mingxi) {
                switch (st) {
                    case "品名":
                        share.append("品名：" + fc_d.optString("pro_name") + "\n");
                        break;
                    case "型号":
                        share.append("型号：" + fc_d.optString("model") + "\n");
                        break;
                    case "数量":
                        // The unit follows the amount with no separator, e.g. "3" and "kg" give
                        // "3kg".
                        share.append("数量：" + m.optString("amount") + fc_d.optString("unit") + "\n");
                        break;
                    case "单价":
                        // The number of decimals comes from the session property "pricen".
                        share.append("单价：" + BaseUtil.decimalFormat(DsClass.getInst().d.optJSONObject("session").optJSONObject("property").optInt("pricen"), m.optString("un_price")) + "\n");
                        break;
                    case "含税单价":
                        share.append("含税单价：" + BaseUtil.decimalFormat(DsClass.getInst().d.optJSONObject("session").optJSONObject("property").optInt("pricen"), m.optString("un_price_tax")) + "\n");
                        break;
                    case "折扣":
                        // Compares sum with price × amount grossed up by the tax rate. For
                        // example, price 10, amount 2 and rate 13 give 20, then 22.6; a sum of
                        // 11.3 then gives "50.0".
                        double totoalSum = m.optDouble("un_price") * m.optDouble("amount");
                        totoalSum = totoalSum + (totoalSum * (m.optDouble("tax_rate") / 100));
                        String tagetZK = m.optDouble("sum") / totoalSum * 100 + "";
                        // A missing number reads as NaN and makes the result "NaN", which is shown
                        // as 100 instead.
                        if (tagetZK.equals("NaN")) {
                            tagetZK = "100";
                        }
                        share.append("折扣：" + tagetZK + "%\n");
                        break;
                    case "税金":
                        share.append("税金：" + m.optString("tax_money") + "\n");
                        break;
                    case "税率":
                        share.append("税率：" + m.optString("tax_rate") + "%\n");
                        break;
                    case "金额":
                        share.append("金额：" + m.optString("sum") + "\n");
                        break;
                    case "明细备注":
                        share.append("明细备注：" + m.optString("memo") + "\n");
                        break;
                }

            }
        }
    }

    /**
     * Draws the view into a bitmap at screen width. The height is the view's measured content
     * height, so it can exceed the screen. ARGB_8888 uses 4 bytes per pixel, so 1080 × 3000 needs
     * about 13 MB.
     */
    public Bitmap renderViewToBitmap(View v) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        //重新布局
        v.layout(0, 0, width, height);

        // The width is fixed to the screen, and the height is left unspecified so the view reports
        // its full content height before the final layout.
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

        //生成图片
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    /**
     * The lifecycle hooks below are empty; the activity does all its setup in onCreateEx.
     */
    @Override
    public void onResumeEx() throws Exception {

    }

    @Override
    public void onPauseEx() throws Exception {

    }

    @Override
    public void onActivityResultEx(int requestCode, int resultCode, Intent data) throws Exception {

    }

    @Override
    public void onPreDraw() throws Exception {

    }

    @Override
    public void onDestoryEx() throws Exception {

    }

}
