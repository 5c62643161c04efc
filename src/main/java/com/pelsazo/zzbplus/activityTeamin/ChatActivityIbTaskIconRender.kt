/*
 * Render callback for the task icon. Its body is empty, so render changes nothing.
 */
package com.pelsazo.zzbplus.activityTeamin

import android.widget.ImageButton

internal object ChatActivityIbTaskIconRender : Function2<ImageButton, ImageButton, Unit> {
    override fun invoke(receiver: ImageButton, it: ImageButton) {
    }
}
