/*
 * Opens the user's mail app on a mailto: address with a fixed subject and the given body text,
 * through one lazily created shared instance.
 */
package com.pelsazo.ds.activity.listen;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Email {

    public static Email email;

    public static Email instance() {
        if (email == null) {
            email = new Email();
        }
        return email;
    }

    public void sendMsg(Context mContext, String to_email, String msg) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // The recipient goes into the URI so ACTION_SENDTO reaches mail handlers; if building
            // the intent or starting the activity throws, the call ends with no effect.
            intent.setData(Uri.parse("mailto:" + to_email));
            intent.putExtra(Intent.EXTRA_SUBJECT, "标题");
            intent.putExtra(Intent.EXTRA_TEXT, msg);
            mContext.startActivity(intent);
        } catch (Exception e) {

        }
    }
}
