/*
 * Adapts an ErJiDuoXuan's two parallel lists into a two-level expandable list. getGroupArray()
 * supplies the top-level QuickNoteItem rows. getChildArray() at the same index supplies an item
 * whose getArrChildItem() holds that group's children. Both lists are read on every call and never
 * copied, so they must stay index-aligned with each other. Every row view is built in code with
 * the ErJiDuoXuan as Context, and a child row whose selected flag is "T" gets
 * ErJiDuoXuan.checkMark appended to its name.
 */
package com.pelsazo.ds.fs;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class ExpandableAdapter extends BaseExpandableListAdapter {

    String TAG = "ExpandableAdapter";
    /**
     * Source of both data lists and the Context for every view this adapter creates; set once in
     * the constructor and never replaced.
     */
    private ErJiDuoXuan expandable;

    // constructor
    public ExpandableAdapter(ErJiDuoXuan expandable) {
        this.expandable = expandable;
    }

    // 第一层个数
    @Override
    public int getGroupCount() {
        return expandable.getGroupArray().size();

    }

    // 第二层个数
    @Override
    public int getChildrenCount(int groupPosition) {
        // A child holder whose child list is null counts as an empty group and returns 0 instead
        // of throwing; getChild and getChildView do no such null check.
        if (expandable.getChildArray().get(groupPosition).getArrChildItem() != null ) {
            return expandable.getChildArray().get(groupPosition).getArrChildItem().size();
        } else {
            return 0;
        }
    }

    // 获取组位置对应的对象
    @Override
    public Object getGroup(int groupPosition) {
        return expandable.getGroupArray().get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return expandable.getChildArray().get(groupPosition).getArrChildItem().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and getChildId repeats the same child indexes in every group,
        // which is allowed because hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    // 第一层组的样式
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is not read, so a new LinearLayout and TextView are built for every group
        // row the list requests.
        QuickNoteItem item = expandable.getGroupArray().get(groupPosition);

        View view = getGenericView(item.getName());
        return view;
    }

    // 第二层样式
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        QuickNoteItem item = expandable.getChildArray().get(groupPosition).getArrChildItem().get(childPosition);

        // Child rows are also built from scratch; only the item itself affects the result, since
        // the passed child list is not read.
        View view = getGenericSubListView(convertView, item, item.getArrChildItem());

        return view;
    }

    /**
     * This checks the group item's own getArrChildItem() rather than the child-array entry that
     * getChildrenCount uses, and it expects that list to be non-null.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // 有孩子的组才可选中
        if (expandable.getGroupArray().get(groupPosition).getArrChildItem().size() != 0) {
            return true;
        }
        return false;
    }


    public View getGenericView(String vals) {
        // Layout parameters for the ExpandableListView
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout layout = new LinearLayout(expandable);

        TextView textView = new TextView(expandable);
        textView.setLayoutParams(lp);
        // Center the text vertically
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // Set the text starting position
        textView.setPadding(100, 10, 0, 10);
        // Group rows use 100 px left padding and size 22 text, while child rows use 130 px and
        // size 20, so children sit indented under their group.
        textView.setTextSize(22);
        textView.setText(vals);

        layout.addView(textView, lp);

        return layout;
    }

    public View getGenericSubListView(View convertView, QuickNoteItem item, List<QuickNoteItem> arrSubItem) {
        // Layout parameters for the ExpandableListView
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout layout = new LinearLayout(expandable);


        TextView textView = new TextView(expandable);
        textView.setLayoutParams(lp);
        // Center the text vertically
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // Set the text starting position
        textView.setPadding(130, 10, 0, 10);
        textView.setTextSize(20);

        // Only an exact "T" marks the row; a null flag or any other value shows the bare name.
        if (item.getSelected() != null && item.getSelected().equals("T")) {
            textView.setText(item.getName() + ErJiDuoXuan.checkMark);
        } else {
            textView.setText(item.getName());
        }

        layout.addView(textView, lp);

        return layout;
    }


    /**
     * Creates one row TextView
     * text Text to be displayed in this row
     * @return
     */
    private TextView getTextView(ViewGroup.LayoutParams lp, String text) {

        TextView tv = new TextView(expandable);
        tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 30));

        // Align the text to the top
        tv.setGravity(Gravity.TOP);
        // Set the text starting position from left
        tv.setPadding(172, 0, 0, 0);
        tv.setText(text);
        return tv;

    }

    private void addView(LinearLayout layout, QuickNoteItem item) {

        layout.addView(null);

    }
}
