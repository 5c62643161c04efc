// Stand-in for SectionedRecyclerView (com.truizlop, not served): a RecyclerView adapter of sections, each with a header, items and an optional footer.
package com.truizlop.sectionedrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected static final int TYPE_SECTION_HEADER = -1, TYPE_SECTION_FOOTER = -2, TYPE_ITEM = -3;

    protected abstract int getSectionCount();
    protected abstract int getItemCountForSection(int section);
    protected abstract boolean hasFooterInSection(int section);
    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);
    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);
    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);
    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);
    protected abstract void onBindSectionFooterViewHolder(F holder, int section);
    protected abstract void onBindItemViewHolder(VH holder, int section, int position);

    /** Section and index within it of an adapter position; index -1 is the header, count the footer. */
    private int[] locate(int position) {
        for (int s = 0; s < getSectionCount(); s++) {
            int n = getItemCountForSection(s);
            int size = 1 + n + (hasFooterInSection(s) ? 1 : 0);
            if (position < size) return new int[]{s, position - 1};
            position -= size;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int s = 0; s < getSectionCount(); s++) count += 1 + getItemCountForSection(s) + (hasFooterInSection(s) ? 1 : 0);
        return count;
    }

    public boolean isSectionHeaderPosition(int position) { return locate(position)[1] == -1; }

    public boolean isSectionFooterPosition(int position) {
        int[] l = locate(position);
        return l[1] == getItemCountForSection(l[0]);
    }

    @Override
    public int getItemViewType(int position) {
        if (isSectionHeaderPosition(position)) return TYPE_SECTION_HEADER;
        if (isSectionFooterPosition(position)) return TYPE_SECTION_FOOTER;
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION_HEADER) return onCreateSectionHeaderViewHolder(parent, viewType);
        if (viewType == TYPE_SECTION_FOOTER) return onCreateSectionFooterViewHolder(parent, viewType);
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] l = locate(position);
        if (l[1] == -1) onBindSectionHeaderViewHolder((H) holder, l[0]);
        else if (l[1] == getItemCountForSection(l[0])) onBindSectionFooterViewHolder((F) holder, l[0]);
        else onBindItemViewHolder((VH) holder, l[0], l[1]);
    }
}
