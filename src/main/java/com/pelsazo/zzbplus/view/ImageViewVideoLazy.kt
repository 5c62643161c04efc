/*
 * Supplies the footer's video button on demand: invoking finds imageViewVideo and makes each click
 * call the footer's sendVideoClick.
 */
package com.pelsazo.zzbplus.view

import android.widget.ImageView
import com.pelsazo.hyquick.R
import rxaa.df.onClick

internal class ImageViewVideoLazy(private val footer: Communication_footer_layout) : () -> ImageView {
    override fun invoke(): ImageView {
        return footer.find<ImageView>(R.id.imageViewVideo).onClick {
            footer.sendVideoClick()
        }
    }
}
