/*
 * Passed to render for the voice button; its body is empty, so it changes nothing.
 */
package com.pelsazo.zzbplus.view

import android.widget.ImageButton

internal object ButtonSendVoiceRenderer : (ImageButton) -> Unit {
	override fun invoke(buttonSendVoice: ImageButton) {
	}
}
