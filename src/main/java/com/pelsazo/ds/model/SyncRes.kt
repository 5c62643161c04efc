/*
 * Groups a Long syu16 at zero, an empty JSONObject sydata and a SyncSyver built in init.
 */
package com.pelsazo.ds.model

import org.json.JSONObject

class SyncRes {
    var syu16:Long=0
    var sydata:JSONObject=JSONObject()
    var syver: SyncSyver

    init {
        syver= SyncSyver()
    }
}
