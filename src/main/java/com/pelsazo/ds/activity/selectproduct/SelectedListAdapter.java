/*
 * Shows selected products from a JSON array in selectproduct_selectedlist rows with name, amount
 * and image, and passes the tapped row's JSON object to an optional listener. The amount string
 * goes through BaseUtil.decimalFormat with the num_n session property. Images load through
 * OssUpload, which receives the constructor context cast to Activity, so that context must be an
 * Activity.
 */
package com.pelsazo.ds.activity.selectproduct;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsazo.ds.activity.xingdonghui.Ossupload.OssUpload;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.hyquick.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectedListAdapter extends RecyclerView.Adapter<SelectedListAdapter.ViewHolder> {
    JSONArray list_data;
    Context context;

    public SelectedListAdapter(Context context, JSONArray datas) {
        this.list_data = datas;
        this.context = context;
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
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.selectproduct_selectedlist, parent, false);
        //这个布局就是我们写的那个Item布局文件
        //创建一个ViewHolder
        ViewHolder rv = new ViewHolder(inflate);
        return rv;
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JSONObject product = list_data.optJSONObject(position);
        holder.nm.setText(product.optString("nm"));
        holder.amount.setText(BaseUtil.decimalFormat(BaseUtil.getInt_Session_property("num_n"), product.optString("amount")));
        //显示图片
        if (!product.isNull("pic") && product.optString("pic").length() > 0) {
            // Only a non-null, non-empty pic loads through OssUpload. Otherwise the qsimg
            // placeholder is set, which also replaces a recycled holder's previous picture.
            OssUpload.getInstance((Activity) context).PicShow(product.optString("pic"), holder.imageView, true);
        } else {
            holder.imageView.setImageResource(R.mipmap.qsimg);
        }
    }

    /**
     * 点击事件的回调接口
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View v, JSONObject product);
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public TextView nm;
        public TextView amount;

        public ViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.img);
            nm = (TextView) view.findViewById(R.id.nm);
            amount = (TextView) view.findViewById(R.id.amount);

            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The JSON object is looked up at the current adapter position when the tap happens,
            // so the listener may be set before or after binding.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, list_data.optJSONObject(getAdapterPosition()));
            }
        }
    }
}
