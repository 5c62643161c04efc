// Stand-in for the Getui push SDK (an outside push service, not served): it starts and switches push on and off, hands out a client id; no message arrives by itself.
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private boolean on;
    private String clientId;
    private Class<?> intentService;

    public static PushManager getInstance() { return INSTANCE; }

    public void initialize(Context context) {
        if (clientId == null) clientId = UUID.nameUUIDFromBytes(context.getPackageName().getBytes()).toString().replace("-", "");
        on = true;
    }

    public void initialize(Context context, Class<?> userPushService) { initialize(context); }

    /** Registers the app's GTIntentService; the client id is handed to it as the SDK does. */
    public void registerPushIntentService(Context context, Class<?> service) {
        intentService = service;
        if (clientId == null) initialize(context);
        try {
            GTIntentService s = (GTIntentService) service.newInstance();
            s.onReceiveClientId(context, clientId);
        } catch (Exception e) {
            Log.w("PushManager", e);
        }
    }

    public String getClientid(Context context) { return clientId; }

    public void turnOnPush(Context context) { on = true; }

    public void turnOffPush(Context context) { on = false; }

    public boolean isPushTurnedOn(Context context) { return on; }
}
