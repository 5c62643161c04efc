/*
 * RecyclerView for use inside another scrolling container. Before each touch event reaches the
 * list, it asks its parent not to intercept, so the inner list keeps the gesture instead of the
 * outer container taking it.
 */
package com.pelsazo.ds.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import org.jetbrains.annotations.NotNull;

public class ChildRecyclerview extends RecyclerView {
    public ChildRecyclerview(@NonNull @NotNull Context context) {
        super(context);
    }

    public ChildRecyclerview(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildRecyclerview(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The request is repeated on every event because a parent ViewGroup resets the disallow flag
     * at the start of each new gesture.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 通知父控件不要干扰
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
}
