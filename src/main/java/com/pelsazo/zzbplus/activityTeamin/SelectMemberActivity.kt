/*
 * Shows a list of people and sends each row tap to a replaceable onSelect callback. Callers build
 * the intent with _SelectMemberActivity and pass a setup lambda, which onCreateEx runs after
 * renderAll so that the bound views are available when it fills the list. groupMember uses this to
 * list a group's members, add new ones through the multi-select screen and remove one through a
 * dialog. Each change goes to api.groupEditUser. On success it is applied to group.who, saved with
 * db.zzGroup.update and mirrored in the list.
 */
package com.pelsazo.zzbplus.activityTeamin

import android.content.Context
import android.content.Intent
import rxaa.df.ActivityEx
import android.app.Activity
import android.support.v7.app.AppCompatActivity
import android.widget.ListView
import com.pelsazo.hyquick.R
import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.model.PeopleInfo
import com.pelsazo.zzbplus.model.api
import com.pelsazo.zzbplus.model.db
import com.pelsazo.zzbplus.model.zz_group
import com.pelsazo.zzbplus.view.DialogList
import com.pelsazo.zzbplus.view.View_toolbar
import com.pelsazo.zzbplus.view.toItem_choose_memberList
import rxaa.df.ActCompat
import rxaa.df.df
import rxaa.df.onClick
import rxaa.df.show
import rxaa.df.toArray
import rxaa.df.toHashMap

/**
 * onCreate defaults to doing nothing, so without a lambda the screen shows an empty list.
 */
fun Context?._SelectMemberActivity(onCreate: (act: SelectMemberActivity) -> Unit = {}): Intent {
    val intent = Intent(this, SelectMemberActivity::class.java)
    ActivityEx.addIntentPara(intent, { act ->
        act as SelectMemberActivity
        act.onCreate = onCreate
    })
    return intent
}


class SelectMemberActivity : ActCompat() {


    /**
     * Receives the tapped row position. lvListViewMember's click handler calls it after the list's
     * own handler, and the default ignores the tap.
     */
    var onSelect = { pos: Int -> }

    /**
     * Does a linear scan of the shown rows and returns true when any row has the given part. An
     * empty list gives false.
     */
    fun contains(part: String): Boolean {
        for (mMember in lvListViewMember.data) {
            if (mMember.part == part) return true
        }
        return false
    }

    companion object {

        /**
         * People missing from cfg.peopleMap are shown as a blank PeopleInfo instead of being
         * dropped, so the row count matches group.who.
         */
        fun groupMember(cont: Activity, group: zz_group) {
            cont.startActivity(cont._SelectMemberActivity() { act ->

                //显示已创建的组成员
                val peoples = group.who.map { cfg.peopleMap[it] ?: PeopleInfo() }
                act.lvListViewMember.add(peoples)

                act.viewToolbar.imageAdd.show
                act.viewToolbar.imageAdd.onClick {
                    act.startActivity(act._MultiMemberActivity() { mutli ->


                        //显示可添加的不存在用户
                        var whom: Map<String, String> = group.who.toHashMap { it }
                        // The candidates are active people (status 0) whose uid is not already a
                        // key in whom, the map built from group.who.
                        val canAdd = cfg.peopleMap.toArray { _, b -> b }.filter { whom[it.uid] == null && it.status == 0 }
                        mutli.addList(canAdd as ArrayList<PeopleInfo>)

                        mutli.setOnOkCLick {
                            // An empty selection only shows a message, and nothing is sent.
                            if (mutli.selectUser.size < 1) {
                                df.msg("请选择成员")
                            } else {
                                val users = mutli.selectUser.toArray { _, b -> b.uid }
                                // Here the flag is 0; the removal path below passes 1 to the same
                                // call.
                                api.groupEditUser(group._id, users, 0).ok {
                                    for (u in users) {
                                        // A uid already in group.who is not added a second time.
                                        if (!group.who.contains(u)) {
                                            group.who.add(u)
                                        }
                                    }
                                    db.zzGroup.update(group)
                                    for (usr in mutli.selectUser) {
                                        // Rows already shown are skipped. The check compares uid.
                                        if (act.lvListViewMember.data.none { it.uid == usr.value.uid })
                                            act.lvListViewMember.add(usr.value)
                                    }
                                    act.lvListViewMember.update()
                                    mutli.finish()
                                }
                            }
                        }
                    })
                }


                act.viewToolbar.setTitle("讨论组成员")

                // index is the row position; it picks the member and is also used to remove that
                // row after the server confirms.
                act.onSelect = { index ->
                    val mem = act.lvListViewMember[index]
                    DialogList(act)
                            .addItem("详细信息") { act.startActivity(act._MemberInfoActivity(mem)) }
                            .addItem("移出讨论组") {


                                api.groupEditUser(group._id, arrayListOf(mem.uid), 1).ok {

                                    // Removes the uid the server removed, wherever it sits in group.who.
                                    group.who.remove(mem.uid)
                                    db.zzGroup.update(group)

                                    act.lvListViewMember.data.removeAt(index)
                                    act.lvListViewMember.update()
                                    // This screen and the calling activity both close when the
                                    // list is now empty or when the current user removed
                                    // themselves.
                                    if (act.lvListViewMember.size() < 1 || mem.uid == cfg.userDat.uid) {
                                        act.finish()
                                        cont.finish()
                                    }
                                }


                            }.show()


                }

            })
        }
    }

    override fun onDestoryEx() {

    }

    override fun onCreateEx() {

        setContentView(R.layout.activity_select_member)
        renderAll()
        onCreate(this)

    }

    override fun onPauseEx() {

    }

    override fun onResumeEx() {

    }

    override fun onPreDraw() {

    }

    /**
     * Setup hook that onCreateEx runs with this activity as receiver, after renderAll.
     */
    var onCreate = fun SelectMemberActivity.() {}

    val viewToolbar by bind { View_toolbar(getContext() as AppCompatActivity, find(R.id.viewToolbar), "转发") }

    val lvListViewMember by bind {
        (find(R.id.listViewMember) as ListView).toItem_choose_memberList(getContext(), false).apply {
            // keep the existing item click handler and forward the position to onSelect
            val oldClick = onItemClick
            onItemClick = { i, view ->
                oldClick?.invoke(i, view)
                this@SelectMemberActivity.onSelect(i)
            }
        }
    }

    /**
     * This is the same ListView as lvListViewMember, exposed without the list wrapper.
     */
    val listViewMember by bind { find(R.id.listViewMember) as ListView }




}
