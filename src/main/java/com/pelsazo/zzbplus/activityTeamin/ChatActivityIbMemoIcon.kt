/*
 * Builds the memo icon button: it finds ib_memo_icon in the layout, passes it through render with
 * an empty renderer, and sends its clicks to ib_memo_iconClick.
 */
package com.pelsazo.zzbplus.activityTeamin

import android.widget.ImageButton
import com.pelsazo.hyquick.R
import rxaa.df.onClick

internal class ChatActivityIbMemoIcon(val activity: ChatActivity) : Function0<ImageButton> {
    override fun invoke(): ImageButton {
        return activity.render(activity.find<ImageButton>(R.id.ib_memo_icon), ChatActivityIbMemoIconRender).onClick(ChatActivityIbMemoIconClick(this))
    }
}
