package com.pelsazo.ds.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zhy.view.flowlayout.FlowLayout;

/**
 * Lays its children out left to right and wraps onto a new line when the next child no longer
 * fits the width: the flow layout of the flowlayout library the app already uses.
 */
public class AutoNewLineLayout extends FlowLayout {

    public AutoNewLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
