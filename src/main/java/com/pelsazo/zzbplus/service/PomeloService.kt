/*
 * Starts the pomelo push client and routes its messages. When YeWuClient is not connected and a
 * pomelo_id is stored, start initialises the client. When the client is already connected, start
 * launches this service, which adds nothing beyond the default start handling. onPomeMsg writes
 * each push to the http log file and to logcat, then hands it to MsgPush.reciveMsg.
 */
package com.pelsazo.zzbplus.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.alvevex.pomelopush.PomeHttp
import com.pelsazo.ds.socketClient.YeWuClient
import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.model.MsgPush
import com.pelsazo.zzbplus.model.PushProc
import org.json.JSONObject
import rxaa.df.Func1
import rxaa.df.Pack
import rxaa.df.df

/**
 * pomelo 推送服务
 *
 * */
class PomeloService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
    companion object {
        //推送消息处理
        @JvmStatic
        val onPomeMsg = Func1<JSONObject> {
            df.writeLog("push:${it.toString()}",PomeHttp.httpLogFile)
            Log.e("sss",it.toString())
            MsgPush.reciveMsg(it)
        }

        //开启服务
        @JvmStatic
        @Synchronized
        fun start(cont: Context) {
            // the push handlers (PushProc) are registered before the first push can arrive
            PushProc.newMsg
            // When the client is not connected and pomelo_id is empty, start does nothing.
            if (!YeWuClient.instance(cont).isConnected) {//未连接
                //开启推送服务
                if (cfg.userDat.pomelo_id.length>0){
                    // The client is keyed by the device ID from the app context, which must
                    // already be set, since !! throws otherwise.
                    YeWuClient.instance(cont).initClient("POMELO_APP_KEY", Pack.getDeviceID(df.getAppContext()!!))
                }
            } else {
                PushProc.newMsg
                val intent = Intent(cont, PomeloService::class.java)
                // Any exception from startService is swallowed, so a failed start is silent.
                try {
                    cont.startService(intent)
                } catch (e: java.lang.Exception) {
                }
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }
}
