package com.pelsazo.ds.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A RecyclerView whose pinned header (drawn by an IPinnedHeaderDecoration) takes the touches
 * that land on it: a press there scrolls the list but does not click the row drawn beneath.
 */
public class PinnedHeaderRecyclerView extends RecyclerView {

    private boolean mPinnedTouch;

    public PinnedHeaderRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Rect rect = pinnedHeaderRect();
            mPinnedTouch = rect != null && rect.contains((int) e.getX(), (int) e.getY());
        }
        return super.onInterceptTouchEvent(e) || mPinnedTouch;
    }

    private Rect pinnedHeaderRect() {
        for (int i = 0; i < getItemDecorationCount(); i++) {
            ItemDecoration decoration = getItemDecorationAt(i);
            if (decoration instanceof IPinnedHeaderDecoration) {
                Rect rect = ((IPinnedHeaderDecoration) decoration).getPinnedHeaderRect();
                if (rect != null) {
                    return rect;
                }
            }
        }
        return null;
    }
}
