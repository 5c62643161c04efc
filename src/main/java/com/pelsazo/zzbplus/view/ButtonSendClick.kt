/*
 * Click handler for a plain Button that calls layout.buttonSendClick().
 */
package com.pelsazo.zzbplus.view

import android.widget.Button

class ButtonSendClick(private val layout:Communication_footer_layout):Function1<Button, Unit> {
    override fun invoke(button: Button) {
        layout.buttonSendClick()
    }
}
