// Stands in for the rxaa helper library (rxaa.df): helpers called as plain functions, whose extension forms
// live in ViewExt.kt and DataExt.kt (a separate file, as both compile to the same JVM signature).
package rxaa.df

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View

fun View.getShow() = show

fun View.getGone() = gone

fun isScrollTop(list: RecyclerView) = list.isScrollTop()

fun isScrollBottom(list: RecyclerView) = list.isScrollBottom()

fun toByteString(len: Long) = len.toByteString()

fun <T : Activity> getInst(cls: Class<T>): T? = cls.getInst()
