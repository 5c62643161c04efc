/*
 * Finds the text input, passes it through EditTextRenderer and attaches EditTextChangeListener.
 * That listener swaps the send and extension buttons as the text changes.
 */
package com.pelsazo.zzbplus.view

import android.widget.EditText
import com.pelsazo.hyquick.R
import rxaa.df.onTextChange

internal class EditTextInit(val outer: Communication_footer_layout) : () -> EditText {
	override fun invoke(): EditText {
		return  outer.render(outer.find<EditText>(R.id.edit_text_input), EditTextRenderer)
           .onTextChange(EditTextChangeListener(this))
    }
}
