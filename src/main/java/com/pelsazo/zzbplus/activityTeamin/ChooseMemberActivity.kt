/*
 * Builds a discussion group from chosen people. On create, the screen lists people with status 0
 * whose part differs from the current user's, sorted by the pinyin of their name. Each item click
 * runs the list's own handler first, then rebuilds the member text and a default title from the
 * shared selectUser map plus the current user's name. The OK button sends the map's keys and the
 * title to api.groupAdd, fetches the new group, stores it locally and opens its chat.
 */
package com.pelsazo.zzbplus.activityTeamin

import android.support.v7.app.AppCompatActivity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import com.pelsazo.hyquick.R
import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.model.PeopleInfo
import com.pelsazo.zzbplus.model.api
import com.pelsazo.zzbplus.model.db
import com.pelsazo.zzbplus.util.Code
import com.pelsazo.zzbplus.view.View_toolbar
import com.pelsazo.zzbplus.view.toItem_choose_memberList
import rxaa.df.ActCompat
import rxaa.df.ListViewEx
import rxaa.df.df
import rxaa.df.onClick
import rxaa.df.onTextChange
import rxaa.df.toArray

class ChooseMemberActivity : ActCompat() {
    val viewToolbar:View_toolbar by bind { View_toolbar(context as AppCompatActivity,find(R.id.viewToolbar),"创建讨论组") }
    val et_member:EditText by bind { find<EditText>(R.id.et_member).render { }.onTextChange {  } }
    /**
     * The list receives selectUser, the same map that the click handler and the OK button read.
     */
    val lvMember_listview: ListViewEx<PeopleInfo> by bind {  find<ListView>(R.id.member_listview).toItem_choose_memberList(context,false,selectUser,null,2
    )}
    val member_listview:ListView by bind{find(R.id.member_listview)}
    val footer_outer:LinearLayout by bind { find(R.id.footer_outer) }
    val et_title:EditText by bind { find<EditText>(R.id.et_title).render { }.onTextChange {  } }
    val footer:LinearLayout by bind { find(R.id.footer) }
    val bt_cancel:Button by bind { find<Button>(R.id.bt_cancel).render { }.onClick { bt_cancelClick() } }
    val bt_ok:Button by bind { find<Button>(R.id.bt_ok).render { }.onClick { bt_okClick() } }

    //成员列表
    val selectUser: HashMap<String, PeopleInfo> = HashMap()

    fun bt_cancelClick() {
        finish()
    }

    fun bt_okClick() {


        // The map keys, not the PeopleInfo values, become the member list sent to groupAdd.
        val list = selectUser.toArray { s, peopleInfo ->  s }

        // With nothing selected, a message is shown and no request is made.
        if (list.size<1)
        {
            df.msg("请选择成员!")
            return
        }
        api.groupAdd(list, et_title.text.toString()).ok{ groupId->
            api.groupOne(groupId)
                    .ok { group->
                       try {
                           // Groups flagged isMyself are stored with state 1. An insert failure is
                           // only logged, so the chat still opens.
                           if (group.isMyself)
                               group.state=1
                           db.zzGroup.insert(group)
                       } catch (e: Throwable) {
                           df.logException(e,false)
                       }
                        startActivity(this._ChatActivity(group._id))

                    }
            // This runs inside the groupAdd callback and does not wait for groupOne to return.
            finish()
        }

    }

    override fun onCreateEx() {
        // The content view is set first because the bound fields look up their views by id.
        setContentView(R.layout.activity_add_group)
        renderAll()

        lvMember_listview.add(cfg.peopleMap.toArray { s,peopleInfo -> peopleInfo }.filter{

            it.status==0 && it.part!= cfg.userDat.getpart()

        }.sortedBy { Code.getPinYin(it.name) })

        // The handler set by the list helper is kept so that wrapping it preserves its behaviour.
        val oldClick= lvMember_listview.onItemClick

        // For example, choosing A and B gives "A,B,Me" and the title "A,B,Me的讨论组". HashMap
        // iteration order decides the order of the names.
        lvMember_listview.onItemClick={i,itemView->
            oldClick?.invoke(i,itemView)

            var MemberNames=""

            selectUser.forEach { (key, member) ->

                MemberNames+=member.name+","


            }

            MemberNames+= cfg.userDat.userName

            et_member.setText(MemberNames)
            et_title.setText("${MemberNames}的讨论组")
        }
    }

    override fun onDestoryEx() {

    }

    override fun onPauseEx() {

    }

    override fun onResumeEx() {

    }

    override fun onPreDraw() {

    }


}
