package com.pelsazo.zzbplus.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.pelsazo.hyquick.R
import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.model.PeopleInfo
import rxaa.df.ViewEx

/**
 * 选择图标显示
 */
class Item_sel_img(context: Context, val dat: PeopleInfo, val index: Int, view: View? = null) : ViewEx(context) {

    val ImageIcon by bind<ImageView> { find(R.id.ImageIcon) as ImageView }

    init {
        if (view != null) {
            setContentView(view)
        } else {
            setContentView(R.layout.item_sel_img)
        }

        // The icon is set once, at construction. Showing another person needs a new instance.
        cfg.setUserRoundIcon(dat, ImageIcon)
    }


}
