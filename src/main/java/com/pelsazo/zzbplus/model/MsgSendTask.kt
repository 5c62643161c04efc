/*
 * Tracks one message transfer inside a MsgSendTaskMap; progress updates and removal go through
 * that map and share its lock. Sends and downloads use separate shared maps.
 */
package com.pelsazo.zzbplus.model

class MsgSendTask(
        val msg: zz_msg,
        val taskMap: MsgSendTaskMap,
        val task_id: Long,
){

    var fileSize:Long = 0
    var fileTrans:Long = 0
    @Volatile
    var precent:Int = 0 //发送百分比
    //是否显示进度
    var showPrecent:Boolean = true

    fun setTransSize(nTrans:Long,nSize:Long) {
        taskMap.setFileSize(this, nTrans, nSize)
    }

    fun removeTask() {
        taskMap.removeTask(task_id)
    }

    companion object {
        //发送消息任务
        val postTask = MsgSendTaskMap()
        //下载任务
        val downloadTask = MsgSendTaskMap()
    }
}
