package com.pelsazo.zzbplus.view

import android.widget.ImageButton

internal  class Communication_footer_layout_buttonSelEdit_2_2(val parent:Communication_footer_layout_buttonSelEdit_2)  : (ImageButton) -> Unit {
    override fun invoke(it: ImageButton) {
        // Reaches the footer through the parent that created this handler.
        parent.footer.buttonSelEditClick()
}

}
