/*
 * Callback receiving an XDScrollView's new and previous scroll offsets.
 */
package com.pelsazo.ds.activity.xingdonghui.adapter;

public interface ScrollViewListener {

    void onScrollChanged(XDScrollView scrollView, int x, int y, int oldx, int oldy);
}
