/*
 * Finds the attachment icon and wires its click to sendAttachClick. Unlike the other initializers,
 * it does not call render.
 */
package com.pelsazo.zzbplus.view

import android.widget.ImageView
import com.pelsazo.hyquick.R
import rxaa.df.onClick

internal class ImageViewAttachInit(val outer: Communication_footer_layout) : () -> ImageView {
	override fun invoke(): ImageView {
        return  outer.find<ImageView>(R.id.imageViewAttach)
                    .onClick(ImageViewAttachClick(this))
    }
}
