/*
 * Drives push-to-talk speech input from touch events. On press it marks the button pressed. It
 * then starts speaking at once if microphone access is granted; otherwise it shows a dialog that
 * can request the permission. On release or cancel it unpresses the button, closes the layout's
 * voice dialog and stops the shared speech listener. The layout's context must be an Activity, or
 * the casts throw ClassCastException.
 */
package com.pelsazo.zzbplus.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.view.MotionEvent
import android.widget.ImageButton

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat

import com.belnetia.teamin.util.SpeechExt
import com.pelsazo.zzbplus.util.sys

/** 语音发送按钮的触摸事件 */
class SendVoiceTouchListener(private val button:ImageButton, private val layout:Communication_footer_layout, private val dialogContext:Context):Function1<MotionEvent, Boolean> {
    override fun invoke(pair: MotionEvent): Boolean {
        when (pair.action) {
            MotionEvent.ACTION_DOWN -> {
                button.isPressed = true
                //动态申请录音权限
                if (ActivityCompat.checkSelfPermission(layout.context as Activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    // The dialog cannot be cancelled, so the user must choose a button; the close
                    // button only dismisses it.
                    AlertDialog.Builder(dialogContext).setTitle("权限申请").setCancelable(false).setMessage("该功能是将语音转化为文字提高输入的方便性和效率,我们需要访问您的麦克风权限。").setPositiveButton("授权") { dialog, which ->
                        dialog.dismiss()
                        // StartSpeakOnGranted starts speaking once the permission result comes
                        // back granted.
                        sys.requestPermission(layout.context as Activity, Manifest.permission.RECORD_AUDIO, StartSpeakOnGranted(layout))
                    }.setNegativeButton(
                            "关闭"
                    ) { dialog, which ->
                        }.show()
                } else {
                    layout.startSpeak()
                }
            }
            // Cancel is treated like up, so recording also stops when the gesture is taken away
            // from the button.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                button.isPressed = false
                layout.voiceDialog.close()
                SpeechExt.inst.stopListening()
            }
        }
        // Returning true for every action, moves included, keeps the gesture here so the up event
        // arrives.
        return true
    }
}
