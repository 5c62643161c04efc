/*
 * Click handler for the voice button that forwards the click to the footer layout's
 * buttonSendVoiceClick.
 */
package com.pelsazo.zzbplus.view

import android.widget.ImageButton

internal class ButtonSendVoiceClick(val outer: ButtonSendVoiceInit) : (ImageButton) -> Unit {
	override fun invoke(button: ImageButton) {
		outer.outer.buttonSendVoiceClick()
	}
}
