package com.pelsazo.zzbplus.view

import android.content.Context
import android.widget.ListView
import com.pelsazo.zzbplus.model.zz_msg
import rxaa.df.ListViewEx
import rxaa.df.df

fun ListView.toChat_list_itemList(cont: Context): ListViewEx<zz_msg> {
    val lve = ListViewEx<zz_msg>(cont, this)
    lve.setShowItem { pos, view ->
        val item = lve.get(pos)
        // Each row view keeps its Chat_list_item in its tag
        val itemView = view ?: Chat_list_item(cont).setViewToTag()
        // If a row fails to show, the error is only logged and the view is still returned, so the
        // list keeps drawing.
        try {
            (itemView.tag as Chat_list_item).showItem(item, pos, lve.data)
        } catch (e: Throwable) {
            df.logException(e)
        }
        itemView
    }
    // These casts need every row's tag set by setShowItem above.
    lve.setOnItemClick { pos, view -> (view.tag as Chat_list_item).click(lve.get(pos), pos) }
    lve.setOnItemLongClick { pos, view -> (view.tag as Chat_list_item).longClick(lve.get(pos)) }
    return lve
}
