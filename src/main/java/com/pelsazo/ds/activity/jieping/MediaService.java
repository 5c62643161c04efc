package com.pelsazo.ds.activity.jieping;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.pelsazo.hyquick.R;

/**
 * The foreground service screen capture needs: from Android 10 a MediaProjection may only be
 * used while such a service of type mediaProjection runs, so the screens start it before asking
 * for the capture.
 */
public class MediaService extends Service {
    private static final int NOTIFY_ID = 1806;
    private static final String CHANNEL = "jieping";

    public static void startService(Context context) {
        Intent intent = new Intent(context, MediaService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager m = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            m.createNotificationChannel(new NotificationChannel(CHANNEL, "截屏", NotificationManager.IMPORTANCE_LOW));
        }
        android.app.Notification n = new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("截屏服务运行中")
                .setOngoing(true)
                .build();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(NOTIFY_ID, n, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
            } else {
                startForeground(NOTIFY_ID, n);
            }
        } catch (RuntimeException e) {
            // not allowed (yet): capture may still work on older systems
            Log.e("MediaService", "startForeground", e);
        }
        return START_NOT_STICKY;
    }
}
