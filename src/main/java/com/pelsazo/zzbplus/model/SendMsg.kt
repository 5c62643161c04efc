/*
 * Creates chat messages locally and sends them to the server. newMsg and forwardMsg insert a
 * zz_msg into db.zzMsg, take its mid from lastInsertId and append it to an open ChatActivity list.
 * The post methods register a send task keyed by that mid, upload any attached file first, write
 * the attachment JSON into txt, then call sendMsgToServer. sendMsgToServer removes the task and
 * saves the server's _id and ana. Callers must therefore set mid before posting, and reSend treats
 * an empty _id as unsent.
 */
package com.pelsazo.zzbplus.model

import android.app.Activity
import android.util.Log
import com.pelsazo.ds.DsClass
import com.pelsazo.ds.activity.xingdonghui.Ossupload.OssUpload
import com.pelsazo.ds.activity.xingdonghui.Ossupload.UploadListener
import com.pelsazo.ds.activity.xingdonghui.Ossupload.jinduListener
import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.activityTeamin.ChatActivity
import com.pelsazo.zzbplus.activityTeamin.TaskInfoActivity
import com.pelsazo.zzbplus.http.DownloadFid
import com.pelsazo.zzbplus.util.FileUtil
import com.pelsazo.zzbplus.util.sys
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import rxaa.df.Json
import rxaa.df.df
import rxaa.df.getInst

object SendMsg {

    /**
     * 新建消息
     */
    fun newMsg(gid:String, task_id:String, f:(msg: zz_msg) -> Unit):zz_msg{
        // Sender, timestamps, gid and task_id are filled before f runs, so f can set the
        // type-specific fields that are then stored by the insert.
        val msg = zz_msg()
        msg.gid = gid
        msg.sender = cfg.userDat.uid
        msg.last_time = sys.now()
        msg.add_time = sys.now()
        msg.task_id = task_id
        f(msg)

        // An insert failure is only logged, and mid is still read from lastInsertId afterwards.
        try {
            db.zzMsg.insert(msg)
        } catch (e: Throwable) {
            df.logException(e, false)
        }
        msg.mid = db.zzMsg.lastInsertId

        // The message is shown only when a ChatActivity instance exists; with 5 items in the list,
        // the view scrolls to index 4.
        var ch = getInst(ChatActivity::class.java)
        if (ch != null) {
            ch.lvListViewMsg.add(msg)
            ch.lvListViewMsg.update()
            ch.listViewMsg.smoothScrollToPosition(ch.lvListViewMsg.size() - 1)
        }

        return msg
    }

    fun sendMsgToServer(msg: zz_msg) {
        // Both failure and success remove the task keyed by mid. On failure the stored row keeps
        // an empty _id, which is what lets reSend retry it.
        api.msgAdd(msg.gid, msg.fid, msg.txt, msg.type.toLong(), msg.table, msg.task_id).hideProg().failed {
            MsgSendTask.postTask.removeTask(msg.mid!!)
        }.ok { dat ->

            MsgSendTask.postTask.removeTask(msg.mid!!)

            // The server's _id and ana are written back to the local row, then the chat and any
            // open task detail screen are refreshed.
            msg._id = dat._id
            msg.ana = dat.ana
            db.zzMsg.update(msg)

            ChatActivity.updateMsg(msg)
            //更新任务详情中的数据
            var task = TaskInfoActivity.inst
            if (task != null) {
                task.newMsg(msg)
            }
        }
    }

    fun postVoiceMsg(msg: zz_msg, pic: MsgVoice, copyPic: File) {
        // The task is registered before the upload starts so that the progress callbacks below
        // have something to update.
        var task = MsgSendTask.postTask.addTask(msg.mid!!, msg, true)

        api.uploadfile(copyPic, MsgType.voice).progressSend { l, l2 ->
            task.setTransSize(l - 1, l2)
        }.hideProg().failed {
            task.removeTask()
        }.ok { res ->
            msg.fid = res
            // The local copy is moved to the path derived from the new fid and path is cleared.
            // The JSON stored in txt then refers to the server file by id instead of by a local
            // path.
            copyPic.renameTo(DownloadFid.fidMenu(msg.fid))
            pic.sound_id = msg.fid
            pic.path = ""

            msg.txt = Json.objToJson(pic)

            sendMsgToServer(msg)
        }
    }

    fun postFileMsg(msg: zz_msg, pic: MsgAttach, copyPic: File) {
        var task = MsgSendTask.postTask.addTask(msg.mid!!, msg, true)

        // The upload is made with type 0, and the file is then moved to the attachment's own
        // getMenu location.
        api.uploadfile(copyPic, 0).progressSend { l: Long, l3: Long ->
            task.setTransSize(l - 1, l3)
        }.hideProg().failed {
            task.removeTask()
        }.ok { res ->
            msg.fid = res
            copyPic.renameTo(pic.getMenu(msg.fid))
            pic.path = ""

            msg.txt = Json.objToJson(pic)

            sendMsgToServer(msg)

        }
    }

    fun postPicMsg(msg: zz_msg, pic: MsgPic, copyPic: File) {
        var task = MsgSendTask.postTask.addTask(msg.mid!!, msg, true)

        api.uploadfile(copyPic, MsgType.pic).progressSend { l, l2 ->
            task.setTransSize(l - 1, l2)
        }.hideProg().failed {
            task.removeTask()
        }.ok { res ->
            msg.fid = res
            copyPic.renameTo(DownloadFid.fidMenu(msg.fid))
            pic.pic_id = msg.fid
            pic.path = ""

            msg.txt = Json.objToJson(pic)

            sendMsgToServer(msg)

        }
    }

    fun postVideoMsg(activity: Activity,msg: zz_msg, pic: MsgPic, copyPic: File) {
        var task = MsgSendTask.postTask.addTask(msg.mid!!, msg, true)

        // The object key is built as com/video/<day>/<gid>/<md5 of the file>, taking com from the
        // session JSON.
        val jsonObject =DsClass.getInst().d.getJSONObject("session")
        val com: String  = jsonObject.getString("com")

        val sdf =  SimpleDateFormat("yyyy-MM-dd")
        var date = sdf.format(Date(System.currentTimeMillis()))
        var fileMD5 =  FileUtil.getFileMD5(copyPic)
        var dir =  com + "/video/" +  date + "/"  + msg.gid + "/" + fileMD5

        OssUpload.getInstance(activity)
            .UploadIMVideofile(dir, copyPic.absolutePath, object : jinduListener {
                override fun onUploadProgress(p:Long){
                    // OSS progress p is reported against a fixed total of 100.
                    task.setTransSize(p, 100)
                }
            }, object : UploadListener {
                override fun onUploadComplete(success: Boolean?, path: String) {
                    Log.d("PutObject", path.toString())
                    // A null success counts as a failure, the same as false.
                    if (success != true) {
                        task.removeTask()
                        return
                    }
                    // For video, txt holds the returned upload path rather than attachment JSON.
                    msg.txt = path
                    copyPic.renameTo(DownloadFid.fidMenu(msg.fid))
                    pic.pic_id = msg.fid
                    pic.path = ""

                    sendMsgToServer(msg)
                }
            })

    }


    fun postTextMsg(msg: zz_msg) {
        // Text messages have nothing to upload, so the task is registered with false and the
        // message goes straight to the server.
        MsgSendTask.postTask.addTask(msg.mid!!, msg, false)

        sendMsgToServer(msg)
    }

    /**
     * 转发消息
     */
    fun forwardMsg(gid:String, m: zz_msg) {
        // A forward copies type, txt, fid and table from the source message. Any attachment is
        // therefore reused by its fid and not uploaded again.
        var task_id = m.task_id
        val msg = zz_msg()
        msg.gid = gid
        msg.sender =  cfg.userDat.uid
        msg.last_time = sys.now()
        msg.add_time = sys.now()
        msg.task_id = task_id

        msg.type = m.type
        msg.txt = m.txt
        msg.fid = m.fid
        msg.task_id = m.task_id
        msg.table = m.table

        try {
            db.zzMsg.insert(msg)
        } catch (e: Throwable) {
            df.logException(e, false)
        }

        msg.mid = db.zzMsg.lastInsertId

        var ch = getInst(ChatActivity::class.java)
        if (ch != null) {
            ch.lvListViewMsg.add(msg)
            ch.lvListViewMsg.update()
            ch.listViewMsg.smoothScrollToPosition(ch.lvListViewMsg.size() - 1)
        }

        // Every forward, whatever its type, is sent through the text path.
        postTextMsg(msg)
    }

    fun reSend(msg: zz_msg) {
        // A non-empty _id means the server already accepted the message.
        if (msg._id.length > 0) {
            df.msg("消息已经发送!")
            return
        }
        //发送文字消息
        if (msg.type === MsgType.text) {
            SendMsg.postTextMsg(msg)
        }

        if (msg.type === MsgType.voice) {
            val pic = Json.jsonToObj(msg.txt, MsgVoice())

            val copyPic = File(pic.path)

            // A voice file that is already uploaded only needs the server message sent again.
            if (msg.fid.length > 0) {
                SendMsg.postTextMsg(msg)
                return
            }

            // Otherwise a missing path or a removed local file stops the resend.
            if (pic.path.length < 1 || !copyPic.exists()) {
                df.msg("声音已被删除!")
                return
            }

            SendMsg.postVoiceMsg(msg, pic, copyPic)
        }

        if (msg.type === MsgType.file) {
            // A file is uploaded again whenever its local copy still exists, because its fid is
            // not checked.
            val pic = Json.jsonToObj(msg.txt, MsgAttach())

            val copyPic = File(pic.path)

            if (pic.path.length < 1 || !copyPic.exists()) {
                df.msg("文件已被删除!")
                return
            }

            SendMsg.postFileMsg(msg, pic, copyPic)
        }

        if (msg.type === MsgType.pic) {
            // A picture is also uploaded again from its local path, so a deleted local copy stops
            // the resend.
            val pic = Json.jsonToObj(msg.txt, MsgPic())

            val copyPic = File(pic.path)

            if (pic.path.length < 1 || !copyPic.exists()) {
                df.msg("图片已被删除!")
                return
            }

            SendMsg.postPicMsg(msg, pic, copyPic)

        }
    }

    /**
     * The row is deleted by mid and removed from the chat before any local file is touched. The
     * result of File.delete is ignored, so a file that is already gone makes no difference.
     */
    @Throws(Exception::class)
    fun cancel(mModel: zz_msg) {
        db.zzMsg.where{ eq(it.mid,mModel.mid!!) }.delete()
        ChatActivity.updateMsg(mModel, true)

        if (mModel.type === MsgType.file) {
            val pic = Json.jsonToObj(mModel.txt, MsgAttach())

            val del = File(pic.path)

            del.delete()
        }

        if (mModel.type === MsgType.voice) {
            val pic = Json.jsonToObj(mModel.txt, MsgVoice())

            val del = File(pic.path)

            del.delete()
        }

        if (mModel.type === MsgType.pic) {
            val pic = Json.jsonToObj(mModel.txt, MsgPic())
            val del = File(pic.path)
            del.delete()
        }
    }


}
