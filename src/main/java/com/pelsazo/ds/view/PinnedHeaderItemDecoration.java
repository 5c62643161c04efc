package com.pelsazo.ds.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.pelsazo.ds.GaoJiChaXunClass;

/**
 * Draws the header row of the section at the top of the list over the rows, until the next
 * section's header pushes it out. Works with a GaoJiChaXunClass.PinnedHeaderAdapter, which says
 * which positions are headers and builds the pinned copy.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration implements IPinnedHeaderDecoration {

    private Rect mPinnedHeaderRect;
    private int mPinnedHeaderPosition = -1;
    private RecyclerView.ViewHolder mPinnedHolder;
    private int mPinnedViewType = -1;

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        mPinnedHeaderRect = null;
        mPinnedHeaderPosition = -1;
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (!(adapter instanceof GaoJiChaXunClass.PinnedHeaderAdapter) || parent.getChildCount() == 0) {
            return;
        }
        GaoJiChaXunClass.PinnedHeaderAdapter pinnedAdapter = (GaoJiChaXunClass.PinnedHeaderAdapter) adapter;
        int position = parent.getChildAdapterPosition(parent.getChildAt(0));
        while (position >= 0 && !pinnedAdapter.isPinnedPosition(position)) {
            position--;
        }
        if (position < 0) {
            return;
        }
        View header = headerView(parent, pinnedAdapter, position);
        int left = parent.getPaddingLeft();
        int top = parent.getPaddingTop();
        // The next header coming up pushes the pinned one out of the top.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int p = parent.getChildAdapterPosition(child);
            if (p > position && pinnedAdapter.isPinnedPosition(p)) {
                top = Math.min(top, child.getTop() - header.getHeight());
                break;
            }
        }
        c.save();
        c.translate(left, top);
        header.draw(c);
        c.restore();
        mPinnedHeaderRect = new Rect(left, top, left + header.getWidth(), top + header.getHeight());
        mPinnedHeaderPosition = position;
    }

    @SuppressWarnings("unchecked")
    private View headerView(RecyclerView parent, GaoJiChaXunClass.PinnedHeaderAdapter adapter, int position) {
        int viewType = adapter.getItemViewType(position);
        if (mPinnedHolder == null || mPinnedViewType != viewType) {
            mPinnedHolder = adapter.onCreatePinnedViewHolder(parent, viewType);
            mPinnedViewType = viewType;
        }
        adapter.onBindPinnedViewHolder(mPinnedHolder, position);
        View view = mPinnedHolder.itemView;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    @Override
    public Rect getPinnedHeaderRect() {
        return mPinnedHeaderRect;
    }

    @Override
    public int getPinnedHeaderPosition() {
        return mPinnedHeaderPosition;
    }
}
