package com.pelsazo.zzbplus.view

import android.widget.Button

/**
 * Render-time setup for buttonSend; being an object, one instance is shared.
 */
internal object Communication_footer_layout_buttonSend_2_1 : (Button) -> Unit {
    override fun invoke(v: Button) {
        // Nothing to set up when rendering.
}

}
