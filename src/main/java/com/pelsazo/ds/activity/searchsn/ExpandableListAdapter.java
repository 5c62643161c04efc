/*
 * Feeds an ExpandableListView from a JSON array whose elements are group objects with a product
 * name, an expected count nout and a havesn object whose keys are serial numbers. Each group
 * header shows the product and a label of keys present over nout. Each child row shows one key,
 * taken by index from names(). Group and child ids are their positions, reported as stable. Views
 * are recycled through holders kept in the view tag.
 */
package com.pelsazo.ds.activity.searchsn;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

import org.json.JSONArray;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private static final String TAG = "NormalExpandableListAda";

    private JSONArray mDatas;

    public ExpandableListAdapter(JSONArray datas) {
        mDatas = datas;
    }

    @Override
    public int getGroupCount() {
        return mDatas.length();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group without havesn makes optJSONObject return null and the chained length() throw;
        // the catch turns that into 0 children.
        try {
            return mDatas.optJSONObject(groupPosition).optJSONObject("havesn").length();
        } catch (Exception e) {
            return 0;
        }

    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDatas.optJSONObject(groupPosition).optString("product");
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mDatas.optJSONObject(groupPosition).optJSONObject("havesn").names().optString(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.snselectlist_title, parent, false);
            holder = new GroupViewHolder();
            holder.tvTitle = convertView.findViewById(R.id.sn);
            holder.tvSnNum = convertView.findViewById(R.id.sn_num);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // Example: three keys in havesn with nout 3 gives "  SN:(3/3)" in green, while nout 5
        // gives "  SN:(3/5)" in dark grey.
        int childCount = 0;
        try {
            childCount = mDatas.optJSONObject(groupPosition).optJSONObject("havesn").length();
            if (childCount == mDatas.optJSONObject(groupPosition).optInt("nout")) {
                holder.tvSnNum.setTextColor(Color.parseColor("#3BA964"));
            } else {
                holder.tvSnNum.setTextColor(Color.parseColor("#333333"));
            }
            holder.tvSnNum.setText("  SN:(" + mDatas.optJSONObject(groupPosition).optJSONObject("havesn").length() + "/" + mDatas.optJSONObject(groupPosition).optString("nout") + ")");
            holder.tvTitle.setText(mDatas.optJSONObject(groupPosition).optString("product"));
        } catch (Exception e) {
            holder.tvSnNum.setText("  SN:(0/" + mDatas.optJSONObject(groupPosition).optString("nout") + ")");
            holder.tvSnNum.setTextColor(Color.parseColor("#333333"));
            holder.tvTitle.setText(mDatas.optJSONObject(groupPosition).optString("product"));
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.snselectlist_item1, parent, false);
            holder = new ChildViewHolder();
            holder.tvTitle = convertView.findViewById(R.id.sn);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // Uses the same key lookup as getChild, so the text shown matches the object returned for
        // that child.
        holder.tvTitle.setText(mDatas.optJSONObject(groupPosition).optJSONObject("havesn").names().optString(childPosition));

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Only logs; onGroupExpanded does nothing.
     */
    @Override
    public void onGroupCollapsed(int groupPosition) {
        Log.d(TAG, "onGroupCollapsed() called with: groupPosition = [" + groupPosition + "]");
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
    }

    private static class GroupViewHolder {
        TextView tvTitle;
        TextView tvSnNum;
    }

    private static class ChildViewHolder {
        TextView tvTitle;
    }
}
