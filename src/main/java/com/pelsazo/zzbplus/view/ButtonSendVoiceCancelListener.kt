/*
 * Negative button of the microphone permission dialog; its click does nothing.
 */
package com.pelsazo.zzbplus.view

import android.content.DialogInterface

internal object ButtonSendVoiceCancelListener : DialogInterface.OnClickListener {
	override fun onClick(di: DialogInterface, i: Int) {
	}
}
