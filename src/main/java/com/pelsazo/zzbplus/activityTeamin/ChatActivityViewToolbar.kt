package com.pelsazo.zzbplus.activityTeamin

import android.support.v7.app.AppCompatActivity

import com.pelsazo.hyquick.R
import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.model.GroupType
import com.pelsazo.zzbplus.view.View_toolbar

import rxaa.df.onClick
import rxaa.df.show

/**
 * Builds the toolbar titled with the chat partner's name (or the group name).
 * For a one-to-one chat the user icon opens the partner's info, otherwise the group menu.
 */
internal fun ChatActivity.createViewToolbar(): View_toolbar = View_toolbar(context as AppCompatActivity, find(R.id.viewToolbar),
        group?.run {
            // One-to-one chats show the partner's name, falling back to the group name when
            // unknown.
            if (type == GroupType.people) {
                val uid = otherUid
                cfg.PeopleMap[uid]?.name ?: name
            } else
                name
        }
    ).apply {
        imageAdd.show
        imageAdd.setImageResource(R.drawable.goutong_icon_user)
        group?.also { group ->
            if (group.type == GroupType.people) {
                val uid = group.otherUid
                val peopleInfo = cfg.PeopleMap[uid]
                // With no PeopleMap entry the icon still shows but does nothing when clicked.
                if (peopleInfo != null) {
                    imageAdd.onClick {
                        startActivity(context._MemberInfoActivity(peopleInfo))
                    }
                }
            } else {
                // Other group types open the group menu instead.
                setClickMenu(popMenu)
            }
        }

    }
