package com.pelsazo.ds.activity.yunmai;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.pelsazo.ds.activity.batchaction.ViewContainer;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.hyquick.R;

import java.lang.ref.SoftReference;

public class TSKView implements View.OnClickListener, View.OnTouchListener, ViewContainer.KeyEventHandler {
    private SoftReference<Context> mRefContext;
    private final int apiLevel = 24;
    private Context mContext;
    private WindowManager mWindowManager;
    private ViewContainer mWholeView;

    public TSKView(Context context) {
        mContext = context;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mRefContext = new SoftReference<>(context);
    }

    private Context getContext() {
        return mRefContext.get();
    }

    public void show() {
        mWholeView = (ViewContainer) View.inflate(mContext, R.layout.pop_action_tishi, null);
        mWholeView.setOnTouchListener(this);
        mWholeView.setKeyEventHandler(this);

        int width = BaseUtil.dip2px(mContext, 300);
        int height = BaseUtil.dip2px(mContext, 200);
        //LayoutParams是窗口管理器需要的参数，是WindowManager的静态内部类
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(width, height,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
                , WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        //将mWholeView加入窗口
        mWindowManager.addView(mWholeView, lp);
    }

    @Override
    public void onClick(View v) {
        removePoppedViewAndClear();
    }

    private void removePoppedViewAndClear() {
        //将mWholeView从窗口移除
        if (mWindowManager != null && mWholeView != null) {
            mWindowManager.removeView(mWholeView);
        }
        mWholeView.setOnTouchListener(null);
        mWholeView.setKeyEventHandler(null);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            removePoppedViewAndClear();
        }
        return false;
    }

    @Override
    public void onKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {

            }
        }
    }

}
