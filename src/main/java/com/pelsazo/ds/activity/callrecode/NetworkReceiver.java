package com.pelsazo.ds.activity.callrecode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Registered by the desktops for CONNECTIVITY_CHANGE: when the phone is online again, the calls of
 * the history that are not uploaded yet are sent again.
 */
public class NetworkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        MobileService service = MobileService.mobileService;
        if (info == null || !info.isConnected() || service == null) {
            return;
        }
        for (CallLogModel model : service.getCallLogs()) {
            if (!model.isUp) {
                service.saveCallLog(model);
            }
        }
    }
}
