/*
 * Render callback for an edit text; invoking it changes nothing.
 */
package com.pelsazo.zzbplus.view

import android.widget.EditText

object EditTextInputRender:Function1<EditText, Unit> {
    override fun invoke(editText: EditText) {
    }
}
