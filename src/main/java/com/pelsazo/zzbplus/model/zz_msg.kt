/*
 * Describes one stored chat message row, with annotations marking the autoincrement key, the
 * indexed columns, a renamed column and a JSON-stored analysis field. The type field decides how
 * txt is read. For pic, file, voice and map messages, txt holds JSON that is parsed into the
 * matching payload class on every access. The text, sys and video checks pass nothing to their
 * callback. getContentText turns any message into a one-line preview, and cancel turns the message
 * into a system notice, saves it through db.zzMsg and hands it to ChatActivity.
 */
package com.pelsazo.zzbplus.model

import com.pelsazo.zzbplus.activityTeamin.ChatActivity
import rxaa.db.Autoincrement
import rxaa.db.FieldName
import rxaa.db.PrimaryKey
import rxaa.db.SqlIndex
import rxaa.db.SqlJSON
import rxaa.df.Json

class zz_msg(

     @PrimaryKey
     @Autoincrement
     var mid: Long? = null,

     @SqlIndex
     var _id: String = "",

     var fid: String = "",

     @SqlIndex
     var gid: String = "",

     var sender: String = "",

     var txt: String = "",

     @FieldName("tabl")
     var table: String = "",

     var txt_index: String = "",

     //任务id
     var task_id: String = "",

     var has_task: Long = 0,


     var approve_id: String = "",


     var memo_id: String = "",

     var type: Int = 0,

     var add_time: Long = 0,

     var last_time: Long = 0,

     @SqlJSON var ana: TextAnalyzeData = TextAnalyzeData()

) {

    /**
     * Runs func only for text messages and returns whether it ran, so callers can try isPic, isSys
     * and the other checks in turn until one returns true.
     */
    fun isText(func: () -> Unit): Boolean {
        if (type == MsgType.text) {
            func()
            return true
        }
        return false
    }

    /**
     * Built from fid, not task_id: the String hashCode is widened to Long, so the value stays
     * within Int range and equal fids always give equal ids.
     */
    fun getTaskId(): Long {
        return fid.hashCode().toLong();
    }

    // Kotlin callers read these as properties
    val taskId @JvmName("taskIdValue") get() = getTaskId()
    val contentText @JvmName("contentTextValue") get() = getContentText()

    fun isPic(f: (MsgPic) -> Unit): Boolean {
        if (type == MsgType.pic) {
            f(Json.jsonToObj(txt, MsgPic()))
            return true
        }
        return false
    }

    fun getContentPic(): MsgPic? {
        if (type == MsgType.pic) {
            return Json.jsonToObj(txt, MsgPic())
        }
        return null
    }

    fun isSys(func: () -> Unit): Boolean {
        if (type == MsgType.sys) {
            func()
            return true
        }
        return false
    }

    fun isAttach(f: (MsgAttach) -> Unit): Boolean {
        if (type == MsgType.file) {
            f(Json.jsonToObj(txt, MsgAttach()))
            return true
        }
        return false
    }

    fun isVoice(f: (MsgVoice) -> Unit): Boolean {
        if (type == MsgType.voice) {
            f(Json.jsonToObj(txt, MsgVoice()))
            return true
        }
        return false
    }

    fun isVideo(func: () -> Unit): Boolean {
        if (type == MsgType.video) {
            func()
            return true
        }
        return false
    }

    /**
     * Voice returns its parsed text field, map and file put a prefix before the place text or the
     * file name, pic returns a fixed label, and any other type returns txt unchanged.
     */
    fun getContentText(): String {


        if (type == MsgType.voice) {

            return Json.jsonToObj(txt, MsgVoice()).text
        }

        if (type == MsgType.map) {

            return "位置: " + Json.jsonToObj(txt, MsgMap()).text
        }
        if (type == MsgType.file) {

            return "附件: " + Json.jsonToObj(txt, MsgAttach()).name
        }
        if (type == MsgType.pic) {
            var pic = Json.jsonToObj(txt, MsgPic())

            return "图片"
        }
        return txt
    }

    fun isMap(f: (MsgMap) -> Unit): Boolean {
        if (type == MsgType.map) {

            f(Json.jsonToObj(txt, MsgMap()))

            return true
        }

        return false
    }

    /**
     * type and txt are rewritten before db.zzMsg.update, so the saved row and the object passed to
     * ChatActivity.updateMsg both carry the system notice, while mid and the other fields keep
     * their values.
     */
    fun cancel() {
        type = MsgType.sys
        txt = "撤销一条消息"

        db.zzMsg.update(this)

        ChatActivity.updateMsg(this)
    }


}
