package com.pelsazo.zzbplus.view

import android.widget.Button

internal  class Communication_footer_layout_buttonSend_2_2(val parent:Communication_footer_layout_buttonSend_2)  : (Button) -> Unit {
    override fun invoke(it: Button) {
        // Reaches the footer through the parent that created this handler.
        parent.footer.buttonSendClick()
}

}
