/*
 * Takes a new login result, makes it the current session, and on a successful sync with its sid
 * applies the data and reinitialises the user.
 */
package com.pelsazo.ds

import android.util.Log
import com.pelsazo.ds.model.LoginRet
import com.pelsazo.zzbplus.model.apiZZB

/**
 * 重新登陆

 */

internal object ApiDsReLogin : (LoginRet) -> Unit {
    override fun invoke(log: LoginRet) {
        DsClass.getInst().loginRes = log
        Log.e("xiaoxi", "reLogin =" + DsClass.getInst().loginRes.occn)
        apiDS.sync(DsClass.getInst().loginRes.sid).ok { r ->
            DsClass.getInst().sync(r)
            apiZZB.initUser()
        }


    }
}
