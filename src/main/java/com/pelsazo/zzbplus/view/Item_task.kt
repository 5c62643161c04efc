/*
 * Renders one task row of a list and opens that task's chat when the row is tapped. showItem fills
 * in the content, the due time and the status icon, then calls setMember. setMember looks up the
 * owner and the first actor in the people map and hands both to setNameIcon, which chooses the
 * left or right layout and the right-hand icon. toItem_taskList plugs this row into a ListViewEx,
 * creating one Item_task per row and refilling its data and click handler on each bind.
 */
package com.pelsazo.zzbplus.view

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.pelsazo.hyquick.R
import com.pelsazo.zzbplus.activityTeamin.ChatActivity
import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.model.PeopleInfo
import com.pelsazo.zzbplus.model.TaskInfo

import rxaa.df.ViewEx
import rxaa.df.gone
import android.view.ViewGroup
import rxaa.df.ListViewEx

/**
 * 任务
 */
class Item_task(context: Context, view: View? = null) : ViewEx(context) {

    val RelativeLayout1 by bind { find<RelativeLayout>(R.id.RelativeLayout1) }

    val ib_left_icon by bind { find<ImageView>(R.id.ib_left_icon) }
    val iv_new_flag_left by bind { find<View>(R.id.iv_new_flag_left) }
    val tv_left_name by bind { find<TextView>(R.id.tv_left_name) }


    val ib_status by bind { find<ImageView>(R.id.ib_status) }

    val tv_time by bind { find<TextView>(R.id.tv_time) }


    val textViewKehu by bind { find<TextView>(R.id.textViewKehu) }


    val ib_right_icon by bind { find<ImageView>(R.id.ib_right_icon) }

    val tv_content by bind { find<TextView>(R.id.tv_content) }
    val tv_right_name by bind { find<TextView>(R.id.tv_right_name) }


    val left by bind { find<View>(com.jaeger.library.R.id.left) }
    val right by bind { find<View>(com.jaeger.library.R.id.right) }
    val tv_count by bind { find<TextView>(R.id.tv_count) }
    val iv_new_flag by bind { find<View>(R.id.iv_new_flag) }

    init {
        // A supplied view is used as the content; without one the item_task layout is inflated.
        if (view != null) setContentView(view)
        else setContentView(R.layout.item_task)

        renderAll()
    }


    fun showItem(dat: TaskInfo, index: Int) {


        tv_content.setText(dat.content)

        // An empty endate gives a blank time; otherwise the date and time are joined with a space
        // and parsed as HTML.
        if (dat.endate.length > 0)
            tv_time.setText(Html.fromHtml("${dat.endate} ${dat.entime}"))
        else
            tv_time.setText("")

        // Both new flags are hidden on every bind; nothing in this class shows them again.
        iv_new_flag_left.gone
        iv_new_flag.gone

        textViewKehu.setText(dat.cu_id.show)
        setMember(dat.owner, dat.whos)


        // Status 1 hides the icon, 2 shows the ok icon and 3 shows the qx icon, all with black
        // text; any other status changes neither the icon nor the colour.
        when (dat.status) {
            1 -> {
                ib_status.setVisibility(View.GONE)
                tv_content.setTextColor(Color.parseColor("#000000"))
            }
            2 -> {
                tv_content.setTextColor(Color.parseColor("#000000"))
                ib_status.setVisibility(View.VISIBLE)
                ib_status.setImageResource(R.drawable.todolist_icon_ok)
            }
            3 -> {
                tv_content.setTextColor(Color.parseColor("#000000"))
                ib_status.setVisibility(View.VISIBLE)
                ib_status.setImageResource(R.drawable.db_icon_qx)
            }
        }

    }

    /**
     * s is the current user's getpart value, compared against owner; both branches put mL's name
     * on the left and differ only in which of right or left is visible.
     */
    internal fun setNameIcon(mL: PeopleInfo, mR: PeopleInfo, owner: String, actorList: List<String>?) {


        val s = cfg.getUserDat().getpart()


        tv_count.setVisibility(View.GONE)
        ib_right_icon.setImageResource(R.drawable.tx_user)

        if (s == owner) {//自己发送的

            right.setVisibility(View.VISIBLE)
            left.setVisibility(View.GONE)

            tv_left_name.setText(mL.name)
            tv_left_name.setVisibility(View.VISIBLE)

        } else {

            tv_left_name.setVisibility(View.VISIBLE)
            tv_left_name.setText(mL.name)

            right.setVisibility(View.GONE)
            left.setVisibility(View.VISIBLE)

        }

        ib_left_icon.setVisibility(View.VISIBLE)
        cfg.setUserIcon(mL, ib_left_icon, true, true)
        tv_count.setVisibility(View.INVISIBLE)

        // With more than one actor the row shows the group icon, the first actor's name and the
        // count; for example, three actors display "3".
        if (actorList != null && actorList.size > 1) {
            tv_right_name.setVisibility(View.VISIBLE)
            ib_right_icon.setImageResource(R.drawable.tx_group)
            tv_right_name.setText(mR.name)
            tv_count.setText("" + actorList.size)
            tv_count.setVisibility(View.VISIBLE)

        } else {
            // With one actor or none, the "me" icon replaces the name only when the current user
            // is that actor and not the owner; otherwise mR's name and icon are shown, which is an
            // empty PeopleInfo when the list was null or empty.
            if (findUser(actorList, s) && s != owner) {
                ib_right_icon.setImageResource(R.drawable.tx_me)
                tv_right_name.setVisibility(View.INVISIBLE)
            } else {
                tv_right_name.setVisibility(View.VISIBLE)
                tv_right_name.setText(mR.name)
                cfg.setUserIcon(mR, ib_right_icon, true, true)
            }

        }

    }

    fun setMember(owner: String, actorList: List<String>?) {

        cfg.getUserDat().getpart()

        // People are keyed by id followed by getccn(); a missing owner becomes a default
        // PeopleInfo below.
        val mL = cfg.getPeopleMap()[owner + cfg.getUserDat().getccn()] as PeopleInfo?
        var mR: PeopleInfo? = null
        if (actorList != null && actorList.size > 0)
            // Only the first actor is looked up; the rest only count toward the group case.
            mR = cfg.getPeopleMap()[actorList[0] + cfg.getUserDat().getccn()] as PeopleInfo?

        var mL2 = mL ?: PeopleInfo()
        var mR2 = mR ?: PeopleInfo()

        setNameIcon(mL2, mR2, owner, actorList)

    }

    /**
     * Returns false for a null or empty list, otherwise true on the first exact match.
     */
    fun findUser(actorList: List<String>?, uid: String): Boolean {

        if (actorList == null || actorList.size < 1) return false
        for (s in actorList) {
            if (s == uid) return true
        }
        return false
    }

    fun click(dat: TaskInfo, index: Int) {
        ChatActivity.startChat(context, dat.gid)
    }
}

fun ViewGroup.toItem_taskList(cont: Context): ListViewEx<TaskInfo> {
    val ex = ListViewEx<TaskInfo>(cont, this)
    ex.onCreateView = {
        Item_task(cont)
    }

    // The cast holds because onCreateView builds every row as an Item_task; the click handler is
    // set again on each bind so it captures the current item and index.
    ex.onBindView = { view, index ->
        val item = ex.get(index)
        val v = view as Item_task
        v.showItem(item, index)
        view.onClick {
            (v).click(item, index)
        }
    }

    return ex

}
