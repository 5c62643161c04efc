package com.pelsazo.ds.activity.xingdonghui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.pelsazo.hyquick.R;

import java.util.List;

/**
 * Lists the places (PoiInfo) found around the map position, name over address, like TdtPoiAdapter
 * does for Tianditu. A tap reports the row's position to the MapClickListen.
 */
public class BaiduPoiAdapter extends RecyclerView.Adapter<BaiduPoiAdapter.myViewHolder> implements View.OnClickListener {
    private LayoutInflater mInflater;
    private List<PoiInfo> mDatas;
    private MapClickListen mListener;

    public interface MapClickListen {
        public void onItemClick(View view, int position);
    }

    public BaiduPoiAdapter(Context context, List<PoiInfo> datas) {
        mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the given list reference, not a copy, and redraws every row.
     */
    public void setdatas(List<PoiInfo> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(MapClickListen listener) {
        this.mListener = listener;
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_baidupoi_item, parent, false);
        view.setOnClickListener(this);
        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(myViewHolder holder, int position) {
        PoiInfo poi = mDatas.get(position);
        holder.name.setText(poi.name);
        holder.adress.setText(poi.address);
        // PoiInfo carries no distance here.
        holder.distance.setVisibility(View.GONE);
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public void onClick(View view) {
        if (mListener != null) {
            mListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    class myViewHolder extends RecyclerView.ViewHolder {
        TextView name, adress, distance;

        myViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.Poitem_name);
            adress = (TextView) view.findViewById(R.id.Poitem_address);
            distance = (TextView) view.findViewById(R.id.distance);
        }
    }
}
