package com.pelsazo.ds.activity.fuwenben.keyboard;

/**
 * 描述：键盘监听观察者
 */
public interface KeyboardHeightObserver {

    /**
     * 键盘状态发生改变
     *
     * @param height 键盘高度
     * @param orientation 当前屏幕方向
     */
    void onKeyboardHeightChanged(int height, int orientation);
}
