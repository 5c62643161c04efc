package com.pelsazo.ds.activity.selectproduct;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.PgDef;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.SelectproductBinding;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.df;

/**
 * Picks products into a document's product list: the field pjson "field" of the record pjson "_id"
 * holds "#json#" followed by a JSON array of rows, kept in both _i and _u. A tapped product is added
 * as a row, or its row counted up by one; a tapped chosen row opens the row's edit page. The record's
 * total follows the rows as the edit page computes it. Categories come from fun.class, products from
 * fun.product.
 */
public class SelectProduct extends ActCompat {
    public SelectproductBinding v;
    JSONObject pjson;
    String money_type = "";
    ListToolbarView bar;

    @Override
    public void onCreateEx() throws Exception {
        pjson = DsClass.getActParamJson(this);
        v = DataBindingUtil.setContentView(this, R.layout.selectproduct);
        bar = new ListToolbarView(this, v.viewToolbar, "选产品");
        bar.addButton("完成", () -> finish());
        money_type = DsClass.getInst().getds_u(pjson.optString("_id")).optString("money_type");
        v.layoutSaoma.setVisibility(View.GONE);
        v.productlist.setLayoutManager(new LinearLayoutManager(this));
        v.selectedlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        v.layoutType.setOnClickListener(view -> classes());
        v.type.setOnClickListener(view -> classes());
        v.search.setOnClickListener(view -> search());
        v.searchClean.setOnClickListener(view -> {
            v.searchEdit.setText("");
            search();
        });
        // sys=true comes from the scan buttons: the code lands in the search field.
        if (pjson.optBoolean("sys")) v.searchEdit.requestFocus();
        search();
    }

    @Override
    public void onResumeEx() throws Exception {
        // A row may have been edited or deleted on its edit page.
        showSelected();
    }

    /** Shows the category list; a picked category searches again. */
    void classes() {
        apiDS.xuanzefenleishu().ok(classCallback());
    }

    Function1<JSONObject, Unit> classCallback() {
        return new SelectProductLoadCallback(this);
    }

    public void search() {
        Object cls = v.type.getTag();
        try {
            apiDS.funProduct(cls == null ? "" : cls.toString(), v.searchEdit.getText().toString(), 100, money_type, 0,
                    new JSONObject(), DsClass.getInst().getds_u(pjson.optString("_id")).optString("cu_id")).ok(json -> {
                ProductListAdapter adapter = new ProductListAdapter(this, json.optJSONArray("list"), money_type);
                adapter.setOnItemClickListener((view, product) -> add(product));
                v.productlist.setAdapter(adapter);
                return null;
            });
        } catch (Exception e) {
            df.logException(e);
        }
    }

    /** The field's rows as the record keeps them. */
    JSONArray rows() throws Exception {
        String s = DsClass.getInst().ReCallfcField(pjson.optString("_id")).optString(pjson.optString("field"));
        return s.startsWith("#json#") && s.length() > 6 ? new JSONArray(s.substring(6)) : new JSONArray();
    }

    void add(JSONObject product) {
        try {
            JSONArray rows = rows();
            String _id = "product|" + product.optString("id");
            JSONObject r = null;
            for (int i = 0; i < rows.length(); i++)
                if (rows.getJSONObject(i).optString("_id").equals(_id)) r = rows.getJSONObject(i);
            if (r == null) {
                r = row(product).put("_id", _id).put("uuid", UUID.randomUUID().toString());
                rows.put(r);
            } else {
                r.put(countKey(), num(r, countKey()) + 1);
            }
            recount(r);
            save(rows);
            showSelected();
        } catch (Exception e) {
            df.logException(e);
        }
    }

    /** A new row of a document detail: one piece at the list price; a purchase's, none of it arrived yet (deli_sum, read by 采购明细). */
    JSONObject row(JSONObject p) throws JSONException {
        JSONObject r = product(p, "p_id").put("price", p.optString("price")).put("un_price", p.optString("price"))
                .put("amount", 1).put("tax_rate", 0).put("zhekou", 100);
        return pjson.optString("_id").startsWith("purchase|") ? r.put("deli_sum", 0) : r;
    }

    /** The product part of a row, its id under idKey. */
    static JSONObject product(JSONObject p, String idKey) throws JSONException {
        return new JSONObject().put(idKey, p.optString("id")).put("pro_name", p.optString("nm"))
                .put("model", p.optString("model")).put("spec", p.optString("spec")).put("unit", p.optString("unit"))
                .put("pic", p.optString("pic"));
    }

    String countKey() {
        return "amount";
    }

    /** sum = un_price × amount with tax and discount, the way the detail list reads its discount back. */
    void recount(JSONObject r) throws JSONException {
        double w = num(r, "un_price") * num(r, "amount");
        double tax = w * num(r, "tax_rate") / 100;
        r.put("tax_money", tax);
        r.put("sum", (w + tax) * num(r, "zhekou") / 100);
    }

    static double num(JSONObject r, String k) {
        double d = r.optDouble(k);
        return Double.isNaN(d) ? 0 : d;
    }

    void save(JSONArray rows) throws Exception {
        JSONObject ds = DsClass.getInst().d.optJSONObject("ds").optJSONObject(pjson.optString("_id"));
        if (!ds.has("_i")) ds.put("_i", new JSONObject());
        if (!ds.has("_u")) ds.put("_u", new JSONObject());
        String val = "#json#" + rows;
        ds.optJSONObject("_i").put(pjson.optString("field"), val);
        ds.optJSONObject("_u").put(pjson.optString("field"), val);
        totals(ds.optJSONObject("_u"), rows);
    }

    /** The document total: contract sum, price (quote) price or purchase money, and amount_before_tax. */
    void totals(JSONObject u, JSONArray rows) throws JSONException {
        double total = 0, tax = 0;
        for (int i = 0; i < rows.length(); i++) {
            total += num(rows.getJSONObject(i), "sum");
            tax += num(rows.getJSONObject(i), "tax_money");
        }
        String t = pjson.optString("_id").split("\\|")[0];
        if (t.equals("contract")) u.put("sum", total);
        else if (t.equals("price")) u.put("price", total);
        else if (t.equals("purchase")) u.put("money", total);
        u.put("amount_before_tax", total - tax);
    }

    PgDef editPage() {
        return PageManage.product;
    }

    RecyclerView.Adapter selectedAdapter(JSONArray shown) {
        SelectedListAdapter a = new SelectedListAdapter(this, shown);
        a.setOnItemClickListener((view, r) -> edit(r));
        return a;
    }

    void showSelected() throws Exception {
        JSONArray rows = rows(), shown = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject r = rows.getJSONObject(i);
            String n = r.optString(countKey());
            shown.put(new JSONObject(r.toString()).put("nm", r.optString("pro_name")).put("amount", n).put("nout", n));
        }
        v.bottom.setVisibility(rows.length() > 0 ? View.VISIBLE : View.GONE);
        v.selectedlist.setAdapter(selectedAdapter(shown));
    }

    /** Opens the chosen row's edit page, which finds it again by ds_id, ds_id_field and _id. */
    void edit(JSONObject shown) {
        try {
            JSONArray rows = rows();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject r = rows.getJSONObject(i);
                if (!r.optString("_id").equals(shown.optString("_id")) || !r.optString("uuid").equals(shown.optString("uuid"))) continue;
                r.put("ds_id", pjson.optString("_id")).put("ds_id_field", pjson.optString("field"));
                editPage().go(this, "data=" + r);
                break;
            }
        } catch (Exception e) {
            df.logException(e);
        }
    }
}
