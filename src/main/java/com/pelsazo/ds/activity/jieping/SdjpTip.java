package com.pelsazo.ds.activity.jieping;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Floating guide over WeChat for the manual screenshots of a customer: first the avatar, then the
 * profile. "截图" hides the guide and hands the path of the next picture to SdjpTipCall (the screen
 * then shoots, saves there and shows the guide again); "完成" hands an empty path.
 */
public class SdjpTip {
    private final Activity mActivity;
    private final WindowManager mWindowManager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String avatarPath;
    private final SdjpTipCall mCall;
    private String mName;
    private String mText;
    private int shots = 0;
    private LinearLayout mWholeView;

    public interface SdjpTipCall {
        void saveImgPath(String path);
    }

    /**
     * @param avatarPath where the avatar shot goes; the profile shot goes beside it ("头像" in the
     *                   name becomes "详情")
     * @param text       the guide's text, null for the standard one
     */
    public SdjpTip(Activity activity, String avatarPath, String text, SdjpTipCall call) {
        mActivity = activity;
        mWindowManager = (WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE);
        this.avatarPath = avatarPath;
        mText = text;
        mCall = call;
    }

    public void show(int type, String name) {
        mName = name;
        show(type);
    }

    /** Shows the guide for the next shot (type 0: in WeChat, else in the app named). */
    public void show(final int type) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                showNow(type);
            }
        });
    }

    private void showNow(int type) {
        remove();
        String app = type == 0 ? "微信" : "应用";
        String text = mText != null ? mText
                : shots == 0 ? "在" + app + "搜索已复制的手机号" + (mName == null ? "" : "（" + mName + "）") + "，打开头像后点\"截图\""
                : shots == 1 ? "返回资料页后点\"截图\""
                : "截图已上传，点\"完成\"结束";
        LinearLayout view = new LinearLayout(mActivity);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.parseColor("#CC333333"));
        int pad = (int) (10 * mActivity.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        TextView tv = new TextView(mActivity);
        tv.setTextColor(Color.WHITE);
        tv.setText(text);
        view.addView(tv);
        LinearLayout buttons = new LinearLayout(mActivity);
        Button shot = new Button(mActivity);
        shot.setText("截图");
        Button done = new Button(mActivity);
        done.setText("完成");
        buttons.addView(shot);
        buttons.addView(done);
        view.addView(buttons);
        shot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove();
                final String path = shots == 0 ? avatarPath : avatarPath.replace("头像", "详情");
                shots++;
                // let the guide leave the screen before the shot is taken
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mCall.saveImgPath(path);
                    }
                }, 300);
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove();
                shots = 0;
                mCall.saveImgPath("");
            }
        });
        int layoutType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, layoutType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM;
        try {
            mWindowManager.addView(view, params);
            mWholeView = view;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void remove() {
        if (mWholeView != null) {
            try {
                mWindowManager.removeView(mWholeView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mWholeView = null;
        }
    }
}
