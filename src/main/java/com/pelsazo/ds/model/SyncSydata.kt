/*
 * Holds a SyncPro built in init plus three JSONObject fields db, nlt and pr, each starting empty.
 */
package com.pelsazo.ds.model

import org.json.JSONObject

class SyncSydata {
    var pro:SyncPro
    var db:JSONObject=JSONObject()
    var nlt:JSONObject=JSONObject()
    var pr:JSONObject=JSONObject()

    init {
        pro= SyncPro()
    }
}
