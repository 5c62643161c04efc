package com.pelsazo.ds.activity.percentagechartview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The chart place of the contract row (obj_listobj_contract). Nothing in the app sets a value on
 * it (the row's binder is BindObjView, which uses none), so it is a plain view holding its place.
 */
public class PercentageChartView extends View {

    public PercentageChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
