package com.pelsazo.zzbplus.view

import android.content.Context
import android.widget.ListView
import android.widget.TextView
import com.pelsazo.zzbplus.model.PeopleInfo
import rxaa.df.ListViewEx
import rxaa.df.df



fun ListView.toItem_choose_memberList(cont: Context, clickToInfo: Boolean, selects: HashMap<String, PeopleInfo>? = null, textName: TextView? = null,
                                      selectMode: Int = 0, showFirstSpell: Boolean = false, orderType: HashSet<String>? = null, depCount: HashMap<String, Int> = HashMap())
        : ListViewEx<PeopleInfo> {
    return ListViewEx<PeopleInfo>(cont, this).apply {
        // One set is shared by every row of this list and passed to each showItem call.
        val selectAllDep = HashSet<String>()
        setShowItem { position, convertView ->
            val user = this.get(position) as PeopleInfo
            var vi = convertView
            if (vi == null) {
                val v = Item_choose_member(cont).setViewToTag()
                vi = v
            }
            try {
                (vi!!.tag as Item_choose_member?)?.showItem(user, position, selects, selectMode, showFirstSpell, this, orderType, selectAllDep, depCount)
            } catch (ex: Throwable) {
                df.logException(ex)
            }
            vi
        }

        setOnItemClick { position, view ->

            this.update()
            val v = view.tag as Item_choose_member?
            val t = this.get(position) as PeopleInfo
            if (clickToInfo) {
                v?.click(t, position)
            }
            if (selects != null) {

                //如果是单选,先清除再加入
                if (selectMode != 2) {
                    selects.clear()
                }
                //点击添加选择
                if (selects.containsKey(t.uid))
                    selects.remove(t.uid)
                else
                    selects.put(t.uid, t)

                showSelectText(selects, textName)
                // Redraws the rows so they show the new selection.
                this.update()
            }
        }

        setOnItemLongClick { position, view ->

            val v = view.tag as Item_choose_member?
            val t = this.get(position) as PeopleInfo
            v?.longClick(t, position) ?: false

        }

    }
}

public fun showSelectText(dataCollector: HashMap<String, PeopleInfo>?, text: TextView?) {
    //拼接所选成员名称,遇到空名称时不更新显示
    if (dataCollector != null && text != null) {
        var memNames = ""
        for ((item, value) in dataCollector) {
            // Any empty name stops the loop and leaves the previous text shown.
            if (value.name.length <= 0) {
                return
            }
            memNames += "@" + value.name
        }
        text.setText(memNames)
    }
}
