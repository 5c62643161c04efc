package com.pelsazo.ds.activity.listen;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class SMS {

    public static SMS sms;

    public static SMS instance() {
        if (sms == null) {
            sms = new SMS();
        }
        return sms;
    }

    /**
     * Opens the SMS composer for phone with msg filled in, so the user sends it; any failure to
     * start, such as no SMS app, is silently ignored.
     */
    public void sendMsg(Context mContext, String phone, String msg) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
            intent.putExtra("sms_body", msg);
            mContext.startActivity(intent);
        } catch (Exception e) {

        }
    }
}
