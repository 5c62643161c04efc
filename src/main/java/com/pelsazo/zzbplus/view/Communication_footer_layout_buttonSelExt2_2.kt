package com.pelsazo.zzbplus.view

import android.widget.ImageButton
import com.pelsazo.hyquick.R
import rxaa.df.onClick

internal  class Communication_footer_layout_buttonSelExt2_2(val footer:Communication_footer_layout)  : () -> ImageButton {
    override fun invoke(): ImageButton {
        // This instance is passed to the handler, so clicks call this footer's buttonSelExt2Click.
        return footer.render<ImageButton>(
                footer.find(R.id.buttonSelExt2),
                (Communication_footer_layout_buttonSelExt2_2_1)
            ).onClick(com.pelsazo.zzbplus.view.Communication_footer_layout_buttonSelExt2_2_2(this))
}

}
