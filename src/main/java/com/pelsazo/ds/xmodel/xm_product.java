/*
 * Edits one line item (a product entry) that belongs to a parent record held in the shared DsClass
 * data tree, and writes the result back into that record. makedata parses the page parameter
 * "data=<json>" into the single row of the list. The toolbar then works on that row. Save filters
 * the checked children, checks required fields and duplicates, and merges the item into a
 * "#json#"-prefixed array stored at ds/<ds_id>/_i and _u under the key ds_id_field. Delete, back
 * and navigation remove the item through delmingxi. Both paths then recompute the parent totals.
 * All handlers share the static fields, and makedata reads pj and swin, which only initbar
 * assigns, so initbar has to have run before makedata.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.url2hashmap;
import com.pelsazo.ds.view.ListToolbarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.Func1;
import rxaa.df.ListViewEx;

/**
 * Overrides the init, initbar, makedata and onKeyDown hooks of base_xm. The state the hooks pass
 * to each other lives in static fields, so every instance of this class shares it.
 */
public class xm_product extends base_xm {

    /**
     * Key/value view of the page parameter built by url2hashmap in initbar; this class only logs
     * it, in makedata.
     */
    static JSONObject pj;
    /**
     * Activity taken from the base class in initbar; every exit path calls finish on it.
     */
    static Activity swin;
    /**
     * Page parameters of the current screen; getParam returns "data=" followed by the item JSON,
     * and the auto price button rewrites it.
     */
    public static PagePara pa;

    /**
     * Takes the settings object and does nothing with it.
     */
    @Override
    public void InitDsParam(JSONObject settings) throws JSONException {


    }

    /**
     * List set by makedata; every handler treats lve.getLast().getD() as the record being edited,
     * so they need makedata to have added its row first.
     */
    public static ListViewEx< ObjListItem> lve;

    /**
     * Runs the base init, then turns off useDN and useUP for this screen.
     */
    @Override
    public void init(Activity frm) {
        super.init(frm);
        useDN = false;
        useUP = false;
    }


    /**
     * Builds the one list row from the page parameter, marking the parent and each child as
     * checked.
     */
    @Override
    public void makedata(ListViewEx< ObjListItem> lv) throws Exception {
        lve = lv;
        Log.i("##debug", pj.toString());

        // This local pa hides the static field and is read again from swin, so it sees whatever
        // param initbar or a later rewrite left on the activity.
        PagePara pa = DsClass.getActPara(swin);
        // The anchored regex drops only a leading "data=", e.g. "data={\"_id\":\"7\"}" becomes
        // "{\"_id\":\"7\"}"; any other text must already be valid JSON or the constructor throws.
        JSONObject parentdata = new JSONObject(pa.getParam().replaceFirst("^data=", ""));
        // Save treats a parent whose _checkbox reads "1" or "true" as kept, so the row starts out
        // kept.
        parentdata.put("_checkbox", 1);

        // A children value that is missing, not an array or empty is left as it is.
        if (parentdata.has("children") && parentdata.get("children") instanceof JSONArray) {
            if (parentdata.getJSONArray("children").length() > 0) {
                JSONArray dataarray = parentdata.getJSONArray("children");
                for (int i = 0; i < dataarray.length(); i++) {
                    JSONObject datatemp = dataarray.getJSONObject(i);

                    // Each child starts checked, so saving without touching the checkboxes keeps
                    // every child.
                    datatemp.put("_checkbox", 1);
                }
                parentdata.put("children", dataarray);
            }
        }
        // The row is added with type "xm_product" and the parsed object as its data; the handlers
        // later read it back through lve.getLast().
        lv.add(new ObjListItem("xm_product", false, parentdata, "", "", ""));
    }

    /**
     * Wires the navigation arrow, the delete icon, the optional auto price button and the save
     * button, and fills swin, pa and pj.
     */
    @Override
    public void initbar(ListToolbarView tb) {
        // The navigation arrow does the same work as the back key in onKeyDown.
        tb.v.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Runs only when the parent config has contractTanChuang.zidingyi true and the
                    // item's flag is not 0. If any required field is empty, the item is removed
                    // through delmingxi before the screen closes, so an unfinished entry does not
                    // stay in the parent list.
                    if (DsClass.getInst().getds_i(lve.getLast().getD().optString("ds_id")).has("contractTanChuang") && DsClass.getInst().getds_i(lve.getLast().getD().optString("ds_id")).optJSONObject("contractTanChuang").optBoolean("zidingyi")) {
                        if (lve.getLast().getD().optInt("flag") != 0) {
                            // The keys of contractTanChuang.settings.value.field are the names of
                            // the required fields.
                            JSONArray settingField = DsClass.getInst().getds_i(lve.getLast().getD().optString("ds_id")).optJSONObject("contractTanChuang").optJSONObject("settings").optJSONObject("value").optJSONObject("field").names();
                            for (int i = 0; i < settingField.length(); i++) {
                                if (lve.getLast().getD().optString(settingField.optString(i)).length() == 0) {
                                    delmingxi();
                                    break;
                                }
                            }
                        }
                    }

                    // The screen closes whether or not the check ran. Exceptions from the chain
                    // above are only printed.
                    swin.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The listener above runs only on a later click, so it sees these values even though they
        // are assigned after it is set.
        swin = super.swin;
        pa = DsClass.getActPara(swin);

        pj = new url2hashmap().paramtojson(pa.getParam());


        tb.setTitle("编辑");


        // Removes the item from the parent list, then closes without saving any edits.
        tb.addIcon("del", new Func0() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            public void run() throws Exception {
                delmingxi();
                swin.finish();
            }
        });


        try {

            // The auto price button is added only when the original item JSON has a children key;
            // a parse failure skips the button through the catch below.
            if (new JSONObject(pa.getParam().replaceFirst("^data=", "")).has("children")) {
                tb.addButton("自动价格", new Func0() {
                    @Override
                    public void run() throws Exception {

                        // The callback given to godialog does the repricing; it reads the current
                        // row rather than the original parameter, so unsaved edits are kept.
                        JSONObject diaobj = new JSONObject()
                                .put("message", "根据该单据中客户的价格策略，同步产品表中的对应价格策略价格，是否确认?")
                                .put("title", "注意:");

                        DsClass.getInst().godialog(swin, "dia_message", diaobj, new Func1<JSONObject>() {
                                    @Override
                                    public void run(JSONObject dr) throws Exception {

                                        //取当前的客户id
                                        JSONObject muobj = lve.getLast().getD();

                                        // Parent record for this item, looked up by ds_id; without
                                        // one nothing is requested.
                                        JSONObject objx = DsClass.getInst().d.optJSONObject("ds").optJSONObject(muobj.optString("ds_id"));
                                        if (objx != null) {
                                            String finalCustomerid = "";
                                            // If _u is missing, optJSONObject gives null and
                                            // optString throws, so the catch falls back to _d. If
                                            // _u exists but has no cu_id, the id stays "" and _d
                                            // is not tried.
                                            try {
                                                finalCustomerid = objx.optJSONObject("_u").optString("cu_id");
                                            } catch (Exception x) {
                                                finalCustomerid = objx.optJSONObject("_d").optString("cu_id");
                                            }

                                            // Collects the p_id of every child, checked or not, in
                                            // child order.
                                            final JSONArray ids = new JSONArray();
                                            for (int i = 0; i < muobj.optJSONArray("children").length(); i++) {
                                                ids.put(muobj.optJSONArray("children").getJSONObject(i).optString("p_id"));//取产品id列表
                                            }

                                            final String CustomerId = finalCustomerid;

                                            JSONObject xx = new JSONObject();
                                            xx.put("controller", "Dao.Customer.PriceStrategy.ProductPrice");
                                            xx.put("action", "getPrice");
                                            // Request shape: {"customerAndProductIds": {"<customer
                                            // id>": ["<p_id>", ...]}}; the reply is read as
                                            // data.<customer id>.<p_id>.price.
                                            xx.put("param", new JSONObject().put("customerAndProductIds", new JSONObject().put(finalCustomerid, ids)));

                                            apiDS.funNgen(xx).ok(new Function1<JSONObject, Unit>() {
                                                @Override
                                                public Unit invoke(JSONObject jsonObject) {

                                                    if (jsonObject.has("data")) {
                                                        JSONObject jsondata = jsonObject.optJSONObject("data");
                                                        // Without data or without an entry for this
                                                        // customer, the row is left unchanged.
                                                        if (jsondata.has(CustomerId)) {
                                                            JSONObject childjsondata = jsondata.optJSONObject(CustomerId);


                                                            final JSONArray ids = muobj.optJSONArray("children");
                                                            double totalprice = 0;
                                                            try {
                                                                for (int i = 0; i < ids.length(); i++) {
                                                                    JSONObject ssrl = ids.optJSONObject(i);
                                                                    try {
                                                                        JSONObject pricedata = childjsondata.optJSONObject(ssrl.optString("p_id"));
                                                                        // A product with no price entry, or with price "0",
                                                                        // keeps its current un_price.
                                                                        if (pricedata != null && !pricedata.opt("price").toString().equals("0")) {
                                                                            ssrl.put("un_price", pricedata.opt("price").toString());
                                                                        }
                                                                    } catch (JSONException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                    // Only checked children count towards the total,
                                                                    // each as un_price times amount.
                                                                    if (ssrl.opt("_checkbox").toString().equals("1") || ssrl.opt("_checkbox").toString().equals("true")) {
                                                                        totalprice += Double.parseDouble(ssrl.optString("un_price")) * Double.parseDouble(ssrl.optString("amount"));
                                                                    }
                                                                }
                                                                muobj.put("children", ids);
                                                                // The sum is divided by the parent amount. Example:
                                                                // checked children 10×2 and 5×4 give 40, and a
                                                                // parent amount of 4 gives price "10.0".
                                                                totalprice = totalprice / Double.parseDouble(muobj.optString("amount"));
                                                                muobj.put("price", totalprice + "");
                                                                // Writes the updated item back into pa as
                                                                // "data=<json>", so delmingxi and later readers of
                                                                // pa see the new prices.
                                                                pa.setParam("data=" + muobj.toString());
                                                                JSONObject moj = new JSONObject();
                                                                moj.put("pagename", pa.getPagename());
                                                                moj.put("param", pa.getParam());
                                                                moj.put("performname", pa.getPerformname());
                                                                moj.put("sparam", pa.getSparam());
                                                                moj.put("supagename", pa.getSupagename());
                                                                moj.put("suparam", pa.getSuparam());
                                                                // The intent's "para" extra is replaced with a JSON
                                                                // object holding the same seven page fields.
                                                                moj.put("url", pa.getUrl());

                                                                swin.getIntent().putExtra("para", moj.toString());

                                                                // Replaces the row data with the repriced object and
                                                                // redraws the list.
                                                                lve.getLast().setD(muobj);
                                                                lve.update();
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }


                                                        }
                                                    }
                                                    return null;
                                                }
                                            }).failed(new Function1<Throwable, Unit>() {
                                                @Override
                                                public Unit invoke(Throwable throwable) {
                                                    return null;
                                                }
                                            });
                                        }


                                    }

                                });
                    }
                });


            }

        } catch (Exception u) {
            u.printStackTrace();
        }


        // Save: filters the children, validates, merges the item into the parent list, recomputes
        // the totals, then closes.
        tb.addButton("保存", new Func0() {
            @Override
            public void run() throws Exception {

                ObjListItem ol = lve.getLast();

                // Only a non-empty children array is filtered. Example: children checked as "1", 0
                // and "true" keep the first and third.
                if (ol.getD().has("children") && ol.getD().get("children") instanceof JSONArray) {
                    if (ol.getD().getJSONArray("children").length() > 0) {
                        if ((ol.getD().opt("_checkbox").toString().equals("1") || ol.getD().opt("_checkbox").toString().equals("true"))) {
                            JSONArray dataarray = ol.getD().getJSONArray("children");

                            JSONArray datanewarray = new JSONArray();
                            for (int i = 0; i < dataarray.length(); i++) {
                                JSONObject datatemp = dataarray.getJSONObject(i);
                                Log.i("###############", datatemp.toString());
                                if (datatemp.opt("_checkbox").toString().equals("1") || datatemp.opt("_checkbox").toString().equals("true")) {
                                    datanewarray.put(datatemp);
                                }
                            }
                            ol.getD().put("children", datanewarray);
                        }
                        else {
                            // An unchecked parent means the whole item is dropped: it is removed
                            // from the list and the screen closes.
                            delmingxi();
                            swin.finish();
                            return;
                        }
                    }
                }

                JSONObject objData = ol.getD();

                // Validation uses the same zidingyi and flag conditions as the back key. The first
                // empty required field shows its dbcn label in a toast and stops the save without
                // closing.
                if (DsClass.getInst().getds_i(objData.optString("ds_id")).has("contractTanChuang") && DsClass.getInst().getds_i(objData.optString("ds_id")).optJSONObject("contractTanChuang").optBoolean("zidingyi")) {
                    if (objData.optInt("flag") != 0) {
                        JSONObject settingField = DsClass.getInst().getds_i(objData.optString("ds_id")).optJSONObject("contractTanChuang").optJSONObject("settings").optJSONObject("value").optJSONObject("field");
                        JSONArray names = settingField.names();
                        for (int i = 0; i < names.length(); i++) {
                            if (objData.optString(names.optString(i)).length() == 0) {
                                Toast.makeText(swin, settingField.optJSONObject(names.optString(i)).optString("dbcn") + "必填", Toast.LENGTH_LONG).show();
                                return;
                            }
                        }

                        // The parent's line list is kept as a string: "#json#" followed by a JSON
                        // array of items.
                        String lisc = DsClass.getInst().d.optJSONObject("ds").optJSONObject(objData.optString("ds_id")).optJSONObject("_i").optString(objData.optString("ds_id_field"));
                        if (lisc.startsWith("#json#") && lisc.replace("#json#", "").length() > 0) {
                            JSONArray lisarry = new JSONArray(lisc.replace("#json#", ""));
                            //判断是否重复产品
                            if (lisarry.length() > 1) {
                                boolean founc = false;
                                for (int i = 0; i < lisarry.length(); i++) {
                                    JSONObject bysrc = lisarry.getJSONObject(i);
                                    if (bysrc.optString("_id").equals(objData.optString("_id"))) {
                                        if (objData.optString("uuid").equals(bysrc.optString("uuid"))) {
                                            // Reaching the item's own uuid ends the whole scan, so
                                            // entries after it are not checked for duplicates.
                                            break;
                                        }
                                        // duplicate only if every required field is filled and equal
                                        for (int j = 0; j < names.length(); j++) {
                                            if (!(bysrc.optString(names.optString(j)).length() > 0) || !objData.optString(names.optString(j)).equals(bysrc.optString(names.optString(j)))) {
                                                founc = false;
                                                break;
                                            }
                                            founc = true;
                                        }
                                        if (founc) {
                                            break;
                                        }
                                    }
                                }

                                // A duplicate removes the item through delmingxi and leaves the
                                // screen open.
                                if (founc) {
                                    Toast.makeText(swin, "产品重复", Toast.LENGTH_LONG).show();
                                    delmingxi();
                                    return;
                                }
                            }
                        }
                    }
                }

                // The list is read again; if no entry shares the item's _id, it is written back
                // unchanged.
                String liscx = DsClass.getInst().d.optJSONObject("ds").optJSONObject(objData.optString("ds_id")).optJSONObject("_i").optString(objData.optString("ds_id_field"));
                if (liscx.startsWith("#json#") && liscx.replace("#json#", "").length() > 0) {
                    JSONArray lisarry = new JSONArray(liscx.replace("#json#", ""));
                    for (int i = 0; i < lisarry.length(); i++) {
                        JSONObject bysrc = lisarry.getJSONObject(i);
                        // In uuid mode (zidingyi with a non-zero flag, or isAllowRepeated equal to
                        // 1) entries are matched by uuid. Otherwise the first _id match is
                        // overwritten.
                        if (bysrc.optString("_id").equals(objData.optString("_id"))) {

                            if (DsClass.getInst().getds_i(objData.optString("ds_id")).has("contractTanChuang") && DsClass.getInst().getds_i(objData.optString("ds_id")).optJSONObject("contractTanChuang").optBoolean("zidingyi") && objData.optInt("flag") != 0) {
                                if (bysrc.optString("uuid").equals(objData.optString("uuid"))) {
                                    lisarry.put(i, objData);
                                    break;
                                }
                                else {
                                    // An entry with the same _id but another uuid causes an append
                                    // only when no later entry shares the _id. Earlier mismatches just
                                    // let the loop continue.
                                    if (!hasLaterId(lisarry, i, objData.optString("_id"))) {
                                        // Trace: with entries A(u1) and A(u2), saving A(u3) skips
                                        // i=0 and appends at i=1. The loop then reaches the
                                        // appended copy at i=2, whose uuid matches, so it is
                                        // overwritten in place and the loop stops.
                                        lisarry.put(objData);
                                    }
                                }
                            }
                            else if (DsClass.getInst().getds_i(objData.optString("ds_id")).has("contractTanChuang") && DsClass.getInst().getds_i(objData.optString("ds_id")).optJSONObject("contractTanChuang").optBoolean("zidingyi") && DsClass.getInst().getds_i(objData.optString("ds_id")).optJSONObject("contractTanChuang").has("settings") && DsClass.getInst().getds_i(objData.optString("ds_id")).optJSONObject("contractTanChuang").optJSONObject("settings").optInt("isAllowRepeated") == 1) {
                                if (bysrc.optString("uuid").equals(objData.optString("uuid"))) {
                                    lisarry.put(i, objData);
                                    break;
                                }
                                else {
                                    if (!hasLaterId(lisarry, i, objData.optString("_id"))) {
                                        lisarry.put(objData);
                                    }
                                }
                            }
                            else {
                                lisarry.put(i, objData);
                                break;
                            }
                        }
                    }
                    liscx = "#json#" + lisarry.toString();
                }
                else {
                    // A stored string without the prefix, or with an empty array, becomes the bare
                    // "#json#".
                    liscx = "#json#";
                }

                // The same string goes into both _i and _u, so the rest of the code reads the same
                // list from either.
                DsClass.getInst().d.optJSONObject("ds").optJSONObject(objData.optString("ds_id")).optJSONObject("_i").put(objData.optString("ds_id_field"), liscx);
                DsClass.getInst().d.optJSONObject("ds").optJSONObject(objData.optString("ds_id")).optJSONObject("_u").put(objData.optString("ds_id_field"), liscx);

                // Totals add each entry's "sum". Tax is added only when p.kv.s_product_tax.enable
                // is 1. Example: sums 100 and 50 with tax 13 and 6.5 give 150 and
                // amount_before_tax 136.5; an entry without a numeric sum makes the total NaN.
                if (liscx.startsWith("#json#") && liscx.replace("#json#", "").length() > 0) {
                    liscx = liscx.replace("#json#", "");
                    JSONArray lisarry = new JSONArray(liscx);
                    double totalprice = 0.0;

                    JSONObject jsonsetting = DsClass.getInst().d.optJSONObject("p").optJSONObject("kv");
                    int iscode = 0;
                    // isNull is true when the key is absent or holds JSON null, and iscode then
                    // stays 0.
                    if (jsonsetting.isNull("s_product_tax")) {
                    }
                    else {
                        iscode = jsonsetting.optJSONObject("s_product_tax").optInt("enable");
                    }
                    double totaltaxmoney = 0.0;

                    for (int i = 0; i < lisarry.length(); i++) {
                        totalprice += lisarry.optJSONObject(i).optDouble("sum");
                        if (iscode == 1) {
                            totaltaxmoney += lisarry.optJSONObject(i).optDouble("tax_money");//计算出 税额总合
                        }
                    }
                    // The part of ds_id before the first "|" picks the total field, e.g.
                    // "contract|12" gives "contract" and writes sum. Other prefixes write only
                    // amount_before_tax.
                    if (objData.optString("ds_id").split("\\|")[0].equals("contract")) {
                        DsClass.getInst().d.optJSONObject("ds").optJSONObject(objData.optString("ds_id")).optJSONObject("_u").put("sum", totalprice);//合同的总金额
                    }
                    else if (objData.optString("ds_id").split("\\|")[0].equals("price")) {
                        DsClass.getInst().d.optJSONObject("ds").optJSONObject(objData.optString("ds_id")).optJSONObject("_u").put("price", totalprice);//报价单的总金额
                    }
                    else if (objData.optString("ds_id").split("\\|")[0].equals("purchase")) {
                        DsClass.getInst().d.optJSONObject("ds").optJSONObject(objData.optString("ds_id")).optJSONObject("_u").put("money", totalprice);//采购单的总金额
                    }

                    DsClass.getInst().d.optJSONObject("ds").optJSONObject(objData.optString("ds_id")).optJSONObject("_u").put("amount_before_tax", totalprice - totaltaxmoney);
                }

                swin.finish();
            }

        });

    }

    /**
     * Removes the item named by the current pa parameter from the parent list, then recomputes or
     * zeroes the parent totals. It uses pa rather than the edited row.
     */
    private void delmingxi() throws Exception {
        JSONObject objData = new JSONObject(pa.getParam().replaceFirst("^data=", ""));
        String _id = objData.optString("_id");

        String lisc = DsClass.getInst().d.optJSONObject("ds").optJSONObject(objData.optString("ds_id")).optJSONObject("_i").optString(objData.optString("ds_id_field"));
        if (lisc.startsWith("#json#")) {
            JSONArray lisarry = new JSONArray(lisc.replace("#json#", ""));
            // Walking backwards keeps the indices still to be visited valid after a remove.
            for (int i = lisarry.length() - 1; i >= 0; i--) {
                JSONObject bysrc = lisarry.getJSONObject(i);
                if (bysrc.optString("_id").equals(_id)) {

                    // In uuid mode only the entry with this item's uuid is removed. Otherwise
                    // every entry with the same _id is removed.
                    if (DsClass.getInst().getds_i(objData.optString("ds_id")).has("contractTanChuang") && DsClass.getInst().getds_i(objData.optString("ds_id")).optJSONObject("contractTanChuang").optBoolean("zidingyi") && objData.optInt("flag") != 0) {
                        if (bysrc.optString("uuid").equals(objData.optString("uuid"))) {
                            lisarry.remove(i);
                        }
                    }
                    else if (DsClass.getInst().getds_i(objData.optString("ds_id")).has("contractTanChuang") && DsClass.getInst().getds_i(objData.optString("ds_id")).optJSONObject("contractTanChuang").optBoolean("zidingyi") && DsClass.getInst().getds_i(objData.optString("ds_id")).optJSONObject("contractTanChuang").has("settings") && DsClass.getInst().getds_i(objData.optString("ds_id")).optJSONObject("contractTanChuang").optJSONObject("settings").optInt("isAllowRepeated") == 1) {
                        if (bysrc.optString("uuid").equals(objData.optString("uuid"))) {
                            lisarry.remove(i);
                        }
                    }
                    else {
                        lisarry.remove(i);
                    }
                }
            }

            // An emptied list is stored as "#json#". A value without the prefix is stored as ""
            // and leads to the zeroing branch below.
            if (lisarry.length() > 0) {
                lisc = "#json#" + lisarry.toString();
            }
            else {
                lisc = "#json#";
            }
        }
        else {
            lisc = "";
        }

        DsClass.getInst().d.optJSONObject("ds").optJSONObject(objData.optString("ds_id")).optJSONObject("_i").put(objData.optString("ds_id_field"), lisc);

        // _u is created when missing so the put below has an object to write to.
        if (!DsClass.getInst().d.optJSONObject("ds").optJSONObject(objData.optString("ds_id")).has("_u")) {
            DsClass.getInst().d.optJSONObject("ds").optJSONObject(objData.optString("ds_id")).put("_u", new JSONObject());
        }
        DsClass.getInst().d.optJSONObject("ds").optJSONObject(objData.optString("ds_id")).optJSONObject("_u").put(objData.optString("ds_id_field"), lisc);

        String liscx = DsClass.getInst().d.optJSONObject("ds").optJSONObject(objData.optString("ds_id")).optJSONObject("_u").optString(objData.optString("ds_id_field"));

        if (liscx.startsWith("#json#") && liscx.replace("#json#", "").length() > 0) {
            liscx = liscx.replace("#json#", "");
            JSONArray lisarry = new JSONArray(liscx);
            double totalprice = 0.0;

            JSONObject jsonsetting = DsClass.getInst().d.optJSONObject("p").optJSONObject("kv");

            // When the tax setting is absent this empty object stands in, and optInt("enable")
            // gives 0, so no tax is summed.
            JSONObject sradp = new JSONObject();

            if (jsonsetting.isNull("s_product_tax")) {
            }
            else {
                sradp = jsonsetting.optJSONObject("s_product_tax");
            }
            double totaltaxmoney = 0.0;

            for (int i = 0; i < lisarry.length(); i++) {
                totalprice += lisarry.optJSONObject(i).optDouble("sum");

                if (sradp.optInt("enable") == 1) {
                    totaltaxmoney += lisarry.optJSONObject(i).optDouble("tax_money");//计算出 税额总合
                }
            }

            if (objData.optString("ds_id").split("\\|")[0].equals("contract")) {
                DsClass.getInst().d.optJSONObject("ds").optJSONObject(objData.optString("ds_id")).optJSONObject("_u").put("sum", totalprice);//合同的总金额
            }
            else if (objData.optString("ds_id").split("\\|")[0].equals("price")) {
                DsClass.getInst().d.optJSONObject("ds").optJSONObject(objData.optString("ds_id")).optJSONObject("_u").put("price", totalprice);//报价单的总金额
            }
            else if (objData.optString("ds_id").split("\\|")[0].equals("purchase")) {
                DsClass.getInst().d.optJSONObject("ds").optJSONObject(objData.optString("ds_id")).optJSONObject("_u").put("money", totalprice);//采购单的总金额
            }
            DsClass.getInst().d.optJSONObject("ds").optJSONObject(objData.optString("ds_id")).optJSONObject("_u").put("amount_before_tax", totalprice - totaltaxmoney);
        }
        else {
            if (objData.optString("ds_id").split("\\|")[0].equals("contract")) {
                DsClass.getInst().d.optJSONObject("ds").optJSONObject(objData.optString("ds_id")).optJSONObject("_u").put("sum", 0);//合同的总金额
            }
            else if (objData.optString("ds_id").split("\\|")[0].equals("price")) {
                DsClass.getInst().d.optJSONObject("ds").optJSONObject(objData.optString("ds_id")).optJSONObject("_u").put("price", 0);//报价单的总金额
            }
            else if (objData.optString("ds_id").split("\\|")[0].equals("purchase")) {
                DsClass.getInst().d.optJSONObject("ds").optJSONObject(objData.optString("ds_id")).optJSONObject("_u").put("money", 0);//采购单的总金额
            }
            DsClass.getInst().d.optJSONObject("ds").optJSONObject(objData.optString("ds_id")).optJSONObject("_u").put("amount_before_tax", 0);
        }
    }

    /**
     * Returns true when any entry after index from has the given _id; non-object entries are
     * skipped. Example: [A, B, A] with from 0 and id A finds a match at k=2.
     */
    private static boolean hasLaterId(JSONArray arr, int from, String id) {
        for (int k = from + 1; k < arr.length(); k++) {
            JSONObject o = arr.optJSONObject(k);
            if (o != null && o.optString("_id").equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The back key runs the same required-field check as the navigation arrow, closes the screen
     * and returns true to consume the event. Other keys go to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {

                if (DsClass.getInst().getds_i(lve.getLast().getD().optString("ds_id")).has("contractTanChuang") && DsClass.getInst().getds_i(lve.getLast().getD().optString("ds_id")).optJSONObject("contractTanChuang").optBoolean("zidingyi")) {
                    if (lve.getLast().getD().optInt("flag") != 0) {
                        JSONArray settingField = DsClass.getInst().getds_i(lve.getLast().getD().optString("ds_id")).optJSONObject("contractTanChuang").optJSONObject("settings").optJSONObject("value").optJSONObject("field").names();
                        for (int i = 0; i < settingField.length(); i++) {
                            if (lve.getLast().getD().optString(settingField.optString(i)).length() == 0) {
                                // One empty required field is enough to remove the item; the break
                                // stops further removals.
                                delmingxi();
                                break;
                            }
                        }
                    }
                }

            } catch (Exception x) {
                x.printStackTrace();
            }
            swin.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
