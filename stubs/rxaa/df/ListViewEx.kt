// Stands in for the rxaa helper library (rxaa.df): ListViewEx, a list of data shown in a view group.
// A ListView or GridView gets an adapter; a RecyclerView is used as it is; any other group gets a
// RecyclerView added into it. Rows come from onCreateView/onBindView (ViewEx holders) or from showItem.
package rxaa.df

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ListView
import java.util.WeakHashMap

open class ListViewEx<T>(val context: Context, val listView: ViewGroup) {
    var data = ArrayList<T>()

    /** Makes the holder of a row of the given view type. */
    var onCreateView: ((Int) -> ViewEx)? = null

    /** Shows the item at the index in a holder. */
    var onBindView: ((ViewEx, Int) -> Unit)? = null

    /** The view type of the item at the index. */
    var getViewType: (Int) -> Int = { 0 }

    /** Instead of holders: gives the row view for the index, given a view to reuse (or null). */
    var showItem: ((Int, View?) -> View?)? = null

    var onItemClick: ((Int, View) -> Unit)? = null

    var onItemLongClick: ((Int, View) -> Boolean)? = null

    /** Shown while there is no data, hidden otherwise. */
    var emptyView: View? = null
        set(v) {
            field = v
            update()
        }

    private var onUpdate: (() -> Unit)? = null
    private val headers = ArrayList<ViewEx>()
    private val rows = WeakHashMap<View, Pair<Int, ViewEx>>()
    private val items = Items()

    /** The RecyclerView showing the rows; null when [listView] is a ListView or GridView. */
    val _recyclerView: RecyclerView?

    init {
        if (listView is AbsListView) {
            _recyclerView = null
            listView.adapter = items
            listView.setOnItemClickListener { _, v, pos, _ -> itemAt(pos)?.let { i -> df.catchLog { onItemClick?.invoke(i, v) } } }
            listView.setOnItemLongClickListener { _, v, pos, _ -> itemAt(pos)?.let { i -> onItemLongClick?.invoke(i, v) } ?: false }
        } else {
            _recyclerView = listView as? RecyclerView ?: RecyclerView(context).also {
                listView.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            if (_recyclerView.layoutManager == null) _recyclerView.layoutManager = LinearLayoutManager(context)
            _recyclerView.adapter = Rows()
        }
    }

    private fun itemAt(listPos: Int): Int? =
        (listPos - ((listView as? ListView)?.headerViewsCount ?: 0)).takeIf { it in data.indices }

    /** Shows the data again. */
    fun update() {
        // a group's own list is put back when the group was emptied after this list was made on it
        _recyclerView?.takeIf { it !== listView && it.parent == null }
            ?.let { listView.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)) }
        emptyView?.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
        items.notifyDataSetChanged()
        _recyclerView?.adapter?.notifyDataSetChanged()
        onUpdate?.let { df.catchLog(it) }
    }

    /** [f] runs after each [update] (and so after each change through this list). */
    fun setOnUpdate(f: () -> Unit) {
        onUpdate = f
    }

    fun add(item: T) = add(data.size, item)

    fun add(list: List<T>) = add(data.size, list)

    fun add(index: Int, item: T) {
        data.add(index, item)
        update()
    }

    fun add(index: Int, list: List<T>) {
        data.addAll(index, list)
        update()
    }

    fun clear() {
        data.clear()
        update()
    }

    operator fun get(index: Int): T = data[index]

    fun getData(index: Int): T = data[index]

    fun getLast(): T? = data.lastOrNull()

    fun size() = data.size

    fun count() = data.size

    fun contains(item: T) = data.contains(item)

    @JvmName("showItemWith")
    fun setShowItem(f: (Int, View?) -> View?) {
        showItem = f
    }

    @JvmName("onItemClickWith")
    fun setOnItemClick(f: (Int, View) -> Unit) {
        onItemClick = f
    }

    @JvmName("onItemLongClickWith")
    fun setOnItemLongClick(f: (Int, View) -> Boolean) {
        onItemLongClick = f
    }

    /** Shows [header] above the rows. */
    fun addHeader(header: ViewEx) {
        if (listView is ListView) listView.addHeaderView(header.view) else headers.add(header)
        update()
    }

    fun removeHeader(header: ViewEx) {
        if (listView is ListView) listView.removeHeaderView(header.view) else headers.remove(header)
        update()
    }

    /** A row of a ListView or GridView. */
    private fun rowView(index: Int, reuse: View?): View {
        showItem?.let { return it(index, reuse)!! }
        val type = getViewType(index)
        val old = reuse?.let { rows[it] }
        val vx = if (old != null && old.first == type) old.second else onCreateView!!(type).also { rows[it.view] = type to it }
        onBindView?.invoke(vx, index)
        return vx.view
    }

    private inner class Items : BaseAdapter() {
        override fun getCount() = data.size
        override fun getItem(position: Int): Any? = data[position]
        override fun getItemId(position: Int) = position.toLong()
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?) = rowView(position, convertView)
    }

    private class Holder(view: View, val vx: ViewEx?) : RecyclerView.ViewHolder(view)

    /** Rows of the RecyclerView: headers, then the data. Headers and showItem rows sit in a frame of their own. */
    private inner class Rows : RecyclerView.Adapter<Holder>() {
        private val headerType = Int.MIN_VALUE

        override fun getItemCount() = headers.size + data.size

        override fun getItemViewType(position: Int) =
            if (position < headers.size) headerType else getViewType(position - headers.size)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val make = onCreateView
            if (viewType == headerType || make == null) return Holder(FrameLayout(context).apply { layoutParams = rowParams() }, null)
            val vx = make(viewType)
            if (vx.view.layoutParams == null) vx.view.layoutParams = rowParams()
            return Holder(vx.view, vx)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val index = position - headers.size
            if (index < 0) return put(holder.itemView as FrameLayout, headers[position].view)
            val row = { if (holder.vx == null) (holder.itemView as ViewGroup).getChildAt(0) else holder.itemView }
            if (onItemClick != null) holder.itemView.setOnClickListener {
                val i = holder.adapterPosition - headers.size
                if (i in data.indices) df.catchLog { onItemClick?.invoke(i, row()) }
            }
            if (onItemLongClick != null) holder.itemView.setOnLongClickListener {
                val i = holder.adapterPosition - headers.size
                i in data.indices && onItemLongClick?.invoke(i, row()) == true
            }
            val vx = holder.vx
            if (vx != null) onBindView?.invoke(vx, index)
            else showItem?.invoke(index, row())?.let { put(holder.itemView as FrameLayout, it) }
        }

        private fun rowParams() = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        /** Moves [v] into [frame], unless it is there already. */
        private fun put(frame: FrameLayout, v: View) {
            if (v.parent === frame) return
            frame.removeAllViews()
            (v.parent as? ViewGroup)?.removeView(v)
            frame.addView(v)
        }
    }
}
