package com.pelsazo.zzbplus.view

import android.widget.ImageView

/** Video button: delegates to the footer's video handling. */
internal class VideoClickHandler(
    private val footer: Communication_footer_layout,
) : Function1<ImageView, Unit> {
    /**
     * The tapped view is ignored; the footer runs the video flow.
     */
    override fun invoke(view: ImageView) { footer.sendVideoClick() }
}
