/*
 * Receives push messages: reciveMsg parses the JSON into a PushMsg and skips it when logged out or
 * when its id is already stored. Otherwise it saves the id, calls every listener registered for
 * its type, and shows a notification when notify is 1. Listeners sit in the shared funMap, keyed
 * by PushType ordinal and then by a df.getID() id; addListener adds entries and
 * PushListener.remove deletes them.
 */
package com.pelsazo.zzbplus.model

import android.os.Build
import com.pelsazo.ds.activity.desktop.Desktop
import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.util.NotificationHelper
import com.pelsazo.zzbplus.util.sys
import org.json.JSONObject
import rxaa.db.PrimaryKey
import rxaa.db.SqlIndex
import rxaa.df.df

class MsgPush(
        @PrimaryKey var id      : String = "",//推送消息id
        @SqlIndex var time      : Long = sys.now() //时间

) {

    /**
     * Handle returned by addListener; the stored closure reads firstListener and secondListener on
     * each message, so either can be swapped after registering.
     */
    class PushListener(val id: Long, val type: PushType) {
        var firstListener: (PushMsg) -> Unit = {}
        var secondListener: (PushMsg) -> Unit = {}

        fun remove() {
            val map = funMap[type.ordinal]
            map?.remove(id)
        }
    }

    companion object {

        @JvmStatic
        private val funMap = HashMap<Int, HashMap<Long, (PushMsg) -> Unit>>()

        fun parseMsg(json: JSONObject): PushMsg {
            val msg = PushMsg()
            msg.type = json.optInt("type")
            msg.msg = json.optString("msg")
            msg.sound = json.optString("sound")
            msg.notify = json.optInt("notify")
            msg.id = json.optString("id")
            // A missing or non-object dat becomes an empty object, so dat is never null; other
            // fields fall back to their opt defaults.
            msg.dat = json.optJSONObject("dat") ?: JSONObject()
            return msg
        }


        @JvmStatic
        //监听
        fun addListener(type: PushType, firstListener: (PushMsg) -> Unit): PushListener {
            val id = df.getID()
            var map = funMap[type.ordinal]
            if (map == null) {
                map = HashMap()
                funMap[type.ordinal] = map!!
            }
            val listener = PushListener(id, type)
            listener.firstListener = firstListener
            map!![id] = {
                listener.firstListener(it)
                listener.secondListener(it)
            }

            return listener
        }


        @JvmStatic
        //接收信息
        fun reciveMsg(json: JSONObject?) {

            if (json == null) return

            if (!cfg.userDat.isLogin) return

            try {
                val msg = parseMsg(json)


                //判断id是否存在
                db.msgPush.where {
                    // A match returns from reciveMsg inside the select callback, so a repeated id
                    // never reaches the insert, the listeners or the notification.
                    eq(it.id, msg.id)
                }.limit(1).select { obj ->
                    return@reciveMsg
                }


                try {
                    // An insert failure is swallowed so listeners and the notification still run.
                    db.msgPush.insert(MsgPush(msg.id))
                } catch (e: Exception) {

                }



                // Looked up by the raw JSON type number, which must equal a PushType ordinal to
                // reach any listener.
                val map = funMap[msg.type]
                map?.forEach {
                    it.value(msg)
                }

                //显示通知
                if (msg.notify == 1) {

                    var text = msg.msg
                    val androidVal = Build.VERSION.RELEASE
                    val phoneModel = Build.BRAND


                    NotificationHelper.showNotification(
                            df.getAppContext(),
                            text,
                            msg.sound,
                            json
                    )

                    // Unread state is refreshed only while mainActity is non-null.
                    Desktop.mainActity?.apply {
                        cfg.showUnread(this)
                    }
                }
            } catch (e: Exception) {
                df.logException(e)
            }

        }

    }

}
