/*
 * Shows a centered 300×180dp overlay window built from the pop_action_addnickname layout, and
 * reacts to a touch on its close view. show(sid) stores the id and adds the window. A touch-down
 * inside the close view's rectangle removes the window and detaches its handlers. It then either
 * finishes the current activity and opens the radar page for the stored id, or shows a TSKView,
 * depending on whether Weixin.instance().root is set. The first branch needs the constructor's
 * context to be an Activity.
 */
package com.pelsazo.ds.activity.listen;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.activity.batchaction.ViewContainer;
import com.pelsazo.ds.activity.yunmai.TSKView;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.hyquick.R;

import java.lang.ref.SoftReference;

public class WeixinAddTipView implements View.OnClickListener, View.OnTouchListener, ViewContainer.KeyEventHandler {
    private static final int apiLevel = 24;
    private ComponentName comp;
    private Context mContext;
    private SoftReference<Context> mRefContext;
    private WindowManager mWindowManager;
    private ViewContainer mWholeView;
    private TextView btClose;
    private String mLocalUrl = "";
    private String sid;

    public WeixinAddTipView(Context mContext) {
        this.mContext = mContext;
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        this.mRefContext = new SoftReference<>(mContext);
    }

    private Context getContext() {
        return this.mRefContext.get();
    }

    public void show(String sid) {
        this.sid = sid;

        // Each call inflates and adds a new window and overwrites mWholeView, so only the latest
        // window can be removed through this object.
        mWholeView = (ViewContainer) View.inflate(mContext, R.layout.pop_action_addnickname, null);
        btClose = (TextView) mWholeView.findViewById(R.id.close);
        mWholeView.setOnTouchListener(this);
        mWholeView.setKeyEventHandler(this);

        int viewWidth = BaseUtil.dip2px(mContext, 300);

        int viewHeight = BaseUtil.dip2px(mContext, 180);
        int layoutFlag;
        // The window type follows the API 26 split: TYPE_APPLICATION_OVERLAY from Android O on,
        // TYPE_SYSTEM_ALERT before.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutFlag = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutFlag = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        WindowManager.LayoutParams mParams = new WindowManager.LayoutParams(viewWidth, viewHeight, layoutFlag, 40, -3);

        // Only vertical centering is requested; no horizontal gravity or offset is set.
        mParams.gravity = Gravity.CENTER_VERTICAL;

        mWindowManager.addView(mWholeView, mParams);

    }

    /**
     * Any click delivered to this listener closes the window.
     */
    public void onClick(View v) {
        removePoppedViewAndClear();
    }

    private void removePoppedViewAndClear() {
        // removeView runs only when both the manager and the view exist. The handlers are then
        // cleared so the detached view no longer calls back into this object.
        if (mWindowManager != null && mWholeView != null) {
            mWindowManager.removeView(mWholeView);
        }
        mWholeView.setOnTouchListener(null);
        mWholeView.setKeyEventHandler(null);

    }


    public boolean onTouch(View v, MotionEvent event) {


        // Only ACTION_DOWN is handled. The event's x and y are tested against the close view's
        // visible rectangle, which getGlobalVisibleRect fills in.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            Rect rect = new Rect();
            btClose.getGlobalVisibleRect(rect);
            if (rect.contains(x, y)) {
                removePoppedViewAndClear();


                // With Weixin.instance().root set, the context is cast to Activity and finished
                // before the radar page opens with "_id=" plus sid, for example "_id=abc" for sid
                // abc. A failed cast or navigation is caught and printed. Otherwise a TSKView is
                // shown instead.
                if (Weixin.instance().root != null) {
                    try {
                        ((Activity) mContext).finish();
                        PageManage.radar.go(mContext, "_id=" + sid);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    new TSKView(mContext).show();
                }

                // Every path returns false, so the touch is never consumed and other handlers
                // still receive it.
                return false;
            }
        }
        return false;
    }

    public void onKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {

        }
    }

    @TargetApi(21)
    private void virtualDisplay() {


    }
}
