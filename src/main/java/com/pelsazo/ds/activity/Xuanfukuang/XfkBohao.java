/*
 * Shows a call-confirmation overlay for one phone number, with cancel, call and a third button
 * that also stores a preference flag before calling. The constructor checks CALL_PHONE and, if it
 * is missing, offers to request it from the current activity. show then inflates pop_bohao and
 * adds it through the WindowManager. onTouch resolves taps by testing the touch point against each
 * button's global bounds, and every button removes the overlay.
 */
package com.pelsazo.ds.activity.Xuanfukuang;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelsazo.ds.activity.batchaction.ViewContainer;
import com.pelsazo.hyquick.R;

import rxaa.df.df;

/****************
 *拨号确认悬浮窗
 ****************/
public class XfkBohao implements View.OnClickListener, View.OnTouchListener, ViewContainer.KeyEventHandler {

    private Context mContext;
    private WindowManager mWindowManager;
    private ViewContainer mWholeView;
    TextView btCancle;
    TextView btOk;
    TextView btXc;
TextView txtPhone;
    private String phoneStr;
    @TargetApi(21)
    public XfkBohao(Context context) {
       // The popup is inflated and the call started from the current activity rather than the
       // context argument; that argument only supplies the WindowManager.
       mContext= df.getCurrentActivity();
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The check only prompts: the object is built either way, and a call attempted without the
        // permission ends in the SecurityException branch of onTouch.
        if (ActivityCompat.checkSelfPermission(context,"android.permission.CALL_PHONE")   != PackageManager.PERMISSION_GRANTED){
            new AlertDialog.Builder(df.getCurrentActivity()).setTitle("权限申请")
                    .setCancelable(false)
                    .setMessage("拨号需要拥有拨号权限才能进行拨打电话，请允许打电话权限。")
                    .setPositiveButton("授权", (dialog, which) -> {
                        // The result for request code 2000 goes to the current activity's
                        // permission callback, not to this class.
                        ActivityCompat.requestPermissions(df.getCurrentActivity(), new String[]{"android.permission.CALL_PHONE"},2000);
                    }).setNegativeButton("关闭", (dialog, which) -> {

            }).show();


        }


    }

    /**
     * Stores the number for onTouch and shows a new overlay. The buttons get no click listeners,
     * so their taps are resolved from the container's touch listener.
     */
    public void show(String phone){
        phoneStr = phone;
        ViewContainer v = (ViewContainer) View.inflate(mContext, R.layout.pop_bohao, null);
        btCancle=v.findViewById(R.id.quxiao);
        btOk=v.findViewById(R.id.queren);
        txtPhone=v.findViewById(R.id.phone);
        btXc=v.findViewById(R.id.xiaci);
        txtPhone.setText(phone);
        mWholeView = v;
        mWholeView.setOnTouchListener(this);
        mWholeView.setKeyEventHandler(this);
        // TYPE_APPLICATION_OVERLAY is required for app overlays from Android O on; older releases
        // use TYPE_SYSTEM_ALERT.
        int layoutType = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;

        WindowManager.LayoutParams mBackgroundParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                layoutType,
                // 悬浮窗不获取焦点，窗口外的触摸事件传递到后面的窗口
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        mBackgroundParams.gravity =Gravity.CENTER_VERTICAL;
        // A failing addView is only logged; show still returns normally and mWholeView keeps the
        // unattached view.
        try {
            mWindowManager.addView(v, mBackgroundParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        removePoppedViewAndClear();
    }

    /**
     * 将视图从窗口管理器中移除，并清除监听
     */
    private void removePoppedViewAndClear() {
        if (mWindowManager != null && mWholeView != null){
            mWindowManager.removeView(mWholeView);
        }
        mWholeView.setOnTouchListener(null);
        mWholeView.setKeyEventHandler(null);
    }


    @SuppressLint("MissingPermission")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Buttons act on finger down. The point is tested against cancel, then call, then the
        // third button.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            final int x = (int) event.getX();
            final int y = (int) event.getY();

            Rect outsideRect = new Rect();
            Rect zhijieRect = new Rect();
            Rect xiaciRect = new Rect();
           // A touch inside cancel only dismisses the popup.
           btCancle.getGlobalVisibleRect(outsideRect);

                       if(outsideRect.contains(x, y)) {
                            removePoppedViewAndClear();

                        }else {
                           btOk.getGlobalVisibleRect(zhijieRect);
                           if(zhijieRect.contains(x, y)) {
                               // The popup closes before the number is checked, so a rejected
                               // number still dismisses it.
                               removePoppedViewAndClear();
try {
    // Numbers longer than 15 characters, such as a 16-digit string, get the format message and no
    // call.
    if(phoneStr.length()>15){
        df.msg("号码格式不正确，请修改为手机号码！");
        return false;
    }
    // ACTION_CALL dials straight away and needs CALL_PHONE; without that permission startActivity
    // throws the SecurityException caught below.
    Intent phoneintent =new Intent(Intent.ACTION_CALL);
    phoneintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    phoneintent.setData(Uri.parse("tel:"+phoneStr));

    mContext.startActivity(phoneintent);
}catch (SecurityException ex){
    df.msg("没有拨号权限，请允许打电话权限。");
}catch (Exception ex){

}


                           }else{
                               btXc.getGlobalVisibleRect(xiaciRect);
                               if(xiaciRect.contains(x, y)) {
                                   // Besides calling like the call button, this button stores
                                   // kuaitongxun = true in the kuaimubiao preferences. commit
                                   // writes synchronously, before the popup closes.
                                   SharedPreferences sp = mContext.getSharedPreferences("kuaimubiao", Context.MODE_PRIVATE);
                                   sp.edit().putBoolean("kuaitongxun",true).commit();
                                   removePoppedViewAndClear();
                                   try {
                                       if(phoneStr.length()>15){
                                           df.msg("号码格式不正确，请修改为手机号码！");
                                           return false;
                                       }
                                       Intent phoneintent =new Intent(Intent.ACTION_CALL);
                                       phoneintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                       phoneintent.setData(Uri.parse("tel:"+phoneStr));
                                       mContext.startActivity(phoneintent);
                                   }catch (SecurityException ex){
                                       df.msg("没有拨号权限，请允许打电话权限。");
                                   }catch (Exception ex){

                                   }


                               }
                           }
                        }
        }
        // Always false, so the touch is never consumed here.
        return false;
    }



    @Override
    public void onKeyEvent(KeyEvent event) {
        // A back release is matched but triggers nothing, so only the buttons close the popup.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            if (event.getAction() == KeyEvent.ACTION_UP) {

            }
        }
    }

}
