package com.pelsazo.zzbplus.view

import java.io.File

/** 压缩完成(主线程): 关闭进度框并发送压缩后的视频 */
internal class SendVideoResultAction(private val communication: Communication_footer_layout, private val res: File) : () -> Unit {
    override fun invoke() {
        communication.progressDialog.dismiss()
        communication.sendVideo(res)
    }
}
