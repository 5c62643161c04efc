package com.belnetia.alivesdk.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds the keep-alive screen shown while the display is off, so it can be closed again when the
 * screen comes back on.
 */
public class ScreenManager {
    private WeakReference<Activity> mActivityRef;

    public void setSingleActivity(Activity activity) {
        mActivityRef = new WeakReference<>(activity);
    }

    public void finishActivity() {
        Activity activity = mActivityRef == null ? null : mActivityRef.get();
        if (activity != null) {
            activity.finish();
        }
        mActivityRef = null;
    }
}
