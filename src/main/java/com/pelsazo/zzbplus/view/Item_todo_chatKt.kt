@file:JvmName("Item_todo_chatKt")

package com.pelsazo.zzbplus.view

import android.content.Context
import android.view.ViewGroup

import com.pelsazo.zzbplus.model.zz_msg

import rxaa.df.ListViewEx
import rxaa.df.df

fun ViewGroup.toItem_todo_chatList(cont: Context): ListViewEx<zz_msg> {
    val ex = ListViewEx<zz_msg>(cont, this)
    ex.setShowItem { i, view ->
        val dat = ex.get(i)
        // A new item is built only when no recycled view is given; either way the item is read
        // back from the view's tag.
        val v = view ?: Item_todo_chat(cont).setViewToTag()
        // Render errors are logged so one bad message cannot break the list; the view is still
        // returned, possibly with old content.
        try {
            (v.getTag() as Item_todo_chat).showItem(dat, i)
        } catch(e: Throwable) {
            df.logException(e)
        }
        v

    }
    ex.setOnItemClick {
        i, view ->
        (view.getTag() as Item_todo_chat).click(ex.get(i),i)
    }
    ex.setOnItemLongClick {
        i, view ->
        (view.getTag() as Item_todo_chat).longClick(ex.get(i),i)
    }
    return ex

}
