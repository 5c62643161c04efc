/*
 * Checks the server's version list against the installed version code. When a newer version
 * exists, it asks the user whether to update, then downloads and installs the package. Control
 * flows from check to ShowUpDialog to updateApp, and the same completion callback is passed along
 * each step so the caller can continue when no update happens.
 */
package com.pelsazo.zzbplus

import android.content.DialogInterface
import android.app.Activity
import android.support.v7.app.AlertDialog
import com.pelsazo.hyquick.R
import com.pelsazo.zzbplus.http.DownloadFid
import com.pelsazo.zzbplus.model.apiZZB
import com.pelsazo.zzbplus.view.DialogOk
import com.pelsazo.zzbplus.view.Dialog_download
import rxaa.df.Pack
import rxaa.df.df
import rxaa.df.toByteString

object CheckUpdate {

    /**
     * 检测软件更新
     */
    @JvmStatic
    fun check(context: Activity,  onComplete: ()->Unit) {

        apiZZB.cehckVersion()
                .hideMsg().hideProg().ok {

                    var list = it
                   // An empty list means no version information, so startup continues without a
                   // prompt.
                   if(list.size<1){
                        onComplete()
                       return@ok
                    }

                    val zzbver = list!![0]

                    // Only a strictly greater server verCode triggers the prompt; for example,
                    // server 12 against installed 12 continues silently.
                    if (zzbver.verCode <= Pack.getVersionCode()  ) {
                        onComplete()
                        return@ok
                    }

                    ShowUpDialog(zzbver.verName, context, onComplete)
                }
                .failed { e->
                    onComplete()
                }

    }

    /**
     * 弹出对话框
     */
    @JvmStatic
    fun ShowUpDialog(newVerName: String, context: Activity, onComp: () -> Unit) {


        val versionName = context.getString(R.string.versionName)

        val buffer = StringBuffer().apply {
            append("当前版本:").append(versionName)
            append(",  发现新版本:").append(newVerName)
            append(", 是否更新?")
        }

        // Both buttons either start the download or call onComp, so the caller is always resumed
        // or the app is replaced.
        AlertDialog.Builder(context).setTitle("软件更新").setCancelable(false).setMessage(buffer.toString())
                .setPositiveButton("更新") { dialog: DialogInterface, which: Int ->
                    // 显示下载对话框
                     updateApp(context, onComp)
                }
                .setNegativeButton("暂不更新") { dialog: DialogInterface, which: Int ->
                    onComp()
                }
                .setOnCancelListener {
                    onComp()
                }
                .show()
    }

    /**
     * 下载新版本APP
     */
    @JvmStatic
    fun updateApp(context: Activity, onComp: () -> Unit) {

        var diaOK: DialogOk? = null

        val diaDown = Dialog_download(context)

        // Cancelling only asks for confirmation; choosing "是" closes the download dialog, which
        // the progress callback then detects to stop the download.
        diaDown.setOnCancel {
            diaOK = DialogOk(context).setButtonText("是", "否").show("是否取消下载?") {
                diaDown.closeDialog()
            }
        }


        diaDown.showAsDialog()


        val fid = DownloadFid(cfg.downloadNewVersion).temp(false)

        fid.progress{l, l1 ->
            val i = (l * 100 / l1).toInt()
            df.runOnUi {
                diaDown.setInfo("下载进度:${l1.toByteString()}  " + i + "%", i)
            }
            // Cancellation is polled here, so it takes effect at the next progress report.
            if (!diaDown.isDialogShowing) {
                fid.cancel()
            }
        }
        fid.start{

            diaDown.closeDialog()
            // Closes the cancel-confirmation prompt if it is still open when the download ends.
            diaOK?.close()

            // On success the package is installed and the activity finishes without calling
            // onComp; any error resumes through onComp.
            if (it == null) {//下载成功
                Pack.installApp(context, fid.fileMenu.invoke())
                context.finish()
            } else onComp()


        }


    }
}
