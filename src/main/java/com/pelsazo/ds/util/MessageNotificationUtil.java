/*
 * Turns incoming JSON message strings into EventBus posts and system notifications. getInst lazily
 * creates one shared instance and refreshes its application context on every call. notification
 * skips ids already in msgIdArr, calls api.passDelete for the id, posts the inner "msg" object as
 * a MessageEvent, and then shows a notification built from its "params" title and text. Only
 * isshow adds ids to msgIdArr, so the skip in notification covers just the ids that isshow has
 * recorded.
 */
package com.pelsazo.ds.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.activity.desktop.Desktop;
import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.model.api;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.df;

public class MessageNotificationUtil {

    private static MessageNotificationUtil _inst;
    Context mContext;

    ArrayList msgIdArr;

    public static MessageNotificationUtil getInst() throws Exception {
        if (_inst == null) {
            _inst = new MessageNotificationUtil();
            // The id list is created only with the first instance, so recorded ids are kept for as
            // long as the static instance exists.
            _inst.msgIdArr = new ArrayList();
        }


        _inst.mContext = df.getAppContext();

        return _inst;
    }

    /**
     * Returns true, records the id and calls passDelete the first time an id is seen. Every later
     * call with that id returns false and does nothing else.
     */
    public boolean isshow(String msgid) {

        if (msgIdArr.contains(msgid)) {

            return false;
        }

        msgIdArr.add(msgid);

        deleteReturn(msgid);

        return true;
    }

    /**
     * Incremented after each post, so each notification gets its own slot instead of replacing the
     * previous one: 0, 1, 2 and so on.
     */
    int id = 0;

    public void notification(String jsonstr) {

        Log.e("11111111111111111111", "messagenotificationutil");
        JSONObject json = null;
        try {

            json = new JSONObject(jsonstr);

            String msgid = json.getString("msgid");
            // An empty msgid skips the duplicate check, yet passDelete is still called with it.
            if (msgid.length() > 0) {
                if (msgIdArr.contains(msgid)) {

                    return;
                }

            }


            deleteReturn(msgid);

            try {
                // A failure here is only logged, and processing goes on to the parse below.
                MessageEvent messageEvent = new MessageEvent("", "shanxin", "", new JSONObject(json.getString("msg")));
                EventBus.getDefault().post(messageEvent);
            } catch (Exception e) {
                Log.i("##debug", "MEssageNotificationUtilClass## " + e.getMessage());
                e.printStackTrace();
            }

            json = new JSONObject(json.getString("msg"));


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // json is null only when the outer string failed to parse. A JSONException after that
        // leaves the outer object in json, and the notification is built from it.
        if (json == null) {
            return;
        }

        Bitmap bitmap = ((BitmapDrawable) ContextCompat.getDrawable(mContext,
                R.mipmap.ic_launcher)).getBitmap();
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setLargeIcon(bitmap);


        try {
            if (json.has("params") && json.getJSONObject("params").has("title")) {

                mBuilder.setContentTitle(json.getJSONObject("params").getString("title"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (json.has("params") && json.getJSONObject("params").has("msg")) {
                String msg = json.getJSONObject("params").getString("msg");

                // An empty params.msg aborts without notifying. A missing params object or msg key
                // still shows a notification, just without content text.
                if (msg.length() > 0) {

                    mBuilder.setContentText(msg);

                } else {
                    return;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        mBuilder.setSubText("这是摘要");

        //下面这个是多角标
        mBuilder.setNumber(2);  //参数是多角标
        mBuilder.setTicker("在状态栏上显示的文本");  //参数是在滚动时在标题栏显示的文本，与显示的文本一样
        mBuilder.setPriority(Notification.PRIORITY_MAX);  //设优先值为MAX

        mBuilder.setWhen(System.currentTimeMillis());

        mBuilder.setOngoing(false);

        mBuilder.setDefaults(Notification.DEFAULT_SOUND);
        // Vibration pattern: no delay, then vibrate 1000 ms, pause 1000 ms, vibrate 1000 ms.
        mBuilder.setVibrate(new long[]{0, 1000, 1000, 1000});


        Intent notificationIntent = new Intent(mContext, Desktop.class);
        // Tapping the notification opens Desktop; request code 0 and flags 0 are used for every
        // notification.
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, notificationIntent, 0);
        mBuilder.setContentIntent(contentIntent);
        mBuilder.setAutoCancel(true);
        mBuilder.setContentInfo("Info");
        NotificationManager mNotifyMgr = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotifyMgr.notify(id++, mBuilder.build());


    }

    private void deleteReturn(String s) {

        // Both callbacks ignore their result, so the outcome of passDelete does not affect
        // notification or isshow.
        api.passDelete(s).ok(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                return null;
            }
        }).failed(new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                return null;
            }
        });

    }

}
