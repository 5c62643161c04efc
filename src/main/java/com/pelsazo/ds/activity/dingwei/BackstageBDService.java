package com.pelsazo.ds.activity.dingwei;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.util.PhoneInfoUtil;
import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.cfg;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

/**
 * The track service ("轨迹"): while the track switch is on it takes the position every
 * location_rate minutes within the working days and hours of the settings (task_cycle,
 * open_date-close_date, all in the "Guiji_" preferences), keeps each fix as a LocationModel
 * (sign_type 4) and every location_upload minutes sends the ones not up yet to the server
 * (fun.timekeeper, table tx_timekeeper). Standard mode keeps the location client running; mixed
 * mode ("ishh") wakes through alarms to BDReceiver for single fixes.
 */
public class BackstageBDService extends Service {
    public static BackstageBDService service;

    private static final int NOTIFY_ID = 1805;
    private static final String CHANNEL = "guiji";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClient client;
    private SharedPreferences sp;
    private int rateMinutes = 10, uploadMinutes = 10;
    private boolean mixed = false;
    private static long lastId;

    private final BDAbstractLocationListener listener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            save(location);
            if (mixed) {
                client.stop();
            }
        }
    };

    private final Runnable uploadTask = new Runnable() {
        @Override
        public void run() {
            upload();
            handler.postDelayed(this, uploadMinutes * 60000L);
        }
    };

    public static void serStart(Context context) {
        Intent intent = new Intent(context, BackstageBDService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && context.getSharedPreferences("Guiji_", Context.MODE_PRIVATE).getBoolean("guiji_tongzhilan", false)) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public static void serStop(Context context) {
        context.stopService(new Intent(context, BackstageBDService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        service = this;
        sp = getSharedPreferences("Guiji_", MODE_PRIVATE);
        client = new LocationClient(this);
        client.registerLocationListener(listener);
        BaseUtil.saveLogToTxt("guiji", "BackstageBDService 启动");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // a start through startForegroundService must go foreground at once
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O || sp.getBoolean("guiji_tongzhilan", false)) {
            try {
                startForeground(NOTIFY_ID, notification());
            } catch (RuntimeException e) {
                // e.g. location not allowed yet: the track still runs while the app is in front
                e.printStackTrace();
            }
        }
        upMapSetting();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        stopDw();
        if (BDReceiver.service == this) {
            BDReceiver.service = null;
        }
        service = null;
        BaseUtil.saveLogToTxt("guiji", "BackstageBDService 停止");
        super.onDestroy();
    }

    private Notification notification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager m = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            m.createNotificationChannel(new NotificationChannel(CHANNEL, "轨迹", NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("轨迹记录中")
                .setOngoing(true)
                .build();
    }

    /** Reads the settings again and restarts the location in the chosen mode. */
    public void upMapSetting() {
        stopDw();
        rateMinutes = Math.max(1, sp.getInt("location_rate", 10));
        uploadMinutes = Math.max(1, sp.getInt("location_upload", 10));
        mixed = sp.getBoolean("ishh", false);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        option.setScanSpan(mixed ? 0 : rateMinutes * 60000);
        client.setLocOption(option);
        if (mixed) {
            BDReceiver.service = this;
            locateOnce();
        } else {
            client.start();
        }
        handler.postDelayed(uploadTask, uploadMinutes * 60000L);
    }

    /** Stops taking positions (and the alarms and uploads). */
    public void stopDw() {
        handler.removeCallbacks(uploadTask);
        if (client != null && client.isStarted()) {
            client.stop();
        }
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        am.cancel(alarmIntent());
    }

    /** One fix now, and (mixed mode) the alarm for the next. */
    void locateOnce() {
        if (client.isStarted()) {
            client.requestLocation();
        } else {
            client.start();
        }
        if (mixed) {
            AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
            long at = SystemClock.elapsedRealtime() + rateMinutes * 60000L;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                am.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, at, alarmIntent());
            } else {
                am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, at, alarmIntent());
            }
        }
    }

    private PendingIntent alarmIntent() {
        Intent intent = new Intent(this, BDReceiver.class).setAction(BDReceiver.ACTION);
        return PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Whether now is on a working day of task_cycle (Monday first) within open_date-close_date. */
    private boolean inWorkTime() {
        Calendar c = Calendar.getInstance();
        int day = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        String cycle = sp.getString("task_cycle", "1111100");
        if (day >= cycle.length() || cycle.charAt(day) != '1') {
            return false;
        }
        String now = new SimpleDateFormat("HH:mm").format(c.getTime());
        return now.compareTo(sp.getString("open_date", "09:00")) >= 0 && now.compareTo(sp.getString("close_date", "18:00")) <= 0;
    }

    private void save(BDLocation location) {
        if (location == null || !inWorkTime()) {
            return;
        }
        // the id is the fix time in seconds (the next second when the last fix took this one): the day
        // view orders and labels the points by it
        lastId = Math.max(System.currentTimeMillis() / 1000, lastId + 1);
        Date now = new Date(lastId * 1000);
        LocationModel model = new LocationModel();
        model.set_id(String.valueOf(lastId));
        model.setUid(cfg.getUserDat().getUid());
        model.setTime(new SimpleDateFormat("yyyy-MM-dd").format(now));
        model.setTime_all(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        model.setPhoneType(Build.BRAND + " " + Build.MODEL);
        model.setImei(PhoneInfoUtil.getIMEI(this));
        model.setLongitude("" + location.getLongitude());
        model.setLatitude("" + location.getLatitude());
        model.setErrnum("" + location.getLocType());
        model.setLoctype(mixed ? 1 : 0);
        model.setSign_type(4);
        model.save();
    }

    /** Sends each kept fix not up yet; a fix the server took is marked up. */
    private void upload() {
        try {
            String owner = DsClass.getInst().d.getJSONObject("session").getString("part");
            for (final LocationModel m : LocationMgr.getnoUpList()) {
                if (!"61".equals(m.getErrnum()) && !"161".equals(m.getErrnum())) {
                    LocationMgr.upDataUp(m.get_id());
                    continue;
                }
                apiDS.timekeeper(1, new JSONObject()
                        .put("dtname", "tx_timekeeper")
                        .put("row", new JSONObject().put("sign_date", m.getTime_all())
                                .put("note", "")
                                .put("longitude", m.getLongitude())
                                .put("latitude", m.getLatitude())
                                .put("owner", owner)
                                .put("sign_type", "4")
                                .put("imei", m.getPhoneType() + " " + m.getImei())))
                        .ok(ret -> {
                            if (!ret.has("err")) {
                                try {
                                    LocationMgr.upDataUp(m.get_id());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            return null;
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
