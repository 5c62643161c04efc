/*
 * Downloads a message attachment into a file named from the message fid and the attachment name.
 * download stops early when the fid is empty, when downloadTask already holds the task id, or when
 * the file exists. Otherwise it registers a task, feeds DownloadFid progress into it, and removes
 * the task when the download ends, whatever the result.
 */
package com.pelsazo.zzbplus.model

import com.pelsazo.zzbplus.http.DownloadFid
import java.io.File
import rxaa.df.MsgException
import rxaa.df.df
import rxaa.df.plus

class MsgAttach {
    var name: String = ""  //文件名
    var size: String = ""  //文件大小
    var path: String = ""  //文件存放路径

    /**
     * 文件下载
     */
    fun download(msg: zz_msg) {
        val fid = msg.fid
        if (fid.isNullOrEmpty()) {
            df.msg("消息正在发送中!")
            return
        }

        val taskId = msg.taskId
        if (MsgSendTask.downloadTask.get(taskId) != null) {
            df.msg("附件已在下载中!")
            return
        }

        val menu = getMenu(msg.fid)
        if (menu.exists()) {
            df.msg("附件已下载!")
            return
        }

        val task = MsgSendTask.downloadTask.addTask(taskId, msg)

        val downloadFile = DownloadFid(msg.fid)
        downloadFile.fileMenu = {menu}
        downloadFile.progress { current, all -> task.setTransSize(current, all) }
        downloadFile.start({ res ->
            task.removeTask()

            // Errors are shown only when showMsg is set, and a MsgException shows its own text.
            if (res!=null && downloadFile.showMsg) {
                if (res is MsgException)
                    df.msg(res.message)
                else df.msg("文件下载失败!")
            }
        })

    }
    //附件本地存放路径
    companion object {
        val attachMenu: File get() = df.getExternalDir().plus("/belnetia/file")
    }

    //附件本地存放路径
    fun getMenu(fid: String): File {
        // Slashes become underscores so the name stays one file inside attachMenu; fid "a/b" with
        // name "x.txt" gives "a_b_x.txt".
        val fileName = (fid + "_" + name).replace('/', '_').replace('\\', '_')
        return MsgAttach.attachMenu.plus("/" + fileName)
    }
}
