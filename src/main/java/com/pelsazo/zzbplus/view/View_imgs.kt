/*
 * Keeps a wrapping layout of Item_sel_img views in step with list, and calls onImgClick with the
 * position and person when one is tapped. New items go at the end. After remove, each remaining
 * view gets a new click handler so the index it reports matches its new position.
 */
package com.pelsazo.zzbplus.view

import android.content.Context
import android.view.View

import com.pelsazo.hyquick.R
import com.pelsazo.zzbplus.model.PeopleInfo

import rxaa.df.AutoNextLineLinearlayout
import rxaa.df.ViewEx
import rxaa.df.onClick

class View_imgs(context: Context,view:View?=null) : ViewEx(context) {

    var onImgClick = {p: Int, pi: PeopleInfo -> }


    val views : AutoNextLineLinearlayout by bind{getView() as AutoNextLineLinearlayout}

    init {
        if (view != null)
            setContentView(view)
        else
            setContentView(R.layout.view_imgs)
        renderAll()
    }

    fun addPeople(p: PeopleInfo) {

        // The size is read before the add, so the first person gets index 0.
        val size = list.size
        val item = Item_sel_img(context,p,size)
        list.add(item)

        val view = item.view
        views.addView(view)
        view.onClick {
            onImgClick(size,p)
        }
    }

    val list  = ArrayList<Item_sel_img>()
    fun clear() {
        list.clear()
        views.removeAllViews()
    }

    fun remove(index:Int) {
        list.removeAt(index)
        views.removeViewAt(index)
        list.forEachIndexed {
            i, item_sel_img ->
            item_sel_img.view.onClick {
                onImgClick(i,item_sel_img.dat)
            }
        }
    }

}
