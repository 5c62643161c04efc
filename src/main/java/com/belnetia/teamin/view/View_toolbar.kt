/*
 * Wraps a toolbar layout for an AppCompatActivity: it sets either the given view or the default
 * toolbar layout as content, installs its Toolbar as the support action bar and shows the title.
 * The add image, the right text button and two icon views all start hidden. setRightButton,
 * setRightButtonMenu and setMenu each reveal one control, attach its click handler and return this
 * wrapper so calls can chain. Popup menus drop down anchored to the app bar layout.
 */
package com.belnetia.teamin.view

import android.app.Activity
import android.support.design.widget.CollapsingToolbarLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.pelsazo.ds.view.IconFontTextview
import com.pelsazo.hyquick.R
import com.pelsazo.zzbplus.view.PopListMenu

import rxaa.df.ViewEx
import rxaa.df.gone
import rxaa.df.onClick
import rxaa.df.show

class View_toolbar(override val context: AppCompatActivity, view: View? = null,  title: String?) :
	ViewEx(context) {

	val appBarLayout: CollapsingToolbarLayout by bind { find(R.id.appBarLayout) as CollapsingToolbarLayout }
	val toolbar: Toolbar by bind { find(R.id.toolbar) as Toolbar }
	val toolbar_title: TextView by bind {
		val view = find(R.id.toolbar_title) as TextView
		view.text = title
		view
	}
	val imageAdd: ImageView by bind { find(R.id.imageAdd) as ImageView }
	val textViewRight: TextView by bind { find(R.id.textViewRight) as TextView }

	val qbyc: IconFontTextview by bind { find(R.id.qbyc) as IconFontTextview }
	val qbbj: IconFontTextview by bind { find(R.id.qbbj) as IconFontTextview }


	/**
	 * Content is set before any bound view is read in this block.
	 */
	init {
		if(view != null){
			setContentView(view)
		}else{
			setContentView(R.layout.view_toolbar)
		}
		context.setSupportActionBar(toolbar)
		toolbar_title.text = title
		renderAll()
		imageAdd.gone
		textViewRight.gone
		qbbj.gone
		qbyc.gone

		toolbar.setNavigationOnClickListener {
			if(context is Activity)context.finish()
		}

	}

	fun setRightButton(name: String, onClick: () -> Unit = {}): View_toolbar {
		textViewRight.setText(name)
		textViewRight.show
		textViewRight.onClick { onClick() }

		return this
	}
	fun setRightButtonMenu(name: String, menu: PopListMenu?): View_toolbar {
		textViewRight.setText(name)
		textViewRight.show
		// A null menu leaves the button visible, but clicking it does nothing.
		textViewRight.onClick { menu?.showAsDropDown(appBarLayout) }

		return this
	}
	/**
	 * This attaches a handler but does not reveal imageAdd, so it only takes effect once setMenu
	 * or other code shows it.
	 */
	fun setClickMenu( menu: PopListMenu?) {
		imageAdd.onClick {
			menu?.showAsDropDown(appBarLayout)
		}
	}

	fun setMenu(menu: PopListMenu?, dotIcon: Boolean = false): View_toolbar {
		imageAdd.show
		imageAdd.onClick {
			menu?.showAsDropDown(appBarLayout)
		}
		// When dotIcon is false, the layout's own image stays.
		if(dotIcon)imageAdd.setImageResource(R.drawable.icon_listl)

		return this
	}

	fun imageAddClick(){

	}

	fun setTitle(tit: String) {
		toolbar_title.text = tit
	}
}
