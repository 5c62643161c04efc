/*
 * Wraps two gate endpoints as parameterless GET requests through PomeHttp.sendJson, parsing each
 * reply's dat object into a RespHost; failure messages are off by default.
 */
package com.alvevex.pomelopush

object PomeApi {

    fun gateGet(faildMsg: Boolean = false, res: ((PomeRespMsg<RespHost>) -> Unit)?): PomeRespMsg<RespHost> {
        return PomeHttp.sendJson(RespHost::class.java, hashMapOf(), "/gate/get", res, isPost = false, faildMsg = faildMsg)
    }

    fun gateGet2(faildMsg: Boolean = false, res: ((PomeRespMsg<RespHost>) -> Unit)?): PomeRespMsg<RespHost> {
        return PomeHttp.sendJson(RespHost::class.java, hashMapOf(), "/gate/get2", res, isPost = false, faildMsg = faildMsg)
    }


}
