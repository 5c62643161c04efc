package com.pelsazo.zzbplus.view

import android.widget.EditText

import rxaa.df.hide
import rxaa.df.show

class EditTextInputChange(private val layout:Communication_footer_layout):Function2<EditText, String, Unit> {
    override fun invoke(editText: EditText, newText: String) {
        // The check reads the field's current text, not newText. Non-empty text swaps the extras button
        // for send; empty text swaps back.
        if (editText.text.toString().length>0) {
            layout.buttonSelExt.hide
            layout.buttonSend.show
        } else {
            layout.buttonSelExt.show
            layout.buttonSend.hide
        }
    }
}
