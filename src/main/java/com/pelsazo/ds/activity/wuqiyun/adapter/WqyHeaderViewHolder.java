/*
 * RecyclerView holder for header rows that looks up its title TextView once, using an R class
 * different from the one the item holder uses for most ids.
 */
package com.pelsazo.ds.activity.wuqiyun.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.igexin.hwp.R;

public class WqyHeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView title;

    public WqyHeaderViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
    }
}
