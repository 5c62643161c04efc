/*
 * RecyclerView holder that only wraps a footer row view and keeps no references to its children.
 */
package com.pelsazo.ds.activity.wuqiyun.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class WqyFooterViewHolder extends RecyclerView.ViewHolder {
    public WqyFooterViewHolder(View itemView) {
        super(itemView);
    }
}
