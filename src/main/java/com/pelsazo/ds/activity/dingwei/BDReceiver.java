package com.pelsazo.ds.activity.dingwei;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The alarm of the track's mixed mode: each alarm has the track service (service) take one fix
 * and set the next alarm; when the service is gone while the track switch is on, it is started
 * again.
 */
public class BDReceiver extends BroadcastReceiver {
    static final String ACTION = "com.pelsazo.hyquick.GUIJI_ALARM";

    public static BackstageBDService service;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION.equals(intent.getAction())) {
            return;
        }
        if (service != null) {
            service.locateOnce();
        } else if (context.getSharedPreferences("Guiji_", Context.MODE_PRIVATE).getBoolean("gj", false)) {
            BackstageBDService.serStart(context);
        }
    }
}
