/*
 * Shows a floating overlay near the bottom of the screen with the customer found under an incoming
 * phone number in a JSON object. getInst keeps one shared instance, while the window manager and
 * inflated view are static, and a non-null mWindowManager makes showDialog return at once, so only
 * one overlay is added at a time. The record's owner and life fields choose the label and which
 * badge is hidden; in two of the three cases a tap opens the customer page and removes the
 * overlay. The close icon calls removeView, which clears the static fields so a later showDialog
 * can add a new overlay.
 */
package com.pelsazo.ds.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.hyquick.R;

import org.json.JSONObject;

public class KeHuLaiDianXianShi {
    /**
     * Attached overlay view; set together with mWindowManager and set back to null together with
     * it after a removal.
     */
    static View view;
    /**
     * Assigned only after addView returns, so its non-null value means an overlay is attached and
     * blocks further showDialog calls.
     */
    static WindowManager mWindowManager;
    Context context;
    /**
     * Created by the first getInst call, so the context passed to any later call is ignored.
     */
    public static KeHuLaiDianXianShi _inst;
    /**
     * Set true at the end of showDialog and false by removeView.
     */
    public boolean isShow = false;

    public KeHuLaiDianXianShi(Context context) {
        this.context = context;
    }

    public static KeHuLaiDianXianShi getInst(Context context) {
        if (_inst == null) _inst = new KeHuLaiDianXianShi(context);
        return _inst;
    }

    /**
     * jsonObject must hold an object under the key phone, read for owner, life, cu_name, name and
     * cu_id.
     */
    public void showDialog(final int what, final JSONObject jsonObject, final String phone) {
        if (null != mWindowManager) {
            return;
        }

        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();


        // From API 26 an app overlay must use TYPE_APPLICATION_OVERLAY; older releases take
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        params.format = PixelFormat.TRANSLUCENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // Not focusable and not touch-modal, so keys and touches outside the overlay still reach
        // the app underneath; it can also appear over the lock screen.
        params.flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        view = LayoutInflater.from(context).inflate(R.layout.kehulaidianxianshi, null);

        TextView textView = (TextView) view.findViewById(R.id.cu_name);
        TextView jiantou = view.findViewById(R.id.jiantou);
        TextView zhuangdan = view.findViewById(R.id.zhuangdan);

        Log.i("KeHuLaiDianXianShi",jsonObject.toString());

        // First branch: the owner equals the session value "part", e.g. owner "u1" with part "u1"
        // shows "cu_name.name" with zhuangdan hidden. Second: life 2 or 3 hides jiantou and adds
        // no tap handler. Otherwise only cu_name shows.
        if (jsonObject.optJSONObject(phone).optString("owner").equals(BaseUtil.getString_Session("part"))) {
            zhuangdan.setVisibility(View.GONE);
            textView.setText(jsonObject.optJSONObject(phone).optString("cu_name") + "." + jsonObject.optJSONObject(phone).optString("name"));
            textView.setMaxEms(20);



            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i("##debug","#########view.setOnClickListener");

                    try {
                        // Navigation runs before removal; if go throws, the catch skips the
                        // removal and the overlay stays.
                        PageManage.view.go(context, "_id=customer|" + jsonObject.optJSONObject(phone).optString("cu_id"));
                        mWindowManager.removeView(KeHuLaiDianXianShi.view);
                        mWindowManager = null;
                        KeHuLaiDianXianShi.view = null;
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
        } else if (jsonObject.optJSONObject(phone).optInt("life") == 2 || jsonObject.optJSONObject(phone).optInt("life") == 3) {
            jiantou.setVisibility(View.GONE);
            textView.setText(jsonObject.optJSONObject(phone).optString("cu_name"));
            // Capped at 12 ems here, against 20 in the other branches.
            textView.setMaxEms(12);
        } else {
            zhuangdan.setVisibility(View.GONE);
            textView.setText(jsonObject.optJSONObject(phone).optString("cu_name"));
            textView.setMaxEms(20);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i("##debug","#########view.setOnClickListener");
                    try {
                        PageManage.view.go(context, "_id=customer|" + jsonObject.optJSONObject(phone).optString("cu_id"));
                        mWindowManager.removeView(KeHuLaiDianXianShi.view);
                        mWindowManager = null;
                        KeHuLaiDianXianShi.view = null;
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
        }


        // The close icon is wired in all three branches.
        ImageView imageView = (ImageView) view.findViewById(R.id.close);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeView();
            }
        });
        // If addView throws, mWindowManager stays null, so the next showDialog tries again.
        windowManager.addView(view, params);
        mWindowManager = windowManager;

        isShow = true;
    }


    /**
     * With nothing attached this only clears isShow; if removeView throws, the static fields stay
     * set and showDialog keeps returning early.
     */
    public void removeView() {
        isShow = false;
        if (mWindowManager != null && view != null) {
            try {
                mWindowManager.removeView(view);
                mWindowManager = null;
                view = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
