/*
 * Deletes the file at the given voice message's path when run, ignoring whether the delete
 * succeeded.
 */
package com.pelsazo.zzbplus.view

import com.pelsazo.zzbplus.model.MsgVoice
import java.io.File

internal class DeleteVoiceRunnable(private val voice: MsgVoice) : Runnable {
    override fun run() {
        File(this.voice.path).delete()
    }
}
