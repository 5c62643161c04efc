/*
 * Manages one overlay popup at a time, chosen by name: phone, tishi, zhidaole and chazhaowenjian
 * each inflate their own layout and fill its text from a JSON object. show first cancels any
 * pending auto-dismiss and removes the current popup. It then builds the new view with getView and
 * adds it through the WindowManager, and one variant schedules removal through a Handler. The name
 * and JSON stay in fields so that onTouch can handle that popup's buttons, such as placing a call
 * or opening SlectFolderActivity.
 */
package com.pelsazo.ds.activity.Xuanfukuang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelsazo.ds.activity.batchaction.ViewContainer;
import com.pelsazo.ds.activity.callrecode.SlectFolderActivity;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.hyquick.R;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.df;

/****************
 *悬浮窗
 ****************/
public class Xuanfukuang implements View.OnTouchListener, ViewContainer.KeyEventHandler {

    /**
     * Application context from the first construction; popups are inflated with it, and the call
     * and folder screens are started from it.
     */
    private Context mContext;
    private WindowManager mWindowManager;
    private ViewContainer mWholeView;
/**
 * Single shared instance. Only the application context of the first getInstance call is kept;
 * contexts passed later are ignored.
 */
private  static Xuanfukuang instance;
     public static Xuanfukuang getInstance(Context context) {
        if (instance==null) {instance=new Xuanfukuang(context);}
        return instance;
    }
    /**
     * Name of the popup from the latest show; onTouch switches on it to decide which buttons to
     * check.
     */
    private String name;

    /**
     * The constructor is also public, so instances can be built outside getInstance, each with its
     * own popup state and Handler.
     */
    public Xuanfukuang(Context context) {
        mContext = context.getApplicationContext();
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

    }

    /**
     * JSON from the latest show. It is read when the view is filled and again when the phone
     * popup's call button is tapped.
     */
    private JSONObject dataJson;

   /**
    * name must not be null, since getView switches on it. An unknown name makes getView return
    * null; show then returns with the previous popup already removed and nothing shown.
    */
   public void show(String name, int gravity, int width, int height, JSONObject data) {
      this.dataJson=data;
      this.name=name;
       mHnadler.removeMessages(1);
       // The previous popup is removed before the new view is built, so at most one popup from
       // this instance is on screen.
       removePoppedViewAndClear();
       ViewContainer view = getView(name);
            if(view==null) return;
            mWholeView = view;
            mWholeView.setOnTouchListener(this);
            mWholeView.setKeyEventHandler(this);

            int layoutType = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;

            // width and height go straight into the window params, so callers may pass
            // MATCH_PARENT or WRAP_CONTENT as well as pixel sizes.
            WindowManager.LayoutParams mBackgroundParams = new WindowManager.LayoutParams(
                width, height,
                    layoutType,
                    // 窗口外的触摸事件传递到后面的窗口
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSLUCENT);
            // A negative gravity keeps the window default; 0 (Gravity.NO_GRAVITY) is applied as
            // given.
            if(gravity>=0) {
            mBackgroundParams.gravity = gravity;
            }
            // Not wrapped in try, so an addView failure reaches the caller with mWholeView already
            // set to the new view.
            mWindowManager.addView(mWholeView, mBackgroundParams);

   }

    /**
     * The Handler binds to the Looper of the thread that constructs the instance. The first
     * getInstance must therefore run on a thread with a Looper, and the delayed removal runs on
     * that thread.
     */
    Handler mHnadler=new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            try {
                removePoppedViewAndClear();
            }catch (Exception ex){}

            return false;
        }
    });

   /**
    * Works like the five-argument show, plus an optional timer. A delaymillis of 3000 removes the
    * popup about three seconds later. A value of 0 or less leaves it up until a button or another
    * show closes it.
    */
   public void show(String name, int gravity, int width, int height, JSONObject data,int delaymillis) {
        this.dataJson=data;
        this.name=name;
        mHnadler.removeMessages(1);
        removePoppedViewAndClear();
        ViewContainer view = getView(name);
        if(view==null) return;
        mWholeView = view;
        mWholeView.setOnTouchListener(this);
        mWholeView.setKeyEventHandler(this);

        int layoutType = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;

        WindowManager.LayoutParams mBackgroundParams = new WindowManager.LayoutParams(
                width, height,
                layoutType,
                // 窗口外的触摸事件传递到后面的窗口
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        if(gravity>=0) {
            mBackgroundParams.gravity = gravity;
        }
        mWindowManager.addView(mWholeView, mBackgroundParams);
        // The delayed message removes whatever popup is current when it fires. A newer show
        // cancels it before it fires.
        if(delaymillis>0)mHnadler.sendEmptyMessageDelayed(1,delaymillis);
    }

    /**
     * Builds the layout for name and fills it from dataJson, returning null for any name not
     * listed.
     */
    private ViewContainer getView(String name) {
        ViewContainer view=null;
        switch (name) {

            case "phone":
                view = (ViewContainer) View.inflate(mContext, R.layout.xuanfukuang_phone, null);
                // Only JSONException is caught here, so a null dataJson throws out of show. The
                // other cases catch every exception and keep the layout with whatever text was
                // set.
                try {
                    TextView phonetitle = view.findViewById(R.id.phone_title);
                    TextView phonemsg = view.findViewById(R.id.phone_msg);
                    phonetitle.setText(dataJson.getString("title"));
                    phonemsg.setText(dataJson.getString("phone"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case "tishi":
                view = (ViewContainer) View.inflate(mContext, R.layout.xuanfukuang_tishi, null);
                try {
                    // An empty title hides the title view; its text is still set afterwards.
                    if (dataJson.getString("title").length() <= 0) {
                        view.findViewById(R.id.title).setVisibility(View.GONE);
                    }
                    TextView title = (TextView) view.findViewById(R.id.title);
                    title.setText(dataJson.getString("title"));

                    TextView content = (TextView) view.findViewById(R.id.content);
                    content.setText(dataJson.getString("content"));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "zhidaole":
                view = (ViewContainer) View.inflate(mContext, R.layout.xuanfukuang_zhidaole, null);
                try {
                    TextView content = (TextView) view.findViewById(R.id.content);
                    content.setText(dataJson.getString("content"));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "chazhaowenjian":
                view = (ViewContainer) View.inflate(mContext, R.layout.xuanfukuang_chazhaowenjian, null);
                try {
                    TextView content = (TextView) view.findViewById(R.id.content);
                    content.setText(dataJson.getString("content"));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
        return view;
    }

    /**
     * Shows pop_action_batch as a full-width strip 140 dp high at the bottom of the screen; name
     * and dataJson keep their previous values.
     */
    private void show() {

        mWholeView = (ViewContainer) View.inflate(mContext, R.layout.pop_action_batch, null);
        mWholeView.setOnTouchListener(this);
        mWholeView.setKeyEventHandler(this);
        int height = BaseUtil.dip2px(mContext,140);
        int layoutType = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;

        WindowManager.LayoutParams mBackgroundParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, height,
                layoutType,
                // 窗口外的触摸事件传递到后面的窗口
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        mBackgroundParams.gravity = Gravity.BOTTOM;
        mWindowManager.addView(mWholeView, mBackgroundParams);

    }


    /**
     * Can be called repeatedly: once a popup is removed, mWholeView is null and later calls do
     * nothing. Exceptions from removeView are caught and ignored, which leaves mWholeView set.
     */
    public void removePoppedViewAndClear() {
        try {
            if (mWindowManager != null && mWholeView != null){
                mWindowManager.removeView(mWholeView);
                mWholeView.setOnTouchListener(null);
                mWholeView.setKeyEventHandler(null);
                mWholeView=null;
            }
        }catch (Exception ex){ }

    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Buttons act on finger down, tested against the global visible rect of each button in the
        // popup named by name.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            final int x = (int) event.getX();
            final int y = (int) event.getY();

            // tishi and any other name have no case here, so taps on them do nothing. Such a popup
            // stays up until another show, a removal call or the timer.
            switch (name){

                case "phone":
                    //应用内点击电话
                    Rect rectZhicuo=new Rect();
                    Rect rectOk=new Rect();
               try {
                   // phone_ok's bounds go into rectZhicuo and lead to the call; phone_qx's bounds
                   // go into rectOk and only close the popup.
                   mWholeView.findViewById(R.id.phone_ok).getGlobalVisibleRect(rectZhicuo);
                   mWholeView.findViewById(R.id.phone_qx).getGlobalVisibleRect(rectOk);
                   if(rectZhicuo.contains(x,y)){
                       // Removal clears mWholeView but not dataJson, so the phone number can still
                       // be read below.
                       removePoppedViewAndClear();
                       Intent phoneintent =new Intent(Intent.ACTION_CALL);
                       phoneintent.setData(Uri.parse("tel:"+ dataJson.getString("phone")));
                       // The dialog does not stop this path: startActivity still runs. Without the
                       // permission its SecurityException is caught below, so no call is made and
                       // the user must tap again after granting.
                       if (ActivityCompat.checkSelfPermission(mContext,"android.permission.CALL_PHONE")   != PackageManager.PERMISSION_GRANTED){
                           new AlertDialog.Builder(df.getCurrentActivity()).setTitle("权限申请")
                                   .setCancelable(false)
                                   .setMessage("拨号需要拥有拨号权限才能进行拨打电话，请允许打电话权限。")
                                   .setPositiveButton("授权", (dialog, which) -> {
                                       // The permission is requested from the current activity.
                                       ActivityCompat.requestPermissions((Activity) df.getCurrentActivity(), new String[]{"android.permission.CALL_PHONE"},1);
                                   }).setNegativeButton("关闭", (dialog, which) -> {

                           }).show();

                       }
                       // NEW_TASK is set because mContext is the application context.
                       phoneintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                       mContext.startActivity(phoneintent);
                   }else if(rectOk.contains(x,y)){
                       removePoppedViewAndClear();
                   }
               }catch (Exception ex){ }


                    break;
                case "chazhaowenjian":
                    //查找文件
                    Rect rectZdl=new Rect();
                    Rect rect=new Rect();
                    try {
                        // Only a touch on bt1 closes the popup and opens SlectFolderActivity in a
                        // new task. Touches elsewhere leave the popup open.
                        mWholeView.findViewById(R.id.bt1).getGlobalVisibleRect(rectZdl);
                        if(rectZdl.contains(x,y)) {
                            removePoppedViewAndClear();

                            Intent intent =new Intent(mContext, SlectFolderActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        }

                    }catch (Exception ex){ }
                    break;
                case "zhidaole":
                    //知道了
                    Rect rectZdl2=new Rect();
                    Rect rect2=new Rect();
                    try {
                        // Only bt closes the zhidaole popup; touches elsewhere leave it up.
                        mWholeView.findViewById(R.id.bt).getGlobalVisibleRect(rectZdl2);
                        if(rectZdl2.contains(x,y)) {
                            removePoppedViewAndClear();
                        }

                    }catch (Exception ex){ }
                    break;


            }



        }
        // Always false, so the touch is never consumed here.
        return false;
    }



    @Override
    public void onKeyEvent(KeyEvent event) {
        // A back release is matched but does nothing, so back never closes the popup.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
            }
        }
    }

}
