/*
 * Wraps a toolbar for an AppCompatActivity: it uses a supplied view or the default toolbar layout,
 * makes the Toolbar the support action bar, sets the title, and hides the optional right-side
 * controls until a setter shows them. Views are found lazily through bind/find, so the content
 * view must be set in init before any of them is read. The setters that return View_toolbar return
 * the same instance, so calls can be chained.
 */
package com.pelsazo.zzbplus.view

import android.app.Activity
import android.support.design.widget.CollapsingToolbarLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.pelsazo.hyquick.R

import rxaa.df.ViewEx
import rxaa.df.gone
import rxaa.df.onClick
import rxaa.df.show

/**
 * 顶栏控件
 */
class View_toolbar(override val context: AppCompatActivity, view: View? = null, title: String?)
    : ViewEx(context) {

    val appBarLayout: CollapsingToolbarLayout by bind { find<CollapsingToolbarLayout>(R.id.appBarLayout) }
    val toolbar: Toolbar by bind { find<Toolbar>(R.id.toolbar) }

    val toolbar_title: TextView by bind {
        val titleView = find<TextView>(R.id.toolbar_title)
        // The title is set here on first lookup and again in init, so both paths end with the same
        // text.
        titleView.text = title
        titleView
    }

    val imageAdd: ImageView by bind { find<ImageView>(R.id.imageAdd) }

    val imageTousu: TextView by bind { find<TextView>(R.id.imageTousu) }

    val textViewRight: TextView by bind { find<TextView>(R.id.textViewRight) }
    val qbyc: TextView by bind { find<TextView>(R.id.qbyc) }
    val qbbj: TextView by bind { find<TextView>(R.id.qbbj) }

    init {
        if (view != null)
            setContentView(view)
        else
            setContentView(R.layout.view_toolbar)

        // Reading toolbar here triggers its lookup, which depends on the content view set just
        // above.
        context.setSupportActionBar(toolbar)

        toolbar_title.text = title

        renderAll()

        // imageAdd, textViewRight, qbbj and qbyc start hidden; imageTousu keeps whatever
        // visibility its layout gives it.
        imageAdd.gone
        textViewRight.gone
        qbbj.gone
        qbyc.gone

        // The navigation button closes the hosting activity.
        toolbar.setNavigationOnClickListener {
            if (context is Activity)
                context.finish()
        }

    }

    fun imageAddClick() {

    }
    //右方的按钮，附带点击事件的
    fun setRightButton(name: String, onClick:()->Unit={}) :View_toolbar
    {
        textViewRight.text=name
        textViewRight.show
        textViewRight.onClick {
            onClick()
        }

        return  this;
        }
    fun setRightButtonMenu(name: String,menu: PopListMenu?) :View_toolbar
    {
        textViewRight.text=name
        textViewRight.show
        textViewRight.onClick {
            // With a null menu the button still shows, but clicking it does nothing; otherwise the
            // popup drops down from appBarLayout.
            menu?.showAsDropDown(appBarLayout)
        }

        return  this;
    }

    fun setClickMenu(menu: PopListMenu?)
    {
        // Unlike setMenu, this only attaches the handler and leaves imageAdd hidden.
        imageAdd.onClick {
            menu?.showAsDropDown(appBarLayout)
        }
    }

    //设置菜单
    fun setMenu(menu: PopListMenu?,dotIcon:Boolean= false):View_toolbar
    {
        imageAdd.show
        imageAdd.onClick {
            menu?.showAsDropDown(appBarLayout)
        }
        // When dotIcon is false, imageAdd keeps the image it already has.
        if(dotIcon)
           imageAdd.setImageResource(R.drawable.icon_listl)
        return  this;

    }

    fun setTitle(tit :String)
    {
        toolbar_title.text=tit
    }

}
