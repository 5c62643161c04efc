/*
 * Drives a sectioned RecyclerView on SectionedRecyclerViewAdapter. Each WqyListModel becomes one
 * section, whose header shows titleStr and whose items are the JSON objects in its jsonArray.
 * Binding tags every item view with an int[]{section, position} pair. The adapter itself is the
 * click listener of every item view, so a click reads that tag back and forwards it to the
 * MyItemClickListener set through setOnItemClickListener. setData swaps the whole model list and
 * rebinds. The last section gets special handling at item indexes 1 and 3.
 */
package com.pelsazo.ds.activity.wuqiyun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.pelsazo.ds.activity.wuqiyun.WqyListModel;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.hyquick.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class WqyAdapter extends SectionedRecyclerViewAdapter
        <WqyHeaderViewHolder, WqyItemViewHolder, WqyFooterViewHolder> implements View.OnClickListener {


    private Context context;
    private LayoutInflater listContainer;
    /**
     * Starts empty so the section count is 0 until setData is called.
     */
    private List<WqyListModel> listItems = new ArrayList();
    private boolean isXz = false;
    private boolean isLocal = false;

    /**
     * isLocal stays false here; only the two-argument constructor sets it.
     */
    public WqyAdapter(Context context) {

        this.context = context;
        listContainer = LayoutInflater.from(context);
        isLocal = false;
    }


    public WqyAdapter(Context context, boolean isLocal) {

        this.context = context;
        listContainer = LayoutInflater.from(context);
        this.isLocal = isLocal;


    }

    /**
     * Core and maximum sizes are both nThreads, so the pool never grows past that. Extra tasks
     * wait in the unbounded LinkedBlockingQueue. The zero keep-alive has no effect because no
     * thread ever exceeds the core size.
     */
    public static ExecutorService newFixThreadPool(int nThreads) {
        return new ThreadPoolExecutor(nThreads, nThreads,
                0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    }


    /**
     * Stores the caller's list itself, so later edits to it appear only after another notify call.
     */
    public void setData(ArrayList<WqyListModel> listItems) {
        this.listItems = listItems;
        this.notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        return listItems.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // A section's item count is the length of its model's jsonArray; e.g. a section with 5
        // objects gives 5 item rows.
        return listItems.get(section).jsonArray.length();

    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // No section has a footer, which is why the footer create and bind methods return null or
        // do nothing.
        return false;
    }

    @Override
    protected WqyHeaderViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = listContainer.inflate(R.layout.adapter_wqy_head, parent, false);
        return new WqyHeaderViewHolder(view);
    }

    @Override
    protected WqyFooterViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected WqyItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // One shared listener, this adapter, serves every item view. Which row was clicked comes
        // from the tag set in onBindItemViewHolder.
        View view = listContainer.inflate(R.layout.wqy_item, null);
        WqyItemViewHolder itemViewHolder = new WqyItemViewHolder(view);
        //添加事件
        view.setOnClickListener(this);

        return itemViewHolder;
    }

    @Override
    protected void onBindSectionHeaderViewHolder(WqyHeaderViewHolder holder, int section) {
        final String titleStr = listItems.get(section).titleStr;
        holder.title.setText(titleStr);
    }

    @Override
    protected void onBindSectionFooterViewHolder(WqyFooterViewHolder holder, int section) {
    }

    @Override
    protected void onBindItemViewHolder(WqyItemViewHolder holder, int section, int position) {
        WqyListModel wqyListModel = listItems.get(section);
        try {
            JSONObject js = wqyListModel.jsonArray.getJSONObject(position);
            holder.title.setText(js.getString("title"));
            // The tag is set only after "title" is read. A JSONException there skips it, so a
            // reused holder keeps its previous tag.
            holder.itemView.setTag(new int[]{section, position});

            // With "img", the drawable is looked up by name through getResource; without it,
            // R.drawable.wjj is used. Both branches apply the same 40dp image size and 100dp bg
            // size, since a holder can be reused across the two cases.
            if (js.has("img")) {
                holder.imageView.setImageResource(getResource(js.getString("img")));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(BaseUtil.dip2px(context, 40), BaseUtil.dip2px(context, 40));

                holder.imageView.setLayoutParams(params);

                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(BaseUtil.dip2px(context, 100), BaseUtil.dip2px(context, 100));

                holder.bg.setLayoutParams(params2);
            } else {

                holder.imageView.setImageResource(R.drawable.wjj);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(BaseUtil.dip2px(context, 40), BaseUtil.dip2px(context, 40));

                holder.imageView.setLayoutParams(params);

                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(BaseUtil.dip2px(context, 100), BaseUtil.dip2px(context, 100));

                holder.bg.setLayoutParams(params2);

            }

            // Only the last section is checked. Its item at index 3 is hidden, and every other
            // item is made visible again, which resets holders recycled from that hidden slot.
            if (section == listItems.size() - 1 && position == 3) {
                holder.itemView.setVisibility(View.GONE);
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
            }

            // hd gets "●" only at index 1 of the last section, and only when the JSON holds a true
            // "hd" value. Clearing it in both branches stops recycled holders from carrying the
            // mark over.
            if (section == listItems.size() - 1 && position == 1) {
                holder.hd.setText("");
                if (js.has("hd") && js.getBoolean("hd")) {
                    holder.hd.setText("●");
                }


            } else {
                holder.hd.setText("");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Resolves a drawable by name in the app's own package. getIdentifier returns 0 when no
     * drawable has that name.
     */
    public int getResource(String resName) {
        return context.getResources().getIdentifier(resName, "drawable", context.getPackageName());

    }

    private MyItemClickListener mListener;

    @Override
    public void onClick(View v) {
        // Clicks before setOnItemClickListener is called, or after it is given null, are ignored.
        if (mListener != null) {
            mListener.onItemClick(v, (int[]) v.getTag());
        }
    }


    public void setOnItemClickListener(MyItemClickListener mListener) {
        this.mListener = mListener;
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int[] position);
    }

}
