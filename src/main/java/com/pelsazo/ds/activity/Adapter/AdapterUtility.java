/*
 * Forces a GridView to a fixed height that fits all of its adapter's items in two columns, using a
 * caller-given row height in pixels plus an extra pixel amount added once.
 */
package com.pelsazo.ds.activity.Adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

public class AdapterUtility {
    /**
     * 按两列计算行数，用每行高度和额外高度撑开GridView
     */
public static void  setListViewHeightBasedOnChildren (GridView mGridview,int pxhingth,int pxching){
    ListAdapter adapter = mGridview.getAdapter();
    // 没有adapter时直接返回
    if (adapter == null) {
        return;
    }
    for (int i = 0; i < adapter.getCount(); i = i + 2) {
        View item = adapter.getView(i, null, mGridview);
        item.measure(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        item.getMeasuredHeight();
    }
    ViewGroup.LayoutParams params = mGridview.getLayoutParams();
    int num=0;
    // Rows are rounded up: 5 items give 3 rows and 4 items give 2. With a 100 px row and 20 px
    // extra, 5 items yield 3*100+20 = 320 px.
    if (adapter.getCount() % 2 > 0){
        num=adapter.getCount() / 2 + 1;
    } else {
        num=adapter.getCount() / 2;
    }
    // 有子项时再加上额外高度
    if (num > 0) {
        params.height = pxhingth* num+pxching;
    } else {
        // Reached only when there are no items, so the height becomes 0 and the extra amount is
        // left off.
        params.height = pxhingth* num;
    }
    mGridview.setLayoutParams(params);
}
}
