/*
 * Handles one incoming push message. showNotification logs it, reserves an id from productionId
 * and, on Android O and later, makes sure the high-importance channel exists. It then builds a
 * notification whose tap opens NotiClickActivity with the JSON payload, and reads the payload's
 * "dat" object to choose between opening a page, starting a call, or posting the notification. The
 * notification manager is cached in a static field on the first call, and issued ids are kept in a
 * static set. Unless the call branch returns early, the method ends by waking the screen if it is
 * locked.
 */
package com.pelsazo.zzbplus.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import com.umeng.socialize.utils.ContextUtil;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.activity.Xuanfukuang.XfkBohao;
import com.pelsazo.ds.activity.performer.Run;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.util.DeviceUtils;
import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.activityTeamin.NotiClickActivity;

import ezy.assist.compat.SettingsCompat;

import java.util.HashSet;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.df;

/**
 * 通知
 */
public class NotificationHelper {


    /**
     * Set by showNotification on its first call and reused by later calls;
     * createNotificationChannel fetches its own manager instead of using this one.
     */
    static NotificationManager notificationManager;

    /**
     * The same id is used to create the channel, to look it up for the importance check, and for
     * every builder.
     */
    public static final String PRIMARY_CHANNEL = "tongzhi";

    /**
     * Called only behind an SDK_INT >= O check, because NotificationChannel does not exist below
     * API 26; the platform allows it to be called again with an existing id, so it can run on
     * every message.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private static void createNotificationChannel(Context context, String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }


    /**
     * Decoded once when the class is initialised, so df.getAppContext must already return a usable
     * context before the class is first used.
     */
    public static Bitmap icon = BitmapFactory.decodeResource(df.getAppContext().getResources(), R.mipmap.ic_launcher);

    @SuppressLint("MissingPermission")
    public static void showNotification(final Context context, final String appName, final String money, final JSONObject json) {
        {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            }


            BaseUtil.saveLogToTxt("getui", "收到消息:" + appName);

            // The id serves as both the notification id and the PendingIntent request code, so
            // each message gets its own PendingIntent.
            int Id = productionId();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel(context, PRIMARY_CHANNEL, "消息提醒", NotificationManager.IMPORTANCE_HIGH);
                NotificationChannel notificationChannel = notificationManager.getNotificationChannel(PRIMARY_CHANNEL);
                // If the user has switched this channel off, the channel settings screen opens in
                // a new task and a toast asks them to turn it back on; the method still goes on to
                // build the notification.
                if (notificationChannel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                    Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, ContextUtil.getPackageName());
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, notificationChannel.getId());
                    context.startActivity(intent);
                    Toast.makeText(context, "请手动将通知打开", Toast.LENGTH_SHORT).show();
                }
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, PRIMARY_CHANNEL);
            Intent intentk = new Intent(context, NotiClickActivity.class);
            // The whole payload travels as a string extra under the key that NotiClickActivity
            // supplies, so the tapped activity can parse it again.
            intentk.putExtra(NotiClickActivity.getPush_msg(), json.toString());

            // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with the same request code
            // before this one is created.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, Id, intentk, PendingIntent.FLAG_CANCEL_CURRENT);


            // The money argument is used here only as a sound file name; null becomes "", which
            // matches none of the names below.
            String md = money;
            if (md == null)
                md = "";
            //可以自定义声音的资源
            Uri soundUri = null;
            try {


                // Each recognised file name maps to a fixed resource uri in this package; any
                // other value leaves soundUri null, so setSound gets null. The catch switches to a
                // fallback resource if parsing throws.
                if ("xx.wav".equals(md)) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131296259");
                } else if ("sq.mp3".equals(md)) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131296265");
                } else if ("rw.wav".equals(md)) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131296266");
                }

            } catch (Exception e) {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131296262");
            }

            // The regex strips every tag, so "<b>New</b> order" becomes "New order". This line is
            // outside any try, so a null appName throws out of the method.
            builder.setLargeIcon(icon)
                    .setContentText(appName.replaceAll("<[^>]+>", ""))
                    .setAutoCancel(true)
                    .setOnlyAlertOnce(true).setSound(soundUri);

            builder.setSmallIcon(R.mipmap.ic_launcher); //这句必须有，否则不显示
            builder.setContentIntent(pendingIntent);

            Notification notify = builder.build();
            // Assigning defaults after build() replaces whatever the builder set, turning on the
            // default lights and vibration.
            notify.defaults = Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE;
            notify.flags |= Notification.FLAG_AUTO_CANCEL;

            try {

                // Branches on json.dat. url "openpage" with table "customer" opens that record's
                // view page; "openpage" with "kstx" opens the kuaisutongxun page; table "calling"
                // runs the dial flow; anything else reaches the posting branch. getJSONObject and
                // getString throw when a key is missing, and that exception lands in the catch, so
                // nothing is posted.
                if ("openpage".equals(json.getJSONObject("dat").optString("url")) && "customer".equals(json.getJSONObject("dat").getString("table"))) {
                    // Looks at the top of df's activity stack. If its class name contains "Run"
                    // and that page's pjson _id contains "customer", the page is finished first so
                    // the new view replaces it. The other two paths open the same page without
                    // finishing anything, and an empty stack throws into the catch.
                    if (((Activity) df.getActStack().get(df.getActStack().size() - 1)).getLocalClassName().indexOf("Run") != -1) {
                        Run run = (Run) df.getActStack().get(df.getActStack().size() - 1);
                        if (run.pjson.optString("_id").indexOf("customer") != -1) {
                            run.finish();
                            // The page argument is "_id=" + table + "|" + zzb_id, e.g. table
                            // customer with zzb_id 42 gives "_id=customer|42".
                            DsClass.getInst().gopage(context, "view", "_id=" + json.getJSONObject("dat").getString("table") + "|" + json.getJSONObject("dat").getString("zzb_id"));
                        } else {
                            DsClass.getInst().gopage(context, "view", "_id=" + json.getJSONObject("dat").getString("table") + "|" + json.getJSONObject("dat").getString("zzb_id"));
                        }
                    } else {
                        DsClass.getInst().gopage(context, "view", "_id=" + json.getJSONObject("dat").getString("table") + "|" + json.getJSONObject("dat").getString("zzb_id"));
                    }

                } else if ("openpage".equals(json.getJSONObject("dat").optString("url")) && "kstx".equals(json.getJSONObject("dat").getString("table"))) {
                    DsClass.getInst().gopage(context, "kuaisutongxun", "_id=customer|" + json.getJSONObject("dat").getString("zzb_id"));
                } else if ("calling".equals(json.getJSONObject("dat").optString("table"))) {
                    // A number longer than 15 characters is rejected with a message and the method
                    // returns here, which also skips the screen wake at the end.
                    if (json.getJSONObject("dat").optString("txt").length() > 15) {

                        df.msg("号码格式不正确，请修改为手机号码！");
                        return;

                    } else {
                        // The permission request is asynchronous and the call below does not wait
                        // for it, so a first ACTION_CALL can throw and reach the catch that asks
                        // the user to grant the permission.
                        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                            ActivityCompat.requestPermissions(df.getCurrentActivity(), new String[]{Manifest.permission.CALL_PHONE}, 2000);

                        // On M and later the overlay permission is checked through the platform,
                        // and below M through SettingsCompat; if it is missing the user is sent to
                        // the settings screen, and the call flow continues anyway.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            final boolean result1 = Settings.canDrawOverlays(df.getCurrentActivity());
                            if (!result1) {
                                Toast.makeText(context, "请开启悬浮窗权限", Toast.LENGTH_SHORT).show();
                                Intent overlayIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + df.getCurrentActivity().getPackageName()));
                                df.getCurrentActivity().startActivityForResult(overlayIntent, 10);
                            }
                        } else {
                            boolean result = SettingsCompat.canDrawOverlays(df.getCurrentActivity());
                            if (!result) {
                                SettingsCompat.manageDrawOverlays(df.getCurrentActivity());
                            }
                        }


                        // A no-argument Handler binds to the calling thread's Looper, so the
                        // runnable runs on that thread after the current message, and the thread
                        // must have a Looper.
                        Handler hander = new Handler();
                        hander.post(new Runnable() {
                            @Override
                            public void run() {

                                // The kuaitongxun flag in the kuaimubiao preferences (default
                                // false) chooses between dialling directly with ACTION_CALL and
                                // showing the XfkBohao floating dialer with the number.
                                if (context.getSharedPreferences("kuaimubiao", Activity.MODE_PRIVATE).getBoolean("kuaitongxun", false)) {
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_CALL);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        Uri uri = Uri.parse("tel:" + json.getJSONObject("dat").optString("txt"));
                                        intent.setData(uri);
                                        context.startActivity(intent);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                        BaseUtil.saveLogToTxt("getui", "拨号异常:" + ex.getMessage());
                                        df.msg("拨号失败，请授予电话权限后重试");
                                    }
                                } else {
                                    XfkBohao xfkBohao = new XfkBohao(context);
                                    try {
                                        xfkBohao.show(json.getJSONObject("dat").optString("txt"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }


                            }
                        });
                    }
                } else {
                    // The notification is posted only when the lower-cased Build.BRAND equals the
                    // single brand string compared here; for every other brand only the brand name
                    // is logged.
                    final String mobileModel = Build.BRAND;
                    if (mobileModel.toLowerCase().equals("samsung")) {
                        notificationManager.notify(Id, notify);
                        BaseUtil.saveLogToTxt("getui", "三星手机显示消息");
                    } else
                        BaseUtil.saveLogToTxt("getui", "非三星手机显示消息:" + mobileModel);
                }

            } catch (Exception ex) {
                // Any JSON, cast or stack failure in the branches ends here and is written to the
                // getui log; execution then continues to the screen wake.
                ex.printStackTrace();
                BaseUtil.saveLogToTxt("getui", "消息异常:" + ex.getMessage());
            }


            if (DeviceUtils.isScreenLocked(context)) {
                DeviceUtils.wakeScreen(context);
            }


        }

    }


    /**
     * Holds the ids handed out by productionId. It is emptied once it reaches 50000 entries, after
     * which earlier ids can be issued again.
     */
    private static HashSet<Integer> ids = new HashSet<>();


    private static Handler callHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Draws a value from 0 to 99999 and recurses until it finds one not in ids. For example, if 37
     * is already held and 37 is drawn, it draws again. Because the set is cleared at 50000
     * entries, at most half the range is ever taken.
     */
    private static int productionId() {
        int id = new Random().nextInt(100000);
        if (ids.contains(id)) {
            return productionId();
        }
        ids.add(id);
        // The check runs after the add, so when the clear happens the id about to be returned is
        // forgotten as well.
        if (ids.size() == 50000) {
            ids.clear();
        }
        return id;
    }


}
