package com.pelsazo.zzbplus.view

import android.widget.ImageButton

/**
 * Render-time setup for buttSelVoice; being an object, one instance is shared.
 */
internal object Communication_footer_layout_buttSelVoice_2_1 : (ImageButton) -> Unit {
    override fun invoke(v: ImageButton) {
        // Nothing to set up when rendering.
}

}
