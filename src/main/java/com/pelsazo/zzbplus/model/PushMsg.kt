/*
 * Holds one push message; notify starts at 1, and disableNotify sets it to 0.
 */
package com.pelsazo.zzbplus.model

import org.json.JSONObject

class PushMsg {
    var type = 0
    var dat: JSONObject = JSONObject()
    var msg = ""
    var sound = ""
    var notify = 1//显示通知栏提示
    var id = "" //msg id
    fun disableNotify() {
        notify = 0
    }

}
