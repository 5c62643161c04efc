// Stand-in for the Getui push SDK (an outside push service, not served): it starts and switches push on and off, hands out a client id; no message arrives by itself.
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends IntentService {
    public GTIntentService() { super("GTIntentService"); }

    @Override protected void onHandleIntent(Intent intent) { }

    public abstract void onReceiveServicePid(Context context, int pid);
    public abstract void onReceiveClientId(Context context, String clientid);
    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);
    public abstract void onReceiveOnlineState(Context context, boolean online);
    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);
}
