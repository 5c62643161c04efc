package com.pelsazo.zzbplus.view

import android.content.Context
import android.view.ViewGroup

import com.pelsazo.zzbplus.model.TaskInfo

import rxaa.df.ListViewEx

fun ViewGroup.toItem_taskList(cont: Context): ListViewEx<TaskInfo> {
    val ex = ListViewEx<TaskInfo>(cont, this)
    ex.onCreateView = {
        Item_task(cont)
    }

    // The click handler is set again on every bind, so it uses the item currently shown.
    ex.onBindView = { view, index ->
        val item = ex.get(index)
        val v = view as Item_task
        v.showItem(item, index)
        view.onClick {
            (v).click(item, index)
        }
    }

    return ex

}
