/*
 * Supplies the footer's picture button on demand: invoking finds imageViewPic and makes each click
 * call the footer's onAddPicClick.
 */
package com.pelsazo.zzbplus.view

import android.widget.ImageView
import com.pelsazo.hyquick.R
import rxaa.df.onClick

internal class ImageViewPicLazy(private val footer: Communication_footer_layout) : () -> ImageView {
    override fun invoke(): ImageView {

        return footer.find<ImageView>(R.id.imageViewPic).onClick {
            footer.onAddPicClick()
        }
    }
}
