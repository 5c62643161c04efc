/*
 * Compresses a chosen video before sending it through the footer layout. Files over 50 MB are
 * rejected with a toast. Otherwise the layout's progress dialog shows while compression runs on a
 * one-thread pool. When compression finishes, the dialog is dismissed and sendVideo is called on
 * the UI thread with the compressed file.
 */
package com.pelsazo.zzbplus.view

import android.app.ProgressDialog
import android.util.Log
import android.widget.Toast
import com.mabeijianxi.smallvideorecord2.LocalMediaCompress
import com.mabeijianxi.smallvideorecord2.model.AutoVBRMode
import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig
import rxaa.df.Func1
import rxaa.df.df
import java.io.File
import java.util.concurrent.Executors

internal class SendVideoListener<T>(private val layout: Communication_footer_layout) : Func1<String> {

    override fun run(path: String) {
        Log.e("TAG", "压缩前：" + File(path).length())
        // The limit is 1024 * 1024 * 50 = 52,428,800 bytes; larger files return before any dialog
        // is shown.
        if (File(path).length() > 1024 * 1024 * 50) {
            Toast.makeText(this.layout.context, "上传文件最大为 50 M", Toast.LENGTH_SHORT).show()
            return
        }

        this.layout.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        this.layout.progressDialog.setMessage("压缩中...")
        this.layout.progressDialog.setCancelable(true)
        this.layout.progressDialog.show()

        // A new single-thread pool is made for each call, so videos sent in a row each get their
        // own pool.
        val exec = Executors.newFixedThreadPool(1)

        df.runOnPool(exec) {
            // Encodes H.264 with AutoVBRMode at 15 fps and unchanged scale, capturing a thumbnail
            // at time 1.
            val config = LocalMediaConfig.Buidler()
                    .setVideoPath(path)
                    .captureThumbnailsTime(1)
                    .doH264Compress(AutoVBRMode())
                    .setFramerate(15)
                    .setScale(1.0f)
                    .build()
            val onlyCompressOverBean = LocalMediaCompress(config).startCompress()

            val file = File(onlyCompressOverBean.videoPath)
            Log.e("TAG", "压缩结果：" + file.absolutePath)

            // Dismissing the dialog and sending must happen on the UI thread, after the compressed
            // file exists.
            df.runOnUi {
                layout.progressDialog.dismiss()

                this@SendVideoListener.layout.sendVideo(file)
            }
        }
        // shutdown refuses new tasks but lets already submitted ones run, so the pool's thread
        // ends once compression finishes.
        exec.shutdown()
    }
}
