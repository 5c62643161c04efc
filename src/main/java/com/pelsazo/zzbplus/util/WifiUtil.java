package com.pelsazo.zzbplus.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state checks. They read the connectivity service only and send nothing, so they are safe
 * on the UI thread.
 */
public class WifiUtil {

    /** "ok" when a network is connected, otherwise the text "无网络连接". */
    public static String HttpTest(Context context) {
        return isNetworkAvailable(context) ? "ok" : "无网络连接";
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
