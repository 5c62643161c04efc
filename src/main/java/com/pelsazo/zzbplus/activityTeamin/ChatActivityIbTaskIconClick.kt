/*
 * Click handler for the task icon: it ignores the button it is given and calls the activity's
 * ib_task_iconClick.
 */
package com.pelsazo.zzbplus.activityTeamin

import android.widget.ImageButton

internal class ChatActivityIbTaskIconClick(val outer: ChatActivityIbTaskIcon) : Function1<ImageButton, Unit> {
    override fun invoke(it: ImageButton) {
        outer.activity.ib_task_iconClick()
    }
}
