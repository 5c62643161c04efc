package com.pelsazo.ds.activity.batchaction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

/**
 * Root of the floating windows. A window added through WindowManager has no Activity to receive
 * keys, so this container hands every key event (Back in particular) to its KeyEventHandler.
 */
public class ViewContainer extends FrameLayout {

    public interface KeyEventHandler {
        void onKeyEvent(KeyEvent event);
    }

    private KeyEventHandler mKeyEventHandler;

    public ViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * null stops the handing on; keys then take the normal view path.
     */
    public void setKeyEventHandler(KeyEventHandler handler) {
        mKeyEventHandler = handler;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (mKeyEventHandler != null) {
            mKeyEventHandler.onKeyEvent(event);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
