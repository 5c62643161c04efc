package com.pelsazo.ds.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scan-result area of the serial-number and product pickers (searchsn, selectproduct). Nothing
 * in the app sets anything on it (its screens, SearchSN and SelectProduct*, are missing), so it is
 * a plain view holding its place in those layouts.
 */
public class ScanResultView extends View {

    public ScanResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
