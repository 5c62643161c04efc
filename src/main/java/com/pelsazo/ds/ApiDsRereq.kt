/*
 * Runs after a login error with a new login result. It stores that result and syncs with its sid.
 * It then resends the saved command with the original PARAM value and an UPR object holding the
 * new sid.
 */
package com.pelsazo.ds

import android.app.Activity
import android.util.Log
import com.pelsazo.ds.model.LoginRet
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import rxaa.df.JSONObjBuild

/**
 * 错误，需要重新登陆
 * 然后再重发请求

 */

internal class ApiDsRereq(val cmd: String,val paras : HashMap<String, Any?>, val acti: Activity) : (LoginRet) -> Unit {

    override fun invoke(log: LoginRet) {
        DsClass.getInst().loginRes = log
        Log.e("xiaoxi", "rereq =" + DsClass.getInst().loginRes.occn)
        apiDS.sync(DsClass.getInst().loginRes.sid).ok { r ->

            DsClass.getInst().sync(r)
            DsHttp.req(cmd, JSONObject()).apply {
                minus(apiDS.PARAM, this@ApiDsRereq.paras[apiDS.PARAM].toString())
                minus(apiDS.UPR, JSONObjBuild(JSONObject(), false).minus("sid", log.sid).obj)
                // Only a resent fdp.getfdp reply is acted on: it is applied to the activity, page
                // last-download marks are reset and an initview event carrying "pagename|param" is
                // posted.
                ok  { json ->
                    if (cmd == "fdp.getfdp") {
                        DsClass.getInst().GetFDP_RET(json, this@ApiDsRereq.acti)
                        DsClass.getInst().ResetAllPageLastDL()
                        EventBus.getDefault().post(MessageEvent("initview", DsClass.getActPara(this@ApiDsRereq.acti).pagename + "|" + DsClass.getActPara(this@ApiDsRereq.acti).param))
                    }

                }
            }


        }
    }


}
