package com.pelsazo.zzbplus.view

import android.content.Context
import android.widget.ListView
import com.pelsazo.zzbplus.model.zz_group
import rxaa.df.ListViewEx
import rxaa.df.df


fun ListView.toGroup_list_itemList(cont: Context): ListViewEx<zz_group> {
    return ListViewEx<zz_group>(cont, this).apply {

        setShowItem { position, convertView ->
            val user = this.get(position) as zz_group
            var vi = convertView
            // Rows are recycled. A Group_list_item is created only when no view is passed in, and
            // it is kept in the view's tag.
            if (vi == null) {
                vi = Group_list_item(cont).setViewToTag()
            }
            // A failure while filling one row is logged, and the row is still returned.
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
            // Reports the long click as unhandled when the row has no Group_list_item tag.
            v?.longClick(t, position) ?: false

        }

    }
}
