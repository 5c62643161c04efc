/*
 * Handles callbacks from the push SDK. When a client ID arrives, it is saved to local config and
 * then uploaded to the server through apiZZB on the UI thread. The other callbacks only log or do
 * nothing. httpGet performs a blocking GET, and getMD builds a short hash code from four strings.
 */
package com.pelsazo.zzbplus.service

import android.content.Context
import android.util.Log

import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.belnetia.teamin.model.LocalInfo
import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.model.apiZZB
import com.pelsazo.zzbplus.util.MD

import java.io.IOException

import org.apache.http.client.methods.HttpGet
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.util.EntityUtils

import rxaa.df.df

class GeTuiIntentService : GTIntentService() {


    override fun onReceiveMessageData(context: Context, msg: GTTransmitMessage) {
        Log.d("GTIntentService", "----------------------------------------------------------------------------------------------")
    }

    override fun onReceiveClientId(context: Context, clientid: String) {
        Log.e("GTIntentService", "onReceiveClientId -> clientid = $clientid")
        // The ID is set and saved before the thread starts, because upClientID reads it back from
        // cfg.local.dat.
        cfg.local.dat.getui_id=clientid
        cfg.local.save()

        Thread({
            upClientID()
        }).start()

    }
fun upClientID(){
    // An empty ID is not uploaded.
    if(cfg.local.dat.getui_id.length >0){
        df.runOnUi {
            apiZZB.updateGetTuiID(cfg.local.dat.getui_id).hideHodianPro().ok{

            }
        }
    }
}

    fun httpGet(url: String): String {
        val httpRequest = HttpGet(url)
        val client = DefaultHttpClient()
        try {
            val httpResponse = client.execute(httpRequest)
            val sl = httpResponse.statusLine
            // Only status 200 returns the body. Other statuses drain the entity to free the
            // connection and return a fixed JSON error object.
            if (sl.statusCode == 200) {

                val strResult = EntityUtils.toString(httpResponse.entity, "UTF-8")
                return strResult
            } else {
                httpResponse.entity?.consumeContent()
                return "{\"err\":\"网络异常！\"}"
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Runs on every path and shuts down the client created for this call.
            client.connectionManager.shutdown()
        }

        // Reached only after an IOException, so a failed request yields an empty string.
        return ""
    }

    private fun getMD(comuser: String, part: String, clientid: String, cmd: String): String {
        val s = MD.getMD5Str(cmd + comuser + part + clientid)
        // Keeps the first five characters of the hash of cmd, comuser, part and clientid,
        // concatenated in that order.
        return s.substring(0, 5)
    }

    override fun onReceiveCommandResult(context: Context, cmdMessage: GTCmdMessage) {
    }

    override fun onReceiveOnlineState(context: Context, online: Boolean) {
    }

    override fun onReceiveServicePid(context: Context, pid: Int) {
    }


}
