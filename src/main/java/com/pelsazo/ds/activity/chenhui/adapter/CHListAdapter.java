/*
 * Shows a group list, inflating a new row per zz_group on each getView and filling it with the
 * group's name, last message and last time. The list is kept by reference and read at draw time.
 */
package com.pelsazo.ds.activity.chenhui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.model.zz_group;

import java.util.List;

public class CHListAdapter extends BaseAdapter {
    private List<zz_group> mList;
    private Context mContext;
    private LayoutInflater mInflater;

    public CHListAdapter(Context mContext, List<zz_group> mList) {
        this.mList = mList;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = mInflater.inflate(R.layout.group_list_item, parent, false);
        TextView name = (TextView) view.findViewById(R.id.name);
        // The content and time ids come from the com.tencent.wwapi R class, while name uses this
        // app's R.
        TextView content = (TextView) view.findViewById(com.tencent.wwapi.R.id.content);
        TextView time = (TextView) view.findViewById(com.tencent.wwapi.R.id.time);
        name.setText(mList.get(position).getName());
        content.setText(mList.get(position).getLast_msg());
        // Appending "" turns last_time into its plain string form, with no date formatting.
        time.setText(mList.get(position).getLast_time() + "");
        return view;
    }
}
