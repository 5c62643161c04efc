/*
 * Render callback for an image button; invoking it changes nothing.
 */
package com.pelsazo.zzbplus.view

import android.widget.ImageButton

object ButtonSelExt2Render:Function1<ImageButton, Unit> {
    override fun invoke(button: ImageButton) {
    }
}
