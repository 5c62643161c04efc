package com.pelsazo.zzbplus.view

import android.widget.ImageView

/** Photo button: delegates to the footer's picture handling. */
internal class PicClickHandler(
    private val footer: Communication_footer_layout,
) : Function1<ImageView, Unit> {
    /**
     * The tapped view is ignored; the footer handles adding pictures.
     */
    override fun invoke(view: ImageView) { footer.onAddPicClick() }
}
