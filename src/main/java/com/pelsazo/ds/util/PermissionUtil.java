package com.pelsazo.ds.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * The overlay (悬浮框) permission the floating windows need. Both open the system screen for it with
 * request code 1; the screens check the result in onActivityResult.
 */
public class PermissionUtil {

    /** Opens the permission screen only when drawing over other apps is not yet allowed (API 23+). */
    public static void askForPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
            openXFKPermission(activity);
        }
    }

    /** Opens the overlay permission screen for this app. */
    public static void openXFKPermission(Activity activity) {
        Intent intent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()))
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, 1);
    }
}
