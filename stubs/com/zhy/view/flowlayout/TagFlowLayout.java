// Stand-in for the flowlayout library (com.zhy:flowlayout-lib, not served): a layout that wraps its tags onto new lines, with selectable tags.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/** A FlowLayout whose tags come from a TagAdapter and can be selected by tapping, up to a maximum (-1: any number). */
public class TagFlowLayout extends FlowLayout {
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter adapter;
    private int maxSelect = -1;
    private final Set<Integer> selected = new LinkedHashSet<>();
    private OnTagClickListener tagClickListener;
    private OnSelectListener selectListener;

    public TagFlowLayout(Context context) { super(context); }

    public TagFlowLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        selected.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() { return adapter; }

    public void setMaxSelectCount(int count) {
        maxSelect = count;
        while (maxSelect >= 0 && selected.size() > maxSelect) selected.remove(selected.iterator().next());
    }

    public void setOnTagClickListener(OnTagClickListener listener) { tagClickListener = listener; }

    public void setOnSelectListener(OnSelectListener listener) { selectListener = listener; }

    public Set<Integer> getSelectedList() { return new HashSet<>(selected); }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setClickable(true);
            tag.setOnClickListener(new OnClickListener() {
                @Override public void onClick(View v) { tap(tag, position); }
            });
            addView(tag);
            if (adapter.preselected.contains(i)) select(tag, i, true);
        }
    }

    private void select(View tag, int position, boolean on) {
        tag.setSelected(on);
        if (on) {
            selected.add(position);
            adapter.onSelected(position, tag);
        } else {
            selected.remove(position);
            adapter.unSelected(position, tag);
        }
    }

    private void tap(View tag, int position) {
        if (selected.contains(position)) {
            select(tag, position, false);
        } else if (maxSelect == 1 && selected.size() == 1) {
            int old = selected.iterator().next();
            select(getChildAt(old), old, false);
            select(tag, position, true);
        } else if (maxSelect < 0 || selected.size() < maxSelect) {
            select(tag, position, true);
        }
        if (selectListener != null) selectListener.onSelected(getSelectedList());
        if (tagClickListener != null) tagClickListener.onTagClick(tag, position, this);
    }
}
