/*
 * Picks where to forward one message: either a group from the local database list or a single
 * colleague. The intent builder stores the preview text and the message. Each pick opens a confirm
 * dialog showing mText; on confirm, mMsg is forwarded with SendMsg.forwardMsg, the chat opens and
 * this screen finishes. A colleague is first turned into a chat id through api.groupUser, and the
 * member picker is finished as well. When mMsg is null, neither path forwards anything.
 */
package com.pelsazo.zzbplus.activityTeamin

import android.content.Context
import android.content.Intent
import com.pelsazo.zzbplus.model.zz_msg
import rxaa.df.ActivityEx
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.pelsazo.hyquick.R
import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.customView.PullRefresh
import com.pelsazo.zzbplus.model.GroupType
import com.pelsazo.zzbplus.model.PeopleInfo
import com.pelsazo.zzbplus.model.SendMsg
import com.pelsazo.zzbplus.model.api
import com.pelsazo.zzbplus.model.db
import com.pelsazo.zzbplus.model.zz_group
import com.pelsazo.zzbplus.view.Dialog_ok
import com.pelsazo.zzbplus.view.Group_list_item
import com.pelsazo.zzbplus.view.PopListMenu
import com.pelsazo.zzbplus.view.ShowPullList
import com.pelsazo.zzbplus.view.View_toolbar
import com.pelsazo.zzbplus.view.toGroup_list_itemList
import java.util.HashMap
import rxaa.df.ActCompat
import rxaa.df.ListViewEx
import rxaa.df.onClick
import rxaa.df.toArray

fun Context?._ShareSelectActivity(text: String, msg: zz_msg): Intent {
    val intent = Intent(this, ShareSelectActivity::class.java)
    ActivityEx.addIntentPara(intent, { act ->
        act as ShareSelectActivity
        act.mText = text
        act.mMsg = msg
    })
    return intent
}


class ShareSelectActivity : ActCompat() {
    /**
     * Set by _ShareSelectActivity and copied into a local before use, so the null check holds
     * inside the later callbacks.
     */
    internal var mMsg: zz_msg? = null

    val popMenu: PopListMenu by bind { PopListMenu(this) }
    val viewToolbar: View_toolbar by bind { View_toolbar(this, find(R.id.viewToolbar), "转发") }

    val buttonMember: LinearLayout by bind {
        find<LinearLayout>(R.id.buttonMember).onClick {
            startActivity(this._SelectMemberActivity() { act ->
                // active members outside the current user's own department
                act.lvListViewMember.add(cfg.peopleMap.toArray { _, peopleInfo -> peopleInfo }.filter { it.status == 0 && it.part != cfg.userDat.getpart() })
                // A local copy keeps the smart cast valid inside the lambdas that run after a tap.
                val mMsg = mMsg
                if (mMsg != null) {
                    act.onSelect = {
                        act.lvListViewMember.get(it).let { user ->
                            Dialog_ok(act).setBtnText("发送", "取消")
                                    .show(mText, Runnable {
                                        // Resolves the chat with that user; res is both the
                                        // forward target and the chat that is opened.
                                        api.groupUser(user.uid, user.name).ok { res ->
                                            SendMsg.forwardMsg(res, mMsg)
                                            startActivity(this._ChatActivity(res))
                                            act.finish()
                                            this@ShareSelectActivity.finish()
                                        }
                                    })
                        }
                    }
                }
            })
        }
    }
    val textViewRecently: TextView by bind {
        render(find<TextView>(R.id.textViewRecently)) {

        }
    }
    val pullView1: PullRefresh by bind { find<PullRefresh>(R.id.pullView1) }
    val selectGroup = HashMap<String, PeopleInfo>()
    val lvListViewGroup: ListViewEx<zz_group> by bind {
        find<ListView>(R.id.listViewGroup).toGroup_list_itemList(context).apply {
            setOnItemClick { i, view ->
                val v = view.tag as Group_list_item
                val group = get(i)
                val mMsg = mMsg
                if (mMsg != null) {
                    Dialog_ok(context).setBtnText("发送", "取消")
                            .show(mText, Runnable {
                                SendMsg.forwardMsg(group._id, mMsg)
                                this@ShareSelectActivity.startActivity(this@ShareSelectActivity._ChatActivity(group._id))
                                this@ShareSelectActivity.finish()
                            })
                }

            }
        }
    }
    val listViewGroup: ListView by bind { find<ListView>(R.id.listViewGroup) }
    /**
     * Shown as the body of each confirm dialog; it stays empty until set through the intent
     * builder.
     */
    internal var mText: String = ""
    /**
     * Fills lvListViewGroup from db.zzGroup only, with rows keyed by _id and ordered secondarily
     * by last_time. initData in onCreateEx starts the load.
     */
    val showList: ShowPullList<zz_group, String> by bind {
        ShowPullList(context, lvListViewGroup, pullView1, { it._id }, { db.zzGroup }).apply {
            onlyDB = true
            sencodSortId = { it.last_time as Comparable<Any> }
            newRefresh = true
            // non-deleted groups of type group or task
            setWhere { and { (it.state eq 0L).and.type `in` arrayListOf(GroupType.group, GroupType.task) } }
        }
    }

    override fun onDestoryEx() {
    }

    override fun onPauseEx() {
    }

    override fun onPreDraw() {
    }

    override fun onResumeEx() {
    }

    /**
     * The group list is loaded once, right after the layout is bound.
     */
    override fun onCreateEx() {
        setContentView(R.layout.activity_share_select)
        renderAll()
        showList.initData(0, true)
    }
}
