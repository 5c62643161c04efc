/*
 * Shows the lock-screen layout through data binding and lets the activity appear above the
 * keyguard and switch the screen on when it opens.
 */
package com.pelsazo.ds.activity.suoping;

import android.os.Build;
import android.util.Log;
import android.view.WindowManager;

import android.databinding.DataBindingUtil;

import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityLockScreenBinding;

import rxaa.df.ActCompat;

public class ActivityLockScreen extends ActCompat {
    ActivityLockScreenBinding lockScreenBinding;

    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();

        Log.e("1111111111111111111111111", "ActivityLockScreen");
        // The binding is kept in a field, but nothing here reads it after inflation.
        lockScreenBinding = DataBindingUtil.setContentView(this, R.layout.activity_lock_screen);

        // 锁屏时显示并点亮屏幕
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
    }
}
