/*
 * A footer view with three buttons: the task list, the member list, and a press-and-hold voice
 * search. Pressing the voice button asks for the record-audio permission, then starts speech
 * recognition and shows a dialog that follows the input volume. Releasing the button closes that
 * dialog and stops listening. The recognized text goes to findGroup, which combines groups from a
 * server search with cached people whose names match, then opens a chat for the entry the user
 * picks.
 */
package com.pelsazo.zzbplus.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.belnetia.teamin.util.SpeechExt
import com.pelsazo.hyquick.R
import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.activityTeamin.MemberInfoActivity
import com.pelsazo.zzbplus.activityTeamin._ChatActivity
import com.pelsazo.zzbplus.activityTeamin._MemberActivity
import com.pelsazo.zzbplus.activityTeamin._TaskListActivity
import com.pelsazo.zzbplus.model.PeopleInfo
import com.pelsazo.zzbplus.model.api
import com.pelsazo.zzbplus.util.sys

import rxaa.df.ViewEx
import rxaa.df.df
import rxaa.df.gone
import rxaa.df.onClick
import rxaa.df.onTouch

/**
 * When a contentView is given it replaces the default footer layout; either way it is set before
 * renderAll, because the bound members look up their ids with find.
 */
class Group_list_footer(context: Context, contentView: View? = null) : ViewEx(context) {

    val main_footer           by bind { find(R.id.main_footer) as RelativeLayout }
    val footer_container      by bind { find(R.id.footer_container) as LinearLayout }

    val todo_container        by bind { find(R.id.todo_container) as LinearLayout }
    val todo_action           by bind { render(find(R.id.todo_action) as ImageButton) { }.onClick { todo_actionClick() } }
    val new_red_dot           by bind {
        val view: View = find(R.id.new_red_dot)
        // hidden until there is something new to show
        view.gone
        view
    }

    /**
     * One dialog instance is shared by the touch handler and startSpeak, so releasing the button
     * closes the same dialog that startSpeak showed.
     */
    val voiceDialog: Dialog_sound by bind { Dialog_sound(context) }

    // press and hold to talk, release to stop listening
    val sound_search  by bind r@ {
        val res = render(find(R.id.sound_search) as ImageButton) { }.onClick { }

        res.onTouch {
            if (it.action == MotionEvent.ACTION_DOWN) {
                res.isPressed = true
                // Listening starts only if the permission is granted; if it is refused, nothing
                // happens until release, which still closes the dialog and stops listening.
                sys.requestPermission(context as Activity, Manifest.permission.RECORD_AUDIO) s@{
                    if (!it) return@s
                    startSpeak()
                }
            } else if (it.action == MotionEvent.ACTION_UP) {
                res.isPressed = false
                voiceDialog.close()
                SpeechExt.inst.stopListening()
            }
            // The handler returns true for both press and release events, as well as for every
            // other touch action.
            true
        }

        return@r res
    }

    val member_container      by bind { find(R.id.member_container) as LinearLayout }
    val member_action         by bind { render(find(R.id.member_action) as ImageButton) { }.onClick { member_actionClick() } }


    init {
        if (contentView != null) setContentView(contentView)
        else setContentView(R.layout.group_list_footer)
        renderAll()

    }

    fun todo_actionClick() {
        context.startActivity(context._TaskListActivity())
    }

    fun startSpeak() {
        voiceDialog.show("\u6211\u80fd\u8bc6\u522b\u8bed\u8a00\u4e2d\u56e2\u961f\u6210\u5458\u540d\u5b57\u3001\u6635\u79f0\u548c\u65f6\u95f4")
        SpeechExt.inst.hasPunc(false)
                .onVolumeChange {
                    // The volume is divided by 6 before it reaches the dialog, so a reading of 30
                    // becomes 5.
                    voiceDialog.setVoice(it / 6)
                }.onResult { result ->
                    voiceDialog.close()
                    sys.loadStop()
                    findGroup(result)

                }.onError {
                    voiceDialog.close()
                    sys.loadStop()
                    df.msg(it?.errorDescription)
                }.onEndOfSpeech {
                    voiceDialog.close()
                    // When speech ends, a loading indicator is shown while the result is worked
                    // out; onResult and onError both stop it.
                    sys.loadStart("\u8bc6\u522b\u4e2d...")
                }.startListening()

    }

    fun findGroup(name: String) {
        api.groupSearch(name).activity(context).ok { groups ->

            val array: MutableList<String> = mutableListOf<String>()
            for (k in groups) {
                array.add(k.name)
            }
            val contactsList = mutableListOf<PeopleInfo>()

            // People are matched by a case-sensitive substring of their name, and their names are
            // added after all the group names.
            cfg.peopleMap.forEach { p ->
                if (p.value.name.contains(name)) {
                    contactsList.add(p.value)
                    array.add(p.value.name)
                }
            }

            // If there are no matching groups and no matching people, only a message is shown.
            if (groups.size + contactsList.size <= 0) {
                df.msg("\u65e0\u6ee1\u8db3\u6761\u4ef6\u8ba8\u8bba\u7ec4\u6216\u4eba\u5458")
            } else {
                var list = DialogList(context)

                // groups come first in the list, matching people after them
                list.show(null, array.toTypedArray(), {
                    // Indices past the groups map into contactsList: with 2 groups, picking index
                    // 3 opens a chat with contactsList[1].
                    if (it >= groups.size)
                        MemberInfoActivity.startChat(context, contactsList[it - groups.size])
                    else
                        context.startActivity(context._ChatActivity(groups[it]._id))
                })
            }

        }

    }

    /**
     * Empty, because the touch handler on sound_search does all the work.
     */
    fun sound_searchClick() {
    }

    fun member_actionClick() {
        context.startActivity(context._MemberActivity())
    }
}
