/*
 * Gets a push client id from PushManager, retrying on failure, and stores it in
 * cfg.local.dat.getui_id. Then it logs the user in with that id, the session values and the device
 * id. On success it saves the returned push_id, persists the user config and starts the pomelo,
 * message and danmaku services plus message reminders. It ends by sending the current id to
 * apiZZB.updateGetTuiID.
 */
package com.pelsazo.zzbplus.activityTeamin

import android.content.Context
import android.os.Build
import android.util.Log
import com.igexin.sdk.PushManager
import com.belnetia.teamin.model.LocalInfo
import com.pelsazo.ds.notification.MessageRemind
import com.pelsazo.ds.service.MessageService
import com.pelsazo.ds.util.BaseUtil
import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.model.api
import com.pelsazo.zzbplus.model.apiZZB
import com.pelsazo.zzbplus.service.DanMuService
import com.pelsazo.zzbplus.service.PomeloService
import rxaa.df.Pack
import rxaa.df.df

class GetPomel {
    fun getGetuiId(getGetuiNum: Int, cont: Context) {
        // Attempts are counted from 0, so counts 0 to 4 run and at most five tries happen. At
        // count 5 it returns and leaves getui_id as it was.
        if (getGetuiNum > 4) {
            return
        }
        try {
            val s = Build.BRAND
            Log.e("PUSH_LOG", "系统版本号" + s)
            BaseUtil.saveLogToTxt("getui", "pomel:手机型号" + s)
            PushManager.getInstance().initialize(cont)
            val cid = PushManager.getInstance().getClientid(cont)

            cfg.local.dat.getui_id = cid

            Log.e("PUSH_LOG", cid)
            BaseUtil.saveLogToTxt("getui", cid)
        } catch (e: Exception) {
            // Waits 200 ms before the next attempt, which recurses with the count raised by one.
            try {
                Thread.sleep(200)
            } catch (e1: InterruptedException) {
                e1.printStackTrace()
            }

            // retry until the push client id is available
            getGetuiId(getGetuiNum + 1, cont)
        }

    }

    fun init(cont: Context) {
        try {
            Log.i("PUSH_LOG", "pomelinit:" + cfg.local.dat.getui_id)
            // The id is only fetched when the stored one is empty, so a saved id is reused.
            if (cfg.local.dat.getui_id.length <= 0) {
                getGetuiId(0, cont)
            }
            api.userLogin(
                    cfg.local.dat.getui_id,
                    cfg.userDat.getsid(),
                    cfg.userDat.getssn(),
                    Pack.getDeviceID(df.getAppContext()!!)
            )
                    .hideHodianPro().ok {
                        // pomelo_id is saved and persisted before the push, message and danmaku
                        // services start.
                        cfg.userDat.pomelo_id = it.push_id
                        cfg.user.save()
                        PomeloService.start(cont)
                        MessageService.serStart(cont)
                        DanMuService.start(cont)
                        Log.i("##debug###########", "开启pomelo" + it.host)

                        // The reminder singleton is initialised with the context before reminders
                        // are set up.
                        val inst = MessageRemind.getInst()
                        inst.initdata(cont)
                        inst.setMessageRemind(cont)
                    }
        } catch (e: Exception) {
            // A failure here is only printed, and the code below still runs.
            e.printStackTrace()
        }


        if (cfg.local.dat.getui_id.length > 0) {
            Log.i("PUSH_LOG", "nulempty" + cfg.local.dat.getui_id)
        }


        // Sits outside the try, so it runs whether or not login threw. It sends the id even when
        // it is still empty. The empty ok handler ignores the response.
        apiZZB.updateGetTuiID(cfg.local.dat.getui_id)
                .hideHodianPro()
                .ok {

                }
    }
}
