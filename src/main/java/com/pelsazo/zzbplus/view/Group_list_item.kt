/*
 * Builds a ListViewEx adapter over zz_group data for a ListView, using Group_list_item as the row
 * view. A row view is created only when no recycled one is offered, stored in its own tag, and
 * reused afterwards. Because rows are recycled, showItem overwrites every displayed field. A click
 * on a row opens the chat screen for that group's _id.
 */
package com.pelsazo.zzbplus.view

import android.content.Context
import android.widget.ListView
import android.widget.TextView
import com.pelsazo.hyquick.R
import com.pelsazo.zzbplus.activityTeamin._ChatActivity
import com.pelsazo.zzbplus.model.zz_group
import com.pelsazo.zzbplus.util.sys
import rxaa.df.ListViewEx
import rxaa.df.ViewEx
import rxaa.df.df
import rxaa.df.todayString


fun ListView.toGroup_list_itemList(cont: Context): ListViewEx<zz_group> {
    return ListViewEx<zz_group>(cont, this).apply {

        setShowItem { position, convertView ->
            val user = this.get(position) as zz_group
            var vi = convertView
            // A null convertView means there is no recycled row, so a new Group_list_item is
            // created and kept in the view's tag for later reuse.
            if (vi == null) {
                vi = Group_list_item(cont).setViewToTag()
            }
            try {
                (vi!!.tag as Group_list_item?)?.showItem(user, position)
            } catch (ex: Throwable) {
                df.logException(ex)
            }
            vi
        }


        setOnItemClick { position, view ->

            val v = view.tag as Group_list_item?
            val t = this.get(position) as zz_group
            v?.click(t, position)

        }

        setOnItemLongClick { position, view ->

            val v = view.tag as Group_list_item?
            val t = this.get(position) as zz_group
            // Falls back to false when the view carries no row tag, so the long click is not
            // consumed.
            v?.longClick(t, position) ?: false

        }

    }
}


/**
 * One row of the group list: name, last message and its time; a click opens the group's chat.
 */
class Group_list_item(context: Context) : ViewEx(context) {
    val name: TextView by bind { find<TextView>(R.id.name) }
    val content: TextView by bind { find<TextView>(R.id.content) }
    val time: TextView by bind { find<TextView>(R.id.time) }

    init {
        setContentView(R.layout.group_list_item)
        renderAll()
    }

    fun showItem(dat: zz_group, index: Int) {
        name.text = dat.name
        content.text = dat.last_msg
        // A last_time of zero or less shows a blank time instead of a formatted date.
        time.text = if (dat.last_time > 0) sys.calendar(dat.last_time).todayString() else ""
    }

    fun click(dat: zz_group, index: Int) {
        context.startActivity(context._ChatActivity(dat._id))
    }

    fun longClick(dat: zz_group, index: Int): Boolean {
        return false
    }
}
