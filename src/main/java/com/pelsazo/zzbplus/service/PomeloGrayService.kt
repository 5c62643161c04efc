/*
 * On each start command this service creates a high-importance notification channel. On Android O
 * and later it enters the foreground with an empty auto-cancel notification. It then leaves the
 * foreground at once, removes that notification and stops itself.
 */
package com.pelsazo.zzbplus.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.support.v4.app.NotificationCompat

/**
 * 通过短暂显示前台通知来提高优先级的服务.
 *
 * */
class PomeloGrayService: Service() {
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel("PomeloGrayService_CHANNEL_ID", "PomeloGrayService_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH)
            val m = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            m.createNotificationChannel(channel)
        }
        val n: Notification = NotificationCompat.Builder(this, "PomeloGrayService_CHANNEL_ID")
                .setAutoCancel(true)
                .build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent1 = Intent(this, PomeloGrayService::class.java)
            // GRAY_SERVICE_ID is the notification id; gRAY_SERVICE_ID exposes the same value
            // read-only.
            startForeground(GRAY_SERVICE_ID, n)
        }

        // 无论如何, 都会删除本次结果的服务;
        stopForeground(true)
        stopSelf()

        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        private var GRAY_SERVICE_ID = 2784

        val gRAY_SERVICE_ID: Int
            get() = GRAY_SERVICE_ID
    }

}
