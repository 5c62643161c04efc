package com.pelsazo.ds.activity.dingwei;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One line of text per item (its toString()), for the point spinner of the track map and the
 * search-history lists of the map pickers; the other plain text lists build on it.
 */
public class SpinnerAdapter extends BaseAdapter {
    protected Context context;
    protected List<?> list;

    public SpinnerAdapter(Context context, List<?> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView text = convertView instanceof TextView ? (TextView) convertView : null;
        if (text == null) {
            text = new TextView(context);
            int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad / 2, pad, pad / 2);
        }
        text.setText(String.valueOf(list.get(position)));
        return text;
    }
}
