/*
 * Handles the reminder alarm broadcast: it reads the entry that setMessageRemind stored, hands its
 * message on as a "messageremind" command when the alarm is on time, and then arms the next
 * reminder.
 */
package com.pelsazo.ds.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.pelsazo.ds.MessageClass;

import org.json.JSONObject;

public class MessageRemindReceiver extends BroadcastReceiver {

    @RequiresApi(api = 19)
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            SharedPreferences pref = context.getSharedPreferences("kuaimubiao", context.MODE_PRIVATE);
            // The entry is read from preferences, not the intent. An empty stored value fails to
            // parse and goes straight to the catch, past the rescheduling call.
            JSONObject kmb_messageremind_alarm = new JSONObject(pref.getString("kmb_messageremind_alarm",""));
            Log.i("##debug","MessageRemindReceiver  "+kmb_messageremind_alarm.toString());
            Log.i("##debug","currentTimeMillis  " + System.currentTimeMillis()+"#### time "+kmb_messageremind_alarm.optLong("time"));
            // only show the reminder if the alarm fired within a minute of its scheduled time
            if (kmb_messageremind_alarm.length() > 0 && (System.currentTimeMillis()-kmb_messageremind_alarm.optLong("time")) < 60*1000){

                // The command carries a title, the entry's "msg" and "type", and a sound option.
                // MessageClass.CallFsFunc receives it.
                JSONObject demo = new JSONObject();
                demo.put("cmd","messageremind");
                JSONObject params = new JSONObject();
                params.put("title","超兔提醒");
                params.put("msg",kmb_messageremind_alarm.optString("msg"));
                params.put("type",kmb_messageremind_alarm.optString("type"));
                demo.put("params",params);

                JSONObject options = new JSONObject();
                options.put("sound","duyisheng");
                demo.put("options",options);

                MessageClass.getInst().CallFsFunc(context,demo);
            }
            // Runs whether or not the message was passed on. getDate only accepts times after now,
            // so the entry that just fired moves to its next occurrence.
            MessageRemind.getInst().setMessageRemind(context);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
