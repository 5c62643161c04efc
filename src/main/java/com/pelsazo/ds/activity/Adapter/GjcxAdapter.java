/*
 * Shows an array of strings in a list or grid, one string per freshly inflated item_grideview_gjcx
 * row, with each position used as its id.
 */
package com.pelsazo.ds.activity.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public class GjcxAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;

    private String[]text;

    public GjcxAdapter(Context context,String[] s) {
        // Keeps the caller's array reference, so later changes to that array appear after the
        // adapter is refreshed. A null array makes getCount throw.
        text=s;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return text.length;
    }


    @Override
    public Object getItem(int position) {

        return text[position];
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call with a null root; convertView is not reused.
        convertView = layoutInflater.inflate(R.layout.item_grideview_gjcx, null);

        TextView viewById = convertView.findViewById(R.id.text);

        viewById.setText(text[position]);

        return convertView;
    }
}
