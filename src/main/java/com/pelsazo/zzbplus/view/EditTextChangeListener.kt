/*
 * On each text change, shows the send button and hides the extension button while the input holds
 * any text. It reverses both when the input is empty. The field's current text is read; the txt
 * argument is ignored.
 */
package com.pelsazo.zzbplus.view

import android.widget.EditText
import rxaa.df.hide
import rxaa.df.show

internal class EditTextChangeListener(val outer: EditTextInit) : (EditText,String) -> Unit {
	override fun invoke(edit: EditText,txt:String) {
		if (edit.text.toString().length > 0) {
			outer.outer.buttonSelExt.hide
			outer.outer.buttonSend.show
        } else {
			outer.outer.buttonSelExt.show
			outer.outer.buttonSend.hide
        }
	}
}
