package com.pelsazo.zzbplus.view

import android.widget.Button
import com.pelsazo.hyquick.R
import rxaa.df.onClick

internal  class Communication_footer_layout_buttonSend_2(val footer:Communication_footer_layout)  : () -> Button {
    override fun invoke(): Button {
        // This instance is passed to the handler, so clicks call this footer's buttonSendClick.
        return footer.render<Button>(
                footer.find(R.id.buttonSend),
                (Communication_footer_layout_buttonSend_2_1)
            ).onClick(com.pelsazo.zzbplus.view.Communication_footer_layout_buttonSend_2_2(this))
}

}
