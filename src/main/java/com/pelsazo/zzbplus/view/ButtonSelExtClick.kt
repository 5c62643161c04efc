/*
 * Click handler that ignores the tapped button and calls layout.buttonSelExtClick().
 */
package com.pelsazo.zzbplus.view

import android.widget.ImageButton

class ButtonSelExtClick(private val layout:Communication_footer_layout):Function1<ImageButton, Unit> {
    override fun invoke(button: ImageButton) {
        layout.buttonSelExtClick()
    }
}
