/*
 * Keeps a TaskCenter socket connection alive for danmu messages while this service runs. start
 * launches the service, and onStartCommand then calls danMu. danMu installs the connect,
 * disconnect and receive callbacks on the shared TaskCenter, connects, and schedules the heartbeat
 * rr three minutes later. rr and the receive callback share the AT flag: rr sets it to ERR and
 * sends a probe, replies set it back to OK, and a missed reply makes danMu reconnect.
 * cutDanMuService undoes all of this and stops the service.
 */
package com.pelsazo.zzbplus.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.util.Log
import com.pelsazo.ds.DsClass
import com.pelsazo.ds.activity.danmu.DanMuActivity
import com.pelsazo.ds.activity.danmu.TaskCenter
import com.pelsazo.ds.activity.desktop.Desktop
import org.json.JSONObject
import rxaa.df.df
import java.io.IOException

class DanMuService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
    companion object {
        /**
         * Shared by the heartbeat and all scheduling calls; null means the service was cut, which
         * turns rr into a no-op until danMu or onStartCommand creates a new Handler.
         */
        internal var mHandler: Handler? = Handler()
        /**
         * Heartbeat state: rr sets it to ERR before each probe, and the receive callback sets it
         * to OK on an AT or login reply; anything but OK four seconds after a probe counts as a
         * lost connection.
         */
        var AT = ""

        //心跳任务: 每3分钟发送一次AT, 4秒后未收到OK则重连
        var rr: Runnable = object : Runnable {
            override fun run() {
                if (mHandler!=null){
                    AT="ERR"
                    TaskCenter.sharedCenter().send("#>AT\r\n".toByteArray())
                    //验证心跳是否正常
                    mHandler!!.postDelayed({
                        if (!AT.equals("OK")){
                            danMu()
                        }
                    },4000)
                    // Reposts itself so probes repeat every 180000 ms while mHandler is non-null.
                    mHandler!!.postDelayed(this,1000*60*3)
                }
            }
        }

        //结束服务,以及各种清理操作
        @JvmStatic
        fun cutDanMuService(ctx: Context) {
            // Disconnects only when connected, and does it on the UI thread through df.runOnUi.
            if (TaskCenter.sharedCenter().isConnected) {
                df.runOnUi {
                    TaskCenter.sharedCenter().disconnect()
                }
            }
            // Passing null removes every pending message, both the queued rr and any queued
            // four-second check.
            mHandler!!.removeCallbacksAndMessages(null) // 心跳定时消除
            // With mHandler null, rr does nothing if run again, and danMu creates a fresh Handler
            // on the next start.
            mHandler = null
            ctx.stopService(Intent(ctx, DanMuService::class.java))
        }

        //开启服务:
        @JvmStatic
        @Synchronized
        fun start(cont: Context) {
            val intent = Intent(cont, DanMuService::class.java)
            try {
                // Any exception from startService is swallowed, so a failed start is silent to the
                // caller.
                cont.startService(intent)
            } catch (e: java.lang.Exception) {
            }
        }

        /**
         * Removing rr first keeps a single heartbeat chain when danMu runs again, from
         * onStartCommand or from a failed heartbeat check. The callbacks are set before connect,
         * so the connected callback can log in as soon as the link is up.
         */
        fun danMu(){
            if (mHandler!=null) {
                mHandler!!.removeCallbacks(rr) // 心跳定时消除
            }else{
                mHandler= Handler()
            }
            TaskCenter.sharedCenter().setDisconnectedCallback(object : TaskCenter.OnServerDisconnectedCallbackBlock{
                override fun callback(ex: IOException?) {
                    Log.i("##debug","断开连接")

                }

            });
            TaskCenter.sharedCenter().setConnectedCallback(object : TaskCenter.OnServerConnectedCallbackBlock{
                override fun callback() {
                    Log.i("##debug","连接成功")
                    //登录
                    try {
                        var user = DsClass.getInst().loginRes
                        if (user.isLogin){
                            // Login frame is #>LG: followed by the three loginRes fields joined by
                            // underscores; its LOGIN OK reply also counts as a heartbeat OK.
                            TaskCenter.sharedCenter().send("#>LG:${user.occn}_${user.part}_${user.osid}\r\n".toByteArray())
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }

            });
            TaskCenter.sharedCenter().setReceivedCallback(object : TaskCenter.OnReceiveCallbackBlock{
                override fun callback(s: String) {
                    Log.i("##debug","receicedMessage:  " +s)
                    //弹幕数据
                    var sjo=JSONObject(s)
                    // A message with t equal to 0 is a command reply; any other t is handled as a
                    // danmu payload.
                    if (sjo.optInt("t")==0){
                        var f=sjo.optJSONObject("d")
                        if (f.optString("cmd")=="LG" && f.optString("msg")=="LOGIN OK"){
                            AT="OK"
                        }
                        if (f.optString("cmd")=="AT" && f.optString("msg")=="OK"){
                            AT="OK"
                        }
                    }else{
                        var act=df.actStack.lastOrNull()
                        var pgname=act?.localClassName ?: ""
                        // Payloads go straight to DanMuActivity.parseJson when that activity is on
                        // top, matched by class name; otherwise they are stored.
                        if (pgname.indexOf("DanMuActivity")!=-1){//弹幕页面
                            var s2= df.actStack[df.actStack.size-1]
                            df.runOnUi { (s2 as DanMuActivity).parseJson(s) }
                        }else{
                            var danmu=""
                            // Each payload is appended to the stored danmu string with no
                            // separator: stored A plus incoming B becomes AB. If Desktop is on
                            // top, it then rereads the string through initData.
                            if (DsClass.getInst().d.has("danmu")){
                                danmu=DsClass.getInst().d.optString("danmu")+s
                                DsClass.getInst().d.put("danmu",danmu)
                            }else{
                                danmu=s
                                DsClass.getInst().d.put("danmu",danmu)
                            }
                            val dm= df.actStack.lastOrNull()
                            if (dm is Desktop){
                                df.runOnUi { dm.initData() }
                            }
                        }

                    }
                }

            });
            TaskCenter.sharedCenter().connect()

            mHandler!!.postDelayed(rr,1000*60*3)

        }
    }

    //服务启动
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Same reset as in danMu, so repeated start requests never leave two heartbeats queued.
        if (mHandler!=null) {
            mHandler!!.removeCallbacks(rr) // 心跳定时消除
        }else{
            mHandler= Handler()
        }
        danMu()
        return super.onStartCommand(intent, flags, startId)
    }

}
