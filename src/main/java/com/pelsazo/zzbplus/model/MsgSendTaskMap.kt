/*
 * Registry of MsgSendTask objects keyed by message id. Every method locks on the inner map,
 * including progress updates that only write task fields.
 */
package com.pelsazo.zzbplus.model

import java.util.HashMap

class MsgSendTaskMap {

    private val sendTaskMap = HashMap<Long, MsgSendTask>()

    fun setFileSize(task: MsgSendTask, nTrans: Long, nSize: Long) {
        synchronized(sendTaskMap) {
            task.apply {
                fileSize = nSize
                fileTrans = nTrans
                if (nSize > 0) {
                    // Truncated percent, e.g. 512 of 2048 gives 51200/2048 = 25; a size of zero or
                    // less keeps the previous percent.
                    this.precent = (nTrans * 100 / nSize).toInt()
                }
            }
        }
    }

    operator fun get(mid: Long?): MsgSendTask? {
        synchronized(sendTaskMap) {
            // A null id returns null.
            mid?.apply {
                return sendTaskMap[this]
            }
            return null
        }
    }

    //添加消息进入发送任务
    fun addTask(mid: Long, msg: zz_msg, showPrecent: Boolean = true): MsgSendTask {

        synchronized(sendTaskMap) {
            val task = MsgSendTask(msg, this, mid)
            task.showPrecent = showPrecent
            // An existing task with the same id is replaced.
            sendTaskMap[mid] = task
            return task
        }

    }

    fun removeTask(mid: Long) {
        synchronized(sendTaskMap) {
            sendTaskMap.remove(mid)
        }

    }
}
