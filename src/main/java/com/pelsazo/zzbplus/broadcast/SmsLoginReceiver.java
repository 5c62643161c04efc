/*
 * Handles incoming SMS broadcasts, joins the parts of a multi-part message, and, when every part
 * comes from a number starting with 1069 (after an optional +86 or 86 prefix) and the text
 * contains Acme, splits the text into space-separated tokens to pull out a user-type flag, a
 * company and a password. On a full match it hands the three values to the listener kept in a
 * static field, aborts the broadcast and brings this app's task to the front. The listener must be
 * set through setOnReceivedMessageListener before a matching message arrives.
 */
package com.pelsazo.zzbplus.broadcast;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.telephony.SmsMessage;

import java.util.List;

/**
 * 定义一个短信的广播接收器，接收器在后台运行的。
 * 从短信通道号码(1069开头)发来的登录短信中解析出用户类型、公司和密码。
 */
public class SmsLoginReceiver extends BroadcastReceiver {

    /**
     * Compared case-insensitively against the intent action, so only SMS-received broadcasts are
     * parsed.
     */
    private static final String ACTION = "android.provider.Telephony.SMS_RECEIVED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null)
            return;
        String action = intent.getAction();
        if (action == null)
            return;

        if (ACTION.compareToIgnoreCase(action) == 0) {
            // 获取短信内容（获取时不能直接是String,会有乱码）
            Object[] obj = (Object[]) intent.getExtras().get("pdus");
            // 前面返回的是数组,存入数组中

            SmsMessage[] smsList = new SmsMessage[obj.length];
            // Each PDU is one part of the message; parts are decoded in array order and appended
            // to the body in that same order below.
            for (int i = 0, count = smsList.length; i < count; i++) {
                smsList[i] = SmsMessage.createFromPdu((byte[]) obj[i]);
            }
            StringBuilder sb = new StringBuilder();
            for (SmsMessage msg : smsList) {
                // 只接受短信通道号码(1069开头)发来的登录短信
                String from = msg.getOriginatingAddress();
                // One part from any other sender ends processing for the whole broadcast, not just
                // that part; e.g. +8610690001 becomes 10690001 after the prefix is removed and
                // passes.
                if (from == null || !from.replaceFirst("^\\+?86", "").startsWith("1069"))
                    return;
                sb.append(msg.getDisplayMessageBody());
            }
            if (sb.toString().indexOf("Acme") != -1) {
                // The bracketed tag is stripped before parsing, though the check above matches
                // Acme anywhere in the text.
                getSms(context, sb.toString().replace("【Acme】", ""));
            }

        }
    }

    @NonNull
    private void getSms(Context con, String msg) {
        // Splitting on single spaces means each field must be its own token, e.g. 用户:x 公司:ABC
        // 密码:123 yields boss, ABC and 123; a later token with the same keyword overwrites an
        // earlier one.
        String txt[] = msg.split(" ");
        String boss = "", gs = "", password = "";
        for (String s : txt) {
            // The user-type value is never taken from the text; any token containing 用户 only sets
            // the fixed value boss.
            if (s.indexOf("用户") != -1)
                boss = "boss";
            if (s.indexOf("公司") != -1)
                gs = s.replace("公司:", "");
            if (s.indexOf("密码") != -1)
                password = s.replace("密码:", "");
        }
        // All three must be non-empty; a token like 公司: with nothing after it leaves gs empty, and
        // then nothing is reported.
        if (boss.length() > 0 && gs.length() > 0 && password.length() > 0) {

            mMessageListener.onReceived(boss, gs, password);
            // Only takes effect on an ordered broadcast, where it stops lower-priority receivers
            // from getting this SMS.
            abortBroadcast();
            try {
                ActivityManager am = (ActivityManager) con.getSystemService(Context.ACTIVITY_SERVICE);
                // Scans up to 100 running tasks and moves the first one whose top activity belongs
                // to this package to the front; any exception on the way is ignored.
                List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
                for (ActivityManager.RunningTaskInfo info : list) {
                    if (info.topActivity.getPackageName().equals(con.getPackageName())) {
                        am.moveTaskToFront(info.id, 0);
                        break;
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Static, so a listener set through one receiver instance is used by every other instance that
     * receives a broadcast.
     */
    private static MessageListener mMessageListener;

    public void setOnReceivedMessageListener(MessageListener ml) {
        mMessageListener = ml;
    }

    public interface MessageListener {
        public void onReceived(String user_type, String gs, String password);
    }

}
