package com.pelsazo.zzbplus.view

import android.content.Context
import android.os.Build
import android.support.annotation.RequiresApi
import android.widget.ListView
import com.pelsazo.zzbplus.model.zz_notify
import rxaa.df.ListViewEx
import rxaa.df.df


/**
 * Calling this needs API level LOLLIPOP_MR1 or later.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
fun ListView.toItem_notify_msgList(cont: Context): ListViewEx<zz_notify> = ListViewEx<zz_notify>(cont, this).apply {

    showItem = { i, view0 ->

        val msg = get(i)
        (view0 ?: Item_notify_msg(cont).setViewToTag()).apply {
            // Each row gets the whole data list, not just its own message.
            try {
                (tag as Item_notify_msg?)?.showItem(msg, i, data)
            } catch (e: Throwable) {
                df.logException(e)
            }
        }
    }

    // The click handler receives the list wrapper itself.
    onItemClick = { i, view ->

        val tag = (view.tag as Item_notify_msg?)
        val msg = get(i)
        tag?.click(msg, i, this)

    }

    onItemLongClick = { i, view ->

        val tag = (view.tag as Item_notify_msg?)
        val msg = get(i)
        tag?.longClick(msg, i) ?: false

    }

}
