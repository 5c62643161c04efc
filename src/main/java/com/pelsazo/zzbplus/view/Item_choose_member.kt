/*
 * Member picker list: an adapter over PeopleInfo rows that shows each member with an icon, title
 * and tag, and optionally keeps a map of selected members keyed by uid. In department mode
 * (orderType given) rows are grouped under department headers that expand or collapse, with a
 * per-department select-all. Otherwise rows can get first-letter headers. The shared selects map,
 * the selectAllDep set and orderType are changed inside click handlers. Each change is followed by
 * list.update(), so every row redraws from that shared state. showSelectText turns the selection
 * into an "@name" string.
 */
package com.pelsazo.zzbplus.view

import android.content.Context
import android.widget.ListView
import android.widget.TextView
import com.pelsazo.zzbplus.model.PeopleInfo
import rxaa.df.ListViewEx
import rxaa.df.df
import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.pelsazo.hyquick.R
import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.activityTeamin._MemberInfoActivity
import com.pelsazo.zzbplus.util.Code
import rxaa.df.ViewEx
import rxaa.df.gone
import rxaa.df.show
import rxaa.df.onClick



/**
 * selectMode 2 lets several members be selected, and any other value keeps one at a time.
 * orderType holds the departments that are expanded. depCount gives the number of members per
 * department; with the empty default, every department's select-all row stays hidden.
 */
fun ListView.toItem_choose_memberList(cont: Context, clickToInfo: Boolean, selects: HashMap<String, PeopleInfo>? = null, textName: TextView? = null,
                                      selectMode: Int = 0, showFirstSpell: Boolean = false, orderType: HashSet<String>? = null, depCount: HashMap<String, Int> = HashMap())
        : ListViewEx<PeopleInfo> {
    return ListViewEx<PeopleInfo>(cont, this).apply {
        // Holds the departments whose select-all box is ticked. It is created once per adapter and
        // shared by all rows, so it outlives individual row views.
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
            // When selects is non-null, a click both opens the member info screen (if clickToInfo)
            // and toggles the selection.
            val v = view.tag as Item_choose_member?
            val t = this.get(position) as PeopleInfo
            if (clickToInfo) {
                v?.click(t, position)
            }
            if (selects != null) {

                //如果是单选,先清除再加入
                if (selectMode != 2) {
                    // In single-select mode the map is cleared first, so the containsKey check
                    // below is always false and the tapped member is re-added. Tapping an already
                    // selected member keeps it selected rather than removing it.
                    selects.clear()
                }
                //点击添加选择
                if (selects.containsKey(t.uid))
                    selects.remove(t.uid)
                else
                    selects.put(t.uid, t)

                showSelectText(selects, textName)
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
            // An empty name ends the method before setText, so the label keeps its previous text.
            // With names A and B the label becomes "@A@B", or "@B@A", since HashMap order is not
            // defined.
            if (value.name.length <= 0) {
                return
            }
            memNames += "@" + value.name
        }
        text.setText(memNames)
    }
}


class Item_choose_member(context: Context, view: View? = null) : ViewEx(context) {

    /**
     * Row views are recycled, so every call resets visibility, text and click handlers. Each
     * handler captures the dat of the current binding.
     */
    fun showItem(dat: PeopleInfo, index: Int, selects: HashMap<String, PeopleInfo>?, selectMode: Int?, showFirstSpell: Boolean, list: ListViewEx<PeopleInfo>,orderType: HashSet<String>?,selectAllDep: HashSet<String>,depCount: HashMap<String, Int>) {

        if (orderType!=null) {
            viewSelectAll.onClick {

                // Ticking adds every member of list.data in this department to selects; unticking
                // removes them all. This acts on the whole data set, not only on visible rows.
                if (selectAllDep.contains(dat.dep)) {
                    selectAllDep.remove(dat.dep)

                    list.data.forEach {
                        if (it.dep==dat.dep) {
                            selects?.remove(it.uid)
                        }

                    }
                }else{
                    selectAllDep.add(dat.dep)

                    list.data.forEach {
                        if (it.dep==dat.dep) {
                            selects?.put(it.uid,it)
                        }
                    }
                }

                list.update()
            }

            if (selectAllDep.contains(dat.dep)) {
                checkboxSelectAll.isChecked = true
            }else{
                checkboxSelectAll.isChecked = false
            }
            // Shown by default, then hidden below when this row is not the first of its department
            // or the department has fewer than two members.
            viewSelectAll.show
            // Data is expected to be ordered by department. A header shows for the first row and
            // wherever dep differs from the previous row. For deps Sales, Sales, HR, rows 0 and 2
            // get headers and row 1 does not.
            if (index == 0) {
                viewTitle.visibility = View.VISIBLE

            }else{
                val tag = list[index - 1].dep
                if (dat.dep==tag) {
                    viewTitle.visibility = View.GONE
                    viewSelectAll.gone
                }else{
                    viewTitle.visibility = View.VISIBLE
                }
            }
            val count = depCount[dat.dep]
            // For a department of one member, or one missing from depCount, select-all is hidden
            // even on its header row.
            if (count==null ||count<2) {
                viewSelectAll.gone
            }
            alpha.setText(dat.dep)
            // Tapping the header toggles the department in orderType; that set holds the expanded
            // departments.
            viewTitle.onClick {
                if (orderType.contains(dat.dep)) {
                    orderType.remove(dat.dep)
                }else{
                    orderType.add(dat.dep)
                }

                list.update()
            }
            if (!orderType.contains(dat.dep)) {
                imageViewArrow.setImageResource(R.drawable.ic_xzzxr_sq)
                viewCont.gone
                // A collapsed department hides the row body and returns early, so name, icon and
                // selection state are not refreshed for its rows.
                return
            }else{
                imageViewArrow.setImageResource(R.drawable.ic_xzzxr_zk)
                viewCont.show
            }

        }else{
            viewSelectAll.gone
        }


        tv_name.setText(dat.name)
        if (dat.type == 0) {
            iv_star_flag.show
        } else {
            iv_star_flag.gone
        }


        // zhicheng is split on '#': "Manager#Sales" shows "(Manager)" and tag "Sales", while
        // "Manager" alone shows "(Manager)" and an empty tag. split always yields at least one
        // element, so index 0 exists.
        val zhicheng = dat.zhicheng.split("#")
        tv_owner.setText("(" + zhicheng[0] + ")")
        if (zhicheng.size > 1) {
            tv_tag.setText(zhicheng[1])
        } else {
            tv_tag.setText("")
        }


        cfg.setUserIcon(dat, iv_icon, isCircle = true)

        // Mode 0 hides the checkbox. A null mode leaves the checkbox visibility unchanged.
        if (selectMode != null && selectMode == 0) {
            checkboxSelect.gone
        }


        // Selected rows get the checked drawable and a grey background, and unselected rows are
        // reset to white, because a recycled view may carry the other state.
        if (selects != null) {
            if (selects.containsKey(dat.uid)) {
                checkboxSelect.isSelected = true
                checkboxSelect.isChecked = true
                checkboxSelect.setBackgroundResource(R.drawable.icon_doto_hover)
                item_container.setBackgroundColor(0xffcccccc.toInt())
            } else {
                checkboxSelect.isSelected = false
                checkboxSelect.isChecked = false
                checkboxSelect.setBackgroundResource(R.drawable.icon_unchecked)
                item_container.setBackgroundColor(Color.WHITE)
            }
        }


        // Department mode ends here, since department headers replace the spelling headers below.
        if (orderType!=null) {
            return
        }


        imageViewArrow.gone



        // alpha shows the uppercase first spelling letter of the name; Code.getSpellFirst produces
        // that letter.
        val p = Code.getSpellFirst(dat.name).uppercase()
        alpha.setText(p)

        // Net effect: row 0 always gets a header, and a later row gets one only when its letter
        // differs from the previous row's. Zhang after Zhao shares Z and gets none, while Li after
        // Zhao gets one.
        if (showFirstSpell) {
            if (index == 0) {
                viewTitle.visibility = View.GONE
            } else {
                viewTitle.visibility = View.VISIBLE
            }
            if (index == 0) {
                viewTitle.visibility = View.VISIBLE
            }
            if (index > 0) {
                if (p == Code.getSpellFirst(list[index - 1].name).uppercase()) {
                    viewTitle.visibility = View.GONE
                } else {
                    viewTitle.visibility = View.VISIBLE
                }
            }
        } else {
            viewTitle.visibility = View.GONE
        }

    }


    fun click(dat: PeopleInfo, index: Int) {
        context.startActivity(context._MemberInfoActivity(dat))
    }

    fun longClick(dat: PeopleInfo, index: Int): Boolean {
        return true
    }


    val item_container: LinearLayout by bind { find(R.id.item_container) as LinearLayout }
    val alpha: TextView by bind { find(R.id.alpha) as TextView }
    val viewTitle: View by bind { find(R.id.viewTitle) }
    val viewCont: View by bind { find(R.id.viewCont) }

    val rl_group: RelativeLayout by bind { find(R.id.rl_group) as RelativeLayout }
    val tv_group_name: TextView by bind { find(R.id.tv_group_name) as TextView }

    val iv_icon: ImageView  by bind { find(R.id.iv_icon) as ImageView }
    val checkboxSelect: CheckBox by bind { find(R.id.checkboxSelect) as CheckBox }
    val tv_name: TextView by bind { find(R.id.tv_name) as TextView }
    val tv_owner: TextView by bind { find(R.id.tv_owner) as TextView }
    val tv_tag: TextView by bind { find(R.id.tv_tag) as TextView }
    val iv_star_flag: ImageView by bind { find(R.id.iv_star_flag) as ImageView }
    val imageViewArrow: ImageView by bind { find(R.id.imageViewArrow) as ImageView }
    val viewSelectAll: View by bind { find(R.id.viewSelectAll) }
    val checkboxSelectAll: CheckBox by bind { find(R.id.checkboxSelectAll) as CheckBox }
    val textSelectAll: TextView by bind { find(R.id.textSelectAll) as TextView }

    init {

        if (view != null) {

            setContentView(view)
        } else {
            setContentView(R.layout.item_choose_member)
        }

        renderAll()
    }
}
