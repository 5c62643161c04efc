package com.pelsazo.zzbplus.view

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import com.pelsazo.zzbplus.util.sys

/**
 * Positive button of the microphone dialog: dismisses it and asks for the record-audio
 * permission; speech starts once it is granted.
 */
internal class ButtonSendVoiceAuthListener(val outer: ButtonSendVoiceInit) : DialogInterface.OnClickListener {
	override fun onClick(di: DialogInterface, i: Int) {
		di.dismiss()
		sys.requestPermission(outer.outer.context as Activity, Manifest.permission.RECORD_AUDIO, StartSpeakOnGranted(outer.outer))
	}
}
