/*
 * Makes sure a DS session exists before a wrapped HTTP request runs. When not logged in, it
 * auto-logs in, syncs with the new sid and reinitialises the user. It then attaches the sid under
 * UPR and runs the original request.
 */
package com.pelsazo.ds

import android.util.Log
import com.pelsazo.ds.model.LoginRet
import com.pelsazo.ds.model.SyncRes
import com.pelsazo.zzbplus.model.apiZZB
import org.json.JSONObject
import rxaa.df.HttpReq
import rxaa.df.JSONObjBuild

internal class ApiDsCheckLogin<T>(val req: HttpReq<T>, val oldReq: () -> T) : () -> T {

    //http请求执行之前，绑定ds参数

    override fun invoke(): T {

        // Login, sync and user setup each wait for their result here before the request goes out.
        if (!DsClass.getInst().loginRes.isLogin) {
            DsClass.getInst().loginRes = apiDS.autoLogin().request() as LoginRet
            Log.e("xiaoxi", "checkLogin =" + DsClass.getInst().loginRes.occn)
            val r = apiDS.sync(DsClass.getInst().loginRes.sid).request() as SyncRes
            DsClass.getInst().sync(r)
            apiZZB.initUser()
        }

        req.paras[apiDS.UPR] = JSONObjBuild(JSONObject(), false).minus("sid", DsClass.getInst().loginRes.sid).obj
        return oldReq.invoke()
    }

}
