/*
 * Shows a JSON array as a RecyclerView list, one element per row, and passes the tapped row's
 * adapter position to an optional listener. The array is a public static field, so the latest
 * constructed adapter sets the data that every instance counts and displays.
 */
package com.pelsazo.ds.activity.searchsn;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

import org.json.JSONArray;

public class SnSelectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static JSONArray msnArray = null;
    private Activity mactivity = null;

    public SnSelectListAdapter(Activity activity, JSONArray snArray) {
        mactivity = activity;
        msnArray = snArray;

    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);//所有操作都在此实现
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mactivity).inflate(R.layout.snselectlist_item, parent, false);//这个布局就是我们写的那个Item布局文件
        //创建一个ViewHolder
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    /**
     * optString turns a non-string element into its string form and an out-of-range index into an
     * empty string.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //对ViewHolder中的控件进行赋值
        ((MyViewHolder) holder).sn.setText(msnArray.optString(position));
    }

    @Override
    public int getItemCount() {

        return msnArray.length();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView sn;

        public MyViewHolder(View view) {
            super(view);
            sn = (TextView) view.findViewById(R.id.sn);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener field is read when the tap happens, so it may be set before or after
            // holders are created.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

}
