/*
 * After a task is fetched, opens the chat for that task's group by passing task.gid to
 * ChatActivity.startChat.
 */
package com.pelsazo.zzbplus.activityTeamin

import android.content.Context
import com.pelsazo.zzbplus.model.TaskInfo

internal class ChatActivityStartChatByTaskOk(val cont: Context) : Function1<TaskInfo, Unit> {
    override fun invoke(task: TaskInfo) {
        ChatActivity.startChat(cont, task.gid)
    }
}
