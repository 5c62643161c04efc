// Stands in for the rxaa helper library (rxaa.df): a layout that puts its children in rows, left to right,
// starting a new row where the next child no longer fits.
package rxaa.df

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

open class AutoNextLineLinearlayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** Places the children from the left edge [width] wide; [place] gets each child's left and top. */
    private fun flow(width: Int, place: (View, Int, Int) -> Unit): Int {
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val c = getChildAt(i)
            if (c.visibility == View.GONE) continue
            val lp = c.layoutParams as? ViewGroup.MarginLayoutParams
            val w = c.measuredWidth + (lp?.leftMargin ?: 0) + (lp?.rightMargin ?: 0)
            val h = c.measuredHeight + (lp?.topMargin ?: 0) + (lp?.bottomMargin ?: 0)
            if (x > paddingLeft && x + w > width - paddingRight) {
                x = paddingLeft
                y += rowHeight
                rowHeight = 0
            }
            place(c, x + (lp?.leftMargin ?: 0), y + (lp?.topMargin ?: 0))
            x += w
            rowHeight = maxOf(rowHeight, h)
        }
        return y + rowHeight + paddingBottom
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (i in 0 until childCount) measureChildWithMargins(getChildAt(i), widthMeasureSpec, 0, heightMeasureSpec, 0)
        val mode = View.MeasureSpec.getMode(widthMeasureSpec)
        val width = if (mode == View.MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else View.MeasureSpec.getSize(widthMeasureSpec)
        var used = 0
        val height = flow(width) { c, left, _ -> used = maxOf(used, left + c.measuredWidth + paddingRight) }
        setMeasuredDimension(
            if (mode == View.MeasureSpec.EXACTLY) width else resolveSize(used, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        flow(r - l) { c, left, top -> c.layout(left, top, left + c.measuredWidth, top + c.measuredHeight) }
    }
}
