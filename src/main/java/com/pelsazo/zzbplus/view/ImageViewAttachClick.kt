/*
 * Click handler for the attachment icon that forwards the click to the footer layout's
 * sendAttachClick.
 */
package com.pelsazo.zzbplus.view

import android.widget.ImageView

internal class ImageViewAttachClick(val outer: ImageViewAttachInit) : (ImageView)->Unit {
	override fun invoke(view: ImageView) {
		outer.outer.sendAttachClick()
	}
}
