/*
 * Click handler for the memo icon: it ignores the button it is given and calls the activity's
 * ib_memo_iconClick.
 */
package com.pelsazo.zzbplus.activityTeamin

import android.widget.ImageButton

internal class ChatActivityIbMemoIconClick(val outer: ChatActivityIbMemoIcon) : Function1<ImageButton, Unit> {
    override fun invoke(it: ImageButton) {
        outer.activity.ib_memo_iconClick()
    }
}
