/*
 * Lists products and product groups from a JSON array in selectproduct_jxs_plist rows; isgrp 0
 * marks a product and isgrp 1 a group. Products already in SelectProduct_jxs.selectedListData,
 * matched by id, are drawn in green. Products with a positive bom_id show a bom button. Row taps
 * go to onItemClick and bom taps to onButtonClicked, each with the row's JSON object.
 */
package com.pelsazo.ds.activity.selectproduct;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductListAdapter_jxs extends RecyclerView.Adapter<ProductListAdapter_jxs.ViewHolder> {
    JSONArray list_data;
    Activity activity;

    public ProductListAdapter_jxs(Activity activity, JSONArray datas) {
        this.list_data = datas;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return list_data.length();
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.selectproduct_jxs_plist, parent, false);
        //这个布局就是我们写的那个Item布局文件
        //创建一个ViewHolder
        ViewHolder rv = new ViewHolder(inflate, mOnItemClickListener);
        return rv;
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JSONObject product = list_data.optJSONObject(position);

        // Color and bom visibility are reset first because holders are recycled; the branches
        // below only turn them on.
        holder.nm.setTextColor(activity.getResources().getColor((R.color.text_0)));
        holder.bom.setVisibility(View.GONE);

        if (product.optInt("isgrp") == 0) {

            // Linear scan comparing integer ids; the first match is enough to color the name, so
            // the loop stops there.
            for (int ii = 0; ii < SelectProduct_jxs.selectedListData.length(); ii++) {
                if (SelectProduct_jxs.selectedListData.optJSONObject(ii).optInt("id") == product.optInt("id")) {
                    holder.nm.setTextColor(activity.getResources().getColor((R.color.green)));
                    break;
                }
            }

            if (product.has("sort_cd")) {
                // Example: sort_cd 3 and name "Bolt" gives "3. Bolt".
                String s = product.optString("sort_cd") + ". ";
                holder.nm.setText(s + product.optString("name"));
            } else {
                holder.nm.setText(product.optString("name"));
            }


            // Fake bold lives on the view's paint, which the recycled view keeps, so the product
            // branch turns it off and the group branch turns it on.
            holder.nm.getPaint().setFakeBoldText(false);
            if (product.optInt("bom_id") > 0) {
                holder.bom.setVisibility(View.VISIBLE);
            }

        } else if (product.optInt("isgrp") == 1) {
            holder.nm.setText(product.optString("pro_name") + "▶");
            holder.nm.getPaint().setFakeBoldText(true);
        }
    }

    /**
     * 点击事件的回调接口
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View v, JSONObject product);

        void onButtonClicked(View v, JSONObject product);
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nm;
        public TextView bom;

        /**
         * The bom handler keeps the listener passed in here, which is the field's value when
         * onCreateViewHolder ran. So setOnItemClickListener has to be called before holders are
         * created for bom taps to reach it. Row taps read the field at tap time instead.
         */
        public ViewHolder(View view, final OnRecyclerViewItemClickListener onClickListener) {
            super(view);
            nm = (TextView) view.findViewById(R.id.nm);
            bom = (TextView) view.findViewById(R.id.bom);

            bom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JSONObject product = null;
                    if (onClickListener != null) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) { // 检查位置是否有效
                            product = list_data.optJSONObject(position);
                            onClickListener.onButtonClicked(v, product);
                        }
                    }
                }
            });

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, list_data.optJSONObject(getAdapterPosition()));
            }
        }
    }
}
