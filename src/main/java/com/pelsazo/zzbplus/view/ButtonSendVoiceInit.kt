/*
 * Sets up the footer's voice button as hold-to-talk. It finds the button, passes it through
 * ButtonSendVoiceRenderer and attaches ButtonSendVoiceClick. It then adds a touch handler. On
 * press, the handler checks the RECORD_AUDIO permission and either starts speech input or asks for
 * that permission. On release or cancel, it closes the voice dialog and stops listening.
 */
package com.pelsazo.zzbplus.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.support.v4.app.ActivityCompat
import android.support.v7.app.AlertDialog
import android.view.MotionEvent
import android.widget.ImageButton
import com.pelsazo.hyquick.R
import com.belnetia.teamin.util.SpeechExt
import rxaa.df.onClick
import rxaa.df.onTouch

internal class ButtonSendVoiceInit(val outer: Communication_footer_layout, val context: Context) : () -> ImageButton {
	override fun invoke(): ImageButton {
        val button = outer.render(outer.find<ImageButton>(R.id.buttonSendVoice), ButtonSendVoiceRenderer)
            .onClick(ButtonSendVoiceClick(this))

        // Hold to talk: start speech input on press, stop it on release
        button.onTouch {
            event ->
            when(event.action){
                MotionEvent.ACTION_DOWN ->{
                    // The pressed state is set by hand so the button looks held down while the
                    // finger stays on it.
                    button.isPressed = true
                    // The permission is checked on every press. Speech starts only when the
                    // permission is already granted, so the press that leads to granting it
                    // records nothing.
                    if (ActivityCompat.checkSelfPermission(outer.context as Activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        // The dialog cannot be cancelled by tapping outside it.
                        // ButtonSendVoiceAuthListener receives this initializer, and
                        // ButtonSendVoiceCancelListener does nothing.
                        AlertDialog.Builder(context)
                                .setTitle("权限申请")
                                .setCancelable(false)
                                .setMessage("该功能是将语音转化为文字提高输入的方便性和效率,我们需要访问您的麦克风权限。")
                                .setPositiveButton("授权", ButtonSendVoiceAuthListener(this))
                                .setNegativeButton("关闭", ButtonSendVoiceCancelListener)
                                .show()
                    } else {
                        outer.startSpeak()
                    }
                }
                // These steps run on every release, even when the press only showed the permission
                // dialog and startSpeak was never called.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    button.isPressed = false
                    outer.voiceDialog.close()
                    SpeechExt.inst.stopListening()

                }
            }
            // The handler returns true for every event, including actions other than down, up and
            // cancel.
            true
        }

		return button
	}
}
