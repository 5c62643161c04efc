/*
 * Lists JSON objects as rows of serial number and optional product name in a plain ListView.
 * getView inflates a fresh snlist_item row on every call instead of reusing convertView. getItem
 * returns null, so callers look items up in their own array by position.
 */
package com.pelsazo.ds.activity.searchsn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

import org.json.JSONArray;

public class SnListAdapter extends BaseAdapter {
    private JSONArray mData = null;
    private Context mContext = null;

    public SnListAdapter(JSONArray data, Context context) {
        mData = data;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mData.length();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(mContext).inflate(R.layout.snlist_item, parent, false);
        TextView sn = convertView.findViewById(R.id.sn);
        TextView product = convertView.findViewById(R.id.product);
        // With a product key the row shows "SN: " plus sn_num and the product line. Without it the
        // product line is GONE and only the bare sn_num is shown.
        if (mData.optJSONObject(position).has("product")) {
            product.setVisibility(View.VISIBLE);
            sn.setText("SN: " + mData.optJSONObject(position).optString("sn_num"));
            product.setText(mData.optJSONObject(position).optString("product"));
        } else {
            product.setVisibility(View.GONE);
            sn.setText(mData.optJSONObject(position).optString("sn_num"));
        }
        return convertView;
    }
}
