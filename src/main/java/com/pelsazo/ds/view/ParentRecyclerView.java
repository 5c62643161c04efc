/*
 * RecyclerView whose onInterceptTouchEvent always returns false, so touches go to the child under
 * the finger first and the list only gets those no child consumes.
 */
package com.pelsazo.ds.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import org.jetbrains.annotations.NotNull;

public class ParentRecyclerView extends RecyclerView {

    public ParentRecyclerView(@NonNull @NotNull Context context) {
        super(context);
    }

    public ParentRecyclerView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ParentRecyclerView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Never steals a gesture from a child once it has begun, even a drag.
        return false;
    }
}
