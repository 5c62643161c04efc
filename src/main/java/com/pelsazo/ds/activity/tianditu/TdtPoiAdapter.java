/*
 * RecyclerView adapter that shows one row per TdtPoiInfo with its name, address and distance text.
 * Every row view shares the adapter as its click handler, which reads the position stored in the
 * view's tag and passes it to an optional MapClickListen.
 */
package com.pelsazo.ds.activity.tianditu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsazo.hyquick.R;

import java.util.List;

public class TdtPoiAdapter extends RecyclerView.Adapter<TdtPoiAdapter.myViewHolder> implements View.OnClickListener {
    private Context mContext;
    private LayoutInflater mInflater;

    public interface MapClickListen {
        public void onItemClick(View view, int position);
    }

    private List<TdtPoiInfo> mDatas;

    /**
     * Replaces the list reference and redraws every row. mDatas must not be null, because
     * getItemCount reads its size.
     */
    public void setdatas(List<TdtPoiInfo> danlist) {
        mDatas = danlist;
        notifyDataSetChanged();
    }

    public TdtPoiAdapter(Context context, List<TdtPoiInfo> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_baidupoi_item, parent, false);
        myViewHolder viewHolder = new myViewHolder(view);
        // One adapter instance handles clicks for all rows, and the row is identified by the tag
        // set in onBindViewHolder.
        view.setOnClickListener(this);
        return viewHolder;
    }
    private MapClickListen mListener;
    @Override
    public void onBindViewHolder(myViewHolder holder, int position) {
        holder.name.setText(mDatas.get(position).name);
        holder.adress.setText(mDatas.get(position).address);
        holder.distance.setText(mDatas.get(position).distance);
        // The tag is refreshed on every bind, so a recycled view reports its current position
        // rather than the one it was first bound to.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored until setOnItemClickListener supplies a listener.
        if (mListener != null) {
            mListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    public void setOnItemClickListener(MapClickListen listener) {
        this.mListener = listener;
    }

    //自定定义ViewHolde
    class myViewHolder extends RecyclerView.ViewHolder {
        TextView name, adress, distance;

        public myViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.Poitem_name);
            adress = (TextView) view.findViewById(R.id.Poitem_address);
            distance = (TextView) view.findViewById(R.id.distance);
        }
    }

}
