package com.pelsazo.ds.activity.selectproduct;

import android.view.View;

import com.pelsazo.ds.apiDS;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The dealer's product picker (fun.dealer_selprod): first the product groups, a tapped group shows its
 * products; a tapped product (or its bom button) is added to the document's rows as in SelectProduct.
 * selectedListData holds the chosen rows, which the list shows in green.
 */
public class SelectProduct_jxs extends SelectProduct {
    public static JSONArray selectedListData = new JSONArray();
    /** The group shown, 0 for the group list. */
    String kind = "0";
    ProductListAdapter_jxs adapter;

    @Override
    void classes() {
        // The category field leads back to the group list.
        kind = "0";
        v.type.setText("");
        search();
    }

    @Override
    public void search() {
        String key = v.searchEdit.getText().toString();
        apiDS.dealer_selprod(key, 0, "0".equals(kind) ? 0 : 1, Integer.parseInt(kind)).ok(json -> {
            adapter = new ProductListAdapter_jxs(this, json.optJSONArray("list"));
            adapter.setOnItemClickListener(new ProductListAdapter_jxs.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, JSONObject product) {
                    if (product.optInt("isgrp") == 1) {
                        kind = product.optString("id");
                        v.type.setText(product.optString("pro_name"));
                        search();
                    } else {
                        add(product);
                    }
                }

                @Override
                public void onButtonClicked(View view, JSONObject product) {
                    add(product);
                }
            });
            v.productlist.setAdapter(adapter);
            return null;
        });
    }

    @Override
    void showSelected() throws Exception {
        super.showSelected();
        JSONArray rows = rows();
        selectedListData = new JSONArray();
        for (int i = 0; i < rows.length(); i++)
            selectedListData.put(new JSONObject().put("id", rows.getJSONObject(i).optString("p_id")));
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
