// Stand-in for the flowlayout library (com.zhy:flowlayout-lib, not served): a layout that wraps its tags onto new lines, with selectable tags.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The tags' data; getView makes the view of one tag. */
public abstract class TagAdapter<T> {
    private final List<T> data;
    final Set<Integer> preselected = new HashSet<>();
    private TagFlowLayout layout;

    public TagAdapter(T[] data) { this(new ArrayList<>(Arrays.asList(data))); }

    public TagAdapter(List<T> data) { this.data = data; }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() { return data == null ? 0 : data.size(); }

    public T getItem(int position) { return data.get(position); }

    /** The positions shown selected when the tags are laid out. */
    public void setSelectedList(int... positions) {
        preselected.clear();
        for (int p : positions) preselected.add(p);
        notifyDataChanged();
    }

    public void setSelectedList(Set<Integer> positions) {
        preselected.clear();
        if (positions != null) preselected.addAll(positions);
        notifyDataChanged();
    }

    public void onSelected(int position, View view) { }

    public void unSelected(int position, View view) { }

    public void notifyDataChanged() {
        if (layout != null) layout.changeAdapter();
    }

    void attach(TagFlowLayout layout) { this.layout = layout; }
}
