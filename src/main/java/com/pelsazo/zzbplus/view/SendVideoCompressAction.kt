/*
 * Compresses the video at res1 with H.264 auto-VBR at 15 fps and full scale, then passes the
 * output file and footer layout to SendVideoResultAction on the UI thread.
 */
package com.pelsazo.zzbplus.view

import android.util.Log
import com.mabeijianxi.smallvideorecord2.LocalMediaCompress
import com.mabeijianxi.smallvideorecord2.model.AutoVBRMode
import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig
import rxaa.df.df
import java.io.File

/** 压缩视频，完成后在主线程处理压缩结果 */
internal class SendVideoCompressAction(val res1: String, private val communication: Communication_footer_layout) : () -> Unit {

    /** 开始压缩视频，完成后切回主线程 */
    override fun invoke() {
        // startCompress returns the finished result, so invoke blocks until compression ends.
        val bean = LocalMediaCompress(LocalMediaConfig.Buidler()
                .setVideoPath(res1)
                .captureThumbnailsTime(1)
                .doH264Compress(AutoVBRMode())
                .setFramerate(15)
                .setScale(1.0f)
                .build()).startCompress()

        val res = File(bean.videoPath)
        Log.e("TAG", "压缩结果：" + res.absolutePath)
        // Result handling is posted to the UI thread rather than run here.
        df.runOnUi(SendVideoResultAction(communication, res))
    }
}
