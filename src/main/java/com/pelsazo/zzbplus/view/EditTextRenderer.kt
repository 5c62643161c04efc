/*
 * Passed to render for the text input; its empty body changes nothing.
 */
package com.pelsazo.zzbplus.view

import android.widget.EditText

internal object EditTextRenderer : (EditText) -> Unit {
	override fun invoke(editTextInput: EditText) {
	}
}
