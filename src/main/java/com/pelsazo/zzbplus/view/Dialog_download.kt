/*
 * Download dialog content with an info line and a progress bar, updated together through setInfo,
 * built from a caller-supplied view or the default layout. The caller registers a cancel callback
 * with setOnCancel. When the dialog is shown it is made non-cancelable by outside touches and by
 * the back key. Instead, a back key release runs the callback, logging any exception it throws,
 * and the key event is left unconsumed.
 */
package com.pelsazo.zzbplus.view

import android.app.Dialog
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.pelsazo.hyquick.R
import rxaa.df.ViewEx
import rxaa.df.df

class Dialog_download(context: Context, view: View? = null) : ViewEx(context) {

    val textViewInfo by bind<TextView> { render(find(R.id.textViewInfo)) { } }

    val progressBarDown by bind { find(R.id.progressBarDown) as ProgressBar }

    /**
     * Starts as an empty lambda assigned in init, so the key listener can call it even if
     * setOnCancel was never used.
     */
    var onCacel: () -> Unit


    init {
        if (view != null)
            this.setContentView(view)
        else
            this.setContentView(R.layout.dialog_download)

        renderAll()
        onCacel = {}
    }

    fun setInfo(text: String, progVal: Int) {
        textViewInfo.setText(text)
        progressBarDown.progress = progVal
    }

    fun setOnCancel(cancel: () -> Unit) {
        onCacel = cancel
    }

    //region 生命周期事件


    override fun onDialogShow(dialog: Dialog) {
        //设置不能触摸外面关闭 或者是返回键
        dialog.setCanceledOnTouchOutside(false)
        // Because the dialog is non-cancelable, the back key does not close it by itself; the
        // callback registered through setOnCancel decides what happens.
        dialog.setCancelable(false)
        //设置dialog的标题
        dialog.setTitle("文件下载")

        //返回键抬起时触发取消回调,不拦截按键
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {


                // Only the first release counts, so one back press runs the callback once even if
                // the key was held and repeated.
                if (event.action == KeyEvent.ACTION_UP && event.repeatCount == 0) {

                    try {
                        onCacel()
                    } catch (ex: Throwable) {
                        df.logException(ex)
                    }

                }
            }
            // Returning false leaves the event unconsumed.
            false

        }
    }

    //endregion
}
