package com.pelsazo.zzbplus.view

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * A ViewPager over a list of pages the caller adds one by one from layouts (addViewId). Reports
 * the page selected, and a long press on any page.
 */
class ViewListPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    private val pages = ArrayList<View>()

    var onLongClick: (() -> Unit)? = null

    /**
     * Called with the index of the page shown, also when setCurrentItem names the page already
     * current (the first page, at start).
     */
    var onPageSelect: ((Int) -> Unit)? = null

    val currentIndex: Int
        get() = currentItem

    init {
        adapter = object : PagerAdapter() {
            override fun getCount() = pages.size

            override fun isViewFromObject(view: View, obj: Any) = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val v = pages[position]
                container.addView(v)
                return v
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                onPageSelect?.invoke(position)
            }
        })
    }

    /**
     * Inflates the layout as a new last page and returns its view.
     */
    fun addViewId(layoutId: Int): View {
        val v = LayoutInflater.from(context).inflate(layoutId, this, false)
        v.setOnLongClickListener {
            onLongClick?.invoke()
            onLongClick != null
        }
        pages.add(v)
        adapter?.notifyDataSetChanged()
        return v
    }

    fun getView(index: Int): View = pages[index]

    override fun setCurrentItem(item: Int) {
        val same = item == currentItem
        super.setCurrentItem(item)
        if (same) onPageSelect?.invoke(item)
    }
}
