package com.pelsazo.ds.activity.yunmai;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.pelsazo.ds.activity.batchaction.ViewContainer;
import com.pelsazo.ds.activity.listen.QQmgs;
import com.pelsazo.ds.activity.listen.Weixin;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.hyquick.R;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

import org.json.JSONException;

public class ShowTipView implements View.OnClickListener, View.OnTouchListener, ViewContainer.KeyEventHandler {
    private SoftReference<Context> mRefContext;
    private int showTypeInt;
    private final int apiLevel = 24;
    private Context mContext;
    private WindowManager mWindowManager;
    private ViewContainer mWholeView;
    private TextView btClose;
    private ComponentName comp;
    private ImageReader mImageReader;
    private VirtualDisplay mVirtualDisplay;
    private String mLocalUrl = "";
    private MediaProjection mMediaProjection;

    public ShowTipView(Context context) {
        mContext = context;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mRefContext = new SoftReference<>(context);
    }

    private ScreenshotTipView.OnShotListener mOnShotListener;

    public void startScreenShot(ScreenshotTipView.OnShotListener listener) {
        mOnShotListener = listener;
    }

    private Context getContext() {
        return mRefContext.get();
    }

    //当前展示的是哪个 0-微信 1-QQ/TIM
    public void show(int showTypeInt) {
        this.showTypeInt = showTypeInt;
        mWholeView = (ViewContainer) View.inflate(mContext, R.layout.pop_action_jieping, null);
        btClose = (TextView) mWholeView.findViewById(R.id.close);

        mWholeView.setOnTouchListener(this);
        mWholeView.setKeyEventHandler(this);
        int width = BaseUtil.dip2px(mContext, 60);
        int height = BaseUtil.dip2px(mContext, 78);
        //LayoutParams是窗口管理器需要的参数，是WindowManager的静态内部类
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(width, height,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
                , WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.RIGHT | Gravity.CENTER;
        try {
            //将mWholeView加入窗口
            mWindowManager.addView(mWholeView, lp);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "请开启悬浮窗权限", Toast.LENGTH_LONG).show();
            return;
        }
        if (showTypeInt == 0) {
            comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        } else {
            if (BaseUtil.isAppInstalled(mContext, "com.tencent.mobileqq")) {
                comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity");
            } else {
                comp = new ComponentName("com.tencent.tim", "com.tencent.mobileqq.activity.SplashActivity");
            }
        }
        shareWx();
    }

    @Override
    public void onClick(View v) {
        removePoppedViewAndClear();
    }

    private void virtualDisplay() {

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
            int x = (int) event.getX();
            int y = (int) event.getY();
            Rect rect = new Rect();
            btClose.getGlobalVisibleRect(rect);
            if (rect.contains(x, y)) {
                removePoppedViewAndClear();
                return false;
            }
            removePoppedViewAndClear();

            if (showTypeInt == 0) {
                if (Weixin.instance().root != null) {
                    try {
                        ArrayList<String> list = new ArrayList<>();
                        Weixin.instance().getNodeData(Weixin.instance().root, list);
                        if (list.size() > 0) {
                            Intent intent = new Intent(mContext, AddFriendEditActivity.class);
                            intent.putStringArrayListExtra("list", list);
                            intent.putExtra("type", showTypeInt);
                            mContext.startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    new TSKView(mContext).show();
                }
            } else if (showTypeInt == 1) {
                if (QQmgs.instance().root != null) {
                    try {
                        ArrayList<String> list = new ArrayList<>();
                        QQmgs.instance().getNodeData(QQmgs.instance().root, list);
                        if (list.size() > 0) {
                            Intent intent = new Intent(mContext, AddFriendEditActivity.class);
                            intent.putStringArrayListExtra("list", list);
                            intent.putExtra("type", showTypeInt);
                            mContext.startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    new TSKView(mContext).show();
                }
            }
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

    private void shareWx() {
        Intent wechatDetailIntent = new Intent();
        wechatDetailIntent.setAction("android.intent.action.MAIN");
        wechatDetailIntent.addCategory("android.intent.category.LAUNCHER");
        wechatDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        wechatDetailIntent.setComponent(comp);
        try {
            mContext.startActivity(wechatDetailIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


}
