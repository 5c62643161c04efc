/*
 * RecyclerView holder for item rows that finds its image, title, background layout and hd views
 * once, so binding code can reuse them. The title id comes from a different R class than the other
 * three.
 */
package com.pelsazo.ds.activity.wuqiyun.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public class WqyItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView title;
    public LinearLayout bg;
    public TextView hd;

    public WqyItemViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.img);
        title = itemView.findViewById(com.igexin.hwp.R.id.title);
        bg = itemView.findViewById(R.id.bg);
        hd = itemView.findViewById(R.id.hd);
    }
}
