/*
 * Runs the push SDK's background service by forwarding each Android lifecycle callback to the
 * GTServiceManager singleton. The companion start method initializes PushManager with this service
 * class and registers GeTuiIntentService to receive push events.
 */
package com.pelsazo.zzbplus.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

import com.igexin.sdk.GTServiceManager
import com.igexin.sdk.PushManager

import kotlin.jvm.JvmStatic

/**
 * 个推服务，普通推送服务
 */
class GTPushService:Service() {


    override fun onCreate() {
        super.onCreate()
        GTServiceManager.getInstance().onCreate(this);
    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
            // The manager's return value sets Android's restart behaviour; the result of super is
            // discarded.
            return GTServiceManager.getInstance().onStartCommand(this, intent, flags, startId);
    }
    override fun onBind(intent: Intent?): IBinder? {
        // If no manager instance exists, null is returned and the service cannot be bound.
        if (GTServiceManager.getInstance()!=null) {
            return GTServiceManager.getInstance().onBind(intent)
        }
        return null
    }
    override fun onDestroy() {
        super.onDestroy()
        GTServiceManager.getInstance().onDestroy();
    }
    override fun onLowMemory() {
        super.onLowMemory()
       GTServiceManager.getInstance().onLowMemory();
    }


    companion object{
        /**
         * 初始化个推并注册推送消息服务
         */
        @JvmStatic
        fun start(cont: Context) {
            // Passes the application context so the SDK does not hold on to a caller's
            // shorter-lived context.
            PushManager.getInstance().initialize(cont.applicationContext, GTPushService::class.java)
            PushManager.getInstance().registerPushIntentService(cont.applicationContext,GeTuiIntentService::class.java)
        }
    }

}
